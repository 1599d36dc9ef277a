/*
 * Keeps a one-line text inside its width. maxTextSize is taken once in the constructor, from the
 * size the XML or theme set. After each layout, fit() measures the text at that size and steps
 * down 1 px at a time until it fits or reaches 8 sp in pixels. The result is applied only when it
 * differs from the current size.
 */
package com.mm.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** A one-line text that shrinks its text size until the text fits its width. */
public class AutofitTextView extends TextView {

    private float maxTextSize;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fit(right - left);
    }

    private void fit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Before the first real layout the width can be 0; nothing is measured then.
        if (available <= 0) return;
        float size = maxTextSize;
        float current = getTextSize();
        // The paint is used as a scratch measurer, so each fit starts again from the maximum and a
        // text that got shorter can grow back.
        getPaint().setTextSize(size);
        float minSize = 8 * getResources().getDisplayMetrics().scaledDensity;
        // Example: 48 px text measuring 300 px in 250 px of room shrinks to about 40 px. The 8 sp
        // floor stops the loop even if the text still overflows.
        while (size > minSize && getPaint().measureText(getText().toString()) > available) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        // Restores the paint before comparing; setTextSize then requests a new layout, and the
        // next fit finds the same size and stops.
        getPaint().setTextSize(current);
        if (size != current) setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
