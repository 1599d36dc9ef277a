/*
 * Holds one rank-list row as eight text fields and flattens it into a Parcel and back, so a row
 * can travel in an Intent or Bundle; CREATOR rebuilds it through the protected constructor.
 */
package com.mm.michat.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a rank list.
 */
public class RankModel implements Parcelable {
    public String userid;
    public String usernum;
    public String nickname;
    public String headpho;
    public String sex;
    public String age;
    public String value;
    public String rank;

    public RankModel() {
    }

    /**
     * The order here must mirror writeToParcel exactly, since the Parcel holds the strings
     * unlabelled; value and rank are text, so a caller that sorts or compares them numerically
     * must parse them first.
     */
    protected RankModel(Parcel in) {
        userid = in.readString();
        usernum = in.readString();
        nickname = in.readString();
        headpho = in.readString();
        sex = in.readString();
        age = in.readString();
        value = in.readString();
        rank = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userid);
        dest.writeString(usernum);
        dest.writeString(nickname);
        dest.writeString(headpho);
        dest.writeString(sex);
        dest.writeString(age);
        dest.writeString(value);
        dest.writeString(rank);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RankModel> CREATOR = new Creator<RankModel>() {
        @Override
        public RankModel createFromParcel(Parcel in) {
            return new RankModel(in);
        }

        @Override
        public RankModel[] newArray(int size) {
            return new RankModel[size];
        }
    };
}
