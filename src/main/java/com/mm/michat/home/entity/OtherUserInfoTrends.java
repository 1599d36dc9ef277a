/*
 * Holds one trend entry of a user, made of nine strings that Gson maps from JSON keys. Parcel
 * writes and reads them in one fixed order. CREATOR rebuilds entries, and the public constructor
 * gives Gson an empty object to fill.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OtherUserInfoTrends implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("trendid")
    public String trendid;
    /**
     * Kept as text, as are evaluationok, evaluationno and isvideo, so any test of these flags
     * compares strings rather than booleans.
     */
    @SerializedName("islock")
    public String islock;
    @SerializedName("evaluationok")
    public String evaluationok;
    @SerializedName("evaluationno")
    public String evaluationno;
    @SerializedName("isvideo")
    public String isvideo;
    @SerializedName("locakhint")
    public String locakhint;
    @SerializedName("converurl")
    public String converurl;
    @SerializedName("url")
    public String url;


    /**
     * Writes the fields in declaration order. The Parcel constructor below reads them back in that
     * same order, so both lists must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.trendid);
        dest.writeString(this.islock);
        dest.writeString(this.evaluationok);
        dest.writeString(this.evaluationno);
        dest.writeString(this.isvideo);
        dest.writeString(this.locakhint);
        dest.writeString(this.converurl);
        dest.writeString(this.url);
    }

    public OtherUserInfoTrends() {
    }

    /**
     * A string written as null is read back as null, so a missing JSON field stays null across the
     * parcel.
     */
    protected OtherUserInfoTrends(Parcel in) {
        this.id = in.readString();
        this.trendid = in.readString();
        this.islock = in.readString();
        this.evaluationok = in.readString();
        this.evaluationno = in.readString();
        this.isvideo = in.readString();
        this.locakhint = in.readString();
        this.converurl = in.readString();
        this.url = in.readString();
    }

    public static final Creator<OtherUserInfoTrends> CREATOR = new Creator<OtherUserInfoTrends>() {
        @Override
        public OtherUserInfoTrends createFromParcel(Parcel source) {
            return new OtherUserInfoTrends(source);
        }

        @Override
        public OtherUserInfoTrends[] newArray(int size) {
            return new OtherUserInfoTrends[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
