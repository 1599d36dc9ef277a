/*
 * Inflates a layout with two tab labels and a fragment container, then selects tab 0 once the view
 * exists. Each select recolours the tabs and swaps a RequestLoveListFragment into the container
 * for sex "1" or "2". updateRequestCount rewrites both tab labels from the counts it is given.
 * hasMaleGuest and hasFemaleGuest only read static flags on BaseLiveActivityK1.
 */
package com.mm.michat.collect.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.fragment.RequestLoveListFragment;

/**
 * The matchmaker's list of mic requests ("room_id", "anchor_id"): a men's and a women's tab, each a
 * RequestLoveListFragment that loads its list and reports the counts back through
 * updateRequestCount.
 */
public class RequestLoveListDialog extends DialogFragment {

    private TextView manTab;
    private TextView womanTab;
    /**
     * Starts at -1 so the first select(0) gets past the same-index guard.
     */
    private int current = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_request_love_list, container, false);
        manTab = view.findViewById(R.id.tv_tab_man);
        womanTab = view.findViewById(R.id.tv_tab_woman);
        manTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(0);
            }
        });
        womanTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(1);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView because the replace needs fl_request_container to
        // exist in the dialog's view.
        select(0);
    }

    private void select(int index) {
        // Tapping the tab already shown does not reload its fragment.
        if (index == current) {
            return;
        }
        current = index;
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // The selected tab turns pink and the other grey.
        manTab.setTextColor(index == 0 ? Color.parseColor("#FF5C8A") : Color.parseColor("#666666"));
        womanTab.setTextColor(index == 1 ? Color.parseColor("#FF5C8A") : Color.parseColor("#666666"));
        // Index 0 loads sex "1" and index 1 loads sex "2"; commitAllowingStateLoss lets the swap
        // happen even after the state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_request_container, RequestLoveListFragment.newInstance(args.getString("room_id"),
                        args.getString("anchor_id"), index == 0 ? "1" : "2"))
                .commitAllowingStateLoss();
    }

    /** index 0 the men's tab, 1 the women's; num requests of that tab, otherNum of the other. */
    public void updateRequestCount(int index, int size, Object num, Object otherNum) {
        // A call that arrives before onCreateView has found the tabs does nothing.
        if (manTab == null) {
            return;
        }
        // Maps the counts onto the tabs: with index 1, num 3 and otherNum 5, the men's tab shows 5
        // and the women's tab shows 3. The values are joined as strings, so a null shows as
        // "null".
        Object men = index == 0 ? num : otherNum;
        Object women = index == 0 ? otherNum : num;
        manTab.setText("男嘉宾申请(" + men + ")");
        womanTab.setText("女嘉宾申请(" + women + ")");
    }

    /**
     * Reads static state shared across the app, not anything held by this dialog.
     */
    public boolean hasMaleGuest() {
        return BaseLiveActivityK1.userOnMic;
    }

    public boolean hasFemaleGuest() {
        return BaseLiveActivityK1.girlOnMic;
    }
}
