package com.mm.michat.trtc.callvideo.ui;

import com.mm.michat.call.ui.activity.CallVideoActivity;

/** The video call screen of the TRTC calls; as CallVideoActivity (DeepLinkHandler tells call screens apart by type). */
public class TRTCVideoCallActivity extends CallVideoActivity {
}
