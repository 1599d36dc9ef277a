package com.mm.michat.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The layer of the room on which the chat's gift animations are shown. */
public class ChatGiftAnimation extends FrameLayout {

    public ChatGiftAnimation(Context context) {
        super(context);
    }

    public ChatGiftAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatGiftAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
