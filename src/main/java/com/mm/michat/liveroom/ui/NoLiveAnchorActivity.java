package com.mm.michat.liveroom.ui;

import com.mm.michat.zego.ui.PanelActivity;

/**
 * Shown when the anchor entered is not live: the anchor ("anchor_name", "watch_num",
 * "is_attention") and the rooms live now, loaded from the server.
 */
public class NoLiveAnchorActivity extends PanelActivity {

    @Override
    protected String header() {
        return extra("anchor_name") + " 已下播\n观看人数 " + extra("watch_num")
                + (getIntent().getBooleanExtra("is_attention", false) ? "\n已关注" : "");
    }

    @Override
    protected String actionText() {
        return "返回";
    }

    @Override
    protected void onAction() {
        finish();
    }

    @Override
    protected void load() {
        post(unnamed.LiveUrls.getInstance().getLivingList(host()));
    }
}
