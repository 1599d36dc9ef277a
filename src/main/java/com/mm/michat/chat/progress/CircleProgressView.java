/*
 * Draws a white arc over a translucent full-circle track, with the arc's length set by
 * setProgress; the value is clamped to 0..100 and each change triggers a redraw.
 */
package com.mm.michat.chat.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with a progress of 0 to 100 (a picture loading). */
public class CircleProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels, e.g. 9 px at density 3; both paints share this width.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#66FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        // Clamped, so 150 draws a full ring and -5 an empty one.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by one stroke width so the stroke, centred on the oval's edge, stays
        // inside the view.
        float inset = trackPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, trackPaint);
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise 3.6 degrees per unit, e.g.
        // progress 25 sweeps 90 degrees to 3 o'clock.
        canvas.drawArc(oval, -90, progress * 3.6f, false, progressPaint);
    }
}
