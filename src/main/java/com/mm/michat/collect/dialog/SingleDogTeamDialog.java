package com.mm.michat.collect.dialog;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.mm.michat.collect.bean.SingleDogListBean;
import com.mm.michat.zego.dialog.ListPanelDialog;

import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;
import unnamed.ToastUtil;

/**
 * The room's singles group ("anchor_id", "room_id"), loaded from the server; the matchmaker taps a
 * member to invite them on the mic unless "hideInvite".
 */
public class SingleDogTeamDialog extends ListPanelDialog {

    @Override
    protected String panelTitle(Bundle args) {
        return "单身团";
    }

    @Override
    protected void load(Bundle args) {
        BlindDateHttpApi.getInstance().getSingleDogList(args.getString("anchor_id", ""), args.getString("room_id", ""), 0, "", "",
                new HttpCallback<SingleDogListBean>() {
                    @Override
                    public void onSuccess(SingleDogListBean result) {
                        showBean(result);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        showMessage(message);
                    }
                });
    }

    @Override
    protected void onRowClick(int position, JsonObject data) {
        Bundle args = args();
        if (args.getBoolean("hideInvite") || data == null) {
            return;
        }
        String userId = data.has("user_id") ? data.get("user_id").getAsString() : data.has("userId") ? data.get("userId").getAsString() : "";
        String sex = data.has("sex") ? data.get("sex").getAsString() : "";
        BlindDateHttpApi.getInstance().inviteLink(args.getString("anchor_id", ""), args.getString("room_id", ""), userId, sex,
                new HttpCallback<unnamed.BaseResponse>() {
                    @Override
                    public void onSuccess(unnamed.BaseResponse result) {
                        ToastUtil.show("邀请已发送");
                    }

                    @Override
                    public void onFail(int code, String message) {
                        ToastUtil.show(message);
                    }
                });
    }
}
