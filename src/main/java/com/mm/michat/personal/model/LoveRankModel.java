/*
 * One entry of a ranking list, parsed by Gson. It holds a user's profile fields, a matching set of
 * fields for the user marked from_, a count, a count string, a hide flag and a friend title. It
 * implements Parcelable so an entry can be passed in an Intent or Bundle. The Parcel constructor
 * reads values in exactly the order that writeToParcel writes them, so the two must change
 * together.
 */
package com.mm.michat.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoveRankModel implements Parcelable {

    @SerializedName(value = "userid")
    public String userid;

    @SerializedName(value = "nickname")
    public String nickname;

    @SerializedName(value = "wc")
    public String wc;

    @SerializedName(value = "headpho")
    public String headpho;

    @SerializedName(value = "height")
    public String height;

    @SerializedName(value = "memotext")
    public String memotext;

    @SerializedName(value = "age")
    public String age;

    @SerializedName(value = "from_userid")
    public String from_userid;

    @SerializedName(value = "from_nickname")
    public String from_nickname;

    @SerializedName(value = "from_wc")
    public String from_wc;

    @SerializedName(value = "from_headpho")
    public String from_headpho;

    @SerializedName(value = "from_height")
    public String from_height;

    @SerializedName(value = "from_memotext")
    public String from_memotext;

    @SerializedName(value = "from_age")
    public String from_age;

    /**
     * num is an int, so a missing JSON key leaves it at 0.
     */
    @SerializedName(value = "num")
    public int num;

    @SerializedName(value = "num_str")
    public String num_str = "";
    /**
     * This starts at 0 when the JSON has no "hide" key.
     */
    @SerializedName(value = "hide")
    public int hide = 0;


    @SerializedName(value = "friendtitle")
    public String friendtitle;

    /**
     * Android uses CREATOR to rebuild entries from a Parcel. newArray only allocates an array
     * whose slots are all null.
     */
    public static final Creator<LoveRankModel> CREATOR = new Creator<LoveRankModel>() {
        @Override
        public LoveRankModel createFromParcel(Parcel in) {
            return new LoveRankModel(in);
        }

        @Override
        public LoveRankModel[] newArray(int size) {
            return new LoveRankModel[size];
        }
    };

    /**
     * Gson and other callers use this no-argument constructor. Fields left out of the JSON keep
     * their declared defaults.
     */
    public LoveRankModel() {
    }

    /**
     * The reads follow the same sequence as writeToParcel: fourteen strings, then friendtitle,
     * then num as an int. Changing the order on only one side would shift every later value into
     * the wrong field.
     */
    protected LoveRankModel(Parcel in) {
        userid = in.readString();
        nickname = in.readString();
        wc = in.readString();
        headpho = in.readString();
        height = in.readString();
        memotext = in.readString();
        age = in.readString();
        from_userid = in.readString();
        from_nickname = in.readString();
        from_wc = in.readString();
        from_headpho = in.readString();
        from_height = in.readString();
        from_memotext = in.readString();
        from_age = in.readString();
        friendtitle = in.readString();
        num = in.readInt();
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen strings and then one int, in the sequence the Parcel constructor reads them
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userid);
        dest.writeString(nickname);
        dest.writeString(wc);
        dest.writeString(headpho);
        dest.writeString(height);
        dest.writeString(memotext);
        dest.writeString(age);
        dest.writeString(from_userid);
        dest.writeString(from_nickname);
        dest.writeString(from_wc);
        dest.writeString(from_headpho);
        dest.writeString(from_height);
        dest.writeString(from_memotext);
        dest.writeString(from_age);
        dest.writeString(friendtitle);
        dest.writeInt(num);
    }
}
