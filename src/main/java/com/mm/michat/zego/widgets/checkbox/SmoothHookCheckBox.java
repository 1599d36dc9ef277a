/*
 * Adds a two-argument setChecked that sets the state through the normal setChecked and, when
 * asked, pulses the box up to 110% scale and back in two 120 ms steps.
 */
package com.mm.michat.zego.widgets.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A check box whose tick can be set with or without its animation.
 */
public class SmoothHookCheckBox extends CheckBox {
    public SmoothHookCheckBox(Context context) {
        super(context);
    }

    public SmoothHookCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
        if (animate) {
            animate().scaleX(1.1f).scaleY(1.1f).setDuration(120L).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // Runs from the first step's end action, so the shrink follows the grow; the
                    // check state is already set before either step runs.
                    animate().scaleX(1f).scaleY(1f).setDuration(120L);
                }
            });
        }
    }
}
