package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.mm.michat.app.MiChatApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * Whether the app is in front: the activities between onStart and onStop, kept by lifecycle
 * callbacks that the first getInstance() registers on the Application. The activity in front at
 * that moment (ActivityStack's current one) counts as started until it stops.
 */
public class AppState implements Application.ActivityLifecycleCallbacks {
    private static AppState instance;
    private final Set<Activity> started = new HashSet<>();

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
            MiChatApplication app = MiChatApplication.getInstance();
            if (app != null) {
                app.registerActivityLifecycleCallbacks(instance);
                Activity current = ActivityStack.getInstance().getCurrentActivity();
                if (current != null && !current.isFinishing()) {
                    instance.started.add(current);
                }
            }
        }
        return instance;
    }

    /** True while at least one activity of the app is started (visible). */
    public boolean isForeground() {
        return !started.isEmpty();
    }

    /** True while the Application runs and at least one of its activities is open. */
    public static boolean isAlive() {
        return MiChatApplication.getInstance() != null && ActivityStack.getInstance().getTopActivity() != null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        started.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started.remove(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        started.remove(activity);
    }
}
