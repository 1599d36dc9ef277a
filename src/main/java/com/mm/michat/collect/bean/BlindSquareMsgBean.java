/*
 * Holds a greeting card's display text and flag: title, desc, head image, sex, a notice message
 * and is_send. All are plain fields without logic; is_send is an int rather than a boolean, so
 * callers compare it to a number and an unset value reads 0.
 */
package com.mm.michat.collect.bean;

/**
 * A blind-square greeting card shown in a chat.
 */
public class BlindSquareMsgBean {
    private String title;
    private String desc;
    private String head;
    private String sex;
    /**
     * Kept separate from desc; nothing here relates the two.
     */
    private String notice_msg;
    private int is_send;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNotice_msg() {
        return notice_msg;
    }

    public void setNotice_msg(String notice_msg) {
        this.notice_msg = notice_msg;
    }

    public int getIs_send() {
        return is_send;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }
}
