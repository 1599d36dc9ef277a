package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether another app is installed, and whether the user is busy elsewhere in the app.
 */
public class AppUtil {
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    // Busy when the app's blocking rules say this job may not start now.
    public static boolean isBusy(Context context, String job) {
        return AppInstallChecker.isBlocked(context, job);
    }
}
