/*
 * Holds one evaluation tag of a user: its name, count and colour as strings. It is Parcelable by
 * writing and reading these three strings in that order.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One evaluation of a user.
 */
public class OtherUserEvalInfo implements Parcelable {
    public String name;
    /**
     * Count stays text; no parsing or range check is done here.
     */
    public String num;
    public String color;

    public OtherUserEvalInfo() {
    }

    /**
     * Reads name, num, color in write order.
     */
    protected OtherUserEvalInfo(Parcel in) {
        name = in.readString();
        num = in.readString();
        color = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(num);
        dest.writeString(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OtherUserEvalInfo> CREATOR = new Creator<OtherUserEvalInfo>() {
        @Override
        public OtherUserEvalInfo createFromParcel(Parcel in) {
            return new OtherUserEvalInfo(in);
        }

        @Override
        public OtherUserEvalInfo[] newArray(int size) {
            return new OtherUserEvalInfo[size];
        }
    };
}
