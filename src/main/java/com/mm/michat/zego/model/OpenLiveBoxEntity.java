/*
 * Wraps the box response: errno, content and a list of gift DataBeans. Each DataBean is
 * Parcelable, so single gifts or the list can be passed on through a Bundle, while the wrapper
 * itself cannot. DataBean has the same four-string shape as OnlineBoxContentEntity but under its
 * own names, gift_id and gift_name.
 */
package com.mm.michat.zego.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The gifts of the host's challenge box.
 */
public class OpenLiveBoxEntity {
    private int errno;
    private String content;
    /**
     * Null when absent rather than empty, so check before iterating.
     */
    private List<DataBean> data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Four strings; num stays text, so a count such as "3" must be parsed before use.
     */
    public static class DataBean implements Parcelable {
        private String gift_id;
        private String gift_name;
        private String image;
        private String num;

        /**
         * Lets a gift be built empty and filled through setters.
         */
        public DataBean() {
        }

        public String getGift_id() {
            return gift_id;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Reads gift_id, gift_name, image and num in the writeToParcel order, so the two must
         * change together.
         */
        protected DataBean(Parcel in) {
            gift_id = in.readString();
            gift_name = in.readString();
            image = in.readString();
            num = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null strings are written as null and come back as null.
            dest.writeString(gift_id);
            dest.writeString(gift_name);
            dest.writeString(image);
            dest.writeString(num);
        }

        @Override
        public int describeContents() {
            // 0 since no file descriptors are held.
            return 0;
        }

        /**
         * Parcel reads this field to rebuild a DataBean and to size arrays of it.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
