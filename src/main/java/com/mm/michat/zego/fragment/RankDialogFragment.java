/*
 * Shows a ranking panel filled by posting the period type, anchor id and room id to the rank list
 * URL. arguments builds the Bundle that RankAverageFragment also uses.
 */
package com.mm.michat.zego.fragment;

import android.os.Bundle;

import com.mm.michat.zego.dialog.ListPanelDialog;

import unnamed.LiveUrls;

/** A page of the room's contribution ranking for one period ("type": day, week ...), loaded from the server. */
public class RankDialogFragment extends ListPanelDialog {

    public static RankDialogFragment newInstance(String type, String anchorId, String roomId) {
        RankDialogFragment fragment = new RankDialogFragment();
        fragment.setArguments(arguments(type, anchorId, roomId));
        return fragment;
    }

    /**
     * Package-private so RankAverageFragment can reuse it. The keys "type", "anchor_id" and
     * "room_id" must match what both load methods read.
     */
    static Bundle arguments(String type, String anchorId, String roomId) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("anchor_id", anchorId);
        args.putString("room_id", roomId);
        return args;
    }

    @Override
    protected String panelTitle(Bundle args) {
        return "贡献榜";
    }

    @Override
    protected void load(Bundle args) {
        // Missing values go out as empty strings, and "anchor_id" is sent under the name "anchor".
        post(LiveUrls.getInstance().getRankList(host()), "type", args.getString("type", ""),
                "anchor", args.getString("anchor_id", ""), "room_id", args.getString("room_id", ""));
    }
}
