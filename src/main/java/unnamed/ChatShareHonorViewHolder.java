package unnamed;

import android.view.View;

/** The chat row of a shared honour: its text, avatar, row and resend taps, as every message row shows them. */
public class ChatShareHonorViewHolder<MESSAGE extends ChatMessage2> extends BaseMessageHolder<MESSAGE> {

    public ChatShareHonorViewHolder(View itemView, boolean isSend) {
        super(itemView, isSend);
    }
}
