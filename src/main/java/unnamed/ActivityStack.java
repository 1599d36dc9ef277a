package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first, kept by the Application's lifecycle callbacks
 * (MiChatApplication registers the instance).
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();
    private Activity resumed;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /** The activity in front (the last resumed one, else the newest). */
    public Activity getCurrentActivity() {
        if (resumed != null && !resumed.isFinishing()) {
            return resumed;
        }
        return getTopActivity();
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The activity below the top one. */
    public Activity getLastActivity() {
        return activities.size() < 2 ? null : activities.get(activities.size() - 2);
    }

    /** Finishes every open activity. */
    public void exit() {
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
        activities.clear();
        resumed = null;
    }

    /** Finishes every open activity but those of the named class. */
    public void finishAllExcept(String className) {
        for (Activity a : new ArrayList<>(activities)) {
            if (!a.getClass().getName().equals(className)) {
                a.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (resumed == activity) {
            resumed = null;
        }
    }
}
