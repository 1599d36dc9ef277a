/*
 * Third onboarding step, writing its choices into the shared QuickInfoFirstActivity.info. It is in
 * QuickInfoFirstActivity.steps from initView until onDestroy. Each row opens a picker from
 * PublishMarriageFirstActivity. Height and work store the picked value itself. Education, income,
 * housing and car store a 1-based code, through the listener built by code(int). Next stores the
 * memo and calls saveThen with the fourth step; skip opens it unsaved.
 */
package com.mm.michat.collect.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

import unnamed.OptionPickerDialog;
import unnamed.PrefFileNames;

import static com.mm.michat.collect.activity.QuickInfoFirstActivity.info;

/**
 * The onboarding step about me: a few words (my memo text), height, education, work, income,
 * housing and car, with the profile editor's codes. Next saves them; skip goes on unsaved.
 */
public class QuickInfoThirdActivity extends MichatBaseActivity {

    public LinearLayout ll_base;
    public RelativeLayout rl_root;
    public View view_bottom;
    public RoundButton rb_next;
    public EditText etInput;
    public TextView tvMaxLength;
    public TextView stvHeight;
    public RelativeLayout layoutHeight;
    public RelativeLayout layout_study;
    public TextView stv_study;
    public TextView stvWork;
    public RelativeLayout layoutWork;
    public RelativeLayout layout_monthly_income;
    public TextView stv_monthly_income;
    public RelativeLayout layout_room;
    public TextView stv_room;
    public RelativeLayout layout_car;
    public TextView stv_car;
    public NestedScrollView scroll_view;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_quick_info_third;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // Registered in the shared step list; onDestroy removes it.
        QuickInfoFirstActivity.steps.add(this);
        // Live counter of the memo length. For example, 57 characters show "57/200"; the limit
        // itself is not enforced in this class.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvMaxLength.setText(s.length() + "/200");
            }
        });
        // Only memo, height and work are filled back in; the stored education, income, house and
        // car codes are not shown again.
        if (info.memoText != null) {
            etInput.setText(info.memoText);
        }
        if (info.height != null && !info.height.isEmpty()) {
            // info.height holds the bare number; the centimetre unit is added only for display.
            stvHeight.setText(info.height + " 厘米");
        }
        if (info.work != null) {
            stvWork.setText(info.work);
        }
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_height:
                // The picked height is stored bare in info.height and shown with the unit, the
                // same way initView shows it.
                PublishMarriageFirstActivity.pickHeight(this, 170, new PublishMarriageFirstActivity.Picked() {
                    @Override
                    public void onPicked(String value) {
                        info.height = value;
                        stvHeight.setText(value + " 厘米");
                    }
                });
                break;
            case R.id.layout_study:
                // The picker receives the row's TextView; the education code is stored through
                // code(0).
                PublishMarriageFirstActivity.pickOption(this, PublishMarriageFirstActivity.EDUCATIONS, stv_study, code(0));
                break;
            case R.id.layout_work:
                // Work stores the chosen item text itself rather than a numeric code, which is why
                // initView can show info.work directly.
                PublishMarriageFirstActivity.pickOption(this, PrefFileNames.WORK_TYPES, stvWork, new OptionPickerDialog.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelected(int index, String item) {
                        info.work = item;
                    }
                });
                break;
            case R.id.layout_monthly_income:
                // The income code follows the list order. For example, "6000-10000元" is at index 2
                // and is stored as "3".
                PublishMarriageFirstActivity.pickOption(this, new String[]{"4000元及以下", "4000-6000元", "6000-10000元", "10000-20000元", "20000元以上"},
                        stv_monthly_income, code(1));
                break;
            case R.id.layout_room:
                PublishMarriageFirstActivity.pickOption(this, new String[]{"已购房", "与父母同住", "未购房"}, stv_room, code(2));
                break;
            case R.id.layout_car:
                PublishMarriageFirstActivity.pickOption(this, new String[]{"已购车", "未购车"}, stv_car, code(3));
                break;
            case R.id.rb_next:
                // Next always overwrites the memo, storing an empty string when nothing was typed.
                info.memoText = etInput.getText().toString().trim();
                QuickInfoFirstActivity.saveThen(this, QuickInfoFourActivity.class);
                break;
            case R.id.tv_skip:
                startActivity(new Intent(this, QuickInfoFourActivity.class));
                break;
            default:
                break;
        }
    }

    /** Stores the picked index + 1 in education (0), income (1), have_house (2) or have_car (3). */
    private OptionPickerDialog.OnOptionSelectListener code(final int field) {
        return new OptionPickerDialog.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(int index, String item) {
                // The 0-based picker index becomes a 1-based code. For example, "未购车" at index 1
                // stores have_car "2".
                String code = String.valueOf(index + 1);
                if (field == 0) {
                    info.education = code;
                } else if (field == 1) {
                    info.income = code;
                } else if (field == 2) {
                    info.have_house = code;
                } else {
                    info.have_car = code;
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        QuickInfoFirstActivity.steps.remove(this);
        super.onDestroy();
    }
}
