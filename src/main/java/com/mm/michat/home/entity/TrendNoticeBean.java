/*
 * Models a response of trend notices: errno and content wrap a list of DataDTO, one per notice.
 * Every field is private, with plain getters and setters that neither copy nor check. getData
 * therefore returns the stored list itself, or null if it was never set, and a caller changing
 * that list changes this bean.
 */
package com.mm.michat.home.entity;

import java.util.List;

/**
 * The notices of one's trends (likes, comments ...).
 */
public class TrendNoticeBean {
    /**
     * An int, so it reads 0 until set.
     */
    private int errno;
    private String content;
    private List<DataDTO> data;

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

    /**
     * No defensive copy; callers should check for null before iterating.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One notice entry. Every accessor only stores or returns its field, and the names pair in
     * snake case, for example getBlog_id with blog_id.
     */
    public static class DataDTO {
        private String blog_id;
        private String user_id;
        private String nickname;
        private String headpho;
        /**
         * A list of picture strings, separate from the single headpho; may be null.
         */
        private List<String> users_headpho;
        private String desc;
        private String content;
        private String icon;
        private String trend_img;
        /**
         * Kept as a string rather than a boolean, and nothing here gives its values a meaning.
         */
        private String is_read;
        /**
         * A long that is 0 when unset; this class fixes no unit for it.
         */
        private long lastmodify;

        public String getBlog_id() {
            return blog_id;
        }

        public void setBlog_id(String blog_id) {
            this.blog_id = blog_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<String> getUsers_headpho() {
            return users_headpho;
        }

        public void setUsers_headpho(List<String> users_headpho) {
            this.users_headpho = users_headpho;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTrend_img() {
            return trend_img;
        }

        public void setTrend_img(String trend_img) {
            this.trend_img = trend_img;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public long getLastmodify() {
            return lastmodify;
        }

        public void setLastmodify(long lastmodify) {
            this.lastmodify = lastmodify;
        }
    }
}
