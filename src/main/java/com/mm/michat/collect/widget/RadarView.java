/*
 * Draws three concentric rings and, while a scan runs, a line turning around their centre. start()
 * records the time and posts a frame runnable that redraws every 30 ms. After 2.5 s the runnable
 * ends the scan, redraws without the line and calls the listener on the UI thread. The netSuccess
 * flag is only stored and returned here for the caller.
 */
package com.mm.michat.collect.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "searching nearby" radar: start() sweeps for a while (rings and a turning line), then
 * tells the {@link ScanListener}; the screen marks with setNet_success whether its request came
 * back meanwhile.
 */
public class RadarView extends View {

    public interface ScanListener {
        void onScanFinished();
    }

    private static final long SCAN_MILLIS = 2500;
    private static final long FRAME_MILLIS = 30;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScanListener listener;
    private boolean netSuccess;
    private boolean scanning;
    private long startMillis;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!scanning) return;
            // Elapsed time decides the end, so a scan lasts 2.5 s of wall-clock time however many
            // frames were dropped.
            if (System.currentTimeMillis() - startMillis >= SCAN_MILLIS) {
                scanning = false;
                invalidate();
                if (listener != null) listener.onScanFinished();
                return;
            }
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#66FF5C8D"));
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        sweepPaint.setColor(Color.parseColor("#FF5C8D"));
        sweepPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setScanningListener(ScanListener listener) {
        this.listener = listener;
    }

    public boolean isNetSuccess() {
        return netSuccess;
    }

    public void setNet_success(boolean netSuccess) {
        this.netSuccess = netSuccess;
    }

    /** Starts a scan. */
    public void start() {
        scanning = true;
        startMillis = System.currentTimeMillis();
        // Removing a pending frame first keeps a second start() from running two frame loops; the
        // scan simply restarts from now.
        removeCallbacks(frame);
        post(frame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        // Rings at a third, two thirds and all of the radius, which is half the shorter side.
        for (int i = 1; i <= 3; i++) canvas.drawCircle(cx, cy, r * i / 3f, ringPaint);
        if (scanning) {
            // One full turn per second: after 250 ms the angle is π/2 and, since y grows downward,
            // the line points straight down.
            double angle = (System.currentTimeMillis() - startMillis) / 1000.0 * 2 * Math.PI;
            canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), sweepPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops the loop without calling the listener.
        scanning = false;
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }
}
