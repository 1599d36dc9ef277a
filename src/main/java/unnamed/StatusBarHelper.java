/*
 * Sets the status bar's icon shade and the immersive layout by changing flags in the decor view's
 * system UI visibility, keeping any other flags already set. Most methods are other names that
 * pass straight to setLightStatusBar. setImmersive also changes window flags and the bar's colour.
 * A null activity or an older platform makes each call do nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar look: light (dark icons on a light bar) or dark, and an immersive layout. */
public class StatusBarHelper {

    /** light true: dark icons for a light background. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // The light status bar flag exists from API 23, so older versions return with nothing
        // changed.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Starting from the current flags means only the light-bar bit changes.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    /** dark true: dark icons (the same as a light bar). */
    public static void setDarkMode(Activity activity, boolean dark) {
        // dark maps straight onto light here, so true still means dark icons.
        setLightStatusBar(activity, dark);
    }

    public static void setStatusBarDark(Activity activity, boolean dark) {
        setLightStatusBar(activity, dark);
    }

    /** Lays the content out under a transparent status bar. */
    public static void setImmersive(Activity activity, boolean immersive) {
        // setStatusBarColor needs API 21.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (immersive) {
            // The window has to draw the system bar background for the transparent colour to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            // Turning immersive off clears only the two layout flags. The transparent colour and
            // the window flag stay as they were set.
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        decor.setSystemUiVisibility(flags);
    }
}
