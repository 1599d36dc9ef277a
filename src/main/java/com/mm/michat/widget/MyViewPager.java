/*
 * Sizes the pager to the height of the page registered for the current item, and measures again
 * whenever the selected page changes.
 */
package com.mm.michat.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** A ViewPager as tall as its current page: the pages register their views by position. */
public class MyViewPager extends ViewPager {
    private final Map<Integer, View> pages = new HashMap<>();

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A new page may be taller or shorter, so the pager must be measured again.
                requestLayout();
            }
        });
    }

    public void setObjectForPosition(View view, int position) {
        // Holds one view per position; registering again for a position replaces the earlier view.
        pages.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pages.get(getCurrentItem());
        if (page != null) {
            // An unspecified height lets the page report its natural height. A zero height, or no
            // registered page, keeps the parent's own height spec.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = page.getMeasuredHeight();
            if (h > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
