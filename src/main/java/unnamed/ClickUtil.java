package unnamed;

import android.util.SparseArray;

/**
 * Drops a second tap on the same control (by its id) that comes too soon after the first.
 */
public class ClickUtil {
    private static final long DEFAULT_INTERVAL = 800L;
    private static final SparseArray<Long> lastClicks = new SparseArray<>();

    // true when the tap on this control comes within intervalMs of the last one
    public static synchronized boolean isFastClick(int id, long intervalMs) {
        long now = System.currentTimeMillis();
        Long last = lastClicks.get(id);
        lastClicks.put(id, now);
        return last != null && now - last < intervalMs;
    }

    public static boolean isFastDoubleClick(int id) {
        return isFastClick(id, DEFAULT_INTERVAL);
    }
}
