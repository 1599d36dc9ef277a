package com.mm.michat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The preview's HackyViewPager (stray pinch touch errors dropped) under the name the trend preview uses. */
public class HackyViewPager extends com.mm.michat.common.widget.ninegrid.preview.HackyViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
