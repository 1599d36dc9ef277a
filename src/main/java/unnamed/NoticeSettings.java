/*
 * Opens the system notification settings page for the caller's own package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Opens the app's notification settings. */
public class NoticeSettings {

    public static void openNotificationSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package extra selects this app's page; launching is left to PowerSettings.open.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        PowerSettings.open(context, intent);
    }
}
