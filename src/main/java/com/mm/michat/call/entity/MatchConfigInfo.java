package com.mm.michat.call.entity;

/**
 * The settings of the speed match.
 */
public class MatchConfigInfo {
    public String price;
    public String desc;
    public int countdown;
}
