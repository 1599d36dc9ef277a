package unnamed;

import android.view.View;

/** The chat row of a text message: its text, avatar, row and resend taps, as every message row shows them. */
public class ChatTextViewHolder<MESSAGE extends ChatMessage2> extends BaseMessageHolder<MESSAGE> {

    public ChatTextViewHolder(View itemView, boolean isSend) {
        super(itemView, isSend);
    }
}
