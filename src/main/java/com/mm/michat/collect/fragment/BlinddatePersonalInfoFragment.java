/*
 * Shows one user's profile page: a row of basic facts that can start with a copyable ID, grids of
 * details and partner conditions, horizontal gift and medal strips, a signature line and a tag
 * cloud. newInstance stores the user id, the profile parameter and an isSelf flag as arguments.
 * initView reads them and wires each RecyclerView to its adapter. lazyLoad, updateParam or a
 * UserInfoEvent then call refreshContent, which clears the row lists, rebuilds them through
 * buildInfoLists, sets section visibility and refills the adapters. On one's own profile, tapping
 * the tag area opens SetUserLabelActivity; its result is saved through AccessModel and redrawn by
 * showLabels.
 */
package com.mm.michat.collect.fragment;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.collect.activity.MarriageSquareActivity;
import com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity;
import com.mm.michat.collect.bean.PersonalInfoBean;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.home.entity.OtherUserInfoGifts;
import com.mm.michat.home.entity.OtherUserInfoHonors;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.personal.ui.activity.SetUserLabelActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseViewHolder2;
import unnamed.ClipboardUtil;
import unnamed.DensityUtils;
import unnamed.GridSpaceItemDecoration;
import unnamed.AccessModel;
import unnamed.AppPrefs;
import org.greenrobot.eventbus.EventBus;
import unnamed.HttpCallback;
import com.bumptech.glide.Glide;
import unnamed.Logger;
import unnamed.PageNavigator;
import unnamed.RecyclerArrayAdapter;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import com.zhy.view.flowlayout.TagAdapter;
import unnamed.ToastUtil;
import unnamed.TrendNavigator;
import unnamed.UserEvent;
import unnamed.UserInfoEvent;
import unnamed.UserSessionStore;

public class BlinddatePersonalInfoFragment extends MichatBaseFragment {

    public static final String TITLE = "title";

    @BindView(R.id.easyrectclerview_info)
    public EasyRecyclerView easyrectclerview_info;
    /**
     * Adapter for the three-column grid of ID, age, height, education and work rows. It stays null
     * until initView builds it, so refreshContent and updateParam check for null before touching
     * it.
     */
    public RecyclerArrayAdapter<PersonalInfoBean> personalInfoAdapter;

    @BindView(R.id.easyrectclerview_detail)
    public EasyRecyclerView easyrectclerview_detail;
    /**
     * Adapter for the detail grid (income, marital status, residence and so on). It is refilled
     * only when detailInfoList has rows.
     */
    public RecyclerArrayAdapter<PersonalInfoBean> detailInfoAdapter;

    @BindView(R.id.easyrectclerview_condition)
    public EasyRecyclerView easyrectclerview_condition;
    /**
     * Adapter for the partner-condition grid. Its rows use DetailInfoViewHolder, so they never get
     * a copy button.
     */
    public RecyclerArrayAdapter<PersonalInfoBean> conditionInfoAdapter;

    @BindView(R.id.easyrectclerview_honors)
    public EasyRecyclerView easyrectclerviewHonors;
    /**
     * Built in initView only if medalsList is non-null at that moment; later medal refreshes go
     * through clear and addAll on this adapter.
     */
    RecyclerArrayAdapter<OtherUserInfoHonors> honorsAdapter;

    @BindView(R.id.easyrectclerview_gift)
    public EasyRecyclerView easyrectclerview_gift;
    /**
     * Built in initView only if giftsList is non-null at that moment; refreshContent refills it
     * unless the gift section is hidden.
     */
    RecyclerArrayAdapter<OtherUserInfoGifts> giftsAdapter;

    /**
     * Shows memotext or, for other users without one, a generated wish line built in
     * buildInfoLists.
     */
    @BindView(R.id.tv_sign)
    public TextView tvSign;


    @BindView(R.id.view_personal_info)
    public View view_personal_info;
    @BindView(R.id.view_detail_info)
    public View view_detail_info;
    @BindView(R.id.view_gift)
    public View view_gift;
    @BindView(R.id.view_honor)
    public View view_honor;
    @BindView(R.id.view_make_friend)
    public View view_make_friend;
    @BindView(R.id.view_label)
    public View view_label;

    @BindView(R.id.tv_personal_info)
    public TextView tv_personal_info;

    /**
     * Title of the tag section. buildInfoLists always sets its text, and showLabels adds a right
     * arrow only on one's own profile.
     */
    @BindView(R.id.tv_label_text)
    public TextView tvLabelText;

