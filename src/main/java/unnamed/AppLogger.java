package unnamed;

/** Another name for {@link Logger}. */
public class AppLogger {

    public static void d(Object msg) {
        Logger.d(msg);
    }

    public static void d(String tag, Object... msgs) {
        Logger.d(tag, msgs);
    }

    public static void i(Object msg) {
        Logger.i(msg);
    }

    public static void i(String tag, Object... msgs) {
        Logger.i(tag, msgs);
    }

    public static void e(Object msg) {
        Logger.e(msg);
    }

    public static void e(String tag, Object... msgs) {
        Logger.e(tag, msgs);
    }
}
