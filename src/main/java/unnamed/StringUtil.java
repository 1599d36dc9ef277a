/*
 * Each method forwards unchanged, so its handling of null and edge values is the one in
 * StringUtils.
 */
package unnamed;

/** Another name for {@link StringUtils}: each method calls the one there. */
public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return StringUtils.isEmpty(s);
    }

    /**
     * The long names all map to formatHourTime and the short names to formatMinuteTime, so 75000
     * ms gives 00:01:15 or 01:15.
     */
    public static String formatLongTime(long millis) {
        return StringUtils.formatHourTime(millis);
    }

    public static String formatShortTime(long millis) {
        return StringUtils.formatMinuteTime(millis);
    }

    public static String formatLongDuration(long millis) {
        return StringUtils.formatHourTime(millis);
    }

    public static String formatShortDuration(long millis) {
        return StringUtils.formatMinuteTime(millis);
    }

    public static boolean isValidName(String name) {
        return StringUtils.isValidName(name);
    }
}
