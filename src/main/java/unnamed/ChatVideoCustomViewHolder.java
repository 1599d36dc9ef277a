package unnamed;

import android.view.View;

/** The chat row of a custom video call record: its text, avatar, row and resend taps, as every message row shows them. */
public class ChatVideoCustomViewHolder<MESSAGE extends ChatMessage2> extends BaseMessageHolder<MESSAGE> {

    public ChatVideoCustomViewHolder(View itemView, boolean isSend) {
        super(itemView, isSend);
    }
}
