package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * Click debouncing: a click on the same key (usually the view id) again within the interval is
 * "fast", and the caller ignores it.
 */
public class ClickFilter {
    public static final long DEFAULT_INTERVAL = 800;
    private static final int ANY_KEY = Integer.MIN_VALUE;
    private static final SparseArray<Long> LAST = new SparseArray<>();

    /** true when key was clicked less than interval ms ago (a clock set back counts as long ago); else notes this click. */
    public static synchronized boolean isRepeatedWithin(int key, long interval) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST.get(key);
        if (last != null && now >= last && now - last < interval) {
            return true;
        }
        LAST.put(key, now);
        return false;
    }

    public static boolean isFastClick(int key) {
        return isRepeatedWithin(key, DEFAULT_INTERVAL);
    }

    public static boolean isFilter(int key) {
        return isRepeatedWithin(key, DEFAULT_INTERVAL);
    }

    /** Any two guarded operations closer than interval ms. */
    public static boolean isDoubleOperate(long interval) {
        return isRepeatedWithin(ANY_KEY, interval);
    }
}
