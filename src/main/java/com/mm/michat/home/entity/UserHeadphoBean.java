/*
 * Holds one header item: a flag for image versus video, the picture address, the owner's sex, and
 * a video address that only its setter fills.
 */
package com.mm.michat.home.entity;

/**
 * One picture of a profile's header: image or video, and the owner's sex for the placeholder.
 */
public class UserHeadphoBean {
    /**
     * False by default, so the no-argument constructor yields an image item.
     */
    private boolean isvideo;
    private String headpho;
    private String sex;
    private String videourl;

    public UserHeadphoBean() {
    }

    /**
     * Leaves videourl null until setVideourl is called.
     */
    public UserHeadphoBean(boolean isvideo, String headpho, String sex) {
        this.isvideo = isvideo;
        this.headpho = headpho;
        this.sex = sex;
    }

    public boolean isIsvideo() {
        return isvideo;
    }

    public void setIsvideo(boolean isvideo) {
        this.isvideo = isvideo;
    }

    public String getHeadpho() {
        return headpho;
    }

    public void setHeadpho(String headpho) {
        this.headpho = headpho;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}
