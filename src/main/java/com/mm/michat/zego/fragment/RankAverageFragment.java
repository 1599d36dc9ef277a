/*
 * Shows a ranking panel filled by posting the anchor and room ids to the live ranking list URL.
 * Its arguments come from RankDialogFragment.arguments.
 */
package com.mm.michat.zego.fragment;

import android.os.Bundle;

import com.mm.michat.zego.dialog.ListPanelDialog;

import unnamed.LiveUrls;

/** A page of the room's contribution ranking: the room's overall list, loaded from the server. */
public class RankAverageFragment extends ListPanelDialog {

    public static RankAverageFragment newInstance(String type, String anchorId, String roomId) {
        RankAverageFragment fragment = new RankAverageFragment();
        fragment.setArguments(RankDialogFragment.arguments(type, anchorId, roomId));
        return fragment;
    }

    @Override
    protected String panelTitle(Bundle args) {
        return "贡献榜";
    }

    @Override
    protected void load(Bundle args) {
        // The "type" stored in the arguments is not sent here. The Bundle key "anchor_id" goes out
        // as "anchor", and missing ids go out as empty strings.
        post(LiveUrls.getInstance().getLiveRankingList(host()), "anchor", args.getString("anchor_id", ""),
                "room_id", args.getString("room_id", ""));
    }
}
