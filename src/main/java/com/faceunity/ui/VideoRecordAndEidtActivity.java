/*
 * Sets up a recording screen around the FURenderer from FURenderer.getInstance(this). initView
 * tells that renderer the intent's "scene" extra (or "shortvideo" when the extra is missing),
 * hands it to the beauty panel, wires the exposure bar, and sends record-button taps to record().
 * record() flips the recording flag, mirrors it in the button and the beauty panel, and shows a
 * toast when a take ends. onViewClicked handles the back and camera-switch ids; the camera flag is
 * only flipped here and read back through isFrontCamera.
 */
package com.faceunity.ui;

import android.opengl.GLSurfaceView;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.faceunity.nama.FURenderer;
import com.faceunity.nama.ui.CameraFocus;
import com.faceunity.nama.ui.RecordBtn;
import com.faceunity.nama.ui.VerticalSeekBar;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

import unnamed.ToastUtil;

/**
 * Records a short video for the "scene" extra (e.g. "shortvideo") through the face effects
 * renderer, with its beauty panel, camera switch and exposure bar. The renderer and camera are
 * stand-ins here: a take ends without a video, which the screen tells the user.
 */
public class VideoRecordAndEidtActivity extends MichatBaseActivity {
    /**
     * Layout views; initView dereferences beautyControlView, photographLightSeek,
     * photographLightLayout and mTakePicBtn, so they must be bound before it runs or it throws
     * NullPointerException.
     */
    public GLSurfaceView mGlSurfaceView;
    public ConstraintLayout clRoot;
    public ImageView fuBaseTopBackground;
    public ImageButton fuBaseBack;
    public ImageButton fuBaseCameraChange;
    public CameraFocus photographFocus;
    public VerticalSeekBar photographLightSeek;
    public LinearLayout photographLightLayout;
    public MyBeautyControlView beautyControlView;
    public RecordBtn mTakePicBtn;

    /**
     * Starts true; each fu_base_camera_change tap flips it.
     */
    private boolean frontCamera = true;
    /**
     * True between the first and second tap of a take.
     */
    private boolean recording;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        FURenderer renderer = FURenderer.getInstance(this);
        String scene = getIntent().getStringExtra("scene");
        renderer.setUserScene(scene == null ? "shortvideo" : scene);
        beautyControlView.setFaceBeautyManager(renderer);
        // Range 0..100, starting in the middle; the progress value itself is not used anywhere in
        // this class.
        photographLightSeek.setMax(100);
        photographLightSeek.setProgress(50);
        // The listener is attached after setProgress(50), so that initial value does not make the
        // light layout visible.
        photographLightSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any change, whether from the user or from code, shows the light layout.
                photographLightLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mTakePicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                record();
            }
        });
    }

    private void record() {
        // Each call flips the state: first tap gives true (button selected, beauty panel hidden),
        // the next gives false (panel shown again, toast).
        recording = !recording;
        mTakePicBtn.setSelected(recording);
        beautyControlView.setVisibility(recording ? View.GONE : View.VISIBLE);
        // The toast runs only on the tap that ends a take.
        if (!recording) {
            ToastUtil.show("没有可用的摄像头，未录到视频");
        }
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void onViewClicked(View view) {
        // Ids other than these two are ignored.
        switch (view.getId()) {
            case R.id.fu_base_back:
                finish();
                break;
            case R.id.fu_base_camera_change:
                frontCamera = !frontCamera;
                break;
        }
    }
}
