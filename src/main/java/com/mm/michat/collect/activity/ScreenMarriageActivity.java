/*
 * Shows a list of match-filter conditions (area, height, age, education, income, car, house) that
 * is fetched from the server, and lets the user edit each row in a picker dialog. initView builds
 * the list and calls loadConditions, whose success handler appends the server rows and then calls
 * restoreDefaults. restoreDefaults fills the condition fields from the cached preferences, or else
 * from registration values in UserSessionStore, and writes display text into each row. Each picker
 * encodes the choice into its condition field, updates the row text, saves the field under the
 * row's param key and sets the dirty flag. onDestroy uses that flag to decide whether to broadcast
 * an EventBus refresh event.
 */
package com.mm.michat.collect.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

import com.mm.michat.R;
import com.mm.michat.collect.bean.ScreenConditionBean;
import com.mm.michat.common.base.MichatBaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.AreaPickerDialog;
import unnamed.BaseRecyclerAdapter;
import unnamed.BlindDateHttpApi;
import unnamed.ActionEvent;
import unnamed.DensityUtils;
import unnamed.HttpCallback;
import unnamed.Logger;
import unnamed.NumberPickerDialog;
import unnamed.OptionPickerDialog;
import unnamed.PickerDialogBase;
import unnamed.ScreenConditionAdapter;
import unnamed.StatusBarHelper;
import unnamed.StringUtils;
import unnamed.UserSessionStore;
import unnamed.ViewUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The condition fields, the row list and the dirty flag are shared by the item click handler,
 * every picker callback, restoreDefaults and onDestroy, all on the UI thread.
 */
public class ScreenMarriageActivity extends MichatBaseActivity {

    @BindView(R.id.recycle_view)
    public RecyclerView recycle_view;

    /**
     * Receives only the first entry of the server's msg list; if the list is empty or missing, the
     * text is left unchanged.
     */
    @BindView(R.id.mqv_warntext)
    public TextView tvWarntext;

    @BindView(R.id.ll_warncontent)
    public LinearLayout llWarncontent;



    /**
     * Height and age conditions are stored as "min,max" strings, where "-1" marks an unbounded
     * end, so "-1,-1" means no limit and "160,-1" means 160 and up.
     */
    private String heightCondition; // 身高条件
    private String ageCondition;  // 年龄条件
    /**
     * Either "-1" for no limit, or "province city" / "province city county" joined by single
     * spaces, as built in showAreaPicker.
     */
    private String areaCondition;  // 区域条件
    /**
     * Study, income, car and room conditions hold the chosen option index as a string, e.g. "4"
     * for the fifth entry, with index 0 (不限) stored as "-1".
     */
    private String studyCondition;  // 学历条件
    private String incomeCondition;  // 收入条件
    private String carCondition;    // 车条件
    private String roomCondition;    // 房条件


    private ScreenConditionAdapter conditionAdapter;

    /**
     * Created in initView before loadConditions runs, so restoreDefaults can read from it; the
     * save helpers still null-check it.
     */
    private AppPrefs screenCache;

    /**
     * Server rows; the adapter is built on this same list, so setValue on an element followed by
     * notifyItemChanged is enough to redraw a row.
     */
    private List<ScreenConditionBean.DataDTO.ArrDTO> mData = new ArrayList<>();

    /**
     * Array positions are the stored codes: a saved "3" restores and displays the element at index
     * 3.
     */
    private String[] studyOptions = {"不限", "初中及以下", "高中及中专", "大专", "本科", "硕士及以上"};

    private String[] incomeOptions = {"不限", "4000元及以下", "4000-6000元", "6000-10000元", "10000-20000元", "20000元以上"};

    /**
     * Only three entries, so any stored code above 2 cannot index this array.
     */
    private String[] roomOptions = {"不限" , "必须买房", "可以没房"};

    private String[] carOptions = {"不限", "必须买车", "可以没车"};


    /**
     * Set by notifyItemUpdated on the first picker change; it is never reset, so one change in the
     * screen's lifetime triggers the event in onDestroy.
     */
    private boolean dirty = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_screen_marriage;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Requests a light status bar to match the white title bar set in initView.
        StatusBarHelper.setStatusBarLightMode(this,true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking; onPageStart here must stay paired with onPageEnd in onPause, or the
        // page session is not closed.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void initTopTitleBar() {

    }
    @Override
    protected void initView() {
        // 设置状态栏颜色
        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.drawable.tpv_white);
        titleBar.setBackgroundResource(R.drawable.tpv_white);
        titleBar.setCenterText("筛选", R.color.TitleBarTextColorPrimary);
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setTitleBarCall(this);

