/*
 * Shows one ad row in a live list by binding an AdBaseBean to a NewAdLayout. It forwards that
 * layout's window-visibility changes to the AdVisibilityListener given at construction. The holder
 * registers itself on the layout only while binding, so callbacks start after the first bind.
 */
package com.mm.michat.collect.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.mm.michat.R;
import com.mm.michat.ad_notice.widets.NewAdLayout;
import com.mm.michat.collect.bean.AdBaseBean;

import unnamed.BaseViewHolder2;
import unnamed.StringUtils;

public class LiveAdInfoViewHolder extends BaseViewHolder2 implements NewAdLayout.WindowVisibilityChangedListener {

    AdVisibilityListener listener;

    @BindView(R.id.newAdLayout)
    public NewAdLayout adLayout;

    @Override
    public void setData(Object data) {
        // Any object other than an AdBaseBean throws ClassCastException here.
        bindAd((AdBaseBean) data);
    }


    public LiveAdInfoViewHolder(ViewGroup parent, AdVisibilityListener listener) {
        super(parent, R.layout.blinddate_header_live_list);
        this.listener = listener;
        adLayout = findView(R.id.newAdLayout);
    }

    public void bindAd(AdBaseBean adBaseBean) {
        super.setData(adBaseBean);
        if (adLayout != null) {
            // An empty url or mode leaves the value the layout already had, so a recycled holder
            // can keep the previous ad's setting. mode must be a decimal integer string, or
            // Integer.valueOf throws NumberFormatException.
            if (!StringUtils.isEmpty(adBaseBean.url)) {
                adLayout.setUrl(adBaseBean.url);
            }
            if (!StringUtils.isEmpty(adBaseBean.mode)) {
                adLayout.setMode(Integer.valueOf(adBaseBean.mode));
            }
            adLayout.setVisibility(View.VISIBLE);
            adLayout.setWindowVisibilityChangedListener(this);
        }
    }

    public  NewAdLayout getAdLayout() {
        return adLayout;
    }

    @Override
    public void onWindowVisibilityChanged(boolean visible) {
        if (listener != null) listener.onVisibilityChanged(adLayout, visible);
    }

    public interface AdVisibilityListener {
        void onVisibilityChanged(NewAdLayout view, boolean visible);
    }

}
