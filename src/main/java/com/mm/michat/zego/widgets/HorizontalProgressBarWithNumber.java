package com.mm.michat.zego.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that moves to a new value over a short animation and writes its
 * percentage on the bar; a listener hears each step of the animation.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {
    public interface OnAnimProgressListener {
        void onProgress(float progress);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnAnimProgressListener listener;
    private float currentProgress;

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnAnimProgressListener(OnAnimProgressListener listener) {
        this.listener = listener;
    }

    // The shown part as a fraction of the whole (0 to 1)
    public float getCurrentProgress() {
        return getMax() > 0 ? currentProgress / getMax() : 0f;
    }

    // Moves the bar to this progress (0 to max)
    public void setExtendProgress(float progress) {
        ValueAnimator animator = ValueAnimator.ofFloat(currentProgress, progress);
        animator.setDuration(500L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentProgress = (Float) animation.getAnimatedValue();
                setProgress((int) currentProgress);
                if (listener != null) {
                    listener.onProgress(currentProgress);
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = (int) (getCurrentProgress() * 100) + "%";
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
    }
}
