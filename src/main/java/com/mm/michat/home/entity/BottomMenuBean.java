/*
 * Carries one bottom-menu tab across a Parcel so it can be passed between Android components.
 * writeToParcel writes the four strings in a set order, and the protected constructor reads them
 * back in that same order. CREATOR is the entry Android uses to rebuild it.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tab of the home screen's bottom menu.
 */
public class BottomMenuBean implements Parcelable {
    /**
     * Public, unchecked and possibly null; writeString and readString keep a null as null.
     */
    public String key;
    public String name;
    public String ico;
    public String ico_gray;

    public BottomMenuBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes, or every later field gets its
     * neighbour's value.
     */
    protected BottomMenuBean(Parcel in) {
        key = in.readString();
        name = in.readString();
        ico = in.readString();
        ico_gray = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(ico);
        dest.writeString(ico_gray);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<BottomMenuBean> CREATOR = new Creator<BottomMenuBean>() {
        @Override
        public BottomMenuBean createFromParcel(Parcel in) {
            return new BottomMenuBean(in);
        }

        @Override
        public BottomMenuBean[] newArray(int size) {
            return new BottomMenuBean[size];
        }
    };
}
