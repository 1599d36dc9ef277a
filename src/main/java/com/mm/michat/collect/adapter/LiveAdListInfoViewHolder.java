/*
 * Shows an AdBaseBean's content list as a paged MZBannerView in a live list. When the list is
 * empty or null, the banner is shrunk to zero height. It first saves its original height and top
 * margin, and restores them when a later bind brings content. The saved size lives in the holder's
 * fields, so collapse and restore persist across rebinds of the same recycled holder. Paging loops
 * and auto-plays only when there is more than one page.
 */
package com.mm.michat.collect.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mm.michat.R;
import com.mm.michat.collect.bean.AdBaseBean;
import com.mm.michat.common.widget.MZbanner.MZBannerView;

import java.util.List;

import unnamed.AdBannerViewHolder;
import unnamed.BannerHolderCreator;
import unnamed.BaseViewHolder2;
import unnamed.DeepLinkHandler;
import unnamed.HolderFactory;

public class LiveAdListInfoViewHolder extends BaseViewHolder2 {

    @BindView(R.id.adbanner)
    public MZBannerView adBanner;

    /**
     * Height and top margin as declared before the first collapse; bannerSizeSaved records that
     * they were captured.
     */
    private int bannerHeight;
    private int bannerTopMargin;
    private boolean bannerSizeSaved;

    @Override
    public void setData(Object data) {
        bindData((AdBaseBean) data);
    }

    public LiveAdListInfoViewHolder(ViewGroup parent) {
        super(parent, R.layout.blinddate_ad_live_list);
        adBanner = findView(R.id.adbanner);
    }

    public void bindData(AdBaseBean adBaseBean) {
        super.setData(adBaseBean);
        bindBanner(adBaseBean,adBanner);
    }

    private void bindBanner(AdBaseBean banner, MZBannerView bannerView) {
        // Without a context or banner view, nothing changes, not even visibility.
        if (getContext() == null||bannerView==null) {
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bean's content list is read at click time, so the position indexes the list
                // bound most recently.
                DeepLinkHandler.handleUrl(banner.content.get(position).shortlink, getContext());
            }
        });
        List<AdBaseBean.AdContent> content = banner.content;
        if (content == null || content.size() == 0) {
            // collapse the banner when there is nothing to show
            if (!bannerSizeSaved && bannerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                // The sizes are saved only once, so the collapsed values of 0 and 1 never
                // overwrite the real ones on later empty binds.
                ViewGroup.MarginLayoutParams saved = (ViewGroup.MarginLayoutParams) bannerView.getLayoutParams();
                bannerHeight = saved.height;
                bannerTopMargin = saved.topMargin;
                bannerSizeSaved = true;
            }
            // The collapse applies only under a RelativeLayout or LinearLayout parent. Under any
            // other parent, the banner stays visible at full size.
            if (bannerView.getParent() instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();
                params.height = 0;
                params.topMargin = 1;
                bannerView.setLayoutParams(params);
            }
            if (bannerView.getParent() instanceof LinearLayout) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
                params.height = 0;
                params.topMargin = 1;
                bannerView.setLayoutParams(params);
            }
            return;
        }
        // This restores the saved size after an earlier collapse. If the holder never collapsed,
        // the layout params are left untouched.
        if (bannerSizeSaved) {
            ViewGroup.MarginLayoutParams restored = (ViewGroup.MarginLayoutParams) bannerView.getLayoutParams();
            restored.height = bannerHeight;
            restored.topMargin = bannerTopMargin;
            bannerView.setLayoutParams(restored);
        }

        // Looping is switched off before pages are set, so a single page never cycles.
        bannerView.setmIsCanLoop(false);
        bannerView.setPages(content, new HolderFactory() {
            @Override
            public BannerHolderCreator createHolder() {
                return new AdBannerViewHolder();
            }
        });
        // For example, three pages loop and advance every 3000 ms, while one page stays still.
        if (content.size() > 1) {
            bannerView.setmIsCanLoop(true);
            if (bannerView != null) {
                bannerView.setDelayedTime(3000);//轮播速度
                bannerView.start();
            }
        }
    }
}
