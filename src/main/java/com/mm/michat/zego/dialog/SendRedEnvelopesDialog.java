/*
 * Offers four fixed coin amounts as rows. A tap posts the matching amount with the room id to the
 * sendHongbao URL. When the answer comes back, it shows a toast, posts a JumpEvent on the EventBus
 * and closes the panel.
 */
package com.mm.michat.zego.dialog;

import android.os.Bundle;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

import unnamed.JumpEvent;
import unnamed.LiveUrls;
import unnamed.ToastUtil;

/** Sends a red envelope to the room ("room_id"): the user taps an amount, the server takes it. */
public class SendRedEnvelopesDialog extends ListPanelDialog {

    /**
     * Index-aligned with the labels from fixedRows: tapping row 2 ("500金币") sends 500, so both
     * lists must keep the same order and length.
     */
    private static final int[] AMOUNTS = {100, 200, 500, 1000};

    @Override
    protected String panelTitle(Bundle args) {
        return "发红包";
    }

    @Override
    protected List<String> fixedRows(Bundle args) {
        return Arrays.asList("100金币", "200金币", "500金币", "1000金币");
    }

    @Override
    protected void onRowClick(int position, JsonObject data) {
        // The row position picks the amount, and the parameters are given in name, value order. A
        // missing room_id goes out as an empty string, and "num" is always "10".
        post(LiveUrls.getInstance().sendHongbao(host()), "room_id", args().getString("room_id", ""),
                "money", String.valueOf(AMOUNTS[position]), "num", "10");
    }

    @Override
    protected void onAnswer(JsonObject answer) {
        ToastUtil.show("红包已发出");
        EventBus.getDefault().post(new JumpEvent("send_envelopes_success"));
        dismissAllowingStateLoss();
    }
}
