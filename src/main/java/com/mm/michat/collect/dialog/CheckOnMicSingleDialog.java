/*
 * Supplies fixed title and button labels and a message built from the "sex" and "name" arguments
 * to the centred tips dialog.
 */
package com.mm.michat.collect.dialog;

import android.os.Bundle;

import com.mm.michat.zego.dialog.CenterTipsDialog;

/** Asks the matchmaker to let one user ("name", "sex", "head") on the mic. */
public class CheckOnMicSingleDialog extends CenterTipsDialog {

    /**
     * Declares no methods of its own; it only narrows CenterTipsDialogListener to a
     * dialog-specific type.
     */
    public interface Listener extends CenterTipsDialogListener {
    }

    @Override
    protected String title(Bundle args) {
        return "上麦申请";
    }

    @Override
    protected String message(Bundle args) {
        // Only sex "2" picks the female prefix, and any other or missing value gives the male one;
        // a missing name adds "". For sex "2" and name "A", the result is the female prefix, then
        // "A", then the request suffix.
        return ("2".equals(args.getString("sex")) ? "女嘉宾 " : "男嘉宾 ") + args.getString("name", "") + " 申请上麦";
    }

    @Override
    protected String confirmText(Bundle args) {
        return "同意上麦";
    }

    @Override
    protected String cancelText(Bundle args) {
        return "忽略";
    }
}
