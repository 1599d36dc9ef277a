/*
 * Collects the first step's values into the shared static draft through pickers and the label
 * screen, each pick both storing the value and showing it in its row. The static helpers below are
 * shared with the later steps, which use them for their header, their missing-value hints and
 * their pickers. begin registers each step in steps and every step's onDestroy removes it again,
 * so finishSteps closes whatever is still open. onCreate replaces the draft, so opening this step
 * always starts a new card.
 */
package com.mm.michat.collect.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.personal.ui.activity.SetUserLabelActivity;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import unnamed.AreaPickerDialog;
import unnamed.BirthdayPickerDialog;
import unnamed.HeightPickerDialog;
import unnamed.NumberPickerDialog;
import unnamed.OptionPickerDialog;
import unnamed.PrefFileNames;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.UserSessionStore;

/**
 * The first step of publishing my blind-date card: birthday, height, home, area, labels, work and
 * education. The card is filled in {@link #draft} across the steps (Sec, Thr, For, Fiv, GirlFiv for
 * women, Six, Sev); the last step publishes it. Each step's next refuses to go on while one of its
 * values is missing; previous goes back.
 */
public class PublishMarriageFirstActivity extends MichatBaseActivity {

    /** The card being filled; a new one each time the first step opens. */
    static PersonalInfo draft = new PersonalInfo();
    /** The open steps, finished together once the card is published. */
    static final List<Activity> steps = new ArrayList<>();

    /**
     * Order matters: the saved education code is derived from the position in this array.
     */
    public static final String[] EDUCATIONS = {"初中及以下", "高中及中专", "大专", "本科", "硕士及以上"};
    /**
     * Request code for the label screen started from the label row.
     */
    static final int REQUEST_LABEL = 110;

