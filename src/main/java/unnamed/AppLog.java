package unnamed;

import android.util.Log;

/**
 * The live room's log lines.
 */
public class AppLog {
    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
