package com.mm.michat.zego.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** The "user has entered" strip of the room; release clears it when the room closes. */
public class UserApproachView extends TextView {

    public UserApproachView(Context context) {
        this(context, null);
    }

    public UserApproachView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    }

    public void release() {
        clearAnimation();
        setText("");
        setVisibility(INVISIBLE);
    }
}
