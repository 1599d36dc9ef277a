package unnamed;

import com.mm.michat.utils.ConstUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates, times and durations as the screens show and store them. */
public class TextFormatter {
    /** A message still unsent after this long counts as failed. */
    public static final long SEND_TIMEOUT_MILLIS = 60 * 1000L;

    /** The stored date-time format: yyyy-MM-dd HH:mm:ss. */
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String currentDateString() {
        return getDateFormat().format(new Date());
    }

    /** A time in seconds or milliseconds (told apart by size) as yyyy-MM-dd HH:mm:ss. */
    public static String formatTimestamp(long time) {
        return getDateFormat().format(new Date(toMillis(time)));
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** A friendly time: HH:mm today, "昨天 HH:mm", MM-dd this year, else yyyy-MM-dd. */
    public static String formatTime(long time) {
        long millis = toMillis(time);
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
            }
            if (days == 1) {
                return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
            }
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(millis));
        }
        return formatDate(millis);
    }

    /** A time given as text (seconds or milliseconds); other text is shown as it is. */
    public static String formatTime(String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        try {
            return formatTime(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /** Seconds in the given pattern of minutes and seconds, e.g. "mm:ss". */
    public static String formatDuration(long seconds, String pattern) {
        String p = pattern == null ? "mm:ss" : pattern;
        long h = seconds / 3600;
        long m = p.contains("H") ? seconds / 60 % 60 : seconds / 60;
        long s = seconds % 60;
        return p.replace("HH", String.format(Locale.US, "%02d", h))
                .replace("mm", String.format(Locale.US, "%02d", m))
                .replace("ss", String.format(Locale.US, "%02d", s));
    }

    public static String formatSeconds(long seconds) {
        return formatDuration(seconds, "mm:ss");
    }

    public static boolean isSendTimeout(long sentTime) {
        return System.currentTimeMillis() - toMillis(sentTime) > SEND_TIMEOUT_MILLIS;
    }

    /** (a - b) in whole units. */
    public static long timeDiff(long a, long b, ConstUtil.TimeUnit unit) {
        return (a - b) / unit.millis;
    }

    private static long toMillis(long time) {
        return time < 100000000000L ? time * 1000 : time;
    }
}
