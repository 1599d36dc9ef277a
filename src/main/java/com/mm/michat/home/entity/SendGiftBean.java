package com.mm.michat.home.entity;

/**
 * A gift sent in a chat.
 */
public class SendGiftBean {
    public String giftid;
    public String name;
    public String url;
    public String num;
    public String price;
}
