package unnamed;

import android.view.View;

/** The chat row of a text message in the compatible text layout: its text, avatar, row and resend taps, as every message row shows them. */
public class ChatTextCompatViewHolder<MESSAGE extends ChatMessage2> extends BaseMessageHolder<MESSAGE> {

    public ChatTextCompatViewHolder(View itemView, boolean isSend) {
        super(itemView, isSend);
    }
}
