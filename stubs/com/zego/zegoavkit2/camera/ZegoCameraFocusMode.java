// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoavkit2.camera;

public final class ZegoCameraFocusMode {
    public static final int AUTO = 0;
    public static final int CONTINUOUS_AUTO_PICTURE = 2;
    public static final int CONTINUOUS_AUTO_VIDEO = 3;

    private ZegoCameraFocusMode() {
    }
}
