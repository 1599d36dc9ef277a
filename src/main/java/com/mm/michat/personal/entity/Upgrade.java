/*
 * Holds an offered update as five strings and passes it between components as a Parcelable,
 * through writeToParcel and CREATOR.
 */
package com.mm.michat.personal.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An app update offered by the system parameters.
 */
public class Upgrade implements Parcelable {
    public String version;
    public String versioncode;
    public String url;
    public String desc;
    public String force;

    public Upgrade() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field has to be added
     * at the same place in both, or every later field is read into the wrong member.
     */
    protected Upgrade(Parcel in) {
        version = in.readString();
        versioncode = in.readString();
        url = in.readString();
        desc = in.readString();
        force = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(versioncode);
        dest.writeString(url);
        dest.writeString(desc);
        dest.writeString(force);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contents include no file descriptors.
        return 0;
    }

    public static final Creator<Upgrade> CREATOR = new Creator<Upgrade>() {
        @Override
        public Upgrade createFromParcel(Parcel in) {
            return new Upgrade(in);
        }

        @Override
        public Upgrade[] newArray(int size) {
            return new Upgrade[size];
        }
    };
}
