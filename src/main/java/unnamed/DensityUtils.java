/*
 * Reads the display metrics from the given context, or from the application context when none is
 * given. It scales values by density, or by scaledDensity for sp.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import com.mm.michat.app.MiChatApplication;

/** Converts dp and sp to pixels and back, and tells the screen size. */
public class DensityUtils {

    private static DisplayMetrics metrics(Context context) {
        Context c = context != null ? context : MiChatApplication.getContext();
        return c.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, double dp) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 5 dp at density
        // 1.5 is 7.5 + 0.5, which gives 8.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    /**
     * dpToPx, dipToPx, dip2px and toPx all forward to dp2px.
     */
    public static int dpToPx(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, double px) {
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int sp2px(Context context, double sp) {
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /**
     * Uses the application context.
     */
    public static int getScreenWidth() {
        return getScreenWidth(null);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }
}
