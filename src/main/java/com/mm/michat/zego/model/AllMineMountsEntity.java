/*
 * Holds one mount in plain public fields, every value kept as a string, expire and is_use
 * included.
 */
package com.mm.michat.zego.model;

/**
 * One of one's mounts.
 */
public class AllMineMountsEntity {
    public String id;
    public String name;
    public String image;
    public String svga_url;
    public String expire;
    public String is_use;
}
