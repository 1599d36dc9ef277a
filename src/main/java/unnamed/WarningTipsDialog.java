package unnamed;

import android.content.Context;

/** The warning the room shows a user (the server's title, description and button). */
public class WarningTipsDialog extends WarnMsgDialog {

    public interface ClickListener extends OnButtonClickListener {
    }

    public WarningTipsDialog(Context context, int theme, ClickListener listener) {
        super(context, theme, listener);
    }
}
