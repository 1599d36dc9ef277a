/*
 * Holds the room's activity response as nested beans: a top-level errno and content, a DataBean of
 * flags, links and gifts, the current red envelope as EnvelopesInfo, and the first punch gifts.
 * Only EnvelopesInfo and FirstPunchListBean are Parcelable, so only they can travel through a
 * Bundle or Intent; the outer object and DataBean cannot. Getters return their fields as they
 * stand, so unset objects and lists are null and unset ints are 0.
 */
package com.mm.michat.zego.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The room's activity info (float banners, quick gifts, lucky wheel, treasure chest, first
 * punch gifts), parsed from the live-activity JSON.
 */
public class LiveActivityEntity {
    /**
     * An int status read alongside the content string; it reads 0 when no value was set.
     */
    private int errno;
    private String content;
    /**
     * Null when absent, so check it before reading any flag, link or gift from it.
     */
    private DataBean data;
    /**
     * A RedEnvelopesEntity.DataBean.HongbaoBean is also an EnvelopesInfo, so code taking this type
     * accepts either.
     */
    private EnvelopesInfo envelopesInfo;
    /**
     * May be null, not just empty. Its elements are Parcelable, so single gifts or the list can be
     * put in a Bundle.
     */
    private List<FirstPunchListBean> first_punch_list;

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

    public EnvelopesInfo getEnvelopesInfo() {
        return envelopesInfo;
    }

    public void setEnvelopesInfo(EnvelopesInfo envelopesInfo) {
        this.envelopesInfo = envelopesInfo;
    }

    public List<FirstPunchListBean> getFirst_punch_list() {
        return first_punch_list;
    }

    public void setFirst_punch_list(List<FirstPunchListBean> first_punch_list) {
        this.first_punch_list = first_punch_list;
    }

    /**
     * Not Parcelable, unlike EnvelopesInfo; its values must be copied out before being passed
     * through a Bundle.
     */
    public static class DataBean {
        /**
         * is_emoticon, is_dan and is_luck_local are ints, so an absent value reads as 0.
         */
        private int is_emoticon;
        private int is_dan;
        private int is_luck_local;
        /**
         * Kept as a string, under this exact name.
         */
        private String lunck_whell;
        private String treasure_chest_url;
        /**
         * A list of strings that is null when absent.
         */
        private List<String> treasure_chest_mark;
        /**
         * luck_nums and time_limit are plain ints with no range check here, so a negative value is
         * returned as it came.
         */
        private int luck_nums;
        private int time_limit;
        /**
         * Each entry pairs an image with a target URL and a kind; the list is null when absent, so
         * check before iterating.
         */
        private List<FloatWindowBean> float_window;
        /**
         * Three slots of the same FavorGift shape under different keys; this class does not choose
         * between them.
         */
        private FavorGift quick_gift;
        private FavorGift quick_gift_b;
        private FavorGift quick_gift_g;

        public int getIs_emoticon() {
            return is_emoticon;
        }

        public void setIs_emoticon(int is_emoticon) {
            this.is_emoticon = is_emoticon;
        }

        public int getIs_dan() {
            return is_dan;
        }

        public void setIs_dan(int is_dan) {
            this.is_dan = is_dan;
        }

        public int getIs_luck_local() {
            return is_luck_local;
        }

        public void setIs_luck_local(int is_luck_local) {
            this.is_luck_local = is_luck_local;
        }

        public String getLunck_whell() {
            return lunck_whell;
        }

        public void setLunck_whell(String lunck_whell) {
            this.lunck_whell = lunck_whell;
        }

        public String getTreasure_chest_url() {
            return treasure_chest_url;
        }

        public void setTreasure_chest_url(String treasure_chest_url) {
            this.treasure_chest_url = treasure_chest_url;
        }

        public List<String> getTreasure_chest_mark() {
            return treasure_chest_mark;
        }

        public void setTreasure_chest_mark(List<String> treasure_chest_mark) {
            this.treasure_chest_mark = treasure_chest_mark;
        }

        public int getLuck_nums() {
            return luck_nums;
        }

        public void setLuck_nums(int luck_nums) {
            this.luck_nums = luck_nums;
        }

        public int getTime_limit() {
            return time_limit;
        }

        public void setTime_limit(int time_limit) {
            this.time_limit = time_limit;
        }

        public List<FloatWindowBean> getFloat_window() {
            return float_window;
        }

        public void setFloat_window(List<FloatWindowBean> float_window) {
            this.float_window = float_window;
        }

        public FavorGift getQuick_gift() {
            return quick_gift;
        }

        public void setQuick_gift(FavorGift quick_gift) {
            this.quick_gift = quick_gift;
        }

        public FavorGift getQuick_gift_b() {
            return quick_gift_b;
        }

        public void setQuick_gift_b(FavorGift quick_gift_b) {
            this.quick_gift_b = quick_gift_b;
        }

        public FavorGift getQuick_gift_g() {
            return quick_gift_g;
        }

        public void setQuick_gift_g(FavorGift quick_gift_g) {
            this.quick_gift_g = quick_gift_g;
        }

