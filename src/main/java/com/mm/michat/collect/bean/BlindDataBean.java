/*
 * Holds one room entry of a list: room id, the owner's user id and number, nickname, head photo,
 * sex and type, all kept as strings. Accessors only read and write fields, with no parsing or
 * validation, so numeric-looking values such as usernum stay strings and callers must convert
 * them.
 */
package com.mm.michat.collect.bean;

/**
 * A room of the blind-date list.
 */
public class BlindDataBean {
    private String room_id;
    private String userid;
    private String usernum;
    private String nickname;
    private String headpho;
    private String sex;
    /**
     * A free string; nothing here limits its values.
     */
    private String type;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
