package unnamed;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Gives a list adapter the view type of each item and the layout of each view type
 * (addItemType), for lists whose rows differ by item.
 */
public abstract class MultiTypeDelegate<T> {
    public static final int TYPE_NOT_FOUND = -404;
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T item);

    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return item != null ? getItemType(item) : TYPE_NOT_FOUND;
    }

    public MultiTypeDelegate<T> addItemType(int viewType, int layoutResId) {
        layouts.put(viewType, layoutResId);
        return this;
    }

    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }
}
