/*
 * Shows one feed of user trend posts, photo or video, chosen by the type argument, with a
 * horizontal topic strip as the list header. onRefresh fetches page 0 through UserApi and replaces
 * the adapter items and the dataList mirror, while onLoadMore appends later pages; both use one
 * shared request whose pagenum tracks the last page asked for. Location types (near, nearlist,
 * city) refresh only with location permission, asking for it under code 1005. EventBus events,
 * received from onCreate to onDestroy, trigger reloads, pause or resume video and patch follow,
 * like and comment state in place.
 */
package com.mm.michat.home.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.bean.TopicListBean;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.home.adapter.UserTrendsPhotoViewHolder;
import com.mm.michat.home.adapter.UserTrendsVideoViewHolder;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.zego.widgets.AdjustLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder2;
import unnamed.RecyclerArrayAdapter;
import unnamed.Logger;
import unnamed.PermissionHelper;
import unnamed.AppState;
import unnamed.RefreshEvent;
import unnamed.DeepLinkHandler;
import unnamed.HttpCallback;
import unnamed.NearTrendsEvent;
import unnamed.CacheUtil;
import unnamed.TrendNavigator;
import unnamed.TopicAdapter;
import unnamed.PermissionGrantedEvent;
import unnamed.StringPosition;
import unnamed.TrendsListState;
import unnamed.UserApi;
import unnamed.MainTabSwitchEvent;
import unnamed.UserSessionStore;
import unnamed.PageNavigator;
import unnamed.FollowEvent;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.VideoPlayer;
import unnamed.ScreenUtil2;
import unnamed.ScrollPlayHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AlertDialogs;

/**
 * Acts as its own refresh, click, load-more and list-state listener; the list-state callbacks are
 * empty, so loading state is shown only through the recycler's progress, empty and error views.
 */
public class NewTrendsListFragment extends MichatBaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.LoadMoreListener, RecyclerArrayAdapter.ListStateListener {
    @BindView(R.id.iv_go_top)
    public ImageView iv_go_top;
    @BindView(R.id.recyclerView)
    public EasyRecyclerView recyclerView;
    /**
     * Built in setupRecyclerView and set to null in onDestroyView; network callbacks and event
     * handlers test it for null because they can run after the view is gone.
     */
    private RecyclerArrayAdapter<TrendsModel> adapter;
    //无内容
    RoundButton emptyUserRefreshButton;
    View errorView;
    Unbinder unbinder;
    View rootView;
    /**
     * Guards against overlapping page requests. It is set before a load-more request and cleared
     * in both its success and failure callbacks, so the scroll trigger and the adapter's own
     * load-more trigger cannot both send a request at once.
     */
    private boolean loadingMore;
    View emptyView;
    //查看类型
    private String type = "";
    /**
     * Mirrors the items shown by the adapter and is what item clicks and follow/like events index
     * into; a refresh replaces it with the response's list, and load-more appends to it.
     */
    private List<TrendsModel> dataList = new ArrayList<>();
    /**
     * One request object is reused for every call, so pagenum and type persist between refresh and
     * load-more.
     */
    private TrendsListState request = new TrendsListState();
    private UserApi trendsListModel = new UserApi();

    /**
     * Reset to zero each time it passes the threshold computed in onScrolled, at which point the
     * image cache is cleared; the downward counter works the same way.
     */
    private int upScrollDistance = 0;//向上滑动的距离
    private int downScrollDistance = 0;//向下滑动的距离
    RoundButton reloadingButton;
    LinearLayout emptyUserLayout;
    AppCompatTextView emptyUserText;
    AppCompatTextView emptyUserHintText;
    LinearLayout noLocationLayout;
    AppCompatTextView openLocationText;
    AppCompatTextView openLocationHintText;
    RoundButton openLocationButton;
    /**
     * Starts at construction time and moves on every refresh, load-more and permission prompt; the
     * StringPosition handler compares it against 15 minutes and 1 minute to decide whether to
     * reload.
     */
    long lastRefreshTime = System.currentTimeMillis();
    /**
     * Holds the position string of the last main-tab switch event; while it is empty, onResume and
     * setUserVisibleHint never resume video, and only the value "trends" lets them act.
     */
    public String eventPosition = "";
    VideoPlayer videoPlayer;
    ScrollPlayHelper videoScrollHelper;
    private AdjustLinearLayoutManager layoutManager;
    private RecyclerView topicRecyclerView;
    private TopicAdapter topicAdapter;
    /**
     * Shared by reference with topicAdapter, so refreshes fill it in place with clear and addAll
     * instead of reassigning it.
     */
    private List<TopicListBean.DataDTO> topicList = new ArrayList<>();


