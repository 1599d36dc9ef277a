package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Waiting for the guest ("name", user "userId") to accept the video private chat just applied for;
 * the room dismisses it when the answer comes, the user may close it.
 */
public class PrivateChatDialog extends AlertDialog {

    private final String userId;

    public PrivateChatDialog(Context context, int theme, String userId, String head, String name) {
        super(context, theme);
        this.userId = userId;
        setTitle("视频私聊");
        setMessage("已向 " + (name == null ? "" : name) + " 发起视频私聊申请，等待对方同意…");
        setButton(BUTTON_NEGATIVE, "关闭", (DialogInterface.OnClickListener) null);
    }

    public String getUserId() {
        return userId;
    }
}
