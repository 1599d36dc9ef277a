/*
 * Tips dialog with a fixed Chinese title, message and confirm text, a null cancel text, and a
 * fixed tag for showing.
 */
package com.mm.michat.home.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.mm.michat.zego.dialog.CenterTipsDialog;

/** Explains locking one's own account (the "in://lockaccount" menu entry) and how to unlock it. */
public class LockSelfAccountDialog extends CenterTipsDialog {

    /**
     * Uses a fixed tag so the fragment manager can find this dialog by it.
     */
    public void show(FragmentManager manager) {
        show(manager, "lock_self_account");
    }

    @Override
    protected String title(Bundle args) {
        return "账号锁定";
    }

    @Override
    protected String message(Bundle args) {
        return "锁定账号后，他人将无法查看你的资料，也无法与你聊天。如需解锁，请联系客服。";
    }

    @Override
    protected String confirmText(Bundle args) {
        return "我知道了";
    }

    @Override
    protected String cancelText(Bundle args) {
        return null;
    }
}
