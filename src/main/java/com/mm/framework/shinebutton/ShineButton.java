/*
 * A Checkable view that draws a filled circle and then lets WordImageView.drawWord paint over it.
 * The constructor installs its own click handler through super.setOnClickListener, and the
 * overridden setOnClickListener only stores the caller's listener. So every tap runs toggle, then
 * the checked listener with the new state, then the caller's click listener. setChecked and toggle
 * notify nobody; only taps do.
 */
package com.mm.framework.shinebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.mm.michat.widget.WordImageView;

/**
 * The like button: a round mark with its word, grey when not checked and red when checked (liked), greyed
 * out when disabled. A tap toggles it, then goes to the click listener that the screen set.
 */
public class ShineButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean checked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    /**
     * Told of the new state after each tap.
     */
    private OnCheckedChangeListener checkedListener;
    /**
     * The screen's click listener, run after the state has changed.
     */
    private OnClickListener clickListener;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling first means listeners see the new state: a tap on an unchecked button
                // passes checked = true.
                toggle();
                if (checkedListener != null) checkedListener.onCheckedChanged(ShineButton.this, checked);
                if (clickListener != null) clickListener.onClick(v);
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Stores the listener only; the internal toggle handler stays attached, and null just
        // drops the caller's listener.
        clickListener = listener;
    }

    public void setOnCheckStateChangeListener(OnCheckedChangeListener listener) {
        checkedListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Mirrors the state into the selected state, so state-list backgrounds follow it.
        setSelected(checked);
        invalidate();
    }

    /** Sets the state; with anim, a short pulse shows the change. */
    public void setChecked(boolean checked, boolean anim) {
        setChecked(checked);
        if (anim) {
            // Jumps to 60% size and grows back to full size over 200 ms.
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so the view redraws but no listener is called.
        setChecked(!checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The circle's alpha depends on isEnabled(), so the view must redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = checked ? Color.parseColor("#FF4D6A") : Color.parseColor("#BBBBBB");
        paint.setColor(color);
        // A checked button stays fully opaque even when disabled; only an unchecked disabled one
        // drops to 140/255.
        paint.setAlpha(isEnabled() || checked ? 255 : 140);
        // Radius is half the shorter side: an 80x60 px view gives a 30 px circle, centred.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        WordImageView.drawWord(this, canvas, wordPaint);
    }
}
