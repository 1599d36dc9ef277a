/*
 * Shows blind-date statistics for a chosen date range, in one of two modes picked by the boolean
 * "isGroup" intent extra. Room mode fills a two-column stat grid and a record list; group mode
 * fills one list under an HTML description. initView builds the title bar, three wheel pickers and
 * the lists, seeds both range ends with today, then loads once. Tapping the time row slides a
 * picker panel in, the start/end tabs pick which set of six int fields the wheels write to, and
 * the title bar's right button puts the range in order, hides the panel and reloads. Both loaders
 * send the range as yyyyMMdd strings and switch the empty view from their callbacks.
 */
package com.mm.michat.collect.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mm.framework.titlebar.barHelper.BarOrder;
import com.mm.michat.R;
import com.mm.michat.collect.bean.MineGroupDataBean;
import com.mm.michat.collect.bean.MineRoomDataBean;
import com.mm.michat.collect.widget.wheelview.view.WheelView;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.zego.dialog.CenterTipsDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.DividerItemDecoration;
import unnamed.RoomRecordAdapter;
import unnamed.RoomStatAdapter;
import unnamed.GroupDataAdapter;
import unnamed.BlindDateHttpApi;
import unnamed.AvatarResUtil;
import unnamed.ListWheelAdapter;
import unnamed.OnItemSelectedListener;
import unnamed.HttpCallback;
import unnamed.TrendNavigator;
import unnamed.UserSessionStore;
import unnamed.DensityUtil;
import unnamed.StatusBarHelper;
import unnamed.ToastUtil;
import unnamed.AnimationFactory;
import android.support.v4.content.ContextCompat;

/**
 * 我的相亲数据
 */
public class MineBlindDataActivity extends MichatBaseActivity {

    /**
     * Summary line of the whole range, rewritten by updateDateText together with the two tab
     * labels.
     */
    @BindView(R.id.tv_time)
    public TextView tv_time;
    /**
     * Room-mode container holding the totals and both room lists; updateEmptyView keeps it hidden
     * in group mode and whenever a load fails.
     */
    @BindView(R.id.ll_room_data)
    public LinearLayout ll_room_data;
    @BindView(R.id.recycler_view_total)
    public RecyclerView recycler_view_total;
    @BindView(R.id.recycler_view_detail)
    public RecyclerView recycler_view_detail;
    @BindView(R.id.recycler_view_group)
    public RecyclerView recycler_view_group;
    @BindView(R.id.tv_total_price)
    public TextView tv_total_price;
    @BindView(R.id.tv_total_price_desc)
    public TextView tv_total_price_desc;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;

    @BindView(R.id.wheel_view_year)
    public WheelView wheel_view_year;
    @BindView(R.id.wheel_view_month)
    public WheelView wheel_view_month;
    @BindView(R.id.wheel_view_day)
    public WheelView wheel_view_day;

    // 时间选择控件
    @BindView(R.id.ll_top_time)
    public LinearLayout ll_top_time;
    @BindView(R.id.ll_top_root)
    public LinearLayout ll_top_root;// 根布局
    @BindView(R.id.ll_start_date)
    public LinearLayout ll_start_date;
    @BindView(R.id.ll_end_date)
    public LinearLayout ll_end_date;
    @BindView(R.id.tv_start_date)
    public TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    public TextView tv_end_date;
    @BindView(R.id.view_start_line)
    public View view_start_line;
    @BindView(R.id.view_start_jiao)
    public View view_start_jiao;
    @BindView(R.id.view_end_line)
    public View view_end_line;
    @BindView(R.id.view_end_jiao)
    public View view_end_jiao;
    @BindView(R.id.ll_choose_time)
    public LinearLayout ll_choose_time;
    /**
     * Shown instead of the data views when a load fails or its response cannot be applied.
     */
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;// 空数据

    /**
     * Scrolling content under the picker; it is faded out and set GONE while the picker is open,
     * and made visible again before it fades back in.
     */
    @BindView(R.id.sc_content)
    public NestedScrollView sc_content;

