/*
 * Lists the anchor's room labels from the "label" argument and posts the tapped one with
 * "anchor_id" and "room_id"; a successful answer shows a toast and closes the panel.
 */
package com.mm.michat.zego.dialog;

import android.os.Bundle;

import com.google.gson.JsonObject;

import unnamed.LiveUrls;
import unnamed.ToastUtil;

/** The anchor's room labels ("label"); a tap sets that label for the room on the server. */
public class LiveLabelDialog extends ListPanelDialog {

    @Override
    protected String panelTitle(Bundle args) {
        return "直播标签";
    }

    @Override
    protected void load(Bundle args) {
        showBean(args.getSerializable("label"));
    }

    @Override
    protected void onRowClick(int position, JsonObject data) {
        Bundle args = args();
        // Sends the row's "id" when it has one, otherwise its displayed name and value text; a
        // primitive row, which has no JSON object, sends an empty label.
        String label = data == null ? "" : data.has("id") ? data.get("id").getAsString() : rowText(data).trim();
        post(LiveUrls.getInstance().liveLabel(host()), "anchor", args.getString("anchor_id", ""),
                "room_id", args.getString("room_id", ""), "label", label);
    }

    @Override
    protected void onAnswer(JsonObject answer) {
        ToastUtil.show("设置成功");
        dismissAllowingStateLoss();
    }
}
