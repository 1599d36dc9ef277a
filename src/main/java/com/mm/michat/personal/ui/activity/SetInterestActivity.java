/*
 * Shows the interest text in the shared one-field editor and returns the trimmed text under result
 * code 104 when saved.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

/**
 * Edits the interests given in the "interest" extra (pipe-separated, as the profile keeps them).
 * Saving returns them with result code 104 under "interest".
 */
public class SetInterestActivity extends MichatBaseActivity {

    public static final int RESULT_INTEREST = 104;

    private EditText etContent;

    @Override
    protected int getLayoutResId() {
        // The same layout as the nickname and memo editors; only the title, hint and filters
        // differ.
        return R.layout.activity_settext;
    }

    @Override
    protected void initTopTitleBar() {
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setCenterText("兴趣爱好", R.color.TitleBarTextColorPrimary);
        titleBar.setRightText("保存", R.color.colorPrimary);
    }

    @Override
    protected void initView() {
        etContent = (EditText) findViewById(R.id.et_content);
        etContent.setHint("多个爱好用 | 隔开");
        String interest = getIntent().getStringExtra("interest");
        // With no extra the field stays empty and shows the hint.
        if (interest != null) {
            etContent.setText(interest);
            etContent.setSelection(etContent.getText().length());
        }
    }

    @Override
    public void right_1_click() {
        // The trimmed text is returned as it is, even when empty, since nothing checks it here.
        setResult(RESULT_INTEREST, new Intent().putExtra("interest", etContent.getText().toString().trim()));
        finish();
    }
}
