/*
 * Last onboarding screen: each row opens a picker that writes one partner wish into the static
 * info that QuickInfoFirstActivity loaded, and done saves them. Area, age and height go through
 * the area and range pickers as strings. Education, income, house and car go through option
 * pickers whose row index wish turns into a code. done writes every wish to UserSessionStore, then
 * saves info on the server, and closes all steps and opens home only on success. The code reads
 * info without a null check, so the first step must have loaded it.
 */
package com.mm.michat.collect.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

import unnamed.AccessModel;
import unnamed.HttpCallback;
import unnamed.OptionPickerDialog;
import unnamed.ToastUtil;
import unnamed.UserSessionStore;

import static com.mm.michat.collect.activity.QuickInfoFirstActivity.info;

/**
 * The last onboarding step: what I look for in a partner. The wishes are saved on the server with
 * my info (AccessModel.saveUserInfo), and on this device as the profile editor keeps them; done
 * opens the home screen.
 */
public class QuickInfoFourActivity extends MichatBaseActivity {

    public LinearLayout ll_base;
    public RoundButton rb_next;
    public TextView stv_area_wish;
    public RelativeLayout layout_area_wish;
    public TextView stv_age_wish;
    public RelativeLayout layout_age_wish;
    public TextView stv_height_wish;
    public RelativeLayout layout_height_wish;
    public RelativeLayout layout_study_wish;
    public TextView stv_study_wish;
    public RelativeLayout layout_monthly_income_wish;
    public TextView stv_monthly_income_wish;
    public RelativeLayout layout_room_wish;
    public TextView stv_room_wish;
    public RelativeLayout layout_car_wish;
    public TextView stv_car_wish;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_quick_info_four;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // Joins the shared steps list so finishSteps closes this screen too.
        QuickInfoFirstActivity.steps.add(this);
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_area_wish:
                PublishMarriageFirstActivity.pickArea(this, true, new PublishMarriageFirstActivity.Picked() {
                    @Override
                    public void onPicked(String value) {
                        info.reg_area = value;
                        // When the value is "-1", the row shows 不限 while reg_area keeps "-1".
                        stv_area_wish.setText("-1".equals(value) ? "不限" : value);
                    }
                });
                break;
            case R.id.layout_age_wish:
                // Ages 19 to 61 with the unit 岁; the picker gets the text view, and the callback
                // only stores the value in reg_age.
                PublishMarriageFirstActivity.pickRange(this, 19, 61, "岁", stv_age_wish, new PublishMarriageFirstActivity.Picked() {
                    @Override
                    public void onPicked(String value) {
                        info.reg_age = value;
                    }
                });
                break;
            case R.id.layout_height_wish:
                // Heights from 140 to 230 cm, stored as the picker's string in reg_height.
                PublishMarriageFirstActivity.pickRange(this, 140, 230, "cm", stv_height_wish, new PublishMarriageFirstActivity.Picked() {
                    @Override
                    public void onPicked(String value) {
                        info.reg_height = value;
                    }
                });
                break;
            case R.id.layout_study_wish:
                // Row 0 is 不限 in each of the four lists below, so index 0 always means no limit.
                PublishMarriageFirstActivity.pickOption(this, new String[]{"不限", "初中及以下", "高中及中专", "大专", "本科", "硕士及以上"},
                        stv_study_wish, wish(0));
                break;
            case R.id.layout_monthly_income_wish:
                PublishMarriageFirstActivity.pickOption(this, new String[]{"不限", "4000元及以下", "4000-6000元", "6000-10000元", "10000-20000元", "20000元以上"},
                        stv_monthly_income_wish, wish(1));
                break;
            case R.id.layout_room_wish:
                PublishMarriageFirstActivity.pickOption(this, new String[]{"不限", "必须买房", "可以没房"}, stv_room_wish, wish(2));
                break;
            case R.id.layout_car_wish:
                PublishMarriageFirstActivity.pickOption(this, new String[]{"不限", "必须买车", "可以没车"}, stv_car_wish, wish(3));
                break;
            case R.id.rb_next:
                done();
                break;
            default:
                break;
        }
    }

    /** Stores a wish (不限 as "-1") in reg_education (0), reg_income (1), reg_house (2) or reg_car (3). */
    private OptionPickerDialog.OnOptionSelectListener wish(final int field) {
        return new OptionPickerDialog.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(int index, String item) {
                // The same index-to-code rule as the marriage card's step is used, so both store
                // wishes alike.
                String code = PublishMarriageGirlFivActivity.wish(index);
                // field is fixed when the listener is built, so one method serves all four rows;
                // any value other than 0, 1 or 2 goes to reg_car.
                if (field == 0) {
                    info.reg_education = code;
                } else if (field == 1) {
                    info.reg_income = code;
                } else if (field == 2) {
                    info.reg_house = code;
                } else {
                    info.reg_car = code;
                }
            }
        };
    }

    private void done() {
        // kept on this device too, as the profile editor keeps the wishes
        UserSessionStore.saveRegArea(info.reg_area);
        UserSessionStore.saveRegAge(info.reg_age);
        UserSessionStore.saveRegHeight(info.reg_height);
        UserSessionStore.saveRegStudy(info.reg_education);
        UserSessionStore.saveRegIncome(info.reg_income);
        UserSessionStore.saveRegCar(info.reg_car);
        UserSessionStore.saveRegRoom(info.reg_house);
        showLoading("保存中");
        // The whole info object is sent, including the fields that earlier steps edited.
        new AccessModel().saveUserInfo(info, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // This screen is passed as the one to open home from; finishSteps then finishes
                // every listed step, this one included.
                QuickInfoFirstActivity.finishSteps(QuickInfoFourActivity.this);
            }

            @Override
            public void onFail(int code, String message) {
                dismissLoading();
                // Code -1 gets the network message; any other failure shows the server's message,
                // and the screen stays open so done can be tapped again.
                ToastUtil.show(code == -1 ? "保存失败，请检查网络重试" : message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Leaves the shared steps list before the base teardown.
        QuickInfoFirstActivity.steps.remove(this);
        super.onDestroy();
    }
}
