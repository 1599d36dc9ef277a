package com.mm.michat.collect.bean;

/**
 * Whether a blind-square chat may start, and the message to send when it does.
 */
public class BlindChatCheckBean {
    private int errno;
    private String content;
    private String new_chat_msg;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNew_chat_msg() {
        return new_chat_msg;
    }

    public void setNew_chat_msg(String new_chat_msg) {
        this.new_chat_msg = new_chat_msg;
    }
}
