/*
 * Passes the activity and the light flag straight to StatusBarHelper.setLightStatusBar, adding
 * nothing of its own.
 */
package unnamed;

import android.app.Activity;

/** Another name for {@link StatusBarHelper#setLightStatusBar}. */
public class WindowStyleUtil {

    public static void apply(Activity activity, boolean light) {
        StatusBarHelper.setLightStatusBar(activity, light);
    }
}
