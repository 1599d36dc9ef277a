package com.mm.michat.home.ui.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager inside a scroll view: it is as tall as the page shown (setCurrentIndex), and at
 * least the info height (the screen part below the pinned tabs, setInfoHeight). Pages register
 * their view for their position (setObjectForPosition); else a fragment page's view is used.
 */
public class CustomViewPager extends ViewPager {
    private int infoHeight;
    private int currentIndex;
    private final Map<Integer, View> pageViews = new HashMap<>();

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInfoHeight(int infoHeight) {
        this.infoHeight = infoHeight;
        requestLayout();
    }

    /** The page whose content sets the height; called when a page is selected. */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        requestLayout();
    }

    /** The view shown as page position. */
    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = currentPage();
        int height = infoHeight;
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, page.getMeasuredHeight());
        }
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The child view of the page at currentIndex (pages are fragments), or null. */
    private View currentPage() {
        View registered = pageViews.get(currentIndex);
        if (registered != null && registered.getParent() == this) {
            return registered;
        }
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof FragmentPagerAdapter) || currentIndex >= adapter.getCount()) {
            return null;
        }
        Fragment fragment = ((FragmentPagerAdapter) adapter).getItem(currentIndex);
        View view = fragment.getView();
        return view != null && view.getParent() == this ? view : null;
    }
}