    /**
     * Puts the list type into the arguments under "type", which initView reads without a null
     * check, so the fragment needs to be created through this factory.
     */
    public static NewTrendsListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        NewTrendsListFragment fragment = new NewTrendsListFragment();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binds the ButterKnife views before initView, because initView and setupRecyclerView use
     * recyclerView straight away.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        Logger.d("onCreateView" + this.getClass().getName() + "====" + toString());
        initView();
        return rootView;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_trends_list;
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onStateLoading() {
    }

    @Override
    public void onStateFinish() {
    }


    /**
     * Reads the list type and wires the recycler's error and empty views. The empty view holds two
     * alternative layouts, and which one shows is decided once here from the type and, for
     * location types, the current location permission; types matching no branch keep the
     * visibility the layout declares.
     */
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        errorView = recyclerView.getErrorView();
        reloadingButton = (RoundButton) errorView.findViewById(R.id.rb_reloading);
        reloadingButton.setOnClickListener(this);
        emptyView = recyclerView.getEmptyView();
        emptyUserLayout = emptyView.findViewById(R.id.layout_emptyuser);
        emptyUserText = emptyView.findViewById(R.id.tv_emptyuser);
        emptyUserHintText = emptyView.findViewById(R.id.tv_emptyuserhint);
        emptyUserRefreshButton = (RoundButton) emptyView.findViewById(R.id.rb_emptyuserrefre);
        noLocationLayout = emptyView.findViewById(R.id.layout_nolocationpermission);
        openLocationText = emptyView.findViewById(R.id.tv_openlocation);
        openLocationHintText = emptyView.findViewById(R.id.tv_openlocationhint);
        openLocationButton = (RoundButton) emptyView.findViewById(R.id.rb_openlocationpermission);
        emptyUserRefreshButton.setOnClickListener(this);
        openLocationButton.setOnClickListener(this);
        setupRecyclerView();
        // "recomm" and "new" share one empty message, "follow" gets another, and "near",
        // "nearlist" and "city" a third.
        if (type.equals("recomm") || type.equals("new")) {
            emptyUserText.setText("暂无动态\n分享一下你的动态吧~");
            emptyUserLayout.setVisibility(View.VISIBLE);
            noLocationLayout.setVisibility(View.GONE);
        } else if (type.equals("follow")) {
            emptyUserText.setText("暂无关注动态\n分享一下你的动态吧~");
            emptyUserLayout.setVisibility(View.VISIBLE);
            noLocationLayout.setVisibility(View.GONE);
        } else if (type.equals("near") || type.equals("nearlist") || type.equals("city")) {
            emptyUserText.setText("暂无附近动态\n分享一下你的动态吧~");
            // Without location permission the no-location layout with its open-permission button
            // is shown instead, so a later recyclerView.showEmpty() surfaces a permission prompt
            // rather than an empty-feed message.
            if (PermissionHelper.hasPermissions(getContext(), MichatBaseActivity.LocationPerms)) {
                emptyUserLayout.setVisibility(View.VISIBLE);
                noLocationLayout.setVisibility(View.GONE);
            } else {
                emptyUserLayout.setVisibility(View.GONE);
                noLocationLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs the first load through refreshWithLocationCheck so location types ask for permission
     * before fetching.
     */
    @Override
    protected void lazyLoad() {
        refreshWithLocationCheck();
    }


    /**
     * Builds the video scroll helper, the feed adapter with its two view-holder kinds, the scroll
     * listener and the topic header, then attaches everything to recyclerView; it must run after
     * the views are bound because it uses recyclerView and getContext().
     */
    public void setupRecyclerView() {
        // The play helper gets a 150dp item height and a window ending 180dp above the screen
        // bottom; if those convert to 450px and 540px, a 1920px-high screen gives an offset of
        // 1380px.
        int playHeight = ScreenUtil2.dpToPx(getContext(), 150);
        int offsite = ScreenUtil2.getScreenHeight(getContext()) - ScreenUtil2.dpToPx(getContext(), 180);
        videoScrollHelper = new ScrollPlayHelper(R.id.trendvideo_view, playHeight, offsite);
        videoPlayer = VideoPlayer.getInstance(type);
        videoPlayer.setEnabled(true);
        //设置Adapter;
        adapter = new RecyclerArrayAdapter(getContext()) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
                // Routes every bind through bindWithPayloads so partial updates from
                // notifyItemChanged(i, payload) can skip a full rebind.
                bindWithPayloads((BaseViewHolder2) holder, position, payloads);
            }

            @Override
            public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
                attachHolder((BaseViewHolder2) holder);
            }

            @Override
            public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
                detachHolder((BaseViewHolder2) holder);
            }

