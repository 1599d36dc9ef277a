/*
 * Builds a tabbed home screen from a SysParamBean and a status bar height passed in through
 * newInstance. initView reads the arguments, sizes the status bar strip and fills a horizontal row
 * of second-level menu cards. setupViews creates one child page per first-level entry, picks the
 * page type from its key, and wires the pager, tab indicator, task entry and header buttons.
 * setupViews relies on nearlistItems and sysParam that initView filled. EventBus filter events
 * rebuild a row of removable search chips and the public filter fields, and removing a chip resets
 * the matching field and posts SearchLabelRemovedEvent. Cards keyed "matching" run a five-stage
 * avatar animation loop on a Handler, and onDestroyView stops every loop.
 */
package com.mm.michat.home.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.collect.dialog.ScreenDialog;
import com.mm.michat.collect.fragment.MarriageSquareFragment;
import com.mm.michat.collect.utils.ScaleTransitionPagerTitleView2;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.home.entity.SearchLabelBean;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.personal.model.SysParamBean;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.Glide;
import unnamed.BaseViewHolder2;
import unnamed.RecyclerArrayAdapter;
import unnamed.AppLogger;
import unnamed.LiveEvent;
import unnamed.TitlePaddingUtils;
import unnamed.AvatarResUtil;
import unnamed.MessageCallback;
import unnamed.TrackManager;
import unnamed.Router;
import unnamed.KnapsackPagerAdapter;
import unnamed.AnimationToggleEvent;
import unnamed.SearchFilter;
import unnamed.SearchLabelRemovedEvent;
import unnamed.StringPosition;
import unnamed.UserPrefs;
import unnamed.Navigator;
import unnamed.ApiClient;
import unnamed.UrlUtil;
import unnamed.DensityUtil;
import unnamed.ClickFilter;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.StatsTracker;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends MichatBaseFragment implements View.OnClickListener {

    private String adurl;
    /**
     * Same literal key that newInstance uses to store the SysParamBean argument and that initView
     * reads it back with.
     */
    public static final String KEY_TITLE = "title";
    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and released by the
     * unbinder in onDestroyView, so they are usable only between those two calls.
     */
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.main_magic_indicator)
    public MagicIndicator mainMagicIndicator;
    @BindView(R.id.singletitle)
    public TextView singletitle;
    @BindView(R.id.iv_toprank)
    public ImageView iv_toprank;
    @BindView(R.id.iv_search)
    public ImageView iv_search;
    @BindView(R.id.view_red_task)
    public View view_red_task;
    @BindView(R.id.ll_select)
    public LinearLayout ll_select;
    @BindView(R.id.ll_publish_blind)
    public LinearLayout ll_publish_blind;
    @BindView(R.id.rl_task)
    public RelativeLayout rl_task;
    @BindView(R.id.horizontal_recyclerView)
    public RecyclerView horizontal_recyclerView;
    @BindView(R.id.search_recyclerView)
    public RecyclerView search_recyclerView;
    @BindView(R.id.iv_statusbg)
    public ImageView ivStatusbg;
    /**
     * Created lazily by the first refreshSearchLabels call and then reused; after each refresh its
     * contents equal list.
     */
    RecyclerArrayAdapter<SearchLabelBean> searchAdapter;
    /**
     * Adapter for the second-level menu cards, built once in setupHorizontalMenu.
     */
    RecyclerArrayAdapter<SysParamBean.MenuBean.SecondMenu> menuAdapter;

    private int screenWidth;
    /**
     * Read from sysParam.config in setupViews; the task click listener checks it again before
     * opening the page.
     */
    private SysParamBean.TaskData have_task;
    private String mTitle = "DefaultValue";

    @Override
    protected void initData() {

    }

    /**
     * Called only from initView, and only when the second-level menu has items. Each card comes
     * from a FriendItemHolder, whose constructor registers itself in friendHolders so that
     * onDestroyView can stop its animation.
     */
    private void setupHorizontalMenu() {
        horizontal_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        menuAdapter = new RecyclerArrayAdapter<SysParamBean.MenuBean.SecondMenu>(getActivity()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FriendItemHolder(parent);
            }
        };
        horizontal_recyclerView.setAdapter(menuAdapter);
        menuAdapter.addAll(nearlist_second_menu);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the chip row from list. The first call also sets up the layout manager, spacing
     * decoration and adapter; later calls only swap the contents. An empty list hides the row.
     */
    private void refreshSearchLabels() {
        // The guard keeps the decoration from being added more than once, since each
        // addItemDecoration call stacks another set of offsets.
        if (searchAdapter == null) {
            LinearLayoutManager manager_dial_msg = new LinearLayoutManager(getContext());
            manager_dial_msg.setOrientation(LinearLayoutManager.HORIZONTAL);
            search_recyclerView.setLayoutManager(manager_dial_msg);
            RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);

                }

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Spacing by position: the first chip gets 12dp left and 4dp right, the last
                    // 4dp left and 12dp right, and middle chips 4dp on each side. Two neighbours
                    // are therefore 8dp apart. With a single chip, position 0 matches the first
                    // branch, so it gets 12dp left and only 4dp right.
                    int adapterPosition = parent.getChildAdapterPosition(view);
                    //获取item的总数
                    int count = parent.getAdapter().getItemCount();
                    if (adapterPosition == 0) {
                        //第一个左侧设置一定宽度
                        outRect.set(DensityUtil.dp2px(getContext(), 12), 0, DensityUtil.dp2px(getContext(), 4), 0);
                    } else if (adapterPosition == count - 1) {

                        //最后一个右侧设置一定宽度
                        outRect.set(DensityUtil.dp2px(getContext(), 4), 0, DensityUtil.dp2px(getContext(), 12), 0);
                    } else {
                        //中间的item
                        outRect.set(DensityUtil.dp2px(getContext(), 4), 0, DensityUtil.dp2px(getContext(), 4), 0);
                    }
                }

            };
            search_recyclerView.addItemDecoration(mItemDecoration);
            searchAdapter = new RecyclerArrayAdapter<SearchLabelBean>(getActivity()) {
                @Override
                public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return new SearchLabelHolder(parent);
                }
            };
            search_recyclerView.setAdapter(searchAdapter);
        }
        // Clearing before addAll keeps chips from piling up when several filter events arrive.
        searchAdapter.clear();
        searchAdapter.addAll(list);
        searchAdapter.notifyDataSetChanged();
        // The row collapses with GONE when nothing is selected, so it takes no space in the
        // layout.
        if (list.size() > 0) search_recyclerView.setVisibility(View.VISIBLE);
        else search_recyclerView.setVisibility(View.GONE);

    }

    private String unusedText;


    /**
     * Chips in display order. onEventBus(SearchFilter) adds the age chip, then the custom labels,
     * area, auth type and VIP type. Chip removal assumes an index here matches the same index in
     * searchAdapter.
     */
    public List<SearchLabelBean> list = new ArrayList<>();
    /**
     * Holds only the custom label chips, not the age, area, auth type or VIP type chips. The label
     * string is rebuilt from this list.
     */
    private List<SearchLabelBean> selectedLabels = new ArrayList<>();

    /**
     * One removable filter chip. Tapping its icon clears the filter field behind that chip.
     */
    class SearchLabelHolder extends BaseViewHolder2 {
        private TextView tv_mark;
        private ImageView iv_mark;

        @Override
        public void setData(Object data) {
            bindLabel((SearchLabelBean) data);
        }

        /**
         * Binds the chip's text and sets up removal. The chip's key decides which fragment field
         * is reset before the chip leaves list and the adapter.
         */
        public void bindLabel(final SearchLabelBean bean) {
            super.setData(bean);
            tv_mark.setText(bean.getName());
            iv_mark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that ClickFilter reports as too fast for this view id is dropped, so a
                    // double tap cannot remove two chips.
                    if (ClickFilter.isFastClick(v.getId())) {
                        return;
                    }
                    // Any exception while removing is printed and swallowed; the chip then stays
                    // where it is.
                    try {
                        // The position is read once, before anything is removed, and the same
                        // index is used for both list and the adapter.
                        int adapterPosition = getAdapterPosition();
                        if (bean.getKey().equals("age")) {
                            // Removing the age chip restores the app default range as "min|max"
                            // rather than clearing it. Only when either default is empty does age
                            // become "".
                            if (StringUtil.isEmpty(MiChatApplication.defaultAgeMin) || StringUtil.isEmpty(MiChatApplication.defaultAgeMax)) {
                                age = "";
                            } else {
                                age = MiChatApplication.defaultAgeMin + "|" + MiChatApplication.defaultAgeMax;
                            }
                        } else if (bean.getKey().equals("area")) {
                            area = "";
                        } else if (bean.getKey().equals("authtype")) {
                            authTypeValue = "0";
                        } else if (bean.getKey().equals("viptype")) {
                            vipTypeValue = "0";
                        } else {
                            // Drops the first selected label with the same value, then joins the
                            // remaining values with "|". For example, remaining values a and b
                            // give "a|b", and no remaining labels give "".
                            for (int j = 0; j < selectedLabels.size(); j++) {
                                if (bean.getValue().equals(selectedLabels.get(j).getValue())) {
                                    selectedLabels.remove(j);
                                    break;
                                }
                            }
                            //重新拼接剩余的标签
                            label = "";
                            for (int j = 0; j < selectedLabels.size(); j++) {
                                if (TextUtils.isEmpty(label)) {
                                    label = selectedLabels.get(j).getValue();
                                } else {
                                    label = label + "|" + selectedLabels.get(j).getValue();
                                }
                            }
                        }
                        // list and the adapter lose the same index so they stay aligned for the
                        // next removal.
                        list.remove(adapterPosition);
                        searchAdapter.remove(adapterPosition);
                        searchAdapter.notifyItemChanged(adapterPosition);
                        if (list.size() <= 0) search_recyclerView.setVisibility(View.GONE);
                        // Posted only after the fields and lists are updated, so any subscriber
                        // sees the new filter values.
                        EventBus.getDefault().post(new SearchLabelRemovedEvent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Inflates item_friend_search and caches the text and icon views used by bindLabel.
         */
        public SearchLabelHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_friend_search);
            tv_mark = findView(R.id.tv_mark);
            iv_mark = findView(R.id.iv_mark);
        }
    }


    /**
     * Current filter values. label is the custom label keys joined by "|", age is "min|max" or "",
     * and area is free text or "". authTypeValue and vipTypeValue fall back to "0" when unset.
     * They are written by the SearchFilter handler and by chip removal.
     */
    public String label = "";
    public String age = "";
    public String area = "";
    public String authTypeValue = "0";
    public String vipTypeValue = "0";

    /**
     * pageFragments, pageTitles and pageKeys are parallel by index. With more than one first-level
     * entry all three are filled; with exactly one, only pageFragments gets an entry.
     */
    private List<Fragment> pageFragments = new ArrayList<>();
    private List<String> pageTitles = new ArrayList<>();
    private List<String> pageKeys = new ArrayList<>();


    /**
     * Index of the selected page, set by page selection and title clicks; getCurrentKey maps it
     * back to nearlistItems.
     */
    private int currentPage = 0;
    /**
     * Second-level menu entries shown as the horizontal card row, replaced from sysParam in
     * initView.
     */
    private List<SysParamBean.MenuBean.SecondMenu> nearlist_second_menu = new ArrayList<>();
    /**
     * First-level entries; each becomes one pager page in setupViews.
     */
    List<SysParamBean.NearlistBean> nearlistItems = new ArrayList<>();
    SysParamBean sysParam = new SysParamBean();
    private int statusBarHeight = 0;


    /**
     * Reads the arguments stored by newInstance, so getArguments must be non-null. When the
     * SysParamBean is null, the menus and the status strip are left unconfigured.
     */
    @Override
    protected void initView() {
        screenWidth = DensityUtil.getScreenWidth(mContext);
        // screenWidth is measured first, then the argument keys "title" and "STATUS_HIGH" are
        // read, and they must match the ones newInstance writes.
        sysParam = getArguments().getParcelable("title");
        statusBarHeight = getArguments().getInt("STATUS_HIGH");
        if (sysParam != null) {
            nearlistItems = sysParam.nearlist;//一级菜单
            nearlist_second_menu = sysParam.nearlist_second_menu;//推荐菜单
            // The status background is made exactly as tall as the status bar and padded by the
            // same amount at the top.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
            ivStatusbg.setLayoutParams(params);
            ivStatusbg.setPadding(0, statusBarHeight, 0, 0);
            // The card row appears only when there is at least one second-level item; otherwise it
            // is GONE and no adapter is created.
            if (nearlist_second_menu != null && nearlist_second_menu.size() > 0) {

                horizontal_recyclerView.setVisibility(View.VISIBLE);
                setupHorizontalMenu();
            } else {
                horizontal_recyclerView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Built in setupViews over pageFragments once that list has been filled.
     */
    KnapsackPagerAdapter pagerAdapter;

    /**
     * Every FriendItemHolder ever created for this view adds itself here. onDestroyView stops each
     * loop and clears the list.
     */
    private List<FriendItemHolder> friendHolders = new ArrayList<>();

    /**
     * Card for one second-level menu entry. A "matching" entry shows five overlapping avatars that
     * cycle through five animated stages; any other entry shows a single image.
     */
    class FriendItemHolder extends BaseViewHolder2 {

        private CardView rootCard;
        private LinearLayout itemLayout;
        private ImageView topImage;
        private AppCompatTextView nameText;
        private AppCompatTextView descText;
        private CircleImageView avatar1;
        private CircleImageView avatar2;
        private CircleImageView avatar3;
        private CircleImageView avatar4;
        private CircleImageView avatar5;
        private RelativeLayout matchLayout;

        @Override
        public void setData(Object data) {
            bindMenu((SysParamBean.MenuBean.SecondMenu) data);
        }

        public FriendItemHolder(ViewGroup itemView) {
            super(itemView, R.layout.collect_item_friend);
            rootCard = findView(R.id.cv_root);
            itemLayout = findView(R.id.rl_item);
            topImage = findView(R.id.iv_top);
            nameText = findView(R.id.tv_name);
            descText = findView(R.id.tv_desc);

            avatar1 = findView(R.id.iv_1);
            avatar2 = findView(R.id.iv_2);
            avatar3 = findView(R.id.iv_3);
            avatar4 = findView(R.id.iv_4);
            avatar5 = findView(R.id.iv_5);
            matchLayout = findView(R.id.ll_match);
            // Each holder owns its own handler, so the stage messages of different cards never
            // mix. The handler uses the looper of the thread that builds the holder.
            animHandler = new AnimationHandler(new WeakReference<>(MainFragment.this));
            friendHolders.add(this);
        }

        /**
         * Sets margins, content, colours and the click action for one menu entry. For "matching"
         * entries it also starts the avatar loop the first time this holder is bound.
         */
        public void bindMenu(final SysParamBean.MenuBean.SecondMenu menu) {
            super.setData(menu);
            try {
                // The first card gets a 12dp left margin and the others 8dp. The last card gets a
                // 12dp right margin and the others 0, so neighbouring cards are 8dp apart. Any
                // exception here, such as params of another type, is ignored and the card keeps
                // its current margins.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) rootCard.getLayoutParams();
                if (getAdapterPosition() == 0) {
                    lp.leftMargin = DensityUtil.dp2px(getContext(), 12);
                } else {
                    lp.leftMargin = DensityUtil.dp2px(getContext(), 8);
                }
                // Compares with nearlist_second_menu's size because the adapter was filled from
                // that list, so the last index is the same.
                if (getAdapterPosition() == nearlist_second_menu.size() - 1) {
                    lp.rightMargin = DensityUtil.dp2px(getContext(), 12);
                } else {
                    lp.rightMargin = 0;
                }
                rootCard.setLayoutParams(lp);
            } catch (Exception e) {

            }

            descText.setText(menu.tip);
            if (!StringUtil.isEmpty(menu.key) && "matching".equals(menu.key)) {
                matchLayout.setVisibility(View.VISIBLE);
                topImage.setVisibility(View.GONE);
                // icon_arr is a comma-separated list of image URLs, and all five avatars load only
                // when there are at least five. For example, "a,b,c,d,e" loads one URL per avatar,
                // while "a,b,c,d" loads none and the avatars keep their previous images.
                if (!StringUtil.isEmpty(menu.icon_arr) && menu.icon_arr.contains(",")) {
                    String[] icons = menu.icon_arr.split(",");
                    if (icons.length > 4) {
                        Glide.with(avatar1.getContext()).load(icons[0]).dontAnimate().error(R.drawable.head_default).into(avatar1);
                        Glide.with(avatar2.getContext()).load(icons[1]).dontAnimate().error(R.drawable.head_default).into(avatar2);
                        Glide.with(avatar3.getContext()).load(icons[2]).dontAnimate().error(R.drawable.head_default).into(avatar3);
                        Glide.with(avatar4.getContext()).load(icons[3]).dontAnimate().error(R.drawable.head_default).into(avatar4);
                        Glide.with(avatar5.getContext()).load(icons[4]).dontAnimate().error(R.drawable.head_default).into(avatar5);
                    }
                }
                // Stage 1 starts by shrinking avatar3 from 1.3 and enlarging avatar4, so the cycle
                // treats avatar3 as the front face; stage 5 brings it to the front again before
                // looping.
                avatar3.bringToFront();
                // Starts the stage loop at stage 1 when a "matching" item is bound and no loop
                // is running yet.
                if (!loopRunning) {
                    // The flag is set before the first message, so binding the same holder again
                    // does not start a second chain of stage messages.
                    loopRunning = true;
                    animHandler.sendEmptyMessage(1);
                }
            } else {
                matchLayout.setVisibility(View.GONE);
                topImage.setVisibility(View.VISIBLE);
                // Non-matching entries show one icon loaded by Glide, with the default head image
                // on error.
                Glide.with(topImage.getContext()).load(menu.icon).dontAnimate().error(R.drawable.head_default).into(topImage);
            }

            if (!StringUtil.isEmpty(menu.title)) {
                nameText.setText(menu.title);
            }
            // Colours go through Color.parseColor, which throws on a malformed string; nothing in
            // bindMenu catches that.
            if (!StringUtil.isEmpty(menu.title_color)) {
                nameText.setTextColor(Color.parseColor(menu.title_color));
            }
            if (!StringUtil.isEmpty(menu.color)) {
                // A comma list becomes a RIGHT_LEFT gradient, so the first colour sits at the
                // right edge. For example, "#ff0000,#0000ff" is red on the right fading to blue on
                // the left. The corner radius is 12 pixels, not dp. A single colour gives a flat
                // fill without rounded corners.
                if (menu.color.contains(",")) {
                    String[] colorStrs = menu.color.split(",");
                    int[] colors = new int[colorStrs.length];
                    for (int i = 0; i < colorStrs.length; i++) {
                        colors[i] = Color.parseColor(colorStrs[i]);
                    }
                    GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
                    gradientDrawable1.setCornerRadius(12.0F);
                    itemLayout.setBackground(gradientDrawable1);
                } else {
                    itemLayout.setBackgroundColor(Color.parseColor(menu.color));
                }
            }

            // Card taps go through the same fast-click filter and then open the entry's
            // destination with AvatarResUtil.openMenu.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickFilter.isFastClick(v.getId())) {
                        return;
                    }
                    AvatarResUtil.openMenu(menu, FriendItemHolder.this.getContext());
                }
            });


        }

        /**
         * Built lazily on the first play of each stage and reused for later cycles, so each set
         * gets its end listener exactly once.
         */
        private AnimatorSet stageSet1, stageSet2, stageSet3;
        private AnimatorSet stageSet4, stageSet5;

        /**
         * True from the first "matching" bind until stopLoop, and only used to avoid starting the
         * loop twice.
         */
        private boolean loopRunning = false;

        /**
         * AnimatorSet.cancel also delivers onAnimationEnd, which schedules the next stage.
         * Messages are therefore removed after cancelling; in the opposite order a message posted
         * during cancel would restart the loop.
         */
        private void stopLoop() {
            loopRunning = false;
            AnimatorSet[] sets = {stageSet1, stageSet2, stageSet3, stageSet4, stageSet5};
            for (AnimatorSet set : sets) {
                if (set != null) set.cancel();
            }
            animHandler.removeCallbacksAndMessages(null);
        }

        private boolean isSlowSet = true;
        /**
         * The main length of each stage in milliseconds. One track per stage runs for 500ms, so it
         * settles early while the others finish.
         */
        private int animDuration = 800;

        private int unusedOffset = 0;

        /**
         * Stage 1 of 5. The avatar made invisible slides far to the side while hidden, the one
         * hidden in the previous stage reappears, the new front avatar grows from 1 to 1.3, and
         * the old front shrinks back. The front avatar goes 4, 5, 1, 2, 3 over stages 1 to 5.
         */
        private void playStage1() {
            avatar4.bringToFront();
            avatar1.setVisibility(View.INVISIBLE);
            avatar5.setVisibility(View.VISIBLE);
            if (stageSet1 == null) {
                stageSet1 = new AnimatorSet();
                // Every track starts at the translation the previous stage left: avatar1 goes 0 to
                // 74dp here, 74 to 51, 51 to 37, 37 to 23 and 23 to 0. After stage 5 every avatar
                // is back at 0, which closes the cycle.
                stageSet1.play(translateX(avatar1, 0, dp(74f), animDuration, 0))
                        .with(translateXFrames(avatar2, animDuration, 0, 0, -dp(25), -dp(23)))
                        .with(translateXFrames(avatar3, 500, 0, 0, -dp(15), -dp(14)))
                        .with(translateXFrames(avatar4, animDuration, 0, 0, dp(1), -dp(14)))
                        .with(translateX(avatar5, 0, -dp(23), animDuration, 0))
                        .with(scaleAnim(avatar4, "scaleX", 1f, 1.3f, animDuration, 0))
                        .with(scaleAnim(avatar4, "scaleY", 1f, 1.3f, animDuration, 0))
                        .with(scaleAnim(avatar3, "scaleX", 1.3f, 1f, animDuration, 0))
                        .with(scaleAnim(avatar3, "scaleY", 1.3f, 1f, animDuration, 0));
                addEndListener(stageSet1);
            }
            stageSet1.start();
        }

        /**
         * Stage 2: avatar5 becomes the front and grows, avatar4 shrinks, avatar2 is hidden and
         * avatar1 reappears.
         */
        private void playStage2() {
            avatar5.bringToFront();
            avatar2.setVisibility(View.INVISIBLE);
            avatar1.setVisibility(View.VISIBLE);
            if (stageSet2 == null) {
                stageSet2 = new AnimatorSet();
                // avatar2 starts at -23dp, where stage 1's frames 0, 0, -25, -23 left it, and
                // jumps to 51dp while hidden.
                stageSet2.play(translateX(avatar1, dp(74f), dp(51), animDuration, 0))
                        .with(translateX(avatar2, -dp(23), dp(51), animDuration, 0))
                        .with(translateXFrames(avatar3, animDuration, 0, -dp(14), -dp(39), -dp(37)))
                        .with(translateXFrames(avatar4, 500, 0, -dp(14), -dp(29), -dp(28)))
                        .with(translateXFrames(avatar5, animDuration, 0, -dp(23), -dp(22), -dp(37)))
                        .with(scaleAnim(avatar5, "scaleX", 1f, 1.3f, animDuration, 0))
                        .with(scaleAnim(avatar5, "scaleY", 1f, 1.3f, animDuration, 0))
                        .with(scaleAnim(avatar4, "scaleX", 1.3f, 1f, animDuration, 0))
                        .with(scaleAnim(avatar4, "scaleY", 1.3f, 1f, animDuration, 0));
                addEndListener(stageSet2);
            }
            stageSet2.start();
        }

        /**
         * Stage 3: avatar1 becomes the front, avatar5 shrinks, avatar3 is hidden while it travels
         * from -37dp to 37dp, and avatar2 reappears.
         */
        private void playStage3() {
            avatar1.bringToFront();
            avatar3.setVisibility(View.INVISIBLE);
            avatar2.setVisibility(View.VISIBLE);
            if (stageSet3 == null) {
                stageSet3 = new AnimatorSet();
                stageSet3.play(translateXFrames(avatar1, animDuration, 0, dp(51), dp(52), dp(37)))
                        .with(translateX(avatar2, dp(51), dp(28), animDuration, 0))
                        .with(translateX(avatar3, -dp(37), dp(37), animDuration, 0))
                        .with(translateXFrames(avatar4, animDuration, 0, -dp(28), -dp(53), -dp(51)))
                        .with(translateXFrames(avatar5, 500, 0, -dp(37), -dp(52), -dp(51)))
                        .with(scaleAnim(avatar1, "scaleX", 1f, 1.3f, animDuration, 0))
                        .with(scaleAnim(avatar1, "scaleY", 1f, 1.3f, animDuration, 0))
                        .with(scaleAnim(avatar5, "scaleX", 1.3f, 1f, animDuration, 0))
                        .with(scaleAnim(avatar5, "scaleY", 1.3f, 1f, animDuration, 0));
                addEndListener(stageSet3);
            }
            stageSet3.start();
        }

        /**
         * Stage 4: avatar2 becomes the front, avatar1 shrinks, avatar4 is hidden while it travels
         * from -51dp to 23dp, and avatar3 reappears.
         */
        private void playStage4() {
            avatar2.bringToFront();
            avatar4.setVisibility(View.INVISIBLE);
            avatar3.setVisibility(View.VISIBLE);
            if (stageSet4 == null) {
                stageSet4 = new AnimatorSet();
                stageSet4.play(translateXFrames(avatar1, 500, 0, dp(37), dp(22), dp(23)))
                        .with(translateXFrames(avatar2, animDuration, 0, dp(28), dp(29), dp(14)))
                        .with(translateX(avatar3, dp(37), dp(14), animDuration, 0))
                        .with(translateX(avatar4, -dp(51), dp(23), animDuration, 0))
                        .with(translateXFrames(avatar5, animDuration, 0, -dp(51), -dp(76), -dp(74)))
                        .with(scaleAnim(avatar2, "scaleX", 1f, 1.3f, animDuration, 0))
                        .with(scaleAnim(avatar2, "scaleY", 1f, 1.3f, animDuration, 0))
                        .with(scaleAnim(avatar1, "scaleX", 1.3f, 1f, animDuration, 0))
                        .with(scaleAnim(avatar1, "scaleY", 1.3f, 1f, animDuration, 0));
                addEndListener(stageSet4);
            }
            stageSet4.start();
        }

        /**
         * Stage 5: avatar3 becomes the front again, avatar2 shrinks, avatar5 is hidden while it
         * travels from -74dp back to 0, and avatar4 reappears. Every track ends at 0, which
         * matches where stage 1 starts.
         */
        private void playStage5() {
            avatar3.bringToFront();
            avatar5.setVisibility(View.INVISIBLE);
            avatar4.setVisibility(View.VISIBLE);
            if (stageSet5 == null) {
                stageSet5 = new AnimatorSet();
                stageSet5.play(translateXFrames(avatar1, animDuration, 0, dp(23), -dp(2), 0))
                        .with(translateXFrames(avatar2, 500, 0, dp(14), -dp(1), 0))
                        .with(translateXFrames(avatar3, animDuration, 0, dp(14), dp(15), 0))
                        .with(translateX(avatar4, dp(23), 0, animDuration, 0))
                        .with(translateX(avatar5, -dp(74), 0, animDuration, 0))
                        .with(scaleAnim(avatar3, "scaleX", 1f, 1.3f, animDuration, 0))
                        .with(scaleAnim(avatar3, "scaleY", 1f, 1.3f, animDuration, 0))
                        .with(scaleAnim(avatar2, "scaleX", 1.3f, 1f, animDuration, 0))
                        .with(scaleAnim(avatar2, "scaleY", 1.3f, 1f, animDuration, 0));
                addEndListener(stageSet5);
            }
            stageSet5.start();
        }

        /**
         * Converts dp to pixels with the fragment's context. The values are fixed when a stage set
         * is first built.
         */
        private int dp(float v) {
            return DensityUtil.dp2px(mContext, v);
        }

        // each stage schedules the next one a second after it ends
        private void addEndListener(AnimatorSet animatorSet1) {
            animatorSet1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    try {
                        // The stage that ended is found by comparing against each field, giving
                        // the chain 1, 2, 3, 4, 5, 1 with a 1000ms pause after each. One cycle
                        // lasts about 5 × (800 + 1000) = 9000ms. loopRunning is not checked here;
                        // only stopLoop's message removal ends the chain.
                        if (animator == stageSet1) {
                            animHandler.sendEmptyMessageDelayed(2, 1000);
                        } else if (animator == stageSet2) {
                            animHandler.sendEmptyMessageDelayed(3, 1000);
                        } else if (animator == stageSet3) {
                            animHandler.sendEmptyMessageDelayed(4, 1000);
                        } else if (animator == stageSet4) {
                            animHandler.sendEmptyMessageDelayed(5, 1000);
                        } else if (animator == stageSet5) {
                            animHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }

        /**
         * Two-value translation with a decelerating interpolator, so the avatar slows into its
         * final position.
         */
        public ObjectAnimator translateX(View target, float from, float to, long duration, long startDelay) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", from, to);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setStartDelay(startDelay);
            animator.setDuration(duration);
            return animator;
        }

        /**
         * Keyframe translation: the values are spread evenly over the duration. For example, 800ms
         * with 0, 0, -25, -23 holds at 0 for the first third, reaches -25dp at two thirds, then
         * settles at -23dp.
         */
        public ObjectAnimator translateXFrames(View target, long duration, long startDelay, float... values) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", values);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setStartDelay(startDelay);
            animator.setDuration(duration);
            return animator;
        }

        /**
         * Scales along the property named by the string ("scaleX" or "scaleY"), which
         * ObjectAnimator resolves on the view. The interpolator is linear, unlike the
         * translations.
         */
        public ObjectAnimator scaleAnim(View target, String property, float from, float to, long duration, long startDelay) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, from, to);
            animator.setInterpolator(new LinearInterpolator());
            animator.setStartDelay(startDelay);
            animator.setDuration(duration);
            return animator;
        }

        public AnimationHandler animHandler;

        /**
         * Turns each message's what value into a stage. If a stage throws before its set starts,
         * the exception is printed and no end callback fires, so that holder's chain stops.
         */
        class AnimationHandler extends Handler {

            private WeakReference<MainFragment> activityRef;

            private AnimationHandler(WeakReference<MainFragment> activityRef) {
                this.activityRef = activityRef;
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    dispatchStage(msg.what);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Values 1 to 5 pick a stage; any other value is ignored.
         */
        private void dispatchStage(int stageIndex) {
            switch (stageIndex) {
                case 1:
                    playStage1();
                    break;
                case 2:
                    playStage2();
                    break;
                case 3:
                    playStage3();
                    break;
                case 4:
                    playStage4();
                    break;
                case 5:
                    playStage5();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The argument keys must match the ones initView reads. The SysParamBean goes in as a
     * Parcelable, so it survives fragment recreation with the arguments.
     */
    public static MainFragment newInstance(SysParamBean sysParamBean, int statusBarHeight) {
        Bundle args = new Bundle();
        args.putParcelable("title", sysParamBean);
        args.putInt("STATUS_HIGH", statusBarHeight);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the pages from nearlistItems: key "web" gives a PartyFragment, "blind" a
     * MarriageSquareFragment, and anything else a RecommendFragment. For example, keys [recomm,
     * blind] give two pages and a tab indicator. One entry shows a plain title with no indicator,
     * and zero entries leave the pager empty.
     */
    @Override
    protected void setupViews() {
        if (nearlistItems != null) {
            if (nearlistItems.size() == 0) {

            } else if (nearlistItems.size() > 1) {
                for (int i = 0; i < nearlistItems.size(); i++) {
                    pageTitles.add(nearlistItems.get(i).title);
                    pageKeys.add(nearlistItems.get(i).key);
                    // Each entry's key must be non-null, since equals is called on it directly.
                    if (nearlistItems.get(i).key.equals("web")) {
                        pageFragments.add(PartyFragment.newInstance(nearlistItems.get(i)));
                    } else if (nearlistItems.get(i).key.equals("blind")) {//使用盲约
                        pageFragments.add(MarriageSquareFragment.newInstance(nearlistItems.get(i)));
                    } else {
                        pageFragments.add(RecommendFragment.newInstance(nearlistItems.get(i)));//推荐
                    }
                }
                // With several pages the single title is hidden and the scrolling tab strip is
                // shown instead.
                singletitle.setVisibility(View.GONE);
                mainMagicIndicator.setVisibility(View.VISIBLE);
                setupMagicIndicator();
            } else if (nearlistItems.size() == 1) {
                singletitle.setVisibility(View.VISIBLE);
                singletitle.setText(nearlistItems.get(0).title);
                //创建一个fragment
                if (nearlistItems.get(0).key.equals("web")) {
                    pageFragments.add(PartyFragment.newInstance(nearlistItems.get(0)));
                }else if (nearlistItems.get(0).key.equals("blind")) {//使用盲约
                    pageFragments.add(MarriageSquareFragment.newInstance(nearlistItems.get(0)));
                } else {
                    pageFragments.add(RecommendFragment.newInstance(nearlistItems.get(0)));//推荐
                }
            }
        }
        iv_toprank.setOnClickListener(this);
        ll_select.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        //viewPager管理。
        pagerAdapter = new KnapsackPagerAdapter<>(getChildFragmentManager(), pageFragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page, reports the switch, and asks a RecommendFragment page for
                // location permission. The page key then toggles the publish button for "blind"
                // and the card row for "recomm".
                currentPage = position;
                StatsTracker.getInstance().reportMainTabSubPageSwitch(pageKeys, currentPage);
                if (pageFragments == null || pageFragments.size() == 0) {
                } else {
                    if (pageFragments.get(position) instanceof RecommendFragment) {
                        ((RecommendFragment) pageFragments.get(position)).requestLocationPermission();
                    }
                }
                // Reads the key at the same index as the page, which relies on pageKeys being
                // filled in step with pageFragments.
                String nearFragment = pageKeys.get(position);
                if ("blind".equals(nearFragment)) {
                    ll_publish_blind.setVisibility(View.VISIBLE);
                } else {
                    ll_publish_blind.setVisibility(View.GONE);
                }
                if ("recomm".equals(nearFragment)) {
                    horizontal_recyclerView.setVisibility(View.VISIBLE);
                } else {
                    horizontal_recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // When the finger lifts, the 3 second hide timer restarts unless auto hide is disabled in
        // the application. Returning false leaves the touch to the pager, so swiping still works.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (!MiChatApplication.autoHideDisabled) {
                            autoHideTimer.scheduleHide();
                        }
                        break;
                    default:
                        break;
                }

                return false;
            }
        });
        //统计
        StatsTracker.getInstance().reportMainTabSubPageSwitch(pageKeys, 0);
        //发布盲约按钮
        ll_publish_blind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.openPublishBlind(mContext);
            }
        });
        //任务
        have_task = sysParam.config.have_task;
        if (have_task != null && !TextUtils.isEmpty(have_task.url)) {
            rl_task.setVisibility(View.VISIBLE);
            rl_task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (have_task != null && !TextUtils.isEmpty(have_task.url)) {
                        Navigator.openWeb(getContext(), UrlUtil.parse(have_task.url), have_task.url, have_task.name, have_task.right_name, have_task.right_url);
                    }
                }
            });
            // The red dot starts from the saved flag; the LiveEvent handler later updates both the
            // dot and the flag.
            if (UserPrefs.isShowTaskNotice()) {
                view_red_task.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * ===========初始化指示器viewpager
     **/
    private void setupMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pageTitles == null ? 0 : pageTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title scales with selection down to 0.73 of its 22sp size and switches
                // between the normal and selected colours.
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView2(context);
                ((ScaleTransitionPagerTitleView2) titleView).setMinScale(0.73f);
                // Horizontal padding of 10dp on each side is applied through TitlePaddingUtils,
                // using the whole title list.
                TitlePaddingUtils.setPaddingFromList(titleView, pageTitles, DensityUtil.dp2px(getActivity(), 10), 0, DensityUtil.dp2px(getActivity(), 10), 0);
                titleView.setText(pageTitles.get(index));
                titleView.setTextSize(22f);
                titleView.setNormalColor(getResources().getColor(R.color.colorGray8));
                titleView.setSelectedColor(getResources().getColor(R.color.TextColorPrimary4));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting currentPage here as well keeps getCurrentKey correct even before
                        // onPageSelected runs for the click.
                        currentPage = index;
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a fixed 12dp by 4dp bar with 2dp rounded corners, under the
                // selected title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 12.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ff2c55"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Title weights are 2 for the first tab, 1.2 for the second and 1.0 for the rest.
                if (index == 0) {
                    return 2f;
                } else if (index == 1) {
                    return 1.2f;
                }
                return 1.0f;
            }


        });
        mainMagicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper forwards the pager's scroll and selection to the indicator so the two
        // stay in sync.
        ViewPagerHelper.bind(mainMagicIndicator, viewPager);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final StringPosition msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && (isDetached() || isHidden())) {
            return;
        }
    }

    /**
     * Rebuilds the filter fields and the chip list from one filter event. On API 18 and above a
     * detached or hidden fragment ignores the event, and its filter state stays as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final SearchFilter searchFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && (isDetached() || isHidden())) {
            return;
        }
        // A non-null filter replaces all chips. A null filter resets the fields to their defaults
        // but leaves the chips shown unchanged.
        if (searchFilter != null) {
            list.clear();
            selectedLabels.clear();
            if (!StringUtil.isEmpty(searchFilter.getAge())) {
                age = searchFilter.getAge();
                // The age arrives as "min|max" and is stored as is, while the chip shows it with
                // "~" and a suffix. For example, "20|30" is stored as "20|30" and displayed as
                // "20~30" plus the suffix.
                String ageText = searchFilter.getAge().replace("|", "~");
                list.add(new SearchLabelBean("age", ageText + "岁", age));
            } else {
                age = "";
            }
            if (!StringUtil.isEmpty(searchFilter.getLabel())) {
                selectedLabels.clear();
                String label = searchFilter.getLabel();
                // The label string is "key|name" pairs separated by ":". For example,
                // "a|Tall:b|Kind" yields two chips with key and value a or b and names Tall and
                // Kind. A piece not split into exactly two parts is still added as a bean whose
                // fields were not set here.
                String sp[] = label.split("[" + ":" + "]");
                if (sp.length > 0) {
                    for (int i = 0; i < sp.length; i++) {
                        SearchLabelBean bean = new SearchLabelBean();
                        String sub[] = sp[i].split("[" + "|" + "]");
                        if (sub.length == 2) {
                            bean.setValue(sub[0]);
                            bean.setKey(sub[0]);
                            bean.setName(sub[1]);
                            bean.setIsSelect("0");
                        }
                        selectedLabels.add(bean);
                        list.add(bean);
                    }
                }
                //用"|"拼接标签的key
                label = "";
                for (int j = 0; j < selectedLabels.size(); j++) {
                    if (TextUtils.isEmpty(label)) {
                        label = selectedLabels.get(j).getKey();
                    } else {
                        label = label + "|" + selectedLabels.get(j).getKey();
                    }
                }
                this.label = label;
            } else {
                // No local is in scope here, so this clears the field directly.
                label = "";
            }

            if (!StringUtil.isEmpty(searchFilter.getArea())) {
                area = searchFilter.getArea();
                list.add(new SearchLabelBean("area", searchFilter.getArea(), area));
            } else {
                area = "";
            }
            // The second label bean supplies the auth type and the first the VIP type; a missing
            // bean or value resets each to "0".
            if (searchFilter.getSecondLabelBean() != null &&
                    searchFilter.getSecondLabelBean().getValue() != null) {
                authTypeValue = searchFilter.getSecondLabelBean().getValue();
                list.add(new SearchLabelBean("authtype", searchFilter.getSecondLabelBean().getName(), authTypeValue));
            } else {
                authTypeValue = "0";
            }
            if (searchFilter.getFirstLabelBean() != null &&
                    searchFilter.getFirstLabelBean().getValue() != null) {
                vipTypeValue = searchFilter.getFirstLabelBean().getValue();
                list.add(new SearchLabelBean("viptype", searchFilter.getFirstLabelBean().getName(), vipTypeValue));
            } else {
                vipTypeValue = "0";
            }
            // Runs after every field is set, so the chips shown always match the new filter
            // values.
            refreshSearchLabels();

        } else {
            label = "";
            age = "";
            area = "";
            authTypeValue = "0";
            vipTypeValue = "0";
        }

    }

    /**
     * Requests another user's profile with every header section flag set to "Y". It passes the
     * current tracking source, and on success opens the profile with the "search" source.
     */
    private void openUserInfo(String usernum) {
        OtherUserInfoReqParam otherParam = new OtherUserInfoReqParam();
        otherParam.usernum = usernum;
        otherParam.getgiftheader = "Y";
        otherParam.gethonorheader = "Y";
        otherParam.getphotoheader = "Y";
        otherParam.gettrendheader = "Y";
        otherParam.getevalheader = "Y";

        userPresenter.getOtherUserInfo(otherParam, TrackManager.getInstance().getSource(), new MessageCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam data) {
                openSearchUserInfo(data);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Error code -1 shows a fixed network-failure toast; any other code shows the
                // server's message.
                if (errorCode == -1) {
                    ToastUtil.showToast(getActivity(), "网络请求失败，请检查网络");
                } else {
                    ToastUtil.showToast(getActivity(), errorMsg);
                }
            }
        });
    }

    private void openSearchUserInfo(OtherUserInfoReqParam data) {
        Router.openUserInfo("search", getContext(), data);
    }

    ApiClient userPresenter = new ApiClient();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set before the base class runs, so the flag is already true during the base
        // onViewCreated.
        viewCreated = true;
        super.onViewCreated(view, savedInstanceState);
    }

    boolean unusedFlagA = false;
    boolean unusedFlagB = false;
    boolean unusedFlagC = false;

    boolean viewCreated = false;

    Unbinder butterKnifeUnbinder;

    /**
     * Registration lasts from onCreate to onDestroy, longer than the view, so the subscribers can
     * be called while no view is bound.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so analytics time the page under the class's simple
        // name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the layout returned by the base class; the unbinder
        // is kept for onDestroyView.
        butterKnifeUnbinder = ButterKnife.bind(this, contentView);
        AppLogger.d("onCreateView" + this.getClass().getName() + "====" + this.toString());
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every holder's loop is stopped before the views are unbound, so no pending stage message
        // can animate detached avatars. Clearing the list means the next view registers only its
        // own holders.
        for (FriendItemHolder holder : friendHolders) {
            holder.stopLoop();
        }
        friendHolders.clear();
        butterKnifeUnbinder.unbind();
        viewCreated = false;
        AppLogger.d("onDestroyView" + this.getClass().getName() + "====" + this.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_main;
    }


    @Override
    public void onClick(View v) {
        // Handles the three header views given this listener in setupViews: the rank page, the
        // filter dialog and the search page.
        switch (v.getId()) {
            case R.id.iv_toprank:
                Router.openTopRank(getContext(), "", "");
                break;
            case R.id.ll_select:
                ScreenDialog screenDialog = new ScreenDialog(getActivity(), R.style.CustomNewDialog);
                screenDialog.setOnScreenListener(new ScreenDialog.OnScreenListener() {
                    @Override
                    public void onScreen(int sex, String age, String area) {

                    }
                });
                screenDialog.show();
                break;
            case R.id.iv_search:
                Router.openSearch(getContext());
                break;
        }
    }

    /**
     * Math.random() × 9 + 1 lies in [1, 10), so c is an integer from 100 to 999. The result is
     * true when c is above 300, that is when a is at least 3.01, which happens with a probability
     * of about 6.99 / 9 ≈ 78%.
     */
    public boolean randomGate() {
        double a = Math.random() * 9 + 1;
        int c = (int) (a * 100);
        AppLogger.d("------------------" + c);
        return c > 300;
    }

    /**
     * Maps the selected page back to its first-level key; any failure, such as an index out of
     * range, falls back to "recomm".
     */
    public String getCurrentKey() {
        try {
            return nearlistItems.get(currentPage).key;
        } catch (Exception e) {
            return "recomm";
        }
    }

    private boolean eventBusEnabled = false;

    boolean animating = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final AnimationToggleEvent disconnectTokenEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && (isDetached() || isHidden())) {
            return;
        }
        try {
            if (!eventBusEnabled) {
                return;
            }

            if (disconnectTokenEvent.isOn()) {
                if (!animating) {
                    startAnimating();
                }
            } else {
                if (animating) {
                    stopAnimating();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void stopAnimating() {
        animating = false;
    }

    long delayMillis = 800;

    private void startAnimating() {
        animating = true;
    }

    /**
     * scheduleHide and rescheduleHide both drop the pending runnable before posting a new one
     * 3000ms ahead, so each call pushes the deadline back. For example, calls at 0s and 2s give a
     * single MSG_HIDE at 5s. cancelHide drops it altogether.
     */
    public class AutoHideTimer {

        public static final int MSG_HIDE = 1;

        private Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                // The runnable does not act itself; it sends MSG_HIDE through the same handler.
                timerHandler.obtainMessage(MSG_HIDE).sendToTarget();
            }
        };

        private TimerHandler timerHandler = new TimerHandler();

        public void scheduleHide() {
            timerHandler.removeCallbacks(hideRunnable);
            timerHandler.postDelayed(hideRunnable, 3000);
        }

        public void cancelHide() {
            if (hideRunnable != null) {
                timerHandler.removeCallbacks(hideRunnable);
            }
        }

        public class TimerHandler extends Handler {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_HIDE:
                        break;
                    default:
                        break;
                }

            }
        }

        public void rescheduleHide() {
            timerHandler.removeCallbacks(hideRunnable);
            timerHandler.postDelayed(hideRunnable, 3000);
        }
    }

    /**
     * Created with the fragment, so its handler uses the looper of the thread that constructs the
     * fragment.
     */
    AutoHideTimer autoHideTimer = new AutoHideTimer();

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final LiveEvent disconnectTokenEvent) {
        // On API 18 and above the event is skipped while the host activity is finishing or
        // destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && (getActivity().isFinishing() || getActivity().isDestroyed())) {
            return;
        }

        if (disconnectTokenEvent != null) {
            // Only the task red-dot key is handled. The dot's visibility and the saved flag change
            // together, so setupViews restores the same state next time. The null check covers
            // events that arrive after the views are unbound.
            if ("trend_task_notice_red".equals(disconnectTokenEvent.getKey())) {
                if (view_red_task != null) {
                    if (disconnectTokenEvent.isShow()) {
                        view_red_task.setVisibility(View.VISIBLE);
                        UserPrefs.saveShowTaskNotice(true);
                    } else {
                        view_red_task.setVisibility(View.GONE);
                        UserPrefs.saveShowTaskNotice(false);
                    }
                }
            }
        }
    }
}
