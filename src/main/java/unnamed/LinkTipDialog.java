package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * A tip at the bottom of the room about a link / guard ("type"): who ("curVioletName"), the
 * message (msg, or defaultMsg when empty), the guard type and level.
 */
public class LinkTipDialog extends AlertDialog {

    public LinkTipDialog(Context context, int theme, int type, String headUrl, String curVioletName, String giftUrl,
                         String guardType, String defaultMsg, String msg, int level) {
        super(context, theme);
        setTitle(curVioletName);
        StringBuilder text = new StringBuilder(TextUtils.isEmpty(msg) ? (defaultMsg == null ? "" : defaultMsg) : msg);
        if (level > 0) {
            text.append("\nLV.").append(level);
        }
        if (!TextUtils.isEmpty(guardType)) {
            text.append("\n").append(guardType);
        }
        setMessage(text.toString());
        setButton(BUTTON_POSITIVE, "我知道了", (DialogInterface.OnClickListener) null);
    }
}
