/*
 * Shows a paged, pull-to-refresh list of users as a two-column grid or a single-column list, with
 * ad rows mixed in by item type. A full load goes through loadData, which replaces the list via
 * onDataLoaded, while loadMore appends the next page. Both choose a label search when the parent
 * MainFragment holds labels, and a nearby-users query otherwise. Both share one mutable
 * UserListState whose height field serves as the page counter. EventBus events, visibility changes
 * and the location-permission result decide when onRefresh runs, and blind mode adds age and area
 * filters kept in UserSessionStore and sent to the server.
 */
package com.mm.michat.home.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.ad_notice.widets.NewAdLayout;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.collect.adapter.LiveAdInfoViewHolder;
import com.mm.michat.collect.adapter.LiveAdListInfoViewHolder;
import com.mm.michat.collect.dialog.NearListTipDialog;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.home.entity.SearchLabelBean;
import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.zego.dialog.CenterTipsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppInstallChecker;
import unnamed.AppRouter;
import unnamed.AppState;
import unnamed.AreaPickerDialog;
import unnamed.BaseViewHolder2;
import unnamed.CacheUtil;
import unnamed.CircleImageItemViewHolder;
import unnamed.ClickFilter;
import unnamed.DeepLinkHandler;
import unnamed.DensityUtils;
import unnamed.ErrorBean;
import org.greenrobot.eventbus.EventBus;
import unnamed.FilterChangeEvent;
import unnamed.GridSpanSizeLookup;
import unnamed.HttpCallback;
import com.bumptech.glide.Glide;
import unnamed.ItemCountAware;
import unnamed.ListItemViewHolder;
import unnamed.LabelChangedEvent;
import unnamed.LoadingEvent;
import unnamed.LoginModeHolder;
import unnamed.Logger;
import unnamed.LiveUtils;
import unnamed.LoopingDrawable;
import unnamed.MainTabSwitchEvent;
import unnamed.NetworkStateEvent;
import unnamed.NumberPickerDialog;
import unnamed.OpenUrlEvent;
import unnamed.PercentData;
import unnamed.PickerDialogBase;
import unnamed.RecyclerArrayAdapter;
import unnamed.RefreshEvent;
import unnamed.RefreshTimeStore;
import unnamed.ReLoginManager;
import unnamed.SearchFilter;
import unnamed.StringPosition;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;
import unnamed.TrendNavigator;
import unnamed.UserApi;
import unnamed.UserListState;
import unnamed.UserSessionStore;
import unnamed.ViewUtils;
import unnamed.AccessModel;
import unnamed.AlertDialogs;

/**
 * Acts as the pull-to-refresh listener, the adapter's load-more and list-state listener, and the
 * visibility listener for every LiveAdInfoViewHolder it creates, so all of these callbacks land on
 * this one instance and share its fields.
 */
public class RecommendFragment extends MichatBaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.LoadMoreListener, RecyclerArrayAdapter.ListStateListener, LiveAdInfoViewHolder.AdVisibilityListener {
    public static final String TAG = "RecommendFragment";
    public static final String TITLE_KEY = "title";
    private final int startPage = 0;

    @BindView(R.id.iv_blind_square)
    public ImageView iv_blind_square;
    @BindView(R.id.ll_condition)
    public LinearLayout ll_condition;
    @BindView(R.id.rb_area)
    public RoundButton rb_area;
    @BindView(R.id.rb_age)
    public RoundButton rb_age;
    @BindView(R.id.recyclerView)
    public EasyRecyclerView recyclerView;
    View rootView;
    /**
     * Created in initView as either the grid or the list variant and set to null in onDestroyView,
     * so callbacks arriving after the view is gone cannot assume it exists.
     */
    RecyclerArrayAdapter<UserlistInfo> adapter;
    /**
     * Copy of the rows currently shown; unlike adapter it outlives onDestroyView, so initView
     * reseeds a recreated adapter from it.
     */
    List<UserlistInfo> dataList = new ArrayList<>();
    private UserApi dataRequester = new UserApi();
    /**
     * True while a request is in flight; loadMore returns early while it is set, and the scroll
     * listener sets it right after calling loadMore so fast scrolling does not stack page
     * requests.
     */
    private boolean isLoading;
    public int pagenum = 0;

    /**
     * Single request object reused by every load: loadData resets its filters and sets height to
     * "0", and loadMore bumps height by one per page.
     */
    private UserListState requestParams = new UserListState();
    private RecyclerArrayAdapter.HeaderProvider adapterListener;

    View errorView;
    RoundButton reloadButton;
    View emptyView;
    RoundButton emptyButton;
    ImageView ivEmpty;
    TextView tvEmpty;
    TextView emptyDescText;
    /**
     * Tab description passed in by newInstance; its key becomes requestParams.onlineStatus, its
     * type chooses list or grid, and its adheight string sets adheight.
     */
    private SysParamBean.NearlistBean nearlistInfo = new SysParamBean.NearlistBean();
    /**
     * Pixels scrolled upward and downward since the last image-cache clear; onScrolled resets each
     * one when it passes about eight row heights.
     */
    private int scrollUpDistance = 0;
    private int scrollDownDistance = 0;
    /**
     * Scroll totals kept separately for ads; they only grow while adheight converts to a positive
     * pixel value.
     */
    private int adScrollUpDistance = 0;
    private int adScrollDownDistance = 0;
    /**
     * Parsed from the tab description when present, otherwise 80 dp converted to pixels.
     */
    private int adheight;
    RecyclerView horizontal_recyclerView;
    RecyclerArrayAdapter<SysParamBean.MenuBean.SecondMenu> secondMenuAdapter;
    /**
     * True between onViewCreated and onDestroyView.
     */
    boolean viewCreated = false;

    /**
     * Kind of layout manager found on the first scroll; the scroll listener uses it to choose how
     * to read the last visible position.
     */
    public enum layoutManagerType {
        LINEAR_LAYOUT,
        GRID_LAYOUT,
        STAGGERED_GRID_LAYOUT
    }

    protected layoutManagerType layoutType;

    /**
     * Every ad holder the adapter has created, so setAdViewsActive can switch all their ads on or
     * off at once; cleared in onDestroyView.
     */
    private ArrayList<LiveAdInfoViewHolder> adViewHolders = new ArrayList<>();
    /**
     * Last value passed to setUserVisibleHint; ad activation and label-driven refreshes require it
     * to be true.
     */
    private boolean userVisible = false;
    /**
     * True while the latest MainTabSwitchEvent named the "first" tab.
     */
    private boolean isFirstTab = true;
    /**
     * Counts setVisibleState calls; the first two only record visibility and touch neither ads nor
     * the list.
     */
    private long visibleCount = 0;

    /**
     * Read from the "isBlind" argument, which only the key/type newInstance sets;
     * Bundle.getBoolean gives false when it is absent.
     */
    private boolean blindMode;
    /**
     * Age filter as "min,max" with -1 for an open end, for example "25,30", "-1,30" or "25,-1".
     */
    private String ageRange;
    /**
     * Area filter: a province name, "-1" for no limit, or empty when nothing was chosen or stored.
     */
    private String areaRange;
    /**
     * Set by a qualifying RefreshEvent so the next full load shows the progress view even with
     * rows on screen; loadData clears it.
     */
    private boolean forceRefresh;
    /**
     * Time of the latest loadData or loadMore call. Each request captures it as loadTime, and a
     * callback rolls back requestParams.height only when this still equals its loadTime, meaning
     * no newer load has started. Also drives the 15-minute refresh check.
     */
    long lastRefreshTime = System.currentTimeMillis();
    /**
     * Time of the latest background loadData; background results arriving more than 10 seconds
     * after it are dropped.
     */
    long lastRequestTime = System.currentTimeMillis();
    /**
     * Latest RecyclerView scroll state, -1 until the first change; background results are dropped
     * while it is dragging or settling.
     */
    int scrollState = -1;
    /**
     * True until lazyFetchData runs; while true, initView does not show the empty view for an
     * empty dataList.
     */
    private boolean isFirstLoad = true;
    /**
     * Highest adapter position on screen, updated in onScrolled and used for paging and avatar
     * preloading.
     */
    int lastVisiblePosition = 0;
    /**
     * Per-span buffer for staggered grids, allocated on first use with the span count.
     */
    int[] lastVisiblePositions = null;

