/*
 * Holds the envelope list response (errno, content, data) and the ids for a request in one bean.
 * Getters and setters pass every value through unchanged.
 */
package com.mm.michat.zego.model;

import android.os.Parcel;

import java.util.List;

/**
 * The red envelopes of a room; also the request for one (room, user, envelope). An envelope
 * (HongbaoBean) is the room's EnvelopesInfo, so the envelope dialog reads either.
 */
public class RedEnvelopesEntity {
    private int errno;
    private String content;
    /**
     * room_id, user_id and envelopes_id sit beside the response fields, so one object can be
     * filled for sending and the answer read from the same type.
     */
    private String room_id;
    private String user_id;
    private String envelopes_id;
    private DataBean data;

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

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getEnvelopes_id() {
        return envelopes_id;
    }

    public void setEnvelopes_id(String envelopes_id) {
        this.envelopes_id = envelopes_id;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when absent; every entry is a HongbaoBean.
         */
        private List<HongbaoBean> hongbao;

        public List<HongbaoBean> getHongbao() {
            return hongbao;
        }

        public void setHongbao(List<HongbaoBean> hongbao) {
            this.hongbao = hongbao;
        }

        /**
         * Adds no fields, so it parcels exactly the 11 values of EnvelopesInfo through the
         * inherited writeToParcel.
         */
        public static class HongbaoBean extends LiveActivityEntity.EnvelopesInfo {
            public HongbaoBean() {
            }

            /**
             * Leaves all reading to the EnvelopesInfo constructor, so the field order is kept in
             * one place.
             */
            protected HongbaoBean(Parcel in) {
                super(in);
            }

            /**
             * Its own CREATOR makes unparceling return a HongbaoBean; with only the inherited one,
             * a plain EnvelopesInfo would come back.
             */
            public static final Creator<HongbaoBean> CREATOR = new Creator<HongbaoBean>() {
                @Override
                public HongbaoBean createFromParcel(Parcel in) {
                    return new HongbaoBean(in);
                }

                @Override
                public HongbaoBean[] newArray(int size) {
                    return new HongbaoBean[size];
                }
            };
        }
    }
}
