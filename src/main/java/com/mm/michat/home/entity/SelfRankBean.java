package com.mm.michat.home.entity;

/**
 * One's own place in a rank list.
 */
public class SelfRankBean {
    public String userid;
    public String nickname;
    public String headpho;
    public String rank;
    public String value;
    public String desc;
}
