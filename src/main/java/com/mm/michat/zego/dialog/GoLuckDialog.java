package com.mm.michat.zego.dialog;

import android.os.Bundle;

/** Tells the lucky-bag draws won ("count"); type "1" a lucky bag, "2" a lucky draw. Confirm goes to draw. */
public class GoLuckDialog extends CenterTipsDialog {

    public interface Listener extends CenterTipsDialogListener {
    }

    @Override
    protected String title(Bundle args) {
        return "2".equals(args.getString("type")) ? "幸运抽奖" : "幸运福袋";
    }

    @Override
    protected String message(Bundle args) {
        return "恭喜你获得" + args.getString("count", "0") + "次抽奖机会";
    }

    @Override
    protected String confirmText(Bundle args) {
        return "去抽奖";
    }

    @Override
    protected String cancelText(Bundle args) {
        return "取消";
    }
}
