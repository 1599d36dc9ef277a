/*
 * Holds one chat entry of the room as plain fields, each with a getter and setter; no method
 * checks, converts or copies a value. Values such as level, age and days stay as Strings exactly
 * as set, while type, dan_dazzle and the nested counts are ints. Four nested types hold the gift,
 * the blind-date notice, the warning card and the list of rich-text pieces. Each of these is null
 * until set, so readers must check before use.
 */
package com.mm.michat.liveroom.model;

import java.util.List;

/**
 * One message of the room's chat (text, gift, blind-date notice, warning ...), parsed from
 * the room's IM JSON and shown by LiveChatAdapter.
 */
public class ChatEntity {
    /**
     * An unset type reads as 0, which cannot be told apart from a type that was set to 0.
     */
    private int type;
    /**
     * Every sender field is a String and reads null until set. Number-like fields such as usernum,
     * age and user_level are not parsed here, so a caller that compares or sums them must convert
     * them itself and handle text that is not a number.
     */
    private String userid;
    private String nickname;
    private String usernum;
    private String headurl;
    private String sex;
    private String age;
    private String area;
    private String user_level;
    private String guard_id;
    private String guard_days;
    private String fans_medal_name;
    private String fans_medal_level;
    private String first_punch;
    private String mount_url;
    private String mounts_name;
    /**
     * pointid and pointnickname are kept apart from the sender's userid and nickname, so one entry
     * can carry two users' ids and names at once.
     */
    private String pointid;
    private String pointnickname;
    /**
     * msgContent is stored as given, with no trimming and no length limit.
     */
    private String msgContent;
    private String luckycat_type;
    private String luckycat_cat_type;
    /**
     * dan_dazzle starts at -1 rather than 0, so an entry that never had it set reads -1. A check
     * such as getDan_dazzle() >= 0 then tells a set value from an unset one, as long as no
     * negative value is set.
     */
    private int dan_dazzle = -1;
    private String envelopes_id;
    /**
     * is_close and close_liveroom are Strings, not booleans, so a test must compare text. Null,
     * empty and any other text are all different values.
     */
    private String is_close;
    private String close_liveroom;
    /**
     * Each nested part is a separate object held by reference and is null until its setter runs.
     */
    private GiftdataBean giftdata;
    private BlindDate blind_date;
    private WarningMsgBean warningMsg;
    /**
     * getWeb_content returns the stored list itself, not a copy, so adding to or clearing the
     * returned list changes this entity. It is null until set, and an empty list is a different
     * value from null.
     */
    private List<WebContent> web_content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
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

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getGuard_id() {
        return guard_id;
    }

    public void setGuard_id(String guard_id) {
        this.guard_id = guard_id;
    }

    public String getGuard_days() {
        return guard_days;
    }

    public void setGuard_days(String guard_days) {
        this.guard_days = guard_days;
    }

    public String getFans_medal_name() {
        return fans_medal_name;
    }

    public void setFans_medal_name(String fans_medal_name) {
        this.fans_medal_name = fans_medal_name;
    }

    public String getFans_medal_level() {
        return fans_medal_level;
    }

    public void setFans_medal_level(String fans_medal_level) {
        this.fans_medal_level = fans_medal_level;
    }

    public String getFirst_punch() {
        return first_punch;
    }

    public void setFirst_punch(String first_punch) {
        this.first_punch = first_punch;
    }

    public String getMount_url() {
        return mount_url;
    }

    public void setMount_url(String mount_url) {
        this.mount_url = mount_url;
    }

    public String getMounts_name() {
        return mounts_name;
    }

    public void setMounts_name(String mounts_name) {
        this.mounts_name = mounts_name;
    }

