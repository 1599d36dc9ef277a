package unnamed;

import android.view.View;

/** The chat row of a voice message: its text, avatar, row and resend taps, as every message row shows them. */
public class ChatVoiceViewHolder<MESSAGE extends ChatMessage2> extends BaseMessageHolder<MESSAGE> {

    public ChatVoiceViewHolder(View itemView, boolean isSend) {
        super(itemView, isSend);
    }
}
