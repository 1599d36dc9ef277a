/*
 * Builds all of its children in the constructor: a SwipeRefreshLayout holding the RecyclerView,
 * with the progress, empty and error views stacked over it in the FrameLayout. show(View) is the
 * one switch that decides which of the four is visible. observer is registered on the current
 * adapter by swapObserver. On inserts, removals and full changes it calls update(), which counts
 * the items and picks the empty view or the list. The list's visibility also steers onMeasure.
 */
package com.mm.framework.easyrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.mm.framework.easyrecyclerview.swipe.SwipeRefreshLayout;
import com.mm.michat.R;

import unnamed.RecyclerArrayAdapter;

/**
 * A list with its states: a RecyclerView inside a pull-to-refresh layout, and a progress, an
 * empty and an error view in front of it. One of the four shows at a time. With
 * {@link #setAdapterWithProgress} the progress view shows until the adapter's data changes,
 * then the list, or the empty view when the adapter holds nothing.
 */
public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout swipeLayout;
    private final RecyclerView recyclerView;
    private final View progressView;
    private final View emptyView;
    private final View errorView;
    private android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Only onChanged, insert and remove are overridden. Range-changed and range-moved
     * notifications keep AdapterDataObserver's empty defaults, so they never switch views.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        swipeLayout = new SwipeRefreshLayout(context);
        // Pull-to-refresh stays off until setRefreshListener enables it.
        swipeLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        // Lets rows scroll into the list's padding instead of being clipped at it.
        recyclerView.setClipToPadding(false);
        swipeLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ProgressBar progressBar = new ProgressBar(context);
        FrameLayout progress = new FrameLayout(context);
        progress.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressView = progress;
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as parent but not attaching gives the views FrameLayout params from
        // their XML; addView then attaches them.
        emptyView = inflater.inflate(R.layout.easyrecyclerview_empty, this, false);
        addView(emptyView);
        errorView = inflater.inflate(R.layout.easyrecyclerview_error, this, false);
        addView(errorView);
        // Initial state is the list, with the other three hidden.
        show(recyclerView);
    }

    /** Not given a height (wrap_content, in a scroll view), the list is as tall as its rows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only when the height is not fixed and the list is visible, the list is measured first
        // and its height becomes this view's exact height. Example: AT_MOST 2000 px with rows
        // totalling 600 px gives an EXACTLY 600 spec to every child. While progress, empty or
        // error shows, the list is INVISIBLE and the normal measure runs.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && recyclerView.getVisibility() == VISIBLE) {
            recyclerView.measure(widthMeasureSpec, heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void show(View which) {
        // Every state change also stops the refresh spinner.
        swipeLayout.setRefreshing(false);
        progressView.setVisibility(which == progressView ? VISIBLE : GONE);
        emptyView.setVisibility(which == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(which == errorView ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the list laid out behind whichever view is showing.
        recyclerView.setVisibility(which == recyclerView ? VISIBLE : INVISIBLE);
    }

    private void update() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Without an adapter, the visible view is left as it is.
        if (adapter == null) return;
        // For a RecyclerArrayAdapter, data items plus headers are counted; footers are not. So 0
        // items with 1 header gives 1 and shows the list. Other adapters use getItemCount().
        int count = adapter instanceof RecyclerArrayAdapter
                ? ((RecyclerArrayAdapter) adapter).getCount() + ((RecyclerArrayAdapter) adapter).getHeaderCount()
                : adapter.getItemCount();
        if (count == 0) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipeLayout;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getErrorView() {
        return errorView;
    }

    public View getProgressView() {
        return progressView;
    }

    /** Sets the adapter and shows the list (or the empty view when the adapter is empty). */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Must run before setAdapter, because swapObserver reads the outgoing adapter from the
        // RecyclerView to unregister from it.
        swapObserver(adapter);
        recyclerView.setAdapter(adapter);
        update();
    }

    /** Sets the adapter and shows the progress view until its data changes. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        swapObserver(adapter);
        recyclerView.setAdapter(adapter);
        // Only a RecyclerArrayAdapter that already has items skips the progress view. Any other
        // adapter, even a full one, shows progress until its next change, insert or remove
        // notification reaches update().
        if (adapter instanceof RecyclerArrayAdapter && ((RecyclerArrayAdapter) adapter).getCount() > 0) {
            showRecycler();
        } else {
            showProgress();
        }
    }

    private void swapObserver(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        // Unregistering keeps an old adapter's notifications from switching this view. Passing the
        // same adapter again unregisters and then re-registers it, so the observer is never on it
        // twice.
        if (old != null) old.unregisterAdapterDataObserver(observer);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        // Forwarded so the inner list, which does the scrolling, follows the same setting.
        recyclerView.setNestedScrollingEnabled(enabled);
    }

    /** Turns pull-to-refresh on, with the listener told on each pull. */
    public void setRefreshListener(android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener listener) {
        refreshListener = listener;
        // Enabling here means a list with no listener can never be pulled.
        swipeLayout.setEnabled(true);
        swipeLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        // Any later show... call sets this back to false.
        swipeLayout.setRefreshing(refreshing);
    }

    public void setRefreshingColorResources(int... colorRes) {
        swipeLayout.setColorSchemeResources(colorRes);
    }

    public void setRefreshingColor(int... colors) {
        swipeLayout.setColorSchemeColors(colors);
    }

    public void showProgress() {
        show(progressView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void showRecycler() {
        show(recyclerView);
    }

    /**
     * Same as showRecycler.
     */
    public void showContent() {
        showRecycler();
    }
}
