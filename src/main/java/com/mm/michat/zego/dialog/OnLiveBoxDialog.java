package com.mm.michat.zego.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.mm.michat.zego.model.OnlineBoxContentEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.LiveUrls;

/**
 * The online treasure chest ("chest_id"): its contents ("data") and the seconds until it opens
 * ("box_time"). When the room's countdown ends, onCountDownFinish asks the server to open it and
 * shows what it gave.
 */
public class OnLiveBoxDialog extends ListPanelDialog {

    private boolean finished;

    @Override
    protected String panelTitle(Bundle args) {
        return "在线宝箱";
    }

    @Override
    protected List<String> fixedRows(Bundle args) {
        List<String> rows = new ArrayList<>();
        ArrayList<OnlineBoxContentEntity> contents = args.getParcelableArrayList("data");
        if (contents != null) {
            for (OnlineBoxContentEntity content : contents) {
                rows.add(content.name + " x" + content.num);
            }
        }
        return rows;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        showMessage(finished ? "宝箱可以开启了" : "在线" + args().getInt("box_time") + "秒后可开启宝箱");
        return dialog;
    }

    public void onCountDownFinish() {
        finished = true;
        showMessage("正在开启宝箱…");
        post(LiveUrls.getInstance().getOnlineTreasureChest(host()), "chest_id", args().getString("chest_id", ""));
    }

    @Override
    protected void onAnswer(JsonObject answer) {
        showJson(answer);
        showMessage("宝箱已开启");
    }
}
