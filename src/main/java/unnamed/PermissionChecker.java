/*
 * Static wrappers over ContextCompat that read a permission's state and load a drawable, so
 * callers get the same behaviour on every API level.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/** Permission state and resources through the support library (ContextCompat). */
public class PermissionChecker {

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Returns exactly what checkSelfPermission returns, under a second name.
     */
    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    /**
     * resId must name a drawable resource; ContextCompat resolves it with the given context's
     * theme.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
