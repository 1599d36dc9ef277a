package com.mm.michat.personal.entity;

/**
 * What one's account is bound to (mm: the account, tmob: the phone number).
 */
public class BindInfoBean {
    public String mm;
    public String tmob;
}
