package com.mm.michat.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

/**
 * The personal centre ("mine" tab) data: the user's summary, counts, VIP marks, the box menu, the
 * menu lines and the carousel. Stored with DBFlow (PersonalListBean_Adapter): id and the text
 * columns of PersonalListBean_Table; the lists and nested objects are not columns.
 */
public class PersonalListBean extends BaseModel {

    public long id;

    @SerializedName("usernum")
    public String usernum;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("headpho")
    public String headpho;
    /** The head photo still in review, or empty. */
    @SerializedName("old_headpho")
    public String old_headpho;
    @SerializedName("videourl")
    public String videourl;
    @SerializedName("verify")
    public String verify;
    @SerializedName("soundprice")
    public String soundprice;
    @SerializedName("videoprice")
    public String videoprice;
    @SerializedName("hint")
    public String hint;
    @SerializedName("rechargemoney")
    public String rechargemoney;
    @SerializedName("rechargemoneydesc")
    public String rechargemoneydesc;
    @SerializedName("gopay")
    public String gopay;
    @SerializedName("goexchange")
    public String goexchange;
    @SerializedName("exchangelog")
    public String exchangelog;
    @SerializedName("earnedmoney")
    public String earnedmoney;
    @SerializedName("earnedmoneydesc")
    public String earnedmoneydesc;
    @SerializedName("helps_url")
    public String helps_url;
    @SerializedName("pay_or_exchange")
    public String pay_or_exchange;
    @SerializedName("show_char_set")
    public String show_char_set;
    /** The box menu as JSON text, the form it is stored in. */
    @SerializedName("boxmenujson")
    public String boxmenujson;
    /** The menu lines as JSON text, the form they are stored in. */
    @SerializedName("linemenujson")
    public String linemenujson;

    @SerializedName("friendNum")
    public String friendNum;
    @SerializedName("concernNum")
    public String concernNum;
    @SerializedName("fansNum")
    public String fansNum;
    @SerializedName("access")
    public String access;

    @SerializedName("exp")
    public String exp;
    @SerializedName("exp_per")
    public String exp_per;
    @SerializedName("level")
    public String level;
    @SerializedName("level_img")
    public String level_img;

    @SerializedName("vipinfo")
    public VipInfo vipInfo;
    @SerializedName("float_blind")
    public FloatBlind float_blind;
    @SerializedName("topbox")
    public List<TopBox> topbox;
    @SerializedName("boxmenu")
    public List<BoxmenuBean> boxmenu;
    @SerializedName("linemenu")
    public List<LinemenuBean> linemenu;
    @SerializedName("lineone")
    public List<LinemenuBean> lineone;
    @SerializedName("linetwo")
    public List<LinemenuBean> linetwo;
    @SerializedName("linethr")
    public List<LinemenuBean> linethr;
    @SerializedName("linefour")
    public List<LinemenuBean> linefour;

    public PersonalListBean() {
    }

    /** Reads the data object as cached or sent by the server; null when it is not such JSON. */
    public static PersonalListBean parseJsonData(String json) {
        try {
            return new Gson().fromJson(json, PersonalListBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** A tile of the box menu. */
    public static class BoxmenuBean {
        public String name;
        public String img;
        public String url;
        /** The badge text, or empty. */
        public String hint;
        /** The badge background colour or image. */
        public String hint_bg;
        /** "1" when the tile is built into the app rather than a link. */
        public String inherent;
    }

    /** A row of a menu line. A hint "red,N" marks N unread on the row. */
    public static class LinemenuBean {
        public String id;
        public String name;
        public String img;
        public String url;
        public String hint;
        public String inherent;
        public String right_name;
        public String right_url;
    }

    /** The entry at the top of the page, with an optional link at its right. */
    public static class TopBox {
        public String name;
        public String url;
        public String right_name;
        public String right_url;
    }

    /** The certification tip: its image and the link its right side opens. */
    public static class FloatBlind {
        public String certified_tips;
        public String rightTag;
    }

    /** Which VIP kinds the user holds: "Y" for each held. */
    public static class VipInfo implements Parcelable {
        public String yellow;
        public String purple;
        public String red;

        public VipInfo() {
        }

        protected VipInfo(Parcel in) {
            yellow = in.readString();
            purple = in.readString();
            red = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(yellow);
            dest.writeString(purple);
            dest.writeString(red);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
            @Override
            public VipInfo createFromParcel(Parcel in) {
                return new VipInfo(in);
            }

            @Override
            public VipInfo[] newArray(int size) {
                return new VipInfo[size];
            }
        };
    }

    /** A carousel: its height in dp (0 for the default) and its pages. */
    public static class CarouselInfo implements Parcelable {
        @SerializedName("height")
        public int height = 0;
        @SerializedName("content")
        public List<CarouselContent> carouselContentList;

        public CarouselInfo() {
        }

        protected CarouselInfo(Parcel in) {
            height = in.readInt();
            carouselContentList = in.createTypedArrayList(CarouselContent.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(height);
            dest.writeTypedList(carouselContentList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CarouselInfo> CREATOR = new Creator<CarouselInfo>() {
            @Override
            public CarouselInfo createFromParcel(Parcel in) {
                return new CarouselInfo(in);
            }

            @Override
            public CarouselInfo[] newArray(int size) {
                return new CarouselInfo[size];
            }
        };
    }

    /** A carousel page: its image, the link it opens, its title and its slide image. */
    public static class CarouselContent implements Parcelable {
        @SerializedName("img_url")
        public String carouselImg;
        @SerializedName("jump_url")
        public String carouselUrl;
        @SerializedName("title")
        public String title;
        @SerializedName("slideimg_url")
        public String slideImg;

        public CarouselContent() {
        }

        protected CarouselContent(Parcel in) {
            carouselImg = in.readString();
            carouselUrl = in.readString();
            title = in.readString();
            slideImg = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(carouselImg);
            dest.writeString(carouselUrl);
            dest.writeString(title);
            dest.writeString(slideImg);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CarouselContent> CREATOR = new Creator<CarouselContent>() {
            @Override
            public CarouselContent createFromParcel(Parcel in) {
                return new CarouselContent(in);
            }

            @Override
            public CarouselContent[] newArray(int size) {
                return new CarouselContent[size];
            }
        };
    }
}
