package unnamed;

import android.view.View;

/** The chat row of a video message: its text, avatar, row and resend taps, as every message row shows them. */
public class ChatVideoViewHolder<MESSAGE extends ChatMessage2> extends BaseMessageHolder<MESSAGE> {

    public ChatVideoViewHolder(View itemView, boolean isSend) {
        super(itemView, isSend);
    }
}
