package com.mm.michat.zego.dialog;

import android.os.Bundle;

/** The lucky turntable page ("web_url", for "anchor_id" and "room_id") in a panel. */
public class LuckTurntableDialog extends ListPanelDialog {

    @Override
    protected String panelTitle(Bundle args) {
        return "幸运转盘";
    }

    @Override
    protected String webUrl(Bundle args) {
        return args.getString("web_url", "");
    }
}
