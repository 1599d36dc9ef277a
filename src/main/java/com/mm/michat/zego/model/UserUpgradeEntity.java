/*
 * Carries a level, its image and a description as strings, and can be written to and rebuilt from
 * an Android Parcel, so it can travel in an Intent or Bundle. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.mm.michat.zego.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One's level went up.
 */
public class UserUpgradeEntity implements Parcelable {
    private String level;
    private String level_img;
    private String desc;

    public UserUpgradeEntity() {
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Reads the strings in the order writeToParcel writes them (level, level_img, desc); changing
     * the order on only one side mixes up the fields.
     */
    protected UserUpgradeEntity(Parcel in) {
        level = in.readString();
        level_img = in.readString();
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(level);
        dest.writeString(level_img);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this field; it rebuilds instances through the Parcel constructor.
     */
    public static final Creator<UserUpgradeEntity> CREATOR = new Creator<UserUpgradeEntity>() {
        @Override
        public UserUpgradeEntity createFromParcel(Parcel in) {
            return new UserUpgradeEntity(in);
        }

        @Override
        public UserUpgradeEntity[] newArray(int size) {
            return new UserUpgradeEntity[size];
        }
    };
}
