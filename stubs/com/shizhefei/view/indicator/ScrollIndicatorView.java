// Stand-in for shizhefei's Indicator (com.shizhefei.view.indicator): a scrollable row of tabs with
// a bar under the selected one; split-auto spreads the tabs over the width when they fit.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/**
 * Lays the tab views side by side in one horizontal LinearLayout, restyles every tab through the
 * transition listener whenever the current item or the listener changes, and paints the bar in
 * dispatchDraw.
 */
public class ScrollIndicatorView extends HorizontalScrollView {
    private final LinearLayout tabs;
    private boolean splitAuto;
    private OnTransitionListener transitionListener;
    private ScrollBar scrollBar;
    private OnItemSelectedListener itemSelectedListener;
    private int currentItem;
    private final Paint paint = new Paint();

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSplitAuto(boolean splitAuto) {
        this.splitAuto = splitAuto;
        relayoutTabs();
    }

    public void setOnTransitionListener(OnTransitionListener listener) {
        transitionListener = listener;
        refreshStates();
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    /** Replaces the tabs with the given views. */
    public void setTabs(View[] views) {
        tabs.removeAllViews();
        for (int i = 0; i < views.length; i++) {
            final int position = i;
            views[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(v, position);
                    }
                }
            });
            tabs.addView(views[i]);
        }
        relayoutTabs();
        setCurrentItem(Math.min(currentItem, Math.max(0, views.length - 1)));
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public View getItemView(int position) {
        return tabs.getChildAt(position);
    }

    private void relayoutTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = splitAuto
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabs.getChildAt(i).setLayoutParams(lp);
        }
        tabs.setLayoutParams(new LayoutParams(splitAuto ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setCurrentItem(int position) {
        currentItem = position;
        refreshStates();
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void refreshStates() {
        if (transitionListener == null) {
            return;
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            transitionListener.onTransition(tabs.getChildAt(i), i, i == currentItem);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabs.getChildAt(currentItem);
        if (scrollBar != null && tab != null) {
            paint.setColor(scrollBar.getColor());
            // The bar jumps to the current tab's full width at the bottom edge; the library's bar
            // slides along with the page scroll.
            canvas.drawRect(tab.getLeft(), getHeight() - scrollBar.getHeight(), tab.getRight(), getHeight(), paint);
        }
    }

    /**
     * Gets only selected or not; the library's listener gets a fraction, so tab styles there blend
     * while a page is dragged.
     */
    public interface OnTransitionListener {
        void onTransition(View tabItemView, int position, boolean selected);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select);
    }
}
