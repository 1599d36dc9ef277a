/*
 * Second step of the card: two pickers write marital_status and marry_time into the static draft
 * shared by the steps, and Next opens the third step only when both are set. The choices live in
 * the draft, not in this screen. Like the other steps, it calls begin with its head and name views
 * and leaves the steps list in onDestroy.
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
 * The second step of publishing my card: marital status and when I'd like to marry (codes index + 1, as the profile editor stores them).
 */
public class PublishMarriageSecActivity extends MichatBaseActivity {

    public ImageView iv_head;
    public TextView tv_name;
    public TextView tv_next;
    public RelativeLayout layoutEmotion;
    public TextView tvEmotion;
    public RelativeLayout layout_xo_time;
    public TextView tv_xo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_marriage_sec;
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
            case R.id.layout_emotion:
                PublishMarriageFirstActivity.pickOption(this, new String[]{"未婚", "离异", "离异带子女", "丧偶"}, tvEmotion,
                        new OptionPickerDialog.OnOptionSelectListener() {
                            @Override
                            public void onOptionSelected(int index, String item) {
                                // Rows count from 0 but codes from 1: picking 离异 (index 1) stores
                                // "2".
                                draft.marital_status = String.valueOf(index + 1);
                            }
                        });
                break;
            case R.id.layout_xo_time:
                PublishMarriageFirstActivity.pickOption(this, new String[]{"可以闪婚", "一年内结婚", "二年内结婚", "时机成熟才结婚"}, tv_xo,
                        new OptionPickerDialog.OnOptionSelectListener() {
                            @Override
                            public void onOptionSelected(int index, String item) {
                                // 可以闪婚 (index 0) stores "1"; the last row, 时机成熟才结婚, stores "4".
                                draft.marry_time = String.valueOf(index + 1);
                            }
                        });
                break;
            case R.id.tv_next:
                // The || stops at the first missing field, so only that field's message is passed
                // on; marry_time is checked only once marital_status is set.
                if (PublishMarriageFirstActivity.missing(draft.marital_status, "请选择婚姻状况")
                        || PublishMarriageFirstActivity.missing(draft.marry_time, "请选择期望结婚时间")) {
                    return;
                }
                // This screen is not finished, so finishing the third step (its Previous) comes
                // back here.
                startActivity(new Intent(this, PublishMarriageThrActivity.class));
                break;
            case R.id.tv_pre:
                finish();
                break;
            default:
                break;
        }
    }
}
