/*
 * Two static forwards to StatusBarHelper. The null and API checks are applied there.
 */
package unnamed;

import android.app.Activity;

/** Another name for {@link StatusBarHelper}. */
public class StatusBarUtil {

    public static void setImmersive(Activity activity, boolean immersive) {
        StatusBarHelper.setImmersive(activity, immersive);
    }

    public static void setStatusBarLight(Activity activity, boolean light) {
        StatusBarHelper.setLightStatusBar(activity, light);
    }
}
