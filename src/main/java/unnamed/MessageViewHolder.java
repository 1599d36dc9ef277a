package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A row of the chat message list; bindData shows one item. */
public abstract class MessageViewHolder<DATA> extends RecyclerView.ViewHolder {

    public MessageViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(Object data);
}
