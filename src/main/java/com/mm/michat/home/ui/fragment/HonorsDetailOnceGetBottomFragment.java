/*
 * Shows the gifts carried in the honors argument in a four-column grid and lets the user pick one.
 * initView builds the adapter and fills it once from the arguments. Taps go to choose, which
 * rewrites each gift's isSelected flag and redraws, and getChosenGift reads those same flags back.
 * The selection lives on the gift objects themselves, so the adapter's data is the only state the
 * methods share.
 */
package com.mm.michat.home.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.home.entity.OtherUserInfoHonors;

import java.util.List;

import unnamed.BaseViewHolder2;
import unnamed.RecyclerArrayAdapter;
import unnamed.StringUtils;

/**
 * The bottom part of an honor's detail: the gifts that get the honor at once (the "honors"
 * argument's giftinfo). Tapping a gift chooses it; the chosen one is marked.
 */
public class HonorsDetailOnceGetBottomFragment extends MichatBaseFragment {
    private EasyRecyclerView giftList;
    private RecyclerArrayAdapter<GiftsListsInfo.GiftBean> adapter;

    /**
     * Honors travels in the arguments bundle so it survives fragment recreation; initView reads it
     * back under the same key.
     */
    public static HonorsDetailOnceGetBottomFragment newInstance(OtherUserInfoHonors honors) {
        Bundle args = new Bundle();
        args.putParcelable("honors", honors);
        HonorsDetailOnceGetBottomFragment fragment = new HonorsDetailOnceGetBottomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_honors_onceget_bottom;
    }

    @Override
    protected void initView() {
        giftList = (EasyRecyclerView) rootLayout.findViewById(R.id.easyrectclerview_honorsGiftinfo);
        adapter = new RecyclerArrayAdapter<GiftsListsInfo.GiftBean>(getContext()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HonorsGiftInfoViewHolder(parent);
            }
        };
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                choose(position);
            }
        });
        giftList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        giftList.setAdapter(adapter);
        // With no arguments, no honors or no giftinfo, the list simply stays empty.
        OtherUserInfoHonors honors = getArguments() == null ? null : (OtherUserInfoHonors) getArguments().getParcelable("honors");
        if (honors != null && honors.giftinfo != null) {
            adapter.addAll(honors.giftinfo);
        }
    }

    /** Marks the gift at the position as the chosen one. */
    public void choose(int position) {
        // For a position inside the list exactly one flag ends true; for example, choose(2) on
        // five gifts sets only the third. A position outside the list clears every flag, so
        // getChosenGift then returns null.
        List<GiftsListsInfo.GiftBean> all = adapter.getAllData();
        for (int i = 0; i < all.size(); i++) {
            all.get(i).isSelected = i == position;
        }
        // A whole-set refresh is needed because the previously chosen row must lose its mark too.
        adapter.notifyDataSetChanged();
    }

    /** The chosen gift, or null. */
    public GiftsListsInfo.GiftBean getChosenGift() {
        // Returns the first flagged gift in list order; after any call to choose, at most one gift
        // is flagged.
        for (GiftsListsInfo.GiftBean gift : adapter.getAllData()) {
            if (gift.isSelected) {
                return gift;
            }
        }
        return null;
    }

    public class HonorsGiftInfoViewHolder extends BaseViewHolder2<GiftsListsInfo.GiftBean> {
        public CircleImageView civGift;
        public TextView tvGiftcount;
        public TextView tvGiftname;
        public TextView tv_gift_choose;

        public HonorsGiftInfoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_honors_onceget_giftinfo);
        }

        @Override
        public void setData(GiftsListsInfo.GiftBean gift) {
            Glide.with(getContext()).load(gift.url).placeholder(R.drawable.default_img).into(civGift);
            tvGiftname.setText(gift.name);
            // An empty num is shown as x1.
            tvGiftcount.setText("x" + (StringUtils.isEmpty(gift.num) ? "1" : gift.num));
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the gift
            // is chosen.
            tv_gift_choose.setVisibility(gift.isSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
