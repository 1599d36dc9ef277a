package com.mm.michat.liveroom.turntable;

import android.os.Bundle;

import com.mm.michat.zego.dialog.ListPanelDialog;

import unnamed.LiveUrls;

/** The room's lucky wheel ("anchor_id", "room_id"): its prizes, loaded from the server. */
public class FragmentforTurntableMain extends ListPanelDialog {

    @Override
    protected String panelTitle(Bundle args) {
        return "幸运转盘";
    }

    @Override
    protected void load(Bundle args) {
        post(LiveUrls.getInstance().luckyWheelApi(host()), "anchor", args.getString("anchor_id", ""),
                "room_id", args.getString("room_id", ""));
    }
}