    // 时间相关
    private int startYear, startMonth, startDay, endYear, endMonth, endDay;
    /**
     * True while the picker panel is open; right_1_click, left_2_click and onBackPressed act on
     * the picker only while it is set, and the time row uses it to choose between opening and
     * closing.
     */
    private boolean isTimeEditing = false;

    /**
     * Backing list for totalAdapter; loaders clear and refill this same list object instead of
     * reassigning it, then notify the adapter.
     */
    private List<MineRoomDataBean.DataDTO.ArrDTO> totalItems = new ArrayList<>();
    private RoomStatAdapter totalAdapter;
    private List<MineRoomDataBean.DataDTO.ListDTO> detailItems = new ArrayList<>();
    private RoomRecordAdapter detailAdapter;
    /**
     * Selects which range end the wheel listeners write to: true for start, false for end. Only
     * switchDateSelection changes it.
     */
    private boolean isStart = true;
    /**
     * Years for the year wheel, newest first, so wheel index 0 is always the current year.
     */
    private List<Integer> years;
    private List<Integer> months;
    /**
     * Days for the day wheel, rebuilt by setDaysForMonth with 28, 30 or 31 entries; wheel index i
     * holds day i + 1.
     */
    private List<Integer> days;

    private GroupDataAdapter groupAdapter;
    private List<MineGroupDataBean.DataDTO.ListDTO> groupItems = new ArrayList<>();
    /**
     * Mode flag read once from the intent in initView; it picks the title, the year source, the
     * list setup and which loader runs.
     */
    private boolean isGroup = false;
    /**
     * Lets the first setDaysForMonth call keep today's day on the wheel; every later call resets
     * the day to the first of the month.
     */
    private boolean isFirstDayLoad = true;

    // 动画相关
    private AnimationSet topRootSlideIn;
    private AnimationSet topRootSlideOut;
    private AlphaAnimation contentFadeIn;
    private AlphaAnimation contentFadeOut;

