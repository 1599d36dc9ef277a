/*
 * A mutable holder that pairs a video message's id with its video url and cover image url; each
 * field stays null until its setter is called.
 */
package com.mm.michat.chat.bean;

/**
 * A sent video message: its id and urls after upload.
 */
public class MessageVideoBean {
    private String msg_id;
    private String videourl;
    private String coverurl;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }
}