    public String getPointid() {
        return pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getPointnickname() {
        return pointnickname;
    }

    public void setPointnickname(String pointnickname) {
        this.pointnickname = pointnickname;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getLuckycat_type() {
        return luckycat_type;
    }

    public void setLuckycat_type(String luckycat_type) {
        this.luckycat_type = luckycat_type;
    }

    public String getLuckycat_cat_type() {
        return luckycat_cat_type;
    }

    public void setLuckycat_cat_type(String luckycat_cat_type) {
        this.luckycat_cat_type = luckycat_cat_type;
    }

    public int getDan_dazzle() {
        return dan_dazzle;
    }

    public void setDan_dazzle(int dan_dazzle) {
        this.dan_dazzle = dan_dazzle;
    }

    public String getEnvelopes_id() {
        return envelopes_id;
    }

    public void setEnvelopes_id(String envelopes_id) {
        this.envelopes_id = envelopes_id;
    }

    public String getIs_close() {
        return is_close;
    }

    public void setIs_close(String is_close) {
        this.is_close = is_close;
    }

    public String getClose_liveroom() {
        return close_liveroom;
    }

    public void setClose_liveroom(String close_liveroom) {
        this.close_liveroom = close_liveroom;
    }

    public GiftdataBean getGiftdata() {
        return giftdata;
    }

    public void setGiftdata(GiftdataBean giftdata) {
        this.giftdata = giftdata;
    }

    public BlindDate getBlind_date() {
        return blind_date;
    }

    public void setBlind_date(BlindDate blind_date) {
        this.blind_date = blind_date;
    }

    public WarningMsgBean getWarningMsg() {
        return warningMsg;
    }

    public void setWarningMsg(WarningMsgBean warningMsg) {
        this.warningMsg = warningMsg;
    }

    public List<WebContent> getWeb_content() {
        return web_content;
    }

    public void setWeb_content(List<WebContent> web_content) {
        this.web_content = web_content;
    }

    /**
     * The gift part of an entry: names, URLs and ids are Strings, and the amounts are ints that
     * read 0 when unset.
     */
    public static class GiftdataBean {
        private String giftid;
        private String name;
        private String gifturl;
        private String svg_url;
        private String animaltype;
        private String desc;
        private String userid;
        /**
         * count and gift_price default to 0. The setters store any int as given, negative values
         * included.
         */
        private int count;
        private int gift_price;
        /**
         * doubleHintCount starts at -1, while needDoubleHintCount and currentDoubleCount start at
         * 0, so an unset doubleHintCount can be told from one set to 0. A new GiftdataBean reads
         * -1, 0 and 0 for the three.
         */
        private int doubleHintCount = -1;
        private int needDoubleHintCount;
        private int currentDoubleCount;

        public String getGiftid() {
            return giftid;
        }

        public void setGiftid(String giftid) {
            this.giftid = giftid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGifturl() {
            return gifturl;
        }

        public void setGifturl(String gifturl) {
            this.gifturl = gifturl;
        }

        public String getSvg_url() {
            return svg_url;
        }

        public void setSvg_url(String svg_url) {
            this.svg_url = svg_url;
        }

        public String getAnimaltype() {
            return animaltype;
        }

        public void setAnimaltype(String animaltype) {
            this.animaltype = animaltype;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getGift_price() {
            return gift_price;
        }

        public void setGift_price(int gift_price) {
            this.gift_price = gift_price;
        }

        public int getDoubleHintCount() {
            return doubleHintCount;
        }

        public void setDoubleHintCount(int doubleHintCount) {
            this.doubleHintCount = doubleHintCount;
        }

        public int getNeedDoubleHintCount() {
            return needDoubleHintCount;
        }

        public void setNeedDoubleHintCount(int needDoubleHintCount) {
            this.needDoubleHintCount = needDoubleHintCount;
        }

        public int getCurrentDoubleCount() {
            return currentDoubleCount;
        }

        public void setCurrentDoubleCount(int currentDoubleCount) {
            this.currentDoubleCount = currentDoubleCount;
        }
    }

    /**
     * The blind-date part of an entry: notice_id and info are Strings, and the nine other fields
     * are ints that read 0 until set.
     */
    public static class BlindDate {
        private String notice_id;
        private String info;
        /**
         * isPrivate, mute, auto_pay, in_back, guest_friend and anchor_friend are ints rather than
         * booleans, so any value is kept as set, not only 0 and 1.
         */
        private int isPrivate;
        private int mute;
        /**
         * mic_time, hold_mic_time and delay_time are plain ints with no unit attached here; they
         * mean whatever unit the caller of the setter used.
         */
        private int mic_time;
        private int hold_mic_time;
        private int auto_pay;
        private int in_back;
        private int delay_time;
        private int guest_friend;
        private int anchor_friend;

        public String getNotice_id() {
            return notice_id;
        }

        public void setNotice_id(String notice_id) {
            this.notice_id = notice_id;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getIsPrivate() {
            return isPrivate;
        }

        public void setIsPrivate(int isPrivate) {
            this.isPrivate = isPrivate;
        }

        public int getMute() {
            return mute;
        }

        public void setMute(int mute) {
            this.mute = mute;
        }

        public int getMic_time() {
            return mic_time;
        }

        public void setMic_time(int mic_time) {
            this.mic_time = mic_time;
        }

        public int getHold_mic_time() {
            return hold_mic_time;
        }

        public void setHold_mic_time(int hold_mic_time) {
            this.hold_mic_time = hold_mic_time;
        }

        public int getAuto_pay() {
            return auto_pay;
        }

        public void setAuto_pay(int auto_pay) {
            this.auto_pay = auto_pay;
        }

        public int getIn_back() {
            return in_back;
        }

        public void setIn_back(int in_back) {
            this.in_back = in_back;
        }

        public int getDelay_time() {
            return delay_time;
        }

        public void setDelay_time(int delay_time) {
            this.delay_time = delay_time;
        }

        public int getGuest_friend() {
            return guest_friend;
        }

        public void setGuest_friend(int guest_friend) {
            this.guest_friend = guest_friend;
        }

        public int getAnchor_friend() {
            return anchor_friend;
        }

        public void setAnchor_friend(int anchor_friend) {
            this.anchor_friend = anchor_friend;
        }
    }

    /**
     * The warning-card part: seven Strings for texts and their colours. Each colour is kept as raw
     * text and is not parsed here, so a caller that turns it into a colour must handle null or
     * badly formed text.
     */
    public static class WarningMsgBean {
        private String usertitle;
        private String usertitlecolor;
        private String userdescribe;
        private String userdescribecolor;
        private String userbutton;
        private String userbuttoncolor;
        private String userbuttonbackgroundcolor;

        public String getUsertitle() {
            return usertitle;
        }

        public void setUsertitle(String usertitle) {
            this.usertitle = usertitle;
        }

        public String getUsertitlecolor() {
            return usertitlecolor;
        }

        public void setUsertitlecolor(String usertitlecolor) {
            this.usertitlecolor = usertitlecolor;
        }

        public String getUserdescribe() {
            return userdescribe;
        }

        public void setUserdescribe(String userdescribe) {
            this.userdescribe = userdescribe;
        }

        public String getUserdescribecolor() {
            return userdescribecolor;
        }

        public void setUserdescribecolor(String userdescribecolor) {
            this.userdescribecolor = userdescribecolor;
        }

        public String getUserbutton() {
            return userbutton;
        }

        public void setUserbutton(String userbutton) {
            this.userbutton = userbutton;
        }

        public String getUserbuttoncolor() {
            return userbuttoncolor;
        }

        public void setUserbuttoncolor(String userbuttoncolor) {
            this.userbuttoncolor = userbuttoncolor;
        }

        public String getUserbuttonbackgroundcolor() {
            return userbuttonbackgroundcolor;
        }

        public void setUserbuttonbackgroundcolor(String userbuttonbackgroundcolor) {
            this.userbuttonbackgroundcolor = userbuttonbackgroundcolor;
        }
    }

    /**
     * One piece of a rich-text entry: text, its colour and an image URL, all Strings that are null
     * until set. The pieces keep the order of the list that holds them.
     */
    public static class WebContent {
        private String content;
        private String color;
        private String img_url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
