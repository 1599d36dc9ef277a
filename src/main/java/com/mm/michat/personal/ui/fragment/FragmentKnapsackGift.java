/*
 * Shows the gifts held in the user's backpack as a four-column grid. initView sets up the adapter
 * and layout. lazyLoad, which relies on that adapter, asks the gift service for the list and pulls
 * out the BAG group. The response either fills the adapter or switches the list to its empty or
 * error state. KnapsackItemHolder draws one cell and is reused by the mount tab through its show
 * method.
 */
package com.mm.michat.personal.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.common.base.MichatBaseFragment;

import java.util.List;

import unnamed.BaseViewHolder2;
import unnamed.GiftService;
import unnamed.HttpCallback;
import unnamed.Logger;
import unnamed.RecyclerArrayAdapter;
import unnamed.UserSessionStore;

/**
 * The "礼物" tab of My backpack: the gifts that the user owns (the "背包" group of the gift list),
 * each with its count, in a four-column grid.
 */
public class FragmentKnapsackGift extends MichatBaseFragment {
    /** The gift list's group of the gifts the user owns. */
    static final String BAG = "背包";

    /**
     * Filled by the view binder; both callbacks test it for null before touching the list.
     */
    @BindView(R.id.recycler_view)
    public EasyRecyclerView recycler_view;

    private RecyclerArrayAdapter<GiftsListsInfo.GiftBean> adapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_knapsack_gift;
    }

    @Override
    protected void initView() {
        adapter = new RecyclerArrayAdapter<GiftsListsInfo.GiftBean>(getContext()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new KnapsackItemHolder(parent);
            }
        };
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycler_view.setAdapterWithProgress(adapter);
    }

    @Override
    protected void lazyLoad() {
        // The "0" and "" arguments are passed as they stand; the list is asked for the current
        // session's user id.
        new GiftService().getGiftsListByMode("0", "", UserSessionStore.getUserid(), new HttpCallback<GiftsListsInfo>() {
            @Override
            public void onSuccess(GiftsListsInfo info) {
                // Returns quietly if the view field was cleared before the response came.
                if (recycler_view == null) {
                    return;
                }
                // allgifts is looked up by group name; a missing map and a missing BAG group both
                // count as empty.
                List<GiftsListsInfo.GiftBean> bag = info.allgifts == null ? null : info.allgifts.get(BAG);
                // Cleared first, so a second load replaces the cells rather than adding to them,
                // and the empty case shows the empty view with no stale cells.
                adapter.clear();
                if (bag == null || bag.isEmpty()) {
                    recycler_view.showEmpty();
                } else {
                    adapter.addAll(bag);
                }
            }

            @Override
            public void onFail(int code, String message) {
                Logger.e("FragmentKnapsackGift", "gift list failed: " + message);
                if (recycler_view != null) {
                    recycler_view.showError();
                }
            }
        });
    }

    /** One backpack thing: its picture, its name and a line below (count or state). */
    static class KnapsackItemHolder extends BaseViewHolder2<Object> {
        ImageView image;
        TextView name;
        TextView desc;

        KnapsackItemHolder(ViewGroup parent) {
            super(parent, R.layout.item_knapsack);
            image = findView(R.id.iv_image);
            name = findView(R.id.tv_name);
            desc = findView(R.id.tv_desc);
        }

        void show(String url, String title, String line) {
            // The placeholder shows while the picture loads.
            Glide.with(getContext()).load(url).placeholder(R.drawable.default_img).into(image);
            name.setText(title);
            desc.setText(line);
        }

        @Override
        public void setData(Object data) {
            // Data of any other type changes nothing, so a recycled cell would keep its old
            // contents.
            if (data instanceof GiftsListsInfo.GiftBean) {
                GiftsListsInfo.GiftBean gift = (GiftsListsInfo.GiftBean) data;
                // For example, num 3 gives "x3".
                show(gift.url, gift.name, "x" + gift.num);
            }
        }
    }
}
