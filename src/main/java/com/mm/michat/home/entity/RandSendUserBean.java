/*
 * Holds a batch of users for a send-to-many view: a message text, a type, a list of greeting
 * phrases and the list of RandSendUser rows. The outer fields carry no @SerializedName, so Gson
 * matches them by field name. Each RandSendUser combines the JSON-mapped user fields with three
 * plain boolean flags, which travel in the parcel as bytes after the strings.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RandSendUserBean implements Parcelable {
    public static final String SHOWTYPE = "2";//1左上，2左下
    public String willmsg;
    public String type;

    /**
     * Initialised to null here, so the no-argument constructor always replaces it with an empty
     * list. The Parcel constructor instead takes whatever was written, which may be null.
     */
    public List<String> ofter_hello_msg = null;//招呼语
    public List<RandSendUser> data;

    public RandSendUserBean() {
        if (ofter_hello_msg == null) {
            ofter_hello_msg = new ArrayList<String>();
        }
    }

    /**
     * Reads willmsg, type, the string list and the user list in the order writeToParcel writes
     * them.
     */
    protected RandSendUserBean(Parcel in) {
        willmsg = in.readString();
        type = in.readString();
        ofter_hello_msg = in.createStringArrayList();
        data = in.createTypedArrayList(RandSendUser.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(willmsg);
        dest.writeString(type);
        dest.writeStringList(ofter_hello_msg);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RandSendUserBean> CREATOR = new Creator<RandSendUserBean>() {
        @Override
        public RandSendUserBean createFromParcel(Parcel in) {
            return new RandSendUserBean(in);
        }

        @Override
        public RandSendUserBean[] newArray(int size) {
            return new RandSendUserBean[size];
        }
    };

    public static class RandSendUser implements Parcelable {
        @SerializedName(value = "userid")
        public String userid;
        @SerializedName(value = "usernum")
        public String usernum;//用户号，有则显示
        @SerializedName(value = "nickname")
        public String nickname;

        @SerializedName("smallheadpho")
        public String smallheadpho;
        @SerializedName("sex")
        public String sex;
        @SerializedName("age")
        public String age;
        @SerializedName("memotext")
        public String memotext;
        @SerializedName("area")
        public String area;
        //自己的字段
        public boolean isselect; //列表是否选中 选中后，可以发消息
        public boolean isCurrent;    //是否是当前用户
        public boolean isEndUser;//显示时是左边展示

        /**
         * Writes the eight strings first, then the three booleans as one byte each, 1 for true and
         * 0 for false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userid);
            dest.writeString(usernum);
            dest.writeString(nickname);
            dest.writeString(smallheadpho);
            dest.writeString(sex);
            dest.writeString(age);
            dest.writeString(memotext);
            dest.writeString(area);

            dest.writeByte((byte) (this.isselect ? 1 : 0));
            dest.writeByte((byte) (this.isCurrent ? 1 : 0));
            dest.writeByte((byte) (this.isEndUser ? 1 : 0));
        }

        /**
         * No-argument constructor for Gson and for code that builds rows directly.
         */
        public RandSendUser(){}

        protected RandSendUser(Parcel in) {
            userid = in.readString();
            usernum = in.readString();
            nickname = in.readString();
            smallheadpho = in.readString();
            sex = in.readString();
            age = in.readString();
            memotext = in.readString();
            area = in.readString();

            // Any non-zero byte reads as true. For example, a row with isselect true writes 1 and
            // reads back as true.
            this.isselect = in.readByte() != 0;
            this.isCurrent = in.readByte() != 0;
            this.isEndUser = in.readByte() != 0;
        }

        public static final Creator<RandSendUser> CREATOR = new Creator<RandSendUser>() {
            @Override
            public RandSendUser createFromParcel(Parcel source) {
                return new RandSendUser(source);
            }

            @Override
            public RandSendUser[] newArray(int size) {
                return new RandSendUser[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
