package com.mm.michat.call.ui.activity;

/** The video call screen; as CallAudioActivity, for a video call. */
public class CallVideoActivity extends CallAudioActivity {

    @Override
    protected String stateText() {
        return "视频通话呼叫中…";
    }
}
