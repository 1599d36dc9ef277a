/*
 * Third step of the card: the income, housing and car pickers each write a code into the static
 * draft shared by the steps, and Next opens the fourth step only when all three are set. Previous
 * finishes this screen and returns to the second step beneath it. Like the other steps, it calls
 * begin with its head and name views and leaves the steps list in onDestroy.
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
 * The third step of publishing my card: monthly income, housing and car (codes index + 1).
 */
public class PublishMarriageThrActivity extends MichatBaseActivity {

    public ImageView iv_head;
    public TextView tv_name;
    public TextView tv_next;
    public RelativeLayout layout_monthly_income;
    public TextView stv_monthly_income;
    public RelativeLayout layout_room;
    public TextView stv_room;
    public RelativeLayout layout_car;
    public TextView stv_car;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_marriage_thr;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        PublishMarriageFirstActivity.begin(this, iv_head, tv_name);
    }

    @Override
    protected void onDestroy() {
        // Drops this destroyed screen from the static steps list before the base teardown.
        PublishMarriageFirstActivity.steps.remove(this);
        super.onDestroy();
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_monthly_income:
                PublishMarriageFirstActivity.pickOption(this, new String[]{"4000元及以下", "4000-6000元", "6000-10000元", "10000-20000元", "20000元以上"},
                        stv_monthly_income, new OptionPickerDialog.OnOptionSelectListener() {
                            @Override
                            public void onOptionSelected(int index, String item) {
                                // Five bands give codes "1" to "5": 6000-10000元 is index 2, so
                                // income becomes "3".
                                draft.income = String.valueOf(index + 1);
                            }
                        });
                break;
            case R.id.layout_room:
                PublishMarriageFirstActivity.pickOption(this, new String[]{"已购房", "与父母同住", "未购房"}, stv_room,
                        new OptionPickerDialog.OnOptionSelectListener() {
                            @Override
                            public void onOptionSelected(int index, String item) {
                                // 已购房 stores "1", 与父母同住 stores "2" and 未购房 stores "3".
                                draft.have_house = String.valueOf(index + 1);
                            }
                        });
                break;
            case R.id.layout_car:
                PublishMarriageFirstActivity.pickOption(this, new String[]{"已购车", "未购车"}, stv_car,
                        new OptionPickerDialog.OnOptionSelectListener() {
                            @Override
                            public void onOptionSelected(int index, String item) {
                                // Only two rows, so have_car is "1" for 已购车 or "2" for 未购车.
                                draft.have_car = String.valueOf(index + 1);
                            }
                        });
                break;
            case R.id.tv_next:
                // Checked in screen order; the || stops at the first missing field, so only that
                // field's message is passed on.
                if (PublishMarriageFirstActivity.missing(draft.income, "请选择月收入")
                        || PublishMarriageFirstActivity.missing(draft.have_house, "请选择住房情况")
                        || PublishMarriageFirstActivity.missing(draft.have_car, "请选择购车情况")) {
                    return;
                }
                // This screen stays open, and the text step's Previous only finishes, so it comes
                // back here.
                startActivity(new Intent(this, PublishMarriageForActivity.class));
                break;
            case R.id.tv_pre:
                finish();
                break;
            default:
                break;
        }
    }
}
