package com.mm.michat.personal.model;

/**
 * Whether one is certified.
 */
public class AuthinfoBean {
    public String is_certified;
    public String is_anchor;
    public String verify;
}