    /**
     * Container of the tag section. Tapping it opens the tag editor only when isSelf is true, and
     * a verify value of "4" hides it.
     */
    @BindView(R.id.ll_label)
    public LinearLayout ll_label;
    @BindView(R.id.ll_make_friend)
    public LinearLayout ll_make_friend;
    @BindView(R.id.ll_personal_info)
    public LinearLayout ll_personal_info;

    /**
     * Hidden by buildInfoLists on every rebuild, whatever the data.
     */
    @BindView(R.id.rl_no_perfect)
    public RelativeLayout rl_no_perfect;
    @BindView(R.id.iv_no_perfect)
    public ImageView iv_no_perfect;

    @BindView(R.id.ll_detail)
    public LinearLayout ll_detail;
    @BindView(R.id.ll_condition)
    public LinearLayout ll_condition;


    /**
     * Argument keys "userid", "data" and "isSelf" must match the keys initView reads back;
     * setArguments must run before the fragment is attached.
     */
    public static BlinddatePersonalInfoFragment newInstance(String usernum, OtherUserInfoReqParam data, boolean isSelf) {
        Bundle args = new Bundle();
        args.putString("userid", usernum);
        args.putParcelable("data", data);
        args.putBoolean("isSelf", isSelf);
        BlinddatePersonalInfoFragment fragment = new BlinddatePersonalInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Profile currently shown. It comes from the arguments, is adopted by updateParam only while
     * empty, and is replaced by every UserInfoEvent. The label handlers write their edits into it
     * before submitting them.
     */
    private OtherUserInfoReqParam reqParam;

    @Override
    protected int getContentView() {
        return R.layout.blinddate_fragment_personal_info;
    }


    @Override
    protected void initData() {}

    /**
     * Requires the host to be MyselfUserInfoforXianqinActivity, because the result of getActivity
     * is cast to it without a type check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Logger.d("onCreateView" + this.getClass().getName() + "====" + this.toString());
        MyselfUserInfoforXianqinActivity activity = (MyselfUserInfoforXianqinActivity) getActivity();
        if (activity != null && activity.getViewPager() != null) {
            // Registers this page's root view with the host pager as the object for position 0.
            activity.getViewPager().setObjectForPosition(view, 0);
        }
        return view;
    }


    /**
     * Only copies the arguments and sets up the lists and adapters. Content arrives later through
     * refreshContent.
     */
    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            reqParam = args.getParcelable("data");
            // User id passed on to the gift and medal list screens when their items or headers are
            // tapped.
            userid=args.getString("userid");
            isSelf = args.getBoolean("isSelf", false);

        }

        // Shared spacing for the horizontal gift and medal strips. The first item gets 8dp on its
        // right only, the last 8dp on its left only, and the others 8dp on both sides, so
        // neighbours sit 16dp apart. With three items (itemCount 2), position 0 gets right only, 1
        // gets both and 2 gets left only. With a single item, position 0 also equals itemCount,
        // and the first branch wins.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A view that is being removed can report -1 (NO_POSITION). That lands in the
                // middle branch unless the adapter is empty.
                int itemPosition = parent.getChildAdapterPosition(view);
                // This holds the index of the last item, not the count.
                int itemCount = parent.getAdapter().getItemCount() - 1;

