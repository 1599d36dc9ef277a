// Stand-in for the WeBank face verification SDK (com.webank.facelight): a verification service
// with a camera, not rebuilt. It starts, but never verifies a face: every verification answers
// not verified, with an error, so the app's error path runs.
package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.VerifyError;

public interface SdkInitListener {
    void onInitSuccess();

    void onInitFail(VerifyError error);
}
