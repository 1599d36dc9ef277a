/*
 * Lays children out left to right in one row, each starting two thirds of the previous child's
 * width after it, so later children are drawn over the right third of earlier ones. The row is
 * measured to fit the whole pile.
 */
package com.mm.michat.collect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Avatars piled in a row, each overlapping the one before by a third of its width. */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int step(View child) {
        // The horizontal advance after a child: with 48-pixel avatars it is 32.
        return child.getMeasuredWidth() * 2 / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Every child but the last adds only its step; the last adds its full width. Three
            // 48-pixel avatars need 32 + 32 + 48 = 112 pixels.
            width = i == getChildCount() - 1 ? width + child.getMeasuredWidth() : width + step(child);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += step(child);
        }
    }
}
