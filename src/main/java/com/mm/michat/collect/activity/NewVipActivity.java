/*
 * Builds a two-tab VIP screen: a ViewPager whose pages are NewVipFragment instances, a
 * MagicIndicator whose titles and line follow the pager, and two bricks at the top that mirror the
 * selected tab. TITLES and KINDS are read by the same index, so page 0 is the gold card and page 1
 * the violet one. Tapping a title, tapping a brick or swiping all change the pager's current item,
 * and the page-change listener then recolours the bricks through showBricks.
 */
package com.mm.michat.collect.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.NewVipFragment;
import com.mm.michat.common.base.MichatBaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The VIP screen: the gold and the violet VIP in two tabs (their bricks on top and the indicator
 * switch them), each a NewVipFragment with its prices and privileges.
 */
public class NewVipActivity extends MichatBaseActivity {

    /**
     * Tab titles in page order; both adapters take their count from this array, so KINDS must have
     * at least as many entries.
     */
    static final String[] TITLES = {"金卡会员", "紫卡会员"};
    /** VipPriceAdapter's colour of each tab: gold (1), violet (0). */
    static final int[] KINDS = {1, 0};

    public RelativeLayout rl_base;
    public LinearLayout ll_home_brick;
    public TextView tv_time_gold;
    public RoundButton rb_tips_gold;
    public LinearLayout ll_other_brick;
    public TextView tv_time_violet;
    public RoundButton rb_tips_violet;
    public MagicIndicator magic_indicator;
    public ViewPager viewPager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_vip;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // that page yet, so each tab's fragment is built with its kind at first need.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return NewVipFragment.newInstance(KINDS[position]);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly over the indicator's full width instead of
        // letting them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(TITLES[index]);
                title.setNormalColor(getResources().getColor(R.color.TextColorPrimary3));
                title.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                // index is final so each title's listener jumps the pager to its own tab.
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magic_indicator.setNavigator(navigator);
        // ViewPagerHelper forwards the pager's scrolls and selections to the indicator, so title
        // colours and the line track swipes.
        ViewPagerHelper.bind(magic_indicator, viewPager);
        // Bricks are recoloured on every selection, whether it comes from a swipe, a title or a
        // brick.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showBricks(position);
            }
        });
        // ViewPager does not report the page shown first as selected, so page 0's brick is
        // coloured here by hand.
        showBricks(0);
    }

    /** The brick of the shown tab stands out. */
    private void showBricks(int position) {
        // For position 0 the home brick gets #FFF3D6 and the other brick white; for position 1 the
        // other brick gets #F7E1FF and the home brick white.
        ll_home_brick.setBackgroundColor(position == 0 ? Color.parseColor("#FFF3D6") : Color.WHITE);
        ll_other_brick.setBackgroundColor(position == 1 ? Color.parseColor("#F7E1FF") : Color.WHITE);
    }

    /**
     * The bricks select pages 0 and 1, and iv_back closes the screen because hasTitleBar turns off
     * the base title bar; other ids are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_brick:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_other_brick:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
