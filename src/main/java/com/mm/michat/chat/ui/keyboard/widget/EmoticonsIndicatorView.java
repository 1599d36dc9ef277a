package com.mm.michat.chat.ui.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.mm.michat.chat.ui.keyboard.data.PageSetEntity;

import unnamed.EmoticonsAdapter;

/** The page dots under the emoticon pager: one dot per page of the shown set, the current one dark. */
public class EmoticonsIndicatorView extends LinearLayout {

    public EmoticonsIndicatorView(Context context) {
        this(context, null);
    }

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Shows the dots of a page set with the dot at a position selected. */
    public void showIndicator(int position, PageSetEntity pageSetEntity) {
        if (pageSetEntity == null || !pageSetEntity.isShowIndicator()) {
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        int count = EmoticonsAdapter.pageCount(pageSetEntity);
        if (getChildCount() != count) {
            removeAllViews();
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LayoutParams params = new LayoutParams(size, size);
                params.leftMargin = params.rightMargin = size / 2;
                addView(dot, params);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.parseColor("#666666") : Color.parseColor("#CCCCCC"));
            getChildAt(i).setBackground(shape);
        }
    }

    public void selectPosition(int position, PageSetEntity pageSetEntity) {
        showIndicator(position, pageSetEntity);
    }

    /** Moves the selection from one page to another of the same set. */
    public void changePosition(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        showIndicator(newPosition, pageSetEntity);
    }

    public void moveIndicator(int position, int oldPosition, PageSetEntity pageSetEntity) {
        changePosition(oldPosition, position, pageSetEntity);
    }
}
