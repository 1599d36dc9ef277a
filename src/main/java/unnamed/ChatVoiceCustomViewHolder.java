package unnamed;

import android.view.View;

/** The chat row of a custom voice call record: its text, avatar, row and resend taps, as every message row shows them. */
public class ChatVoiceCustomViewHolder<MESSAGE extends ChatMessage2> extends BaseMessageHolder<MESSAGE> {

    public ChatVoiceCustomViewHolder(View itemView, boolean isSend) {
        super(itemView, isSend);
    }
}
