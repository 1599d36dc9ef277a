package com.mm.michat.zego.dialog;

import android.os.Bundle;

/** Tells a fans prop bag was won: "gift_name" x "gift_count" ("gift_img" its picture). */
public class FansPropBagDialog extends CenterTipsDialog {

    @Override
    protected String title(Bundle args) {
        return "粉丝福袋";
    }

    @Override
    protected String message(Bundle args) {
        return "恭喜获得 " + args.getString("gift_name", "") + " x" + args.getString("gift_count", "");
    }

    @Override
    protected String confirmText(Bundle args) {
        return "收下";
    }

    @Override
    protected String cancelText(Bundle args) {
        return null;
    }
}
