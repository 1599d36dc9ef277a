package com.mm.michat.zego.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * One video seat of a live room: the texture that a stream is drawn into, the id of the stream
 * that it shows, whether it shows the user's own published stream or a played one, and a veil
 * that blurs the seat for a while (setGauss) when a guest asks for a delay.
 *
 * A seat is free while no stream is on it; takeOver moves another seat's stream onto this one.
 */
public class ViewLive extends FrameLayout {
    // The room id that a share of this seat's live names
    public interface ShareToQQCallback {
        String getRoomId();
    }

    private final TextureView textureView;
    private final View gaussView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activityHost;
    private ZegoLiveRoom zegoLiveRoom;
    private ShareToQQCallback shareToQQCallback;
    private String streamID;
    private boolean publishView;
    private boolean playView;
    private int delayTime;
    private int viewMode;
    private boolean fillMode;
    private int liveQuality = -1;
    private double videoFps;
    private double videoBitrate;

    public ViewLive(Context context) {
        this(context, null);
    }

    public ViewLive(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setOpaque(false); // with no stream on it, the seat shows the room behind
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gaussView = new View(context);
        gaussView.setBackgroundColor(Color.argb(0xCC, 0x30, 0x30, 0x30));
        gaussView.setVisibility(GONE);
        addView(gaussView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void setActivityHost(Activity activity) {
        activityHost = activity;
    }

    public void setZegoLiveRoom(ZegoLiveRoom zegoLiveRoom) {
        this.zegoLiveRoom = zegoLiveRoom;
    }

    public void setShareToQQCallback(ShareToQQCallback callback) {
        shareToQQCallback = callback;
    }

    public String getShareRoomId() {
        return shareToQQCallback != null ? shareToQQCallback.getRoomId() : null;
    }

    public String getStreamID() {
        return streamID;
    }

    public void setStreamID(String streamID) {
        this.streamID = streamID;
    }

    public boolean isFree() {
        return streamID == null || streamID.length() == 0;
    }

    public void setFree() {
        streamID = null;
        publishView = false;
        playView = false;
        liveQuality = -1;
        clearGauss();
    }

    public boolean isPublishView() {
        return publishView;
    }

    public void setPublishView(boolean publishView) {
        this.publishView = publishView;
    }

    public boolean isPlayView() {
        return playView;
    }

    public void setPlayView(boolean playView) {
        this.playView = playView;
    }

    // A played stream is on this seat
    public boolean isPlaying() {
        return playView && !isFree();
    }

    public int getDelay_time() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setLiveQuality(int quality, double videoFps, double videoBitrate) {
        liveQuality = quality;
        this.videoFps = videoFps;
        this.videoBitrate = videoBitrate;
    }

    public int getLiveQuality() {
        return liveQuality;
    }

    // fill: the video fills the seat; mode 0 portrait, 1 landscape
    public void setZegoVideoViewMode(boolean fill, int mode) {
        fillMode = fill;
        viewMode = mode;
    }

    public int getZegoVideoViewMode() {
        return viewMode;
    }

    public boolean isLandscapeMode() {
        return getWidth() > getHeight();
    }

    // Veils the seat for this many seconds
    public void setGauss(int seconds) {
        gaussView.setVisibility(VISIBLE);
        handler.removeCallbacksAndMessages(null);
        if (seconds > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clearGauss();
                }
            }, seconds * 1000L);
        }
    }

    public void clearGauss() {
        handler.removeCallbacksAndMessages(null);
        gaussView.setVisibility(GONE);
    }

    // Moves the other seat's stream and state onto this seat and frees the other
    public void takeOver(ViewLive other) {
        streamID = other.streamID;
        publishView = other.publishView;
        playView = other.playView;
        delayTime = other.delayTime;
        liveQuality = other.liveQuality;
        viewMode = other.viewMode;
        fillMode = other.fillMode;
        other.setFree();
    }

    public void destroy() {
        setFree();
        activityHost = null;
        zegoLiveRoom = null;
        shareToQQCallback = null;
    }
}
