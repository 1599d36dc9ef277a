package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Picks the list item whose video view (by id) lies wholly inside the play area when the list
 * comes to rest: the area is the list's width by areaHeight pixels from its top.
 */
public class ScrollPlayHelper {
    private final int videoViewId;
    private final int areaWidth;
    private final int areaHeight;
    private int playPosition = -1;

    public ScrollPlayHelper(int videoViewId, int areaWidth, int areaHeight) {
        this.videoViewId = videoViewId;
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
    }

    /** The adapter position picked last, -1 when none. */
    public int getPlayPosition() {
        return playPosition;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            autoPlay(recyclerView);
        }
    }

    /** Drops the pick when its item has left the visible range. */
    public void onScrolled(RecyclerView recyclerView, int firstVisible, int lastVisible, int visibleCount) {
        if (playPosition >= 0 && (playPosition < firstVisible || playPosition > lastVisible)) {
            playPosition = -1;
        }
    }

    public void onScroll(RecyclerView recyclerView, int firstVisible, int lastVisible, int visibleCount) {
        onScrolled(recyclerView, firstVisible, lastVisible, visibleCount);
    }

    /** Picks the first item whose video view is wholly inside the play area. */
    public void autoPlay(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        Rect r = new Rect();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            View video = child.findViewById(videoViewId);
            if (video == null || video.getVisibility() != View.VISIBLE || !video.getLocalVisibleRect(r)) {
                continue;
            }
            int top = child.getTop() + video.getTop();
            int bottom = top + video.getHeight();
            boolean inside = r.height() == video.getHeight() && top >= 0 && (areaHeight <= 0 || bottom <= areaHeight)
                    && (areaWidth <= 0 || video.getWidth() <= areaWidth);
            if (inside) {
                int position = recyclerView.getChildAdapterPosition(child);
                if (position != playPosition) {
                    playPosition = position;
                    Logger.d("ScrollPlayHelper", "play item " + position);
                }
                return;
            }
        }
    }
}
