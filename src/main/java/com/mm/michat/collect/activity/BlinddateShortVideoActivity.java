/*
 * Builds the short video pager in initView. It fills parallel title and fragment lists, wraps the
 * fragments in a KnapsackPagerAdapter and lets HallFragmentForYaoyiyao.setupIndicator attach the
 * tabs to the pager. Three sources are tried in order: a videos extra, the system parameters'
 * menu, and a single default tab.
 */
package com.mm.michat.collect.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mm.michat.R;
import com.mm.michat.chat.view.ChatGiftAnimation;
import com.mm.michat.collect.fragment.BlinddateVerticalFragment;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.home.ui.fragment.HallFragmentForYaoyiyao;
import com.mm.michat.personal.model.SysParamBean;
import com.opensource.svgaplayer.SVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.KnapsackPagerAdapter;
import unnamed.SysParamProvider;

/**
 * The short videos: one full-screen vertical video list a tab, the tabs from the system
 * parameters' short video menu (one "shortvideo" tab when it has none), or the videos handed in
 * ("videos", a JSON list of trends, from "position"); and a back button.
 */
public class BlinddateShortVideoActivity extends MichatBaseActivity {
    public ViewPager viewPager;
    public MagicIndicator videoMagicIndicator;
    public FrameLayout flShortvideocontent;
    public RelativeLayout rltitleBar;
    public ImageView iv_back;
    public ChatGiftAnimation chat_gift_anim;
    public SVGAImageView iv_svg;

    @Override
    protected int getLayoutResId() {
        return R.layout.blinddate_activity_short_video;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The two lists are kept index for index: title i names fragment i.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // The extra is a JSON list of trends and is passed unchanged to the fragment.
        String given = getIntent().getStringExtra("videos");
        SysParamBean sysParam = SysParamProvider.getSysParam();
        // A videos extra takes precedence over the menu and gives one tab that plays the given
        // list from the position extra, or from 0 when that extra is absent.
        if (given != null) {
            titles.add("视频");
            fragments.add(BlinddateVerticalFragment.newInstance("shortvideo", given, getIntent().getIntExtra("position", 0)));
        } else if (sysParam.shortvideolist != null) {
            for (SysParamBean.NearlistBean menu : sysParam.shortvideolist) {
                titles.add(menu.title);
                fragments.add(BlinddateVerticalFragment.newInstance(menu.key));
            }
        }
        // Catches both a null and an empty menu list, so the pager always gets at least one page.
        if (fragments.isEmpty()) {
            titles.add("短视频");
            fragments.add(BlinddateVerticalFragment.newInstance("shortvideo"));
        }
        viewPager.setAdapter(new KnapsackPagerAdapter<>(getSupportFragmentManager(), fragments));
        HallFragmentForYaoyiyao.setupIndicator(videoMagicIndicator, viewPager, titles);
    }
}
