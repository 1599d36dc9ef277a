/*
 * Groups the data for one user's honor panel: a title and content text, a list of rule entries,
 * the list of honor records, the contributor list and two refresh weights. It reuses
 * OtherUserInfoHonors and its GiftContributeBean, so parceling this object also parcels every
 * nested honor and contributor through their own CREATORs. The nested InfoHonorsList holds one
 * title and content pair.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 荣誉，礼物，贡献榜数据结构
 */

public class OtherUserInfoHonorsNew implements Parcelable {
    @SerializedName("refresh_max")
    public long refresh_max;
    @SerializedName("refresh_mini")
    public long refresh_mini;
    /**
     * Rule entries, each a title and content pair taken from the "ruler" array.
     */
    @SerializedName("ruler")
    public List<InfoHonorsList> ruler;
    @SerializedName("title")
    public String title;
    @SerializedName("medal")
    public List<OtherUserInfoHonors> medal;//荣誉
    @SerializedName("content")
    public String content;
    @SerializedName("send")
    public List<OtherUserInfoHonors.GiftContributeBean> honorList;


    /**
     * The parcel order is title, the two longs, ruler, content, medal, then honorList, which
     * differs from the declaration order. writeToParcel must keep exactly this sequence.
     */
    protected OtherUserInfoHonorsNew(Parcel in) {
        title = in.readString();
        refresh_max = in.readLong();
        refresh_mini=in.readLong();
        ruler = in.createTypedArrayList(InfoHonorsList.CREATOR);
        content=in.readString();
        // Each medal is rebuilt by OtherUserInfoHonors.CREATOR, which reads that class's own
        // fields in its own order.
        medal = in.createTypedArrayList(OtherUserInfoHonors.CREATOR);
        honorList = in.createTypedArrayList(OtherUserInfoHonors.GiftContributeBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeLong(refresh_max);
        dest.writeLong(refresh_mini);
        dest.writeTypedList(ruler);
        dest.writeString(content);
        dest.writeTypedList(medal);
        dest.writeTypedList(honorList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OtherUserInfoHonorsNew> CREATOR = new Creator<OtherUserInfoHonorsNew>() {
        @Override
        public OtherUserInfoHonorsNew createFromParcel(Parcel in) {
            return new OtherUserInfoHonorsNew(in);
        }

        @Override
        public OtherUserInfoHonorsNew[] newArray(int size) {
            return new OtherUserInfoHonorsNew[size];
        }
    };


    public static class InfoHonorsList implements Parcelable {
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        /**
         * Reads title and then content, the order writeToParcel uses.
         */
        protected InfoHonorsList(Parcel in) {
            title = in.readString();
            content=in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<InfoHonorsList> CREATOR = new Creator<InfoHonorsList>() {
            @Override
            public InfoHonorsList createFromParcel(Parcel in) {
                return new InfoHonorsList(in);
            }

            @Override
            public InfoHonorsList[] newArray(int size) {
                return new InfoHonorsList[size];
            }
        };
    }
}
