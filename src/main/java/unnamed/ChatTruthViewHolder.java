package unnamed;

import android.view.View;

/** The chat row of a truth-or-dare message: its text, avatar, row and resend taps, as every message row shows them. */
public class ChatTruthViewHolder<MESSAGE extends ChatMessage2> extends BaseMessageHolder<MESSAGE> {

    public ChatTruthViewHolder(View itemView, boolean isSend) {
        super(itemView, isSend);
    }
}
