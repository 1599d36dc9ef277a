// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoliveroom.constants;

/** Video settings: a preset level (0 very low ... 5 very high) that can then be changed. */
public class ZegoAvConfig {
    public static final int VeryLow = 0;
    public static final int Low = 1;
    public static final int Generic = 2;
    public static final int High = 3;
    public static final int VeryHigh = 4;
    public static final int SuperHigh = 5;

    private static final int[][] PRESETS = {
            // width, height, bitrate
            {180, 320, 300 * 1000},
            {270, 480, 400 * 1000},
            {360, 640, 600 * 1000},
            {540, 960, 1200 * 1000},
            {720, 1280, 1500 * 1000},
            {1080, 1920, 3000 * 1000},
    };

    private int encodeWidth;
    private int encodeHeight;
    private int captureWidth;
    private int captureHeight;
    private int bitrate;
    private int fps = 15;

    public ZegoAvConfig(int level) {
        int[] preset = PRESETS[Math.max(0, Math.min(PRESETS.length - 1, level))];
        encodeWidth = captureWidth = preset[0];
        encodeHeight = captureHeight = preset[1];
        bitrate = preset[2];
    }

    public void setVideoEncodeResolution(int width, int height) {
        encodeWidth = width;
        encodeHeight = height;
    }

    public void setVideoCaptureResolution(int width, int height) {
        captureWidth = width;
        captureHeight = height;
    }

    public int getVideoEncodeResolutionWidth() {
        return encodeWidth;
    }

    public int getVideoEncodeResolutionHeight() {
        return encodeHeight;
    }

    public int getVideoCaptureResolutionWidth() {
        return captureWidth;
    }

    public int getVideoCaptureResolutionHeight() {
        return captureHeight;
    }

    public void setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getVideoBitrate() {
        return bitrate;
    }

    public void setVideoFPS(int fps) {
        this.fps = fps;
    }

    public int getVideoFPS() {
        return fps;
    }
}
