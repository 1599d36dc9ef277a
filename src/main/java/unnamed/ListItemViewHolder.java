package unnamed;

import android.view.ViewGroup;

/** A user in the one-column ("line") recommend list: the same user cell as the grid's. */
public class ListItemViewHolder extends CircleImageItemViewHolder {

    public ListItemViewHolder(ViewGroup parent) {
        super(parent);
    }
}
