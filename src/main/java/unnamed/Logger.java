/*
 * Wraps android.util.Log.println. Every public method picks a level and a tag and hands a message
 * to write, which prints it. The varargs forms first merge their values into one string with join.
 */
package unnamed;

import android.util.Log;

/**
 * The project's logger: a message alone goes under the default tag; a tag with one or more
 * values logs the values joined. The spellings (d/debug, i/info/log, w, e/error) pick the level.
 */
public class Logger {
    /**
     * Used by the message-only methods, and by write whenever it gets a null tag.
     */
    public static final String DEFAULT_TAG = "MiChat";

    public static void d(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object... msgs) {
        write(Log.DEBUG, tag, join(msgs));
    }

    public static void debug(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void debug(String tag, Object... msgs) {
        write(Log.DEBUG, tag, join(msgs));
    }

    public static void i(Object msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object... msgs) {
        write(Log.INFO, tag, join(msgs));
    }

    public static void info(Object msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void info(String tag, Object... msgs) {
        write(Log.INFO, tag, join(msgs));
    }

    public static void log(Object msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void log(String tag, Object... msgs) {
        write(Log.INFO, tag, join(msgs));
    }

    public static void w(Object msg) {
        write(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void w(String tag, Object... msgs) {
        write(Log.WARN, tag, join(msgs));
    }

    /**
     * Logs an empty message at error level under the default tag.
     */
    public static void e() {
        write(Log.ERROR, DEFAULT_TAG, "");
    }

    public static void e(Object msg) {
        write(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object... msgs) {
        write(Log.ERROR, tag, join(msgs));
    }

    public static void error(Object msg) {
        write(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void error(String tag, Object... msgs) {
        write(Log.ERROR, tag, join(msgs));
    }

    /**
     * A null array, as from d("t", (Object[]) null), gives "null"; an empty array gives "".
     */
    static String join(Object[] msgs) {
        if (msgs == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object m : msgs) {
            // A space goes before every value but the first, so ("a", 1, null) becomes "a 1 null".
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // A Throwable is written as its full stack trace; any other value goes through
            // String.valueOf, so null prints as "null".
            sb.append(m instanceof Throwable ? Log.getStackTraceString((Throwable) m) : String.valueOf(m));
        }
        return sb.toString();
    }

    static void write(int level, String tag, Object msg) {
        // String.valueOf turns a null message into the text "null" before it reaches println.
        Log.println(level, tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
    }
}
