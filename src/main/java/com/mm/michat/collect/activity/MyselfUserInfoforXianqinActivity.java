/*
 * Shows a profile page for either the signed-in user or another user, with a photo banner, badges,
 * a voice sign and a four-tab pager holding info, trends, album and video fragments. getIntentData
 * and beforeCreate read the extras and the status bar height, initView sizes the layout and builds
 * the pager, and initData binds any cached profile before loadUserInfo fetches a fresh one, with
 * both passes going through bindUserInfo. The shared userInfo object, the titles list and
 * headPhotos are rewritten by that binding and by EventBus subscribers that track counts,
 * nickname, follow state and voice changes. A scroll listener fades the custom title bar and moves
 * the tab strip between a fixed and a floating container, while click handlers lead to follow,
 * block, report, chat, call, live-room and upload flows, and isSelf swaps the bottom actions for
 * editing ones.
 */
package com.mm.michat.collect.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.collect.bean.BlindChatCheckBean;
import com.mm.michat.collect.dialog.OnMicTimeOutDialog;
import com.mm.michat.collect.fragment.BlinddatePersonalInfoFragment;
import com.mm.michat.collect.fragment.BlinddatePersonalPhotoFragment;
import com.mm.michat.collect.fragment.BlinddatePersonalTrendsFragment;
import com.mm.michat.collect.fragment.BlinddatePersonalVideoFragment;
import com.mm.michat.collect.utils.ScaleTransitionPagerTitleView2;
import com.mm.michat.collect.widget.musicmove.SLoadingIndicatorView;
import com.mm.michat.common.entity.BeanTwoButtonWithImgDialog;
import com.mm.michat.common.share.ShareBottomDialog;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.entity.SelfCoverlInfo;
import com.mm.michat.home.entity.UserHeadphoBean;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.ui.fragment.SetMemoNameDialog;
import com.mm.michat.home.ui.widget.CustomViewPager;
import com.mm.michat.home.ui.widget.ObservableScrollView;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.shortvideo.entity.ShortVideoModel;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.zego.dialog.CenterTipsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PictureResultParser;
import unnamed.ClickThrottle;
import unnamed.CommonDialogBuilder;
import unnamed.Logger;
import unnamed.ChatLauncher;
import unnamed.RefreshEvent;
import unnamed.RelationApi;
import unnamed.ListDialog;
import unnamed.ActionEvent;
import unnamed.BlindDateHttpApi;
import unnamed.TitlePaddingUtils;
import unnamed.ButtonTextUtils;
import unnamed.ViewUtils;
import unnamed.DeepLinkHandler;
import unnamed.BaseResponse;
import unnamed.HttpCallback;
import unnamed.UploadCallback;
import unnamed.ExtraKeys;
import unnamed.DialogCallback;
import unnamed.HintDialog;
import unnamed.FlowEvent;
import unnamed.CacheUtil;
import unnamed.VoicePlayer;
import unnamed.ImagePicker;
import unnamed.TrackManager;
import unnamed.HolderFactory;
import unnamed.BannerHolderCreator;
import unnamed.UserInfoCache;
import unnamed.TrendNavigator;
import unnamed.KnapsackPagerAdapter;
import unnamed.PercentData;
import unnamed.UserNickname;
import unnamed.LiveStarter;
import unnamed.AuthConfirmDialog;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.PageNavigator;
import unnamed.PhotoResult;
import unnamed.UploadResult;
import unnamed.BlockEvent;
import unnamed.CountEvent;
import unnamed.VoiceEvent;
import unnamed.ContentEvent;
import unnamed.HeadImageChangedEvent;
import unnamed.UserInfoEvent;
import unnamed.FollowEvent;
import unnamed.AccessModel;
import unnamed.CallLauncher;
import unnamed.ImageUploadRequest;
import unnamed.AppInstallChecker;
import unnamed.DensityUtils;
import unnamed.FileDownloader;
import unnamed.ChatManager;
import unnamed.JsonUtil;
import unnamed.ClickFilter;
import unnamed.StatusBarHelper;
import unnamed.AudioHelper;
import unnamed.AppPrefs;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.UmengEventReporter;
import unnamed.ErrorLogger;
import unnamed.ImageCache;

/**
 * 闪恋用户资料页面
 */
public class MyselfUserInfoforXianqinActivity extends BlinddateBaseActivity {
    String TAG = MyselfUserInfoforXianqinActivity.class.getSimpleName();
    /**
     * Request code handed to ImagePicker.pickVideo from the bottom button on the video tab and
     * matched again in onActivityResult to start the upload.
     */
    public static final int REQUEST_VIDEO = 993;
    /**
     * Starts empty, is set from the "userid" extra, and is replaced by userInfo.userid when a
     * parcel arrives; initView compares it with the session id to decide isSelf, and it is the key
     * for cache lookups, fragments and relation calls.
     */
    private String userid = "";
    /**
     * Central profile model read by almost every handler; it is replaced by the cached copy in
     * initData and then by each server response, so code that holds an older reference sees stale
     * data.
     */
    OtherUserInfoReqParam userInfo;
    AccessModel userApi = new AccessModel();
    RelationApi relationApi = new RelationApi();
    Drawable defaultHeadDrawable;
    /**
     * Computed once in initView from the session id; it selects edit actions instead of social
     * ones throughout the page.
     */
    private boolean isSelf = false;// 是否是本人
    /**
     * Set in bindUserInfo only when sex is non-empty ("2" means true), so it stays false for a
     * profile without sex; the call button uses it to refuse same-sex calls.
     */
    private boolean isFemale = false;//是否是女的
    /**
     * Mirrors cancel_report == "1" from the last bind and is flipped by cancelReport; the more
     * menu reads it to pick the report or undo label.
     */
    private boolean isReported = false;
    /**
     * Set from isfollow in bindUserInfo and by updateFollowState; drives the follow button
     * visibility and the first more-menu label.
     */
    private boolean isFollower = false;
    /**
     * Mirrors isblack == "Y" and is updated by the block and unblock callbacks; chooses the
     * blacklist menu label and action.
     */
    private boolean isBlacklisted = false;
    /**
     * Comes from the "isBlind" extra; when true, the bottom message button becomes a send-gift
     * action for non-friends and the call row is hidden.
     */
    private boolean isBlindDate;// 是否是闪恋过来的

