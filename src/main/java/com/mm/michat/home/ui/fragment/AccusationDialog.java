/*
 * Builds a report panel on ListPanelDialog. The constructor stores the user id, type and resource
 * id as fragment arguments, and the panel lists the fixed reasons. A tapped row posts those three
 * values with the chosen reason to the accuse-user address. An answer handed to onAnswer shows a
 * success toast and closes the panel.
 */
package com.mm.michat.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.google.gson.JsonObject;
import com.mm.michat.zego.dialog.ListPanelDialog;

import java.util.Arrays;
import java.util.List;

import unnamed.FriendUrls;
import unnamed.ToastUtil;

/**
 * Reports a user or one of their resources (type "2" a trend): the user picks a reason and the
 * report goes to the server.
 */
public class AccusationDialog extends ListPanelDialog {

    /**
     * Rows and the posted reason share these indexes, so row 2 posts REASONS[2]; reordering the
     * array changes both together.
     */
    private static final String[] REASONS = {"色情低俗", "广告骚扰", "政治敏感", "欺诈骗钱", "违法信息", "其他"};

    public AccusationDialog() {
    }

    public AccusationDialog(String userId, String type, String resourceId) {
        Bundle args = new Bundle();
        args.putString("userid", userId);
        args.putString("type", type);
        args.putString("resource_id", resourceId);
        setArguments(args);
    }

    public void show(FragmentManager manager) {
        show(manager, "accusation");
    }

    @Override
    protected String panelTitle(Bundle args) {
        return "举报";
    }

    @Override
    protected List<String> fixedRows(Bundle args) {
        return Arrays.asList(REASONS);
    }

    @Override
    protected void onRowClick(int position, JsonObject data) {
        Bundle args = args();
        // Arguments that are missing are sent as empty strings rather than left out.
        post(FriendUrls.getInstance().accuseUser(host()), "userid", args.getString("userid", ""),
                "type", args.getString("type", ""), "resource_id", args.getString("resource_id", ""),
                "reason", REASONS[position]);
    }

    @Override
    protected void onAnswer(JsonObject answer) {
        ToastUtil.show("举报成功");
        dismissAllowingStateLoss();
    }
}
