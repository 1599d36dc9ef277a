/*
 * Builds a plain AlertDialog in the given theme. Its message names the room's anchor and, when
 * known, the anchor's user number on a second line; its only button closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.mm.michat.liveroom.model.LiveListInfo;

/** The room's private-message ("私信") panel: who the message would go to, the anchor of the room. */
public class DialogHelper {

    public static Dialog create(Context context, int theme, LiveListInfo bottomInfo, LiveListInfo anchorInfo) {
        // anchorInfo is used before bottomInfo; with both null, the fixed default name is used and
        // the number line is left out.
        LiveListInfo anchor = anchorInfo != null ? anchorInfo : bottomInfo;
        String name = anchor == null || TextUtils.isEmpty(anchor.nick_name) ? "主播" : anchor.nick_name;
        String number = anchor == null || TextUtils.isEmpty(anchor.usernum) ? "" : "\nID: " + anchor.usernum;
        return new AlertDialog.Builder(context, theme)
                .setTitle("私信")
                .setMessage("给 " + name + " 发私信" + number)
                .setNegativeButton("关闭", (DialogInterface.OnClickListener) null)
                .create();
    }
}
