/*
 * Lets the signed-in user view and edit their own profile, including photo, nickname, birthday,
 * personal details, partner wishes, tags and a recorded voice intro, and shows how complete the
 * profile is. initData loads a cached profile into the shared personalInfo and then replaces it
 * with the server copy. Each row opens a picker or an editor screen; its callback writes into
 * personalInfo, updates the row text and calls updateProgress. saveInfo sends the whole
 * personalInfo, copies the saved fields into UserSessionStore and posts price and completion
 * events. Head photo uploads and voice playback run on async callbacks and a main-thread
 * one-second handler tick.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.FlowLayout;
import com.mm.michat.home.ui.widget.ObservableScrollView;
import com.mm.michat.home.ui.widget.RoundImageView;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.personal.ui.widget.LabelTextviewForUserinfo;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.utils.NetworkUtil;
import com.mm.michat.zego.dialog.UpdateHeadDialog;
import com.mm.michat.zego.widgets.HorizontalProgressBarWithNumber;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppState;
import com.bumptech.glide.Glide;
import unnamed.PictureResultParser;
import unnamed.CommonDialogBuilder;
import unnamed.Logger;
import unnamed.FaceAuthOkEvent;
import unnamed.ViewUtils;
import unnamed.HostConfig;
import unnamed.BaseApi;
import unnamed.BaseResponse;
import unnamed.HttpCallback;
import unnamed.ImagePicker;
import unnamed.TrendNavigator;
import unnamed.GoodsItem;
import unnamed.PercentData;
import unnamed.PlayCallback;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.PageNavigator;
import unnamed.PrefFileNames;
import unnamed.AuditDialog;
import unnamed.UploadResult2;
import unnamed.VoiceEvent;
import unnamed.HeadImageChangedEvent;
import unnamed.AccessModel;
import unnamed.AreaPickerDialog;
import unnamed.ImageUploadRequest;
import unnamed.AppInstallChecker;
import unnamed.DensityUtils;
import unnamed.StatusBarHelper;
import unnamed.AudioHelper;
import unnamed.AppPrefs;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import android.support.v4.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.BirthdayPickerDialog;
import unnamed.NumberPickerDialog;
import unnamed.WorkPickerDialog;
import unnamed.HeightPickerDialog;
import unnamed.OptionPickerDialog;
import unnamed.PickerDialogBase;

/**
 * Acts as its own click listener for every profile row and as the scroll listener that drives the
 * header parallax.
 */
public class SetUserInfoActivity4 extends MichatBaseActivity implements View.OnClickListener, ObservableScrollView.OnScrollListener {
    @Override
    protected int getLayoutResId() {
        // The base activity inflates this layout; every @BindView id below must exist in it.
        return R.layout.activity_setuserinfo4;
    }

    /**
     * Scroll container whose onScrollChanged callbacks move the head photo at half the scroll
     * speed.
     */
    @BindView(R.id.obscontent)
    public ObservableScrollView obsContent;

    /**
     * Wrapper around the head photo. It is shifted with the scroll only while the empty-head
     * placeholder is visible.
     */
    @BindView(R.id.rl_head)
    public RelativeLayout rl_head;
    @BindView(R.id.iv_headpho)
    public RoundImageView ivHeadpho;

    /**
     * Overlay shown when an old head photo was passed in the intent, or after a new head upload
     * succeeds.
     */
    @BindView(R.id.rl_checking_head)
    public RelativeLayout rl_checking_head;

    /**
     * Placeholder image that loadHeadImage shows for an empty head URL and hides otherwise.
     */
    @BindView(R.id.iv_empty_head)
    public ImageView iv_empty_head;

    /**
     * Button whose text loadHeadImage switches between the "upload" and "change" head wording.
     */
    @BindView(R.id.rb_changeheadpho)
    public RoundButton rbChangeheadpho;

    /**
     * Completion bar. initData sets its maximum to 100, and updateProgress feeds it the completed
     * fraction times 100.
     */
    @BindView(R.id.progressNumber)
    public HorizontalProgressBarWithNumber progressNumber;

    @BindView(R.id.layout_memotext)
    public RelativeLayout layoutMemotext;
    @BindView(R.id.stv_memotext)
    public TextView stvMemotext;

    @BindView(R.id.layout_selflabel)
    public LinearLayout layoutSelflabel;
    @BindView(R.id.tv_selfinfocount)
    public TextView tvSelfinfocount;
    /**
     * Flow container that showLabels refills with one label view per tag.
     */
    @BindView(R.id.selectlabel)
    public FlowLayout selectLabel;
    @BindView(R.id.layout_label)
    public RelativeLayout layoutLabel;
    @BindView(R.id.stv_label)
    public TextView stv_label;
    @BindView(R.id.layout_selflikeable)
    public LinearLayout layoutSelflikeable;
    @BindView(R.id.tv_likelabelhint)
    public TextView tvLikelabelhint;
    /**
     * Flow container that showLikeLabels refills with one label view per liked tag.
     */
    @BindView(R.id.selectlikelabel)
    public FlowLayout selectLikelabel;
    @BindView(R.id.layout_likelabel)
    public RelativeLayout layoutLikelabel;

    /**
     * Tapping this row opens voice recording. The new recording arrives later as a VoiceEvent, not
     * through onActivityResult.
     */
    @BindView(R.id.layout_memosound)
    public LinearLayout layoutMemoSound;

    @BindView(R.id.layout_nickname)
    public RelativeLayout layoutNickname;
    @BindView(R.id.stv_nickname)
    public TextView stvNickname;

    @BindView(R.id.layout_birthday)
    public RelativeLayout layoutBirthday;
    @BindView(R.id.stv_birthday)
    public TextView stvBirthday;

    @BindView(R.id.layout_height)
    public RelativeLayout layoutHeight;
    @BindView(R.id.stv_height)
    public TextView stvHeight;

    @BindView(R.id.layout_work)
    public RelativeLayout layoutWork;
    @BindView(R.id.stv_work)
    public TextView stvWork;

    @BindView(R.id.layout_area)
    public RelativeLayout layoutArea;
    @BindView(R.id.stv_area)
    public TextView stvArea;

    @BindView(R.id.layout_emotion)
    public RelativeLayout layoutEmotion;
    @BindView(R.id.tv_emotion)
    public TextView tvEmotion;

    @BindView(R.id.tv_baseinfocount)
    public TextView tvBaseinfocount;
    @BindView(R.id.tv_otherinfocount)
    public TextView tvOtherinfocount;

    @BindView(R.id.layout_room)
    public RelativeLayout layout_room;

    @BindView(R.id.stv_room)
    public TextView stv_room;

    @BindView(R.id.layout_car)
    public RelativeLayout layout_car;

    @BindView(R.id.stv_car)
    public TextView stv_car;

    @BindView(R.id.layout_marry_time)
    public RelativeLayout layout_marry_time;


    @BindView(R.id.stv_marry_time)
    public TextView stv_marry_time;


    @BindView(R.id.layout_home)
    public RelativeLayout layout_home;

    @BindView(R.id.stv_home)
    public TextView stv_home;

    @BindView(R.id.layout_area_wish)
    public RelativeLayout layout_area_wish;

    @BindView(R.id.stv_area_wish)
    public TextView stv_area_wish;

    @BindView(R.id.layout_age_wish)
    public RelativeLayout layout_age_wish;

    @BindView(R.id.stv_age_wish)
    public TextView stv_age_wish;

    @BindView(R.id.layout_height_wish)
    public RelativeLayout layout_height_wish;

    @BindView(R.id.stv_height_wish)
    public TextView stv_height_wish;

    @BindView(R.id.layout_study)
    public RelativeLayout layout_study;

    @BindView(R.id.stv_study)
    public TextView stv_study;

    @BindView(R.id.layout_study_wish)
    public RelativeLayout layout_study_wish;

    @BindView(R.id.stv_study_wish)
    public TextView stv_study_wish;

    @BindView(R.id.layout_monthly_income)
    public RelativeLayout layout_monthly_income;

    @BindView(R.id.stv_monthly_income)
    public TextView stv_monthly_income;

    @BindView(R.id.layout_monthly_income_wish)
    public RelativeLayout layout_monthly_income_wish;

    @BindView(R.id.stv_monthly_income_wish)
    public TextView stv_monthly_income_wish;

    @BindView(R.id.layout_car_wish)
    public RelativeLayout layout_car_wish;

    @BindView(R.id.stv_car_wish)
    public TextView stv_car_wish;

    @BindView(R.id.layout_room_wish)
    public RelativeLayout layout_room_wish;

    @BindView(R.id.stv_room_wish)
    public TextView stv_room_wish;

    /**
     * Play/pause control for the recorded intro. Its click handler does nothing while memoDuration
     * is 0.
     */
    @BindView(R.id.fl_audio)
    public FrameLayout fl_audio;

    @BindView(R.id.iv_audio_state)
    public ImageView iv_audio_state;

    /**
     * Shows the intro duration, and during playback the current position, both updated by the
     * heartbeat runnable.
     */
    @BindView(R.id.tv_has_audio)
    public TextView tv_has_audio;

    @BindView(R.id.ll_no_audio)
    public LinearLayout ll_no_audio;

    /**
     * Text mirror of the progress bar, set from its animation listener in initData.
     */
    @BindView(R.id.tv_data_percent)
    public TextView tv_data_percent;

    /**
     * Head URL passed in by the caller. A non-empty value makes initView show the checking
     * overlay.
     */
    private String old_headpho = "";

    /**
     * Last tag text returned by the label editor (result code 110); it is copied into
     * personalInfo.label.
     */
    private String labelText = "";

    /**
     * Last liked-tag text returned by the like-label editor (result code 111); it is copied into
     * personalInfo.likelabel.
     */
    private String likeLabelText = "";

    /**
     * When true, exitActivity asks whether to save before leaving. Nickname, memo text and most
     * picker callbacks set it. The marriage-time, age-wish, height-wish, label and like-label
     * paths change personalInfo without setting it.
     */
    private boolean dataChanged = false;

    private String nickname = "";

    private String memoText = "";

    /**
     * Price fields are copied from the profile and written back to the session and to GoodsItem
     * events on save. Nothing on this screen edits them.
     */
    private String soundPrice = "0";

    private String videoPrice = "0";

    private String priceDesc = "";

    private String sex = "0";

    /**
     * Value given to an empty canvideo or canvoice in saveInfo when the session sex is "2".
     */
    private String defaultAbility = "1";

    private String defaultSetting = "0";

