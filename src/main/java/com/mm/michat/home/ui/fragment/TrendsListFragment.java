/*
 * Shows one paged feed of trend posts, picked by the "type" argument, with a topic header, an
 * optional follow header, inline video autoplay, ad rows and a report banner. onCreateView binds
 * views and runs initView, which builds the adapter, scroll listener and headers. lazyLoad then
 * calls onRefresh, which fetches page 0 and replaces the list, and scrolling near the end calls
 * onLoadMore to append the next page. dataList, the adapter's data, trendsRequest.pagenum and
 * loadingMore are shared by both paths. EventBus events, delivered from onCreate until onDestroy,
 * trigger refreshes and in-place row updates, and the visibility and lifecycle callbacks gate
 * video playback and ad display.
 */
package com.mm.michat.home.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.ad_notice.widets.NewAdLayout;
import com.mm.michat.collect.adapter.DynamicPhotoViewHolder;
import com.mm.michat.collect.adapter.DynamicVideoViewHolder;
import com.mm.michat.collect.adapter.LiveAdInfoViewHolder;
import com.mm.michat.collect.adapter.LiveAdListInfoViewHolder;
import com.mm.michat.collect.bean.TopicListBean;
import com.mm.michat.collect.dialog.NearListTipDialog;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.personal.model.TrendsModel;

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
import unnamed.ActionEvent;
import unnamed.ViewUtils;
import unnamed.DeepLinkHandler;
import unnamed.HttpCallback;
import unnamed.NetworkStateEvent;
import unnamed.CacheUtil;
import unnamed.TrendLockEvent;
import unnamed.TrendNavigator;
import unnamed.TopicAdapter;
import unnamed.PermissionGrantedEvent;
import unnamed.StringPosition;
import unnamed.TrendsListState;
import unnamed.UserApi;
import unnamed.MainTabSwitchEvent;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.PageNavigator;
import unnamed.TrendLikeEvent;
import unnamed.FollowEvent;
import unnamed.DensityUtils;
import unnamed.ClickFilter;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.VideoPlayer;
import unnamed.ScreenUtil2;
import unnamed.ScrollPlayHelper;
import unnamed.AnimationFactory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Pull-to-refresh calls onRefresh, the adapter's load-more footer calls onLoadMore, and every
 * LiveAdInfoViewHolder created in the adapter gets this fragment as its listener, so it calls back
 * into onVisibilityChanged.
 */
public class TrendsListFragment extends MichatBaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.LoadMoreListener, RecyclerArrayAdapter.ListStateListener, LiveAdInfoViewHolder.AdVisibilityListener {
    /**
     * Bound by ButterKnife in onCreateView and set to null in onDestroyView, so event handlers and
     * network callbacks that can outlive the view check it for null first.
     */
    @BindView(R.id.recyclerView)
    public EasyRecyclerView recyclerView;

    /**
     * Hidden by initEmptyView for the "follow", "recomm" and "new" feeds.
     */
    @BindView(R.id.rl_recordtime)
    public RelativeLayout rl_recordtime;

    /**
     * Its alpha follows the vertical scroll offset in onScrolled, and a click scrolls the list
     * back to the first row.
     */
    @BindView(R.id.iv_go_top)
    public ImageView iv_go_top;
    @BindView(R.id.iv_report)
    public ImageView iv_report;
    /**
     * Banner that the show and hide animations make visible and gone; it is also hidden directly
     * by the exit button and when the main tab leaves "trends".
     */
    @BindView(R.id.ll_to_report)
    public LinearLayout ll_to_report;

    @BindView(R.id.iv_exit_new_man)
    public ImageView iv_exit_new_man;

    @BindView(R.id.tv_report_title)
    public TextView tv_report_title;
    @BindView(R.id.tv_report_desc)
    public TextView tv_report_desc;

    /**
     * Passed to PageNavigator.openReport when the banner is clicked.
     */
    private String reportTitle;
    private String reportDesc;

    /**
     * Built by initAnimations; the show animation makes the banner visible when it starts and the
     * hide animation sets it GONE when it ends.
     */
    private TranslateAnimation hideReportAnimation;
    private TranslateAnimation showReportAnimation;

    /**
     * Mirrors the adapter's items: a refresh replaces it with the response's list and load-more
     * appends to it. Event handlers use positions from it as adapter positions, so both must stay
     * in step.
     */
    private List<TrendsModel> dataList = new ArrayList<>();
    /**
     * One request object reused by refresh and load-more; pagenum and type are set on it before
     * each call.
     */
    private TrendsListState trendsRequest = new TrendsListState();

    private RecyclerArrayAdapter<TrendsModel> trendsAdapter;
    private UserApi trendsRepository = new UserApi();

    /**
     * Grow with each scroll in their direction; once one passes eight first-row heights it is
     * reset to 0 and the image cache is cleared.
     */
    private int scrollUpDistance = 0; //上滑距离
    private int scrollDownDistance = 0;//下滑距离

    /**
     * Stamped on every refresh or load-more attempt, including a refresh blocked by missing
     * location permission; the StringPosition handler compares it against a 15-minute window.
     */
    long lastRefreshTime = System.currentTimeMillis();
    /**
     * Stays true until lazyLoad runs, so initView does not show the empty state for a view built
     * before the first request.
     */
    private boolean firstLoadPending = true;
    /**
     * Every LiveAdInfoViewHolder created by the adapter is added here, and setAdVisible applies
     * visibility to the whole list.
     */
    private ArrayList<LiveAdInfoViewHolder> adViewHolders = new ArrayList<>();
    private boolean unusedFlag = false; //no use.
    /**
     * Counts calls to updateVisibility; ad visibility changes only from the third call on.
     */
    private long visibilityCount = 0;
    /**
     * Last value handed to setUserVisibleHint; ads are shown only while it and isTrendsTab are
     * both true.
     */
    private boolean isUserVisible = false;
    private boolean isTrendsTab = true;

