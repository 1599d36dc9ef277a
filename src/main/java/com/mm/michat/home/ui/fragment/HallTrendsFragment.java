/*
 * Builds the hall's trend tabs from a SysParamBean passed through newInstance. initView picks the
 * trends menu and adds one text tab and one TrendsListFragment per sub-menu. It shows the ad
 * through HallFragmentForYaoyiyao.showAd and hands the pages to the pager. The tabs list and the
 * pager share indexes, and selectTab colours the tab at the pager's position whenever a page is
 * selected.
 */
package com.mm.michat.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.framework.tablayout.CommonTabLayout;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.personal.model.SysParamBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.KnapsackPagerAdapter;

/**
 * The trends part of the hall: a row of tabs, one trend list a tab (the "trends" menu of the
 * hall menu), with the menu's ad page above them that its close text hides.
 */
public class HallTrendsFragment extends MichatBaseFragment {
    public CommonTabLayout commonTabLayout;
    public WebView webview;
    public RelativeLayout rlAd;
    public TextView tvCloseadweb;
    public ViewPager viewPager;

    /**
     * Tab views in the order they were added; index i matches page i of the pager.
     */
    private final List<TextView> tabs = new ArrayList<>();

    public static HallTrendsFragment newInstance(SysParamBean sysParam) {
        Bundle args = new Bundle();
        args.putParcelable("title", sysParam);
        HallTrendsFragment fragment = new HallTrendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_hall_trends;
    }

    @Override
    protected void initView() {
        SysParamBean sysParam = getArguments() == null ? null : (SysParamBean) getArguments().getParcelable("title");
        SysParamBean.MenuBean trends = null;
        if (sysParam != null && sysParam.hallmenu != null) {
            for (SysParamBean.MenuBean menu : sysParam.hallmenu) {
                // There is no break, so the last "trends" menu with a sub-menu list is used.
                if ("trends".equals(menu.type) && menu.summenu != null) {
                    trends = menu;
                }
            }
        }
        List<Fragment> fragments = new ArrayList<>();
        if (trends != null) {
            for (SysParamBean.MenuBean.SumMenu sub : trends.summenu) {
                addTab(sub.name);
                fragments.add(TrendsListFragment.newInstance(sub.type));
            }
        }
        HallFragmentForYaoyiyao.showAd(webview, trends);
        // showAd leaves the web view VISIBLE or GONE. Copying that state to rlAd hides the whole
        // ad block, close text included, when there is no ad.
        rlAd.setVisibility(webview.getVisibility());
        tvCloseadweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the container is hidden, and nothing here shows it again.
                rlAd.setVisibility(View.GONE);
            }
        });
        viewPager.setAdapter(new KnapsackPagerAdapter<>(getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page listener only reports later selections, so the first tab is coloured here; with
        // no tabs nothing changes.
        selectTab(0);
    }

    private void addTab(String name) {
        // The index is taken before the add, so the first tab gets 0 and the third gets 2,
        // matching the page added right after it.
        final int index = tabs.size();
        TextView tab = new TextView(getContext());
        tab.setText(name);
        tab.setTextSize(16);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        // Zero width with weight 1 gives every tab an equal share of the row.
        commonTabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            // A position outside the tabs leaves every tab in the normal colour.
            tabs.get(i).setTextColor(getResources().getColor(i == position ? R.color.TextColorPrimary4 : R.color.colorGray8));
        }
    }
}