    public ImageView iv_head;
    public TextView tv_name;
    public TextView tv_next;
    public TextView stvHeight;
    public RelativeLayout layoutHeight;
    public TextView stvBirthday;
    public RelativeLayout layoutBirthday;
    public RelativeLayout layout_home;
    public TextView stv_home;
    public TextView stvArea;
    public RelativeLayout layoutArea;
    public RelativeLayout layoutLabel;
    public TextView stv_label;
    public TextView stvWork;
    public RelativeLayout layoutWork;
    public RelativeLayout layout_study;
    public TextView stv_study;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Replaced before the base creation runs, so an unpublished card from an earlier visit is
        // never carried into this one.
        draft = new PersonalInfo();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_marriage_first;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // Registers this step and fills its header the way every other step does.
        begin(this, iv_head, tv_name);
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_birthday:
                // The birthday arrives as "year-month-day" and is stored exactly as shown.
                pickBirthday(this, new Picked() {
                    @Override
                    public void onPicked(String value) {
                        draft.birthday = value;
                        stvBirthday.setText(value);
                    }
                });
                break;
            case R.id.layout_height:
                // The wheel opens at 170; the draft keeps bare centimetres while the view adds the
                // 厘米 suffix.
                pickHeight(this, 170, new Picked() {
                    @Override
                    public void onPicked(String value) {
                        draft.height = value;
                        stvHeight.setText(value + " 厘米");
                    }
                });
                break;
            case R.id.layout_home:
            case R.id.layout_area:
                // Home and area share one picker; the flag decides which draft field and which
                // view receive the chosen text.
                final boolean home = v.getId() == R.id.layout_home;
                // unlimited is false, so the city wheel stays on and the text is "province city",
                // or the province alone when no city comes back.
                pickArea(this, false, new Picked() {
                    @Override
                    public void onPicked(String area) {
                        if (home) {
                            draft.hometown = area;
                            stv_home.setText(area);
                        } else {
                            draft.area = area;
                            stvArea.setText(area);
                        }
                    }
                });
                break;
            case R.id.layout_label:
                Intent label = new Intent(this, SetUserLabelActivity.class);
                // The current label is passed along so the label screen can start from it; its
                // answer comes back to onActivityResult.
                label.putExtra("labeltext", draft.label);
                label.putExtra("needReturn", true);
                startActivityForResult(label, REQUEST_LABEL);
                break;
            case R.id.layout_work:
                // pickOption already writes the chosen text into stvWork, so the listener only has
                // to set the draft.
                pickOption(this, PrefFileNames.WORK_TYPES, stvWork, new OptionPickerDialog.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelected(int index, String item) {
                        draft.work = item;
                    }
                });
                break;
            case R.id.layout_study:
                pickOption(this, EDUCATIONS, stv_study, new OptionPickerDialog.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelected(int index, String item) {
                        // Education is stored as a 1-based code, not the text: index 0 (初中及以下)
                        // becomes "1", index 4 (硕士及以上) "5".
                        draft.education = String.valueOf(index + 1);
                    }
                });
                break;
            case R.id.tv_next:
                // Checks run in form order and stop at the first empty value, so only one hint
                // shows at a time and nothing opens until all seven are set.
                if (missing(draft.birthday, "请选择生日") || missing(draft.height, "请选择身高")
                        || missing(draft.hometown, "请选择家乡") || missing(draft.area, "请选择所在地")
                        || missing(draft.label, "请选择标签") || missing(draft.work, "请选择职业")
                        || missing(draft.education, "请选择学历")) {
                    return;
                }
                // This step is not finished here; it stays in steps until it is destroyed or
                // finishSteps closes it.
                startActivity(new Intent(this, PublishMarriageSecActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label answer is recognised by a result code of 110 with data; any other result, such
        // as backing out, leaves the label as it was.
        if (resultCode == 110 && data != null) {
            draft.label = data.getStringExtra("labeltext");
            stv_label.setText(draft.label);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps steps from holding a step that is already gone.
        steps.remove(this);
        super.onDestroy();
    }

    // ---------------------------------------------------------------- shared by the steps

    /** Registers a step and shows my head and nickname in its header. */
    static void begin(Activity step, ImageView head, TextView name) {
        // Every step calls this from initView and removes itself in onDestroy, so steps lists the
        // steps still alive.
        steps.add(step);
        name.setText(UserSessionStore.getNickname());
        // Without a stored head photo the layout's own image stays; a failed load falls back to
        // head_default.
        if (!StringUtils.isEmpty(UserSessionStore.getHeadpho())) {
            Glide.with(step).load(UserSessionStore.getHeadpho()).error(R.drawable.head_default).into(head);
        }
    }

    /** Finishes every open step. */
    static void finishSteps() {
        // A copy is walked because each step's onDestroy removes it from steps; clearing
        // afterwards empties the list at once rather than waiting for those callbacks.
        for (Activity step : new ArrayList<>(steps)) {
            step.finish();
        }
        steps.clear();
    }

    /** True, with the hint shown, when the value is empty. */
    public static boolean missing(String value, String hint) {
        if (StringUtils.isEmpty(value)) {
            ToastUtil.show(hint);
            return true;
        }
        return false;
    }

    /** One wheel of options; the chosen one is shown in the text view and handed on. */
    public static void pickOption(Activity activity, String[] options, final TextView shown,
                           final OptionPickerDialog.OnOptionSelectListener then) {
        OptionPickerDialog picker = new OptionPickerDialog(activity, options);
        // Cycling is off, so the wheel stops at the first and last option instead of wrapping
        // around.
        picker.setCycleDisable(true);
        picker.setGravity(Gravity.BOTTOM);
        picker.setOnOptionSelectListener(new OptionPickerDialog.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(int index, String item) {
                // The view is updated before the caller's listener runs, which then only has to
                // store the value.
                shown.setText(item);
                then.onOptionSelected(index, item);
            }
        });
        picker.show();
    }

    /**
     * A range of numbers from first to last with 不限 after them; the choice is shown and stored as
     * "low,high" (-1 for 不限), as the profile editor stores its wishes.
     */
    static void pickRange(Activity activity, int first, int last, final String unit, final TextView shown,
                          final Picked then) {
        // values holds first..last then 不限, and the same list feeds both wheels.
        final List<String> values = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            values.add(String.valueOf(i));
        }
        values.add("不限");
        NumberPickerDialog picker = new NumberPickerDialog(activity, values, values);
        picker.setCycleDisable(true);
        picker.setGravity(Gravity.BOTTOM);
        picker.setUnits(unit, unit);
        picker.setOnNumberSelectListener(new NumberPickerDialog.OnNumberSelectListener() {
            @Override
            public void onNumberSelected(int leftIndex, int rightIndex) {
                // Either wheel may hold the lower value, so min and max order them. With ages 19
                // to 61, 不限 sits at index 43; left 43 and right 5 give low "24" and high "-1",
                // shown as 24岁以上 and handed on as "24,-1".
                int low = Math.min(leftIndex, rightIndex);
                int high = Math.max(leftIndex, rightIndex);
                String lowText = low == values.size() - 1 ? "-1" : values.get(low);
                String highText = high == values.size() - 1 ? "-1" : values.get(high);
                // A 不限 low means both wheels were on 不限, since 不限 is the last index; that shows 不限
                // and hands on "-1,-1".
                if ("-1".equals(lowText)) {
                    shown.setText("不限");
                } else if ("-1".equals(highText)) {
                    shown.setText(lowText + unit + "以上");
                } else {
                    shown.setText(lowText + " - " + highText + unit);
                }
                then.onPicked(lowText + "," + highText);
            }
        });
        picker.show();
    }

    /** The area picker; unlimited offers 不限 (stored as "-1") and keeps the province alone. */
    /** Asks for a birthday between 1960 and 2002; hands on "year-month-day". */
    public static void pickBirthday(Activity activity, final Picked then) {
        BirthdayPickerDialog birthday = new BirthdayPickerDialog(activity);
        // The wheel runs between 1960-01-01 and 2002-12-30 and opens on 1990-01-01.
        birthday.setStartDate(2002, 12, 30);
        birthday.setEndDate(1960, 1, 1);
        birthday.setSelectedDate(1990, 1, 1);
        birthday.setOnDateSelectListener(new BirthdayPickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String year, String month, String day) {
                then.onPicked(year + "-" + month + "-" + day);
            }
        });
        birthday.show();
    }

    /** Asks for a height of 140 to 230 cm, starting at current; hands on the centimetres. */
    public static void pickHeight(Activity activity, int current, final Picked then) {
        HeightPickerDialog height = new HeightPickerDialog(activity);
        height.setRange(140, 230, 1);
        height.setLabel("厘米");
        height.setDefaultValue(current);
        height.setOnHeightSelectListener(new HeightPickerDialog.OnHeightSelectListener() {
            @Override
            public void onHeightSelected(int index, Number item) {
                // Only the integer part of the picked Number is handed on, as text.
                then.onPicked(String.valueOf(item.intValue()));
            }
        });
        height.show();
    }

    /**
     * Offers areas down to the city, or, when unlimited, only provinces plus a 不限 entry; the
     * choice arrives in onAreaPicked.
     */
    public static void pickArea(final Activity activity, final boolean unlimited, final Picked then) {
        AreaPickerDialog picker = new AreaPickerDialog(activity);
        picker.setCountyEnabled(false);
        // Unlimited mode turns the city wheel off, so only a province or 不限 can be chosen.
        picker.setCityEnabled(!unlimited);
        if (unlimited) {
            picker.setShowUnlimitedOption(true);
            picker.setUnlimitedSelectable(true);
        }
        picker.setOnAreaSelectListener(new AreaPickerDialog.OnAreaSelectListener() {
            @Override
            public void onInitFailed() {
                // If the area data cannot be loaded, the user sees a toast and nothing is handed
                // on.
                ToastUtil.show("数据初始化失败");
            }

            @Override
            public void onAreaPicked(Province province, City city, County county) {
                if (unlimited) {
                    // The 不限 entry is turned into "-1"; any other province is handed on by name
                    // alone.
                    then.onPicked(AreaPickerDialog.UNLIMITED.equals(province.getAreaName()) ? "-1" : province.getAreaName());
                } else {
                    // Province and city are joined by one space, or the province stands alone when
                    // city is null.
                    then.onPicked(city == null ? province.getAreaName() : province.getAreaName() + " " + city.getAreaName());
                }
            }
        });
        picker.execute();
    }

    /** A picked value (an area, or a range as "low,high"). */
    public interface Picked {
        void onPicked(String value);
    }
}
