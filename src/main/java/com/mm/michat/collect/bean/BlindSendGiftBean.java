/*
 * Names a gift target: an int who selecting the receiving seat role, plus the receiver's user id,
 * head image, name and sex. The int value for each role is not fixed in this class, so senders and
 * readers must agree on it.
 */
package com.mm.michat.collect.bean;

/**
 * Whom a gift in a blind-date room goes to (matchmaker, male or female guest).
 */
public class BlindSendGiftBean {
    /**
     * Defaults to 0 when never set.
     */
    private int who;
    private String user_id;
    private String head;
    private String name;
    private String sex;

    public int getWho() {
        return who;
    }

    public void setWho(int who) {
        this.who = who;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
