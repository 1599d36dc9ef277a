/*
 * Runs the video-date preparation page. initView wires the beauty renderer to its panel and shows
 * the price and the empty voice memo state. Each onResume then asks the server for the user's
 * cover info and switches between the add and play layouts according to its voice url.
 * onViewClicked dispatches every tap by view id. Playback state lives in playing and voiceUrl, and
 * VoicePlayer.releaseAll runs in onDestroy.
 */
package com.mm.michat.collect.activity;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.faceunity.nama.FURenderer;
import com.faceunity.ui.MyBeautyControlView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.home.entity.SelfCoverlInfo;
import com.tencent.ilivesdk.view.AVRootView;

import unnamed.AccessModel;
import unnamed.HttpCallback;
import unnamed.PageNavigator;
import unnamed.ToastUtil;
import unnamed.VoicePlayer;

/**
 * Getting ready for a video date: the camera preview with camera switch and beauty panel, the
 * price ("price" extra), the user's voice memo (added, played or changed here), and the start
 * button that turns the page to the "in video chat" state. Close and exit leave the page.
 */
public class BlinddateLiveVideoActivity extends MichatBaseActivity {
    /**
     * These fields are left public for the view binder that BlinddateLiveVideoActivity_ViewBinder
     * hands this activity to.
     */
    public AVRootView avRootView;
    public ImageView viewForClick;
    public TextView txtStartTips;
    public RelativeLayout layoutExit;
    public LinearLayout layoutLine3;
    public LinearLayout layoutSubTips;
    public RelativeLayout layoutNoVoiceMemo;
    public LinearLayout layoutStart;
    public ImageView imgAddVoiceMemo;
    public RelativeLayout layoutYesVoiceMemo;
    public RelativeLayout layoutPlay;
    public RelativeLayout layoutVoiceMemo;
    public ImageView imgPlayVoiceMemo;
    public TextView txtVoiceMomoDuration;
    public ImageView imgModifyVoiceMemo;
    public ImageView imgFullGuide;
    public RelativeLayout rlVideochatprepare;
    public TextView txtPrice;
    public RoundButton btnStart;
    public ImageView ivClosevidechat;
    public RelativeLayout layoutTips;
    public TextView txtTips;
    public TextView txtTips1;
    public ImageView imgLiveTips;
    public ImageView imgSwitchCamera;
    public ImageView imgBeatiful;
    public MyBeautyControlView mybeautyview;
    public LinearLayout llInvideochating;

    private final VoicePlayer voicePlayer = new VoicePlayer();
    /**
     * Url of the current voice memo, null or empty when there is none; togglePlay plays this url.
     */
    private String voiceUrl;
    /**
     * True from a successful play call until a pause or completion; the next tap pauses or plays
     * depending on this flag.
     */
    private boolean playing;
    /**
     * Starts on the front camera and flips on each switch tap; the toast for that tap reports its
     * value.
     */
    private boolean frontCamera = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.blinddate_activity_live_video;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // The renderer instance is tagged with this page's scene before the beauty panel is given
        // it to control.
        FURenderer renderer = FURenderer.getInstance(this);
        renderer.setUserScene("BlinddateLiveVideoActivity");
        mybeautyview.setFaceBeautyManager(renderer);
        String price = getIntent().getStringExtra("price");
        // A missing price extra shows empty text rather than the word null.
        txtPrice.setText(TextUtils.isEmpty(price) ? "" : price);
        // The page shows the no-memo state until the fetch in onResume answers.
        showVoiceMemo(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so a memo recorded on the memo settings page appears when the
        // user comes back here.
        new AccessModel().fetchCoverInfo("3", new HttpCallback<SelfCoverlInfo>() {
            @Override
            public void onSuccess(SelfCoverlInfo info) {
                // A null result, or a cover info without a voice url, falls back to the add state.
                showVoiceMemo(info == null ? null : info.voiceUrl);
            }

            @Override
            public void onFail(int code, String message) {
                showVoiceMemo(null);
            }
        });
    }

    private void showVoiceMemo(String url) {
        voiceUrl = url;
        // Exactly one of the two memo layouts is visible. For example, a url of null or "" shows
        // layoutNoVoiceMemo and clears the duration text.
        boolean has = !TextUtils.isEmpty(url);
        layoutNoVoiceMemo.setVisibility(has ? View.GONE : View.VISIBLE);
        layoutYesVoiceMemo.setVisibility(has ? View.VISIBLE : View.GONE);
        txtVoiceMomoDuration.setText(has ? "点击播放" : "");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_no_voice_memo:
            case R.id.img_add_voice_memo:
            case R.id.img_modify_voice_memo:
                PageNavigator.openMemoSoundSetting(this);
                break;
            case R.id.layout_yes_voice_memo:
            case R.id.layout_play:
            case R.id.img_play_voice_memo:
                togglePlay();
                break;
            case R.id.img_full_guide:
                imgFullGuide.setVisibility(View.GONE);
                break;
            // Only changes the page's state: the preparation layer is hidden and the in-chat layer
            // is shown with a waiting text.
            case R.id.btn_start:
                rlVideochatprepare.setVisibility(View.GONE);
                llInvideochating.setVisibility(View.VISIBLE);
                txtStartTips.setText("等待对方接通…");
                break;
            case R.id.img_live_tips:
                layoutTips.setVisibility(layoutTips.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.img_switch_camera:
                frontCamera = !frontCamera;
                ToastUtil.show(frontCamera ? "前置摄像头" : "后置摄像头");
                break;
            case R.id.img_beatiful:
                mybeautyview.setVisibility(mybeautyview.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            // Tapping this view always hides the beauty panel, whereas img_beatiful toggles it.
            case R.id.viewforclick:
                mybeautyview.setVisibility(View.GONE);
                break;
            case R.id.iv_closevidechat:
            case R.id.arb_exit:
                finish();
                break;
        }
    }

    private void togglePlay() {
        // A tap while playing pauses playback rather than restarting it.
        if (playing) {
            voicePlayer.pause();
            playing = false;
            return;
        }
        // play reports whether playback started. The completion listener clears the flag, so the
        // next tap plays the memo again.
        playing = voicePlayer.play(voiceUrl, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
            }
        }, null);
        if (!playing) {
            ToastUtil.show("语音播放失败");
        }
    }

    @Override
    protected void onDestroy() {
        // The static releaseAll is called before super.onDestroy, so playback stops together with
        // the page.
        VoicePlayer.releaseAll();
        super.onDestroy();
    }
}
