/*
 * Gathers a room's state in one object: an error number and content text, counts of online
 * members, applications and friends, two seated users as BlindDateBean, and four lists of DataBean
 * users. Getters return the stored references directly, so a caller that changes a returned list
 * changes this object's list too. No defaults are set here: absent counts read as zero and absent
 * objects or lists read as null.
 */
package com.mm.michat.collect.bean;

import java.util.List;

/**
 * The seats and rank lists of a blind-date room.
 */
public class BlindMemberListBean {
    private int errno;
    private String content;
    /**
     * Counts are ints, so a missing value reads 0, not null, and callers cannot tell an absent
     * count from a real zero.
     */
    private int total_online_member;
    private int apply_num;
    /**
     * One friend count per seat role named in the field; each defaults to 0 when never set.
     */
    private int anchor_friend;
    private int male_guests_friend;
    private int female_guests_friend;
    /**
     * A single seated user per side; null when never set, so callers must check before reading its
     * fields.
     */
    private BlindDateBean man;
    private BlindDateBean woman;
    /**
     * The four lists share the DataBean type; any of them may be null rather than empty if never
     * set.
     */
    private List<DataBean> anchor_ranklist;
    private List<DataBean> man_ranklist;
    private List<DataBean> woman_ranklist;
    /**
     * Kept apart from the three rank lists; nothing in this class links them or orders their
     * entries.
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

    public int getTotal_online_member() {
        return total_online_member;
    }

    public void setTotal_online_member(int total_online_member) {
        this.total_online_member = total_online_member;
    }

    public int getApply_num() {
        return apply_num;
    }

    public void setApply_num(int apply_num) {
        this.apply_num = apply_num;
    }

    public int getAnchor_friend() {
        return anchor_friend;
    }

    public void setAnchor_friend(int anchor_friend) {
        this.anchor_friend = anchor_friend;
    }

    public int getMale_guests_friend() {
        return male_guests_friend;
    }

    public void setMale_guests_friend(int male_guests_friend) {
        this.male_guests_friend = male_guests_friend;
    }

    public int getFemale_guests_friend() {
        return female_guests_friend;
    }

    public void setFemale_guests_friend(int female_guests_friend) {
        this.female_guests_friend = female_guests_friend;
    }

    public BlindDateBean getMan() {
        return man;
    }

    public void setMan(BlindDateBean man) {
        this.man = man;
    }

    public BlindDateBean getWoman() {
        return woman;
    }

    public void setWoman(BlindDateBean woman) {
        this.woman = woman;
    }

    public List<DataBean> getAnchor_ranklist() {
        return anchor_ranklist;
    }

    public void setAnchor_ranklist(List<DataBean> anchor_ranklist) {
        this.anchor_ranklist = anchor_ranklist;
    }

    public List<DataBean> getMan_ranklist() {
        return man_ranklist;
    }

    public void setMan_ranklist(List<DataBean> man_ranklist) {
        this.man_ranklist = man_ranklist;
    }

    public List<DataBean> getWoman_ranklist() {
        return woman_ranklist;
    }

    public void setWoman_ranklist(List<DataBean> woman_ranklist) {
        this.woman_ranklist = woman_ranklist;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A light user entry of id, head photo, nickname and sex, without the age, area, height and
     * streamid that BlindDateBean adds.
     */
    public static class DataBean {
        private String userid;
        private String headpho;
        private String nickname;
        private String sex;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getHeadpho() {
            return headpho;
        }

        public void setHeadpho(String headpho) {
            this.headpho = headpho;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }

    /**
     * Adds age, area, height and streamid to the DataBean fields; all are strings, so age and
     * height need parsing before any numeric use.
     */
    public static class BlindDateBean {
        private String userid;
        private String headpho;
        private String nickname;
        private String age;
        private String area;
        private String height;
        /**
         * Stored as given; nothing here checks that it is set before a caller uses it.
         */
        private String streamid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getHeadpho() {
            return headpho;
        }

        public void setHeadpho(String headpho) {
            this.headpho = headpho;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getStreamid() {
            return streamid;
        }

        public void setStreamid(String streamid) {
            this.streamid = streamid;
        }
    }
}
