/*
 * Shows one tab of live rooms as a plain list. onCreateView builds a ListView with an empty-state
 * text and calls refresh. refresh asks BlindDateHttpApi for the tab's rooms, and its callback
 * turns each BlindDataBean into a LiveListInfo in rooms; show then rebuilds the adapter's row
 * texts. rooms and the adapter's rows share indexes, so a tap at a position opens
 * rooms.get(position) through LiveRouter. loadedAt records the last good load so that subclasses
 * can judge how stale the list is.
 */
package com.mm.michat.liveroom.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.michat.collect.bean.BlindDataBean;
import com.mm.michat.collect.bean.BlindDateListBean;
import com.mm.michat.liveroom.model.LiveListInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;
import unnamed.LiveRouter;

/**
 * A tab of the live page: the live rooms of one kind (the tab's key and type), asked of the
 * server when the tab is made; a tap on a room opens it.
 */
public class LiveListFragment extends Fragment {
    /**
     * These argument keys are written by arguments() and read back in refresh.
     */
    protected static final String KEY = "key";
    protected static final String TYPE = "type";
    protected static final String NEW_AD = "new_ad";

    protected final List<LiveListInfo> rooms = new ArrayList<>();
    protected ArrayAdapter<String> adapter;
    protected TextView emptyView;
    /**
     * Holds the time of the last successful load, in milliseconds since the epoch. It stays 0
     * until a load succeeds, which LiveFollowListFragment reads as never loaded.
     */
    protected long loadedAt;

    public static LiveListFragment newInstance(String key, String type, int newAd) {
        LiveListFragment fragment = new LiveListFragment();
        fragment.setArguments(arguments(key, type, newAd));
        return fragment;
    }

    protected static Bundle arguments(String key, String type, int newAd) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY, key);
        bundle.putString(TYPE, type);
        bundle.putInt(NEW_AD, newAd);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        ListView list = new ListView(getContext());
        // The adapter holds only display strings. Row i stands for rooms.get(i) because show()
        // builds the strings from rooms in the same order.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a tap on a row that has no room behind it.
                if (position < rooms.size()) {
                    LiveRouter.enterBlindDateRoom(getActivity(), rooms.get(position), false);
                }
            }
        });
        root.addView(list);
        emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        // setEmptyView shows this text whenever the adapter has no rows. onFail reuses the same
        // view to show an error.
        emptyView.setText("\u6682\u65e0\u76f4\u64ad");
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setEmptyView(emptyView);
        // Every new view starts a fresh load, so coming back after the view was destroyed asks the
        // server again.
        refresh();
        return root;
    }

    // Asks the server for the tab's rooms again
    public void refresh() {
        // Without arguments, the request still goes out, with an empty key and type.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        BlindDateHttpApi.getInstance().getBlindDateList(args.getString(KEY, ""), args.getString(TYPE, ""), 0,
                new HttpCallback<BlindDateListBean>() {
            @Override
            public void onSuccess(BlindDateListBean result) {
                // This is set only on success, so a failed load leaves both the previous time and
                // the previous rooms as they were.
                loadedAt = System.currentTimeMillis();
                // The list is cleared before it is refilled, so a refresh replaces the rooms
                // rather than adding to them. A null result or null data ends with an empty list.
                rooms.clear();
                if (result != null && result.getData() != null) {
                    for (BlindDataBean bean : result.getData()) {
                        LiveListInfo info = new LiveListInfo();
                        info.room_id = bean.getRoom_id();
                        info.anchor = bean.getUserid();
                        info.usernum = bean.getUsernum();
                        info.nick_name = bean.getNickname();
                        info.header = bean.getHeadpho();
                        info.sex = bean.getSex();
                        info.type = bean.getType();
                        rooms.add(info);
                    }
                }
                show();
            }

            @Override
            public void onFail(int code, String message) {
                if (emptyView != null) {
                    // A null or empty message falls back to a fixed text. The text is visible only
                    // while the list has no rows.
                    emptyView.setText(message == null || message.length() == 0 ? "\u52a0\u8f7d\u5931\u8d25" : message);
                }
            }
        });
    }

    protected void show() {
        // The adapter is null until onCreateView has run. In that case rooms is filled, but
        // nothing is drawn until a later call to show.
        if (adapter == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (LiveListInfo room : rooms) {
            // Example: nick_name "Amy" and usernum 1001 give the row "Amy  ID:1001". A null
            // nick_name shows as "null".
            names.add(room.nick_name + "  ID:" + room.usernum);
        }
        adapter.clear();
        adapter.addAll(names);
    }
}
