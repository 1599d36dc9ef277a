/*
 * Holds one album photo as four text fields and lets Android pass it between components as a
 * Parcelable: writeToParcel flattens the fields into a Parcel and CREATOR rebuilds the object from
 * one.
 */
package com.mm.michat.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of a user's album.
 */
public class PhotoModel implements Parcelable {
    public String id;
    public String url;
    public String smallurl;
    public String status;

    public PhotoModel() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them, because a Parcel keeps no field
     * names; changing one order without the other swaps field values.
     */
    protected PhotoModel(Parcel in) {
        id = in.readString();
        url = in.readString();
        smallurl = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(smallurl);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel in) {
            return new PhotoModel(in);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };
}
