/*
 * Int codes 1 to 4 for the QQ, Qzone, WeChat and WeChat friends targets.
 */
package com.mm.michat.common.share.interfaces;

/** Where a share goes. */
public class ShareType {
    public static final int QQ = 1;
    public static final int QZONE = 2;
    public static final int WECHAT = 3;
    public static final int WECHAT_FRIENDS = 4;
}
