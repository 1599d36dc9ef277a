package com.mm.michat.collect.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The small floating note of the room (the minimised private chat, or a state message such as
 * the room waiting for review). setValue shows a text; with the timer on, the seconds since
 * then count up after it until stopTimer. A tap goes to the {@link OnViewClickListener}.
 */
public class NarrowPrivateView extends TextView {

    public interface OnViewClickListener {
        void onClick();
    }

    private String value = "";
    private long startMillis;
    private boolean timing;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!timing) return;
            long seconds = (System.currentTimeMillis() - startMillis) / 1000;
            setText(value + " " + String.format("%02d:%02d", seconds / 60, seconds % 60));
            postDelayed(this, 1000);
        }
    };

    public NarrowPrivateView(Context context) {
        this(context, null);
    }

    public NarrowPrivateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(pad * 2);
        setBackground(bg);
    }

    public void setOnClickListener(final OnViewClickListener listener) {
        super.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    /** Shows a text, and starts the timer when withTimer. */
    public void setValue(String text, boolean withTimer) {
        value = text == null ? "" : text;
        setText(value);
        setVisibility(VISIBLE);
        stopTimer();
        if (withTimer) {
            timing = true;
            startMillis = System.currentTimeMillis();
            postDelayed(tick, 1000);
        }
    }

    public void stopTimer() {
        timing = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }
}
