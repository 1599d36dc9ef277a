package com.mm.michat.chat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.mm.michat.home.ui.widget.RoundImageView;

/** The picture of a chat message, in a rounded bubble. */
public class BubbleImageView extends RoundImageView {

    public BubbleImageView(Context context) {
        super(context);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