    Unbinder unbinder;
    View rootView;

    ImageView ivEmpty;

    View emptyView;

    TextView tvEmpty;

    View errorView;

    RoundButton reloadButton;

    RoundButton emptyButton;

    /**
     * Read from the arguments in initView. It selects the feed sent in the request, the
     * empty-state text, whether location permission is needed, and the VideoPlayer instance.
     */
    private String type;

    /**
     * Name of the main tab from the last MainTabSwitchEvent. While it is still empty,
     * setUserVisibleHint does not pause or resume video.
     */
    public String selectedTab = "";

    /**
     * Per-type player from VideoPlayer.getInstance(type); pause, resume and release all pass the
     * same type.
     */
    VideoPlayer videoPlayer;

    ScrollPlayHelper scrollPlayHelper; //视频滑动处理策略


    /**
     * Created in the topic header's onBindView over topicList; a refresh refills topicList in
     * place, so the adapter sees the new items after notifyDataSetChanged.
     */
    private TopicAdapter topicAdapter;

    private List<TopicListBean.DataDTO> topicList = new ArrayList<>();
    private RecyclerView recycle_view;

    /**
     * listCount from the last "follow" refresh; the value 1 shows the follow header, and onResume
     * reads it again.
     */
    private int followHeaderState = 0;

    /**
     * Each provider's matching *Removed flag records whether it is currently out of the adapter,
     * so refreshes add or remove it only once.
     */
    private RecyclerArrayAdapter.HeaderProvider topicHeaderHolder;
    private RecyclerArrayAdapter.HeaderProvider followHeaderHolder;
    /**
     * Set by RefreshEvent; the next refreshTrendsData shows the progress view once and clears it.
     */
    private boolean refreshPending = false; // refresh after page data reloaded.

    /**
     * initView reads the type back from the "type" argument, so the fragment must be created here
     * or be given the same argument.
     */
    public static TrendsListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        TrendsListFragment fragment = new TrendsListFragment();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs each time the view is created. The adapter, listeners and headers are rebuilt per view,
     * while dataList, topicList and the request state carry over from earlier views.
     */
    @Override
    protected void initView() {
        type = getArguments().getString("type");

        // A 150 dp width and the screen height minus 180 dp are passed to ScrollPlayHelper
        // together with the trendvideo_view id that it uses for autoplay.
        int width = ScreenUtil2.dp2px(getContext(), 150.0F);
        int screenHeight = ScreenUtil2.getScreenHeight(getContext());
        int bottombarHeight = ScreenUtil2.dp2px(getContext(), 180.0F);

        scrollPlayHelper = new ScrollPlayHelper(R.id.trendvideo_view, width, screenHeight - bottombarHeight);
        videoPlayer = VideoPlayer.getInstance(type);
        videoPlayer.setMute(true);
        // Maps each TrendsModel to one of four holder kinds and hides the separator of a trend row
        // that sits just above an ad row.
        trendsAdapter = new RecyclerArrayAdapter<TrendsModel>(getContext()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                BaseViewHolder2 viewHolder;
                // 1 builds an ad holder wired to this fragment and records it in adViewHolders, 2
                // an ad list holder, 3 a photo holder and 4 a video holder. Any other value,
                // including 0, falls back to the photo holder.
                if (viewType == 1) {
                    viewHolder = new LiveAdInfoViewHolder(parent, TrendsListFragment.this);
                    adViewHolders.add((LiveAdInfoViewHolder) viewHolder);

                } else if (viewType == 2) {
                    viewHolder = new LiveAdListInfoViewHolder(parent);
                } else if (viewType == 3) {    //图片类型
                    viewHolder = new DynamicPhotoViewHolder(parent, getChildFragmentManager(), type, getActivity());
                } else if (viewType == 4) {
                    viewHolder = new DynamicVideoViewHolder(parent, getChildFragmentManager(), type, getActivity());
                } else {
                    viewHolder = new DynamicPhotoViewHolder(parent, getChildFragmentManager(), type, getActivity());
                }
                return viewHolder;
            }

            @Override
            public int getViewType(int position) {
                // itemtype is checked before isvideo. An item with itemtype "0" and isvideo equal
                // to the video constant gets 4, and one whose isvideo matches neither constant
                // gets 0, which renders as a photo.
                TrendsModel item = getItem(position);
                int type = 0;
                if (item.itemtype.equals("1")) {
                    type = 1;
                } else if (item.itemtype.equals("2")) {
                    type = 2;
                } else if (item.isvideo.equals(DynamicPhotoViewHolder.PHOTO)) {//图片类型
                    type = 3;
                } else if (item.isvideo.equals(DynamicVideoViewHolder.defaultSourceType)) {//视频动态类型
                    type = 4;
                }
                return type;
            }

            @Override
            public void OnBindViewHolder(BaseViewHolder2 holder, int position) {

                // The holder is bound first; the separator fix below then touches only the
                // previous row, never this holder.
                holder.setData(getItem(position));

                // When an ad row at position p binds and row p-1 is a trend (itemtype "0") still
                // showing its line, the flag is cleared and that row is updated. Checking showLine
                // first means later binds do not update it again.
                if (holder.getItemViewType() == 1 || holder.getItemViewType() == 2) {
                    if (position != 0) {
                        TrendsModel lastItem = getItem(position - 1);
                        if (lastItem.itemtype.equals("0")) {
                            if (lastItem.showLine) {
                                lastItem.showLine = false;
                                update(lastItem, position - 1);//更新最后一条动态的分隔线显示
                            }
                        }
                    }
                }

            }

        };

        trendsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // dataList is indexed by the clicked position. ClickFilter.isFastClick drops a
                // repeated click, and the detail screen gets the trend id, the position and the
                // live and theme fields.
                if (!ClickFilter.isFastClick(position)) {
                    TrendNavigator.openTrendDetail(getContext(), dataList.get(position).trendid, position,
                            dataList.get(position).go_to_live, dataList.get(position).theme_id, dataList.get(position).theme_name);
                }
            }
        });

        // The more footer calls back into onLoadMore. Both showing and tapping the error footer
        // call resumeMore, which retries the load.
        trendsAdapter.setMore(R.layout.view_more, this);
        trendsAdapter.setError(R.layout.view_adaptererror, new RecyclerArrayAdapter.ErrorCallback() {
            @Override
            public void onErrorShow() {
                trendsAdapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                trendsAdapter.resumeMore();
            }
        });

        recyclerView.setRefreshingColorResources(R.color.colorPrimary);    //下拉刷新小方点的颜色
        // The cast to LinearLayoutManager in onScrolled only works because this manager is one.
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(getActivity());
        recyclerView.setLayoutManager(manager);


        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                {
                    // Each row gets a 4 dp inset on the left and right and no vertical gap.
                    outRect.set(DensityUtils.dp2px(getContext(), 4), 0, DensityUtils.dp2px(getContext(), 4), 0);
                }
            }
        });

        recyclerView.getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Scroll state changes go straight to ScrollPlayHelper, which decides autoplay
                // once scrolling settles.
                scrollPlayHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //拿到RecyclerView的最后的Item position

                int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                //拿到RecyclerView加载的Item的数量

                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                int lastVisibleItem = lastPosition;
                // This is the difference of the two positions: with first 3 and last 6 it is 3.
                int visibleItemCount = lastVisibleItem - firstVisibleItem;
                scrollPlayHelper.onScrolled(recyclerView, firstVisibleItem, lastVisibleItem, visibleItemCount);

                if (videoPlayer != null) {
                    int playPosition = videoPlayer.getPlayPosition();
                    if (playPosition >= 0) {
                        // The video pauses once the playing row is more than one row outside the
                        // visible range. With rows 5 to 8 visible, a video at 3 pauses (3 < 4),
                        // but one at 4 keeps playing.
                        if (playPosition < firstVisibleItem -1 || playPosition > lastVisibleItem +1) {  //view holder 回收
                            // 暂停视频
                            pausePlayVideo();
                        }

                    }
                }

                // Load-more starts three rows before the end: with 20 items the limit becomes 17,
                // so reaching row 17 while scrolling down (dy > 0) triggers it.
                totalItemCount -= 3;

                // 判断是否滚动到底部，并且是向下滚动
                if (lastPosition >= totalItemCount && dy > 0) {

                    // loadingMore keeps one request in flight; onLoadMore checks and sets it as
                    // well, and its callbacks clear it.
                    if (loadingMore) {
                        Logger.d("ignore manually update!");
                    } else {
                        onLoadMore();
                        loadingMore = true;
                    }
                }

                // With no rows there is nothing to measure, so the cache counters and button alpha
                // are left as they are.
                if (recyclerView.getAdapter().getItemCount() <= 0) {
                    return;
                }
                int scrollDistance = 0;
                if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager().getChildAt(0) != null) {
                    // The threshold is eight times the first attached child's height, for example
                    // 300 px gives 2400 px. With no child it stays 0, so any scroll clears the
                    // cache.
                    scrollDistance = recyclerView.getLayoutManager().getChildAt(0).getHeight() * 8;
                }
                // A dy of 0 goes to the up branch but adds nothing.
                if (dy > 0) {
                    scrollDownDistance = scrollDownDistance + Math.abs(dy);
                } else {
                    scrollUpDistance = scrollUpDistance + Math.abs(dy);
                }

                // Each direction is reset on its own, so a long scroll one way clears the cache
                // about once per threshold's worth of distance.
                if (scrollDownDistance > scrollDistance) {
                    scrollDownDistance = 0;
                    Logger.d("下拉清缓存");
                    CacheUtil.clearCache(getContext());
                }

                if (scrollUpDistance > scrollDistance) {
                    scrollUpDistance = 0;
                    Logger.d("上滑清缓存");
                    CacheUtil.clearCache(getContext());
                }

                int threshold = 200;
                int firstVisiblePos = 20;
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                // verticalOffset / firstVisiblePos is integer division before the float divide: an
                // offset of 2000 gives 100 / 200 = 0.5, an offset of 4000 or more gives 1, and
                // anything under 20 gives 0.
                float alpha = Math.min(1f, verticalOffset / firstVisiblePos / (float) threshold);
                iv_go_top.setAlpha(alpha);

            }
        });

        //添加主题列表
        topicHeaderHolder = new RecyclerArrayAdapter.HeaderProvider() {
            @Override
            public View onCreateView(ViewGroup parent) {
                try {
                    // Inflated without a parent. If inflation throws, the RecyclerView's parent
                    // view passed in is returned instead.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.header_trend_topic_list, null);
                    return view;
                } catch (Exception e) {
                }
                return parent;

            }

            @Override
            public void onBindView(View headerView) {
                // Each bind gives the header's horizontal list a new layout manager and a new
                // TopicAdapter over the shared topicList.
                recycle_view = headerView.findViewById(R.id.recycle_view);
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycle_view.setLayoutManager(manager);
                topicAdapter = new TopicAdapter(R.layout.item_trend_topic_list, topicList);
                recycle_view.setAdapter(topicAdapter);

                topicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                        try {
                            // A stale position throws inside the try and is ignored, so the click
                            // does nothing.
                            TopicListBean.DataDTO data = topicList.get(position);
                            PageNavigator.openTopicDetail(mContext, data.getTheme_id(), data.getImage(), data.getName(), data.getDescribe());

                        } catch (Exception e) {

                        }
                    }
                });
            }
        };
        // The topic header is added on every new view, and the flag is reset to match, so
        // refreshTrendsData's add and remove logic starts from "present".
        trendsAdapter.addHeader(this.topicHeaderHolder);
        topicHeaderRemoved = false;

        // Re-adding the kept dataList lets a recreated view show rows loaded earlier without
        // waiting for a new request.
        trendsAdapter.addAll(dataList);
        trendsAdapter.notifyDataSetChanged();
        // The progress view stays up until one of the show calls below or in the callbacks runs.
        recyclerView.setAdapterWithProgress(trendsAdapter);
        recyclerView.setRefreshListener(this);
        // On "follow" and "nearlist", showRecycler is called right away. Other types take the branch below
        // only when the view is recreated after lazyLoad has already run and no data came back.
        if (type.equals("follow") || type.equals("nearlist")) {

            recyclerView.showRecycler();
        } else if (dataList != null) {
            // With an empty list after the first load has already run, the empty state is shown at
            // once.
            if (dataList.size() <= 0 && !firstLoadPending) {
                initEmptyView();
                recyclerView.showEmpty();
            }
        }
    }

    /**
     * 初始化显示或隐藏动画
     */
    private void initAnimations() {
        showReportAnimation = AnimationFactory.createTranslate(500, -1, 0);
        showReportAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ll_to_report.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        hideReportAnimation = AnimationFactory.createTranslate(300, 0, -1);
        hideReportAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_to_report.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 初始化报错视图
     */
    private void initErrorView() {
        // The reload button runs a full refresh from page 0, not a load-more retry.
        errorView = recyclerView.getErrorView();
        reloadButton = errorView.findViewById(R.id.rb_reloading);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }

    /**
     * Fills the empty view's image and text for the current type. Any exception is swallowed, so
     * tvEmpty or emptyButton can stay null, and callers check both before use.
     */
    private void initEmptyView() {
        try {
            emptyView = recyclerView.getEmptyView();
            ivEmpty = emptyView.findViewById(R.id.iv_empty);
            TextView tvEmptyDesc = emptyView.findViewById(R.id.tv_empty_desc);
            emptyButton = emptyView.findViewById(R.id.rbempty);
            ivEmpty.setImageResource(R.mipmap.null_dynamic_icon);
            tvEmpty = emptyView.findViewById(R.id.tv_empty);
            // Each type is tested separately. Types not listed here keep the layout's default
            // text, and only "nearlist" shows the description line and relabels the button.
            if (type.equals("follow")) {
                tvEmpty.setText("你还没有关注的人或关注的人还没发布动态~");
                rl_recordtime.setVisibility(View.GONE);
            }
            if (type.equals("recomm")) {
                tvEmpty.setText("还没有动态哦，分享一下你的动态吧~");
                rl_recordtime.setVisibility(View.GONE);
            }
            if (type.equals("new")) {
                tvEmpty.setText("还没有动态哦，分享一下你的动态吧~");
                rl_recordtime.setVisibility(View.GONE);
            }
            if (type.equals("nearlist")) {
                tvEmpty.setText("开启定位后才能看到附近人的动态");
                tvEmptyDesc.setVisibility(View.VISIBLE);
                tvEmptyDesc.setText("设置-应用管理-" + getResources().getString(R.string.app_name) + "-定位权限");
                emptyButton.setText("去开启");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shared between the scroll listener and onLoadMore; it is cleared in every load-more callback
     * path except when the activity is gone.
     */
    private boolean loadingMore;

    @Override
    protected void lazyLoad() {
        // The flag is cleared before the refresh so that a later initView can show the empty state
        // if no data arrives.
        firstLoadPending = false;
        onRefresh();

    }
    //刷新
    @Override
    public void onRefresh() {

        // The "near", "nearlist" and "city" feeds fetch only with the location permissions.
        // Without them the empty view gets a button that requests the permissions with code 1005,
        // which onPermissionsGranted and onPermissionsDenied check.
        if (type.equals("near") || type.equals("nearlist") || type.equals("city")) {
            if(PermissionHelper.hasPermissions(mContext, MichatBaseActivity.LocationPerms))
            {
                refreshTrendsData();
            }
            else
            {
                lastRefreshTime = System.currentTimeMillis();
                if (recyclerView != null) {
                    initEmptyView();
                    if(recyclerView != null) {
                        if(tvEmpty != null && this.emptyButton != null) {
                            // The listener is attached only while the button is still GONE, so
                            // repeated refreshes do not attach it again.
                            if (emptyButton.getVisibility() == View.GONE) {
                                emptyButton.setVisibility(View.VISIBLE);
                                emptyButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The rationale text changes with whether
                                        // UserSessionStore.getSex() returns "2".
                                        PermissionHelper.requestPermissions(TrendsListFragment.this, "需要开启位置权限，才可以查看附近" + ("2".equals(UserSessionStore.getSex()) ? "男神" : "女神") + "的动态",
                                                1005,MichatBaseActivity.LocationPerms);
                                    }
                                });

                            }

                        }
                        recyclerView.showEmpty();
                    }
                }
            }
        } else {
            refreshTrendsData();
        }
    }

    /**
     * Reloads the first page and replaces the adapter contents, the topic header and, for
     * "follow", the follow header.
     */
    private void refreshTrendsData() {
        lastRefreshTime = System.currentTimeMillis();
        // A refresh always restarts paging at page 0. onLoadMore increments from there.
        trendsRequest.pagenum = 0;
        trendsRequest.type = type;
        // The progress view is shown only for refreshes requested by RefreshEvent; pull-to-refresh
        // keeps its own indicator.
        if (refreshPending) {
            refreshPending = false;

            recyclerView.showProgress();
        }

        trendsRepository.loadThemeTrends(trendsRequest, new HttpCallback<TrendsListState>() {
            @Override
            public void onSuccess(TrendsListState response) {
                // The response can arrive after the activity has finished, so it is dropped then.
                if (getActivity() == null || getActivity().isFinishing() ) return;
                try {
                    recyclerView.showRecycler();

                    // Both the adapter and dataList are emptied first, so the new page replaces
                    // the old rows instead of being added to them.
                    trendsAdapter.clear();//清空加载数据

                    dataList.clear();
                    // A non-empty topic list is copied into the list TopicAdapter already holds,
                    // and the header is re-added if an earlier refresh removed it. A null or empty
                    // list removes the header once.
                    if(response.topicDataList != null && response.topicDataList.size() >0) {
                        topicList.clear();
                        topicList.addAll(response.topicDataList);
                        if (topicHeaderRemoved) {
                            trendsAdapter.addHeader(topicHeaderHolder);
                            topicHeaderRemoved = false;
                        }
                        topicAdapter.notifyDataSetChanged();
                    }
                    else {
                        //移除
                        if(topicHeaderHolder != null && !topicHeaderRemoved) {
                            trendsAdapter.removeHeader(topicHeaderHolder);
                            topicHeaderRemoved = true;
                        }
                    }

                    // Worked through: listCount 1 on the first refresh creates the header and adds
                    // it; a later 0 removes it and sets followHeaderRemoved; a later 1 adds the
                    // same provider back. While it is present and the count stays 1, nothing is
                    // added.
                    if ("follow".equals(type)) {
                        followHeaderState = response.listCount;
                        if (followHeaderState == 1) {
                            if (followHeaderHolder == null) {
                                followHeaderHolder = new RecyclerArrayAdapter.HeaderProvider() {
                                    @Override
                                    public View onCreateView(ViewGroup parent) {
                                        try {
                                            View view = LayoutInflater.from(mContext).inflate(R.layout.header_trend_follow_list, null);
                                            return view;
                                        } catch (Exception e) {
                                            return parent;
                                        }
                                    }

                                    @Override
                                    public void onBindView(View headerView) {
                                        headerView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Tapping the follow header posts
                                                // ActionEvent("jump_menu") for another screen to
                                                // handle.
                                                EventBus.getDefault().post(new ActionEvent("jump_menu"));
                                            }
                                        });
                                    }
                                };
                                trendsAdapter.addHeader(followHeaderHolder);
                            } else if (followHeaderRemoved) {
                                trendsAdapter.addHeader(followHeaderHolder);
                                followHeaderRemoved = false;
                            }
                        } else {
                            if (followHeaderHolder != null) {
                                trendsAdapter.removeHeader(followHeaderHolder);
                                followHeaderRemoved = true; //removed by refresh, if true add again
                            }

                        }
                    }

                    if (response.dataList != null && response.dataList.size() != 0) {

                        // dataList now refers to the response's own list, and load-more later
                        // appends to that list.
                        dataList = response.dataList;
                        trendsAdapter.addAll(dataList);
                        //添加显示数据

                    } else {
                        // Only non-"follow" feeds show the empty state. "follow" gets showRecycler instead.
                        if (!type.equals("follow")) {
                            initEmptyView();
                            recyclerView.showEmpty();
                        } else {
                            recyclerView.showRecycler();
                        }
                    }
                    trendsAdapter.notifyDataSetChanged();
                    // Half a second later the list is shown and ScrollPlayHelper.autoPlay runs, so
                    // the new rows have been laid out before it looks for a video; ad visibility
                    // is applied again at the same time. The null checks cover a view destroyed in
                    // the meantime.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //防止崩溃
                            if (recyclerView != null && recyclerView.getRecyclerView() != null) {
                                recyclerView.showRecycler();
                                scrollPlayHelper.autoPlay(recyclerView.getRecyclerView());
                                updateAdVisibility();
                            }
                        }
                    }, 500);

                    Logger.d("TRENDSVIDEOTEST", "onRefresh");
                    if (type.equals("follow")) {
                        // Only under a HallFragment: the follow badge is reset to 0 when the
                        // follow tab is selected, and HomeActivity's tip is updated.
                        if (getParentFragment() instanceof HallFragment) {
                            if (((HallFragment) getParentFragment()).isFollowTabSelected()) {
                                ((HallFragment) getParentFragment()).setFollowBadgeCount(0);
                            }
                            if (getActivity() instanceof HomeActivity) {
                                ((HomeActivity) getActivity()).updateTrendsTip();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(int statusCode, String message) {
                // Rows already loaded stay on screen. Only an empty list switches to the error
                // view, whose reload button is wired by initErrorView.
                if (getActivity() == null || getActivity().isFinishing() || trendsAdapter == null)
                    return;

                if (trendsAdapter.getAllData().size() > 0 && recyclerView != null) {
                    recyclerView.showRecycler();
                } else {
                    if (recyclerView != null) {
                        initEmptyView();
                        initErrorView();
                        recyclerView.showError();
                    }
                }
                // A status code of -1 shows the fixed network-failure toast; any other code shows
                // the server's message.
                if (statusCode == -1) {
                    ToastUtil.show("网络连接失败，请检查您的网络");
                } else {
                    ToastUtil.show(message);
                }
            }
        });
    }

    /**
     * Appends the next page. If the list has not been scrolled at all (offset <= 0), for example
     * because the first page fits on screen, the no-more footer is shown and no request is sent.
     */
    @Override
    public void onLoadMore() {
        //  加载更多
        if (recyclerView != null && recyclerView.getRecyclerView() != null) {
            if (recyclerView.getRecyclerView().computeVerticalScrollOffset() <= 0) //没有滚动
            {
                trendsAdapter.stopMore();//隐藏加载更多
                trendsAdapter.setNoMore(R.layout.view_nomore);//设置无数据时的样式--空view
                return;
            }
        }

        if (loadingMore) {
            return;
        }
        loadingMore = true;
        lastRefreshTime = System.currentTimeMillis();
        // The page number is raised before the request; onFail lowers it again so a retry asks for
        // the same page.
        trendsRequest.pagenum++;
        trendsRepository.loadThemeTrends(trendsRequest, new HttpCallback<TrendsListState>() {
            @Override
            public void onSuccess(TrendsListState response) {
                if (getActivity() == null || getActivity().isFinishing() ) return;
                if (trendsAdapter == null) {
                    loadingMore = false;
                    return;
                }

                // New items go into both dataList and the adapter to keep positions aligned. An
                // empty or null page ends paging with the no-more footer.
                if (response.dataList != null && response.dataList.size() != 0) {
                    dataList.addAll(response.dataList);
                    trendsAdapter.addAll(response.dataList);
                    loadingMore = false;

                } else {
                    trendsAdapter.stopMore();//隐藏加载更多
                    trendsAdapter.setNoMore(R.layout.view_nomore);//设置无数据时的样式--空view
                    loadingMore = false;
                }
                trendsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int statusCode, String message) {
                if (getActivity() == null || getActivity().isFinishing() ) return;
                loadingMore = false;
                // The rollback stops at 0, so pagenum never goes negative.
                if (trendsRequest.pagenum > 0) {
                    trendsRequest.pagenum--;
                }
                // A failure shows the error footer, which retries through trendsAdapter.resumeMore().
                if (trendsAdapter != null) {
                    trendsAdapter.stopMore();//隐藏加载更多
                    trendsAdapter.setLoadError(R.layout.view_adaptererror);//设置加载更多或加载失败时的样式,需要有两种情况的view
                }
                if (statusCode == -1) {
                    ToastUtil.show("网络连接失败，请检查您的网络");
                } else {
                    ToastUtil.show(message);
                }
            }
        });

    }

    /**
     * Required by ListStateListener; neither callback does anything here.
     */
    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_trends_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. The handlers below therefore also run while no
        // view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the getContentView layout. ButterKnife must bind before initView
        // runs, because initView uses the bound views.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        Logger.d("onCreateView" + this.getClass().getName() + "====" + this.toString());
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached from the RecyclerView and the references are nulled, so EventBus
        // handlers and late callbacks find null and skip their view work.
        recyclerView.getRecyclerView().setAdapter(null);
        recyclerView = null;
        trendsAdapter = null;
        rootLayout = null;
        unbinder.unbind();
        Logger.d("onDestroyView" + this.getClass().getName() + "====" + this.toString() + "====" + trendsRequest.type);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("TRENDSVIDEOTEST", "onDestroytype==" + type);
        // The per-type player is released only when the fragment itself is destroyed, not when
        // just its view goes.
        releasePlayer();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Code 1005 is the one used by the empty-view button. On a grant the feed reloads and a
        // PermissionGrantedEvent for coarse location is posted to other subscribers.
        if (requestCode == 1005) { //所有位置授权
            onRefresh();
            EventBus.getDefault().post(new PermissionGrantedEvent("android.permission.ACCESS_COARSE_LOCATION"));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == 1005) { //所有位置授权
            // On denial, showEmpty is called and the tip dialog explains how to enable location.
            if (recyclerView != null) {
                recyclerView.showEmpty();
            }
            showLocationTip();
        }
    }

    public void showLocationTip() {
        try {
            LiveUtils.showNearListTipDialog(new NearListTipDialog.CenterTipsDialogListener() {
                @Override
                public void onConfirm() {
                    DeepLinkHandler.handleUrl("in://power?type=location", getContext());
                }

                @Override
                public void onCancel() {
                }
            });
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Pausing and resuming both force mute first, so playback in this list is always silent.
     */
    private void pausePlayVideo() {
        if (videoPlayer != null) {
            videoPlayer.setMute(true);
            videoPlayer.pause(type);
        }
    }

    private void resumePlayVideo() {
        if (videoPlayer != null) {
            videoPlayer.setMute(true);
            videoPlayer.resume(type);
        }
    }

    /**
     * Releases through the static VideoPlayer.release with this fragment's type, and only when a
     * player was obtained.
     */
    private void releasePlayer() {
        if (videoPlayer != null) {
            VideoPlayer.release(type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(RefreshEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {//>= android 4.3
            if (isDetached() || isHidden()) {
                return;
            }
        }

        try {
            //刷新动态列表数据 多tab页主要在当前Tab刷新即可
            if (event.getPage().equals("trends")) {
                if (this.getUserVisibleHint()) {
                    if (AppState.getInstance().isForeground()) {
                        refreshPending = true; //刷新数据
                        if ("nearlist".equals(type)) {
                            if(PermissionHelper.hasPermissions(mContext,MichatBaseActivity.LocationPerms))
                            {
                                onRefresh();
                            }
                        } else {
                            onRefresh();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Whether each header is currently out of the adapter; refreshTrendsData and initView keep
     * these in step with addHeader and removeHeader.
     */
    private boolean followHeaderRemoved = false;
    private boolean topicHeaderRemoved = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TrendsFollowEvent(FollowEvent.FollowChanged event){
        //更新动态列表 section
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).userid.equals(event.getUserId())) {
                if(event.isFollow()){
                    dataList.get(i).isfollow = "Y";
                    if (trendsAdapter != null) {
                        trendsAdapter.notifyItemChanged(i);
                    }
                }else{
                    dataList.get(i).isfollow = "N";
                    if (trendsAdapter != null) {
                        trendsAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealTrendListEvent(TrendLikeEvent event) {
        try {
            String action = event.getAction();
            int position = event.getPosition();
            if(position==-1)
                return;

            String id = event.getUser_id();
            TrendsModel trendsModel = dataList.get(position);
            if(!trendsModel.userid.equals(id))
                return;


            if ("update_like".equals(action)) {
                // Likes change the count by one, for example "12" becomes "13" with is_up "1", or
                // "11" with is_up "0".
                int num = Integer.parseInt(trendsModel.evaluationok);
                if (event.isLike()) {
                    trendsModel.is_up = "1"; //设为已点赞

                    num++;
                    trendsModel.evaluationok = num + "";
                } else {
                    trendsModel.is_up = "0";
                    num--;
                    trendsModel.evaluationok = num + "";
                }
            } else if ("update_discuss".equals(action)) {
                String numstr = trendsModel.comments;
                // An empty comment count is read as 0, so the first comment gives "1".
                if (TextUtils.isEmpty(numstr)) {
                    numstr = "0";
                }
                int num = Integer.parseInt(numstr);
                num++;
                trendsModel.comments = num + "";
            } else if ("update_follow".equals(action)) {
                trendsModel.isfollow = event.getIsFollow();
            }
            trendsAdapter.notifyItemChanged(position);
        } catch (Exception ex) {

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshTrends(TrendLockEvent event) {
        if (event.isUnlocked()) {
            List<TrendsModel> list = trendsAdapter != null ? trendsAdapter.getAllData() : dataList;
            for (int i = 0; i < list.size(); i++) {
                TrendsModel trendsModel = list.get(i);
                if (trendsModel.trendid.equals(event.getId())) {
                    trendsModel.islock = "N";
                    if (trendsAdapter != null) {
                        trendsAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(StringPosition stringPosition) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {//>= android 4.3
            if (isDetached() || isHidden()) {
                return;
            }
        }
        if (stringPosition != null) {
            if (stringPosition.getPosition().equals("trends")) { //动态tab切到首页，refresh
                if (System.currentTimeMillis() - lastRefreshTime > 15 * 60 * 1000) { //15分钟, trends长时间无刷新
                    Logger.d("isVisibleToUserEvent","isVisibleToUserEvent----refresh");
                    onRefresh();
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(NetworkStateEvent event) {

        // After reconnecting, the feed reloads only when a view exists and the list is still
        // empty; a loaded list is left as it is.
        if (event != null && event.isConnected()) {
            if (trendsAdapter != null && trendsAdapter.getAllData().size() <= 0) {
                onRefresh();
            }
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_go_top, R.id.ll_to_report, R.id.iv_exit_new_man})
    public void onViewClick(View view) {
        try {

            // The exit button hides the banner at once without the hide animation, the banner
            // opens the report page, and the top button jumps straight to position 0.
            switch (view.getId()) {
                case R.id.iv_exit_new_man:
                    ll_to_report.setVisibility(View.GONE);
                    break;
                case R.id.ll_to_report:
                    PageNavigator.openReport((Activity) this.mContext, this.reportTitle, this.reportDesc);
                    break;
                case R.id.iv_go_top:
                    if (recyclerView != null) {
                        RecyclerView recycler = recyclerView.getRecyclerView();
                        if (recycler != null) {
                            recycler.scrollToPosition(0);
                        }
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(MainTabSwitchEvent event) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {//>= android 4.3
                if (isDetached()) {
                    return;
                }
            }

            if (event == null) {
                return;
            }

            if (event.getTabName().equals("trends")) {

                isTrendsTab = true;

            } else {
                isTrendsTab = false;
                if (ll_to_report != null && ll_to_report.getVisibility() == View.VISIBLE) {
                    ll_to_report.setVisibility(View.GONE);
                }

            }

            //不是trends tab则隐藏ad
            setAdVisible(isTrendsTab && isUserVisible);

            selectedTab = event.getTabName();
            if (!selectedTab.equals("trends")) {
                pausePlayVideo();
                Logger.d("TRENDSVIDEOTEST", "pausePlayVideo type= " + type);
            } else {
                if (!this.getUserVisibleHint()) {
                    Logger.d("TRENDSVIDEOTEST", "pausePlayVideo type= " + type);
                    pausePlayVideo();
                } else {
                    Logger.d("TRENDSVIDEOTEST", "resumePlayVideo type= " + type);
                    resumePlayVideo();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    @Override
    public void onVisibilityChanged(NewAdLayout adLayout, boolean isVisible) {
        try {
            if (isVisible) {
                HomeActivity homeActivity = (HomeActivity) getActivity();
                if (!StringUtils.isEmpty(homeActivity.currentTabName)) {
                    HomeActivity activity = (HomeActivity) getActivity();
                    if ("trends".equals(activity.currentTabName) && isUserVisible && isTrendsTab) {

                        adLayout.setAdVisible(true);
                    }
                }
            } else {
                adLayout.setAdVisible(false);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * The first two calls only record isUserVisible. From the third call on, ads are shown when
     * HomeActivity's tab is "trends", this page is visible and isTrendsTab holds, and they are
     * hidden otherwise, including when the tab name is empty.
     */
    void updateVisibility(boolean isVisible) {
        try {
            visibilityCount++;
            isUserVisible = isVisible;
            if (visibilityCount > 2) {
                HomeActivity homeActivity = (HomeActivity) getActivity();
                if (!StringUtils.isEmpty(homeActivity.currentTabName)) {
                    HomeActivity activity = (HomeActivity) getActivity();
                    if ("trends".equals(activity.currentTabName) && isUserVisible && isTrendsTab) {
                        setAdVisible(true);
                    } else {
                        setAdVisible(false);
                    }
                } else {
                    setAdVisible(false);
                }

            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility is recorded before super runs. Video is then resumed or paused only once the
        // main tab is known to be "trends".
        updateVisibility(isVisibleToUser);

        super.setUserVisibleHint(isVisibleToUser);

        Logger.d("TRENDSVIDEOTEST", "setUserVisibleHint  isVisibleToUser=" + isVisibleToUser + " type= " + type);
        if (selectedTab.equals("trends")) {
            if (isVisibleToUser) {
                resumePlayVideo();
            } else {
                pausePlayVideo();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getActivity() instanceof HomeActivity) {
                HomeActivity homeActivity = (HomeActivity) getActivity();
                if (!StringUtils.isEmpty(homeActivity.currentTabName)) {
                    HomeActivity activity = (HomeActivity) getActivity();
                    // Uses the same rule as updateAdVisibility, but here it can only turn ads on;
                    // onPause turns them off.
                    if ("trends".equals(activity.currentTabName) && isUserVisible && isTrendsTab) {
                        setAdVisible(true);
                    }
                }
            }

            if (!StringUtils.isEmpty(selectedTab) && selectedTab.equals("trends") && this.getUserVisibleHint()) {
                Logger.d("TRENDSVIDEOTEST", "onResume  resumePlayVideo type= " + type);
                resumePlayVideo();
            }

            // For "nearlist" without location permission, the empty state and its permission
            // button are restored each time the fragment resumes, for example after coming back
            // from settings without granting.
            if ("nearlist".equals(type) && !PermissionHelper.hasPermissions(mContext, MichatBaseActivity.LocationPerms)) {
                initEmptyView();
                if (recyclerView != null) {
                    if(tvEmpty != null) {
                        if(this.emptyButton != null) {
                            if (emptyButton.getVisibility() == View.GONE) {
                                emptyButton.setVisibility(View.VISIBLE);
                                emptyButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PermissionHelper.requestPermissions(TrendsListFragment.this, "需要开启位置权限，才可以查看附近" + ("2".equals(UserSessionStore.getSex()) ? "男神" : "女神") + "的动态",
                                                1005,MichatBaseActivity.LocationPerms);
                                    }
                                });

                            }

                        }
                    }

                    recyclerView.showEmpty();
                }


            }

            if ("follow".equals(type))
                if (followHeaderState == 1) {
                    if (followHeaderHolder != null && trendsAdapter != null) {
                        // When follow state is 1, the follow header is removed and added again;
                        // followHeaderRemoved is left unchanged here.
                        trendsAdapter.removeHeader(followHeaderHolder);
                        trendsAdapter.addHeader(followHeaderHolder);
                    }
                }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ads are hidden and video paused whenever the fragment pauses, whatever tab is shown.
        setAdVisible(false);
        Logger.d("TRENDSVIDEOTEST", "onPause  pausePlayVideo type= " + type);
        pausePlayVideo();
    }


    private void setAdVisible(boolean isVisible) {
        // Applies the same visibility to every ad holder this fragment has created.
        ViewUtils.setAdsVisible(adViewHolders, isVisible);
    }

    private void updateAdVisibility() {

        try {
            // Acts only inside HomeActivity. Ads are visible only when its current tab is "trends"
            // and both isUserVisible and isTrendsTab hold; otherwise, including an empty tab name,
            // they are hidden.
            if (getActivity() instanceof HomeActivity) {

                HomeActivity homeActivity = (HomeActivity) getActivity();
                if (!StringUtils.isEmpty(homeActivity.currentTabName)) {
                    HomeActivity activity = (HomeActivity) getActivity();
                    if ("trends".equals(activity.currentTabName) && isUserVisible && isTrendsTab) {
                        setAdVisible(true);
                    } else {
                        setAdVisible(false);
                    }
                } else {
                    setAdVisible(false);
                }
            }
        } catch (Exception ex) {

        }
    }

}
