/*
 * Extends the shake-to-meet hall with its own layout. newInstance stores the status-bar height
 * next to the SysParamBean. initView runs the parent's setup, sizes the status background from
 * that height and fills a horizontal list with the trend ads. Tapping an ad opens its page with
 * its title.
 */
package com.mm.michat.home.ui.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.personal.model.PersonalListBean;
import com.mm.michat.personal.model.SysParamBean;

import android.support.v7.widget.LinearLayoutManager;

import unnamed.BaseViewHolder2;
import unnamed.PageNavigator;
import unnamed.RecyclerArrayAdapter;

/**
 * The hall of the chat product: the shake-to-meet hall under a status-bar background as tall as
 * the status bar, with the trend ads (sysParam.trendAdContent) as a row of pictures that open
 * their pages.
 */
public class HallFragmentforhuliao extends HallFragmentForYaoyiyao {
    public ImageView ivStatusbg;
    public EasyRecyclerView hallAdlist;

    public static HallFragmentforhuliao newInstance(SysParamBean sysParam, int statusHigh) {
        Bundle args = new Bundle();
        args.putParcelable("title", sysParam);
        // A height in pixels, used as it is for the background's layout height.
        args.putInt("STATUS_HIGH", statusHigh);
        HallFragmentforhuliao fragment = new HallFragmentforhuliao();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_hall_huliao;
    }

    @Override
    protected void initView() {
        // The parent's initView runs against this class's layout, so fragment_hall_huliao must
        // also hold the views it touches, such as ivAddtrends, webview, viewPager and the
        // indicator.
        super.initView();
        // getInt returns 0 for a missing key, which collapses the background to no height.
        int statusHigh = getArguments() == null ? 0 : getArguments().getInt("STATUS_HIGH");
        // New RelativeLayout params drop any rules or margins the layout gave the view; only the
        // full width and this height remain.
        ivStatusbg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusHigh));
        SysParamBean sysParam = getArguments() == null ? null : (SysParamBean) getArguments().getParcelable("title");
        final RecyclerArrayAdapter<PersonalListBean.CarouselContent> ads = new RecyclerArrayAdapter<PersonalListBean.CarouselContent>(getContext()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder2<PersonalListBean.CarouselContent>(new ImageView(parent.getContext())) {
                    @Override
                    public void setData(PersonalListBean.CarouselContent ad) {
                        ImageView image = (ImageView) itemView;
                        // Each ad is 192 by 96 dp and cropped to fill: for example, 576 by 288 px
                        // at density 3.0.
                        int size = (int) (96 * image.getResources().getDisplayMetrics().density);
                        image.setLayoutParams(new ViewGroup.MarginLayoutParams(size * 2, size));
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(getContext()).load(ad.carouselImg).placeholder(R.drawable.default_img).into(image);
                    }
                };
            }
        };
        ads.setOnItemClickListener(new RecyclerArrayAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the adapter's data, which is the list added at the end of
                // initView.
                PersonalListBean.CarouselContent ad = ads.getAllData().get(position);
                PageNavigator.openWebPage(getContext(), "", ad.carouselUrl, ad.title, "", "");
            }
        });
        hallAdlist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        hallAdlist.setAdapter(ads);
        // Without parameters or trend ads the list stays empty.
        if (sysParam != null && sysParam.trendAdContent != null) {
            ads.addAll(sysParam.trendAdContent);
        }
    }
}
