package com.mm.michat.collect.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.personal.model.PersonalInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessModel;
import unnamed.HttpCallback;
import unnamed.PageNavigator;
import unnamed.ToastUtil;

/**
 * The first onboarding step before the home screen: my age (birthday) and where I live. My info is
 * read from the server here and edited by the steps (Second: nickname and head, Third: about me,
 * Four: what I look for); each step's next saves it and goes on, the last one to the home screen.
 */
public class QuickInfoFirstActivity extends MichatBaseActivity {

    /** My info as the server gave it, edited by the steps; null until it has loaded. */
    static PersonalInfo info;
    /** The open steps, finished together when the home screen opens. */
    static final List<Activity> steps = new ArrayList<>();

    public LinearLayout ll_base;
    public TextView tv_top_desc;
    public TextView tv_choose_age;
    public TextView tv_choose_locate;
    public TextView tv_quick_locate;
    public TextView tv_next;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_quick_info_first;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        steps.add(this);
    }

    @Override
    protected void initData() {
        info = null;
        new AccessModel().requestPersonalInfo(new PersonalInfo(), new HttpCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo result) {
                info = result;
                if (info.birthday != null && !info.birthday.isEmpty()) {
                    tv_choose_age.setText(info.birthday);
                }
                if (info.area != null && !info.area.isEmpty()) {
                    tv_choose_locate.setText(info.area);
                }
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtil.show(code == -1 ? "网络连接失败，请检查网络重试" : message);
            }
        });
    }

    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        if (info == null) {
            initData();
            ToastUtil.show("资料加载中，请稍候");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_choose_age:
                PublishMarriageFirstActivity.pickBirthday(this, new PublishMarriageFirstActivity.Picked() {
                    @Override
                    public void onPicked(String value) {
                        info.birthday = value;
                        tv_choose_age.setText(value);
                    }
                });
                break;
            case R.id.tv_choose_locate:
            case R.id.tv_quick_locate:
                // No locating service is in the project: quick locate also lets me pick the place.
                PublishMarriageFirstActivity.pickArea(this, false, new PublishMarriageFirstActivity.Picked() {
                    @Override
                    public void onPicked(String value) {
                        info.area = value;
                        tv_choose_locate.setText(value);
                    }
                });
                break;
            case R.id.tv_next:
                if (PublishMarriageFirstActivity.missing(info.birthday, "请选择你的年龄")
                        || PublishMarriageFirstActivity.missing(info.area, "请选择你的所在地")) {
                    return;
                }
                saveThen(this, QuickInfoSecondActivity.class);
                break;
            default:
                break;
        }
    }

    /** Saves my info on the server, then opens the next step. */
    static void saveThen(final MichatBaseActivity step, final Class<?> next) {
        step.showLoading("保存中");
        new AccessModel().saveUserInfo(info, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                step.dismissLoading();
                step.startActivity(new Intent(step, next));
            }

            @Override
            public void onFail(int code, String message) {
                step.dismissLoading();
                ToastUtil.show(code == -1 ? "保存失败，请检查网络重试" : message);
            }
        });
    }

    /** Opens the home screen and closes the steps. */
    static void finishSteps(Activity last) {
        PageNavigator.openMainPage(last, true);
        for (Activity step : new ArrayList<>(steps)) {
            step.finish();
        }
        steps.clear();
    }

    @Override
    protected void onDestroy() {
        steps.remove(this);
        super.onDestroy();
    }
}
