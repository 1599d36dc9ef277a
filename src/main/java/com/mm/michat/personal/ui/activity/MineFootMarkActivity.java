/*
 * Shows the user's footmark list in a RecyclerView under a white title bar, and reports page start
 * and end through MobclickAgent. initView sets up the title bar, builds the adapter over mData,
 * then starts the first load. Both the load and the delete requests go through AccessModel; on
 * success each one clears mData, refills it from the response's data and notifies the adapter.
 * Tapping a row's delete control closes its swipe menu and sends the row's id to refreshFootMarks.
 * A failed load empties the list and shows a toast.
 */
package com.mm.michat.personal.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.personal.widget.SwipeMenuLayout;
import com.mm.michat.zego.model.AllMineMountsEntity;
import com.mm.michat.zego.model.MineMountsEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessModel;
import unnamed.BaseRecyclerAdapter;
import unnamed.FootMarkAdapter;
import unnamed.HttpCallback;
import unnamed.StatusBarHelper;
import unnamed.ToastUtil;
import unnamed.ViewUtils;

public class MineFootMarkActivity extends MichatBaseActivity {
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    /**
     * Shared with the adapter and changed in place; it starts with four default entities added in
     * initRecyclerView.
     */
    private List<AllMineMountsEntity> mData = new ArrayList<>();
    private FootMarkAdapter adapter;
    /**
     * Replaced by a new AccessModel on each load or delete request.
     */
    private AccessModel footMarkRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setLightStatusBar(this, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same simple class name, so each visible
        // period is reported as one page view.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * Left empty; the title bar is set up in initView instead.
     */
    @Override
    protected void initTopTitleBar() {
    }

    @Override
    protected void initView() {
        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.drawable.tpv_white);
        titleBar.setBackgroundResource(R.drawable.tpv_white);
        titleBar.setCenterText("我的足迹", R.color.TitleBarTextColorPrimary);
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setTitleBarCall(this);
        ViewUtils.adjustForStatusBar(titleBar.getCenterView());

        // The list and adapter must exist before loadPage, because the callbacks only touch the
        // list when adapter is non-null.
        initRecyclerView();
        loadPage();
    }

    private void initRecyclerView() {
        // Four default-constructed entities fill the list until the first response replaces them.
        mData.add(new AllMineMountsEntity());
        mData.add(new AllMineMountsEntity());
        mData.add(new AllMineMountsEntity());
        mData.add(new AllMineMountsEntity());
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FootMarkAdapter(R.layout.item_foot_mark, mData);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    // Closes the swiped-open row before the delete request, so its menu does not
                    // stay open.
                    View viewByPosition = adapter.getViewByPosition(position, R.id.item_layout);
                    if (viewByPosition instanceof SwipeMenuLayout){
                        ((SwipeMenuLayout) viewByPosition).close();
                    }
                    // The id comes from mData at the clicked position; the response replaces the
                    // whole list rather than removing one row.
                    refresh(mData.get(position).id);
                }
            }
        });
    }

    private void loadPage() {
        footMarkRequest = new AccessModel();
        footMarkRequest.getFootMarks(10,10, new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                MineMountsEntity mineMountsEntity = (MineMountsEntity) response;
                handleEntity(mineMountsEntity);
            }

            @Override
            public void onFail(int erroCode, String errorMessage) {
                // On failure the list is emptied, including the initial default rows. Code -1 gets
                // a fixed network-failure message; any other code shows the message that came with
                // the failure.
                if (adapter != null) {
                    mData.clear();
                    adapter.notifyDataSetChanged();
                }
                if (erroCode == -1) {
                    ToastUtil.showToast("网络连接失败，请检查网络后重试");
                } else {
                    ToastUtil.showToast(errorMessage);
                }
            }

            public void handleEntity(MineMountsEntity allMineMountsEntity) {
                // A null response changes nothing, while a response with null data leaves the list
                // empty.
                if (allMineMountsEntity != null && adapter != null) {
                    mData.clear();
                    if (allMineMountsEntity.getData() != null) {
                        mData.addAll(allMineMountsEntity.getData());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void refresh(String id) {
        footMarkRequest = new AccessModel();
        // A failure leaves the list unchanged and shows no message.
        footMarkRequest.refreshFootMarks(id, new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                MineMountsEntity mineMountsEntity = (MineMountsEntity) response;
                handleEntity(mineMountsEntity);
            }

            @Override
            public void onFail(int erroCode, String errorMessage) {

            }

            public void handleEntity(MineMountsEntity allMineMountsEntity) {
                if (allMineMountsEntity != null && adapter != null) {
                    mData.clear();
                    if (allMineMountsEntity.getData() != null) {
                        mData.addAll(allMineMountsEntity.getData());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取布局文件ID
     *
     * @return 布局文件ID
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_foot_mark;
    }

}
