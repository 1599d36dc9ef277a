package com.mm.michat.chat.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.mm.michat.zego.dialog.ListPanelDialog;

import unnamed.ToastUtil;

/**
 * The quick recharge offers ("fastinfo") shown when the coins run out, under "title" / "subtitle".
 * Payment is a billing service whose stand-in answers unpaid: choosing an offer tells so.
 */
public class FastPayDialogFragment extends ListPanelDialog {

    @Override
    protected String panelTitle(Bundle args) {
        String title = args.getString("title");
        return TextUtils.isEmpty(title) ? "聊币不足" : title;
    }

    @Override
    protected void load(Bundle args) {
        showBean(args.getParcelableArrayList("fastinfo"));
        if (!TextUtils.isEmpty(args.getString("subtitle"))) {
            showMessage(args.getString("subtitle"));
        }
    }

    @Override
    protected void onRowClick(int position, JsonObject data) {
        // The payment stand-in answers unpaid.
        ToastUtil.show("支付未完成");
        showMessage("支付未完成");
    }
}
