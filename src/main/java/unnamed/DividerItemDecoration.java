/*
 * getItemOffsets reserves a strip of the divider height after each qualifying child, below it in a
 * vertical list and to its right in a horizontal one. onDraw paints a rectangle into that strip.
 * Both use hasDivider, so the reserved space and the drawing agree on which children get a
 * divider.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider line of a colour and height under each row of a vertical (or beside each row of a
 * horizontal) list, inset by a left and right padding. Optionally none after the last item
 * ({@link #setDrawLastItem}) and none around the adapter's headers and footers
 * ({@link #setShowHeaderDivider}).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;
    private boolean drawLastItem = true;
    private boolean drawHeaderFooter = false;

    public DividerItemDecoration(int color, int height, int paddingLeft, int paddingRight) {
        paint.setColor(color);
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    public void setDrawLastItem(boolean draw) {
        drawLastItem = draw;
    }

    public void setShowHeaderDivider(boolean draw) {
        drawHeaderFooter = draw;
    }

    public void setDrawHeaderFooter(boolean draw) {
        setShowHeaderDivider(draw);
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A child without an adapter position, or a list without an adapter, gets no divider.
        if (position == RecyclerView.NO_POSITION || adapter == null) return false;
        // Without a RecyclerArrayAdapter, every position is an item and the last one is itemCount
        // - 1.
        int first = 0, last = adapter.getItemCount() - 1;
        if (adapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter a = (RecyclerArrayAdapter) adapter;
            first = a.getHeaderCount();
            // With 2 headers and 5 items, the items span positions 2 to 6; headers at 0 and 1 and
            // footers from 7 on are skipped unless drawHeaderFooter is set.
            last = first + a.getCount() - 1;
            if ((position < first || position > last) && !drawHeaderFooter) return false;
        }
        // With drawLastItem false, only the last data item loses its divider; footers shown
        // through drawHeaderFooter keep theirs.
        return drawLastItem || position != last;
    }

    private boolean vertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager other than LinearLayoutManager counts as vertical.
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) return;
        if (vertical(parent)) {
            outRect.bottom = height;
        } else {
            outRect.right = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = vertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            if (vertical) {
                c.drawRect(child.getLeft() + paddingLeft, child.getBottom(), child.getRight() - paddingRight,
                        child.getBottom() + height, paint);
            } else {
                // In a horizontal list, paddingLeft insets the divider from the top and
                // paddingRight from the bottom.
                c.drawRect(child.getRight(), child.getTop() + paddingLeft, child.getRight() + height,
                        child.getBottom() - paddingRight, paint);
            }
        }
    }
}
