/*
 * Places the content and the menu views side by side and reveals the menu by scrolling the whole
 * group, not by moving children. onMeasure sets menuWidth, which the touch code uses as the scroll
 * limit. The intercept and touch handlers share downX and lastX, so a drag that begins over a
 * child still moves the row.
 */
package com.mm.michat.personal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children are menu buttons hidden
 * on its right; swiping left opens the menu, swiping right or close() shuts it.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Total measured width of every child after the first; the scroll range is 0 to this value.
     */
    private int menuWidth;
    private float downX, lastX;
    private boolean dragging;
    private final int touchSlop;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        menuWidth = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                child.measure(widthMeasureSpec, heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                // Menu children take their natural width but exactly the content's height, so the
                // buttons match the row; this relies on child 0 being measured first.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(getChildCount() > 0 ? Math.max(width, getChildAt(0).getMeasuredWidth()) : width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content fills the group's measured width, so at scroll 0 the menu starts just
            // past the right edge and is off screen.
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(x, 0, x + width, child.getMeasuredHeight());
            x += width;
        }
    }

    /** Shuts the menu. */
    public void close() {
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is checked. Once it passes the slop, the parent is told
                // not to take the gesture and this group takes over.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the scroll. With menuWidth 200, scrollX 50, lastX
                // 300 and x 260 this gives 90, which is then clamped into 0..200. After an
                // intercept, lastX still holds the down point, so the first move applies the whole
                // slop distance.
                int scroll = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearer end: with menuWidth 200, a release at scroll 101 opens fully
                // and one at 100 closes.
                scrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
