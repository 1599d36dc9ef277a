// Stand-in for the old Tencent IM SDK (com.tencent.TIM*): no server; conversations and messages
// are kept in memory for this run (see TIMManager).
package com.tencent;

import java.util.ArrayList;
import java.util.List;

/** A message: its parts, sender, conversation and time. */
public class TIMMessage {
    private static long nextId = 1;

    private final List<TIMElem> elems = new ArrayList<>();
    private final String msgId;
    private String sender;
    private TIMConversation conversation;
    private long timestamp;
    private boolean read;

    public TIMMessage() {
        synchronized (TIMMessage.class) {
            msgId = String.valueOf(nextId++);
        }
        timestamp = System.currentTimeMillis() / 1000;
    }

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    void setSender(String sender) {
        this.sender = sender;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    public boolean isRead() {
        return read;
    }

    void setRead(boolean read) {
        this.read = read;
    }
}
