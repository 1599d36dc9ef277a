package unnamed;

import android.view.View;

/** The chat row of a picture message: its text, avatar, row and resend taps, as every message row shows them. */
public class ChatImageViewHolder<MESSAGE extends ChatMessage2> extends BaseMessageHolder<MESSAGE> {

    public ChatImageViewHolder(View itemView, boolean isSend) {
        super(itemView, isSend);
    }
}
