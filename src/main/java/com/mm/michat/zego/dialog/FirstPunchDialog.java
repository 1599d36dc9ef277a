package com.mm.michat.zego.dialog;

import android.os.Bundle;

/** The first-recharge offer page ("web_url"); the room dismisses it once paid. */
public class FirstPunchDialog extends ListPanelDialog {

    @Override
    protected String panelTitle(Bundle args) {
        return "首充礼包";
    }

    @Override
    protected String webUrl(Bundle args) {
        return args.getString("web_url", "");
    }
}
