/*
 * Wraps a status code, a message and one VipInfoDTO. Only VipInfoDTO implements Parcelable, so it
 * can be put in an Android Bundle or Intent but the outer bean cannot. VipInfoDTO writes its five
 * strings in a fixed order and reads them back through CREATOR in that same order.
 */
package com.mm.michat.collect.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a marriage-square entry; its vip info is shown by the violet dialog.
 */
public class MarriageDetailInfoBean {
    private int errno;
    private String content;
    private VipInfoDTO vip_info;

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

    public VipInfoDTO getVip_info() {
        return vip_info;
    }

    public void setVip_info(VipInfoDTO vip_info) {
        this.vip_info = vip_info;
    }

    public static class VipInfoDTO implements Parcelable {
        private String title;
        private String content;
        private String img;
        private String button_text;
        private String url;

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor, so this
         * explicit no-argument one is what allows building an empty object and filling it through
         * the setters.
         */
        public VipInfoDTO() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getButton_text() {
            return button_text;
        }

        public void setButton_text(String button_text) {
            this.button_text = button_text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Reads the five strings in exactly the order writeToParcel writes them: title, content,
         * img, button_text, url. If a field is added, removed or reordered in one method but not
         * the other, every later value shifts into the wrong field.
         */
        protected VipInfoDTO(Parcel in) {
            title = in.readString();
            content = in.readString();
            img = in.readString();
            button_text = in.readString();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(img);
            dest.writeString(button_text);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            // Returns 0 because nothing special, such as a file descriptor, goes into the parcel;
            // only strings are written.
            return 0;
        }

        /**
         * Android finds this field by name when it rebuilds objects from a Parcel, so it must stay
         * public, static, final and named CREATOR.
         */
        public static final Creator<VipInfoDTO> CREATOR = new Creator<VipInfoDTO>() {
            @Override
            public VipInfoDTO createFromParcel(Parcel in) {
                return new VipInfoDTO(in);
            }

            @Override
            public VipInfoDTO[] newArray(int size) {
                return new VipInfoDTO[size];
            }
        };
    }
}
