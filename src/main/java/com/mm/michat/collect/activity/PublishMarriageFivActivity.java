/*
 * Another step of the shared card: it registers in the first step's list, fills its header the
 * same way, and writes each wish into the static draft through the first step's pickers. next
 * checks only the area, age and height wishes, so the home and education wishes may be left
 * unpicked. Which screen follows depends on the session's sex value.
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
import unnamed.UserSessionStore;

import static com.mm.michat.collect.activity.PublishMarriageFirstActivity.draft;

/**
 * The wish step of publishing my card: the partner's area, age, height, home and education. The area, age and height wishes are sent; the card has no field for the home wish, and the education wish is kept in reg_education, which the publish request does not send. Women go on to PublishMarriageGirlFivActivity, men to the requirement step.
 */
public class PublishMarriageFivActivity extends MichatBaseActivity {

    public ImageView iv_head;
    public TextView tv_name;
    public TextView tv_next;
    public TextView stv_area_wish;
    public RelativeLayout layout_area_wish;
    public TextView stv_age_wish;
    public RelativeLayout layout_age_wish;
    public TextView stv_height_wish;
    public RelativeLayout layout_height_wish;
    public TextView stv_home_wish;
    public RelativeLayout layout_home_wish;
    public RelativeLayout layout_study_wish;
    public TextView stv_study_wish;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_marriage_fiv;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // Registering makes this step one that finishSteps closes.
        PublishMarriageFirstActivity.begin(this, iv_head, tv_name);
    }

    @Override
    protected void onDestroy() {
        // Unregisters so steps holds only live steps.
        PublishMarriageFirstActivity.steps.remove(this);
        super.onDestroy();
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_area_wish:
                // Unlimited mode: only a province or 不限 can be picked, and 不限 arrives as "-1"
                // while the view shows 不限.
                PublishMarriageFirstActivity.pickArea(this, true, new PublishMarriageFirstActivity.Picked() {
                    @Override
                    public void onPicked(String value) {
                        draft.reg_area = value;
                        stv_area_wish.setText("-1".equals(value) ? "不限" : value);
                    }
                });
                break;
            case R.id.layout_age_wish:
                // Ages 19 to 61 plus 不限; pickRange shows the text itself and hands on "low,high",
                // e.g. "25,30", or "25,-1" for 25岁以上.
                PublishMarriageFirstActivity.pickRange(this, 19, 61, "岁", stv_age_wish, new PublishMarriageFirstActivity.Picked() {
                    @Override
                    public void onPicked(String value) {
                        draft.reg_age = value;
                    }
                });
                break;
            case R.id.layout_height_wish:
                // Heights 140 to 230 cm in the same "low,high" form, with -1 for 不限.
                PublishMarriageFirstActivity.pickRange(this, 140, 230, "cm", stv_height_wish, new PublishMarriageFirstActivity.Picked() {
                    @Override
                    public void onPicked(String value) {
                        draft.reg_height = value;
                    }
                });
                break;
            case R.id.layout_home_wish:
                PublishMarriageFirstActivity.pickArea(this, true, new PublishMarriageFirstActivity.Picked() {
                    @Override
                    public void onPicked(String value) {
                        // The pick only updates the view, so next does not check it and the draft
                        // does not keep it.
                        stv_home_wish.setText("-1".equals(value) ? "不限" : value);
                    }
                });
                break;
            case R.id.layout_study_wish:
                // The list starts with 不限 so that wish maps it to "-1"; the other five keep
                // positions 1 to 5, matching the first step's 1-based education codes.
                PublishMarriageFirstActivity.pickOption(this, new String[]{"不限", "初中及以下", "高中及中专", "大专", "本科", "硕士及以上"},
                        stv_study_wish, new OptionPickerDialog.OnOptionSelectListener() {
                            @Override
                            public void onOptionSelected(int index, String item) {
                                draft.reg_education = PublishMarriageGirlFivActivity.wish(index);
                            }
                        });
                break;
            case R.id.tv_next:
                // Only these three are required; the chain stops at the first empty one and shows
                // its hint.
                if (PublishMarriageFirstActivity.missing(draft.reg_area, "请选择期望对方所在地")
                        || PublishMarriageFirstActivity.missing(draft.reg_age, "请选择期望对方年龄")
                        || PublishMarriageFirstActivity.missing(draft.reg_height, "请选择期望对方身高")) {
                    return;
                }
                // A sex value of "2" leads to the extra income, house and car wishes; any other
                // value, including none, goes straight to PublishMarriageSixActivity.
                startActivity(new Intent(this, "2".equals(UserSessionStore.getSex())
                        ? PublishMarriageGirlFivActivity.class : PublishMarriageSixActivity.class));
                break;
            case R.id.tv_pre:
                // Going back closes this step without clearing the draft, so wishes already picked
                // stay stored.
                finish();
                break;
            default:
                break;
        }
    }
}
