package unnamed;

import android.support.v7.widget.RecyclerView;

/** Hands a list's scrolling on to a callback (the chat list uses it). */
public class ScrollObserver extends RecyclerView.OnScrollListener {

    /** Hears each scroll step. */
    public interface OnScrollCallback {
        void onScroll(int dx, int dy);
    }

    private final OnScrollCallback callback;

    public ScrollObserver(OnScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (callback != null) {
            callback.onScroll(dx, dy);
        }
    }
}
