package com.mm.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text button with rounded corners: a TextView whose background is a rounded shape, filled
 * with the colour that the layout or code gives it (a solid colour background is turned into
 * the rounded fill).
 */
public class RoundButton extends TextView {

    private final GradientDrawable shape = new GradientDrawable();

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(getGravity() == (Gravity.TOP | Gravity.START) ? Gravity.CENTER : getGravity());
        Drawable bg = getBackground();
        shape.setColor(bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : Color.parseColor("#FF5C8D"));
        shape.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        if (bg == null || bg instanceof ColorDrawable) {
            setBackground(shape);
        }
    }

    /** Sets the fill colour of the rounded background. */
    public void setFillColor(int color) {
        shape.setColor(color);
        setBackground(shape);
    }

    /** Sets the corner radius of the rounded background, in pixels. */
    public void setCornerRadius(float radius) {
        shape.setCornerRadius(radius);
        setBackground(shape);
    }
}
