package unnamed;

/** An {@link HttpCallback} for uploads that also hears the progress (0..1, bytes sent, total). */
public abstract class UploadCallback<T> extends HttpCallback<T> {

    public void inProgress(float progress, long current, long total) {
    }
}
