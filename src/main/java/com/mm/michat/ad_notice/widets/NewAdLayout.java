package com.mm.michat.ad_notice.widets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The slot of an ad in the lists. Ads are a service that is not rebuilt here: the slot keeps the
 * ad's url and mode, shows a plain "AD" placeholder, and reports its window visibility so the
 * list can switch the ad on (setActive / setAdVisible) while it is on screen.
 */
public class NewAdLayout extends FrameLayout {

    /** Told when the slot's window is shown or hidden. */
    public interface WindowVisibilityChangedListener {
        void onWindowVisibilityChanged(boolean visible);
    }

    private WindowVisibilityChangedListener visibilityListener;
    private String url;
    private int mode;
    private boolean active;

    public NewAdLayout(Context context) {
        this(context, null);
    }

    public NewAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#EEEEEE"));
        TextView label = new TextView(context);
        label.setText("AD");
        label.setTextColor(Color.parseColor("#999999"));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setWindowVisibilityChangedListener(WindowVisibilityChangedListener listener) {
        visibilityListener = listener;
    }

    /** Whether the ad runs (it is on screen in the shown tab). */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAdVisible(boolean visible) {
        setActive(visible);
    }

    public boolean isActive() {
        return active;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibilityListener != null) visibilityListener.onWindowVisibilityChanged(visibility == VISIBLE);
    }
}
