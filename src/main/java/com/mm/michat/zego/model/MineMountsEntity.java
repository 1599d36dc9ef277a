/*
 * Wraps the mount list response: an int errno, a content string and a list of AllMineMountsEntity,
 * each returned by its getter as set.
 */
package com.mm.michat.zego.model;

import java.util.List;

/**
 * One's mounts.
 */
public class MineMountsEntity {
    private int errno;
    private String content;
    /**
     * Null when absent rather than empty, so check before iterating.
     */
    private List<AllMineMountsEntity> data;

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

    public List<AllMineMountsEntity> getData() {
        return data;
    }

    public void setData(List<AllMineMountsEntity> data) {
        this.data = data;
    }
}
