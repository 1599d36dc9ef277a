/*
 * Sends permission checks on to PermissionChecker and permission requests to ActivityCompat. The
 * grant or denial comes back to the activity's onRequestPermissionsResult with the same
 * requestCode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

/** Another name for the support library's permission calls (ContextCompat / ActivityCompat). */
public class PermissionCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return PermissionChecker.checkSelfPermission(context, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
