/*
 * Holds a status code, a message, a count kept as text and a list of DataBean users, each with an
 * id, nickname, avatar and sex.
 */
package com.mm.michat.collect.bean;

import java.util.List;

/**
 * The singles of a room.
 */
public class SingleDogListBean {
    private int errno;
    private String content;
    /**
     * num is a separate field from data, so nothing here ties it to data.size().
     */
    private String num;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Spelled userid, all lower case, unlike userId in RequestMicListBean.DataBean; getUserid
         * is the matching getter.
         */
        private String userid;
        private String nickname;
        private String headpho;
        /**
         * A String rather than an enum, so any value is accepted.
         */
        private String sex;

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
    }
}
