package com.mm.michat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a two-button dialog with a picture shows (the server sends it with a profile, the anchor
 * settings or an authentication prompt): title, content and picture, the left / right buttons, the
 * confirm text and the link ("gotourl", "rightTag") the buttons open.
 */
public class BeanTwoButtonWithImgDialog implements Parcelable {

    public String title;
    public String content;
    public String imgurl;
    public String confirm_button;
    public String gotourl;
    public String rightTag;
    public boolean showLeftBtn;
    public boolean showRightBtn;
    public boolean isCancel;
    public int state;

    public BeanTwoButtonWithImgDialog() {
    }

    protected BeanTwoButtonWithImgDialog(Parcel in) {
        title = in.readString();
        content = in.readString();
        imgurl = in.readString();
        confirm_button = in.readString();
        gotourl = in.readString();
        rightTag = in.readString();
        showLeftBtn = in.readByte() != 0;
        showRightBtn = in.readByte() != 0;
        isCancel = in.readByte() != 0;
        state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imgurl);
        dest.writeString(confirm_button);
        dest.writeString(gotourl);
        dest.writeString(rightTag);
        dest.writeByte((byte) (showLeftBtn ? 1 : 0));
        dest.writeByte((byte) (showRightBtn ? 1 : 0));
        dest.writeByte((byte) (isCancel ? 1 : 0));
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BeanTwoButtonWithImgDialog> CREATOR = new Creator<BeanTwoButtonWithImgDialog>() {
        @Override
        public BeanTwoButtonWithImgDialog createFromParcel(Parcel in) {
            return new BeanTwoButtonWithImgDialog(in);
        }

        @Override
        public BeanTwoButtonWithImgDialog[] newArray(int size) {
            return new BeanTwoButtonWithImgDialog[size];
        }
    };
}
