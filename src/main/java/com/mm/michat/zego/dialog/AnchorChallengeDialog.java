package com.mm.michat.zego.dialog;

import android.os.Bundle;

/** The anchor challenge page ("web_url") in a panel. */
public class AnchorChallengeDialog extends ListPanelDialog {

    @Override
    protected String panelTitle(Bundle args) {
        return "主播挑战";
    }

    @Override
    protected String webUrl(Bundle args) {
        return args.getString("web_url", "");
    }
}
