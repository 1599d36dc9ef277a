/*
 * Pairs an svga address, a time value, a user id and a type, and can also hold an SvgBean with the
 * full entrance details.
 */
package com.mm.michat.zego.bean;

/**
 * A mount effect waiting to be played (type "1" carries its SvgBean).
 */
public class TempMountsBean {
    private String svga_url;
    private long time;
    private String user_id;
    private String type;
    private SvgBean bean;

    public TempMountsBean() {
    }

    /**
     * Leaves bean null, so getBean returns null for entries built this way.
     */
    public TempMountsBean(String svga_url, long time, String user_id, String type) {
        this.svga_url = svga_url;
        this.time = time;
        this.user_id = user_id;
        this.type = type;
    }

    /**
     * Same as the four-argument form, plus the SvgBean reference, which is stored as given.
     */
    public TempMountsBean(String svga_url, long time, String user_id, String type, SvgBean bean) {
        this.svga_url = svga_url;
        this.time = time;
        this.user_id = user_id;
        this.type = type;
        this.bean = bean;
    }

    public String getSvga_url() {
        return svga_url;
    }

    public void setSvga_url(String svga_url) {
        this.svga_url = svga_url;
    }

    /**
     * A long, as given by the caller; its unit is not fixed here.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SvgBean getBean() {
        return bean;
    }

    public void setBean(SvgBean bean) {
        this.bean = bean;
    }
}
