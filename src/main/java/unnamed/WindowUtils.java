/*
 * Forwards unchanged to StatusBarHelper.setLightStatusBar; setStatusBarMode adds no checks or
 * state of its own.
 */
package unnamed;

import android.app.Activity;

/** Another name for {@link StatusBarHelper#setLightStatusBar}. */
public class WindowUtils {

    public static void setStatusBarMode(Activity activity, boolean light) {
        StatusBarHelper.setLightStatusBar(activity, light);
    }
}
