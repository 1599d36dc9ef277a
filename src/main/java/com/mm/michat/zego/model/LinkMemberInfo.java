/*
 * Holds one mic member as six private string fields, each with a getter and setter that pass the
 * value through unchanged. Every field stays null until set, and numbers such as a user id are
 * kept as text.
 */
package com.mm.michat.zego.model;

/**
 * A member that joined or left the mic, as IM tells it.
 */
public class LinkMemberInfo {
    private String userid;
    private String nickname;
    private String headpho;
    private String sex;
    private String stream_id;
    private String type;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
