package com.mm.michat.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll change to its listener, with whether the finger is on
 * the screen. The mark height is the scroll offset that the screen treats as the end of its
 * header.
 */
public class ObservableScrollView extends ScrollView {

    /** Told of each scroll change: the new and old offset (or x and y) and whether touching. */
    public interface OnScrollListener {
        void onScrollChanged(int scrollY, int oldScrollY, boolean isTouching);
    }

    /** The same listener under the name some screens use. */
    public interface ScrollListener extends OnScrollListener {
    }

    private OnScrollListener listener;
    private boolean touching;
    private int markHeight;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public void setMarkHeight(int markHeight) {
        this.markHeight = markHeight;
    }

    public int getMarkHeight() {
        return markHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) listener.onScrollChanged(t, oldt, touching);
    }
}
