/*
 * Holds a status code, a message and a list of DataDTO topics, each with an id, name, description,
 * image link and tip message, all stored as strings.
 */
package com.mm.michat.collect.bean;

import java.util.List;

/**
 * The trend topics.
 */
public class TopicListBean {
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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * theme_id is the only key field and it is a String, so compare it with equals.
         */
        private String theme_id;
        private String name;
        /**
         * The getter is getDescribe, following the field name as written.
         */
        private String describe;
        private String image;
        /**
         * tip_msg is kept apart from describe; both are plain text, and nothing here limits their
         * length.
         */
        private String tip_msg;

        public String getTheme_id() {
            return theme_id;
        }

        public void setTheme_id(String theme_id) {
            this.theme_id = theme_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTip_msg() {
            return tip_msg;
        }

        public void setTip_msg(String tip_msg) {
            this.tip_msg = tip_msg;
        }
    }
}
