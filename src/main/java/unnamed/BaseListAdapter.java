/*
 * Keeps the rows in dataList and notifies the list view after every change, so subclasses only
 * build rows in getView and read items through getItem.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A list adapter over a list of items; subclasses build the rows in getView. */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> dataList = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public BaseListAdapter(Context context, List<T> dataList) {
        this(context);
        // The given list is kept, not copied, so later changes the caller makes to it show up
        // here; a null list leaves the empty default.
        if (dataList != null) this.dataList = dataList;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> list) {
        // Null becomes a new empty list, so getCount and addAll never meet null.
        dataList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> items) {
        // The adapter is notified even when items is null.
        if (items != null) dataList.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }
}
