/*
 * Carries a result pair of an error number and a content text, both plain read/write fields with
 * no checks.
 */
package com.mm.michat.collect.bean;

/**
 * The answer of ending a blind date.
 */
public class BlindDateEndBean {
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
