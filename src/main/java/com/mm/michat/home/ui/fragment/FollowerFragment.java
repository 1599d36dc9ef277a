/*
 * Shows a paged, pull-to-refresh list of users for one mode taken from the "type" argument ("all",
 * "follow", "follower" or "share"), and lets the user follow, unfollow or open each one. onRefresh
 * fetches page 0 into the adapter, and a scroll listener calls loadMore for later pages. Both
 * share listRequest and the isLoading flag, so a scroll only starts a load while no load is
 * running. Follow and unfollow patch the matching row's status in place through updateFollowStatus
 * and stamp lastActionTime, which makes a PageRefreshEvent that arrives within 200 ms skip its
 * refresh. EventBus registration in onCreate is paired with unregistering in onDestroy.
 */
package com.mm.michat.home.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.widget.musicmove.VoisePlayingIcon;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.home.params.OtherUserInfoReqParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.Glide;
import unnamed.BaseViewHolder2;
import unnamed.RecyclerArrayAdapter;
import unnamed.DividerItemDecoration;
import unnamed.AppLogger;
import unnamed.RelationApi;
import unnamed.ButtonTextUtils;
import unnamed.AvatarResUtil;
import unnamed.DeepLinkHandler;
import unnamed.MessageCallback;
import unnamed.ChatType;
import unnamed.CacheUtil;
import unnamed.TrackManager;
import unnamed.PopupManager;
import unnamed.UserParamParser;
import unnamed.Router;
import unnamed.RefreshFollowerEvent;
import unnamed.PageRefreshEvent;
import unnamed.UserBrief;
import unnamed.PagedListState;
import unnamed.UserApi;
import unnamed.AuthConfirmDialog;
import unnamed.DataItem;
import unnamed.DensityUtil;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 已登录用户   关注   粉丝 ！我的
 */
public class FollowerFragment extends MichatBaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.ListStateListener {
    String TAG = FollowerFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    public EasyRecyclerView recyclerView;

    /**
     * True while a page request is in flight; the scroll listener checks it so that reaching the
     * list end again before the response arrives does not fire a second loadMore.
     */
    private boolean isLoading;
    private RecyclerArrayAdapter<DataItem> adapter;
    /**
     * Pixels scrolled down and up since the last memory-cache clear; each one restarts at 0 when
     * it passes ten row heights.
     */
    private int scrollUpDistance = 0;
    private int scrollDownDistance = 0;
    /**
     * Local list of the loaded rows: onRefresh replaces it with the response list, loadMore
     * appends to it, and cancelFollow removes from it by index.
     */
    private List<DataItem> dataList = new ArrayList<DataItem>();
    /**
     * Shared request state: pagenum is the page to ask for and type selects the list; onRefresh
     * and loadMore both send this same object.
     */
    private PagedListState listRequest = new PagedListState();
    private UserApi dataService = new UserApi();
    RelationApi followService = new RelationApi();
    //view
    View errorView;
    ImageView ivEmpty;
    TextView tvEmpty;
    RoundButton rbReloading;
    View emptyView;
    private PopupManager helper;

