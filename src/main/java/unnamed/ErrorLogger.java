package unnamed;

/**
 * The error and event record: each entry is logged through {@link Logger} under its tag;
 * record/report/logError go out as errors.
 */
public class ErrorLogger {

    public static void log(String tag, Object... msgs) {
        Logger.i(tag, msgs);
    }

    public static void logInfo(String tag, Object... msgs) {
        Logger.i(tag, msgs);
    }

    public static void logDebug(String tag, Object... msgs) {
        Logger.d(tag, msgs);
    }

    public static void trace(String tag, Object... msgs) {
        Logger.d(tag, msgs);
    }

    public static void record(String tag, Object... msgs) {
        Logger.e(tag, msgs);
    }

    public static void report(String tag, Object... msgs) {
        Logger.e(tag, msgs);
    }

    public static void logError(String tag, Object... msgs) {
        Logger.e(tag, msgs);
    }
}
