// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoavkit2.camera;

/** Camera focus settings per channel; there is no camera, so they are only kept. */
public final class ZegoCamera {
    private static float focusX;
    private static float focusY;
    private static int focusMode = ZegoCameraFocusMode.AUTO;

    private ZegoCamera() {
    }

    public static boolean setCamFocusPoint(float x, float y, int channelIndex) {
        focusX = x;
        focusY = y;
        return true;
    }

    public static boolean setCamFocusMode(int mode, int channelIndex) {
        focusMode = mode;
        return true;
    }

    public static int getCamFocusMode(int channelIndex) {
        return focusMode;
    }
}