    /**
     * Builds a normal tab from a nearlist description stored under TITLE_KEY; blind mode stays
     * off.
     */
    public static RecommendFragment newInstance(SysParamBean.NearlistBean obj) {
        Bundle args = new Bundle();
        args.putParcelable(TITLE_KEY, obj);
        RecommendFragment pageAddressFragment = new RecommendFragment();
        pageAddressFragment.setArguments(args);
        return pageAddressFragment;
    }

    /**
     * Builds a blind-mode tab: key becomes the online status and type chooses the layout, with no
     * nearlist description.
     */
    public static RecommendFragment newInstance(String key, String type) {
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("type", type);
        args.putBoolean("isBlind",true);
        RecommendFragment pageAddressFragment = new RecommendFragment();
        pageAddressFragment.setArguments(args);
        return pageAddressFragment;
    }

    /**
     * Like the single-argument form, plus a menu type, an ad-top value and a second-level menu
     * list under their own argument keys.
     */
    public static RecommendFragment newInstance(SysParamBean.NearlistBean obj, String menuType, String secondAdTop, ArrayList<SysParamBean.MenuBean.SecondMenu> secondMenuList) {
        Bundle args = new Bundle();
        args.putParcelable(TITLE_KEY, obj);
        args.putString("nearlist_menu_type", menuType);
        args.putString("nearlist_ad_top", secondAdTop);
        args.putParcelableArrayList("nearlist_second_menu", secondMenuList);
        RecommendFragment pageAddressFragment = new RecommendFragment();
        pageAddressFragment.setArguments(args);
        return pageAddressFragment;
    }

