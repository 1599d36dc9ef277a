/*
 * Draws a column of adapter items around a centre band and turns a vertical scroll offset into a
 * selected index. The offset, totalScrollY, is measured in pixels from initPosition, the item
 * centred when the offset is zero. Dragging changes the offset directly, and the scroll tasks read
 * and write it through the public getters and setters from a single-thread executor. A drag ends
 * in smoothScroll, which schedules the snap to the nearest item boundary; onItemSelected then
 * reports getCurrentItem to the listener. Detaching shuts the executor down, and attaching creates
 * a new one.
 */
package com.mm.michat.collect.widget.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.ListWheelAdapter;
import unnamed.OnItemSelectedListener;
import unnamed.ScrollToPositionTask;
import unnamed.SmoothScrollTask;
import unnamed.WheelFlingListener;
import unnamed.WheelHandler;

/**
 * A wheel picker: the adapter's items in a column, the one between the two divider lines
 * selected. Dragging scrolls it, a fling keeps it turning (SmoothScrollTask), and it then snaps
 * to the nearest item (ScrollToPositionTask) and tells the OnItemSelectedListener. The tasks run
 * on a timer thread and post to the wheel's {@link WheelHandler}.
 */
public class WheelView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    /**
     * The view is seven item heights tall, so three items show above the selected one and three
     * below.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final WheelHandler handler = new WheelHandler(this);
    private final GestureDetector gestureDetector;
    /**
     * Not final: onAttachedToWindow replaces it after detaching has shut it down.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * The one scheduled scroll task; each new task cancels the previous one, so only one moves the
     * wheel at a time.
     */
    private ScheduledFuture<?> future;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();

    private ListWheelAdapter adapter;
    private OnItemSelectedListener listener;
    /**
     * Pixels scrolled from initPosition; positive values bring later items to the centre.
     */
    private float totalScrollY;
    private int initPosition;
    private boolean loop;
    private float lineSpacingMultiplier = 1.6f;
    private int gravity = Gravity.CENTER;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.parseColor("#A8A8A8"));
        dividerPaint.setColor(Color.parseColor("#D5D5D5"));
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    // ---- settings --------------------------------------------------------------------------

    public void setAdapter(ListWheelAdapter adapter) {
        this.adapter = adapter;
        // Keeps the start index inside the new item range, or at 0 when the adapter is empty or
        // null, and drops any old scroll offset.
        if (initPosition >= getItemsCount()) initPosition = Math.max(0, getItemsCount() - 1);
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public ListWheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int item) {
        cancelFuture();
        // Clamps to 0..count−1: with 5 items, 10 becomes 4 and −2 becomes 0; an empty wheel gets
        // 0. Any running scroll is cancelled first so it cannot move the new position.
        initPosition = Math.max(0, Math.min(item, Math.max(0, getItemsCount() - 1)));
        totalScrollY = 0;
        invalidate();
    }

    /** The selected item's index. */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        // Rounds the offset to whole items. Example: initPosition 2, item height 40 and
        // totalScrollY 90 give 2 + round(2.25) = 4. A looping wheel wraps the result (−1 with 5
        // items gives 4); otherwise it is clamped to the range.
        int index = initPosition + Math.round(totalScrollY / getItemHeight());
        if (loop) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        return index;
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    // ---- the state the scroll tasks use -----------------------------------------------------

    @Override
    public WheelHandler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public boolean isLoop() {
        return loop;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getItemHeight() {
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        // Computed from centerPaint on every call, so a spacing change alters measuring, drawing
        // and snapping together.
        return (metrics.descent - metrics.ascent) * lineSpacingMultiplier;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) interrupts a task that is running, and clearing the field makes a
            // second call do nothing.
            future.cancel(true);
            future = null;
        }
    }

    /** Keeps the wheel turning after a fling of this speed. */
    public void scrollBy(float velocityY) {
        cancelFuture();
        // Runs the fling task every 5 ms with no initial delay, replacing any earlier task.
        future = executor.scheduleWithFixedDelay(new SmoothScrollTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /** Snaps to the nearest item. */
    public void smoothScroll(ACTION action) {
        // After detaching, the executor is shut down and scheduling on it would throw, so the snap
        // is skipped.
        if (executor.isShutdown()) return;
        cancelFuture();
        float itemHeight = getItemHeight();
        // The offset past the last item boundary, made non-negative and truncated to whole pixels.
        int rest = (int) (((totalScrollY % itemHeight) + itemHeight) % itemHeight);
        // Snaps to the nearer boundary. With item height 40, totalScrollY 115 leaves rest 35, so
        // the offset is +5 to reach 120. totalScrollY 90 leaves 10, so the offset is −10 to reach
        // 80. −30 also leaves 10 and moves to −40. A rest of exactly half moves back.
        int offset = rest > itemHeight / 2 ? (int) (itemHeight - rest) : -rest;
        future = executor.scheduleWithFixedDelay(new ScrollToPositionTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    /** The wheel has stopped: tells the listener which item is selected. */
    public void onItemSelected() {
        if (listener != null && getItemsCount() > 0) listener.onItemSelected(getCurrentItem());
    }

    // ---- touch and drawing -----------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on an empty wheel lets touches reach the views below.
        if (getItemsCount() == 0) return false;
        // Every event goes to the gesture detector first; a true result on the final event means
        // the fling path took over, so no snap is started below.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling or snap where it is.
                cancelFuture();
                lastY = event.getRawY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy, which increases the offset and moves
                // later items toward the centre.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!loop) {
                    float itemHeight = getItemHeight();
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    // Without looping, the offset stays between the first item centred
                    // (−initPosition × height) and the last item centred.
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Up, cancel and pointer events end here; unless the detector handled a fling, the
                // wheel snaps to the nearest item.
                if (!fling) smoothScroll(ACTION.DAGGLE);
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) return;
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        float scrolled = totalScrollY / itemHeight;
        // Starts one row beyond the top of the visible seven, and the loop draws ten rows, so
        // partly visible rows at both edges are covered. Example: scrolled 2.25 gives first = 2 −
        // 3 − 1 = −2 and rows −2 to 7.
        int first = (int) Math.floor(scrolled) - VISIBLE_ITEMS / 2 - 1;
        int selected = getCurrentItem();
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            int index = initPosition + i;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Row i sits (i − scrolled) item heights from the centre; in the example, row 2 is a
            // quarter item above it.
            float y = centerY + (i - scrolled) * itemHeight;
            // Only a row holding the selected index and lying within half an item of the centre
            // gets the centre colour; in the example row 2 is 0.25 away, so it does.
            Paint paint = index == selected && Math.abs(i - scrolled) < 0.5f ? centerPaint : outerPaint;
            Object item = adapter.getItem(index);
            String text = item == null ? "" : String.valueOf(item);
            float textWidth = paint.measureText(text);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                // Any other horizontal gravity centres the text across the full width, ignoring
                // padding.
                x = (getWidth() - textWidth) / 2;
            }
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on y.
            canvas.drawText(text, x, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that is detached and attached again gets a fresh executor, since the old one
        // takes no tasks after shutdownNow.
        if (executor.isShutdown()) executor = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        // Ends the timer thread so it does not outlive the view.
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }
}
