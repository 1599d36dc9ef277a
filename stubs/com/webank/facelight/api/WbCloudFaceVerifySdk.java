// Stand-in for the WeBank face verification SDK (com.webank.facelight): a verification service
// with a camera, not rebuilt. It starts, but never verifies a face: every verification answers
// not verified, with an error, so the app's error path runs.
package com.webank.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.facelight.api.listeners.SdkInitListener;
import com.webank.facelight.api.listeners.SdkVerifyListener;
import com.webank.facelight.api.result.VerifyError;
import com.webank.facelight.api.result.VerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    public static final String INPUT_DATA = "inputData";
    public static final String ERROR_DOMAIN_PARAMS = "WBFaceErrorDomainParams";
    public static final String ERROR_DOMAIN_NATIVE = "WBFaceErrorDomainNativeProcess";
    /** The code of a verification that could not be done. */
    public static final String CODE_NOT_AVAILABLE = "41000";

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Checks the order in the bundle (key "inputData"); fails when it is missing. */
    public void initSdk(Context context, Bundle data, final SdkInitListener listener) {
        Object input = data == null ? null : data.getSerializable(INPUT_DATA);
        inputData = input instanceof InputData ? (InputData) input : null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (inputData == null || inputData.orderNo == null || inputData.orderNo.isEmpty()) {
                    listener.onInitFail(new VerifyError(ERROR_DOMAIN_PARAMS, "11000", "传入参数有误", "no order"));
                } else {
                    listener.onInitSuccess();
                }
            }
        });
    }

    /** Answers not verified: there is no face verification here. */
    public void startWbFaceVerifySdk(Context context, final SdkVerifyListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    VerifyError error = new VerifyError(ERROR_DOMAIN_NATIVE, CODE_NOT_AVAILABLE,
                            "刷脸服务不可用", "face verification is not available");
                    listener.onVerifyResult(new VerifyResult(false, null, null, null, error));
                }
            }
        });
    }

    /** The order of one verification. */
    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String orderNo, String appId, String version, String nonce, String userId, String sign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this(null, orderNo, appId, version, nonce, userId, sign, verifyMode, keyLicence);
        }

        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId,
                         String sign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
