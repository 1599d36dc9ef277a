/*
 * Passes each constructor straight to com.mm.framework.widget.CircleImageView and adds no
 * behaviour of its own, so layouts in the chat package can name a widget from their own package.
 */
package com.mm.michat.chat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The chat rows' round avatar: the app's circle image view. */
public class CircleImageView extends com.mm.framework.widget.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
