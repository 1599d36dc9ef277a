package unnamed;

import android.content.Context;

/**
 * The confirm dialog that authentication and room prompts open (go to the live room, unfollow,
 * close the room): message, cancel and confirm buttons, the listener told which was tapped.
 */
public class AuthConfirmDialog extends ConfirmDialog {

    public AuthConfirmDialog(Context context, int theme, String message, OnConfirmListener listener) {
        super(context, theme, message, listener);
    }
}
