/*
 * Wraps the online box response: errno, content and a DataBean holding the box id, the countdown
 * and its prizes. The prizes are OnlineBoxContentEntity, so they can be passed on through a Bundle
 * one by one, though DataBean itself is not Parcelable.
 */
package com.mm.michat.zego.model;

import java.util.List;

/**
 * The room's online treasure box: its id, countdown and prizes.
 */
public class OpenOnLineBoxEntity {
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
         * Both ints read 0 when absent, so a countdown of 0 cannot be told apart from a missing
         * one.
         */
        private int online_treasuer_id;
        private int online_count_down;
        /**
         * Null when absent rather than empty, so check before iterating.
         */
        private List<OnlineBoxContentEntity> online_treasure_content;

        public int getOnline_treasuer_id() {
            return online_treasuer_id;
        }

        public void setOnline_treasuer_id(int online_treasuer_id) {
            this.online_treasuer_id = online_treasuer_id;
        }

        public int getOnline_count_down() {
            return online_count_down;
        }

        public void setOnline_count_down(int online_count_down) {
            this.online_count_down = online_count_down;
        }

        public List<OnlineBoxContentEntity> getOnline_treasure_content() {
            return online_treasure_content;
        }

        public void setOnline_treasure_content(List<OnlineBoxContentEntity> online_treasure_content) {
            this.online_treasure_content = online_treasure_content;
        }
    }
}
