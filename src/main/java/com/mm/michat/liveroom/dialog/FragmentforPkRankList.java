package com.mm.michat.liveroom.dialog;

import android.os.Bundle;

import com.mm.michat.zego.dialog.ListPanelDialog;

import unnamed.LiveUrls;

/** The PK ranking of the room ("anchor_id", "room_id"; "pageIndex" 0 this PK, 1 the hour list), loaded from the server. */
public class FragmentforPkRankList extends ListPanelDialog {

    @Override
    protected String panelTitle(Bundle args) {
        return args.getInt("pageIndex") == 1 ? "小时榜" : "PK榜";
    }

    @Override
    protected void load(Bundle args) {
        LiveUrls urls = LiveUrls.getInstance();
        post(args.getInt("pageIndex") == 1 ? urls.getHourRankList(host()) : urls.getPkRankList(host()),
                "anchor", args.getString("anchor_id", ""), "room_id", args.getString("room_id", ""));
    }
}
