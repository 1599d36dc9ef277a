/*
 * Carries one online-list member as public fields and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor keep the same order: eleven strings, then
 * one byte for cancel_manager. CREATOR rebuilds instances from a Parcel. Any new field must go
 * into both methods at the same position.
 */
package com.mm.michat.liveroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member of the room's online list.
 */
public class LiveOnlineMemberEntity implements Parcelable {
    public String userId;
    public String usernum;
    public String nickName;
    public String headUrl;
    public String sex;
    public String age;
    public String signature;
    public String is_follow;
    public String yellow;
    public String blue;
    public String purple;
    /**
     * Written as a single byte, 1 for true and 0 for false.
     */
    public boolean cancel_manager;

    public LiveOnlineMemberEntity() {
    }

    /**
     * The only getter. All other fields are read directly because they are public.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * The read order must match writeToParcel exactly, or the values land in the wrong fields.
     */
    protected LiveOnlineMemberEntity(Parcel in) {
        userId = in.readString();
        usernum = in.readString();
        nickName = in.readString();
        headUrl = in.readString();
        sex = in.readString();
        age = in.readString();
        signature = in.readString();
        is_follow = in.readString();
        yellow = in.readString();
        blue = in.readString();
        purple = in.readString();
        // Any nonzero byte counts as true.
        cancel_manager = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(usernum);
        dest.writeString(nickName);
        dest.writeString(headUrl);
        dest.writeString(sex);
        dest.writeString(age);
        dest.writeString(signature);
        dest.writeString(is_follow);
        dest.writeString(yellow);
        dest.writeString(blue);
        dest.writeString(purple);
        dest.writeByte((byte) (cancel_manager ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<LiveOnlineMemberEntity> CREATOR = new Creator<LiveOnlineMemberEntity>() {
        @Override
        public LiveOnlineMemberEntity createFromParcel(Parcel in) {
            return new LiveOnlineMemberEntity(in);
        }

        @Override
        public LiveOnlineMemberEntity[] newArray(int size) {
            // The array starts full of nulls for Android to fill through createFromParcel.
            return new LiveOnlineMemberEntity[size];
        }
    };
}
