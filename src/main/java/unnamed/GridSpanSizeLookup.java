package unnamed;

import android.support.v7.widget.GridLayoutManager;

/**
 * Spans of a grid list with headers and footers: a header, footer or the load-more row takes the
 * whole width, each item one column.
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final int spanCount;
    private final RecyclerArrayAdapter<?> adapter;

    public GridSpanSizeLookup(int spanCount, RecyclerArrayAdapter<?> adapter, Object recyclerView) {
        this.spanCount = spanCount;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        int headers = adapter.getHeaderCount();
        if (position < headers || position >= headers + adapter.getCount()) {
            return spanCount;
        }
        return 1;
    }
}
