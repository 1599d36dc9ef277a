/*
 * Holds a status code, a message and a list of BlindDataBean rooms; the list stays null until set.
 */
package com.mm.michat.collect.bean;

import java.util.List;

/**
 * The recommended rooms.
 */
public class RecommendLiveBean {
    private int errno;
    private String content;
    /**
     * Reuses the BlindDataBean type, so any change to that class alters every entry here.
     */
    private List<BlindDataBean> data;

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

    public List<BlindDataBean> getData() {
        return data;
    }

    public void setData(List<BlindDataBean> data) {
        this.data = data;
    }
}
