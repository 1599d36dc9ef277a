// Stand-in for jaygoo RangeSeekBar (com.jaygoo.widget): a bar with two thumbs choosing a range
// between min and max in steps; dragging the nearer thumb moves it and tells the listener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private float min = 0;
    private float max = 100;
    private float step = 0;
    private float leftValue = 0;
    private float rightValue = 100;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        super(context);
    }

    /**
     * The attributes are ignored here, while jaygoo's RangeSeekBar reads its range and look
     * settings from XML.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(float min, float max) {
        setRange(min, max, 0);
    }

    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        // minInterval is used as a snapping step: clamp rounds each value to min plus a whole
        // multiple of it. With min 0 and step 10, 37 becomes 40. In jaygoo's RangeSeekBar it is
        // instead the least gap kept between the thumbs.
        this.step = minInterval;
        setProgress(leftValue, rightValue);
    }

    public void setProgress(float value) {
        setProgress(value, max);
    }

    public void setProgress(float leftValue, float rightValue) {
        this.leftValue = clamp(Math.min(leftValue, rightValue));
        this.rightValue = clamp(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, this.leftValue, this.rightValue, false);
        }
    }

    public float getMinProgress() {
        return min;
    }

    public float getMaxProgress() {
        return max;
    }

    public float getLeftValue() {
        return leftValue;
    }

    public float getRightValue() {
        return rightValue;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        if (step > 0) {
            value = min + Math.round((value - min) / step) * step;
        }
        return Math.max(min, Math.min(max, value));
    }

    private float radius() {
        return Math.max(1, getHeight() / 2f);
    }

    private float xOf(float value) {
        float r = radius();
        float span = max - min;
        return r + (span == 0 ? 0 : (value - min) / span) * (getWidth() - 2 * r);
    }

    private float valueOf(float x) {
        float r = radius();
        float width = getWidth() - 2 * r;
        return min + (width <= 0 ? 0 : (x - r) / width) * (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(event.getX() - xOf(leftValue)) <= Math.abs(event.getX() - xOf(rightValue));
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    leftValue = clamp(Math.min(value, rightValue));
                } else {
                    rightValue = clamp(Math.max(value, leftValue));
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, leftValue, rightValue, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = radius();
        paint.setStrokeWidth(r / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(r, cy, getWidth() - r, cy, paint);
        paint.setColor(Color.rgb(0xff, 0x2c, 0x55));
        canvas.drawLine(xOf(leftValue), cy, xOf(rightValue), cy, paint);
        canvas.drawCircle(xOf(leftValue), cy, r * 0.8f, paint);
        canvas.drawCircle(xOf(rightValue), cy, r * 0.8f, paint);
    }
}
