package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Shares to Qzone with the given QQ app id. The QQ service can't be had here (the QQ SDK is a
 * stand-in), so every share answers cancelled.
 */
public class QzoneShareHelper {
    private WeakReference<Activity> activity;
    private final String appId;

    public QzoneShareHelper(WeakReference<Activity> activity, String appId) {
        this.activity = activity;
        this.appId = appId;
    }

    public void share(ShareContent content, ShareCallback callback) {
        Logger.i("QzoneShareHelper", "share to app " + appId + " cancelled: no QQ service here");
        if (callback != null) {
            callback.onCancel();
        }
    }

    public void releaseResource() {
        activity = null;
    }
}
