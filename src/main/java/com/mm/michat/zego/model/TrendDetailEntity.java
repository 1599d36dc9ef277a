/*
 * Models a server answer that carries an error number, a content string and a list of comment
 * rows. Each row (DataBean) names its author and the text and may name the user it replies to. All
 * fields are set and read only through plain accessors with no checks, so any of them, the list
 * included, may be null.
 */
package com.mm.michat.zego.model;

import java.util.List;

/**
 * The comments of a trend.
 */
public class TrendDetailEntity {
    private int errno;
    private String content;
    /**
     * Stays null until set; setData stores the given list itself, so changes made to it later also
     * show through getData.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One comment row; every field, ids and sex included, is kept as a string as received.
     */
    public static class DataBean {
        private String id;
        private String userid;
        private String nickname;
        private String headpho;
        private String sex;
        private String content;
        /**
         * The replied-to user's id and nickname sit in two separate fields, and nothing here keeps
         * them in step.
         */
        private String replyto_userid;
        private String replyto_nickname;
        /**
         * A time text kept exactly as given; nothing here parses or formats it.
         */
        private String timedes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplyto_userid() {
            return replyto_userid;
        }

        public void setReplyto_userid(String replyto_userid) {
            this.replyto_userid = replyto_userid;
        }

        public String getReplyto_nickname() {
            return replyto_nickname;
        }

        public void setReplyto_nickname(String replyto_nickname) {
            this.replyto_nickname = replyto_nickname;
        }

        public String getTimedes() {
            return timedes;
        }

        public void setTimedes(String timedes) {
            this.timedes = timedes;
        }
    }
}
