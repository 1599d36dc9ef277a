package com.mm.michat.chat.entity;

/**
 * A message sent or received in a conversation. Its payload is the text that travels over IM
 * (for a custom message, a JSON object).
 */
public class ChatMessage {
    private String peer;
    private String data;
    private boolean self;
    private long timestamp;

    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSummary() {
        return data == null ? "" : data;
    }
}