        ViewUtils.applyTitleStyle(titleBar.getCenterView());

        // Made visible before the server reply arrives; the warning text itself is filled only
        // when the response carries a msg entry.
        llWarncontent.setVisibility(View.VISIBLE);


        // 设置布局管理器
        recycle_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter receives mData itself, not a copy, so rows added later by handleResponse
        // appear after notifyDataSetChanged.
        conditionAdapter = new ScreenConditionAdapter(R.layout.item_screen_marriage_condition, mData);
        recycle_view.setAdapter(conditionAdapter);

        // 处理点击事件
        conditionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // 处理每个条目的点击事件
                switch (mData.get(position).getParam()) {
                    case "search_area":
                        showAreaPicker(position);
                        break;
                    case "search_height":
                        showHeightPicker(position);
                        break;
                    case "search_age":
                        showAgePicker(position);
                        break;
                    case "search_study":
                        showStudyPicker(position);
                        break;
                    case "search_income":
                        showIncomePicker(position);
                        break;
                    case "search_car":
                        showCarPicker(position);
                        break;
                    case "search_room":
                        showRoomPicker(position);
                        break;

                }
            }
        });

        // Must be assigned before loadConditions, because restoreDefaults reads the cache as soon
        // as the response comes back.
        screenCache = new AppPrefs(UserSessionStore.SESSION_NAME);

        getIntent();

        // Loads asynchronously; until the callback runs, the list is empty and every condition
        // field is null.
        loadConditions();  //加载配置列表
    }

    @Override
    protected void initData() {
        super.initData();

    }
    /**
     * 加载筛选条件
     */
    public void loadConditions() {
       // Only onSuccess changes the screen; onFail leaves the empty list and all condition fields
       // unset.
       BlindDateHttpApi.getInstance().getScreenConditions(new HttpCallback() {
           @Override
           public void onSuccess(Object data) {
               // Assumes the API delivers a ScreenConditionBean; a different type throws
               // ClassCastException here, outside handleResponse's try.
               ScreenConditionBean screenConditionBean = (ScreenConditionBean) data;
               handleResponse(screenConditionBean);
           }

           @Override
           public void onFail(int status, String message) {

           }

           public void handleResponse(ScreenConditionBean screenConditionBean) {
               // Any exception in this block is swallowed, for example a null getData(), leaving
               // the list as it was.
               try {

                   // 处理返回的数据并更新 UI
                   ScreenConditionBean.DataDTO dataDTO = screenConditionBean.getData();

                   List<ScreenConditionBean.DataDTO.ArrDTO> arr = dataDTO.getArr();

                   // An empty or missing arr skips restoring entirely, so the condition fields
                   // stay null and pickers open at their defaults.
                   if (arr != null && arr.size() > 0) {

                       int age_min = dataDTO.getAge_min();

                       int age_max = dataDTO.getAge_max();

                       // Rows are appended before restoreDefaults because it walks mData to fill
                       // values; calling restoreDefaults first would find nothing to update.
                       mData.addAll(arr);

                       // 恢复用户条件
                       restoreDefaults(age_min, age_max);

                       // Refreshing once after both the append and the restore draws the server
                       // rows together with their restored values.
                       conditionAdapter.notifyDataSetChanged();
                   }

                   // Only msg.get(0) is displayed; any further messages are ignored.
                   List<String> msg = dataDTO.getMsg();
                   if (msg != null && msg.size() > 0) {
                       tvWarntext.setText(msg.get(0));
                   }

               } catch (Exception ignored) {
               }
           }

       });

    }


    // 显示区域选择器
    private void showAreaPicker(int position) {
        // Configured to offer an unlimited entry, to stop at county level, and to let a county be
        // picked.
        AreaPickerDialog areaPickerDialog = new AreaPickerDialog(this);
        areaPickerDialog.setShowUnlimited(true);
        areaPickerDialog.setShowStreet(false);
        areaPickerDialog.setCountyClickable(true);

        areaPickerDialog.setOnAreaPickListener(new AreaPickerDialog.OnAreaPickListener() {

            @Override
            public void onInitFailed() {
                showShortToast("数据初始化失败");
            }

            @Override
            public void onAreaSelected(Province province, City city, County county) {

                // The 不限 province entry is stored as "-1", which restoreDefaults and the preselect
                // code below both map back to 不限.
                if ("不限".equals(province.getAreaName())) {
                    areaCondition = "-1";
                    mData.get(position).setValue("不限");
                } else {
                    // Without a county the condition has two parts, e.g. "广东 深圳", otherwise three.
                    if (county == null) {
                        areaCondition = province.getAreaName() + " " + city.getAreaName();
                    } else {
                        areaCondition = province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName();
                    }
                    mData.get(position).setValue(areaCondition);
                }



                // Redraws the row and sets dirty before writing the new value to the cache.
                notifyItemUpdated(position);
                saveAreaCondition();
            }
        });

        // The listener is registered before execute, so the early return in the "-1" branch still
        // leaves a working picker.
        try {
            if(TextUtils.isEmpty(areaCondition)){
                areaPickerDialog.execute("北京", "北京市", "朝阳区");
            }else{

                // Preselects the 不限 entry with empty city and county.
                if("-1".equals(areaCondition)){
                    areaPickerDialog.execute("不限","","");
                    return;
                }
                // Only the first two space-separated parts are used, so a saved "广东 深圳 南山"
                // preselects province and city but not the county.
                String [] strings  = areaCondition.split(" ");

                String code = "";
                String name = "";
                for (int i = 0; i < strings.length; i++) {
                        if(i == 0){
                            name = strings[0];
                        } else if(i == 1){
                            code = strings[1];
                        }
                }
                // A single-part value preselects just the province; an empty first part falls back
                // to the built-in default location.
                if (StringUtils.isEmpty(name) || StringUtils.isEmpty(code)){
                    if (!StringUtils.isEmpty(name)){

                        areaPickerDialog.execute(name, "", "");
                    }else{

                        areaPickerDialog.execute("北京", "北京市", "朝阳区");
                    }
                }else{

                    areaPickerDialog.execute(name, code, "");
                }

            }

        }catch (Exception e){
            // Any failure while parsing the saved value opens the picker at the same default
            // location as an empty condition.
            areaPickerDialog.execute("北京", "北京市", "朝阳区");
        }

    }
    /**
     * Both wheels list the same 44 entries: ages 19 to 61 at indices 0 to 42, with 不限 at index 43.
     */
    private void showAgePicker(int position) {

        List<String> htList = new ArrayList<>();
        List<String> htList2 = new ArrayList<>();

        for (int i = 19; i <= 61; i++) {
            htList.add(i + "");
            htList2.add(i + "");
        }
        htList.add("不限");
        htList2.add("不限");

        // configurePicker sets CENTER gravity, so the BOTTOM gravity and full width must be
        // applied after it to take effect.
        final NumberPickerDialog picker = (NumberPickerDialog) configurePicker(new NumberPickerDialog(this, htList, htList2));
        picker.setCycleDisable(true);
        picker.setGravity(Gravity.BOTTOM);//显示控件在底部
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        picker.setLabel("岁", "岁");

        try {

            if (!TextUtils.isEmpty(ageCondition)) {
                if (ageCondition.contains(",")) {
                    String[] htstrs = ageCondition.split(",");
                    int first = 0;
                    int second = 0;
                    // Maps the saved ages back to wheel indices by subtracting 19; "25,30" selects
                    // 6 and 11, and "-1,30" selects 43 and 11.
                    if ("-1".equals(htstrs[0]) && "-1".equals(htstrs[1])) {
                        first = htList.size() - 1;
                        second = htList.size() - 1;
                        //都是不限
                    } else if ("-1".equals(htstrs[0])) {
                        first = htList.size() - 1;
                        second = Integer.parseInt(htstrs[1]) - 19;
                        //第一不限，
                    } else if ("-1".equals(htstrs[1])) {
                        first = Integer.parseInt(htstrs[0]) - 19;
                        second = htList.size() - 1;
                        //第二个不限
                    } else {
                        first = Integer.parseInt(htstrs[0]) - 19;
                        second = Integer.parseInt(htstrs[1]) - 19;
                    }

                    // A value without a comma, or a null one, leaves the picker at its default
                    // selection.
                    picker.setSelectedIndices(first, second);
                }
            }
        } catch (Exception ignored) {

            // Non-numeric parts or a one-element split throw here and reset both wheels to age 19.
            picker.setSelectedIndices(0, 0);
        }

        picker.setOnRangePickListener(new NumberPickerDialog.OnRangePickListener() {

            @Override
            public void onRangeSelected(int first, int second) {
                String firstText;
                String secondText;
                firstText = htList.get(first);
                secondText = htList2.get(second);

                // Puts a reversed pick in order: first index 11 (30) and second index 6 (25)
                // become 25 to 30. When the first wheel is on 不限 it is not swapped, so 不限 with 25
                // means 25 and under.
                if (first > second) {
                    if (first != htList.size() - 1) {
                        firstText = htList2.get(second);
                        secondText = htList.get(first);
                    }
                }

                // 对文本进行判断，处理分割后的结果
                firstText = "不限".equals(firstText) ? "-1" : firstText;
                // Turns 不限 into the "-1" sentinel on both sides, so the branches below test only
                // for "-1".
                secondText = "不限".equals(secondText) ? "-1" : secondText;

                String hwStr;

                // Sets the row text and the saved "min,max" code together, so restoreDefaults can
                // later rebuild the same text from the code.
                if ("-1".equals(firstText) && "-1".equals(secondText)) {
                    hwStr = "不限";
                    ageCondition = "-1,-1";
                } else if ("-1".equals(firstText)) {
                    hwStr = secondText + " 周岁以下";
                    ageCondition = "-1," + secondText;
                } else if ("-1".equals(secondText)) {
                    hwStr = firstText + " 周岁以上";
                    ageCondition = firstText + "," + "-1";
                } else {
                    // Equal bounds collapse to a lower bound only: picking 25 and 25 saves "25,-1"
                    // and shows it as 25 and above.
                    if (firstText.equals(secondText)) {

                        hwStr = firstText + " 周岁以上";
                        ageCondition = firstText + "," + "-1";
                    } else {
                        hwStr = firstText + " - " + secondText + " 周岁";
                        ageCondition = firstText + "," + secondText;
                    }
                }

                // 将结果存储在mData列表中
                // 更新 Adapter 并刷新 RecyclerView
                mData.get(position).setValue(hwStr);

                // The row is updated and marked dirty before the cache write, matching the other
                // pickers.
                notifyItemUpdated(position);
                saveAgeCondition();
            }
        });
        picker.show();
    }

    /**
     * Both wheels list 92 entries: heights 140 to 230 cm at indices 0 to 90, with 不限 at index 91.
     */
    private void showHeightPicker(int position) {

        List<String> htList = new ArrayList<>();
        List<String> htList2 = new ArrayList<>();

        for (int i = 140; i <= 230; i++) {
            htList.add(i + "");
            htList2.add(i + "");
        }
        htList.add("不限");
        htList2.add("不限");

        final NumberPickerDialog picker = (NumberPickerDialog) configurePicker(new NumberPickerDialog(this, htList, htList2));
        picker.setCycleDisable(true);
        try {

            if (!TextUtils.isEmpty(heightCondition)) {
                if (heightCondition.contains(",")) {
                    String[] htstrs = heightCondition.split(",");
                    int first = 0;
                    int second = 0;
                    // Maps saved heights to indices by subtracting 140; "160,175" selects 20 and
                    // 35, and "-1,-1" selects 91 on both wheels.
                    if ("-1".equals(htstrs[0]) && "-1".equals(htstrs[1])) {
                        first = htList.size() - 1;
                        second = htList.size() - 1;
                        //都是不限
                    } else if ("-1".equals(htstrs[0])) {
                        first = htList.size() - 1;
                        second = Integer.parseInt(htstrs[1]) - 140;
                        //第一不限，
                    } else if ("-1".equals(htstrs[1])) {
                        first = Integer.parseInt(htstrs[0]) - 140;
                        second = htList.size() - 1;
                        //第二个不限
                    } else {
                        first = Integer.parseInt(htstrs[0]) - 140;
                        second = Integer.parseInt(htstrs[1]) - 140;
                    }

                    picker.setSelectedIndices(first, second);
                }

            }
        } catch (Exception ignored) {
            // A malformed saved value resets both wheels to 140 cm.
            picker.setSelectedIndices(0, 0);
        }
        // Unlike the age picker, the label, gravity and width are set after the preselection, but
        // still after configurePicker, which is what matters for gravity.
        picker.setLabel("cm", "cm");
        picker.setGravity(Gravity.BOTTOM);//显示控件在底部
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        picker.setOnRangePickListener(new NumberPickerDialog.OnRangePickListener() {


            @Override
            public void onRangeSelected(int first, int second) {
                String firstText;
                String secondText;
                firstText = htList.get(first);
                secondText = htList2.get(second);

                // Same reordering as the age picker: a reversed pair is swapped unless the first
                // wheel sits on 不限.
                if (first > second) {
                    if (first != htList.size() - 1) {
                        firstText = htList2.get(second);
                        secondText = htList.get(first);
                    }
                }

                // 对文本进行判断，处理分割后的结果
                firstText = "不限".equals(firstText) ? "-1" : firstText;
                secondText = "不限".equals(secondText) ? "-1" : secondText;

                String hwStr;

                // The saved code uses the same "min,max" form with "-1" for an open end as age,
                // and restoreDefaults formats it the same way.
                if ("-1".equals(firstText) && "-1".equals(secondText)) {
                    hwStr = "不限";
                    heightCondition = "-1,-1";
                } else if ("-1".equals(firstText)) {
                    hwStr = secondText + "cm以上"; // 例如：返回 "180cm以上"
                    heightCondition = "-1," + secondText;
                } else if ("-1".equals(secondText)) {
                    hwStr = firstText + "cm以上";
                    heightCondition = firstText + "," + "-1";
                } else {
                    if (firstText.equals(secondText)) {

                        // Equal heights are saved as a lower bound only, e.g. "170,-1".
                        hwStr = firstText + "cm以上";
                        heightCondition = firstText + "," + "-1";
                    } else {
                        hwStr = firstText + " - " + secondText + "cm";
                        heightCondition = firstText + "," + secondText;
                    }
                }

                // 将结果存储在mData列表中
                // 更新 Adapter 并刷新 RecyclerView
                mData.get(position).setValue(hwStr);

                notifyItemUpdated(position);
                saveHeightCondition();
            }
        });
        picker.show();
    }

    /**
     * One-wheel picker whose selected index is the stored code, e.g. 本科 at index 4 is saved as
     * "4".
     */
    private void showStudyPicker(int position) {

        final OptionPickerDialog picker = (OptionPickerDialog) configurePicker(new OptionPickerDialog(this, studyOptions));
        picker.setCycleDisable(true);
        picker.setGravity(Gravity.BOTTOM);//显示控件在底部
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);


        try {
            // Index 0 is set first, so when the saved value is absent, rejected by isValidValue,
            // or fails to parse, the picker still opens on 不限.
            picker.setSelectedIndex(0);
            if (isValidValue(studyCondition) ) {

                if("-1".equals(studyCondition)){
                    picker.setSelectedIndex(0);
                }else{
                    // A stored "3" reselects the element at index 3; a non-numeric value throws
                    // and is only logged.
                    picker.setSelectedIndex(Integer.parseInt(studyCondition));
                }

            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

        // Applied after the selection logic, to the picker's wheel display.
        picker.setOffset(2);
        picker.setOnOptionPickListener(new OptionPickerDialog.OnOptionPickListener() {
            @Override
            public void onItemSelected(int index, String item) {
                Logger.e("???","index:" + index);

                // Index 0 (不限) is saved as "-1", the form restoreDefaults maps back to 不限.
                if(index == 0){
                     studyCondition = "-1";
                }else{
                    studyCondition = index + "";
                }

                // The row shows the option text itself, while the field keeps only its index.
                mData.get(position).setValue(item);

                notifyItemUpdated(position);
                saveStudyCondition();
            }

        });
        picker.show();
    }

    /**
     * Same flow as showStudyPicker, over incomeOptions and saved under search_income.
     */
    private void showIncomePicker(int position) {

        final OptionPickerDialog picker = (OptionPickerDialog) configurePicker(new OptionPickerDialog(this, incomeOptions));
        picker.setCycleDisable(true);
        picker.setGravity(Gravity.BOTTOM);//显示控件在底部
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);


        try {
            picker.setSelectedIndex(0);
            if (isValidValue(incomeCondition)) {
                if("-1".equals(incomeCondition)){
                    picker.setSelectedIndex(0);
                }else{
                    picker.setSelectedIndex(Integer.parseInt(incomeCondition));
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

        picker.setOffset(2);
        picker.setOnOptionPickListener(new OptionPickerDialog.OnOptionPickListener() {
            @Override
            public void onItemSelected(int index, String item) {

                if(index == 0){
                    incomeCondition  = "-1";
                }else{
                    incomeCondition  = index + "";
                }

                mData.get(position).setValue(item);
                notifyItemUpdated(position);
                saveIncomeCondition();
            }

        });
        picker.show();
    }

    /**
     * Same flow as showStudyPicker, over the three roomOptions and saved under search_room.
     */
    private void showRoomPicker(int position) {

        final OptionPickerDialog picker = (OptionPickerDialog) configurePicker(new OptionPickerDialog(this, roomOptions));
        picker.setCycleDisable(true);
        picker.setGravity(Gravity.BOTTOM);//显示控件在底部
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);


        try {
            picker.setSelectedIndex(0);
            if (isValidValue(roomCondition)) {

                if("-1".equals(roomCondition)){
                    picker.setSelectedIndex(0);
                }else{
                    picker.setSelectedIndex(Integer.parseInt(roomCondition));
                }

            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

        picker.setOffset(2);
        picker.setOnOptionPickListener(new OptionPickerDialog.OnOptionPickListener() {
            @Override
            public void onItemSelected(int index, String item) {
                if(index == 0){
                    roomCondition  = "-1";
                }else{
                    roomCondition  = index + "";
                }
                mData.get(position).setValue(item);
                notifyItemUpdated(position);

                saveRoomCondition();
            }

        });
        picker.show();
    }
    /**
     * Same flow as showStudyPicker, over the three carOptions and saved under search_car.
     */
    private void showCarPicker(int position) {

        final OptionPickerDialog picker = (OptionPickerDialog) configurePicker(new OptionPickerDialog(this, carOptions));
        picker.setCycleDisable(true);
        picker.setGravity(Gravity.BOTTOM);//显示控件在底部
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);


        try {
            picker.setSelectedIndex(0);
            if (isValidValue(carCondition)) {

                if("-1".equals(carCondition)){

                    picker.setSelectedIndex(0);
                }else{
                    picker.setSelectedIndex(Integer.parseInt(carCondition));
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

        picker.setOffset(2);
        picker.setOnOptionPickListener(new OptionPickerDialog.OnOptionPickListener() {
            @Override
            public void onItemSelected(int index, String item) {
                if(index == 0){
                    carCondition  = "-1";
                }else{
                    carCondition  = index + "";
                }
                mData.get(position).setValue(item);
                notifyItemUpdated(position);

                saveCarCondition();
            }

        });
        picker.show();
    }


    // 更新指定位置的条目
    private void notifyItemUpdated(int position) {
        // 更新 Adapter 并刷新 RecyclerView
        if (conditionAdapter != null) {
            // Only the changed row is rebound; the adapter is null-checked because it is created
            // in initView.
            conditionAdapter.notifyItemChanged(position);
        }
        // Marked dirty whether or not the adapter existed, so onDestroy still posts the refresh
        // event.
        dirty = true;
    }



    /**
     * 恢复用户选择的条件
     */
    private void restoreDefaults(int min, int max) {
        // One try wraps the whole loop, so the first exception ends restoring and later rows keep
        // the values the server sent.
        try {

            // Walks the rows the server returned, so a condition whose row is absent is not loaded
            // into its field at all.
            for (ScreenConditionBean.DataDTO.ArrDTO item : mData) {
                switch (item.getParam()) {
                    case "search_area":
                        // 初始区域
                        // 加载条件
                        String area = screenCache.getString("search_area");
                        // Priority is the cached choice first, then the registration area from
                        // UserSessionStore; if both are empty the field stays null.
                        if (!TextUtils.isEmpty(area)) {
                            areaCondition = area;
                        }else{
                            if(!TextUtils.isEmpty(UserSessionStore.getRegArea())){
                                areaCondition = UserSessionStore.getRegArea();
                            }

                        }

                        // The row text is left as the server sent it when no area is known.
                        if (!TextUtils.isEmpty(areaCondition)) {
                            item.setValue("-1".equals(areaCondition) ? "不限" : areaCondition);
                        }
                        break;
                    case "search_height":
                        // 加载身高条件：优先使用缓存的值，否则使用 regHeight 的值
                        String height = screenCache.getString("search_height");
                        // Same cache-then-registration priority as area, using the registration
                        // height.
                        if (!TextUtils.isEmpty(height)) {
                            heightCondition = height;
                        }else{
                            if(!TextUtils.isEmpty(UserSessionStore.getRegHeight())){
                                heightCondition = UserSessionStore.getRegHeight();
                            }
                        }




                        // 判断字符串中是否有逗号，并处理
                        if (!TextUtils.isEmpty(heightCondition) && heightCondition.contains(",")) {
                            // 分割字符串
                            String[] parts = heightCondition.split(",");
                            // A value with a trailing comma such as "160," splits into one
                            // element, and parts[1] throws into the outer catch.
                            String firstPart = parts[0];  // 获取逗号前的部分
                            String secondPart = parts[1]; // 获取逗号后的部分

                            String heightText;
                            // Builds the same text the height picker produces, but heightCondition
                            // itself is not rewritten here, so "170,170" stays saved as is.
                            if ("-1".equals(firstPart) && "-1".equals(secondPart)) {
                                heightText = "不限";
                            } else if ("-1".equals(firstPart)) {
                                heightText = secondPart + "cm以上";
                            } else if ("-1".equals(secondPart)) {
                                heightText = firstPart + "cm以上";
                            } else {
                                if (firstPart.equals(secondPart)) {
                                    heightText = firstPart + "cm以上";
                                } else {
                                    heightText = firstPart + " - " + secondPart + "cm";
                                }
                            }

                            item.setValue(heightText);
                        }

                        break;
                    case "search_age":
                        // 加载年龄条件

                        String age = screenCache.getString("search_age");
                        // Priority is cache, then registration age range, then a range derived
                        // from the user's own age.
                        if (!TextUtils.isEmpty(age)) {
                            ageCondition = age;
                        }else{
                            if(!TextUtils.isEmpty(UserSessionStore.getRegAge())){
                                ageCondition = UserSessionStore.getRegAge();
                            }else{
                                if(!TextUtils.isEmpty(UserSessionStore.getAge())){
                                    // Offsets the user's age by the server's age_min and age_max;
                                    // age 28 with min -3 and max 5 gives "25,33".
                                    int min_age = Integer.parseInt(UserSessionStore.getAge()) + min;
                                    int max_age = Integer.parseInt(UserSessionStore.getAge()) + max;

                                    // Only the lower end is clamped to the picker's first age: age
                                    // 20 with min -5 gives 15, raised to 19. The upper end is not
                                    // capped at 61.
                                    if(min_age < 19){
                                        min_age = 19;
                                    }
                                    ageCondition = min_age + "," + max_age;
                                }
                            }
                        }
                        // 判断字符串中是否有逗号，并处理
                        if (!TextUtils.isEmpty(ageCondition) && ageCondition.contains(",")) {
                            // 分割字符串
                            String[] parts = ageCondition.split(",");
                            String firstPart = parts[0];  // 获取逗号前的部分
                            String secondPart = parts[1]; // 获取逗号后的部分

                            String ageText;
                            // Unlike the height case, this also normalises ageCondition, so equal
                            // bounds such as "25,25" are rewritten to "25,-1".
                            if ("-1".equals(firstPart) && "-1".equals(secondPart)) {
                                ageText = "不限";
                                ageCondition = "-1,-1";
                            } else if ("-1".equals(firstPart)) {
                                ageText = secondPart + "周岁以下";
                                ageCondition = "-1" + "," + secondPart;
                            } else if ("-1".equals(secondPart)) {
                                ageText = firstPart + "周岁以上";
                                ageCondition = firstPart + "," + "-1";
                            } else {
                                if (firstPart.equals(secondPart)) {
                                    ageText = firstPart + "周岁以上";
                                    ageCondition = firstPart + "," + "-1";
                                } else {
                                    ageText = firstPart + " - " + secondPart + "周岁";
                                    ageCondition = firstPart + "," + secondPart;
                                }
                            }

                            item.setValue(ageText);
                        }


                        break;
                    case "search_study":
                        // 加载学历条件
                        String study = screenCache.getString("search_study");
                        if (!TextUtils.isEmpty(study)) {
                            studyCondition = study;
                        }else{
                            if(!TextUtils.isEmpty(UserSessionStore.getRegStudy())){
                                studyCondition = UserSessionStore.getRegStudy();
                            }
                        }

                        if (!TextUtils.isEmpty(studyCondition)) {
                            // 根据 studyCondition 的值设置对应的选项
                            String selectedStudy = "-1".equals(studyCondition) ? "不限" : studyOptions[Integer.parseInt(studyCondition)]; // 这里要确保 studyCondition 索引在正确的范围内
                            // Maps the stored index back to its label, e.g. "-1" to 不限 and "4" to
                            // 本科; a code outside the array throws into the outer catch.
                            item.setValue(selectedStudy);
                        }

                        break;
                    case "search_income":
                        // 加载收入条件
                        String income = screenCache.getString("search_income");
                        if (!TextUtils.isEmpty(income)) {
                            incomeCondition = income;
                        }else{
                            if(!TextUtils.isEmpty(UserSessionStore.getRegIncome())){
                                incomeCondition = UserSessionStore.getRegIncome();
                            }
                        }

                        // Same cache-then-registration lookup and index-to-label mapping as study,
                        // over incomeOptions.
                        if (!TextUtils.isEmpty(incomeCondition)) {
                            // 根据 incomeCondition 的值设置对应的选项
                            String selectedIncome = "-1".equals(incomeCondition) ? "不限" : incomeOptions[Integer.parseInt(incomeCondition)]; // 这里要确保 incomeCondition 索引在正确的范围内
                            item.setValue(selectedIncome);


                        }

                        break;
                    case "search_car":
                        // 加载车辆条件
                        String car = screenCache.getString("search_car");
                        if (!TextUtils.isEmpty(car)) {
                            carCondition = car;
                        }else{
                            if(!TextUtils.isEmpty(UserSessionStore.getRegCar())){
                                carCondition = UserSessionStore.getRegCar();
                            }
                        }

                        // Same lookup and mapping over carOptions; only "-1", "1" and "2" yield a
                        // label without throwing.
                        if (!TextUtils.isEmpty(carCondition)) {
                            // 根据 carCondition 的值设置对应的选项
                            String selectedCar = "-1".equals(carCondition) ? "不限" : carOptions[Integer.parseInt(carCondition)]; // 这里要确保 carCondition 索引在正确的范围内
                            item.setValue(selectedCar);

                        }

                        break;
                    case "search_room":
                        // 加载房屋条件
                        String room = screenCache.getString("search_room");
                        if (!TextUtils.isEmpty(room)) {
                            roomCondition = room;
                        }else{
                            if(!TextUtils.isEmpty(UserSessionStore.getRegRoom())){
                                roomCondition = UserSessionStore.getRegRoom();
                            }
                        }

                        // Same lookup and mapping over roomOptions, which also has three entries.
                        if (!TextUtils.isEmpty(roomCondition)) {
                            // 根据 roomCondition 的值设置对应的选项
                            String selectedRoom = "-1".equals(roomCondition) ? "不限" : roomOptions[Integer.parseInt(roomCondition)]; // 这里要确保 roomCondition 索引在正确的范围内
                            item.setValue(selectedRoom);

                        }

                        break;
                }

            }

        } catch (Exception ignored) {

        }
    }
    /**
     * 关闭事件
     */
    @Override
    protected void onDestroy() {
        // The event is posted only if some picker changed a condition during this screen's
        // lifetime.
        if (dirty) {
            // Posted before super.onDestroy; subscribers receive the event key, not the condition
            // values, which they would read back from the saved preferences.
            EventBus.getDefault().post(new ActionEvent("blind_square_screen"));
            Logger.e("?????","更新咯");
        }
        super.onDestroy();
    }

    /**
     * 保存用户选择的条件
     */

    private void saveAreaCondition() {
        // Each saver writes under the same key as the row's param, which restoreDefaults reads
        // back; a null condition is passed through to putString unchanged.
        if (screenCache != null) {
            screenCache.putString("search_area", areaCondition);
        }
    }

    private void saveHeightCondition() {
        if (screenCache != null) {
            screenCache.putString("search_height", heightCondition);
        }
    }

    private void saveAgeCondition() {
        if (screenCache != null) {
            screenCache.putString("search_age", ageCondition);
        }
    }


    private void saveStudyCondition() {
        if (screenCache != null) {
            screenCache.putString("search_study", studyCondition);
        }
    }


    private void saveIncomeCondition() {
        if (screenCache != null) {
            screenCache.putString("search_income", incomeCondition);
        }
    }


    private void saveCarCondition() {
        if (screenCache != null) {
            screenCache.putString("search_car", carCondition);
        }
    }

    private void saveRoomCondition() {
        if (screenCache != null) {
            screenCache.putString("search_room", roomCondition);
        }
    }


    /**
     * Applies shared colors, divider, padding, size and animation to any picker, and returns the
     * same instance so callers can cast it back.
     */
    public PickerDialogBase configurePicker(PickerDialogBase picker) {
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(getResources().getColor(R.color.primaryDividerColor));
        picker.setDividerConfig(config);
        picker.setDividerColor(getResources().getColor(R.color.primaryDividerColor));
        picker.setTextColor(getResources().getColor(R.color.TextColorPrimary));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setCancelTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setTopLineColor(getResources().getColor(R.color.divider_color));

        // 弹框内部控制与边界的一些控制
        picker.setGravity(Gravity.CENTER);
        // Padding and size are given in dp and converted to pixels: 300 by 225 dp, plus 8 dp of
        // padding.
        picker.setPadding(DensityUtils.dp2px(this, 8.0f));
        picker.setSize(DensityUtils.dp2px(this, 300.0f), DensityUtils.dp2px(this, 225.0f));

        // 动画和触摸事件控制
        picker.setAnimationStyle(R.style.BottomDialog_Animation);
        // Touching outside closes the dialog without firing the pick listener, so the condition
        // and the dirty flag stay unchanged.
        picker.setCanceledOnTouchOutside(true);
        return picker;
    }


    /**
     * Treats null, empty and "0" as not set; "0" is never saved by the option pickers, which store
     * index 0 as "-1".
     */
    private boolean isValidValue(String value) {
        return !TextUtils.isEmpty(value) && !("0".equals(value));
    }






}