                if (itemPosition == 0) {
                    outRect.set(0, 0, DensityUtils.dp2px(getContext(), 8.0F), 0);
                } else if (itemPosition == itemCount) {
                    outRect.set(DensityUtils.dp2px(getContext(), 8.0F), 0, 0, 0);
                } else {
                    outRect.set(DensityUtils.dp2px(getContext(), 8.0F), 0, DensityUtils.dp2px(getContext(), 8.0F), 0);
                }
            }
        };

        if (giftsList != null) {
            // Horizontal strip whose canScrollVertically returns false, so it never takes vertical
            // scroll gestures.
            easyrectclerview_gift.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            easyrectclerview_gift.addItemDecoration(itemDecoration);
            giftsAdapter = new RecyclerArrayAdapter<OtherUserInfoGifts>(getActivity(), giftsList) {
                @Override
                public BaseViewHolder2 createHolder(ViewGroup parent, int viewType) {
                    return new GiftsViewHolder(parent);
                }
            };
            // Any gift tap opens the full gift list, and the position is ignored. It reads
            // reqParam.nickname, so it relies on reqParam having been set before the tap.
            giftsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    TrendNavigator.navToGiftList(getActivity(), userid,  reqParam.nickname,isexclusivegift);
                }
            });
            easyrectclerview_gift.setAdapter(giftsAdapter);
        }

        if (medalsList != null) {
            easyrectclerviewHonors.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            easyrectclerviewHonors.addItemDecoration(itemDecoration);
            // Medal strip set up like the gift strip, with the same shared spacing decoration.
            honorsAdapter = new RecyclerArrayAdapter<OtherUserInfoHonors>(getActivity(), medalsList) {
                @Override
                public BaseViewHolder2 createHolder(ViewGroup parent, int viewType) {
                    return new HonorsViewHolder(parent);
                }
            };
            honorsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Reads the medalsList field when the tap happens, so it gets whatever list
                    // refreshContent last assigned, and it passes the tapped position along.
                    TrendNavigator.navToHonorList(getActivity(), userid, medalsList, position);
                }
            });
            easyrectclerviewHonors.setAdapter(honorsAdapter);
        }

        if (personalInfoList != null) {
            // Three-column grid that never scrolls vertically by itself.
            easyrectclerview_info.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Three columns with 8dp spacing.
            easyrectclerview_info.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtils.dp2px(getActivity(), 8.0F), true));
            personalInfoAdapter = new RecyclerArrayAdapter<PersonalInfoBean>(getActivity(), personalInfoList) {
                @Override
                public BaseViewHolder2 createHolder(ViewGroup parent, int viewType) {
                    return new PersonalInfoViewHolder(parent);
                }
            };
            easyrectclerview_info.setAdapter(personalInfoAdapter);
        }

        if (detailInfoList != null) {
            easyrectclerview_detail.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            easyrectclerview_detail.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtils.dp2px(getActivity(), 8.0F), true));
            detailInfoAdapter = new RecyclerArrayAdapter<PersonalInfoBean>(getActivity(), detailInfoList) {
                @Override
                public BaseViewHolder2 createHolder(ViewGroup parent, int viewType) {
                    return new DetailInfoViewHolder(parent);
                }
            };
            easyrectclerview_detail.setAdapter(detailInfoAdapter);
        }

        if (conditionInfoList != null) {
            easyrectclerview_condition.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            easyrectclerview_condition.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtils.dp2px(getActivity(), 8.0F), true));
            // The condition grid reuses DetailInfoViewHolder: a label and a value, with no copy
            // button.
            conditionInfoAdapter = new RecyclerArrayAdapter<PersonalInfoBean>(getActivity(), conditionInfoList) {
                @Override
                public BaseViewHolder2 createHolder(ViewGroup parent, int viewType) {
                    return new DetailInfoViewHolder(parent);
                }
            };
            easyrectclerview_condition.setAdapter(conditionInfoAdapter);
        }
    }

    @Override
    protected void lazyLoad() {
        // Refreshes only when the arguments carried a profile; otherwise content waits for
        // updateParam or a UserInfoEvent.
        if(reqParam!=null)
            refreshContent(reqParam);
    }

    /**
     * Expects the bound views and the adapters from initView. The order matters: lists are
     * cleared, rebuilt, then the visibility rules run, and only then do the adapters get the new
     * rows.
     */
    public void refreshContent(OtherUserInfoReqParam param){

        if (personalInfoList == null) return;

        // buildInfoLists only appends, so without these clears every refresh would duplicate rows.
        personalInfoList.clear();
        detailInfoList.clear();
        conditionInfoList.clear();

        // The previous lists are replaced with the param's lists, which may be null; taps on
        // medals and gifts read these fields.
        medalsList=param.medalsList;
        giftsList=param.giftsList;
        // Stored in a static field shared by every instance. It is read before the adapters refill
        // so that GiftsViewHolder builds badge URLs from the current value.
        giftTagUrl = new AppPrefs(AppPrefs.DEFAULT_NAME).getString("gifttag_url");

        // A null isexclusivegift keeps the previous value, which starts as "0".
        if(param.isexclusivegift!=null){
            isexclusivegift=param.isexclusivegift;
        }

        buildInfoLists(param);



        //礼物是隐藏还是显示
        if (TextUtils.equals("1", param.gifthide)) {
            // A gifthide value of "1" hides the gift section whatever the list holds.
            layout_gifts.setVisibility(View.GONE);
        } else {
            layout_gifts.setVisibility(View.VISIBLE);
            // The gift section shows only with a non-null list and a giftscount other than "0".
            // giftscount is dereferenced here, so it must be non-null whenever gifthide is not
            // "1".
            if (null != param.giftsList && !param.giftscount.equals("0")) {
                if (null != giftsAdapter) {
                    giftsAdapter.clear();
                    if (null != param.giftsList) {
                        giftsAdapter.addAll(param.giftsList);
                    }
                }
                // The title appends the count in parentheses. For example, an empty gift_title and
                // a giftscount of "12" give "礼物 (12)".
                if(!TextUtils.isEmpty(param.gift_title)){
                    if(tv_gift_title!=null)
                        tv_gift_title.setText(param.gift_title+" ("+ param.giftscount +")");
                }else  if(tv_gift_title!=null)
                    tv_gift_title.setText("礼物"+" ("+ param.giftscount +")");
            } else {
                layout_gifts.setVisibility(View.GONE);
            }
        }

        //成就是隐藏还是显示
        if (null != param.medalsList && !param.medalscount.equals("0")) {
            // Medals show under the same rule as gifts, with medalsList non-null and medalscount
            // not "0", but there is no separate hide flag.
            layoutHonors.setVisibility(View.VISIBLE);
            if (null != honorsAdapter) {
                honorsAdapter.clear();
                List<OtherUserInfoHonors> medals = param.medalsList;
                honorsAdapter.addAll(param.medalsList);
            }
            // The title count uses medalsusercount, not medalscount. For example, an empty
            // medal_title and a medalsusercount of "5" give "成就 (5)".
            if(!TextUtils.isEmpty(param.medal_title)){
                if(tv_honors_title!=null)
                    tv_honors_title.setText(param.medal_title +" ("+ param.medalsusercount +")");
            }else tv_honors_title.setText("成就 ("+ param.medalsusercount +")");
        } else {
            layoutHonors.setVisibility(View.GONE);
        }

        //verify 为 4 时屏蔽成就和标签
        if (null != param.verify && param.verify.equals("4")) {
            // This runs after buildInfoLists has called showLabels, so it overrides the tag
            // visibility set there; moving it earlier would let showLabels show the tags again.
            ll_label.setVisibility(View.GONE);
            labelFlowLayout.setVisibility(View.GONE);
            layoutHonors.setVisibility(View.GONE);
        }

        // The personal grid is always refilled, even when empty, so stale rows disappear.
        if(personalInfoAdapter!=null){
            personalInfoAdapter.clear();
            personalInfoAdapter.addAll(personalInfoList);
        }
        // The detail and condition grids are refilled only when they have rows. When empty,
        // buildInfoLists has already hidden their sections, so the old rows stay in the adapter
        // unseen.
        if(detailInfoAdapter!=null&&detailInfoList.size()>0){
            detailInfoAdapter.clear();
            detailInfoAdapter.addAll(detailInfoList);
        }
        if(conditionInfoAdapter!=null&&conditionInfoList.size()>0){
        conditionInfoAdapter.clear();
        conditionInfoAdapter.addAll(conditionInfoList);
        }



    }

    /**
     * Adopts param only while no profile is held or its usernum is empty. Once a profile with a
     * usernum is shown, later calls ignore param and only ask the gift, medal and personal
     * adapters to redraw.
     */
    public void updateParam(OtherUserInfoReqParam param) {
        if (reqParam == null || TextUtils.isEmpty(reqParam.usernum)) {
            this.reqParam = param;
            refreshContent(reqParam);
        }
        if (personalInfoAdapter != null) {
            personalInfoAdapter.notifyDataSetChanged();
        }
        if (honorsAdapter != null) {
            honorsAdapter.notifyDataSetChanged();
        }

        if (giftsAdapter != null) {
            giftsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts Umeng page tracking under the class's simple name. onPause ends it with the same
        // name, so the two must stay paired.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the whole fragment
        // lifetime, including while the view is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread. Unlike updateParam, any non-null param replaces the current
     * profile and triggers a full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(UserInfoEvent event) {
        // The detached check is made only on API 18 and above; on older versions the refresh
        // proceeds regardless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached()) {
                return;
            }
        }

        if (event == null) {
            return;
        }
        OtherUserInfoReqParam param = event.getReqParam();
        if (param != null) {
            this.reqParam = param;
            refreshContent(reqParam);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(UserEvent event) {
    }



    /**
     * Row of the personal grid, with a copy button for rows flagged as copyable.
     */
    public class PersonalInfoViewHolder extends BaseViewHolder2<PersonalInfoBean> {
        @BindView(R.id.tv_label)
        public TextView tv_label;
        @BindView(R.id.tv_info)
        public TextView tv_info;

        @BindView(R.id.rb_copy)
        public RoundButton rb_copy;

        public PersonalInfoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_personal_info_collect);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final PersonalInfoBean data) {
            super.setData(data);
            tv_label.setText(data.getLabel());
            tv_info.setText(data.getInfo());
            // Only the ID row is built with the copy flag set in buildInfoLists.
            if (data.isCopy()) {
                rb_copy.setVisibility(View.VISIBLE);
                rb_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the row's value text, not its label, and then confirms with a
                        // toast.
                        ClipboardUtil.copy(getContext(), data.getInfo());
                        ToastUtil.show("复制成功");
                    }
                });
            } else {
                // Holders are recycled. Hiding the button and dropping its listener keeps a row
                // reused from the ID row from showing a stale copy action.
                rb_copy.setVisibility(View.GONE);
                rb_copy.setOnClickListener(null);
            }
        }
    }

    /**
     * Same row layout as PersonalInfoViewHolder but binds only the label and the value; it is used
     * by the detail and condition grids.
     */
    public class DetailInfoViewHolder extends BaseViewHolder2<PersonalInfoBean> {
        @BindView(R.id.tv_label)
        public TextView tv_label;
        @BindView(R.id.tv_info)
        public TextView tv_info;

        public DetailInfoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_personal_info_collect);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final PersonalInfoBean data) {
            super.setData(data);
            tv_label.setText(data.getLabel());
            tv_info.setText(data.getInfo());


        }
    }

    /**
     * Medal cell; its views are looked up with findView in the constructor.
     */
    public class HonorsViewHolder extends  BaseViewHolder2<OtherUserInfoHonors> {
        @BindView(R.id.roundimageview)
        public ImageView roundimageview;
        @BindView(R.id.tv_honorsname)
        public TextView tvHonorsname;

        public HonorsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfohonors_k1);
            roundimageview = (ImageView) findView(R.id.roundimageview);
            tvHonorsname = (TextView) findView(R.id.tv_honorsname);
        }

        @Override
        public void setData(OtherUserInfoHonors data) {
            super.setData(data);
            // The name view is hidden on every bind; the name is still written below but stays
            // hidden.
            tvHonorsname.setVisibility(View.GONE);
            // Uses the owner image when is_own ends with "1" (for example "1"), and the plain
            // image otherwise, including when is_own is empty.
            if(!StringUtils.isEmpty( data.is_own)&&data.is_own.endsWith("1")){
                // Skips the memory cache but caches every variant on disk, so repeated binds
                // reload from disk.
                Glide.with(getContext()).load(data.image_owner).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(roundimageview);

            }else
                Glide.with(getContext()).load(data.image).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(roundimageview);

            if (!StringUtils.isEmpty(data.name)) {
                tvHonorsname.setText(data.name);
            }
        }
    }
    /**
     * Gift cell with image, optional badge, name and count. Unlike the other holders, setData does
     * not call super.setData.
     */
    public class GiftsViewHolder extends BaseViewHolder2<OtherUserInfoGifts> {
        @BindView(R.id.roundimageview)
        public ImageView roundimageview;
        @BindView(R.id.iv_newgift)
        public ImageView ivNewgift;
        @BindView(R.id.tv_giftname)
        public TextView tvGiftname;
        @BindView(R.id.rb_giftnum)
        public RoundButton rbGiftnum;


        public GiftsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfogifts);
            roundimageview = (ImageView) findView(R.id.roundimageview);
            ivNewgift = (ImageView) findView(R.id.iv_newgift);
            tvGiftname = (TextView) findView(R.id.tv_giftname);
            rbGiftnum = (RoundButton) findView(R.id.rb_giftnum);
        }

        @Override
        public void setData(OtherUserInfoGifts data) {

            // With an empty url the ImageView is left as it was.
            if (!StringUtils.isEmpty(data.url)) {
                Glide.with(getContext()).load(data.url).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(roundimageview);
            }

            // The badge needs a mark other than "0" and a non-empty giftTagUrl. The URL is
            // giftTagUrl + mark + ".png", so a mark of "2" loads giftTagUrl + "2.png". Otherwise
            // the badge is hidden.
            if (!StringUtils.isEmpty(data.mark) && !data.mark.equals("0")) {
                String imgurl = "";
                if (!StringUtils.isEmpty(giftTagUrl)) {
                    imgurl = giftTagUrl + data.mark + ".png";
                }
                if (!StringUtils.isEmpty(imgurl)) {
                    Glide.with(ivNewgift.getContext()).load(imgurl).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(ivNewgift);
                    ivNewgift.setVisibility(View.VISIBLE);
                } else {
                    ivNewgift.setVisibility(View.GONE);
                }

            } else {
                ivNewgift.setVisibility(View.GONE);
            }
            // Empty values set blank text so a recycled cell shows no stale name or count.
            if (!StringUtils.isEmpty(data.name)) {
                tvGiftname.setText(data.name);
            } else {
                tvGiftname.setText("");
            }

            if (!StringUtils.isEmpty(data.num)) {
                // The count is shown with an "x" prefix, so a num of "3" reads "x3".
                rbGiftnum.setText("x"+data.num);
            } else {
                rbGiftnum.setText("");
            }
        }
    }


    @BindView(R.id.ll_add_label)
    public LinearLayout llAddLabel;

    /**
     * Tag cloud filled by showLabels with at most 15 tags.
     */
    @BindView(R.id.label_flow_layout)
    public TagFlowLayout labelFlowLayout;

    @BindView(R.id.tv_gift_title)
    public TextView tv_gift_title;

    @BindView(R.id.layout_gifts)
    public LinearLayout layout_gifts;

    @BindView(R.id.layout_honors)
    public LinearLayout layoutHonors;

    @BindView(R.id.tv_honors_title)
    public TextView tv_honors_title;


    /**
     * These start as empty lists so that initView's null checks pass and the grids get adapters.
     * refreshContent clears them and buildInfoLists refills them.
     */
    public List<PersonalInfoBean> personalInfoList = new ArrayList<>();
    public List<PersonalInfoBean> detailInfoList = new ArrayList<>();
    public List<PersonalInfoBean> conditionInfoList = new ArrayList<>();


    /**
     * Null until buildInfoLists creates a new list on each rebuild. showLabels appends to it, so
     * it must run after buildInfoLists.
     */
    private List<String> labelList;

    /**
     * Starts empty so that initView builds the gift adapter; refreshContent replaces it with the
     * param's list.
     */
    private List<OtherUserInfoGifts>  giftsList=new ArrayList<>();

    public List<OtherUserInfoHonors>   medalsList=new ArrayList<>();
    /**
     * Passed to the gift list screen; it starts as "0" and changes only when a param carries a
     * value.
     */
    String isexclusivegift="0";
    /**
     * Static, so every instance of this fragment sees the URL most recently read in
     * refreshContent.
     */
    static String giftTagUrl = "";

    /**
     * Tag clicks do nothing on another user's profile. The medal and gift headers open the full
     * lists, and rb_to_perfect opens profile completion.
     */
    @OnClick({R.id.ll_label, R.id.ll_add_label,R.id.rb_to_perfect,R.id.layout_honors,R.id.layout_gifts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_to_perfect:
                PageNavigator.navToPerfectInfo(getActivity(), true);
                break;

            case R.id.ll_label:
            case R.id.ll_add_label: {
                if (!isSelf) {
                    return;
                }
                MiChatApplication.setLabelSource("0");

                Intent intent = new Intent();
                intent.setClass(getContext(), SetUserLabelActivity.class);
                Bundle bundle = new Bundle();
                // Sends the current tags so the editor starts from them; reqParam must be non-null
                // here.
                bundle.putString("labeltext", reqParam.label);
                // 标记这个Activity是有返回值的，表明接下来有可能会走到onActivityResult方法
                bundle.putBoolean("needReturn", true);
                intent.putExtras(bundle);
                // Starts the editor with request code 110. onActivityResult branches on the result
                // code, not on this request code.
                startActivityForResult(intent, 110);
            }break;

            case R.id.layout_honors:

                // The header opens the medal list without a position, unlike a tap on a single
                // medal.
                TrendNavigator.navToHonorList(getActivity(), userid, medalsList);

                break;
            case R.id.layout_gifts:

                    // Reads reqParam.nickname, so it relies on reqParam having been set before the
                    // tap.
                    TrendNavigator.navToGiftList(getContext(), userid,  reqParam.nickname,isexclusivegift);

                break;

            default:
                break;
        }
    }

    /**
     * Result code 110 carries "labeltext" and 111 carries "likelabeltext". An empty value returns
     * without saving. The text is written into reqParam before submitting, because the success
     * callbacks redraw from reqParam. data is dereferenced without a null check whenever the
     * result code is 110 or 111.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 110) {
            String labeltext = data.getStringExtra("labeltext");
            if (StringUtils.isEmpty(labeltext)) {
                return;
            }
            reqParam.label = labeltext;
            submitLabel(reqParam.label);
        }
        if (resultCode == 111) {
            String like_labeltext = data.getStringExtra("likelabeltext");
            if (StringUtils.isEmpty(like_labeltext)) {
                return;
            }
            reqParam.likelabel = like_labeltext;
            submitLikeLabel(reqParam.likelabel);
        }
    }


    /**
     * Redraws the tag cloud from a '|'-separated string. An empty string shows the add-tag entry
     * on one's own profile and hides the section on other profiles. A new TagAdapter is built on
     * each call.
     */
    private void showLabels(String labels) {
        if (labelList != null) {
            // Clearing drops the previous tags, so an empty string leaves the adapter with no
            // tags.
            labelList.clear();
        }
        if (!StringUtils.isEmpty(labels)) {
            ll_label.setVisibility(View.VISIBLE);
            tvLabelText.setCompoundDrawables(null, null, null, null);
            labelFlowLayout.setVisibility(View.VISIBLE);
            llAddLabel.setVisibility(View.GONE);
            String[] labelListArray;
            // "[|]" matches a literal pipe; a bare "|" is regex alternation. "a|b|c" yields three
            // tags. split drops trailing empty strings, so "|" alone yields no tags while the
            // section stays visible.
            labelListArray = labels.split("[|]");
            if (labelListArray.length > 0) {
                List<String> list = Arrays.asList(labelListArray);
                if (list.size() != 0) {
                    labelList.addAll(list);
                }
            }
            if (isSelf) {
                // setCompoundDrawables uses the drawable's own bounds, so setBounds is needed
                // first or the arrow would not show.
                Drawable arrow = mContext.getResources().getDrawable(R.drawable.xiangqin_achievement_right);
                arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
                tvLabelText.setCompoundDrawables(null, null, arrow, null);
            }
        } else {
            // With no tags, one's own profile shows the add-tag entry plus the arrow; other
            // profiles hide the whole tag section.
            if (isSelf) {
                llAddLabel.setVisibility(View.VISIBLE);
                ll_label.setVisibility(View.VISIBLE);
                labelFlowLayout.setVisibility(View.GONE);
                Drawable arrow = mContext.getResources().getDrawable(R.drawable.xiangqin_achievement_right);
                arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
                tvLabelText.setCompoundDrawables(null, null, arrow, null);

            } else {
                ll_label.setVisibility(View.GONE);
                labelFlowLayout.setVisibility(View.GONE);
                llAddLabel.setVisibility(View.GONE);
            }
        }

        labelFlowLayout.setAdapter(new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.blinddate_item_detail_info_label, labelFlowLayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public int getCount() {
                // Caps the cloud at 15 tags: with 20 labels, only the first 15 are shown.
                if (labelList.size() < 15) {
                    return super.getCount();
                } else {
                    return 15;
                }
            }
        });

    }


    /**
     * Saves the liked tags. On success it redraws the tag cloud from reqParam.likelabel, which
     * onActivityResult has already set. errCode -1 gets a network-failure toast; any other code
     * shows the server's message.
     */
    void submitLikeLabel(String label) {
        new AccessModel().updateLikeLabel(label, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                showLabels(reqParam.likelabel);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (errCode == -1) {
                    ToastUtil.show("选择标签失败，请检查网络重试");
                } else {
                    ToastUtil.show(errMsg);
                }
            }
        });
    }

    /**
     * Saves the profile tags. On success it redraws from reqParam.label, which onActivityResult
     * has already updated; failures are reported the same way as in submitLikeLabel.
     */
    void submitLabel(String label) {
        new AccessModel().updateLabel(label, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                showLabels(reqParam.label);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (errCode == -1) {
                    ToastUtil.show("选择标签失败，请检查网络重试");
                } else {
                    ToastUtil.show(errMsg);
                }
            }
        });
    }







    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the bus would keep delivering to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    private String userid = "";

    /**
     * Chooses between edit affordances and view-only behaviour for tags and the signature line,
     * and affects whether the ID row is kept.
     */
    private boolean isSelf = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("onDestroyView" + this.getClass().getName() + "====" + this.toString());
    }

    /**
     * Only appends rows, so callers must clear the lists first. It also sets section visibility
     * and ends by redrawing the tags. labelList is recreated before the null check, so showLabels
     * has a list even when data is null and the method returns early.
     */
    private void buildInfoLists(OtherUserInfoReqParam data) {

        labelList = new ArrayList<>();
        if (data == null) return;

        if (hasValue(data.usernum)) {
            // The ID row is the only one built with the copy flag set.
            personalInfoList.add(new PersonalInfoBean("ID号", data.usernum, true));
        }
        //非本人且非系统用户查看时不显示 ID 号
       if( !isSelf &&
               ((MyselfUserInfoforXianqinActivity.hideAttention || MarriageSquareActivity.squareCopy !=null)&& !UserSessionStore.isSystemUser())){
            // This clear removes only the ID row, because no other row has been added yet.
            personalInfoList.clear();
        }
        // hasValue treats "0" as missing. Age gets a "岁" suffix, so "25" shows "25岁". Height only
        // needs to be non-empty, so "170" shows "170cm".
        if (hasValue(data.age))
            personalInfoList.add(new PersonalInfoBean("年龄", data.age+"岁"));
        if (!StringUtils.isEmpty(data.height))
            personalInfoList.add(new PersonalInfoBean("身高", data.height+"cm"));
        if (hasValue(data.education))
            personalInfoList.add(new PersonalInfoBean("学历", data.education));
        if (!StringUtils.isEmpty(data.work))
            personalInfoList.add(new PersonalInfoBean("职业", data.work));
        // The personal section is hidden when no row survives.
        if (personalInfoList.size() == 0) {
            ll_personal_info.setVisibility(View.GONE);
        } else ll_personal_info.setVisibility(View.VISIBLE);

        if (hasValue(data.income))
            detailInfoList.add(new PersonalInfoBean("月收入", data.income));
        String danshen = "";

        // Text from marital_status takes priority. Otherwise the married codes map as follows: "1"
        // and "3" give 单身, "2" gives 已婚 and "4" gives 恋爱中. Any other code adds no row.
        if (!StringUtils.isEmpty(data.marital_status)) {
            danshen = data.marital_status;
        } else if ("1".equals(data.married)) {
            danshen = "单身";
        } else if ("2".equals(data.married)) {
            danshen = "已婚";
        } else if ("3".equals(data.married)) {
            danshen = "单身";
        } else if ("4".equals(data.married)) {
            danshen = "恋爱中";
        }
        if (!StringUtils.isEmpty(danshen))
            detailInfoList.add(new PersonalInfoBean("婚姻状况", danshen));

        String area="";
        if (!StringUtils.isEmpty(data.area)) {
            // Keeps the text up to and including the first "市", so "广东省深圳市南山区" becomes "广东省深圳市".
            if(data.area.contains("市")) area=data.area.substring(0,data.area.indexOf("市")+1);
            // With no "市", area is still empty here and the whole value is used.
            if(StringUtils.isEmpty(area))area=data.area;
        }


        if (!StringUtils.isEmpty(area))
            detailInfoList.add(new PersonalInfoBean("现居", area));
        if (!StringUtils.isEmpty(data.hometown))
            detailInfoList.add(new PersonalInfoBean("家乡", data.hometown));
        if (hasValue(data.have_house))
            detailInfoList.add(new PersonalInfoBean("是否购房", data.have_house));
        if (hasValue(data.have_car))
            detailInfoList.add(new PersonalInfoBean("是否购车", data.have_car));
        if (hasValue(data.marry_time))
            detailInfoList.add(new PersonalInfoBean("何时结婚", data.marry_time));

        // The grid and its header are shown or hidden together, based on the number of rows.
        if (detailInfoList.size() > 0) {
            easyrectclerview_detail.setVisibility(View.VISIBLE);
            ll_detail.setVisibility(View.VISIBLE);
        } else {
            easyrectclerview_detail.setVisibility(View.GONE);
            ll_detail.setVisibility(View.GONE);
        }

        // Every condition row needs a value that is non-empty and not "0".
        if (hasValue(data.reg_age))
            conditionInfoList.add(new PersonalInfoBean("年龄", data.reg_age));
        if (hasValue(data.reg_height))
            conditionInfoList.add(new PersonalInfoBean("身高", data.reg_height));
        if (hasValue(data.reg_area))
            conditionInfoList.add(new PersonalInfoBean("现居", data.reg_area));
        if (hasValue(data.reg_education))
            conditionInfoList.add(new PersonalInfoBean("学历", data.reg_education));
        if (hasValue(data.reg_income))
            conditionInfoList.add(new PersonalInfoBean("月收入", data.reg_income));
        if (hasValue(data.reg_house))
            conditionInfoList.add(new PersonalInfoBean("是否购房", data.reg_house));
        if (hasValue(data.reg_car))
            conditionInfoList.add(new PersonalInfoBean("是否购车", data.reg_car));

        rl_no_perfect.setVisibility(View.GONE);

        if (conditionInfoList.size() > 0) {
            easyrectclerview_condition.setVisibility(View.VISIBLE);
            ll_condition.setVisibility(View.VISIBLE);
        } else {
            easyrectclerview_condition.setVisibility(View.GONE);
            ll_condition.setVisibility(View.GONE);
        }

        // Others with no memotext see a generated line; a reg_age of "25-30岁" gives
        // "我想找一位25-30岁有缘的异性~". On one's own profile an empty memotext hides the signature and the
        // make-friend block.
        if (!StringUtils.isEmpty(data.memotext)) {
            tvSign.setText(""+data.memotext);
        } else {
            if (!isSelf) {
                if (!TextUtils.isEmpty(data.reg_age)) {
                    tvSign.setText("我想找一位" + data.reg_age + "有缘的异性~");
                } else
                    tvSign.setText("我想找一位有缘的异性~");

            } else {
                tvSign.setVisibility(View.GONE);
                ll_make_friend.setVisibility(View.GONE);

            }
        }
        tvLabelText.setText("个人标签");
        // Draws the tags into the labelList that was just recreated at the top of this method.
        showLabels(data.label);
    }



    /**
     * True for a non-empty string that is not "0"; for example, "0" and "" both count as unset.
     */
    private boolean hasValue(String str) {
        return !TextUtils.isEmpty(str) && !"0".equals(str);
    }
}
