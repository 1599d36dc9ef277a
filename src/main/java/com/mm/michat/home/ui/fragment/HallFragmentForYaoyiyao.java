/*
 * Builds the hall screen from a SysParamBean passed through newInstance. initView wires the
 * add-trend button and picks the trends menu from the hall menus. It makes one TrendsListFragment
 * and one title for each sub-menu, shows the menu's ad page through showAd, and feeds the pages to
 * the pager. The titles and fragments lists keep matching indexes and are protected, so a subclass
 * sees what this setup added. showAd is static and HallTrendsFragment also uses it.
 */
package com.mm.michat.home.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.personal.model.SysParamBean;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.KnapsackPagerAdapter;
import unnamed.PageNavigator;

/**
 * The hall of the shake-to-meet product: one trend list a tab, from the "trends" menu of the
 * hall menu (a single tab shows its name as a title instead of tabs), the menu's ad page above
 * them, and the add-trend entry.
 */
public class HallFragmentForYaoyiyao extends MichatBaseFragment {
    public MagicIndicator hallMagicIndicator;
    public ViewPager viewPager;
    public TextView singletitle;
    public ImageView ivAddtrends;
    public WebView webview;

    protected final List<String> titles = new ArrayList<>();
    protected final List<Fragment> fragments = new ArrayList<>();

    public static HallFragmentForYaoyiyao newInstance(SysParamBean sysParam) {
        Bundle args = new Bundle();
        // Stored under the key "title"; this class's initView and the subclass's initView both
        // read it back from that key.
        args.putParcelable("title", sysParam);
        HallFragmentForYaoyiyao fragment = new HallFragmentForYaoyiyao();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_hall_yaoyiyao;
    }

    @Override
    protected void initView() {
        ivAddtrends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openPublishTrend(getActivity(), 1);
            }
        });
        // Missing arguments or a missing value give null, which leads to no tabs and a hidden ad.
        SysParamBean sysParam = getArguments() == null ? null : (SysParamBean) getArguments().getParcelable("title");
        SysParamBean.MenuBean trends = null;
        if (sysParam != null && sysParam.hallmenu != null) {
            // There is no break, so when several menus have type "trends" and a sub-menu list, the
            // last one wins; menus of that type whose list is null are passed over.
            for (SysParamBean.MenuBean menu : sysParam.hallmenu) {
                if ("trends".equals(menu.type) && menu.summenu != null) {
                    trends = menu;
                }
            }
        }
        // Each sub-menu adds its name and its page in the same step, so title i always belongs to
        // page i.
        if (trends != null) {
            for (SysParamBean.MenuBean.SumMenu sub : trends.summenu) {
                titles.add(sub.name);
                fragments.add(TrendsListFragment.newInstance(sub.type));
            }
        }
        showAd(webview, trends);
        // The pages are child fragments of this fragment, so they live and are restored with it.
        viewPager.setAdapter(new KnapsackPagerAdapter<>(getChildFragmentManager(), fragments));
        // With exactly one sub-menu the indicator is hidden and the name is shown as plain text.
        // Zero or several go through setupIndicator, and zero gives an empty indicator.
        if (titles.size() == 1) {
            hallMagicIndicator.setVisibility(View.GONE);
            singletitle.setVisibility(View.VISIBLE);
            singletitle.setText(titles.get(0));
        } else {
            singletitle.setVisibility(View.GONE);
            setupIndicator(hallMagicIndicator, viewPager, titles);
        }
    }

    /** Shows the menu's ad page (its url and height in dp) in the web view, or hides the view. */
    static void showAd(WebView webview, SysParamBean.MenuBean menu) {
        // A null menu, or one whose adurl is null or empty, hides the web view and loads nothing.
        if (menu == null || TextUtils.isEmpty(menu.adurl)) {
            webview.setVisibility(View.GONE);
            return;
        }
        int height = 0;
        try {
            // adheight is a number of dp held as text; null or non-numeric text throws
            // NumberFormatException and leaves height at 0.
            height = Integer.parseInt(menu.adheight);
        } catch (NumberFormatException e) {
            // no height: the page wraps its content
        }
        // Converts dp to pixels: for example, 120 dp at density 2.0 gives 240 px. A zero or
        // negative value keeps the height set by the layout.
        if (height > 0) {
            webview.getLayoutParams().height = (int) (height * webview.getResources().getDisplayMetrics().density);
        }
        webview.setVisibility(View.VISIBLE);
        webview.loadUrl(menu.adurl);
    }

    /** One title a page over the pager; a title's tap shows its page. */
    public static void setupIndicator(MagicIndicator indicator, final ViewPager pager, final List<String> titles) {
        CommonNavigator navigator = new CommonNavigator(indicator.getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(titles.get(index));
                title.setTextSize(18);
                title.setNormalColor(context.getResources().getColor(R.color.colorGray8));
                title.setSelectedColor(context.getResources().getColor(R.color.TextColorPrimary4));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                line.setColors(context.getResources().getColor(R.color.TextColorPrimary4));
                return line;
            }
        });
        indicator.setNavigator(navigator);
        // The binding forwards the pager's scroll and page changes to the indicator, so the
        // highlighted title and line follow swipes as well as taps.
        ViewPagerHelper.bind(indicator, pager);
    }
}
