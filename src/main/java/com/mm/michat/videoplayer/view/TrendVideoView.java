package com.mm.michat.videoplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.File;

/**
 * The video of a trend: its cover image until the video plays, then the video (muted and looping
 * when set so). setUp / setVideoSource give the source; startPlay plays it. The key, play tag
 * and play position tell the list's player which row this is.
 */
public class TrendVideoView extends FrameLayout {

    private final VideoView videoView;
    private ImageView thumbImageView;
    private String url;
    private boolean looping;
    private boolean needMute;
    private String key;
    private String playTag;
    private int playPosition = -1;

    public TrendVideoView(Context context) {
        this(context, null);
    }

    public TrendVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(looping);
                if (needMute) mp.setVolume(0f, 0f);
                if (thumbImageView != null) thumbImageView.setVisibility(View.GONE);
            }
        });
    }

    public void setThumbImageView(ImageView imageView) {
        if (thumbImageView != null) removeView(thumbImageView);
        thumbImageView = imageView;
        if (imageView.getParent() instanceof ViewGroup) ((ViewGroup) imageView.getParent()).removeView(imageView);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setmNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /** Sets the video's url (the cache arguments are kept for the caller's player). */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        this.url = url;
        if (thumbImageView != null) thumbImageView.setVisibility(View.VISIBLE);
        return url != null;
    }

    public boolean setVideoSource(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, cachePath, title);
    }

    /** Plays the video from its start. */
    public void startPlay() {
        if (url == null) return;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        videoView.setOnClickListener(listener);
    }
}
