package com.mm.michat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A loading spinner over a seat of the room. show() shows it after a short delay (so a quick
 * load shows nothing), hide() hides it; setPostedShow(false) cancels a show still waiting.
 */
public class AvLoadingView extends ProgressBar {

    private static final long SHOW_DELAY = 300;
    private boolean postedShow;
    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            postedShow = false;
            setVisibility(VISIBLE);
        }
    };

    public AvLoadingView(Context context) {
        super(context);
    }

    public AvLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        if (getVisibility() == VISIBLE || postedShow) return;
        postedShow = true;
        postDelayed(showRunnable, SHOW_DELAY);
    }

    public void hide() {
        setPostedShow(false);
        setVisibility(GONE);
    }

    public void setPostedShow(boolean postedShow) {
        if (!postedShow) removeCallbacks(showRunnable);
        this.postedShow = postedShow;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showRunnable);
        super.onDetachedFromWindow();
    }
}
