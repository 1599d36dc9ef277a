/*
 * Shows the visitor-record list, loading pages from AccessModel through an HttpCallback. onRefresh
 * asks for page 0 and rebuilds the screen. Members see the full list, and the list grows through
 * loadMore when the user scrolls near its end. Non-members see only the visitor count and up to
 * three avatar previews, and tapping a preview opens a dialog that offers VIP. requestParam,
 * accessList and the loadingMore flag are shared by the refresh path, the load-more path and the
 * scroll listener.
 */
package com.mm.michat.personal.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.swipe.SwipeRefreshLayout;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.personal.model.AccessListReqParam;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessModel;
import unnamed.BaseViewHolder2;
import unnamed.ButtonTextUtils;
import unnamed.CacheUtil;
import unnamed.CommonDialogBuilder;
import unnamed.DataItem;
import unnamed.DensityUtils;
import unnamed.DividerItemDecoration;
import unnamed.ExtraKeys;
import unnamed.HttpCallback;
import com.bumptech.glide.Glide;
import unnamed.Logger;
import unnamed.PageNavigator;
import unnamed.StringUtils;
import unnamed.TextFormatter;
import unnamed.TrackManager;
import unnamed.TrendNavigator;
import unnamed.ViewUtils;
import unnamed.RecyclerArrayAdapter;
import unnamed.BlurTransformation;

/**
 * 访问记录页面
 */
