package unnamed;

/**
 * The outcome of a share (WeChat, QQ, Qzone or the share sheet); each caller overrides the
 * outcomes it cares about.
 */
public abstract class ShareCallback {
    public void onSuccess() {
    }

    public void onComplete(Object result) {
        onSuccess();
    }

    public void onError(Exception e) {
    }

    public void onCancel() {
    }
}