    /**
     * Stores the mode under "type". initView reads it back from the arguments, so the fragment
     * must be built here or given the same bundle, or getArguments() returns null there.
     */
    public static FollowerFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        FollowerFragment fragment = new FollowerFragment();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Mode read in initView; it picks the empty-list text, whether the follow button shows and
     * what the row clicks do.
     */
    private String type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for both onEventBus handlers to receive events; it stays registered until
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_follow_list;
    }

    @Override
    protected void initView() {
        // Must be non-null, because the equals calls below dereference it.
        type = getArguments().getString("type");


        adapter = new RecyclerArrayAdapter<DataItem>(getActivity()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FollowerViewHolder(parent);
            }
        };
        // Both retry paths only resume the adapter's load-more; a full reload goes through
        // rbReloading or onErrorReload instead.
        adapter.setError(R.layout.view_adaptererror, new RecyclerArrayAdapter.ErrorCallback() {
            @Override
            public void onErrorRetry() {
                adapter.resumeMore();
            }

            @Override
            public void onNoDataRetry() {
                adapter.resumeMore();
            }
        });

        //错误提示页面
        errorView = recyclerView.getErrorView();
        rbReloading = (RoundButton) errorView.findViewById(R.id.rb_reloading);
        emptyView = recyclerView.getEmptyView();
        ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.null_dynamic_icon);
        // Only these three modes set a message; any other type, such as "share", keeps the
        // layout's own text.
        if (type.equals("all")) {
            tvEmpty.setText("还没有好友哦，\n请去大厅逛一逛，交一些您喜欢的朋友吧~");
        }
        if (type.equals("follow")) {
            tvEmpty.setText("还没有关注的朋友哦~");
        }
        if (type.equals("follower")) {
            tvEmpty.setText("还没有关注您的朋友哦~");
        }

        recyclerView.setRefreshingColorResources(R.color.colorPrimary);
        rbReloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        recyclerView.setAdapterWithProgress(adapter);
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Divider colour #e5e5e5 with a height of 0 dp converted to pixels; the last item gets a
        // divider and the header gets none.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(Color.parseColor("#e5e5e5"), DensityUtil.dip2px(getActivity(), 0.0f), 0, 0);
        dividerDecoration.setDrawLastItem(true);
        dividerDecoration.setShowHeaderDivider(false);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setRefreshListener(this);

        //RecyclerView加载更多监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                int lastPostion = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Fires when the last visible row is one of the final two and the list scrolls
                // down. With 20 rows, a last visible position of 18 or 19 qualifies (18 >= 20 -
                // 2); scrolling up never does.
                if (lastPostion >= recyclerView.getLayoutManager().getItemCount() - 2 && dy > 0) {
                    if (isLoading) {
                        AppLogger.d("ignore manually update!");
                    } else {
                        loadMore();
                        // Set after loadMore is called; its callbacks clear the flag again when
                        // the page arrives or fails.
                        isLoading = true;
                    }
                }

                // 累计滚动超过十个条目高度时清理图片缓存
                View firstChild = recyclerView.getLayoutManager().getChildAt(0);
                // Null when no rows are laid out, such as an empty list; then no distance is
                // counted.
                if (firstChild == null) {
                    return;
                }
                // The threshold is ten times the first visible row's height, so 120 px rows give
                // 1200 px.
                int childHeight = firstChild.getHeight() * 10;

                // A dy of 0 goes to the upward total but adds nothing to it.
                if (dy > 0) {
                    scrollDownDistance += Math.abs(dy);
                } else {
                    scrollUpDistance += Math.abs(dy);
                }

                // Once downward scrolling passes the threshold (for example 1250 px against 1200),
                // the counter restarts at 0, so the next clear needs another full threshold of
                // scrolling.
                if (scrollDownDistance > childHeight) {
                    scrollDownDistance = 0;
                    AppLogger.d("下拉清缓存");
                    CacheUtil.clearMemoryCache(getContext());
                }
                if (scrollUpDistance > childHeight) {
                    scrollUpDistance = 0;
                    AppLogger.d("上滑清缓存");
                    CacheUtil.clearMemoryCache(getContext());
                }

            }
        });
        // The first load starts only after the adapter and views exist, because onRefresh uses
        // recyclerView and adapter.
        initData();
    }

    /**
     * Time of the last successful follow or unfollow, in epoch milliseconds; it is 0 until one
     * happens.
     */
    private long lastActionTime = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(PageRefreshEvent event) {// 必须要参数
        // The detached/hidden check runs only on API 18 and above; on older versions every event
        // reaches the checks below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached() || isHidden())
                return;
        }
        // An event within 200 ms of a follow change made here is dropped, so this list is not
        // reloaded right after being patched in place. Otherwise the list refreshes only when the
        // event's type matches this fragment's type.
        if (System.currentTimeMillis() - lastActionTime < 200) {
            Log.i(TAG, " current page");
        } else {
            if (event.getType().equals(type)) {
                onRefresh();
            }
            Log.i(TAG, " other page");
        }
    }


    /**
     * Row view for one DataItem. Views are looked up once per holder, and bindData sets every
     * listener again on each bind, so the click handlers always capture the item that is currently
     * bound.
     */
    class FollowerViewHolder extends BaseViewHolder2 {
        private CircleImageView ivHead = findView(R.id.iv_head);
        private TextView tvNickname = findView(R.id.tv_nichen);
        private RoundButton rbLady = findView(R.id.rb_lady);
        private RoundButton rbMan = findView(R.id.rb_man);
        private TextView tvMsg = findView(R.id.tv_msg);
        private LinearLayout llItemLayout = findView(R.id.ll_item_layout);
        private LinearLayout llFollow = findView(R.id.ll_follow);
        private ImageView ivIconFollow = findView(R.id.iv_icon_follow);
        private TextView tvFollow = findView(R.id.tv_follow);
        private LinearLayout llMatch = findView(R.id.ll_match);
        private TextView tvMatch = findView(R.id.tv_match);
        private LinearLayout llAnchor = findView(R.id.ll_anchor);
        private TextView tvAnchor = findView(R.id.tv_anchor);
        private VoisePlayingIcon musicMove = findView(R.id.music_move);
        private LinearLayout llDating = findView(R.id.ll_dating);
        private ImageView ivMask = findView(R.id.iv_mask);
        private TextView tvDating = findView(R.id.tv_dating);

        @Override
        public void setData(Object _data) {
            bindData((DataItem) _data);
        }


        public FollowerViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_follow_info);
        }


        /**
         * Any exception while binding is caught and printed, which leaves the row partly filled
         * instead of crashing the list.
         */
        public void bindData(final DataItem data) {
            Log.i("ViewHolder", "position" + getDataPosition());
            // The avatar falls back to a default image chosen by sex when loading fails;
            // DiskCacheStrategy.ALL caches both the source and the resized image.
            try {
                //头像
                Glide.with(getContext()).load(data.smallheadpho)
                        .asBitmap()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(AvatarResUtil.getDefaultHead(data.sex))
                        .into(ivHead);
                //昵称
                if (!StringUtil.isEmpty(data.nickname)) {
                    tvNickname.setText(data.nickname);
                } else {
                    // Without a nickname the user number is shown, turned into a string by
                    // concatenation.
                    tvNickname.setText(data.usernum + "");
                }

                //年龄
                if (!StringUtil.isEmpty(data.sex) && data.sex.equals("1")) {
                    rbMan.setVisibility(View.VISIBLE);
                    rbLady.setVisibility(View.GONE);
                    ButtonTextUtils.setButtonText(rbMan.getContext(), rbMan, data.age, 6, 0, 0, 0);
                } else {
                    rbLady.setVisibility(View.VISIBLE);
                    rbMan.setVisibility(View.GONE);
                    ButtonTextUtils.setButtonText(rbLady.getContext(), rbLady, data.age, 6, 0, 0, 0);
                }
                //匹配与聊天
                AvatarResUtil.setAnchorTags(data.anchor_type, "2".equals(data.sex), llAnchor, tvAnchor, llMatch, tvMatch);

                //签名
                if (!StringUtil.isEmpty(data.memotext)) {
                    tvMsg.setText(data.memotext);
                } else {
                    tvMsg.setText("这家伙有点懒，啥也不说~~");
                }

                //关注
                if (!StringUtil.isEmpty(data.status) && "1".equals(data.status)) {
                    tvFollow.setText("互相关注");
                    tvFollow.setTextColor(Color.parseColor("#BFBFBF"));
                    ivIconFollow.setVisibility(View.VISIBLE);
                    llFollow.setBackgroundResource(R.drawable.bg_msg_followers);
                } else {
                    tvFollow.setText("关注");
                    tvFollow.setTextColor(getResources().getColor(R.color.colorPrimary));
                    ivIconFollow.setVisibility(View.GONE);
                    llFollow.setBackgroundResource(R.drawable.bg_detail_follows);
                }

                // In share mode the follow button is hidden, and the click handlers post a
                // UserBrief instead of following or opening a profile.
                if (TextUtils.equals("share", type)) {
                    llFollow.setVisibility(View.GONE);
                } else {
                    llFollow.setVisibility(View.VISIBLE);
                }

                llFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(TextUtils.equals("share",type)){
                            EventBus.getDefault().post(new UserBrief(data.userid, data.nickname, data.smallheadpho));
                            return;
                        }
                        // Clicking a followed row asks for confirmation before unfollowing; an
                        // unfollowed row is followed at once with no prompt.
                        if (!StringUtil.isEmpty(data.status) && "1".equals(data.status)) {
                            try {
                                AuthConfirmDialog d = new AuthConfirmDialog(getActivity(), R.style.CustomDialog, "是否取消关注？",
                                        new AuthConfirmDialog.OnConfirmListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    dialog.dismiss();
                                                    // getAdapterPosition is read when the user confirms,
                                                    // not when the row was bound, so it reflects any
                                                    // moves since then; cancelFollow uses it to drop the
                                                    // entry from dataList.
                                                    cancelFollow(data.userid, getAdapterPosition());
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                                d.setCancelText("取消").setConfirmText("确认").setCancelColor("#9a9a9a").setConfirmColor("#ff2c55").show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            follow(data.userid);
                        }
                    }
                });

                //直播或相亲 直播对应1  2是相亲
                String isshow = data.isshow;
                // isshow "1" shows the live label and makes the playing icon visible. "2" shows
                // the dating label and starts the icon without changing its visibility. Any other
                // value hides the overlay and stops the icon.
                if ("1".equals(isshow)) {
                    llDating.setVisibility(View.VISIBLE);
                    ivMask.setVisibility(View.VISIBLE);
                    tvDating.setText("直播中");
                    musicMove.setVisibility(View.VISIBLE);
                    musicMove.start();
                } else if ("2".equals(isshow)) {
                    llDating.setVisibility(View.VISIBLE);
                    ivMask.setVisibility(View.VISIBLE);
                    tvDating.setText("相亲中");
                    musicMove.start();
                } else {
                    llDating.setVisibility(View.GONE);
                    ivMask.setVisibility(View.GONE);
                    musicMove.stop();
                }

                llItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-empty gotoUrl takes priority in every mode, share included. Only
                        // without one does share mode post a UserBrief, while the other modes open
                        // the profile with the user id and small avatar.
                        if (TextUtils.isEmpty(data.gotoUrl)) {
                            if(TextUtils.equals("share",type)){
                                EventBus.getDefault().post(new UserBrief(data.userid, data.nickname, data.smallheadpho));
                                return;
                            }
                            OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                            param.userid = data.userid;
                            param.midleheadpho = data.smallheadpho;
                            Router.navigate("", getContext(), param);
                        } else {
                            DeepLinkHandler.handleUrl(data.gotoUrl, getContext());
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    protected void initData() {
        Log.i(TAG, "initData");
        // Loading always starts from page 0 through onRefresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        Log.i(TAG, "onRefresh");
        // Marking a load in progress keeps the scroll listener from starting loadMore while page 0
        // is fetched.
        isLoading = true;
        // Resets paging so that the next loadMore asks for page 1.
        listRequest.pagenum = 0;
        listRequest.type = type;
        if (recyclerView != null) {
            recyclerView.showProgress();
        }
        dataService.loadAllRecordsFallback(listRequest, new MessageCallback<PagedListState>() {

            @Override
            public void onSuccess(PagedListState data) {
                // A response that arrives after the activity is gone or finishing is dropped
                // without touching any view.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                recyclerView.showRecycler();
                // The adapter and dataList are cleared before filling, so a refresh replaces rows
                // instead of appending. A null response, a missing list or zero rows shows the
                // empty view.
                adapter.clear();
                dataList.clear();
                if (data == null || data.alldataList == null || data.alldataList.size() == 0) {
                    if (recyclerView != null) {
                        recyclerView.showEmpty();
                    }
                } else {
                    // dataList now refers to the response list itself, and later loadMore calls
                    // append into that same list.
                    dataList = data.alldataList;
                    adapter.addAll(dataList);
                }
                isLoading = false;
            }

            @Override
            public void onFail(int code, String error) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (recyclerView != null) {
                    recyclerView.showError();
                }
                isLoading = false;
            }
        });
    }

    public void loadMore() {
        // The page number moves forward before the request. Only onRefresh sets it back to 0, and
        // a failure steps it back, so the next attempt asks for the same page again.
        listRequest.pagenum += 1;
        dataService.loadAllRecordsFallback(listRequest, new MessageCallback<PagedListState>() {

            @Override
            public void onSuccess(PagedListState data) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (data == null || data.alldataList == null || data.alldataList.size() == 0) {
                    // An empty or missing page is taken as the end of the list and stops the
                    // adapter's load-more.
                    adapter.stopMore();
                    isLoading = false;
                } else {
                    dataList.addAll(data.alldataList);
                    adapter.addAll(data.alldataList);
                    isLoading = false;
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                listRequest.pagenum -= 1;
                adapter.stopMore();
                // Shows the adapter's error layout at the end of the list.
                adapter.setLoadError(R.layout.view_adaptererror);
                isLoading = false;
            }
        });
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    protected void initListener() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(RefreshFollowerEvent event) {// 必须要参数
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached() || isHidden())
                return;
        }
        Log.i(TAG, "RefreshFollowerEvent user");
        resetUserStatus(event.userId);
    }

    /**
     * Linear search of the adapter's rows. position is raised for each visited row, so it equals
     * the index of the match; a match at the third row gives 2. Only the first match changes, and
     * no match leaves the list as it is. A row with a null userid throws, which the catch
     * swallows, ending the search.
     */
    void resetUserStatus(String userId) {
        try {
            DataItem dt = null;
            int position = -1;
            List<DataItem> rooms = adapter.getAllData();
            for (DataItem data : rooms) {
                position++;
                if (data.userid.equals(userId)) {
                    data.status = "0";
                    dt = data;
                    break;
                }
            }
            if (dt != null) {
                adapter.update(dt, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onErrorReload() {
        onRefresh();
    }

    @Override
    public boolean getUserVisibleHint() {
        Log.i(TAG, "getUserVisibleHint");
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint isVisibleToUser = " + isVisibleToUser);
    }

    /**
     * Unfollows userId, and on success updates the row in place and records "N" through
     * UserParamParser. previousIndex is the adapter position taken at confirmation. A null userId
     * returns before any request is made.
     */
    void cancelFollow(final String userId, final int previousIndex) {
        if (userId == null) return;
        RelationApi followService = new RelationApi();
        followService.cancelFollow(userId, new MessageCallback<String>() {
            @Override
            public void onSuccess(String url) {
                try {
                    // Stamped first, so that a PageRefreshEvent within 200 ms of this change is
                    // ignored.
                    lastActionTime = System.currentTimeMillis();
                    updateFollowStatus(userId, false);
                    UserParamParser.setFollowState(userId, "N");
                    ToastUtil.showToast("取消关注成功");
                    // Removal is skipped when the index is at or beyond dataList's size, for
                    // example index 5 with 5 entries.
                    if (previousIndex < dataList.size()) {
                        dataList.remove(previousIndex);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String error) {
                // A null error falls back to a fixed message; otherwise the server's text is shown
                // as it is.
                if (error == null) {
                    ToastUtil.showToast("取消关注失败");
                } else {
                    ToastUtil.showToast(error);
                }
            }

        });

    }

    /**
     * Follows userId with an address built from TrackManager's base URL plus ChatType.FRIEND. On
     * success the row flips to status "1" and "Y" is recorded; any failure shows a fixed message
     * whatever the error text.
     */
    void follow(final String userId) {
        if (userId == null) return;
        RelationApi followService = new RelationApi();
        followService.addFollow(
                TrackManager.getInstance().getBaseUrl(true) + ChatType.FRIEND, userId, new MessageCallback<String>() {
                    @Override
                    public void onSuccess(String url) {
                        lastActionTime = System.currentTimeMillis();
                        updateFollowStatus(userId, true);
                        UserParamParser.setFollowState(userId, "Y");
                        ToastUtil.showToast("关注成功");
                    }

                    @Override
                    public void onFail(int code, String error) {
                        ToastUtil.showToast("关注失败");
                    }

                });
    }


    /**
     * Shared by follow and unfollow. It finds the first adapter row with this userid, sets status
     * to "1" or "0" and redraws only that position. Like resetUserStatus, it counts position per
     * visited row and swallows exceptions, so an unknown user changes nothing.
     */
    void updateFollowStatus(String userId, boolean isFollowed) {
        try {
            DataItem dt = null;
            int position = -1;
            List<DataItem> rooms = adapter.getAllData();
            for (DataItem data : rooms) {
                position++;
                if (!data.userid.equals(userId)) {
                    continue;
                }
                if (isFollowed) {
                    data.status = "1";
                } else {
                    data.status = "0";
                }
                dt = data;
                break;
            }
            if (dt != null) {
                adapter.update(dt, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
