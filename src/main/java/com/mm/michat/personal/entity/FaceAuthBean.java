package com.mm.michat.personal.entity;

/**
 * The order and keys of a face verification.
 */
public class FaceAuthBean {
    public String orderNo;
    public String faceId;
    public String appId;
    public String keyLicence;
    public String nonce;
    public String sign;
    public int ignore_face;
}
