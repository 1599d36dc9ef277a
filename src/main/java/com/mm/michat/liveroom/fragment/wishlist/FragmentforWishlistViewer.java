package com.mm.michat.liveroom.fragment.wishlist;

import android.os.Bundle;
import android.text.TextUtils;

import com.mm.michat.zego.dialog.ListPanelDialog;

import unnamed.LiveUrls;

/** The anchor's wish list as a viewer sees it ("anchor_id", "anchor_name", "room_id"), loaded from the server. */
public class FragmentforWishlistViewer extends ListPanelDialog {

    @Override
    protected String panelTitle(Bundle args) {
        String name = args.getString("anchor_name");
        return TextUtils.isEmpty(name) ? "主播心愿单" : name + "的心愿单";
    }

    @Override
    protected void load(Bundle args) {
        post(LiveUrls.getInstance().getWishList(host()), "anchor", args.getString("anchor_id", ""),
                "room_id", args.getString("room_id", ""));
    }
}
