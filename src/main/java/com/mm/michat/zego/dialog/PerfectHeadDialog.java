/*
 * Tips dialog with fixed texts asking for a real head photo; its cancel text is never null, so
 * both buttons always appear.
 */
package com.mm.michat.zego.dialog;

import android.os.Bundle;

/** Asks the user to upload a real head photo. */
public class PerfectHeadDialog extends CenterTipsDialog {

    /**
     * Adds nothing to CenterTipsDialogListener; it only names that listener for this dialog.
     */
    public interface Listener extends CenterTipsDialogListener {
    }

    @Override
    protected String title(Bundle args) {
        return "完善头像";
    }

    @Override
    protected String message(Bundle args) {
        return "上传本人真实头像，会更容易获得对方的关注";
    }

    @Override
    protected String confirmText(Bundle args) {
        return "去上传";
    }

    @Override
    protected String cancelText(Bundle args) {
        return "取消";
    }
}
