/*
 * Holds the guard shown on a profile: identity, picture, guard id and days, and a description.
 * Parcelable through a matched write and read of six strings in one fixed order, with CREATOR as
 * the rebuild entry.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The guard of a user's profile.
 */
public class GuardInfo implements Parcelable {
    public String userid;
    public String nickname;
    public String headpho;
    public String guard_id;
    /**
     * Days are a string, so arithmetic needs parsing by the caller.
     */
    public String guard_days;
    public String desc;

    public GuardInfo() {
    }

    /**
     * Same six fields in the same order as writeToParcel; a mismatch shifts every value after it.
     */
    protected GuardInfo(Parcel in) {
        userid = in.readString();
        nickname = in.readString();
        headpho = in.readString();
        guard_id = in.readString();
        guard_days = in.readString();
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userid);
        dest.writeString(nickname);
        dest.writeString(headpho);
        dest.writeString(guard_id);
        dest.writeString(guard_days);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        // 0: nothing special such as a file descriptor is parcelled.
        return 0;
    }

    public static final Creator<GuardInfo> CREATOR = new Creator<GuardInfo>() {
        @Override
        public GuardInfo createFromParcel(Parcel in) {
            return new GuardInfo(in);
        }

        @Override
        public GuardInfo[] newArray(int size) {
            return new GuardInfo[size];
        }
    };
}
