/*
 * Shows a tab strip over a ViewPager of ranking pages for one live room. newInstance stores the
 * system parameters, room id and anchor id as arguments; initViews reads them, turns each entry of
 * livingmenu.user_ranklist into a tab title and a matching page fragment, then sets up the
 * indicator and the pager adapter. titles and fragments are filled in the same loop, so index i of
 * one matches index i of the other.
 */
package com.mm.michat.zego.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.mm.michat.R;
import com.mm.michat.personal.model.SysParamBean;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.KnapsackPagerAdapter;
import unnamed.ContributionPagerAdapter;
import unnamed.DisplayUtils;

public class ContributionListFragment extends RoomBaseFragment {

    @BindView(R.id.magic_indicator)
    public ScrollIndicatorView magic_indicator;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    private SysParamBean sysParamBean;
    private String anchor_id;
    private String room_id;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Values go into the argument Bundle so a fragment recreated by the system gets them back;
     * initViews reads them under the same keys.
     */
    public static ContributionListFragment newInstance(SysParamBean sysParamBean,String room_id,String anchor_id) {

        Bundle args = new Bundle();

        args.putParcelable("sysParamBean",sysParamBean);
        args.putString("anchor_id",anchor_id);
        args.putString("room_id",room_id);

        ContributionListFragment fragment = new ContributionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            sysParamBean = bundle.getParcelable("sysParamBean");
            anchor_id = bundle.getString("anchor_id");
            room_id = bundle.getString("room_id");
        }

        // The arguments must carry sysParamBean, as newInstance sets it; a missing menu or an
        // empty rank list leaves both lists empty and no tabs.
        if (sysParamBean.livingmenu != null && sysParamBean.livingmenu.user_ranklist != null) {
            List<SysParamBean.LiveRankListBean.UserRankListBean> user_ranklist = sysParamBean.livingmenu.user_ranklist;
            if (user_ranklist != null && user_ranklist.size() != 0) {
                for (SysParamBean.LiveRankListBean.UserRankListBean userRankListBean : user_ranklist) {
                    titles.add(userRankListBean.title);
                    String type = userRankListBean.type;
                    // An empty type selects RankAverageFragment with an empty type string; any
                    // other type selects RankDialogFragment with that type, and both get the same
                    // anchor and room ids.
                    if (TextUtils.isEmpty(type)) {
                        fragments.add(RankAverageFragment.newInstance("", anchor_id, room_id));
                    } else {
                        fragments.add(RankDialogFragment.newInstance(type, anchor_id, room_id));
                    }
                }
            }
        }

        // Runs after the loop because the indicator adapter is given the filled titles and
        // fragments.
        initIndicator();

        viewPager.setAdapter(new KnapsackPagerAdapter<>(getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    private void initIndicator(){
        magic_indicator.setSplitAuto(true);
        magic_indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#FF7A21"), Color.parseColor("#737373"))
                .setSize(15, 15));

        // The scroll bar uses the selected tab color and a size of 1 dp converted to pixels.
        magic_indicator.setScrollBar(new ColorBar(getContext(), Color.parseColor("#FF7A21"), DisplayUtils.dp2px(getContext(), 1.0)));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(magic_indicator, viewPager);
        // The cast needs the fragment attached to a FragmentActivity; this adapter gets the
        // activity's fragment manager, while the pager adapter set later in initViews gets the
        // child manager.
        indicatorViewPager.setAdapter(new ContributionPagerAdapter(getContext(),((FragmentActivity)getContext()).getSupportFragmentManager(), fragments, titles));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contributionlist;
    }
}
