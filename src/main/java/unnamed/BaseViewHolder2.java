package unnamed;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Row holder of {@link RecyclerArrayAdapter}: built from a layout (or a view), its views bound
 * with ButterKnife when the subclass has a binder, and filled by {@link #setData}.
 */
public abstract class BaseViewHolder2<M> extends ViewFinder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public BaseViewHolder2(ViewGroup parent, @LayoutRes int res) {
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /** Shows one item; the subclasses fill their views here. */
    public void setData(M data) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** The position of this row's item in the adapter's data (headers not counted). */
    protected int getDataPosition() {
        RecyclerView.Adapter adapter = null;
        if (itemView.getParent() instanceof RecyclerView) {
            adapter = ((RecyclerView) itemView.getParent()).getAdapter();
        }
        int position = getAdapterPosition();
        if (adapter instanceof RecyclerArrayAdapter) {
            position -= ((RecyclerArrayAdapter) adapter).getHeaderCount();
        }
        return position;
    }

    protected int getItemPosition() {
        return getDataPosition();
    }
}

/**
 * The view lookups, declared outside the generic class so that they keep their generic
 * return type in row holders that extend the raw type.
 */
abstract class ViewFinder extends RecyclerView.ViewHolder {
    ViewFinder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) itemView.findViewById(id);
    }
}
