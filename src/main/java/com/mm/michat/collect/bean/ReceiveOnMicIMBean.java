/*
 * Carries the sender of a mic message (id, number, nickname, avatar and sex), the room it
 * concerns, the action string in ext and two booleans. There are only plain getters and setters,
 * so the receiver decides what each ext value means.
 */
package com.mm.michat.collect.bean;

/**
 * A mic request or answer that travels over IM between a room's host and a guest.
 */
public class ReceiveOnMicIMBean {
    private String userId;
    private String usernum;
    private String nickName;
    private String headpho;
    private String sex;
    /**
     * room_id is snake_case while the other ids are camelCase, and each getter follows its field
     * as written, for example getRoom_id next to getUserId.
     */
    private String room_id;
    // "agree_on_mic", "refuse_on_mic" ...
    private String ext;
    /**
     * dialog and inRequestRoom default to false, so a message that never sets them reads as false
     * for both.
     */
    private boolean dialog;
    private boolean inRequestRoom;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public boolean isDialog() {
        return dialog;
    }

    public void setDialog(boolean dialog) {
        this.dialog = dialog;
    }

    public boolean isInRequestRoom() {
        return inRequestRoom;
    }

    public void setInRequestRoom(boolean inRequestRoom) {
        this.inRequestRoom = inRequestRoom;
    }
}
