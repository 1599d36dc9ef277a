/*
 * Screen for recording, playing back, uploading and deleting a single voice memo. initData fetches
 * the current memo info. updateCoverViews then shows either a play control for an existing server
 * voice or a microphone prompt. The central layout_startandpause button does two jobs. While there
 * is no local recording and no server voiceUrl, it starts and stops recording: the recorder runs
 * on a worker thread, and a Timer posts one message per second to timerHandler, which counts
 * recordSeconds. Otherwise the same button plays and pauses either the local file or the server
 * URL. Submitting uploads voicePath and posts a VoiceEvent with the returned URL. Deleting calls
 * the server and posts an empty VoiceEvent. The flags recordToggled, isRecord, recordStarted and
 * isPlaying together decide which branch each tap takes.
 */
package com.mm.michat.personal.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.home.entity.SelfCoverlInfo;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.zego.dialog.CenterTipsDialog;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ViewUtils;
import unnamed.HttpCallback;
import unnamed.ThreadPool;
import unnamed.PlayCallback;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.UploadResult;
import unnamed.VoiceEvent;
import unnamed.AccessModel;
import unnamed.ImageUploadRequest;
import unnamed.ClickFilter;
import unnamed.StatusBarHelper;
import unnamed.AudioHelper;
import unnamed.VoiceRecorder;
import unnamed.StringUtils;
import unnamed.TextFormatter;
import unnamed.ToastUtil;
import unnamed.PermissionChecker;
import org.greenrobot.eventbus.EventBus;

public class SeSelfMemosoundActivity extends MichatBaseActivity {
 
    @BindView(R.id.layout_startandpause)
    public FrameLayout layout_startandpause;
    @BindView(R.id.img_recording)
    public ImageView img_recording;
    @BindView(R.id.img_start_play)
    public ImageView img_start_play;

    @BindView(R.id.tv_coverrequire)
    public TextView tvCoverrequire;

    //录音完成的状态
    @BindView(R.id.tv_recording_complete)
    public TextView tv_recording_complete;
    @BindView(R.id.fl_ok)
    public FrameLayout fl_ok;
    @BindView(R.id.fl_close)
    public FrameLayout fl_close;
    //录制状态
    @BindView(R.id.record_status)
    public TextView record_status;
    // 异常页面
    @BindView(R.id.errorview)
    public RelativeLayout viewError;
    @BindView(R.id.rb_reloading)
    public RoundButton rbReloading;
    @BindView(R.id.ll_memosoundcontent)
    public LinearLayout llmemosoundcontent;
    @BindView(R.id.ll_top)
    public LinearLayout ll_top;
    @BindView(R.id.tv_example)
    public TextView tv_example;
    /**
     * True while the recorder and timer are running; beginRecording sets it and the stop branch of
     * the center button flips it back.
     */
    private boolean recordToggled = false;
    /**
     * Set when playback starts and cleared only by the completion or error callbacks, so after a
     * pause the next tap resumes with restart instead of replaying from the start.
     */
    private boolean isPlaying = false;
    private AccessModel coverApi = new AccessModel();
    private ImageUploadRequest uploader = new ImageUploadRequest();
    private SelfCoverlInfo coverInfo = new SelfCoverlInfo();

    /**
     * Wall-clock time of the latest beginRecording call.
     */
    long recordStartMillis = 0;
    /**
     * True after a recording of at least five seconds has finished; while it is set,
     * beginRecording does not start the recorder or timer again, and resetRecordState clears it.
     */
    boolean recordStarted = false;
    /**
     * Counted by timer ticks during recording, or seeded from the server voice duration;
     * submitVoiceMemo refuses values below 5.
     */
    private int recordSeconds = 0;
    private Timer recordTimer = null;
    /**
     * Marks a finished local recording that has not been uploaded; it makes the center button play
     * voicePath, makes fl_close discard locally, and makes leaving the screen ask whether to save.
     */
    private boolean isRecord = false;
    /**
     * A single per-user file in the temp directory that each recording overwrites and that discard
     * paths delete.
     */
    private String voicePath = FileUtil.TEMP_DIR + UserSessionStore.getUserid() + "voicememo.mp3";
    /**
     * Example texts cycled by the ll_change_desc tap; filled only when cover info loads.
     */
    private List<String> dating_voice_example;

