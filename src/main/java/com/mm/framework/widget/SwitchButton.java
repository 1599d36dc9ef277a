/*
 * Works like SwitchCompat, but keeps its own copy of the change listener. That lets
 * setCheckedImmediatelyNoEvent detach the listener, set the state, and attach it again.
 */
package com.mm.framework.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/** An on/off switch; {@link #setCheckedImmediatelyNoEvent} sets it without telling the listener. */
public class SwitchButton extends SwitchCompat {

    /**
     * The listener last set, needed to reattach it after a silent change.
     */
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckedImmediatelyNoEvent(boolean checked) {
        // With no listener attached, setChecked changes the state without notifying anyone; the
        // saved listener, possibly null, is then put back.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckedNoEvent(boolean checked) {
        // Same as setCheckedImmediatelyNoEvent.
        setCheckedImmediatelyNoEvent(checked);
    }
}
