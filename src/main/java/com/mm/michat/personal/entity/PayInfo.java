/*
 * Carries the fields of a payment order and turns them into the two WeChat SDK requests.
 * getWeixinPayReq copies the seven app-pay fields into a PayReq, and getwxXiaochengxuPayReq copies
 * the mini-program user name and path into a launch request. The other fields are carried along
 * but not read in this class.
 */
package com.mm.michat.personal.entity;

import com.google.gson.annotations.SerializedName;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * A payment order of the pay service, and the WeChat requests made from it.
 */
public class PayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    /**
     * package is a Java keyword, so Gson maps the JSON key package onto package_value, which
     * getWeixinPayReq then passes on as packageValue.
     */
    @SerializedName("package")
    public String package_value;
    public String sign;
    public String mweb_url;
    public String referrer;
    public String mini_username;
    public String mini_path;
    public String out_trade_no;
    public String data;
    public String title;
    public String body;
    public String imgurl;
    public String url;

    /** The WeChat app pay request of this order. */
    public static PayReq getWeixinPayReq(PayInfo payInfo) {
        PayReq req = new PayReq();
        req.appId = payInfo.appid;
        req.partnerId = payInfo.partnerid;
        req.prepayId = payInfo.prepayid;
        req.nonceStr = payInfo.noncestr;
        req.timeStamp = payInfo.timestamp;
        req.packageValue = payInfo.package_value;
        req.sign = payInfo.sign;
        return req;
    }

    /** The WeChat mini-program request that pays this order. */
    public static WXLaunchMiniProgram.Req getwxXiaochengxuPayReq(PayInfo payInfo) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = payInfo.mini_username;
        req.path = payInfo.mini_path;
        // This is always the release build of the mini program; nothing in the order can choose
        // another type.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return req;
    }
}
