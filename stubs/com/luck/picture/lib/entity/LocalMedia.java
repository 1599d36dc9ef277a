// Stand-in for PictureSelector (com.luck.picture.lib.entity): one picked picture or video, with
// its path, its compressed copy and its cover.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only eight of a picked item's values, where PictureSelector's LocalMedia also holds
 * others such as width, height and size; the Parcel constructor must read them in exactly the
 * order writeToParcel writes them, or every later value is shifted.
 */
public class LocalMedia implements Parcelable {
    private String path;
    private String compressPath;
    private boolean compressed;
    private String coverPath;
    private boolean cut;
    private String cutPath;
    private String mimeType;
    private long duration;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, String mimeType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        compressed = in.readByte() != 0;
        coverPath = in.readString();
        cut = in.readByte() != 0;
        cutPath = in.readString();
        mimeType = in.readString();
        duration = in.readLong();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeString(coverPath);
        dest.writeByte((byte) (cut ? 1 : 0));
        dest.writeString(cutPath);
        dest.writeString(mimeType);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
