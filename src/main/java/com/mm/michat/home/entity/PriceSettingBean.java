/*
 * Carries the paid-price setting screen: an account value, a jump page, a description and a list
 * of price options. Each PricesBean holds one price string, two int flags and a description. Both
 * classes pass through a Parcel by writing and reading their fields in one fixed order, and the
 * outer class stores its options as a typed list.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 付费设置
 */
public class PriceSettingBean implements Parcelable {

    /**
     * my_acd : 0
     * jump_page :
     * desc :
     * prices : [{"price":"5","is_checked":0,"can_checked":1,"desc":"主播可获得：2.5"},{"price":"10","is_checked":0,"can_checked":1,"desc":"主播可获得：5"},{"price":"20","is_checked":0,"can_checked":1,"desc":"主播可获得：10"},{"price":"30","is_checked":0,"can_checked":1,"desc":"主播可获得：20"},{"price":"50","is_checked":0,"can_checked":1,"desc":"主播可获得：25"},{"price":"100","is_checked":0,"can_checked":1,"desc":"主播可获得：50"}]
     */

    @SerializedName("my_acd")
    public String my_acd;
    @SerializedName("jump_page")
    public String jump_page;
    @SerializedName("desc")
    public String desc;
    @SerializedName("prices")
    public List<PricesBean> prices;

    public static class PricesBean implements Parcelable {
        /**
         * price : 5
         * is_checked : 0
         * can_checked : 1
         * desc : 主播可获得：2.5
         */

        @SerializedName("price")
        public String price;
        /**
         * This flag and can_checked stay 0 when their keys are missing; the sample above shows the
         * values 0 and 1.
         */
        @SerializedName("is_checked")
        public int is_checked=0;
        @SerializedName("can_checked")
        public int can_checked=0;
        @SerializedName("desc")
        public String desc;

        /**
         * Lets Gson and callers build an empty option.
         */
        public PricesBean() {
        }

        /**
         * Reads price, then the two ints, then desc, matching writeToParcel. Because the ints sit
         * between the strings, swapping any read shifts every value after it.
         */
        protected PricesBean(Parcel in) {
            price = in.readString();
            is_checked = in.readInt();
            can_checked = in.readInt();
            desc = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(price);
            dest.writeInt(is_checked);
            dest.writeInt(can_checked);
            dest.writeString(desc);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PricesBean> CREATOR = new Creator<PricesBean>() {
            @Override
            public PricesBean createFromParcel(Parcel in) {
                return new PricesBean(in);
            }

            @Override
            public PricesBean[] newArray(int size) {
                return new PricesBean[size];
            }
        };
    }

    public PriceSettingBean() { }

    /**
     * The prices list is read last, after the three strings, just as writeToParcel writes it.
     */
    protected PriceSettingBean(Parcel in) {
        my_acd = in.readString();
        jump_page = in.readString();
        desc = in.readString();
        // Gives null, not an empty list, when a null list was written.
        prices = in.createTypedArrayList(PricesBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(my_acd);
        dest.writeString(jump_page);
        dest.writeString(desc);
        dest.writeTypedList(prices);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PriceSettingBean> CREATOR = new Creator<PriceSettingBean>() {
        @Override
        public PriceSettingBean createFromParcel(Parcel in) {
            return new PriceSettingBean(in);
        }

        @Override
        public PriceSettingBean[] newArray(int size) {
            return new PriceSettingBean[size];
        }
    };
}
