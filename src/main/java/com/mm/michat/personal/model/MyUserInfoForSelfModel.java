/*
 * Holds one stored row with a type key and a response string, saved through DBFlow's BaseModel and
 * read and written by MyUserInfoForSelfModel_Adapter. It also implements Parcelable: type is
 * written first and responsejson second, and the Parcel constructor reads them back in that order.
 */
package com.mm.michat.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class MyUserInfoForSelfModel extends BaseModel implements Parcelable {

    public String type;

    /**
     * This starts as "" for new instances, but loading from the database sets it to null when the
     * column is null or missing.
     */
    public String responsejson = "";

    public MyUserInfoForSelfModel() {

    }

    /**
     * Reads type first and then responsejson, matching the order in writeToParcel.
     */
    protected MyUserInfoForSelfModel(Parcel in) {
        type = in.readString();
        responsejson = in.readString();
    }

    public static final Creator<MyUserInfoForSelfModel> CREATOR = new Creator<MyUserInfoForSelfModel>() {
        @Override
        public MyUserInfoForSelfModel createFromParcel(Parcel in) {
            return new MyUserInfoForSelfModel(in);
        }

        @Override
        public MyUserInfoForSelfModel[] newArray(int size) {
            return new MyUserInfoForSelfModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(responsejson);
    }
}
