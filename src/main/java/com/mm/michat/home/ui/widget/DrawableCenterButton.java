/*
 * Draws a left compound drawable and the text as one block centred across the view's width. It
 * does this by shifting the canvas before the normal TextView drawing, rather than by changing
 * padding or gravity.
 */
package com.mm.michat.home.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text button whose left drawable and text are centred together. */
public class DrawableCenterButton extends TextView {

    public DrawableCenterButton(Context context) {
        super(context);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            // The block is the measured text, the drawable's intrinsic width and the gap between
            // them. Example: text 100, icon 40 and gap 10 make a block of 150.
            float bodyWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.save();
            // TextView starts drawing at paddingLeft, so that amount is taken back out. Example: a
            // 300-wide view with a 150 block and paddingLeft 20 shifts by 75 - 20 = 55, which puts
            // the drawable at x = 75.
            canvas.translate((getWidth() - bodyWidth) / 2 - getPaddingLeft(), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
