/*
 * Carries which kind of unread message changed, chat or system, together with its count. The
 * no-argument constructor leaves the type null and the count 0, for the setters to fill in.
 */
package com.mm.michat.liveroom.event;

/**
 * The count of unread private messages in the room changed.
 */
public class RefreshUnReadLivePrivateMsgEvent {
    private UnReadType type;
    private int count;

    public RefreshUnReadLivePrivateMsgEvent() {
    }

    public RefreshUnReadLivePrivateMsgEvent(UnReadType type, int count) {
        this.type = type;
        this.count = count;
    }

    public UnReadType getType() {
        return type;
    }

    public void setType(UnReadType type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static enum UnReadType {
        CHAT_MSG, SYSTEM_MSG
    }
}
