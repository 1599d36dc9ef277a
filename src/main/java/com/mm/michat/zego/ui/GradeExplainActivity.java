package com.mm.michat.zego.ui;

import unnamed.LiveUrls;

/** How the user's level grows: the levels and what each needs, loaded from the server. */
public class GradeExplainActivity extends PanelActivity {

    @Override
    protected String header() {
        return "等级说明";
    }

    @Override
    protected void load() {
        post(LiveUrls.getInstance().getLevelList(host()));
    }
}
