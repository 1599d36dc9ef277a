package com.mm.michat.trtc.callaudio.ui;

import com.mm.michat.call.ui.activity.CallAudioActivity;

/** The voice call screen of the TRTC calls; as CallAudioActivity (DeepLinkHandler tells call screens apart by type). */
public class TRTCAudioCallActivity extends CallAudioActivity {
}
