package com.mm.michat.collect.bean;

/**
 * Whether a user may be invited onto the mic.
 */
public class InviteMicCheckBean {
    private int errno;
    private String content;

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
}
