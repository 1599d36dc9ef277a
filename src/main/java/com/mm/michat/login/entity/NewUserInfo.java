/*
 * Carries the profile fields that a new account registers with, as strings that Gson maps to and
 * from the JSON keys named in each @SerializedName. It can also pass between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor move the eight strings in one fixed
 * order, so the two must stay in step. Every field starts as an empty string rather than null.
 */
package com.mm.michat.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewUserInfo implements Parcelable {
    /**
     * Required by Parcelable. It rebuilds instances through the protected Parcel constructor and
     * sizes arrays for bulk unparceling.
     */
    public static final Creator<NewUserInfo> CREATOR = new Creator<NewUserInfo>() {
        @Override
        public NewUserInfo createFromParcel(Parcel in) {
            return new NewUserInfo(in);
        }

        @Override
        public NewUserInfo[] newArray(int size) {
            return new NewUserInfo[size];
        }
    };
    /**
     * headpho : 大头头像
     * midleheadpho : 中等尺寸头像
     * smallheadpho : 小头像
     * sex : 1 (用户性别 1:男 2:女)
     * nickname : 昵称
     * city : 所在城市
     * invite_num : 邀请人编号
     */

    @SerializedName("headpho")
    public String headpho = "";
    @SerializedName("midleheadpho")
    public String midleheadpho = "";
    @SerializedName("smallheadpho")
    public String smallheadpho = "";
    @SerializedName("sex")
    public String sex = "";
    @SerializedName("nickname")
    public String nickname = "";
    @SerializedName("city")
    public String city = "";
    @SerializedName("invite_num")
    public String invite_num = "";
    @SerializedName("birthday")
    public String birthday = "";

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Adding or reordering a
     * field in one method but not the other shifts every later value.
     */
    protected NewUserInfo(Parcel in) {
        headpho = in.readString();
        midleheadpho = in.readString();
        smallheadpho = in.readString();
        sex = in.readString();
        nickname = in.readString();
        city = in.readString();
        invite_num = in.readString();
        birthday = in.readString();
    }

    /**
     * Leaves midleheadpho, smallheadpho and birthday at their empty-string defaults.
     */
    public NewUserInfo(String headpho, String sex, String nickname, String city, String invite_num) {
        this.headpho = headpho;
        this.sex = sex;
        this.nickname = nickname;
        this.city = city;
        this.invite_num = invite_num;
    }

    public NewUserInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headpho);
        dest.writeString(midleheadpho);
        dest.writeString(smallheadpho);
        dest.writeString(sex);
        dest.writeString(nickname);
        dest.writeString(city);
        dest.writeString(invite_num);
        dest.writeString(birthday);
    }
}
