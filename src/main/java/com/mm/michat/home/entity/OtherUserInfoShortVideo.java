/*
 * Describes one short video of a user with nine string fields. Gson fills them from JSON, and they
 * pass through a Parcel as nine strings in the declared order.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OtherUserInfoShortVideo implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("url")
    public String url;
    @SerializedName("num")
    public String num;
    /**
     * Starts as an empty string, so an object made through the public constructor has a non-null
     * converurl until JSON or a parcel sets it. A parcel read can still give null if null was
     * written.
     */
    @SerializedName("converurl")
    public String converurl = "";
    @SerializedName("name")
    public String name;
    @SerializedName("mark")
    public String mark;
    @SerializedName("price")
    public String price;
    @SerializedName("headpho")
    public String headpho;
    @SerializedName("nickname")
    public String nickname;

    /**
     * No-argument constructor, which lets Gson create the object and keep the converurl default.
     */
    public OtherUserInfoShortVideo() {
    }

    /**
     * Reads the strings in the same order writeToParcel writes them.
     */
    protected OtherUserInfoShortVideo(Parcel in) {
        id = in.readString();
        url = in.readString();
        num = in.readString();
        converurl = in.readString();
        name = in.readString();
        mark = in.readString();
        price = in.readString();
        headpho = in.readString();
        nickname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(num);
        dest.writeString(converurl);
        dest.writeString(name);
        dest.writeString(mark);
        dest.writeString(price);
        dest.writeString(headpho);
        dest.writeString(nickname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OtherUserInfoShortVideo> CREATOR = new Creator<OtherUserInfoShortVideo>() {
        @Override
        public OtherUserInfoShortVideo createFromParcel(Parcel in) {
            return new OtherUserInfoShortVideo(in);
        }

        @Override
        public OtherUserInfoShortVideo[] newArray(int size) {
            return new OtherUserInfoShortVideo[size];
        }
    };
}
