/*
 * A mutable holder for a voice message's id, its url and its length in seconds; the strings start
 * null and seconds starts at 0 until set.
 */
package com.mm.michat.chat.bean;

/**
 * A sent voice message: its id, url and length.
 */
public class MessageVoiceBean {
    private String msg_id;
    private String url;
    private int seconds;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
