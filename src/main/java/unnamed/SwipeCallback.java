/*
 * Callbacks for swiping a RecyclerView item: drawing at an offset, selection changes, animation
 * end and view clearing.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public interface SwipeCallback {
    void onChildDraw(RecyclerView.ViewHolder holder, float dX, float dY, int state);
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState,boolean isCurrentlyActive);
    void onAnimationEnd2(long animTime, boolean recovered);
    void clearView();
}
