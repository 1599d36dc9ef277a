// Stand-in for Tencent's iLive SDK (com.tencent.ilivesdk): the video area, a plain frame (no video).
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AVRootView extends FrameLayout {
    public AVRootView(Context context) {
        super(context);
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
