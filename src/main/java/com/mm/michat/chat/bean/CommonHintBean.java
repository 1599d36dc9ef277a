/*
 * Carries the title, text, button name and button link of a hint dialog, plus two int flags, as a
 * Parcelable, so it can travel in an Intent or Bundle; writeToParcel and the Parcel constructor
 * move the six fields in the same order.
 */
package com.mm.michat.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the common hint dialog shows, and what its button does.
 */
public class CommonHintBean implements Parcelable {
    public String hintTitle;
    public String hintContent;
    public String positiveName;
    public String positiveShortLink;
    /**
     * Starts at -1 only through the no-argument constructor; a copy rebuilt from a Parcel keeps
     * whatever value was written.
     */
    public int needEvent = -1;
    public int needXiaoMiShu;

    public CommonHintBean() {
    }

    /**
     * Reads four strings then two ints, exactly as writeToParcel writes them; changing one order
     * without the other shifts every later field.
     */
    protected CommonHintBean(Parcel in) {
        hintTitle = in.readString();
        hintContent = in.readString();
        positiveName = in.readString();
        positiveShortLink = in.readString();
        needEvent = in.readInt();
        needXiaoMiShu = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hintTitle);
        dest.writeString(hintContent);
        dest.writeString(positiveName);
        dest.writeString(positiveShortLink);
        dest.writeInt(needEvent);
        dest.writeInt(needXiaoMiShu);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the bean through this public static field, which must keep the name
     * CREATOR.
     */
    public static final Creator<CommonHintBean> CREATOR = new Creator<CommonHintBean>() {
        @Override
        public CommonHintBean createFromParcel(Parcel in) {
            return new CommonHintBean(in);
        }

        @Override
        public CommonHintBean[] newArray(int size) {
            return new CommonHintBean[size];
        }
    };
}
