/*
 * Int codes 1 to 3 for text, image and web page shares.
 */
package com.mm.michat.common.share.interfaces;

/** What a share carries. */
public class ContentType {
    public static final int TEXT = 1;
    public static final int IMAGE = 2;
    public static final int WEBPAG = 3;
}
