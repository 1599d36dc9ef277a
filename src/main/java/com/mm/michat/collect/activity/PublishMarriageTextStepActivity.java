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

/**
 * A step of the marriage card that asks for one text of up to 200 characters, kept in the draft;
 * it may not be left empty. The For and Six steps differ only in the draft field, the refusal
 * and the next step.
 */
public abstract class PublishMarriageTextStepActivity extends MichatBaseActivity {

    public ImageView iv_head;
    public TextView tv_name;
    public TextView tv_next;
    public EditText etInput;
    public TextView tvMaxLength;

    /** The text the draft holds for this step. */
    protected abstract String saved();

    protected abstract void save(String text);

    /** The toast when the text is empty. */
    protected abstract String emptyMessage();

    protected abstract Class<?> nextStep();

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
        if (saved() != null) {
            etInput.setText(saved());
        }
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                String text = etInput.getText().toString().trim();
                save(text);
                if (PublishMarriageFirstActivity.missing(text, emptyMessage())) {
                    return;
                }
                startActivity(new Intent(this, nextStep()));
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
