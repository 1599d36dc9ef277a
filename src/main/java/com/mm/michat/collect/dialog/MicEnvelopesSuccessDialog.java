/*
 * Shows a one-button notice whose title and message wording depend on "is_receive", with the
 * "mic_envelopes" text appended to the message.
 */
package com.mm.michat.collect.dialog;

import android.os.Bundle;

import com.mm.michat.zego.dialog.CenterTipsDialog;

/** Tells the mic red envelope ("mic_envelopes") was received ("is_receive") or sent. */
public class MicEnvelopesSuccessDialog extends CenterTipsDialog {

    public interface Listener extends CenterTipsDialogListener {
    }

    @Override
    protected String title(Bundle args) {
        // A missing "is_receive" reads as false, so the sent wording is used.
        return args.getBoolean("is_receive") ? "领取成功" : "发放成功";
    }

    @Override
    protected String message(Bundle args) {
        // A missing "mic_envelopes" appends "", leaving only the fixed wording.
        return (args.getBoolean("is_receive") ? "恭喜你获得上麦红包 " : "上麦红包已发放 ") + args.getString("mic_envelopes", "");
    }

    @Override
    protected String confirmText(Bundle args) {
        return "我知道了";
    }

    @Override
    protected String cancelText(Bundle args) {
        // No cancel label is supplied, so only the confirm label is given.
        return null;
    }
}
