package unnamed;

import android.util.Log;

/**
 * Records what happened in the live room (seat, stream and link events) under a topic, for the
 * error reports; report() records an exceptional one.
 */
public class ReportUtil {
    private static final String TAG = "ReportUtil";

    public static void record(String topic, String message) {
        Log.i(TAG, topic + ": " + message);
    }

    public static void report(String topic, String message) {
        Log.w(TAG, topic + ": " + message);
    }
}
