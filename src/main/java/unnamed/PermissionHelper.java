package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

/**
 * Asks for several permissions at once; the answer comes to the asking screen's
 * onRequestPermissionsResult with requestCode. rationale is what the screen tells the user.
 */
public class PermissionHelper {

    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String p : permissions) {
            if (PermissionChecker.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        Logger.d("PermissionHelper", rationale);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Fragment fragment, String rationale, int requestCode, String... permissions) {
        Logger.d("PermissionHelper", rationale);
        fragment.requestPermissions(permissions, requestCode);
    }
}
