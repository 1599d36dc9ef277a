/*
 * Holds the server's answer to creating a room as plain fields, each with a getter and setter,
 * plus a nested DataBean for the room's settings. Nothing is checked or converted on the way in or
 * out.
 */
package com.mm.michat.liveroom.model;

import com.mm.michat.collect.bean.BlindBottomMenuBean;

import java.util.List;

/**
 * The answer of starting one's room.
 */
public class AnchorCreateRoomInfo {
    /**
     * errno is an int that reads 0 until set. content, balance and introduce_id are Strings that
     * read null until set. balance stays as text, so it must be parsed before any arithmetic.
     */
    private int errno;
    private String content;
    private String balance;
    private String introduce_id;
    /**
     * share reuses the Share type nested in LiveMemberJoin, so both answers carry the same share
     * shape.
     */
    private LiveMemberJoin.Share share;
    /**
     * getDating_menu returns the stored list itself, not a copy, and returns null until set. A
     * null list and an empty list are different values here.
     */
    private List<BlindBottomMenuBean> dating_menu;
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

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIntroduce_id() {
        return introduce_id;
    }

    public void setIntroduce_id(String introduce_id) {
        this.introduce_id = introduce_id;
    }

    public LiveMemberJoin.Share getShare() {
        return share;
    }

    public void setShare(LiveMemberJoin.Share share) {
        this.share = share;
    }

    public List<BlindBottomMenuBean> getDating_menu() {
        return dating_menu;
    }

    public void setDating_menu(List<BlindBottomMenuBean> dating_menu) {
        this.dating_menu = dating_menu;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested settings of the created room: two Strings and two ints. hold_mic_time and
     * reward_hold_time read 0 when never set, and no unit is fixed for them here.
     */
    public static class DataBean {
        private String stream_level;
        private String official_say;
        private int hold_mic_time;
        private int reward_hold_time;

        public String getStream_level() {
            return stream_level;
        }

        public void setStream_level(String stream_level) {
            this.stream_level = stream_level;
        }

        public String getOfficial_say() {
            return official_say;
        }

        public void setOfficial_say(String official_say) {
            this.official_say = official_say;
        }

        public int getHold_mic_time() {
            return hold_mic_time;
        }

        public void setHold_mic_time(int hold_mic_time) {
            this.hold_mic_time = hold_mic_time;
        }

        public int getReward_hold_time() {
            return reward_hold_time;
        }

        public void setReward_hold_time(int reward_hold_time) {
            this.reward_hold_time = reward_hold_time;
        }
    }
}
