package com.mm.michat.collect.bean;

/**
 * The answer of starting a blind date: the link's time on the mic, in seconds.
 */
public class StartBlindDateBean {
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

    public static class DataBean {
        private int link_time;

        public int getLink_time() {
            return link_time;
        }
    }
}
