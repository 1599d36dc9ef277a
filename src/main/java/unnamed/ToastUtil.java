package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.mm.michat.app.MiChatApplication;

/**
 * Toasts. The method names that the screens use (show, showShort, showToast, showLong, ...) all
 * come down to {@link #toast(Context, CharSequence, int, int)}.
 */
public class ToastUtil {
    /** The main thread's handler (made per use: a test's looper may be a new one). */
    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static void show(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_SHORT, 0);
    }

    public static void showShort(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_SHORT, 0);
    }

    public static void showToast(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_SHORT, 0);
    }

    public static void showToast(Context context, CharSequence msg) {
        toast(context, msg, Toast.LENGTH_SHORT, 0);
    }

    public static void showToastInActivity(Activity activity, CharSequence msg) {
        toast(activity, msg, Toast.LENGTH_SHORT, 0);
    }

    public static void showLong(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_LONG, 0);
    }

    public static void showLongToast(CharSequence msg) {
        toast(null, msg, Toast.LENGTH_LONG, 0);
    }

    public static void showWithIcon(CharSequence msg, int iconRes) {
        toast(null, msg, Toast.LENGTH_SHORT, iconRes);
    }

    public static void showIconToast(CharSequence msg, int iconRes) {
        toast(null, msg, Toast.LENGTH_SHORT, iconRes);
    }

    /** Shows the text (nothing when it is empty) on the main thread; an icon goes left of it. */
    static void toast(final Context context, final CharSequence msg, final int duration, final int iconRes) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Context c = context != null ? context.getApplicationContext() : MiChatApplication.getContext();
                if (c == null) {
                    return;
                }
                Toast t = Toast.makeText(c, msg, duration);
                if (iconRes != 0) {
                    android.widget.TextView tv = new android.widget.TextView(c);
                    tv.setText(msg);
                    tv.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                    t.setView(tv);
                }
                t.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main().post(r);
        }
    }
}
