/*
 * Holds a response-shaped record: an int errno and a content string beside a nested DataBean of
 * room and anchor fields. Every member is a plain field with a getter and setter, so nothing is
 * checked, parsed or derived here. Any field stays at its Java default (0 or null) until it is
 * set.
 */
package com.mm.michat.collect.bean;

/**
 * An invitation into a room, shown to the invited user.
 */
public class UserInviteDialogBean {
    /**
     * Defaults to 0 when never set, so a record that was never filled in cannot be told apart from
     * one whose errno is 0.
     */
    private int errno;
    private String content;
    /**
     * Stays null until setData runs, so callers reading through getData() must check for null
     * first.
     */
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

    /**
     * A static nested class, so a DataBean can be built and held without an outer
     * UserInviteDialogBean.
     */
    public static class DataBean {
        private String room_id;
        private String anchor_id;
        private String anchor_usernum;
        private String nickname;
        private String headpho;
        private String sex;
        /**
         * Kept as a String, with no numeric parsing or range check in this class.
         */
        private String price;
        private String type;
        /**
         * Stored exactly as given; this class does not check its format.
         */
        private String gotoUrl;
        /**
         * The only int in DataBean; it reads 0 when never set.
         */
        private int have_guest;

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getAnchor_id() {
            return anchor_id;
        }

        public void setAnchor_id(String anchor_id) {
            this.anchor_id = anchor_id;
        }

        public String getAnchor_usernum() {
            return anchor_usernum;
        }

        public void setAnchor_usernum(String anchor_usernum) {
            this.anchor_usernum = anchor_usernum;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadpho() {
            return headpho;
        }

        public void setHeadpho(String headpho) {
            this.headpho = headpho;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public int getHave_guest() {
            return have_guest;
        }

        public void setHave_guest(int have_guest) {
            this.have_guest = have_guest;
        }
    }
}
