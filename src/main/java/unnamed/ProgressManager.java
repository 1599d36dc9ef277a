package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * The download progress listeners by url; whoever downloads a url reports its progress here and
 * the listener hears it on the main thread.
 */
public class ProgressManager {
    private static final Map<String, ProgressListener> LISTENERS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static synchronized void addListener(String url, ProgressListener listener) {
        if (url != null && listener != null) {
            LISTENERS.put(url, listener);
        }
    }

    public static synchronized void removeListener(String url) {
        LISTENERS.remove(url);
    }

    /** Reports progress of the url's download. */
    public static void report(String url, final int progress) {
        final ProgressListener l;
        synchronized (ProgressManager.class) {
            l = LISTENERS.get(url);
        }
        if (l != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    l.onProgress(progress);
                }
            });
        }
    }
}