    @Override
    protected void initView() {
        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.drawable.tpv_white);
        titleBar.setBackgroundResource(R.drawable.tpv_white);
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setCenterText("语音录制", R.color.TextColorPrimary3);
        titleBar.setTitleBarCall(this);
        ViewUtils.setBold(titleBar.getCenterView());
    }

    /**
     * Only the left edge, the right edge and a band 40 pixels above the view's top are checked in
     * screen coordinates, so a touch below the view is not reported as outside.
     */
    private static boolean isTouchOutside(View view, MotionEvent event) {
        int[] leftTop = {0, 0};
        //获取控件在屏幕上的位置
        view.getLocationOnScreen(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        if ((event.getRawX() < left)
                || (event.getRawX() > left + view.getWidth())
                || (event.getRawY() < top - 40)
               ) {
            return true;
        }
        return false;
    }

    @Override
    protected void initData() {
        // On success the content views are shown; on failure or a null result the error view with
        // its reload button is shown instead.
        coverApi.fetchCoverInfo("3", new HttpCallback<SelfCoverlInfo>() {
            @Override
            public void onSuccess(SelfCoverlInfo data) {
                handleCoverInfo(data);
            }

            // A null result is treated like a failure, swapping in the error view; otherwise the
            // info replaces coverInfo before the views are updated, because later taps read
            // coverInfo.voiceUrl.
            public void handleCoverInfo(SelfCoverlInfo info) {
                if (info != null) {
                    coverInfo = info;
                    updateCoverViews(info);
                    viewError.setVisibility(View.GONE);
                    ll_top.setVisibility(View.VISIBLE);
                    llmemosoundcontent.setVisibility(View.VISIBLE);
                    dating_voice_example= info.dating_voice_example;
                } else {
                    viewError.setVisibility(View.VISIBLE);
                    ll_top.setVisibility(View.GONE);
                    llmemosoundcontent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Codes -1 and -2 get fixed messages; any other code shows the server's message.
                if (code == -1) {
                    ToastUtil.showToast("网络连接失败，请检查网络后重试");
                } else if (code == -2) {
                    ToastUtil.showToast("数据解析失败");
                } else {
                    ToastUtil.showToast(msg);
                }
                viewError.setVisibility(View.VISIBLE);
                ll_top.setVisibility(View.GONE);
                llmemosoundcontent.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Chooses between two states: with a voiceUrl the play icon, delete and confirm buttons, and
     * duration are shown; without one, only the microphone prompt is shown.
     */
    public void updateCoverViews(SelfCoverlInfo info) {

        layout_startandpause.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(info.voiceRequest)) {
            // Turns the two-character sequence backslash-n from the server into real line breaks,
            // so "a\nb" written literally displays on two lines.
            tvCoverrequire.setText(info.voiceRequest.replace("\\n", "\n"));
        }
        if (!StringUtils.isEmpty(info.voiceUrl)) {
            img_recording.setVisibility(View.GONE);
            img_start_play.setImageResource(R.drawable.icon_audio_luzhi_play);
            fl_close.setVisibility(View.VISIBLE);
            fl_ok.setVisibility(View.VISIBLE);
            record_status.setVisibility(View.INVISIBLE);
            // A duration of 0 is treated as unknown and hides the time label. A nonzero value is
            // copied into recordSeconds so the five-second check in submitVoiceMemo sees it.
            int ag = AudioHelper.getDurationSeconds(info.voiceUrl);
            if (ag != 0) {
                recordSeconds = ag;
                String time =TextFormatter.formatDuration(ag,"mm:ss");
                tv_recording_complete.setText(time);
                tv_recording_complete.setVisibility(View.VISIBLE);
            } else {
                tv_recording_complete.setText("00:00");
                tv_recording_complete.setVisibility(View.INVISIBLE);
            }
        } else {
            img_start_play.setImageResource(R.drawable.maikefeng_ic);
            img_recording.setVisibility(View.GONE);
            fl_close.setVisibility(View.GONE);
            fl_ok.setVisibility(View.GONE);
            record_status.setText("点击开始录音");
            record_status.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Deletes the memo on the server first and clears local state only in the success callback, so
     * a failed delete leaves the screen unchanged apart from a toast.
     */
    public void deleteVoiceMemo() {
        coverApi.deleteCover("3", new HttpCallback<String>() {

            @Override
            public void onSuccess(String s) {
                tv_recording_complete.setVisibility(View.INVISIBLE);
                tv_recording_complete.setText("");
                // An empty-URL VoiceEvent tells subscribers that the memo is gone.
                EventBus.getDefault().post(new VoiceEvent(""));
                ToastUtil.showToast(s);
                isRecord = false;
                if(coverInfo!=null){
                    // Clearing voiceUrl matters because the center button only enters its
                    // recording branch when voiceUrl is empty.
                    coverInfo.voiceUrl="";
                }
                resetRecordState();
            }

            @Override
            public void onFail(int code, String msg) {
                if (code == -1) {
                    ToastUtil.showToast("网络连接失败，请检查网络后重试");
                } else if (code == -101) {
                    ToastUtil.showToast("数据解析失败");
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The @BindView fields stay null until this bind call runs.
        ButterKnife.bind(this);
        StatusBarHelper.setLightStatusBar(this, true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_selfmemosoundset;
    }

    @Override
    protected void initTopTitleBar() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止播放
        AudioHelper.stop();
        // Stops a recording still in progress when the screen goes away, so the recorder and Timer
        // thread do not keep running.
        if (recordToggled) {
            stopRecord();
            stopTimer();
            recordToggled = false;
        }
        // Drops any tick messages already queued, so handleMessage does not update views after
        // destroy.
        timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void left_1_click(boolean doubleClick) {
        handleExit();
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    /**
     * With an unsaved recording, the user is asked to save. Confirm uploads, and the screen closes
     * only when the upload succeeds. Cancel closes without uploading and leaves the file on disk.
     * Without one, any running recording is stopped before finishing.
     */
    private void handleExit() {
        if (isRecord) {
            LiveUtils.showCenterTipsDialog(getSupportFragmentManager(), "是否保存语音签名?", "保存", "取消", new CenterTipsDialog.CenterTipsDialogListener() {
                @Override
                public void onConfirm() {
                    submitVoiceMemo();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        } else {
            if (recordToggled) {
                stopRecord();
                stopTimer();
            }
            finish();
        }
    }

    @Override
    public void right_1_click() {
        super.right_1_click();
        submitVoiceMemo();
    }
    /**
     * Validates duration and file size before uploading. Each failed check returns early with a
     * toast and leaves the screen open.
     */
    private void submitVoiceMemo() {
        try {
            // For example, a recording stopped after four timer ticks has recordSeconds 4 and is
            // rejected here.
            if(recordSeconds<5){
                ToastUtil.showToast("录制时间不能小于5秒");
                return;
            }
            File file = FileUtil.getFileByPath(voicePath);
            // A size of zero or less means nothing usable was recorded, so the file is deleted and
            // the screen returns to the microphone state.
            if (FileUtil.getFileSize(file) <= 0) {
                ToastUtil.showToast("语音签名为空，请录制后提交");
                FileUtil.deleteFile(voicePath);
                img_start_play.setImageResource(R.drawable.maikefeng_ic);
                fl_close.setVisibility(View.GONE);
                fl_ok.setVisibility(View.GONE);
                tv_recording_complete.setVisibility(View.VISIBLE);
                tv_recording_complete.setText("00:00");
                resetRecordState();
                return;
            }
            AudioHelper.getDurationSeconds(voicePath);
            // On success a VoiceEvent carries the uploaded URL to subscribers and the screen
            // closes. On failure only a toast appears and the local recording is kept for another
            // try.
            uploader.uploadFile("voice", "3", "0", file, new HttpCallback<UploadResult>() {
                @Override
                public void onSuccess(UploadResult result) {
                    handleUpload(result);
                }

                public void handleUpload(UploadResult data) {
                    EventBus.getDefault().post(new VoiceEvent(data.url));
                    finish();
                }

                @Override
                public void onFail(int code, String msg) {
                    if (code == -1) {
                        ToastUtil.showToast("网络连接失败，请检查网络后重试");
                    } else {
                        ToastUtil.showToast(msg);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception in the checks or the upload call restores the microphone icon and
            // hides the delete and confirm buttons.
            ToastUtil.showIconToast("录音文件异常！请重试", R.drawable.toast_warning);
            img_start_play.setImageResource(R.drawable.maikefeng_ic);
            fl_close.setVisibility(View.GONE);
            fl_ok.setVisibility(View.GONE);
        }

    }


    /**
     * One handler dispatches every bound click by view id.
     */
    @OnClick({R.id.fl_close, R.id.fl_ok, R.id.layout_startandpause, R.id.rb_reloading, R.id.ll_change_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                // A local recording is discarded without a server call; only when there is none
                // and a server voice exists is the delete confirmation shown.
                if (isRecord) {
                    isRecord = false;
                    FileUtil.deleteFile(voicePath);
                    resetRecordState();
                    return;
                }
                if (!StringUtils.isEmpty(coverInfo.voiceUrl)) {
                    LiveUtils.showCenterTipsDialog(getSupportFragmentManager(), "确认删除该语音签名?", "删除", "取消", new CenterTipsDialog.CenterTipsDialogListener() {
                        @Override
                        public void onConfirm() {
                            deleteVoiceMemo();
                            // The UI is reset once the server confirms the delete.
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            break;
            case R.id.fl_ok:
                submitVoiceMemo();
                break;

            case R.id.layout_startandpause://开始停止录制
                // Taps that ClickFilter reports as too fast are ignored, which keeps a double tap
                // from starting and stopping a recording at once.
                if (ClickFilter.isFastClick(886)) return;
                // Recording is allowed only when there is no local recording and no server voice;
                // every other case falls through to playback.
                if (!isRecord&&TextUtils.isEmpty(coverInfo.voiceUrl)) {
                    // A second tap while recording stops it. Under five seconds the attempt is
                    // discarded; otherwise it becomes the local recording. In both cases the
                    // recorder and timer stop and recordToggled returns to false.
                    if (recordToggled) {
                        img_start_play.setVisibility(View.VISIBLE);
                        if(recordSeconds<5){
                            ToastUtil.showToast("录制时间不能小于5秒");
                            resetRecordState();
                        }else {
                            recordStarted = true;
                            isRecord = true;
                            record_status.setText("点击开始录音");
                            record_status.setVisibility(View.INVISIBLE);
                            fl_close.setVisibility(View.VISIBLE);
                            fl_ok.setVisibility(View.VISIBLE);
                            tv_recording_complete.setVisibility(View.VISIBLE);
                            // For example, after 12 ticks the label reads "录制完成 " followed by 12
                            // seconds as formatted by TextFormatter.
                            tv_recording_complete.setText("录制完成 " + TextFormatter.formatSeconds(recordSeconds));
                            img_recording.setVisibility(View.GONE);
                            img_start_play.setImageResource(R.drawable.icon_audio_luzhi_play);
                        }
                        stopRecord();
                        stopTimer();
                        recordToggled = !recordToggled;
                        return;
                    }
                    try {
                        // From API 23 the microphone permission is checked at runtime. If it is
                        // missing, it is requested with code 888, and recording then starts from
                        // onRequestPermissionsResult.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int checkCallPhonePermission = PermissionChecker.checkPermission(SeSelfMemosoundActivity.this, Manifest.permission.RECORD_AUDIO);
                            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 888);
                                return;
                            } else {
                                beginRecording();
                            }
                        } else {
                            beginRecording();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // The first tap plays the local file if one exists, else the server URL. Later
                // taps pause or resume until completion or an error clears isPlaying.
                if (!isPlaying) {

                    if (isRecord) {
                        playVoice(voicePath);
                    } else {
                        playVoice(coverInfo.voiceUrl);
                    }
                    img_start_play.setImageResource(R.drawable.icon_audio_luzhi_zanting);
                    isPlaying = true;
                } else {
                    if (AudioHelper.isPlaying()) {
                        AudioHelper.pause();
                        img_start_play.setImageResource(R.drawable.icon_audio_luzhi_play);
                    } else {
                        AudioHelper.restart();
                        img_start_play.setImageResource(R.drawable.icon_audio_luzhi_zanting);
                    }
                }
                break;
            case R.id.ll_change_desc:
                // The index is advanced before use, so with three examples successive taps show
                // items 1, 2, 0, 1 and so on.
                if(dating_voice_example!=null&&dating_voice_example.size()>0){
                    exampleIndex=exampleIndex+1;
                   String description= dating_voice_example.get(exampleIndex%dating_voice_example.size());
                   tv_example.setText(description);
                }

                break;
            case R.id.rb_reloading:
                // Reloads the memo info; this is the error view's retry button.
                initData();
                break;
        }
    }

    /**
     * Leaves isRecord and recordToggled alone; callers set those themselves before or after
     * calling this.
     */
    public void resetRecordState() {
        recordStarted = false;
        recordSeconds = 0;
        record_status.setText("点击开始录音");
        record_status.setVisibility(View.VISIBLE);
        img_start_play.setImageResource(R.drawable.maikefeng_ic);
        img_recording.setVisibility(View.GONE);
        fl_close.setVisibility(View.GONE);
        fl_ok.setVisibility(View.GONE);
        tv_recording_complete.setVisibility(View.INVISIBLE);
    }

    /**
     * Completion and error both restore the play icon and clear isPlaying, so the next tap starts
     * playback afresh.
     */
    private void playVoice(String voicePath) {
        AudioHelper.play(voicePath, 0, new PlayCallback() {
            @Override
            public void onPlayComplete(int seconds) {
                img_start_play.setImageResource(R.drawable.icon_audio_luzhi_play);
                isPlaying = false;
            }

            @Override
            public void error(int err) {
                img_start_play.setImageResource(R.drawable.icon_audio_luzhi_play);
                isPlaying = false;
            }
        });

    }

    /**
     * Recording runs on a ThreadPool executor thread rather than the UI thread and writes to
     * voicePath.
     */
    private void startRecord() {
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                VoiceRecorder.getInstance().startRecording(voicePath);
            }
        });
    }

    /**
     * When recordStarted is already set, only the icons change and the flag flips, with no
     * recorder or timer started. Flipping recordToggled makes the next center tap take the stop
     * branch.
     */
    private void beginRecording() {
        recordStartMillis = System.currentTimeMillis();
        if (!recordStarted) {
            startRecord();
            startTimer();
            record_status.setVisibility(View.VISIBLE);
        }

        img_start_play.setVisibility(View.GONE);
        img_recording.setVisibility(View.VISIBLE);

        recordToggled = !recordToggled;
    }

    /**
     * Rechecks the permission itself instead of reading grantResults. When granted, recording
     * begins. When denied and a rationale may still be shown, nothing happens. When denied with no
     * rationale, a dialog offers to open this app's system settings page.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 888) {
            try {
                int checkCallPhonePermission = PermissionChecker.checkPermission(SeSelfMemosoundActivity.this, Manifest.permission.RECORD_AUDIO);
                // 0 is the value of PackageManager.PERMISSION_GRANTED.
                if (checkCallPhonePermission == 0) {//有权限
                    beginRecording();
                } else {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        return;
                    } else {
                        //拒绝授权
                        try {
                            String message = "录制语音签名需要麦克风权限。请检查手机设置-应用管理中" + getResources().getString(R.string.app_name) + "的相应权限";
                            LiveUtils.showCenterRegretDialog(getSupportFragmentManager(), message, "去开启", "取消", new CenterTipsDialog.CenterTipsDialogListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } catch (Exception e) {
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("请检查录音权限是否开启");
            }

        }
    }

    /**
     * Exceptions from stopping are caught so callers still go on to stop the timer and update the
     * UI.
     */
    private void stopRecord() {
        try {
            VoiceRecorder.getInstance().stopRecord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the application's main looper, so ticks sent from the Timer thread update views on
     * the UI thread; message 0 is one elapsed second.
     */
    Handler timerHandler = new Handler(MiChatApplication.getInstance()
            .getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                recordSeconds += 1;
                record_status.setText( TextFormatter.formatSeconds(recordSeconds));
                record_status.setVisibility(View.VISIBLE);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Starts at 0 and is incremented before each read, so it is never reset between taps.
     */
    private int exampleIndex=0 ;

    /**
     * Cancels any earlier timer first so only one ever ticks. The first tick comes after 300 ms,
     * then one every 1000 ms; a recording stopped at 5.5 s gets ticks at 0.3, 1.3, 2.3, 3.3, 4.3
     * and 5.3 s, giving recordSeconds 6.
     */
    public void startTimer() {
        stopTimer();
        recordTimer = new Timer();
        recordTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                timerHandler.sendEmptyMessage(0);
            }
        }, 300, 1000);
    }

    /**
     * Does nothing when no timer exists; nulling the field lets startTimer and later calls tell
     * that none is running.
     */
    public void stopTimer() {
        try {
            if (recordTimer != null) {
                recordTimer.cancel();
                recordTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
