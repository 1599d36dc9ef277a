/*
 * Opened from the wish step when the session's sex is "2"; it registers in the shared step list,
 * shows the usual header, and stores three option wishes in the static draft through wish. next
 * requires all three before opening PublishMarriageSixActivity, and previous just closes this
 * step.
 */
package com.mm.michat.collect.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

import unnamed.OptionPickerDialog;

import static com.mm.michat.collect.activity.PublishMarriageFirstActivity.draft;

/**
 * A woman's extra wish step: the partner's income, housing and car (不限 stored as "-1", else the index, as the profile editor stores the wishes).
 */
public class PublishMarriageGirlFivActivity extends MichatBaseActivity {

    public ImageView iv_head;
    public TextView tv_name;
    public TextView tv_next;
    public RelativeLayout layout_monthly_income_wish;
    public TextView stv_monthly_income_wish;
    public RelativeLayout layout_room_wish;
    public TextView stv_room_wish;
    public RelativeLayout layout_car_wish;
    public TextView stv_car_wish;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_marriage_girl_fiv;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // Joins the shared step list so finishSteps can close it.
        PublishMarriageFirstActivity.begin(this, iv_head, tv_name);
    }

    @Override
    protected void onDestroy() {
        // Leaves the list again so it never holds a destroyed step.
        PublishMarriageFirstActivity.steps.remove(this);
        super.onDestroy();
    }

    /** 不限 (index 0) is "-1"; the others keep their index. */
    static String wish(int index) {
        return index == 0 ? "-1" : String.valueOf(index);
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_monthly_income_wish:
                // Income wish: index 2, 4000-6000元, is stored as "2"; the shown text comes from
                // pickOption.
                PublishMarriageFirstActivity.pickOption(this, new String[]{"不限", "4000元及以下", "4000-6000元", "6000-10000元", "10000-20000元", "20000元以上"},
                        stv_monthly_income_wish, new OptionPickerDialog.OnOptionSelectListener() {
                            @Override
                            public void onOptionSelected(int index, String item) {
                                draft.reg_income = wish(index);
                            }
                        });
                break;
            case R.id.layout_room_wish:
                // House wish in the same form: 不限 "-1", 必须买房 "1", 可以没房 "2".
                PublishMarriageFirstActivity.pickOption(this, new String[]{"不限", "必须买房", "可以没房"}, stv_room_wish,
                        new OptionPickerDialog.OnOptionSelectListener() {
                            @Override
                            public void onOptionSelected(int index, String item) {
                                draft.reg_house = wish(index);
                            }
                        });
                break;
            case R.id.layout_car_wish:
                // Car wish, coded like the house wish.
                PublishMarriageFirstActivity.pickOption(this, new String[]{"不限", "必须买车", "可以没车"}, stv_car_wish,
                        new OptionPickerDialog.OnOptionSelectListener() {
                            @Override
                            public void onOptionSelected(int index, String item) {
                                draft.reg_car = wish(index);
                            }
                        });
                break;
            case R.id.tv_next:
                // All three are required; the first empty one stops the step and shows its hint.
                if (PublishMarriageFirstActivity.missing(draft.reg_income, "请选择期望对方月收入")
                        || PublishMarriageFirstActivity.missing(draft.reg_house, "请选择期望对方住房")
                        || PublishMarriageFirstActivity.missing(draft.reg_car, "请选择期望对方购车")) {
                    return;
                }
                // Both paths out of the wish step meet again at PublishMarriageSixActivity.
                startActivity(new Intent(this, PublishMarriageSixActivity.class));
                break;
            case R.id.tv_pre:
                // Closing without clearing keeps the wishes already stored in the draft.
                finish();
                break;
            default:
                break;
        }
    }
}
