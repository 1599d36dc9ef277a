package unnamed;

import android.app.Activity;

/**
 * Shares into WeChat with the room's WeChat app id. Sharing to WeChat can't be had here, so every
 * share answers cancelled.
 */
public class WeChatShareHelper {
    private Activity activity;
    private final String appId;

    public WeChatShareHelper(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
    }

    public void share(ShareContent content, ShareCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    public void releaseResource() {
        activity = null;
    }
}
