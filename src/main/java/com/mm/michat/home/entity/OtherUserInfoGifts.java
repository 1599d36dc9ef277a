/*
 * Holds one received gift: id, name, picture url, count and mark, all strings, Parcelable through
 * a write and read in the same field order.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One gift a user received.
 */
public class OtherUserInfoGifts implements Parcelable {
    public String id;
    public String name;
    public String url;
    /**
     * Count as text; callers parse it if they need a number.
     */
    public String num;
    public String mark;

    public OtherUserInfoGifts() {
    }

    /**
     * Order must match writeToParcel exactly; readString returns null where null was written.
     */
    protected OtherUserInfoGifts(Parcel in) {
        id = in.readString();
        name = in.readString();
        url = in.readString();
        num = in.readString();
        mark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(num);
        dest.writeString(mark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OtherUserInfoGifts> CREATOR = new Creator<OtherUserInfoGifts>() {
        @Override
        public OtherUserInfoGifts createFromParcel(Parcel in) {
            return new OtherUserInfoGifts(in);
        }

        @Override
        public OtherUserInfoGifts[] newArray(int size) {
            return new OtherUserInfoGifts[size];
        }
    };
}
