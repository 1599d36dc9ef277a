package com.mm.michat.zego.dialog;

import android.os.Bundle;

/** The room's prop bag: its description ("gif_describe"), type ("gif_type") and picture ("gif_img"). */
public class PropBagDialog extends CenterTipsDialog {

    @Override
    protected String title(Bundle args) {
        return "道具福袋";
    }

    @Override
    protected String message(Bundle args) {
        return args.getString("gif_describe", "");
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
