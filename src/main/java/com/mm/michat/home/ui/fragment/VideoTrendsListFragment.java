/*
 * Shows a two-column staggered grid of video trend items for one feed type and pages them from the
 * server. onRefresh resets to page 0 and replaces the list. onLoadMore runs when the adapter's
 * more-footer asks for data; it fetches the next page and appends it, but drops its response if
 * any later request has started. Scrolling posts a ScrollVisibilityEvent each time more than 44dp
 * of travel builds up in one direction, and a RefreshEvent of type "shortvideo" reloads the list.
 * onDestroyView nulls the view and adapter fields, and the network callbacks check those fields
 * before touching them.
 */
package com.mm.michat.home.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.personal.model.TrendsModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseViewHolder2;
import unnamed.RecyclerArrayAdapter;
import unnamed.SpaceItemDecoration;
import unnamed.Logger;
import unnamed.AppState;
import unnamed.RefreshEvent;
import unnamed.HttpCallback;
import unnamed.TrendsVideoViewHolder;
import unnamed.ScrollVisibilityEvent;
import unnamed.TrendsListState;
import unnamed.UserApi;
import unnamed.PageNavigator;
import unnamed.DensityUtils;
import unnamed.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoTrendsListFragment extends MichatBaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.LoadMoreListener, RecyclerArrayAdapter.ListStateListener {
    @BindView(R.id.recyclerView)
    public EasyRecyclerView recyclerView;
    RoundButton errorRetryButton;
    View rootView;
    ImageView ivEmpty;
    TextView tvEmpty;
    View emptyView;
    View errorView;
    Unbinder unbinder;
    /**
     * Mirrors the adapter's items and starts empty. After a successful refresh it points at the
     * response's own list, so later load-more pages are appended into that list.
     */
    private List<TrendsModel> dataList = new ArrayList<>();
    private RecyclerArrayAdapter<TrendsModel>    adapter;
    private boolean loadingMore;
    /**
     * One request object is reused for every call. onRefresh and onLoadMore change its pagenum and
     * type in place, so the page a load-more asks for follows on from the last refresh.
     */
    private TrendsListState trendsListRequest = new TrendsListState();
    private String type;
    private UserApi trendsListApi = new UserApi();
    /**
     * Both values are pixel accumulators. Each one is reset only when it passes its own threshold,
     * so scrolling back the other way does not clear it.
     */
    private int upScrollDistance = 0;
    private int downScrollDistance = 0;
    /**
     * Acts as a request token. onLoadMore keeps a copy, and any later refresh or load-more
     * overwrites this field, so the earlier load-more response no longer matches and is ignored.
     */
    long lastRefreshTime = System.currentTimeMillis();


    /**
     * initView calls type.equals, so the fragment must be built here for "type" to be present in
     * its arguments.
     */
    public static VideoTrendsListFragment newInstance(String type) {
        Bundle args = new Bundle();
        VideoTrendsListFragment fragment = new VideoTrendsListFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void initView() {
        type = getArguments().getString("type");
        // Every row is a TrendsVideoViewHolder; there is no per-viewType branching.
        adapter = new RecyclerArrayAdapter<TrendsModel>(getContext()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TrendsVideoViewHolder(parent);
            }
        };
        //加载更多
        adapter.setMore(R.layout.view_more, this);
        //网络连接失败
        adapter.setError(R.layout.view_adaptererror, new RecyclerArrayAdapter.ErrorCallback() {
            @Override
            public void onErrorShow() {
                // Showing or clicking the error footer resumes load-more, so the failed page is
                // requested again.
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });


        // These views come from the bound EasyRecyclerView, so ButterKnife binding must already
        // have run.
        errorView = recyclerView.getErrorView();
        errorRetryButton = (RoundButton) errorView.findViewById(R.id.rb_reloading);
        emptyView = recyclerView.getEmptyView();
        ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(R.mipmap.null_dynamic_icon);

        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        // The empty-state text depends on the type. "recomm" and "new" share one message, and any
        // other type keeps the layout's default text.
        if (type.equals("follow")) {
            tvEmpty.setText( "还没有关注的用户的动态哦，\n请先去大厅逛一逛吧，关注一些您喜欢的朋友吧~");
        }
        if (type.equals("recomm")) {
            tvEmpty.setText("还没有动态哦，分享一下你的动态吧~");
        }
        if (type.equals("new")) {
            tvEmpty.setText("还没有动态哦，分享一下你的动态吧~");
        }

        recyclerView.setRefreshingColorResources(R.color.colorPrimary);
        errorRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button runs a full refresh from page 0, not a load-more.
                onRefresh();
            }
        });


        SpaceItemDecoration decoration = new SpaceItemDecoration( DensityUtils.dp2px(getActivity(), 2));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(decoration);

        //累计滚动距离，超过阈值时发出通知
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The threshold is recomputed on each callback. At density 2 it is 88px, so three
                // downward dy values of 30 give 30, 60 and 90. The third one passes 88, posts true
                // and resets the counter to 0.
                int threshold = DensityUtils.dp2px(getContext(), 44);
                if (dy > 0) {//向下滑动时
                    downScrollDistance += Math.abs(dy);//移动距离累计加法
                } else {
                    // A dy of 0 lands in this branch but adds nothing.
                    upScrollDistance += Math.abs(dy);
                }
                if (downScrollDistance > threshold) {
                    downScrollDistance = 0;
                    EventBus.getDefault().post(new ScrollVisibilityEvent(true));
                }
                if (upScrollDistance > threshold) {
                    upScrollDistance = 0;
                    EventBus.getDefault().post(new ScrollVisibilityEvent(false));
                }
            }
        });

        RecyclerArrayAdapter.HeaderProvider header = new RecyclerArrayAdapter.HeaderProvider() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View    mheavyTitleView = new View(getContext());
                // A blank white header, full width (-1) and 44dp tall, reserves space at the top
                // of the grid. It is the same height as the scroll threshold.
                mheavyTitleView.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtils.dp2px(getContext(), 44)));
                mheavyTitleView.setBackgroundColor(getResources().getColor(R.color.white));
                return mheavyTitleView;
            }

            @Override
            public void onBindView(View headerView) {


            }
        };

        adapter.addHeader(header);
        // The adapter is rebuilt with every new view. If this fragment's view is recreated,
        // dataList still holds the earlier items, so they reappear and the empty view is skipped.
        // On the first pass the list is empty and the empty view shows until a refresh finishes.
        adapter.addAll(dataList);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshListener(this);
        if (dataList != null && dataList.size() <= 0) {
            recyclerView.showEmpty();
        }




        adapter.setOnItemClickListener(new RecyclerArrayAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter's full item list is passed along with the clicked position.
                PageNavigator.openVideoList(getContext(), adapter.getAllData(), position);
            }
        });









    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_shortvideo_list;
    }

    @Override
    protected void loadData() {
        // The first load is simply a refresh.
        onRefresh();
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }

    @Override
    public void onRefresh() {
        // Stamping a new time here makes any pending load-more response stale.
        lastRefreshTime = System.currentTimeMillis();
            // Each refresh starts again from page 0 with this fragment's type.
            trendsListRequest.pagenum = 0;
            trendsListRequest.type = type;
            recyclerView.showProgress();
        trendsListApi.loadThemeTrends(trendsListRequest, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                TrendsListState trvendsListState = (TrendsListState) data;
                handleTrendsList(trvendsListState);
            }

            private void handleTrendsList(TrendsListState trendsState) {
                // The response is dropped if the activity is gone or the view has been destroyed,
                // since onDestroyView nulls both fields.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (recyclerView == null || adapter == null) {
                    return;
                }
                recyclerView.showRecycler();
                // Both lists are cleared before refilling, so a refresh replaces the items rather
                // than appending to them.
                adapter.clear();
                dataList.clear();
                if (trendsState.dataList == null || trendsState.dataList.size() == 0) {
                    recyclerView.showEmpty();
                } else {
                    dataList = trendsState.dataList;
                    adapter.addAll(dataList);

                }
                adapter.notifyDataSetChanged();

            }




            @Override
            public void onFail(int errCode, String message) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (adapter == null)
                    return;
                // If items are already on screen they stay visible; only an empty list switches to
                // the error view with its retry button.
                if (adapter.getAllData().size() > 0 && recyclerView != null) {
                    recyclerView.showRecycler();
                } else if (recyclerView != null) {
                    recyclerView.showError();
                }

                // An errCode of -1 gets the fixed network-failure toast; any other code shows the
                // server's message.
                if (errCode == -1) {
                    ToastUtil.showToast("网络连接失败，请检查您的网络");
                } else {
                    ToastUtil.showToast(message);
                }


            }
        });
    }

    @Override
    public void onLoadMore() {
        lastRefreshTime = System.currentTimeMillis();
        // This copy is compared with the field when the response arrives.
        final long requestTime = lastRefreshTime;
        // The page number moves forward before the request is sent. After a refresh it is 0, so
        // the first load-more asks for page 1.
        trendsListRequest.pagenum ++;
        trendsListApi.loadThemeTrends(trendsListRequest, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                TrendsListState trvendsListState = (TrendsListState) data;
                handleTrendsList(trvendsListState);
            }


            private void handleTrendsList(TrendsListState trendsState) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The response is discarded if a refresh or another load-more has started since
                // this request was sent.
                if (adapter == null || lastRefreshTime != requestTime) {
                    return;
                }

                // An empty page ends paging with the no-more footer. pagenum stays on that empty
                // page.
                if (trendsState.dataList == null || trendsState.dataList.size() == 0) {
                    adapter.stopMore();
                    adapter.setNoMore(R.layout.view_nomore);
                    loadingMore = false;
                } else {
                    // The new page is appended to both lists, keeping them in step.
                    dataList.addAll(trendsState.dataList);
                    adapter.addAll(trendsState.dataList);
                    loadingMore = false;
                }


            }

            @Override
            public void onFail(int errCode, String message) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (lastRefreshTime != requestTime)
                    return;
                // The page number is rolled back so a retry asks for the same page. If page 2
                // fails, it returns to 1 and the next onLoadMore requests 2 again.
                trendsListRequest.pagenum--;

                if (adapter != null) {
                    adapter.stopMore();
                    // The error footer's click handler calls resumeMore, which triggers onLoadMore
                    // again.
                    adapter.setLoadError(R.layout.view_adaptererror);
                    loadingMore = false;
                }
                if (errCode == -1) {
                    ToastUtil.showToast("网络连接失败，请检查您的网络");
                } else {
                    ToastUtil.showToast(message);
                }
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, so events can arrive between
        // onDestroyView and the next onCreateView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initView because initView uses recyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        Logger.d("onCreateView" + getClass().getName() + "====" + toString());
        initView();

        return rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before the fields are nulled; the pending callbacks see null and
        // return early.
        recyclerView.getRecyclerView().setAdapter(null);
        recyclerView = null;
        adapter = null;
        rootLayout =null;
        unbinder.unbind();
        Logger.d("onDestroyView" + getClass().getName() + "====" + toString() + "====" + trendsListRequest.type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听来自EventBus的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(RefreshEvent refreshEvent) {

        Logger.log("RefreshRecommendEvent");
        // On API 18 and above, events are ignored while the fragment is detached or hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached() || isHidden()) return;
        }


        try {
            // The list refreshes only for "shortvideo" events, and only when the fragment is
            // visible to the user and the app is in the foreground. Any exception, such as a null
            // type, is printed rather than rethrown.
            if (refreshEvent.getType().equals("shortvideo")) {
                if (getUserVisibleHint() && AppState.getInstance().isForeground()) {
                    Logger.log("RefreshRecommendEvent1111");
                    onRefresh();


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
