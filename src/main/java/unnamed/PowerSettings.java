package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the system settings pages that the app asks the user to visit. */
public class PowerSettings {

    static void open(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Logger.w("PowerSettings", "no settings page for " + intent.getAction(), e);
        }
    }

    static Intent appDetails(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }

    /** The app's own settings page, where its permissions are. */
    public static void openPermissionSettings(Context context) {
        if (context != null) {
            open(context, appDetails(context));
        }
    }

    public static void openLocationSwitch(Context context) {
        open(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void openOverlaySettings(Context context) {
        if (context != null) {
            open(context, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())));
        }
    }

    /** Auto start and background pop-ups are maker settings; the app's page is the nearest. */
    public static void openAutoStartSettings(Context context) {
        openPermissionSettings(context);
    }

    public static void openBackgroundPopupSettings(Context context) {
        openPermissionSettings(context);
    }
}
