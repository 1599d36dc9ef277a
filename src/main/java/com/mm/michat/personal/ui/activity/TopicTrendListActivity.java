/*
 * Shows the trends posted under one topic in a pull-to-refresh list, with a blurred topic header,
 * paged loading, inline video playback and a top bar that fades in. Topic id, name, description
 * and image come from the launching intent. The id goes into a shared request-state object whose
 * page number onRefresh resets and onLoadMore steps, and each response is copied into both
 * dataList and the adapter. Scrolling drives video autoplay and pausing through ScrollPlayHelper
 * and VideoPlayer, requests the next page near the end and sets the alpha of the top bar and
 * go-to-top icon. EventBus events patch the follow, like, comment and lock fields of loaded items
 * in place, and the activity registers in onCreate and unregisters and releases its player in
 * onDestroy.
 */
package com.mm.michat.personal.ui.activity;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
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
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.adapter.DynamicPhotoViewHolder;
import com.mm.michat.collect.adapter.DynamicVideoViewHolder;
import com.mm.michat.collect.bean.TopicListBean;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.zego.dialog.CenterTipsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.AppLogger;
import unnamed.BlindDateHelper;
import unnamed.LiveUtils;
import unnamed.RecyclerArrayAdapter;
import unnamed.AvatarResUtil;
import unnamed.BaseViewHolder2;
import unnamed.BlurTransformation;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FollowEvent;
import com.bumptech.glide.Glide;
import unnamed.MessageCallback;
import unnamed.Navigator;
import unnamed.NetworkStateEvent;
import unnamed.ClickFilter;
import unnamed.Router;
import unnamed.ScreenUtil2;
import unnamed.ScrollPlayHelper;
import unnamed.StatusBarHelper;
import unnamed.ToastUtil;
import unnamed.TrendLikeEvent;
import unnamed.TrendLockEvent;
import unnamed.TrendsListState;
import unnamed.UserApi;
import unnamed.VideoPlayer;

