/*
 * Shows one VIP kind's prices as a three-column grid and its privileges as a list, both filled
 * from one server answer in initData. The fragment owns the prices and items lists: the adapters
 * are built over them in initView and are handed them again once they are refilled. The adapter's
 * selected position links the grid to buying: a tap changes it, and the confirm button reads it
 * back to pick the price passed to payment.
 */
package com.mm.michat.collect.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.bean.NewVipListBean;
import com.mm.michat.common.base.MichatBaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BlindDateHttpApi;
import unnamed.DeepLinkHandler;
import unnamed.HttpCallback;
import unnamed.PrivilegeAdapter;
import unnamed.ToastUtil;
import unnamed.VipPriceAdapter;

/**
 * One VIP kind (index 0 violet, 1 gold, as VipPriceAdapter colours them): its prices and
 * privileges from the server (BlindDateHttpApi.getNewVipList). Buying the chosen price goes to the
 * payment (DeepLinkHandler.startPay), whose stand-in answers unpaid.
 */
public class NewVipFragment extends MichatBaseFragment {

    public View view_price_bg;
    public TextView tv_recommend;
    public RoundButton rb_sure;
    public RecyclerView recycler_view_privilege;
    public RecyclerView recycler_view_money;

    /**
     * Filled only by initData's answer and cleared first, so a repeated answer replaces the rows
     * rather than doubling them.
     */
    private final List<NewVipListBean.DataDTO.PricesDTO> prices = new ArrayList<>();
    private final List<NewVipListBean.DataDTO.ItemsDTO> items = new ArrayList<>();
    private VipPriceAdapter priceAdapter;
    private PrivilegeAdapter privilegeAdapter;

    public static NewVipFragment newInstance(int index) {
        NewVipFragment fragment = new NewVipFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kind index from the arguments, or 0 when there are none or the key is missing. Every value
     * other than 0 is treated as gold below.
     */
    private int index() {
        return getArguments() == null ? 0 : getArguments().getInt("index", 0);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_new_vip;
    }

    @Override
    protected void initView() {
        priceAdapter = new VipPriceAdapter(R.layout.item_vip_price, prices, index());
        recycler_view_money.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler_view_money.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                priceAdapter.setSelectedPosition(position);
                // The whole grid is redrawn so that the cell selected before also loses its mark.
                priceAdapter.notifyDataSetChanged();
            }
        });
        privilegeAdapter = new PrivilegeAdapter(R.layout.item_vip_privilege, items);
        recycler_view_privilege.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_view_privilege.setAdapter(privilegeAdapter);
        // The heading reads violet-card or gold-card member privileges, using the same index test
        // as the request.
        tv_recommend.setText(index() == 0 ? "紫卡会员专属特权" : "金卡会员专属特权");
        rb_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
    }

    @Override
    protected void initData() {
        BlindDateHttpApi.getInstance().getNewVipList(index() == 0 ? "violet" : "gold", new HttpCallback<NewVipListBean>() {
            @Override
            public void onSuccess(NewVipListBean result) {
                // An answer that arrives after the fragment is detached, or that has no data, is
                // dropped. A null price or item list leaves that list empty.
                if (result == null || result.getData() == null || !isAdded()) {
                    return;
                }
                prices.clear();
                if (result.getData().getPrices() != null) {
                    prices.addAll(result.getData().getPrices());
                }
                items.clear();
                if (result.getData().getItems() != null) {
                    items.addAll(result.getData().getItems());
                }
                priceAdapter.setNewData(prices);
                privilegeAdapter.setNewData(items);
            }

            @Override
            public void onFail(int code, String message) {
                // Code -1 shows a fixed message asking the user to check the network and retry;
                // any other failure shows the server's message.
                ToastUtil.show(code == -1 ? "网络连接失败，请检查网络重试" : message);
            }
        });
    }

    private void buy() {
        int selected = priceAdapter.getSelectedPosition();
        // Rejects a position outside the loaded prices, such as no selection yet, or 4 after a
        // reload left three prices. The toast asks the user to pick a duration.
        if (selected < 0 || selected >= prices.size()) {
            ToastUtil.show("请选择开通时长");
            return;
        }
        NewVipListBean.DataDTO.PricesDTO price = prices.get(selected);
        DeepLinkHandler.startPay(mContext, "wxpay", price.getMoney(), price.getNew_name(), "1", price.getId());
    }
}
