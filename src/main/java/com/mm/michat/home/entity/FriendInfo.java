/*
 * Holds a user's friendliness level as four strings and lets it cross process or screen boundaries
 * through Parcelable. Both directions use the order level, level_img, friendly, desc.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's friendliness level, as a profile shows it.
 */
public class FriendInfo implements Parcelable {
    /**
     * All values arrive as text, including level; none are converted here.
     */
    public String level;
    public String level_img;
    public String friendly;
    public String desc;

    public FriendInfo() {
    }

    /**
     * Must stay in step with writeToParcel, field for field.
     */
    protected FriendInfo(Parcel in) {
        level = in.readString();
        level_img = in.readString();
        friendly = in.readString();
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(level);
        dest.writeString(level_img);
        dest.writeString(friendly);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FriendInfo> CREATOR = new Creator<FriendInfo>() {
        @Override
        public FriendInfo createFromParcel(Parcel in) {
            return new FriendInfo(in);
        }

        @Override
        public FriendInfo[] newArray(int size) {
            return new FriendInfo[size];
        }
    };
}
