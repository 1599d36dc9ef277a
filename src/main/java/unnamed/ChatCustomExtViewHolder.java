package unnamed;

import android.view.View;

/** The chat row of an extended custom message: its text, avatar, row and resend taps, as every message row shows them. */
public class ChatCustomExtViewHolder<MESSAGE extends ChatMessage2> extends BaseMessageHolder<MESSAGE> {

    public ChatCustomExtViewHolder(View itemView, boolean isSend) {
        super(itemView, isSend);
    }
}
