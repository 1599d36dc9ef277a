/*
 * Shows a list as RecyclerView rows in this order: an optional header row, one row per data item,
 * an optional footer row and an optional load-more row. Data positions are shifted by
 * getHeaderLayoutCount() when passed to RecyclerView, and shifted back for listeners and convert.
 * The header row and the footer row are each one vertical LinearLayout that collects every view
 * added. The load-more row exists only while loadMoreShown() is true; binding it in the waiting
 * state moves it to loading and posts onLoadMore, and the caller then reports with
 * loadMoreComplete, loadMoreFail or loadMoreEnd.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An adapter over a list whose rows come from one layout (or, with a {@link MultiTypeDelegate},
 * one layout per view type), filled in {@link #convert}. Header and footer views, item, child
 * and long click listeners, and a load-more footer: when it comes into view the
 * {@link OnLoadMoreListener} is asked for the next page; loadMoreComplete, loadMoreEnd and
 * loadMoreFail report the outcome.
 */
public abstract class BaseRecyclerAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * These three row types are tested before any item type in onCreateViewHolder and
     * onBindViewHolder, so an item type from getDefItemViewType or the delegate with one of these
     * values would be built as that special row.
     */
    private static final int TYPE_HEADER = 0x10000111, TYPE_FOOTER = 0x10000333, TYPE_LOAD_MORE = 0x10000222;
    /**
     * NONE hides the load-more row; WAITING shows it and asks for a page on its next bind; LOADING
     * shows it without asking again; FAIL shows a retry; END shows the end text.
     */
    private static final int LOAD_NONE = 0, LOAD_WAITING = 1, LOAD_LOADING = 2, LOAD_FAIL = 3, LOAD_END = 4;

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private MultiTypeDelegate<T> multiTypeDelegate;
    private LinearLayout headerLayout, footerLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private int loadState = LOAD_NONE;
    private RecyclerView recyclerView;
    /**
     * Main-thread handler that runs onLoadMore after the bind that triggered it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        // A null list is replaced with an empty ArrayList, so mData is never null for the add and
        // remove methods.
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseRecyclerAdapter(List<T> data) {
        this(0, data);
    }

    public BaseRecyclerAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one row with its item. */
    protected void convert(K helper, T item) {
        // Hands the row to bindItem, which does nothing here, so a subclass overrides one of the
        // two.
        bindItem(helper, item);
    }

    protected void bindItem(K helper, T item) {
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> delegate) {
        multiTypeDelegate = delegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    // ---- data ------------------------------------------------------------------------------

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing; onBindViewHolder passes this
        // result straight to convert.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // A new list restarts paging: with a listener set, the load-more row asks for a page again
        // when it is next bound.
        if (onLoadMoreListener != null) loadState = LOAD_WAITING;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        // Index of the new last item: with a header and 4 items after the add, 1 + 4 - 1 = 4.
        notifyItemInserted(getHeaderLayoutCount() + mData.size() - 1);
    }

    public void addData(Collection<? extends T> items) {
        // Remembered so that filling an empty list also inserts the load-more row.
        boolean was = loadMoreShown();
        mData.addAll(items);
        // The new items start right after the old ones: header 1, 2 old items and 3 added give
        // size 5 and start 1 + 5 - 3 = 3, count 3.
        notifyItemRangeInserted(getHeaderLayoutCount() + mData.size() - items.size(), items.size());
        // Example: no header or footer, 3 items added to an empty list with a listener: rows 0..2
        // are inserted, then the load-more row at 0 + 3 + 0 = 3.
        if (!was && loadMoreShown()) notifyItemInserted(getHeaderLayoutCount() + mData.size() + getFooterLayoutCount());
    }

    public void remove(int position) {
        boolean was = loadMoreShown();
        mData.remove(position);
        notifyItemRemoved(getHeaderLayoutCount() + position);
        // When the last item goes the load-more row goes too; its old index is header + new size +
        // footer, e.g. 1 + 0 + 0 = 1.
        if (was && !loadMoreShown()) notifyItemRemoved(getHeaderLayoutCount() + mData.size() + getFooterLayoutCount());
    }

    // ---- headers and footers ---------------------------------------------------------------

    public void addHeaderView(View header) {
        // Only the first header creates the row; later ones are stacked in the same LinearLayout,
        // so the header row count stays 1 and only row 0 is redrawn.
        boolean added = headerLayout == null;
        if (added) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A view can have only one parent, and addView throws if it still has one.
        detach(header);
        headerLayout.addView(header);
        if (added) notifyItemInserted(0); else notifyItemChanged(0);
    }

    public void addFooterView(View footer) {
        boolean added = footerLayout == null;
        if (added) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(footer);
        footerLayout.addView(footer);
        // The footer row sits right after the data rows, e.g. a header and 5 items put it at 6.
        int position = getHeaderLayoutCount() + mData.size();
        if (added) notifyItemInserted(position); else notifyItemChanged(position);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    public int getHeaderLayoutCount() {
        // One row at most, however many header views were added.
        return headerLayout == null ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return footerLayout == null ? 0 : 1;
    }

    /** A view of the row at a data position, or null when that row is not on screen. */
    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) return null;
        // Turns the data position into a layout position; null when no holder is laid out there.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position + getHeaderLayoutCount());
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    // ---- listeners -------------------------------------------------------------------------

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    void dispatchChildClick(BaseViewHolder holder, View view) {
        // getAdapterPosition() returns -1 (NO_POSITION) while the holder's position is pending,
        // which makes the result negative and drops the click.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (onItemChildClickListener != null && position >= 0) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---- load more -------------------------------------------------------------------------

    /** Turns paging on: the load-more footer follows the rows and asks the listener for a page. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        onLoadMoreListener = listener;
        this.recyclerView = recyclerView;
        // With items already in the list the load-more row appears at once in the waiting state,
        // so its first bind asks for a page; a null listener removes the row.
        setLoadState(LOAD_WAITING);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Keeps the RecyclerView already known from attachment or an earlier call.
        setOnLoadMoreListener(listener, recyclerView);
    }

    /** A page arrived; the next one is asked for when the footer shows again. */
    public void loadMoreComplete() {
        setLoadState(LOAD_WAITING);
    }

    /** A page failed; the footer offers a retry. */
    public void loadMoreFail() {
        setLoadState(LOAD_FAIL);
    }

    /** No more pages: the footer says so, or goes when gone. */
    public void loadMoreEnd(boolean gone) {
        // gone gives LOAD_NONE, which removes the row; otherwise LOAD_END keeps it with the end
        // text.
        setLoadState(gone ? LOAD_NONE : LOAD_END);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void showNoMoreData() {
        loadMoreEnd(false);
    }

    private boolean loadMoreShown() {
        // The row needs a listener, a state other than NONE and at least one item; an empty list
        // never shows it.
        return onLoadMoreListener != null && loadState != LOAD_NONE && !mData.isEmpty();
    }

    private void setLoadState(int state) {
        boolean was = loadMoreShown();
        loadState = state;
        boolean now = loadMoreShown();
        // The load-more row is always last, so its index is the count of rows before it; no
        // header, 10 items and a footer give 11.
        int position = getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
        // Comparing shown-before with shown-after picks the one notify that matches: redraw,
        // removal or insertion, and none when the row was and stays hidden.
        if (was && now) notifyItemChanged(position);
        else if (was) notifyItemRemoved(position);
        else if (now) notifyItemInserted(position);
    }

    // ---- RecyclerView.Adapter --------------------------------------------------------------

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for getViewByPosition.
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // Example: header, 10 items, no footer, paging on: 1 + 10 + 0 + 1 = 12.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + (loadMoreShown() ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the row's place rather than its item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) return TYPE_HEADER;
        int index = position - headers;
        if (index < mData.size()) {
            // The index here is the data index; the delegate gets the whole list with it.
            return multiTypeDelegate != null ? multiTypeDelegate.getDefItemViewType(mData, index) : getDefItemViewType(index);
        }
        index -= mData.size();
        if (index < getFooterLayoutCount()) return TYPE_FOOTER;
        // Anything past the data and footer rows is the load-more row.
        return TYPE_LOAD_MORE;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on every holder creation from the RecyclerView's context.
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_HEADER) {
            // One header layout serves every header holder, so it is taken out of any earlier
            // parent before being used again.
            detach(headerLayout);
            view = headerLayout;
        } else if (viewType == TYPE_FOOTER) {
            detach(footerLayout);
            view = footerLayout;
        } else if (viewType == TYPE_LOAD_MORE) {
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            // 12 dp in pixels: on a density 3.0 screen the padding is 36 px.
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = text;
        } else {
            // Without a delegate every item row uses mLayoutResId.
            int layout = multiTypeDelegate != null ? multiTypeDelegate.getLayoutId(viewType) : mLayoutResId;
            view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        final K holder = createBaseViewHolder(view);
        // Lets the holder's child-click listeners reach dispatchChildClick.
        holder.adapter = this;
        // Only data rows get the item click and long-click listeners.
        if (viewType != TYPE_HEADER && viewType != TYPE_FOOTER && viewType != TYPE_LOAD_MORE) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, not at creation, so the holder reports its current
                    // position after inserts and removes.
                    int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                    if (onItemClickListener != null && position >= 0) onItemClickListener.onItemClick(BaseRecyclerAdapter.this, v, position);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                    // Without a listener, or with a pending position, the long click is not
                    // consumed.
                    return onItemLongClickListener != null && position >= 0
                            && onItemLongClickListener.onItemLongClick(BaseRecyclerAdapter.this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        // Their views are filled by addHeaderView and addFooterView, so there is nothing to bind.
        if (type == TYPE_HEADER || type == TYPE_FOOTER) return;
        if (type == TYPE_LOAD_MORE) {
            bindLoadMore((TextView) holder.itemView);
            return;
        }
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    private void bindLoadMore(TextView view) {
        // The row view is reused across states, so a retry listener from an earlier failure is
        // cleared first.
        view.setOnClickListener(null);
        if (loadState == LOAD_END) {
            view.setText("没有更多了");
        } else if (loadState == LOAD_FAIL) {
            view.setText("加载失败，点击重试");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back to waiting: setLoadState redraws the row, and that bind asks the
                    // listener again.
                    setLoadState(LOAD_WAITING);
                }
            });
        } else {
            view.setText("正在加载...");
            if (loadState == LOAD_WAITING) {
                // Set before posting so further binds while the page loads show the text without
                // asking again.
                loadState = LOAD_LOADING;
                // Posted: the listener may change the list, which RecyclerView forbids while binding.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the state left LOADING before this runs, for example through
                        // loadMoreEnd or loadMoreFail, the request is skipped.
                        if (loadState == LOAD_LOADING && onLoadMoreListener != null) onLoadMoreListener.onLoadMore();
                    }
                });
            }
        }
    }
}
