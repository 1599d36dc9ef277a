package com.mm.michat.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** An image with rounded corners, as {@link RoundImageView}. */
public class C2RoundAngleImageView extends RoundImageView {

    public C2RoundAngleImageView(Context context) {
        super(context);
    }

    public C2RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
