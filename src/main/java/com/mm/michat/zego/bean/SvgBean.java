/*
 * Carries one mount entrance: the user's profile fields, the svga address, the mount name, a
 * message and fan medal data. It is filled either through the seventeen-argument constructor or
 * through the no-argument one followed by setters; nothing here checks or converts a value.
 */
package com.mm.michat.zego.bean;

/**
 * What a mount's entrance effect shows: the user, the svga and the greeting.
 */
public class SvgBean {
    private String type;
    private String sex;
    /**
     * Age, user number, user level and fan medal level are kept as text like the other profile
     * fields, so no number format is enforced here.
     */
    private String age;
    private String area;
    private String user_head;
    private String svga_url;
    private String mount_name;
    private String user_id;
    private String nick_name;
    private String user_num;
    private String user_level;
    private String guard_id;
    private String first_pay_medal;
    private String msgContent;
    private String fans_medal_name;
    private String fans_medal_level;
    /**
     * The only numeric field; it is 0 when the no-argument constructor is used and it is never
     * set.
     */
    private int mark;

    /**
     * Leaves every string null and mark at 0, for filling through the setters.
     */
    public SvgBean() {
    }

    /**
     * Arguments follow the field declaration order. Sixteen of them are String, so swapped
     * arguments still compile; keep the order when adding or moving a field.
     */
    public SvgBean(String type, String sex, String age, String area, String user_head, String svga_url, String mount_name, String user_id, String nick_name, String user_num, String user_level, String guard_id, String first_pay_medal, String msgContent, String fans_medal_name, String fans_medal_level, int mark) {
        this.type = type;
        this.sex = sex;
        this.age = age;
        this.area = area;
        this.user_head = user_head;
        this.svga_url = svga_url;
        this.mount_name = mount_name;
        this.user_id = user_id;
        this.nick_name = nick_name;
        this.user_num = user_num;
        this.user_level = user_level;
        this.guard_id = guard_id;
        this.first_pay_medal = first_pay_medal;
        this.msgContent = msgContent;
        this.fans_medal_name = fans_medal_name;
        this.fans_medal_level = fans_medal_level;
        this.mark = mark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    /**
     * Returned as stored; null until set by a setter or the constructor.
     */
    public String getSvga_url() {
        return svga_url;
    }

    public void setSvga_url(String svga_url) {
        this.svga_url = svga_url;
    }

    public String getMount_name() {
        return mount_name;
    }

    public void setMount_name(String mount_name) {
        this.mount_name = mount_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getGuard_id() {
        return guard_id;
    }

    public void setGuard_id(String guard_id) {
        this.guard_id = guard_id;
    }

    public String getFirst_pay_medal() {
        return first_pay_medal;
    }

    public void setFirst_pay_medal(String first_pay_medal) {
        this.first_pay_medal = first_pay_medal;
    }

    /**
     * msgContent is the only camel-case field; its accessors follow that name rather than the
     * underscore style of the rest.
     */
    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * The fan medal name and level are separate strings, so one can be set without the other.
     */
    public String getFans_medal_name() {
        return fans_medal_name;
    }

    public void setFans_medal_name(String fans_medal_name) {
        this.fans_medal_name = fans_medal_name;
    }

    public String getFans_medal_level() {
        return fans_medal_level;
    }

    public void setFans_medal_level(String fans_medal_level) {
        this.fans_medal_level = fans_medal_level;
    }

    public int getMark() {
        return mark;
    }

    /**
     * Stores any int; no range is checked.
     */
    public void setMark(int mark) {
        this.mark = mark;
    }
}
