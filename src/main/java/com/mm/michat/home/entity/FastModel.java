/*
 * Describes one offer of the quick pay dialog as seven strings that can travel in a Parcel. The
 * protected constructor reads them in the same order writeToParcel writes them, and CREATOR
 * rebuilds instances or arrays of them.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of the quick pay dialog.
 */
public class FastModel implements Parcelable {
    public String id;
    /**
     * Amounts are kept as text; nothing here parses or checks them.
     */
    public String money;
    public String coins;
    public String title;
    public String desc;
    public String paytype;
    public String url;

    public FastModel() {
    }

    /**
     * Read order mirrors writeToParcel. A field added to one method must be added at the same
     * place in the other.
     */
    protected FastModel(Parcel in) {
        id = in.readString();
        money = in.readString();
        coins = in.readString();
        title = in.readString();
        desc = in.readString();
        paytype = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(money);
        dest.writeString(coins);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(paytype);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    public static final Creator<FastModel> CREATOR = new Creator<FastModel>() {
        @Override
        public FastModel createFromParcel(Parcel in) {
            return new FastModel(in);
        }

        @Override
        public FastModel[] newArray(int size) {
            return new FastModel[size];
        }
    };
}
