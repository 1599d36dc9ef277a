package com.mm.michat.collect.widget.slideConfig;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import unnamed.SwipeCallback;

/**
 * Lays a list out as a stack of cards: the first item on top, filling the list, and up to three
 * more behind it, each a little smaller and lower. A given ItemTouchHelper is attached to the
 * list so the top card can be swiped away.
 */
public class SlideLayoutManager extends RecyclerView.LayoutManager {
    /** Cards shown at once. */
    public static final int SHOW_COUNT = 4;
    private static final float SCALE_STEP = 0.05f;
    private final Context context;
    private final SwipeCallback callback;

    public SlideLayoutManager(Context context, RecyclerView recyclerView, ItemTouchHelper touchHelper, SwipeCallback callback) {
        this.context = context;
        this.callback = callback;
        if (touchHelper != null && recyclerView != null) {
            touchHelper.attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        int offsetStep = (int) (8 * context.getResources().getDisplayMetrics().density);
        int shown = Math.min(count, SHOW_COUNT);
        // the bottom card first, so the top card is drawn last
        for (int position = shown - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - w) / 2;
            int top = (getHeight() - h) / 2;
            layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            int level = Math.min(position, SHOW_COUNT - 2);
            view.setScaleX(1 - SCALE_STEP * level);
            view.setScaleY(1 - SCALE_STEP * level);
            view.setTranslationY(offsetStep * level);
        }
    }
}
