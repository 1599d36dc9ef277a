/*
 * Holds one prize as four public string fields that can be put in a Bundle. The Parcel constructor
 * and writeToParcel move the fields in the same fixed order.
 */
package com.mm.michat.zego.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One prize of the room's online treasure box.
 */
public class OnlineBoxContentEntity implements Parcelable {
    public String id;
    public String name;
    public String image;
    /**
     * num is a string, so a count must be parsed before use.
     */
    public String num;

    public OnlineBoxContentEntity() {
    }

    /**
     * The order id, name, image, num must match writeToParcel; a mismatch puts each value in the
     * wrong field.
     */
    protected OnlineBoxContentEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        num = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(num);
    }

    @Override
    public int describeContents() {
        // 0 as no file descriptors are held.
        return 0;
    }

    /**
     * Parcel uses this field to rebuild the prize and to size arrays of it.
     */
    public static final Creator<OnlineBoxContentEntity> CREATOR = new Creator<OnlineBoxContentEntity>() {
        @Override
        public OnlineBoxContentEntity createFromParcel(Parcel in) {
            return new OnlineBoxContentEntity(in);
        }

        @Override
        public OnlineBoxContentEntity[] newArray(int size) {
            return new OnlineBoxContentEntity[size];
        }
    };
}
