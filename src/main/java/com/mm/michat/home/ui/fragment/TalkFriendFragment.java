/*
 * Shows a paged list of friends of one type in a pull-to-refresh recycler; the code tests for the
 * types "all", "follow", "follower" and "share". initView builds the adapter, the empty and error
 * views and a scroll listener, then calls initData, which calls onRefresh to load page 0 and
 * replace the list. Scrolling near the end calls loadMore, which appends the next page. Both
 * requests use the same UserApi method with one shared PagedListState, whose pagenum holds the
 * last page asked for, and the isLoading flag stops the scroll listener from starting another page
 * load while one is pending. A FriendListRefreshEvent of the matching type reloads the list, and
 * tapping a row opens a deep link or a profile, or in a share list posts the chosen user.
 */
package com.mm.michat.home.ui.fragment;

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
import unnamed.Logger;
import unnamed.RelationApi;
import unnamed.ButtonTextUtils;
import unnamed.ViewUtils;
import unnamed.DeepLinkHandler;
import unnamed.HttpCallback;
import unnamed.CacheUtil;
import unnamed.TrendNavigator;
import unnamed.UserBrief;
import unnamed.PagedListState;
import unnamed.UserApi;
import unnamed.DataItem;
import unnamed.DensityUtil;
import unnamed.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FriendListRefreshEvent;

/**
 * Acts as the swipe-to-refresh listener through onRefresh and as the adapter's list-state
 * listener, where onLoadEnd also runs a full refresh.
 */
public class TalkFriendFragment extends MichatBaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.ListStateListener {
    String TAG = TalkFriendFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    public EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<DataItem> adapter;
    /**
     * Pixels scrolled down (positive dy) since the last cache clear; it is reset to 0 whenever it
     * passes ten first-row heights.
     */
    private int upScrollDistance = 0;
    /**
     * Pixels scrolled up, or with a dy of 0, since the last cache clear; it is reset the same way
     * as downScrollDistance.
     */
    private int downScrollDistance = 0;
    /**
     * List type read from the arguments; it is sent as the request type and compared with refresh
     * events and with "share".
     */
    private String type;
    /**
     * True while a refresh or a page request is pending; while it is set the scroll listener
     * starts no new page load, and each request callback that passes the activity check clears it.
     */
    private boolean isLoading;
    /**
     * Mirrors the rows in the adapter: a refresh replaces it with the response list and each
     * appended page extends it.
     */
    private List<DataItem> friends = new ArrayList<>();
    /**
     * Request state shared by onRefresh and loadMore; a refresh resets pagenum to 0 and loadMore
     * moves it.
     */
    private PagedListState friendListParam = new PagedListState();
    private UserApi friendListModel = new UserApi();
    View errorView;
    View emptyView;
    RelationApi tracker = new RelationApi();
    ImageView ivEmpty;
    TextView tvEmpty;
    RoundButton reloadButton;

    /**
     * Stores the list type under "type", where initView reads it back; initView requires these
     * arguments to be present.
     */
    public static TalkFriendFragment newInstance(String type) {
        Bundle args = new Bundle();
        TalkFriendFragment fragment = new TalkFriendFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; move both together if either lifecycle hook
        // changes.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_follow_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // The type must come from newInstance, because a null type would throw at the equals
        // checks below.
        type = getArguments().getString("type");
        adapter = new RecyclerArrayAdapter<DataItem>(getActivity()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FriendViewHolder(parent);
            }
        };

