/*
 * Runs a search screen with two outcomes. With the ID field empty, doSearch gathers the filter
 * choices (age range from the slider, up to three labels, a picked area, one certificate entry and
 * one vip entry), posts them as a SearchFilter event on the EventBus and closes. With text in the
 * field, it looks that user up and opens the profile. Selection state lives in the isSelect value
 * ("1" selected, "0" not) of the SearchLabelBean objects in list, areaList, certificateList and
 * vipList; the inner view holders change it on tap, and doSearch and the reset button read it
 * back. Looked-up text is saved as history, and up to eight recent entries appear as tags that
 * rerun the lookup.
 */
package com.mm.michat.home.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jaygoo.widget.RangeSeekBar;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.collect.dialog.CenterCommonDialog;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.home.entity.SearchLabelBean;
import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.personal.model.SysParamBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessModel;
import unnamed.AlertDialogs;
import unnamed.AppInstallChecker;
import unnamed.AppPrefs;
import unnamed.AreaPicker;
import unnamed.ButtonTextUtils;
import unnamed.DensityUtil;
import unnamed.DeepLinkHandler;
import unnamed.ErrorBean;
import unnamed.ExtraKeys;
import unnamed.HttpCallback;
import com.bumptech.glide.Glide;
import unnamed.LiveUtils;
import unnamed.OpenUrlEvent;
import com.jaygoo.widget.OnRangeChangedListener;
import unnamed.ReLoginManager;
import unnamed.SearchFilter;
import unnamed.SearchHistoryStore;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.TrackManager;
import unnamed.TrendNavigator;
import unnamed.UserApi;
import unnamed.UserListState;
import unnamed.UserSessionStore;
import unnamed.ViewUtils;
import unnamed.BaseViewHolder2;
import unnamed.RecyclerArrayAdapter;
import unnamed.DividerItemDecoration;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements the adapter's load-more and list-state callbacks. onLoadStart and onLoadEnd are
 * empty, and onLoadMore only stops the more-view when the ID field has text.
 */
