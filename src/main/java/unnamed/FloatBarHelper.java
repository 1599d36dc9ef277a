package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Clears the room's screen: the views given to it (the chat, the bars, the lists) are hidden
 * while the float bar shows, and come back with it (bindViews). The clear listener hears when the
 * screen starts and ends being clear.
 */
public class FloatBarHelper {
    private final Activity activity;
    private final View rootView;
    private final List<View> clearViews = new ArrayList<>();
    private View banner;
    private ClearEventListener clearEvent;
    private boolean floatBarShowing = true;

    public FloatBarHelper(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    public void addClearViews(View... views) {
        for (View view : views) {
            if (view != null && !clearViews.contains(view)) {
                clearViews.add(view);
            }
        }
    }

    public void setIClearEvent(ClearEventListener clearEvent) {
        this.clearEvent = clearEvent;
    }

    public boolean isFloatBarShowing() {
        return floatBarShowing;
    }

    // Clears the screen
    public void hideFloatBar() {
        if (clearEvent != null) {
            clearEvent.onClearStart();
        }
        for (View view : clearViews) {
            view.setVisibility(View.INVISIBLE);
        }
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
        floatBarShowing = false;
    }

    // The views shown again, with the set now made of these
    public void bindViews(View... views) {
        clearViews.clear();
        clearViews.addAll(Arrays.asList(views));
        clearViews.removeAll(java.util.Collections.singleton((View) null));
        for (View view : clearViews) {
            view.setVisibility(View.VISIBLE);
        }
        floatBarShowing = true;
        if (clearEvent != null) {
            clearEvent.onClearEnd();
        }
    }

    public void bindBanner(View banner) {
        this.banner = banner;
    }
}
