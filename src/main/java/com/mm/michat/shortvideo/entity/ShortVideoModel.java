package com.mm.michat.shortvideo.entity;

/**
 * A short video of one's own: its file or url, its cover, and whether it is still uploading.
 */
public class ShortVideoModel {
    public String videourl;
    public String videoimgurl;
    public boolean upload;

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public boolean isUpload() {
        return upload;
    }
}
