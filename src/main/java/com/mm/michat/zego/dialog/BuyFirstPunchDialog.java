package com.mm.michat.zego.dialog;

import android.os.Bundle;

/** The first-recharge rewards just bought ("box_gift"), one a row. */
public class BuyFirstPunchDialog extends ListPanelDialog {

    @Override
    protected String panelTitle(Bundle args) {
        return "首充成功";
    }

    @Override
    protected void load(Bundle args) {
        showBean(args.getParcelableArrayList("box_gift"));
    }
}