    private boolean isAnimating = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_blind_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarLightMode(MineBlindDataActivity.this, true);
    }

    /**
     * Left empty; the title bar is configured in initView, after the intent is read, because the
     * title text depends on isGroup.
     */
    @Override
    protected void initTopTitleBar() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same simple class name, so each visible
        // period is reported as one page view.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * Title bar right text button, visible only while the picker is open; it applies the range
     * picked on the wheels.
     */
    @Override
    public void right_1_click() {
        super.right_1_click();
        if (isTimeEditing) {
            // 开始日期晚于结束日期时整体交换
            if (startYear * 10000 + startMonth * 100 + startDay > endYear * 10000 + endMonth * 100 + endDay) {
                int temp = startYear;
                startYear = endYear;
                endYear = temp;
                temp = startMonth;
                startMonth = endMonth;
                endMonth = temp;
                temp = startDay;
                startDay = endDay;
                endDay = temp;
            }
            // The panel is hidden and the labels refreshed with the possibly swapped values before
            // the reload, so the request and the shown text use the same range.
            hideTimePicker();
            updateDateText();
            // 刷新
            if (isGroup) {
                loadGroupData();
            } else {
                loadRoomData();
            }
        }
    }

    /**
     * Cancel button: closes the picker without reloading. The start and end fields keep whatever
     * the wheel listeners already wrote into them.
     */
    @Override
    public void left_2_click() {
        super.left_2_click();
        if (isTimeEditing) {
            hideTimePicker();
        }
    }

    @Override
    protected void initView() {
        // The mode must be read before anything else here, since the title, the year list and the
        // list setup all depend on it.
        Intent intent = getIntent();
        if (intent != null) {
            isGroup = intent.getBooleanExtra("isGroup", false);
        }
        // 初始化 TitleBar
        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.drawable.tpv_white);
        titleBar.setBackgroundResource(R.drawable.tpv_white);
        if (isGroup) {
            titleBar.setCenterText("工会数据统计", R.color.TitleBarTextColorPrimary);
        } else {
            titleBar.setCenterText("我的相亲房间", R.color.TitleBarTextColorPrimary);
        }
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setRightText("完成", R.color.colorPrimary);
        titleBar.setLeftText("取消", R.color.TextColorPrimary3);

        // Both extra title buttons start hidden; showing and hiding them is done in onViewClick
        // and hideTimePicker as the picker opens and closes.
        TextView rightView = (TextView) titleBar.getRightView(BarOrder.First);
        rightView.setTextSize(14);
        rightView.setVisibility(View.GONE);

        TextView leftView = (TextView) titleBar.getLeftView(BarOrder.Second);
        leftView.setTextSize(14);
        leftView.setVisibility(View.GONE);

        titleBar.setTitleBarCall(this);

        AvatarResUtil.applyTitleStyle(titleBar.getCenterView());

        wheel_view_year.setDividerColor(ContextCompat.getColor(this, R.color.colorPrimary));
        wheel_view_year.setLineSpacingMultiplier(1.7f);
        wheel_view_year.setGravity(Gravity.RIGHT);
        // Writes the picked year into the start or end field depending on isStart, then refreshes
        // the labels. The day list is not rebuilt when the year changes.
        wheel_view_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int selectedYear = years.get(index);
                if (isStart) {
                    startYear = selectedYear;
                } else {
                    endYear = selectedYear;
                }
                updateDateText();
            }
        });

        // Months 1..12, so month m sits at wheel index m - 1; switchDateSelection and the initial
        // setup rely on this mapping.
        months = buildMonths();
        wheel_view_month.setAdapter(new ListWheelAdapter(months));
        wheel_view_month.setDividerColor(ContextCompat.getColor(this, R.color.colorPrimary));
        wheel_view_month.setLineSpacingMultiplier(1.7f);
        // Besides storing the month, this rebuilds the day wheel for that month's length. After
        // the first load, that also resets the edited end's day to 1.
        wheel_view_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int selectedMonth = months.get(index);
                if (isStart) {
                    startMonth = selectedMonth;
                    setDaysForMonth(startMonth, true);
                } else {
                    endMonth = selectedMonth;
                    setDaysForMonth(endMonth, false);
                }
                updateDateText();
            }
        });

        wheel_view_day.setDividerColor(ContextCompat.getColor(this, R.color.colorPrimary));
        wheel_view_day.setTextColorCenter(ContextCompat.getColor(this, R.color.TextColorPrimary3));
        wheel_view_day.setLineSpacingMultiplier(1.7f);
        wheel_view_day.setGravity(Gravity.LEFT);
        wheel_view_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int selectedDay = days.get(index);
                if (isStart) {
                    startDay = selectedDay;
                } else {
                    endDay = selectedDay;
                }
                updateDateText();
            }
        });

        // Every date setup step runs inside this try, so if one step throws, the steps after it
        // here are skipped, while the animation and list setup below still run.
        try {
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added to match the 1..12 month wheel.
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            if (isGroup) {
                // Group mode takes its earliest year from the group time stored in the session;
                // room mode below does the same with the open time. Both fall back to buildYears
                // when the stored value is empty.
                String groupTime = UserSessionStore.getBlindGroupTime();
                if (!TextUtils.isEmpty(groupTime)) {
                    // Only the text before the first "-" is parsed as the year; a non-numeric
                    // prefix throws and ends the setup in the try block.
                    String[] splitTime = groupTime.split("-");
                    int openYear = Integer.parseInt(splitTime[0]);
                    years = new ArrayList<>();
                    int newYear = calendar.get(Calendar.YEAR);
                    int differenceYear = newYear - openYear;
                    // An open year equal to or later than the current year still leaves one entry,
                    // the current year.
                    if (differenceYear <= 0) {
                        years.add(newYear);
                    } else {
                        // The list runs from the current year down to the open year inclusive. For
                        // example, an open year three before now gives differenceYear 3 and four
                        // entries, newest first.
                        for (int i = 0; i <= differenceYear; i++) {
                            years.add(newYear);
                            newYear = newYear - 1;
                        }
                    }
                } else {
                    years = buildYears();
                }

                wheel_view_year.setAdapter(new ListWheelAdapter(years));
            } else {
                String openTime = UserSessionStore.getBlindOpenTime();
                if (!TextUtils.isEmpty(openTime)) {
                    String[] splitTime = openTime.split("-");
                    int openYear = Integer.parseInt(splitTime[0]);
                    years = new ArrayList<>();
                    int newYear = calendar.get(Calendar.YEAR);
                    int differenceYear = newYear - openYear;
                    if (differenceYear <= 0) {
                        years.add(newYear);
                    } else {
                        for (int i = 0; i <= differenceYear; i++) {
                            years.add(newYear);
                            newYear = newYear - 1;
                        }
                    }
                } else {
                    years = buildYears();
                }

                wheel_view_year.setAdapter(new ListWheelAdapter(years));
            }

            // Both ends start on today, so the first load covers a single day.
            startYear = currentYear;
            startMonth = currentMonth;
            startDay = currentDay;
            endYear = currentYear;
            endMonth = currentMonth;
            endDay = currentDay;

            // Index 0 is the current year because the list is built newest first, which matches
            // startYear set above.
            wheel_view_year.setCurrentItem(0);
            wheel_view_month.setCurrentItem(startMonth - 1);
            // Because isFirstDayLoad is still true here, the day wheel is set to today rather than
            // reset to the first day.
            setDaysForMonth(startMonth, true);

        } catch (Exception e) {
        }

        initAnimations();

        // Group mode hides the room container up front and shows the description and the group
        // list before its data arrives; room mode leaves its views as the layout declares them
        // until updateEmptyView runs.
        if (isGroup) {
            ll_room_data.setVisibility(View.GONE);
            tv_desc.setVisibility(View.VISIBLE);
            recycler_view_group.setVisibility(View.VISIBLE);

            setupGroupList();
            loadGroupData();
        } else {
            setupTotalList();
            loadRoomData();
        }
    }

    /**
     * Rebuilds the day wheel for the given month. The parameter shadows the isStart field and
     * decides which end's day is reset. A month outside 1..12 matches no case and leaves the
     * previous days list in place.
     */
    private void setDaysForMonth(int month, boolean isStart) {
        switch (month) {
            case 2: // 二月
                days = buildDays(28); // 不考虑闰年
                break;
            case 4: // 四月
            case 6: // 六月
            case 9: // 九月
            case 11: // 十一月
                days = buildDays(30);
                break;
            case 1: // 一月
            case 3: // 三月
            case 5: // 五月
            case 7: // 七月
            case 8: // 八月
            case 10: // 十月
            case 12: // 十二月
                days = buildDays(31);
                break;
        }
        // A new adapter is set each time, so the wheel always shows exactly the entries of the
        // days list just built.
        wheel_view_day.setAdapter(new ListWheelAdapter(days));
        // The first call keeps today's day (startDay - 1 is its index); later calls move the wheel
        // to the first day and store day 1 in the chosen end.
        if (isFirstDayLoad) {
            wheel_view_day.setCurrentItem(startDay - 1);
            isFirstDayLoad = false;
        } else {
            wheel_view_day.setCurrentItem(0);
            if (isStart) {
                startDay = days.get(0);
            } else {
                endDay = days.get(0);
            }
        }
        updateDateText();
    }

    /**
     * Dates are shown without zero padding, e.g. month 3 day 5 appears as "-3-5", unlike the
     * padded request strings built in the loaders.
     */
    private void updateDateText() {
        String startDateStr = startYear + "-" + startMonth + "-" + startDay;
        String endDateStr = endYear + "-" + endMonth + "-" + endDay;
        tv_time.setText(startYear + "-" + startMonth + "-" + startDay + " 至 " + endYear + "-" + endMonth + "-" + endDay);
        tv_start_date.setText(startDateStr);
        tv_end_date.setText(endDateStr);
    }

    private void setupGroupList() {
        // Vertical scrolling is turned off so the list lays out all its rows and the enclosing
        // NestedScrollView does the scrolling.
        recycler_view_group.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        DividerItemDecoration decoration = new DividerItemDecoration(Color.parseColor("#e5e5e5"),
		        DensityUtil.dp2px(this, 5.0f), 0, 0);
        decoration.setDrawLastItem(true);
        decoration.setShowHeaderDivider(false);
        recycler_view_group.addItemDecoration(decoration);
        // groupItems is passed in here, so the loader must refill that same list object for the
        // adapter to show new data.
        groupAdapter = new GroupDataAdapter(R.layout.item_group_data, groupItems);
        recycler_view_group.setAdapter(groupAdapter);
        // Only taps on the user info view of a row react; they open that row's user page using the
        // id from groupItems at the tapped position.
        groupAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.ll_user_info) {
                    // 跳转个人中心
                    MineGroupDataBean.DataDTO.ListDTO item = groupItems.get(position);
                    TrendNavigator.openUserPage(MineBlindDataActivity.this, item.getUser_id());
                }
            }
        });
    }

    private void setupTotalList() {
        // Two-column grid with vertical scrolling turned off, for the same reason as the group
        // list.
        recycler_view_total.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        totalAdapter = new RoomStatAdapter(R.layout.item_blind_data_total, totalItems);
        recycler_view_total.setAdapter(totalAdapter);
        // Tapping a stat tile shows its help text in a dialog; tiles without a help object do
        // nothing.
        totalAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseQuickAdapter, View view, int i) {
                MineRoomDataBean.DataDTO.ArrDTO item = totalItems.get(i);
                MineRoomDataBean.DataDTO.ArrDTO.HelpDTO help = item.getHelp();
                if (help != null) {
                    List<String> content = help.getContent();
                    StringBuilder stringBuilder = new StringBuilder();
                    // Help lines are numbered from 1 and joined with newlines, with no newline
                    // after the last. For example, contents ["a", "b"] become "1. a\n2. b".
                    for (int j = 0; j < content.size(); j++) {
                        stringBuilder.append(j + 1).append(". ").append(content.get(j));
                        if (j != content.size() - 1) {
                            stringBuilder.append("\n");
                        }
                    }
                    // Both dialog callbacks are empty, so closing the dialog has no side effect.
                    showTipsDialog(help.getTitle(), stringBuilder.toString().toString(), false, "我知道了", new CenterTipsDialog.CenterTipsDialogListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });

        // This decoration belongs to the detail list only; it is added to recycler_view_detail
        // below.
        DividerItemDecoration decoration = new DividerItemDecoration(Color.parseColor("#e5e5e5"), DensityUtil.dp2px(this, 0.5f), DensityUtil.dp2px(this, 12), DensityUtil.dp2px(this, 12));
        decoration.setDrawLastItem(true);
        decoration.setShowHeaderDivider(false);
        // The detail list also has vertical scrolling turned off so the outer scroll view scrolls
        // it.
        recycler_view_detail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        detailAdapter = new RoomRecordAdapter(R.layout.item_blind_data_detail, detailItems);
        recycler_view_detail.addItemDecoration(decoration);
        recycler_view_detail.setAdapter(detailAdapter);
    }

    private void initAnimations() {
        // isAnimating is set for the length of each slide set. Callers check it and skip starting
        // another set while one runs, except that a slide-out replaces a running slide-in. The
        // fade lasts 400 ms and the move lasts 200 ms.
        topRootSlideIn = new AnimationSet(true);
        topRootSlideIn.addAnimation(AnimationFactory.createAlphaAnimation(400, 0.0f, 1.0f));
        topRootSlideIn.addAnimation(AnimationFactory.createTranslateAnimation(200, -1.0f, 0.0f));
        topRootSlideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        topRootSlideOut = new AnimationSet(true);
        topRootSlideOut.addAnimation(AnimationFactory.createAlphaAnimation(300, 1.0f, 0.0f));
        topRootSlideOut.addAnimation(AnimationFactory.createTranslateAnimation(200, 0.0f, -1.0f));
        // The slide-out listener also hides the panel views, but only when the animation ends, so
        // the slide stays visible while it runs.
        topRootSlideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    ll_top_time.setVisibility(View.GONE); // 动画结束后再隐藏
                    ll_choose_time.setVisibility(View.GONE);
                    isAnimating = false;
                } catch (Exception e) {
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The fade-in has no listener; sc_content is made visible by the caller before it starts.
        contentFadeIn = AnimationFactory.createAlphaAnimation(500, 0.0f, 1.0f);
        contentFadeOut = AnimationFactory.createAlphaAnimation(200, 1.0f, 0.0f);
        // The fade-out hides the content only when it ends, so the content fades rather than
        // vanishing at once.
        contentFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // Clears the finished animation from the view before setting it GONE.
                    sc_content.clearAnimation();
                    sc_content.setVisibility(View.GONE); // 动画结束后再隐藏
                } catch (Exception e) {
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * The time row toggles the picker, and the two date tabs choose which range end the wheels
     * edit.
     */
    @OnClick({R.id.ll_time, R.id.ll_start_date, R.id.ll_end_date})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_start_date:
                switchDateSelection(true);
                break;
            case R.id.ll_end_date:
                switchDateSelection(false);
                break;
            // Title buttons swap roles with the picker state: closed shows only the back image,
            // open shows the cancel and done texts.
            case R.id.ll_time:
                View leftView = titleBar.getLeftView(BarOrder.First);
                View leftView2 = titleBar.getLeftView(BarOrder.Second);
                View rightView = titleBar.getRightView(BarOrder.First);
                if (isTimeEditing) {
                    // While a slide-out is running, no new one is started. The title buttons and
                    // the editing flag still change.
                    if (!isAnimating || ll_top_root.getAnimation() != topRootSlideOut) {
                        ll_top_root.startAnimation(topRootSlideOut);
                        sc_content.setVisibility(View.VISIBLE); // 提前显示
                        sc_content.startAnimation(contentFadeIn);
                    }
                    leftView.setVisibility(View.VISIBLE);
                    leftView2.setVisibility(View.GONE);
                    rightView.setVisibility(View.GONE);
                } else {
                    // Opening relies on showTimePicker, which skips the slide-in while any slide
                    // set is running, but the buttons and flag below still change.
                    showTimePicker();
                    leftView.setVisibility(View.GONE);
                    leftView2.setVisibility(View.VISIBLE);
                    rightView.setVisibility(View.VISIBLE);
                }
                // Toggled after either branch, so each tap on the row flips between opening and
                // closing.
                isTimeEditing = !isTimeEditing;
                break;
        }
    }

    /**
     * Asks for room stats over the current range, then fills the totals, the stat grid and the
     * detail list from the response.
     */
    public void loadRoomData() {
        // Each end is sent as year plus zero-padded month and day. For example, month 3 and day 5
        // give the year digits followed by "0305".
        BlindDateHttpApi.getInstance().getMineRoomData(startYear + String.format("%02d", startMonth) + String.format("%02d", startDay), endYear + String.format("%02d", endMonth) + String.format("%02d", endDay)
                , new HttpCallback<MineRoomDataBean>() {
                    @Override
                    public void onSuccess(MineRoomDataBean data) {
                        try {
                            // Both lists are cleared before refilling, so a response without items
                            // leaves them empty rather than showing the previous range.
                            totalItems.clear();
                            MineRoomDataBean.DataDTO data1 = data.getData();

                            tv_total_price.setText(data1.getValue() + "");
                            tv_total_price_desc.setText(data1.getDesc());

                            List<MineRoomDataBean.DataDTO.ArrDTO> arr = data1.getArr();
                            // A null or empty array leaves the grid empty but still counts as a
                            // successful load.
                            if (arr != null && arr.size() > 0) {
                                totalItems.addAll(arr);
                            }
                            totalAdapter.notifyDataSetChanged();

                            detailItems.clear();
                            List<MineRoomDataBean.DataDTO.ListDTO> list = data1.getList();
                            if (list != null && list.size() > 0) {
                                detailItems.addAll(list);
                            }
                            detailAdapter.notifyDataSetChanged();
                            // Any exception while applying the response, such as a missing data
                            // object, falls through to the empty view instead.
                            updateEmptyView(false);
                        } catch (Exception e) {
                            updateEmptyView(true);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Only error code -101 with a non-empty message shows a toast; every
                        // failure shows the empty view.
                        if (errCode == -101 && !TextUtils.isEmpty(errMsg)) {
                            ToastUtil.showToast(errMsg);
                        }
                        updateEmptyView(true);
                    }
                });
    }

    /**
     * Asks for group stats over the same padded range and fills the description and the group
     * list.
     */
    public void loadGroupData() {
        BlindDateHttpApi.getInstance().getMineGroupData(startYear + String.format("%02d", startMonth) + String.format("%02d", startDay), endYear + String.format("%02d", endMonth) + String.format("%02d", endDay)
                , new HttpCallback<MineGroupDataBean>() {
                    @Override
                    public void onSuccess(MineGroupDataBean data) {
                        try {
                            groupItems.clear();
                            MineGroupDataBean.DataDTO data1 = data.getData();
                            List<MineGroupDataBean.DataDTO.ListDTO> list = data1.getList();
                            String msg = data1.getMsg();
                            // The message is rendered as HTML, so markup sent by the server is
                            // shown as styled text.
                            tv_desc.setText(Html.fromHtml(msg));
                            // Unlike the room loader, the list is added without a null check; if
                            // addAll throws, the catch below shows the empty view.
                            groupItems.addAll(list);
                            groupAdapter.notifyDataSetChanged();
                            updateEmptyView(false);
                        } catch (Exception e) {
                            updateEmptyView(true);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (errCode == -101 && !TextUtils.isEmpty(errMsg)) {
                            ToastUtil.showToast(errMsg);
                        }
                        updateEmptyView(true);
                    }
                });
    }

    /**
     * Switches between data views and the empty view for the current mode; in group mode the room
     * container is always hidden.
     */
    private void updateEmptyView(boolean isEmpty) {
        try {
            if (isGroup) {
                ll_room_data.setVisibility(View.GONE);
                if (isEmpty) {
                    tv_desc.setVisibility(View.GONE);
                    recycler_view_group.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    tv_desc.setVisibility(View.VISIBLE);
                    recycler_view_group.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                }
            } else {
                if (isEmpty) {
                    ll_room_data.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_room_data.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Moves the wheels to the chosen end's stored date and highlights its tab. Selecting the end
     * already active returns at once.
     */
    private void switchDateSelection(boolean isSelectStart) {
        try {
            if (isStart == isSelectStart) {
                return;
            }
            if (isSelectStart) {
                // Zero checks skip wheel moves for fields that were never set, which happens when
                // the initial date setup did not finish.
                if (startYear != 0) {
                    wheel_view_year.setCurrentItem(indexOfYear(startYear));
                }
                if (startMonth != 0) {
                    wheel_view_month.setCurrentItem(startMonth - 1);
                    // setDaysForMonth resets the day to 1 after the first load, so the stored day
                    // is saved first and put back afterwards.
                    int keepDay = startDay;
                    setDaysForMonth(startMonth, true);
                    startDay = keepDay;
                    updateDateText();
                }
                if (startDay != 0) {
                    // Moves the day wheel to the restored day; index is day - 1.
                    wheel_view_day.setCurrentItem(startDay - 1);
                }
                // The active tab gets the primary color, a visible underline and one triangle
                // drawable; the other tab gets the opposite styling.
                tv_start_date.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                view_start_line.setVisibility(View.VISIBLE);
                view_start_jiao.setBackgroundResource(R.drawable.bg_time_san_jiao);
                tv_end_date.setTextColor(ContextCompat.getColor(this, R.color.TextColorPrimary3));
                view_end_line.setVisibility(View.INVISIBLE);
                view_end_jiao.setBackgroundResource(R.drawable.bg_dao_san_jiao);
            } else {
                if (endYear != 0) {
                    wheel_view_year.setCurrentItem(indexOfYear(endYear));
                }
                if (endMonth != 0) {
                    wheel_view_month.setCurrentItem(endMonth - 1);
                    int keepDay = endDay;
                    setDaysForMonth(endMonth, false);
                    endDay = keepDay;
                    updateDateText();
                }
                if (endDay != 0) {
                    wheel_view_day.setCurrentItem(endDay - 1);
                }
                tv_end_date.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                view_end_line.setVisibility(View.VISIBLE);
                view_end_jiao.setBackgroundResource(R.drawable.bg_time_san_jiao);
                tv_start_date.setTextColor(ContextCompat.getColor(this, R.color.TextColorPrimary3));
                view_start_line.setVisibility(View.INVISIBLE);
                view_start_jiao.setBackgroundResource(R.drawable.bg_dao_san_jiao);
            }
            // Updated last, so the wheel moves above cannot redirect writes to the other end while
            // they happen.
            isStart = isSelectStart;
        } catch (Exception e) {
        }
    }

    /**
     * The panel views are made visible before the slide-in starts; the content fade-out, through
     * its listener, hides sc_content when it ends.
     */
    private void showTimePicker() {
        ll_top_time.setVisibility(View.VISIBLE);
        ll_choose_time.setVisibility(View.VISIBLE);
        // Skips both animations while a slide set is running, so a second tap cannot restart the
        // slide-in.
        if (!isAnimating) {
            ll_top_root.startAnimation(topRootSlideIn);
            sc_content.startAnimation(contentFadeOut);
        }
    }

    /**
     * Closes the picker and restores the title buttons. Unlike the time-row toggle, it sets
     * isTimeEditing to false directly, so repeated calls keep the picker closed.
     */
    private void hideTimePicker() {
        View leftView = titleBar.getLeftView(BarOrder.First);
        View leftView2 = titleBar.getLeftView(BarOrder.Second);
        View rightView = titleBar.getRightView(BarOrder.First);
        if (!isAnimating || ll_top_root.getAnimation() != topRootSlideOut) {
            ll_top_root.startAnimation(topRootSlideOut);
            sc_content.setVisibility(View.VISIBLE); // 提前显示
            sc_content.startAnimation(contentFadeIn);
        }
        leftView.setVisibility(View.VISIBLE);
        leftView2.setVisibility(View.GONE);
        rightView.setVisibility(View.GONE);
        isTimeEditing = false;
    }

    /**
     * Fallback year list: from the current year down to 2020, newest first. For example, three
     * years after 2020 gives four entries.
     */
    private List<Integer> buildYears() {
        List<Integer> yearList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int year = currentYear;
        int differenceYear = currentYear - 2020;
        for (int i = 0; i <= differenceYear; i++) {
            yearList.add(year);
            year = year - 1;
        }
        return yearList;
    }

    private List<Integer> buildMonths() {
        List<Integer> monthList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthList.add(i);
        }
        return monthList;
    }

    private List<Integer> buildDays(int daysInMonth) {
        List<Integer> dayList = new ArrayList<>();
        for (int i = 1; i <= daysInMonth; i++) {
            dayList.add(i);
        }
        return dayList;
    }

    /**
     * Maps a year to its wheel index. A year not in the list gives 0, which is the current year.
     */
    private int indexOfYear(int year) {
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i) == year) {
                return i;
            }
        }
        return 0;
    }

    /**
     * While the picker is open, back closes it like cancel, without reloading; otherwise the
     * screen closes.
     */
    @Override
    public void onBackPressed() {
        if (isTimeEditing) {
            hideTimePicker();
        } else {
            finish();
        }
    }
}
