/*
 * Fills the honor detail screen from an OtherUserInfoHonors passed through newInstance. initView
 * reads it into the honors field and sets the picture and text rows. It then calls
 * showContributors, which needs that field for gift_hidden, and showGifts, which fills a
 * four-column grid of HonorsGiftInfoViewHolder cells. Without the argument, initView returns at
 * once and the layout keeps its defaults.
 */
package com.mm.michat.home.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.home.entity.OtherUserInfoHonors;
import com.mm.michat.home.ui.widget.RoundImageView;

import java.util.List;

import unnamed.BaseViewHolder2;
import unnamed.RecyclerArrayAdapter;
import unnamed.StringUtils;

/**
 * One honor in detail (the "honors" argument): its picture and name, how many hold it, how it is
 * got, its reward and time limit, the three who gave most towards it (with their share as a
 * bar; the list is left out when gift_hidden is 1) and the gifts that count for it.
 */
public class HonorsDetailFragment extends MichatBaseFragment {
    @BindView(R.id.iv_honors)
    public ImageView ivHonors;
    @BindView(R.id.tv_geted_num)
    public TextView tv_geted_num;
    @BindView(R.id.tv_gift_update)
    public TextView tv_gift_update;
    @BindView(R.id.tv_honorsname)
    public TextView tvHonorsname;
    @BindView(R.id.tv_onceget)
    public TextView tv_onceget;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.tv_expirytime)
    public TextView tv_expirytime;
    @BindView(R.id.tv_award)
    public TextView tvAward;
    @BindView(R.id.tv_honors_list_name)
    public TextView tv_honors_list_name;
    @BindView(R.id.tv_honors_line2)
    public TextView tv_honors_line2;
    @BindView(R.id.tv_honors_line3)
    public TextView tv_honors_line3;
    @BindView(R.id.layout_honors_smallhead1)
    public LinearLayout layout_honors_smallhead1;
    @BindView(R.id.layout_honors_smallhead2)
    public LinearLayout layout_honors_smallhead2;
    @BindView(R.id.layout_honors_smallhead3)
    public LinearLayout layout_honors_smallhead3;
    @BindView(R.id.iv_honors_smallhead1)
    public RoundImageView iv_honors_smallhead1;
    @BindView(R.id.iv_honors_smallhead2)
    public RoundImageView iv_honors_smallhead2;
    @BindView(R.id.iv_honors_smallhead3)
    public RoundImageView iv_honors_smallhead3;
    @BindView(R.id.iv_honors_small_name1)
    public TextView iv_honors_small_name1;
    @BindView(R.id.iv_honors_small_name2)
    public TextView iv_honors_small_name2;
    @BindView(R.id.iv_honors_small_name3)
    public TextView iv_honors_small_name3;
    @BindView(R.id.honors_small_process1)
    public ProgressBar honors_small_process1;
    @BindView(R.id.honors_small_process2)
    public ProgressBar honors_small_process2;
    @BindView(R.id.honors_small_process3)
    public ProgressBar honors_small_process3;
    @BindView(R.id.layout_honors_list_total)
    public LinearLayout layout_honors_list_total;
    @BindView(R.id.layout_honors_list_top)
    public LinearLayout layout_honors_list_top;
    @BindView(R.id.layout_honors_list)
    public LinearLayout layout_honors_list;
    @BindView(R.id.layout_honors_list_null)
    public LinearLayout layout_honors_list_null;
    @BindView(R.id.ll_honorsinfos_head)
    public RelativeLayout ll_honorsinfos_head;
    @BindView(R.id.ll_honorsinfos)
    public LinearLayout llHonorsinfos;
    @BindView(R.id.ll_honorsinfos_down)
    public LinearLayout ll_honorsinfos_down;
    @BindView(R.id.easyrectclerview_honorsGiftinfo)
    public EasyRecyclerView easyrectclerviewHonorsGiftinfo;

    /**
     * Set in initView before the show methods run; showContributors reads gift_hidden from it.
     */
    private OtherUserInfoHonors honors;

    public static HonorsDetailFragment newInstance(OtherUserInfoHonors honors) {
        Bundle args = new Bundle();
        args.putParcelable("honors", honors);
        HonorsDetailFragment fragment = new HonorsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_honors_detail;
    }

    @Override
    protected void initView() {
        // A missing bundle gives null, just as a missing key does.
        honors = getArguments() == null ? null : (OtherUserInfoHonors) getArguments().getParcelable("honors");
        // With no honor, every view keeps its layout defaults and no list is filled.
        if (honors == null) {
            return;
        }
        // Owners (is_own "1") see image_owner when it is set; everyone else, and an owner without
        // that image, sees image.
        String image = "1".equals(honors.is_own) && !StringUtils.isEmpty(honors.image_owner) ? honors.image_owner : honors.image;
        Glide.with(this).load(image).placeholder(R.drawable.default_img).into(ivHonors);
        tvHonorsname.setText(honors.name);
        // An empty user count is shown as 0 inside the fixed text.
        tv_geted_num.setText("已有" + (StringUtils.isEmpty(honors.usercount) ? "0" : honors.usercount) + "人获得");
        tv_onceget.setText(honors.desc);
        tvHint.setText(honors.reward_explain);
        tvAward.setText(honors.reward);
        // Uses expirytime when present, otherwise keep_time.
        tv_expirytime.setText(StringUtils.isEmpty(honors.expirytime) ? honors.keep_time : honors.expirytime);
        // An empty start time leaves the line blank; otherwise the line is starttime and endtime
        // joined by " - ".
        tv_gift_update.setText(StringUtils.isEmpty(honors.starttime) ? "" : honors.starttime + " - " + honors.endtime);
        tv_honors_list_name.setText("贡献榜");
        showContributors(honors.honorList);
        showGifts(honors.giftinfo);
    }

    private void showContributors(List<OtherUserInfoHonors.GiftContributeBean> list) {
        // gift_hidden 1 hides the whole block under layout_honors_list_total; any other value
        // shows it.
        if (honors.gift_hidden == 1) {
            layout_honors_list_total.setVisibility(View.GONE);
            return;
        }
        // Null and empty lists both show the empty-list view instead of the list.
        boolean empty = list == null || list.isEmpty();
        layout_honors_list.setVisibility(empty ? View.GONE : View.VISIBLE);
        layout_honors_list_null.setVisibility(empty ? View.VISIBLE : View.GONE);
        LinearLayout[] slots = {layout_honors_smallhead1, layout_honors_smallhead2, layout_honors_smallhead3};
        RoundImageView[] heads = {iv_honors_smallhead1, iv_honors_smallhead2, iv_honors_smallhead3};
        TextView[] names = {iv_honors_small_name1, iv_honors_small_name2, iv_honors_small_name3};
        ProgressBar[] bars = {honors_small_process1, honors_small_process2, honors_small_process3};
        // There are three fixed slots, and slot i shows entry i. With 2 entries the third slot is
        // hidden, and entries after the third are never shown.
        for (int i = 0; i < slots.length; i++) {
            if (empty || i >= list.size()) {
                slots[i].setVisibility(View.GONE);
                continue;
            }
            OtherUserInfoHonors.GiftContributeBean who = list.get(i);
            slots[i].setVisibility(View.VISIBLE);
            Glide.with(this).load(who.headpho).placeholder(R.drawable.head_default).into(heads[i]);
            names[i].setText(who.nickname);
            // percent is a share of 100; ProgressBar clamps values outside 0 to 100.
            bars[i].setMax(100);
            bars[i].setProgress(who.percent);
        }
    }

    private void showGifts(List<GiftsListsInfo.GiftBean> gifts) {
        // Holders come from this fragment's inner class, so each cell uses item_honors_giftinfo.
        RecyclerArrayAdapter<GiftsListsInfo.GiftBean> adapter = new RecyclerArrayAdapter<GiftsListsInfo.GiftBean>(getContext()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HonorsGiftInfoViewHolder(parent);
            }
        };
        // Four columns: for example, 6 gifts fill one row of 4 and a second row of 2.
        easyrectclerviewHonorsGiftinfo.setLayoutManager(new GridLayoutManager(getContext(), 4));
        easyrectclerviewHonorsGiftinfo.setAdapter(adapter);
        // Null gifts leave the grid empty.
        if (gifts != null) {
            adapter.addAll(gifts);
        }
    }

    /**
     * One gift cell; its public fields are bound through
     * HonorsDetailFragment$HonorsGiftInfoViewHolder_ViewBinder.
     */
    public class HonorsGiftInfoViewHolder extends BaseViewHolder2<GiftsListsInfo.GiftBean> {
        @BindView(R.id.civ_gift)
        public CircleImageView civGift;
        @BindView(R.id.tv_giftcount)
        public TextView tvGiftcount;
        @BindView(R.id.tv_giftname)
        public TextView tvGiftname;

        public HonorsGiftInfoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_honors_giftinfo);
        }

        @Override
        public void setData(GiftsListsInfo.GiftBean gift) {
            Glide.with(getContext()).load(gift.url).placeholder(R.drawable.default_img).into(civGift);
            tvGiftname.setText(gift.name);
            // The count is shown with an x prefix, and an empty num counts as one, so "5" gives x5
            // and "" gives x1.
            tvGiftcount.setText("x" + (StringUtils.isEmpty(gift.num) ? "1" : gift.num));
        }
    }
}