public class MyAccessActivity extends MichatBaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.easyrecyclerview)
    public EasyRecyclerView easyrecyclerview;

    /**
     * Holds the rows shown to members. It is cleared on each refresh and appended to on each
     * successful load-more.
     */
    private RecyclerArrayAdapter<DataItem> adapter;
    /**
     * Issues both the refresh request and the load-more requests.
     */
    AccessModel                            accessModel  = new AccessModel();
    /**
     * One request object is reused for every call, so its pagemum carries the current page from
     * one loadMore call to the next.
     */
    AccessListReqParam                     requestParam = new AccessListReqParam();
    /**
     * After a member's refresh this refers to the returned dataList itself, and loadMore appends
     * later pages to that same list.
     */
    List<DataItem>                         accessList   = new ArrayList<>();
    boolean                                isVip        = false;
    @BindView(R.id.layout_openvip)
    public  RelativeLayout layoutOpenvip;
    @BindView(R.id.iv_null)
    public  ImageView      iv_null;
    @BindView(R.id.iv_1)
    public  CircleImageView iv_1;
    @BindView(R.id.iv_2)
    public  CircleImageView iv_2;
    @BindView(R.id.iv_3)
    public  CircleImageView iv_3;
    @BindView(R.id.tv_number)
    public  TextView       tv_number;
    @BindView(R.id.rl_two)
    public  RelativeLayout rl_two;
    @BindView(R.id.ll_novip)
    public  LinearLayout   ll_novip;
    /**
     * True while a load-more is running or after the last page came back empty. It stops the
     * scroll listener from starting a second request, and onRefresh clears it.
     */
    private boolean       loadingMore;
    RoundButton reloadButton;
    View        errorView;
    View        emptyView;
    ImageView   ivEmpty;
    TextView    tvEmpty;
    /**
     * Total visitor count from the latest refresh response, shown in tv_number.
     */
    int         total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields, which initView and the callbacks use.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the tracking page that initView opened with onPageStart.
        TrackManager.getInstance().onPageEnd();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_myaccess;
    }

    @Override
    protected void initTopTitleBar() {
    }

    @Override
    protected void initView() {
        TrackManager.getInstance().onPageStart(ExtraKeys.PAGE_MY_ACCESS);

        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.drawable.tpv_statusbar_background);
        titleBar.setBackgroundResource(R.drawable.tpv_titlebar_background);
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setCenterText("访客记录", R.color.TitleBarTextColorPrimary);
        titleBar.setTitleBarCall(this);
        ViewUtils.setTitleStyle(titleBar.getCenterView());

        // Every row is built by AccessItemHolder, whatever the view type.
        adapter = new RecyclerArrayAdapter<DataItem>(this) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AccessItemHolder(parent);
            }
        };

        // On both showing and tapping the footer error view, resumeMore lets the adapter keep
        // paging.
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

        // The error and empty views come from the EasyRecyclerView. Only the empty view's text and
        // image are changed here.
        errorView = easyrecyclerview.getErrorView();
        reloadButton = (RoundButton) easyrecyclerview.findViewById(R.id.rb_reloading);
        emptyView = easyrecyclerview.getEmptyView();
        ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(R.mipmap.null_comment_icom);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("还没有朋友访问您哦~~");

        // The reload button on the full-screen error view reruns the first-page request.
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        easyrecyclerview.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(Color.parseColor("#d1d3d3"), DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 12), DensityUtils.dp2px(this, 12));
        itemDecoration.setDrawLastItem(false);
        easyrecyclerview.setAdapter(adapter);

        easyrecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Despite its name, this holds the last visible adapter position. With 20 items,
                // scrolling down so that position 18 is visible meets 18 >= 20 - 2 and starts
                // loadMore.
                int visibleItemCount = linearLayoutManager.findLastVisibleItemPosition();
                if (visibleItemCount >= recyclerView.getLayoutManager().getItemCount() - 2 && dy > 0) {
                    if (!loadingMore) {
                        loadMore();
                        loadingMore = true;
                    }
                }

                // With no items there is no first child to measure below, so the cache logic stops
                // here.
                if (recyclerView.getAdapter().getItemCount() <= 0) {
                    return;
                }
                // The threshold is five heights of the first visible row, for example 5 × 120 px =
                // 600 px. Down and up travel are counted apart, and the memory cache is cleared
                // each time one of them passes the threshold, after which that counter resets to
                // zero.
                int slop = recyclerView.getLayoutManager().getChildAt(0).getHeight() * 5;
                if (dy > 0) {
                    downScrollDistance += Math.abs(dy);
                } else {
                    upScrollDistance += Math.abs(dy);
                }

                if (downScrollDistance > slop) {
                    downScrollDistance = 0;
                    Logger.d("下拉清缓存");
                    CacheUtil.clearMemory(MyAccessActivity.this);
                }

                if (upScrollDistance > slop) {
                    upScrollDistance = 0;
                    Logger.d("上滑清缓存");
                    CacheUtil.clearMemory(MyAccessActivity.this);
                }
            }
        });
        // Tapping the VIP banner opens the VIP page directly, without the dialog.
        layoutOpenvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openVip(MyAccessActivity.this);
            }
        });
        iv_1.setOnClickListener(this);
        iv_2.setOnClickListener(this);
        iv_3.setOnClickListener(this);
    }

    /**
     * Running totals of down and up scroll travel in pixels, used by the scroll listener's
     * cache-clearing check.
     */
    private int upScrollDistance   = 0;
    private int downScrollDistance = 0;

    @Override
    protected void initData() {
        // The first load uses the same path as pull-to-refresh and the reload button.
        onRefresh();
    }

    /**
     * Both branches use the same default drawable as placeholder and error image. Only blur ==
     * true adds the BlurTransformation transform.
     */
    private void loadAvatar(ImageView view, boolean blur, String url) {
        if (blur) {
            Glide.with(this)
                    .load(url)
                    .dontAnimate()
                    .placeholder(R.drawable.shanlian_default)
                    .error(R.drawable.shanlian_default)
                    .bitmapTransform(new BlurTransformation(this, 25, 3))
                    .into(view);
        } else {
            Glide.with(this)
                    .load(url)
                    .dontAnimate()
                    .error(R.drawable.shanlian_default)
                    .placeholder(R.drawable.shanlian_default)
                    .into(view);
        }

    }

    @Override
    public void onRefresh() {
        // Page index and latesttime go back to 0, so the response replaces all rows instead of
        // adding to them.
        requestParam.pagemum = 0;
        requestParam.latesttime = 0;
        requestParam.type = "accessme";
        // Resets the load-more guard, so scrolling can page again after the list was exhausted or
        // a load-more failed.
        loadingMore = false;
        accessModel.getAccessList(requestParam, new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                AccessListReqParam param = (AccessListReqParam) obj;
                onResult(param);
            }

            public void onResult(AccessListReqParam param) {

                // Membership comes from each response, so a user who becomes VIP sees the full
                // list on the next refresh.
                isVip = param.isvip.equals("Y");
                total = param.total;
                // Renders the count in an orange font tag through Html.fromHtml, for example "有 12
                // 个人来看过你~".
                tv_number.setText(Html.fromHtml("有 <font color=\"#F5A32D\">" + total + "</font> 个人来看过你~"));
                adapter.clear();
                if (isVip) {// 是会员
                    layoutOpenvip.setVisibility(View.GONE);
                    // A member with no visitors gets the no-VIP panel with only the empty image
                    // and the count. The list stays hidden and the adapter stays empty.
                    if (param.dataList == null || param.dataList.size() == 0) {// 无数据的情况
                        ll_novip.setVisibility(View.VISIBLE);
                        easyrecyclerview.setVisibility(View.GONE);
                        iv_null.setVisibility(View.VISIBLE);
                        rl_two.setVisibility(View.GONE);
                        tv_number.setVisibility(View.VISIBLE);
                        return;
                    }
                    ll_novip.setVisibility(View.GONE);
                    easyrecyclerview.setVisibility(View.VISIBLE);
                    // The adapter was cleared above, so after this it holds exactly the first
                    // page.
                    accessList = param.dataList;
                    adapter.addAll(accessList);
                } else {// 不是会员
                    // Non-members never see the list. Only the banner and the preview panel are
                    // shown.
                    layoutOpenvip.setVisibility(View.VISIBLE);
                    easyrecyclerview.setVisibility(View.GONE);

                    ll_novip.setVisibility(View.VISIBLE);
                    if (param.dataList == null || param.dataList.size() == 0) {// 无数据的情况
                        iv_null.setVisibility(View.VISIBLE);
                        rl_two.setVisibility(View.GONE);
                        tv_number.setVisibility(View.GONE);
                        return;
                    }
                    iv_null.setVisibility(View.GONE);
                    rl_two.setVisibility(View.VISIBLE);
                    tv_number.setVisibility(View.VISIBLE);

                    // The previews are laid out in reverse. With one visitor, iv_1 is blurred and
                    // shows item 0. With two, iv_1 is blurred with item 1 and iv_2 shows item 0.
                    // With three or more, iv_1 is blurred with item 2, iv_2 shows item 1 and iv_3
                    // shows item 0, and items past index 2 are never shown.
                    int count = param.dataList.size();
                    if (count == 1) {
                        iv_1.setVisibility(View.VISIBLE);
                        iv_2.setVisibility(View.GONE);
                        iv_3.setVisibility(View.GONE);
                        loadAvatar(iv_1, true, param.dataList.get(0).smallheadpho);
                    } else if (count == 2) {
                        iv_1.setVisibility(View.VISIBLE);
                        iv_2.setVisibility(View.VISIBLE);
                        iv_3.setVisibility(View.GONE);
                        loadAvatar(iv_1, true, param.dataList.get(1).smallheadpho);
                        loadAvatar(iv_2, false, param.dataList.get(0).smallheadpho);
                    } else {
                        iv_1.setVisibility(View.VISIBLE);
                        iv_2.setVisibility(View.VISIBLE);
                        iv_3.setVisibility(View.VISIBLE);
                        loadAvatar(iv_1, true, param.dataList.get(2).smallheadpho);
                        loadAvatar(iv_2, false, param.dataList.get(1).smallheadpho);
                        loadAvatar(iv_3, false, param.dataList.get(0).smallheadpho);
                    }

                }
            }

            @Override
            public void onFail(int code, String error) {
                // A failed first page replaces the list with the full-screen error view, whose
                // reload button calls onRefresh.
                easyrecyclerview.showError();
            }
        });
    }

    public void loadMore() {

        // The page index is raised before the request goes out, so the first load-more after a
        // refresh asks for page 1.
        requestParam.pagemum++;
        accessModel.getAccessList(requestParam, new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                AccessListReqParam param = (AccessListReqParam) object;
                onResult(param);
            }

            public void onResult(AccessListReqParam param) {
                // An empty page ends paging. loadingMore stays true, so further scrolls do not
                // request again until onRefresh clears it.
                if (param.dataList == null || param.dataList.size() == 0) {
                    adapter.stopMore();
                } else {
                    // New rows go into both the backing list and the adapter. loadingMore is
                    // cleared only on a page with data.
                    accessList.addAll(param.dataList);
                    adapter.addAll(param.dataList);
                    loadingMore = false;
                }
            }

            @Override
            public void onFail(int code, String error) {
                // Clearing the flag lets the next scroll try again. pagemum is lowered here,
                // so that call asks for the same index again.
                requestParam.pagemum--;
                adapter.stopMore();
                // Shows the adapter's footer error view, whose callbacks call resumeMore.
                adapter.setLoadError(R.layout.view_adaptererror);
                loadingMore = false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The three preview avatars have one action, the VIP prompt. Other ids do nothing.
        switch (v.getId()) {
            case R.id.iv_1:
            case R.id.iv_2:
            case R.id.iv_3:
                showOpenMemberTips();
                break;
        }
    }

    private void showOpenMemberTips() {
        final CommonDialogBuilder dialog = new CommonDialogBuilder(MyAccessActivity.this).builder();
        dialog.setMsg("您还不是VIP用户，无法查看访客资料哦~");
        dialog.setPositiveButton("开通VIP", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openVip(MyAccessActivity.this);
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The dialog cannot be dismissed by back or an outside tap, so the user must pick one of
        // its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds one visitor row from the item_deniallist layout. Its view fields are looked up from
     * that layout when the holder is constructed.
     */
    public class AccessItemHolder extends BaseViewHolder2<DataItem> {
        private CircleImageView iv_head = findView(R.id.iv_head);
        private TextView     nicknameView   = findView(R.id.tv_nichen);
        private RoundButton  rb_lady        = findView(R.id.rb_lady);
        private RoundButton  rb_man         = findView(R.id.rb_man);
        private TextView     memoView       = findView(R.id.tv_msg);
        private LinearLayout itemLayout     = findView(R.id.ll_item_layout);
        private LinearLayout matchLayout    = findView(R.id.ll_match);
        private LinearLayout anchorLayout   = findView(R.id.ll_anchor);
        private TextView     matchText      = findView(R.id.tv_match);
        private TextView     anchorText     = findView(R.id.tv_anchor);
        private TextView     dateText       = findView(R.id.tv_date);


        public AccessItemHolder(ViewGroup parent) {
            super(parent, R.layout.item_deniallist);
        }

        @Override
        public void setData(DataItem data) {
            // The adapter calls setData, and it forwards to bindData, which does the real binding.
            bindData(data);
        }

        public void bindData(final DataItem item) {
            // Calls the base setData first, then fills this row's own views.
            super.setData(item);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row opens that visitor's profile by userid.
                    TrendNavigator.openUserInfo(MyAccessActivity.this, item.userid);
                }
            });
            // A non-empty avatar URL loads with a default head picked by sex, used both as
            // placeholder and on error. An empty URL falls back to the generic default drawable.
            if (!StringUtils.isEmpty(item.smallheadpho)) {
                Glide.with(MyAccessActivity.this).load(item.smallheadpho)
                        .dontAnimate()
                        .error(ViewUtils.getDefaultHead(item.sex))
                        .placeholder(ViewUtils.getDefaultHead(item.sex))
                        .into(iv_head);
            } else {
                Glide.with(getContext()).load(R.drawable.shanlian_default).into(iv_head);
            }
            if (!StringUtils.isEmpty(item.nickname)) {
                nicknameView.setText(item.nickname);

            } else {
                // Falls back to the user number when the nickname is empty.
                nicknameView.setText(item.usernum);
            }

            // dateline is in seconds, so "1500000000" becomes 1500000000000 ms. An empty or
            // unparsable value leaves dateText blank.
            dateText.setText("");
            try {
                if (!StringUtils.isEmpty(item.dateline)) {
                    long newdata = Long.parseLong(item.dateline) * 1000;
                    String date = TextFormatter.formatDate(newdata);
                    dateText.setText(date);
                }
            } catch (Exception e) {
            }

            // The female flag passed here is true only when sex is exactly "2".
            ViewUtils.setAnchorInfo(item.anchor_type, "2".equals(item.sex), anchorLayout, anchorText, matchLayout, matchText);
            // Only sex "1" shows the male age badge. Any other value, including empty or null,
            // shows the female badge.
            if (!StringUtils.isEmpty(item.sex) && item.sex.equals("1")) {
                rb_man.setVisibility(View.VISIBLE);
                rb_lady.setVisibility(View.GONE);
                ButtonTextUtils.setButtonText(rb_man.getContext(), rb_man, item.age, 6, 0, 0, 0);
            } else {
                rb_lady.setVisibility(View.VISIBLE);
                rb_man.setVisibility(View.GONE);
                ButtonTextUtils.setButtonText(rb_lady.getContext(), rb_lady, item.age, 6, 0, 0, 0);
            }

            if (!StringUtils.isEmpty(item.memotext)) {
                memoView.setText(item.memotext);
            } else {
                // An empty memo shows the fixed placeholder line.
                memoView.setText("这家伙有点懒，啥也不说~~");
            }
        }
    }
}