public class SearchActivity extends MichatBaseActivity implements View.OnClickListener, RecyclerArrayAdapter.LoadMoreListener, RecyclerArrayAdapter.ListStateListener {



    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_reset)
    public TextView tvReset;
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    @BindView(R.id.tv_min)
    public TextView tvMin;
    @BindView(R.id.tv_max)
    public TextView tvMax;
    @BindView(R.id.sb_range)
    public RangeSeekBar sb_range;
    @BindView(R.id.easyrectclerview_search)
    public EasyRecyclerView recyclerSearch;
    @BindView(R.id.easyrectclerview_search_area)
    public EasyRecyclerView easyrectclerview_search_area;
    @BindView(R.id.easyrectclerview_search_certificate)
    public EasyRecyclerView easyrectclerview_search_certificate;
    @BindView(R.id.easyrectclerview_search_vip)
    public EasyRecyclerView easyrectclerview_search_vip;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear)
    public ImageView iv_clear;

    @BindView(R.id.tv_top1)
    public TextView tv_top1;
    @BindView(R.id.tv_top2)
    public TextView tv_top2;
    @BindView(R.id.tv_top3)
    public TextView tv_top3;
    @BindView(R.id.tv_top4)
    public TextView tv_top4;
    @BindView(R.id.tv_down1)
    public TextView tv_down1;
    @BindView(R.id.tv_down2)
    public TextView tv_down2;
    @BindView(R.id.tv_down3)
    public TextView tv_down3;
    @BindView(R.id.tv_down4)
    public TextView tv_down4;
    @BindView(R.id.ll_search_down)
    public LinearLayout ll_search_down;


    @BindView(R.id.layout_clear_searchhistory)
    public LinearLayout layout_clear_searchhistory;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.tv_mark)
    public TextView tv_mark;
    @BindView(R.id.tv_area)
    public TextView tv_area;
    @BindView(R.id.tv_certificate)
    public TextView tv_certificate;
    @BindView(R.id.tv_vip)
    public TextView tv_vip;


    @BindView(R.id.rl_saerch)
    public RelativeLayout rl_saerch;
    @BindView(R.id.ll_searchresult)
    public LinearLayout ll_searchresult;
    @BindView(R.id.ll_search_total)
    public LinearLayout ll_search_total;
    @BindView(R.id.ll_auth)
    public LinearLayout ll_auth;
    @BindView(R.id.ll_area)
    public LinearLayout ll_area;
    @BindView(R.id.ll_vip)
    public LinearLayout ll_vip;

    @BindView(R.id.view_top)
    public View view_top;

    @BindView(R.id.easyrectclerview_result)
    public EasyRecyclerView recyclerResult;
    /**
     * Adapter for the hot-label grid. It shows the same bean objects held in list, so toggling a
     * bean's isSelect in a holder is what doSearch later reads.
     */
    private RecyclerArrayAdapter<SearchLabelBean> markAdapter;
    /**
     * Sends the single-user lookup made by queryUser.
     */
    private AccessModel userInfoRequest = new AccessModel();
    private UserApi listRequest = new UserApi();


    /**
     * Child views found inside the result list's empty and error views in initView, so that their
     * icon, text and reload action can be set.
     */
    TextView tvEmpty;
    ImageView ivEmpty;
    RoundButton reloadButton;
    View emptyView;
    View errorView;
    private RecyclerArrayAdapter<SearchLabelBean> areaAdapter;
    private RecyclerArrayAdapter<SearchLabelBean> certificateAdapter;
    private RecyclerArrayAdapter<SearchLabelBean> vipAdapter;
    private RecyclerArrayAdapter<UserlistInfo> resultAdapter;
    private UserListState searchParams = new UserListState();
    /**
     * Keeps the scroll listener from calling onLoadMore repeatedly; handleResponseError sets it
     * back to false.
     */
    private boolean loadingMore = false;
    /**
     * Written by the result list's scroll listener on every scroll; the near-end check compares it
     * with the item count.
     */
    private int lastVisiblePosition = 0;
    /**
     * Hot labels, filled by loadSearchConfig from the application cache or, failing that, from
     * preferences. A bean counts as chosen when its isSelect is "1".
     */
    private List<SearchLabelBean> list = new ArrayList();
    /**
     * areaList and areaListOrigin are filled in step with each other by index. Picking an area
     * renames an areaList entry, and reset copies the name at the same index back from
     * areaListOrigin, so the two lists must keep the same order and size.
     */
    private List<SearchLabelBean> areaList = new ArrayList();
    private List<SearchLabelBean> areaListOrigin = new ArrayList();
    private List<SearchLabelBean> certificateList = new ArrayList();
    private List<SearchLabelBean> vipList = new ArrayList();

    private List<UserlistInfo> resultList = new ArrayList();

    /**
     * 18 and 38 are the starting bounds. loadSearchConfig treats this exact pair as "no range from
     * the application" and then tries the range saved in preferences.
     */
    private int minAge = 18;
    private int maxAge = 38;
    /**
     * The range the user picked, rounded to whole years by the slider listener; reset and initData
     * set both back to minAge and maxAge.
     */
    private int selectedMinAge = minAge;
    private int selectedMaxAge = maxAge;
    /**
     * Built by doSearch as "value|name" for each selected label, joined with ":". For example,
     * labels with values 3 and 7 and names A and B give "3|A:7|B".
     */
    private String label = "";
    /**
     * Built by doSearch as "min|max"; for example, a slider at 20 and 30 gives "20|30".
     */
    private String age = "";
    /**
     * Set by the area picker callback and cleared by reset. Both empty means no area filter, and
     * doSearch then sends an empty area string.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedSex = "0";
    /**
     * Read by loadSearchConfig for section titles and the area, certificate and vip entries, so it
     * must be set before that call.
     */
    SysParamBean sysParam;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared TrackManager instance when the screen is destroyed.
        TrackManager.getInstance().release();
    }

    @Override
    protected void initView() {
        super.initView();
        TrackManager.getInstance().trackPage(ExtraKeys.PAGE_SEARCH);
        // sysParam must be assigned before loadSearchConfig, which reads sysParam.config for every
        // section.
        sysParam = ViewUtils.getSysParam();
        loadSearchConfig();
        iv_back.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        markAdapter = new RecyclerArrayAdapter<SearchLabelBean>(SearchActivity.this) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MarkListViewHolder(parent);
            }
        };
        recyclerSearch.setAdapterWithProgress(markAdapter);
        // A three-column grid with scrolling turned off in both directions, so the grid does not
        // scroll on its own. loadSearchConfig also turns off nested scrolling on newer platforms.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchActivity.this, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerSearch.setLayoutManager(gridLayoutManager);
        // Transparent spacing of 12dp per value, converted to pixels for the device density. The
        // same spacing is used for the area, certificate and vip grids.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(Color.TRANSPARENT, DensityUtil.dpToPx(SearchActivity.this, 12), DensityUtil.dpToPx(SearchActivity.this, 12), DensityUtil.dpToPx(SearchActivity.this, 12));
        itemDecoration.setDrawLastItem(true);
        itemDecoration.setShowHeaderDivider(false);
        recyclerSearch.addItemDecoration(itemDecoration);
        // list was filled by loadSearchConfig just above. With no labels the grid shows its empty
        // view; otherwise the adapter takes the same bean objects, not copies.
        if (list == null || list.size() == 0) {
            if (recyclerSearch != null) {
                recyclerSearch.showEmpty();
            }
        }else{
            markAdapter.addAll(list);
        }
        // Only onTextChanged does work: it shows the clear button while the field has text and
        // hides it when the field is empty.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etSearch.getText())) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a key event for Enter counts. Both the down and up events return true so
                // they are consumed, but only the down event runs doSearch, so one press searches
                // once. Editor actions that arrive with a null event return false and are left to
                // the system.
                if (event != null) {
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            doSearch();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field loses focus, it becomes non-focusable and hides its cursor. The
                // et_search branch of onClick turns focus back on and opens the keyboard when the
                // field is tapped.
                if (!hasFocus) {
                    etSearch.setFocusable(false);
                    etSearch.setFocusableInTouchMode(false);
                    etSearch.setCursorVisible(false);
                }
            }
        });
        // The hint text depends on the session's sex value: "2" gets one hint, and any other value
        // gets the other.
        if (UserSessionStore.getSex().equals("2")) {
            etSearch.setHint("请输入男神的ID号");
        } else {
            etSearch.setHint("请输入女神的ID号");
        }
        // Customizes the result list's error and empty views. The reload button reruns doSearch
        // with whatever is in the field at that moment.
        errorView = recyclerResult.getErrorView();
        reloadButton = (RoundButton) errorView.findViewById(R.id.rb_reloading);
        emptyView = recyclerResult.getEmptyView();
        ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.null_dynamic_icon);
        tvEmpty.setText("没搜索到用户哦~");
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
    }

    /**
     * Sets up the paged result list; onLoadMore is both the more-view callback and the near-end
     * trigger from the scroll listener.
     */
    private void initResultList() {
        resultAdapter = new RecyclerArrayAdapter<UserlistInfo>(this) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new Result2ListViewHolder(parent);
            }
        };
        // Registers this activity as the load-more listener, with view_more as the footer shown
        // while more is loading.
        resultAdapter.setMore(R.layout.view_more, this);
        recyclerResult.setAdapterWithProgress(resultAdapter);
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(this);
        recyclerResult.setLayoutManager(linearLayoutManager);
        //添加分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(Color.parseColor("#ffffff"), 0, 0, 0);
        itemDecoration.setDrawLastItem(true);
        itemDecoration.setShowHeaderDivider(false);
        recyclerResult.addItemDecoration(itemDecoration);
        recyclerResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The switch has only a default branch, so scroll state changes do nothing beyond
                // the superclass call.
                switch (newState) {
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The cast assumes the layout manager set above is a LinearLayoutManager.
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                int MaxPosition = recyclerView.getLayoutManager().getItemCount();
                // Fires when the last visible item is within four of the end, and only while
                // scrolling down (dy > 0). For example, with 20 items a last visible position of
                // 16 gives 16 >= 16, which triggers; 15 does not.
                if (lastVisiblePosition >= MaxPosition - 4) {
                    if (dy > 0) {
                        if (!loadingMore) {
                            onLoadMore();
                            // Set after calling onLoadMore, because onLoadMore returns at once while
                            // loadingMore is true; setting it first would turn the call into a no-op.
                            loadingMore = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Gathers label and age data from the application cache with preferences as the fallback, sets
     * section titles from sysParam, and builds the area, certificate and vip grids only for
     * sections that have entries.
     */
    private void loadSearchConfig() {

        // The two loads fill MiChatApplication's static fields, which are read straight
        // afterwards.
        MiChatApplication.loadSearchLabels();
        MiChatApplication.loadSearchAgeRange();

        if (MiChatApplication.searchLabels.size() > 0) {
            list.addAll(MiChatApplication.searchLabels);
        }
        // An age range from the application replaces the defaults only when both ends are
        // non-empty. Integer.valueOf throws on text that is not a number.
        if (!TextUtils.isEmpty(MiChatApplication.searchMinAge) && !TextUtils.isEmpty(MiChatApplication.searchMaxAge)) {
            minAge = Integer.valueOf(MiChatApplication.searchMinAge);
            maxAge = Integer.valueOf(MiChatApplication.searchMaxAge);
        }

        // Preference fallback for labels. It uses the same format doSearch builds: entries split
        // on ":" and each entry on "|" into value and name. For example, "3|A:7|B" gives two
        // beans. An entry that does not split into exactly two parts is still added, with none of
        // its fields set here.
        if (list.size() == 0) {
            AppPrefs prefs = new AppPrefs(AppPrefs.SEARCH_PREFS);
            String labels = prefs.getString(AppPrefs.KEY_SEARCH_LABELS, "");
            if (!StringUtils.isEmpty(labels)) {
                String[] labelStrs = labels.split("[:]");
                if (labelStrs.length > 0) {
                    for (int i = 0; i < labelStrs.length; i++) {
                        SearchLabelBean bean = new SearchLabelBean();
                        String[] tmps = labelStrs[i].split("[|]");
                        if (tmps.length == 2) {
                            bean.setValue(tmps[0]);
                            bean.setName(tmps[1]);
                            bean.setIsSelect("0");
                        }
                        list.add(bean);
                    }
                }
            }
        }

        // Only when the bounds are still the 18 and 38 defaults is the saved "min|max" text read;
        // for example, "20|30" gives minAge 20 and maxAge 30.
        if (minAge == 18 && maxAge == 38) {
            AppPrefs prefs = new AppPrefs(AppPrefs.SEARCH_PREFS);
            String ages = prefs.getString(AppPrefs.KEY_SEARCH_AGE, "");
            if (!StringUtils.isEmpty(ages)) {
                String[] ageStrs = ages.split("[|]");
                minAge = Integer.valueOf(ageStrs[0]);
                maxAge = Integer.valueOf(ageStrs[1]);
            }
        }

        // Each section title keeps its layout text unless the config supplies a non-empty name.
        if (!StringUtils.isEmpty(sysParam.config.search_age_name)) {
            tv_age.setText(sysParam.config.search_age_name);
        }
        if (!StringUtils.isEmpty(sysParam.config.search_label_name)) {
            tv_mark.setText(sysParam.config.search_label_name);
        }
        if (!StringUtils.isEmpty(sysParam.config.search_area_name)) {
            tv_area.setText(sysParam.config.search_area_name);
        }
        if (!StringUtils.isEmpty(sysParam.config.search_certificate_name)) {
            tv_certificate.setText(sysParam.config.search_certificate_name);
        }
        if (!StringUtils.isEmpty(sysParam.config.search_vip_name)) {
            tv_vip.setText(sysParam.config.search_vip_name);
        }

        // The area section is made visible only when the config has area entries. Otherwise
        // areaAdapter stays null, and reset relies on areaList being empty in that case.
        if (sysParam.config.search_area.size() > 0) {
            ll_area.setVisibility(View.VISIBLE);

            for (int i = 0; i < sysParam.config.search_area.size(); i++) {
                SysParamBean.SearchLableBean dataBean = sysParam.config.search_area.get(i);
                SearchLabelBean bean = new SearchLabelBean();
                bean.setKey(dataBean.key);
                bean.setValue(dataBean.value);
                bean.setName(dataBean.name);
                bean.setIsSelect("0");
                areaList.add(bean);
                // separate copy so that reset can restore the original name
                SearchLabelBean originBean = new SearchLabelBean();
                originBean.setKey(dataBean.key);
                originBean.setValue(dataBean.value);
                originBean.setName(dataBean.name);
                originBean.setIsSelect("0");
                areaListOrigin.add(originBean);
            }

            areaAdapter = new RecyclerArrayAdapter<SearchLabelBean>(SearchActivity.this) {
                @Override
                public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return new AreaListViewHolder(parent);
                }
            };
            easyrectclerview_search_area.setAdapterWithProgress(areaAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchActivity.this, 3) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            easyrectclerview_search_area.setLayoutManager(gridLayoutManager);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(Color.TRANSPARENT, DensityUtil.dpToPx(SearchActivity.this, 12), DensityUtil.dpToPx(SearchActivity.this, 12), DensityUtil.dpToPx(SearchActivity.this, 12));
            itemDecoration.setDrawLastItem(true);
            itemDecoration.setShowHeaderDivider(false);
            easyrectclerview_search_area.addItemDecoration(itemDecoration);
            areaAdapter.addAll(areaList);
        }

        // Certificate section: each config entry becomes an unselected bean. The holder's click
        // handler keeps at most one of them selected.
        if (sysParam.config.search_certificate.size() > 0) {
            ll_auth.setVisibility(View.VISIBLE);
            for (int i = 0; i < sysParam.config.search_certificate.size(); i++) {
                SysParamBean.SearchLableBean dataBean = sysParam.config.search_certificate.get(i);
                SearchLabelBean bean = new SearchLabelBean();
                bean.setKey(dataBean.key);
                bean.setName(dataBean.name);
                bean.setValue(dataBean.value);
                bean.setIsSelect("0");
                certificateList.add(bean);
            }
            certificateAdapter = new RecyclerArrayAdapter<SearchLabelBean>(SearchActivity.this) {
                @Override
                public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return new CertificateListViewHolder(parent);
                }
            };
            easyrectclerview_search_certificate.setAdapterWithProgress(certificateAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchActivity.this, 3) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            easyrectclerview_search_certificate.setLayoutManager(gridLayoutManager);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(Color.TRANSPARENT, DensityUtil.dpToPx(SearchActivity.this, 12), DensityUtil.dpToPx(SearchActivity.this, 12), DensityUtil.dpToPx(SearchActivity.this, 12));
            itemDecoration.setDrawLastItem(true);
            itemDecoration.setShowHeaderDivider(false);
            easyrectclerview_search_certificate.addItemDecoration(itemDecoration);
            certificateAdapter.addAll(certificateList);
        }

        // Vip section, built the same way as the certificate section. updateVipVisibility also
        // sets ll_vip's visibility from the session's sex.
        if (sysParam.config.search_vip.size() > 0) {
            ll_vip.setVisibility(View.VISIBLE);
            for (int i = 0; i < sysParam.config.search_vip.size(); i++) {
                SysParamBean.SearchLableBean dataBean = sysParam.config.search_vip.get(i);
                SearchLabelBean bean = new SearchLabelBean();
                bean.setKey(dataBean.key);
                bean.setName(dataBean.name);
                bean.setValue(dataBean.value);
                bean.setIsSelect("0");
                vipList.add(bean);

            }
            vipAdapter = new RecyclerArrayAdapter<SearchLabelBean>(SearchActivity.this) {
                @Override
                public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return new VipListViewHolder(parent);
                }
            };
            easyrectclerview_search_vip.setAdapterWithProgress(vipAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchActivity.this, 3) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            easyrectclerview_search_vip.setLayoutManager(gridLayoutManager);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(Color.TRANSPARENT, DensityUtil.dpToPx(SearchActivity.this, 12), DensityUtil.dpToPx(SearchActivity.this, 12), DensityUtil.dpToPx(SearchActivity.this, 12));
            itemDecoration.setDrawLastItem(true);
            itemDecoration.setShowHeaderDivider(false);
            easyrectclerview_search_vip.addItemDecoration(itemDecoration);
            vipAdapter.addAll(vipList);
        }

        // Nested scrolling is turned off on the four filter grids, on platform versions that have
        // the setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recyclerSearch.setNestedScrollingEnabled(false);
            easyrectclerview_search_area.setNestedScrollingEnabled(false);
            easyrectclerview_search_certificate.setNestedScrollingEnabled(false);
            easyrectclerview_search_vip.setNestedScrollingEnabled(false);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // A step of 1 keeps the slider on whole years between minAge and maxAge.
        sb_range
                .setRange(minAge, maxAge, 1);
        sb_range.setProgress(minAge, maxAge);

        tvMin.setText(minAge + "岁");
        tvMax.setText(maxAge + "岁");

        selectedMinAge = minAge;
        selectedMaxAge = maxAge;

        sb_range.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue,
                                       float rightValue, boolean isFromUser) {
                // The slider reports floats, so both ends are rounded to the nearest year; for
                // example, 24.6 becomes 25 and 24.4 becomes 24.
                selectedMinAge = Math.round(leftValue);
                selectedMaxAge = Math.round(rightValue);
                tvMin.setText(selectedMinAge + "岁");
                tvMax.setText(selectedMaxAge + "岁");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view,
                                             boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view,
                                            boolean isLeft) {

            }
        });
        refreshHotLabels();

        updateVipVisibility();
    }

    /**
     * Shows the vip section only when the session's sex is "2". Otherwise it hides ll_vip and
     * gives ll_auth a 78dp bottom margin, which requires ll_auth's parent to be a RelativeLayout
     * for the cast to hold.
     */
    private void updateVipVisibility() {
        if (TextUtils.equals("2", UserSessionStore.getSex())) {
            ll_vip.setVisibility(View.VISIBLE);
        } else {
            ll_vip.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_auth.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dpToPx(this, 78);
            ll_auth.setLayoutParams(layoutParams);
        }
    }

    /**
     * Fills the eight history slots from SearchHistoryStore in list order. Entries past the eighth
     * are ignored, and slots past the count keep whatever text and visibility they already had. A
     * null list hides the whole history block, and an empty one hides every slot through
     * clearHistory.
     */
    private void refreshHotLabels() {
        List<SearchLabelBean> tmpLabels = SearchHistoryStore.getHistory();
        if (tmpLabels != null) {
            int count = tmpLabels.size();
            if (count > 0) {
                ll_search_total.setVisibility(View.VISIBLE);
                // Slot i takes entry i: indexes 0 to 3 fill the top row and 4 to 7 the bottom row.
                // Each slot's click handler is rebound with the new keyword.
                for (int i = 0; i < count; i++) {
                    SearchLabelBean bean = tmpLabels.get(i);
                    switch (i) {
                        case 0:
                            tv_top1.setText(bean.name);
                            tv_top1.setVisibility(View.VISIBLE);
                            bindHistoryTag(tv_top1, bean.name);
                            break;
                        case 1:
                            tv_top2.setText(bean.name);
                            tv_top2.setVisibility(View.VISIBLE);
                            bindHistoryTag(tv_top2, bean.name);
                            break;
                        case 2:
                            tv_top3.setText(bean.name);
                            tv_top3.setVisibility(View.VISIBLE);
                            bindHistoryTag(tv_top3, bean.name);
                            break;
                        case 3:
                            tv_top4.setText(bean.name);
                            tv_top4.setVisibility(View.VISIBLE);
                            bindHistoryTag(tv_top4, bean.name);
                            break;
                        case 4:
                            tv_down1.setText(bean.name);
                            tv_down1.setVisibility(View.VISIBLE);
                            bindHistoryTag(tv_down1, bean.name);
                            break;
                        case 5:
                            tv_down2.setText(bean.name);
                            tv_down2.setVisibility(View.VISIBLE);
                            bindHistoryTag(tv_down2, bean.name);
                            break;
                        case 6:
                            tv_down3.setText(bean.name);
                            tv_down3.setVisibility(View.VISIBLE);
                            bindHistoryTag(tv_down3, bean.name);
                            break;
                        case 7:
                            tv_down4.setText(bean.name);
                            tv_down4.setVisibility(View.VISIBLE);
                            bindHistoryTag(tv_down4, bean.name);
                            break;
                        default:
                            break;

                    }
                }
                if (ll_search_down != null) {
                    // The bottom row appears only when there are more than four entries; for
                    // example, six entries fill top1 to top4 plus down1 and down2.
                    if (count > 4) {
                        ll_search_down.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                clearHistory();
            }
        } else {
            ll_search_total.setVisibility(View.GONE);
        }
        // The clear-history listener is set again on every refresh, which replaces the previous
        // listener.
        layout_clear_searchhistory.setOnClickListener(this);
    }

    private void clearHistory() {
        // The tags become INVISIBLE, so they keep their space, while both rows are removed with
        // GONE. Exceptions are printed, not thrown.
        try {
            tv_top1.setVisibility(View.INVISIBLE);
            tv_top2.setVisibility(View.INVISIBLE);
            tv_top3.setVisibility(View.INVISIBLE);
            tv_top4.setVisibility(View.INVISIBLE);
            tv_down1.setVisibility(View.INVISIBLE);
            tv_down2.setVisibility(View.INVISIBLE);
            tv_down3.setVisibility(View.INVISIBLE);
            tv_down4.setVisibility(View.INVISIBLE);
            ll_search_down.setVisibility(View.GONE);
            ll_search_total.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the keyword as a tag keyed by the view's own id, so each view carries its own value.
     * A click puts the keyword in the field with the cursor at the end and runs doSearch; because
     * the field is then non-empty, this starts a user lookup. refreshHotLabels runs right away,
     * before the lookup answers.
     */
    private void bindHistoryTag(View view, String key) {
        if (view != null) {
            view.setTag(view.getId(), key);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String keywords = (String) v.getTag(v.getId());
                    if (!TextUtils.isEmpty(keywords)) {
                        etSearch.setText(keywords);
                        etSearch.setSelection(keywords.length());
                        doSearch();
                        refreshHotLabels();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back arrow: the field is cleared first. If the search panel is hidden, it is shown
            // again and the result panel hidden; otherwise the keyboard is closed and the screen
            // finishes. onBackPressed follows the same steps.
            case R.id.iv_back:
                etSearch.setText("");
                etSearch.setCursorVisible(true);
                if (rl_saerch.getVisibility() == View.GONE) {
                    rl_saerch.setVisibility(View.VISIBLE);
                    ll_searchresult.setVisibility(View.GONE);
                } else {
                    hideKeyboard();
                    finish();
                }
                break;
            // Restores the slider and both selected ages to minAge and maxAge, clears the field,
            // label and area choice, and unselects every bean. Each size check also guards its
            // adapter, because that adapter is only created when its list was filled.
            case R.id.tv_reset:
                etSearch.setText("");
                sb_range.setProgress(minAge, maxAge);
                tvMin.setText(minAge + "岁");
                tvMax.setText(maxAge + "岁");
                selectedMinAge = minAge;
                selectedMaxAge = maxAge;
                label = "";
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsSelect("0");
                        markAdapter.update(list.get(i), i);
                    }
                }
                selectedProvince = "";
                selectedCity = "";
                if (areaList.size() > 0) {
                    for (int i = 0; i < areaList.size(); i++) {
                        areaList.get(i).setIsSelect("0");
                        // Renamed area entries get their config name back from the copy at the
                        // same index.
                        areaList.get(i).setName(areaListOrigin.get(i).name);
                        areaAdapter.update(areaList.get(i), i);
                    }
                }

                if (certificateList.size() > 0) {
                    for (int i = 0; i < certificateList.size(); i++) {
                        certificateList.get(i).setIsSelect("0");
                        certificateAdapter.update(certificateList.get(i), i);
                    }
                }

                if (vipList.size() > 0) {
                    for (int i = 0; i < vipList.size(); i++) {
                        vipList.get(i).setIsSelect("0");
                        vipAdapter.update(vipList.get(i), i);
                    }
                }

                break;
            // Cancel and confirm both run doSearch, so either one applies the filters or starts a
            // lookup, depending on whether the field has text.
            case R.id.tv_cancel:
            case R.id.tv_sure:
                doSearch();
                break;
            // Undoes what the focus listener did on focus loss, then asks for the keyboard.
            case R.id.et_search:
                etSearch.setCursorVisible(true);
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                showKeyboard();
                break;
            case R.id.iv_clear:
                etSearch.setText("");

                break;
            // Asks for confirmation first; only onConfirm clears the store and hides the tags.
            // Cancel leaves the history as it is.
            case R.id.layout_clear_searchhistory:
                try {
                    LiveUtils.showCenterCommonDialog(getSupportFragmentManager(), "温馨提示", "是否清空所有搜索历史", "清空", "取消",
                            new CenterCommonDialog.CenterTipsDialogListener() {
                                @Override
                                public void onConfirm() {
                                    SearchHistoryStore.clearAll();
                                    clearHistory();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The trimmed field text picks the path: empty (including only spaces) posts the filter event
     * and finishes, and anything else is looked up as a user number.
     */
    private void doSearch() {
        String userNum = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(userNum)) {
            label = "";
            for (int i = 0; i < list.size(); i++) {
                if ("1".equals(list.get(i).getIsSelect())) {
                    if (TextUtils.isEmpty(label)) {
                        label = list.get(i).getValue() + "|" + list.get(i).getName();
                    } else {
                        label += ":" + list.get(i).getValue() + "|" + list.get(i).getName();
                    }
                }
            }
            // Reads the slider's current choice, not the stored bounds.
            age = selectedMinAge + "|" + selectedMaxAge;

            // Sets searchParams from fixed values and MiChatApplication's search fields, not from
            // the slider choice held in age.
            searchParams.onlineStatus = "recomm";
            searchParams.lasttime = 0;
            searchParams.sex = MiChatApplication.searchSex;
            searchParams.age = MiChatApplication.searchAge;
            String arealFilter = "";
            // Joins province and city with a space. For example, a province P and a city C give "P
            // C"; an empty city gives "P " with a trailing space.
            if (!TextUtils.isEmpty(selectedProvince) || !TextUtils.isEmpty(selectedCity)) {
                arealFilter = selectedProvince + " " + selectedCity;
            }
            // When several certificate beans are selected, the last one in list order wins. When
            // none is selected, an empty bean is sent. The vip loop below works the same way.
            SearchLabelBean certificate = new SearchLabelBean();
            if (certificateList.size() > 0) {
                for (int i = 0; i < certificateList.size(); i++) {
                    if ("1".equals(certificateList.get(i).getIsSelect())) {
                        certificate = certificateList.get(i);
                    }
                }
            }
            SearchLabelBean vip = new SearchLabelBean();
            if (vipList.size() > 0) {
                for (int i = 0; i < vipList.size(); i++) {
                    if ("1".equals(vipList.get(i).getIsSelect())) {
                        vip = vipList.get(i);
                    }
                }
            }
            // Posts the filter, closes the keyboard and ends the screen; the receiver of the event
            // runs the actual search.
            EventBus.getDefault().post(new SearchFilter(label, age, arealFilter, vip, certificate));
            hideKeyboard();
            finish();
        } else {
            queryUser(userNum);
        }
    }

    /**
     * Requests the user's info by number with every header flag set to "Y", along with the
     * tracking token.
     */
    private void queryUser(String usernum) {
        OtherUserInfoReqParam otherUserInfoReqParam = new OtherUserInfoReqParam();
        otherUserInfoReqParam.usernum = usernum;
        otherUserInfoReqParam.getgiftheader = "Y";
        otherUserInfoReqParam.gethonorheader = "Y";
        otherUserInfoReqParam.getphotoheader = "Y";
        otherUserInfoReqParam.gettrendheader = "Y";
        otherUserInfoReqParam.getevalheader = "Y";
        userInfoRequest.requestUserInfo(otherUserInfoReqParam, TrackManager.getInstance().getToken(), new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // The success data is cast to OtherUserInfoReqParam, so the request layer must
                // return that type.
                handleUserInfo((OtherUserInfoReqParam) data);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // An error code of -1 only shows a network toast. Any other code shows the server
                // message and still sends message 2, so the typed text is saved to history even
                // though the lookup failed.
                if (errCode == -1) {
                    ToastUtil.showToast(SearchActivity.this, "网络请求失败，请检查网络");
                } else {
                    ToastUtil.showToast(SearchActivity.this, errMsg);
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Copies the returned profile into a single UserlistInfo that replaces resultList's contents,
     * then sends message 1 to open that user. A background thread waits 500 ms and then sends
     * message 2 to save the field text as history.
     */
    private void handleUserInfo(OtherUserInfoReqParam param) {
        UserlistInfo userlistInfo = new UserlistInfo();
        userlistInfo.userid = param.userid;
        userlistInfo.usernum = param.usernum;
        userlistInfo.nickname = param.nickname;
        userlistInfo.midleheadpho = param.midleheadpho;
        userlistInfo.headpho = param.headpho;
        userlistInfo.age = param.age;
        userlistInfo.wc = param.wc;
        userlistInfo.plutevalue = param.plutevalue;
        userlistInfo.memotext = param.memotext;
        userlistInfo.verify = param.verify;
        userlistInfo.videourl = param.videourl;
        userlistInfo.sex = param.sex;
        userlistInfo.height = param.height;
        resultList.clear();
        resultList.add(userlistInfo);
        mHandler.sendEmptyMessage(1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    mHandler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Runs on the main looper, so its UI work is safe from the request callback and the sleeping
     * thread. Message 1 needs resultList to hold at least one item, which handleUserInfo ensures
     * before sending it. Message 2 saves the field text as it is when the message is handled.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    hideKeyboard();
                    TrendNavigator.navigateToUser(SearchActivity.this, resultList.get(0).userid);
                    break;
                case 2:
                    saveSearchHistory(etSearch.getText().toString().trim());
                    refreshHotLabels();
                    break;
            }
        }
    };


    /**
     * Splits on "," only when the first comma is past index 0. For example, "12,34" saves "12" and
     * "34", while ",12" is saved whole. Empty pieces, as in "12,,34", are dropped by
     * saveHistoryItem.
     */
    private void saveSearchHistory(String keywords) {
        if (TextUtils.isEmpty(keywords)) {
            return;
        } else if (keywords.indexOf(",") > 0) {
            String[] keyworkArry = keywords.split(",");
            if (keyworkArry != null && keyworkArry.length > 0) {
                for (String keyword : keyworkArry) {
                    saveHistoryItem(keyword);
                }
            }
        } else {
            saveHistoryItem(keywords);
        }
    }

    /**
     * Persists one history entry with the current time in milliseconds. Empty keywords are
     * skipped, and a failing save is only printed.
     */
    private void saveHistoryItem(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        try {
            SearchLabelBean bean = new SearchLabelBean();
            bean.name = keyword;
            bean.time = System.currentTimeMillis();
            bean.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    /**
     * Returns while loadingMore is set. With text in the field it calls stopMore on resultAdapter when
     * that adapter exists; with an empty field nothing happens.
     */
    @Override
    public void onLoadMore() {
        if (loadingMore) {
            return;
        }
        if (null != etSearch && !TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            if (null != resultAdapter) {
                resultAdapter.stopMore();
            }
            return;
        }
    }

    /**
     * Holder for one hot label; a tap toggles the bean, with at most three labels selected at
     * once.
     */
    public class MarkListViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_tag)
        public TextView tv_tag = findView(R.id.tv_tag);
        @BindView(R.id.layout_itme)
        public RelativeLayout layout_itme = findView(R.id.layout_itme);

        /**
         * Recounted from zero on every tap, so it never carries a count from an earlier tap.
         */
        int selected = 0;

        public MarkListViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_mark);
        }

        @Override
        public void setData(Object data) {
            bindMark((SearchLabelBean) data);
        }

        public void bindMark(final SearchLabelBean bean) {
            try {
                tv_tag.setText(bean.getName());
                setTagSelected(tv_tag, "1".equals(bean.getIsSelect()));
                layout_itme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selected = 0;
                        try {
                            // Counts the other selected labels, matching this bean by value and
                            // leaving it out. For example, with two others selected a tap on an
                            // unselected label gives 2 and is allowed, bringing the total to
                            // three; with three others selected it gives 3 and shows the toast. An
                            // exception during the count is swallowed, and the partial count is
                            // used.
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (TextUtils.equals("1", list.get(i).getIsSelect())) {
                                        selected++;
                                        if (list.get(i).getValue().equals(bean.getValue())) {
                                            selected--;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        if (selected >= 3) {
                            ToastUtil.showToast("最多可选择3个喜欢的标签哦~");
                        } else {
                            // Toggles the look and the bean. This uses the same colors and
                            // backgrounds as setTagSelected.
                            if ("0".equals(bean.getIsSelect())) {
                                tv_tag.setTextColor(getResources().getColor(R.color.colorPrimary));
                                tv_tag.setBackgroundResource(R.drawable.bg_search_item_selected);
                                bean.setIsSelect("1");
                            } else {
                                tv_tag.setTextColor(Color.parseColor("#999999"));
                                tv_tag.setBackgroundResource(R.drawable.bg_search_item_select);
                                bean.setIsSelect("0");
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder for one area slot. A tap opens a province and city picker and writes the chosen area
     * into the matching areaList entry.
     */
    public class AreaListViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_tag)
        public TextView tv_tag = findView(R.id.tv_tag);
        @BindView(R.id.layout_itme)
        public RelativeLayout layout_itme = findView(R.id.layout_itme);

        int selected = 0;

        public AreaListViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_mark);
        }

        @Override
        public void setData(Object data) {
            bindArea((SearchLabelBean) data);
        }

        public void bindArea(final SearchLabelBean bean) {
            try {
                tv_tag.setText(bean.getName());
                setTagSelected(tv_tag, "1".equals(bean.getIsSelect()));
                layout_itme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AreaPicker picker = new AreaPicker(SearchActivity.this);
                        picker.setCountyVisible(false);
                        picker.setCityVisible(true);
                        picker.setCallback(new AreaPicker.OnAreaSelectListener() {
                            @Override
                            public void onInitFailed() {
                                showShortToast("数据初始化失败");
                            }

                            @Override
                            public void onAddressPicked(Province province, City city, County county) {
                                // The chosen province and city go into the activity-wide fields,
                                // so every area slot shares one choice. The slot text becomes
                                // "Province-City", or just the province when the city is empty;
                                // for example, P and C give "P-C". getAdapterPosition is read when
                                // the pick arrives, not when the slot was bound.
                                selectedProvince = province.getName();
                                selectedCity = city.getName();
                                String areaName = selectedProvince + (StringUtils.isEmpty(selectedCity) ? "" : "-" + selectedCity);
                                areaList.get(getAdapterPosition()).setName(areaName);
                                areaList.get(getAdapterPosition()).setValue(areaName);
                                areaList.get(getAdapterPosition()).setIsSelect("1");
                                areaAdapter.update(areaList.get(getAdapterPosition()), getAdapterPosition());
                            }
                        });
                        // The picker starts at the previous choice, or at a fixed default province
                        // and city when nothing was picked yet.
                        if (!TextUtils.isEmpty(selectedProvince)) {
                            picker.execute(selectedProvince, selectedCity);
                        } else {
                            picker.execute("北京", "北京市");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder for one certificate entry; a tap toggles it and unselects every other entry.
     */
    public class CertificateListViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_tag)
        public TextView tv_tag = findView(R.id.tv_tag);
        @BindView(R.id.layout_itme)
        public RelativeLayout layout_itme = findView(R.id.layout_itme);

        int selected = 0;

        public CertificateListViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_mark);
        }

        @Override
        public void setData(Object data) {
            bindCertificate((SearchLabelBean) data);
        }

        public void bindCertificate(final SearchLabelBean bean) {
            try {
                tv_tag.setText(bean.getName());
                setTagSelected(tv_tag, "1".equals(bean.getIsSelect()));
                layout_itme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("0".equals(bean.getIsSelect())) {
                            setTagSelected(tv_tag, true);
                            bean.setIsSelect("1");
                        } else {
                            setTagSelected(tv_tag, false);
                            bean.setIsSelect("0");
                        }
                        // Makes the section single-choice by value. For example, tapping B while A
                        // is selected selects B and clears A. Entries with the same value as the
                        // tapped one are not cleared.
                        if (certificateList.size() > 0) {
                            for (int i = 0; i < certificateList.size(); i++) {
                                if (!certificateList.get(i).getValue().equals(bean.getValue())) {
                                    certificateList.get(i).setIsSelect("0");
                                    certificateAdapter.update(certificateList.get(i), i);
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder for one vip entry. It behaves exactly like the certificate holder, but over vipList
     * and vipAdapter.
     */
    public class VipListViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_tag)
        public TextView tv_tag = findView(R.id.tv_tag);
        @BindView(R.id.layout_itme)
        public RelativeLayout layout_itme = findView(R.id.layout_itme);

        int selected = 0;

        public VipListViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_mark);
        }

        @Override
        public void setData(Object data) {
            bindTag((SearchLabelBean) data);
        }

        public void bindTag(final SearchLabelBean bean) {
            try {
                tv_tag.setText(bean.getName());
                setTagSelected(tv_tag, "1".equals(bean.getIsSelect()));
                layout_itme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("0".equals(bean.getIsSelect())) {
                            setTagSelected(tv_tag, true);
                            bean.setIsSelect("1");
                        } else {
                            setTagSelected(tv_tag, false);
                            bean.setIsSelect("0");
                        }
                        if (vipList.size() > 0) {
                            for (int i = 0; i < vipList.size(); i++) {
                                if (!vipList.get(i).getValue().equals(bean.getValue())) {
                                    vipList.get(i).setIsSelect("0");
                                    vipAdapter.update(vipList.get(i), i);
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder for a found user: shows the avatar, name, ID and an age badge, and opens the user on
     * tap.
     */
    public class Result2ListViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_name)
        public TextView tv_name = findView(R.id.tv_name);
        @BindView(R.id.tv_id)
        public TextView tv_id = findView(R.id.tv_id);
        @BindView(R.id.iv_sex)
        public ImageView iv_sex = findView(R.id.iv_sex);
        @BindView(R.id.tv_age)
        public TextView tv_age = findView(R.id.tv_age);
        @BindView(R.id.layout_itme)
        public RelativeLayout layout_itme = findView(R.id.layout_itme);
        @BindView(R.id.civ_userhead)
        public CircleImageView civ_userhead = findView(R.id.civ_userhead);
        @BindView(R.id.ll_sex)
        public LinearLayout ll_sex = findView(R.id.ll_sex);
        @BindView(R.id.rb_lady)
        public RoundButton rb_lady = findView(R.id.rb_lady);
        @BindView(R.id.rb_man)
        public RoundButton rb_man = findView(R.id.rb_man);


        public Result2ListViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_result);
        }

        @Override
        public void setData(Object data) {
            bindUser((UserlistInfo) data);
        }

        public void bindUser(final UserlistInfo user) {
            try {
                String szimg = "";

                // szimg prefers the middle-size photo and falls back to headpho. It is only passed
                // on when the row is tapped; the avatar shown below uses headpho alone.
                if (!StringUtils.isEmpty(user.midleheadpho)) {
                    szimg = user.midleheadpho;
                } else if (!StringUtils.isEmpty(user.headpho)) {
                    szimg = user.headpho;
                } else {
                    szimg = "";
                }

                if (!StringUtils.isEmpty(user.headpho)) {
                    // Loads headpho as a bitmap, skips the memory cache, caches on disk, and shows
                    // the sex-based default avatar on failure. With no headpho, that default is
                    // set directly.
                    Glide.with(getContext())
                            .load(user.headpho)
                            .asBitmap()
                            .priority(Priority.HIGH)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .error(ViewUtils.getDefaultAvatar(user.sex))
                            .into(civ_userhead);
                } else {
                    civ_userhead.setImageResource(ViewUtils.getDefaultAvatar(user.sex));
                }
                // The name falls back to the user id when there is no nickname. The ID line is
                // only set when a number is present.
                if (!StringUtils.isEmpty(user.nickname)) {
                    tv_name.setText(user.nickname);
                } else {
                    tv_name.setText(user.userid);
                }
                if (!StringUtils.isEmpty(user.usernum)) {
                    tv_id.setText("ID:" + user.usernum);
                }
                // Only "2" picks the rb_lady badge.
                if ("2".equals(user.sex)) {
                    rb_lady.setVisibility(View.VISIBLE);
                    rb_man.setVisibility(View.GONE);
                    ButtonTextUtils.setButtonText(rb_lady.getContext(), rb_lady, user.age, 0, 0, 0, 0);
                } else {
                    rb_man.setVisibility(View.VISIBLE);
                    rb_lady.setVisibility(View.GONE);
                    ButtonTextUtils.setButtonText(rb_man.getContext(), rb_man, user.age, 0, 0, 0, 0);
                }
                String finalSzimg = szimg;
                layout_itme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                        param.userid = user.userid;
                        param.midleheadpho = finalSzimg;
                        param.cover_url = user.cover_url;
                        TrendNavigator.navigate("", SearchActivity.this, param);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shared selected and unselected styling for the tag text in all four filter grids.
     */
    private void setTagSelected(TextView tv_tag, boolean isSelected) {
        if (isSelected) {
            tv_tag.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_tag.setBackgroundResource(R.drawable.bg_search_item_selected);
        } else {
            tv_tag.setTextColor(Color.parseColor("#999999"));
            tv_tag.setBackgroundResource(R.drawable.bg_search_item_select);
        }
    }

    /**
     * Only warms Glide's disk cache with the source image; nothing is displayed.
     */
    void loadAvatar(String avatarUrl) {
        if (!StringUtils.isEmpty(avatarUrl)) {
            Glide.with(this)
                    .load(avatarUrl)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .preload();
        }
    }

    /**
     * Handles a failed list request by code. 101 triggers a re-login. -1 expects errMsg to be JSON
     * for ErrorBean and shows a dialog that cannot be dismissed, with a button that opens gotourl.
     * Any other code shows the list or its error view, then a toast. Every exception is caught and
     * printed, and in that case loadingMore is not reset.
     */
    void handleResponseError(int errCode, String errMsg) {
        try {
            if (errCode == 101) {
                ReLoginManager.getInstance().reLogin();
            } else if (errCode == -1) {
                JsonElement jsonElement = new JsonParser().parse(errMsg);
                final ErrorBean errorBean = new Gson().fromJson(jsonElement, ErrorBean.class);
                final AlertDialogs.Builder builder = new AlertDialogs.Builder(this);
                builder.setMessage(errorBean.message);
                builder.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // URLs with this scheme need a specific app. If it is missing, a toast is
                        // shown and the same builder is shown again, so the dialog returns. Other
                        // URLs go out as an OpenUrlEvent.
                        if (errorBean.gotourl.startsWith("mqqwpa://")) {
                            if (AppInstallChecker.isInstalled(SearchActivity.this, "com.tencent.mobileqq")) {
                                DeepLinkHandler.handleUrl(errorBean.gotourl, SearchActivity.this);
                                EventBus.getDefault().post(new OpenUrlEvent(true));
                            } else {
                                showShortToast("本机未安装QQ应用");
                                builder.show();
                            }
                        } else {
                            EventBus.getDefault().post(new OpenUrlEvent(true, errorBean.gotourl));
                        }
                    }
                });
                builder.setCancelable(false);
                builder.show();
                // Once the screen is finishing, the error view and the loadingMore reset are
                // skipped.
                if (isFinishing()) {
                    return;
                }
                if (recyclerResult != null) {
                    recyclerResult.showError();
                }
                loadingMore = false;
            } else {
                if (isFinishing()) {
                    return;
                }
                // Needs resultAdapter, which only initResultList creates. Existing rows stay
                // visible on error, and only an empty list switches to the error view.
                if (resultAdapter.getAllData().size() > 0) {
                    if (recyclerResult != null) {
                        recyclerResult.showRecycler();
                    }
                } else {
                    if (recyclerResult != null) {
                        recyclerResult.showError();
                    }
                }
                // -2 gets a fixed network message; every other code shows errMsg as sent.
                if (errCode == -2) {
                    ToastUtil.showToast("网络连接失败，请检查您的网络");
                } else {
                    ToastUtil.showToast(errMsg);
                }
                loadingMore = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks for the keyboard on the ID field with no flags.
     */
    void showKeyboard() {
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(etSearch, 0);
    }

    /**
     * Closes the keyboard using the ID field's window token.
     */
    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        etSearch.setText("");
        etSearch.setCursorVisible(true);
        if (rl_saerch.getVisibility() == View.GONE) {
            rl_saerch.setVisibility(View.VISIBLE);
            ll_searchresult.setVisibility(View.GONE);
        } else {
            hideKeyboard();
            finish();
        }
    }

}
