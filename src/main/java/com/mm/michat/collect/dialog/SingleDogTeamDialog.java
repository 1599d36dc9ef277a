/*
 * Builds a title, a tab row and a ViewPager in code, with tabs and pages sharing the same index.
 * Tapping a tab moves the pager, and a page change recolours the tabs. The adapter creates each
 * page's fragment from the "room_id", "anchor_id" and "hideInvite" arguments plus the sex for that
 * index.
 */
package com.mm.michat.collect.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.collect.fragment.MsgSingleFragment;
import com.mm.michat.collect.fragment.SingleSbListFragment;

/**
 * The singles group of the anchor ("anchor_id", "room_id"), a page for the men and one for the
 * women, each member with the invite button: in the room the group's list (SingleSbListFragment);
 * seen from outside the room ("hideInvite", as the profile opens it) the members who are not in
 * it (MsgSingleFragment).
 */
public class SingleDogTeamDialog extends DialogFragment {
    /**
     * Parallel to TITLES: index 0 is sex "1" under the first title. The tabs count TITLES and the
     * pages count SEXES, so both arrays must keep the same length.
     */
    private static final String[] SEXES = {"1", "2"};
    private static final String[] TITLES = {"男嘉宾", "女嘉宾"};

    /**
     * Public, and replaced with a new ViewPager on every onCreateView.
     */
    public ViewPager pager;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final so the adapter's getItem can read it later, whenever a page is created.
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(getActivity());
        title.setText("单身团");
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 12);
        content.addView(title);
        final LinearLayout tabs = new LinearLayout(getActivity());
        content.addView(tabs);
        pager = new ViewPager(getActivity());
        // FragmentPagerAdapter adds its pages to the pager's container id, so the pager needs an
        // id set at runtime.
        pager.setId(View.generateViewId());
        // The page area is a fixed 400dp converted to pixels; at density 3 that is 1200px.
        content.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (400 * getResources().getDisplayMetrics().density)));
        for (int i = 0; i < TITLES.length; i++) {
            // A final copy of i, so each tab's click listener captures its own page index.
            final int page = i;
            TextView tab = new TextView(getActivity());
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 16, 0, 16);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            // The initial colours mark page 0 because the listener fires only on later page
            // changes.
            tab.setTextColor(i == 0 ? 0xFFFF5C8D : 0xFF666666);
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // the tab of the page shown stands out
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The cast holds because only TextView tabs are added to this row.
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? 0xFFFF5C8D : 0xFF666666);
                }
            }
        });
        // The child fragment manager ties the pages' lifecycle to this dialog.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment for that
                // position yet, so the arguments are read at that point.
                String roomId = args.getString("room_id", "");
                String anchorId = args.getString("anchor_id", "");
                // For position 1 with hideInvite false or missing, the page is
                // SingleSbListFragment(room, anchor, "2"). With hideInvite true it is
                // MsgSingleFragment with the same ids, that sex and "" as the last argument.
                return args.getBoolean("hideInvite") ? MsgSingleFragment.newInstance(roomId, anchorId, SEXES[position], "")
                        : SingleSbListFragment.newInstance(roomId, anchorId, SEXES[position]);
            }

            @Override
            public int getCount() {
                return SEXES.length;
            }
        });
        return content;
    }
}
