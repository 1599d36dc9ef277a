package com.mm.michat.zego.dialog;

import android.os.Bundle;

/** The gifts of an opened challenge box ("box_gift"), one a row. */
public class ChallengeGiftDialog extends ListPanelDialog {

    @Override
    protected String panelTitle(Bundle args) {
        return "宝箱礼物";
    }

    @Override
    protected void load(Bundle args) {
        showBean(args.getParcelableArrayList("box_gift"));
    }
}
