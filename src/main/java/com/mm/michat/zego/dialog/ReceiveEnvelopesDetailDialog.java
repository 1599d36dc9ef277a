package com.mm.michat.zego.dialog;

import android.os.Bundle;

import unnamed.LiveUrls;

/** Who grabbed how much of a red envelope ("envelopes_id" in "room_id"), loaded from the server. */
public class ReceiveEnvelopesDetailDialog extends ListPanelDialog {

    @Override
    protected String panelTitle(Bundle args) {
        return "红包详情";
    }

    @Override
    protected void load(Bundle args) {
        post(LiveUrls.getInstance().getHongbaoInfo(host()), "room_id", args.getString("room_id", ""),
                "envelopes_id", args.getString("envelopes_id", ""));
    }
}
