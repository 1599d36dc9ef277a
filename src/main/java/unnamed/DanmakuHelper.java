package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Retries a failed join of the live room: once started it asks the listener to retry every few
 * seconds, and after the last retry to fall back (leave for the room page). resume() stops the
 * retries, as when the join succeeds.
 */
public class DanmakuHelper {
    public interface Listener {
        void onRetry();

        void onFallback();
    }

    private static final long RETRY_MS = 5000L;
    private static final int MAX_RETRIES = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private int retries;

    private final Runnable retry = new Runnable() {
        @Override
        public void run() {
            if (listener == null) {
                return;
            }
            if (retries < MAX_RETRIES) {
                retries++;
                listener.onRetry();
                handler.postDelayed(this, RETRY_MS);
            } else {
                listener.onFallback();
            }
        }
    };

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        retries = 0;
        handler.removeCallbacks(retry);
        handler.postDelayed(retry, RETRY_MS);
    }

    public void resume() {
        retries = 0;
        handler.removeCallbacks(retry);
    }

    public void release() {
        handler.removeCallbacks(retry);
        listener = null;
    }
}
