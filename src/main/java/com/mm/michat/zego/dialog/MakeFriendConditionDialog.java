package com.mm.michat.zego.dialog;

import android.os.Bundle;

/** Asks the user to complete the profile before making friends: "title" and "desc" from the arguments. */
public class MakeFriendConditionDialog extends CenterTipsDialog {

    public interface Listener extends CenterTipsDialogListener {
    }

    @Override
    protected String title(Bundle args) {
        return args.getString("title", "完善个人资料");
    }

    @Override
    protected String message(Bundle args) {
        return args.getString("desc", "完善资料后才能更好地交友");
    }

    @Override
    protected String confirmText(Bundle args) {
        return "去完善";
    }

    @Override
    protected String cancelText(Bundle args) {
        return "取消";
    }
}
