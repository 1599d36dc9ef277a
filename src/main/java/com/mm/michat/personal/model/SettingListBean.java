/*
 * Wraps a list of setting menu entries behind a getter and setter; each entry is a Parcelable of
 * five strings that is written into a Parcel and rebuilt through its CREATOR. The wrapper itself
 * does not implement Parcelable; only its entries do.
 */
package com.mm.michat.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The setting menus.
 */
public class SettingListBean {
    /**
     * Null until setMenu is called; getMenu returns this same list reference, so changes a caller
     * makes to it show up here.
     */
    private List<SettingMenuBean> menu;

    public List<SettingMenuBean> getMenu() {
        return menu;
    }

    public void setMenu(List<SettingMenuBean> menu) {
        this.menu = menu;
    }

    public static class SettingMenuBean implements Parcelable {
        public String name;
        public String key;
        public String icon;
        public String url;
        public String hint;

        public SettingMenuBean() {
        }

        /**
         * Reads the five strings in the order writeToParcel writes them; the two methods must
         * change together.
         */
        protected SettingMenuBean(Parcel in) {
            name = in.readString();
            key = in.readString();
            icon = in.readString();
            url = in.readString();
            hint = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(key);
            dest.writeString(icon);
            dest.writeString(url);
            dest.writeString(hint);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SettingMenuBean> CREATOR = new Creator<SettingMenuBean>() {
            @Override
            public SettingMenuBean createFromParcel(Parcel in) {
                return new SettingMenuBean(in);
            }

            @Override
            public SettingMenuBean[] newArray(int size) {
                return new SettingMenuBean[size];
            }
        };
    }
}
