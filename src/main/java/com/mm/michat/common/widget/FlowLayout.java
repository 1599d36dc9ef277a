package com.mm.michat.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Lays its children out left to right, starting a new line when one does not fit (the library's FlowLayout under the app's name). */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
