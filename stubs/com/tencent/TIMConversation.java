// Stand-in for the old Tencent IM SDK (com.tencent.TIM*): no server; conversations and messages
// are kept in memory for this run (see TIMManager).
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** A conversation with a peer, holding its messages of this run (oldest first). */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Sends a message from the logged-in user; it is kept here and the callback gets it. */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        final String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            post(callback, 6014, "not logged in", null);
            return;
        }
        msg.setSender(user);
        msg.setRead(true);
        add(msg);
        post(callback, 0, null, msg);
    }

    synchronized void add(TIMMessage msg) {
        msg.setConversation(this);
        messages.add(msg);
    }

    /**
     * Up to count messages older than lastMsg (the newest when lastMsg is null), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        post(callback, 0, null, result);
    }

    public synchronized TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized long getUnreadMessageNum() {
        long unread = 0;
        for (TIMMessage msg : messages) {
            if (!msg.isRead()) {
                unread++;
            }
        }
        return unread;
    }

    public synchronized void setReadMessage() {
        for (TIMMessage msg : messages) {
            msg.setRead(true);
        }
    }

    synchronized void clear() {
        messages.clear();
    }

    private <T> void post(final TIMValueCallBack<T> callback, final int code, final String desc, final T value) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess(value);
                } else {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
