/*
 * Holds one honor, medal or gift entry that Gson fills from JSON and that an Android Parcel
 * carries between components. Several fields accept an alternate JSON key, so two response shapes
 * can fill the same field. The Parcel constructor and writeToParcel move every field through the
 * parcel in one fixed sequence. The nested GiftContributeBean rows travel inside it as a typed
 * list taken from the "send" key. CREATOR is how Parcel, and the medal list in
 * OtherUserInfoHonorsNew, rebuild instances.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mm.michat.chat.entity.GiftsListsInfo;

import java.util.List;

public class OtherUserInfoHonors implements Parcelable {

    @SerializedName("desc")
    public String desc;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    /**
     * Filled from "image" or, in the other response shape, from "img2"; the img field below reads
     * a separate key.
     */
    @SerializedName(value = "image",alternate = {"img2"})
    public String image;
    @SerializedName("img")
    public String img;
    @SerializedName(value = "image_owner",alternate = {"img1"})
    public String image_owner;
    @SerializedName(value = "starttime",alternate = {"collect_time"})
    public String starttime;
    @SerializedName("endtime")
    public String endtime;
    @SerializedName("is_own")
    public String is_own;
    @SerializedName("reward_explain")
    public String reward_explain;
    /**
     * List of gift beans read from "giftinfo" or "gift". It stays null when neither key is
     * present, and writeToParcel then writes a null list rather than failing.
     */
    @SerializedName(value = "giftinfo",alternate = {"gift"})
    public List<GiftsListsInfo.GiftBean> giftinfo;
    @SerializedName(value = "reward",alternate = {"sum_award"})
    public String reward;
    @SerializedName("ishide")
    public String ishide;

    @SerializedName(value = "expirytime",alternate = {"validity"})
    public String expirytime;
    @SerializedName("keep_time")
    public String keep_time;

    @SerializedName(value = "usercount",alternate = {"count"})
    public String usercount;//用户个数
    @SerializedName("percent")
    public int percent;

    @SerializedName("field")
    public int field;//field为标签id
    /**
     * Contributor rows under the "send" key; OtherUserInfoHonorsNew reads the same key into a list
     * of the same type.
     */
    @SerializedName("send")
    public List<GiftContributeBean> honorList;

    //是否隐藏一骑红尘(送出礼物数量)
    @SerializedName("gift_hidden")
    public int gift_hidden=0;

    //刷新权重
    @SerializedName("refresh_max")
    public long refresh_max = 0;
    //曝光权重
    @SerializedName("refresh_mini")
    public long refresh_mini = 0;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, which is not the
     * declaration order: reward and usercount come after honorList. A field added to one method
     * must be added at the same spot in the other, or every later value is read from the wrong
     * slot.
     */
    protected OtherUserInfoHonors(Parcel in) {
        desc = in.readString();
        id = in.readString();
        name = in.readString();
        image = in.readString();
        img = in.readString();
        image_owner = in.readString();
        starttime = in.readString();
        endtime = in.readString();
        is_own = in.readString();
        reward_explain = in.readString();
        // A null list written by writeTypedList comes back as null, not as an empty list, so
        // readers of giftinfo and honorList must still check for null.
        giftinfo = in.createTypedArrayList(GiftsListsInfo.GiftBean.CREATOR);
        ishide = in.readString();
        expirytime = in.readString();
        keep_time = in.readString();
        honorList = in.createTypedArrayList(GiftContributeBean.CREATOR);
        reward = in.readString();
        usercount = in.readString();
        percent = in.readInt();
        field = in.readInt();
        gift_hidden = in.readInt();
        refresh_max = in.readLong();
        refresh_mini = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(img);
        dest.writeString(image_owner);
        dest.writeString(starttime);
        dest.writeString(endtime);
        dest.writeString(is_own);
        dest.writeString(reward_explain);
        dest.writeTypedList(giftinfo);
        dest.writeString(ishide);
        dest.writeString(expirytime);
        dest.writeString(keep_time);
        dest.writeTypedList(honorList);
        dest.writeString(reward);
        dest.writeString(usercount);
        dest.writeInt(percent);
        dest.writeInt(field);
        dest.writeInt(gift_hidden);
        dest.writeLong(refresh_max);
        dest.writeLong(refresh_mini);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcel calls createFromParcel for single objects, and createTypedArrayList calls it for each
     * element of the medal list in OtherUserInfoHonorsNew.
     */
    public static final Creator<OtherUserInfoHonors> CREATOR = new Creator<OtherUserInfoHonors>() {
        @Override
        public OtherUserInfoHonors createFromParcel(Parcel in) {
            return new OtherUserInfoHonors(in);
        }

        @Override
        public OtherUserInfoHonors[] newArray(int size) {
            return new OtherUserInfoHonors[size];
        }
    };

    /**
     * One contributor row of the "send" list. It parcels its fields in the order written below.
     */
    public static class GiftContributeBean implements Parcelable {
        @SerializedName("userid")
        public String userid;
        @SerializedName("headpho")
        public String headpho;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("sum")
        public String sum;
        @SerializedName("age")
        public String age;
        @SerializedName("gender")
        public String gender;
        @SerializedName("percent")
        public int percent;

        /**
         * Must read the same fields in the same order as writeToParcel writes them.
         */
        protected GiftContributeBean(Parcel in) {
            userid = in.readString();
            headpho = in.readString();
            nickname = in.readString();
            sum = in.readString();
            age = in.readString();
            gender = in.readString();
            percent = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings go first and the single int goes last. Any change here must be mirrored in
            // the Parcel constructor above, since the parcel holds no field names to align on.
            dest.writeString(userid);
            dest.writeString(headpho);
            dest.writeString(nickname);
            dest.writeString(sum);
            dest.writeString(age);
            dest.writeString(gender);
            dest.writeInt(percent);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used both by the outer class when reading honorList and by OtherUserInfoHonorsNew for
         * its own contributor list.
         */
        public static final Creator<GiftContributeBean> CREATOR = new Creator<GiftContributeBean>() {
            @Override
            public GiftContributeBean createFromParcel(Parcel in) {
                return new GiftContributeBean(in);
            }

            @Override
            public GiftContributeBean[] newArray(int size) {
                return new GiftContributeBean[size];
            }
        };
    }
}