        /**
         * One floating banner entry. type reads 0 when absent, which matches neither listed kind.
         */
        public static class FloatWindowBean {
            private String img_url;
            private String url;
            // 1 opens a web page, 2 a room action
            private int type;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * A gift offered for quick sending. time is an int while price stays a string, so a price
         * must be parsed before any arithmetic.
         */
        public static class FavorGift {
            private String gift_id;
            private String gift_name;
            private String image;
            private int time;
            private String price;

            public String getGift_id() {
                return gift_id;
            }

            public void setGift_id(String gift_id) {
                this.gift_id = gift_id;
            }

            public String getGift_name() {
                return gift_name;
            }

            public void setGift_name(String gift_name) {
                this.gift_name = gift_name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }

    /**
     * Parcelable so an envelope can be handed to another screen or dialog.
     * RedEnvelopesEntity.DataBean.HongbaoBean extends it without adding fields. gethongbao reads 0
     * when unset, which is not the taken value 1.
     */
    public static class EnvelopesInfo implements Parcelable {
        private String envelopes_id;
        private String room_id;
        private String user_id;
        private String nickname;
        private String headpho;
        private String money;
        private String num;
        private String desc;
        // 1 taken
        private int gethongbao;
        /**
         * keep_time and inherent_time are plain ints; this class does no arithmetic on them.
         */
        private int keep_time;
        private int inherent_time;

        /**
         * Kept alongside the Parcel constructor so the bean can be built empty and filled by
         * setters.
         */
        public EnvelopesInfo() {
        }

        public String getEnvelopes_id() {
            return envelopes_id;
        }

        public void setEnvelopes_id(String envelopes_id) {
            this.envelopes_id = envelopes_id;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getGethongbao() {
            return gethongbao;
        }

        public void setGethongbao(int gethongbao) {
            this.gethongbao = gethongbao;
        }

        public int getKeep_time() {
            return keep_time;
        }

        public void setKeep_time(int keep_time) {
            this.keep_time = keep_time;
        }

        public int getInherent_time() {
            return inherent_time;
        }

        public void setInherent_time(int inherent_time) {
            this.inherent_time = inherent_time;
        }

        /**
         * Reads the 11 values in the exact order writeToParcel writes them: eight strings, then
         * gethongbao, keep_time and inherent_time. Changing one side without the other shifts
         * every later field.
         */
        protected EnvelopesInfo(Parcel in) {
            envelopes_id = in.readString();
            room_id = in.readString();
            user_id = in.readString();
            nickname = in.readString();
            headpho = in.readString();
            money = in.readString();
            num = in.readString();
            desc = in.readString();
            gethongbao = in.readInt();
            keep_time = in.readInt();
            inherent_time = in.readInt();
        }

        /**
         * Null strings are written as null and read back as null, so unset fields survive the
         * round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(envelopes_id);
            dest.writeString(room_id);
            dest.writeString(user_id);
            dest.writeString(nickname);
            dest.writeString(headpho);
            dest.writeString(money);
            dest.writeString(num);
            dest.writeString(desc);
            dest.writeInt(gethongbao);
            dest.writeInt(keep_time);
            dest.writeInt(inherent_time);
        }

        /**
         * 0 because the object holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel looks up this static field to rebuild the object; a subclass that wants its own
         * type back must declare its own.
         */
        public static final Creator<EnvelopesInfo> CREATOR = new Creator<EnvelopesInfo>() {
            @Override
            public EnvelopesInfo createFromParcel(Parcel in) {
                return new EnvelopesInfo(in);
            }

            @Override
            public EnvelopesInfo[] newArray(int size) {
                return new EnvelopesInfo[size];
            }
        };
    }

    /**
     * A first punch gift, Parcelable like EnvelopesInfo, with all five fields as strings, price
     * and num included.
     */
    public static class FirstPunchListBean implements Parcelable {
        private String gift_id;
        private String gift_name;
        private String image;
        private String price;
        private String num;

        /**
         * Lets the bean be created empty and filled through setters.
         */
        public FirstPunchListBean() {
        }

        public String getGift_id() {
            return gift_id;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Reads gift_id, gift_name, image, price and num in the order writeToParcel writes them.
         */
        protected FirstPunchListBean(Parcel in) {
            gift_id = in.readString();
            gift_name = in.readString();
            image = in.readString();
            price = in.readString();
            num = in.readString();
        }

        /**
         * Must stay in step with the Parcel constructor; a new field has to be added to both at
         * the same place in the order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gift_id);
            dest.writeString(gift_name);
            dest.writeString(image);
            dest.writeString(price);
            dest.writeString(num);
        }

        /**
         * 0 since no file descriptors are inside.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds a FirstPunchListBean from a Parcel and creates arrays of it.
         */
        public static final Creator<FirstPunchListBean> CREATOR = new Creator<FirstPunchListBean>() {
            @Override
            public FirstPunchListBean createFromParcel(Parcel in) {
                return new FirstPunchListBean(in);
            }

            @Override
            public FirstPunchListBean[] newArray(int size) {
                return new FirstPunchListBean[size];
            }
        };
    }
}
