/*
 * Holds the voice and cover pictures of one's own profile. Only the nested CoverPho is Parcelable;
 * the outer class has no Parcel code, so coverList items can be parcelled one at a time but the
 * whole object cannot.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The voice and cover info of one's own profile.
 */
public class SelfCoverlInfo {
    public String voiceUrl;
    public String voiceRequest;
    public List<String> dating_voice_example;
    /**
     * A list of CoverPho entries; may be null when none were set.
     */
    public List<CoverPho> coverList;

    public static class CoverPho implements Parcelable {
        public String coverpho;
        /**
         * Status is kept as text and is not interpreted here.
         */
        public String status;

        public CoverPho() {
        }

        /**
         * Reads coverpho, then status, the same order writeToParcel uses.
         */
        protected CoverPho(Parcel in) {
            coverpho = in.readString();
            status = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(coverpho);
            dest.writeString(status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CoverPho> CREATOR = new Creator<CoverPho>() {
            @Override
            public CoverPho createFromParcel(Parcel in) {
                return new CoverPho(in);
            }

            @Override
            public CoverPho[] newArray(int size) {
                return new CoverPho[size];
            }
        };
    }
}
