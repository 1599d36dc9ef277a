package com.mm.michat.collect.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

import static com.mm.michat.collect.activity.PublishMarriageFirstActivity.draft;

/**
 * The step where I introduce myself (up to 200 characters); it may not be left empty.
 */
public class PublishMarriageForActivity extends MichatBaseActivity {

    public ImageView iv_head;
    public TextView tv_name;
    public TextView tv_next;
    public EditText etInput;
    public TextView tvMaxLength;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_marriage_for;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        PublishMarriageFirstActivity.begin(this, iv_head, tv_name);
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
        if (draft.introduce != null) {
            etInput.setText(draft.introduce);
        }
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                draft.introduce = etInput.getText().toString().trim();
                if (PublishMarriageFirstActivity.missing(draft.introduce, "请介绍一下自己")) {
                    return;
                }
                startActivity(new Intent(this, PublishMarriageFivActivity.class));
                break;
            case R.id.tv_pre:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        PublishMarriageFirstActivity.steps.remove(this);
        super.onDestroy();
    }
}
