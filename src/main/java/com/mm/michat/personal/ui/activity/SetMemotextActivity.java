/*
 * Shows the self-introduction in the shared one-field editor, capped at 200 characters, and
 * returns the trimmed text as the memo result when saved.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

/**
 * Edits the self-introduction given in the "memotext" extra. Saving returns it with result code
 * 102 under "memotext", which SetUserInfoActivity4.onActivityResult reads.
 */
public class SetMemotextActivity extends MichatBaseActivity {

    public static final int RESULT_MEMOTEXT = 102;

    private EditText etContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_settext;
    }

    @Override
    protected void initTopTitleBar() {
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setCenterText("内心独白", R.color.TitleBarTextColorPrimary);
        titleBar.setRightText("保存", R.color.colorPrimary);
    }

    @Override
    protected void initView() {
        etContent = (EditText) findViewById(R.id.et_content);
        // Five lines tall so longer text stays visible while writing, on a layout the single-line
        // nickname editor also uses.
        etContent.setMinLines(5);
        // The filter is set before setText, so a stored memo longer than 200 characters is cut to
        // 200 when shown, and typing stops at 200. Setting the array replaces any filters the
        // layout had.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etContent.setHint("介绍一下自己吧");
        String memotext = getIntent().getStringExtra("memotext");
        if (memotext != null) {
            etContent.setText(memotext);
            etContent.setSelection(etContent.getText().length());
        }
    }

    @Override
    public void right_1_click() {
        setResult(RESULT_MEMOTEXT, new Intent().putExtra("memotext", etContent.getText().toString().trim()));
        finish();
    }
}
