package com.mm.michat.zego.ui;

import com.mm.michat.collect.activity.ZegoLiveActivityK1;

/** The live room as the older entries name it: the same room activity (its roomId included). */
public class ZegoLiveActivity extends ZegoLiveActivityK1 {
}
