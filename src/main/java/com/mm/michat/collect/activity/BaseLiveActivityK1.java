/*
 * Runs the blind-date live room screen: three video seats (matchmaker, male guest, female guest)
 * on one shared ZegoLiveRoom engine, plus the pre-live page, sharing, gifts, mic control and
 * per-second countdowns. Stream events arrive through the protected on* hooks (initRoomCallbacks
 * is left to subclasses); onStreamAdded and onStreamDeleted route each stream by the tag inside
 * its id to a fixed ViewLive and start or stop playback. Local video goes out through
 * startMatchmakerPublish or startGuestPublish. Several flags are static, so the room fragment and
 * any other instance share them. One main-looper Handler runs every timed step by message code,
 * and initView needs the roomContainer that initData inflates.
 */
package com.mm.michat.collect.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.faceunity.nama.FURenderer;
import com.faceunity.ui.MyBeautyControlView;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.ui.emoticons.QqEmoticonsToolBarView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsIndicatorView;
import com.mm.michat.chat.view.ChatGiftAnimation;
import com.mm.michat.collect.bean.BlindMemberListBean;
import com.mm.michat.collect.bean.BlindSendGiftBean;
import com.mm.michat.collect.bean.CallCheckBean;
import com.mm.michat.collect.bean.LinkRenewBean;
import com.mm.michat.collect.bean.LinkRewardBean;
import com.mm.michat.collect.dialog.BlindDateTipsDialog;
import com.mm.michat.collect.dialog.OnMicTimeOutDialog;
import com.mm.michat.collect.fragment.RoomFragmentK1;
import com.mm.michat.collect.widget.AdorationRankView;
import com.mm.michat.collect.widget.NarrowPrivateView;
import com.mm.michat.common.share.interfaces.ContentType;
import com.mm.michat.common.share.interfaces.ShareType;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.widget.AvLoadingView;
import com.mm.michat.zego.dialog.CenterTipsDialog;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.widgets.UserApproachView;
import com.mm.michat.zego.widgets.UserChatKeyBoard;
import com.mm.michat.zego.widgets.VerticalViewPager;
import com.mm.michat.zego.widgets.ViewLive;
import com.mm.michat.zego.widgets.checkbox.SmoothHookCheckBox;
import com.mm.michat.zego.widgets.giftAnimal.GiftRootLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zego.zegoavkit2.ZegoStreamExtraPlayInfo;
import com.zego.zegoavkit2.camera.ZegoCamera;
import com.zego.zegoavkit2.camera.ZegoCameraFocusMode;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialogs;
import unnamed.AnimationFactory;
import unnamed.AppLogger;
import unnamed.AppState;
import unnamed.AppUtil;
import unnamed.BackgroundEvent;
import unnamed.BaseResponse;
import unnamed.BlindDateHelper;
import unnamed.BlindDateHttpApi;
import unnamed.ClickUtil;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventTracker;
import unnamed.FeedbackUtil;
import android.support.v4.app.FragmentManager;
import unnamed.GiftSender;
import unnamed.HttpCallback;
import unnamed.ImagePicker;
import unnamed.LiveChatManager;
import unnamed.MicManager;
import unnamed.PermissionCompat;
import unnamed.PictureResultParser;
import unnamed.PopupManager;
import unnamed.PrivateChatDialog;
import unnamed.QqShareHelper;
import unnamed.QzoneShareHelper;
import unnamed.RechargeEvent;
import unnamed.RefreshWebEvent;
import unnamed.ReportUtil;
import unnamed.ScreenUtil;
import unnamed.ShareCallback;
import unnamed.ShareContent;
import unnamed.ShareEvent;
import unnamed.SpeedMatchEvent;
import unnamed.SpeedMatchManager;
import unnamed.StatsSource;
import unnamed.StatsTracker;
import unnamed.StringUtil;
import unnamed.SysParamProvider;
import unnamed.ToastUtil;
import unnamed.UserPrefs;
import unnamed.WeChatShareHelper;
import unnamed.DeepLinkHandler;
import unnamed.ZegoConfigManager;

public abstract class BaseLiveActivityK1 extends AbsBaseLiveActivityK1 implements View.OnClickListener {
    public static int OTHER = 3;//其他身份
    /**
     * Seat codes used across the class: TYPE_MATCHMAKER keeps the int default 0, so the matchmaker
     * is 0, the male guest 1, the female guest 2 and OTHER 3; setMicTag's "0"/"1"/"2" strings
     * follow the same order.
     */
    public static int TYPE_MATCHMAKER;//红娘身份
    public static int TYPE_USER = 1;//男嘉宾身份
    public static int TYPE_GIRL = 2;//女嘉宾身份
    /**
     * Two channels at 44100 Hz, the same values onAuxCallback writes into every AuxData it
     * returns.
     */
    static final int CHANNEL_COUNT = 2;
    static final int SAMPLE_RATE = 44100;
    /**
     * Static, so the choice outlives one instance; initData, stopCountdown, clearAll and finish
     * all set it back to false.
     */
    public static boolean autoRenew;
    /**
     * Static re-entry guard for startLive: set just before the permission check, cleared in
     * initView and when a permission request is simply denied.
     */
    public static boolean starting;
    /**
     * Static on-mic flags read by the handler, click routing, background handling and
     * setAwayState; linkOver, stopGuestLink and resetSeat clear them when the local guest leaves
     * the seat.
     */
    public static boolean userOnMic;//男嘉宾上麦
    public static boolean girlOnMic;//女嘉宾上麦
    public static final String MY_SELF = "MySelf";
    /**
     * Static user ids of whoever sits in each guest seat, filled by initMicInfo and emptied by
     * resetSeat; quick gifts, hold-mic offers and guest removal use them as targets.
     */
    public static String userMicId;
    public static String girlMicId;
    /**
     * Seat that the next gift goes to; seat clicks and sendQuickGift set it and hideAddButton
     * reads it, and it starts on the matchmaker seat.
     */
    public static int currentGiftType = BaseLiveActivityK1.TYPE_MATCHMAKER;
    private RelativeLayout userLoadingLayout;
    private RelativeLayout girlLoadingLayout;
    public RelativeLayout liveDisplayLayout;
    private RelativeLayout beautyLayout;
    public RelativeLayout blindLayout;
    public RelativeLayout girlBgLayout;
    public RelativeLayout userBgLayout;
    public RelativeLayout robEnvelopesLayout;
    private RelativeLayout girlRedLayout;
    private RelativeLayout matchmakerRedLayout;
    private AdorationRankView matchmakerAdorationRank;
    private NarrowPrivateView narrowPrivateView;
    public MZBannerView adFloatBanner;
    private AvLoadingView matchmakerLoadingView;
    public UserApproachView userApproachView;
    public UserChatKeyBoard userChatKeyBoard;
    protected VerticalViewPager viewPager;
    public ViewLive matchmakerView; // 红娘视频显示
    private SmoothHookCheckBox openCheckBox;
    public GiftRootLayout giftRootLayout;
    private PrivateChatDialog privateChatDialog;
    private QzoneShareHelper qzoneShareHelper;
    private QqShareHelper qqShareHelper;
    private WeChatShareHelper wechatShareHelper;
    public DanmakuView danmakuView;
    private ImageView shareWechatIcon;
    private ImageView shareFriendsIcon;
    private ImageView shareQqIcon;
    private ImageView shareQzoneIcon;
    public ImageView matchmakerMicIcon;
    private ImageView matchmakerGiftIcon;
    public ImageView matchmakerLeaveIcon;
    public ImageView matchmakerQuickGiftIcon;
    public ImageView girlMicIcon;
    public ImageView girlOfflineIcon;
    public ImageView girlGiftIcon;
    public ImageView girlLeaveIcon;
    public ImageView girlQuickGiftIcon;
    public ImageView onlyGirlIcon;
    private ImageView girlRedDescIcon;
    public ImageView userQuickGiftIcon;
    public ImageView userMicIcon;
    public ImageView userOfflineIcon;
    public ImageView userGiftIcon;
    private LinearLayout openLayout;
    private LinearLayout privateLayout;
    private LinearLayout matchmakerLeaveLayout;
    private LinearLayout topGirlLayout;
    private LinearLayout bottomGirlLayout;
    private LinearLayout girlLeaveLayout;
    public LinearLayout onlyGirlLayout;
    private LinearLayout userLeaveLayout;
    public LinearLayout requestLoveLayout;
    private LinearLayout wechatPopLayout;//微信提示弹框
    protected int currentPosition;
    public int envelopeCountdown;//上麦红包倒计时
    private AnimationSet beautyShowAnim;
    private MyBeautyControlView beautyControlView;
    private AdorationRankView girlAdorationRank;
    private NarrowPrivateView userNarrowPrivateView;
    private AvLoadingView userLoadingView;
    public ViewLive userView; // 男嘉宾推流视频显示
    private SmoothHookCheckBox privateCheckBox;
    private PopupManager shareHelper;
    public TextView matchmakerLeaveText;
    public TextView girlNameText;
    public TextView girlIdText;
    private TextView girlPriceTipsText;
    public TextView userNameText;
    public TextView userIdText;
    private TextView userPriceTipsText;
    public TextView micTimeText;
    public TextView requestLoveMoneyText;
    public TextView onMicTypeText;
    TextView liveProtocolText;
    public ImageView userLeaveIcon;
    private ImageView micRedIcon;
    private ImageView micRedLightIcon;
    private ImageView girlMicRedIcon;
    private ImageView matchmakerMicRedIcon;
    /**
     * Created only for the matchmaker in initView, so it stays null for everyone else; handler
     * case 4 checks for null, and renewLink type "2" marks a user true so the 30-second hold offer
     * is not repeated for him.
     */
    private Map<String, Boolean> holdMicMap;//已留麦的男嘉宾
    private AnimationSet beautyHideAnim;
    private AdorationRankView userAdorationRank;
    private AvLoadingView girlLoadingView;
    public ViewLive girlView; // 女嘉宾推流视频显示
    private TextView wechatTitleText;
    public ChatGiftAnimation chat_gift_anim;
    public ViewLive userPlayView;
    public TXCloudVideoView txCloudVideoView;
    public CircleImageView girlHeadImage;
    public ViewLive girlPlayView;
    /**
     * Window positions in pixels for the envelope fly animation; the two seat targets are measured
     * by runnables posted in initView, and showMicEnvelope fills any still-missing entry with
     * fixed dp values.
     */
    private int[] envelopeStartPos;
    private int[] matchmakerEnvelopePos;
    private int[] girlEnvelopePos;
    public TextureView textureView;
    public CircleImageView userHeadImage;
    CheckBox protocolCheckBox;
    ImageView iv_back;
    private ImageView iv_beauty;
    public ImageView iv_dan;
    public ImageView iv_emoticon;
    public SVGAImageView iv_svg;
    private RoundButton startButton;
    public LinearLayout ll_anchor_medal;
    public LinearLayout ll_chat;
    public LinearLayout ll_choose_dan;
    public LinearLayout ll_dan_dazzle;
    public LinearLayout ll_dan_normal;
    protected FrameLayout fragmentContainer;
    public RoundButton matchmakerAddButton;
    public EmoticonsFuncView mEmoticonsFuncView;
    public EmoticonsIndicatorView mEmoticonsIndicatorView;
    public QqEmoticonsToolBarView mEmoticonsToolBarView;
    protected FragmentManager mFragmentManager;
    private FrameLayout micRedLayout;
    public RoundButton girlAddButton;
    public RoundButton girlInviteButton;
    private RoundButton girlMicTimeButton;
    public RoundButton userAddButton;
    public RoundButton userInviteButton;
    public RelativeLayout rl_bulletchat;
    public RelativeLayout rl_emoticon;
    private RoundButton userMicTimeButton;
    public EditText send_edit;
    public RoundButton countDownButton;
    public TextView tv_dan_dazzle;
    public TextView tv_dan_normal;
    public TextView txt_send_msg;
    private RoundButton girlCountDownButton;
    private boolean exitAfterLinkOver;
    private RoundButton girlReceiveButton;
    private RoundButton matchmakerCountDownButton;
    private RoundButton matchmakerReceiveButton;
    protected RelativeLayout roomContainer;
    private RelativeLayout matchmakerLoadingLayout;
    /**
     * Filled by applyPrivateChat with the other seat's guest and emptied by clearLinkTarget;
     * showPrivateChatDialog and linkOver only act while the id is non-empty.
     */
    public String linkTargetId;//私聊对象的userId
    private String linkTargetHead;//私聊对象的头像
    private String linkTargetName;//私聊对象的昵称
    /**
     * Stream ids last seen for each guest seat: onStreamAdded and initMicInfo set them, resetSeat
     * empties them, endLink and resetSeat read them.
     */
    public String userStreamId;//记录男嘉宾streamId
    public String girlStreamId;//记录女嘉宾streamId
    String TAG = getClass().getSimpleName();
    /**
     * Kept open between aux callbacks so each buffer continues where the previous read stopped.
     */
    protected InputStream pcmStream = null;
    /**
     * Every seat ViewLive in the order initView adds them: matchmaker, male publish, female
     * publish, male play, female play. getFreeViewLive hands out the first free one and
     * releaseAndShiftViewLive closes gaps by moving later entries forward.
     */
    protected LinkedList<ViewLive> viewLiveList = new LinkedList<>();
    protected String publishToken = null;
    public String publishStreamId = null; // 发布流ID
    protected boolean publishing = false; // 发布状态
    protected boolean previewEnabled = true;
    protected boolean audioEnabled = true;
    protected boolean useAuxAudio = false;
    protected boolean touchFocusEnabled = false;//是否启用触摸对焦
    /**
     * Raised by onPlaySuccess and lowered by stopPlay, onPlayStop and onPlayStopKeepView.
     */
    protected int playingCount = 0; // 播放个数
    /**
     * Set when a call starts ringing, so the idle callback resumes only what this listener paused.
     */
    protected boolean pausedByCall = false; // 因接听电话导致的暂停播放
    public ZegoLiveRoom zegoLiveRoom = null;
    public String roomId = null;
    protected PhoneStateListener mPhoneStateListener = null;
    protected List<ZegoStreamInfo> streamInfoList = new ArrayList<>();
    public String playToken = null;
    protected int publishFlag = 0;
    protected int playFlag = 0;
    protected List<ZegoUserState> userStateList = new ArrayList<>();
    /**
     * Twenty-one levels from -1.0 to 1.0 in steps of 0.1; index 10 holds 0.0.
     */
    protected float[] beautyLevels = {-1.0F, -0.9F, -0.8F, -0.7F, -0.6F, -0.5F, -0.4F, -0.3F, -0.2F, -0.1F, 0.0F, 0.1F,
            0.2F, 0.3F, 0.4F, 0.5F, 0.6F, 0.7F, 0.8F, 0.9F, 1.0F};
    protected int mRoomId = -1;
    public RoomFragmentK1 roomFragment = RoomFragmentK1.newInstance();
    protected boolean mInit = false;
    protected final int avConfigHigh;
    protected final int avConfigVeryHigh;
    protected final int avConfigSuperHigh;
    public String audioLinkTag;
    /**
     * When true, onResume reloads the room through the fragment once and clears it again.
     */
    private boolean refreshOnResume;
    /**
     * Seconds granted when the matchmaker holds the male guest's mic; renewLink type "2" adds it
     * to micRemainTime, and the hold dialog shows it.
     */
    public int hold_mic_time;
    public String audioLinkStreamId;
    public boolean liveStarted;
    boolean wechatInstalled;
    boolean qqInstalled;
    private int shareType;//0不分享 1微信好友 2朋友圈 3QQ好友 4QQ空间
    boolean shareStarted;
    private boolean publicMode;
    /**
     * A positive price makes startGuestPublish start countdown 3 for a male guest; the price also
     * appears in the time-out dialog.
     */
    public int linkPrice;
    /**
     * Remaining seconds of the current link: handler cases 3 and 4 count it down, renewLink adds
     * to it, and stopCountdown and resetSeat zero it.
     */
    public int micRemainTime;
    public int linkDuration;
    /**
     * Set when renewLink fails with code -801; the next RechargeEvent then retries, and handler
     * case 3 does not auto-renew at zero while it is set.
     */
    private boolean renewAfterRecharge;
    String protocolUrl;
    boolean protocolAgreed;
    private boolean liveForbidden;
    private String forbidLiveTip;
    /**
     * Set before a WeChat share leaves the app; onResume then shows the live room once and drops
     * the WeChat helper.
     */
    private boolean startAfterShare;
    /**
     * True while a show or hide animation runs, so toggle and hide calls in that window are
     * ignored instead of starting the other animation halfway.
     */
    private boolean beautyAnimating;
    /**
     * Posted by showWechatPop two seconds after the hint appears; it sends message 1, which hides
     * the hint if still visible.
     */
    Runnable runnable;
    public final int msgMatchmakerCode;
    private final int msgGirlCode;
    private final int msgUserCode;
    private final int msgRedEnvelopeCode;
    Handler mHandler;
    public boolean liveRequested;
    /**
     * Remembers checkPermissionAndStart's argument so the permission dialog can pick its text;
     * startLive passes 0.
     */
    private int permissionRequestType;
    /**
     * Set when the matchmaker's publish begins in onPermissionGranted; while true, the back button
     * only shows a wait toast.
     */
    public boolean startingLive;
    /**
     * Substrings that name a stream's seat: onStreamAdded, onStreamDeleted, startPlayStream and
     * onVideoSizeChanged route by whichever tag the id contains, checked in a fixed order.
     */
    public String userStreamTag;
    public String girlStreamTag;
    public String anchorStreamTag;
    public boolean addButtonClicked;
    /**
     * Reused by getCurrentGiftInfo, which clears and refills this same list on each call, so an
     * earlier returned list changes too.
     */
    private List<BlindSendGiftBean> giftTargets;
    /**
     * Started by startBackgroundTimer; backgroundCounter counts down from 5000 ms, and
     * backgroundFlag records that the away state has been sent.
     */
    private Timer backgroundTimer;//退后台计时
    private int backgroundCounter;
    private boolean backgroundFlag;//是否处于暂时离开状态
    /**
     * Which stream toggleTestStream currently shows in the matchmaker view; flipped on each call.
     */
    public boolean testPlaying;

