/*
 * Keeps the app's process active around screen changes. register hooks screen broadcasts so that
 * screen-off launches PixelActivity, and screen-on or unlock finishes the Activity last passed to
 * setActivity. startKeepAlive puts a given Service into the foreground with a notification chosen
 * by SDK level. The singleton is created eagerly and holds the activity only weakly. Each register
 * call creates a new receiver, and only the latest one can be unregistered.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.KeepLiveService.CancelNoticeService;
import com.mm.michat.common.KeepLiveService.PixelActivity;

import java.lang.ref.WeakReference;

public class KeepAliveManager {

    /**
     * 监听锁屏事件，锁屏时启动PixelActivity
     * 弹出一个Notification
     */

    public final static int NOTIFICATION_ID = 1001;

    private ScreenReceiver screenReceiver;

    private static KeepAliveManager instance = new KeepAliveManager();

    private WeakReference<Activity> activityRef;

    public static KeepAliveManager getInstance(){
        return instance;
    }

    /**
     * Replaces any earlier reference; being weak, it does not keep a finished activity from being
     * collected.
     */
    public void setActivity(Activity activity){
        activityRef = new WeakReference<Activity>(activity);
    }


    public void register(Context context) {
        screenReceiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen on and off broadcasts reach only receivers registered at runtime, so this cannot
        // move to the manifest.
        context.registerReceiver(screenReceiver,filter);
    }

    public void unregister(Context context){
        if(screenReceiver!=null) {
            context.unregisterReceiver(screenReceiver);
        }
    }

    /***
     * 启动系统前台服务
     */
    public void startKeepAlive(Service service){

        // Three SDK bands apply: below 18, 18 to 25, and 26 and up.
        if(Build.VERSION.SDK_INT <Build.VERSION_CODES.JELLY_BEAN_MR2){
            //Android4.3以下，发一个空的Notification
            service.startForeground(NOTIFICATION_ID,new Notification());
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            // API 18 to 25 get a real notification with icon, title and text, and
            // CancelNoticeService is started right after startForeground, with the service itself
            // as context.
            Notification.Builder builder = new Notification.Builder(service);
            builder.setSmallIcon(R.drawable.app_logo);
            builder.setContentTitle("KeepAppAlive");
            builder.setContentText("KeepAppAlive is runing...");
            service.startForeground(NOTIFICATION_ID,builder.build());
            service.startService(new Intent(service,CancelNoticeService.class));
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // On API 26 and up a foreground notification must carry a channel id, so the channel
            // has to exist before startForeground.
            service.startForeground(NOTIFICATION_ID,createChannelNotification("yonghuxiaoxi"));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification createChannelNotification(String channelId) {

        AppInstallChecker.ensureNotificationChannel();
         // Built from the application context rather than the service; the notification carries
         // only a channel id, with no icon or text.
         Notification.Builder builder = new Notification.Builder(MiChatApplication.getContext());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder.setChannelId("yonghuxiaoxi");
        }
        Notification notification = builder.build();
        return notification;
    }

    private void startPixelActivity(Context context){
        Intent intent = new Intent(context,PixelActivity.class);
        // NEW_TASK is needed because the context comes from a broadcast receiver, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Does nothing if no activity was set or it has already been garbage-collected.
     */
    private void finishActivity(){
        if(activityRef!=null){

            Activity activity = activityRef.get();
            if(activity!=null){
                activity.finish();
            }
        }
    }


    /**
     * Inner, non-static class, so it calls the enclosing singleton's startPixelActivity and
     * finishActivity.
     */
    class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            switch (intent.getAction()){
                case Intent.ACTION_SCREEN_OFF:
                    startPixelActivity(context);
                    break;
                // SCREEN_ON falls through to USER_PRESENT, so both screen-on and unlock finish the
                // tracked activity.
                case Intent.ACTION_SCREEN_ON:

                case Intent.ACTION_USER_PRESENT:
                    finishActivity();
                    break;
            }
        }
    }
}
