/*
 * Holds a user's profile card (id, head, nickname, sex, age, area, height, sign, gift url) and
 * implements Parcelable so it can travel in an Android Intent or Bundle. writeToParcel writes the
 * nine strings in a fixed order and the Parcel constructor reads them back in that same order.
 * CREATOR connects the two for the framework.
 */
package com.mm.michat.collect.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's card in a blind-date room (the join dialog and the seat info).
 */
public class BlindUserInfoBean implements Parcelable {
    private String userid;
    private String head;
    private String nick_name;
    private String sex;
    private String age;
    private String area;
    private String height;
    private String sign;
    private String gift_url;

    /**
     * For building a card field by field; the protected Parcel constructor is the one CREATOR uses
     * to restore a card.
     */
    public BlindUserInfoBean() {
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getGift_url() {
        return gift_url;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later value, so dropping the sex read would load age
     * into sex and height into age.
     */
    protected BlindUserInfoBean(Parcel in) {
        userid = in.readString();
        head = in.readString();
        nick_name = in.readString();
        sex = in.readString();
        age = in.readString();
        area = in.readString();
        height = in.readString();
        sign = in.readString();
        gift_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset fields round-trip as null.
        dest.writeString(userid);
        dest.writeString(head);
        dest.writeString(nick_name);
        dest.writeString(sex);
        dest.writeString(age);
        dest.writeString(area);
        dest.writeString(height);
        dest.writeString(sign);
        dest.writeString(gift_url);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable; newArray only allocates, leaving every slot null.
     */
    public static final Creator<BlindUserInfoBean> CREATOR = new Creator<BlindUserInfoBean>() {
        @Override
        public BlindUserInfoBean createFromParcel(Parcel in) {
            return new BlindUserInfoBean(in);
        }

        @Override
        public BlindUserInfoBean[] newArray(int size) {
            return new BlindUserInfoBean[size];
        }
    };
}
