package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

/** The chat list's bound holders by adapter position (so a playing voice item can be found). */
public class ViewHolderRegistry {
    private static final ViewHolderRegistry INSTANCE = new ViewHolderRegistry();
    private final SparseArray<RecyclerView.ViewHolder> holders = new SparseArray<>();

    public static ViewHolderRegistry getInstance() {
        return INSTANCE;
    }

    public void put(int position, RecyclerView.ViewHolder holder) {
        holders.put(position, holder);
    }

    public RecyclerView.ViewHolder get(int position) {
        return holders.get(position);
    }

    public void remove(int position) {
        holders.remove(position);
    }

    public void release() {
        holders.clear();
    }
}
