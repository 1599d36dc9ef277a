/*
 * Holds a reply made of a status code, a message text and an optional nested DataBean, which
 * carries a link time as an int and a balance as text. The class only stores and returns values;
 * it does no checks or conversions.
 */
package com.mm.michat.collect.bean;

/**
 * The answer of renewing one's time on the mic.
 */
public class LinkRenewBean {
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
         * An int, so it reads as 0 when it was never set.
         */
        private int link_time;
        /**
         * Kept as a String, so callers must parse it before doing arithmetic with it.
         */
        private String balance;

        public int getLink_time() {
            return link_time;
        }

        public void setLink_time(int link_time) {
            this.link_time = link_time;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
