package com.mm.michat.common.widget.ninegrid4;

import android.content.Context;
import android.util.AttributeSet;

import com.mm.michat.collect.widget.NewMultiImageView;

/** The picture grid of a trend row, as {@link NewMultiImageView}. */
public class MultiImageView extends NewMultiImageView {

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
