package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter over a list of items, with header views and a paging footer: the
 * "more" footer (shown at the end while paging goes on; binding it asks the
 * {@link LoadMoreListener} for the next page), the "no more" footer and the load error footer
 * (tapping it, or its callback, resumes paging).
 *
 * Subclasses create their row holders in one of the create methods
 * ({@link #OnCreateViewHolder}, {@link #createHolder}, ...) and may choose view types in
 * {@link #getViewType}. Several methods have more than one name, as the callers spell them;
 * each spelling calls the one body.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Builds and fills a header view. */
    public interface HeaderProvider {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    /** A tap on a row; the position is the item's position in the data. */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /** Asked for the next page when the "more" footer comes into view. */
    public interface LoadMoreListener {
        default void onLoadMore() {
            loadMore();
        }

        default void loadMore() {
        }
    }

    /** Told when the "more" footer is shown (start) and when it is tapped (end). */
    public interface ListStateListener {
        default void onLoadStart() {
            onStateLoading();
        }

        default void onStateLoading() {
            onListStart();
        }

        default void onListStart() {
        }

        default void onLoadEnd() {
            onStateFinish();
        }

        default void onStateFinish() {
            onListEnd();
        }

        default void onListEnd() {
            onErrorReload();
        }

        default void onErrorReload() {
        }
    }

    /** Told when the load error footer is shown and when it is tapped. */
    public interface ErrorCallback {
        default void onErrorShow() {
        }

        default void onErrorClick() {
            onErrorRetry();
        }

        default void onErrorRetry() {
            onNoDataRetry();
        }

        default void onNoDataRetry() {
        }
    }

    private static final int STATE_NONE = 0, STATE_MORE = 1, STATE_NO_MORE = 2, STATE_ERROR = 3;
    private static final int TYPE_MORE = -100, TYPE_NO_MORE = -101, TYPE_ERROR = -102;
    private static final int TYPE_HEADER_BASE = -1000000;

    protected Context mContext;
    protected List<T> mObjects;
    private final List<HeaderProvider> headers = new ArrayList<>();
    private final Map<Integer, HeaderProvider> headerTypes = new HashMap<>();
    private ItemClickListener itemClickListener;
    private LoadMoreListener loadMoreListener;
    private ListStateListener stateListener;
    private ErrorCallback errorCallback;
    private int moreLayout, noMoreLayout, errorLayout;
    private int state = STATE_NONE;
    private boolean loading;
    private boolean errorShown;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, T[] objects) {
        this(context, new ArrayList<>(Arrays.asList(objects)));
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        mContext = context;
        mObjects = objects != null ? new ArrayList<>(objects) : new ArrayList<T>();
    }

    // ---- row holders: one of these is overridden -------------------------------------------

    public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder2 createHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public BaseViewHolder2 onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " creates no row holder");
    }

    /** The view type of the item at a data position. */
    public int getViewType(int position) {
        return 0;
    }

    /** Fills a row holder with the item at a data position. */
    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder2 holder, int position) {
        bindItemHolder(holder, position);
    }

    @SuppressWarnings("unchecked")
    public void bindItemHolder(BaseViewHolder2 holder, int position) {
        holder.setData(getItem(position));
    }

    // ---- RecyclerView.Adapter --------------------------------------------------------------

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + (footerShown() ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headers.size()) {
            HeaderProvider header = headers.get(position);
            int type = TYPE_HEADER_BASE - (System.identityHashCode(header) & 0x3fffffff);
            headerTypes.put(type, header);
            return type;
        }
        int dataPosition = position - headers.size();
        if (dataPosition >= mObjects.size()) {
            return state == STATE_MORE ? TYPE_MORE : state == STATE_NO_MORE ? TYPE_NO_MORE : TYPE_ERROR;
        }
        return getViewType(dataPosition);
    }

    /** A header or footer takes the list's whole width, across all columns of a grid. */
    private static View fullWidth(View view) {
        StaggeredGridLayoutManager.LayoutParams params = view.getLayoutParams() == null
                ? new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new StaggeredGridLayoutManager.LayoutParams(view.getLayoutParams());
        params.setFullSpan(true);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER_BASE && headerTypes.containsKey(viewType)) {
            View view = headerTypes.get(viewType).onCreateView(parent);
            return new FixedViewHolder(fullWidth(view != null ? view : new View(parent.getContext())));
        }
        if (viewType == TYPE_MORE || viewType == TYPE_NO_MORE || viewType == TYPE_ERROR) {
            int layout = viewType == TYPE_MORE ? moreLayout : viewType == TYPE_NO_MORE ? noMoreLayout : errorLayout;
            View view = layout != 0 ? LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)
                    : new View(parent.getContext());
            return new FixedViewHolder(fullWidth(view));
        }
        final BaseViewHolder2 holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - headers.size();
                if (itemClickListener != null && position >= 0 && position < mObjects.size()) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        int dataPosition = position - headers.size();
        if (dataPosition >= mObjects.size()) {
            bindFooter(holder.getItemViewType(), holder.itemView);
            return;
        }
        OnBindViewHolder((BaseViewHolder2) holder, dataPosition);
    }

    private boolean footerShown() {
        return state != STATE_NONE && !mObjects.isEmpty()
                && (state == STATE_MORE ? moreLayout : state == STATE_NO_MORE ? noMoreLayout : errorLayout) != 0;
    }

    private void bindFooter(int type, View view) {
        if (type == TYPE_MORE) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stateListener != null) stateListener.onLoadEnd();
                }
            });
            if (stateListener != null) stateListener.onLoadStart();
            if (!loading && loadMoreListener != null) {
                loading = true;
                // Posted: the listener may change the list, which RecyclerView forbids while binding.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loading && state == STATE_MORE) loadMoreListener.onLoadMore();
                    }
                });
            }
        } else if (type == TYPE_ERROR) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (errorCallback != null) errorCallback.onErrorClick();
                    else resumeMore();
                }
            });
            if (!errorShown && errorCallback != null) {
                errorShown = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (state == STATE_ERROR) errorCallback.onErrorShow();
                    }
                });
            }
        }
    }

    private void setState(int newState) {
        boolean wasShown = footerShown();
        int oldState = state;
        state = newState;
        loading = false;
        if (newState == STATE_ERROR && oldState != STATE_ERROR) errorShown = false;
        boolean shown = footerShown();
        int footer = headers.size() + mObjects.size();
        if (wasShown && shown) {
            if (oldState != newState) notifyItemChanged(footer);
        } else if (wasShown) {
            notifyItemRemoved(footer);
        } else if (shown) {
            notifyItemInserted(footer);
        }
    }

    // ---- paging footer ---------------------------------------------------------------------

    /** Sets the "more" footer and the listener asked for the next page; paging starts. */
    public void setMore(@LayoutRes int layout, LoadMoreListener listener) {
        moreLayout = layout;
        loadMoreListener = listener;
        if (listener instanceof ListStateListener) stateListener = (ListStateListener) listener;
        setState(STATE_MORE);
    }

    public void setMoreView(@LayoutRes int layout, LoadMoreListener listener) {
        setMore(layout, listener);
    }

    public void setLoadMoreView(@LayoutRes int layout, LoadMoreListener listener) {
        setMore(layout, listener);
    }

    /** Sets the load error footer and its callback (shown by {@link #pauseMore} or setLoadError). */
    public void setError(@LayoutRes int layout, ErrorCallback callback) {
        errorLayout = layout;
        errorCallback = callback;
    }

    public void setErrorView(@LayoutRes int layout, ErrorCallback callback) {
        setError(layout, callback);
    }

    /** Shows the "no more" footer (paging has ended). */
    public void setNoMore(@LayoutRes int layout) {
        noMoreLayout = layout;
        setState(STATE_NO_MORE);
    }

    public void showNoMoreView(@LayoutRes int layout) {
        setNoMore(layout);
    }

    public void setNoMoreView(@LayoutRes int layout) {
        setNoMore(layout);
    }

    /** Shows the load error footer with this layout. */
    public void setLoadError(@LayoutRes int layout) {
        errorLayout = layout;
        setState(STATE_ERROR);
    }

    public void showErrorView(@LayoutRes int layout) {
        setLoadError(layout);
    }

    public void setLoadErrorView(@LayoutRes int layout) {
        setLoadError(layout);
    }

    /** Hides the paging footer. */
    public void stopMore() {
        setState(STATE_NONE);
    }

    public void stopLoadMore() {
        stopMore();
    }

    /** Shows the load error footer (a page failed to load). */
    public void pauseMore() {
        setState(STATE_ERROR);
    }

    /** Shows the "more" footer again, which asks for the next page. */
    public void resumeMore() {
        if (moreLayout != 0) setState(STATE_MORE);
    }

    public void resumeLoadMore() {
        resumeMore();
    }

    public void retry() {
        resumeMore();
    }

    // ---- headers ---------------------------------------------------------------------------

    public void addHeader(HeaderProvider header) {
        if (header == null || headers.contains(header)) return;
        headers.add(header);
        notifyItemInserted(headers.size() - 1);
    }

    public void removeHeader(HeaderProvider header) {
        int index = headers.indexOf(header);
        if (index < 0) return;
        headers.remove(index);
        notifyItemRemoved(index);
    }

    public void removeAllHeader() {
        int count = headers.size();
        headers.clear();
        if (count > 0) notifyItemRangeRemoved(0, count);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footerShown() ? 1 : 0;
    }

    // ---- data ------------------------------------------------------------------------------

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Appends items; a page arrived, so the "more" footer shows again when paging is on. */
    public void addAll(Collection<? extends T> items) {
        int start = headers.size() + mObjects.size();
        boolean wasShown = footerShown();
        int count = items == null ? 0 : items.size();
        if (count > 0) mObjects.addAll(items);
        if (wasShown) notifyItemRemoved(start);
        if (count > 0) notifyItemRangeInserted(start, count);
        loading = false;
        if (count > 0 && moreLayout != 0) {
            state = STATE_MORE;
        } else if (count == 0 && state == STATE_MORE) {
            state = noMoreLayout != 0 ? STATE_NO_MORE : STATE_NONE;
        }
        if (footerShown()) notifyItemInserted(headers.size() + mObjects.size());
    }

    @SafeVarargs
    public final void addAll(T... items) {
        addAll(Arrays.asList(items));
    }

    public void add(T item) {
        addAll(java.util.Collections.singletonList(item));
    }

    public void remove(T item) {
        int index = mObjects.indexOf(item);
        if (index >= 0) remove(index);
    }

    public void remove(int index) {
        boolean wasShown = footerShown();
        mObjects.remove(index);
        notifyItemRemoved(headers.size() + index);
        if (wasShown && !footerShown()) notifyItemRemoved(headers.size() + mObjects.size());
    }

    /** Puts an item at a data position and redraws that row. */
    public void update(T item, int index) {
        if (index < 0 || index >= mObjects.size()) return;
        mObjects.set(index, item);
        notifyItemChanged(headers.size() + index);
    }

    public void updateItem(T item, int index) {
        update(item, index);
    }

    /** Removes every item; the paging footer goes until the next page arrives. */
    public void clear() {
        mObjects.clear();
        state = STATE_NONE;
        loading = false;
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return mObjects;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    /** Holder of a header or footer view. */
    static class FixedViewHolder extends BaseViewHolder2<Object> {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
