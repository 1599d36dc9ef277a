/*
 * Tips dialog with a fixed title and confirm text and a message built from "checkpoints"; it has
 * only the confirm button.
 */
package com.mm.michat.zego.dialog;

import android.os.Bundle;

/** Tells the anchor challenge checkpoint ("checkpoints") was passed. */
public class ChallengeSuccessDialog extends CenterTipsDialog {

    @Override
    protected String title(Bundle args) {
        return "挑战成功";
    }

    @Override
    protected String message(Bundle args) {
        // A missing "checkpoints" leaves the number out ("恭喜完成第关挑战"); with "3" the message reads
        // "恭喜完成第3关挑战".
        return "恭喜完成第" + args.getString("checkpoints", "") + "关挑战";
    }

    @Override
    protected String confirmText(Bundle args) {
        return "我知道了";
    }

    /**
     * Null drops the cancel button whatever SHOW_CANCEL_KEY says.
     */
    @Override
    protected String cancelText(Bundle args) {
        return null;
    }
}