    /**
     * All defaults are set here, including the final message codes and the handler that runs every
     * timed step on the main looper.
     */
    public BaseLiveActivityK1() {
        avConfigHigh = 3;
        avConfigVeryHigh = 4;
        avConfigSuperHigh = 5;
        audioLinkTag = "audio_link";
        refreshOnResume = false;
        hold_mic_time = 600;
        audioLinkStreamId = "";
        liveStarted = false;
        wechatInstalled = false;
        qqInstalled = false;
        shareType = 0;
        shareStarted = false;
        publicMode = true;
        linkPrice = 0;
        micRemainTime = 0;
        linkDuration = 0;
        renewAfterRecharge = false;
        protocolUrl = "";
        protocolAgreed = true;
        liveForbidden = false;
        // Shown by startLive, with a shake, while liveForbidden is true.
        forbidLiveTip = "\u7981\u6b62\u5f00\u64ad\uff0c\u8bf7\u8054\u7cfb\u5c0f\u79d8\u4e66";
        startAfterShare = false;
        beautyAnimating = false;
        runnable = new Runnable() {
            @Override
            public void run() {
                BaseLiveActivityK1.this.mHandler.sendEmptyMessage(1);
            }
        };
        msgMatchmakerCode = 3;
        msgGirlCode = 4;
        msgUserCode = 5;
        msgRedEnvelopeCode = 6;
        // 0:暂时离开 1:隐藏微信提示 3:男嘉宾上麦倒计时 4:红娘端男嘉宾倒计时 5:取消高斯模糊 6:上麦红包倒计时
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                AppLogger.e("???", "base_activity_mHandler:" + message.what);
                try {
                    switch (message.what) {
                        case 0:
                            BaseLiveActivityK1.this.setAwayState(1);
                            break;
                        case 1:
                            if (BaseLiveActivityK1.this.wechatPopLayout.getVisibility() == View.VISIBLE) {
                                BaseLiveActivityK1.this.wechatPopLayout.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            {
                                // Case 3 runs on the local male guest's device once per second:
                                // starting from 600 s, the dialog appears at 60, auto-renew fires
                                // at 59, and reaching 0 either renews or ends the link.
                                BaseLiveActivityK1.this.micRemainTime--;
                                BaseLiveActivityK1.this.onMicTypeText.setText("\u6b63\u5728\u76f8\u4eb2");
                                BaseLiveActivityK1.this.micTimeText.setText(
                                        BaseLiveActivityK1.this.formatTime(BaseLiveActivityK1.this.micRemainTime));
                                // At zero, auto-renew with no pending recharge requests a renewal
                                // and leaves the case without posting another tick; otherwise the
                                // countdown stops and linkOver type 1 takes the guest off the
                                // seat.
                                if (BaseLiveActivityK1.this.micRemainTime <= 0) {
                                    if (BaseLiveActivityK1.autoRenew && !BaseLiveActivityK1.this.renewAfterRecharge) {
                                        BaseLiveActivityK1.this.renewLink(BaseLiveActivityK1.this.userView.getStreamID(),
                                                UserPrefs.getUserid(), "1");
                                        break;
                                    }
                                    BaseLiveActivityK1.this.stopCountdown(3);
                                    BaseLiveActivityK1.this.linkOver(1, BaseLiveActivityK1.this.roomFragment.getAnchorId(),
                                            BaseLiveActivityK1.this.userView.getStreamID(), BaseLiveActivityK1.TYPE_USER,
                                            false);
                                    break;
                                }
                                // At exactly 60 seconds left, without auto-renew, the time turns
                                // red and the renewal dialog offers another session at linkPrice;
                                // confirming calls renewLink type "1".
                                if (BaseLiveActivityK1.this.micRemainTime == 60) {
                                    if (!BaseLiveActivityK1.autoRenew) {
                                        BaseLiveActivityK1.this.micTimeText.setTextColor(Color.parseColor("#f53232"));
                                        BlindDateHelper.showMicTimeOutDialog(
                                                BaseLiveActivityK1.this.getSupportFragmentManager(),
                                                "" + BaseLiveActivityK1.this.roomFragment.getRoomId(),
                                                "" + BaseLiveActivityK1.this.linkPrice,
                                                BaseLiveActivityK1.this.userView.getStreamID(), "1\u5206\u949f", "", 1,
                                                new OnMicTimeOutDialog.Listener() {
                                            @Override
                                            public void onConfirm() {
                                                BaseLiveActivityK1.this.renewLink(
                                                        BaseLiveActivityK1.this.userView.getStreamID(),
                                                        UserPrefs.getUserid(), "1");
                                                // If auto-renew is on by the time the renewal is
                                                // confirmed, the remaining-time text is hidden.
                                                if (BaseLiveActivityK1.autoRenew) {
                                                    BaseLiveActivityK1.this.hideMicTimeText();
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                                ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                                                        "\u5269\u4f591\u5206\u949f\u5f39\u6846\u63d0\u793a\u9009\u62e9\u4e86\u4e0d\u518d\u4e0a\u9ea6");
                                            }
                                        });
                                    }
                                } else if (BaseLiveActivityK1.this.micRemainTime == 59 && BaseLiveActivityK1.autoRenew) {
                                    BaseLiveActivityK1.this.renewLink(BaseLiveActivityK1.this.userView.getStreamID(),
                                            UserPrefs.getUserid(), "1");
                                }
                                // Posts the next tick; only the zero branch leaves without doing
                                // so.
                                BaseLiveActivityK1.this.mHandler.sendEmptyMessageDelayed(3, 1000L);
                                break;
                            }
                        case 4:
                            {
                                // Case 4 runs on the matchmaker's device for the male seat,
                                // started by startPlayStream when time is left; the seat button
                                // shows either the auto-renew label or the formatted remainder.
                                BaseLiveActivityK1.this.micRemainTime--;
                                if (BaseLiveActivityK1.autoRenew) {
                                    BaseLiveActivityK1.this.userMicTimeButton.setText("\u81ea\u52a8\u7eed\u9ea6");
                                } else {
                                    BaseLiveActivityK1.this.userMicTimeButton.setText("\u5012\u8ba1\u65f6:"
                                            + BaseLiveActivityK1.this.formatTime(BaseLiveActivityK1.this.micRemainTime));
                                }
                                // At zero the matchmaker removes the guest with linkOver type 2
                                // unless auto-renew is on; in both cases no further tick is
                                // posted.
                                if (BaseLiveActivityK1.this.micRemainTime <= 0) {
                                    if (!BaseLiveActivityK1.autoRenew) {
                                        BaseLiveActivityK1.this.stopCountdown(4);
                                        BaseLiveActivityK1.this.linkOver(2,
                                                BaseLiveActivityK1.this.roomFragment.getAnchorId(),
                                                BaseLiveActivityK1.this.userPlayView.getStreamID(),
                                                BaseLiveActivityK1.TYPE_USER, false);
                                    }
                                    break;
                                }
                                // At 30 seconds the matchmaker gets one hold offer per guest:
                                // holdMicMap must exist, which only happens for the matchmaker,
                                // the seat must have a user id, and that id must not already be
                                // marked as held.
                                if (BaseLiveActivityK1.this.micRemainTime == 30) {
                                    if (!BaseLiveActivityK1.autoRenew) {
                                        BaseLiveActivityK1.this.micTimeText.setTextColor(Color.parseColor("#f53232"));
                                        if (BaseLiveActivityK1.this.holdMicMap != null
                                                && !TextUtils.isEmpty(BaseLiveActivityK1.userMicId)
                                                && (BaseLiveActivityK1.this.holdMicMap.size() == 0
                                                || !Boolean.TRUE.equals(
                                                        BaseLiveActivityK1.this.holdMicMap.get(BaseLiveActivityK1.userMicId)))) {
                                            BlindDateHelper.showMicTimeOutDialog(
                                                    BaseLiveActivityK1.this.getSupportFragmentManager(),
                                                    "" + BaseLiveActivityK1.this.roomFragment.getRoomId(),
                                                    "" + BaseLiveActivityK1.this.hold_mic_time,
                                                    BaseLiveActivityK1.this.userPlayView.getStreamID(), "",
                                                    BaseLiveActivityK1.this.getUserGuestName(), 0,
                                                    new OnMicTimeOutDialog.Listener() {
                                                @Override
                                                public void onConfirm() {
                                                    ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                                                            "\u7ea2\u5a18\u4e3b\u52a8\u7559\u9ea6");
                                                    BaseLiveActivityK1.this.renewLink(
                                                            BaseLiveActivityK1.this.userPlayView.getStreamID(),
                                                            BaseLiveActivityK1.userMicId, "2");
                                                }

                                                @Override
                                                public void onCancel() {
                                                    ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                                                            "\u7ea2\u5a18\u62d2\u7edd\u7559\u9ea6");
                                                }
                                            });
                                        } else {
                                            ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                                                    "\u5df2\u7ecf\u7559\u9ea6\u8fc7\u8be5\u7537\u5609\u5bbe:"
                                                    + BaseLiveActivityK1.userMicId);
                                        }
                                    }
                                } else if (BaseLiveActivityK1.this.micRemainTime == 60 && !BaseLiveActivityK1.autoRenew) {
                                    LiveChatManager.getInstance().sendTip("\u7528\u6237"
                                            + BaseLiveActivityK1.this.getUserGuestName()
                                            + "\u8fd8\u5269\u4f591\u5206\u949f\u8fde\u9ea6\uff0c\u63d0\u9192\u4ed6\u53bb\u7eed\u9ea6\u76f8\u4eb2\u5427!");
                                }
                                BaseLiveActivityK1.this.mHandler.sendEmptyMessageDelayed(4, 1000L);
                                break;
                            }
                        case 5:
                            // Case 5 removes the blur that onStreamAdded laid on the male guest's
                            // picture for viewers.
                            BaseLiveActivityK1.this.userPlayView.clearGauss();
                            break;
                        case 6:
                            {
                                // Case 6 counts the on-mic envelope down; once below zero it stops
                                // ticking, shows the receive button of the seat that owns the
                                // envelope and ends the countdown animation.
                                BaseLiveActivityK1.this.envelopeCountdown--;
                                if (BaseLiveActivityK1.this.envelopeCountdown < 0) {
                                    BaseLiveActivityK1.this.mHandler.removeMessages(6);
                                    if (BaseLiveActivityK1.girlOnMic) {
                                        BaseLiveActivityK1.this.girlReceiveButton.setVisibility(View.VISIBLE);
                                    } else if (LiveConstants.isMatchmaker) {
                                        BaseLiveActivityK1.this.matchmakerReceiveButton.setVisibility(View.VISIBLE);
                                    }
                                    AnimationFactory.setCountdownAnim(BaseLiveActivityK1.girlOnMic
                                            ? BaseLiveActivityK1.this.girlCountDownButton
                                            : BaseLiveActivityK1.this.matchmakerCountDownButton, false);
                                    break;
                                }
                                if (BaseLiveActivityK1.girlOnMic) {
                                    // An hour or more uses the long format: 3600 s is 3,600,000
                                    // ms, the same threshold formatTime uses.
                                    if (BaseLiveActivityK1.this.envelopeCountdown >= 3600) {
                                        BaseLiveActivityK1.this.girlCountDownButton.setText(
                                                StringUtil.formatLongTime(BaseLiveActivityK1.this.envelopeCountdown * 1000));
                                    } else {
                                        BaseLiveActivityK1.this.girlCountDownButton.setText(
                                                StringUtil.formatShortTime(BaseLiveActivityK1.this.envelopeCountdown * 1000));
                                    }
                                } else if (LiveConstants.isMatchmaker) {
                                    if (BaseLiveActivityK1.this.envelopeCountdown >= 3600) {
                                        BaseLiveActivityK1.this.matchmakerCountDownButton.setText(
                                                StringUtil.formatLongTime(BaseLiveActivityK1.this.envelopeCountdown * 1000));
                                    } else {
                                        BaseLiveActivityK1.this.matchmakerCountDownButton.setText(
                                                StringUtil.formatShortTime(BaseLiveActivityK1.this.envelopeCountdown * 1000));
                                    }
                                }
                                // Posted only while the counter is zero or more; showMicEnvelope
                                // and startEnvelopeCountdown post only when no message 6 is
                                // pending, so one tick runs per second.
                                BaseLiveActivityK1.this.mHandler.sendEmptyMessageDelayed(6, 1000L);
                                break;
                            }
                        default:
                            break;
                    }
                } catch (Exception e) {
                    AppLogger.e("???", e.getMessage());
                }
            }
        };
        liveRequested = false;
        permissionRequestType = 0;
        startingLive = false;
        userStreamTag = "blind_user";
        girlStreamTag = "blind_girl";
        anchorStreamTag = "blind_anchor";
        addButtonClicked = false;
        giftTargets = new ArrayList<>();
        backgroundTimer = null;
        backgroundCounter = 5000;
        backgroundFlag = false;
        testPlaying = false;
    }

    @Override
    protected void initData(Bundle bundle) {
        autoRenew = false;
        BlindDateHelper.inBlindRoom = true;
        zegoLiveRoom = ZegoConfigManager.getInstance().getZegoLiveRoom();
        viewPager = (VerticalViewPager) findViewById(R.id.view_pager);
        // Inflated with no parent; fragmentContainer inside it becomes visible once the live room
        // shows.
        roomContainer = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_room_container_k1, null);
        fragmentContainer = (FrameLayout) roomContainer.findViewById(R.id.fragment_container);
        initRoomCallbacks();
        initPhoneStateListener();
        // The texture view is sized to the full display in pixels, for example 1080 by 2340 on
        // such a screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) roomContainer
                .findViewById(R.id.textureView).getLayoutParams();
        layoutParams.height = getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        EventBus.getDefault().register(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView(Bundle bundle) {
        // Resets the static start guard, looks up every view in roomContainer, sends clicks to
        // onClick, registers the five ViewLives in seat order, then shows either the pre-live page
        // or the running room depending on liveStarted.
        starting = false;
        userChatKeyBoard = (UserChatKeyBoard) roomContainer.findViewById(R.id.user_chat_keyboard);
        ll_anchor_medal = (LinearLayout) roomContainer.findViewById(R.id.ll_anchor_medal);
        ll_anchor_medal.setVisibility(View.GONE);
        iv_dan = (ImageView) roomContainer.findViewById(R.id.iv_dan);
        ll_chat = (LinearLayout) roomContainer.findViewById(R.id.ll_chat);
        ll_choose_dan = (LinearLayout) roomContainer.findViewById(R.id.ll_choose_dan);
        ll_dan_normal = (LinearLayout) roomContainer.findViewById(R.id.ll_dan_normal);
        ll_dan_dazzle = (LinearLayout) roomContainer.findViewById(R.id.ll_dan_dazzle);
        tv_dan_normal = (TextView) roomContainer.findViewById(R.id.tv_dan_normal);
        tv_dan_dazzle = (TextView) roomContainer.findViewById(R.id.tv_dan_dazzle);
        iv_emoticon = (ImageView) roomContainer.findViewById(R.id.iv_emoticon);
        rl_emoticon = (RelativeLayout) roomContainer.findViewById(R.id.rl_emoticon);
        mEmoticonsFuncView = (EmoticonsFuncView) roomContainer.findViewById(R.id.view_epv);
        mEmoticonsIndicatorView = (EmoticonsIndicatorView) roomContainer.findViewById(R.id.view_eiv);
        mEmoticonsToolBarView = (QqEmoticonsToolBarView) roomContainer.findViewById(R.id.view_etv);
        send_edit = (EditText) roomContainer.findViewById(R.id.send_edit);
        txt_send_msg = (TextView) roomContainer.findViewById(R.id.txt_send_msg);
        rl_bulletchat = (RelativeLayout) roomContainer.findViewById(R.id.rl_bulletchat);
        iv_svg = (SVGAImageView) roomContainer.findViewById(R.id.iv_svg);
        blindLayout = (RelativeLayout) roomContainer.findViewById(R.id.rl_blind);
        openLayout = (LinearLayout) roomContainer.findViewById(R.id.ll_open);
        privateLayout = (LinearLayout) roomContainer.findViewById(R.id.ll_private);
        openCheckBox = (SmoothHookCheckBox) roomContainer.findViewById(R.id.cb_open);
        // The public option starts checked without animation, matching publicMode's default of
        // true.
        openCheckBox.setChecked(true, false);
        privateCheckBox = (SmoothHookCheckBox) roomContainer.findViewById(R.id.cb_private);
        girlGiftIcon = (ImageView) roomContainer.findViewById(R.id.iv_gift_girl);
        openLayout.setOnClickListener(this);
        privateLayout.setOnClickListener(this);
        girlGiftIcon.setOnClickListener(this);
        adFloatBanner = (MZBannerView) roomContainer.findViewById(R.id.adFloatBanner);
        robEnvelopesLayout = (RelativeLayout) roomContainer.findViewById(R.id.rl_rob_envelopes);
        countDownButton = (RoundButton) roomContainer.findViewById(R.id.rb_count_down);
        matchmakerMicIcon = (ImageView) roomContainer.findViewById(R.id.iv_mic_matchmaker);
        matchmakerAddButton = (RoundButton) roomContainer.findViewById(R.id.rb_add_matchmaker);
        matchmakerAdorationRank = (AdorationRankView) roomContainer.findViewById(R.id.adoration_rank_matchmaker);
        matchmakerGiftIcon = (ImageView) roomContainer.findViewById(R.id.iv_gift_matchmaker);
        matchmakerLeaveLayout = (LinearLayout) roomContainer.findViewById(R.id.ll_leave_matchmaker);
        matchmakerLeaveText = (TextView) roomContainer.findViewById(R.id.tv_leave_matchmaker);
        matchmakerLeaveIcon = (ImageView) roomContainer.findViewById(R.id.iv_leave_matchmaker);
        matchmakerQuickGiftIcon = (ImageView) roomContainer.findViewById(R.id.iv_quick_gift_matchmaker);
        // The matchmaker gets no quick-gift icon on their own seat.
        if (LiveConstants.isMatchmaker) {
            matchmakerQuickGiftIcon.setVisibility(View.GONE);
        }
        matchmakerAddButton.setOnClickListener(this);
        matchmakerGiftIcon.setOnClickListener(this);
        matchmakerAdorationRank.setOnClickListener(this);
        matchmakerMicIcon.setOnClickListener(this);
        matchmakerQuickGiftIcon.setOnClickListener(this);
        topGirlLayout = (LinearLayout) roomContainer.findViewById(R.id.ll_top_girl);
        bottomGirlLayout = (LinearLayout) roomContainer.findViewById(R.id.ll_bottom_girl);
        girlAdorationRank = (AdorationRankView) roomContainer.findViewById(R.id.adoration_rank_girl);
        girlMicIcon = (ImageView) roomContainer.findViewById(R.id.iv_mic_girl);
        girlOfflineIcon = (ImageView) roomContainer.findViewById(R.id.iv_offline_girl);
        girlGiftIcon = (ImageView) roomContainer.findViewById(R.id.iv_gift_girl);
        girlHeadImage = (CircleImageView) roomContainer.findViewById(R.id.iv_head_girl);
        girlNameText = (TextView) roomContainer.findViewById(R.id.tv_name_girl);
        girlIdText = (TextView) roomContainer.findViewById(R.id.tv_id_girl);
        girlAddButton = (RoundButton) roomContainer.findViewById(R.id.rb_add_girl);
        girlBgLayout = (RelativeLayout) roomContainer.findViewById(R.id.rl_girl_bg);
        girlInviteButton = (RoundButton) roomContainer.findViewById(R.id.rb_invite_girl);
        girlMicTimeButton = (RoundButton) roomContainer.findViewById(R.id.rb_mic_time_girl);
        girlLeaveLayout = (LinearLayout) roomContainer.findViewById(R.id.ll_leave_girl);
        girlLeaveIcon = (ImageView) roomContainer.findViewById(R.id.iv_leave_girl);
        girlRedDescIcon = (ImageView) roomContainer.findViewById(R.id.iv_girl_red_desc);
        girlPriceTipsText = (TextView) roomContainer.findViewById(R.id.tv_girl_price_tips);
        girlQuickGiftIcon = (ImageView) roomContainer.findViewById(R.id.iv_quick_gift_girl);
        onlyGirlLayout = (LinearLayout) roomContainer.findViewById(R.id.ll_only_girl);
        onlyGirlIcon = (ImageView) roomContainer.findViewById(R.id.iv_only_girl);
        girlMicIcon.setOnClickListener(this);
        girlAddButton.setOnClickListener(this);
        girlInviteButton.setOnClickListener(this);
        girlAdorationRank.setOnClickListener(this);
        girlOfflineIcon.setOnClickListener(this);
        girlQuickGiftIcon.setOnClickListener(this);
        userAdorationRank = (AdorationRankView) roomContainer.findViewById(R.id.adoration_rank_user);
        userMicIcon = (ImageView) roomContainer.findViewById(R.id.iv_mic_user);
        userOfflineIcon = (ImageView) roomContainer.findViewById(R.id.iv_offline_user);
        userGiftIcon = (ImageView) roomContainer.findViewById(R.id.iv_gift_user);
        userHeadImage = (CircleImageView) roomContainer.findViewById(R.id.iv_head_user);
        userNameText = (TextView) roomContainer.findViewById(R.id.tv_name_user);
        userIdText = (TextView) roomContainer.findViewById(R.id.tv_id_user);
        userAddButton = (RoundButton) roomContainer.findViewById(R.id.rb_add_user);
        userBgLayout = (RelativeLayout) roomContainer.findViewById(R.id.rl_user_bg);
        userInviteButton = (RoundButton) roomContainer.findViewById(R.id.rb_invite_user);
        userMicTimeButton = (RoundButton) roomContainer.findViewById(R.id.rb_mic_time_user);
        userLeaveLayout = (LinearLayout) roomContainer.findViewById(R.id.ll_leave_user);
        userLeaveIcon = (ImageView) roomContainer.findViewById(R.id.iv_leave_user);
        userPriceTipsText = (TextView) roomContainer.findViewById(R.id.tv_man_price_tips);
        userQuickGiftIcon = (ImageView) roomContainer.findViewById(R.id.iv_quick_gift_user);
        micRedLayout = (FrameLayout) roomContainer.findViewById(R.id.fl_mic_red);
        micRedIcon = (ImageView) roomContainer.findViewById(R.id.iv_mic_red);
        micRedLightIcon = (ImageView) roomContainer.findViewById(R.id.iv_mic_red_light);
        matchmakerRedLayout = (RelativeLayout) roomContainer.findViewById(R.id.rl_red_matchmaker);
        matchmakerMicRedIcon = (ImageView) roomContainer.findViewById(R.id.iv_mic_red_matchmaker);
        matchmakerCountDownButton = (RoundButton) roomContainer.findViewById(R.id.rb_count_down_matchmaker);
        matchmakerReceiveButton = (RoundButton) roomContainer.findViewById(R.id.rb_receive_matchmaker);
        girlRedLayout = (RelativeLayout) roomContainer.findViewById(R.id.rl_red_girl);
        girlMicRedIcon = (ImageView) roomContainer.findViewById(R.id.iv_mic_red_girl);
        girlCountDownButton = (RoundButton) roomContainer.findViewById(R.id.rb_count_down_girl);
        girlReceiveButton = (RoundButton) roomContainer.findViewById(R.id.rb_receive_girl);
        // Matchmaker-only setup: no gift icon on their own seat, fixed text on the male seat, and
        // the hold record that handler case 4 needs.
        if (LiveConstants.isMatchmaker) {
            matchmakerGiftIcon.setVisibility(View.GONE);
            userPriceTipsText.setText("\u7537\u5609\u5bbe\u4e13\u5c5e\u4f4d");
            holdMicMap = new HashMap<>();
        }
        matchmakerRedLayout.setOnClickListener(this);
        girlRedLayout.setOnClickListener(this);
        userAdorationRank.setOnClickListener(this);
        userAddButton.setOnClickListener(this);
        userInviteButton.setOnClickListener(this);
        userOfflineIcon.setOnClickListener(this);
        userGiftIcon.setOnClickListener(this);
        userMicIcon.setOnClickListener(this);
        userQuickGiftIcon.setOnClickListener(this);
        matchmakerView = (ViewLive) roomContainer.findViewById(R.id.view_matchmaker);
        userView = (ViewLive) roomContainer.findViewById(R.id.view_user);
        girlView = (ViewLive) roomContainer.findViewById(R.id.view_girl);
        userPlayView = (ViewLive) roomContainer.findViewById(R.id.view_user_play);
        girlPlayView = (ViewLive) roomContainer.findViewById(R.id.view_girl_play);
        matchmakerLoadingLayout = (RelativeLayout) roomContainer.findViewById(R.id.rl_matchmaker_loading);
        matchmakerLoadingView = (AvLoadingView) roomContainer.findViewById(R.id.av_loading_matchmaker);
        userLoadingLayout = (RelativeLayout) roomContainer.findViewById(R.id.rl_user_loading);
        userLoadingView = (AvLoadingView) roomContainer.findViewById(R.id.av_loading_user);
        girlLoadingLayout = (RelativeLayout) roomContainer.findViewById(R.id.rl_girl_loading);
        girlLoadingView = (AvLoadingView) roomContainer.findViewById(R.id.av_loading_girl);
        giftRootLayout = (GiftRootLayout) roomContainer.findViewById(R.id.giftRoot);
        userApproachView = (UserApproachView) roomContainer.findViewById(R.id.user_approach_view);
        danmakuView = (DanmakuView) roomContainer.findViewById(R.id.sv_danmaku);
        chat_gift_anim = (ChatGiftAnimation) roomContainer.findViewById(R.id.chat_gift_anim);
        requestLoveLayout = (LinearLayout) roomContainer.findViewById(R.id.request_love_person);
        micTimeText = (TextView) roomContainer.findViewById(R.id.tv_mic_time);
        requestLoveMoneyText = (TextView) roomContainer.findViewById(R.id.tv_request_love_money);
        onMicTypeText = (TextView) roomContainer.findViewById(R.id.tv_on_mic_type);
        if (LiveConstants.isMatchmaker) {
            requestLoveLayout.setVisibility(View.GONE);
        }
        // Brought to the front so gift animations and entry banners draw above the video views.
        giftRootLayout.bringToFront();
        userApproachView.bringToFront();
        narrowPrivateView = (NarrowPrivateView) roomContainer.findViewById(R.id.narrow_private);
        // Viewers can reopen the private-chat dialog by tapping the narrow view; the matchmaker
        // instead gets a fixed status text on it.
        if (!LiveConstants.isMatchmaker) {
            narrowPrivateView.setOnClickListener(new NarrowPrivateView.OnViewClickListener() {
                @Override
                public void onClick() {
                    BaseLiveActivityK1.this.narrowPrivateView.setVisibility(View.GONE);
                    BaseLiveActivityK1.this.showPrivateChatDialog();
                }
            });
        } else {
            narrowPrivateView.setValue("\u76f8\u4eb2\u623f\u95f4\u6b63\u5728\u7b49\u5f85\u5b98\u65b9\u5ba1\u6838", true);
        }
        RelativeLayout matchmakerLayout = (RelativeLayout) roomContainer.findViewById(R.id.rl_matchmaker);
        RelativeLayout userLayout = (RelativeLayout) roomContainer.findViewById(R.id.rl_user);
        RelativeLayout girlLayout = (RelativeLayout) roomContainer.findViewById(R.id.rl_girl);
        LinearLayout userInfoLayout = (LinearLayout) roomContainer.findViewById(R.id.ll_info_user);
        LinearLayout girlInfoLayout = (LinearLayout) roomContainer.findViewById(R.id.ll_info_girl);
        matchmakerLayout.setOnClickListener(this);
        userLayout.setOnClickListener(this);
        girlLayout.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        girlInfoLayout.setOnClickListener(this);
        liveDisplayLayout = (RelativeLayout) roomContainer.findViewById(R.id.layout_live_display_view);
        txCloudVideoView = (TXCloudVideoView) roomContainer.findViewById(R.id.txCloundViewView);
        shareWechatIcon = (ImageView) roomContainer.findViewById(R.id.iv_share_wechat);
        shareFriendsIcon = (ImageView) roomContainer.findViewById(R.id.iv_share_friends);
        shareQqIcon = (ImageView) roomContainer.findViewById(R.id.iv_share_qq);
        shareQzoneIcon = (ImageView) roomContainer.findViewById(R.id.iv_share_qize);
        // Each ViewLive gets this activity and the shared engine; the order of adding fixes
        // getFreeViewLive's preference and makes the matchmaker view getFocusPoint's reference.
        if (matchmakerView != null) {
            matchmakerView.setActivityHost(this);
            matchmakerView.setZegoLiveRoom(zegoLiveRoom);
            matchmakerView.setShareToQQCallback(new ViewLive.ShareToQQCallback() {
                @Override
                public String getRoomId() {
                    return BaseLiveActivityK1.this.roomId;
                }
            });
            viewLiveList.add(matchmakerView);
            // When touchFocusEnabled is set, a down event (action 0) moves the camera focus to the
            // tapped point as fractions of the view size, and the listener keeps consuming the
            // gesture; otherwise touches pass through.
            matchmakerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (!BaseLiveActivityK1.this.touchFocusEnabled) {
                        return false;
                    }
                    if (event.getAction() == 0) {
                        List<Float> list = BaseLiveActivityK1.this.getFocusPoint(event.getX(), event.getY());
                        ZegoCamera.setCamFocusPoint(list.get(0).floatValue(), list.get(1).floatValue(), 0);
                        ZegoCamera.setCamFocusMode(ZegoCameraFocusMode.AUTO, 0);
                    }
                    return true;
                }
            });
        }
        if (userView != null) {
            userView.setActivityHost(this);
            userView.setZegoLiveRoom(zegoLiveRoom);
            viewLiveList.add(userView);
        }
        if (girlView != null) {
            girlView.setActivityHost(this);
            girlView.setZegoLiveRoom(zegoLiveRoom);
            viewLiveList.add(girlView);
        }
        if (userPlayView != null) {
            userPlayView.setActivityHost(this);
            userPlayView.setZegoLiveRoom(zegoLiveRoom);
            viewLiveList.add(userPlayView);
        }
        if (girlPlayView != null) {
            girlPlayView.setActivityHost(this);
            girlPlayView.setZegoLiveRoom(zegoLiveRoom);
            viewLiveList.add(girlPlayView);
        }
        beautyLayout = (RelativeLayout) roomContainer.findViewById(R.id.rl_beauty);
        beautyControlView = (MyBeautyControlView) roomContainer.findViewById(R.id.mybeautyview);
        // While liveStarted is false the pre-live page (cover, sharing, beauty, start button) is
        // prepared; otherwise the beauty page is hidden and the room overlay shown.
        if (!liveStarted) {
            initStartLiveView();
        } else {
            beautyLayout.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
        }
        if (LiveConstants.isMatchmaker) {
            userInviteButton.setVisibility(View.VISIBLE);
            girlInviteButton.setVisibility(View.VISIBLE);
            matchmakerAddButton.setVisibility(View.GONE);
            matchmakerLeaveText.setText(BlindDateHelper.getHostTitle(roomFragment.getAnchorSex())
                    + "\u6682\u65f6\u79bb\u5f00\uff0c\u9a6c\u4e0a\u56de\u6765");
        }
        // The envelope targets are read in posted runnables because window positions are only
        // meaningful after layout; showMicEnvelope uses fallback positions until these land.
        try {
            matchmakerRedLayout.post(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    BaseLiveActivityK1.this.matchmakerRedLayout.getLocationInWindow(location);
                    BaseLiveActivityK1.this.matchmakerEnvelopePos = location;
                }
            });
            girlRedLayout.post(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    BaseLiveActivityK1.this.girlRedLayout.getLocationInWindow(location);
                    BaseLiveActivityK1.this.girlEnvelopePos = location;
                }
            });
        } catch (Exception e) {
            ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                    "\u83b7\u53d6\u4e0a\u9ea6\u7ea2\u5305\u4f4d\u7f6e\u62a5\u9519:" + e.getMessage());
        }
    }

    protected void initPhoneStateListener() {
        // A ringing call (state 1) pauses an engine module and returning to idle (state 0) resumes
        // it two seconds later, but only if this listener did the pausing; off-hook (state 2)
        // changes nothing.
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case 0:
                        if (BaseLiveActivityK1.this.pausedByCall) {
                            BaseLiveActivityK1.this.pausedByCall = false;
                            BaseLiveActivityK1.this.getWindow().getDecorView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    BaseLiveActivityK1.this.zegoLiveRoom.resumeModule(12);
                                }
                            }, 2000L);
                        }
                        break;
                    case 1:
                        BaseLiveActivityK1.this.pausedByCall = true;
                        BaseLiveActivityK1.this.zegoLiveRoom.pauseModule(12);
                        break;
                    default:
                        break;
                }
            }
        };
        // 32 is TelephonyManager.LISTEN_CALL_STATE; clearAll unregisters with 0.
        TelephonyManager systemService = (TelephonyManager) getSystemService("phone");
        if (systemService != null) {
            systemService.listen(mPhoneStateListener, 32);
        }
    }

    /**
     * Returns the first free ViewLive in registration order and makes it visible; null when none
     * is free, which startPlay treats as nothing to do.
     */
    protected ViewLive getFreeViewLive() {
        int size = viewLiveList.size();
        ViewLive live;
        for (int i = 0; i < size; i++) {
            live = viewLiveList.get(i);
            if (live.isFree()) {
                live.setVisibility(View.VISIBLE);
                return live;
            }
        }
        return null;
    }

    /**
     * Frees the slot showing streamId and closes the gap by moving each later occupied slot one
     * place forward; an empty or unknown id changes nothing.
     */
    protected void releaseAndShiftViewLive(String streamId) {
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        int size = this.viewLiveList.size();
        for (int i = 0; i < size; i++) {
            ViewLive live = this.viewLiveList.get(i);
            if (streamId.equals(live.getStreamID())) {
                int next;
                // 后面的流依次前移到空出的位置
                for (; i < size - 1; i = next) {
                    // Example: [A:s1, B:s2, C:s3, D:free], releasing s1: s2 renders into A's
                    // texture and A takes B over, s3 renders into B's texture and B takes C over,
                    // D is free so the loop stops, and C, the last occupied slot, is freed.
                    next = i + 1;
                    ViewLive nextLive = this.viewLiveList.get(next);
                    if (nextLive.isFree()) {
                        break;
                    }
                    // A publishing slot moves the camera preview onto the earlier texture; a
                    // playing slot redirects its stream there; both happen before takeOver.
                    if (nextLive.isPublishView()) {
                        zegoLiveRoom.setPreviewView(live.getTextureView());
                    } else {
                        zegoLiveRoom.updatePlayView(nextLive.getStreamID(), live.getTextureView());
                    }
                    live.takeOver(nextLive);
                    live = nextLive;
                }
                this.viewLiveList.get(i).setFree();
                return;
            }
        }
    }

    /**
     * Frees only the first slot showing streamId, with no shifting, so the other slots keep their
     * positions.
     */
    public void releaseViewLive(String streamId) {
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        for (int i = 0; i < viewLiveList.size(); i++) {
            ViewLive live = viewLiveList.get(i);
            if (streamId.equals(live.getStreamID())) {
                live.setFree();
                break;
            }
        }
    }

    /**
     * Linear search; null for an empty id or no match.
     */
    protected ViewLive getViewLiveByStreamId(String streamId) {
        boolean empty = TextUtils.isEmpty(streamId);
        ViewLive live = null;
        if (empty) {
            return null;
        }
        for (ViewLive item : viewLiveList) {
            if (streamId.equals(item.getStreamID())) {
                live = item;
                break;
            }
        }
        return live;
    }

    /**
     * Publishes the matchmaker's camera into matchmakerView; it returns quietly for an empty id,
     * an id already on a view or a missing view, and an occupied camera is only logged, not
     * treated as a stop.
     */
    protected void startMatchmakerPublish() {
        if (TextUtils.isEmpty(publishStreamId)) {
            return;
        }
        if (isStreamExists(publishStreamId)) {
            return;
        }
        if (matchmakerView == null) {
            return;
        }
        if (!BlindDateHelper.isCameraAvailable()) {
            ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3", "\u7ea2\u5a18\u63a8\u6d41\u6444\u50cf\u5934\u88ab\u5360\u7528");
            AppLogger.e("???", "\u7ea2\u5a18\u63a8\u6d41\u6444\u50cf\u5934\u88ab\u5360\u7528");
        }
        // While a share is pending the view stays hidden; showLiveRoom later shows it again and
        // clears shareType.
        if (shareType != 0) {
            matchmakerView.setVisibility(View.GONE);
        } else {
            matchmakerView.setVisibility(View.VISIBLE);
        }
        // The view is marked as the publish view before the subclass hook and the config, so
        // stopAllStream and releaseViewLive can find it by this id.
        matchmakerView.setStreamID(publishStreamId);
        matchmakerView.setPublishView(true);
        beforeMatchmakerPublish();
        applyAvConfig(TYPE_MATCHMAKER);
        zegoLiveRoom.enableTrafficControl(1, true);
        zegoLiveRoom.setAudioChannelCount(2);
        // The preview is bound before publishing starts, and the view mode is set only afterwards.
        if (previewEnabled) {
            zegoLiveRoom.setPreviewView(matchmakerView.getTextureView());
            zegoLiveRoom.startPreview();
        }
        zegoLiveRoom.enableMic(true);
        zegoLiveRoom.enableCamera(true);
        zegoLiveRoom.muteVideoPublish(false);
        zegoLiveRoom.muteAudioPublish(false);
        zegoLiveRoom.setCaptureVolume(100);
        zegoLiveRoom.setVideoMirrorMode(1, 0);
        // Publishing starts in the present state, so any earlier away flag is dropped.
        backgroundFlag = false;
        ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                "\u7ea2\u5a18\u63a8\u6d41:" + zegoLiveRoom.startPublishing(publishStreamId, publishToken, publishFlag));
        if (previewEnabled) {
            zegoLiveRoom.setPreviewViewMode(1);
        }
    }

    /**
     * Publishes a guest's camera into the given view: the seat's video settings come from the
     * stream id, the picture is mirrored, and in the background the guest starts as away instead
     * of unmuted.
     */
    public void startGuestPublish(String streamId, ViewLive live, int countdown) {
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        if (isStreamExists(streamId)) {
            Toast.makeText(this, "\u6d41\u5df2\u5b58\u5728", Toast.LENGTH_LONG).show();
            return;
        }
        if (!BlindDateHelper.isCameraAvailable()) {
            ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3", "\u5609\u5bbe\u63a8\u6d41\u6444\u50cf\u5934\u88ab\u5360\u7528");
            AppLogger.e("???", "\u5609\u5bbe\u63a8\u6d41\u6444\u50cf\u5934\u88ab\u5360\u7528");
        }
        live.setStreamID(streamId);
        live.setPublishView(true);
        live.setVisibility(View.VISIBLE);
        // Ids containing the female tag take the female guest settings; all others take the male
        // guest settings.
        applyAvConfig(streamId.contains(girlStreamTag) ? TYPE_GIRL : TYPE_USER);
        zegoLiveRoom.setAudioChannelCount(2);
        zegoLiveRoom.setPreviewView(live.getTextureView());
        zegoLiveRoom.setPreviewViewMode(1);
        zegoLiveRoom.startPreview();
        zegoLiveRoom.setFrontCam(true);
        // In the foreground mic, camera and both publish directions are opened; in the background
        // setAwayState(1) turns the camera off and the volume down.
        if (AppState.getInstance().isForeground()) {
            zegoLiveRoom.enableMic(true);
            zegoLiveRoom.enableCamera(true);
            zegoLiveRoom.muteVideoPublish(false);
            zegoLiveRoom.muteAudioPublish(false);
            zegoLiveRoom.setCaptureVolume(100);
            backgroundFlag = false;
        } else {
            setAwayState(1);
        }
        zegoLiveRoom.setVideoMirrorMode(1, 0);
        boolean startPublishing = zegoLiveRoom.startPublishing(streamId, publishToken, publishFlag);
        ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                "\u5609\u5bbe\u63a8\u6d41:" + startPublishing
                + "\u63a8\u6d41\u65f6\uff0c\u662f\u5426\u5728\u540e\u53f0\uff1a" + !AppState.getInstance().isForeground());
        // A positive countdown starts the envelope on the female seat, but only if the engine
        // accepted the publish request.
        if (startPublishing && countdown > 0) {
            this.envelopeCountdown = countdown;
            showMicEnvelope(TYPE_GIRL);
        }
        // Sex "1" means the male seat (initMicInfo loads male heads with "1"); a paid link starts
        // countdown 3, with the time text left hidden under auto-renew.
        if ("1".equals(UserPrefs.getSex()) && linkPrice > 0) {
            onMicTypeText.setText("\u6b63\u5728\u76f8\u4eb2");
            micTimeText.setText(formatTime(micRemainTime));
            if (!autoRenew) {
                micTimeText.setVisibility(View.VISIBLE);
            }
            requestLoveMoneyText.setVisibility(View.GONE);
            mHandler.sendEmptyMessageDelayed(3, 1000L);
        }
        // Hides the quick-gift icon on the local guest's own seat, chosen by their sex.
        if ("1".equals(UserPrefs.getSex())) {
            userQuickGiftIcon.setVisibility(View.GONE);
        } else {
            girlQuickGiftIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is ignored; this always goes to startMatchmakerPublish.
     */
    protected void startPublish(boolean z) {
        startMatchmakerPublish();
    }

    public void stopPublish() {
        // Acts only while publishing is true; onPublishStop clears the flag and frees the view
        // before the engine stops, so a second call does nothing.
        if (publishing) {
            onPublishStop(1, publishStreamId);
            refreshLiveState();
            zegoLiveRoom.stopPublishing();
            zegoLiveRoom.stopPreview();
            zegoLiveRoom.setPreviewView(null);
        }
    }

    /**
     * Same teardown as stopPublish but without the publishing check, for a guest's stream id.
     */
    public void stopGuestPublish(String streamId) {
        onPublishStop(1, streamId);
        refreshLiveState();
        zegoLiveRoom.stopPublishing();
        zegoLiveRoom.stopPreview();
        zegoLiveRoom.setPreviewView(null);
    }

    /**
     * Stops playback and, through onPlayStop, moves the remaining slots forward.
     */
    protected void stopPlayAndShift(String streamId) {
        if (!TextUtils.isEmpty(streamId)) {
            onPlayStop(1, streamId);
            zegoLiveRoom.stopPlayingStream(streamId);
        }
    }

    /**
     * Frees the given view directly instead of searching by id, then stops the engine's playback
     * of that stream.
     */
    protected void stopPlay(String streamId, ViewLive live) {
        if (!TextUtils.isEmpty(streamId)) {
            live.setFree();
            playingCount--;
            AppLogger.e("???", "stopPlayingStream:" + zegoLiveRoom.stopPlayingStream(streamId));
        }
    }

    /**
     * Stops playback but leaves the view holding the stream id, unlike stopPlay and
     * stopPlayAndShift.
     */
    protected void stopPlayStream(String streamId) {
        if (!TextUtils.isEmpty(streamId)) {
            onPlayStopKeepView(1, streamId);
            zegoLiveRoom.stopPlayingStream(streamId);
        }
    }

    /**
     * An empty id also counts as existing, so callers that check only this skip empty ids as if
     * they were duplicates.
     */
    public boolean isStreamExists(String streamId) {
        if (TextUtils.isEmpty(streamId)) {
            return true;
        }
        boolean exists = false;
        for (ViewLive live : viewLiveList) {
            if (streamId.equals(live.getStreamID())) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * Audio-only playback: no view is passed, so the link stream plays without a picture.
     */
    protected void startAudioPlay(String streamId) {
        if (StringUtil.isEmpty(streamId)) {
            return;
        }
        if (zegoLiveRoom == null) {
            return;
        }
        zegoLiveRoom.startPlayingStream(streamId, null);
    }

    protected void stopAudioPlay(String streamId) {
        if (StringUtil.isEmpty(streamId)) {
            return;
        }
        if (zegoLiveRoom == null) {
            return;
        }
        zegoLiveRoom.stopPlayingStream(streamId);
    }

    /**
     * Plays into the first free ViewLive: an empty id is only logged, a duplicate gets a toast,
     * and with no free view nothing happens; the matchmaker's loading overlay is shown whatever
     * the stream.
     */
    public void startPlay(String streamId) {
        if (TextUtils.isEmpty(streamId)) {
            ReportUtil.record("BaseLiveActivityK1", "startPlay streamID is null");
            return;
        }
        if (isStreamExists(streamId)) {
            ReportUtil.record("BaseLiveActivityK1", "startPlay streamID exists");
            Toast.makeText(this, "\u6d41\u5df2\u5b58\u5728", Toast.LENGTH_SHORT).show();
            return;
        }
        ViewLive live = getFreeViewLive();
        if (live == null) {
            return;
        }
        showMatchmakerLoading(true);
        live.setStreamID(streamId);
        live.setPlayView(true);
        zegoLiveRoom.startPlayingStream(streamId, live.getTextureView());
        AppLogger.i("ZegoViewMode", "startPlay001");
        zegoLiveRoom.setViewMode(1, streamId);
    }

    /**
     * Plays into a view the caller picks and shows the loading overlay of the seat the tag names;
     * onVideoSizeChanged hides it when the first frame size arrives.
     */
    public void startPlayStream(String streamId, ViewLive live) {
        if (TextUtils.isEmpty(streamId)) {
            AppLogger.i("ZegoViewMode", "startPlay00000");
            return;
        }
        if (isStreamExists(streamId)) {
            Toast.makeText(this, "\u6d41\u5df2\u5b58\u5728", Toast.LENGTH_SHORT).show();
            AppLogger.i("ZegoViewMode", "startPlay1111111");
            return;
        }
        if (streamId.contains(anchorStreamTag)) {
            showMatchmakerLoading(true);
        } else if (streamId.contains(userStreamTag)) {
            showUserLoading(true);
            // On the matchmaker's device a male guest with time left gets his remainder shown and
            // countdown 4 started; 245 s, being under an hour, uses the short format.
            if (LiveConstants.isMatchmaker && micRemainTime > 0) {
                AppLogger.e("???", "startPlay\u5012\u8ba1\u65f6:" + micRemainTime);
                this.userMicTimeButton.setText("\u5012\u8ba1\u65f6:" + formatTime(micRemainTime));
                this.userMicTimeButton.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessageDelayed(4, 1000L);
            }
        } else if (streamId.contains(girlStreamTag)) {
            showGirlLoading(true);
        }
        live.setStreamID(streamId);
        live.setPlayView(true);
        live.setVisibility(View.VISIBLE);
        ReportUtil.record("\u62c9\u6d41",
                "startPlayingStream:" + zegoLiveRoom.startPlayingStream(streamId, live.getTextureView()));
        AppLogger.i("ZegoViewMode", "startPlay002");
        zegoLiveRoom.setViewMode(1, streamId);
    }

    /**
     * Stops every stream and frees every slot: publish views go through stopPublish, which acts
     * only on the first call, and play views through stopPlayStream.
     */
    public void stopAllStream() {
        for (ViewLive live : viewLiveList) {
            if (live.isPublishView()) {
                AppLogger.i("ZegoViewMode", "stopAllStream isPublishView = " + live.getStreamID());
                stopPublish();
            } else if (live.isPlayView()) {
                AppLogger.i("ZegoViewMode", "stopAllStream isPlayView = " + live.getStreamID());
                stopPlayStream(live.getStreamID());
            }
            live.setFree();
            AppLogger.i("ZegoViewMode", "mListViewLive.size()=" + viewLiveList.size());
        }
    }

    /**
     * publishing tracks the engine's publish result; refreshLiveState lets the subclass update its
     * display.
     */
    protected void onPublishSuccess(String streamId) {
        publishing = true;
        refreshLiveState();
    }

    /**
     * Clears publishing and frees the view; stopPublish and stopGuestPublishing call it before the
     * engine stops.
     */
    protected void onPublishStop(int stateCode, String streamId) {
        publishing = false;
        releaseViewLive(streamId);
        refreshLiveState();
    }

    protected void onPlaySuccess(String streamId) {
        playingCount++;
    }

    /**
     * Play stop with shifting; onPlayStopKeepView below only lowers the count.
     */
    protected void onPlayStop(int stateCode, String streamId) {
        releaseAndShiftViewLive(streamId);
        playingCount--;
    }

    protected void onPlayStopKeepView(int stateCode, String streamId) {
        playingCount--;
    }

    /**
     * Passes the quality numbers to the view showing that stream; unknown ids are ignored.
     */
    protected void onPublishQuality(String streamId, int quality, double videoFps, double videoBitrate) {
        ViewLive live = getViewLiveByStreamId(streamId);
        if (live != null) {
            live.setLiveQuality(quality, videoFps, videoBitrate);
        }
    }

    /**
     * Feeds extra audio from the asset a.pcm while useAuxAudio is true: each call reads up to
     * dataLen bytes, and at the end of the file the stream is closed and nulled so the next call
     * reopens it from the start, making the sound loop.
     */
    protected AuxData onAuxCallback(int dataLen) {
        if (!useAuxAudio) {
            return null;
        }
        AuxData data = new AuxData();
        data.dataBuf = new byte[dataLen];
        try {
            AssetManager assets = getAssets();
            if (pcmStream == null) {
                pcmStream = assets.open("a.pcm");
            }
            // A read of 0 or -1 marks the end; this call still returns its buffer, which received
            // no data this time.
            if (pcmStream.read(data.dataBuf) <= 0) {
                pcmStream.close();
                pcmStream = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // These match CHANNEL_COUNT and SAMPLE_RATE.
        data.channelCount = 2;
        data.sampleRate = 44100;
        return data;
    }

    protected void onPlayQuality(String streamId, int quality, double videoFps, double videoBitrate) {
        ViewLive live = getViewLiveByStreamId(streamId);
        if (live != null) {
            live.setLiveQuality(quality, videoFps, videoBitrate);
        }
    }

    /**
     * The first frame size means the stream is visible, so the seat's loading overlay is hidden
     * before the view mode is chosen.
     */
    protected void onVideoSizeChanged(String streamId, int width, int height) {
        if (streamId.contains(anchorStreamTag)) {
            showMatchmakerLoading(false);
        } else if (streamId.contains(userStreamTag)) {
            showUserLoading(false);
        } else if (streamId.contains(girlStreamTag)) {
            showGirlLoading(false);
        }
        AppLogger.e("???", "handleVideoSizeChanged");
        ReportUtil.record("\u771f\u6b63\u62ff\u5230\u6d41\u753b\u9762", "onVideoSizeChangedTo\uff1a" + streamId);
        // Only landscape video is adjusted: in a portrait view it is fitted (mode 0), in a
        // landscape view it fills (mode 1); portrait video keeps the mode set when playback began.
        if (width > height) {
            ViewLive live = getViewLiveByStreamId(streamId);
            if (live != null) {
                if (live.getWidth() < live.getHeight()) {
                    live.setZegoVideoViewMode(true, 0);
                    zegoLiveRoom.setViewMode(0, streamId);
                    AppLogger.i("ZegoViewMode", "ScaleAspectFit");
                } else {
                    live.setZegoVideoViewMode(true, 1);
                    AppLogger.i("ZegoViewMode", "ScaleAspectFill");
                    zegoLiveRoom.setViewMode(1, streamId);
                }
            }
        }
    }

    /**
     * Routes each new stream by the first tag its id contains, checked in this order: audio link,
     * male guest, female guest, matchmaker; an id that matches none is only used for the dialog
     * dismissal.
     */
    protected void onStreamAdded(ZegoStreamInfo[] infos, String roomId) {
        if (infos != null && infos.length > 0) {
            for (int i = 0; i < infos.length; i++) {
                // The audio link plays without a view and its id is kept for later.
                if (infos[i].streamID.contains(audioLinkTag)) {
                    startAudioPlay(infos[i].streamID);
                    audioLinkStreamId = infos[i].streamID;
                    showMatchmakerLoading(false);
                } else if (infos[i].streamID.contains(userStreamTag)) {
                    userStreamId = infos[i].streamID;
                    userBgLayout.setVisibility(View.GONE);
                    // Male guest streams go to userPlayView; the matchmaker also gets that seat's
                    // offline control.
                    startPlayStream(infos[i].streamID, userPlayView);
                    if (LiveConstants.isMatchmaker) {
                        if (userOfflineIcon.getVisibility() == View.GONE) {
                            userOfflineIcon.setVisibility(View.VISIBLE);
                        }
                    } else if (userPlayView.getDelay_time() > 0) {
                        userPlayView.setGauss(userPlayView.getDelay_time());
                        mHandler.sendEmptyMessageDelayed(5, userPlayView.getDelay_time() * 1000);
                    }
                } else if (infos[i].streamID.contains(girlStreamTag)) {
                    girlStreamId = infos[i].streamID;
                    girlBgLayout.setVisibility(View.GONE);
                    startPlayStream(infos[i].streamID, girlPlayView);
                    if (LiveConstants.isMatchmaker && girlOfflineIcon.getVisibility() == View.GONE) {
                        girlOfflineIcon.setVisibility(View.VISIBLE);
                    }
                    // A male local user starts the fragment's single-join flow when a female guest
                    // appears.
                    if ("1".equals(UserPrefs.getSex()) && roomFragment != null) {
                        roomFragment.startJoinSingle();
                    }
                } else if (infos[i].streamID.contains(anchorStreamTag)) {
                    startPlayStream(infos[i].streamID, matchmakerView);
                }
                // Closes the matchmaker's check_mic dialog for the user whose stream just arrived.
                dismissDialogIfMatchmaker("check_mic" + infos[i].userID);
            }
        }
    }

    /**
     * Mirror of onStreamAdded: frees the seat's view, clears its rank and leave overlay and shows
     * the empty background; the matchmaker also stops countdown 4 when the male guest's stream
     * goes.
     */
    protected void onStreamDeleted(ZegoStreamInfo[] infos, String roomId) {
        if (infos != null && infos.length > 0) {
            for (int i = 0; i < infos.length; i++) {
                if (infos[i].streamID.contains(audioLinkTag)) {
                    stopAudioPlay(infos[i].streamID);
                    showMatchmakerLoading(false);
                    onAudioLinkStopped();
                } else if (infos[i].streamID.contains(userStreamTag)) {
                    userBgLayout.setVisibility(View.VISIBLE);
                    stopPlay(infos[i].streamID, userPlayView);
                    userAdorationRank.clearData();
                    if (LiveConstants.isMatchmaker) {
                        stopCountdown(4);
                    }
                    if (userLeaveLayout.getVisibility() == View.VISIBLE) {
                        userLeaveLayout.setVisibility(View.GONE);
                    }
                } else if (infos[i].streamID.contains(girlStreamTag)) {
                    girlBgLayout.setVisibility(View.VISIBLE);
                    stopPlay(infos[i].streamID, girlPlayView);
                    girlAdorationRank.clearData();
                    if (roomFragment != null) {
                        roomFragment.stopJoinSingle();
                    }
                    if (girlLeaveLayout.getVisibility() == View.VISIBLE) {
                        girlLeaveLayout.setVisibility(View.GONE);
                    }
                } else if (infos[i].streamID.contains(anchorStreamTag)) {
                    stopPlay(infos[i].streamID, matchmakerView);
                }
                // Closes any mic time-out dialog tagged with the removed stream id.
                dismissDialogIfMatchmaker("mic_time_out" + infos[i].streamID);
            }
        }
    }

    protected void onUserUpdate(ZegoUserState[] states, int updateType) {
        if (states != null) {
            // When updateType is 1 the list is rebuilt from this batch; flag 1 adds, flag 2
            // removes, and a removed user with roomRole 1 brings up the finish dialog.
            if (updateType == 1) {
                userStateList.clear();
            }
            for (ZegoUserState state : states) {
                if (state.updateFlag == 1) {
                    userStateList.add(state);
                } else if (state.updateFlag == 2) {
                    userStateList.remove(state);
                    if (state.roomRole == 1) {
                        showFinishDialog("\u63d0\u793a", "\u5f53\u524d\u4e3b\u64ad\u505c\u6b62\u76f4\u64ad");
                    }
                }
            }
        }
    }

    protected void showFinishDialog(String title, String message) {
        // Confirming the dialog finishes the activity.
        new AlertDialogs.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseLiveActivityK1.this.finish();
            }
        }).create().show();
    }

    protected void applyAppOrientation() {
        // Passes the display rotation to the engine and makes the encode and capture sizes match
        // it: rotations 0 and 2 want portrait, 1 and 3 landscape, so 640x360 at rotation 0 becomes
        // 360x640.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        zegoLiveRoom.setAppOrientation(rotation);
        ZegoAvConfig config = ZegoConfigManager.getInstance().getAvConfig();
        int videoEncodeResolutionWidth = config.getVideoEncodeResolutionWidth();
        int videoEncodeResolutionHeight = config.getVideoEncodeResolutionHeight();
        if ((rotation == 0 || rotation == 2) && videoEncodeResolutionWidth > videoEncodeResolutionHeight
                || (rotation == 1 || rotation == 3) && videoEncodeResolutionHeight > videoEncodeResolutionWidth) {
            config.setVideoEncodeResolution(videoEncodeResolutionHeight, videoEncodeResolutionWidth);
            config.setVideoCaptureResolution(videoEncodeResolutionHeight, videoEncodeResolutionWidth);
        }
        ZegoConfigManager.getInstance().setAvConfig(config);
    }

    protected void handleConfigurationChanged(Configuration configuration) {
        // Updates the rotation of every playing view: landscape video filling its view gets
        // rotation 0, all other play views the display rotation.
        super.onConfigurationChanged(configuration);
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        for (ViewLive live : viewLiveList) {
            if (live.isPlayView()) {
                if (live.isLandscapeMode() && live.getZegoVideoViewMode() == 1) {
                    if (rotation != 1 && rotation != 3) {
                        zegoLiveRoom.setViewRotation(0, live.getStreamID());
                        continue;
                    }
                    zegoLiveRoom.setViewRotation(0, live.getStreamID());
                    continue;
                }
                zegoLiveRoom.setViewRotation(rotation, live.getStreamID());
            }
        }
    }

    /**
     * Returns at most two addresses, the first HLS one then the first RTMP one; a null map gives
     * an empty list.
     */
    protected List<String> getPlayUrls(HashMap<String, Object> map) {
        List<String> list = new ArrayList<>();
        if (map != null) {
            String[] hlsList = (String[]) map.get("hlsList");
            if (hlsList != null && hlsList.length > 0) {
                list.add(hlsList[0]);
            }
            String[] rtmpList = (String[]) map.get("rtmpList");
            if (rtmpList != null && rtmpList.length > 0) {
                list.add(rtmpList[0]);
            }
        }
        return list;
    }

    /**
     * Turns a tap into fractions of the first registered view's size, the matchmaker view: (540,
     * 960) on 1080x1920 gives (0.5, 0.5); with no registered views the list is empty.
     */
    protected List<Float> getFocusPoint(float x, float y) {
        List<Float> list = new ArrayList<>();
        if (viewLiveList.size() > 0) {
            ViewLive live = viewLiveList.get(0);
            float width = live.getWidth();
            float height = live.getHeight();
            list.add(Float.valueOf(x / width));
            list.add(Float.valueOf(y / height));
        }
        return list;
    }

    public void setViewPagerScrollable(boolean scrollable) {
        if (viewPager != null) {
            viewPager.setScrollEnabled(scrollable);
        }
    }

    /**
     * Moves the pager to the anchor's room, but only for viewers not on a mic; the page used is
     * the anchor's index in LiveConstants.liveList, so the pager's pages are taken to follow that
     * list, and an unknown anchor changes nothing.
     */
    public void jumpToAnchor(String anchorId) {
        try {
            if (viewPager != null && !LiveConstants.isMatchmaker && !girlOnMic && !userOnMic) {
                ArrayList<LiveListInfo> liveList = LiveConstants.liveList;
                if (liveList != null && liveList.size() != 0) {
                    for (int i = 0; i < liveList.size(); i++) {
                        if (liveList.get(i).anchor.equals(anchorId)) {
                            viewPager.setCurrentItem(i);
                            return;
                        }
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.record("BaseListActivity", "toOtherSideAnchor exception = " + e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(EventMessage event) {
        try {
            // The event data is the anchor id to jump to.
            if (event != null && "jump_other_anchor".equals(event.getAction())) {
                jumpToAnchor(event.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the pre-live page: cover picking, protocol link, share choices and the beauty panel,
     * then picks a face-beauty renderer by engine type.
     */
    public void initStartLiveView() {
        liveProtocolText = (TextView) roomContainer.findViewById(R.id.txt_live_protocol);
        iv_back = (ImageView) roomContainer.findViewById(R.id.iv_back);
        liveProtocolText.setText("<<\u7528\u6237\u5e73\u53f0\u534f\u8bae>>");
        startButton = (RoundButton) roomContainer.findViewById(R.id.btn_start);
        wechatPopLayout = (LinearLayout) roomContainer.findViewById(R.id.ll_pop_wechat);
        wechatTitleText = (TextView) roomContainer.findViewById(R.id.tv_title_wechat);
        iv_back.setOnClickListener(this);
        liveProtocolText.setOnClickListener(this);
        startButton.setOnClickListener(this);
        shareWechatIcon.setOnClickListener(this);
        shareFriendsIcon.setOnClickListener(this);
        shareQqIcon.setOnClickListener(this);
        shareQzoneIcon.setOnClickListener(this);
        roomContainer.findViewById(R.id.img_add_cover).setOnClickListener(this);
        roomContainer.findViewById(R.id.img_cover).setOnClickListener(this);
        roomContainer.findViewById(R.id.layout_modify_cover).setOnClickListener(this);
        protocolCheckBox = (CheckBox) roomContainer.findViewById(R.id.cb_live_protocol);
        // Checked by default to match protocolAgreed's default of true; startLive refuses while it
        // is false.
        protocolCheckBox.setChecked(true);
        protocolCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseLiveActivityK1.this.protocolCheckBox.isChecked()) {
                    BaseLiveActivityK1.this.protocolAgreed = true;
                } else {
                    BaseLiveActivityK1.this.protocolAgreed = false;
                }
            }
        });
        protocolUrl = BlindDateHelper.getProtocolUrl();
        EventTracker.getInstance().trackStartPage();
        initBeautyAnimations();
        // With the zego engine the manager's renderer is reused or a new one created; otherwise
        // the renderer arrives later through the callback and is attached then.
        if (ZegoConfigManager.getInstance().getEngineType().equals("zego")) {
            mFURenderer = ZegoConfigManager.getInstance().getFURenderer();
            if (mFURenderer != null) {
                beautyControlView.setFaceBeautyManager(mFURenderer);
            } else {
                mFURenderer = FURenderer.getInstance(this);
                mFURenderer.setUserScene("BaseLiveActivityK1");
                if (mFURenderer != null) {
                    beautyControlView.setFaceBeautyManager(mFURenderer);
                }
            }
        } else {
            ZegoConfigManager.getInstance().setFURendererCallback(new ZegoConfigManager.FURendererCallback() {
                @Override
                public void onCreated(FURenderer renderer) {
                    if (renderer != null) {
                        try {
                            BaseLiveActivityK1.this.mFURenderer = renderer;
                            if (BaseLiveActivityK1.this.beautyControlView != null) {
                                BaseLiveActivityK1.this.beautyControlView.setFaceBeautyManager(renderer);
                            }
                        } catch (Exception e) {
                            AppLogger.e("FUVideoCaptureFromCam2", "error= " + e.getMessage());
                        }
                    }
                }
            });
        }
        iv_beauty = (ImageView) roomContainer.findViewById(R.id.iv_beauty);
        startButton = (RoundButton) roomContainer.findViewById(R.id.btn_start);
        iv_beauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseLiveActivityK1.this.toggleBeautyPanel();
            }
        });
        // With WeChat installed, Moments (shareType 2) is preselected and its hint shown; tapping
        // the icon again turns sharing off.
        wechatInstalled = AppUtil.isAppInstalled(MiChatApplication.getContext(), "com.tencent.mm");
        qqInstalled = AppUtil.isAppInstalled(MiChatApplication.getContext(), "com.tencent.mobileqq");
        if (wechatInstalled) {
            shareFriendsIcon.setAlpha(1.0F);
            shareType = 2;
            wechatTitleText.setText("\u5f00\u542f\u5206\u4eab\u5fae\u4fe1\u670b\u53cb\u5708");
            showWechatPop(93);
        }
    }

    /**
     * Same renderer setup for a female guest, but it asks the manager to create a renderer first
     * and falls back to FURenderer.getInstance.
     */
    public void initGirlBeauty() {
        try {
            initBeautyAnimations();
            FURenderer renderer = ZegoConfigManager.getInstance().createFURenderer(this);
            if (renderer != null) {
                mFURenderer = renderer;
                if (beautyControlView != null) {
                    beautyControlView.setFaceBeautyManager(renderer);
                }
            } else {
                mFURenderer = FURenderer.getInstance(this);
                mFURenderer.setUserScene("BaseLiveActivityK1");
                if (mFURenderer != null) {
                    beautyControlView.setFaceBeautyManager(mFURenderer);
                }
            }
        } catch (Exception e) {
            AppLogger.e("FUVideoCaptureFromCam2", "error= " + e.getMessage());
            ReportUtil.record(TAG, "\u521d\u59cb\u5316\u5973\u5609\u5bbe\u7f8e\u989c\u62a5\u9519----" + e.getMessage());
        }
    }

    /**
     * The show set makes the panel visible as it starts and the hide set removes it as it ends;
     * both keep beautyAnimating true while running.
     */
    private void initBeautyAnimations() {
        beautyShowAnim = new AnimationSet(true);
        beautyShowAnim.addAnimation(AnimationFactory.scaleAnim(700L, 0.0F, 1.0F));
        beautyShowAnim.addAnimation(AnimationFactory.alphaAnim(400L, 1.0F, 0.0F));
        beautyShowAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                BaseLiveActivityK1.this.beautyAnimating = true;
                if (BaseLiveActivityK1.this.beautyControlView != null) {
                    BaseLiveActivityK1.this.beautyControlView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BaseLiveActivityK1.this.beautyAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        beautyHideAnim = new AnimationSet(true);
        beautyHideAnim.addAnimation(AnimationFactory.scaleAnim(300L, 1.0F, 0.0F));
        beautyHideAnim.addAnimation(AnimationFactory.alphaAnim(200L, 0.0F, 1.0F));
        beautyHideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                BaseLiveActivityK1.this.beautyAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (BaseLiveActivityK1.this.beautyControlView != null) {
                    BaseLiveActivityK1.this.beautyControlView.setVisibility(View.GONE);
                }
                BaseLiveActivityK1.this.beautyAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    public void toggleBeautyPanel() {
        // Ignored while an animation runs, so a double tap cannot start the opposite animation
        // halfway.
        if (!beautyAnimating) {
            if (beautyControlView.getVisibility() == View.VISIBLE) {
                beautyControlView.startAnimation(beautyHideAnim);
            } else {
                beautyControlView.startAnimation(beautyShowAnim);
            }
        }
    }

    public void hideBeautyPanel() {
        if (beautyControlView.getVisibility() == View.VISIBLE && !beautyAnimating) {
            beautyControlView.startAnimation(beautyHideAnim);
        }
    }

    public boolean isBeautyPanelShowing() {
        return beautyControlView.getVisibility() == View.VISIBLE;
    }

    private void setPublicMode(boolean publicMode) {
        // Only a real change flips the two boxes, animated, so exactly one of them stays checked.
        if (this.publicMode != publicMode) {
            if (publicMode) {
                openCheckBox.setChecked(true, true);
                privateCheckBox.setChecked(false, true);
            } else {
                openCheckBox.setChecked(false, true);
                privateCheckBox.setChecked(true, true);
            }
            this.publicMode = publicMode;
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // An open gift panel, keyboard or beauty panel swallows the click and is closed first;
        // only then does the view id decide the action.
        if (roomFragment.giftPanel.isVisible()) {
            roomFragment.giftPanel.setVisible(false);
            return;
        }
        if (roomFragment.isKeyBoardShowing()) {
            roomFragment.resetKeyBoard();
            return;
        }
        if (isBeautyPanelShowing()) {
            hideBeautyPanel();
            return;
        }
        switch (view.getId()) {
            case R.id.adoration_rank_girl:
                BlindDateHelper.showAdorationRankDialog(getSupportFragmentManager(), roomFragment.getAnchorId(),
                        getGirlGuestName(), roomFragment.getRoomId(), getGirlGuestId());
                break;
            case R.id.adoration_rank_matchmaker:
                BlindDateHelper.showAdorationRankDialog(getSupportFragmentManager(), roomFragment.getAnchorId(),
                        roomFragment.getAnchorName(), roomFragment.getRoomId(), roomFragment.getAnchorId());
                break;
            case R.id.adoration_rank_user:
                BlindDateHelper.showAdorationRankDialog(getSupportFragmentManager(), roomFragment.getAnchorId(),
                        getUserGuestName(), roomFragment.getRoomId(), getUserGuestId());
                break;
            case R.id.btn_start:
                // The start button makes this user the matchmaker; taps within 2000 ms of the
                // previous one are ignored.
                if (!LiveConstants.isMatchmaker) {
                    LiveConstants.isMatchmaker = true;
                }
                if (!ClickUtil.isFastClick(R.id.btn_start, 2000)) {
                    startLive();
                }
                break;
            case R.id.img_add_cover:
            case R.id.img_cover:
            case R.id.layout_modify_cover:
                // Covers are picked with request code 103, which onActivityResult loads into
                // img_cover.
                ImagePicker.pickImage(this, 103);
                break;
            case R.id.iv_back:
                // Leaving is refused while the live start is in progress.
                if (startingLive) {
                    ToastUtil.show("\u5f00\u64ad\u4e2d\uff0c\u8bf7\u7a0d\u5019...");
                    break;
                }
                roomFragment.exitRoom(true);
                break;
            case R.id.iv_gift_girl:
                // A gift tap on an empty seat does nothing; the female guest tapping her own gift
                // icon opens the beauty panel instead.
                if (girlBgLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                currentGiftType = TYPE_GIRL;
                if (girlOnMic) {
                    toggleBeautyPanel();
                    break;
                }
                roomFragment.showGivingGiftDialog();
                break;
            // Falls through: the gift icon and the add button set addButtonClicked, then share the
            // seat tap's gift dialog.
            case R.id.iv_gift_matchmaker:
            case R.id.rb_add_matchmaker:
                addButtonClicked = true;
            case R.id.rl_matchmaker:
                currentGiftType = TYPE_MATCHMAKER;
                roomFragment.showGivingGiftDialog();
                break;
            case R.id.iv_gift_user:
                if (userBgLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                currentGiftType = TYPE_USER;
                roomFragment.showGivingGiftDialog();
                break;
            case R.id.iv_mic_girl:
                // Neither guest can toggle the other seat's mic, and an empty seat cannot be
                // toggled; dealMic handles the rest.
                if (userOnMic) {
                    return;
                }
                if (girlBgLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                dealMic(TYPE_GIRL);
                break;
            case R.id.iv_mic_matchmaker:
                if (!LiveConstants.isMatchmaker) {
                    return;
                }
                dealMic(TYPE_MATCHMAKER);
                break;
            case R.id.iv_mic_user:
                if (girlOnMic) {
                    return;
                }
                if (userBgLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                dealMic(TYPE_USER);
                break;
            case R.id.iv_offline_girl:
                // A male guest on mic tapping the female seat's icon asks for a private chat with
                // her; the female guest herself or the matchmaker gets the end-link confirmation
                // instead; other viewers get nothing.
                if (!girlOnMic && !LiveConstants.isMatchmaker) {
                    if (userOnMic) {
                        applyPrivateChat(TYPE_USER);
                    }
                    break;
                }
                endLink(TYPE_GIRL, false);
                break;
            case R.id.iv_offline_user:
                // Same rule mirrored: a female guest on mic asks for a private chat with the male
                // guest, while he or the matchmaker ends his link.
                if (!userOnMic && !LiveConstants.isMatchmaker) {
                    if (girlOnMic) {
                        applyPrivateChat(TYPE_GIRL);
                    }
                    break;
                }
                endLink(TYPE_USER, false);
                break;
            case R.id.iv_quick_gift_girl:
                // A quick gift needs a stream on the seat's play view.
                if (!girlPlayView.isFree()) {
                    sendQuickGift(TYPE_GIRL);
                }
                break;
            case R.id.iv_quick_gift_matchmaker:
                sendQuickGift(TYPE_MATCHMAKER);
                break;
            case R.id.iv_quick_gift_user:
                if (!userPlayView.isFree()) {
                    sendQuickGift(TYPE_USER);
                }
                break;
            case R.id.iv_share_friends:
                // Each share icon works the same way: all icons are dimmed; a second tap on the
                // selected channel clears shareType and hides the hint at once; otherwise the
                // channel is selected if its app is installed and the hint is shown at that icon's
                // offset.
                resetShareIcons();
                if (wechatInstalled) {
                    if (shareType == 2) {
                        shareType = 0;
                        mHandler.sendEmptyMessage(1);
                        return;
                    }
                    shareType = 2;
                    shareFriendsIcon.setAlpha(1.0F);
                    wechatTitleText.setText("\u5f00\u542f\u5206\u4eab\u5fae\u4fe1\u670b\u53cb\u5708");
                } else {
                    shareType = 0;
                    wechatTitleText.setText("\u672a\u68c0\u6d4b\u5b89\u88c5\u5fae\u4fe1\uff0c\u6682\u65f6\u65e0\u6cd5\u5206\u4eab");
                }
                showWechatPop(93);
                break;
            case R.id.iv_share_qize:
                resetShareIcons();
                if (qqInstalled) {
                    if (shareType == 4) {
                        shareType = 0;
                        mHandler.sendEmptyMessage(1);
                        return;
                    }
                    shareType = 4;
                    shareQzoneIcon.setAlpha(1.0F);
                    wechatTitleText.setText("\u5f00\u542f\u5206\u4eabQQ\u7a7a\u95f4");
                } else {
                    shareType = 0;
                    wechatTitleText.setText("\u672a\u68c0\u6d4b\u5b89\u88c5QQ\uff0c\u6682\u65f6\u65e0\u6cd5\u5206\u4eab");
                }
                showWechatPop(229);
                break;
            case R.id.iv_share_qq:
                resetShareIcons();
                if (qqInstalled) {
                    if (shareType == 3) {
                        shareType = 0;
                        mHandler.sendEmptyMessage(1);
                        return;
                    }
                    shareType = 3;
                    shareQqIcon.setAlpha(1.0F);
                    wechatTitleText.setText("\u5f00\u542f\u5206\u4eabQQ\u597d\u53cb");
                } else {
                    shareType = 0;
                    wechatTitleText.setText("\u672a\u68c0\u6d4b\u5b89\u88c5QQ\uff0c\u6682\u65f6\u65e0\u6cd5\u5206\u4eab");
                }
                showWechatPop(161);
                break;
            case R.id.iv_share_wechat:
                resetShareIcons();
                if (wechatInstalled) {
                    if (shareType == 1) {
                        shareType = 0;
                        mHandler.sendEmptyMessage(1);
                        return;
                    }
                    shareType = 1;
                    shareWechatIcon.setAlpha(1.0F);
                    wechatTitleText.setText("\u5f00\u542f\u5206\u4eab\u5fae\u4fe1\u597d\u53cb");
                } else {
                    shareType = 0;
                    wechatTitleText.setText("\u672a\u68c0\u6d4b\u5b89\u88c5\u5fae\u4fe1\uff0c\u6682\u65f6\u65e0\u6cd5\u5206\u4eab");
                }
                showWechatPop(25);
                break;
            case R.id.ll_info_girl:
                if (girlBgLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                BlindDateHelper.showUserInfoDialog(this, getGirlGuestId(), roomFragment.getAnchorId(),
                        roomFragment.getRoomId());
                break;
            case R.id.ll_info_user:
                if (userBgLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                BlindDateHelper.showUserInfoDialog(this, getUserGuestId(), roomFragment.getAnchorId(),
                        roomFragment.getRoomId());
                break;
            case R.id.ll_open:
                setPublicMode(true);
                break;
            case R.id.ll_private:
                setPublicMode(false);
                break;
            case R.id.rb_add_girl:
                if (girlBgLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                addButtonClicked = true;
                currentGiftType = TYPE_GIRL;
                roomFragment.showGivingGiftDialog();
                break;
            case R.id.rb_add_user:
                if (userBgLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                addButtonClicked = true;
                currentGiftType = TYPE_USER;
                roomFragment.showGivingGiftDialog();
                break;
            case R.id.rb_invite_girl:
                roomFragment.requestMic(true, 2);
                break;
            case R.id.rb_invite_user:
                roomFragment.requestMic(true, 1);
                break;
            case R.id.rl_girl:
                currentGiftType = TYPE_GIRL;
                if (girlBgLayout.getVisibility() == View.GONE) {
                    roomFragment.showGivingGiftDialog();
                    break;
                }
                roomFragment.giftPanel.setVisible(false);
                roomFragment.showSeatOptions();
                break;
            case R.id.rl_red_girl:
            case R.id.rl_red_matchmaker:
                // Double taps are ignored; once the envelope countdown has reached zero the reward
                // is claimed, before that the fragment opens the envelope.
                if (!ClickUtil.isFastDoubleClick(view.getId())) {
                    if (envelopeCountdown <= 0) {
                        receiveLinkReward(true);
                        break;
                    }
                    roomFragment.openRedEnvelope("");
                }
                break;
            case R.id.rl_user:
                currentGiftType = TYPE_USER;
                // An occupied seat opens the gift dialog; an empty seat hides the gift panel and
                // shows the seat options.
                if (userBgLayout.getVisibility() == View.GONE) {
                    roomFragment.showGivingGiftDialog();
                    break;
                }
                roomFragment.giftPanel.setVisible(false);
                roomFragment.showSeatOptions();
                break;
            case R.id.txt_live_protocol:
                if (!StringUtil.isEmpty(protocolUrl)) {
                    DeepLinkHandler.handleUrl(protocolUrl, this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the fragment's favourite gift for the chosen seat in one tap; gift data, target user
     * and tracking key come from that seat, and any exception is swallowed, so a missing gift
     * simply does nothing.
     */
    private void sendQuickGift(int giftType) {
        try {
            GiftsListsInfo.GiftBean gift = new GiftsListsInfo.GiftBean();
            String tip = "";
            String target = "";
            String key = "";
            if (giftType == TYPE_MATCHMAKER) {
                tip = "\u7ed9" + BlindDateHelper.getHostTitle(roomFragment.getAnchorSex())
                        + "\u4e00\u4e2a\u9f13\u52b1\uff0c\u6d88\u8017" + roomFragment.quick_gift.getPrice() + "\u804a\u5e01";
                LiveActivityEntity.DataBean.FavorGift quick_gift = roomFragment.quick_gift;
                gift.id = quick_gift.getGift_id();
                gift.url = quick_gift.getImage();
                gift.name = quick_gift.getGift_name();
                gift.anim_type = "0";
                gift.desc = "make_love";
                target = roomFragment.getAnchorId();
                key = EventTracker.QUICK_GIFT_MATCHMAKER;
            } else if (giftType == TYPE_GIRL) {
                tip = "\u7ed9\u5973\u5609\u5bbe\u70b9\u4e2a\u8d5e\uff0c\u6d88\u8017" + roomFragment.quick_gift_g.getPrice()
                        + "\u804a\u5e01";
                LiveActivityEntity.DataBean.FavorGift quick_gift_g = roomFragment.quick_gift_g;
                gift.id = quick_gift_g.getGift_id();
                gift.url = quick_gift_g.getImage();
                gift.name = quick_gift_g.getGift_name();
                gift.anim_type = "0";
                gift.desc = "make_love";
                target = girlMicId;
                key = EventTracker.QUICK_GIFT_GIRL;
            } else if (giftType == TYPE_USER) {
                tip = "\u5411\u7537\u5609\u5bbe\u8868\u8fbe\u7231\u610f\uff0c\u6d88\u8017" + roomFragment.quick_gift_b.getPrice()
                        + "\u804a\u5e01";
                LiveActivityEntity.DataBean.FavorGift quick_gift_b = roomFragment.quick_gift_b;
                gift.id = quick_gift_b.getGift_id();
                gift.url = quick_gift_b.getImage();
                gift.name = quick_gift_b.getGift_name();
                gift.anim_type = "0";
                gift.desc = "make_love";
                target = userMicId;
                key = EventTracker.QUICK_GIFT_USER;
            }
            String sendTarget = target;
            String trackKey = key;
            // The static gift type is set before sending, so code reading currentGiftType during
            // the send sees this seat.
            BaseLiveActivityK1.currentGiftType = giftType;
            // Users who turned off the confirmation send at once; everyone else first confirms in
            // a dialog that shows the price.
            if (UserPrefs.isGiftConfirmSkipped()) {
                GiftSender.getInstance().sendGift("", roomFragment.getAnchorId(), this, gift, sendTarget,
                        StatsSource.BLIND_DATE_GIFT, roomFragment.getRoomId(), 1);
                EventTracker.getInstance().track(trackKey, "");
            } else {
                BlindDateHelper.showQuickGiftDialog(getSupportFragmentManager(), tip,
                        new OnMicTimeOutDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        GiftSender.getInstance().sendGift("", BaseLiveActivityK1.this.roomFragment.getAnchorId(),
                                BaseLiveActivityK1.this, gift, sendTarget, StatsSource.BLIND_DATE_GIFT,
                                BaseLiveActivityK1.this.roomFragment.getRoomId(), 1);
                        EventTracker.getInstance().track(trackKey, "");
                    }

                    @Override
                    public void onCancel() {}
                });
            }
        } catch (Exception e) {}
    }

    private void applyPrivateChat(int seatType) {
        // seatType is the caller's own seat and the target is the guest in the other seat; the
        // server check runs first, and on errno 0 a dialog shows the per-minute price if one is
        // given.
        if (seatType == TYPE_USER) {
            linkTargetId = getGirlGuestId();
        } else {
            linkTargetId = getUserGuestId();
        }
        BlindDateHttpApi.getInstance().checkCall(linkTargetId, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                onResult((CallCheckBean) o);
            }

            public void onResult(CallCheckBean bean) {
                if (bean != null && bean.getErrno() == 0) {
                    String price;
                    if (TextUtils.isEmpty(bean.getData().getVideoprice())) {
                        price = "";
                    } else {
                        price = bean.getData().getVideoprice() + "\u804a\u5e01/\u5206\u949f";
                    }
                    String title;
                    if (seatType == BaseLiveActivityK1.TYPE_USER) {
                        title = "\u7533\u8bf7\u4e0e\u5973\u5609\u5bbe\u8fdb\u884c\u89c6\u9891\u79c1\u804a" + price;
                        BaseLiveActivityK1.this.linkTargetName = BaseLiveActivityK1.this.getGirlGuestName();
                        BaseLiveActivityK1.this.linkTargetHead = BaseLiveActivityK1.this.getGirlGuestHead();
                    } else {
                        title = "\u7533\u8bf7\u4e0e\u7537\u5609\u5bbe\u8fdb\u884c\u89c6\u9891\u79c1\u804a" + price;
                        BaseLiveActivityK1.this.linkTargetName = BaseLiveActivityK1.this.getUserGuestName();
                        BaseLiveActivityK1.this.linkTargetHead = BaseLiveActivityK1.this.getUserGuestHead();
                    }
                    BlindDateHelper.showBlindDateTipsDialog(BaseLiveActivityK1.this.getSupportFragmentManager(), title,
                            "\u6ce8\u610f\uff1a\u8fdb\u884c\u89c6\u9891\u79c1\u804a\uff0c\u4f60\u4eec\u5c06\u9000\u51fa\u76f8\u4eb2\u623f\u95f4",
                            "\u786e\u8ba4\u7533\u8bf7", "\u53d6\u6d88\u7533\u8bf7", new BlindDateTipsDialog.CenterTipsDialogListener() {
                        @Override
                        public void onConfirm() {
                            // A busy call state blocks the request; otherwise the waiting dialog
                            // opens and the apply message goes out.
                            if (AppUtil.isBusy(BaseLiveActivityK1.this, "makevideo")) {
                                return;
                            }
                            if (!TextUtils.isEmpty(BaseLiveActivityK1.this.linkTargetId)) {
                                BaseLiveActivityK1.this.showPrivateChatDialog();
                                MicManager.getInstance().sendPrivateChatApply(BaseLiveActivityK1.this.linkTargetId);
                            }
                        }

                        @Override
                        public void onCancel() {}
                    });
                }
            }

            @Override
            public void onFail(int code, String message) {
                // Code -3 shows the server message in a dialog; every failure is logged.
                if (code == -3) {
                    BlindDateHelper.showCenterTipsDialog(BaseLiveActivityK1.this.getSupportFragmentManager(), message,
                            "\u6211\u77e5\u9053\u4e86", "", new CenterTipsDialog.CenterTipsDialogListener() {
                        @Override
                        public void onCancel() {}

                        @Override
                        public void onConfirm() {}
                    });
                }
                ReportUtil.record(BaseLiveActivityK1.this.TAG, "callCheck onFail error = " + code + "|mesage|" + message);
            }
        });
    }

    public void setMargins(View view, int left, int top, int right, int bottom) {
        // Only views whose parent uses margin parameters are moved; others are left as they are.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    void resetShareIcons() {
        // Dims all four share icons to half alpha before one is highlighted.
        ImageView[] views = new ImageView[4];
        int i = 0;
        views[0] = this.shareWechatIcon;
        views[1] = shareFriendsIcon;
        views[2] = shareQqIcon;
        views[3] = shareQzoneIcon;
        for (; i < views.length; i++) {
            views[i].setAlpha(0.5F);
        }
    }

    void showWechatPop(int offsetDp) {
        // Shows the share hint under the chosen icon: offsetDp is measured on a 360 dp wide screen
        // and shifted by half the width difference, so 93 becomes 113 dp on a 400 dp screen and 73
        // dp on a 320 dp screen.
        wechatPopLayout.setVisibility(View.VISIBLE);
        int screenDp = DensityUtil.px2dp(this, ScreenUtil.getScreenWidth(this));
        // 按360dp宽度的设计稿换算提示框位置
        if (screenDp > 360) {
            offsetDp += (screenDp - 360) / 2;
        } else if (screenDp < 360) {
            offsetDp -= (360 - screenDp) / 2;
        }
        setMargins(wechatPopLayout, DensityUtil.dp2px(this, offsetDp), 0, 0, -DensityUtil.dp2px(this, 20.0F));
        // Removing the pending hide first gives each tap a full two seconds.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 2000L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(RechargeEvent event) {
        // After a recharge, a renewal that failed with -801 is retried: with no time left and the
        // male play seat empty, relinkAfterRecharge takes over; with time left and this user on
        // mic, renewLink runs. The flag is cleared in either case.
        if (event == null) {
            return;
        }
        try {
            if (renewAfterRecharge) {
                if (micRemainTime <= 0) {
                    if (userPlayView.isFree()) {
                        relinkAfterRecharge();
                    }
                } else if (userOnMic) {
                    renewLink(userView.getStreamID(), UserPrefs.getUserid(), "1");
                }
                renewAfterRecharge = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideMicTimeText() {
        // Logs the choice and hides the remaining-time text; failures are ignored.
        try {
            ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                    "\u5269\u4f591\u5206\u949f\u5f39\u6846\u63d0\u793a\u9009\u62e9\u4e86\u7eed\u9ea6\u5e76\u4e0d\u518d\u63d0\u793a\u5f39\u6846");
            micTimeText.setVisibility(View.GONE);
        } catch (Exception e) {}
    }

    // type "1" 男嘉宾续麦，"2" 红娘为男嘉宾留麦
    private void renewLink(String streamId, String userId, String type) {
        // Only errno 0 changes state; any other errno shows the server text, and exceptions in the
        // result handling are swallowed.
        BlindDateHttpApi.getInstance().renewLink(roomId, roomFragment.getAnchorId(), streamId, userId, type,
                new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                onResult((LinkRenewBean) o);
            }

            public void onResult(LinkRenewBean bean) {
                try {
                    if (bean.getErrno() == 0) {
                        if ("2".equals(type)) {
                            // A hold adds hold_mic_time (25 s left plus 600 gives 625), announces
                            // it to the guest and records him in holdMicMap so case 4 does not
                            // offer again.
                            BaseLiveActivityK1.this.micRemainTime += BaseLiveActivityK1.this.hold_mic_time;
                            MicManager.getInstance().sendHoldMic(BaseLiveActivityK1.userMicId,
                                    BaseLiveActivityK1.this.hold_mic_time);
                            EventTracker.getInstance().track(EventTracker.HOLD_MIC, "");
                            BaseLiveActivityK1.this.holdMicMap.put(userId, true);
                        } else if ("1".equals(type)) {
                            // A renewal adds the server's link_time, or resets to 600 if none came
                            // back: 45 s left plus 600 gives 645, and the toast shows 645 / 60 =
                            // 10 minutes by integer division.
                            if (bean.getData().getLink_time() > 0) {
                                BaseLiveActivityK1.this.micRemainTime += bean.getData().getLink_time();
                            } else {
                                BaseLiveActivityK1.this.micRemainTime = 600;
                            }
                            // The long toast appears until the tip flag is set; after that, under
                            // auto-renew, only the short one.
                            if (BaseLiveActivityK1.autoRenew && UserPrefs.isRenewTipShown()) {
                                ToastUtil.show("\u7eed\u9ea6\u6210\u529f");
                            } else {
                                UserPrefs.setRenewTipShown();
                                ToastUtil.show("\u7eed\u9ea6\u6210\u529f\uff0c\u8fd8\u53ef\u4ee5\u518d\u76f8\u4eb2"
                                        + BaseLiveActivityK1.this.micRemainTime / 60 + "\u5206\u949f");
                            }
                            // The red colour set at the 60-second mark goes back to white, the new
                            // remainder is sent to the anchor and the balance refreshed.
                            BaseLiveActivityK1.this.micTimeText.setTextColor(Color.parseColor("#ffffff"));
                            MicManager.getInstance().sendRenewMic(BaseLiveActivityK1.this.roomFragment.getAnchorId(),
                                    BaseLiveActivityK1.this.micRemainTime);
                            BaseLiveActivityK1.this.roomFragment.updateBalance(bean.getData().getBalance());
                            EventTracker.getInstance().track(EventTracker.RENEW_MIC, "");
                        }
                    } else {
                        ToastUtil.show(bean.getContent());
                    }
                } catch (Exception e) {}
            }

            @Override
            public void onFail(int code, String message) {
                // -801 arms renewAfterRecharge for the RechargeEvent handler; under auto-renew the
                // tip flag is marked shown even on failure.
                if (code == -801) {
                    BaseLiveActivityK1.this.renewAfterRecharge = true;
                }
                if (BaseLiveActivityK1.autoRenew && !UserPrefs.isRenewTipShown()) {
                    UserPrefs.setRenewTipShown();
                }
                EventTracker.getInstance().track(EventTracker.RENEW_MIC_FAIL, "error:" + code + "---message:" + message);
            }
        });
    }

    void startLive() {
        // Checks in order: live forbidden, protocol not agreed, already starting; a running speed
        // match is stopped and announced; then the static guard is set and permissions checked
        // with request type 0.
        if (liveForbidden) {
            ToastUtil.showLong(forbidLiveTip);
            FeedbackUtil.shake();
            return;
        }
        if (!protocolAgreed) {
            ToastUtil.show("\u60a8\u672a\u540c\u610f\u300a\u7528\u6237\u5e73\u53f0\u534f\u8bae\u300b\uff0c\u65e0\u6cd5\u5f00\u59cb\u76f4\u64ad");
            FeedbackUtil.shake();
            return;
        }
        if (starting) {
            ToastUtil.show("\u5f00\u542f\u4e2d\uff0c\u8bf7\u7a0d\u5019...");
            return;
        }
        if (SpeedMatchManager.getInstance().isMatching()) {
            SpeedMatchManager.getInstance().setMatching(false);
            SpeedMatchManager.getInstance().stopMatching();
            SpeedMatchManager.getInstance().releaseMatching();
            EventBus.getDefault().post(new SpeedMatchEvent(false));
            ToastUtil.showLong("\u9000\u51fa\u89c6\u9891\u901f\u914d");
        }
        starting = true;
        checkPermissionAndStart(0);
    }

    public void checkPermissionAndStart(int requestType) {
        // From API 23 both camera and microphone must be granted, or they are requested with code
        // 888 and the request type saved; below 23 permissions come with installation, so it
        // proceeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && PermissionCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3", "\u6709\u6743\u9650");
                onPermissionGranted();
            } else {
                this.permissionRequestType = requestType;
                ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3", "\u6ca1\u6709\u6743\u9650\uff0c\u53bb\u62ff\u6743\u9650");
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 888);
            }
        } else {
            ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3", "\u7248\u672c\u5c0f\u4e8e23\u76f4\u63a5\u6709\u6743\u9650");
            onPermissionGranted();
        }
    }

    @Override
    @RequiresApi(api = 23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permissions are rechecked rather than read from grantResults. If both are denied and
        // neither needs a rationale, the user has blocked further prompts, so the dialog sends
        // them to the app's settings page. Cancelling it in a room of type 2 leaves the room. A
        // plain denial that can still be asked again only clears starting.
        if (requestCode == 888) {
            try {
                if (PermissionCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && PermissionCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted();
                    ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                            "\u8bf7\u6c42\u6743\u9650onRequestPermissionsResult\u5168\u90e8\u63a5\u53d7");
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                        && !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                            "\u4e0a\u6b21\u9009\u62e9\u7981\u6b62\u5e76\u52fe\u9009\uff1a\u4e0b\u6b21\u4e0d\u5728\u8be2\u95ee");
                    try {
                        // Request type 0 picks the text for opening a room, any other type the
                        // text for going on mic.
                        String tip = permissionRequestType == 0
                                ? "\u5f00\u542f\u76f8\u4eb2\u623f\u95f4\u9700\u8981\u76f8\u673a\u548c\u9ea6\u514b\u98ce\u6743\u9650\u3002\u8bf7\u68c0\u67e5\u624b\u673a\u8bbe\u7f6e-\u5e94\u7528\u7ba1\u7406\u4e2d"
                                + getResources().getString(R.string.app_name) + "\u7684\u76f8\u5e94\u6743\u9650"
                                : "\u4e0a\u9ea6\u76f8\u4eb2\u9700\u8981\u76f8\u673a\u548c\u9ea6\u514b\u98ce\u6743\u9650\u3002\u8bf7\u68c0\u67e5\u624b\u673a\u8bbe\u7f6e-\u5e94\u7528\u7ba1\u7406\u4e2d"
                                + getResources().getString(R.string.app_name) + "\u7684\u76f8\u5e94\u6743\u9650";
                        BlindDateHelper.showCenterConfirmDialog(getSupportFragmentManager(), tip, "\u53bb\u5f00\u542f",
                                "\u53d6\u6d88", new CenterTipsDialog.CenterTipsDialogListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + BaseLiveActivityK1.this.getPackageName()));
                                BaseLiveActivityK1.this.startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                if (LiveConstants.currentLive != null && !TextUtils.isEmpty(LiveConstants.currentLive.type)
                                        && "2".equals(LiveConstants.currentLive.type)) {
                                    ToastUtil.show("\u4e13\u5c5e\u623f\u95f4\u65e0\u6cd5\u56f4\u89c2");
                                    BaseLiveActivityK1.this.roomFragment.exitRoom(true);
                                }
                            }
                        });
                    } catch (Exception e) {
                        AppLogger.e(e.getMessage());
                    }
                } else {
                    starting = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show("\u8bf7\u68c0\u67e5\u5f55\u97f3\u548c\u6444\u50cf\u5934\u6743\u9650\u662f\u5426\u5f00\u542f");
            }
        }
    }

    public void onPermissionGranted() {
        // The matchmaker publishes, calls onLiveStart and reports the room with mode 1 for public
        // or 2 for private; anyone else goes to startGuestLive, which is empty here.
        if (LiveConstants.isMatchmaker) {
            startingLive = true;
            int mode = publicMode ? 1 : 2;
            startPublish(true);
            onLiveStart(roomId);
            roomFragment.reportCreateRoom(roomId, publishStreamId, mode);
            liveRequested = true;
        } else {
            startGuestLive();
        }
    }

    @Override
    protected void onPause() {
        // Danmaku pauses with the activity; onResume resumes it only if it is paused.
        super.onPause();
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    @Override
    protected void onResume() {
        // Returning from a WeChat share opens the live room once; anyone who publishes gets the
        // front camera back; a pending refresh reloads the room once.
        super.onResume();
        AppLogger.e(TAG, " onResume ");
        if (startAfterShare) {
            showLiveRoom();
            startAfterShare = false;
            if (wechatShareHelper != null) {
                wechatShareHelper.releaseResource();
                wechatShareHelper = null;
            }
        }
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
        if ((LiveConstants.isMatchmaker || girlOnMic || userOnMic) && zegoLiveRoom != null) {
            zegoLiveRoom.enableCamera(true);
            zegoLiveRoom.setFrontCam(true);
        }
        if (roomFragment != null && refreshOnResume) {
            refreshOnResume = false;
            roomFragment.refreshRoom();
        }
    }

    public void shareAndStart(boolean success) {
        // After room creation: no share opens the room at once; WeChat shares open it on return
        // through startAfterShare; QQ and Qzone shares open it from their callbacks. A false
        // success does nothing.
        if (success) {
            switch (shareType) {
                case 0:
                    showLiveRoom();
                    break;
                case 1:
                    startAfterShare = true;
                    shareWechat();
                    break;
                case 2:
                    startAfterShare = true;
                    shareWechatMoments();
                    break;
                case 3:
                    shareQq();
                    break;
                case 4:
                    shareQzone();
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(ShareEvent event) {
        // Both success and failure open the room and free the WeChat helper; showLiveRoom ignores
        // repeated calls.
        if (event != null && (event.getType().equals("success") || event.getType().equals("fail"))) {
            AppLogger.e(TAG, " shareFriends " + event.getType());
            showLiveRoom();
            if (wechatShareHelper != null) {
                wechatShareHelper.releaseResource();
                wechatShareHelper = null;
            }
        }
    }

    void shareWechat() {
        // Sends the fragment's share info as a web page to a WeChat chat; only completion is
        // reported to stats.
        wechatShareHelper = new WeChatShareHelper(this, roomFragment.shareInfo.wx_shareappid);
        ShareContent content = new ShareContent();
        content.content = roomFragment.shareInfo.body;
        content.title = roomFragment.shareInfo.title;
        content.url = roomFragment.shareInfo.url;
        content.imgUrl = roomFragment.shareInfo.imgurl;
        content.contentType = ContentType.WEBPAG;
        content.shareType = ShareType.WECHAT;
        wechatShareHelper.share(content, new ShareCallback() {
            @Override
            public void onComplete(Object o) {
                new StatsTracker().reportShare(
                        LiveConstants.isMatchmaker ? StatsSource.MATCHMAKER_SHARE : StatsSource.BLIND_DATE_SHARE,
                        "wxfriend");
            }

            @Override
            public void onCancel() {}

            @Override
            public void onError(Exception e) {}
        });
    }

    void shareWechatMoments() {
        // Same as shareWechat but to Moments, reported as wxcircle.
        wechatShareHelper = new WeChatShareHelper(this, roomFragment.shareInfo.wx_shareappid);
        ShareContent content = new ShareContent();
        content.content = roomFragment.shareInfo.body;
        content.title = roomFragment.shareInfo.title;
        content.url = roomFragment.shareInfo.url;
        content.imgUrl = roomFragment.shareInfo.imgurl;
        content.contentType = ContentType.WEBPAG;
        content.shareType = ShareType.WECHAT_FRIENDS;
        wechatShareHelper.share(content, new ShareCallback() {
            @Override
            public void onComplete(Object o) {
                new StatsTracker().reportShare(
                        LiveConstants.isMatchmaker ? StatsSource.MATCHMAKER_SHARE : StatsSource.BLIND_DATE_SHARE,
                        "wxcircle");
            }

            @Override
            public void onCancel() {}

            @Override
            public void onError(Exception e) {}
        });
    }

    void shareQq() {
        // Completion and cancel both open the room and release the helper; an error leaves the
        // pre-live page. Stats are reported when the share starts, not when it completes.
        qqShareHelper = new QqShareHelper(new WeakReference<>(this), roomFragment.shareInfo.qq_shareappid);
        ShareContent content = new ShareContent();
        content.content = roomFragment.shareInfo.body;
        content.title = roomFragment.shareInfo.title;
        content.url = roomFragment.shareInfo.url;
        content.imgUrl = roomFragment.shareInfo.imgurl;
        qqShareHelper.share(content, new ShareCallback() {
            @Override
            public void onComplete(Object o) {
                AppLogger.e(BaseLiveActivityK1.this.TAG, " shareQQ onComplete");
                BaseLiveActivityK1.this.showLiveRoom();
                if (BaseLiveActivityK1.this.qqShareHelper != null) {
                    BaseLiveActivityK1.this.qqShareHelper.releaseResource();
                    BaseLiveActivityK1.this.qqShareHelper = null;
                }
            }

            @Override
            public void onError(Exception e) {
                AppLogger.e(BaseLiveActivityK1.this.TAG, " shareQQ onError");
            }

            @Override
            public void onCancel() {
                AppLogger.e(BaseLiveActivityK1.this.TAG, " shareQQ onCancel");
                BaseLiveActivityK1.this.showLiveRoom();
                if (BaseLiveActivityK1.this.qqShareHelper != null) {
                    BaseLiveActivityK1.this.qqShareHelper.releaseResource();
                    BaseLiveActivityK1.this.qqShareHelper = null;
                }
            }
        });
        new StatsTracker().reportShare(
                LiveConstants.isMatchmaker ? StatsSource.MATCHMAKER_SHARE : StatsSource.BLIND_DATE_SHARE, "qqfriend");
    }

    void shareQzone() {
        // Like shareQq but for Qzone, and it also raises LiveConstants.shareCount.
        qzoneShareHelper = new QzoneShareHelper(new WeakReference<>(this), roomFragment.shareInfo.qq_shareappid);
        LiveConstants.shareCount++;
        ShareContent content = new ShareContent();
        content.content = roomFragment.shareInfo.body;
        content.title = roomFragment.shareInfo.title;
        content.url = roomFragment.shareInfo.url;
        content.imgUrl = roomFragment.shareInfo.imgurl;
        qzoneShareHelper.share(content, new ShareCallback() {
            @Override
            public void onComplete(Object o) {
                AppLogger.e(BaseLiveActivityK1.this.TAG, " shareQize onComplete");
                BaseLiveActivityK1.this.showLiveRoom();
                if (BaseLiveActivityK1.this.qzoneShareHelper != null) {
                    BaseLiveActivityK1.this.qzoneShareHelper.releaseResource();
                    BaseLiveActivityK1.this.qzoneShareHelper = null;
                }
            }

            @Override
            public void onError(Exception e) {
                AppLogger.e(BaseLiveActivityK1.this.TAG, " shareQize onError");
            }

            @Override
            public void onCancel() {
                AppLogger.e(BaseLiveActivityK1.this.TAG, " shareQize onCancel");
                BaseLiveActivityK1.this.showLiveRoom();
                if (BaseLiveActivityK1.this.qzoneShareHelper != null) {
                    BaseLiveActivityK1.this.qzoneShareHelper.releaseResource();
                    BaseLiveActivityK1.this.qzoneShareHelper = null;
                }
            }
        });
        new StatsTracker().reportShare(
                LiveConstants.isMatchmaker ? StatsSource.MATCHMAKER_SHARE : StatsSource.BLIND_DATE_SHARE, "qqzone");
    }

    void showLiveRoom() {
        // Returns at once when liveStarted is already true, so repeated share callbacks switch to
        // the room only once; the posted part runs after the visibility changes and shows a
        // matchmaker view hidden for sharing, clearing shareType.
        if (liveStarted) {
            return;
        }
        EventTracker.getInstance().track(EventTracker.START_LIVE, "");
        liveStarted = true;
        beautyLayout.setVisibility(View.GONE);
        liveDisplayLayout.setVisibility(View.VISIBLE);
        blindLayout.setVisibility(View.VISIBLE);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (BaseLiveActivityK1.this.matchmakerView.getVisibility() == View.GONE) {
                    BaseLiveActivityK1.this.matchmakerView.setVisibility(View.VISIBLE);
                    BaseLiveActivityK1.this.shareType = 0;
                }
                BaseLiveActivityK1.this.fragmentContainer.setVisibility(View.VISIBLE);
                BaseLiveActivityK1.this.requestLoveLayout.setVisibility(View.VISIBLE);
                BaseLiveActivityK1.this.onMicTypeText.setText("\u7b49\u5f85\u7533\u8bf7");
            }
        });
    }

    boolean isStoredCountBelow(int limit) {
        // An empty or unparsable stored count counts as below the limit: "3" with limit 5 gives
        // true, "5" gives false.
        int parseInt;
        try {
            String value = BlindDateHelper.getPrefString(this, BlindDateHelper.KEY_STORED_COUNT);
            if (StringUtil.isEmpty(value)) {
                return true;
            }
            parseInt = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return parseInt < limit;
    }

    /**
     * Passes results to the Tencent SDK so the QQ and Qzone share listeners receive them; the
     * cover picked on the pre-live page (103) shows in img_cover.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 103 && resultCode == RESULT_OK) {
            List<LocalMedia> cover = PictureResultParser.parse(intent);
            // An empty picker result leaves the old cover in place.
            if (!cover.isEmpty()) {
                Glide.with(this).load(cover.get(0).getPath()).into((ImageView) roomContainer.findViewById(R.id.img_cover));
            }
        }
        Tencent.onActivityResultData(requestCode, resultCode, intent, new IUiListener() {
            @Override
            public void onCancel() {}

            @Override
            public void onComplete(Object o) {}

            @Override
            public void onError(UiError e) {}
        });
    }

    /**
     * The matchmaker passes their own id as the anchor and type 2; a guest passes the anchor id
     * and type 1; direct skips the dialog and leaves the room afterwards.
     */
    public void endLink(int seatType, boolean direct) {
        String streamId;
        String name;
        if (seatType == TYPE_USER) {
            streamId = this.userStreamId;
            name = getUserGuestName();
        } else {
            streamId = girlStreamId;
            name = getGirlGuestName();
        }
        String tip;
        String userid;
        int type;
        if (LiveConstants.isMatchmaker) {
            userid = UserPrefs.getUserid();
            tip = "\u662f\u5426\u7ed3\u675f\u201c" + name + "\u201d\u5f53\u524d\u7684\u8fde\u9ea6";
            type = 2;
        } else {
            userid = roomFragment.getAnchorId();
            tip = "\u662f\u5426\u65ad\u5f00\u5f53\u524d\u76f8\u4eb2\u7684\u8fde\u9ea6";
            type = 1;
        }
        if (!direct) {
            // The dialog's confirm calls linkOver without the exit flag.
            int overType = type;
            String anchorId = userid;
            String overStreamId = streamId;
            BlindDateHelper.showCenterTipsDialog(getSupportFragmentManager(), tip, "\u7ed3\u675f", "\u53d6\u6d88",
                    new CenterTipsDialog.CenterTipsDialogListener() {
                @Override
                public void onConfirm() {
                    BaseLiveActivityK1.this.linkOver(overType, anchorId, overStreamId, seatType, false);
                }

                @Override
                public void onCancel() {}
            });
        } else {
            linkOver(type, userid, streamId, seatType, true);
        }
    }

    public void endGirlLinkAndExit() {
        // The flag sends linkOver's success path to stopAllStream and exitRoom even though
        // exitRoom is false.
        exitAfterLinkOver = true;
        linkOver(1, roomFragment.getAnchorId(), girlStreamId, TYPE_GIRL, false);
    }

    // type 1: 嘉宾自己下麦 2: 红娘移除嘉宾
    private void linkOver(int type, String anchorId, String streamId, int seatType, boolean exitRoom) {
        // Nothing is sent unless the room, anchor and stream ids are all present; otherwise only
        // the values are logged.
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(anchorId) && !TextUtils.isEmpty(streamId)) {
            String removedUser = "";
            if (type == 2) {
                if (seatType == TYPE_USER) {
                    removedUser = userMicId;
                } else if (seatType == TYPE_GIRL) {
                    removedUser = girlMicId;
                }
            } else {
                removedUser = "\u7528\u6237\u4e3b\u52a8\u4e0b\u9ea6";
            }
            ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3", "link_over:\u79fb\u9664\u4eba\u7684user_id-" + removedUser);
            BlindDateHttpApi.getInstance().linkOver(roomId, anchorId, streamId, "" + type, new HttpCallback() {
                @Override
                public void onSuccess(Object o) {
                    onResult((BaseResponse) o);
                }

                public void onResult(BaseResponse response) {
                    if (response != null) {
                        if (response.getErrno() == 0) {
                            // Type 2 (the matchmaker removing a guest) stops that seat's playback,
                            // ends countdown 4 and tells the guest which seat was cleared.
                            if (type == 2) {
                                String guestId;
                                if (seatType == BaseLiveActivityK1.TYPE_USER) {
                                    guestId = BaseLiveActivityK1.this.getUserGuestId();
                                    BaseLiveActivityK1.this.stopPlay(streamId, BaseLiveActivityK1.this.userPlayView);
                                } else {
                                    guestId = BaseLiveActivityK1.this.getGirlGuestId();
                                    BaseLiveActivityK1.this.stopPlay(streamId, BaseLiveActivityK1.this.girlPlayView);
                                }
                                BaseLiveActivityK1.this.stopCountdown(4);
                                MicManager.getInstance().sendKickGuest(guestId,
                                        seatType == BaseLiveActivityK1.TYPE_USER ? "1" : "2");
                            } else {
                                // Type 1 tears the guest's publish down; staying in an ordinary
                                // room lets a pending private chat start, while exitRoom, room
                                // type "2" or exitAfterLinkOver stops every stream and leaves.
                                BaseLiveActivityK1.this.stopCountdown(3);
                                BaseLiveActivityK1.this.backgroundFlag = false;
                                BlindDateHelper.clearLinkState();
                                BaseLiveActivityK1.this.setViewPagerScrollable(false);
                                BaseLiveActivityK1.this.stopGuestPublishing(streamId);
                                LiveConstants.linkDuration = System.currentTimeMillis() - LiveConstants.linkStartTime;
                                BaseLiveActivityK1.this.requestLoveLayout.setVisibility(View.VISIBLE);
                                if (!exitRoom && !"2".equals(LiveConstants.currentLive.type)
                                        && !BaseLiveActivityK1.this.exitAfterLinkOver) {
                                    if (!TextUtils.isEmpty(BaseLiveActivityK1.this.linkTargetId)) {
                                        MicManager.getInstance().sendPrivateChatStart(BaseLiveActivityK1.this.linkTargetId);
                                        BaseLiveActivityK1.this.dismissPrivateChatDialog();
                                    }
                                } else {
                                    BaseLiveActivityK1.this.stopAllStream();
                                    BaseLiveActivityK1.this.roomFragment.exitRoom(true);
                                }
                            }
                            // The on-mic flags are cleared before resetSeat, so resetSeat does not
                            // run stopGuestLink a second time for this seat.
                            if (seatType == BaseLiveActivityK1.TYPE_USER) {
                                BaseLiveActivityK1.this.userBgLayout.setVisibility(View.VISIBLE);
                                if (type == 1) {
                                    BaseLiveActivityK1.this.userAdorationRank.clearData();
                                    BaseLiveActivityK1.this.userInviteButton.setText("\u4e0a\u9ea6\u76f8\u4eb2");
                                    BaseLiveActivityK1.this.userOfflineIcon.setVisibility(View.GONE);
                                    BaseLiveActivityK1.this.girlOfflineIcon.setVisibility(View.GONE);
                                    BaseLiveActivityK1.userOnMic = false;
                                }
                            } else {
                                BaseLiveActivityK1.this.girlBgLayout.setVisibility(View.VISIBLE);
                                if (type == 1) {
                                    BaseLiveActivityK1.this.girlAdorationRank.clearData();
                                    BaseLiveActivityK1.this.girlInviteButton.setText("\u514d\u8d39\u76f8\u4eb2");
                                    BaseLiveActivityK1.this.userOfflineIcon.setVisibility(View.GONE);
                                    BaseLiveActivityK1.this.girlOfflineIcon.setVisibility(View.GONE);
                                    BaseLiveActivityK1.girlOnMic = false;
                                }
                            }
                            BaseLiveActivityK1.this.resetSeat(seatType);
                        } else if (!TextUtils.isEmpty(response.getContent())) {
                            ToastUtil.show(response.getContent());
                        }
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    ToastUtil.show(message);
                }
            });
            return;
        }
        ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                "linkOver:\u5f02\u5e38\u53c2\u6570---mRoomID:" + roomId + "---anchor_id:" + anchorId + "---streamId:"
                + streamId);
    }

    public void stopGuestPublishing(String streamId) {
        // Before stopping, the male guest's time-out dialog is closed or the female guest's
        // envelopes hidden; preview stops before publishing, and the seat's empty background and
        // quick-gift icon return.
        if (!TextUtils.isEmpty(streamId)) {
            if (userOnMic) {
                dismissDialogIfUserOnMic("mic_time_out" + userView.getStreamID());
            } else if (girlOnMic) {
                hideMicEnvelopes();
            }
            onPublishStop(1, streamId);
            zegoLiveRoom.stopPreview();
            zegoLiveRoom.setPreviewView(null);
            zegoLiveRoom.stopPublishing();
            if (streamId.contains(userStreamTag)) {
                userBgLayout.setVisibility(View.VISIBLE);
                userQuickGiftIcon.setVisibility(View.VISIBLE);
            } else {
                girlBgLayout.setVisibility(View.VISIBLE);
                girlQuickGiftIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public void initBlindInfo(int seatType, String userId, String head, String name, String info, String sex,
            int matchmakerAdd, int otherAdd) {
        // Fills one seat from pushed info; add-button values 0 show and 1 hide, any other value
        // leaves the button alone. A mic tag of false means not muted, the state each new guest
        // starts in.
        try {
            if (matchmakerAdd == 0) {
                matchmakerAddButton.setVisibility(View.VISIBLE);
            } else if (matchmakerAdd == 1) {
                matchmakerAddButton.setVisibility(View.GONE);
            }
            if (seatType == TYPE_USER) {
                BlindDateHelper.loadHead(head, userHeadImage, sex);
                userHeadImage.setTag(R.id.iv_head_user, head);
                userNameText.setText(name);
                userNameText.setTag(userId);
                userIdText.setText(info);
                userAddButton.setVisibility(View.GONE);
                if (otherAdd == 0) {
                    girlAddButton.setVisibility(View.VISIBLE);
                } else if (otherAdd == 1) {
                    girlAddButton.setVisibility(View.GONE);
                }
                userMicIcon.setImageResource(R.drawable.blind_date_mic_true);
                userMicIcon.setTag(Boolean.valueOf(false));
            } else {
                BlindDateHelper.loadHead(head, girlHeadImage, sex);
                girlHeadImage.setTag(R.id.iv_head_girl, head);
                girlNameText.setText(name);
                girlNameText.setTag(userId);
                girlIdText.setText(info);
                girlAddButton.setVisibility(View.GONE);
                if (otherAdd == 0) {
                    userAddButton.setVisibility(View.VISIBLE);
                } else if (otherAdd == 1) {
                    userAddButton.setVisibility(View.GONE);
                }
                girlMicIcon.setImageResource(R.drawable.blind_date_mic_true);
                girlMicIcon.setTag(Boolean.valueOf(false));
            }
        } catch (Exception e) {
            ReportUtil.record(TAG, "initBlindInfo___" + e.getMessage());
        }
    }

    public void initMicInfo(BlindMemberListBean.BlindDateBean userBean, BlindMemberListBean.BlindDateBean girlBean,
            int matchmakerAdd, int userAdd, int girlAdd) {
        try {
            // Add-button rules by role: the matchmaker sees both guest buttons, a guest on mic
            // sees the matchmaker's and the other seat's, others see all three; 0 shows, any other
            // value hides.
            if (LiveConstants.isMatchmaker) {
                if (userAdd == 0) {
                    userAddButton.setVisibility(View.VISIBLE);
                } else {
                    userAddButton.setVisibility(View.GONE);
                }
                if (girlAdd == 0) {
                    girlAddButton.setVisibility(View.VISIBLE);
                } else {
                    girlAddButton.setVisibility(View.GONE);
                }
            } else if (userOnMic) {
                if (matchmakerAdd == 0) {
                    matchmakerAddButton.setVisibility(View.VISIBLE);
                } else {
                    matchmakerAddButton.setVisibility(View.GONE);
                }
                if (girlAdd == 0) {
                    girlAddButton.setVisibility(View.VISIBLE);
                } else {
                    girlAddButton.setVisibility(View.GONE);
                }
            } else if (girlOnMic) {
                if (matchmakerAdd == 0) {
                    matchmakerAddButton.setVisibility(View.VISIBLE);
                } else {
                    matchmakerAddButton.setVisibility(View.GONE);
                }
                if (userAdd == 0) {
                    userAddButton.setVisibility(View.VISIBLE);
                } else {
                    userAddButton.setVisibility(View.GONE);
                }
            } else {
                if (matchmakerAdd == 0) {
                    matchmakerAddButton.setVisibility(View.VISIBLE);
                } else {
                    matchmakerAddButton.setVisibility(View.GONE);
                }
                if (userAdd == 0) {
                    userAddButton.setVisibility(View.VISIBLE);
                } else {
                    userAddButton.setVisibility(View.GONE);
                }
                if (girlAdd == 0) {
                    girlAddButton.setVisibility(View.VISIBLE);
                } else {
                    girlAddButton.setVisibility(View.GONE);
                }
            }
            if (userBean != null) {
                if (userBgLayout.getVisibility() == View.VISIBLE) {
                    userBgLayout.setVisibility(View.GONE);
                }
                String age = userBean.getAge();
                String area = userBean.getArea();
                // The info line is age plus the age suffix, then " | " and the area if there is
                // one; with no age the area stands alone; with neither it is empty.
                if (!TextUtils.isEmpty(age)) {
                    area = age + "\u5c81" + (!TextUtils.isEmpty(area) ? " | " + area : "");
                } else if (TextUtils.isEmpty(area)) {
                    area = "";
                }
                // Name, info and head are reloaded only when the head URL differs from the one
                // stored in the tag, so a refresh with the same guest does not reload the image.
                if (TextUtils.isEmpty((String) userHeadImage.getTag(R.id.iv_head_user))
                        || !userHeadImage.getTag(R.id.iv_head_user).equals(userBean.getHeadpho())) {
                    userNameText.setText(userBean.getNickname());
                    userIdText.setText(area);
                    BlindDateHelper.loadHead(userBean.getHeadpho(), userHeadImage, "1");
                    userHeadImage.setTag(R.id.iv_head_user, userBean.getHeadpho());
                    userNameText.setTag(userBean.getUserid());
                }
                // Ids are refreshed every time, even when the display is not.
                userMicId = userBean.getUserid();
                userStreamId = userBean.getStreamid();
                if ((LiveConstants.isMatchmaker || userOnMic) && userOfflineIcon.getVisibility() == View.GONE) {
                    userOfflineIcon.setVisibility(View.VISIBLE);
                }
            } else {
                // No guest for this seat clears it.
                resetSeat(TYPE_USER);
            }
            if (girlBean != null) {
                if (girlBgLayout.getVisibility() == View.VISIBLE) {
                    girlBgLayout.setVisibility(View.GONE);
                }
                String age = girlBean.getAge();
                String area = girlBean.getArea();
                if (!TextUtils.isEmpty(age)) {
                    area = age + "\u5c81" + (!TextUtils.isEmpty(area) ? " | " + area : "");
                } else if (TextUtils.isEmpty(area)) {
                    area = "";
                }
                if (TextUtils.isEmpty((String) girlHeadImage.getTag(R.id.iv_head_girl))
                        || !girlHeadImage.getTag(R.id.iv_head_girl).equals(girlBean.getHeadpho())) {
                    girlNameText.setText(girlBean.getNickname());
                    girlIdText.setText(area);
                    BlindDateHelper.loadHead(girlBean.getHeadpho(), girlHeadImage, "2");
                    girlHeadImage.setTag(R.id.iv_head_girl, girlBean.getHeadpho());
                    girlNameText.setTag(girlBean.getUserid());
                }
                girlMicId = girlBean.getUserid();
                girlStreamId = girlBean.getStreamid();
                if ((LiveConstants.isMatchmaker || girlOnMic) && girlOfflineIcon.getVisibility() == View.GONE) {
                    girlOfflineIcon.setVisibility(View.VISIBLE);
                }
            } else {
                resetSeat(TYPE_GIRL);
            }
        } catch (Exception e) {
            ReportUtil.record(TAG, "initMicInfo__" + e.getMessage());
        }
    }

    private void dealMic(int seatType) {
        // Toggles a seat's mute: a guest mutes their own publish and the icon changes only if the
        // engine returns 0; the matchmaker flips a guest seat's state without an engine call and
        // mutes their own audio through the engine.
        try {
            if (!LiveConstants.isMatchmaker && !userOnMic && !girlOnMic) {
                return;
            }
            // One shared key, 555, throttles all three mic icons together.
            if (ClickUtil.isFastDoubleClick(555)) {
                return;
            }
            int result = -1;
            String userId;
            boolean muted;
            if (seatType == TYPE_USER) {
                userId = getUserGuestId();
                if (TextUtils.isEmpty(userId)) {
                    userId = userMicId;
                }
                // The tag holds the current mute state, so !muted is the new one.
                muted = isUserMicMuted();
                if (userOnMic) {
                    if (TextUtils.isEmpty(userId)) {
                        userId = UserPrefs.getUserid();
                    }
                    result = zegoLiveRoom.muteAudioPublish(!muted);
                }
                if (result == 0 || LiveConstants.isMatchmaker) {
                    if (muted) {
                        userMicIcon.setImageResource(R.drawable.blind_date_mic_true);
                    } else {
                        userMicIcon.setImageResource(R.drawable.blind_date_mic_false);
                    }
                    userMicIcon.setTag(Boolean.valueOf(!muted));
                }
            } else if (seatType == TYPE_GIRL) {
                userId = getGirlGuestId();
                if (TextUtils.isEmpty(userId)) {
                    userId = girlMicId;
                }
                muted = isGirlMicMuted();
                if (girlOnMic) {
                    if (TextUtils.isEmpty(userId)) {
                        userId = UserPrefs.getUserid();
                    }
                    result = zegoLiveRoom.muteAudioPublish(!muted);
                }
                if (result == 0 || LiveConstants.isMatchmaker) {
                    if (muted) {
                        girlMicIcon.setImageResource(R.drawable.blind_date_mic_true);
                    } else {
                        girlMicIcon.setImageResource(R.drawable.blind_date_mic_false);
                    }
                    girlMicIcon.setTag(Boolean.valueOf(!muted));
                }
            } else {
                userId = "";
                muted = isMatchmakerMicMuted();
                if (LiveConstants.isMatchmaker) {
                    result = zegoLiveRoom.muteAudioPublish(!muted);
                    if (result == 0) {
                        if (muted) {
                            matchmakerMicIcon.setImageResource(R.drawable.blind_date_mic_true);
                        } else {
                            matchmakerMicIcon.setImageResource(R.drawable.blind_date_mic_false);
                        }
                        matchmakerMicIcon.setTag(Boolean.valueOf(!muted));
                    }
                }
            }
            // Broadcasts and stores the new state; the seat code is "1" for the male seat and "2"
            // otherwise.
            if (result == 0 || LiveConstants.isMatchmaker) {
                MicManager.getInstance().sendMicStatus(userId, !muted, seatType == TYPE_USER ? "1" : "2");
                ToastUtil.show(muted ? "\u6253\u5f00\u9ea6\u514b\u98ce" : "\u5173\u95ed\u9ea6\u514b\u98ce");
                updateMicStatus(seatType, !muted, userId);
            }
        } catch (Exception e) {
            ReportUtil.record(TAG, "dealMic___" + e.getMessage());
        }
    }

    private void updateMicStatus(int seatType, boolean muted, String userId) {
        try {
            // Guest seats need a user id; it goes in the male or female slot by seat, and the
            // state is sent as 1 for muted, 0 for open. The server's answer is ignored.
            if (TextUtils.isEmpty(userId) && seatType != TYPE_MATCHMAKER) {
                ToastUtil.show("\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                        "updateMicStatus:\u64cd\u4f5c\u5609\u5bbe\u7684\u9ea6\u514b\u98ce\u65f6user_id\u4e3a\u7a7a");
                return;
            }
            String maleId;
            String femaleId;
            if (seatType == TYPE_USER) {
                maleId = userId;
                femaleId = "";
            } else if (seatType == TYPE_GIRL) {
                femaleId = userId;
                maleId = "";
            } else {
                maleId = "";
                femaleId = "";
            }
            BlindDateHttpApi.getInstance().updateMicStatus(roomId, roomFragment.getAnchorId(), maleId, femaleId,
                    muted ? 1 : 0, new HttpCallback() {
                @Override
                public void onSuccess(Object o) {
                    onResult((BaseResponse) o);
                }

                public void onResult(BaseResponse response) {}

                @Override
                public void onFail(int code, String message) {}
            });
            AppLogger.e("???", "updateMicInfo\uff1a" + seatType + "---" + muted + "---" + userId);
        } catch (Exception e) {}
    }

    public List<BlindSendGiftBean> getCurrentGiftInfo() {
        // Lists gift targets: the matchmaker first, then each guest seat whose empty background is
        // hidden, with ids and heads taken from the view tags.
        giftTargets.clear();
        try {
            BlindSendGiftBean bean = new BlindSendGiftBean();
            bean.setWho(TYPE_MATCHMAKER);
            bean.setUser_id(roomFragment.getAnchorId());
            bean.setHead(roomFragment.getAnchorHead());
            bean.setName(roomFragment.getAnchorName());
            bean.setSex(roomFragment.getAnchorSex());
            giftTargets.add(bean);
            if (userBgLayout.getVisibility() == View.GONE) {
                BlindSendGiftBean userBean = new BlindSendGiftBean();
                userBean.setWho(TYPE_USER);
                userBean.setUser_id((String) userNameText.getTag());
                userBean.setHead((String) userHeadImage.getTag(R.id.iv_head_user));
                userBean.setName(userNameText.getText().toString());
                userBean.setSex("1");
                giftTargets.add(userBean);
            }
            if (girlBgLayout.getVisibility() == View.GONE) {
                BlindSendGiftBean girlBean = new BlindSendGiftBean();
                girlBean.setWho(TYPE_GIRL);
                girlBean.setUser_id((String) girlNameText.getTag());
                girlBean.setHead((String) girlHeadImage.getTag(R.id.iv_head_girl));
                girlBean.setName(girlNameText.getText().toString());
                girlBean.setSex("2");
                giftTargets.add(girlBean);
            }
        } catch (Exception e) {
            ReportUtil.record("BaseLiveActivityK1", "getCurrentGiftInfo___" + e.getMessage());
        }
        return giftTargets;
    }

    public String getUserGuestId() {
        // Guest ids live in the name text tags and heads in the head image tags keyed by view id;
        // each getter returns "" when the tag is unset.
        if (userNameText != null && userNameText.getTag() != null) {
            return (String) userNameText.getTag();
        }
        return "";
    }

    public String getUserGuestName() {
        // The name is returned only when an id tag exists, so a seat with no id reports no name.
        if (userNameText != null && userNameText.getTag() != null) {
            return userNameText.getText().toString();
        }
        return "";
    }

    public String getUserGuestHead() {
        if (userHeadImage != null && userHeadImage.getTag(R.id.iv_head_user) != null) {
            return (String) userHeadImage.getTag(R.id.iv_head_user);
        }
        return "";
    }

    public boolean isUserMicMuted() {
        // The mute state is the Boolean in the icon tag; an unset tag counts as not muted.
        if (userMicIcon != null && userMicIcon.getTag() != null) {
            return (Boolean) userMicIcon.getTag();
        }
        return false;
    }

    public String getGirlGuestId() {
        if (girlNameText != null && girlNameText.getTag() != null) {
            return (String) girlNameText.getTag();
        }
        return "";
    }

    public String getGirlGuestName() {
        if (girlNameText != null && girlNameText.getTag() != null) {
            return girlNameText.getText().toString();
        }
        return "";
    }

    public String getGirlGuestHead() {
        if (girlHeadImage != null && girlHeadImage.getTag(R.id.iv_head_girl) != null) {
            return (String) girlHeadImage.getTag(R.id.iv_head_girl);
        }
        return "";
    }

    public boolean isGirlMicMuted() {
        if (girlMicIcon != null && girlMicIcon.getTag() != null) {
            return (Boolean) girlMicIcon.getTag();
        }
        return false;
    }

    public boolean isMatchmakerMicMuted() {
        if (matchmakerMicIcon != null && matchmakerMicIcon.getTag() != null) {
            return (Boolean) matchmakerMicIcon.getTag();
        }
        return false;
    }

    public void resetSeat(int seatType) {
        // Clears a seat back to empty: playback of the recorded stream stops, the local guest's
        // own link ends if they sit there, and ids, tags, texts and icons return to defaults;
        // exceptions are swallowed.
        try {
            if (seatType == TYPE_MATCHMAKER) {
                matchmakerMicIcon.setTag(Boolean.valueOf(false));
                matchmakerMicIcon.setImageResource(R.drawable.blind_date_mic_true);
            } else if (seatType == TYPE_USER) {
                // Playback stops only when the view really shows the recorded stream id.
                if (userPlayView != null && !TextUtils.isEmpty(userPlayView.getStreamID())
                        && userPlayView.getStreamID().equals(userStreamId)) {
                    ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                            "\u89c2\u4f17\u901a\u8fc7\u63a5\u53e3\u5237\u6389\u7537\u5609\u5bbe\uff1a" + userStreamId);
                    stopPlay(userStreamId, userPlayView);
                }
                if (userOnMic && userView != null && !TextUtils.isEmpty(userView.getStreamID())) {
                    AppLogger.e("???",
                            "\u4e0a\u9ea6\u7537\u5609\u5bbe\u901a\u8fc7\u63a5\u53e3\u505c\u6b62\u63a8\u6d41\uff1a"
                            + userView.getStreamID());
                    ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                            "\u4e0a\u9ea6\u7537\u5609\u5bbe\u901a\u8fc7\u63a5\u53e3\u505c\u6b62\u63a8\u6d41\uff1a"
                            + userView.getStreamID());
                    stopGuestLink(userView.getStreamID(), TYPE_USER);
                    userOnMic = false;
                }
                userBgLayout.setVisibility(View.VISIBLE);
                userNameText.setTag("");
                userNameText.setText("");
                userIdText.setText("");
                userHeadImage.setImageResource(R.drawable.shanlian_default);
                userHeadImage.setTag(R.id.iv_head_user, "");
                userMicIcon.setTag(Boolean.valueOf(false));
                userMicIcon.setImageResource(R.drawable.blind_date_mic_true);
                userMicId = "";
                userStreamId = "";
                userLeaveLayout.setVisibility(View.GONE);
                userLeaveIcon.setVisibility(View.GONE);
                // Only the male seat zeroes micRemainTime, since both link countdowns run for it.
                micRemainTime = 0;
            } else {
                if (girlPlayView != null && !TextUtils.isEmpty(girlPlayView.getStreamID())
                        && girlPlayView.getStreamID().equals(girlStreamId)) {
                    ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                            "\u89c2\u4f17\u901a\u8fc7\u63a5\u53e3\u5237\u6389\u5973\u5609\u5bbe\uff1a" + girlStreamId);
                    stopPlay(girlStreamId, girlPlayView);
                }
                if (girlOnMic && girlView != null && !TextUtils.isEmpty(girlView.getStreamID())) {
                    AppLogger.e("???",
                            "\u4e0a\u9ea6\u5973\u5609\u5bbe\u901a\u8fc7\u63a5\u53e3\u505c\u6b62\u63a8\u6d41\uff1a"
                            + girlView.getStreamID());
                    ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                            "\u4e0a\u9ea6\u5973\u5609\u5bbe\u901a\u8fc7\u63a5\u53e3\u505c\u6b62\u63a8\u6d41\uff1a"
                            + girlView.getStreamID());
                    stopGuestLink(girlView.getStreamID(), TYPE_GIRL);
                    girlOnMic = false;
                }
                girlBgLayout.setVisibility(View.VISIBLE);
                girlNameText.setTag("");
                girlNameText.setText("");
                girlIdText.setText("");
                girlHeadImage.setImageResource(R.drawable.shanlian_default);
                girlHeadImage.setTag(R.id.iv_head_girl, "");
                girlMicIcon.setTag(Boolean.valueOf(false));
                girlMicIcon.setImageResource(R.drawable.blind_date_mic_true);
                girlMicId = "";
                girlStreamId = "";
                girlLeaveLayout.setVisibility(View.GONE);
                girlLeaveIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {}
    }

    public void stopGuestLink(String streamId, int seatType) {
        // Local teardown of a guest link without a server call, the same steps as linkOver's type
        // 1 success; room type "2" leaves the room, otherwise the seat is cleared and its on-mic
        // flag dropped.
        stopCountdown(3);
        backgroundFlag = false;
        BlindDateHelper.clearLinkState();
        setViewPagerScrollable(false);
        stopGuestPublishing(streamId);
        LiveConstants.linkDuration = System.currentTimeMillis() - LiveConstants.linkStartTime;
        requestLoveLayout.setVisibility(View.VISIBLE);
        if ("2".equals(LiveConstants.currentLive.type)) {
            stopAllStream();
            roomFragment.exitRoom(true);
        } else if (seatType == TYPE_USER) {
            userBgLayout.setVisibility(View.VISIBLE);
            userAdorationRank.clearData();
            userInviteButton.setText("\u4e0a\u9ea6\u76f8\u4eb2");
            userOfflineIcon.setVisibility(View.GONE);
            girlOfflineIcon.setVisibility(View.GONE);
            userOnMic = false;
        } else {
            girlBgLayout.setVisibility(View.VISIBLE);
            girlAdorationRank.clearData();
            girlInviteButton.setText("\u514d\u8d39\u76f8\u4eb2");
            userOfflineIcon.setVisibility(View.GONE);
            girlOfflineIcon.setVisibility(View.GONE);
            girlOnMic = false;
        }
    }

    public void resetAllSeats() {
        resetSeat(TYPE_MATCHMAKER);
        resetSeat(TYPE_USER);
        resetSeat(TYPE_GIRL);
    }

    public void setMicTag(String seat, boolean muted) {
        // Seat strings "0", "1" and "2" follow the seat codes; any other value is ignored. Only
        // the tag changes, not the icon.
        if ("0".equals(seat)) {
            setMatchmakerMicTag(muted);
        } else if ("1".equals(seat)) {
            setUserMicTag(muted);
        } else if ("2".equals(seat)) {
            setGirlMicTag(muted);
        }
    }

    public void setMatchmakerMicTag(boolean muted) {
        if (matchmakerMicIcon != null) {
            matchmakerMicIcon.setTag(Boolean.valueOf(muted));
        }
    }

    public void setUserMicTag(boolean muted) {
        if (userMicIcon != null) {
            userMicIcon.setTag(Boolean.valueOf(muted));
        }
    }

    public void setGirlMicTag(boolean muted) {
        if (girlMicIcon != null) {
            girlMicIcon.setTag(Boolean.valueOf(muted));
        }
    }

    public void setAdorationRanks(List<String> matchmakerList, List<String> userList, List<String> girlList) {
        matchmakerAdorationRank.showRank(matchmakerList);
        userAdorationRank.showRank(userList);
        girlAdorationRank.showRank(girlList);
    }

    public void clearAdorationRanks() {
        matchmakerAdorationRank.clearData();
        userAdorationRank.clearData();
        girlAdorationRank.clearData();
    }

    private void showPrivateChatDialog() {
        try {
            // Opens only with a target id; each call creates a new dialog in the field.
            if (!TextUtils.isEmpty(linkTargetId)) {
                privateChatDialog = new PrivateChatDialog(this, R.style.BottomDialogEx, linkTargetId, linkTargetHead,
                        linkTargetName);
                privateChatDialog.show();
            }
        } catch (Exception e) {}
    }

    public void dismissPrivateChatDialog() {
        // Also clears the link target and hides the narrow view.
        if (privateChatDialog != null) {
            privateChatDialog.dismiss();
        }
        clearLinkTarget();
    }

    public void showNarrowPrivateView() {
        if (narrowPrivateView != null) {
            narrowPrivateView.setVisibility(View.VISIBLE);
        }
    }

    public void clearLinkTarget() {
        linkTargetId = "";
        linkTargetHead = "";
        linkTargetName = "";
        if (narrowPrivateView != null && narrowPrivateView.getVisibility() == View.VISIBLE) {
            narrowPrivateView.setVisibility(View.GONE);
        }
    }

    public void showMatchmakerLoading(boolean show) {
        // Each of these toggles both the overlay and its animation, and does nothing while either
        // view is missing.
        if (this.matchmakerLoadingLayout != null && matchmakerLoadingView != null) {
            if (show) {
                this.matchmakerLoadingLayout.setVisibility(View.VISIBLE);
                matchmakerLoadingView.show();
            } else {
                this.matchmakerLoadingLayout.setVisibility(View.GONE);
                matchmakerLoadingView.hide();
            }
        }
    }

    public void showUserLoading(boolean show) {
        if (userLoadingLayout != null && userLoadingView != null) {
            if (show) {
                userLoadingLayout.setVisibility(View.VISIBLE);
                userLoadingView.show();
            } else {
                userLoadingLayout.setVisibility(View.GONE);
                userLoadingView.hide();
            }
        }
    }

    public void showGirlLoading(boolean show) {
        if (girlLoadingLayout != null && girlLoadingView != null) {
            if (show) {
                girlLoadingLayout.setVisibility(View.VISIBLE);
                girlLoadingView.show();
            } else {
                girlLoadingLayout.setVisibility(View.GONE);
                girlLoadingView.hide();
            }
        }
    }

    public void clearAll() {
        // Full teardown: pending messages go first so no tick runs later, then the phone listener,
        // the engine callbacks before logout, the views, listeners and EventBus, and last the
        // background timer.
        autoRenew = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        BlindDateHelper.inBlindRoom = false;
        TelephonyManager systemService = (TelephonyManager) getSystemService("phone");
        if (systemService != null) {
            systemService.listen(mPhoneStateListener, 0);
        }
        mPhoneStateListener = null;
        zegoLiveRoom.setZegoLivePublisherCallback(null);
        zegoLiveRoom.setZegoLivePlayerCallback(null);
        zegoLiveRoom.setZegoRoomCallback(null);
        zegoLiveRoom.setZegoIMCallback(null);
        zegoLiveRoom.logoutRoom();
        for (ViewLive live : viewLiveList) {
            live.destroy();
        }
        MicManager.getInstance().setListener(null);
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
        if (giftRootLayout != null) {
            giftRootLayout.clearAnimation();
            giftRootLayout.removeAllViews();
        }
        if (userApproachView != null) {
            userApproachView.release();
        }
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
        if (narrowPrivateView != null) {
            narrowPrivateView.stopTimer();
        }
        stopBackgroundTimer();
    }

    @Override
    public void finish() {
        // Clears the static auto-renew so the next room starts without it.
        super.finish();
        autoRenew = false;
    }

    public void hideAddButton() {
        // Hides the add button of the seat last chosen for a gift.
        if (currentGiftType == TYPE_MATCHMAKER) {
            if (matchmakerAddButton.getVisibility() == View.VISIBLE) {
                matchmakerAddButton.setVisibility(View.GONE);
            }
        } else if (currentGiftType == TYPE_USER) {
            if (userAddButton.getVisibility() == View.VISIBLE) {
                userAddButton.setVisibility(View.GONE);
            }
        } else if (currentGiftType == TYPE_GIRL && girlAddButton.getVisibility() == View.VISIBLE) {
            girlAddButton.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(BackgroundEvent event) {
        try {
            // Acts only for a started matchmaker or a guest on mic: a false background value
            // starts the away timer; a true value stops it and, if the user had been marked away,
            // marks them back.
            if ((LiveConstants.isMatchmaker && liveStarted || girlOnMic || userOnMic) && event != null) {
                if (!event.background) {
                    startBackgroundTimer();
                } else {
                    stopBackgroundTimer();
                    if (backgroundFlag) {
                        setAwayState(0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startBackgroundTimer() {
        // Ticks every second after 100 ms on a Timer thread: the counter drops by 1000 from 5000
        // and at exactly 0, on the fifth tick about 4.1 s in, message 0 marks the user away on the
        // main thread; once the away flag is set, the next tick stops the timer.
        stopBackgroundTimer();
        backgroundTimer = new Timer();
        backgroundTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Leaving the mic also stops the timer, though the current tick still runs to its
                // end.
                if (!LiveConstants.isMatchmaker && !BaseLiveActivityK1.girlOnMic && !BaseLiveActivityK1.userOnMic) {
                    BaseLiveActivityK1.this.stopBackgroundTimer();
                }
                if (!BaseLiveActivityK1.this.backgroundFlag) {
                    BaseLiveActivityK1.this.backgroundCounter = BaseLiveActivityK1.this.backgroundCounter - 1000;
                    if (BaseLiveActivityK1.this.backgroundCounter == 0) {
                        AppLogger.e("???", "\u89e6\u53d1\u6682\u65f6\u79bb\u5f00\u540e\u53f0");
                        BaseLiveActivityK1.this.mHandler.sendEmptyMessage(0);
                    }
                } else {
                    BaseLiveActivityK1.this.stopBackgroundTimer();
                }
            }
        }, 100L, 1000L);
    }

    public void stopBackgroundTimer() {
        // Cancelling also resets the counter to 5000, so the next start counts a full five
        // seconds.
        try {
            if (backgroundTimer != null) {
                backgroundTimer.cancel();
                backgroundTimer.purge();
                backgroundTimer = null;
                resetBackgroundCounter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetBackgroundCounter() {
        backgroundCounter = 5000;
    }

    // state 1: 暂时离开 0: 回来
    private void setAwayState(int state) {
        // Away (1) turns the camera off, mutes video and drops capture volume to 2; back (0) turns
        // the camera on, unmutes video and restores volume 100. Users who are not broadcasting are
        // ignored.
        if (!girlOnMic && !userOnMic && !LiveConstants.isMatchmaker) {
            return;
        }
        if (zegoLiveRoom != null) {
            zegoLiveRoom.enableCamera(state == 0);
            zegoLiveRoom.muteVideoPublish(state == 1);
            zegoLiveRoom.setCaptureVolume(state == 1 ? 2 : 100);
        }
        String who;
        String girlId;
        String userId;
        if (userOnMic) {
            who = "\u5609\u5bbe";
            userId = UserPrefs.getUserid();
            girlId = "";
        } else if (girlOnMic) {
            girlId = UserPrefs.getUserid();
            userId = "";
            who = "\u5609\u5bbe";
        } else {
            who = BlindDateHelper.getHostTitle(roomFragment.getAnchorSex());
            userId = "";
            girlId = "";
        }
        // The away message goes out at once, the return message two seconds later.
        if (state == 1) {
            MicManager.getInstance().sendLeaveMessage(who + "\u6682\u65f6\u79bb\u5f00\uff0c\u9a6c\u4e0a\u56de\u6765!", state,
                    4114);
        } else {
            String returnWho = who;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MicManager.getInstance().sendLeaveMessage(
                            returnWho + "\u56de\u6765\u4e86\uff0c\u7cbe\u5f69\u7ee7\u7eed!", state, 4114);
                }
            }, 2000L);
        }
        BlindDateHttpApi.getInstance().updateDatingStatus(roomId, roomFragment.getAnchorId(), userId, girlId, state,
                new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                onResult((BaseResponse) o);
            }

            public void onResult(BaseResponse response) {}

            @Override
            public void onFail(int code, String message) {}
        });
        // The flag records the state last sent, which the background handler and timer read.
        if (state == 1) {
            backgroundFlag = true;
        } else {
            backgroundFlag = false;
        }
    }

    public void showLeaveView(int seatType) {
        // INVISIBLE keeps the video view's space while the leave overlay with the head image
        // covers it.
        try {
            if (seatType == TYPE_MATCHMAKER) {
                matchmakerLeaveLayout.setVisibility(View.VISIBLE);
                matchmakerLeaveIcon.setVisibility(View.VISIBLE);
                matchmakerView.setVisibility(View.INVISIBLE);
                BlindDateHelper.loadLeaveImage(roomFragment.getAnchorHead(), matchmakerLeaveIcon,
                        roomFragment.getAnchorSex());
            } else if (seatType == TYPE_GIRL) {
                girlLeaveLayout.setVisibility(View.VISIBLE);
                girlLeaveIcon.setVisibility(View.VISIBLE);
                girlPlayView.setVisibility(View.INVISIBLE);
                BlindDateHelper.loadLeaveImage((String) girlHeadImage.getTag(R.id.iv_head_girl), girlLeaveIcon, "2");
            } else if (seatType == TYPE_USER) {
                userLeaveLayout.setVisibility(View.VISIBLE);
                userLeaveIcon.setVisibility(View.VISIBLE);
                userPlayView.setVisibility(View.INVISIBLE);
                BlindDateHelper.loadLeaveImage((String) userHeadImage.getTag(R.id.iv_head_user), userLeaveIcon, "1");
            }
        } catch (Exception e) {}
    }

    public void hideLeaveView(int seatType) {
        if (seatType == TYPE_MATCHMAKER) {
            matchmakerLeaveLayout.setVisibility(View.GONE);
            matchmakerLeaveIcon.setVisibility(View.GONE);
            matchmakerView.setVisibility(View.VISIBLE);
        } else if (seatType == TYPE_GIRL) {
            girlLeaveLayout.setVisibility(View.GONE);
            girlLeaveIcon.setVisibility(View.GONE);
            girlPlayView.setVisibility(View.VISIBLE);
        } else if (seatType == TYPE_USER) {
            userLeaveLayout.setVisibility(View.GONE);
            userLeaveIcon.setVisibility(View.GONE);
            userPlayView.setVisibility(View.VISIBLE);
        }
    }

    public void hideAllLeaveViews() {
        matchmakerLeaveLayout.setVisibility(View.GONE);
        matchmakerLeaveIcon.setVisibility(View.GONE);
        matchmakerView.setVisibility(View.VISIBLE);
        girlLeaveLayout.setVisibility(View.GONE);
        girlLeaveIcon.setVisibility(View.GONE);
        girlPlayView.setVisibility(View.VISIBLE);
        userLeaveLayout.setVisibility(View.GONE);
        userLeaveIcon.setVisibility(View.GONE);
        userPlayView.setVisibility(View.VISIBLE);
    }

    public String getUserStreamId() {
        return userStreamId;
    }

    public String getGirlStreamId() {
        return girlStreamId;
    }

    public void setBackgroundFlag(boolean backgroundFlag) {
        this.backgroundFlag = backgroundFlag;
    }

    public void cancelPostedLoading() {
        // Cancels any delayed show pending on the three loading views.
        if (matchmakerLoadingView != null) {
            matchmakerLoadingView.setPostedShow(false);
        }
        if (girlLoadingView != null) {
            girlLoadingView.setPostedShow(false);
        }
        if (userLoadingView != null) {
            userLoadingView.setPostedShow(false);
        }
    }

    public void stopCountdown(int what) {
        // Code 3 resets the local guest's timer display and code 4 hides the matchmaker's seat
        // button, both zeroing the remainder; any code also clears auto-renew and removes pending
        // messages of that code, which is what ends the ticking.
        try {
            if (what == 3) {
                onMicTypeText.setText("\u4e0a\u9ea6\u76f8\u4eb2");
                micTimeText.setVisibility(View.GONE);
                requestLoveMoneyText.setVisibility(View.VISIBLE);
                micRemainTime = 0;
                micTimeText.setTextColor(Color.parseColor("#ffffff"));
            } else if (what == 4) {
                userMicTimeButton.setVisibility(View.GONE);
                micRemainTime = 0;
            }
            autoRenew = false;
            if (mHandler.hasMessages(what)) {
                mHandler.removeMessages(what);
            }
        } catch (Exception e) {}
    }

    public boolean isSeatTaken(String sex) {
        // Shows a toast when the seat for the given sex is taken; other sex values return false.
        if ("1".equals(sex)) {
            if (!userPlayView.isFree()) {
                ToastUtil.show("\u623f\u95f4\u5185\u5df2\u6709\u7537\u5609\u5bbe");
                return true;
            }
        } else if ("2".equals(sex) && !girlPlayView.isFree()) {
            ToastUtil.show("\u623f\u95f4\u5185\u5df2\u6709\u5973\u5609\u5bbe");
            return true;
        }
        return false;
    }

    public void dismissDialogIfMatchmaker(String tag) {
        // Closes the dialog fragment with that tag while allowing state loss, so it also works
        // after the state is saved; only the matchmaker acts.
        try {
            if (LiveConstants.isMatchmaker) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        } catch (Exception e) {}
    }

    public void dismissDialogIfUserOnMic(String tag) {
        // Same as above, but only for the male guest on mic.
        try {
            if (userOnMic) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        } catch (Exception e) {}
    }

    public void toggleTestStream() {
        // Switches the matchmaker view between a fixed RTMP address played under the id "streamID"
        // and the stream named by roomId.
        if (!testPlaying) {
            stopPlay(roomId, matchmakerView);
            matchmakerView.setStreamID("streamID");
            matchmakerView.setPlayView(true);
            matchmakerView.setVisibility(View.VISIBLE);
            ZegoStreamExtraPlayInfo info = new ZegoStreamExtraPlayInfo();
            info.params = "";
            info.rtmpUrls = new String[]{"rtmp://rtmp.live.example/live/1632405597blind_anchor"};
            zegoLiveRoom.startPlayingStream("streamID", matchmakerView.getTextureView(), info);
            AppLogger.i("ZegoViewMode", "startPlay001");
            zegoLiveRoom.setViewMode(1, "streamID");
        } else {
            stopPlay("streamID", matchmakerView);
            startPlayStream(roomId, matchmakerView);
        }
        testPlaying ^= true;
    }

    private String formatTime(int seconds) {
        // Seconds to text: 3599 uses the short format and 3600 (3,600,000 ms) the long one.
        int millis = seconds * 1000;
        return millis >= 3600000 ? StringUtil.formatLongTime(millis) : StringUtil.formatShortTime(millis);
    }

    public void showMicTimeInfo() {
        try {
            // Acts only while countdown 3 is pending: without auto-renew the renewal dialog shows
            // the current remainder; with it, the link's elapsed time is shown, and 4,500,000 ms
            // (75 minutes) takes the long format.
            if (mHandler.hasMessages(3)) {
                if (!autoRenew) {
                    BlindDateHelper.showMicTimeOutDialog(getSupportFragmentManager(), "" + roomFragment.getRoomId(),
                            "" + linkPrice, userView.getStreamID(), formatTime(micRemainTime), "", 1,
                            new OnMicTimeOutDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            BaseLiveActivityK1.this.renewLink(BaseLiveActivityK1.this.userView.getStreamID(),
                                    UserPrefs.getUserid(), "1");
                            if (BaseLiveActivityK1.autoRenew) {
                                BaseLiveActivityK1.this.hideMicTimeText();
                            }
                        }

                        @Override
                        public void onCancel() {}
                    });
                } else {
                    long duration;
                    // A stored link duration wins; otherwise the time since the link started is
                    // used.
                    if (LiveConstants.linkDuration != 0L) {
                        duration = LiveConstants.linkDuration;
                    } else {
                        duration = System.currentTimeMillis() - LiveConstants.linkStartTime;
                    }
                    String time = duration >= 3600000L ? StringUtil.formatLongDuration((int) duration)
                            : StringUtil.formatShortDuration((int) duration);
                    BlindDateHelper.showCenterTipsDialog(getSupportFragmentManager(),
                            "\u672c\u6b21\u5df2\u4e0a\u9ea6\u76f8\u4eb2" + time, "\u6211\u77e5\u9053\u4e86", "",
                            (CenterTipsDialog.CenterTipsDialogListener) null);
                }
            } else {
                ToastUtil.show("\u76f8\u4eb2\u4e2d");
            }
        } catch (Exception e) {}
    }

    public void setUserPriceTips(String tips) {
        // Only a male local user sees the given tip; others, and an empty tip, get the default
        // text.
        if (userPriceTipsText != null) {
            if ("1".equals(UserPrefs.getSex()) && !TextUtils.isEmpty(tips)) {
                userPriceTipsText.setText(tips);
            } else {
                userPriceTipsText.setText("\u7537\u5609\u5bbe\u4e13\u5c5e\u4f4d");
            }
        }
    }

    public void setGirlPriceTips(String tips) {
        // A female viewer who is not the matchmaker gets the highlighted style and icon, with the
        // envelope description icon only when a tip is given; everyone else gets the grey default.
        if (girlPriceTipsText != null) {
            if ("2".equals(UserPrefs.getSex()) && !LiveConstants.isMatchmaker) {
                if (!TextUtils.isEmpty(tips)) {
                    girlPriceTipsText.setText(tips);
                    girlRedDescIcon.setVisibility(View.VISIBLE);
                } else {
                    girlPriceTipsText.setText("\u5973\u5609\u5bbe\u4e13\u5c5e\u4f4d");
                }
                onlyGirlIcon.setVisibility(View.VISIBLE);
                onlyGirlLayout.setBackgroundResource(R.drawable.bg_white_24);
                girlPriceTipsText.setTextColor(Color.parseColor("#ff2c55"));
                girlPriceTipsText.setTextSize(13.0F);
            } else {
                onlyGirlIcon.setVisibility(View.INVISIBLE);
                girlPriceTipsText.setText("\u5973\u5609\u5bbe\u4e13\u5c5e\u4f4d");
                girlPriceTipsText.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    private void applyAvConfig(int seatType) {
        // Applies the server's video settings for a seat: each seat has its own level and, for
        // level 6, its own width, height and bitrate; any parse failure is logged and no config is
        // applied.
        try {
            SysParamBean bean = SysParamProvider.getSysParam();
            if (bean != null) {
                SysParamBean.DatingBeauty dating_beauty = bean.dating_beauty;
                if (dating_beauty != null) {
                    int level;
                    if (seatType == TYPE_MATCHMAKER) {
                        level = Integer.parseInt(dating_beauty.level);
                    } else if (seatType == TYPE_GIRL) {
                        level = Integer.parseInt(dating_beauty.blind_level);
                    } else {
                        level = Integer.parseInt(dating_beauty.user_level);
                    }
                    ZegoAvConfig config;
                    // 6 为自定义宽高和码率
                    if (level == 6) {
                        config = ZegoConfigManager.getInstance().getAvConfig();
                        int width;
                        int height;
                        int bitrate;
                        if (seatType == TYPE_GIRL) {
                            width = Integer.parseInt(dating_beauty.blind_width);
                            height = Integer.parseInt(dating_beauty.blind_height);
                            bitrate = Integer.parseInt(dating_beauty.blind_bitrate);
                        } else if (seatType == TYPE_MATCHMAKER) {
                            width = Integer.parseInt(dating_beauty.width);
                            height = Integer.parseInt(dating_beauty.height);
                            bitrate = Integer.parseInt(dating_beauty.bitrate);
                        } else {
                            width = Integer.parseInt(dating_beauty.user_width);
                            height = Integer.parseInt(dating_beauty.user_height);
                            bitrate = Integer.parseInt(dating_beauty.user_bitrate);
                        }
                        // The base is the manager's config, or ZegoAvConfig(3) if there is none;
                        // only positive values override it, so width 540, height 960, bitrate
                        // 1200000 set both resolutions and the bitrate, while height 0 keeps the
                        // base size.
                        if (config == null) {
                            config = new ZegoAvConfig(3);
                        }
                        if (bitrate > 0) {
                            config.setVideoBitrate(bitrate);
                        }
                        if (width > 0 && height > 0) {
                            config.setVideoEncodeResolution(width, height);
                            config.setVideoCaptureResolution(width, height);
                        }
                    } else {
                        // Any other level goes straight to the ZegoAvConfig constructor.
                        config = new ZegoAvConfig(level);
                    }
                    zegoLiveRoom.setAVConfig(config);
                    AppLogger.e("ZegoApiManager", "getVideoBitrate =" + config.getVideoBitrate());
                    AppLogger.e("ZegoApiManager", "getVideoFPS =" + config.getVideoFPS());
                }
            }
        } catch (Exception e) {
            ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3", "\u8bbe\u7f6e\u7f8e\u989c\u62a5\u9519:" + seatType + "---" + e.getMessage());
        }
    }

    public void showMicEnvelope(int seatType) {
        // Flies the envelope from the start point to the seat's envelope area; fallback positions
        // in dp apply until initView's measurements arrive. Seat types other than matchmaker and
        // female only start the countdown.
        try {
            if (envelopeStartPos == null) {
                envelopeStartPos = new int[]{DensityUtil.dp2px(this, 155.0F), DensityUtil.dp2px(this, 247.0F)};
            }
            if (matchmakerEnvelopePos == null) {
                matchmakerEnvelopePos = new int[]{DensityUtil.dp2px(this, 185.0F), DensityUtil.dp2px(this, 267.0F)};
            }
            if (girlEnvelopePos == null) {
                girlEnvelopePos = new int[]{DensityUtil.dp2px(this, 185.0F), DensityUtil.dp2px(this, 267.0F)};
            }
            AppLogger.e("????",
                    DensityUtil.px2dp(this, DensityUtil.getScreenWidth(this) / 2) + "---"
                    + DensityUtil.px2dp(this, envelopeStartPos[0]) + "----" + DensityUtil.px2dp(this, envelopeStartPos[1]));
            if (seatType == TYPE_MATCHMAKER) {
                AnimationFactory.playEnvelopeAnim(micRedLayout, micRedLightIcon, micRedIcon, envelopeStartPos,
                        matchmakerEnvelopePos, matchmakerRedLayout, matchmakerMicRedIcon, matchmakerCountDownButton);
            } else if (seatType == TYPE_GIRL) {
                AnimationFactory.playEnvelopeAnim(micRedLayout, micRedLightIcon, micRedIcon, envelopeStartPos,
                        girlEnvelopePos, girlRedLayout, girlMicRedIcon, girlCountDownButton);
            }
            // Posting only when no tick is pending keeps one tick per second; two pending messages
            // would count down twice as fast.
            if (!mHandler.hasMessages(6)) {
                mHandler.sendEmptyMessageDelayed(6, 1000L);
            }
        } catch (Exception e) {
            ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                    "\u5c55\u793a\u4e0a\u9ea6\u7ea2\u5305\u52a8\u753b\u62a5\u9519:" + e.getMessage());
        }
    }

    public void hideMicEnvelopes() {
        // Hides the envelope of whoever owns one here: the female guest on mic, the matchmaker, or
        // both.
        AppLogger.e("???", "hideMicEnvelopes");
        if (girlOnMic && girlRedLayout.getVisibility() == View.VISIBLE) {
            girlRedLayout.clearAnimation();
            girlRedLayout.setVisibility(View.GONE);
            girlReceiveButton.setVisibility(View.GONE);
        }
        if (LiveConstants.isMatchmaker && matchmakerRedLayout.getVisibility() == View.VISIBLE) {
            matchmakerRedLayout.clearAnimation();
            matchmakerRedLayout.setVisibility(View.GONE);
        }
    }

    public void startEnvelopeCountdown(int countdown) {
        // Starts a new countdown after a claim, with the same single-tick rule as showMicEnvelope,
        // and restarts the countdown animation on the owning seat.
        try {
            this.envelopeCountdown = countdown;
            if (!mHandler.hasMessages(6)) {
                mHandler.sendEmptyMessageDelayed(6, 1000L);
            }
            AnimationFactory.setCountdownAnim(girlOnMic ? girlCountDownButton : matchmakerCountDownButton, true);
        } catch (Exception e) {
            ReportUtil.record("\u76f8\u4eb2\u63a5\u53e3",
                    "\u6210\u529f\u9886\u53d6\u4e0a\u9ea6\u7ea2\u5305\u5c55\u793a\u52a8\u753b\u5f02\u5e38\uff1a---"
                    + e.getMessage());
        }
    }

    public void receiveLinkReward(boolean showDialog) {
        // Claims the on-mic reward: on errno 0 the web page is told to refresh, the receive button
        // hides, the amount may be shown, and a positive hold time starts the next countdown,
        // otherwise the envelope hides.
        BlindDateHttpApi.getInstance().receiveLinkReward(UserPrefs.getUserid(), new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                onResult((LinkRewardBean) o);
            }

            public void onResult(LinkRewardBean bean) {
                if (bean != null) {
                    try {
                        if (bean.getErrno() == 0) {
                            EventBus.getDefault().post(new RefreshWebEvent("refresh_red_web"));
                            if (BaseLiveActivityK1.girlOnMic) {
                                BaseLiveActivityK1.this.girlReceiveButton.setVisibility(View.GONE);
                            } else if (LiveConstants.isMatchmaker) {
                                BaseLiveActivityK1.this.matchmakerReceiveButton.setVisibility(View.GONE);
                            }
                            double reward_num = bean.getReward_num();
                            if (showDialog) {
                                BlindDateHelper.showRewardDialog(BaseLiveActivityK1.this.getSupportFragmentManager(),
                                        "" + reward_num, true, null);
                            }
                            int reward_hold_time = bean.getReward_hold_time();
                            if (reward_hold_time > 0) {
                                BaseLiveActivityK1.this.startEnvelopeCountdown(reward_hold_time);
                            } else {
                                BaseLiveActivityK1.this.hideMicEnvelopes();
                            }
                        } else if (!TextUtils.isEmpty(bean.getContent())) {
                            ToastUtil.show(bean.getContent());
                        }
                    } catch (Exception e) {}
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.show(message);
                }
            }
        });
    }

    protected abstract void attachViewLive(ViewLive viewLive, String streamId);

    public void onLiveStart(String roomId) {}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_k1;
    }

    protected abstract void switchRoom(int position);

    protected abstract void refreshLiveState();

    protected abstract void onRoomReady();

    protected abstract void beforeMatchmakerPublish();

    protected abstract void initRoomCallbacks();

    protected abstract void onAudioLinkStopped();

    /**
     * Empty here and called after a recharge with no link time left; startGuestLive, also empty,
     * is called when a non-matchmaker's permissions are granted, so subclasses must override both
     * to act.
     */
    public void relinkAfterRecharge() {}

    public void startGuestLive() {}

    @Override
    protected void preInit(Bundle bundle) {}

    @Override
    protected void loadData(Bundle bundle) {}

    // The names under which the room fragment asks for the seat and stream jobs above

    public void setMatchmakerTip(String tip) {
        // Sends the same tip to both seat price texts, each of which decides from the local user's
        // sex whether to show it.
        setUserPriceTips(tip);
        setGirlPriceTips(tip);
    }

    public void resetOnMicState(int what) {
        // Stops one countdown, clears the away flag and the link state, without touching any
        // stream.
        stopCountdown(what);
        backgroundFlag = false;
        BlindDateHelper.clearLinkState();
    }

    // The room was created on the server: the matchmaker's live view opens.
    public void onRoomCreated(boolean success) {
        if (success) {
            showLiveRoom();
        }
    }

    /**
     * The texts that the room fragment forwards to the activity (forwardToActivity), kept for the
     * views that show them.
     */
    public final LiveHelper liveHelper = new LiveHelper();

    public void refreshRankData(List<BlindMemberListBean.DataBean> matchmakerRanks, List<BlindMemberListBean.DataBean> userRanks,
            List<BlindMemberListBean.DataBean> girlRanks) {
        setAdorationRanks(rankHeads(matchmakerRanks), rankHeads(userRanks), rankHeads(girlRanks));
    }

    private static List<String> rankHeads(List<BlindMemberListBean.DataBean> ranks) {
        List<String> heads = new ArrayList<>();
        if (ranks != null) {
            for (BlindMemberListBean.DataBean bean : ranks) {
                heads.add(bean.getHeadpho());
            }
        }
        return heads;
    }

    /**
     * Starts with an empty array; update stores the passed array itself in place of the old one.
     */
    public static class LiveHelper {
        public String[] texts = new String[0];

        public void update(String... texts) {
            this.texts = texts;
        }
    }
}