            // Creates a video holder only for the numeric video view type and a photo holder for
            // every other type, including the 0 that getViewType returns for items that are
            // neither photo nor video.
            @Override
            public BaseViewHolder2 onCreateItemViewHolder(ViewGroup parent, int viewType) {
                BaseViewHolder2<TrendsModel> baseViewHolder2 = new UserTrendsPhotoViewHolder(parent, getChildFragmentManager(), type);
                if (viewType == Integer.parseInt(UserTrendsPhotoViewHolder.PHOTO)) {
                    baseViewHolder2 = new UserTrendsPhotoViewHolder(parent, getChildFragmentManager(), type);
                } else if (viewType == Integer.parseInt(UserTrendsVideoViewHolder.VIDEO)) {
                    baseViewHolder2 = new UserTrendsVideoViewHolder(parent, getChildFragmentManager(), type);
                }
                return baseViewHolder2;
            }

            // 带payload时只刷新点赞数和评论数
            public void bindWithPayloads(BaseViewHolder2 holder, int position, List<Object> payloads) {
                // With no payload the full bind runs; with any payload only the like count,
                // comment count and like button are refreshed from the model, which is how
                // TrendsDealEvent's notifyItemChanged(i, 1) updates a row without rebinding its
                // media.
                if (payloads.isEmpty()) {
                    Logger.e("--------------------------no  payloads");
                    onBindViewHolder(holder, position);

                } else {
                    Logger.e("--------------------------false  payloads");
                    TrendsModel model = adapter.getAllData().get(position);
                    if (model != null) {
                        if (model.isvideo.equals(UserTrendsPhotoViewHolder.PHOTO)) {
                            if (holder instanceof UserTrendsPhotoViewHolder) {
                                UserTrendsPhotoViewHolder photoViewHolder = (UserTrendsPhotoViewHolder) holder;
                                photoViewHolder.tvEvaluationok.setText(model.evaluationok);
                                photoViewHolder.tvDiscuss_count.setText(model.comments);
                                // A liked item (is_up equal to "1") has its like button checked
                                // and disabled so it cannot be liked again from the list; any
                                // other value, empty included, leaves it unchecked and clickable.
                                if (!StringUtils.isEmpty(model.is_up) && model.is_up.equals("1")) {
                                    photoViewHolder.sbEvaluationok.setChecked(true);
                                    photoViewHolder.sbEvaluationok.setEnabled(false);
                                } else {
                                    photoViewHolder.sbEvaluationok.setChecked(false);
                                    photoViewHolder.sbEvaluationok.setEnabled(true);
                                }
                            }
                        } else if (model.isvideo.equals(UserTrendsVideoViewHolder.VIDEO)
                                && holder instanceof UserTrendsVideoViewHolder) {
                            // The video branch applies the same counter and like-button update to
                            // the video holder; a model whose kind does not match its holder class
                            // is left untouched.
                            UserTrendsVideoViewHolder photoViewHolder = (UserTrendsVideoViewHolder) holder;
                            photoViewHolder.tvEvaluationok.setText(model.evaluationok);
                            photoViewHolder.tvDiscuss_count.setText(model.comments);
                            if (!StringUtils.isEmpty(model.is_up) && model.is_up.equals("1")) {
                                photoViewHolder.sbEvaluationok.setChecked(true);
                                photoViewHolder.sbEvaluationok.setEnabled(false);
                            } else {
                                photoViewHolder.sbEvaluationok.setChecked(false);
                                photoViewHolder.sbEvaluationok.setEnabled(true);
                            }
                        }
                    }
                }
            }


