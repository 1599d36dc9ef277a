/*
 * Holds the sender's name and avatar and the gift's name and image for one banner entry, plus a
 * group number and a sort number. All are set and read through plain accessors with no checks.
 */
package com.mm.michat.zego.bean;

/**
 * A gift shown in the room's gift banner.
 */
public class GiftBean {
    private String userName;
    private String userAvatar;
    private String giftName;
    private String giftImage;
    /**
     * Both numbers default to 0 until set; sortNum is a long, so it can hold values beyond the int
     * range.
     */
    private int group;
    private long sortNum;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public long getSortNum() {
        return sortNum;
    }

    public void setSortNum(long sortNum) {
        this.sortNum = sortNum;
    }
}
