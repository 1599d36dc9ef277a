/*
 * Shows one "开红包" row under a title naming the sender of the "envelopes_info" envelope, with its
 * amount in the state text. Tapping the row posts a grab with "room_id" and the envelope id; a
 * successful answer shows the coins won or the answer's "content", then posts a
 * "check_envelopes_detail" JumpEvent so the room can open the envelope's detail.
 */
package com.mm.michat.zego.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mm.michat.zego.model.RedEnvelopesEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

import unnamed.JumpEvent;
import unnamed.LiveUrls;

/**
 * A red envelope of the room ("envelopes_info", "room_id"): who sent it; tapping it grabs it on the
 * server and shows what was won, then the room can show the envelope's detail.
 */
public class OpenRedEnvelopesDialog extends ListPanelDialog {

    private RedEnvelopesEntity.DataBean.HongbaoBean info() {
        // A missing envelope becomes an empty bean, so callers never call a getter on null.
        RedEnvelopesEntity.DataBean.HongbaoBean info = args().getParcelable("envelopes_info");
        return info != null ? info : new RedEnvelopesEntity.DataBean.HongbaoBean();
    }

    @Override
    protected String panelTitle(Bundle args) {
        return (info().getNickname() == null ? "" : info().getNickname()) + "的红包";
    }

    @Override
    protected List<String> fixedRows(Bundle args) {
        return Collections.singletonList("开红包");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // super builds the content first, creating the state view and hiding it for the non-empty
        // row list; showMessage must come after to set and reveal the amount.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        showMessage("红包金额 " + (info().getMoney() == null ? "" : info().getMoney()));
        return dialog;
    }

    @Override
    protected void onRowClick(int position, JsonObject data) {
        showMessage("正在抢红包…");
        post(LiveUrls.getInstance().grabHongbao(host()), "room_id", args().getString("room_id", ""),
                "envelopes_id", info().getEnvelopes_id() == null ? "" : info().getEnvelopes_id());
    }

    @Override
    protected void onAnswer(JsonObject answer) {
        JsonElement data = answer == null ? null : answer.get("data");
        String money = data != null && data.isJsonObject() && data.getAsJsonObject().has("money")
                ? data.getAsJsonObject().get("money").getAsString() : null;
        // Without a "money" field in "data", the answer's "content" text is shown, or an empty
        // text when that is missing too.
        showMessage(money != null ? "恭喜抢到 " + money + " 金币" : answer != null && answer.has("content") ? answer.get("content").getAsString() : "");
        JumpEvent event = new JumpEvent("check_envelopes_detail");
        event.setEnvelopes_id(info().getEnvelopes_id());
        event.setRoomId(args().getString("room_id"));
        EventBus.getDefault().post(event);
    }
}