        // Both error callbacks call resumeMore on the adapter, one when the error row shows and
        // one when it is tapped.
        adapter.setError(R.layout.view_adaptererror, new RecyclerArrayAdapter.ErrorCallback() {
            @Override
            public void onErrorShow() {

                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        // The error and empty views come from the recycler; below, the error view's reload button
        // is wired and the empty view's icon and text are set.
        errorView = recyclerView.getErrorView();
        reloadButton = (RoundButton) errorView.findViewById(R.id.rb_reloading);
        emptyView = recyclerView.getEmptyView();
        ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.null_dynamic_icon);
        // The empty-state text is chosen by list type; any other type, such as "share", keeps the
        // layout's own text.
        if (type.equals("all")) {
            tvEmpty.setText("还没有好友，去交一些喜欢的朋友吧~");
        }
        if (type.equals("follow")) {
            tvEmpty.setText("还没有关注的朋友哦~");
        }
        if (type.equals("follower")) {
            tvEmpty.setText("还没有关注您的朋友哦~");
        }


        recyclerView.setRefreshingColorResources(R.color.colorPrimary);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        recyclerView.setAdapterWithProgress(adapter);
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Divider in #e5e5e5 with both insets set to 0 dp, drawn after the last item but not under
        // a header.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(Color.parseColor("#e5e5e5"), DensityUtil.dpToPx(getActivity(), 0f), DensityUtil.dpToPx(getActivity(), 0f), 0);
        itemDecoration.setDrawLastItem(true);
        itemDecoration.setShowHeaderDivider(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItem = layoutManager.findLastVisibleItemPosition();  //获取最后一个可见view的位置
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();  //获取总数量
                // Loads the next page once the last visible row is one of the last two, e.g. 20
                // rows with last visible position 18, and only while scrolling down.
                if (lastItem >= totalItemCount - 2) {
                    if (dy > 0) { //大于0表示向下滑动
                        if (isLoading) {
                            Logger.d("ignore manually update!");
                        } else {
                            loadMore();
                            // Set right after loadMore starts its request, so later scroll events
                            // are ignored until a callback clears the flag.
                            isLoading = true;
                        }
                    }
                }

                // The threshold is ten times the first visible child's height, e.g. 120 px rows
                // give 1200 px; with no child it is 0, so any positive scroll clears the cache.
                int height;
                try {
                    if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager().getChildAt(0) != null) {
                        height = recyclerView.getLayoutManager().getChildAt(0).getHeight() * 10;
                    } else {
                        height = 0;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    height = 0;
                }

                if (dy > 0) {
                    downScrollDistance = downScrollDistance + Math.abs(dy);
                } else {
                    upScrollDistance = upScrollDistance + Math.abs(dy);
                }

                // Each direction keeps its own total; passing the threshold resets that total and
                // clears the cache through CacheUtil.
                if (downScrollDistance > height) {
                    downScrollDistance = 0;

                    Logger.d("下拉清缓存");
                    CacheUtil.clearCache(getContext());
                }

                if (upScrollDistance > height) {
                    upScrollDistance = 0;
                    Logger.d("上滑清缓存");
                    CacheUtil.clearCache(getContext());
                }


            }
        });
        initData();
    }

    /**
     * Runs on the main thread. From API 18 on, events are dropped while the fragment is detached
     * or hidden; below that level the check is skipped and every matching event refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(FriendListRefreshEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached() || isHidden()) {
                return;
            }
        }
        // Events for other types are ignored, so only this list's own type triggers a reload.
        if (event.getType().equals(type)) {
            onRefresh();
        }
    }

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Setting the flag here keeps the scroll listener from calling loadMore while page 0 is
        // pending.
        isLoading = true;
        // A refresh always restarts from page 0, which loadMore then advances.
        friendListParam.pagenum = 0;
        friendListParam.type = type;
        if (recyclerView != null) {
            recyclerView.showProgress();
        }
        friendListModel.loadAllRecordsFallback(friendListParam, new HttpCallback<PagedListState>() {
            @Override
            public void onSuccess(PagedListState response) {
                // A response that arrives after the activity is gone or finishing is dropped
                // without touching the views.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                recyclerView.showRecycler();
                // Old rows are cleared before either branch runs, so an empty response leaves an
                // empty adapter behind the empty view.
                adapter.clear();
                friends.clear();
                if (response == null || response.alldataList == null || response.alldataList.size() == 0) {
                    if (recyclerView != null) {
                        recyclerView.showEmpty();
                    }
                } else {
                    // Plain assignment, so friends now refers to the response's own list object
                    // and not to a copy.
                    friends = response.alldataList;
                    adapter.addAll(friends);
                }
                isLoading = false;

            }

            @Override
            public void onFail(int error, String msg) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (recyclerView != null) {
                    // A failed refresh shows the error view, whose reload button calls onRefresh
                    // again.
                    recyclerView.showError();
                }
                isLoading = false;
            }
        });


    }

    @Override
    public void onLoadStart() {

    }

    /**
     * pagenum is advanced before the request, so the first call after a refresh asks for page 1.
     */
    public void loadMore() {
        friendListParam.pagenum++;
        friendListModel.loadAllRecordsFallback(friendListParam, new HttpCallback<PagedListState>() {
            @Override
            public void onSuccess(PagedListState response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A non-empty page is appended to both the list and the adapter; an empty or null
                // page goes to adapter.stopMore().
                if (null != response && null != response.alldataList && response.alldataList.size() != 0) {
                    friends.addAll(response.alldataList);
                    adapter.addAll(response.alldataList);
                    isLoading = false;
                } else {
                    adapter.stopMore();
                    isLoading = false;


                }

            }

            @Override
            public void onFail(int error, String msg) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                adapter.stopMore();
                adapter.setLoadError(R.layout.view_adaptererror);
                // Steps pagenum back so a later loadMore asks for the same page again; e.g. 2
                // becomes 3 for the request and goes back to 2 here.
                friendListParam.pagenum--;
                isLoading = false;
            }
        });

    }


    /**
     * The adapter's load-end callback reloads the whole list from page 0 through onRefresh.
     */
    @Override
    public void onLoadEnd() {
        onRefresh();
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Row for one DataItem built from item_friend_info; the constructor looks up each view once
     * and bindData refills them whenever the row is reused.
     */
    class FriendViewHolder extends BaseViewHolder2 {

        private CircleImageView iv_head;
        private TextView nicknameText;
        private RoundButton rb_lady;
        private RoundButton manButton;
        private TextView messageText;
        private TextView tv_feel;
        private LinearLayout itemLayout;
        private LinearLayout ll_feel;
        private LinearLayout matchLayout;
        private TextView matchText;
        private LinearLayout anchorLayout;
        private TextView anchorText;
        private VoisePlayingIcon voiceIcon;
        private LinearLayout datingLayout;
        private ImageView iv_mask;
        private TextView datingText;


        public FriendViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_friend_info);
            iv_head = findView(R.id.iv_head);
            nicknameText = findView(R.id.tv_nichen);
            rb_lady = findView(R.id.rb_lady);
            manButton = findView(R.id.rb_man);
            messageText = findView(R.id.tv_msg);
            tv_feel = findView(R.id.tv_feel);
            itemLayout = findView(R.id.ll_item_layout);
            ll_feel = findView(R.id.ll_feel);
            matchLayout = findView(R.id.ll_match);
            matchText = findView(R.id.tv_match);
            anchorLayout = findView(R.id.ll_anchor);
            anchorText = findView(R.id.tv_anchor);
            voiceIcon = findView(R.id.music_move);
            datingLayout = findView(R.id.ll_dating);
            iv_mask = findView(R.id.iv_mask);
            datingText = findView(R.id.tv_dating);
        }


        @Override
        public void setData(Object data) {
            // The adapter's item is cast to DataItem; any other type throws ClassCastException
            // before bindData runs.
            bindData(((DataItem) data));
        }

        public void bindData(final DataItem item) {
            Log.i("ViewHolder", "position" + getDataPosition());
            // Any exception ends binding early. The
            // remaining views keep whatever a previous item left in them.
            try {
                // Loads the small head photo into the round avatar with both memory and full disk
                // caching, and falls back to a sex-based default head on error.
                Glide.with(getContext())
                        .load(item.smallheadpho)
                        .asBitmap()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(ViewUtils.getDefaultHead(item.sex))
                        .into(iv_head);

                // Shows the friendly value followed by ℃; tapping the feel area opens
                // getRelationMe as a deep link only when it is not empty.
                tv_feel.setText(item.friendly + "℃");
                ll_feel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!StringUtils.isEmpty(item.getRelationMe)) {
                            DeepLinkHandler.handleUrl(item.getRelationMe, getContext());
                        }
                    }
                });

                // The boolean argument is true only when sex is exactly "2".
                ViewUtils.showAnchorTags(item.anchor_type, "2".equals(item.sex), anchorLayout, anchorText, matchLayout, matchText);

                // Falls back to usernum as the name when the nickname is empty.
                if (!StringUtils.isEmpty(item.nickname)) {
                    nicknameText.setText(item.nickname);
                } else {
                    nicknameText.setText(item.usernum + "");
                }

                // Only sex "1" shows the man badge; any other value, including empty or null,
                // shows the lady badge. Both badges show the age through ButtonTextUtils with the
                // same arguments.
                if (!StringUtils.isEmpty(item.sex) && item.sex.equals("1")) {
                    manButton.setVisibility(View.VISIBLE);
                    rb_lady.setVisibility(View.GONE);
                    ButtonTextUtils.setButtonText(manButton.getContext(), manButton, item.age, 6, 0, 0, 0);
                } else {
                    rb_lady.setVisibility(View.VISIBLE);
                    manButton.setVisibility(View.GONE);
                    ButtonTextUtils.setButtonText(rb_lady.getContext(), rb_lady, item.age, 6, 0, 0, 0);
                }

                // An empty memotext is replaced by fixed placeholder text.
                if (!StringUtils.isEmpty(item.memotext)) {
                    messageText.setText(item.memotext);
                } else {
                    messageText.setText("这家伙有点懒，啥也不说~~");
                }

                String playStatus = item.isshow;


                // For "1" and for "2", the dating layout and mask are shown with each value's own
                // label and the voice icon is started; any other value hides the layout and mask
                // and stops the icon.
                if ("1".equals(playStatus)) {
                    datingLayout.setVisibility(View.VISIBLE);
                    iv_mask.setVisibility(View.VISIBLE);
                    datingText.setText("直播中");
                    voiceIcon.setVisibility(View.VISIBLE);
                    voiceIcon.start();
                } else if ("2".equals(playStatus)) {
                    datingLayout.setVisibility(View.VISIBLE);
                    iv_mask.setVisibility(View.VISIBLE);
                    datingText.setText("相亲中");
                    voiceIcon.start();
                } else {
                    datingLayout.setVisibility(View.GONE);
                    iv_mask.setVisibility(View.GONE);
                    voiceIcon.stop();
                }

                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A non-empty gotoUrl takes priority; the list type is checked only when
                        // it is empty.
                        if (TextUtils.isEmpty(item.gotoUrl)) {
                            // In a "share" list, the tap posts a UserBrief through EventBus and returns
                            // without opening the profile.
                            if (TextUtils.equals("share", type)) {
                                EventBus.getDefault().post(new UserBrief(item.userid, item.nickname, item.smallheadpho));

                                return;
                            }
                            // Opens the profile route with the user id, passing the small head
                            // photo as midleheadpho.
                            OtherUserInfoReqParam userInfoReq = new OtherUserInfoReqParam();
                            userInfoReq.userid = item.userid;
                            userInfoReq.midleheadpho = item.smallheadpho;
                            TrendNavigator.forwardToRoute("", getContext(), userInfoReq);
                        } else {
                            DeepLinkHandler.handleUrl(item.gotoUrl, getContext());
                        }

                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }


}