            // PHOTO and VIDEO are numeric strings, so the parsed number doubles as the
            // RecyclerView view type; isvideo must be non-null here.
            @Override
            public int getViewType(int position) {
                TrendsModel model = (TrendsModel) getItem(position);
                int type = 0;
                if (model.isvideo.equals(UserTrendsPhotoViewHolder.PHOTO)) {
                    type = Integer.parseInt(UserTrendsPhotoViewHolder.PHOTO);
                } else if (model.isvideo.equals(UserTrendsVideoViewHolder.VIDEO)) {
                    type = Integer.parseInt(UserTrendsVideoViewHolder.VIDEO);
                }
                return type;
            }

            // The attach and detach overrides forward to these helpers, which call the base
            // adapter's implementations so its attach and detach handling still runs.
            public void attachHolder(BaseViewHolder2 holder) {
                super.onViewAttachedToWindow(holder);
            }

            public void detachHolder(BaseViewHolder2 holder) {
                super.onViewDetachedFromWindow(holder);

            }
        };

        // Positions index dataList, which refresh and load-more keep in step with the adapter's
        // items.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TrendNavigator.openTrendDetail(getContext(), dataList.get(position), dataList.get(position).trendid, position);
            }
        });

        // The fragment is the adapter's load-more listener, and onScrolled can also call
        // onLoadMore; the loadingMore flag keeps the two from requesting the same page twice.
        adapter.setMore(R.layout.view_more, this);
        // Both error callbacks resume load-more, so the footer goes back to loading when the error
        // is shown or retried.
        adapter.setError(R.layout.view_adaptererror, new RecyclerArrayAdapter.ErrorCallback() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorRetry() {
                adapter.resumeMore();
            }
        });
        recyclerView.setRefreshingColorResources(R.color.colorPrimary);
        layoutManager = new AdjustLinearLayoutManager(getActivity());
        //设置recyclerView的LayoutManager;
        recyclerView.setLayoutManager(layoutManager);

        // Each scroll event feeds the video helper, pauses playback that has left view, triggers
        // load-more near the end, counts scroll distance to clear the cache, and fades the
        // go-to-top button.
        recyclerView.getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                videoScrollHelper.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                // Despite the variable name, this is the first visible position, partly visible
                // rows included.
                int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                videoScrollHelper.onScrolled(recyclerView, firstCompletelyVisibleItemPosition, lastVisibleItemPosition, lastVisibleItemPosition - firstCompletelyVisibleItemPosition);
                if (videoPlayer != null) {
                    int playerPosition = videoPlayer.getPlayPosition();
                    if (playerPosition >= 0) {
                        // Playback is paused only when the playing row is more than one row
                        // outside the visible range; with rows 5 to 8 visible, a player at 4 or 9
                        // keeps playing while one at 3 or 10 is paused.
                        if (playerPosition < firstCompletelyVisibleItemPosition - 1 || playerPosition > lastVisibleItemPosition + 1) {
                            pauseVideo();
                        }
                    }
                }
                // Loads more only while scrolling down and once the last visible row is within
                // three of the end; with 20 items that first happens when row 17 becomes visible.
                if (lastVisibleItemPosition >= (itemCount - 3) && dy > 0) {
                    // 正在加载更多时忽略
                    if (loadingMore) {
                        Logger.d("ignore manually update!");
                    } else {
                        onLoadMore();
                    }
                }

                // Nothing below runs for an empty list, so the distance counters and the button's
                // alpha keep their values.
                if (recyclerView.getAdapter().getItemCount() <= 0) return;
                // When no child is laid out the threshold stays 0, so any accumulated scroll
                // clears the cache on the next event; with a 300px first row the threshold is
                // 2400px.
                int scrollHeight = 0;
                if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager().getChildAt(0) != null) {

                    scrollHeight = recyclerView.getLayoutManager().getChildAt(0).getHeight() * 8;//滑动阈值
                }
                // A dy of 0 goes to the upward counter but adds nothing.
                if (dy > 0) {
                    downScrollDistance = downScrollDistance + Math.abs(dy);
                } else {
                    upScrollDistance = upScrollDistance + Math.abs(dy);
                }
                if (downScrollDistance > scrollHeight) {
                    downScrollDistance = 0;
                    Logger.d("下拉清缓存");
                    CacheUtil.clearCache(getContext());
                }
                if (upScrollDistance > scrollHeight) {
                    upScrollDistance = 0;
                    Logger.d("上滑清缓存");
                    CacheUtil.clearCache(getContext());
                }

                // The offset is divided by 20 as an integer and then by 200 as a float, so the
                // button is fully opaque from an offset of 4000px; 2000px gives 0.5, and anything
                // under 20px gives 0.
                float alpha = Math.min(1, recyclerView.computeVerticalScrollOffset() / 20 / 200f);
                iv_go_top.setAlpha(alpha);

            }
        });

        // Supplies the topic strip above the feed; its data comes from topicList, which onRefresh
        // fills, or the header is removed when a response has no topics.
        RecyclerArrayAdapter.HeaderProvider headerProvider = new RecyclerArrayAdapter.HeaderProvider() {
            @Override
            public View onCreateView(ViewGroup parent) {
                try {
                    LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                    // Inflated without a parent; if inflation throws, the parent itself is
                    // returned as the header view.
                    View view = layoutInflater.inflate(R.layout.header_trend_topic_list, null);
                    return view;
                } catch (Exception e) {
                }
                return parent;
            }

            @Override
            public void onBindView(View headerView) {
                // The topic adapter is created here, so topicAdapter stays null until the header
                // is bound.
                topicRecyclerView = headerView.findViewById(R.id.recycle_view);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                topicRecyclerView.setLayoutManager(linearLayoutManager);
                topicAdapter = new TopicAdapter(R.layout.item_trend_topic_list, topicList);
                topicRecyclerView.setAdapter(topicAdapter);
                topicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                        // Any exception while opening a topic, such as a position past the end of
                        // topicList after a refresh, is swallowed.
                        try {
                            TopicListBean.DataDTO dataDTO = topicList.get(position);
                            PageNavigator.openTopicDetail(mContext, dataDTO.getTheme_id(), dataDTO.getImage(), dataDTO.getName(), dataDTO.getDescribe());
                        } catch (Exception e) {

                        }
                    }
                });
            }
        };
        // Re-adds any items already in dataList, which outlives the view, so a recreated view
        // shows the previous feed until the next refresh completes; an empty list goes straight to
        // the empty view.
        adapter.addHeader(headerProvider);
        adapter.addAll(dataList);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshListener(this);
        if (dataList != null && dataList.size() <= 0) {
            recyclerView.showEmpty();
        }
    }

    /**
     * Location types load only with location permission; without it the user is asked under
     * request code 1005 and the empty view, then showing the no-location layout, is displayed.
     * lastRefreshTime still moves, so the StringPosition timers count from the prompt.
     */
    public void refreshWithLocationCheck() {
        if (!(type.equals("near") || type.equals("nearlist") || type.equals("city"))) {//除了附近动态之外其他的
            onRefresh();
        } else {
            if (PermissionHelper.hasPermissions(getContext(), MichatBaseActivity.LocationPerms)) {
                onRefresh();
            } else {
                lastRefreshTime = System.currentTimeMillis();
                // The wording picks one of two words depending on whether the stored sex value is
                // "2".
                String tip = "需要开启位置权限，才可以查看附近" + ("2".equals(UserSessionStore.getSex()) ? "男神" : "女神") + "的动态";
                PermissionHelper.requestPermissions(NewTrendsListFragment.this, tip, 1005, MichatBaseActivity.LocationPerms);
                if (recyclerView != null) {
                    recyclerView.showEmpty();
                }
            }
        }
    }

    /**
     * Fetches page 0 for the current type. The spinner appears only when the adapter has no items,
     * so a pull-to-refresh over existing content keeps it on screen until the response replaces
     * it.
     */
    @Override
    public void onRefresh() {
        lastRefreshTime = System.currentTimeMillis();
        request.pagenum = 0;
        request.type = type;
        if (adapter != null && (adapter.getAllData() == null || adapter.getAllData().size() <= 0)) {
            recyclerView.showProgress();
        }
        trendsListModel.loadThemeTrends(request, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleTrendsData((TrendsListState) data);
            }

            private void handleTrendsData(TrendsListState model) {
                // The callback can arrive after the activity finishes or after onDestroyView
                // nulled the adapter; in both cases the response is dropped.
                if (getActivity() == null || getActivity().isFinishing() || adapter == null) {
                    return;
                }
                // Both lists are cleared before filling so an empty response leaves no stale rows
                // behind the empty view.
                adapter.clear();
                dataList.clear();
                if (model.topicDataList != null && model.topicDataList.size() > 0) {
                    topicList.clear();
                    topicList.addAll(model.topicDataList);
                    topicAdapter.notifyDataSetChanged();
                } else {
                    // Within this class only setupRecyclerView adds the header, so once removed it
                    // stays gone until the view is rebuilt, even if a later refresh returns
                    // topics.
                    adapter.removeAllHeader();
                }

                if (model.dataList != null && model.dataList.size() != 0) {
                    // dataList now refers to the response's own list, and later load-more pages
                    // are appended to that same list.
                    dataList = model.dataList;
                    adapter.addAll(dataList);
                } else {
                    recyclerView.showEmpty();
                }
                adapter.notifyDataSetChanged();
                // Auto-play waits 100 ms so the helper inspects the list after the new rows have
                // had a chance to lay out; the null checks cover a view destroyed in between.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (videoScrollHelper != null && recyclerView != null) {
                            videoScrollHelper.autoPlay(recyclerView.getRecyclerView());
                        }
                    }
                }, 100);
                Logger.d("TRENDSVIDEOTEST", "onRefresh");

            }


            @Override
            public void onFail(int errorNo, String message) {
                if (getActivity() == null || getActivity().isFinishing() || adapter == null) {
                    return;
                }

                // A failed refresh keeps existing rows visible and shows the error view, whose
                // reload button calls refreshWithLocationCheck, only when nothing was loaded.
                if (adapter.getAllData().size() > 0 && recyclerView != null) {
                    recyclerView.showRecycler();
                } else if (recyclerView != null) {
                    recyclerView.showError();
                }

                // An error number of -1 gets a fixed network-failure message; any other number
                // shows the server's message.
                if (errorNo == -1) {
                    ToastUtil.show("网络连接失败，请检查您的网络");
                } else {
                    ToastUtil.show(message);
                }
            }
        });
        // The nearlist type notifies other subscribers on every refresh, right after the request
        // is sent and regardless of its outcome.
        if (TextUtils.equals("nearlist", this.type)) {
            EventBus.getDefault().post(new NearTrendsEvent(1));
        }
    }

    /**
     * Returns at once while a page is in flight. Both callbacks clear the flag before their
     * lifecycle checks, so a callback arriving after the view is gone still unlocks further loads.
     */
    @Override
    public void onLoadMore() {
        if (loadingMore) return;
        loadingMore = true;
        lastRefreshTime = System.currentTimeMillis();
        // pagenum is incremented before the request, so the first load-more after a refresh asks
        // for page 1. An empty page leaves it incremented, while a failed page steps it back.
        request.pagenum++;
        trendsListModel.loadThemeTrends(request, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleMoreData((TrendsListState) data);
            }

            private void handleMoreData(TrendsListState model) {
                loadingMore = false;
                if (getActivity() == null || getActivity().isFinishing() || adapter == null) {
                    return;
                }
                if (model.dataList != null && model.dataList.size() != 0) {
                    dataList.addAll(model.dataList);
                    adapter.addAll(model.dataList);
                } else {
                    // An empty page stops load-more and shows the no-more footer; onScrolled does
                    // not check this state, so scrolling down at the end calls onLoadMore again,
                    // asking for the page after.
                    adapter.stopMore();
                    adapter.setNoMore(R.layout.view_nomore);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorNo, String message) {
                loadingMore = false;
                // The guard keeps pagenum from going negative; a failed request for page 3
                // restores 2, so the retry asks for page 3 again.
                if (request.pagenum > 0) {
                    request.pagenum--;
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (adapter != null) {
                    adapter.stopMore();
                    // The error footer's callbacks call resumeMore, letting the user retry the
                    // same page.
                    adapter.setLoadError(R.layout.view_adaptererror);
                }
                if (errorNo == -1) {
                    ToastUtil.show("网络连接失败，请检查您的网络");
                } else {
                    ToastUtil.show(message);
                }
            }
        });
    }

    /**
     * Records the selected main tab; leaving the trends tab always pauses video, while returning
     * to it resumes only when this fragment's user-visible hint is set.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainTabSwitchEvent liveToMainTabEvent) {

        Logger.log("onEventBus liveToMainTabEvent  positon  = " + liveToMainTabEvent.getPosition());

        // On API 18 and higher the event is ignored once the activity is finishing or destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (getActivity().isFinishing() || getActivity().isDestroyed())) {
            return;
        }
        if (liveToMainTabEvent == null)
            return;
        eventPosition = liveToMainTabEvent.getPosition();
        if (!eventPosition.equals("trends")) {
            pauseVideo();
            Logger.d("TRENDSVIDEOTEST", "pausePlayVideo type= " + type);
        } else {
            if (!getUserVisibleHint()) {
                Logger.d("TRENDSVIDEOTEST", "pausePlayVideo type= " + type);
                pauseVideo();
            } else {
                Logger.d("TRENDSVIDEOTEST", "resumePlayVideo type= " + type);
                resumeVideo();
            }
        }

    }

    /**
     * Reloads only when the page is "trends", this fragment is user-visible and the app is in the
     * foreground, so hidden or background feeds do not fetch; any exception, such as a null page,
     * is printed and ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(RefreshEvent message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isDetached() || isHidden())) {
            return;
        }
        try {
            if (message.getPage().equals("trends")) {
                if (getUserVisibleHint() && AppState.getInstance().isForeground()) {
                    refreshWithLocationCheck();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every row by the followed or unfollowed user is updated, since one user can have several
     * posts in the list; notifyItemChanged without a payload rebinds the whole row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TrendsFollowEvent(FollowEvent.UserFollow evevt) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).userid.equals(evevt.getUserId())) {
                if (evevt.isFollowed()) {
                    dataList.get(i).isfollow = "Y";
                    if (adapter != null) adapter.notifyItemChanged(i);
                } else {
                    dataList.get(i).isfollow = "N";
                    if (adapter != null) adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Applies a like or comment change made elsewhere to every matching row and rebinds it with a
     * payload so only the counters refresh; any exception, including a non-numeric like count, is
     * swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TrendsDealEvent(FollowEvent.TrendUpdate evevt) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isDetached() || isHidden())) {
                return;
            }
            String trendId = evevt.getTrendId();
            for (int i = 0; i < dataList.size(); i++) {
                TrendsModel tmpModel = dataList.get(i);
                if (tmpModel.trendid.equals(trendId)) {
                    String eventType = evevt.getAction();
                    if ("update_like".equals(eventType)) {
                        // The like count is kept as a string and adjusted arithmetically; "12"
                        // becomes "13" on like and "11" on unlike.
                        int like = Integer.parseInt(tmpModel.evaluationok);
                        if (evevt.isLiked()) {
                            tmpModel.is_up = "1";
                            tmpModel.evaluationok = like + 1 + "";
                        } else {
                            tmpModel.is_up = "0";
                            tmpModel.evaluationok = like - 1 + "";
                        }
                    } else if ("update_discuss".equals(eventType)) {
                        tmpModel.comments = evevt.getDiscussCount() + "";
                    }
                    adapter.notifyItemChanged(i, 1);
                }
            }
        } catch (Exception e) {

        }

    }


    /**
     * On the trends tab and while visible, reloads when the last refresh is over 15 minutes old,
     * or when the list is empty and the last refresh is over a minute old.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(StringPosition stringPosition) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isDetached() || isHidden())) {
            return;
        }
        if (!stringPosition.getPosition().equals("trends")) return;
        if (!getUserVisibleHint()) return;

        if (System.currentTimeMillis() - lastRefreshTime > (15 * 1000 * 60)) {//最后刷新时间距离现在超过15分钟
            // Past 15 minutes, an empty list goes through the permission check so location types
            // can prompt again, while a filled list refreshes directly.
            if (adapter != null && adapter.getAllData().size() <= 0) {
                refreshWithLocationCheck();
            } else {
                onRefresh();
            }
        } else {
            // Within 15 minutes only an empty list reloads, and only after 60000 ms; returning to
            // the tab 90 seconds after an empty result retries, 30 seconds after it does not.
            if (adapter != null && adapter.getAllData().size() <= 0) {
                long monutes = System.currentTimeMillis() - lastRefreshTime;
                if (monutes > (60 * 1000)) {
                    refreshWithLocationCheck();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Scrolls the feed smoothly back to the first adapter position.
     */
    @OnClick(R.id.iv_go_top)
    public void onViewClick() {
        if (recyclerView != null) {
            RecyclerView recy = recyclerView.getRecyclerView();
            if (recy != null) {
                recy.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Registering here and unregistering in onDestroy keeps the subscriptions alive across view
     * destruction, which is why the handlers check adapter and lifecycle state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Resumes video only when the last tab event selected "trends" and this fragment is
     * user-visible; onPause pauses unconditionally.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtils.isEmpty(eventPosition) && eventPosition.equals("trends")) {
            if (getUserVisibleHint()) {
                Logger.d("TRENDSVIDEOTEST", "onResume  resumePlayVideo type= " + type);
                resumeVideo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("TRENDSVIDEOTEST", "onPause  pausePlayVideo type= " + type);
        pauseVideo();
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    /**
     * Paging between feeds toggles playback, but only once a tab event has recorded "trends";
     * eventPosition is never null here because it starts empty.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d("TRENDSVIDEOTEST", "setUserVisibleHint  isVisibleToUser=" + isVisibleToUser + " type= " + type);
        if (eventPosition.equals("trends")) {
            if (isVisibleToUser) {
                resumeVideo();
            } else {
                pauseVideo();
            }
        }
    }

    /**
     * Detaching the adapter and nulling recyclerView and adapter sends later network and event
     * callbacks down their null-guarded paths; the ButterKnife unbind comes last.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView.getRecyclerView().setAdapter(null);
        recyclerView = null;
        adapter = null;
        rootLayout = null;
        unbinder.unbind();
        Logger.d("TRENDSVIDEOTEST", "onDestroyViewtype==" + type);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Logger.d("TRENDSVIDEOTEST", "onViewStateRestoredtype==" + type);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Logger.d("TRENDSVIDEOTEST", "onSaveInstanceStatetype==" + type);

    }

    /**
     * Releases the player for this type and stops receiving events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("TRENDSVIDEOTEST", "onDestroytype==" + type);
        releaseVideo();
        EventBus.getDefault().unregister(this);
    }

    /**
     * For request 1005 the feed reloads, now passing the permission check, and a
     * PermissionGrantedEvent for coarse location is broadcast.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 1005) {
            refreshWithLocationCheck();
            EventBus.getDefault().post(new PermissionGrantedEvent("android.permission.ACCESS_COARSE_LOCATION"));
        }
    }

    /**
     * A denial leaves the empty view, showing the no-location layout for location types, and a
     * dialog explains how to enable the permission in system settings.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == 1005) {
            if (recyclerView != null) {
                recyclerView.showEmpty();
            }
            showLocationPermissionDialog();
        }
    }

    /**
     * The open-location button prompts for permission again, while the error view's reload button
     * and the empty view's refresh button both rerun refreshWithLocationCheck.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_openlocationpermission:
                // Uses the same word choice on the stored sex value as refreshWithLocationCheck,
                // and the shared code 1005 routes the answer to the grant and deny callbacks.
                String tip = "需要开启位置权限，才可以查看附近" + ("2".equals(UserSessionStore.getSex()) ? "男神" : "女神");
                PermissionHelper.requestPermissions(NewTrendsListFragment.this, tip, 1005, MichatBaseActivity.LocationPerms);
                break;

            case R.id.rb_reloading:
                refreshWithLocationCheck();
                break;
            case R.id.rb_emptyuserrefre:
                refreshWithLocationCheck();
                break;
        }
    }

    /**
     * Both helpers enable the player before acting and pass this list's type.
     */
    private void pauseVideo() {
        if (videoPlayer != null) {
            videoPlayer.setEnabled(true);
            videoPlayer.pause(type);
        }
    }

    private void resumeVideo() {
        if (videoPlayer != null) {
            videoPlayer.setEnabled(true);
            videoPlayer.resume(type);
        }
    }

    /**
     * Uses the static release with this list's type; the instance null check only confirms
     * setupRecyclerView ran.
     */
    private void releaseVideo() {
        if (videoPlayer != null) {
            VideoPlayer.release(type);
        }
    }

    /**
     * Builds a non-cancelable dialog naming the app from its string resources; the positive button
     * hands an in-app link to DeepLinkHandler to reach the location permission page, and the
     * negative button has no action of its own. Any exception while building or showing it is
     * logged.
     */
    public void showLocationPermissionDialog() {
        try {
            String strSex1;
            if ("2".equals(UserSessionStore.getSex())) {
                strSex1 = "男神";
            } else {
                strSex1 = "女神";
            }
            AlertDialogs.Builder builder = new AlertDialogs.Builder(getContext());
            builder.setCancelable(false);
            builder.setTitle("很遗憾");
            String appName = getResources().getString(R.string.app_name);
            builder.setMessage("定位权限开启失败，无法为你推荐附近的" + strSex1 + "和你聊天，你感兴趣的" + strSex1 + "也无法发现你。请在设置-应用管理-" + appName
                    + "-权限中开启" + appName + "的定位权限");
            builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DeepLinkHandler.handleUrl("in://power?type=location", getContext());
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

}