    /**
     * needReturn decides what saveInfo does after success: finish only, or open the "me" page
     * first and then finish.
     */
    @Override
    protected void getIntentData() {
        if (getIntent() != null) {
            needReturn = getIntent().getBooleanExtra("needreturn", false);
            old_headpho = getIntent().getStringExtra("old_headpho");
        }
    }

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        // A translucent status bar lets content draw under it, which is why statusBarHeight is
        // needed for headerOffset.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        try {
            // Looks up the platform's status bar height dimension by name. An id of 0 means it was
            // not found, so 20dp is used instead.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = DensityUtils.dpToPx(MiChatApplication.getContext(), 20.0F);
            }
        } catch (Exception e) {
            // If the lookup throws, statusBarHeight keeps its initial 0.
            Logger.error(e.getMessage());
        }
    }

    /**
     * Left empty because initView configures the title bar.
     */
    @Override
    protected void initTopTitleBar() {

    }

    /**
     * The title bar back button goes through exitActivity so the unsaved-changes prompt can
     * appear.
     */
    @Override
    public void left_1_click(boolean isFastClick) {
        exitActivity();
    }

    @Override
    protected void initView() {
        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.color.white);
        titleBar.setBackgroundResource(R.color.white);
        titleBar.setCenterText("编辑资料", R.color.TextColorPrimary3);
        titleBar.setLeftImage(R.drawable.ic_top_back);
        // Custom right-hand title view. Tapping it saves at once, without the prompt that
        // exitActivity shows.
        View vs = LayoutInflater.from(this).inflate(R.layout.view_title_right_info, null);
        vs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
        titleBar.setRightView(vs);
        ViewUtils.applyBold(titleBar.getCenterView());
        titleBar.setTitleBarCall(this);
        // Vertical space taken by the status bar plus a 44dp title bar, in pixels. For example, a
        // 60px status bar at density 3 gives 60 + 132 = 192.
        headerOffset = statusBarHeight + DensityUtils.dpToPx(this, 44.0F);
        // Stored as a float so onScrollChanged can compute the parallax range as screenWidth -
        // headerOffset.
        screenWidth = DensityUtils.getScreenWidth(this);
        // Session sex "2" shows the house-wish and car-wish rows. wishFieldsVisible records this
        // so updateProgress counts those two fields in its total. getSex() must not return null
        // here, since equals is called on it.
        if (UserSessionStore.getSex().equals("2"))
        {
            wishFieldsVisible = true;

            layout_room_wish.setVisibility(View.VISIBLE);
            layout_car_wish.setVisibility(View.VISIBLE);
        } else {
            wishFieldsVisible = false;
        }

        layoutNickname.setOnClickListener(this);
        layoutBirthday.setOnClickListener(this);
        layoutArea.setOnClickListener(this);
        layoutHeight.setOnClickListener(this);
        layoutWork.setOnClickListener(this);
        layoutMemotext.setOnClickListener(this);
        layoutEmotion.setOnClickListener(this);
        layoutLabel.setOnClickListener(this);
        layoutLikelabel.setOnClickListener(this);
        ivHeadpho.setOnClickListener(this);
        rbChangeheadpho.setOnClickListener(this);
        obsContent.setOnScrollListener(this);
        layout_study.setOnClickListener(this);

        fl_audio.setOnClickListener(this);

        layoutMemoSound.setOnClickListener(this);
        layout_room.setOnClickListener(this);

        layout_car.setOnClickListener(this);

        layout_marry_time.setOnClickListener(this);
        layout_home.setOnClickListener(this);

        layout_area_wish.setOnClickListener(this);
        layout_age_wish.setOnClickListener(this);
        layout_height_wish.setOnClickListener(this);
        layout_study_wish.setOnClickListener(this);
        layout_monthly_income.setOnClickListener(this);
        layout_monthly_income_wish.setOnClickListener(this);

        // The two wish rows get click listeners only under the same condition that makes them
        // visible.
        if (UserSessionStore.getSex().equals("2")) {
            layout_room_wish.setOnClickListener(this);
            layout_car_wish.setOnClickListener(this);
        }
        // TextUtils.isEmpty also treats a missing extra (null) as empty, which hides the overlay.
        if (!TextUtils.isEmpty(old_headpho)) {
            rl_checking_head.setVisibility(View.VISIBLE);
        } else {
            rl_checking_head.setVisibility(View.GONE);
        }
    }

    /**
     * Page tracking is started here and ended in onPause with the same class name, so each pair of
     * calls brackets one visible period.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);

        // Leaving the screen while the intro plays resets the icon, cancels the one-second tick
        // and stops the player.
        if (AudioHelper.isPlaying()) {
            iv_audio_state.setImageResource(R.drawable.ic_luzhi_play);
            if (mMainHandler != null) {
                mMainHandler.removeCallbacks(mHeartBeatRunable);
            }
            stopAudio();
        }
    }

    @Override
    protected void initData() {
        // The maximum is 100 because updateProgress passes the completed fraction multiplied by
        // 100.
        progressNumber.setMax(100);
        progressNumber.setOnAnimProgressListener(new HorizontalProgressBarWithNumber.OnAnimProgressListener() {
            @Override
            public void onProgress(float progress) {
                tv_data_percent.setText((int) progress + "%");
            }
        });

        // The last server response is cached as raw JSON under a key equal to the user-info URL in
        // the PERSONAL preference file.
        AppPrefs mfPre = new AppPrefs(PrefFileNames.PERSONAL);
        String strJson = mfPre.getString(HostConfig.UserUrls.userInfoUrl, "");
        if (!StringUtils.isEmpty(strJson)) {
            // The cached text is the full response envelope, so the PersonalInfo JSON is taken
            // from its data part before Gson maps it.
            BaseResponse resp = BaseApi.parseResponse(strJson);
            // This replaces the empty PersonalInfo from the field initializer. With no cache, that
            // empty object is what gets passed to fetchUserInfo.
            personalInfo = new Gson().fromJson(resp.getData(), PersonalInfo.class);
            soundPrice = personalInfo.soundprice;
            videoPrice = personalInfo.videoprice;
            priceDesc = personalInfo.pricedesc;

        }
        // renderInfo runs only on this success path. A cached profile alone is never drawn; on
        // failure the rows keep their layout defaults while personalInfo still holds the cached
        // values that a save would send.
        userInfoPresenter.fetchUserInfo(personalInfo, new HttpCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo personalInfo) {
                updatePersonalInfo(personalInfo);
            }

            // Stores the server copy as the shared profile and pushes phone, head, prices,
            // abilities and sex into the session before drawing every row and recounting progress.
            public void updatePersonalInfo(PersonalInfo infos) {
                personalInfo = infos;
                soundPrice = infos.soundprice;
                videoPrice = infos.videoprice;
                priceDesc = infos.pricedesc;
                UserSessionStore.setBindPhonenumber(personalInfo.bind_phonenumber);
                UserSessionStore.saveBindPhonenumber(personalInfo.bind_phonenumber);
                UserSessionStore.saveHeadpho(personalInfo.headpho);
                UserSessionStore.setHeadpho(personalInfo.headpho);
                UserSessionStore.saveVideoPrice(videoPrice);
                UserSessionStore.saveSoundPrice(soundPrice);
                UserSessionStore.savePriceDesc(priceDesc);

                UserSessionStore.saveCanVideo(infos.canvideo);
                UserSessionStore.saveCanVoice(infos.canvoice);
                UserSessionStore.setSex(infos.sex);
                UserSessionStore.saveSex(infos.sex);
                renderInfo(personalInfo, true);
            }

            @Override
            public void onFail(int code, String msg) {
                // Code -1 gets a fixed connection message; any other code shows the server's
                // message.
                if (code == -1) {
                    ToastUtil.show("网络连接失败，请稍后重试");
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    /**
     * EventBus delivers VoiceEvent on the main thread because of ThreadMode.MAIN, so the views can
     * be touched directly. Registration happens in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(final VoiceEvent mEntity) {
        try {
            // isDestroyed exists only from API 17, so the finishing check is wrapped in a version
            // test.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
            }
            // A non-empty URL means a new recording. Any running playback is stopped first so the
            // tick and label are not left showing the old clip.
            if (!StringUtils.isEmpty(mEntity.getUrl())) {
                stopAudio();
                tv_has_audio.setVisibility(View.VISIBLE);
                ll_no_audio.setVisibility(View.GONE);
                personalInfo.memoSound = mEntity.getUrl();
                memoDuration = AudioHelper.getDuration(personalInfo.memoSound);
                Logger.debug("TokenListener", memoDuration + "");
                // The duration is treated as seconds by formatSeconds and by the one-second
                // countdown. A zero duration shows "0s" and stores "0" as the time text.
                if (memoDuration != 0) {
                    String time = StringUtils.formatSeconds(memoDuration);
                    tv_has_audio.setText("征友宣言 · " + time);
                    personalInfo.memomemotime = time;
                } else {
                    tv_has_audio.setText("0s");
                    personalInfo.memomemotime = "0";
                }
            } else {
                tv_has_audio.setVisibility(View.GONE);
                ll_no_audio.setVisibility(View.VISIBLE);
                memoDuration = 0;
                personalInfo.memoSound = "";
                personalInfo.memomemotime = "0";
            }
            // The intro sound is one of the counted fields, so adding or removing it moves the
            // completion bar.
            updateProgress();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes every profile field into its row. Filled rows use TextColorFinal and empty ones show
     * a prompt. When needRecount is true it finishes with updateProgress.
     */
    public void renderInfo(PersonalInfo personal, boolean needRecount) {


        loadHeadImage(personal.headpho);

        if (!StringUtils.isEmpty(personal.nickname)) {
            stvNickname.setText(personal.nickname);
            stvNickname.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            stvNickname.setText("请填写昵称");
        }

        // hasValue treats "0" like empty, so numeric codes stored as "0" show the prompt text.
        if (hasValue(personal.birthday)) {
            stvBirthday.setText(LiveUtils.getAgeFromBirthday(personal.birthday) + "周岁");
            stvBirthday.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            stvBirthday.setText("请选择出生年月");
        }

        // Marital codes: 1 single, 2 divorced, 3 divorced with children, and any other non-zero
        // value shows the widowed text. The emotion picker writes index + 1 in the same order.
        if (hasValue(personal.marital_status)) {
            if ("1".equals(personal.marital_status)) {
                tvEmotion.setText("未婚");
            } else if ("2".equals(personal.marital_status)) {
                tvEmotion.setText("离异");
            } else if ("3".equals(personal.marital_status)) {
                tvEmotion.setText("离异带子女");
            } else {
                tvEmotion.setText("丧偶");
            }
            tvEmotion.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            tvEmotion.setText("请选择当前婚姻状态");
            tvEmotion.setTextColor(ContextCompat.getColor(this, R.color.TextColorPrimary3));
        }

        if (!StringUtils.isEmpty(personal.memoText)) {
            stvMemotext.setText(personal.memoText);
            stvMemotext.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            stvMemotext.setText("你的工作是什么?兴趣爱好是什么?\n期待找到怎样的另一半?");
            // The placeholder is two lines of hint text in a fixed grey, not a theme colour.
            stvMemotext.setTextColor(Color.parseColor("#999999"));
        }

        if (hasValue(personal.height)) {
            stvHeight.setText(personal.height + "cm");
            stvHeight.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            stvHeight.setText("请选择身高");
        }

        if (!StringUtils.isEmpty(personal.work)) {
            stvWork.setText(personal.work);
            stvWork.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            stvWork.setText("请选择职业");
        }

        if (!StringUtils.isEmpty(personal.area)) {
            stvArea.setText(personal.area);
            stvArea.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            stvArea.setText("请选择城市");
        }

        // Only tags are drawn here. Liked tags appear only after the like-label editor returns.
        if (!StringUtils.isEmpty(personal.label)) {
            showLabels(personal.label);
        }

        // A stored sound URL shows the duration row and the play icon. With no URL, the "record"
        // prompt and the record icon are shown instead.
        if (!StringUtils.isEmpty(personal.memoSound)) {
            memoDuration = AudioHelper.getDuration(personal.memoSound);
            Logger.debug("TokenListener", memoDuration + "");
            if (memoDuration != 0) {
                String time = StringUtils.formatSeconds(memoDuration);
                tv_has_audio.setText("征友宣言 · " + time);
                personal.memomemotime = time;
            } else {
                tv_has_audio.setText("0s");
                personal.memomemotime = "0";
            }
            ll_no_audio.setVisibility(View.GONE);
            tv_has_audio.setVisibility(View.VISIBLE);
            iv_audio_state.setImageResource(R.drawable.ic_luzhi_play);
        } else {
            ll_no_audio.setVisibility(View.VISIBLE);
            tv_has_audio.setVisibility(View.GONE);
            iv_audio_state.setImageResource(R.drawable.luzhi_ic);
        }

        // Slot 0 is empty, so the stored codes 1 to 5 index the text directly. For example, "4"
        // shows the fourth label. The education code must be a numeric string from 1 to 5, because
        // this block is outside the try.
        if (hasValue(personal.education)) {
            String[] studys = new String[]{"", "初中及以下", "高中及中专", "大专", "本科", "硕士及以上"};
            stv_study.setText(studys[Integer.parseInt(personal.education)]);
            stv_study.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personal.hometown)) {
            stv_home.setText(personal.hometown);
            stv_home.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personal.income)) {
            // Income codes 1 to 5 map the same way, through a blank slot 0. The income picker
            // writes index + 1 into the five-item list without the blank.
            String[] incomes = new String[]{"", "4000元及以下", "4000-6000元", "6000-10000元", "10000-20000元", "20000元以上"};
            stv_monthly_income.setText(incomes[Integer.parseInt(personal.income)]);
            stv_monthly_income.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        // House codes: 1 bought, 2 living with parents, and any other non-zero value means not
        // bought.
        if (hasValue(personal.have_house)) {
            if ("1".equals(personal.have_house)) {
                stv_room.setText("已购房");
            } else if ("2".equals(personal.have_house)) {
                stv_room.setText("与父母同住");
            } else {
                stv_room.setText("未购房");
            }
            stv_room.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personal.have_car)) {
            if ("1".equals(personal.have_car)) {
                stv_car.setText("已购车");
            } else {
                stv_car.setText("未购车");
            }
            stv_car.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        // A stored "-1" means no area preference and is shown as the unlimited text.
        if (hasValue(personal.reg_area)) {
            stv_area_wish.setText("-1".equals(personal.reg_area) ? "不限" : personal.reg_area);
            stv_area_wish.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }


        // Range wishes are stored as "min,max" with "-1" for an open end. For example, "25,-1"
        // shows "25周岁以上", "-1,30" shows "30周岁以下" and "25,30" shows "25 - 30周岁". Equal bounds are
        // shown as a lower bound.
        try {
            if (hasValue(personal.reg_age) && personal.reg_age.contains(",")) {
                String[] ages = personal.reg_age.split(",");
                if ("-1".equals(ages[0]) && "-1".equals(ages[1])) {
                    stv_age_wish.setText("不限");
                } else if ("-1".equals(ages[0])) {
                    stv_age_wish.setText(ages[1] + "周岁以下");
                } else if ("-1".equals(ages[1])) {
                    stv_age_wish.setText(ages[0] + "周岁以上");
                } else if (ages[0].equals(ages[1])) {
                    stv_age_wish.setText(ages[0] + "周岁以上");
                } else {
                    stv_age_wish.setText(ages[0] + " - " + ages[1] + "周岁");
                }
                stv_age_wish.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
            }

            // Uses the same "min,max" encoding in centimetres. Both single-bound forms use the
            // "cm以上" suffix; for example, "-1,170" and "170,-1" both show "170cm以上".
            if (hasValue(personal.reg_height) && personal.reg_height.contains(",")) {
                String[] heights = personal.reg_height.split(",");
                if ("-1".equals(heights[0]) && "-1".equals(heights[1])) {
                    stv_height_wish.setText("不限");
                } else if ("-1".equals(heights[0])) {
                    stv_height_wish.setText(heights[1] + "cm以上");
                } else if ("-1".equals(heights[1])) {
                    stv_height_wish.setText(heights[0] + "cm以上");
                } else if (heights[0].equals(heights[1])) {
                    stv_height_wish.setText(heights[0] + "cm以上");
                } else {
                    stv_height_wish.setText(heights[0] + " - " + heights[1] + "cm");
                }
                stv_height_wish.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
            }
        } catch (Exception ex) {
            Logger.error("???", ex.getMessage());
        }


        // Here slot 0 holds the unlimited text, and "-1" also shows it, so codes 1 to 5 index the
        // labels directly. This matches the wish picker, which stores index for items 1 to 5 and
        // "-1" for item 0.
        if (hasValue(personal.reg_education)) {
            String[] studys = new String[]{"不限", "初中及以下", "高中及中专", "大专", "本科", "硕士及以上"};
            if ("-1".equals(personal.reg_education)) {
                stv_study_wish.setText("不限");
            } else {
                stv_study_wish.setText(studys[Integer.parseInt(personal.reg_education)]);
            }
            stv_study_wish.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personal.reg_income)) {
            String[] incomes = new String[]{"不限", "4000元及以下", "4000-6000元", "6000-10000元", "10000-20000元", "20000元以上"};
            if ("-1".equals(personal.reg_income)) {
                stv_monthly_income_wish.setText("不限");
            } else {
                stv_monthly_income_wish.setText(incomes[Integer.parseInt(personal.reg_income)]);
            }
            stv_monthly_income_wish.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        // Car wish codes: -1 unlimited, 1 must own a car, and any other value may have no car.
        if (hasValue(personal.reg_car)) {
            if ("-1".equals(personal.reg_car)) {
                stv_car_wish.setText("不限");
            } else if ("1".equals(personal.reg_car)) {
                stv_car_wish.setText("必须买车");
            } else {
                stv_car_wish.setText("可以没车");
            }
            stv_car_wish.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        // House wish codes -1, 1 and 2. Any other non-zero code leaves the previous text but still
        // applies the filled colour.
        if (hasValue(personal.reg_house)) {
            if ("-1".equals(personal.reg_house)) {
                stv_room_wish.setText("不限");
            } else if ("1".equals(personal.reg_house)) {
                stv_room_wish.setText("必须买房");
            } else if ("2".equals(personal.reg_house)) {
                stv_room_wish.setText("可以没房");
            }
            stv_room_wish.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        // Marriage-time codes 1 to 3 map to the first three picker items, and any other non-zero
        // value shows the last one. The picker stores index + 1.
        if (hasValue(personal.marry_time)) {
            if ("1".equals(personal.marry_time)) {
                stv_marry_time.setText("可以闪婚");
            } else if ("2".equals(personal.marry_time)) {
                stv_marry_time.setText("一年内结婚");
            } else if ("3".equals(personal.marry_time)) {
                stv_marry_time.setText("二年内结婚");
            } else {
                stv_marry_time.setText("时机成熟才结婚");
            }
            stv_marry_time.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            stv_marry_time.setText("请选择结婚时间");
        }


        if (needRecount) {
            updateProgress();
        }
    }

    /**
     * Computes completion as filled fields divided by total fields, recolours the rows and
     * restores prompt text for rows that became empty. For example, a non-"2" user with 12 of the
     * 21 counted fields filled gets 12 / 21 ≈ 0.571, shown as about 57%.
     */
    private void updateProgress() {

        float count = 0.0f;

        // The head photo counts toward completion but has no text row to recolour.
        if (!StringUtils.isEmpty(personalInfo.headpho)) {
            count += 1.0f;
        }

        if (!StringUtils.isEmpty(personalInfo.nickname)) {
            count += 1.0f;
            stvNickname.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            // The prompt text is written here as well as in renderInfo because callers such as
            // onActivityResult may set an empty value after the screen was drawn.
            stvNickname.setText("请填写昵称");
            stvNickname.setTextColor(ContextCompat.getColor(this, R.color.TextColorPrimary3));
        }

        if (hasValue(personalInfo.birthday)) {
            count += 1.0f;
            stvBirthday.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            stvBirthday.setText("请选择出生年月");
            stvBirthday.setTextColor(ContextCompat.getColor(this, R.color.TextColorPrimary3));
        }

        if (!StringUtils.isEmpty(personalInfo.memoText)) {
            count += 1.0f;
            stvMemotext.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            stvMemotext.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personalInfo.height)) {
            count += 1.0f;
            stvHeight.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            stvHeight.setText("请选择身高");
            stvHeight.setTextColor(ContextCompat.getColor(this, R.color.TextColorPrimary3));
        }

        if (!StringUtils.isEmpty(personalInfo.work)) {
            count += 1.0f;
            stvWork.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            stvWork.setText("请选择职业");
            stvWork.setTextColor(ContextCompat.getColor(this, R.color.TextColorPrimary3));
        }

        if (!StringUtils.isEmpty(personalInfo.area)) {
            count += 1.0f;
            stvArea.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            stvArea.setText("请选择城市");
            stvArea.setTextColor(ContextCompat.getColor(this, R.color.TextColorPrimary3));
        }

        // Tags and the intro sound add to the count without touching any row text. Liked tags are
        // not counted.
        if (!StringUtils.isEmpty(personalInfo.label)) {
            count += 1.0f;
        }

        if (!StringUtils.isEmpty(personalInfo.memoSound)) {
            count += 1.0f;
        }

        // The fields from here on are only recoloured when filled. Their prompt text comes from
        // the layout and is not restored if they are emptied.
        if (hasValue(personalInfo.education)) {
            count += 1.0f;
            stv_study.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personalInfo.hometown)) {
            count += 1.0f;
            stv_home.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personalInfo.income)) {
            count += 1.0f;
            stv_monthly_income.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personalInfo.marital_status)) {
            count += 1.0f;
            tvEmotion.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        } else {
            tvEmotion.setText("请选择当前婚姻状态");
            tvEmotion.setTextColor(ContextCompat.getColor(this, R.color.TextColorPrimary3));
        }

        if (hasValue(personalInfo.have_house)) {
            count += 1.0f;
            stv_room.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personalInfo.have_car)) {
            count += 1.0f;
            stv_car.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personalInfo.reg_area)) {
            count += 1.0f;
            stv_area_wish.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personalInfo.reg_age)) {
            count += 1.0f;
            stv_age_wish.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personalInfo.reg_height)) {
            count += 1.0f;
            stv_height_wish.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personalInfo.reg_education)) {
            count += 1.0f;
            stv_study_wish.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personalInfo.reg_income)) {
            count += 1.0f;
            stv_monthly_income_wish.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        if (hasValue(personalInfo.marry_time)) {
            count += 1.0f;
            stv_marry_time.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
        }

        // car and house wishes only count when those rows are shown
        float total = 23.0f;
        // With the wish rows shown, both fields are checked against 23; without them, 21 fields
        // are checked against 21. For example, all 21 filled gives 21 / 21 = 1.0.
        if (wishFieldsVisible) {
            if (hasValue(personalInfo.reg_car)) {
                count += 1.0f;
                stv_car_wish.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
            }
            if (hasValue(personalInfo.reg_house)) {
                count += 1.0f;
                stv_room_wish.setTextColor(ContextCompat.getColor(this, R.color.TextColorFinal));
            }
        } else {
            total = total - 2.0f;
        }

        // A fraction from 0 to 1. Only the progress bar call scales it to percent.
        float result = count / total;

        float current = progressNumber.getCurrentProgress();

        Logger.error("???", (result) + "---" + current);

        if (current != result) {
            // data_percent keeps the 0 to 1 fraction. saveInfo later posts it in a PercentData
            // event.
            progressNumber.setExtendProgress(result * 100);
            personalInfo.data_percent = result;
        }
    }

    /**
     * Checks connectivity, fills default abilities, then sends the whole personalInfo. On success
     * it mirrors the saved values into the session, posts events and leaves the screen. On failure
     * it stays with a toast.
     */
    public void saveInfo() {
        if (!NetworkUtil.isConnected()) {
            showShortToast("网络异常，请检查网络");
            return;
        }

        // For sex "2", an empty canvideo or canvoice is sent as defaultAbility ("1"). Non-empty
        // values are left as they are.
        if (UserSessionStore.getSex().equals("2")) {
            //如果没有值
            if (StringUtils.isEmpty(personalInfo.canvideo)) {
                personalInfo.canvideo = defaultAbility;
            }

            if (StringUtils.isEmpty(personalInfo.canvoice)) {
                personalInfo.canvoice = defaultAbility;
            }

        }

        showActionLoading("提交中");
        // The whole shared object is sent, so every field edited on this screen, including those
        // edited without setting dataChanged, is saved together.
        userInfoPresenter.saveUserInfo(personalInfo, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.info(result);
                dismissLoading();
                showShortToast("用户信息更新成功");
                UserSessionStore.saveVideoPrice(videoPrice);
                UserSessionStore.saveSoundPrice(soundPrice);

                UserSessionStore.saveCanVideo(personalInfo.canvideo);
                UserSessionStore.saveCanVoice(personalInfo.canvoice);
                UserSessionStore.setVerify(personalInfo.verify);
                UserSessionStore.saveVerify(personalInfo.verify);

                UserSessionStore.savePriceDesc(priceDesc);
                // 刷新本地昵称和头像
                UserSessionStore.saveNickname(personalInfo.nickname);
                // The in-memory session head is set from smallheadpho, while updatePersonalInfo
                // and the upload path set it from headpho.
                UserSessionStore.setHeadpho(personalInfo.smallheadpho);
                UserSessionStore.saveArea(personalInfo.area);
                // The stored age is derived from the birthday string in "yyyy-mm-dd" form, the
                // format that the birthday picker writes.
                UserSessionStore.saveAge(LiveUtils.getAgeFromBirthday(personalInfo.birthday));
                UserSessionStore.saveSignature(personalInfo.memoText);
                UserSessionStore.saveHeight(personalInfo.height);
                UserSessionStore.saveRegAge(personalInfo.reg_age);
                UserSessionStore.saveRegArea(personalInfo.reg_area);
                UserSessionStore.saveRegHeight(personalInfo.reg_height);
                UserSessionStore.saveRegStudy(personalInfo.reg_education);
                UserSessionStore.saveRegIncome(personalInfo.reg_income);
                UserSessionStore.saveRegCar(personalInfo.reg_car);
                UserSessionStore.saveRegRoom(personalInfo.reg_house);
                AppPrefs.putBoolean("isfrist", false);
                AppPrefs.putBoolean("SettingParam", true);


                // Other screens learn the current prices and completion fraction through these
                // events, not by reading the session.
                EventBus.getDefault().post(new GoodsItem("video", videoPrice));
                EventBus.getDefault().post(new GoodsItem("voice", soundPrice));
                EventBus.getDefault().post(new PercentData(personalInfo.data_percent));
                // In both branches the activity finishes. Without needReturn, the "me" page is
                // opened first.
                if (needReturn) {
                    SetUserInfoActivity4.this.finish();
                } else {
                    TrendNavigator.navigate(SetUserInfoActivity4.this, "me");
                    SetUserInfoActivity4.this.finish();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                Logger.info(msg);
                dismissLoading();
                // As in initData, code -1 gets a fixed network message and other codes show the
                // server's text. The loading dialog is dismissed in both cases.
                if (code == -1) {
                    ToastUtil.show("网络连接失败，请检查网络重试");
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    /**
     * Runs mHeartBeatRunable on the main thread so it can update tv_has_audio directly.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets onEventBus receive VoiceEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        StatusBarHelper.setLightMode(this, true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops playback and drops the tick runnable so no posted callback touches views after the
        // activity is gone.
        stopAudio();
        releaseHeartBeat();
    }

    @Override
    public void onScrollChanged(int x, int y, boolean userScrollChange) {

        // Parallax range in pixels: the head area is as tall as the screen is wide, minus the
        // bars. For example, 1080 - 192 = 888.
        float height = screenWidth - headerOffset;

        // Taken together, both conditions apply the translation whenever y is at most the range,
        // for programmatic and user scrolls alike. The second condition reduces to
        // userScrollChange && y <= height. Beyond the range, the last translation stays. For
        // example, y = 400 moves the head 200px, and y = 1000 with a range of 888 changes nothing.
        if (!userScrollChange) {
            if (y <= height) {
                setHeadTranslation(y);
                return;
            }
        }
        if ((userScrollChange || !(y > height)) && (!userScrollChange || !(y > height)) && userScrollChange) {
            if (y <= height) {
                setHeadTranslation(y);
            }
        }
    }

    private void setHeadTranslation(float y) {
        // Half-speed movement makes the photo lag behind the content. Each overlay follows only
        // while it is visible.
        ivHeadpho.setTranslationY(y / 2.0F);
        if (rl_checking_head.getVisibility() == View.VISIBLE) {
            rl_checking_head.setTranslationY(y / 2.0F);
        }
        if (iv_empty_head.getVisibility() == View.VISIBLE) {
            rl_head.setTranslationY(y / 2.0F);
        }
    }

    @Override
    public void onClick(View v) {
        // One intent is reused by the nickname, memo and interest cases. The other cases build
        // their own intent or open a dialog.
        Intent _intent = new Intent();
        switch (v.getId()) {
            case R.id.layout_nickname:
                // When this check reports the action as blocked, the click ends here without
                // opening the editor.
                if (AppInstallChecker.isBlocked(this,"update_data")) {
                    return;
                }
                _intent.setClass(SetUserInfoActivity4.this, SetNicknameActivity.class);
                if (personalInfo == null) {
                    break;
                }
                if (StringUtils.isEmpty(personalInfo.nickname)) {
                    _intent.putExtra("nickname", "");
                } else {
                    _intent.putExtra("nickname", personalInfo.nickname);
                }
                // onActivityResult matches this editor by resultCode 101, not by request code.
                // SetNicknameActivity must finish with result code 101 and a "nickName" extra
                // (capital N, unlike the "nickname" extra sent here).
                startActivityForResult(_intent, 101);
                break;
            case R.id.layout_memotext:
                if (AppInstallChecker.isBlocked(this,"update_data")) {
                    return;
                }
                _intent.setClass(SetUserInfoActivity4.this, SetMemotextActivity.class);
                if (personalInfo == null) {
                    break;
                }
                if (StringUtils.isEmpty(personalInfo.memoText)) {
                    _intent.putExtra("memotext", "");
                } else {
                    _intent.putExtra("memotext", personalInfo.memoText);
                }
                // The memo editor must likewise finish with result code 102 and a "memotext"
                // extra.
                startActivityForResult(_intent, 102);
                break;
            case R.id.layout_memosound:
                if (AppInstallChecker.isBlocked(this,"update_data")) {
                    return;
                }
                PageNavigator.openVoiceRecord(this);
                break;
            case R.id.layout_height:
                showHeightPicker();
                break;
            case R.id.layout_work:

                // Copies the static type names into a list. The picker data source and the
                // preselection search below both use it.
                List<String> workTypes = new ArrayList<>();

                for (int i = 0; i < PrefFileNames.WORK_TYPES.length; i++) {
                    workTypes.add(PrefFileNames.WORK_TYPES[i]);
                }

                // A list parallel to workTypes: the entry at index i holds the subtype names for
                // type i.
                List<String[]> workSubtypes = PrefFileNames.getWorkSubtypes();

                // A two-level data source. getThirdLevel returns null and hasSubtypes returns
                // true, so the picker shows only type and subtype wheels.
                WorkPickerDialog.DataSource dataSource =
                        new WorkPickerDialog.DataSource() {
                            @Override
                            @NonNull
                            public List<String> getWorkTypes() {
                                return workTypes;
                            }

                            @Override
                            @NonNull
                            public List<String> getWorkSubtypes(int typeIndex) {

                                // Returns a fresh copy of the subtype row each time the type wheel
                                // asks for it.
                                ArrayList<String> subtypes = new ArrayList<>();

                                for (int x = 0; x < workSubtypes.get(typeIndex).length; x++) {
                                    subtypes.add(workSubtypes.get(typeIndex)[x]);
                                }

                                return subtypes;
                            }

                            @Override
                            @Nullable
                            public List<String> getThirdLevel(int typeIndex, int subtypeIndex) {
                                return null;
                            }

                            @Override
                            public boolean hasSubtypes() {
                                return true;
                            }
                        };
                // applyPickerStyle returns the base type, so the result is cast back to reach the
                // work-specific setters.
                WorkPickerDialog picker = (WorkPickerDialog) applyPickerStyle(new WorkPickerDialog(SetUserInfoActivity4.this, dataSource));
                // Disables wrap-around so the wheel stops at the first and last entries.
                picker.setCycleDisable(true);
                // Matches the other pickers. It is set after
                // applyPickerStyle so that it replaces the style's centre gravity.
                picker.setGravity(Gravity.BOTTOM);
                // Applied after the shared style, whose fixed 300x225dp size this widens to full
                // width.
                picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

                if (personalInfo == null || StringUtils.isEmpty(personalInfo.work)) {
                    picker.setSelected(0, 0);
                } else {
                    try {
                        String firstJob = "";
                        String secondJob = "";


                        // Stored work is "type-subtype", the format onPick writes. For example,
                        // "A-B" gives firstJob A and secondJob B. A value without "-" leaves
                        // secondJob empty and selects 0,0.
                        String[] jobs = personalInfo.work.split("-");

                        for (int i = 0; i < jobs.length; i++) {
                            if (i == 0) {
                                firstJob = jobs[0];
                            } else if (i == 1) {
                                secondJob = jobs[1];
                            }
                        }

                        if (StringUtils.isEmpty(firstJob) || StringUtils.isEmpty(secondJob)) {
                            picker.setSelected(0, 0);
                        } else {

                            int index1 = 0;

                            // If the type is not found, index1 stays 0. If it appears more than
                            // once, the last match wins.
                            for (int i = 0; i < workTypes.size(); i++) {
                                if (workTypes.get(i).equals(firstJob)) {
                                    index1 = i;
                                }
                            }


                            int index2 = 0;


                            // The subtype is searched only within the chosen type's row, so a
                            // subtype name from another type leaves index2 at 0.
                            for (int i = 0; i < workSubtypes.get(index1).length; i++) {
                                if (workSubtypes.get(index1)[i].equals(secondJob)) {
                                    index2 = i;
                                }
                            }

                            picker.setSelected(index1, index2);
                        }

                    } catch (Exception ex) {
                        picker.setSelected(0, 0);
                    }
                }


                picker.setOnPickListener(new WorkPickerDialog.OnPickListener() {
                    @Override
                    public void onPick(String work, String type, String work_desc) {
                        String workStr;
                        if (!TextUtils.isEmpty(type)) {
                            // Joins with "-" in the same format that the preselection code splits.
                            // With no subtype, only the type name is stored.
                            workStr = work + "-" + type;
                        } else {
                            workStr = work;
                        }
                        stvWork.setText(workStr);
                        stvWork.setTextColor(ContextCompat.getColor(SetUserInfoActivity4.this, R.color.TextColorFinal));
                        personalInfo.work = workStr;
                        dataChanged = true;
                        updateProgress();
                    }
                });
                picker.show();
                break;
            case R.id.layout_area:
                showAddressPicker(1);
                break;
            case R.id.layout_emotion:

                // The order matches the marital codes 1 to 4, so the stored code is index + 1 and
                // the preselection index is code - 1.
                final String[] emotions = new String[]{"未婚", "离异", "离异带子女", "丧偶"};
                OptionPickerDialog emotionPicker = (OptionPickerDialog) applyPickerStyle(new OptionPickerDialog(this, emotions));
                emotionPicker.setCycleDisable(true);
                emotionPicker.setGravity(Gravity.BOTTOM);
                emotionPicker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                try {
                    if (hasValue(personalInfo.marital_status)) {
                        // A non-numeric code throws here; the exception is logged and the picker
                        // keeps its default selection.
                        emotionPicker.setSelectedIndex(Integer.parseInt(personalInfo.marital_status) - 1);
                    }
                } catch (Exception ex) {
                    Logger.error(ex.getMessage());
                }
                emotionPicker.setOffset(2);
                emotionPicker.setOnOptionSelectListener(new OptionPickerDialog.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelected(int index, String item) {
                        personalInfo.marital_status = "" + (index + 1);
                        tvEmotion.setText(emotions[index]);
                        tvEmotion.setTextColor(ContextCompat.getColor(SetUserInfoActivity4.this, R.color.TextColorFinal));
                        dataChanged = true;
                        updateProgress();
                    }
                });
                emotionPicker.show();
                break;
            case R.id.layout_birthday:
                showBirthdayPicker();
                break;
            case R.id.layout_study:
                showEducationPicker(false);
                break;
            case R.id.layout_label:
                // Sets an app-wide label source flag before opening the tag editor. The editor
                // must return result code 110 with a "labeltext" extra.
                MiChatApplication.setLabelSource("0");
                Intent labelintent = new Intent();
                labelintent.setClass(SetUserInfoActivity4.this, SetUserLabelActivity.class);
                labelintent.putExtra("labeltext", personalInfo.label);
                labelintent.putExtra("needReturn", true);
                startActivityForResult(labelintent, 110);
                break;
            case R.id.layout_likelabel:
                // The like-label editor must return result code 111 with a "likelabeltext" extra.
                MiChatApplication.setLabelSource("0");
                Intent likeLabelIntent = new Intent(this, SetUserLikeLabelActivity2.class);
                likeLabelIntent.putExtra("likelabeltext", personalInfo.likelabel);
                likeLabelIntent.putExtra("needReturn", true);
                SetUserInfoActivity4.this.startActivityForResult(likeLabelIntent, 111);
                break;
            case R.id.layout_interest:
                _intent.setClass(SetUserInfoActivity4.this, SetInterestActivity.class);
                if (personalInfo == null) {
                    break;
                }
                if (StringUtils.isEmpty(personalInfo.interest)) {
                    _intent.putExtra("interest", "");
                } else {
                    _intent.putExtra("interest", personalInfo.interest);
                }
                // The request code is 104, and no branch of onActivityResult handles result code
                // 104.
                startActivityForResult(_intent, 104);
                break;
            case R.id.rb_changeheadpho:
                if (AppInstallChecker.isBlocked(this,"update_data")) {
                    return;
                }
                // The album and camera both use request code 103. onActivityResult handles that
                // code only together with result -1 (RESULT_OK).
                LiveUtils.showUpdateHeadDialog(getSupportFragmentManager(),"",new UpdateHeadDialog.Listener() {
                    @Override
                    public void onPickAlbum() {
                        ImagePicker.openGallery(SetUserInfoActivity4.this, 103);
                    }

                    @Override
                    public void onTakePhoto() {
                        ImagePicker.openCamera(SetUserInfoActivity4.this, 103);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                break;
            case R.id.iv_headpho:
                // Opens a viewer for the current full-size head URL. Unlike the change button, it
                // is not gated by the blocked check.
                PageNavigator.openPhoto(this, personalInfo.headpho);
                break;
            case R.id.layout_room:
                showHousePicker(false);
                break;
            case R.id.layout_car:
                showCarPicker(false);
                break;
            case R.id.layout_car_wish:
                showCarPicker(true);
                break;
            case R.id.layout_marry_time:
                //结婚时间
                showMarryTimePicker();

                break;
            case R.id.layout_home:
                showAddressPicker(0);
                break;
            case R.id.layout_area_wish:
                showAddressPicker(2);
                break;
            case R.id.layout_age_wish:
                showAgeWishPicker();
                break;
            case R.id.layout_height_wish:
                showHeightWishPicker();
                break;
            case R.id.layout_study_wish:
                showEducationPicker(true);
                break;
            case R.id.layout_monthly_income:
                showIncomePicker(false);
                break;
            case R.id.layout_monthly_income_wish:
                showIncomePicker(true);
                break;

            case R.id.layout_room_wish:
                showHousePicker(true);
                break;
            case R.id.fl_audio:
                // Playback has three states. When started and currently playing, a tap pauses and
                // stops the tick. When started but paused, a tap resumes and restarts the tick.
                // When not started, the countdown is reset to the full duration, the tick begins
                // and playback starts. For example, with a 15-second clip the tick updates the
                // label 14 times and then stops.
                if (memoDuration != 0) {
                    if (isAudioPlaying) {
                        if (AudioHelper.isPlaying()) {
                            AudioHelper.pause();
                            iv_audio_state.setImageResource(R.drawable.ic_luzhi_play);
                            if (mMainHandler != null) {
                                mMainHandler.removeCallbacks(mHeartBeatRunable);
                            }
                        } else {
                            iv_audio_state.setImageResource(R.drawable.zanting);
                            // The tick resumes from the countdown value left at pause, so its
                            // one-second steps continue where they stopped.
                            mMainHandler.postDelayed(mHeartBeatRunable, 1000);
                            AudioHelper.restart();
                        }
                    } else {
                        iv_audio_state.setImageResource(R.drawable.zanting);
                        countdownSeconds = memoDuration;
                        mMainHandler.postDelayed(mHeartBeatRunable, 1000);
                        playMemoSound(personalInfo.memoSound);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * The stored code is index + 1, matching renderInfo's codes 1 to 3 and its fallback text for
     * 4. This callback recounts progress but does not set dataChanged.
     */
    private void showMarryTimePicker() {
        final String[] timeArray = new String[]{"可以闪婚", "一年内结婚", "二年内结婚", "时机成熟才结婚"};
        OptionPickerDialog picker = (OptionPickerDialog) applyPickerStyle(new OptionPickerDialog(SetUserInfoActivity4.this, timeArray));
        picker.setCycleDisable(true);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            if (hasValue(personalInfo.marry_time)) {
                picker.setSelectedIndex(Integer.parseInt(personalInfo.marry_time) - 1);
            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
        picker.setOffset(2);
        picker.setOnOptionSelectListener(new OptionPickerDialog.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(int index, String item) {
                personalInfo.marry_time = "" + (index + 1);
                stv_marry_time.setText(timeArray[index]);
                stv_marry_time.setTextColor(ContextCompat.getColor(SetUserInfoActivity4.this, R.color.TextColorFinal));
                updateProgress();
            }
        });
        picker.show();
    }

    /**
     * Own car uses codes 1 (bought) and 2 (not bought), so code = index + 1. The wish list stores
     * index, with index 0 stored as "-1". For example, a wish of "2" preselects index 2, "可以没车".
     */
    private void showCarPicker(boolean isCar_wish) {
        String[] cares;
        if (isCar_wish) {
            cares = new String[]{"不限", "必须买车", "可以没车"};
        } else {
            cares = new String[]{"已购车", "未购车"};
        }
        OptionPickerDialog picker = (OptionPickerDialog) applyPickerStyle(new OptionPickerDialog(SetUserInfoActivity4.this, cares));
        picker.setCycleDisable(true);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            // Preselects the first item before parsing, so any parse error leaves that default in
            // place.
            picker.setSelectedIndex(0);
            if (personalInfo != null) {
                if (isCar_wish) {
                    if (hasValue(personalInfo.reg_car)) {
                        if ("-1".equals(personalInfo.reg_car)) {
                            picker.setSelectedIndex(0);
                        } else {
                            picker.setSelectedIndex(Integer.parseInt(personalInfo.reg_car));
                        }
                    }
                } else {
                    if (hasValue(personalInfo.have_car)) {
                        picker.setSelectedIndex(Integer.parseInt(personalInfo.have_car) - 1);
                    }
                }
            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
        picker.setOffset(2);
        picker.setOnOptionSelectListener(new OptionPickerDialog.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(int index, String item) {
                // isCar_wish is captured by the anonymous listener, which the language allows
                // because the parameter is never reassigned.
                if (isCar_wish) {
                    if (index == 0) {
                        personalInfo.reg_car = "-1";
                    } else {
                        personalInfo.reg_car = "" + index;
                    }
                    stv_car_wish.setText(item);
                } else {
                    personalInfo.have_car = "" + (index + 1);
                    stv_car.setText(item);
                }
                dataChanged = true;
                updateProgress();
            }
        });
        picker.show();
    }

    /**
     * Same scheme as the car picker. Own house codes are 1 to 3 for three items; wish codes are
     * "-1", 1 and 2.
     */
    private void showHousePicker(boolean isRoom_wish) {
        String[] rooms;
        if (isRoom_wish) {
            rooms = new String[]{"不限", "必须买房", "可以没房"};
        } else {
            rooms = new String[]{"已购房", "与父母同住", "未购房"};
        }
        OptionPickerDialog picker = (OptionPickerDialog) applyPickerStyle(new OptionPickerDialog(SetUserInfoActivity4.this, rooms));
        picker.setCycleDisable(true);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            picker.setSelectedIndex(0);
            if (personalInfo != null) {
                if (isRoom_wish) {
                    if (hasValue(personalInfo.reg_house)) {
                        if ("-1".equals(personalInfo.reg_house)) {
                            picker.setSelectedIndex(0);
                        } else {
                            picker.setSelectedIndex(Integer.parseInt(personalInfo.reg_house));
                        }
                    }
                } else {
                    if (hasValue(personalInfo.have_house)) {
                        picker.setSelectedIndex(Integer.parseInt(personalInfo.have_house) - 1);
                    }
                }
            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
        picker.setOffset(2);
        picker.setOnOptionSelectListener(new OptionPickerDialog.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(int index, String item) {
                if (isRoom_wish) {
                    if (index == 0) {
                        personalInfo.reg_house = "-1";
                    } else {
                        personalInfo.reg_house = "" + index;
                    }
                    stv_room_wish.setText(item);
                } else {
                    personalInfo.have_house = "" + (index + 1);
                    stv_room.setText(item);
                }
                dataChanged = true;
                updateProgress();
            }
        });
        picker.show();
    }

    /**
     * The own-income list has no unlimited item, so code = index + 1. This lines up with
     * renderInfo's array, which has a blank slot 0; for example, index 1 is stored as "2", and
     * incomes[2] there is the same text. The wish list keeps unlimited at 0, so code = index.
     */
    private void showIncomePicker(boolean isIncome_wish) {
        String[] incomes;
        if (isIncome_wish) {
            incomes = new String[]{"不限", "4000元及以下", "4000-6000元", "6000-10000元", "10000-20000元", "20000元以上"};
        } else {
            incomes = new String[]{"4000元及以下", "4000-6000元", "6000-10000元", "10000-20000元", "20000元以上"};
        }
        OptionPickerDialog picker = (OptionPickerDialog) applyPickerStyle(new OptionPickerDialog(SetUserInfoActivity4.this, incomes));
        picker.setCycleDisable(true);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            picker.setSelectedIndex(0);
            if (personalInfo != null) {
                if (isIncome_wish) {
                    if (hasValue(personalInfo.reg_income)) {
                        if ("-1".equals(personalInfo.reg_income)) {
                            picker.setSelectedIndex(0);
                        } else {
                            picker.setSelectedIndex(Integer.parseInt(personalInfo.reg_income));
                        }
                    }
                } else {
                    if (hasValue(personalInfo.income)) {
                        picker.setSelectedIndex(Integer.parseInt(personalInfo.income) - 1);
                    }
                }
            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
        picker.setOffset(2);
        picker.setOnOptionSelectListener(new OptionPickerDialog.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(int index, String item) {
                if (isIncome_wish) {
                    if (index == 0) {
                        personalInfo.reg_income = "-1";
                    } else {
                        personalInfo.reg_income = "" + index;
                    }
                    stv_monthly_income_wish.setText(item);
                } else {
                    personalInfo.income = "" + (index + 1);
                    stv_monthly_income.setText(item);
                }
                dataChanged = true;
                updateProgress();
            }
        });
        picker.show();
    }

    /**
     * Follows the income scheme: own education codes are index + 1 (1 to 5), and wish codes are
     * the index, with 0 stored as "-1".
     */
    private void showEducationPicker(boolean isStudy_wish) {
        String[] educations;
        if (isStudy_wish) {
            educations = new String[]{"不限", "初中及以下", "高中及中专", "大专", "本科", "硕士及以上"};
        } else {
            educations = new String[]{"初中及以下", "高中及中专", "大专", "本科", "硕士及以上"};
        }
        OptionPickerDialog picker = (OptionPickerDialog) applyPickerStyle(new OptionPickerDialog(SetUserInfoActivity4.this, educations));
        picker.setCycleDisable(true);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            picker.setSelectedIndex(0);
            if (personalInfo != null) {
                if (isStudy_wish) {
                    if (hasValue(personalInfo.reg_education)) {
                        if ("-1".equals(personalInfo.reg_education)) {
                            picker.setSelectedIndex(0);
                        } else {
                            picker.setSelectedIndex(Integer.parseInt(personalInfo.reg_education));
                        }
                    }
                } else {
                    if (hasValue(personalInfo.education)) {
                        picker.setSelectedIndex(Integer.parseInt(personalInfo.education) - 1);
                    }
                }
            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
        picker.setOffset(2);
        picker.setOnOptionSelectListener(new OptionPickerDialog.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(int index, String item) {
                Logger.error("???", "index:" + index);
                if (isStudy_wish) {
                    if (index == 0) {
                        personalInfo.reg_education = "-1";
                    } else {
                        personalInfo.reg_education = "" + index;
                    }
                    stv_study_wish.setText(item);
                    stv_study_wish.setTextColor(ContextCompat.getColor(SetUserInfoActivity4.this, R.color.TextColorFinal));
                } else {
                    personalInfo.education = "" + (index + 1);
                    stv_study.setText(item);
                    stv_study.setTextColor(ContextCompat.getColor(SetUserInfoActivity4.this, R.color.TextColorFinal));
                }
                dataChanged = true;
                updateProgress();
            }
        });
        picker.show();
    }

    private void showHeightPicker() {
        HeightPickerDialog heightPicker = (HeightPickerDialog) applyPickerStyle(new HeightPickerDialog(SetUserInfoActivity4.this));
        heightPicker.setCycleDisable(true);
        heightPicker.setGravity(Gravity.BOTTOM);
        heightPicker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        heightPicker.setOffset(2);//偏移量
        // Heights run from 140 to 230 in steps of 1. The stored value is the plain number of
        // centimetres.
        heightPicker.setRange(140, 230, 1);//数字范围
        heightPicker.setLabel("厘米");

        // No stored height, or one that does not parse, starts the wheel at 170.
        if (personalInfo == null || StringUtils.isEmpty(personalInfo.height)) {
            heightPicker.setDefaultValue(170);
        } else {
            try {
                heightPicker.setValue(Integer.valueOf(personalInfo.height));
            } catch (Exception ex) {
                heightPicker.setDefaultValue(170);
            }
        }


        heightPicker.setOnHeightSelectListener(new HeightPickerDialog.OnHeightSelectListener() {
            @Override
            public void onHeightSelected(int index, Number item) {
                // The row shows the number plus the centimetre word here, while renderInfo shows
                // the same value with "cm".
                stvHeight.setText(item.intValue() + " 厘米");
                personalInfo.height = String.valueOf(item.intValue());
                dataChanged = true;
                stvHeight.setTextColor(ContextCompat.getColor(SetUserInfoActivity4.this, R.color.TextColorFinal));
                updateProgress();
            }
        });
        heightPicker.show();
    }

    /**
     * The type selects the field: 0 is hometown, 1 is current area and 2 is the area wish. Only
     * type 2 offers an unlimited province entry, which is stored as "-1".
     */
    private void showAddressPicker(int type) {
        AreaPickerDialog areaPicker = new AreaPickerDialog(SetUserInfoActivity4.this);
        // With county off, county normally arrives null, so types 0 and 1 store "Province City"
        // separated by a single space.
        areaPicker.setCountyEnabled(false);
        areaPicker.setCityEnabled(true);
        if (type == 2) {
            areaPicker.setShowUnlimitedOption(true);
            areaPicker.setUnlimitedSelectable(true);
        }

        areaPicker.setOnAreaSelectListener(new AreaPickerDialog.OnAreaSelectListener() {
            @Override
            public void onInitFailed() {
                SetUserInfoActivity4.this.showShortToast("数据初始化失败");
            }

            @Override
            public void onAreaPicked(Province province, City city, County county) {
                String areaString;
                // An area wish stores only the province name, or "-1" for the unlimited entry.
                // Types 0 and 1 keep the city as well.
                if (type == 2) {
                    if ("不限".equals(province.getAreaName())) {
                        areaString = "-1";
                    } else {
                        areaString = province.getAreaName();
                    }
                } else {
                    if (county == null) {
                        areaString = province.getAreaName() + " " + city.getAreaName();
                    } else {
                        areaString = province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName();
                    }
                }
                if (type == 0) {
                    stv_home.setText(areaString);
                    personalInfo.hometown = areaString;
                    stv_home.setTextColor(ContextCompat.getColor(SetUserInfoActivity4.this, R.color.TextColorFinal));
                } else if (type == 1) {
                    stvArea.setText(areaString);
                    personalInfo.area = areaString;
                    stvArea.setTextColor(ContextCompat.getColor(SetUserInfoActivity4.this, R.color.TextColorFinal));
                } else if (type == 2) {
                    stv_area_wish.setText("-1".equals(areaString) ? "不限" : areaString);
                    personalInfo.reg_area = areaString;
                    stv_area_wish.setTextColor(ContextCompat.getColor(SetUserInfoActivity4.this, R.color.TextColorFinal));
                }
                dataChanged = true;
                updateProgress();
            }
        });
        // execute is given a province, city and county triple to start from. The Beijing triple is
        // the fallback whenever nothing usable is stored.
        if (personalInfo == null) {
            areaPicker.execute(new String[]{"北京", "北京市", "朝阳区"});
        } else {
            try {
                String provinceName = "";
                if (type == 0) {
                    provinceName = personalInfo.hometown;
                } else if (type == 1) {
                    provinceName = personalInfo.area;
                } else if (type == 2) {
                    provinceName = personalInfo.reg_area;
                }

                if (TextUtils.isEmpty(provinceName)) {
                    areaPicker.execute(new String[]{"北京", "北京市", "朝阳区"});
                } else {
                    // A stored "-1" starts on the unlimited entry and returns at once, skipping
                    // the name parsing below.
                    if ("-1".equals(provinceName)) {
                        areaPicker.execute(new String[]{"不限", "", ""});
                        return;
                    }

                    // Splits the stored "Province City" text on a space. For example, "P C" starts
                    // at {"P", "C", ""}, while a province-only wish such as "P" starts at {"P",
                    // "", ""}.
                    String[] cityNames = provinceName.split(" ");

                    String cityName = "";
                    String regionName = "";

                    for (int i = 0; i < cityNames.length; i++) {
                        if (i == 0) {
                            regionName = cityNames[0];
                        } else if (i == 1) {
                            cityName = cityNames[1];
                        }
                    }

                    if (StringUtils.isEmpty(regionName) || StringUtils.isEmpty(cityName)) {
                        if (!StringUtils.isEmpty(regionName)) {
                            areaPicker.execute(new String[]{regionName, "", ""});
                        } else {
                            areaPicker.execute(new String[]{"北京", "北京市", "朝阳区"});
                        }


                    } else {
                        areaPicker.execute(new String[]{regionName, cityName, ""});
                    }
                }


            } catch (Exception ex) {
                areaPicker.execute(new String[]{"北京", "北京市", "朝阳区"});
            }

        }
    }


    /**
     * Performs the profile fetch, save and head-URL update calls.
     */
    private AccessModel userInfoPresenter = new AccessModel();
    /**
     * Uploads image files for the head photo.
     */
    private ImageUploadRequest uploadPresenter = new ImageUploadRequest();
    /**
     * The single profile object shared by every row callback, renderInfo, updateProgress and
     * saveInfo. initData and the fetch callback may replace it.
     */
    private PersonalInfo personalInfo = new PersonalInfo();
    /**
     * URL most recently handed to Glide. loadHeadImage skips reloading when asked for the same URL
     * again.
     */
    private String lastHeadUrl = "";


    int statusBarHeight = 0;
    /**
     * Both are in pixels and are set in initView. onScrollChanged subtracts one from the other.
     */
    float headerOffset, screenWidth;

    boolean needReturn = false;


    /**
     * True when the house-wish and car-wish rows are shown. It switches updateProgress between
     * totals of 23 and 21.
     */
    boolean wishFieldsVisible = false;

    private void showBirthdayPicker() {

        BirthdayPickerDialog birthdayPicker = (BirthdayPickerDialog) applyPickerStyle(new BirthdayPickerDialog(SetUserInfoActivity4.this));

        birthdayPicker.setCycleDisable(true);
        birthdayPicker.setGravity(Gravity.BOTTOM);
        birthdayPicker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Styled first, then moved to the bottom at full width with its own 10dp padding,
        // replacing the shared style's centre gravity and 8dp padding.
        birthdayPicker.setPadding(DensityUtils.dpToPx(SetUserInfoActivity4.this, 10.0F));
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        // The selectable range lies between 1960-01-01 and 2002-12-30, with the later date passed
        // as the start.
        birthdayPicker.setStartDate(2002, 1 + 11, 30);

        birthdayPicker.setEndDate(1960, 1, 1);

        if (personalInfo == null || !hasValue(personalInfo.birthday)) {
            birthdayPicker.setSelectedDate(2002, 1, 1);
        } else {
            try {

                String dd = "";
                String mm = "";
                String yyyy = "";

                // Stored birthdays are "yyyy-mm-dd", the format written by onDateSelected. Missing
                // parts fall back to 1990-01-01, while a missing birthday starts at 2002-01-01.
                String[] birthdays = personalInfo.birthday.split("-");

                for (int i = 0; i < birthdays.length; i++) {
                    if (i == 0) {
                        yyyy = birthdays[0];
                    } else if (i == 1) {
                        mm = birthdays[1];
                    } else if (i == 2) {
                        dd = birthdays[2];
                    }

                }

                if (StringUtils.isEmpty(yyyy) || StringUtils.isEmpty(mm) || StringUtils.isEmpty(dd)) {
                    birthdayPicker.setSelectedDate(1990, 1, 1);
                } else {
                    birthdayPicker.setSelectedDate(Integer.valueOf(yyyy), Integer.valueOf(mm), Integer.valueOf(dd));
                }
            } catch (Exception ex) {
                Logger.debug(ex.getMessage());
                birthdayPicker.setSelectedDate(1990, 1, 1);
            }
        }

        birthdayPicker.setOnDateSelectListener(new BirthdayPickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String year, String month, String day) {
                stvBirthday.setText(LiveUtils.getAgeFromBirthday((year) + "-" + month + "-" + day) + "周岁");
                stvBirthday.setTextColor(ContextCompat.getColor(SetUserInfoActivity4.this, R.color.TextColorFinal));
                // Stores the three picker strings joined with "-", exactly as given, which is also
                // the text passed to getAgeFromBirthday for the row.
                personalInfo.birthday = (year) + "-" + month + "-" + day;
                dataChanged = true;
                dataChanged = true;

                updateProgress();
            }
        });
        birthdayPicker.show();
    }

    private void showAgeWishPicker() {
        List<String> lefts = new ArrayList<>();
        List<String> rights = new ArrayList<>();

        // The age wheels hold 19 through 61 (43 entries) plus the unlimited text at index 43. A
        // stored age maps to index age - 19; for example, 25 maps to 6.
        for (int i = 19; i <= 61; i++) {
            lefts.add(i + "");
            rights.add(i + "");
        }
        lefts.add("不限");
        rights.add("不限");

        NumberPickerDialog picker = (NumberPickerDialog) applyPickerStyle(new NumberPickerDialog(SetUserInfoActivity4.this, lefts, rights));
        picker.setCycleDisable(true);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setUnits("岁", "岁");


        try {
            // An empty if-branch means that with no usable stored range the picker keeps its
            // default selection.
            if (personalInfo == null || TextUtils.isEmpty(personalInfo.reg_age) || !personalInfo.reg_age.contains(",")) {
            } else {
                String[] ages = personalInfo.reg_age.split(",");

                if ("-1".equals(ages[0]) && "-1".equals(ages[1])) {
                    picker.setSelected(lefts.size() - 1, rights.size() - 1);
                } else if ("-1".equals(ages[0])) {
                    picker.setSelected(lefts.size() - 1, Integer.parseInt(ages[1]) - 19);
                } else if ("-1".equals(ages[1])) {
                    picker.setSelected(Integer.parseInt(ages[0]) - 19, rights.size() - 1);
                } else {
                    picker.setSelected(Integer.parseInt(ages[0]) - 19, Integer.parseInt(ages[1]) - 19);
                }

            }
        } catch (Exception ex) {
            // A bad stored range falls back to index 0 on both wheels, which is 19 and 19.
            picker.setSelected(0, 0);
        }
        picker.setOnNumberSelectListener(new NumberPickerDialog.OnNumberSelectListener() {
            @Override
            public void onNumberSelected(int leftIndex, int rightIndex) {

                String leftAge;
                String rightAge;
                // Swaps reversed bounds so the smaller number comes first. For example, a left of
                // 30 (index 11) and a right of 25 (index 6) becomes "25,30". An unlimited left has
                // the highest index and is excluded, so it stays as "-1,right".
                if (leftIndex > rightIndex && leftIndex != lefts.size() - 1) {
                    leftAge = lefts.get(rightIndex);
                    rightAge = rights.get(leftIndex);
                } else {
                    leftAge = lefts.get(leftIndex);
                    rightAge = rights.get(rightIndex);
                }
                if ("不限".equals(leftAge)) {
                    leftAge = "-1";
                }
                if ("不限".equals(rightAge)) {
                    rightAge = "-1";
                }

                // Every open bound is stored as "-1". Equal bounds are stored as a lower bound
                // only, so 30 and 30 become "30,-1" and show "30周岁以上", the same text a "30,-1"
                // value gets in renderInfo.
                if ("-1".equals(leftAge) && "-1".equals(rightAge)) {
                    stv_age_wish.setText("不限");
                    personalInfo.reg_age = "-1,-1";
                } else if ("-1".equals(leftAge)) {
                    stv_age_wish.setText(rightAge + "周岁以下");
                    personalInfo.reg_age = "-1," + rightAge;
                } else if ("-1".equals(rightAge)) {
                    stv_age_wish.setText(leftAge + "周岁以上");
                    personalInfo.reg_age = leftAge + ",-1";
                } else if (leftAge.equals(rightAge)) {
                    stv_age_wish.setText(leftAge + "周岁以上");
                    personalInfo.reg_age = leftAge + ",-1";
                } else {
                    stv_age_wish.setText(leftAge + " - " + rightAge + "周岁");
                    personalInfo.reg_age = leftAge + "," + rightAge;
                }
                stv_age_wish.setTextColor(ContextCompat.getColor(SetUserInfoActivity4.this, R.color.TextColorFinal));
                // Recounts progress without setting dataChanged.
                updateProgress();
            }
        });
        picker.show();
    }

    private void showHeightWishPicker() {

        List<String> lefts = new ArrayList<>();
        List<String> rights = new ArrayList<>();

        // The height wheels hold 140 through 230 (91 entries) plus unlimited at index 91. A stored
        // height maps to index height - 140; for example, 170 maps to 30.
        for (int i = 140; i <= 230; i++) {
            lefts.add(i + "");
            rights.add(i + "");
        }
        lefts.add("不限");
        rights.add("不限");
        NumberPickerDialog picker = (NumberPickerDialog) applyPickerStyle(new NumberPickerDialog(SetUserInfoActivity4.this, lefts, rights));

        picker.setCycleDisable(true);


        try {
            if (personalInfo == null || TextUtils.isEmpty(personalInfo.reg_height) || !personalInfo.reg_height.contains(",")) {
            } else {
                String[] heights = personalInfo.reg_height.split(",");

                if ("-1".equals(heights[0]) && "-1".equals(heights[1])) {
                    picker.setSelected(lefts.size() - 1, rights.size() - 1);
                } else if ("-1".equals(heights[0])) {
                    picker.setSelected(lefts.size() - 1, Integer.parseInt(heights[1]) - 140);
                } else if ("-1".equals(heights[1])) {
                    picker.setSelected(Integer.parseInt(heights[0]) - 140, rights.size() - 1);
                } else {
                    picker.setSelected(Integer.parseInt(heights[0]) - 140, Integer.parseInt(heights[1]) - 140);
                }

            }
        } catch (Exception ex) {
            picker.setSelected(0, 0);
        }

        // Units, gravity and width are set after the preselection, and gravity still follows
        // applyPickerStyle, so the picker ends up at the bottom.
        picker.setUnits("cm", "cm");
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnNumberSelectListener(new NumberPickerDialog.OnNumberSelectListener() {

            @Override
            public void onNumberSelected(int leftIndex, int rightIndex) {
                String leftHeight;
                String rightHeight;

                // Uses the same reordering and "-1" encoding as the age wish. For example, 175 on
                // the left and 160 on the right is stored as "160,175" and shown as "160 - 175cm".
                if (leftIndex > rightIndex && leftIndex != lefts.size() - 1) {
                    leftHeight = lefts.get(rightIndex);
                    rightHeight = rights.get(leftIndex);
                } else {
                    leftHeight = lefts.get(leftIndex);
                    rightHeight = rights.get(rightIndex);
                }


                if ("不限".equals(leftHeight)) {
                    leftHeight = "-1";
                }
                if ("不限".equals(rightHeight)) {
                    rightHeight = "-1";
                }

                if ("-1".equals(leftHeight) && "-1".equals(rightHeight)) {
                    stv_height_wish.setText("不限");
                    personalInfo.reg_height = "-1,-1";
                } else if ("-1".equals(leftHeight)) {
                    stv_height_wish.setText(rightHeight + "cm以上");
                    personalInfo.reg_height = "-1," + rightHeight;
                } else if ("-1".equals(rightHeight)) {
                    stv_height_wish.setText(leftHeight + "cm以上");
                    personalInfo.reg_height = leftHeight + ",-1";
                } else if (leftHeight.equals(rightHeight)) {
                    stv_height_wish.setText(leftHeight + "cm以上");
                    personalInfo.reg_height = leftHeight + ",-1";
                } else {
                    stv_height_wish.setText(leftHeight + " - " + rightHeight + "cm");
                    personalInfo.reg_height = leftHeight + "," + rightHeight;
                }
                stv_height_wish.setTextColor(ContextCompat.getColor(SetUserInfoActivity4.this, R.color.TextColorFinal));
                updateProgress();
            }
        });
        picker.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Editor results are matched by result code alone. Each of the codes 110, 111, 101 and 102
        // reads an extra from data, so those editors must return a non-null intent.
        if (resultCode == 110) {
            labelText = data.getStringExtra("labeltext");
            personalInfo.label = labelText;
            showLabels(personalInfo.label);
            updateProgress();
        }

        if (resultCode == 111) {
            likeLabelText = data.getStringExtra("likelabeltext");
            personalInfo.likelabel = likeLabelText;
            showLikeLabels(personalInfo.likelabel);
            updateProgress();
        }

        if (resultCode == 101) {
            dataChanged = true;
            nickname = data.getStringExtra("nickName");
            stvNickname.setText(nickname);
            stvNickname.setTextColor(ContextCompat.getColor(SetUserInfoActivity4.this, R.color.TextColorFinal));
            personalInfo.nickname = nickname;
            updateProgress();
        }
        if (resultCode == 102) {
            dataChanged = true;
            memoText = data.getStringExtra("memotext");
            stvMemotext.setText(memoText);
            stvMemotext.setTextColor(ContextCompat.getColor(SetUserInfoActivity4.this, R.color.TextColorFinal));

            personalInfo.memoText = memoText;
            updateProgress();
        }

        // The head photo path needs both the request code 103 and RESULT_OK (-1). A cancelled pick
        // does nothing.
        if (resultCode == -1 && requestCode == 103) {
            showLoading("上传头像中");
            // Takes the first selected item and prefers its compressed file, then its cropped
            // file, then the original path.
            List<LocalMedia> mSelectList = PictureResultParser.parse(data);
            String localPath = "";
            if (mSelectList != null && mSelectList.size() > 0) {
                if (mSelectList.get(0).isCompressed()) {
                    localPath = mSelectList.get(0).getCompressPath();
                } else if (mSelectList.get(0).isCut()) {
                    localPath = mSelectList.get(0).getCutPath();
                } else {
                    localPath = mSelectList.get(0).getPath();
                }
            }


            if (!StringUtils.isEmpty(localPath)) {
                uploadHead(localPath);
            } else {
                dismissLoading();
                ToastUtil.show("图片文件损坏，请重新选择");
            }
        }
        // The base class sees every result, after this screen has handled its own.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the chosen file. On an accepted result it announces the change, asks the server to
     * store the new URLs, shows the image and points the session at it. A missing file or a failed
     * upload only dismisses the loading dialog and shows a toast.
     */
    private void uploadHead(String imgPath) {
        final File file = FileUtil.getFileByPath(imgPath);
        if (file != null) {
            uploadPresenter.upload("image", file, "Y", new HttpCallback<UploadResult2>() {
                @Override
                public void onSuccess(UploadResult2 uploadResult) {
                    applyUploadResult(uploadResult);
                }

                public void applyUploadResult(UploadResult2 result) {
                    try {
                        dismissLoading();
                        // An empty code or "1" means the upload was accepted. The URL must also be
                        // non-empty before anything changes.
                        if (result.code.equals("") || result.code.equals("1")) {
                            if (!StringUtils.isEmpty(result.url)) {
                                // Posted before updateHeadUrls runs, while personalInfo.headpho
                                // still holds the old URL, so the event carries the old and new
                                // URLs in that order.
                                EventBus.getDefault().post(new HeadImageChangedEvent(personalInfo.headpho, result.url));
                                // This call is asynchronous. The image and session updates below
                                // happen immediately, and updateHeadUrls puts the old URL back if
                                // the server rejects the change.
                                updateHeadUrls(result.url, result.smallUrl, result.middleUrl);
                                loadHeadImage(result.url);

                                UserSessionStore.saveHeadpho(result.url);
                                UserSessionStore.setHeadpho(result.url);
                                if (rl_checking_head != null) {
                                    rl_checking_head.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    Logger.info(msg);
                    // Codes below -101 carry a message worth showing. Other codes get the generic
                    // retry text.
                    if (code < -101) {
                        ToastUtil.show(msg);
                    } else {
                        ToastUtil.show("上传失败，请检查网络重新上传");
                    }
                    dismissLoading();
                }
            });
        } else {
            dismissLoading();
            ToastUtil.show("图片文件损坏，请重新选择");
        }
    }

    public void loadHeadImage(String url) {
        // Skips all view work when the app is not alive or the activity is finishing, so late
        // callbacks do not touch a closing screen.
        if (AppState.isAlive() && !SetUserInfoActivity4.this.isFinishing()) {
            if (!StringUtils.isEmpty(url)) {
                rbChangeheadpho.setText("更换头像");
                // Repeated calls with the same URL skip Glide but still hide the placeholder. For
                // example, after a failed head update, the old URL differs from lastHeadUrl, so it
                // is loaded again.
                if (!url.equals(lastHeadUrl)) {
                    Glide.with(this)
                            .load(url)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .crossFade()
                            .priority(Priority.HIGH)
                            .error(getResources().getColor(R.color.colorBackground))
                            .into(ivHeadpho);
                    lastHeadUrl = url;
                }
                iv_empty_head.setVisibility(View.GONE);
                rl_head.setBackground(null);
            } else {
                iv_empty_head.setVisibility(View.VISIBLE);
                rl_head.setBackgroundResource(R.drawable.bg_head_empty);
                rbChangeheadpho.setText("上传头像");
            }
        }
    }

    /**
     * The local head fields and the session are changed only after the server accepts the new
     * URLs. A failure puts the old URL back in the session and on screen and shows a toast.
     */
    public void updateHeadUrls(final String headUrl, final String smallUrl, final String middleUrl) {
        // All three URLs travel together: they are written into personalInfo and sent in
        // FaceAuthOkEvent only after success.
        userInfoPresenter.updateHead(headUrl, smallUrl, middleUrl, new HttpCallback<String>() {
            @Override
            public void onSuccess(String responseBody) {
                //更新对象
                personalInfo.headpho = headUrl;
                personalInfo.smallheadpho = smallUrl;
                personalInfo.midleheadpho = middleUrl;
                UserSessionStore.saveHeadpho(headUrl);
                UserSessionStore.setHeadpho(headUrl);
                EventBus.getDefault().post(new FaceAuthOkEvent(headUrl, smallUrl, middleUrl));
            }

            @Override
            public void onFail(int code, String msg) {
                // personalInfo.headpho still holds the previous URL here, because only onSuccess
                // overwrites it.
                UserSessionStore.saveHeadpho(personalInfo.headpho);
                UserSessionStore.setHeadpho(personalInfo.headpho);
                loadHeadImage(personalInfo.headpho);
                ToastUtil.show("头像更新失败，请重新上传");
            }
        });

    }


    /**
     * Tags are separated by "|". The bracket in the regex makes the pipe a literal instead of
     * alternation. For example, "a|b|c" gives three label views. Old views are removed first, and
     * empty text shows the hint instead.
     */
    void showLabels(String labels) {

        if (!StringUtils.isEmpty(labels)) {
            if (selectLabel.getChildCount() > 0) {
                selectLabel.removeAllViews();
            }
            selectLabel.setVisibility(View.VISIBLE);
            stv_label.setVisibility(View.GONE);
            String[] items = labels.split("[|]");

            if (items.length > 0) {
                List<String> list = Arrays.asList(items);
                this.labelList = new ArrayList<String>(list);

                for (String label : labelList) {
                    LabelTextviewForUserinfo labelLabelTextviewForUserinfo = new LabelTextviewForUserinfo(this);
                    labelLabelTextviewForUserinfo.setText(label);
                    selectLabel.addView(labelLabelTextviewForUserinfo);
                }

            }
        } else {
            selectLabel.setVisibility(View.GONE);
            stv_label.setVisibility(View.VISIBLE);
        }
    }

    private List<String> labelList = new ArrayList<>();
    private List<String> likeLabelList = new ArrayList<>();

    /**
     * Same "|" format as showLabels. An empty value leaves the current views and hint as they are,
     * since there is no else branch.
     */
    void showLikeLabels(String likelabels) {
        if (!StringUtils.isEmpty(likelabels)) {

            if (selectLikelabel.getChildCount() > 0) {
                selectLikelabel.removeAllViews();
            }
            tvLikelabelhint.setVisibility(View.GONE);
            selectLikelabel.setVisibility(View.VISIBLE);

            String[] items = likelabels.split("[|]");


            if (items.length > 0) {
                List<String> list = Arrays.asList(items);
                this.likeLabelList = new ArrayList<String>(list);

                for (String label : likeLabelList) {
                    LabelTextviewForUserinfo labelLabelTextviewForUserinfo = new LabelTextviewForUserinfo(this);
                    labelLabelTextviewForUserinfo.setText(label);
                    selectLikelabel.addView(labelLabelTextviewForUserinfo);
                }
            }
        }
    }

    /**
     * Runs once a second on the main handler while the intro plays. It decrements the countdown,
     * and at zero stops itself and resets the countdown to the full duration; otherwise it shows
     * the player's current position and posts itself again. For example, a countdown of 3 updates
     * the label twice and stops on the third tick.
     */
    private Runnable mHeartBeatRunable = new Runnable() {

        @Override
        public void run() {
            countdownSeconds--;
            if (countdownSeconds <= 0) {
                mMainHandler.removeCallbacks(mHeartBeatRunable);
                countdownSeconds = memoDuration;
            } else {
                int currentPosition = AudioHelper.getCurrentPosition();
                Logger.debug("TokenListener", "currposition" + currentPosition);
                if (currentPosition != 0) {
                    String time = StringUtils.formatSeconds(currentPosition);
                    tv_has_audio.setText("征友宣言 · " + time);
                } else {
                    tv_has_audio.setText("0s");
                }

                mMainHandler.postDelayed(this, 1000);
            }
        }

    };

    /**
     * memoDuration is the intro length used for display and as the countdown start.
     * countdownSeconds counts down the remaining ticks.
     */
    private int memoDuration = 0;
    private int countdownSeconds = 0;

    private void playMemoSound(String url) {
        // Stays true from the start of playback until completion or error, so a paused clip is
        // resumed rather than restarted.
        isAudioPlaying = true;
        AudioHelper.play(url, 0, new PlayCallback() {
            @Override
            public void onComplete(int line) {
                isAudioPlaying = false;
                iv_audio_state.setImageResource(R.drawable.ic_luzhi_play);
                mMainHandler.removeCallbacks(mHeartBeatRunable);
                if (memoDuration != 0) {

                    String time = StringUtils.formatSeconds(memoDuration);
                    tv_has_audio.setText("征友宣言 · " + time);
                } else {
                    tv_has_audio.setText("0s");
                }
            }

            @Override
            public void error(int line) {
                isAudioPlaying = false;
                iv_audio_state.setImageResource(R.drawable.ic_luzhi_play);
                mMainHandler.removeCallbacks(mHeartBeatRunable);
                if (memoDuration != 0) {

                    String time = StringUtils.formatSeconds(memoDuration);
                    tv_has_audio.setText("征友宣言 · " + time);
                } else {
                    tv_has_audio.setText("0s");
                }
            }
        });
    }

    private void stopAudio() {
        AudioHelper.stop();
    }

    /**
     * Called only from onDestroy. Setting the runnable to null keeps later removeCallbacks calls
     * from finding it.
     */
    private void releaseHeartBeat() {
        if (mHeartBeatRunable != null) {
            mMainHandler.removeCallbacks(mHeartBeatRunable);
            mHeartBeatRunable = null;
        }
    }

    private boolean isAudioPlaying = false;

    /**
     * The system back key shares the title bar's exit path, including the unsaved-changes prompt.
     */
    @Override
    public void onBackPressed() {
        exitActivity();

    }


    /**
     * Status "0" shows a rejection dialog whose confirm button reopens the gallery with request
     * code 103. Any other status shows an "under review" notice whose buttons do nothing.
     */
    void showAuditDialog(final String status) {
        if (status.equals("0")) {
            final AuditDialog auditDialog1 = new AuditDialog(this);
            auditDialog1.setOnConfirmListener(new AuditDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    ImagePicker.openGallery(SetUserInfoActivity4.this, 103);
                }
            });
            auditDialog1.setOnCancelListener(new AuditDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                }
            });
            auditDialog1.setTitle("封面头像更换失败");
            auditDialog1.setContent("抱歉，系统检测到您上传的封面头像不是本人，请重新上传");
            auditDialog1.setConfirmText("重新上传");
            auditDialog1.show();
        } else {
            final AuditDialog auditDialog2 = new AuditDialog(SetUserInfoActivity4.this);
            auditDialog2.setOnConfirmListener(new AuditDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                }
            });
            auditDialog2.setOnCancelListener(new AuditDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                }
            });
            auditDialog2.setTitle("已提交，正在审核中...");
            auditDialog2.setContent("请耐心等待审核，稍后结果将会通过小秘书消息通知你");
            auditDialog2.setConfirmText("我知道了");
            auditDialog2.show();
        }
    }

    /**
     * A field counts as filled unless it is null, empty or "0". Every optional code and the
     * birthday, height and range fields pass through this.
     */
    private boolean hasValue(String v) {
        if (TextUtils.isEmpty(v) || "0".equals(v)) {
            return false;
        }
        return true;
    }

    public void exitActivity() {

        // With unsaved changes, a dialog that cannot be cancelled offers save, which runs
        // saveInfo, or discard, which finishes. Without changes the screen closes at once.
        if (dataChanged) {

            CommonDialogBuilder builder = new CommonDialogBuilder(SetUserInfoActivity4.this).create();
            builder.setMessage("个人资料已修改，退出前是否保存？");
            builder.setPositiveButton("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveInfo();
                }
            });
            builder.setNegativeButton("不保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            builder.setCancelable(false);
            builder.show();
        } else {
            finish();
        }
    }

    /**
     * Applies the shared look to any wheel picker and returns it for chaining. Because it sets
     * centre gravity and a fixed 300x225dp size, callers set bottom gravity and full width after
     * this call.
     */
    public PickerDialogBase applyPickerStyle(PickerDialogBase instance) {

        WheelView.DividerConfig divider = new WheelView.DividerConfig();
        divider.setColor(getResources().getColor(R.color.primaryDividerColor));

        instance.setDividerConfig(divider);                //为选项之间添加分割线
        instance.setDividerColor(getResources().getColor(R.color.primaryDividerColor));
        instance.setTextColor(getResources().getColor(R.color.TextColorPrimary));        //选项文字颜色
        instance.setTopLineColor(getResources().getColor(R.color.colorPrimary));            //顶端分隔线颜色
        instance.setBottomLineColor(getResources().getColor(R.color.colorPrimary));        //底端分隔线颜色
        instance.setCurtainColor(getResources().getColor(R.color.divider_color));    //选项上下的帘幕颜色
        instance.setGravity(Gravity.CENTER);
        instance.setPadding(DensityUtils.dpToPx(SetUserInfoActivity4.this, 8.0F));
        // The fixed dialog size in pixels is converted from 300dp wide and 225dp tall.
        instance.setSize(DensityUtils.dpToPx(SetUserInfoActivity4.this, 300.0F), DensityUtils.dpToPx(SetUserInfoActivity4.this, 225.0F));
        instance.setCanceledOnTouchOutside(true);
        return instance;
    }
}
