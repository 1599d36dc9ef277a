// Stand-in for the WeBank face verification SDK (com.webank.facelight): a verification service
// with a camera, not rebuilt. It starts, but never verifies a face: every verification answers
// not verified, with an error, so the app's error path runs.
package com.webank.facelight.api.result;

/** The outcome of a verification. */
public class VerifyResult {
    private final boolean success;
    private final String sign;
    private final String liveRate;
    private final String similarity;
    private final VerifyError error;

    public VerifyResult(boolean success, String sign, String liveRate, String similarity, VerifyError error) {
        this.success = success;
        this.sign = sign;
        this.liveRate = liveRate;
        this.similarity = similarity;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSign() {
        return sign;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public VerifyError getError() {
        return error;
    }
}
