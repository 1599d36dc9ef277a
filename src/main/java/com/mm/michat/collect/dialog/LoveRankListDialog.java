/*
 * Builds its views in code inside an AlertDialog and starts the ranking request while the dialog
 * is being created. When the reply arrives, the adapter gets the rows and the state line switches
 * from loading to empty text, is hidden, or shows the failure message. All request parameters come
 * from the arguments, each defaulting to "".
 */
package com.mm.michat.collect.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.collect.bean.LoveRankListBean;
import com.mm.michat.home.adapter.RankListAdapter;

import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;

/**
 * The room's love ranking ("anchor_id", "room_id", for "user_id" / "user_name"), loaded from the
 * server, its couples in the love-rank rows (RankListAdapter).
 */
public class LoveRankListDialog extends DialogFragment {
    /**
     * Public, and replaced with a new RecyclerView on every onCreateDialog.
     */
    public RecyclerView list;
    private TextView stateView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments an empty Bundle is used, so every id sent to the request is "".
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        stateView = new TextView(getActivity());
        stateView.setPadding(32, 16, 32, 16);
        stateView.setText("加载中…");
        content.addView(stateView);
        list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created before the request so the callback can fill it when the reply arrives.
        final RankListAdapter adapter = new RankListAdapter(true, "爱心值");
        list.setAdapter(adapter);
        content.addView(list);
        BlindDateHttpApi.getInstance().getLoveRankList(args.getString("anchor_id", ""), args.getString("room_id", ""),
                args.getString("user_id", ""), 0, new HttpCallback<LoveRankListBean>() {
                    @Override
                    public void onSuccess(LoveRankListBean result) {
                        // The adapter receives the data as returned, null included.
                        adapter.setRows(result.getData());
                        // Null or empty data keeps the state line visible with the no-data text;
                        // any rows hide it.
                        boolean empty = result.getData() == null || result.getData().isEmpty();
                        stateView.setText(empty ? "暂无数据" : "");
                        stateView.setVisibility(empty ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // On failure the state line stays visible with the message, and the list
                        // is left as it was.
                        stateView.setText(message);
                    }
                });
        // With user_name "A" the title becomes "A" plus the ranking suffix; a missing or empty
        // name gives the plain ranking title.
        String name = args.getString("user_name");
        return new AlertDialog.Builder(getActivity()).setTitle(TextUtils.isEmpty(name) ? "爱心排行榜" : name + "的爱心排行榜")
                .setView(content).setNegativeButton("关闭", null).create();
    }
}
