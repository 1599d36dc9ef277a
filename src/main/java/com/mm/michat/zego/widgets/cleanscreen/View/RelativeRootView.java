/*
 * Watches every touch it dispatches without changing how it is handled. A down records the raw
 * point, and an up close to that point and outside the visible excluded views is reported to the
 * listener. setCleanMode makes each child except bannerView invisible after saving its visibility,
 * and restores the saved states when clean mode ends.
 */
package com.mm.michat.zego.widgets.cleanscreen.View;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.TouchScreenListener;

/**
 * The live room's root layout. A tap on it outside the views handed to setTouchScreenEvent goes
 * to the TouchScreenListener (to close the keyboard and panels). Clean mode hides every child
 * except the banner, and brings them back as they were.
 */
public class RelativeRootView extends RelativeLayout {

    private TouchScreenListener touchListener;
    /**
     * Never null: setTouchScreenEvent swaps a null array for an empty one.
     */
    private View[] excluded = new View[0];
    private View bannerView;
    private boolean cleanMode;
    private final Map<View, Integer> savedVisibility = new HashMap<>();
    private float downX, downY;

    public RelativeRootView(Context context) {
        super(context);
    }

    public RelativeRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchScreenEvent(TouchScreenListener listener, View... views) {
        touchListener = listener;
        excluded = views != null ? views : new View[0];
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setBannerView(View bannerView) {
        this.bannerView = bannerView;
    }

    public boolean isCleanMode() {
        return cleanMode;
    }

    public void setCleanMode(boolean clean) {
        // Asking for the current mode again returns early, so a second clean call cannot overwrite
        // the saved states with INVISIBLE.
        if (clean == cleanMode) return;
        cleanMode = clean;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == bannerView) continue;
            if (clean) {
                savedVisibility.put(child, child.getVisibility());
                child.setVisibility(INVISIBLE);
            } else {
                Integer visibility = savedVisibility.get(child);
                // A child added while clean has no saved state, so it comes back VISIBLE.
                child.setVisibility(visibility != null ? visibility : VISIBLE);
            }
        }
        if (!clean) savedVisibility.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && touchListener != null) {
            // The slop is 10 dp: with density 3, a finger may move less than 30 px each way and
            // the touch still counts as a tap.
            float slop = 10 * getResources().getDisplayMetrics().density;
            if (Math.abs(ev.getRawX() - downX) < slop && Math.abs(ev.getRawY() - downY) < slop && !onExcluded(ev)) {
                touchListener.onClick(ev);
            }
        }
        // The event always goes on to the children afterwards, so taps still reach their buttons
        // and lists.
        return super.dispatchTouchEvent(ev);
    }

    private boolean onExcluded(MotionEvent ev) {
        Rect rect = new Rect();
        int[] location = new int[2];
        for (View view : excluded) {
            // Excluded views that are null or not VISIBLE do not block a tap.
            if (view == null || view.getVisibility() != VISIBLE) continue;
            view.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
            if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) return true;
        }
        return false;
    }
}
