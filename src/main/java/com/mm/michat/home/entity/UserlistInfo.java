/*
 * Plain public-field record of one listed user with no constructor or checks. Every value is kept
 * as a String, numbers and flags included, so readers must parse age, height, distance and the
 * yes/no fields themselves. Any field stays null when the source leaves it out, so readers must
 * also handle null or empty text.
 */
package com.mm.michat.home.entity;

/**
 * A user of the recommend, search and square lists, as the server sends it.
 */
public class UserlistInfo {
    public String userid;
    public String usernum;
    public String nickname;
    public String sex;
    public String age;
    public String height;
    public String area;
    public String headpho;
    public String midleheadpho;
    public String cover_url;
    public String videourl;
    public String memotext;
    public String label;
    public String married;
    public String marital_status;
    public String marry_time;
    public String work;
    public String income;
    public String education;
    public String have_car;
    public String have_house;
    public String hometown;
    public String distance;
    public String gotoUrl;
    public String itemtype;
    public String anchor_type;
    public String isshow;
    public String verify;
    public String pfc;
    public String plutevalue;
    public String wc;
    public String reg_age;
    public String reg_area;
    public String reg_car;
    public String reg_height;
    public String reg_house;
    public String reg_income;
}
