/*
 * Shows the nickname in the shared one-field editor on a single line of at most 16 characters, and
 * returns it only when the trimmed text is non-empty.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

import unnamed.StringUtils;
import unnamed.ToastUtil;

/**
 * Edits the nickname given in the "nickname" extra. Saving returns it with result code 101 under
 * "nickName", which is what SetUserInfoActivity4.onActivityResult reads; an empty name is refused.
 */
public class SetNicknameActivity extends MichatBaseActivity {

    public static final int RESULT_NICKNAME = 101;

    private EditText etContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_settext;
    }

    @Override
    protected void initTopTitleBar() {
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setCenterText("修改昵称", R.color.TitleBarTextColorPrimary);
        titleBar.setRightText("保存", R.color.colorPrimary);
    }

    @Override
    protected void initView() {
        etContent = (EditText) findViewById(R.id.et_content);
        etContent.setSingleLine(true);
        // Applied before setText, so an incoming nickname over 16 characters is shown cut to 16.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        etContent.setHint("请输入昵称");
        String nickname = getIntent().getStringExtra("nickname");
        if (!StringUtils.isEmpty(nickname)) {
            etContent.setText(nickname);
            etContent.setSelection(etContent.getText().length());
        }
    }

    @Override
    public void right_1_click() {
        String nickname = etContent.getText().toString().trim();
        // A blank or spaces-only name gives a toast and keeps the screen open with no result set.
        if (StringUtils.isEmpty(nickname)) {
            ToastUtil.show("昵称不能为空");
            return;
        }
        // The reply key is "nickName" while the incoming key is "nickname"; SetUserInfoActivity3
        // reads the capitalised one.
        setResult(RESULT_NICKNAME, new Intent().putExtra("nickName", nickname));
        finish();
    }
}
