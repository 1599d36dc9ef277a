/*
 * Shows the backpack as a tabbed pager, with a gift tab and, when HomeActivity.showMount is set, a
 * mount tab placed first. initView fills the parallel titles and fragments lists, and
 * initNavigator and initViewPager then read them. ViewPagerHelper ties the MagicIndicator title
 * strip to the ViewPager, so swipes and title taps stay in step. The right-hand title, which opens
 * the mounts shop, is visible only while the mount tab exists and is selected.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.personal.ui.fragment.FragmentKnapsackGift;
import com.mm.michat.personal.ui.fragment.FragmentKnapsackMount;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import unnamed.KnapsackPagerAdapter;
import unnamed.LiveUtils;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * 我的背包
 */

public class MyKnapsack extends MichatBaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_goback)
    public  ImageView       iv_title_goback;
    @BindView(R.id.tv_righttitle)
    public  TextView        tv_righttitle;
    @BindView(R.id.viewPager)
    public  ViewPager       viewPager;
    @BindView(R.id.conver_magic_indicator)
    public  MagicIndicator  conver_magic_indicator;
    /**
     * Parallel lists in which index i is the title and the fragment of the same tab, so both must
     * be appended together.
     */
    private List<String>    titles    = new ArrayList<>();
    private List<Fragment>  fragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_myknapsack;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        setImmersive(getResources().getColor(R.color.colorPrimary), true);
        // The mount tab is added before the gift tab, so when it exists it is always index 0. The
        // index-0 checks below rely on this.
        if (HomeActivity.showMount){
            titles.add("坐骑");
            fragments.add(new FragmentKnapsackMount());
            // The mount tab starts selected, so the shop link is shown from the start.
            tv_righttitle.setVisibility(View.VISIBLE);
        }
        titles.add("礼物");
        fragments.add(new FragmentKnapsackGift());
        iv_title_goback.setOnClickListener(this);
        tv_righttitle.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initNavigator();
        initViewPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        final CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles, which must match fragments in size for titles and
                // pages to line up.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {

                // Each title is inflated from view_myknapsack_title. titleTv is captured by the
                // listeners below to restyle it on selection.
                CommonPagerTitleView v = new CommonPagerTitleView(context);
                v.setContentView(R.layout.view_myknapsack_title);
                final TextView titleTv = (TextView) v.findViewById(R.id.my_title);

                titleTv.setText(titles.get(index));
                v.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Applies the highlighted style. tv_righttitle is shown only when the
                        // index is 0 and the mount tab exists, the same rule onPageSelected uses.
                        titleTv.setBackground(context.getResources().getDrawable(R.drawable.bg_myknapsack_title));
                        titleTv.setTextColor(context.getResources().getColor(R.color.white));
                        if (index == 0 && HomeActivity.showMount){
                            tv_righttitle.setVisibility(View.VISIBLE);
                        }else {
                            tv_righttitle.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Restores the unselected look of a transparent background and normal text
                        // color.
                        titleTv.setBackgroundColor(context.getResources().getColor(R.color.transparent0));
                        titleTv.setTextColor(context.getResources().getColor(R.color.inditapor_text_normal));
                    }
                });
                // Tapping a title moves the pager to that tab's index.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                return v;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Gives index 0 weight 2, index 1 weight 1.2 and every other index weight 1.
                if(index==0){
                    return 2f;
                }else if(index==1){
                    return 1.2f;
                }
                return   1f;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so only the title styles in onSelected and
                // onDeselected mark the current tab.
                return null;
            }
        };

        commonNavigator.setAdapter(adapter);
        conver_magic_indicator.setNavigator(commonNavigator);
        // Sends pager scroll and selection events to the indicator, which is what triggers
        // onSelected and onDeselected when the user swipes.
        ViewPagerHelper.bind(conver_magic_indicator, viewPager);
    }

    private void initViewPager() {
        // Pages come from the same fragments list the titles were built beside.
        KnapsackPagerAdapter adapter = new KnapsackPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Repeats the rule in the title's onSelected. Both listeners set the same
                // visibility for the same index.
                if (position == 0 && HomeActivity.showMount){
                    tv_righttitle.setVisibility(View.VISIBLE);
                }else {
                    tv_righttitle.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_goback:
                finish();
                break;
            case R.id.tv_righttitle:
                // Opens the mounts shop activity through LiveUtils, passing 1.
                LiveUtils.startMountsShopActivityAt(this,1);
                break;
        }
    }
}
