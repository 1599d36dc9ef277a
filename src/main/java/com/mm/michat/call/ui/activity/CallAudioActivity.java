package com.mm.michat.call.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

import unnamed.AvatarLoader;
import unnamed.StringUtils;

/**
 * The voice call screen (CallLauncher opens it with "userid", "nickname", "headpho", "scene" and
 * "source"). The call service is not part of this project: the screen shows whom it calls and
 * hangs up.
 */
public class CallAudioActivity extends MichatBaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_call;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        String userId = getIntent().getStringExtra("userid");
        String nickname = getIntent().getStringExtra("nickname");
        ((TextView) findViewById(R.id.tv_call_name)).setText(StringUtils.isEmpty(nickname) ? userId : nickname);
        ((TextView) findViewById(R.id.tv_call_state)).setText(stateText());
        AvatarLoader.loadAvatarByUrl(getIntent().getStringExtra("headpho"), (ImageView) findViewById(R.id.iv_call_head));
        findViewById(R.id.btn_call_hangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected String stateText() {
        return "语音通话呼叫中…";
    }
}
