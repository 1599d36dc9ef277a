/*
 * Shows a refreshable list of mic requests for one room, anchor and type, fetched through
 * BlindDateHttpApi into an EasyRecyclerView. onCreateView binds the views and calls initView,
 * which reads the newInstance arguments, builds the adapter, empty and error views and a scroll
 * listener, refills rows from the retained dataList, then calls initData to decide whether to
 * fetch. onRefresh's callback replaces dataList and the adapter rows and reports counts to a
 * parent RequestLoveListDialog. Each row's button posts a "receive_mic_request" ActionEvent with
 * the current user's details and closes that dialog, unless the room already has a guest of that
 * row's sex.
 */
package com.mm.michat.collect.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.bean.ReceiveOnMicIMBean;
import com.mm.michat.collect.bean.RequestMicListBean;
import com.mm.michat.collect.dialog.RequestLoveListDialog;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseViewHolder2;
import unnamed.RecyclerArrayAdapter;
import unnamed.Logger;
import unnamed.ActionEvent;
import unnamed.BlindDateHttpApi;
import unnamed.CacheUtil;
import unnamed.HttpCallback;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.ToastUtil;
import org.greenrobot.eventbus.EventBus;

public class RequestLoveListFragment extends MichatBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request parameters copied from the arguments in initView; they stay null when no arguments
     * bundle was set, and are sent to the request as they are.
     */
    private String room_id;
    private String anchor_id;
    private String type;

    int pagenum = 0;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    public EasyRecyclerView recyclerView;
    View errorView;
    RoundButton reloadButton;
    View emptyView;
    ImageView ivEmpty;
    TextView tvEmpty;

    private RecyclerArrayAdapter<RequestMicListBean.DataBean> adapter;
    /**
     * Outlives the view: onDestroyView nulls the adapter but keeps this list, which initView loads
     * into each new adapter.
     */
    private List<RequestMicListBean.DataBean> dataList = new ArrayList<>();


    // 记录RecyclerView当前上拉状态
    private int swipeUpDistance = 0;
    /**
     * Each counter adds up the absolute scroll in one direction (positive dy here, zero or
     * negative dy in swipeUpDistance) and is reset to 0 when it clears the cache.
     */
    private int pullDownDistance = 0;
    // 为0时initData会刷新一次，之后置为-1
    private int initDataFlag = 0;

    /**
     * Parameters travel in the arguments bundle, which Android keeps when it recreates the
     * fragment, rather than in constructor fields.
     */
    public static RequestLoveListFragment newInstance(String room_id, String anchor_id, String type) {
        Bundle bundle = new Bundle();
        RequestLoveListFragment requestLoveListFragment = new RequestLoveListFragment();
        bundle.putString("room_id", room_id);
        bundle.putString("anchor_id", anchor_id);
        bundle.putString("type", type);
        requestLoveListFragment.setArguments(bundle);
        return requestLoveListFragment;
    }

    /**
     * Left empty; loading runs from initView through initData instead.
     */
    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initView() {
        Bundle argument = getArguments();
        if (null != argument) {
            room_id = argument.getString("room_id");
            anchor_id = argument.getString("anchor_id");
            type = argument.getString("type");
        }

        adapter = new RecyclerArrayAdapter<RequestMicListBean.DataBean>(getContext()) {
            @Override
            public BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
                return new RequestLoveViewHolder(parent);
            }
        };

        adapter.setError(R.layout.view_adaptererror, new RecyclerArrayAdapter.ErrorCallback() {  //设置错误页面
            @Override
            public void onErrorShow() {
                adapter.retry();
            }

            @Override
            public void onErrorClick() {
                adapter.retry();
            }
        });


        // Row taps do nothing; the only action is the button bound in
        // RequestLoveViewHolder.setData.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        // The error and empty layouts belong to the EasyRecyclerView; the reload button goes
        // through onRefresh, the same path as swipe-to-refresh.
        errorView = recyclerView.getErrorView();
        reloadButton = (RoundButton) errorView.findViewById(R.id.rb_reloading);
        emptyView = recyclerView.getEmptyView();
        ivEmpty = emptyView.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(R.drawable.null_dynamic_icon);
        tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无数据~");

        recyclerView.setRefreshingColorResources(R.color.colorPrimary);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见的item位置
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount() - 2;
                // With no rows there is no child view, so getChildAt(0) below would return null;
                // this return avoids calling getHeight on it.
                if (recyclerView.getAdapter().getItemCount() <= 0) {
                    return;
                }
                // Threshold is eight times the first visible row's height: with 120 px rows it is
                // 960 px, so the cache is cleared once more than 960 px has been scrolled one way.
                int itemHeight = recyclerView.getLayoutManager().getChildAt(0).getHeight() * 8;
                //上滑
                if (dy > 0) {
                    pullDownDistance = pullDownDistance + Math.abs(dy);
                } else {//下滑
                    swipeUpDistance = swipeUpDistance + Math.abs(dy);
                }
                if (pullDownDistance > itemHeight) {
                    pullDownDistance = 0;
                    Logger.debug("下拉清缓存");
                    CacheUtil.clearCache(getContext());
                }
                if (swipeUpDistance > itemHeight) {
                    swipeUpDistance = 0;
                    Logger.debug("上滑清缓存");
                    CacheUtil.clearCache(getContext());
                }
            }
        });

        // The view is rebuilt on every onCreateView, but initData fetches only once unless a reply
        // arrived with no view, so a rebuilt view is refilled from the retained dataList.
        adapter.addAll(dataList);
        // The adapter shows a progress view until the first reply switches to the list, empty or
        // error view.
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshListener(this);
        initData();
    }

    @Override
    protected void initData() {
        if (initDataFlag == 0) {
            onRefresh();
        }
        // Set after the call, so later view rebuilds refetch only if a reply arrived with no view.
        initDataFlag = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initView, which dereferences recyclerView.
        unbinder = ButterKnife.bind(this, view);
        Logger.debug("onCreateView" + this.getClass().getName() + "====" + this.toString());
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and nulling these fields is what lets the request callback detect
        // that no view exists.
        recyclerView.getRecyclerView().setAdapter(null);
        recyclerView = null;
        adapter = null;
        rootLayout = null;
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // showProgress stays until the callback calls showRecycler, showEmpty or showError.
        this.pagenum = 0;
        recyclerView.showProgress();

        BlindDateHttpApi.getInstance().getRequestMicList(room_id, anchor_id, type, new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                handleSuccess((RequestMicListBean) object);
            }

            public void handleSuccess(RequestMicListBean requestMicListBean) {
                // A reply can arrive after the activity is gone; it then returns without touching
                // any view.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    // The view is gone while the activity lives; let the rebuilt view fetch again.
                    if (recyclerView == null || adapter == null) {
                        initDataFlag = 0;
                        return;
                    }
                    recyclerView.showRecycler();
                    // Both lists are cleared before the data check, so an empty or null response
                    // leaves dataList empty, shows the empty view and sends no counts to the
                    // dialog.
                    adapter.clear();
                    dataList.clear();
                    if (requestMicListBean.getData() == null || requestMicListBean.getData().size() == 0) {
                        recyclerView.showEmpty();
                        return;
                    }
                    // dataList now refers to the response's own list, so a rebuilt view shows
                    // these rows.
                    dataList = requestMicListBean.getData();
                    adapter.addAll(dataList);

                    // Tab index comes from type: "1" gives 0 and any other value gives 1, so type
                    // "2" with 5 rows reports (1, 5, num, other_num).
                    if (getParentFragment() instanceof RequestLoveListDialog) {
                        ((RequestLoveListDialog) getParentFragment()).updateRequestCount(("1".equals(type) ? 0 : 1), dataList.size(), requestMicListBean.getNum(), requestMicListBean.getOther_num());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    // A failure with no view does not reset initDataFlag, so a rebuilt view shows
                    // the retained dataList without fetching again.
                    if (recyclerView != null) {
                        recyclerView.showError();
                    }
                    // Code -1 shows a fixed network-failure message; any other code shows the
                    // server's msg.
                    if (code == -1) {
                        ToastUtil.showToast("网络连接失败，请检查您的网络");
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected int getContentView() {
        // This layout must hold R.id.recyclerView, which onCreateView binds and initView
        // dereferences.
        return R.layout.fragment_ranklist;
    }


    /**
     * An inner class, so each row can use the fragment's room_id and getParentFragment.
     */
    public class RequestLoveViewHolder extends BaseViewHolder2<RequestMicListBean.DataBean> {

        /**
         * Serializes the mic-request payload posted from the row button.
         */
        private Gson gson = new Gson();
        @BindView(R.id.cir_head)
        public CircleImageView cir_head;

        @BindView(R.id.view_sex)
        public View view_sex;

        @BindView(R.id.iv_sex)
        public ImageView iv_sex;

        @BindView(R.id.tv_name)
        public TextView tv_name;

        @BindView(R.id.tv_info)
        public TextView tv_info;

        @BindView(R.id.rb_request)
        public RoundButton rb_request;

        public RequestLoveViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_request_love);

            cir_head = (CircleImageView) findView(R.id.cir_head);
            view_sex = findView(R.id.view_sex);
            iv_sex = (ImageView) findView(R.id.iv_sex);
            tv_name = (TextView) findView(R.id.tv_name);
            tv_info = (TextView) findView(R.id.tv_info);
            rb_request = (RoundButton) findView(R.id.rb_request);
        }

        @Override
        public void setData(final RequestMicListBean.DataBean data) {

            // The placeholder image is chosen from the row's sex value.
            LiveUtils.loadImageWithPlaceholder(data.getHeadpho(), cir_head, data.getSex());
            // Only "2" gets the female styling; any other value, null included, gets the male
            // styling.
            if ("2".equals(data.getSex())) {
                view_sex.setBackgroundResource(R.drawable.bg_sex_woman);
                iv_sex.setImageResource(R.drawable.ranking_age_lady_icon);
            } else {
                view_sex.setBackgroundResource(R.drawable.bg_sex_man);
                iv_sex.setImageResource(R.drawable.ranking_age_man_icon);
            }
            tv_name.setText(data.getNickName());
            tv_info.setText(LiveUtils.joinUserInfoTags(data.getAge(), data.getHeight(), data.getArea()));

            rb_request.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button does nothing unless this fragment sits inside a
                    // RequestLoveListDialog.
                    if (getParentFragment() instanceof RequestLoveListDialog) {
                        RequestLoveListDialog requestLoveListDialog = (RequestLoveListDialog) getParentFragment();
                        // Sex "1" is refused while a male guest is present and "2" while a female
                        // guest is present; other sex values pass both checks.
                        if ("1".equals(data.getSex()) && requestLoveListDialog.hasMaleGuest()) {
                            ToastUtil.showToast("房间内已有男嘉宾");
                            return;
                        }
                        if ("2".equals(data.getSex()) && requestLoveListDialog.hasFemaleGuest()) {
                            ToastUtil.showToast("房间内已有女嘉宾");
                            return;
                        }
                        // The payload pairs the row's userId with the current user's name, number,
                        // photo and sex and this fragment's room_id.
                        ReceiveOnMicIMBean receiveinfo = new ReceiveOnMicIMBean();
                        receiveinfo.setUserId(data.getUserId());
                        receiveinfo.setNickName(UserSessionStore.getDisplayName());
                        receiveinfo.setUsernum(UserSessionStore.getUserName());
                        receiveinfo.setHeadpho(UserSessionStore.getHeadpho());
                        receiveinfo.setSex(UserSessionStore.getSex());
                        receiveinfo.setDialog(false);
                        receiveinfo.setRoom_id(room_id);
                        // The event is posted before dismiss, so subscribers receive it even as
                        // the dialog closes.
                        EventBus.getDefault().post(new ActionEvent("receive_mic_request", gson.toJson(receiveinfo)));
                        requestLoveListDialog.dismiss();
                    }

                }
            });

        }
    }
}