    /**
     * Filled in beforeCreate from the system dimension; initView swaps in 20dp when it is still 0
     * so the title bar always gets some top padding.
     */
    int statusBarHeight = 0;
    /**
     * Index of the selected tab, kept in step by onPageSelected; the bottom-reached check and the
     * self bottom button both branch on it.
     */
    private int currentPage = 0;
    /**
     * Static so it outlives the instance; assigned in onCreate and used for volume checks and mode
     * resets.
     */
    public static AudioManager audioManager;// 音量管理者
    /**
     * Banner data shared by bindUserInfo, applyCachedHeadPhoto, the head-image event and
     * HeadBannerHolder, whose click previews every entry in this list.
     */
    private List<UserHeadphoBean> headPhotos = new ArrayList<>();
    private List<PhotoModel> photoModels;
    @BindView(R.id.rl_head)
    public RelativeLayout rlHead;
    @BindView(R.id.ll_mark)
    public LinearLayout llMark;
    @BindView(R.id.headbanner)
    public MZBannerView headbanner;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.iv_anchor)
    public ImageView ivAnchor;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_anchor)
    public TextView tvAnchor;
    @BindView(R.id.ll_anchor)
    public LinearLayout llAnchor;
    @BindView(R.id.ll_match)
    public LinearLayout llMatchmaker;
    @BindView(R.id.tv_match)
    public TextView tv_matchmaker;
    @BindView(R.id.rb_lady)
    public RoundButton rbLady;
    @BindView(R.id.tvnickname)
    public TextView tvNickname;
    @BindView(R.id.rb_man)
    public RoundButton rbMan;
    @BindView(R.id.rb_attention)
    public RoundButton rb_attention;
    @BindView(R.id.ll_level_bg)
    public LinearLayout llLevelBg;
    @BindView(R.id.tv_level)
    public TextView tv_level;
    @BindView(R.id.iv_goldcarmen)
    public ImageView ivGoldcarmen;
    @BindView(R.id.iv_purplecarmen)
    public ImageView ivPurplecarmen;
    @BindView(R.id.iv_redcarmen)
    public ImageView ivRedcarmen;
    @BindView(R.id.rl_ladyassess)
    public RelativeLayout rlLadyassess;
    @BindView(R.id.tv_ladyassess)
    public TextView tvLadyassess;
    @BindView(R.id.rl_ladyresponseRate)
    public RelativeLayout rlLadyresponseRate;
    @BindView(R.id.tv_ladyresponseRate)
    public TextView tvLadyresponseRate;
    @BindView(R.id.rl_ladycharm)
    public RelativeLayout rlLadycharm;
    @BindView(R.id.tv_ladycharm)
    public TextView tvLadycharm;
    @BindView(R.id.ll_lady_params)
    public LinearLayout llLadyParams;
    @BindView(R.id.rl_mancharm)
    public RelativeLayout rlMancharm;
    @BindView(R.id.tv_mancharm)
    public TextView tvMancharm;
    @BindView(R.id.rl_manplute)
    public RelativeLayout rlManplute;
    @BindView(R.id.tv_manplute)
    public TextView tvManplute;
    @BindView(R.id.ll_man_params)
    public LinearLayout llManParams;
    @BindView(R.id.ll_userparams)
    public LinearLayout llUserparams;
    @BindView(R.id.myScrollview)
    public ObservableScrollView myScrollview;
    /**
     * Pager height left after the title bar, tab strip and status bar are taken from the screen
     * height; computed in initView.
     */
    private int mHeight;
    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;
    @BindView(R.id.line_add_navigation_fixation)
    public LinearLayout lineAddNavigationFixation;
    @BindView(R.id.line_add_navigation_suspension)
    public LinearLayout lineAddNavigationSuspension;
    @BindView(R.id.music_move_bottom)
    public SLoadingIndicatorView music_move_bottom;
    @BindView(R.id.tv_feel)
    public TextView tv_feel;
    @BindView(R.id.ll_feel)
    public LinearLayout ll_feel;
    @BindView(R.id.ll_single)
    public LinearLayout ll_single;
    @BindView(R.id.tv_single)
    public TextView tv_single;
    @BindView(R.id.ll_hello)
    public LinearLayout ll_hello;
    @BindView(R.id.tv_hello)
    public TextView tv_hello;
    @BindView(R.id.rl_verifyhead_img)
    public RelativeLayout rl_verifyhead_img;
    @BindView(R.id.iv_verifyhead_img)
    public ImageView iv_verifyhead_img;
    @BindView(R.id.iv_status)
    public ImageView iv_status;
    @BindView(R.id.tv_voice_distance)
    public TextView tv_voice_distance;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.ll_call)
    public LinearLayout llCall;
    @BindView(R.id.ll_call_vog)
    public LinearLayout llCallVog;
    @BindView(R.id.ll_msg)
    public LinearLayout llMsg;
    @BindView(R.id.ll_live)
    public LinearLayout llLive;
    @BindView(R.id.ll_real_name)
    public LinearLayout ll_real_name;
    @BindView(R.id.tv_live_name)
    public TextView tvLiveName;
    @BindView(R.id.ll_header)
    public LinearLayout ll_header;
    @BindView(R.id.ll_title)
    public LinearLayout ll_title;
    @BindView(R.id.ll_to_perfect_data)
    public LinearLayout ll_to_perfect_data;
    @BindView(R.id.tv_call_right)
    public TextView tv_call_right;
    @BindView(R.id.rb_examine)
    public RoundButton rb_examine;
    @BindView(R.id.ll_voice_sign)
    public LinearLayout llVoiceSign;
    @BindView(R.id.ll_to_record)
    public LinearLayout ll_to_record;
    @BindView(R.id.ll_anchor_type)
    public LinearLayout ll_anchor_type;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;
    @BindView(R.id.iv_empty)
    public ImageView iv_empty;
    @BindView(R.id.ll_ladyverify)
    public LinearLayout ll_ladyverify;
    @BindView(R.id.iv_left)
    public ImageView iv_left;
    @BindView(R.id.iv_right)
    public ImageView iv_right;
    /**
     * Copy of param.live_status from the last bind; the call button treats a non-empty value other
     * than "0" as "in a live room" and opens it instead of calling.
     */
    private String live_status;

    /**
     * Assigned only in initPager, so the null checks before notifyDataSetChanged cover updates
     * made before the pager exists.
     */
    private CommonNavigatorAdapter titleAdapter;
    /**
     * Tab labels by fixed index: 0 info, 1 trends, 2 album, 3 video; several handlers rewrite an
     * entry by index and parse the count back out of it, so the order must match the fragments
     * list.
     */
    private List<String> titles = new ArrayList<>();
    private BlinddatePersonalInfoFragment infoFragment;
    private BlinddatePersonalPhotoFragment photoFragment;
    private BlinddatePersonalTrendsFragment trendsFragment;
    private BlinddatePersonalVideoFragment videoFragment;

    private List<Fragment> fragments = new ArrayList<>();
    private KnapsackPagerAdapter pagerAdapter;
    private int transparentColor;
    private int whiteColor;
    /**
     * Screen Y coordinate (status bar plus 44dp title bar) at or above which the tab strip counts
     * as sliding under the title bar.
     */
    private int navBarTop;
    private int headerHeight;
    /**
     * 360dp scroll distance; the title fade runs over this minus the title bar height.
     */
    private int scrollThreshold;
    /**
     * 40dp height of the tab strip, reused as the pager top margin while the strip floats.
     */
    private int indicatorHeight;
    float titleBarHeight;
    int screenWidth;

    //ab录音
    boolean isPlaying = false;
    VoicePlayer voicePlayer = new VoicePlayer();
    /**
     * Set after a failed download and not cleared anywhere shown, so later prepareVoiceSign calls
     * skip downloading once it is true.
     */
    private boolean tryDownloadedVoiceFail = false;
    /**
     * True once the local voice file exists or finished downloading; playVoiceSign refuses to play
     * without it.
     */
    private boolean voiceReady = false;
    private File VoiceLocalFile;
    private String voiceLocalUrl;
    /**
     * Seconds shown next to the voice sign, taken as the larger of the server memomemotime and the
     * player-reported length.
     */
    private int voiceDuration = 0;
    private boolean isVerified = false;
    /**
     * Set when a video upload starts and cleared on success, failure or exception, so the
     * video-tab bottom button rejects a second pick while one is in flight.
     */
    private boolean isVideoUploading = false;
    /**
     * Limits passed straight to ImagePicker.pickVideo along with maxTime and compressLevel.
     */
    public int maxSize = 20;
    public int maxTime = 180;
    public int compressLevel = 2;
    private ImageUploadRequest videoUploader = new ImageUploadRequest();

    private int pendingRequest = 0;

    /**
     * Lets loadHeadImage use the cached-file and cover path only for the first bind of banner page
     * 0; later binds of that page load the URL directly.
     */
    private boolean headImageLoaded = false;

    /**
     * Holds the verification dialog data between building it in the click handler and reading
     * gotourl in the dialog's confirm callback.
     */
    private BeanTwoButtonWithImgDialog verifyDialogBean;
    private LiveListInfo liveInfo;
    /**
     * Static flag read from the "hide_attention" extra and reset to false in onDestroy.
     */
    public static boolean hideAttention;
    /**
     * Cover image URL remembered from the parcel; when non-empty, later cover lists are appended
     * behind the first entry and banner page 0 loads this URL.
     */
    private String cover_url = "";
    /**
     * Pending head photo passed in by the caller or by HeadImageChangedEvent; when non-empty it
     * replaces the whole banner and shows rb_examine.
     */
    private String old_headpho = "";
    /**
     * Initial tab index as text, taken from the parcel and parsed in initPager; a value that does
     * not parse falls back to tab 0.
     */
    private String jump_index = "0";

    @Override
    protected void getIntentData() {
        super.getIntentData();
        userid = getIntent().getStringExtra("userid");
        old_headpho = getIntent().getStringExtra("old_headpho");
        userInfo = getIntent().getParcelableExtra("otheruserinfo");
        isBlindDate = getIntent().getBooleanExtra("isBlind", false);
        hideAttention = getIntent().getBooleanExtra("hide_attention", false);
        if (userInfo != null) {
            jump_index = userInfo.jump_index;
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        try {
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initView() {
        super.initView();
        setImmersive(getResources().getColor(R.color.transparent0), false);

        // 判断是否是本人
        isSelf = UserSessionStore.getUserid().equals(userid);
        if (isSelf) {
            /** 埋点-用户个人信息页面（我的） */
            TrackManager.getInstance().trackPage(ExtraKeys.PAGE_MY_INFO);
        } else {
            /** 埋点-用户个人信息页面（其他用户） */
            TrackManager.getInstance().trackPage(ExtraKeys.PAGE_OTHER_INFO);
        }


        // Without a parcel a blank request object is used; with one, the parcel's userid overrides
        // the extra and its head photo and cover are shown at once, before any network result.
        if (userInfo == null) {
            userInfo = new OtherUserInfoReqParam();
        } else {
            userid = userInfo.userid;
            applyCachedHeadPhoto();
        }

        titleBarHeight = DensityUtils.dpToPx(this, 44);
        screenWidth = DensityUtils.getScreenWidth(this);
        indicatorHeight = DensityUtils.dpToPx(this, 40);
        navBarTop = statusBarHeight + DensityUtils.dpToPx(this, 44);
        scrollThreshold = DensityUtils.dpToPx(this, 360);
        transparentColor = Color.parseColor("#00000000");
        whiteColor = Color.parseColor("#ffffff");

        // Example at density 3 on a 2000px screen with a 72px status bar: 2000 - 132 - 120 - 72 =
        // 1676px for the pager.
        mHeight = (int) (DensityUtils.getScreenHeight(this)
                - titleBarHeight
                - indicatorHeight
                - statusBarHeight);

        // The listener stays registered, so every layout pass re-measures the header (plus 0.5dp)
        // and gives the scroll view header + pager + strip height as its mark height.
        ll_header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerHeight = ll_header.getMeasuredHeight()+DensityUtils.dpToPx(MyselfUserInfoforXianqinActivity.this,0.5f);
                myScrollview.setMarkHeight(headerHeight + mHeight + indicatorHeight);
            }
        });
        // Must run after isSelf, userid and mHeight are set, because the fragments receive userid
        // and isSelf and the pager receives mHeight.
        initPager();

        // 在透明状态栏模式下，避免状态栏遮挡标题栏
        if (statusBarHeight > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) titleBarHeight + statusBarHeight);
            ll_title.setLayoutParams(params);
            ll_title.setPadding(0, statusBarHeight, 0, 0);
        } else {
            // This fallback also replaces statusBarHeight, but navBarTop was already computed
            // above with the measured value, so it does not include the 20dp.
            statusBarHeight = DensityUtils.dpToPx(MiChatApplication.getAppContext(), 20);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) titleBarHeight + statusBarHeight);
            ll_title.setLayoutParams(params);
            ll_title.setPadding(0, statusBarHeight, 0, 0);
        }

        headbanner.setIndicatorVisible(false);
        // Starts with the white icon variants; the scroll listener swaps to the dark ones once the
        // title bar is opaque.
        if (isSelf) {
            ivMore.setImageResource(R.drawable.shanlian_info_edit_w);
        } else {
            ivMore.setImageResource(R.drawable.shanlian_info_more_w);
        }

        rbLady.setTextSize(9);
        rbMan.setTextSize(9);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.blinddate_activity_myselfuserinfo;
    }

    @Override
    protected void initData() {
        // 优先展示缓存资料，再请求网络刷新
        if (!StringUtils.isEmpty(userid)) {
            userInfo = UserInfoCache.getUserInfo(userid);
            if (userInfo != null) {
                bindUserInfo(userInfo, false);
            } else {
                userInfo = new OtherUserInfoReqParam();
            }
            loadUserInfo();
        }else{
            if (userInfo != null){
                bindUserInfo(userInfo, false);
            }

        }

        //滑动监听
        myScrollview.setOnScrollListener(new ObservableScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int scrollY, int oldScrollY, boolean isTouching) {
                // Example at density 3: 1080 - 132 = 948px of scroll over which the title goes
                // from clear to opaque.
                float maxScroll = scrollThreshold - titleBarHeight;
                if (!isTouching && scrollY <= maxScroll) {
                    ll_title.setBackgroundColor(ContextCompat.getColor(MyselfUserInfoforXianqinActivity.this, R.color.white));
                    updateTitleAlpha(scrollY,maxScroll);
                    onScrollOffset(scrollY);
                } else if (!isTouching && scrollY > maxScroll) {
                    // Passing 1 and 1 gives alpha 255, the fully opaque bar.
                    updateTitleAlpha(1,1);
                    onScrollOffset(scrollThreshold);
                    ivBack.setImageResource(R.drawable.shanlian_info_back_b);
                    if (isSelf) {
                        ivMore.setImageResource(R.drawable.shanlian_info_edit_b);
                    } else {
                        ivMore.setImageResource(R.drawable.shanlian_info_more_b);
                    }
                    StatusBarHelper.setStatusBarDark(MyselfUserInfoforXianqinActivity.this, true);
                }else if(isTouching && scrollY <= maxScroll){
                    updateTitleAlpha(scrollY,maxScroll);
                    onScrollOffset(scrollY); // 传入滚动距离
                    ivBack.setImageResource(R.drawable.shanlian_info_back_w);
                    if (isSelf) {
                        ivMore.setImageResource(R.drawable.shanlian_info_edit_w);
                    } else {
                        ivMore.setImageResource(R.drawable.shanlian_info_more_w);
                    }
                    StatusBarHelper.setStatusBarDark(MyselfUserInfoforXianqinActivity.this, false);

                }

                // 实时检测：tab 栏是否被滑动到 标题栏 下方
                int[] location = new int[2];
                // Checked after the title update on every scroll event; the strip's live screen Y
                // decides which container should hold the indicator.
                lineAddNavigationFixation.getLocationOnScreen(location); // 获取 tab 栏当前实时 Y 坐标

                // Each attach method does nothing when its container already holds the indicator,
                // so the view only moves when this comparison changes side.
                if (location[1] <= navBarTop) {
                    // 移动到标题栏下方（挂起态），同步调整 ViewPager 间距
                    attachIndicatorToSuspension();
                } else {
                    // 恢复到原位置（固定态），还原 ViewPager 间距
                    attachIndicatorToFixation();
                }

                // Bottom is reached when scrollY plus the visible content height equals the
                // child's height exactly. Example: child 3000px, view 1000px, no padding, so it
                // fires at scrollY 2000; scrollY != 0 keeps content that fits the screen from
                // firing at rest. Tab 0 has no paging.
                if (scrollY != 0 && (scrollY + myScrollview.getHeight() - myScrollview.getPaddingTop() - myScrollview.getPaddingBottom()) == myScrollview.getChildAt(0).getHeight()) {
                    //底部
                    if (currentPage == 1) {
                        trendsFragment.loadMore();
                    } else if (currentPage == 2) {
                        photoFragment.loadData();
                    } else if (currentPage == 3) {
                        videoFragment.loadMore();
                    }
                }
            }
        });
    }

    /**
     * Used by the FlowEvent subscriber; the Handler binds to the calling thread's looper, which is
     * the main thread since that subscriber runs on MAIN, and the reload runs 2 seconds later.
     */
    private void refreshUserInfoDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadUserInfo();
            }
        }, 2000);
    }

    /**
     * Reuses userInfo as the request object, setting userid and the "Y" flags for the header
     * sections. On success the response replaces userInfo and is bound as fresh data; for the
     * signed-in user its anchor_type is also saved to the session. Error code -1 shows the network
     * message, any other code shows the server text.
     */
    private void loadUserInfo() {
        if (userInfo == null) {
            userInfo = new OtherUserInfoReqParam();
        }

        userInfo.userid = userid;
        userInfo.getphotoheader = "Y";
        userInfo.getphotoheader = "Y";
        userInfo.gettrendheader = "Y";
        userInfo.gethonorheader = "Y";
        userInfo.getgiftheader = "Y";
        userApi.fetchUserInfo(userInfo, new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                handleUserInfo((OtherUserInfoReqParam) response);
            }

            public void handleUserInfo(OtherUserInfoReqParam data) {
                userInfo = data;
                bindUserInfo(data, true);
                if (isSelf) UserSessionStore.saveAnchorType(data.anchor_type);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (errorCode == -1) {
                    ToastUtil.showToast(MyselfUserInfoforXianqinActivity.this, "网络连接失败，请检查你的网络");
                } else {
                    ToastUtil.showToast(MyselfUserInfoforXianqinActivity.this, msg);
                }
                Logger.d(msg);

            }
        });

    }

    /**
     * alpha = scrollY / maxScroll * 255, truncated; for example 474 of 948 gives 127. The title
     * background and nickname fade in by alpha while the back and more icon backgrounds fade out
     * by 255 - alpha. All four views need a background set, since getBackground is used directly.
     */
    private void updateTitleAlpha(int scrollY, float maxScroll) {
        int alpha = (int) ((float) Math.abs(scrollY) / Math.abs(maxScroll) * 255);

        ll_title.getBackground().setAlpha(alpha);
        tvNickname.setTextColor(Color.argb(alpha,51,51,51));
        ivBack.getBackground().setAlpha(255-alpha);
        ivMore.getBackground().setAlpha(255-alpha);
    }

    /**
     * Called only from initView when a parcel was passed. It puts midleheadpho first in the banner
     * and refreshes the banner's pager adapter, which showHeadBanner(0) has just set. It keeps
     * cover_url so later binds treat that first entry as the cover.
     */
    private void applyCachedHeadPhoto() {
        if (userInfo != null && !StringUtils.isEmpty(userInfo.midleheadpho)) {
            headPhotos.add(new UserHeadphoBean(false, userInfo.midleheadpho, userInfo.sex));
            showHeadBanner(0);
            headbanner.getViewPager().getAdapter().notifyDataSetChanged();
        }

        if (userInfo != null && !StringUtils.isEmpty(userInfo.cover_url)) {
            cover_url = userInfo.cover_url;
        }
    }

    /**
     * Linear scan by string equality against each stored URL; the caller only passes non-empty
     * cover URLs.
     */
    private boolean hasHeadPhoto(String url) {
        for (UserHeadphoBean bean : headPhotos) {
            if (url.equals(bean.getHeadpho())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the banner only when the list has more than index entries, so showHeadBanner(1)
     * needs at least two. Example: with cover_url set and only the cached entry present, size 1 is
     * not greater than 1 and the banner is left as it was. A new HeadBannerHolder is made for each
     * page.
     */
    private void showHeadBanner(int index) {
        if (headPhotos.size() > index ) {
            headbanner.setPages(headPhotos, new HolderFactory() {
                @Override
                public BannerHolderCreator createHolder() {
                    return new MyselfUserInfoforXianqinActivity.HeadBannerHolder();
                }
            });
            headbanner.setVisibility(View.VISIBLE);
            iv_empty.setVisibility(View.GONE);
        }

    }

    /**
     * Fills every header view, the tab titles, the banner, the voice sign, the badges and the
     * bottom buttons from one profile. Later blocks override visibility set by earlier ones, so
     * verify "4", isBlindDate, isSelf and live status each win over what came before in that
     * order. param is the same object as userInfo in every call shown here.
     */
    public void bindUserInfo(OtherUserInfoReqParam param, boolean isFresh) {
        // 未完善资料弹框
        if (!isSelf && !UserSessionStore.isSystemUser() && "1".equals(param.show_detail)) {
            ll_to_perfect_data.setVisibility(View.VISIBLE);
        } else {
            ll_to_perfect_data.setVisibility(View.GONE);
        }

        // 已实名
        if ("已实名".equals(param.verify_name)) {
            ll_real_name.setVisibility(View.VISIBLE);
        } else {
            ll_real_name.setVisibility(View.GONE);
        }

        // 同步用户资料
        EventBus.getDefault().post(new UserInfoEvent(param));

        // Counts are parsed with Integer.valueOf, so a non-numeric count throws out of this
        // method; empty counts become 0.
        titles.clear();

        int trendsCount = 0;
        if (!StringUtils.isEmpty(param.trendscount)) {
            trendsCount = Integer.valueOf(param.trendscount);
        }

        int photoCount = 0;
        if (!StringUtils.isEmpty(param.photoscount)) {
            photoCount = Integer.valueOf(param.photoscount);
        }

        int videoCount = 0;
        if (!StringUtils.isEmpty(param.shortvideocount)) {
            videoCount = Integer.valueOf(param.shortvideocount);
        }

        // Labels are a prefix plus a number when non-zero, e.g. 5 trends gives the trends prefix
        // followed by 5, and 0 gives the bare prefix. The count handlers strip the prefix and
        // parse the rest, so this format must stay as is.
        titles.add("资料");

        if (trendsCount != 0) {
            titles.add("动态" + trendsCount);
        } else {
            titles.add("动态");
        }

        if (photoCount != 0) {
            titles.add("相册" + photoCount);
        } else {
            titles.add("相册");
        }

        if (videoCount != 0) {
            titles.add("视频" + videoCount);
        } else {
            titles.add("视频");
        }

        if (titleAdapter != null) {
            titleAdapter.notifyDataSetChanged();
        }

        // 热度板块显示
        tv_feel.setText(param.friendly + "℃");
        ll_feel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(param.getRelationMe)) {
                    DeepLinkHandler.handleUrl(userInfo.getRelationMe, MyselfUserInfoforXianqinActivity.this);
                }
            }
        });


        // When cover_url is known, every cover that differs from it and is not yet listed is appended after the entries
        // already present. When it is not, each non-empty cover clears the list first, so only the
        // last one stays: covers a, b, c give [c]. isphotoEmpty tracks whether any cover was
        // non-empty, not what ends up in headPhotos.
        boolean isphotoEmpty = true;
        List<SelfCoverlInfo.CoverPho> photoList = param.coverList;
        if (photoList != null && photoList.size() != 0) {
            for (SelfCoverlInfo.CoverPho item : photoList) {
                if (!StringUtils.isEmpty(item.coverpho)) {
                    if (!StringUtils.isEmpty(cover_url)) {
                        if(!item.coverpho.equals(cover_url) && !hasHeadPhoto(item.coverpho)){
                            headPhotos.add(new UserHeadphoBean(false, item.coverpho, param.sex));
                        }
                    }else {
                        headPhotos.clear();
                        headPhotos.add(new UserHeadphoBean(false, item.coverpho, param.sex));
                    }
                    isphotoEmpty = false;
                }
            }
        }

        // A pending head photo wipes the covers from the banner and leaves just itself, with the
        // examine badge visible. Otherwise old_headpho is set to "", which also turns a null extra
        // into an empty string.
        if (!TextUtils.isEmpty(old_headpho)) {
            headPhotos.clear();
            headPhotos.add(new UserHeadphoBean(false, old_headpho, param.sex));
            rb_examine.setVisibility(View.VISIBLE);
        } else {
            old_headpho = "";
            rb_examine.setVisibility(View.GONE);
        }

        // The placeholder decision looks only at covers: with no non-empty cover the banner is
        // hidden, even if a pending head photo was just added above.
        if (isphotoEmpty) {
            iv_empty.setBackgroundResource(ViewUtils.getDefaultAvatar(param.sex));
            headbanner.setVisibility(View.GONE);
            iv_empty.setVisibility(View.VISIBLE);
        } else {
            // With a cover URL the first entry is the cached one, so the banner is rebuilt only
            // once a second entry exists.
            if (!StringUtils.isEmpty(cover_url)) {
                showHeadBanner(1);
            }else {
                showHeadBanner(0);
            }

        }

        // Falls back to usernum when there is no nickname. The small title nickname starts fully
        // transparent and becomes visible through updateTitleAlpha as the page scrolls.
        if (!StringUtils.isEmpty(param.nickname)) {
            tvName.setText(param.nickname);
            tvNickname.setText(param.nickname);
            tvNickname.setTextColor(Color.argb(0,51,51,51));
        } else {
            tvName.setText(param.usernum);
            tvNickname.setText(param.usernum);
            tvNickname.setTextColor(Color.argb(0,51,51,51));
        }

        ViewUtils.setMarquee(tvName);
        ViewUtils.setMarquee(tvNickname);

        // A voice sign replaces the record entry and starts preparing the local audio file, which
        // may trigger a download.
        if (!StringUtils.isEmpty(param.memoSound)) {
            llVoiceSign.setVisibility(View.VISIBLE);
            prepareVoiceSign();
            ll_to_record.setVisibility(View.GONE);

            //语音高度变化，防止覆盖控件
            try {
                // 60dp bottom margin while the incomplete-profile bar is visible and 10dp
                // otherwise, so the voice sign sits above that bar. A layout params type other
                // than RelativeLayout's is caught and ignored.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llVoiceSign.getLayoutParams();
                if (ll_to_perfect_data.getVisibility() == View.VISIBLE) {
                    layoutParams.bottomMargin = DensityUtils.dpToPx(this, 60);
                } else {
                    layoutParams.bottomMargin = DensityUtils.dpToPx(this, 10);
                }
                llVoiceSign.setLayoutParams(layoutParams);
            } catch (Exception e) {
            }
        } else {
            // The record entry is shown only for the signed-in user; for others its visibility is
            // left unchanged.
            llVoiceSign.setVisibility(View.GONE);
            if (isSelf) {
                ll_to_record.setVisibility(View.VISIBLE);
            }
        }

        // Tags and badges are skipped entirely when sex is empty. anchor_type "0" hides the type
        // row, and any sex other than "2" takes the male branch.
        if (!StringUtils.isEmpty(param.sex)) {
            tvAnchor.setTextSize(9);
            tv_matchmaker.setTextSize(9);
            if ("0".equals(param.anchor_type)) {
                ll_anchor_type.setVisibility(View.GONE);
            } else {
                ll_anchor_type.setVisibility(View.VISIBLE);
            }
            ViewUtils.setAnchorTag(param.anchor_type, param.sex.equals("2"), llAnchor, tvAnchor, llMatchmaker, tv_matchmaker);

            if (param.sex.equals("2")) {
                isFemale = true;
                int man_visibility = View.GONE, lady_visibility = View.VISIBLE;
                // 女用户已认证时显示认证标签
                if (!StringUtils.isEmpty(param.verify) && param.verify.equals("4")) {
                    lady_visibility = View.GONE;
                    ll_ladyverify.setVisibility(View.VISIBLE);
                    if (llAnchor.getVisibility() == View.VISIBLE || llMatchmaker.getVisibility() == View.VISIBLE) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_ladyverify.getLayoutParams();
                        layoutParams.setMargins(DensityUtils.dpToPx(this, 4), 0, 0, 0);
                        ll_ladyverify.setLayoutParams(layoutParams);
                    }
                } else {
                    ll_ladyverify.setVisibility(View.GONE);
                }

                rbLady.setVisibility(lady_visibility);
                rbMan.setVisibility(man_visibility);
                ButtonTextUtils.setButtonTextSmall(this, rbLady, param.age, 0, 0, 0, 0);
                llLadyParams.setVisibility(View.VISIBLE);
                llManParams.setVisibility(View.GONE);
            } else {
                isFemale = false;
                rbLady.setVisibility(View.GONE);
                rbMan.setVisibility(View.VISIBLE);
                ButtonTextUtils.setButtonTextSmall(this, rbMan, param.age, 0, 0, 0, 0);
                llLadyParams.setVisibility(View.GONE);
                llManParams.setVisibility(View.VISIBLE);
            }
        }
        // For others, live_status is compared with equals directly, so it must be non-null here;
        // values other than "1", "2" or "3" leave the label text unchanged.
        if (isSelf) {
            ll_feel.setVisibility(View.GONE);
            llLive.setVisibility(View.GONE);
        } else {
            if (param.live_status.equals("3")) {
                tvLiveName.setText("去围观相亲");
            } else if (param.live_status.equals("2")) {
                tvLiveName.setText("去围观相亲");
            } else if (param.live_status.equals("1")) {
                tvLiveName.setText("去围观直播");
            }
        }

        // The level badge's background and text come from LiveUtils; an empty level hides it.
        if (!StringUtils.isEmpty(param.level)) {
            LiveUtils.setLevelBackground(param.level, llLevelBg, tv_level);
            llLevelBg.setVisibility(View.VISIBLE);
        } else {
            llLevelBg.setVisibility(View.GONE);
        }

        // These badges are only ever switched on here; only the verified block further down can
        // hide them again.
        if (param.vipInfo != null) {
            if (!StringUtils.isEmpty(param.vipInfo.yellow) && param.vipInfo.yellow.equals("Y")) {
                ivGoldcarmen.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(param.vipInfo.purple) && param.vipInfo.purple.equals("Y")) {
                ivPurplecarmen.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(param.vipInfo.red) && param.vipInfo.red.equals("Y")) {
                ivRedcarmen.setVisibility(View.VISIBLE);
            }
        }

        //是否被举报
        if (!StringUtils.isEmpty(param.cancel_report) && param.cancel_report.equals("1")) {
            isReported = true;
        } else {
            isReported = false;
        }

        //是否被拉黑
        if (!StringUtils.isEmpty(param.isblack) && param.isblack.equals("Y")) {
            isBlacklisted = true;
        } else {
            isBlacklisted = false;
        }

        // 单身团
        if (StringUtils.isEmpty(param.bachelor_group_counts) || param.bachelor_group_counts.equals("-1")) {
            ll_single.setVisibility(View.GONE);
        } else {
            ll_single.setVisibility(View.VISIBLE);
            tv_single.setText("单身团" + param.bachelor_group_counts + "人");
        }

        // 是否关注了对方
        if (!StringUtils.isEmpty(param.isfollow)) {
            if (param.isfollow.equals("Y") || isSelf) {
                isFollower = true;
                rb_attention.setVisibility(View.GONE);
            } else {
                isFollower = false;
                rb_attention.setVisibility(View.VISIBLE);
            }
            llMsg.setVisibility(View.VISIBLE);
            llCallVog.setVisibility(View.VISIBLE);
        }
        // A verified profile (verify "4") hides params, VIP badges, the live row, the more icon,
        // heat, calls and level, and keeps only messaging. isVerified is set here and not reset
        // anywhere shown.
        if (!StringUtils.isEmpty(userInfo.verify) && userInfo.verify.equals("4")) {
            isVerified = true;
            if (llUserparams.getVisibility() == View.VISIBLE) {
                llUserparams.setVisibility(View.GONE);
            }
            if (ivGoldcarmen.getVisibility() == View.VISIBLE) {
                ivGoldcarmen.setVisibility(View.GONE);
            }
            if (ivPurplecarmen.getVisibility() == View.VISIBLE) {
                ivPurplecarmen.setVisibility(View.GONE);
            }
            if (ivRedcarmen.getVisibility() == View.VISIBLE) {
                ivRedcarmen.setVisibility(View.GONE);
            }

            if (llLive.getVisibility() == View.VISIBLE) {
                llLive.setVisibility(View.GONE);
            }
            if (ivMore.getVisibility() == View.VISIBLE) {
                ivMore.setVisibility(View.GONE);
            }
            if (ll_feel.getVisibility() == View.VISIBLE) {
                ll_feel.setVisibility(View.GONE);
            }
            if (llCallVog.getVisibility() == View.VISIBLE) {
                llCallVog.setVisibility(View.GONE);
            }

            // 这种情况只能向对方发消息
            if (!isSelf) {
                tv_hello.setText("发消息");
                iv_left.setImageResource(R.drawable.shanlian_info_msg);
            }
            llMsg.setVisibility(View.VISIBLE);
            llLevelBg.setVisibility(View.GONE);
        }

        // Raising the floating tab container and then the title bar keeps both above the scroll
        // content, with the title bar on top.
        lineAddNavigationSuspension.bringToFront();
        ll_title.bringToFront();

        // 本地记录中包含该用户时改为发消息
        if (!StringUtils.isEmpty(param.userid)) {
            // If the preference store opened here contains this user id, the bottom button becomes
            // a message button.
            if (new AppPrefs("MiChat").contains(param.userid)) {
                tv_hello.setText("发消息");
                iv_left.setImageResource(R.drawable.shanlian_info_msg);
            }
        }

        // Coming from the blind-date flow, friends get a message button and non-friends a
        // gift-to-add-friend label with no icon, and the call row is hidden. The ll_msg handler
        // uses the same is_friend rule.
        if (isBlindDate){
            llMsg.setVisibility(View.VISIBLE);

            if (!isSelf) {
                if ("1".equals(param.is_friend)) {
                    // 好友
                    tv_hello.setText("发消息");
                    iv_left.setImageResource(R.drawable.shanlian_info_msg);
                } else {
                    // 非好友
                    iv_left.setVisibility(View.GONE);
                    tv_hello.setText("送礼物加好友");
                }
            }

            // 从闪恋广场过来，隐藏语音视频聊天
            llCallVog.setVisibility(View.GONE);
        }

        if (isSelf){
            llCallVog.setVisibility(View.GONE);
        }

        // A live status that is non-empty and not "0", seen by someone else who is not in a live
        // room (LiveConstants.isInLive), shows the live and call rows with the watch label. This
        // can show the call row again after the blind-date or verified blocks hid it.
        ll_bottom.setVisibility(View.VISIBLE);
        live_status = param.live_status;
        if (!TextUtils.isEmpty(param.live_status) && !"0".equals(param.live_status)) {
            if (!isSelf && !LiveConstants.isInLive) {
                llLive.setVisibility(View.VISIBLE);
                llCallVog.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
                music_move_bottom.setVisibility(View.VISIBLE);

                if (param.live_status.equals("3")) {
                    tv_call_right.setText("去围观相亲");
                } else if (param.live_status.equals("2")) {
                    tv_call_right.setText("去围观相亲");
                } else if (param.live_status.equals("1")) {
                    tv_call_right.setText("去围观直播");
                }
            }
        } else {
            llLive.setVisibility(View.GONE);
        }

        // is_show_verify "1" shows the verification area. verify "1" shows the passed icon;
        // otherwise the signed-in user sees the not-passed icon, and for others only the icon is
        // hidden while its container stays visible.
        if (TextUtils.equals("1", param.is_show_verify)) {
            rl_verifyhead_img.setVisibility(View.VISIBLE);
            if (TextUtils.equals("1", param.verify)) {
                iv_verifyhead_img.setImageResource(R.drawable.ic_userinfo_head_yes);
            } else {
                if (isSelf) {
                    iv_verifyhead_img.setImageResource(R.drawable.ic_userinfo_head_no);
                } else {
                    iv_verifyhead_img.setVisibility(View.GONE);
                }
            }
            iv_verifyhead_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userInfo == null || userInfo.authen_metadata == null) {
                        return;
                    }

                    try {
                        // verifyDialogBean is the same object as authen_metadata, so these fields
                        // are written into the profile model. The state comes from verify parsed
                        // as an int with 0 as default, the left button appears only when rightTag
                        // is non-empty, and the dialog cannot be cancelled.
                        verifyDialogBean = userInfo.authen_metadata;
                        verifyDialogBean.imgurl = userInfo.headpho;
                        verifyDialogBean.state = StringUtils.toInt(userInfo.verify, 0);
                        verifyDialogBean.showLeftBtn = !TextUtils.isEmpty(verifyDialogBean.rightTag);
                        verifyDialogBean.showRightBtn = true;
                        verifyDialogBean.isCancel = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DialogCallback.Callback callback = new DialogCallback.Callback() {
                        @Override
                        public void onConfirm() {
                            // Confirm opens gotourl through the deep-link handler only when one
                            // was provided.
                            if (verifyDialogBean != null && !TextUtils.isEmpty(verifyDialogBean.gotourl)) {
                                DeepLinkHandler.handleUrl(verifyDialogBean.gotourl, MyselfUserInfoforXianqinActivity.this);
                            }
                        }
                    };
                    PageNavigator.openVerifyDialog(MyselfUserInfoforXianqinActivity.this, verifyDialogBean, callback);
                }
            });
        } else {
            rl_verifyhead_img.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(FlowEvent event) {
        // Skips events that arrive while the page is closing. Index -1 closes the page, index 2
        // reloads the profile after a delay, and other indexes are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isFinishing() || isDestroyed())) return;

        if (event != null) {
            if (event.index == -1) {
                // 关闭页面
                finish();
            } else if (event.index == 2) {
                //刷新用户信息
                refreshUserInfoDelayed();
            }
        }
    }

    /**
     * 将 tab 栏移到标题栏下方的悬浮容器中
     */
    private void attachIndicatorToSuspension() {
        if (lineAddNavigationSuspension.getChildCount() == 0) {
            if (magicIndicator.getParent() != null) {
                ((ViewGroup) magicIndicator.getParent()).removeView(magicIndicator);
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lineAddNavigationSuspension.getLayoutParams();
            layoutParams.topMargin = navBarTop;
            lineAddNavigationSuspension.addView(magicIndicator);
            lineAddNavigationSuspension.setBackgroundColor(whiteColor);
            lineAddNavigationSuspension.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            pagerParams.topMargin = indicatorHeight;
            viewPager.setLayoutParams(pagerParams);
        }
    }

    /**
     * 将 tab 栏放回原来的固定位置
     */
    private void attachIndicatorToFixation() {
        if (lineAddNavigationFixation.getChildCount() == 0) {
            if (magicIndicator.getParent() != null) {
                ViewGroup parent = (ViewGroup) magicIndicator.getParent();
                parent.setBackgroundColor(transparentColor);
                parent.removeView(magicIndicator);
            }
            lineAddNavigationFixation.addView(magicIndicator);
            LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            pagerParams.topMargin = 0;
            viewPager.setLayoutParams(pagerParams);
        }
    }

    /**
     * ButterKnife routes all of these ids to one handler, and the switch below picks the action by
     * view id.
     */
    @OnClick({R.id.iv_back,
            R.id.rl_move,
            R.id.iv_close,
            R.id.ll_live,
            R.id.ll_msg,
            R.id.ll_call,
            R.id.ll_single,
            R.id.rb_attention,
            R.id.ll_to_perfect_data,
            R.id.ll_to_record,
            R.id.ll_voice_sign,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // This view acts as the top-right button: the signed-in user edits photos (passing the
            // pending head photo), while others open the more menu.
            case R.id.rl_move:
                if (isSelf) {
                    PageNavigator.openPhotoEditor(MyselfUserInfoforXianqinActivity.this, true, old_headpho);
                } else {
                    showMoreMenu();
                }
                break;
            case R.id.iv_close:
                // 隐藏未完善资料提示
                ll_to_perfect_data.setVisibility(View.GONE);
                break;
            case R.id.ll_call:

                // Repeated taps on the same id are filtered. A live status other than empty or "0"
                // sends the user to the room before any same-sex check.
                if (ClickFilter.isFastClick(view.getId())) return;
                // 正在直播，去直播间
                if (!TextUtils.isEmpty(live_status) && !"0".equals(live_status)) {
                    goToLive();
                    return;
                }

                // 男-男，女-女不能聊
                boolean isSelfFemale = UserSessionStore.getSex().equals("2");
                if ((isSelfFemale && isFemale) || (!isSelfFemale && !isFemale)) {
                    ToastUtil.showToast("抱歉，同性别用户之间不允许聊天");
                    return;
                }

                showCallDialog();
                break;
            case R.id.ll_live:
                goToLive();
                break;
            case R.id.ll_msg:
                if (ClickFilter.isFastClick(view.getId())) return;

                // For the signed-in user the bottom button follows the tab: 0 edits photos, 1
                // starts a trend, 2 picks images with request code 108, and 3 picks a video unless
                // one is still uploading.
                if (isSelf) {
                    if (currentPage == 0) {
                        PageNavigator.openPhotoEditor(MyselfUserInfoforXianqinActivity.this, true, old_headpho);
                    } else if (currentPage == 1) {
                        PageNavigator.openTrendEditor(MyselfUserInfoforXianqinActivity.this, 1);
                    } else if (currentPage == 2) {
                        ImagePicker.pickImage(this, 108, true);
                    } else if (currentPage == 3) {
                        if (isVideoUploading) {
                            ToastUtil.showToast("视频上传中");
                            return;
                        }
                        ImagePicker.pickVideo(this, REQUEST_VIDEO, maxSize, maxTime, compressLevel);
                    }
                } else {
                    // 非自身
                    if (isBlindDate && userInfo != null && !"1".equals(userInfo.is_friend)) {
                        // 发礼物并 加好友
                        ActionEvent event = new ActionEvent("send_gift_to_chat");
                        event.setUserid(userid);
                        event.setHeadpho(userInfo.headpho);
                        event.setNickname(userInfo.nickname);
                        event.setSex(userInfo.sex);
                        EventBus.getDefault().post(event);
                        finish();
                    } else {
                        // 婚恋广场(接口来的数据)
                        if (MarriageSquareActivity.squareCopy != null) {
                            // checkMarriageMsg returns false when it has taken over the action,
                            // either after a block or an empty quota, and true when the chat may
                            // open now.
                            if (!checkMarriageMsg(0)) {
                                return;
                            }
                        }

                        ChatManager.getInstance().prepare(userInfo.userid, null);
                        ChatLauncher.launch(this, userInfo, ExtraKeys.FROM_USER_INFO);
                        UmengEventReporter.getInstance().reportOtherPersonInfo("chat");
                        postBlindSquareLike();
                    }
                }
                break;
            case R.id.ll_single:
                //点击去围观单身团
                LiveUtils.showSingleDogTeamDialog(getSupportFragmentManager(),userInfo.userid,"", true);

                break;
            case R.id.rb_attention:
                // checkIntimacyUnlocked returning true stops the follow; otherwise the
                // marriage-square gate runs with type 3 before following.
                if (LiveUtils.checkIntimacyUnlocked()) return;

                if (!StringUtils.isEmpty(userInfo.userid)) {
                    // 婚恋广场(接口来的数据)
                    if (MarriageSquareActivity.squareCopy != null) {
                        if (!checkMarriageMsg(3)) {
                            return;
                        }
                    }

                    followUser();
                }
                break;
            case R.id.ll_to_perfect_data:
                PageNavigator.openPerfectData(MyselfUserInfoforXianqinActivity.this, true);
                break;
            case R.id.ll_to_record:
                PageNavigator.openRecordVoice(MyselfUserInfoforXianqinActivity.this);
                break;
            case R.id.ll_voice_sign:
                // The low-volume toast is only a warning and playback still goes ahead. Taps
                // within 500ms of the last one are dropped.
                if (AudioHelper.getVolume(audioManager) <= 0) {
                    ToastUtil.showToast("声音过小，请调大声音试听");
                }
                if (ClickThrottle.isThrottled(500)) return;

                playVoiceSign();
                break;
            default:
                break;
        }
    }

    /**
     * Live status "1" opens go_to_live as a deep link. Any other status strips the fixed prefix
     * from go_to_dating, parses the rest as a LiveListInfo and keeps it in liveInfo for
     * applyForMic. The sync counters are reset first. Room type "1" joins, "2" applies for the
     * mic, and "3" opens recommendations. userInfo.live_status must be non-null.
     */
    private void goToLive() {
        if (userInfo.live_status.equals("1")) {
            if (!TextUtils.isEmpty(userInfo.go_to_live)) {
                DeepLinkHandler.handleUrl(userInfo.go_to_live, MyselfUserInfoforXianqinActivity.this);
            }
        } else {
            UmengEventReporter.getInstance().reportEventWithMessage(UmengEventReporter.audienceEntryBlindRoom, "");
            if (!StringUtils.isEmpty(userInfo.go_to_dating)) {
                liveInfo = JsonUtil.parse(userInfo.go_to_dating.replace("in://go_to_dating?data=", ""), LiveListInfo.class);

                // 还原直播同步数据
                LiveConstants.timeCountA = 0;
                LiveConstants.timeCountB = 0;
                LiveConstants.timeCountC = 0;

                if ("1".equals(liveInfo.type)) {
                    LiveStarter.startLive(this, liveInfo, false);
                } else if ("2".equals(liveInfo.type)) {
                    // 男用户先确认付费
                    if ("1".equals(UserSessionStore.getSex())) {
                        LiveUtils.showCenterTipsDialog(
                                getSupportFragmentManager(),
                                "申请进入专属房间需要" + liveInfo.price + "聊币",
                                "申请进入", "我再想想",
                                new CenterTipsDialog.CenterTipsDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        // 再次检查权限
                                        if (AppInstallChecker.isBlocked(MyselfUserInfoforXianqinActivity.this, "blind_request_mic")) {
                                            return;
                                        }
                                        checkPermissionAndRecord();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    } else {
                        // 权限控制
                        if (AppInstallChecker.isBlocked(MyselfUserInfoforXianqinActivity.this, "blind_request_mic")) {
                            return;
                        }
                        checkPermissionAndRecord();
                    }
                } else if ("3".equals(liveInfo.type)) {
                    LiveStarter.startRecommend(this, null, false);
                }
            }
        }
    }

    /**
     * 更多操作
     */
    private void showMoreMenu() {
        List<String> others = new ArrayList<>();
        others.add(isFollower ? "取消关注" : "关注");
        others.add("修改备注");
        others.add(isBlacklisted ? "解除黑名单" : "拉入黑名单");
        others.add(isReported ? "撤销举报" : "举报");
        others.add("分享");

        ListDialog listDialog = new ListDialog(MyselfUserInfoforXianqinActivity.this, R.style.CustomNewDialog, others);
        listDialog.setOnItemClickListener(new ListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case R.id.ll_manager_1:
                        // Unfollow updates the page and broadcasts the change. Follow goes through
                        // the intimacy check and the marriage-square gate (type 3), exactly as the
                        // follow button does.
                        if (isFollower) {
                            if (!StringUtils.isEmpty(userInfo.userid)) {
                                relationApi.unfollow(userInfo.userid, new HttpCallback<String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        updateFollowState(false, true);
                                    }
                                    @Override
                                    public void onFail(int errorCode, String msg) {
                                        ToastUtil.showToast("取消关注失败，稍后再试下吧");
                                    }
                                });
                            }
                        } else {
                            if (LiveUtils.checkIntimacyUnlocked()) return;

                            if (!StringUtils.isEmpty(userInfo.userid)) {
                                // 婚恋广场(接口来的数据)
                                if (MarriageSquareActivity.squareCopy != null) {
                                    if (!checkMarriageMsg(3)) {
                                        return;
                                    }
                                }
                                followUser();
                            }
                        }
                        break;
                    case R.id.ll_manager_2:
                        //修改备注
                        UmengEventReporter.getInstance().reportOtherPersonInfo("more_top_sub_menu_remark");
                        SetMemoNameDialog dialog = new SetMemoNameDialog(
                                userid,
                                userInfo.headpho,
                                userInfo.nickname,
                                MyselfUserInfoforXianqinActivity.this);
                        dialog.show(getSupportFragmentManager());
                        break;
                    case R.id.ll_manager_3: {
                        // 黑名单
                        UmengEventReporter.getInstance().reportOtherPersonInfo("more_top_sub_menu_defriend");
                        // Unblocking calls the API directly and broadcasts a BlockEvent with
                        // false. Blocking first asks for confirmation through showBlockConfirm.
                        if (isBlacklisted) {
                            relationApi.removeBlack(userid, new HttpCallback<String>() {
                                @Override
                                public void onSuccess(String response) {
                                    EventBus.getDefault().post(new BlockEvent(userid, false));
                                    isBlacklisted = false;
                                    ToastUtil.showToast(MyselfUserInfoforXianqinActivity.this, "已取消");
                                }
                                @Override
                                public void onFail(int errorCode, String msg) {
                                    if (errorCode == -1) {
                                        ToastUtil.showToast(MyselfUserInfoforXianqinActivity.this, "网络连接失败，请检查网络重试");
                                    } else {
                                        ToastUtil.showToast(MyselfUserInfoforXianqinActivity.this, msg);
                                    }

                                }
                            });
                        } else {
                            showBlockConfirm("是否拉黑 ");
                        }
                        break;
                    }
                    case R.id.ll_manager_4:
                        // 举报
                        if (isReported) {
                            cancelReport();
                        } else {
                            UmengEventReporter.getInstance().reportOtherPersonInfo("more_top_sub_menu_report");
                            TrendNavigator.openReport(MyselfUserInfoforXianqinActivity.this, userid);
                        }

                        break;
                    case R.id.ll_manager_5:
                        UmengEventReporter.getInstance().reportOtherPersonInfo("more_top_sub_menu_share");
                        // 分享
                        if (userInfo != null && userInfo.share != null) {
                            ShareBottomDialog dialog2 = new ShareBottomDialog(MyselfUserInfoforXianqinActivity.this, userInfo.share);
                            dialog2.setUserId(TrackManager.getInstance().getCurrentUserId());
                            dialog2.show(getSupportFragmentManager());
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
        listDialog.show();
    }

    /**
     * Uses its own RelationApi instance. Success clears isReported and failure leaves it true;
     * error -1 shows the network message.
     */
    void cancelReport() {
        RelationApi api = new RelationApi();
        api.cancelReport(userid, new HttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtil.showToast("已撤销");
                isReported = false;
            }
            @Override
            public void onFail(int errorCode, String msg) {
                isReported = true;
                if (errorCode == -1) {
                    ToastUtil.showToast("网络连接失败，请检查网络重试");
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * Sends both the current user id and the target id. Success updates the page, broadcasts the
     * change and notifies the marriage square.
     */
    private void followUser() {
        relationApi.follow(TrackManager.getInstance().getCurrentUserId(), userInfo.userid, new HttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                updateFollowState(true, true);
                postBlindSquareLike();
            }
            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtil.showToast("关注失败，稍后再试下吧");
            }
        });
    }

    /**
     * The FollowEvent.Change subscriber calls this with notify false, so a change received from
     * the bus is applied without being posted again, which would otherwise loop. The toast shows
     * in both cases.
     */
    public void updateFollowState(boolean follow, boolean notify) {
        if (follow) {
            ToastUtil.showToast("关注成功");
            isFollower = true;
            rb_attention.setVisibility(View.GONE);
        } else {
            ToastUtil.showToast("取消关注");
            isFollower = false;
            rb_attention.setVisibility(View.VISIBLE);
        }

        if (notify) {
            EventBus.getDefault().post(new FollowEvent.Change(userInfo.userid, follow));
        }
    }

    /**
     * Success broadcasts a BlockEvent with true and sets the flag; error -1 shows the network
     * message and other codes show the server text.
     */
    void blockUser() {
        relationApi.addBlack(userid, new HttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                EventBus.getDefault().post(new BlockEvent(userid, true));
                isBlacklisted = true;
                ToastUtil.showToast(MyselfUserInfoforXianqinActivity.this, "拉黑成功");
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (errorCode == -1) {
                    ToastUtil.showToast(MyselfUserInfoforXianqinActivity.this, "网络连接失败，请检查网络重试");
                } else {
                    ToastUtil.showToast(MyselfUserInfoforXianqinActivity.this, msg);
                }
            }
        });
    }

    /**
     * Both buttons dismiss the dialog, and only confirm calls blockUser.
     */
    void showBlockConfirm(String text) {
        AuthConfirmDialog dialog = new AuthConfirmDialog(MyselfUserInfoforXianqinActivity.this, R.style.CustomDialog, text, new AuthConfirmDialog.OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    blockUser();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.setCancelText("取消").setConfirmText("确认").setCancelColor("#9a9a9a").setConfirmColor("#ff2c55").show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode != 108) {
                if (requestCode == REQUEST_VIDEO) {
                    List<LocalMedia> result = PictureResultParser.parse(data);
                    if (result != null && result.size() != 0) {
                        String pathFromAlbum = result.get(0).getPath();
                        String coverPathFromAlbum = result.get(0).getCoverPath();
                        result.get(0).getDuration();
                        //重新选择
                        if (!StringUtils.isEmpty(pathFromAlbum) && !StringUtils.isEmpty(coverPathFromAlbum)) {
                            isVideoUploading = true;
                            ShortVideoModel videoModel = new ShortVideoModel();
                            videoModel.videourl = pathFromAlbum;
                            videoModel.videoimgurl = coverPathFromAlbum;
                            videoModel.setUpload(true);//正在上传
                            uploadVideo(pathFromAlbum, coverPathFromAlbum);
                        } else {
                            ToastUtil.showToast("文件异常,请重新选择上传");
                        }
                    }
                }
            } else {
                // Uses the compressed file when the picker compressed the image, otherwise the
                // original, and uploads each one with the "N" flag. dismissLoading runs right
                // after the uploads are started.
                showLoading("上传照片中");
                //图片选择结果回调
                List<LocalMedia> result = PictureResultParser.parse(data);
                if (result.size() != 0) {

                    //多选图片
                    for (LocalMedia media : result) {
                        File imageFile = null;
                        if (media.isCompressed()) {
                            imageFile = FileUtil.getFileByPath(media.getCompressPath());
                        } else {
                            imageFile = FileUtil.getFileByPath(media.getPath());
                        }

                        if (imageFile != null) {
                            userApi.uploadImage("N", imageFile, new HttpCallback() {
                                @Override
                                public void onSuccess(Object response) {
                                    handlePhotoResult((PhotoResult) response);
                                }

                                // Each successful upload adds one to the album tab. Example: "相册3"
                                // loses its prefix to give 3, which becomes "相册4"; a bare "相册"
                                // gives an empty string and becomes "相册1". A ContentEvent.Refresh
                                // then tells subscribers to reload the album.
                                public void handlePhotoResult(PhotoResult data) {
                                    String count = titles.get(2).replace("相册", "");
                                    if (!"".equals(count) && !StringUtils.isEmpty(count)) {
                                        int countNum = Integer.valueOf(count);
                                        countNum++;
                                        titles.set(2, "相册" + countNum);
                                    } else {
                                        titles.set(2, "相册" + 1);
                                    }
                                    if (titleAdapter != null) {
                                        titleAdapter.notifyDataSetChanged();
                                    }
                                    /** 刷新相册列表*/
                                    EventBus.getDefault().post(new ContentEvent.Refresh());
                                }
                                @Override
                                public void onFail(int errorCode, String msg) {
                                    Logger.d(msg);
                                    ToastUtil.showToast(msg);
                                }
                            });
                        }
                    }
                    dismissLoading();
                }
            }
        }
    }

    public CustomViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Placeholder labels with trailing spaces stand in until bindUserInfo sets the counts. The
     * fragment order must match titles and the index branches used throughout. Each fragment gets
     * userid and isSelf as they are now, so this must run after both are set.
     */
    private void initPager() {

        fragments.clear();
        titles.clear();
        titles.add("资料");
        titles.add("动态  ");
        titles.add("相册  ");
        titles.add("视频  ");

        fragments.add(infoFragment = BlinddatePersonalInfoFragment.newInstance(userid, userInfo, isSelf));
        fragments.add(trendsFragment = BlinddatePersonalTrendsFragment.newInstance(userid));
        fragments.add(photoFragment = BlinddatePersonalPhotoFragment.newInstance(userid, isSelf));
        fragments.add(videoFragment = BlinddatePersonalVideoFragment.newInstance(userid));

        pagerAdapter = new KnapsackPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setInfoHeight(mHeight);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Tabs load lazily on selection: info receives the current userInfo, and the others
            // fetch their first page. For the signed-in user the bottom button label follows the
            // tab.
            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentIndex(position);
                if (position == 0) {
                    infoFragment.updateParam(userInfo);
                } else if (position == 1) {
                    trendsFragment.loadData();
                } else if (position == 2) {
                    photoFragment.loadData();
                } else {
                    videoFragment.loadData();
                }

                currentPage = position;
                if (isSelf)
                    updateBottomButtons(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Adjust mode off lets the titles keep their natural widths instead of sharing the width
        // evenly.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(titleAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                // Titles scale between 0.75 and full size and go from grey to dark as they are
                // selected; 8dp side padding is computed against the whole title list. Tapping a
                // title selects its page.
                SimplePagerTitleView title = new ScaleTransitionPagerTitleView2(context);
                ((ScaleTransitionPagerTitleView2)title).setMinScale(0.75f);

                TitlePaddingUtils.setPaddingFromList(
                        title,
                        titles,
                        DensityUtils.dpToPx(MyselfUserInfoforXianqinActivity.this, 8),
                        0,
                        DensityUtils.dpToPx(MyselfUserInfoforXianqinActivity.this, 8),
                        0
                );

                title.setText(titles.get(index));
                title.setTextSize(20);
                title.setNormalColor(Color.parseColor("#999999"));
                title.setSelectedColor(Color.parseColor("#333333"));

                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                return title;
            }

            // Returning null means no underline indicator is drawn; only title color and scale
            // show the selection.
            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator's scroll and selection to the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // 按 jump_index 切换到初始页
        if (!isSelf) {
            try {
                viewPager.setCurrentIndex(Integer.parseInt(jump_index));
                viewPager.setCurrentItem(Integer.parseInt(jump_index));
            } catch (Exception e) {
                viewPager.setCurrentIndex(0);
                viewPager.setCurrentItem(0);
            }

        } else {
            viewPager.setCurrentIndex(0);
            updateBottomButtons(0);
        }
    }

    /**
     * Used only for the signed-in user. The button stays visible and its label follows the tab:
     * edit profile, post trend, upload photo or post video. Only tab 0 replaces the default icon.
     */
    private void updateBottomButtons(int position) {
        llMsg.setVisibility(View.VISIBLE);
        iv_left.setImageResource(R.drawable.shanlian_info_left);
        switch (position) {
            case 0:
                iv_left.setImageResource(R.drawable.shanlian_info_edit_w);
                llMsg.setVisibility(View.VISIBLE);
                tv_hello.setText("编辑资料");
                break;
            case 1:
                llMsg.setVisibility(View.VISIBLE);
                tv_hello.setText("发布动态");
                break;
            case 2:
                llMsg.setVisibility(View.VISIBLE);
                tv_hello.setText("上传照片");
                break;
            case 3:
                llMsg.setVisibility(View.VISIBLE);
                tv_hello.setText("发布视频");
                break;
            default:
                break;
        }
    }

    /**
     * The audio file is cached under FileUtil.TEMP_DIR, named after the last segment of memoSound.
     * A missing file is downloaded unless an earlier download failed. Once the file is present,
     * voicePlayer.play is called, and when it returns true the shown length is taken as the larger
     * of memomemotime and the player length in whole seconds. Failures delete the partial file and
     * clear voiceReady.
     */
    private void prepareVoiceSign() {
        if (!StringUtils.isEmpty(userInfo.memoSound)) {
            // The local cache name is the last path segment of memoSound, so a/b/voice.mp3 becomes
            // FileUtil.TEMP_DIR + voice.mp3. A value without / keeps its full text, since lastIndexOf
            // gives -1 and the substring starts at 0.
            String soundFileName = userInfo.memoSound.substring(userInfo.memoSound.lastIndexOf("/")+1, userInfo.memoSound.length());
            voiceLocalUrl = FileUtil.TEMP_DIR + soundFileName;
            VoiceLocalFile = new File(voiceLocalUrl);
        }
        if (VoiceLocalFile != null) {
            try {
                if (!VoiceLocalFile.exists()) {
                    if (!tryDownloadedVoiceFail) {
                        FileDownloader fileDownloader = new FileDownloader(userInfo.memoSound, new FileDownloader.Callback() {
                            @Override
                            public void downloadComplete(String filePath) {
                                Logger.d("downloadComplete");
                                voiceReady = true;
                                try {
                                    if (VoiceLocalFile.exists()) {
                                        if (voicePlayer.play(voiceLocalUrl, completionListener, errorListener)) {
                                            int voiceDuration1 = VoicePlayer.getDuration() / 1000;
                                            if (!StringUtils.isEmpty(userInfo.memomemotime)) {
                                                // Example: memomemotime "8" and a player length of
                                                // 6500ms give 6 seconds from the player, so 8s is
                                                // shown.
                                                voiceDuration = Integer.valueOf(userInfo.memomemotime) > voiceDuration1 ? Integer.valueOf(userInfo.memomemotime) : voiceDuration1;
                                                tv_voice_distance.setText(voiceDuration + "s");
                                            } else {
                                                voiceDuration = VoicePlayer.getDuration() / 1000;
                                                tv_voice_distance.setText(voiceDuration + "s");
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger.d("downloadFailed");
                                }
                            }

                            @Override
                            public void downloadFailed(int actionType) {
                                Logger.d("downloadFailed");
                                if (VoiceLocalFile != null && VoiceLocalFile.exists()){
                                    VoiceLocalFile.delete();
                                }

                                tryDownloadedVoiceFail = true;
                                voiceReady = false;
                            }

                            @Override
                            public void downloading(int progress) {

                            }

                        }, true);
                        fileDownloader.setSavePath(voiceLocalUrl);                      //设置文件存储路径
                        fileDownloader.start();                          //开始下载
                    } else {
                        voiceReady = false;
                    }
                } else {
                    voiceReady = true;

                    try {
                        if (VoiceLocalFile.exists()) {
                            if (voicePlayer.play(voiceLocalUrl, completionListener, errorListener)) {
                                int voiceDuration1 = VoicePlayer.getDuration() / 1000;
                                if (!StringUtils.isEmpty(userInfo.memomemotime)) {
                                    voiceDuration = Integer.valueOf(userInfo.memomemotime) > voiceDuration1 ? Integer.valueOf(userInfo.memomemotime) : voiceDuration1;
                                    tv_voice_distance.setText(voiceDuration + "s");
                                } else {
                                    voiceDuration = VoicePlayer.getDuration() / 1000;
                                    tv_voice_distance.setText(voiceDuration + "s");
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.d("downloadFailed");
                    }
                }
            } catch (Exception e) {
                if (VoiceLocalFile != null && VoiceLocalFile.exists()){
                    VoiceLocalFile.delete();
                }
                voiceReady = false;
            }
        }
    }


    /**
     * Plays the clip again when it ends, first resetting the player and then restoring the length
     * text and the play icon.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            //循环播放
            if (voicePlayer != null) {
                voicePlayer.reset();
                voicePlayer.play(voiceLocalUrl, completionListener, errorListener);
                tv_voice_distance.setText(voiceDuration + "s");
                iv_status.setImageResource(R.drawable.anuser_chor_sig_icon_play);
            }

        }
    };

    /**
     * Hides the voice sign on any player error. Returning false tells MediaPlayer the error was
     * not handled, so it then calls the completion listener as well.
     */
    final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (llVoiceSign != null) {
                llVoiceSign.setVisibility(View.GONE);
            }
            return false;
        }
    };

    /**
     * Keeps isPlaying and the play/stop icon in step with the player. On start it also posts
     * message 0 to mHandler after 500ms.
     */
    VoicePlayer.StateListener voiceStateListener = new VoicePlayer.StateListener() {
        @Override
        public void onPlayStart() {
            iv_status.setImageResource(R.drawable.user_anchor_sig_icon_stop);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mHandler.sendEmptyMessage(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
            isPlaying = true;
        }

        @Override
        public void onPlayStop() {
            iv_status.setImageResource(R.drawable.anuser_chor_sig_icon_play);
            isPlaying = false;
        }

        @Override
        public void onPlayComplete() {
        }
    };

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Needs both voiceReady and a local file; otherwise it shows the load-failed toast. The state
     * listener is set again on each tap. A playing clip is paused; otherwise the stop icon is
     * shown and showProgress counts voiceDuration on the length label.
     */
    private void playVoiceSign() {
        if (voicePlayer != null) {
            if (voiceReady && VoiceLocalFile != null) {
                voicePlayer.setStateListener(voiceStateListener);
                if (isPlaying) {
                    voicePlayer.pause();
                    iv_status.setImageResource(R.drawable.anuser_chor_sig_icon_play);
                } else {
                    try {
                        if (VoiceLocalFile.exists()) {
                            iv_status.setImageResource(R.drawable.user_anchor_sig_icon_stop);
                            voicePlayer.showProgress(tv_voice_distance, 1, voiceDuration);
                        }
                    } catch (Exception ex) {
                        ToastUtil.showToast(this, "语音加载失败");
                    }
                }
            } else {
                ToastUtil.showToast(this, "语音加载失败");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes after super.onCreate so the subscribers exist before any event is
        // delivered; the audio manager is taken from the system service here.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected void onDestroy() {
        // Releases all voice players, stops event delivery, flushes tracking and resets the static
        // hideAttention so the next page starts fresh.
        super.onDestroy();
        VoicePlayer.releaseAll();
        EventBus.getDefault().unregister(this);
        TrackManager.getInstance().flush();
        hideAttention = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resets the audio mode to normal each time the page returns; any failure is ignored.
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "onKeyDown max:" + keyCode);
        // Volume keys reset the audio mode to normal and change the volume through AudioHelper;
        // the key is still passed on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            Logger.d("AudioManagerOndestoryMode", new Object[]{"AudioManagerOndestoryMode" + audioManager.getMode()});
            audioManager.setMode(AudioManager.MODE_NORMAL);
            AudioHelper.raiseVolume(audioManager);
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            Logger.d("AudioManagerOndestoryMode", new Object[]{"AudioManagerOndestoryMode" + audioManager.getMode()});
            audioManager.setMode(AudioManager.MODE_NORMAL);
            AudioHelper.lowerVolume(audioManager);
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(VoiceEvent event) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (isFinishing() || isDestroyed())) return;
            if (!StringUtils.isEmpty(event.getUrl())) {
                // 重录语音之前先停止当前播放
                AudioHelper.stop();

                llVoiceSign.setVisibility(View.VISIBLE);
                ll_to_record.setVisibility(View.GONE);
                userInfo.memoSound = event.getUrl();
                prepareVoiceSign();
            } else {
                llVoiceSign.setVisibility(View.GONE);
                ll_to_record.setVisibility(View.VISIBLE);
                userInfo.memoSound = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(UserNickname event) {
        // 修改昵称后同步显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isFinishing() || isDestroyed())) return;
        if (event != null && !StringUtils.isEmpty(event.getNickname())) {
            userInfo.nickname = event.getNickname();
            tvNickname.setText(event.getNickname());
            tvName.setText(event.getNickname());
            tvLiveName.setText(event.getNickname() + " 正在直播");
            tvName.getPaint().setFakeBoldText(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PercentData event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isFinishing() || isDestroyed())) return;
        if (event != null) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HeadImageChangedEvent event) {
        try {
            if (event != null && !StringUtils.isEmpty(event.getHeadpho())) {
                if (!TextUtils.isEmpty(event.getVideoUrl())) {

                    old_headpho = event.getHeadpho();

                    headPhotos.clear();
                    headPhotos.add(new UserHeadphoBean(false, old_headpho, UserSessionStore.getSex()));
                    headbanner.getViewPager().getAdapter().notifyDataSetChanged();
                }

                if (rb_examine != null){
                    rb_examine.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FollowEvent.Change event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isFinishing() || isDestroyed())) return;
        if (event != null) {
            updateFollowState(event.isFollow(), false);
        }
    }

    // 单身团人数变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ActionEvent event) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isFinishing() || isDestroyed())) return;
            if (event == null) return;
            if (event.getAction().equals("in_out_single_dog") && ll_single.getVisibility() == View.VISIBLE) {
                // 单身团上下麦广播
                int count;
                if (event.isAdd()) {
                    count = Integer.valueOf(userInfo.bachelor_group_counts) + 1;
                    userInfo.bachelor_group_counts = String.valueOf(count);
                } else {
                    count = Integer.valueOf(userInfo.bachelor_group_counts) - 1;
                    userInfo.bachelor_group_counts = String.valueOf(count);
                }
                tv_single.setText("单身团" + count + "人");
            }
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CountEvent.Photo event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isFinishing() || isDestroyed())) return;
        try {
            if (event != null && !StringUtils.isEmpty(event.getNumber())) {
                if (!"0".equals(event.getNumber())) {
                    titles.set(2, "相册" + event.getNumber());
                } else {
                    titles.set(2, "相册");
                }

                if (titleAdapter != null) {
                    titleAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FollowEvent.Trend event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isFinishing() || isDestroyed())) return;
        if (event.isPublished()) {
            String count = titles.get(1).replace("动态", "");
            if (!"".equals(count) && !StringUtils.isEmpty(count)) {
                int countNum = Integer.valueOf(count);
                countNum++;
                titles.set(1, "动态" + countNum);
            } else {
                titles.set(1, "动态" + 1);
            }

            if (titleAdapter != null) {
                titleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CountEvent.Trend event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isFinishing() || isDestroyed())) return;
        try {
            if (event != null && !StringUtils.isEmpty(event.getNumber())) {
                if (!"0".equals(event.getNumber())) {
                    titles.set(1, "动态" + event.getNumber());
                } else {
                    titles.set(1, "动态");
                }

                if (titleAdapter != null) {
                    titleAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CountEvent.Video event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isFinishing() || isDestroyed())) return;
        try {
            if (event != null && !StringUtils.isEmpty(event.getNumber())) {
                if (!"0".equals(event.getNumber())) {
                    titles.set(3, "视频" + event.getNumber());
                } else {
                    titles.set(3, "视频");
                }

                if (titleAdapter != null) {
                    titleAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the video and its cover together. Success clears the uploading flag, posts a
     * "shortvideo" refresh and adds one to the video tab; failure clears the flag and shows a
     * toast (a network message for -1). Missing files or an exception also clear the flag, so a
     * new pick is allowed afterwards.
     */
    protected void uploadVideo(final String videoPath, final String coverPhoto) {
        try {
            File videoFile = FileUtil.getFileByPath(videoPath);
            File coverPhotoFile = FileUtil.getFileByPath(coverPhoto);
            if (videoFile != null && coverPhotoFile != null) {
                //上传视频和封面
                videoUploader.upload("mine_info", "video", videoFile, coverPhotoFile, new UploadCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        handleUploadResult((UploadResult) response);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        Logger.d(errorCode + msg);
                        isVideoUploading = false;
                        if (errorCode == -1) {
                            ToastUtil.showToast("视频上传失败，请检查网络后重试");
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, long totalSize) {
                        // Progress callbacks keep the uploading flag set while bytes are still
                        // being sent.
                        isVideoUploading = true;
                        Logger.d(progress + total + totalSize);
                        if (this != null) try {
                            if (isFinishing()) return;
                            if (isDestroyed()) return;
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    }

                    public void handleUploadResult(UploadResult result) {
                        Logger.d(result.toString());
                        isVideoUploading = false;
                        ToastUtil.showToast("视频上传成功");
                        EventBus.getDefault().post(new RefreshEvent("shortvideo"));
                        String countNum = titles.get(3).replace("视频", "");
                        if (!"".equals(countNum) && !StringUtils.isEmpty(countNum)) {
                            int countN = Integer.valueOf(countNum);
                            countN++;
                            titles.set(3, "视频" + countN);
                        } else {
                            titles.set(3, "视频" + 1);
                        }

                        if (titleAdapter != null) {
                            titleAdapter.notifyDataSetChanged();
                        }
                    }
                });
            } else {
                isVideoUploading = false;
                ToastUtil.showToast("视频文件异常");
            }
        } catch (Exception e) {
            isVideoUploading = false;
            Logger.d(e.getMessage());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        CacheUtil.clear(this);
    }

    @Override
    @RequiresApi(api = 23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 888) {
            try {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    applyForMic();
                } else {
                    //判断用户是否已拒绝过该权限,true,可申请，false无法申请
                    boolean canApply = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                            || shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
                    if (!canApply) {
                        try {
                            final CommonDialogBuilder builder = new CommonDialogBuilder(MyselfUserInfoforXianqinActivity.this).builder();
                            builder.setTitle("获取权限失败");
                            builder.setMessage("请检查手机设置-应用管理中" + this.getResources().getString(R.string.app_name) + "的摄像头、麦克风权限");
                            builder.setPositiveButton("去设置", new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(intent);
                                }
                            });
                            builder.setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    builder.dismiss();
                                }
                            });
                            builder.show();
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("请检查录音和摄像头权限是否开启");
            }
        }
    }

    /**
     * 摄像头和录音权限
     */
    public void checkPermissionAndRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查是否有摄像头和录音权限
            int recordPerm = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int recordPerm2 = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            if (recordPerm == PackageManager.PERMISSION_GRANTED &&
                    recordPerm2 == PackageManager.PERMISSION_GRANTED) {
                applyForMic();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 888);
            }
        } else {
            applyForMic();
        }
    }

    /**
     * Uses liveInfo set by goToLive, so it must be called after that parse. Results that arrive
     * while the page is finishing are ignored; error -3 shows a one-button tips dialog and other
     * errors a toast. An exception is only logged.
     */
    private void applyForMic() {
        try {
            BlindDateHttpApi.getInstance().linkApply(liveInfo.room_id, liveInfo.anchor, 1, new HttpCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    handleApplyResult(response);
                }

                public void handleApplyResult(BaseResponse data) {
                    if(isFinishing()) return;
                    if (data.getErrno() == 0) {
                        ToastUtil.showToast("申请成功");
                    } else {
                        ToastUtil.showToast(data.getContent());
                    }
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    if(isFinishing()) return;
                    if (errorCode == -3) {
                        LiveUtils.showCenterTipsDialog(
                                getSupportFragmentManager(),
                                "嘉宾席位已有人，嘉宾下麦后，月老/红娘将会联系您上麦相亲",
                                "我知道了",
                                "", (CenterTipsDialog.CenterTipsDialogListener) null
                        );
                    } else {
                        ToastUtil.showToast(msg);
                    }
                }
            });
        } catch (Exception e) {
            ErrorLogger.logError(TAG, "requestOnMic" + e.getMessage());
        }
    }

    // 1000：视频通话，1001：语音通话
    private void dispatchCall(int type) {
        if (type == 1001) {
            CallLauncher.launch(this, 1001, userInfo.userid, "userinfo", "", userInfo.nickname, userInfo.headpho);
        } else if (type == 1000) {
            CallLauncher.launch(this, 1000, userInfo.userid, "userinfo", "", userInfo.nickname, userInfo.headpho);
        }
        // The square notification is posted even when the type matches neither call kind.
        postBlindSquareLike();
    }

    /**
     * Two rows, voice then video, each with its price and price description, with icons in the
     * same order. A call goes ahead only when is_locks is "1"; otherwise locks_msg is shown when
     * present. The marriage-square gate uses type 2 for voice and 1 for video.
     */
    private void showCallDialog() {
        List<String> others = new ArrayList<>();

        others.add("语音通话(" + userInfo.soundprice + userInfo.pricedesc + ")");
        others.add("视频通话(" + userInfo.videoprice + userInfo.pricedesc + ")");

        List<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.shanlian_call2);
        icons.add(R.drawable.shanlian_video);

        ListDialog listDialog = new ListDialog(MyselfUserInfoforXianqinActivity.this, R.style.CustomNewDialog, others, true, icons);
        listDialog.setOnItemClickListener(new ListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case R.id.ll_manager_1:
                        //语音通话
                        if (!StringUtils.isEmpty(userInfo.is_locks) && userInfo.is_locks.equals("1")) {
                            // 权限控制
                            if (AppInstallChecker.isBlocked(MyselfUserInfoforXianqinActivity.this, "makeaudio")) {
                                return;
                            }
                            // 婚恋广场(接口来的数据)
                            if (MarriageSquareActivity.squareCopy != null) {
                                if (!checkMarriageMsg(2)) {
                                    return;
                                }
                            }
                            startAudioCall();
                        } else {
                            if (!TextUtils.isEmpty(userInfo.locks_msg)) {
                                ToastUtil.showToast(userInfo.locks_msg);
                            }
                        }
                        break;
                    case R.id.ll_manager_2:
                        //视频通话
                        if (!StringUtils.isEmpty(userInfo.is_locks) && userInfo.is_locks.equals("1")) {
                            // 权限控制
                            if (AppInstallChecker.isBlocked(MyselfUserInfoforXianqinActivity.this, "makevideo")) {
                                return;
                            }
                            // 婚恋广场(接口来的数据)
                            if (MarriageSquareActivity.squareCopy != null) {
                                if (!checkMarriageMsg(1)) {
                                    return;
                                }
                            }
                            startVideoCall();
                        } else {
                            if (!TextUtils.isEmpty(userInfo.locks_msg)) {
                                ToastUtil.showToast(userInfo.locks_msg);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {

            }

        });
        listDialog.show();
    }

    /**
     * When the signed-in user's sex is "2", a one-time hint is shown unless the
     * "ladycallhintswitch" preference is true. The dialog gets the same key as its hint key, and
     * the call starts only from its confirm button. Other users call at once.
     */
    private void startVideoCall() {
        if (UserSessionStore.getSex().equals("2")) {
            boolean hintInVideo = new AppPrefs(AppPrefs.DEFAULT).getBoolean("ladycallhintswitch", false);
            if (!hintInVideo) {
                HintDialog dialog = new HintDialog(this);
                dialog.addButton("我知道了", new HintDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dispatchCall(1000);
                    }
                });
                dialog.addButton("取消", new HintDialog.CancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
                dialog.addButton("下次不在提醒!", new HintDialog.CheckListener() {
                    @Override
                    public void onCheckChanged(boolean checked) {
                    }
                });
                dialog.setHintKey("ladycallhintswitch");
                dialog.setMessage("主动向男神拨打通话,不会获得元宝收益!");
                dialog.setCancelable(false);
                dialog.show();
            } else {
                dispatchCall(1000);
            }

        } else {
            dispatchCall(1000);
        }
    }

    /**
     * Same hint flow as startVideoCall, reading the same preference key, but it dispatches the
     * voice call type.
     */
    private void startAudioCall() {
        if (UserSessionStore.getSex().equals("2")) {
            boolean hintInVideo = new AppPrefs(AppPrefs.DEFAULT).getBoolean("ladycallhintswitch", false);
            if (!hintInVideo) {
                HintDialog dialog = new HintDialog(this);
                dialog.addButton("我知道了", new HintDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dispatchCall(1001);
                    }
                });
                dialog.addButton("取消", new HintDialog.CancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
                dialog.addButton("下次不在提醒!", new HintDialog.CheckListener() {
                    @Override
                    public void onCheckChanged(boolean checked) {
                    }
                });
                dialog.setHintKey("ladycallhintswitch");
                dialog.setMessage("主动向男神拨打通话,不会获得元宝收益!");
                dialog.setCancelable(false);
                dialog.show();
            } else {
                dispatchCall(1001);
            }
        } else {
            dispatchCall(1001);
        }
    }

    /**
     * Beans without a URL are skipped. On the first bind of page 0 it looks for a cached file and
     * uses the cached drawable or a default avatar as the fallback. If a file is cached, it shows
     * that file, or cover_url when one is set; without a file it loads the URL with the
     * placeholder. Later binds of page 0 and all other pages load the bean URL directly.
     */
    void loadHeadImage(Context context, ImageView imageView, int position, UserHeadphoBean bean) {

        if (bean == null) return;
        if (StringUtils.isEmpty(bean.getHeadpho())) return;

        try {
            if (position == 0) {
                if (!headImageLoaded) {
                    File file = ImageCache.getInstance().getFile(bean.getHeadpho());
                    if (file != null) {
                        defaultHeadDrawable = ImageCache.getInstance().getDrawable(file.getPath());
                    }

                    if (defaultHeadDrawable == null) {
                        defaultHeadDrawable = context.getResources().getDrawable(ViewUtils.getDefaultAvatar(bean.getSex()));
                    }

                    if (file != null) {
                        if (StringUtils.isEmpty(cover_url)) {
                            Glide.with(context).load(file).centerCrop().into(imageView);
                            Log.i(TAG, "000 = "+cover_url);
                        }else {
                            Glide.with(context).load(cover_url).asBitmap().dontAnimate().skipMemoryCache(false)
                                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).priority(Priority.HIGH).error(defaultHeadDrawable).into(imageView);
                            Log.i(TAG, "111 = "+cover_url);
                        }

                    } else {
                        Glide.with(context).load(bean.getHeadpho())
                                .asBitmap()
                                .dontAnimate()
                                .skipMemoryCache(false)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .priority(Priority.HIGH)
                                .placeholder(defaultHeadDrawable)
                                .into(imageView);
                        Log.i(TAG, "112 = "+cover_url);
                    }
                } else {
                    Glide.with(context).load(bean.getHeadpho())
                            .asBitmap()
                            .dontAnimate()
                            .centerCrop()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .priority(Priority.HIGH)
                            .placeholder(defaultHeadDrawable)
                            .into(imageView);
                    Log.i(TAG, "222 = "+cover_url);
                }
                // Set after any successful first pass so the cache lookup is not repeated when the
                // banner rebinds page 0.
                headImageLoaded = true;
            } else {
                Glide.with(context).load(bean.getHeadpho())
                        .asBitmap()
                        .dontAnimate()
                        .centerCrop()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .priority(Priority.HIGH)
                        .placeholder(ViewUtils.getDefaultAvatar(bean.getSex()))
                        .into(imageView);
                Log.i(TAG, "333 = "+bean.getHeadpho());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gates an action by the marriage square's message quota; type is 0 chat, 1 video, 2 audio, 3
     * follow. With no quota left it shows the VIP dialog, or a prompt unless private messages are
     * on, and returns false; the action may then run later from checkBlindChat. With quota left it
     * starts the check and returns true so the caller acts at once. Any exception returns true.
     */
    private boolean checkMarriageMsg(int type) {
        try {
            // 权限控制
            if (AppInstallChecker.isBlocked(this, "private_marriage")) {
                return false;
            }

            if (MarriageSquareActivity.squareCopy.getMsg_num() <= 0) {
                if (MarriageSquareActivity.squareCopy.getVip_info() != null) {
                    LiveUtils.showVioletDialog(MarriageSquareActivity.squareCopy.getVip_info());

                } else {
                    if (!UserSessionStore.isPrivateMsg()) {
                        LiveUtils.showNoMsgPrivateDialog(getSupportFragmentManager(), MarriageSquareActivity.squareCopy.getMsg_desc(), new OnMicTimeOutDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                checkBlindChat(1, type);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        checkBlindChat(1, type);
                    }
                }
                return false;
            } else {
                checkBlindChat(0, type);
            }
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * n 1 means the check was deferred, so the success callback performs the action for the type
     * itself. n 0 only lowers the shared quota by one, e.g. 3 becomes 2. Failures are ignored, and
     * nothing is sent without a userid.
     */
    private void checkBlindChat(int n, int type) {
        if (TextUtils.isEmpty(userid))
            return;
        BlindDateHttpApi.getInstance().getBlindChatCheck(userid, n, new HttpCallback<BlindChatCheckBean>() {
            @Override
            public void onSuccess(BlindChatCheckBean response) {
                handleBlindChatCheck(response);
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }

            public void handleBlindChatCheck(BlindChatCheckBean bean) {
                try {
                    if (n != 0) {
                        if (type == 0) {
                            ChatManager.getInstance().prepare(userInfo.userid, null);
                            ChatLauncher.launch(MyselfUserInfoforXianqinActivity.this, userInfo, ExtraKeys.FROM_USER_INFO);
                            UmengEventReporter.getInstance().reportOtherPersonInfo("chat");
                            postBlindSquareLike();
                        } else if (type == 1) {
                            startVideoCall();

                        } else if (type == 2) {
                            startAudioCall();

                        } else if (type == 3) {
                            followUser();
                        }
                    } else {
                        if(MarriageSquareActivity.squareCopy != null) {
                            int pNum = MarriageSquareActivity.squareCopy.getMsg_num();
                            MarriageSquareActivity.squareCopy.setMsg_num(pNum - 1);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Posted after chats, follows and calls so the square can update its like state.
     */
    private void postBlindSquareLike(){
        // 通知闪恋广场刷新
        EventBus.getDefault().post(new ActionEvent("blind_square_to_like"));
    }

    private void onScrollOffset(float offset) {
    }

    /**
     * The banner factory makes one holder per page; createView inflates the page and keeps its
     * three image views for bindView.
     */
    public final class HeadBannerHolder implements BannerHolderCreator<UserHeadphoBean> {
        private ImageView normalImage;
        private ImageView recordPreview;
        private ImageView coverImage;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_otheruserheadbanner, null);
            normalImage = (ImageView) view.findViewById(R.id.normal_banner_image);
            recordPreview = (ImageView) view.findViewById(R.id.record_preview);
            coverImage = (ImageView) view.findViewById(R.id.cover);
            return view;
        }

        @Override
        public void bindView(Context context, int position, final UserHeadphoBean bean) {
            normalImage.setVisibility(View.GONE);
            recordPreview.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.VISIBLE);

            loadHeadImage(context, coverImage, position, bean);
            if (bean.isIsvideo()) {
                //给视频提供一个播放图标
                recordPreview.setVisibility(View.VISIBLE);
                recordPreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageNavigator.openVideoPreview(MyselfUserInfoforXianqinActivity.this, bean.getVideourl(), bean.getHeadpho());
                    }
                });
            } else {
                recordPreview.setVisibility(View.GONE);
                coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> imageList = new ArrayList<>();
                        for (UserHeadphoBean item : headPhotos) {
                            imageList.add(item.getHeadpho());
                        }
                        PageNavigator.openImagePreview(MyselfUserInfoforXianqinActivity.this, imageList, position);
                    }
                });
            }

        }
    }
}
