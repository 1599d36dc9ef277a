/*
 * Holds a status code, a message, two counts kept as text and a list of DataBean users. Each user
 * has an id, nickname, avatar, sex, age, area and height. The counts are fields apart from the
 * list, and nothing here keeps num equal to the list's size, so callers show them as given.
 */
package com.mm.michat.collect.bean;

import java.util.List;

/**
 * The users asking for the mic, and the counts of both lists.
 */
public class RequestMicListBean {
    private int errno;
    private String content;
    /**
     * num and other_num are Strings, so they must be parsed before any arithmetic, and they stay
     * null if never set.
     */
    private String num;
    private String other_num;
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

    public String getOther_num() {
        return other_num;
    }

    public void setOther_num(String other_num) {
        this.other_num = other_num;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Spelled userId in camelCase, unlike userid in SingleDogListBean.DataBean, so code that
         * moves users between the two must match the getters by hand.
         */
        private String userId;
        private String nickName;
        private String headpho;
        private String sex;
        /**
         * age and height are text, so filtering or sorting by them needs parsing first.
         */
        private String age;
        private String area;
        private String height;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }
}
