package unnamed;

import android.view.View;

/** The chat row of a custom message: its text, avatar, row and resend taps, as every message row shows them. */
public class ChatCustomViewHolder<MESSAGE extends ChatMessage2> extends BaseMessageHolder<MESSAGE> {

    public ChatCustomViewHolder(View itemView, boolean isSend) {
        super(itemView, isSend);
    }
}
