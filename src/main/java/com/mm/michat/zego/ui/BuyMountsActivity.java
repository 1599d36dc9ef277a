/*
 * Shows the pay options for one mount by posting its productid and key intent extras. A tap on a
 * row posts an order for that row, and the reply to that order goes to the header as a message
 * instead of to the list.
 */
package com.mm.michat.zego.ui;

import com.google.gson.JsonObject;

import unnamed.LiveUrls;

/** Buying one mount ("productid", "key"): its prices from the server; a tap on one orders it. */
public class BuyMountsActivity extends PanelActivity {

    /**
     * True from a row tap until the next answer arrives, so that answer is shown as a message and
     * not turned into rows.
     */
    private boolean ordering;

    @Override
    protected String header() {
        return "购买座驾";
    }

    @Override
    protected void load() {
        post(LiveUrls.getInstance().getMountsPayList(host()), "productid", extra("productid"), "key", extra("key"));
    }

    @Override
    protected void onRowClick(int position, JsonObject data) {
        ordering = true;
        String payId = data == null ? null : com.mm.michat.zego.dialog.ListPanelDialog.first(data, new String[]{"id", "pay_id", "productid"});
        post(LiveUrls.getInstance().getMountsOrderInfo(host()), "productid", extra("productid"), "key", extra("key"),
                "pay_id", payId == null ? "" : payId);
    }

    @Override
    protected void onAnswer(JsonObject answer) {
        if (!ordering) {
            super.onAnswer(answer);
            return;
        }
        ordering = false;
        showMessage(answer != null && answer.has("content") ? answer.get("content").getAsString() : "购买成功");
    }
}
