package com.mm.michat.collect.dialog;

import android.os.Bundle;

import com.mm.michat.collect.bean.LoveRankListBean;
import com.mm.michat.zego.dialog.ListPanelDialog;

import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;

/** The room's love ranking ("anchor_id", "room_id", for "user_id" / "user_name"), loaded from the server. */
public class LoveRankListDialog extends ListPanelDialog {

    @Override
    protected String panelTitle(Bundle args) {
        return "爱心排行榜";
    }

    @Override
    protected void load(Bundle args) {
        BlindDateHttpApi.getInstance().getLoveRankList(args.getString("anchor_id", ""), args.getString("room_id", ""),
                args.getString("user_id", ""), 0, new HttpCallback<LoveRankListBean>() {
                    @Override
                    public void onSuccess(LoveRankListBean result) {
                        showBean(result);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        showMessage(message);
                    }
                });
    }
}
