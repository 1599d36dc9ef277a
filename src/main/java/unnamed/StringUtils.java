package unnamed;

/**
 * Text helpers: emptiness, number parsing and the duration formats that the screens show.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static int toInt(String s, int defaultValue) {
        if (isEmpty(s)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Seconds as a short label, e.g. 15 -> "15s", 75 -> "1'15s". */
    public static String formatSeconds(long seconds) {
        if (seconds < 60) {
            return seconds + "s";
        }
        return (seconds / 60) + "'" + (seconds % 60) + "s";
    }

    /** Milliseconds as HH:mm:ss. */
    public static String formatHourTime(long millis) {
        long s = millis / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Milliseconds as mm:ss. */
    public static String formatMinuteTime(long millis) {
        long s = millis / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** A person's name: 2 to 20 Chinese characters or letters, with an optional middle dot. */
    public static boolean isValidName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5a-zA-Z·•]{2,20}");
    }
}
