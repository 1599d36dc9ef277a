// Stand-in for the WeBank face verification SDK (com.webank.facelight): a verification service
// with a camera, not rebuilt. It starts, but never verifies a face: every verification answers
// not verified, with an error, so the app's error path runs.
package com.webank.facelight.api.result;

/** Why a verification failed: the domain, a code, a description and the reason. */
public class VerifyError {
    private final String domain;
    private final String code;
    private final String desc;
    private final String reason;

    public VerifyError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }
}
