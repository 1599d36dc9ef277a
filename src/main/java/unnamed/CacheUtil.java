package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Frees the image loader's memory cache (while long lists scroll, and when a picture screen closes). */
public class CacheUtil {

    public static void clearMemoryCache(Context context) {
        if (context == null) {
            return;
        }
        try {
            Glide.get(context).clearMemory();
        } catch (RuntimeException e) {
            Logger.w("CacheUtil", "clear failed", e);
        }
    }

    public static void clearCache(Context context) {
        clearMemoryCache(context);
    }

    public static void clearMemory(Context context) {
        clearMemoryCache(context);
    }

    public static void clear(Context context) {
        clearMemoryCache(context);
    }

    public static void release(Context context) {
        clearMemoryCache(context);
    }
}
