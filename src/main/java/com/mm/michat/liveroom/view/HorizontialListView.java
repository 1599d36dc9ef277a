/*
 * Turns a ListAdapter into child views placed side by side. setAdapter registers a DataSetObserver
 * so that any data change calls rebuild. rebuild discards every child and asks the adapter for
 * each row anew. onMeasure adds up the child widths, and onLayout places the children left to
 * right from x = 0. There is no selection, so the selection methods do nothing.
 */
package com.mm.michat.liveroom.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row, left to right, from a ListAdapter (the room's short list of top
 * viewers). Taps on a row go to the OnItemClickListener. Rows past the right edge are cut off.
 */
public class HorizontialListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * A change and an invalidation are treated the same way: the whole row is rebuilt.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontialListView(Context context) {
        super(context);
    }

    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter first, so its later changes no longer rebuild this
        // view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        // A null adapter is allowed. rebuild then leaves the row empty.
        if (adapter != null) adapter.registerDataSetObserver(observer);
        rebuild();
    }

    private void rebuild() {
        // Clears the children without a layout pass. requestLayout at the end triggers a single
        // one.
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                final int position = i;
                // Passes null as the convertView, so every row is a new view and none are reused.
                final View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routes the tap through AdapterView so the listener receives the row's
                        // view, position and id.
                        performItemClick(child, position, adapter.getItemId(position));
                    }
                });
                // Index -1 appends the row at the end. The final true suppresses a layout request
                // for each child.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        // No row is ever selected, so this always returns null.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Children may use up to the parent's height unless the parent set no limit.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured with no width limit, so rows keep their full width.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
            width += child.getMeasuredWidth();
        }
        // For children 40, 50 and 60 px wide and 30, 35 and 32 px tall, this gives 150 by 35,
        // which resolveSize then fits into the specs.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child starts at the top edge. With widths 40, 50 and 60, they start at x = 0,
            // 40 and 90.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }
}
