package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.mm.michat.app.MiChatApplication;

import java.util.List;

/**
 * The app's checks before a job starts: whether another app is installed, whether a job is
 * blocked right now (a call is going on), and what is on top.
 */
public class AppInstallChecker {
    /** The notification channel that the app's notifications use. */
    public static final String CHANNEL_ID = "yonghuxiaoxi";

    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || StringUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * true (with a toast) when the job may not start now: while a call goes on, no other job that
     * uses the camera, the microphone or the screen may start.
     */
    public static boolean isBlocked(Context context, String job) {
        if (MiChatApplication.callingState != 0 || MiChatApplication.callState != 0) {
            ToastUtil.showToast("正在通话中，请稍后再试");
            Logger.i("AppInstallChecker", "blocked during a call: " + job);
            return true;
        }
        return false;
    }

    public static boolean checkBlocked(Context context, String job) {
        return isBlocked(context, job);
    }

    public static boolean check(Object owner, String job) {
        return isBlocked(owner instanceof Context ? (Context) owner : null, job);
    }

    /** The class name of the activity in front, "" when none. */
    public static String getTopActivityName(Context context) {
        Activity top = ActivityStack.getInstance().getCurrentActivity();
        return top == null ? "" : top.getClass().getName();
    }

    public static boolean isFragmentShowing(AppCompatActivity activity, String tag) {
        if (activity == null) {
            return false;
        }
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && !f.isHidden();
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo s : services) {
            if (s.service != null && className.equals(s.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Creates the app's notification channel (API 26 and up). */
    public static void ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager nm = (NotificationManager) MiChatApplication.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "用户消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /** The answer to a job that the server refused for its limit (errno -8888). */
    public static void showLimitTip(Context context) {
        ToastUtil.showToast(context, "今日次数已达上限");
    }
}
