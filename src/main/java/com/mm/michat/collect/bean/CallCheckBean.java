/*
 * Pairs an error number and content text with a nested data object carrying a single price string.
 * data may be null when unset, so check getData() before calling getVideoprice().
 */
package com.mm.michat.collect.bean;

/**
 * Whether a video call may start, and its price.
 */
public class CallCheckBean {
    private int errno;
    private String content;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Price kept as a string; callers parse it before any arithmetic.
         */
        private String videoprice;

        public String getVideoprice() {
            return videoprice;
        }

        public void setVideoprice(String videoprice) {
            this.videoprice = videoprice;
        }
    }
}