    /**
     * Wires the adapter's error view so its reload button runs a full refresh; called right before
     * each showError.
     */
    private void initErrorView() {
        errorView = recyclerView.getErrorView();
        reloadButton = (RoundButton) errorView.findViewById(R.id.rb_reloading);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    /**
     * Fills the empty view's image and texts for the current state, picking the avatar by whether
     * the stored sex is "2". Checks run in order: an active label filter in the parent wins, then
     * the location-needed message for the "nearlist" tab, then the blind-mode hint, then a generic
     * pull-to-refresh hint. Only the location case shows the settings-path line, which names the
     * app from resources.
     */
    private void initEmptyView() {
        if (recyclerView != null) {
            emptyView = recyclerView.getEmptyView();
            ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
            if ("2".equals(UserSessionStore.getSex())) {
                ivEmpty.setImageResource(R.drawable.icon_near_say_hi_boy);
            } else {
                ivEmpty.setImageResource(R.drawable.icon_near_say_hi_girl);
            }
            tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
            emptyDescText = (TextView) emptyView.findViewById(R.id.tv_empty_desc);
            emptyButton = (RoundButton) emptyView.findViewById(R.id.rbempty);
            emptyDescText.setVisibility(View.GONE);
            if (this.getParentFragment() instanceof MainFragment && ((MainFragment) this.getParentFragment()).list.size() > 0) {
                tvEmpty.setText("暂无筛选用户");
                // With a label filter on the "nearlist" tab only the button text changes; its
                // visibility and click handler are set in onRefresh or requestLocationPermission.
                if (requestParams.onlineStatus.equals("nearlist")) {
                    emptyButton.setText("去开启");

                }
            } else if (requestParams.onlineStatus.equals("nearlist")) {
                tvEmpty.setText("开启定位后才能看到附近的人哦");
                emptyDescText.setVisibility(View.VISIBLE);
                emptyDescText.setText("设置-应用管理-" + getResources().getString(R.string.app_name) + "-定位权限");
                emptyButton.setText("去开启");
            } else if (blindMode) {
                tvEmpty.setText("还没有找到您要的人，请适当放宽条件试试~");
            } else {
                tvEmpty.setText("还没有人哦，请下拉刷新~");
            }
        }
    }

    /**
     * Runs the first full refresh when the base fragment decides to fetch; clearing isFirstLoad
     * first lets later empty results show the empty view.
     */
    @Override
    protected void lazyFetchData() {
        Log.i(TAG, "lazyFetchData");
        isFirstLoad = false;
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(SearchFilter event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isDetached() || isHidden())) {
            return;
        }
        try {
            if (event != null) {
                if (this.getParentFragment() instanceof MainFragment && ((MainFragment) (this.getParentFragment())).list.size() > 0) {

                    if (userVisible) {
                        onRefresh();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(LabelChangedEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isDetached() || isHidden())) {
            return;
        }
        try {
            if (event != null) {
                if (this.getParentFragment() instanceof MainFragment) {
                    if (userVisible && !ViewUtils.isSameList(lastLabelList, ((MainFragment) (this.getParentFragment())).list)) {
                        onRefresh();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final RefreshEvent event) {
        Log.i(TAG, "RefreshRecommendEvent");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isDetached() || isHidden())) {
            return;
        }
        try {
            if (getUserVisibleHint() && AppState.getInstance().isForeground()) {
                Log.i(TAG, "RefreshRecommendEvent1111");
                if (event.getType().equals("first")
                        || (blindMode && event.getType().equals("live"))) {
                    forceRefresh = true;

                    onRefresh();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(NetworkStateEvent event) {
        Log.i(TAG, "NetworkStateEvent");
        if (event != null && event.isConnected() && adapter!=null && adapter.getAllData().size() <= 0) {
            if (AppState.getInstance().isForeground()) {
                onRefresh();
            }
        }
    }

    /**
     * Copy of the parent's label list used by the last search request; the nearby-users path
     * clears it, so any non-empty label list afterwards counts as changed.
     */
    private List<SearchLabelBean> lastLabelList = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(StringPosition event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isDetached() || isHidden())) {
            return;
        }
        Log.i(TAG, "isVisibleToUserEvent");
        if (event != null && event.getPosition().equals("first")) {
            if (System.currentTimeMillis() - lastRefreshTime > 15 * 60 * 1000) {
                Log.i(TAG, "isVisibleToUserEvent11111111");
                Logger.d("isVisibleToUserEvent", "isVisibleToUserEvent----refresh");
                loadData(false);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onUserLoginEventBus(LoginModeHolder event) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (getActivity().isFinishing() || getActivity().isDestroyed())) {
                return;
            }
            if (blindMode) {
                updateBlindSquareMargin("logout".equals(event.getLoginmode()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects the button inside a RelativeLayout; any failure, such as another parent type, is
     * swallowed and leaves the margin as it was.
     */
    private void updateBlindSquareMargin(boolean haveBottom) {
        try {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_blind_square.getLayoutParams();
            boolean login = haveBottom;
            if (login) {
                params.bottomMargin = DensityUtils.dpToPx(mContext, 80f);
            } else {
                params.bottomMargin = DensityUtils.dpToPx(mContext, 40f);
            }
            iv_blind_square.setLayoutParams(params);
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(MainTabSwitchEvent event) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && isDetached()) {
                return;
            }
            if (event == null) {
                return;
            }
            if (event.getTab().equals("first")) {
                isFirstTab = true;
            } else {
                isFirstTab = false;
            }
            if (isFirstTab && userVisible) {
                setAdViewsActive(true);
            } else {
                setAdViewsActive(false);
            }
            toggleAnimation("live".equals(event.getTab()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on a change of state: a running drawable is stopped when isStart is false, an idle
     * one started when it is true, and drawables that are not LoopingDrawable are left alone.
     */
    private void toggleAnimation(boolean isStart) {
        try {
            Drawable drawable = iv_blind_square.getDrawable();
            if (drawable instanceof LoopingDrawable) {
                LoopingDrawable loopingDrawable = (LoopingDrawable) drawable;
                if (loopingDrawable.isRunning()) {
                    if (!isStart) {
                        loopingDrawable.stop();
                    }
                } else {
                    if (isStart) {
                        loopingDrawable.start();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    private void setAdViewsActive(boolean active) {
        ViewUtils.setViewsActive(adViewHolders, active);
    }

    /**
     * Both filter buttons open pickers whose selection reloads the list and saves the condition.
     */
    @OnClick({R.id.rb_area, R.id.rb_age})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rb_area:
                showAreaPicker();
                break;
            case R.id.rb_age:
                showAgePicker();
                break;
        }
    }

    /**
     * Opens a province, city and county picker preselected from areaRange, and stores only the
     * chosen province name.
     */
    private void showAreaPicker() {
        try {
            AreaPickerDialog areaPicker = new AreaPickerDialog((Activity) mContext);
            areaPicker.setAllowUnlimited(true);
            areaPicker.setAutoPickOnAbsent(false);
            areaPicker.setShowCounty(true);
            areaPicker.setShowCity(true);
            areaPicker.setOnPickListener(new AreaPickerDialog.OnAreaSelectedListener() {
                @Override
                public void onInitFailed() {
                    showShortToast("数据初始化失败");
                }

                @Override
                public void onAreaSelected(Province province, City city, County county) {
                    // Choosing "不限" (no limit) stores "-1" as the area and labels the button "全部"
                    // (all); any other choice keeps only the province, dropping city and county.
                    if ("不限".equals(province.getAreaName())) {
                        areaRange = "-1";
                        rb_area.setText("全部");
                    } else {
                        areaRange = province.getAreaName();
                        rb_area.setText(areaRange);
                    }
                    // Persists locally, reloads (showing progress only if the list is empty), then
                    // pushes both filters to the server.
                    UserSessionStore.saveHomeArea(areaRange);
                    loadData(true);

                    saveFilterCondition();
                }
            });

            // Preselection: an empty area starts at a fixed default, "-1" at the no-limit row,
            // otherwise the first space-separated token is the province and the second the city.
            // For "A B" the picker opens at {"A", "B", ""}; a single token "A" preselects only the
            // province; with no usable province the default is used.
            if (TextUtils.isEmpty(areaRange)) {
                areaPicker.execute(new String[]{"北京", "北京市", "朝阳区"});
            } else {
                if ("-1".equals(areaRange)) {
                    areaPicker.execute(new String[]{"不限", "", ""});
                    return;
                }
                String[] strArr = areaRange.split(" ");
                String cityCode = "";
                String provinceCode = "";
                for (int i = 0; i < strArr.length; i++) {
                    if (i == 0) {
                        provinceCode = strArr[0];
                    } else if (i == 1) {
                        cityCode = strArr[1];
                    }
                }

                if (StringUtils.isEmpty(provinceCode) || StringUtils.isEmpty(cityCode)) {
                    if (!StringUtils.isEmpty(provinceCode)) {
                        areaPicker.execute(new String[]{provinceCode, "", ""});
                    } else {
                        areaPicker.execute(new String[]{"北京", "北京市", "朝阳区"});
                    }
                } else {
                    areaPicker.execute(new String[]{provinceCode, cityCode, ""});
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds two identical columns of ages 19 to 61 followed by "不限", so 44 entries where index i
     * means age 19 + i and index 43 means no limit.
     */
    private void showAgePicker() {
        final List<String> mOptionsItems = new ArrayList<String>();
        final List<String> mOptionsItems2 = new ArrayList<String>();
        for (int i = 19; i <= 61; i++) {
            mOptionsItems.add(i + "");
            mOptionsItems2.add(i + "");

        }
        mOptionsItems.add("不限");
        mOptionsItems2.add("不限");
        NumberPickerDialog numberPickerDialog = (NumberPickerDialog) styleWheelDialog(new NumberPickerDialog((Activity) mContext, mOptionsItems, mOptionsItems2));
        numberPickerDialog.setCycleDisable(true);
        numberPickerDialog.setGravity(Gravity.BOTTOM);
        numberPickerDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        numberPickerDialog.setUnitLabels("岁", "岁");
        try {
            // Maps the stored range back to wheel indexes: "25,30" gives 6 and 11, "-1,30" gives
            // 43 and 11, "-1,-1" gives 43 and 43. A non-numeric part throws and falls back to 0
            // and 0, age 19 on both wheels.
            if (!TextUtils.isEmpty(ageRange)) {
                if (ageRange.contains(",")) {
                    String[] arry = ageRange.split(",");
                    int startPositon = 0;
                    int endPositon = 0;
                    if ("-1".equals(arry[0]) && "-1".equals(arry[1])) {
                        startPositon = mOptionsItems.size() - 1;
                        endPositon = mOptionsItems2.size() - 1;
                    } else if ("-1".equals(arry[0])) {
                        startPositon = mOptionsItems.size() - 1;
                        endPositon = (Integer.parseInt(arry[1]) - 19);
                    } else if ("-1".equals(arry[1])) {
                        startPositon = (Integer.parseInt(arry[0]) - 19);
                        endPositon = mOptionsItems2.size() - 1;
                    } else {
                        startPositon = (Integer.parseInt(arry[0]) - 19);
                        endPositon = (Integer.parseInt(arry[1]) - 19);
                    }

                    numberPickerDialog.setSelectedIndexes(startPositon, endPositon);
                }
            }
        } catch (Exception e) {
            numberPickerDialog.setSelectedIndexes(0, 0);
        }

        numberPickerDialog.setOnNumberSelectedListener(new NumberPickerDialog.OnNumberSelectedListener() {
            @Override
            public void onNumberSelected(int topIndex, int bottomIndex) {
                String noHeight = "";
                String height = "";
                if (topIndex > bottomIndex && topIndex != mOptionsItems.size() - 1) {
                    noHeight = mOptionsItems.get(bottomIndex);
                    height = mOptionsItems2.get(topIndex);
                } else {
                    noHeight = mOptionsItems.get(topIndex);
                    height = mOptionsItems2.get(bottomIndex);
                }
                if ("不限".equals(noHeight)) {
                    noHeight = "-1";
                }
                if ("不限".equals(height)) {
                    height = "-1";
                }
                // Builds the stored value and button label: "-1,30" shows "30周岁以下" (30 and under),
                // "25,-1" shows "25周岁以上" (25 and over), and equal ends such as 25 and 25 are
                // stored as "25,-1". Both ends open give "-1,-1" and "不限".
                String ddAge = "";
                if ("-1".equals(noHeight) && "-1".equals(height)) {
                    ddAge = "不限";
                    ageRange = "-1,-1";
                } else {
                    if ("-1".equals(noHeight)) {
                        ddAge = height + "周岁以下";
                        ageRange = "-1," + height;
                    } else if ("-1".equals(height)) {
                        ddAge = noHeight + "周岁以上";
                        ageRange = noHeight + ",-1";
                    } else if (noHeight.equals(height)) {
                        ddAge = noHeight + "周岁以上";
                        ageRange = noHeight + ",-1";
                    } else {
                        ddAge = noHeight + " - " + height + "周岁";
                        ageRange = noHeight + "," + height;
                    }
                }
                rb_age.setText(ddAge);

                UserSessionStore.saveHomeAge(ageRange);
                loadData(true);

                saveFilterCondition();
            }
        });
        numberPickerDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PercentData event) {
        try {
            if (blindMode) {
                restoreConditions();
                loadData(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the filter bar and fills areaRange and ageRange from the first non-empty source: the
     * home-page choice, then the registration value. Area "-1" reads "不限" on the button and no
     * area reads "全部".
     */
    private void restoreConditions() {
        try {
            ll_condition.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(UserSessionStore.getHomeArea())) {
                areaRange = UserSessionStore.getHomeArea();
            } else if (!TextUtils.isEmpty(UserSessionStore.getRegArea())) {
                areaRange = UserSessionStore.getRegArea();
            }
            if (!TextUtils.isEmpty(areaRange)) {
                rb_area.setText("-1".equals(areaRange) ? "不限" : areaRange);
            } else {
                rb_area.setText("全部");
            }

            if (!TextUtils.isEmpty(UserSessionStore.getHomeAge())) {
                ageRange = UserSessionStore.getHomeAge();
            } else if (!TextUtils.isEmpty(UserSessionStore.getRegAge())) {
                ageRange = UserSessionStore.getRegAge();
            }
            if (!TextUtils.isEmpty(ageRange)) {
                // Normalizes the stored age exactly as the picker does, so "30,30" becomes "30,-1"
                // with the 30-and-over label; a range without a comma leaves the label untouched.
                if (ageRange.contains(",")) {
                    String[] arry = ageRange.split(",");
                    String noHeight = arry[0];
                    String height = arry[1];
                    String ddAge = "";
                    if ("-1".equals(noHeight) && "-1".equals(height)) {
                        ddAge = "不限";
                        ageRange = "-1,-1";
                    } else {
                        if ("-1".equals(noHeight)) {
                            ddAge = height + "周岁以下";
                            ageRange = "-1," + height;
                        } else if ("-1".equals(height)) {
                            ddAge = noHeight + "周岁以上";
                            ageRange = noHeight + ",-1";
                        } else if (noHeight.equals(height)) {
                            ddAge = noHeight + "周岁以上";
                            ageRange = noHeight + ",-1";
                        } else {
                            ddAge = noHeight + " - " + height + "周岁";
                            ageRange = noHeight + "," + height;
                        }
                    }
                    rb_age.setText(ddAge);
                }
            } else {
                // With no stored range, derives one from the user's own age plus the configured
                // offsets, raising the lower end to at least 19: age 30 with age_min -5 and
                // age_max 5 gives "25,35". A non-numeric age throws and is swallowed, leaving
                // ageRange unset.
                if (!TextUtils.isEmpty(UserSessionStore.getAge())) {
                    SysParamBean.ConfigBean config = AppRouter.getSysParam().config;
                    int age = Integer.parseInt(UserSessionStore.getAge());
                    int noHeightAge = config.age_min + age;
                    if (noHeightAge < 19) {
                        noHeightAge = 19;
                    }
                    int heightAge = config.age_max + age;
                    ageRange = noHeightAge + "," + heightAge;
                    rb_age.setText(noHeightAge + " - " + heightAge + "周岁");
                } else {
                    rb_age.setText("全部");
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Applies the shared wheel style: colors from resources, 8 dp padding, and a 300 by 225 dp
     * centered dialog that closes on an outside touch. Callers may override size and gravity
     * afterwards, as showAgePicker does.
     */
    private PickerDialogBase styleWheelDialog(PickerDialogBase dialog) {
        WheelView.DividerConfig divider_config = new WheelView.DividerConfig();
        divider_config.setColor(getResources().getColor(R.color.primaryDividerColor));
        dialog.setDividerConfig(divider_config);
        dialog.setDividerColor(getResources().getColor(R.color.primaryDividerColor));
        dialog.setTextColor(getResources().getColor(R.color.TextColorPrimary));
        dialog.setSelectedTextColor(getResources().getColor(R.color.colorPrimary));
        dialog.setSelectedDividerColor(getResources().getColor(R.color.colorPrimary));
        dialog.setTopDividerColor(getResources().getColor(R.color.divider_color));
        dialog.setGravity(Gravity.CENTER);
        dialog.setPadding(DensityUtils.dpToPx(mContext, 8));
        dialog.setSize(DensityUtils.dpToPx(mContext, 300), DensityUtils.dpToPx(mContext, 225));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setAnimationStyle(R.style.BottomDialog_Animation);
        return dialog;
    }

    /**
     * Sends the current area and age filters to the server; the callback ignores both outcomes, so
     * a failed save is neither retried nor reported.
     */
    public void saveFilterCondition() {
        AccessModel accessModel = new AccessModel();
        accessModel.saveCondition(areaRange, ageRange, new HttpCallback<String>() {
            @Override
            public void onFail(int errorno, String errStr) {

            }

            @Override
            public void onSuccess(String data) {

            }
        });
    }

    /**
     * Reads the arguments, builds the adapter and layout, attaches the scroll listener and, in
     * blind mode, sets up the filter bar and square button. Runs from onCreateView, so it repeats
     * each time the view is recreated.
     */
    @Override
    protected void initView() {
        Logger.d("initView" + requestParams.onlineStatus);
        Parcelable temp = getArguments().getParcelable(TITLE_KEY);
        if (temp instanceof SysParamBean.NearlistBean) {
            nearlistInfo = (SysParamBean.NearlistBean) temp;
        }
        blindMode=getArguments().getBoolean("isBlind");
        String type="";
        // In blind mode the online status and layout type come straight from the arguments;
        // otherwise they come from the nearlist description, and a null description stops setup
        // before any adapter exists.
        if(blindMode){
            requestParams.onlineStatus = getArguments().getString("key");
            type=getArguments().getString("type");
            adheight = DensityUtils.dpToPx(mContext, 80f);
        }else {
            if (nearlistInfo == null) {
                return;
            }
            requestParams.onlineStatus = nearlistInfo.key;
            type=nearlistInfo.type;
            if (!TextUtils.isEmpty(nearlistInfo.adheight)) {
                // A non-empty adheight from the description must be an integer string, otherwise
                // parseInt throws here.
                adheight = Integer.parseInt(nearlistInfo.adheight);
            } else {
                adheight = DensityUtils.dpToPx(mContext, 80f);
            }
        }

        recyclerView.setRefreshingColorResources(R.color.colorPrimary);
        // Any type other than "line", including empty, gives the two-column grid.
        if (StringUtils.isEmpty(type) || !"line".equals(type)) {
            //type不为line时使用两列网格布局

            adapter = new RecyclerArrayAdapter<UserlistInfo>(getActivity()) {

                @Override
                public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                    BaseViewHolder2 holder = null;
                    // Item type "1" is an ad card whose holder is kept in adViewHolders so later
                    // visibility changes can toggle it; "2" is an ad list row; anything else is a
                    // user card.
                    if (viewType == 1) {
                        holder = new LiveAdInfoViewHolder(parent, RecommendFragment.this);
                        adViewHolders.add((LiveAdInfoViewHolder) holder);
                    } else if (viewType == 2) {
                        holder = new LiveAdListInfoViewHolder(parent);
                    } else {
                        holder = new CircleImageItemViewHolder(parent, RecommendFragment.this.getActivity());
                    }
                    return holder;
                }

                @Override
                public int getViewType(int position) {
                    UserlistInfo item = getItem(position);
                    // itemtype is compared with equals, so every row needs a non-null itemtype.
                    if (item.itemtype.equals("1")) {
                        return 1;
                    } else if (item.itemtype.equals("2")) {
                        return 2;
                    } else {
                        return 0;
                    }
                }
            };
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);;
            // GridSpanSizeLookup gets span count 2 and the adapter, so it can size rows across
            // both columns.
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(2,adapter,recyclerView));
            recyclerView.setLayoutManager(gridLayoutManager);
            // 添加一个 应对间隔的 ItemDecoration
            recyclerView.addItemDecoration(createItemDecoration(2,2,2,2));

        } else {

            adapter = new RecyclerArrayAdapter<UserlistInfo>(getActivity()) {

                @Override
                public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                    BaseViewHolder2 holder = null;
                    if (viewType == 1) {
                        holder = new LiveAdInfoViewHolder(parent, RecommendFragment.this);
                        adViewHolders.add((LiveAdInfoViewHolder) holder);
                    } else if (viewType == 2) {
                        holder = new LiveAdListInfoViewHolder(parent);
                    }else{
                        holder = new ListItemViewHolder(parent);
                    }
                    return holder;
                }

                @Override
                public int getViewType(int position) {
                    UserlistInfo item = getItem(position);
                    if (item.itemtype.equals("1")) {
                        return 1;
                    } else if (item.itemtype.equals("2")) {
                        return 2;
                    } else {
                        return 0;
                    }
                }
            };
            // The linear branch uses the same view types but a ListItemViewHolder for user rows,
            // with 3 dp above and below each row.
            LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);


            // 应对间隔的 ItemDecoration
            recyclerView.addItemDecoration(createItemDecoration(0,3,0,3));
        }

        // Tracks the last visible position, triggers paging, preloads avatars and clears the image
        // cache after long scrolls.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState=newState;
                switch (newState) {
                    // When scrolling stops, preloads the avatars of up to four rows after the last
                    // visible one, each only if its index is below count - 1. With
                    // lastVisiblePosition 10 and count 14, rows 11 and 12 are preloaded. Index
                    // errors are logged and ignored.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //滚动停止后预加载后面几项的头像
                        int count = recyclerView.getLayoutManager().getItemCount();
                        try {
                            if (lastVisiblePosition+1<count-1){
                                preloadImage(adapter.getAllData().get(lastVisiblePosition + 1).headpho);
                                Logger.d("addOnScrollListener", "onScrolled" + adapter.getAllData().get(lastVisiblePosition + 1).headpho);
                            }
                            if (lastVisiblePosition+2<count-1){
                                preloadImage(adapter.getAllData().get(lastVisiblePosition + 2).headpho);
                                Logger.d("addOnScrollListener", "onScrolled" + adapter.getAllData().get(lastVisiblePosition + 2).headpho);
                            }
                            if (lastVisiblePosition+3<count-1){
                                preloadImage(adapter.getAllData().get(lastVisiblePosition + 3).headpho);
                                Logger.d("addOnScrollListener", "onScrolled" + adapter.getAllData().get(lastVisiblePosition + 3).headpho);
                            }
                            if (lastVisiblePosition+4<count-1){
                                preloadImage(adapter.getAllData().get(lastVisiblePosition + 4).headpho);
                                Logger.d("addOnScrollListener", "onScrolled" + adapter.getAllData().get(lastVisiblePosition + 4).headpho);
                            }
                        }catch (ArrayIndexOutOfBoundsException e){
                            Logger.d(e.getMessage());
                        }catch (Exception e){
                            Logger.d(e.getMessage());
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Detected once and cached. GridLayoutManager extends LinearLayoutManager, so a
                // grid also resolves to LINEAR_LAYOUT, which reads the same last visible position;
                // an unknown manager throws.
                if (layoutType == null) {
                    if (layoutManager instanceof LinearLayoutManager) {
                        layoutType = layoutManagerType.LINEAR_LAYOUT;
                    } else if (layoutManager instanceof GridLayoutManager) {
                        layoutType = layoutManagerType.GRID_LAYOUT;
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        layoutType = layoutManagerType.STAGGERED_GRID_LAYOUT;
                    } else {
                        throw new RuntimeException("不支持的layoutManager");
                    }
                }

                switch (layoutType) {
                    case LINEAR_LAYOUT:
                        lastVisiblePosition =
                                ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        break;
                    case GRID_LAYOUT:
                        lastVisiblePosition =
                                ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        break;
                    case STAGGERED_GRID_LAYOUT:
                        StaggeredGridLayoutManager staggeredGridLayoutManager =
                                (StaggeredGridLayoutManager) layoutManager;
                        if (lastVisiblePositions == null) {
                            lastVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        }

                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                        // The largest of the per-span last positions counts as the last visible
                        // row.
                        lastVisiblePosition = findMaxPosition(lastVisiblePositions);
                        break;
                }

                //判断是否滚动到底部，并且是向下滚动
                int count = recyclerView.getLayoutManager().getItemCount();
                // Requests the next page when the last visible row is within four of the end and
                // the user scrolls down: with 20 items, row 16 or later triggers it. isLoading is
                // set after the call and blocks repeats until a result arrives.
                if (lastVisiblePosition >= count - 4) {
                    if (dy > 0) {
                        if (!isLoading) {
                            loadMore();
                            isLoading = true;
                        }
                    }
                }

                // Nothing more to track on an empty list.
                if (recyclerView.getAdapter().getItemCount() <= 0) {
                    return;
                }

                // Cache-clear threshold is eight times the first child's height, or 20 px when no
                // child is laid out; with 300 px rows the cache is cleared after 2400 px of travel
                // in one direction.
                int screenHeight = 20;
                if (recyclerView.getLayoutManager().getChildAt(0) != null)
                    screenHeight = 8 * recyclerView.getLayoutManager().getChildAt(0).getHeight();

                if (dy > 0) {
                    //向下滑动了
                    scrollDownDistance += Math.abs(dy);
                } else {
                    //向上滑动了
                    scrollUpDistance += Math.abs(dy);
                }
                if (scrollDownDistance > screenHeight) {
                    //累计滑动超过8个条目高度时清缓存
                    scrollDownDistance = 0;
                    Logger.d("下拉清缓存");
                    CacheUtil.clearCache(getContext());
                }
                if (scrollUpDistance > screenHeight) {
                    //累计滑动超过8个条目高度时清缓存
                    scrollUpDistance = 0;
                    Logger.d("上滑清缓存");
                    CacheUtil.clearCache(getContext());
                }
                try {
                    // adheight is treated as dp here, and the ad totals only grow when that
                    // conversion gives a positive pixel value.
                    int adHeightPx = DensityUtils.dpToPx(getActivity(), adheight);
                    if (adHeightPx > 0) {
                        DensityUtils.dpToPx(getContext(), adHeightPx);
                        if (dy > 0) {
                            //向下滑动了
                            adScrollDownDistance += Math.abs(dy);
                        } else {
                            //向上滑动了
                            adScrollUpDistance += Math.abs(dy);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });


        // Both the retry action and a tap on the adapter's error footer retry the failed page
        // through the adapter.
        adapter.setErrorView(R.layout.view_adaptererror, new RecyclerArrayAdapter.ErrorCallback() {
            @Override
            public void onErrorRetry() {
                adapter.retry();
            }

            @Override
            public void onErrorClick() {
                adapter.retry();
            }
        });

        // Registers this fragment as the footer's load-more listener, so the adapter can call
        // loadMore as well as the scroll listener.
        adapter.setMoreView(R.layout.view_more, this);
        // Refills from dataList so a recreated view shows the rows loaded before; the empty view
        // is shown only after the first fetch has happened.
        adapter.addAll(dataList);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshListener(this);
        if (dataList != null) {
            if (dataList.size() <= 0 && !isFirstLoad) {
                initEmptyView();
                recyclerView.showEmpty();
            }
        }

        // Restores the filters, loads the square image from the configured URL if there is one,
        // opens the square on tap, and sets the bottom margin from the login mode: "3" and "2" get
        // 80 dp, others 40 dp.
        if (blindMode) {
            restoreConditions();
            SysParamBean info = AppRouter.getSysParam();
            if (info != null) {
                if (info.config != null) {
                    String have_blind_square = info.config.have_blind_square;
                    if (!TextUtils.isEmpty(have_blind_square)) {
                        Glide.with(this).load(have_blind_square).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_blind_square);
                    }
                }
            }

            iv_blind_square.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrendNavigator.openBlindSquare(getContext());
                }
            });
            iv_blind_square.setVisibility(View.VISIBLE);
            String mode = UserSessionStore.getUserLoginMode();
            if (mode.equals("3") || mode.equals("2")) {
                updateBlindSquareMargin(true);
            } else {
                updateBlindSquareMargin(false);
            }

        }
    }

    /**
     * Returns the largest value; the array must be non-empty, for example {7, 9} gives 9.
     */
    private int findMaxPosition(int[] numbers) {
        int maxPosition = numbers[0];
        for (int number : numbers) {
            if (number > maxPosition) {
                maxPosition = number;
            }
        }
        return maxPosition;
    }

    /**
     * Warms Glide's source disk cache at high priority so the avatar is ready when its row binds;
     * empty URLs are skipped.
     */
    void preloadImage(String url) {
        if (!StringUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.SOURCE).preload();
        }
    }

    /**
     * Replaces the list with a full result. Stamps the global refresh time even if the activity is
     * gone, then clears adapter and dataList together so they stay in step, and shows the empty
     * view when no rows came back. Ad visibility is rechecked after 500 ms, once new ad holders
     * can have been created for the new rows.
     */
    void onDataLoaded(UserListState result) {
        try {
            RefreshTimeStore.getInstance().saveLastRefreshTime(System.currentTimeMillis());
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            recyclerView.showContent();
            adapter.clear();
            dataList.clear();
            if (result.dataList == null || result.dataList.size() == 0) {
                initEmptyView();
                recyclerView.showEmpty();
            } else {
                dataList.addAll(result.dataList);
                if (adapter instanceof ItemCountAware) {
                    ((ItemCountAware) adapter).setItemCount(dataList.size());
                }
                adapter.addAll(result.dataList);
            }
            isLoading = false;
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateAdVisibility();
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every failed request. Error 101 resets the login state and shows the error view.
     * Error -1 carries a JSON body parsed into ErrorBean, whose message appears in a
     * non-cancelable dialog before the error view is shown. Any other code keeps rows on screen if
     * there are some, otherwise shows the error view, and toasts a network message for -2 or the
     * server text otherwise. Each branch that reaches the end posts LoadingEvent(false).
     */
    void onRequestError(int errorno, String errStr) {
        try {
            if (errorno == 101) {
                ReLoginManager.getInstance().resetLoginState();
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (recyclerView != null) {
                    initEmptyView();
                    initErrorView();
                    recyclerView.showError();
                }
            } else if (errorno == -1) {
                JsonElement jsonElement = new JsonParser().parse(errStr);
                ErrorBean serverResponse = new Gson().fromJson(jsonElement, ErrorBean.class);
                if (getContext() != null) {
                    AlertDialogs.Builder builder = new AlertDialogs.Builder(getContext());
                    builder.setMessage(serverResponse.message);

                    builder.setPositiveButton("联系客服",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A link with this scheme is opened directly only if a
                                    // specific app package is installed; otherwise a toast says so
                                    // and the builder is shown again. Other links are handed off
                                    // by posting OpenUrlEvent with the URL.
                                    if (serverResponse.gotourl.startsWith("mqqwpa://")) {
                                        if (AppInstallChecker.isInstalled(getContext(), "com.tencent.mobileqq")) {
                                            DeepLinkHandler.handleUrl(serverResponse.gotourl, getContext());
                                            EventBus.getDefault().post(new OpenUrlEvent(true));
                                        } else {
                                            showShortToast("本机未安装QQ应用");
                                            builder.show();
                                        }
                                    } else {
                                        EventBus.getDefault().post(new OpenUrlEvent(true, serverResponse.gotourl));
                                    }
                                }
                            });
                    builder.setCancelable(false);
                    builder.show();
                }


                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (recyclerView != null) {
                    initEmptyView();
                    initErrorView();
                    recyclerView.showError();
                }
                isLoading = false;
            } else {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (adapter.getAllData().size() > 0) {
                    if (recyclerView != null) {
                        recyclerView.showContent();
                    }
                } else {
                    if (recyclerView != null) {
                        initEmptyView();
                        initErrorView();
                        recyclerView.showError();
                    }
                }
                if (errorno == -2) {
                    ToastUtil.showShort("网络连接失败，请检查您的网络");
                } else {
                    ToastUtil.showShort(errStr);
                }
                isLoading = false;
            }

            EventBus.getDefault().post(new LoadingEvent(false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a full load. With isRefresh true the result replaces the list as soon as it arrives;
     * with false it is a background load, checked and applied two seconds later. Filters come from
     * MiChatApplication, the page counter restarts at "0", and the old counter is kept in
     * prevHeight so a dropped background result can put it back.
     */
    void loadData(final boolean isRefresh) {

        try {
            lastRefreshTime = System.currentTimeMillis();
            final long loadTime = lastRefreshTime;
            final String prevHeight = requestParams.height;
            requestParams.lasttime = 0;
            requestParams.sex = MiChatApplication.sexFilter;
            requestParams.age = MiChatApplication.ageFilter;
            requestParams.province = MiChatApplication.provinceName;
            requestParams.city = MiChatApplication.cityName;
            requestParams.district = MiChatApplication.districtName;
            requestParams.street = MiChatApplication.streetName;
            requestParams.height = "0";
            requestParams.occupation = "1";
            isLoading = true;
            // Progress is shown when forced or when the list is empty, so a refresh over existing
            // rows keeps them visible; background loads instead stamp lastRequestTime for the
            // 10-second check.
            if (isRefresh) {
                if (forceRefresh) {
                    forceRefresh = false;
                    recyclerView.showProgress();
                } else {
                    if (adapter.getAllData() == null || adapter.getAllData().size() <= 0) {
                        recyclerView.showProgress();
                    }
                }
            } else {
                lastRequestTime = System.currentTimeMillis();
            }
            // A non-empty label list in the parent selects the search request, with blind mode
            // supplying its own age and area and normal mode the parent's. The labels are copied
            // to lastLabelList so later events can tell whether they changed.
            if (this.getParentFragment() instanceof MainFragment && ((MainFragment) this.getParentFragment()).list.size() > 0) {

                String age;
                String area;
                if (blindMode) {
                    age = this.ageRange;
                    area = areaRange;
                } else {
                    age = ((MainFragment) this.getParentFragment()).age;
                    area = ((MainFragment) this.getParentFragment()).area;
                }
                lastLabelList.clear();
                lastLabelList.addAll(((MainFragment) this.getParentFragment()).list);
                dataRequester.searchUsers(requestParams, ((MainFragment) this.getParentFragment()).label, age, area, ((MainFragment) this.getParentFragment()).authTypeValue, ((MainFragment) this.getParentFragment()).vipTypeValue, new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleData((UserListState) data);
                    }

                    public void handleData(final UserListState data) {
                        isLoading = false;
                        if (isRefresh) {
                            Log.i(TAG, "isRefresh true");
                            onDataLoaded(data);
                        } else {
                            // A background result is dropped while the user is dragging or
                            // settling, or when it arrives more than 10 s after the latest
                            // background request; in both cases the page counter goes back to its
                            // old value unless another load has started since.
                            if ((scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState == RecyclerView.SCROLL_STATE_SETTLING) && !isRefresh) {
                                if (lastRefreshTime == loadTime) requestParams.height = prevHeight;
                                return;
                            }
                            if (System.currentTimeMillis()-lastRequestTime>10000){
                                if (lastRefreshTime == loadTime) requestParams.height = prevHeight;
                                return;
                            }
                            Log.i(TAG, "isRefresh false");
                            // Avatars are preloaded at once, and the rows reach onDataLoaded
                            // through mHandler two seconds later, after those preloads have
                            // started.
                            if (data.dataList.size() > 0) {
                                for (int i = 0; i < data.dataList.size(); i++) {
                                    preloadImage(data.dataList.get(i).headpho);
                                }
                            }
                            //等待2秒后刷新
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Message msg = Message.obtain();
                                    msg.obj = data;
                                    msg.what = 0;
                                    mHandler.sendMessage(msg);
                                }
                            }, 2000);
                        }
                    }

                    @Override
                    public void onFail(int errorno, String errStr) {
                        onRequestError(errorno, errStr);
                    }
                });
            } else {
                // Without labels the nearby-users request is used. Blind mode turns "25,30" into
                // blind_age "25|30", maps area "-1" to an empty blind_area and sets income to
                // "search"; normal mode clears all three.
                if (blindMode) {
                    if (!TextUtils.isEmpty(this.ageRange)) {
                        if (this.ageRange.contains(",")) {
                            this.requestParams.blind_age = this.ageRange.replace(",", "|");
                        }
                    }
                    if ("-1".equals(this.areaRange)) {
                        this.requestParams.blind_area = "";
                    } else {
                        this.requestParams.blind_area = this.areaRange;
                    }
                    requestParams.income = "search";
                } else {
                    requestParams.blind_age = "";
                    requestParams.blind_area = "";
                    requestParams.income = "";
                }
                lastLabelList.clear();
                dataRequester.loadNearbyUsers(requestParams, new HttpCallback() {

                    @Override
                    public void onSuccess(Object data) {
                        handleData((UserListState) data);
                    }

                    public void handleData(final UserListState data) {
                        isLoading = false;
                        if (isRefresh) {
                            Log.i(TAG, "isRefresh true");
                            onDataLoaded(data);
                        } else {
                            if ((scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState == RecyclerView.SCROLL_STATE_SETTLING) && !isRefresh) {
                                if (lastRefreshTime == loadTime) requestParams.height = prevHeight;
                                return;
                            }
                            if (System.currentTimeMillis()-lastRequestTime>10000){
                                if (lastRefreshTime == loadTime) requestParams.height = prevHeight;
                                return;
                            }
                            Log.i(TAG, "isRefresh false");
                            if (data.dataList.size() > 0) {
                                for (int i = 0; i < data.dataList.size(); i++) {
                                    preloadImage(data.dataList.get(i).headpho);
                                }
                            }
                            //等待2秒后刷新
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Message msg = Message.obtain();
                                    msg.obj = data;
                                    msg.what = 0;
                                    mHandler.sendMessage(msg);
                                }
                            }, 2000);
                        }
                    }

                    @Override
                    public void onFail(int errorno, String errStr) {
                        onRequestError(errorno, errStr);
                    }
                });
            }

            // After dispatch the "nearlist" tab posts FilterChangeEvent(1); any exception during
            // setup is only printed.
            if (requestParams.onlineStatus.equals("nearlist")) {
                EventBus.getDefault().post(new FilterChangeEvent(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the main looper so delayed background results reach onDataLoaded on the UI thread;
     * what 0 is the only message handled.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Log.i(TAG, "start hidemode refresh");
                onDataLoaded((UserListState) msg.obj);
            }
        }

    };

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            try {
                int state = getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                if (state != PackageManager.PERMISSION_DENIED) {
                    //成功
                    Logger.d("onRequestPermissionsResult = success");
                    //获取权限成功后调用刷新数据的代码
                    loadData(true);
                } else {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        Logger.d("onRequestPermissionsResult = fail");
                    } else {
                        try {
                            if (ClickFilter.isFastClick(555)) {
                                return;
                            }
                            LiveUtils.showCenterRegretDialog(activity.getSupportFragmentManager(), "由于无法获取位置，目前无法为你推荐附近的人和你聊天，对你感兴趣的人也无法发现你。" +
                                    "请在应用管理中开启" + getResources().getString(R.string.app_name) + "的定位权限", "去开启", "取消", new CenterTipsDialog.CenterTipsDialogListener() {
                                @Override
                                public void onConfirm() {
                                    DeepLinkHandler.handleUrl("in://power?type=sound", getContext());
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Entry point for every full refresh. On Android M and later the "nearlist" tab first needs
     * coarse location: granted reloads, and denied records the time via saveRefreshNearTime and
     * shows the empty view whose button requests the permission. When the parent's current key is
     * not "nearlist", nothing loads. Other tabs and older versions reload directly.
     */
    @Override
    public void onRefresh() {
        Log.i(TAG, "onRefresh");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (requestParams.onlineStatus.equals("nearlist")) {
                    if (this.getParentFragment() instanceof MainFragment
                            && ((MainFragment) this.getParentFragment()).getCurrentKey().equals("nearlist")) {
                        final List<String> permissionsList = new ArrayList<>();
                        int state = getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                        if (state == PackageManager.PERMISSION_GRANTED) {
                            loadData(true);
                            return;
                        }

                        if (state == PackageManager.PERMISSION_DENIED) {
                            //存储刷新附近的时间
                            UserSessionStore.saveRefreshNearTime();
                            initEmptyView();
                            if (recyclerView != null) {
                                if (tvEmpty != null && emptyButton != null) {
                                    // The listener is attached only while the button is hidden, so
                                    // repeated refreshes do not stack listeners; each click adds
                                    // the permission to the captured list again before requesting.
                                    if (emptyButton.getVisibility() == View.GONE) {
                                        emptyButton.setVisibility(View.VISIBLE);
                                        emptyButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                                                requestPermissions(
                                                        permissionsList.toArray(new String[permissionsList.size()]), 0);
                                            }
                                        });
                                    }
                                }
                                recyclerView.showEmpty();
                            }
                        }
                    }
                } else {
                    loadData(true);
                }
            } else {
                loadData(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requests the next page unless a load is running. Stamping lastRefreshTime tells any older
     * pending callback that a newer load has begun. The counter is bumped first, for example "0"
     * to "1", while height keeps the old number so a failure can restore it.
     */
    @Override
    public void loadMore() {
        if (isLoading) {
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        final long loadTime = lastRefreshTime;

        final int height = Integer.valueOf(requestParams.height).intValue();
        requestParams.height = String.valueOf(height + 1);
        if (this.getParentFragment() instanceof MainFragment && ((MainFragment) this.getParentFragment()).list.size() > 0) {
            dataRequester.searchUsers(requestParams, ((MainFragment) this.getParentFragment()).label, blindMode ? this.ageRange : ((MainFragment) this.getParentFragment()).age, blindMode ? areaRange : ((MainFragment) this.getParentFragment()).area, ((MainFragment) this.getParentFragment()).authTypeValue, ((MainFragment) this.getParentFragment()).vipTypeValue, new HttpCallback() {
                @Override
                public void onSuccess(Object data) {

                    handleData((UserListState) data);
                }

                public void handleData(UserListState result) {
                    // An empty page stops paging and shows the no-more footer; otherwise rows go
                    // to both dataList and the adapter, with the new count given to ItemCountAware
                    // adapters first.
                    if (result.dataList == null || result.dataList.size() == 0) {
                        adapter.stopMore();
                        adapter.showNoMoreView(R.layout.view_nomore);
                    } else {
                        dataList.addAll(result.dataList);
                        if (adapter instanceof ItemCountAware) {
                            ((ItemCountAware) adapter).setItemCount(dataList.size());
                        }
                        adapter.addAll(result.dataList);
                    }
                    isLoading = false;
                }

                @Override
                public void onFail(int errorno, String errStr) {
                    // On failure the counter goes back only if no newer load started, the footer
                    // shows the error layout, and onRequestError then decides the whole-list view
                    // and toast.
                    if (lastRefreshTime == loadTime) requestParams.height = String.valueOf(height);

                    if (adapter != null) {
                        adapter.stopMore();
                        adapter.showErrorView(R.layout.view_adaptererror);
                        isLoading = false;
                    }

                    onRequestError(errorno, errStr);
                }
            });
        } else {
            // Without labels the nearby-users request pages with the same counter, keeping the
            // blind filters loadData last set.
            dataRequester.loadNearbyUsers(requestParams, new HttpCallback() {

                @Override
                public void onSuccess(Object data) {
                    handleData((UserListState) data);
                }

                public void handleData(UserListState result) {
                    if (result.dataList == null || result.dataList.size() == 0) {
                        adapter.stopMore();
                        adapter.showNoMoreView(R.layout.view_nomore);
                    } else {
                        dataList.addAll(result.dataList);
                        if (adapter instanceof ItemCountAware) {
                            ((ItemCountAware) adapter).setItemCount(dataList.size());
                        }
                        adapter.addAll(result.dataList);
                    }
                    isLoading = false;
                }

                @Override
                public void onFail(int errorno, String errStr) {
                    if (lastRefreshTime == loadTime) requestParams.height = String.valueOf(height);
                    if (adapter != null) {
                        adapter.stopMore();
                        adapter.showErrorView(R.layout.view_adaptererror);
                        isLoading = false;
                    }
                    onRequestError(errorno, errStr);
                }
            });
        }
    }

    // 一个专门用于设置 ItemDecoration 的方法
    private RecyclerView.ItemDecoration createItemDecoration(float left,float top,float right,float buttom) {
        // Gives every row the same offsets, passed in dp and converted to pixels on each call;
        // onDraw adds nothing beyond the default.
        return new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(DensityUtils.dpToPx(getContext(),left), DensityUtils.dpToPx(getContext(),top)
                        ,  DensityUtils.dpToPx(getContext(),right),  DensityUtils.dpToPx(getContext(),buttom));
            }
        };
    }

    @Override
    protected void initData() {

    }

    /**
     * Layout that the base class inflates as the root view.
     */
    @Override
    protected int getContentView() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }


    /**
     * Marks the view as created before the base class runs its own handling.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Turns ads on only when the home activity's current tab is "first", this fragment is
     * user-visible and the latest tab event was "first"; any other case, including an empty
     * current tab, turns them off. Hosts other than HomeActivity leave ads as they are.
     */
    private void updateAdVisibility() {
        try {
            if (getActivity() instanceof HomeActivity) {
                HomeActivity activity = (HomeActivity) getActivity();
                if (!StringUtils.isEmpty(HomeActivity.currentTab)) {
                    if ("first".equals(HomeActivity.currentTab) && userVisible && isFirstTab) {
                        setAdViewsActive(true);
                    } else {
                        setAdViewsActive(false);
                    }
                } else {
                    setAdViewsActive(false);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called by an ad holder as its ad enters or leaves the screen; it is activated only under the
     * same three conditions as updateAdVisibility and deactivated whenever it is hidden.
     */
    @Override
    public void onVisibilityChanged(NewAdLayout currentAdView, boolean isVisible) {
        try {
            if (isVisible) {
                HomeActivity activity = (HomeActivity) getActivity();
                if (!StringUtils.isEmpty(HomeActivity.currentTab)) {
                    if ("first".equals(HomeActivity.currentTab) && userVisible && isFirstTab) {
                        currentAdView.setActive(true);
                    }
                }
            } else {
                currentAdView.setActive(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Records visibility on every call, but only from the third call on does it update ads and,
     * when visible with changed labels, refresh the list; setUserVisibleHint calls it before the
     * base class handles the hint.
     */
    void setVisibleState(boolean isVisibleToUser) {
        try {
            visibleCount++;
            userVisible = isVisibleToUser;
            if (visibleCount > 2) {
                HomeActivity activity = (HomeActivity) getActivity();
                if (!StringUtils.isEmpty(HomeActivity.currentTab)) {
                    if ("first".equals(HomeActivity.currentTab) && userVisible && isFirstTab) {
                        setAdViewsActive(true);
                    } else {
                        setAdViewsActive(false);
                    }
                } else {
                    setAdViewsActive(false);
                }

                if (this.getParentFragment() instanceof MainFragment) {
                    if (userVisible && !ViewUtils.isSameList(lastLabelList, ((MainFragment) (this.getParentFragment())).list)) {
                        onRefresh();
                    }
                }
            }

        } catch (Exception e) {
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        setVisibleState(isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * On resume, ads come back only under the usual three conditions, and the square animation is
     * started.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.d("推荐页面onResume" + requestParams.onlineStatus);
        try {
            if (getActivity() instanceof HomeActivity) {
                HomeActivity activity = (HomeActivity) getActivity();
                if (!StringUtils.isEmpty(HomeActivity.currentTab)) {
                    if ("first".equals(HomeActivity.currentTab) && userVisible && isFirstTab) {
                        setAdViewsActive(true);
                    }
                }
            }
            toggleAnimation(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pausing always stops ads and the square animation.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.d("推荐页面onPause" + requestParams.onlineStatus);
        setAdViewsActive(false);
        toggleAnimation(false);
    }

    /**
     * Registration lasts from onCreate to onDestroy, longer than the view, so event handlers can
     * run between onDestroyView and a new view while recyclerView is null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * initView uses the bound view fields, so it runs after the base class has created the root
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = super.onCreateView(inflater, container, savedInstanceState);
        Logger.d("onCreateView" + getClass().getName() + "====" + toString());
        initView();
        return rootView;
    }

    /**
     * Detaches the adapter and drops view references; clearing adViewHolders stops later calls
     * from toggling holders of the old view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView.getRecyclerView().setAdapter(null);
        recyclerView = null;
        adapter = null;
        adViewHolders.clear();
        rootLayout = null;
        viewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only for the "nearlist" tab on M and later with location denied. If
     * isRefreshNearExpired reports true, shows a tip dialog whose confirm requests the permission;
     * otherwise shows the empty view with a request button that ignores fast repeat clicks. A
     * granted permission or any other tab does nothing.
     */
    public void requestLocationPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (requestParams.onlineStatus.equals("nearlist")) {
                    final List<String> permissionsList = new ArrayList<>();
                    int state = getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (state == PackageManager.PERMISSION_DENIED) {
                        if (UserSessionStore.isRefreshNearExpired()) {
                            LiveUtils.showNearListTipDialog(new NearListTipDialog.CenterTipsDialogListener() {
                                @Override
                                public void onConfirm() {
                                    permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 0);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        } else {
                            if (recyclerView != null) {
                                if (emptyButton != null) {
                                    if (emptyButton.getVisibility() == View.GONE) {
                                        emptyButton.setVisibility(View.VISIBLE);
                                        emptyButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (ClickFilter.isFastClick(v.getId())) {
                                                    return;
                                                }
                                                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                                                requestPermissions(
                                                        permissionsList.toArray(new String[permissionsList.size()]), 0);
                                            }
                                        });
                                    }
                                }
                                recyclerView.showEmpty();
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
        }
    }
}
