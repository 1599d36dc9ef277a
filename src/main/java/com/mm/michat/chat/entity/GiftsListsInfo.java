/*
 * Turns a cached gift-list JSON text into the user's money and a map from tab name to that tab's
 * gifts, through the static PaseJsonData. Each GiftBean is both Parcelable and Serializable, so a
 * single gift can be handed between screens either way. PaseJsonData never throws: a parse failure
 * part-way leaves the fields not yet reached null.
 */
package com.mm.michat.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * The gift lists of a room, grouped by tab name ("背包" is the bag), and the user's money.
 */
public class GiftsListsInfo {
    public String money;
    /**
     * Null when the JSON has no allgifts object; as a HashMap it does not keep the tabs in the
     * JSON's order.
     */
    public HashMap<String, List<GiftBean>> allgifts;

    /**
     * Reads the cached gift-list answer: either the envelope (its data holds money and allgifts)
     * or that data object itself. Text that cannot be read gives an empty info.
     */
    public static GiftsListsInfo PaseJsonData(String json) {
        GiftsListsInfo info = new GiftsListsInfo();
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            // Unwraps the envelope, so {"data":{"money":"12"}} and {"money":"12"} both give money
            // "12".
            if (object.has("data") && object.get("data").isJsonObject()) {
                object = object.getAsJsonObject("data");
            }
            if (object.has("money") && !object.get("money").isJsonNull()) {
                // A JSON number is read as text too, so "money":5 becomes "5".
                info.money = object.get("money").getAsString();
            }
            JsonElement gifts = object.get("allgifts");
            if (gifts != null && gifts.isJsonObject()) {
                // The TypeToken keeps the generic type, so Gson builds lists of GiftBean rather
                // than of maps; a value of the wrong shape throws, is caught below, and leaves
                // allgifts null.
                info.allgifts = new Gson().fromJson(gifts, new TypeToken<HashMap<String, List<GiftBean>>>() {
                }.getType());
            }
        } catch (Exception e) {
            // the empty info stands
        }
        // Reached on every path, so callers get a non-null info even for null or unreadable text.
        return info;
    }

    /**
     * Both interfaces are implemented, so a gift can be put in an Intent as a Parcelable or as a
     * Serializable.
     */
    public static class GiftBean implements Parcelable, Serializable {
        public String id;
        public String name;
        public String url;
        public String price;
        public String anim_type;
        public String desc;
        public String mark;
        public String prompt;
        public String num;
        public boolean isSelected;

        public GiftBean() {
        }

        /**
         * Reads the nine strings and then the flag byte in the order writeToParcel writes them;
         * the two must change together.
         */
        protected GiftBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            url = in.readString();
            price = in.readString();
            anim_type = in.readString();
            desc = in.readString();
            mark = in.readString();
            prompt = in.readString();
            num = in.readString();
            isSelected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(url);
            dest.writeString(price);
            dest.writeString(anim_type);
            dest.writeString(desc);
            dest.writeString(mark);
            dest.writeString(prompt);
            dest.writeString(num);
            // The flag travels as one byte, 1 for true and 0 for false.
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
            @Override
            public GiftBean createFromParcel(Parcel in) {
                return new GiftBean(in);
            }

            @Override
            public GiftBean[] newArray(int size) {
                return new GiftBean[size];
            }
        };
    }
}