public class TopicTrendListActivity extends MichatBaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.LoadMoreListener, RecyclerArrayAdapter.ListStateListener {
    /**
     * Adapter holding the rows after one header; the same TrendsModel items are kept in dataList,
     * and the click and event handlers use positions to index dataList.
     */
    private RecyclerArrayAdapter<TrendsModel> adapter;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    public EasyRecyclerView recyclerView;
    /**
     * Key used both as the request type and as the VideoPlayer key, so pause, resume and release
     * all act on the player for this same key.
     */
    private String type = "recomm";
    /**
     * Mirror of the adapter contents: replaced by the response list on each successful refresh and
     * appended to on each non-empty later page.
     */
    private List<TrendsModel> dataList = new ArrayList<>();
    /**
     * Request state reused for every call; it carries theme_id from the intent, the list type and
     * pagenum, which onRefresh sets to 0 and onLoadMore increments before the call and decrements
     * again on failure.
     */
    private TrendsListState trendsParams = new TrendsListState();
    /**
     * Performs the topic trend requests for both refresh and paging.
     */
    private UserApi trendsRequest = new UserApi();
    /**
     * First visible position remembered by the scroll listener; it is updated when the first
     * position moves down by more than 3 rows, moves up by any amount, or moves down at all while
     * the join bar is hidden.
     */
    private int lastFirstPosition;
    /**
     * Set after the scroll listener calls onLoadMore and cleared when the page arrives or fails,
     * so scroll events near the end do not start another request in the meantime.
     */
    private boolean loadingMore;
    /**
     * Accumulated upward and downward scroll pixels; each is logged and reset to zero once it
     * passes eight times the height of the first attached child.
     */
    private int upScrollDistance = 0;
    private int downScrollDistance = 0;
    /**
     * Set to the current time at the start of every refresh and page request.
     */
    long lastRefreshTime = System.currentTimeMillis();
    /**
     * Cleared by initData; initView shows the empty view for an empty list only after this is
     * false.
     */
    private boolean firstLoad = true;
    public String pageTag = "";
    private String topicId;
    private String topicNameText;
    private String topicDescText;
    private String topicImgUrl;
    @BindView(R.id.iv_go_top)
    public ImageView iv_go_top;
    @BindView(R.id.rl_top)
    public RelativeLayout rl_top;
    @BindView(R.id.ll_back)
    public LinearLayout ll_back;
    @BindView(R.id.view_temp)
    public View view_temp;
    @BindView(R.id.ll_join)
    public LinearLayout ll_join;
    /**
     * Drives autoplay of the video view inside rows; it is fed by the scroll listener and by the
     * delayed call after a refresh.
     */
    ScrollPlayHelper videoScrollHelper;
    VideoPlayer videoPlayer;
    /**
     * Translation keyframes for the join bar, built by createAnimators and played by showAnimator
     * and hideAnimator.
     */
    private PropertyValuesHolder upHolder;
    private PropertyValuesHolder downHolder;
    /**
     * Whether the join bar is currently shown; toggleAnimation starts an animator only when this
     * differs from the requested state, so repeated calls do not restart it.
     */
    private boolean animVisible = true;
    /**
     * Header views, assigned only when the adapter binds the header; until then bindTopicInfo
     * finds them null and its catch swallows the failure.
     */
    ImageView topicImage;
    TextView topicNameView;
    TextView topicDescView;
    ImageView iv_bg;
    LinearLayout topicImgLayout;
    /**
     * Views of the list's error and empty states, looked up again each time those states are
     * shown.
     */
    View errorView;
    RoundButton reloadButton;
    /**
     * Both stay null until createAnimators runs, and toggleAnimation checks for that.
     */
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    @BindView(R.id.tv_topic_name_has_bg)
    public TextView tv_topic_name_has_bg;
    /**
     * Message from a refresh that failed with status -886; once set, tapping the join bar only
     * shows it as a toast.
     */
    private String errorMsg;
    /**
     * Tip from the topic data of the latest refresh; when set and errorMsg is empty, tapping the
     * join bar opens a tip dialog instead of the join screen.
     */
    private String tip_msg;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic_trend_list;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    /**
     * Reads the topic extras, places the top bar below the status bar, creates the video helpers,
     * adapter, item decoration, scroll listener and header, then attaches the adapter in its
     * progress state; initData starts the first load.
     */
    @Override
    protected void initView() {
        Intent intent = this.getIntent();
        if (intent != null) {
            this.topicId = intent.getStringExtra("topic_id");
            this.topicNameText = intent.getStringExtra("topic_name");
            this.topicDescText = intent.getStringExtra("topic_desc");
            this.topicImgUrl = intent.getStringExtra("topic_img");
            // The topic id is copied into the request state here, so every later refresh and page
            // request targets this topic.
            this.trendsParams.theme_id = this.topicId;
        }

        // ll_back is padded by the status bar height so the top bar content starts below the
        // status bar, while view_temp is sized to fill that strip and fades together with the bar.
        int statusBarHeight = AvatarResUtil.getStatusBarHeight(this);
        this.ll_back.setPadding(0, statusBarHeight, 0, 0);
        ViewGroup.LayoutParams ll = this.view_temp.getLayoutParams();
        ll.height = statusBarHeight;
        this.view_temp.setLayoutParams(ll);
        // ScrollPlayHelper receives the id of the video view inside each row plus two pixel sizes,
        // 150dp and the screen height minus 180dp; on a 1920px screen at 3x density the second is
        // 1920 - 540 = 1380.
        int PART_WIDTH = ScreenUtil2.dp2px(this, 150.0F);
        int PART_HEIGHT = ScreenUtil2.getScreenHeight(this) - ScreenUtil2.dp2px(this, 180.0F);
        this.videoScrollHelper = new ScrollPlayHelper(R.id.trendvideo_view, PART_WIDTH, PART_HEIGHT);
        // The instance is fetched by the same type key that pauseVideo, resumeVideo and
        // releaseVideo use.
        this.videoPlayer = VideoPlayer.getInstance(this.type);
        this.videoPlayer.setActive(true);
        this.adapter = new RecyclerArrayAdapter<TrendsModel>(this) {
            // Only view type 4 gets a video holder; types 0, 1, 2 and 3 all get a photo holder,
            // and every holder is given the current topic id.
            @Override
            public BaseViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
                BaseViewHolder2 viewHolder;
                if (viewType == 3) {
                    viewHolder = new DynamicPhotoViewHolder(parent, TopicTrendListActivity.this.getSupportFragmentManager(), TopicTrendListActivity.this.type, TopicTrendListActivity.this);
                    ((DynamicPhotoViewHolder) viewHolder).setLastThemeId(TopicTrendListActivity.this.topicId);
                } else if (viewType == 4) {
                    viewHolder = new DynamicVideoViewHolder(parent, TopicTrendListActivity.this.getSupportFragmentManager(), TopicTrendListActivity.this.type, TopicTrendListActivity.this);
                    ((DynamicVideoViewHolder) viewHolder).setCurrentThemeId(TopicTrendListActivity.this.topicId);
                } else {
                    viewHolder = new DynamicPhotoViewHolder(parent, TopicTrendListActivity.this.getSupportFragmentManager(), TopicTrendListActivity.this.type, TopicTrendListActivity.this);
                    ((DynamicPhotoViewHolder) viewHolder).setLastThemeId(TopicTrendListActivity.this.topicId);
                }

                return viewHolder;
            }

            // Chooses the type in this order: itemtype "1" gives 1 and itemtype "2" gives 2.
            // Otherwise, isvideo equal to the photo constant gives 3, isvideo equal to the video
            // holder's source constant gives 4, and anything else gives 0. A model with itemtype
            // "0" and the video value therefore maps to 4.
            @Override
            public int getViewType(int position) {
                TrendsModel trendsModel = this.getItem(position);
                return trendsModel.itemtype.equals("1") ? 1 : (trendsModel.itemtype.equals("2") ? 2 : (trendsModel.isvideo.equals(DynamicPhotoViewHolder.PHOTO) ? 3 : (trendsModel.isvideo.equals(DynamicVideoViewHolder.defaultSourceType) ? 4 : 0)));
            }

            @Override
            public void bindItemHolder(BaseViewHolder2 holder, int position) {
                holder.setData(this.getItem(position));
                // Hide the divider line of the item right above a section header
                if ((holder.getItemViewType() == 1 || holder.getItemViewType() == 2) && position != 0) {
                    // The previous item is touched only when it is an ordinary item with itemtype
                    // "0" and only while its showLine is still true, so rebinding the same header
                    // does not trigger repeated updates.
                    TrendsModel temp = this.getItem(position - 1);
                    if (temp.itemtype.equals("0")) {
                        if (temp.showLine) {
                            temp.showLine = false;
                            this.updateItem(temp, position - 1);
                        }
                    }
                }

            }
        };
        // Item clicks read the trend id, live flag and topic id and name from dataList at the
        // clicked position; ClickFilter.isFastClick, keyed by that position, suppresses rapid
        // repeat clicks.
        this.adapter.setOnItemClickListener(new RecyclerArrayAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!ClickFilter.isFastClick(position)) {
                    Router.toTrendDetail(TopicTrendListActivity.this, TopicTrendListActivity.this.dataList.get(position).trendid, position, TopicTrendListActivity.this.dataList.get(position).go_to_live, TopicTrendListActivity.this.dataList.get(position).theme_id, TopicTrendListActivity.this.dataList.get(position).theme_name);
                }

            }
        });
        // Besides the scroll listener below, the adapter's load-more footer also calls onLoadMore
        // on this activity.
        this.adapter.setLoadMoreView(R.layout.view_more, this);
        // Showing and tapping the load error footer both call resumeLoadMore.
        this.adapter.setErrorView(R.layout.view_adaptererror, new RecyclerArrayAdapter.ErrorCallback() {
            @Override
            public void onErrorShow() {
                TopicTrendListActivity.this.adapter.resumeLoadMore();
            }

            @Override
            public void onErrorClick() {
                TopicTrendListActivity.this.adapter.resumeLoadMore();
            }
        });
        this.recyclerView.setRefreshingColorResources(R.color.colorPrimary);
        LinearLayoutManagerWrapper layoutManagerWrapper = new LinearLayoutManagerWrapper(this);
        this.recyclerView.setLayoutManager(layoutManagerWrapper);
        // Every row except the first adapter position gets 4dp insets on the left and right;
        // position 0, where the header is added, stays full width.
        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.set(DensityUtil.dp2px(TopicTrendListActivity.this, 4.0F), 0, DensityUtil.dp2px(TopicTrendListActivity.this, 4.0F), 0);
                }

            }
        });
        this.recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                TopicTrendListActivity.this.videoScrollHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int totalCount = recyclerView.getLayoutManager().getItemCount();
                int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The helper receives the first and last visible positions and their difference.
                TopicTrendListActivity.this.videoScrollHelper.onScroll(recyclerView, firstPosition, lastPosition, lastPosition - firstPosition);
                if (TopicTrendListActivity.this.videoPlayer != null) {
                    // The playing item is paused once it is more than one row outside the visible
                    // range. With rows 8 to 12 visible, a video at 6 is paused because 6 < 7,
                    // while one at 7 keeps playing. A negative play position is ignored.
                    int playpos = TopicTrendListActivity.this.videoPlayer.getPlayPosition();
                    if (playpos >= 0 && (playpos < firstPosition - 1 || playpos > lastPosition + 1)) {
                        TopicTrendListActivity.this.pauseVideo();
                    }
                }

                // The next page is requested when the last visible row is within three of the end
                // while scrolling down; with 20 items this fires once the last visible position
                // reaches 17.
                if (lastPosition >= totalCount - 3 && dy > 0) {
                    if (TopicTrendListActivity.this.loadingMore) {
                        AppLogger.d("ignore manually update!");
                    } else {
                        TopicTrendListActivity.this.onLoadMore();
                        TopicTrendListActivity.this.loadingMore = true;
                    }
                }

                if (recyclerView.getAdapter().getItemCount() > 0) {
                    if (firstPosition - TopicTrendListActivity.this.lastFirstPosition > 0) {
                        if (Math.abs(firstPosition - TopicTrendListActivity.this.lastFirstPosition) > 3) {
                            TopicTrendListActivity.this.lastFirstPosition = firstPosition;
                        }

                        if (!TopicTrendListActivity.this.animVisible) {
                            TopicTrendListActivity.this.lastFirstPosition = firstPosition;
                        }
                    } else if (Math.abs(firstPosition - TopicTrendListActivity.this.lastFirstPosition) >= 1) {
                        TopicTrendListActivity.this.lastFirstPosition = firstPosition;
                    }

                    // The threshold is eight times the height of the first attached child, so a
                    // 300px child gives 2400px. It stays 0 when no child is attached, and then any
                    // nonzero dy resets the counters.
                    int fitScrollDistance = 0;
                    if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager().getChildAt(0) != null) {
                        fitScrollDistance = recyclerView.getLayoutManager().getChildAt(0).getHeight() * 8;
                    }

                    if (dy > 0) {
                        TopicTrendListActivity.this.downScrollDistance += Math.abs(dy);
                    } else {
                        TopicTrendListActivity.this.upScrollDistance += Math.abs(dy);
                    }

                    if (TopicTrendListActivity.this.downScrollDistance > fitScrollDistance) {
                        TopicTrendListActivity.this.downScrollDistance = 0;
                        AppLogger.d("下拉清缓存");
                    }

                    if (TopicTrendListActivity.this.upScrollDistance > fitScrollDistance) {
                        TopicTrendListActivity.this.upScrollDistance = 0;
                        AppLogger.d("上滑清缓存");
                    }

                    // Fade in the go-to-top icon and the top bar with the scroll offset
                    float alpha = recyclerView.computeVerticalScrollOffset() / 20;
                    // alpha is the offset divided by 20 in integer arithmetic, and the icon is
                    // fully opaque at alpha 200. An offset of 2000px gives 100 and an icon alpha
                    // of 0.5, while 4000px or more gives 1.0.
                    float alphaIcon = Math.min(1.0F, alpha / 200.0F);
                    TopicTrendListActivity.this.iv_go_top.setAlpha(alphaIcon);
                    // The top bar and view_temp become fully opaque after 200px of scrolling; an
                    // offset of 100px gives 0.5.
                    float alphaTop = Math.min(1.0F, recyclerView.computeVerticalScrollOffset() / 200.0F);
                    TopicTrendListActivity.this.rl_top.setAlpha(alphaTop);
                    TopicTrendListActivity.this.view_temp.setAlpha(alphaTop);

                    // The status bar mode switches only at the two ends, off at alpha 0 and on at
                    // alpha 1. Any value in between keeps the previous mode, and a failing call is
                    // ignored.
                    try {
                        if (alphaTop == 0.0F) {
                            StatusBarHelper.setDarkMode(TopicTrendListActivity.this, false);
                        } else if (alphaTop == 1.0F) {
                            StatusBarHelper.setDarkMode(TopicTrendListActivity.this, true);
                        }
                    } catch (Exception e) {
                    }
                }

            }
        });
        RecyclerArrayAdapter.HeaderProvider headerProvider = new RecyclerArrayAdapter.HeaderProvider() {
            // If inflating the header layout throws, the parent is returned in its place.
            @Override
            public View onCreateView(ViewGroup parent) {
                try {
                    return LayoutInflater.from(TopicTrendListActivity.this).inflate(R.layout.header_topic_bg, (ViewGroup) null);
                } catch (Exception e) {
                    return parent;
                }
            }

            // Header views are cached in fields and filled by bindTopicInfo, so the latest topic
            // fields are shown whenever the adapter binds the header again.
            @Override
            public void onBindView(View headerView) {
                TopicTrendListActivity.this.topicImage = (ImageView) headerView.findViewById(R.id.iv_topic_img);
                TopicTrendListActivity.this.topicNameView = (TextView) headerView.findViewById(R.id.tv_topic_name);
                TopicTrendListActivity.this.topicDescView = (TextView) headerView.findViewById(R.id.tv_topic_desc);
                TopicTrendListActivity.this.iv_bg = (ImageView) headerView.findViewById(R.id.iv_bg);
                TopicTrendListActivity.this.topicImgLayout = (LinearLayout) headerView.findViewById(R.id.ll_topic_img);
                // The topic image block starts below the status bar plus 20dp, leaving room for
                // the overlaid top bar.
                TopicTrendListActivity.this.topicImgLayout.setPadding(0, statusBarHeight + DensityUtil.dp2px(TopicTrendListActivity.this, 20.0F), 0, 0);
                TopicTrendListActivity.this.bindTopicInfo();
            }
        };
        this.adapter.addHeader(headerProvider);
        this.adapter.addAll(this.dataList);
        this.adapter.notifyDataSetChanged();
        // The list shows its progress state until a refresh result or failure switches it to rows,
        // the empty state or the error state.
        this.recyclerView.setAdapterWithProgress(this.adapter);
        this.recyclerView.setRefreshListener(this);
        // Shows the empty state only when the list is empty and initData has already cleared
        // firstLoad.
        if (this.dataList != null && this.dataList.size() <= 0 && !this.firstLoad) {
            this.showEmptyView();
            this.recyclerView.showEmpty();
        }

    }

    /**
     * Puts the topic name in both the header and the top bar and loads the topic image. It loads
     * the same URL, blurred and at high priority, into the header background, bypassing the memory
     * cache. Any exception, such as header views not yet bound, is swallowed, so callers may
     * invoke this before the header exists.
     */
    private void bindTopicInfo() {
        try {
            this.topicNameView.setText(this.topicNameText);
            this.tv_topic_name_has_bg.setText(this.topicNameText);
            this.topicDescView.setText(this.topicDescText);
            LiveUtils.loadImage(this.topicImgUrl, this.topicImage);
            Glide.with(this).load(this.topicImgUrl).priority(Priority.HIGH).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.shanlian_default).dontAnimate().bitmapTransform(new BlurTransformation(this, 40, 4)).into(this.iv_bg);
        } catch (Exception e) {
        }

    }

    /**
     * Builds two 200ms linear animators for ll_join in five equal 20dp steps: show moves it from
     * five steps down to 0, and hide does the reverse. At 3x density 20dp is 60px, so show runs
     * through 300, 240, 180, 120, 60 and 0 px.
     */
    private void createAnimators() {
        int anim_distance = DensityUtil.dp2px(this, 20.0F);
        this.upHolder = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, new Keyframe[]{Keyframe.ofFloat(0.0F, (float) (anim_distance * 5)), Keyframe.ofFloat(0.2F, (float) (anim_distance * 4)), Keyframe.ofFloat(0.4F, (float) (anim_distance * 3)), Keyframe.ofFloat(0.6F, (float) (anim_distance * 2)), Keyframe.ofFloat(0.8F, (float) anim_distance), Keyframe.ofFloat(1.0F, 0.0F)});
        this.downHolder = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, new Keyframe[]{Keyframe.ofFloat(0.0F, 0.0F), Keyframe.ofFloat(0.2F, (float) anim_distance), Keyframe.ofFloat(0.4F, (float) (anim_distance * 2)), Keyframe.ofFloat(0.6F, (float) (anim_distance * 3)), Keyframe.ofFloat(0.8F, (float) (anim_distance * 4)), Keyframe.ofFloat(1.0F, (float) (anim_distance * 5))});
        this.showAnimator = ObjectAnimator.ofPropertyValuesHolder(this.ll_join, new PropertyValuesHolder[]{this.upHolder});
        this.showAnimator.setInterpolator(new LinearInterpolator());
        this.showAnimator.setDuration(200L);
        this.hideAnimator = ObjectAnimator.ofPropertyValuesHolder(this.ll_join, new PropertyValuesHolder[]{this.downHolder});
        this.hideAnimator.setInterpolator(new LinearInterpolator());
        this.hideAnimator.setDuration(200L);
    }

    /**
     * Both back views finish the activity, and go-to-top jumps to position 0 without smooth
     * scrolling. Join checks errorMsg first and tip_msg second, and opens the join screen for this
     * topic only when both are empty.
     */
    @OnClick({R.id.iv_back_has_bg, R.id.ll_back, R.id.iv_go_top, R.id.ll_join})
    public void onViewClick(View v) {
        switch(v.getId()) {
        case R.id.iv_back_has_bg:
        case R.id.ll_back:
            this.finish();
            break;
        case R.id.iv_go_top:
            if (this.recyclerView != null && this.recyclerView.getRecyclerView() != null) {
                this.recyclerView.getRecyclerView().scrollToPosition(0);
            }
            break;
        case R.id.ll_join:
            if (!TextUtils.isEmpty(this.errorMsg)) {
                ToastUtil.showShort(this.errorMsg);
                return;
            }

            if (!TextUtils.isEmpty(this.tip_msg)) {
                // Both dialog callbacks are empty, so the dialog only shows the tip and the join
                // screen is not opened.
                BlindDateHelper.showCenterTipsDialog(this.getSupportFragmentManager(), this.tip_msg, "我知道了", "", new CenterTipsDialog.CenterTipsDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                    }
                });
                return;
            }

            Navigator.toJoinTopic(this, this.topicId, this.topicNameText);
        }

    }

    /**
     * Wires the reload button in the error layout to onRefresh, so a retry starts again from page
     * 0; the refresh failure path calls this right before showError.
     */
    private void showErrorView() {
        this.errorView = this.recyclerView.getErrorView();
        this.reloadButton = (RoundButton) this.errorView.findViewById(R.id.rb_reloading);
        this.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicTrendListActivity.this.onRefresh();
            }
        });
    }

    /**
     * Sets the empty state's icon and fixed text; called right before showEmpty and also in the
     * refresh error path.
     */
    private void showEmptyView() {
        this.emptyView = this.recyclerView.getEmptyView();
        this.ivEmpty = (ImageView) this.emptyView.findViewById(R.id.iv_empty);
        this.ivEmpty.setImageResource(R.mipmap.null_dynamic_icon);
        this.tvEmpty = (TextView) this.emptyView.findViewById(R.id.tv_empty);
        this.tvEmpty.setText("赶快发布一个话题，吸引更多人关注~");
    }

    ImageView ivEmpty;
    TextView tvEmpty;
    View emptyView;

    /**
     * Clears firstLoad and starts the first load through onRefresh.
     */
    @Override
    protected void initData() {
        this.firstLoad = false;
        this.onRefresh();
    }

    /**
     * Resets the request to page 0 and loads the topic's trends; a successful result replaces the
     * whole list rather than appending to it.
     */
    @Override
    public void onRefresh() {
        this.lastRefreshTime = System.currentTimeMillis();
        this.trendsParams.pagenum = 0;
        this.trendsParams.type = this.type;
        this.trendsRequest.loadThemeTrends(this.trendsParams, new MessageCallback() {
            @Override
            public void onSuccess(Object result) {
                this.handleRefreshResult((TrendsListState) result);
            }

            @Override
            public void onFail(int status, String msg) {
                // On failure, rows already loaded stay visible; with none, the error state with
                // its reload button is shown. Status -1 shows a fixed network toast, and -886
                // shows the server message and stores it in errorMsg, which then blocks the join
                // bar. Other statuses show no toast.
                try {
                    if (TopicTrendListActivity.this.adapter == null) {
                        return;
                    }

                    if (TopicTrendListActivity.this.adapter.getAllData().size() > 0 && TopicTrendListActivity.this.recyclerView != null) {
                        TopicTrendListActivity.this.recyclerView.showRecycler();
                    } else if (TopicTrendListActivity.this.recyclerView != null) {
                        TopicTrendListActivity.this.showEmptyView();
                        TopicTrendListActivity.this.showErrorView();
                        TopicTrendListActivity.this.recyclerView.showError();
                    }

                    if (status == -1) {
                        ToastUtil.showShort("网络连接失败，请检查您的网络");
                    } else if (status == -886) {
                        ToastUtil.showShort(msg);
                        TopicTrendListActivity.this.errorMsg = msg;
                    }
                } catch (Exception e) {
                }

            }

            // Clears the adapter and dataList, then adopts the response list as dataList and adds
            // it to the adapter. When the returned list is null or empty, it shows the empty state
            // instead.
            public void handleRefreshResult(TrendsListState trendsListState) {
                try {
                    TopicTrendListActivity.this.recyclerView.showRecycler();
                    TopicTrendListActivity.this.adapter.clear();
                    TopicTrendListActivity.this.dataList.clear();
                    if (trendsListState.dataList != null && trendsListState.dataList.size() != 0) {
                        TopicTrendListActivity.this.dataList = trendsListState.dataList;
                        TopicTrendListActivity.this.adapter.addAll(TopicTrendListActivity.this.dataList);
                    } else {
                        TopicTrendListActivity.this.showEmptyView();
                        TopicTrendListActivity.this.recyclerView.showEmpty();
                    }

                    TopicTrendListActivity.this.adapter.notifyDataSetChanged();
                    // Autoplay is attempted 500ms later, giving the new rows time to be laid out,
                    // and only while the list views still exist.
                    TopicTrendListActivity.this.recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (TopicTrendListActivity.this.recyclerView != null && TopicTrendListActivity.this.recyclerView.getRecyclerView() != null) {
                                TopicTrendListActivity.this.videoScrollHelper.autoPlay(TopicTrendListActivity.this.recyclerView.getRecyclerView());
                            }

                        }
                    }, 500L);
                    // Topic info from the response fills the header only when the intent gave no
                    // image URL; tip_msg is taken from any returned topic data either way.
                    if (TextUtils.isEmpty(TopicTrendListActivity.this.topicImgUrl) && trendsListState.topicData != null) {
                        TopicListBean.DataDTO topicData = trendsListState.topicData;
                        TopicTrendListActivity.this.topicImgUrl = topicData.getImage();
                        TopicTrendListActivity.this.topicNameText = topicData.getName();
                        TopicTrendListActivity.this.topicDescText = topicData.getDescribe();
                        TopicTrendListActivity.this.tip_msg = topicData.getTip_msg();
                        TopicTrendListActivity.this.bindTopicInfo();
                    }

                    if (trendsListState.topicData != null) {
                        TopicTrendListActivity.this.tip_msg = trendsListState.topicData.getTip_msg();
                    }

                    AppLogger.d("TRENDSVIDEOTEST", new Object[]{"onRefresh"});
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Advances pagenum before the request; a failure steps it back so the next attempt asks for
     * the same page.
     */
    @Override
    public void onLoadMore() {
        this.lastRefreshTime = System.currentTimeMillis();
        ++this.trendsParams.pagenum;
        this.trendsRequest.loadThemeTrends(this.trendsParams, new MessageCallback() {
            @Override
            public void onSuccess(Object result) {
                this.handleMoreResult((TrendsListState) result);
            }

            @Override
            public void onFail(int status, String msg) {
                // On failure the footer stops and switches to the error layout, whose callback
                // resumes loading. Status -1 gives a fixed network toast, and any other status
                // shows the server message.
                try {
                    --TopicTrendListActivity.this.trendsParams.pagenum;
                    if (TopicTrendListActivity.this.adapter != null) {
                        TopicTrendListActivity.this.adapter.stopLoadMore();
                        TopicTrendListActivity.this.adapter.setLoadErrorView(R.layout.view_adaptererror);
                        TopicTrendListActivity.this.loadingMore = false;
                    }

                    if (status == -1) {
                        ToastUtil.showShort("网络连接失败，请检查您的网络");
                    } else {
                        ToastUtil.showShort(msg);
                    }
                } catch (Exception e) {
                }

            }

            // A non-empty page is appended to both dataList and the adapter, while an empty or
            // null page ends paging with the no-more footer. In both cases loadingMore is cleared
            // so scrolling can request again.
            public void handleMoreResult(TrendsListState trendsListState) {
                try {
                    if (trendsListState.dataList != null && trendsListState.dataList.size() != 0) {
                        TopicTrendListActivity.this.dataList.addAll(trendsListState.dataList);
                        TopicTrendListActivity.this.adapter.addAll(trendsListState.dataList);
                        TopicTrendListActivity.this.loadingMore = false;
                        TopicTrendListActivity.this.adapter.notifyDataSetChanged();
                    } else {
                        TopicTrendListActivity.this.adapter.stopLoadMore();
                        TopicTrendListActivity.this.adapter.setNoMoreView(R.layout.view_nomore);
                        TopicTrendListActivity.this.loadingMore = false;
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    @Override
    public void onListStart() {
    }

    @Override
    public void onListEnd() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        StatusBarHelper.setDarkMode(this, false);
    }

    /**
     * Releases this type's player and unregisters from EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.d("TRENDSVIDEOTEST", new Object[]{"onDestroytype==" + this.type});
        this.releaseVideo();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Marks the player active, then pauses playback for this type; onPause and the scroll listener
     * call this.
     */
    private void pauseVideo() {
        if (this.videoPlayer != null) {
            this.videoPlayer.setActive(true);
            this.videoPlayer.pause(this.type);
        }

    }

    private void resumeVideo() {
        if (this.videoPlayer != null) {
            this.videoPlayer.setActive(true);
            this.videoPlayer.resume(this.type);
        }

    }

    /**
     * Releases through the static VideoPlayer.release keyed by type rather than through the held
     * instance.
     */
    private void releaseVideo() {
        if (this.videoPlayer != null) {
            VideoPlayer.release(this.type);
        }

    }

    /**
     * Runs on the main thread. Every loaded item by the followed or unfollowed user gets isfollow
     * "Y" or "N" and its row refreshed, so a user with several trends is updated in all of them.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void TrendsFollowEvent(FollowEvent.FollowChanged followEvent) {
        for(int i = 0; i < this.dataList.size(); ++i) {
            if (this.dataList.get(i).userid.equals(followEvent.getUserId())) {
                if (followEvent.isFollowed()) {
                    this.dataList.get(i).isfollow = "Y";
                    this.adapter.notifyItemChanged(i);
                } else {
                    this.dataList.get(i).isfollow = "N";
                    this.adapter.notifyItemChanged(i);
                }
            }
        }

    }

    /**
     * Applies a like, comment or follow change to the dataList item at the event's position, but
     * only if that item belongs to the event's user; position -1 is ignored. A like on
     * evaluationok "12" stores "13" with is_up "1", an unlike stores "11" with is_up "0", and a
     * comment turns an empty count into "1". Any exception, such as a non-numeric count or an
     * out-of-range position, is swallowed and the row is not refreshed.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void DealTrendListEvent(TrendLikeEvent deal) {
        try {
            String actionType = deal.getAction();
            int position = deal.getPosition();
            if (position == -1) {
                return;
            }

            String userid = deal.getUser_id();
            TrendsModel trendsModel = this.dataList.get(position);
            if (!trendsModel.userid.equals(userid)) {
                return;
            }

            int likeCount;
            if ("update_like".equals(actionType)) {
                likeCount = Integer.parseInt(trendsModel.evaluationok);
                if (deal.isLiked()) {
                    trendsModel.is_up = "1";
                    ++likeCount;
                    trendsModel.evaluationok = likeCount + "";
                } else {
                    trendsModel.is_up = "0";
                    --likeCount;
                    trendsModel.evaluationok = likeCount + "";
                }
            } else if ("update_discuss".equals(actionType)) {
                likeCount = Integer.parseInt(TextUtils.isEmpty(trendsModel.comments) ? "0" : trendsModel.comments);
                trendsModel.comments = "" + (likeCount + 1);
            } else if ("update_follow".equals(actionType)) {
                trendsModel.isfollow = deal.getIsfollow();
            }

            this.adapter.notifyItemChanged(position);
        } catch (Exception e) {
        }

    }

    /**
     * When a trend is unlocked, each adapter item with that trend id gets islock "N" and its row
     * is refreshed; other lock events change nothing.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void RefreshTrends(TrendLockEvent lock) {
        if (lock.isUnlocked()) {
            List<TrendsModel> trendsModels = this.adapter.getAllData();

            for(int i = 0; i < trendsModels.size(); ++i) {
                TrendsModel trendsModel = trendsModels.get(i);
                if (trendsModel.trendid.equals(lock.getId())) {
                    trendsModel.islock = "N";
                    this.adapter.notifyItemChanged(i);
                }
            }
        }

    }

    /**
     * When connectivity returns with no rows loaded, a fresh refresh starts; if rows are present,
     * nothing happens.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    @RequiresApi(
        api = 17
    )
    public void onEventBus(NetworkStateEvent event) {
        if (event != null && event.isConnected() && this.adapter.getAllData().size() <= 0) {
            this.onRefresh();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pausing the activity also pauses this type's video.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppLogger.d("TRENDSVIDEOTEST", new Object[]{"onPause  pausePlayVideo type= " + this.type});
        this.pauseVideo();
    }

    /**
     * Shows or hides the join bar by starting the matching animator, but only when the bar is not
     * already in that state and the animator has been built.
     */
    private void toggleAnimation(boolean visible) {
        if (visible) {
            if (!this.animVisible && this.showAnimator != null) {
                this.showAnimator.start();
                this.animVisible = true;
            }
        } else if (this.animVisible && this.hideAnimator != null) {
            this.hideAnimator.start();
            this.animVisible = false;
        }

    }
}
