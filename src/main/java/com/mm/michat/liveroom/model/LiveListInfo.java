/*
 * Carries one room's list entry as public fields and lets it pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order: seventeen strings, then two ints, then one byte for the boolean. CREATOR is the entry
 * Android uses to rebuild an instance from a Parcel. Adding a field means adding it at the same
 * position in both methods, or every later value is read into the wrong field.
 */
package com.mm.michat.liveroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live or blind-date room as the room lists and invitations give it.
 */
public class LiveListInfo implements Parcelable {
    public String room_id;
    public String anchor;
    public String nick_name;
    public String header;
    public String sex;
    public String age;
    public String area;
    public String height;
    public String usernum;
    public String type;
    public String price;
    public String price_desc;
    public String single_desc;
    public String blind_invite_sure;
    public String blind_invite_cancel;
    public String is_sys;
    public String isfollow;
    public int have_guest;
    public int stay_time;
    public boolean is_on_mic;

    public LiveListInfo() {
    }

    /**
     * Reads in the order writeToParcel wrote. For example, moving `anchor` before `room_id` here
     * alone would swap the two values after a round trip.
     */
    protected LiveListInfo(Parcel in) {
        room_id = in.readString();
        anchor = in.readString();
        nick_name = in.readString();
        header = in.readString();
        sex = in.readString();
        age = in.readString();
        area = in.readString();
        height = in.readString();
        usernum = in.readString();
        type = in.readString();
        price = in.readString();
        price_desc = in.readString();
        single_desc = in.readString();
        blind_invite_sure = in.readString();
        blind_invite_cancel = in.readString();
        is_sys = in.readString();
        isfollow = in.readString();
        have_guest = in.readInt();
        stay_time = in.readInt();
        // A byte other than 0 becomes true. writeToParcel only writes 1 or 0.
        is_on_mic = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(room_id);
        dest.writeString(anchor);
        dest.writeString(nick_name);
        dest.writeString(header);
        dest.writeString(sex);
        dest.writeString(age);
        dest.writeString(area);
        dest.writeString(height);
        dest.writeString(usernum);
        dest.writeString(type);
        dest.writeString(price);
        dest.writeString(price_desc);
        dest.writeString(single_desc);
        dest.writeString(blind_invite_sure);
        dest.writeString(blind_invite_cancel);
        dest.writeString(is_sys);
        dest.writeString(isfollow);
        dest.writeInt(have_guest);
        dest.writeInt(stay_time);
        // A boolean is written as one byte, 1 for true and 0 for false, to match the readByte
        // check in the constructor.
        dest.writeByte((byte) (is_on_mic ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name when it unparcels the class, so it must stay
     * public static final and named CREATOR.
     */
    public static final Creator<LiveListInfo> CREATOR = new Creator<LiveListInfo>() {
        @Override
        public LiveListInfo createFromParcel(Parcel in) {
            return new LiveListInfo(in);
        }

        @Override
        public LiveListInfo[] newArray(int size) {
            // Returns an array of `size` null slots. Android fills them through createFromParcel.
            return new LiveListInfo[size];
        }
    };
}
