package com.mm.michat.collect.dialog;

import android.os.Bundle;

import com.mm.michat.zego.dialog.CenterTipsDialog;

/** Tells how many are in the room's singles group ("count"; "sex" 2 women, else men) and how to join. */
public class SingleDogTeamSBDialog extends CenterTipsDialog {

    @Override
    protected String title(Bundle args) {
        return "单身团";
    }

    @Override
    protected String message(Bundle args) {
        return "当前单身团已有" + args.getInt("count") + "人，" + (args.getInt("sex") == 2 ? "快来加入女生团吧" : "快来加入单身团吧");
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
