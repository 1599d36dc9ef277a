/*
 * Keeps at most one ProgressDialog in a static field. Each show first dismisses and forgets the
 * previous dialog, then builds and shows a new one. show and dismiss only forward to showLoading
 * and dismissLoading.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/** One app-wide "please wait" dialog. */
public class LoadingHelper {
    private static ProgressDialog dialog;

    public static void showLoading(Context context, String message, boolean cancelable, boolean cancelOnTouchOutside) {
        // Runs before the null check, so even a call with a null context clears any dialog already
        // showing.
        dismissLoading();
        if (context == null) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    public static void show(Context context, String message, boolean cancelable, boolean cancelOnTouchOutside) {
        showLoading(context, message, cancelable, cancelOnTouchOutside);
    }

    public static void dismissLoading() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException e) {
                Logger.w("LoadingHelper", e);
            }
            // Forgotten even when dismiss threw, so the next call starts fresh.
            dialog = null;
        }
    }

    public static void dismiss() {
        dismissLoading();
    }
}
