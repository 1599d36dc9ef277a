package com.faceunity.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.faceunity.nama.FURenderer;

/**
 * The beauty panel of the live room: it belongs to the face effects renderer set with
 * setFaceBeautyManager. The effects engine is a stand-in here, so the panel shows its title only.
 */
public class MyBeautyControlView extends FrameLayout {

    private FURenderer renderer;

    public MyBeautyControlView(Context context) {
        this(context, null);
    }

    public MyBeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#CC000000"));
        TextView title = new TextView(context);
        title.setText("美颜");
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    public void setFaceBeautyManager(FURenderer renderer) {
        this.renderer = renderer;
    }
}
