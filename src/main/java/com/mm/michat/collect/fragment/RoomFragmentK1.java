/*
 * Runs the interactive layer of a blind-date live room on top of the video views that the host
 * activity owns: the chat list, danmaku, gift animations, guest seats, envelopes, treasure box,
 * single-group list and bottom menu. lazyFetchData calls joinRoom, which logs into the room with
 * this fragment as the room listener and then calls reportJoinRoom. A successful join reply starts
 * the refresh timer and fills in prices, menus and share data. Room messages are parsed by
 * MicManager and posted to mMsgHandler, where the what code picks the reaction, while mHandler
 * runs the timed work. State is shared through static fields of BaseLiveActivityK1 and
 * LiveConstants, EventBus overloads carry dialog and IM events, and releaseResources is the common
 * exit.
 */
package com.mm.michat.collect.fragment;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.ui.emoticons.QqEmoticonsToolBarView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsIndicatorView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.bean.BlindMemberListBean;
import com.mm.michat.collect.dialog.GivingGifDialogK1;
import com.mm.michat.collect.widget.BlindBottomMenuView;
import com.mm.michat.collect.widget.PileLayout;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.entity.ShareInfo;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.liveroom.model.ChatEntity;
import com.mm.michat.liveroom.model.LiveListReqParam;
import com.mm.michat.liveroom.model.LiveMemberJoin;
import com.mm.michat.liveroom.model.LiveOnlineMemberEntity;
import com.mm.michat.liveroom.powerfulrecyclerview.PowerfulRecyclerView;
import com.mm.michat.liveroom.view.HorizontialListView;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.zego.dialog.FirstPunchDialog;
import com.mm.michat.zego.dialog.OnLiveBoxDialog;
import com.mm.michat.zego.dialog.WeekStarDialog;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.model.OnlineBoxContentEntity;
import com.mm.michat.zego.model.RedEnvelopesEntity;
import com.mm.michat.zego.widgets.UserChatKeyBoard;
import com.mm.michat.zego.widgets.cleanscreen.View.RelativeRootView;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import unnamed.RoomStateHelper;
import unnamed.EmoticonTab;
import unnamed.BlindMemberTopAdapter;
import unnamed.LinkTipDialog;
import unnamed.BannerHolderCreator;
import unnamed.GiftService;
import unnamed.LiveChatAdapter;
import unnamed.LiveUtils;
import unnamed.DanmakuHelper;
import unnamed.StringUtils;
import unnamed.BoxPresenter;
import unnamed.FloatBarHelper;
import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import com.mm.michat.R;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.collect.bean.BlindUserInfoBean;
import com.mm.michat.collect.dialog.BlindDateTipsDialog;
import com.mm.michat.collect.dialog.JoinSingleDialog;
import com.mm.michat.collect.dialog.OnMicTimeOutDialog;
import com.mm.michat.home.ui.fragment.LiveVideoListFragment;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.zego.dialog.BaseDialogFragment;
import com.mm.michat.zego.dialog.CenterTipsDialog;
import com.mm.michat.zego.model.LinkMemberInfo;
import com.mm.michat.zego.model.StreamUpdateEntity;
import unnamed.AnimationFactory;
import unnamed.BaseResponse;
import unnamed.BlindDateHttpApi;
import unnamed.ChatSendCallback;
import unnamed.EmojiItem;
import unnamed.EmoticonClickListener;
import unnamed.EmoticonInputHelper;
import unnamed.EmoticonItem;
import unnamed.EmoticonTypes;
import unnamed.ErrorLogger;
import unnamed.EventTracker;
import unnamed.ExtraKeys;
import unnamed.GiftSender;
import unnamed.HttpCallback;
import unnamed.LiveStarter;
import unnamed.Logger;
import unnamed.MicManager;
import unnamed.RoomMessageListener;
import unnamed.RoomStateListener;
import unnamed.ToastUtil;
import unnamed.UmengEventReporter;
import unnamed.UserSessionStore;
import unnamed.WarningTipsDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.AdapterView;
import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.zego.dialog.SetTextSizeDialog;
import unnamed.BaseRecyclerAdapter;
import unnamed.InputUtils;
import unnamed.HostConfig;
import unnamed.TrackManager;
import unnamed.OnChatItemClickListener;
import unnamed.PrefFileNames;
import unnamed.AppPrefs;
import unnamed.LetterDialogHelper;
import unnamed.ClearEventListener;
import unnamed.TouchScreenListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.collect.activity.BaseSubLiveActivityK1;
import unnamed.KeyboardUtils;
import unnamed.AppInstallChecker;
import unnamed.DensityUtils;
import unnamed.ClickFilter;
import unnamed.BottomDialog;
import unnamed.KeyboardHelper;
import android.view.inputmethod.InputMethodManager;
import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.michat.collect.bean.BlindDataBean;
import com.mm.michat.collect.bean.BlindDateListBean;
import com.mm.michat.common.share.ShareBottomDialog;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.zego.bean.GiftBean;
import com.mm.michat.zego.widgets.giftAnimal.GiftRootLayout;
import java.util.TimerTask;
import unnamed.TipsDialog;
import unnamed.RelationApi;
import unnamed.ShareCallback;
import unnamed.AuthConfirmDialog;
import unnamed.ConfirmDialog;
import unnamed.GiftQueueManager;
import unnamed.AesCrypto;
import unnamed.UserActionDialog;
import unnamed.LiveDataManager;
import unnamed.AppConstants;
import android.os.Build;
import android.support.annotation.RequiresApi;
import com.google.gson.Gson;
import com.mm.michat.collect.dialog.RequestOnMicDialog;
import com.mm.michat.common.entity.luckwheel.LuckWheelLotteryEntity;
import com.mm.michat.liveroom.event.RefreshUnReadLivePrivateMsgEvent;
import com.mm.michat.zego.dialog.GoLuckDialog;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import unnamed.AppLogger;
import unnamed.LogUtils;
import unnamed.MessageCallback;
import unnamed.ChatType;
import unnamed.LuckWheelLotteryEvent;
import unnamed.ReleaseRoomEvent;
import unnamed.LiveStateEvent;
import unnamed.EventMessage;
import unnamed.HostOfflineEvent;
import unnamed.LiveTipEvent;
import unnamed.LiveExitEvent;
import unnamed.LiveForceOfflineEvent;
import unnamed.LiveModeSwitchEvent;
import unnamed.SendGiftEvent;
import unnamed.BackgroundEvent;
import unnamed.NoSpeakEvent;
import unnamed.LuckWheelStateEvent;
import unnamed.TrendNoticeApi;
import unnamed.LoginStateChecker;
import unnamed.UserPrefs;
import unnamed.LogoutEvent;
import unnamed.CryptoUtil;
import unnamed.PreferenceStore;
import unnamed.StringUtil;
import unnamed.ReportUtil;
import com.mm.michat.collect.bean.BlindBottomMenuBean;
import com.mm.michat.liveroom.model.AnchorCreateRoomInfo;
import com.mm.michat.zego.bean.WarnMsgBean;
import com.mm.michat.zego.ui.ZegoLiveActivity;
import unnamed.RoomUpdateEvent;
import unnamed.RoomClosedEvent;
import unnamed.IntroduceEvent;
import unnamed.WarnMsgEvent;
import unnamed.WarnMsgDialog;
import unnamed.BulletChatManager;
import unnamed.RoomMessageManager;
import unnamed.RoomIdEvent;
import unnamed.StatusEvent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationSet;
import com.mm.michat.collect.bean.SingleDogListBean;
import com.mm.michat.zego.bean.SvgBean;
import java.util.HashMap;
import java.util.Map;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import unnamed.SensitiveWordFilter;
import unnamed.DanmakuCacheStuffer;
import unnamed.LiveRoomState;
import unnamed.PermissionChecker;
import com.mm.michat.zego.dialog.OpenRedEnvelopesDialog;
import com.mm.michat.zego.dialog.PropBagDialog;
import com.mm.michat.zego.dialog.ReceiveEnvelopesDetailDialog;
import com.mm.michat.zego.dialog.SendRedEnvelopesDialog;
import unnamed.EnvelopeCountdown;
import android.support.v4.app.FragmentActivity;
import com.mm.michat.zego.bean.TempMountsBean;
import com.mm.michat.zego.model.OpenOnLineBoxEntity;
import unnamed.JumpEvent;
import unnamed.DialogHelper;
import android.content.DialogInterface;
import com.mm.michat.collect.bean.ReceiveOnMicIMBean;
import com.mm.michat.collect.dialog.CheckOnMicSingleDialog;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import unnamed.ActionEvent;
import unnamed.AppLog;
import unnamed.GuardOpenEvent;
import unnamed.InputTextEvent;
import unnamed.ManagerChangeEvent;
import unnamed.SendMessageCallback;
import com.mm.michat.chat.ui.keyboard.data.PageSetEntity;
import com.mm.michat.impush.IMEventService;
import com.mm.michat.utils.NetworkUtil;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;
import unnamed.ChatConversation;
import unnamed.TextSpanUtil;
import unnamed.DefaultEmoticonTab;
import unnamed.EmoticonsAdapter;
import unnamed.EmoticonConfig;
import unnamed.DeepLinkHandler;
import unnamed.IMStatusEvent;
import unnamed.HolderFactory;
import unnamed.JoinRoomEvent;
import unnamed.RoomStatusEvent;
import com.tencent.ilivesdk.ILiveSDK;
import unnamed.ImManager;
import unnamed.ReLoginManager;
import unnamed.TrendNavigator;
import unnamed.ImChecker;
import unnamed.LiveSdkInitializer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment implements the click, emoticon page, toolbar, room-state and room-message
 * callbacks itself, so it can be passed directly as each of those listeners.
 */
public class RoomFragmentK1 extends MichatBaseFragment implements
        View.OnClickListener,
        EmoticonsFuncView.OnIndicatorListener,
        EmoticonsToolBarView.OnToolBarItemClickListener,
        RoomStateListener,
        RoomMessageListener {

    // Banner page that shows the image of a floating-window entry
    public class FloatWindowHolder implements BannerHolderCreator<LiveActivityEntity.DataBean.FloatWindowBean> {
        /**
         * Set in createView and read in bindView, so each holder instance serves exactly one
         * banner page view.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void bindView(Context context, int position, LiveActivityEntity.DataBean.FloatWindowBean data) {
            // An empty image URL skips the load and leaves the ImageView as it was, with no
            // placeholder set here.
            if (!StringUtils.isEmpty(data.getImg_url())) {
                LiveUtils.loadImageHighPriority(data.getImg_url(), imageView);
            }
        }
    }

    /**
     * Target and payload of an IM message that may need resending. resendPendingIm sends
     * chatMessage to currentRoomId after IM logs in again and clears both on success.
     * resetRoomState also clears them.
     */
    public static String currentRoomId;
    /**
     * Static list of online members. lazyFetchData creates it when null, while releaseResources
     * and resetRoomState clear it and set it to null, so any later reader must allow null.
     */
    public static ArrayList<LiveOnlineMemberEntity> liveOnlineMembers;
    public static ChatMessage chatMessage;
    /**
     * Private-chat fee from the join reply (getFriend_fee). It is handed to the gift dialog as a
     * decimal string under "friend_fee".
     */
    public static int friend_fee;
    /**
     * True while the user holds manager rights in this room. It comes from the join reply's
     * housekeeper flag "1" and from appointments in handleManagerChange; releaseResources sets it
     * false.
     */
    public static boolean inRoom;
    /**
     * Price text shown as the male viewer's tip. It equals hintText except in an exclusive room
     * (type "2"), where the join reply supplies a separate description.
     */
    private String alonePriceDesc;
    /**
     * Ordinary price description from the join reply. Room-type message 1 copies it back into
     * alonePriceDesc when a room stops being exclusive.
     */
    private String hintText;
    /**
     * Luck-wheel link with the anchor and room query parameters added by buildUrls.
     * showMountDialog passes it on when the luck feature is neither local type 1 nor 2.
     */
    private String envelopeTipText;
    /**
     * Reason text of a forced offline. It is shown as a toast, then sent as the argument of
     * command 4113 two seconds later.
     */
    private String lastTip;
    private String anchorName;
    /**
     * Holds the raw input-box text read by sendMessage; it is the message body that gets sent, not
     * a display name.
     */
    String hostNickname;
    private String anchorNameText;
    private String anchorAvatarUrl;
    private String anchorUserNum;
    private String anchorLevelText;
    private String anchorTitleText;
    /**
     * Coin balance as a decimal string, handed to the gift dialog. It is updated by gift events,
     * by envelope sends (parsed and reduced by the amount) and by setTipText.
     */
    private String balance;
    /**
     * First floating-window URL that contains "link_reward". showWeekStarDialog falls back to it
     * when the clicked banner item has an empty URL.
     */
    private String lastMessageText;
    private String anotherUrl;
    private String baseUrl;
    RelativeLayout rightLayout;
    private RoundButton singleDogButton;
    private RoundButton micButton;
    RelativeLayout topBarLayout;
    private RelativeLayout avatarLayout;
    /**
     * Female guest from the latest member list. Handler case 14 builds its favor-gift prompt from
     * this bean, so the prompt is skipped while it is null.
     */
    private BlindMemberListBean.BlindDateBean blindDateBean;
    public BlindBottomMenuView blindBottomMenu;
    private MZBannerView bannerView;
    /**
     * Last gift sent without double hint. sendPendingGift sends it again with the summed count in
     * pendingGiftCount, then clears both.
     */
    private ChatEntity.GiftdataBean pendingGift;
    public PowerfulRecyclerView messageList;
    private HorizontialListView horizontalList;
    /**
     * System parameters parsed from preferences in initView. showSvgaEffect reads
     * config.effectsUrl from it to turn a bare mount name into a full URL.
     */
    private SysParamBean sysParam;
    private FirstPunchDialog firstPunchDialog;
    private OnLiveBoxDialog liveBoxDialog;
    private WeekStarDialog weekStarDialog;
    private LiveActivityEntity.EnvelopesInfo envelopesInfo;
    RelativeRootView rootView;
    /**
     * Adapter of the horizontal online-member list. It is cleared on each member reload and set to
     * null on release.
     */
    private BlindMemberTopAdapter chatDataHelper;
    public LiveChatAdapter chatAdapter;
    private DanmakuHelper danmakuHelper;
    private DanmakuCacheStuffer zegoManager;
    private BoxPresenter boxPresenter;
    /**
     * Countdown that drives the envelope bar. Each unreceived envelope replaces it through
     * startEnvelopeCountdown after the old one is cancelled.
     */
    private EnvelopeCountdown bannerHelper;
    private FloatBarHelper floatBarHelper;
    private IDanmakuView danmakuView;
    private DanmakuContext danmakuContext;
    private BaseDanmakuParser danmakuParser;
    LinearLayout bottomLayout;
    public LinearLayout newMessageLayout;
    LinearLayout topLayout;
    private LinearLayout headerLayout;
    private String anchor_head;
    private String anchor_id;
    private String anchor_sex;
    View bottomMenuLayout;
    /**
     * Seconds left before the background timeout. startCountdown subtracts 5 per tick and posts
     * what 0 once the value is zero or below; stopCountdown resets it to time_limit.
     */
    private int countdown;
    /**
     * 1 after a successful mic application, 0 otherwise. toggleMicMode and request_on_mic use it
     * to choose between applying (reason 1) and cancelling (reason 2).
     */
    private int applyState;
    /**
     * Mic price in coins shown to male viewers and passed to the on-mic price dialog. getLuckTimes
     * also returns this value.
     */
    private int aloneFee;
    /**
     * Sum of the counts of gifts sent without double hint since the last sendPendingGift, which
     * resets it to 0.
     */
    private int pendingGiftCount;
    /**
     * Ordinary mic price from the join reply. Message case 1 restores it into aloneFee when an
     * exclusive room turns ordinary.
     */
    private int pendingCoinCount;
    /**
     * Member count shown in the single-group label. It is set from the list reply, and
     * updateSingleCount moves it by one but never below zero.
     */
    private int hintCount;
    /**
     * Id of the current online treasure box. It is passed to the box dialog as text.
     */
    private int boxId;
    private int singleDogPinState;
    UserChatKeyBoard chatKeyBoard;
    /**
     * Message list shared by chatAdapter and EventTracker.attach, so additions through
     * EventTracker show in this adapter. Release sets it to null, so lazyFetchData recreates it
     * when missing.
     */
    public ArrayList<ChatEntity> chatEntities;
    private TextView coinTextView;
    private TextView tipTextThree;
    ImageView imgLiveExit;
    private AlphaAnimation fadeOutAnimation;
    private EditText inputEditText;
    private LinkTipDialog micDialog;
    TextView titleText;
    TextView emptyTip;
    private RoundButton countDownButton;
    TextView chatTextView;
    private AlphaAnimation fadeInAnimation;
    private GivingGifDialogK1 givingGifDialog;
    /**
     * Input hooks that see every text change. initEmoticons adds one DefaultEmoticonTab per call.
     */
    private List<EmoticonTab> emoticonTabs;
    private LinearLayoutManager layoutManager;
    private List<OnlineBoxContentEntity> boxContents;
    /**
     * Up to three avatar URLs, or the placeholders "man", "girl" or empty, for the pile view.
     * lazyFetchData creates the list for viewers only.
     */
    private List<String> headUrls;
    /**
     * Refresh timer that posts what 1. startTimer stops the previous one first, so at most one
     * runs.
     */
    private Timer timer;
    private String fans_medal_level;
    private String fans_medal_name;
    private LiveMemberJoin.DataBean.FavorGift favor_gift;
    private List<LiveActivityEntity.FirstPunchListBean> first_punch_list;
    private LayoutInflater inflater;
    private int is_luck_local;
    /**
     * 1 when the user is in the anchor's single group. It gates the join-single prompt loop and
     * decides what a tap on rl_single does.
     */
    private int is_single_dog;
    private ImageView iv_dan;
    private ImageView iv_emoticon;
    CircleImageView avatarView;
    private LinearLayout ll_chat;
    private LinearLayout ll_choose_dan;
    private LinearLayout ll_dan_dazzle;
    private LinearLayout ll_dan_normal;
    @BindView(com.mm.michat.R.id.ll_single_list)
    public LinearLayout ll_single_list;
    private EmoticonsFuncView mEmoticonsFuncView;
    private EmoticonsIndicatorView mEmoticonsIndicatorView;
    private QqEmoticonsToolBarView mEmoticonsToolBarView;
    private String man_in_back;
    /**
     * Seconds left on the online treasure box. Handler case 11 decrements it once per second.
     */
    private int online_count_down;
    @BindView(com.mm.michat.R.id.pile_layout)
    public PileLayout pile_layout;
    public LiveActivityEntity.DataBean.FavorGift quick_gift;
    public LiveActivityEntity.DataBean.FavorGift quick_gift_b;
    public LiveActivityEntity.DataBean.FavorGift quick_gift_g;
    private RelativeLayout rl_emoticon;
    private String room_id;
    RoundButton actionButton;
    /**
     * One-second timer for the treasure-box countdown, started by startWaitTimer and ended by
     * cancelWaitTimer.
     */
    private Timer countdownTimer;
    /**
     * Seconds allowed in the background, from the activity info. Zero disables the background
     * countdown in the BackgroundEvent handler.
     */
    private int time_limit;
    /**
     * Online member count from the member list. It is shown capped at "99+" and passed to the
     * single-dog invite dialog.
     */
    private int total_online_member;
    private List<String> treasure_chest_mark;
    private TextView tv_dan_dazzle;
    private TextView tv_dan_normal;
    @BindView(com.mm.michat.R.id.tv_single_num)
    public TextView tv_single_num;
    TextView txt_host_nickname;
    TextView txt_send_msg;
    /**
     * Set when the server join call fails. While it is true, a failed room login goes to the room
     * page instead of creating the retry helper.
     */
    private boolean envelopeShowing;
    /**
     * Set when a mic request is held back at join time by AppInstallChecker. The login-mode event
     * handler then requests the mic (or asks first) and clears it.
     */
    private boolean isPrivate;
    /**
     * Set by resetRoomState, so a join reply that arrives afterwards only clears both handlers and
     * returns.
     */
    private boolean exitingFlag;
    private String woman_in_back;
    /**
     * True from requestOnMic until toggleMicMode uses it to end the mic through onMicTimeout.
     * isMicAgreed returns it.
     */
    private boolean isBlindDate;
    String TAG = getClass().getSimpleName();
    /**
     * Version parameter sent with the activity-info query.
     */
    private String edition = "0";
    private GiftsListsInfo giftsInfo = null;
    private GiftService giftService = new GiftService();
    public ShareInfo shareInfo = null;
    String anchorStatus = "0";
    String anchorMode = "0";
    int self_current_order = 0;
    /**
     * Input length that triggers the maximum-length toast. The text itself is not cut.
     */
    int maxDanmaku = 50;
    /**
     * Timer for the background countdown, created by startCountdown and cancelled by
     * stopCountdown.
     */
    private Timer refreshTimer = null;
    private int refreshIntervalMs = 10000;
    /**
     * Camera side: 1 is front and 0 is back. The expression 1 - value flips between them.
     */
    private int mCameraFacing = 1;
    private long durationMs = 120000L;
    /**
     * When true, loadGiftList may serve the cached list. Events that need fresh gifts set it
     * false, and showGifts sets it back to true.
     */
    private boolean autoStartEnabled = true;
    /**
     * Set when a gift reload was requested for the open dialog. showGifts then pushes the bag
     * gifts into that dialog and clears the flag.
     */
    private boolean isLoadingFlag = false;
    private LiveListReqParam listReqParam = new LiveListReqParam();
    private int inputState = 0;
    int screenHeight = 0;
    /**
     * Count of refresh ticks. It starts at -1, so the first tick makes it 0.
     */
    int selectedIndex = -1;
    /**
     * When 1, the keyboard-hide handler keeps clean-screen mode on.
     */
    public int scrollOffset = 0;
    private boolean firstLoad = true;
    /**
     * True while the danmaku switch is on. sendMessage then sends text as danmaku instead of as a
     * plain chat line.
     */
    private boolean danEnabled = false;
    private int reserveFlag = 0;
    /**
     * Guard id sent with chat lines and gifts. An empty value or "0" means no guard (see
     * hasGuard).
     */
    private String guard_id = "0";
    private String first_pay_medal = "0";
    private final int defaultGiftLevel;
    private final int minGiftLevel;
    private final int maxGiftLevel;
    private String anchor_level;
    /**
     * True until the first refresh tick, which loads the live list once.
     */
    private boolean firstTick;
    /**
     * Milliseconds counted by handler case 14. It is compared for equality with favorGiftLimit,
     * and stopMakeLove resets it to 0.
     */
    private long favorGiftElapsed;
    /**
     * Delay before the favor-gift prompt in ms, taken from the join reply. It becomes -1 once the
     * prompt has shown.
     */
    private long favorGiftLimit;
    /**
     * Milliseconds counted by handler case 13 toward bachelorTipTime. stopJoinSingle resets it to
     * 0.
     */
    private long lastSendTimeMs;
    private long lastClickTimeMs;
    /**
     * Whether this viewer follows the anchor, taken from the join reply and from follow events.
     */
    private boolean anchorFollowed;
    private boolean closeRequested;
    /**
     * Set when a mic request was granted in another room and this room is being switched to. The
     * join reply then requests the mic and clears the flag.
     */
    private boolean isMuted;
    private final int defaultRankLevel;
    private final int minRankLevel;
    private final int maxRankLevel;
    private final int defaultDanmakuSpeed;
    private final int minDanmakuSpeed;
    private final int maxDanmakuSpeed;
    /**
     * Main-thread handler for timed work keyed by what: 0 background timeout, 1 refresh, 2
     * collapse input, 11 box countdown, 12 mic timeout, 13 and 14 prompt loops, 15 hide danmaku,
     * 16 welcome message.
     */
    Handler mHandler;
    /**
     * Main-thread handler for room messages already parsed by MicManager. what is the message
     * type, and the payload is in the Bundle under "data".
     */
    Handler mMsgHandler;
    /**
     * Request body for envelope queries, which each response then replaces.
     * showOpenEnvelopesDialog and openRedEnvelope read the first envelope from it.
     */
    private RedEnvelopesEntity redEnvelopes;
    /**
     * Cleared whenever the gift dialog opens. While true, a gift event also flushes the pending
     * gift.
     */
    private boolean blindDateActive;
    RoomStateHelper roomStateHelper;
    private LinearLayout bottomContainer;
    /**
     * Mic time in seconds from the join reply (link_time). It is shown as whole minutes, e.g. 600
     * gives 10 and 90 gives 1.
     */
    private int envelopeCount;
    private String hintTips;
    /**
     * Delay in ms before the join-single prompt. It becomes -1 once the prompt has shown, which
     * stops later ticks.
     */
    private long bachelorTipTime;
    private boolean dataLoaded;
    private boolean viewPaused;
    private boolean resourcesReleased;
    /**
     * what codes of mHandler. The switch uses the same numbers as literals.
     */
    private final int ON_MIC_COUNT_DOWN;
    private final int ON_MIC_TIME_OUT;
    private final int AUTO_SHOW_JOIN_SINGLE_DIALOG;
    private final int GIRL_ON_MIC_DELAY;
    private final int HIDE_DANMU;
    private final int MEMBER_JOIN_WELCOME;
    /**
     * Emoticon panel clicks: delete one unit at the cursor, or insert the picked text at the
     * cursor.
     */
    EmoticonClickListener emoticonClickListener;
    private RelativeLayout singleLayout;      // 单身区域
    private boolean isAutoScroll = true;       // 自动滚动
    LinearLayout leftLayout;           // 消息列表区域
    private TextView applyButton;                   // 底部上麦按钮
    RelativeLayout rootBarLayout;
    /**
     * Danmaku style: 0 is normal and 1 is dazzle. It is sent with each danmaku and used for the
     * local copy.
     */
    private int danMode = 0;

    RelativeLayout relativeLayout;

    /**
     * Period in ms of the refresh timer started by startTimer.
     */
    private int refresh_time = 10 * 1000;

    private Timer taskTimer = null;
    private String anotherBaseUrl;
    RelativeLayout contentLayout;
    private boolean doubleGift;
    EmoticonConfig emoticonConfig;
    private long favorSingleElapsed;
    /**
     * Code 2 is the what value that mHandler handles by collapsing the input and showing the
     * banner and bottom bar again.
     */
    private static final int REFRESH_BABY_PRICE = 2;
    private long mStartTimeSingle;
    /**
     * These equal the what codes 13 and 14 that mHandler uses for the two prompt loops.
     */
    private static final int START_JOIN_SINGLE = 13;
    private static final int START_MAKE_LOVE = 14;

    /**
     * Fixes the thresholds and builds both handlers and the emoticon listener before any view
     * exists. bachelorTipTime and favorGiftLimit default to 60 s until the join reply replaces
     * them.
     */
    public RoomFragmentK1() {
        minGiftLevel = 5;
        maxGiftLevel = 17;
        defaultGiftLevel = 23;
        defaultRankLevel = 1;
        minRankLevel = 1;
        maxRankLevel = 50;
        defaultDanmakuSpeed = 5;
        minDanmakuSpeed = 1;
        maxDanmakuSpeed = 10;
        hintTips = "";
        firstTick = true;
        bachelorTipTime = 60000L;
        favorGiftLimit = 60000L;
        lastSendTimeMs = 1000L;
        favorGiftElapsed = 1000L;
        dataLoaded = false;
        viewPaused = false;
        resourcesReleased = false;
        ON_MIC_COUNT_DOWN = 11;
        ON_MIC_TIME_OUT = 12;
        AUTO_SHOW_JOIN_SINGLE_DIALOG = 13;
        GIRL_ON_MIC_DELAY = 14;
        HIDE_DANMU = 15;
        MEMBER_JOIN_WELCOME = 16;
        // Prompt cases re-post themselves every second. stopJoinSingle and stopMakeLove end those
        // loops by removing the pending message.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Logger.e("???", "mHandler:" + msg.what);
                // One catch covers every case, so an exception in any case is logged and recorded
                // and the handler keeps serving later messages.
                try {
                    switch (msg.what) {
                        // Background timeout, posted by startCountdown. A matchmaker leaves only
                        // while the user play view has no stream. A non-matchmaker leaves only
                        // while girlOnMic is set, after stopping its publish and the girl stream.
                        case 0:
                            if (activity instanceof BaseLiveActivityK1) {
                                BaseLiveActivityK1 liveActivity = (BaseLiveActivityK1) activity;
                                if (LiveConstants.isMatchmaker) {
                                    if (TextUtils.isEmpty(liveActivity.userPlayView.getStreamID())) {
                                        ErrorLogger.record("\u76f8\u4eb2\u63a5\u53e3",
                                                "\u7ea2\u5a18\u6682\u79bb\u540e\u53f0\u8d85\u8fc7\u65f6\u9650");
                                        LiveVideoListFragment.pendingTipMessage = "\u79bb\u7ebf\u65f6\u95f4\u592a\u4e45\uff0c\u5df2\u65ad\u5f00\u76f8\u4eb2\u623f\u95f4";
                                        releaseResources(true);
                                    }
                                    break;
                                }
                                if (BaseLiveActivityK1.girlOnMic) {
                                    ErrorLogger.record("\u76f8\u4eb2\u63a5\u53e3",
                                            "\u5973\u5609\u5bbe\u6682\u79bb\u540e\u53f0\u8d85\u8fc7\u65f6\u9650");
                                    LiveVideoListFragment.pendingTipMessage = "\u79bb\u7ebf\u65f6\u95f4\u592a\u4e45\uff0c\u5df2\u65ad\u5f00\u76f8\u4eb2\u623f\u95f4";
                                    liveActivity.stopPublish();
                                    liveActivity.releaseViewLive(liveActivity.girlView.getStreamID());
                                    releaseResources(true);
                                }
                            }
                            break;
                        // Treasure-box tick, posted each second by startWaitTimer. The count is
                        // decremented before any check, so it drops even if the activity has gone.
                        case 11: {
                            int count = --online_count_down;
                            if (getActivity() != null) {
                                // At zero the timer stops, the countdown button hides, an open box
                                // dialog is told the countdown finished, and the box icon plays a
                                // scale shake.
                                if (count <= 0) {
                                    cancelWaitTimer();
                                    countDownButton.setVisibility(View.GONE);
                                    if (liveBoxDialog != null) {
                                        liveBoxDialog.onCountDownFinish();
                                    }
                                    AnimationFactory.scaleShake(avatarLayout, 0.9f, 1.1f, 10.0f, 1100L);
                                    break;
                                }
                                if (countDownButton.getVisibility() == View.GONE) {
                                    countDownButton.setVisibility(View.VISIBLE);
                                }
                                // 3600 seconds or more uses the hour format, anything less the
                                // minute format: 3700 s is shown in hours and 125 s in minutes.
                                // Both formatters take milliseconds, hence count * 1000.
                                if (count >= 60 * 60) {
                                    countDownButton.setText(StringUtils.formatHourTime(count * 1000));
                                } else {
                                    countDownButton.setText(StringUtils.formatMinuteTime(count * 1000));
                                }
                            }
                            break;
                        }
                        case 13:
                            //自动加入单身团过程处理
                            if (is_single_dog == 0 && bachelorTipTime != -1) {
                                // Each tick adds 1000 ms. With bachelorTipTime 60000 and a count
                                // reset to 0, the prompt shows on the 60th tick. The equality test
                                // means it fires only on that exact value.
                                lastSendTimeMs += 1000;
                                if (lastSendTimeMs == bachelorTipTime) {
                                    stopJoinSingle();
                                    // -1 makes the condition above false, so later ticks end the
                                    // loop instead of prompting again.
                                    bachelorTipTime = -1;
                                    // The prompt presents the anchor, with height, area and age
                                    // taken from LiveConstants.blindDateInfo.
                                    BlindUserInfoBean blindUserInfoBean = new BlindUserInfoBean();
                                    blindUserInfoBean.setUserid(anchor_id);
                                    blindUserInfoBean.setNick_name(anchorName);
                                    blindUserInfoBean.setSex(anchor_sex);
                                    blindUserInfoBean.setHead(anchor_head);
                                    blindUserInfoBean.setHeight(LiveConstants.blindDateInfo.height);//用户身高
                                    blindUserInfoBean.setArea(LiveConstants.blindDateInfo.area);//用户地区
                                    blindUserInfoBean.setAge(LiveConstants.blindDateInfo.age);//用户年龄
                                    blindUserInfoBean.setSign("\u52a0\u5165\u6211\u7684\u5355\u8eab\u56e2\uff0c\u8131\u5355\u66f4\u7b80\u5355");
                                    LiveUtils.showJoinSingleDialog(activity.getSupportFragmentManager(), blindUserInfoBean, 0, new JoinSingleDialog.JoinListener() {
                                        @Override
                                        public void onMakeLoveClick() {
                                            joinSingleGroup();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onDismiss() {

                                        }
                                    });


                                } else {
                                    // Not due yet: check again in one second.
                                    mHandler.sendEmptyMessageDelayed(13, 1000);
                                }
                            } else {
                                // The user is already a member or was already prompted, so the
                                // loop ends and the count resets.
                                stopJoinSingle();
                            }
                            break;
                        // Favor-gift prompt loop. It runs only for male viewers while the girl
                        // seat has a stream and the prompt is still due.
                        case 14:
                            if (activity instanceof BaseLiveActivityK1) {
                                BaseLiveActivityK1 liveActivity = (BaseLiveActivityK1) activity;
                                if ("1".equals(UserSessionStore.getSex()) && !TextUtils.isEmpty(liveActivity.girlPlayView.getStreamID()) && favorGiftLimit != -1) {
                                    // Same counting as case 13: 1000 ms per tick until the count
                                    // equals favorGiftLimit.
                                    favorGiftElapsed += 1000;
                                    if (favorGiftElapsed == favorGiftLimit) {
                                        stopMakeLove();
                                        favorGiftLimit = -1;
                                        // Without the female guest or a configured favor gift, the
                                        // loop still stops but nothing is shown.
                                        if (blindDateBean != null && favor_gift != null) {
                                            BlindUserInfoBean blindUserInfoBean = new BlindUserInfoBean();
                                            blindUserInfoBean.setUserid(blindDateBean.getUserid());
                                            blindUserInfoBean.setNick_name(blindDateBean.getNickname());
                                            blindUserInfoBean.setSex("2");
                                            blindUserInfoBean.setHead(blindDateBean.getHeadpho());
                                            blindUserInfoBean.setHeight(blindDateBean.getHeight());
                                            blindUserInfoBean.setArea(blindDateBean.getArea());
                                            blindUserInfoBean.setAge(blindDateBean.getAge());
                                            blindUserInfoBean.setGift_url(favor_gift.getImage());
                                            blindUserInfoBean.setSign("\u559c\u6b22\u5973\u5609\u5bbe\u5417?\u9001\u793c\u53ef\u83b7\u5f97\u6781\u5927\u597d\u611f");
                                            LiveUtils.showJoinSingleDialog(liveActivity.getSupportFragmentManager(), blindUserInfoBean, 1, new JoinSingleDialog.JoinListener() {
                                                @Override
                                                public void onMakeLoveClick() {
                                                    // Accepting sends the configured favor gift once to
                                                    // the girl seat, marked with desc make_love, through
                                                    // GiftSender.
                                                    UmengEventReporter.getInstance().reportEventWithMessage(UmengEventReporter.blindAudienceMakeLoveGirl, "");
                                                    GiftsListsInfo.GiftBean favorGift = new GiftsListsInfo.GiftBean();
                                                    favorGift.id = favor_gift.getGift_id();
                                                    favorGift.url = favor_gift.getImage();
                                                    favorGift.name = favor_gift.getGift_name();
                                                    favorGift.anim_type = "0";
                                                    favorGift.desc = "make_love";
                                                    BaseLiveActivityK1.currentGiftType = BaseLiveActivityK1.TYPE_GIRL;
                                                    GiftSender.getInstance().sendGift("", anchor_id, liveActivity, favorGift, BaseLiveActivityK1.girlMicId, ExtraKeys.GIFT_SCENE_LIVE, room_id, 1);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }

                                                @Override
                                                public void onDismiss() {
                                                    // Closing the prompt restarts the join-single loop.
                                                    startJoinSingle();
                                                }
                                            });


                                        }
                                        break;
                                    }
                                    mHandler.sendEmptyMessageDelayed(14, 1000);
                                    break;
                                }
                                // Conditions no longer hold, so the loop stops and its count
                                // resets.
                                stopMakeLove();
                            }
                            break;
                        // Mic timeout for a viewer on mic. It acts only when the viewer's own
                        // seat, chosen by session sex, is playing.
                        case 12:
                            if (activity instanceof BaseLiveActivityK1) {
                                if ("1".equals(UserSessionStore.getSex())) {
                                    if (((BaseLiveActivityK1) activity).userPlayView.isPlaying()) {
                                        ((ZegoLiveActivityK1) activity).onMicTimeout();
                                    }
                                } else if ("2".equals(UserSessionStore.getSex())) {
                                    if (((BaseLiveActivityK1) activity).girlPlayView.isPlaying()) {
                                        ((ZegoLiveActivityK1) activity).onMicTimeout();
                                    }
                                }
                            }
                            break;
                        // Refresh, posted every refresh_time ms after the live has started.
                        // Members reload on every tick. With a 10 s period, ticks 0, 6, 12 and so
                        // on also load the live list, once a minute.
                        case 1:
                            if ((activity instanceof BaseLiveActivityK1) && ((BaseLiveActivityK1) activity).liveStarted) {
                                loadOnlineTopMembers();
                                selectedIndex++;
                                if (!LiveConstants.isMatchmaker) {
                                    if (selectedIndex != 0 && (selectedIndex % 6) == 0) {
                                        loadLiveList();
                                    }
                                    // The first tick loads the list through this separate flag,
                                    // since index 0 is excluded by the modulo test above.
                                    if (firstTick) {
                                        firstTick = false;
                                        loadLiveList();
                                    }
                                }
                                EventTracker.getInstance().tick();
                            }


                            break;

                        // Collapse input: the keyboard and emoticon panel close and the banner
                        // returns. The bottom bar returns only while neither userOnMic nor
                        // girlOnMic is set.
                        case 2:
                            chatKeyBoard.reset(true);
                            if (rl_emoticon.getVisibility() == View.VISIBLE) {
                                rl_emoticon.setVisibility(View.GONE);
                            }
                            if (iv_emoticon != null) {
                                iv_emoticon.setImageResource(R.drawable.inputting_icon_face);
                            }

                            if (bannerView != null) {
                                bannerView.setVisibility(View.VISIBLE);
                            }
                            if (bottomContainer != null && !BaseLiveActivityK1.girlOnMic && !BaseLiveActivityK1.userOnMic) {
                                bottomContainer.setVisibility(View.VISIBLE);
                            }
                            break;
                        // Hide danmaku. It is posted two seconds after initDanmaku and again when
                        // the view is prepared; showDanmaku makes the view visible again.
                        case 15:
                            if (danmakuView != null) {
                                danmakuView.setVisibility(View.GONE);
                            }
                            Logger.e("????", "HIDE_DANMU");
                            break;
                        case 9:
                            Logger.i(TAG, "mHandler 9");

                            break;
                        case 4:
                            Logger.i(TAG, "mHandler 4");

                            break;
                        case 3:
                            Logger.i(TAG, "mHandler 3");

                            break;
                        case 5:
                            Logger.i(TAG, "mHandler 5");

                            break;
                        case 6:
                            Logger.i(TAG, "mHandler 6");

                            break;
                        case 7:
                            Logger.i(TAG, "mHandler 7");

                            break;
                        // Welcome line, posted 3 s after the join. It is sent only if the activity
                        // is still in the room that the join was for.
                        case 16:
                            if (msg.obj instanceof LiveMemberJoin.DataBean) {
                                LiveMemberJoin.DataBean memberJoin = (LiveMemberJoin.DataBean) msg.obj;

                                String sendRoomId = memberJoin.getRoom_id();
                                if (!((ZegoLiveActivityK1) getActivity()).roomId.equals(sendRoomId)) {
                                    return;
                                }
                                // Sends an @ mention of this user's nickname followed by the
                                // welcome text, as a type 4096 chat line that carries the anchor's
                                // identity fields.
                                MicManager.getInstance().sendRoomMessage("@" + UserSessionStore.getNickname() + "   " + memberJoin.getWelcome_msg(), anchorName, anchorUserNum, anchor_id, anchor_head, anchor_sex, memberJoin.getAnchor_level(), 4096);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    Logger.e("???", "mHandler exception = " + e.toString());
                    ErrorLogger.record(TAG, "mHandler exception = " + e.toString());
                }
            }
        };

        // Each message is a type code plus a one-item parcelable list. Parsing is done by
        // MicManager before posting; this handler only reacts.
        mMsgHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                boolean flag = true;
                Logger.e("???", "mMsgHandler:" + msg.what);
                // No list means nothing was parsed, so the message is ignored.
                ArrayList dataList = msg.getData().getParcelableArrayList("data");
                if (dataList == null) {
                    return;
                }
                ChatEntity chatInfo = null;
                // 10000、10002、10003 不携带聊天实体
                if (msg.what == 10000) {
                    // These three types only check their payload for null. The switch below has no
                    // case for them, so chatInfo stays null and they end at default.
                    StreamUpdateEntity streamUpdateInfo = (StreamUpdateEntity) dataList.get(0);
                    if (streamUpdateInfo == null) {
                        return;
                    }
                } else if (msg.what == 10002) {
                    LinkMemberInfo info = (LinkMemberInfo) dataList.get(0);
                    if (info == null) {
                        return;
                    }
                } else if (msg.what != 10003) {
                    // Every other type must carry a ChatEntity. chatInfo is therefore non-null in
                    // all the cases below, and a null entity drops the message.
                    chatInfo = (ChatEntity) dataList.get(0);
                    if (chatInfo == null) {
                        return;
                    }
                } else {
                    String peerEntity = (String) dataList.get(0);
                    if (StringUtils.isEmpty(peerEntity)) {
                        return;
                    }
                }
                // Sender label: the nickname, else the user number, else empty when there is no
                // entity.
                final String nick_name = (chatInfo == null ? "" : (!TextUtils.isEmpty(chatInfo.getNickname()) ? chatInfo.getNickname() : chatInfo.getUsernum()));
                String userId = chatInfo == null ? null : chatInfo.getUserid();
                // Messages whose sender is this user are recorded and dropped, so local echoes
                // never reach the switch. Senders therefore show their own effects locally.
                if (!TextUtils.isEmpty(userId) && userId.equals(UserSessionStore.getUserid())) {
                    ErrorLogger.record(TAG + "message", room_id + "-\u7fa4\u7ec4\u6d88\u606f\u5f02\u5e38");
                    return;
                }
                // Unchecked cast: the host activity must be a BaseLiveActivityK1.
                final BaseLiveActivityK1 liveActivity = (BaseLiveActivityK1) activity;
                switch (msg.what) {
                    // Room type change. An isPrivate value of 1 marks the room exclusive, stored
                    // as "2" in blindDateInfo.type, otherwise "0".
                    case 1:
                        try {
                            if (chatInfo != null && chatInfo.getBlind_date() != null) {
                                if (LiveConstants.blindDateInfo != null) {
                                    LiveConstants.blindDateInfo.type = chatInfo.getBlind_date().getIsPrivate() == 1 ? "2" : "0";
                                }
                                // Exclusive room: a viewer on neither seat who is not a system
                                // user is sent out with the room id kept for the list page. Seat
                                // holders get a system notice.
                                if (chatInfo.getBlind_date().getIsPrivate() == 1) {
                                    if (!BaseLiveActivityK1.userOnMic && !BaseLiveActivityK1.girlOnMic && !UserSessionStore.isSystemUser()) {
                                        BlindDateListFragment.privateRoomId = room_id;
                                        releaseResources(true);
                                    }
                                    if (!BaseLiveActivityK1.userOnMic && !BaseLiveActivityK1.girlOnMic) {
                                        return;
                                    }
                                    EventTracker.getInstance().addSystemMessage("\u623f\u95f4\u5df2\u8f6c\u4e3a\u4e13\u5c5e\u623f\u95f4\uff0c\u7cfb\u7edf\u5df2\u4e0d\u5141\u8bb8\u5176\u5b83\u7528\u6237\u5728\u623f\u95f4\u56f4\u89c2\uff01");
                                    return;
                                }
                                // Ordinary room: the ordinary price is restored, and male viewers
                                // see it again in coinTextView and the matchmaker tip.
                                aloneFee = pendingCoinCount;
                                alonePriceDesc = hintText;
                                if ("1".equals(UserSessionStore.getSex())) {
                                    String aloneTips = "";
                                    // The minutes suffix is added only when a link time is known,
                                    // e.g. 600 s gives 10. With no link time the bare count form
                                    // is used.
                                    if (envelopeCount > 0) {
                                        aloneTips = "/" + envelopeCount / 60 + "\u5206\u949f";
                                    }
                                    if (!TextUtils.isEmpty(aloneTips)) {
                                        coinTextView.setText(aloneFee + "\u804a\u5e01" + aloneTips);
                                    } else {
                                        coinTextView.setText("\u804a\u5e01x" + aloneFee);
                                    }
                                    liveActivity.setMatchmakerTip(alonePriceDesc);
                                }
                            }
                        } catch (Exception e) {

                        }
                        break;
                    // A guest was removed from a seat. When this user is the notice target and
                    // holds a seat, the seat state resets, the stream is released and the bottom
                    // bar returns.
                    case 2:
                        if (chatInfo == null || chatInfo.getBlind_date() == null) {
                            return;
                        }
                        ChatEntity.BlindDate kickedBlindDate = chatInfo.getBlind_date();
                        final String kickedSex = chatInfo.getSex();
                        if (UserSessionStore.getUserid().equals(kickedBlindDate.getNotice_id())) {
                            if (BaseLiveActivityK1.userOnMic || BaseLiveActivityK1.girlOnMic) {
                                liveActivity.resetOnMicState(3);
                                liveActivity.setViewPagerScrollable(false);
                                LiveUtils.clearDialogs();
                                // Releases the stream of whichever seat this user held, the male
                                // one when userOnMic is set.
                                liveActivity.releaseViewLive((BaseLiveActivityK1.userOnMic ? liveActivity.userView : liveActivity.girlView).getStreamID());
                                if ("1".equals(kickedSex)) {
                                    liveActivity.userInviteButton.setText("\u4e0a\u9ea6\u76f8\u4eb2");
                                    BaseLiveActivityK1.userOnMic = false;
                                } else {
                                    liveActivity.girlInviteButton.setText("\u514d\u8d39\u76f8\u4eb2");
                                    BaseLiveActivityK1.girlOnMic = false;
                                }
                                liveActivity.userOfflineIcon.setVisibility(View.GONE);
                                liveActivity.girlOfflineIcon.setVisibility(View.GONE);

                                // Records how long the blind date lasted since
                                // LiveConstants.blindDateStartTime.
                                LiveConstants.blindDateElapsed = System.currentTimeMillis() - LiveConstants.blindDateStartTime;
                                bottomContainer.setVisibility(View.VISIBLE);// 退麦显示底部消息、礼物等按钮

                                // An exclusive room cannot be watched, so the removed guest stops
                                // all streams and leaves. Otherwise a pending private link is
                                // cancelled, or an open video_tips dialog is closed.
                                if ("2".equals(LiveConstants.blindDateInfo.type)) {
                                    ToastUtil.show("\u4e13\u5c5e\u623f\u95f4\u65e0\u6cd5\u56f4\u89c2");
                                    liveActivity.stopAllStream();
                                    releaseResources(true);
                                } else if (!TextUtils.isEmpty(liveActivity.linkTargetId)) {
                                    MicManager.getInstance().cancelLink(liveActivity.linkTargetId);
                                    liveActivity.dismissPrivateChatDialog();
                                } else if (liveActivity.getSupportFragmentManager() != null && liveActivity.getSupportFragmentManager().findFragmentByTag("video_tips") != null) {
                                    Fragment oldDialog = liveActivity.getSupportFragmentManager().findFragmentByTag("video_tips");
                                    if (oldDialog instanceof DialogFragment) {
                                        ((DialogFragment) oldDialog).dismiss();
                                    }
                                }
                                setLiveCleanScreen(false);
                            }
                            ErrorLogger.record("\u76f8\u4eb2\u63a5\u53e3", "\u88ab\u7ea2\u5a18\u8e22\u4e0b\u7ebf");

                        }
                        // For every receiver, the seat that matches the removed guest's sex is
                        // cleared.
                        liveActivity.resetSeat("1".equals(kickedSex) ? BaseLiveActivityK1.TYPE_USER : BaseLiveActivityK1.TYPE_GIRL);
                        // Viewers on no seat stop here. Seat holders repeat the link and dialog
                        // clean-up.
                        if (!BaseLiveActivityK1.girlOnMic && !BaseLiveActivityK1.userOnMic) {
                            return;
                        }
                        if (!TextUtils.isEmpty(liveActivity.linkTargetId)) {
                            MicManager.getInstance().cancelLink(liveActivity.linkTargetId);
                            liveActivity.dismissPrivateChatDialog();
                            return;
                        }
                        if (liveActivity.getSupportFragmentManager() != null && liveActivity.getSupportFragmentManager().findFragmentByTag("video_tips") != null) {
                            Fragment oldDialog = liveActivity.getSupportFragmentManager().findFragmentByTag("video_tips");
                            if (oldDialog instanceof DialogFragment) {
                                ((DialogFragment) oldDialog).dismiss();
                            }
                        }
                        break;
                    // A guest took a seat. The message is logged, the seat is filled, and the
                    // add-friend buttons follow the friend flags, where 0 shows the button.
                    case 3:
                        if (chatInfo == null || chatInfo.getBlind_date() == null) {
                            return;
                        }
                        EventTracker.getInstance().addMessage(chatInfo);
                        ChatEntity.BlindDate blindDate = chatInfo.getBlind_date();
                        String blind_date_user_sex = chatInfo.getSex();
                        liveActivity.initBlindInfo("1".equals(blind_date_user_sex) ? BaseLiveActivityK1.TYPE_USER : BaseLiveActivityK1.TYPE_GIRL,
                                chatInfo.getUserid(), chatInfo.getHeadurl(), chatInfo.getNickname(),
                                blindDate.getInfo(), blind_date_user_sex, -1, -1);

                        // A seated guest sees the other seat's add-friend button according to
                        // guest_friend.
                        if (BaseLiveActivityK1.girlOnMic) {
                            if (blindDate.getGuest_friend() == 0)
                                liveActivity.userAddButton.setVisibility(View.VISIBLE);
                            else
                                liveActivity.userAddButton.setVisibility(View.GONE);
                        } else if (BaseLiveActivityK1.userOnMic) {
                            if (blindDate.getGuest_friend() == 0)
                                liveActivity.girlAddButton.setVisibility(View.VISIBLE);
                            else
                                liveActivity.girlAddButton.setVisibility(View.GONE);
                        } else if (LiveConstants.isMatchmaker) {
                            // For the matchmaker, the seat shows its offline icon and the
                            // anchor-friend button. A male seat also takes its remaining mic time.
                            final int friend = blindDate.getAnchor_friend();
                            if ("1".equals(blind_date_user_sex)) {
                                liveActivity.userOfflineIcon.setVisibility(View.VISIBLE);
                                if (friend == 0) {
                                    liveActivity.userAddButton.setVisibility(View.VISIBLE);
                                } else {
                                    liveActivity.userAddButton.setVisibility(View.GONE);
                                }
                                liveActivity.micRemainTime = blindDate.getMic_time();
                            } else {
                                liveActivity.girlOfflineIcon.setVisibility(View.VISIBLE);
                                if (friend == 0) {
                                    liveActivity.girlAddButton.setVisibility(View.VISIBLE);
                                } else {
                                    liveActivity.girlAddButton.setVisibility(View.GONE);
                                }
                            }

                            //是否自动续麦
                            if (blindDate.getAuto_pay() == 1) {
                                // An auto_pay of 1 turns on automatic mic renewal; any other value
                                // leaves the earlier setting.
                                BaseLiveActivityK1.autoRenew = true;
                            }
                            Logger.e("???", "\u901a\u77e5\u76f4\u64ad\u95f4\u5185\u7528\u6237\u4e0a\u9ea6\u4fe1\u606f:" + liveActivity.micRemainTime);
                        }
                        //1男 2女
                        if ("1".equals(blind_date_user_sex)) {
                            // Seat owner ids, later used to match gifts, kicks and away notices.
                            // Sex "1" is the male seat.
                            BaseLiveActivityK1.userMicId = chatInfo.getUserid();
                        } else {
                            BaseLiveActivityK1.girlMicId = chatInfo.getUserid();
                        }
                        // Viewers apply the server's playback delay to the male seat's player when
                        // it is positive.
                        if (!LiveConstants.isMatchmaker && blindDate.getDelay_time() > 0) {
                            liveActivity.userPlayView.setDelayTime(blindDate.getDelay_time());
                        }

                        break;

                    // Mute change. flag starts true and becomes false unless mute is exactly 1, so
                    // true means muted.
                    case 4:
                        if (chatInfo == null || chatInfo.getBlind_date() == null) {
                            return;
                        }
                        if (chatInfo.getBlind_date().getMute() != 1) {
                            flag = false;
                        }
                        // When this user is the target, their own audio publish is muted or
                        // unmuted and the icon of their seat follows.
                        if (UserSessionStore.getUserid().equals(chatInfo.getBlind_date().getNotice_id())) {
                            liveActivity.zegoLiveRoom.muteAudioPublish(flag);
                            liveActivity.setMicTag(chatInfo.getSex(), flag);
                            if ("1".equals(chatInfo.getSex())) {
                                if (flag) {
                                    liveActivity.userMicIcon.setImageResource(R.drawable.blind_date_mic_false);
                                } else {
                                    liveActivity.userMicIcon.setImageResource(R.drawable.blind_date_mic_true);
                                }
                            } else if ("2".equals(chatInfo.getSex())) {
                                if (flag) {
                                    liveActivity.girlMicIcon.setImageResource(R.drawable.blind_date_mic_false);
                                } else {
                                    liveActivity.girlMicIcon.setImageResource(R.drawable.blind_date_mic_true);
                                }
                            }
                        } else {
                            // An empty notice id means the matchmaker's mic changed.
                            if (TextUtils.isEmpty(chatInfo.getBlind_date().getNotice_id())) {//主持人
                                if (flag) {
                                    liveActivity.matchmakerMicIcon.setImageResource(R.drawable.blind_date_mic_false);
                                } else {
                                    liveActivity.matchmakerMicIcon.setImageResource(R.drawable.blind_date_mic_true);
                                }
                                liveActivity.setMicTag("0", flag);
                            } else if ("1".equals(chatInfo.getSex())) {
                                if (flag) {
                                    liveActivity.userMicIcon.setImageResource(R.drawable.blind_date_mic_false);
                                } else {
                                    liveActivity.userMicIcon.setImageResource(R.drawable.blind_date_mic_true);
                                }
                                // Only the matchmaker also updates the per-seat mic tag.
                                if (LiveConstants.isMatchmaker) {
                                    liveActivity.setUserMicTag(flag);
                                }
                            } else if ("2".equals(chatInfo.getSex())) {
                                if (flag) {
                                    liveActivity.girlMicIcon.setImageResource(R.drawable.blind_date_mic_false);
                                } else {
                                    liveActivity.girlMicIcon.setImageResource(R.drawable.blind_date_mic_true);
                                }
                                if (LiveConstants.isMatchmaker) {
                                    liveActivity.setGirlMicTag(flag);
                                }
                            }
                        }
                        break;

                    // Mic invitation declined. Only the matchmaker sees a toast, with a default
                    // name when the nickname is empty.
                    case 5:
                        if (LiveConstants.isMatchmaker) {
                            String from_nick_name = chatInfo != null && !TextUtils.isEmpty(chatInfo.getNickname()) ? chatInfo.getNickname() : "\u5bf9\u65b9";
                            ToastUtil.show(from_nick_name + "\u62d2\u7edd\u4e86\u4f60\u7684\u4e0a\u9ea6\u9080\u8bf7");
                        }
                        break;

                    // Private video chat requested to this guest. Accepting ends this guest's link
                    // on success; declining sends a reject toward the other seat's guest.
                    case 6:
                        if (chatInfo == null || chatInfo.getBlind_date() == null) {
                            return;
                        }
                        if (UserSessionStore.getUserid().equals(chatInfo.getBlind_date().getNotice_id())) {
                            String titles = BaseLiveActivityK1.userOnMic
                                    ? "\u5973\u5609\u5bbe\u7533\u8bf7\u4e0e\u4f60\u8fdb\u884c\u89c6\u9891\u79c1\u804a"
                                    : "\u7537\u5609\u5bbe\u7533\u8bf7\u4e0e\u4f60\u8fdb\u884c\u89c6\u9891\u79c1\u804a";
                            LiveUtils.showBlindDateTipsDialog(liveActivity.getSupportFragmentManager(), titles,
                                    "\u6ce8\u610f\uff1a\u8fdb\u884c\u89c6\u9891\u79c1\u804a\uff0c\u4f60\u4eec\u5c06\u9000\u51fa\u76f8\u4eb2\u623f\u95f4",
                                    "\u540c\u610f\u7533\u8bf7", "\u6682\u4e0d\u8003\u8651", new BlindDateTipsDialog.CenterTipsDialogListener() {
                                @Override
                                public void onConfirm() {// 同意申请
                                    // The other seat's guest id: the girl's when this user holds
                                    // the male seat.
                                    MicManager.getInstance().acceptPrivateChat(BaseLiveActivityK1.userOnMic ? liveActivity.getGirlGuestId() : liveActivity.getUserGuestId(), new ChatSendCallback() {
                                        @Override
                                        public void onSuccess(ChatEntity sendinfo) {
                                            liveActivity.endLink(BaseLiveActivityK1.userOnMic ? BaseLiveActivityK1.TYPE_USER : BaseLiveActivityK1.TYPE_GIRL, true);
                                        }

                                        @Override
                                        public void onError(String module, int errCode, String errMsg) {
                                            ToastUtil.show("\u63a5\u53d7\u5931\u8d25");
                                            ErrorLogger.record(TAG, "acceptReqPrivateChat---" + "module:" + module + "-----errCode:" + errCode + "----errMsg:" + errMsg);
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {
                                    MicManager.getInstance().rejectPrivateChat(BaseLiveActivityK1.userOnMic ? liveActivity.getGirlGuestId() : liveActivity.getUserGuestId());
                                }
                            });
                        }
                        break;
                    // Private chat accepted. The target stores the sender id and ends its link.
                    // Viewers with no seat see a fixed chat line instead.
                    case 7:
                        if (chatInfo == null || chatInfo.getBlind_date() == null) {
                            return;
                        }
                        if (UserSessionStore.getUserid().equals(chatInfo.getBlind_date().getNotice_id())) {
                            LiveUtils.pendingUrl = chatInfo.getUserid();
                            liveActivity.dismissPrivateChatDialog();
                            liveActivity.endLink(BaseLiveActivityK1.userOnMic ? BaseLiveActivityK1.TYPE_USER : BaseLiveActivityK1.TYPE_GIRL, true);
                        }
                        if (!BaseLiveActivityK1.userOnMic && !BaseLiveActivityK1.girlOnMic) {
                            chatInfo.setMsgContent("\u7537\u5609\u5bbe\u4e0e\u5973\u5609\u5bbe\u4e0b\u9ea6\u79c1\u804a\u4e86");
                            EventTracker.getInstance().addMessage(chatInfo);
                        }
                        break;
                    // Private chat declined. The requester gets a tip and the waiting dialog
                    // closes.
                    case 8:
                        if (chatInfo == null || chatInfo.getBlind_date() == null) {
                            return;
                        }
                        if (UserSessionStore.getUserid().equals(chatInfo.getBlind_date().getNotice_id())) {
                            LiveUtils.showCenterTipsDialog(liveActivity.getSupportFragmentManager(), "\u5bf9\u65b9\u62d2\u7edd\u4e0e\u4f60\u8fdb\u884c\u89c6\u9891\u79c1\u804a", "\u6211\u77e5\u9053\u4e86", "", (CenterTipsDialog.CenterTipsDialogListener) null);
                            liveActivity.dismissPrivateChatDialog();
                        }
                        break;
                    // Someone joined the single group, so the shown count rises by one.
                    case 9:
                        EventTracker.getInstance().addMessage(chatInfo);
                        updateSingleCount(true);
                        break;
                    // The other side cancelled a private chat. The toast shows only if a
                    // video_tips dialog was open and got dismissed.
                    case 10:
                        if (chatInfo == null || chatInfo.getBlind_date() == null) {
                            return;
                        }
                        if (UserSessionStore.getUserid().equals(chatInfo.getBlind_date().getNotice_id())) {
                            Fragment oldDialog = liveActivity.getSupportFragmentManager().findFragmentByTag("video_tips");
                            if (oldDialog instanceof BaseDialogFragment) {
                                ((BaseDialogFragment) oldDialog).dismiss();
                                ToastUtil.show("\u5bf9\u65b9\u53d6\u6d88\u89c6\u9891\u79c1\u804a");
                            }
                        }
                        break;

                    // Someone left the single group, so the count drops by one. The matchmaker
                    // also gets the chat line.
                    case 12:
                        if (LiveConstants.isMatchmaker) {
                            EventTracker.getInstance().addMessage(chatInfo);
                        }
                        updateSingleCount(false);
                        break;
                    // Mic renewal for this user. The remaining time comes from mic_time, or 600 s
                    // when mic_time is zero or less. Auto-renew turns on when auto_pay is 1.
                    case 13:
                        if (UserSessionStore.getUserid().equals(chatInfo.getPointid())) {
                            if (chatInfo.getBlind_date().getMic_time() > 0) {
                                liveActivity.micRemainTime = chatInfo.getBlind_date().getMic_time();
                            } else {
                                liveActivity.micRemainTime = 10 * 60;
                            }
                            liveActivity.dismissDialogIfMatchmaker("mic_time_out" + liveActivity.userPlayView.getStreamID());
                            //是否自动续麦
                            if (chatInfo.getBlind_date().getAuto_pay() == 1) {
                                BaseLiveActivityK1.autoRenew = true;
                            }
                            EventTracker.getInstance().addNoticeMessage("\u7528\u6237" + liveActivity.getUserGuestName() + "\u7eed\u9ea6\u6210\u529f!");
                            ErrorLogger.record("\u76f8\u4eb2\u63a5\u53e3", "\u7537\u5609\u5bbe\u7eed\u9ea6\u6210\u529f");

                        }
                        break;
                    // Matchmaker held the mic. hold_mic_time is added, or 600 s when it is -1. The
                    // timeout dialog is replaced by one that offers a gift to the matchmaker.
                    case 14:
                        if (UserSessionStore.getUserid().equals(chatInfo.getPointid())) {
                            int hold_time = chatInfo.getBlind_date().getHold_mic_time();
                            if (hold_time != -1) {
                                liveActivity.micRemainTime += hold_time;
                            } else {
                                liveActivity.micRemainTime += 10 * 60;
                            }
                            liveActivity.dismissDialogIfUserOnMic("mic_time_out" + liveActivity.userView.getStreamID());
                            ErrorLogger.record("\u76f8\u4eb2\u63a5\u53e3", "\u7ea2\u5a18\u7559\u9ea6\u901a\u77e5\u5230\u5609\u5bbe");
                            LiveUtils.showOnMicTimeOutDialog(liveActivity.getSupportFragmentManager(), "", "", liveActivity.userView.getStreamID(), "", "", 2, new OnMicTimeOutDialog.Listener() {
                                @Override
                                public void onConfirm() {
                                    BaseLiveActivityK1.currentGiftType = BaseLiveActivityK1.TYPE_MATCHMAKER;
                                    showGivingGiftDialog();
                                }

                                @Override
                                public void onCancel() {

                                }

                            });
                        }
                        break;

                    //直播间观众之间的聊天文本消息
                    case 4096:
                        // A dan_dazzle of -1 marks a plain chat line. Any other value is also
                        // shown as danmaku in that mode.
                        if (chatInfo.getDan_dazzle() != -1) {
                            //弹幕显示
                            showDanmaku(chatInfo.getDan_dazzle(), chatInfo.getUserid(), nick_name,
                                    chatInfo.getMsgContent());
                        }
                        // Lines that contain either of two fixed phrases appear only in the
                        // danmaku layer and are not added to the chat list.
                        if (chatInfo.getMsgContent().contains("\u6682\u65f6\u79bb\u5f00\uff0c\u7a0d\u540e\u56de\u6765!") ||
                                chatInfo.getMsgContent().contains("\u56de\u6765\u4e86\uff0c\u7cbe\u5f69\u9a6c\u4e0a\u7ee7\u7eed!"))
                            break;
                        EventTracker.getInstance().addMessage(chatInfo);
                        break;
                    // These types have no effect here.
                    case 4097:
                    case 4099:
                    case 4102:
                        break;
                    // A user entered. Users at level 5 or above get a danmaku greeting, then the
                    // entrance effect plays with their mount, if any.
                    case 4098:
                        if (chatInfo == null) {
                            return;
                        }
                        final String userid = chatInfo.getUserid();
                        final String username = chatInfo.getNickname();
                        final String isPetition = chatInfo.getUser_level();
                        final String guardId = chatInfo.getGuard_id();
                        // 用户号及守护id
                        final String userNum = chatInfo.getUsernum();
                        final String honorNum = chatInfo.getFirst_punch();

                        // 粉丝牌
                        final String fansMedalName = chatInfo.getFans_medal_name();
                        final String fansMedalLevel = chatInfo.getFans_medal_level();
                        final String svgaImage = chatInfo.getMount_url();

                        // The level is parsed as an integer before comparing.
                        if (!TextUtils.isEmpty(isPetition) && Integer.parseInt(isPetition) >= 5) {
                            relayToBlindMenu(userid, !TextUtils.isEmpty(username) ? username : userNum, isPetition, guardId, fansMedalName, fansMedalLevel);
                        }

                        String showSvgaImage = TextUtils.isEmpty(svgaImage) ? "" : svgaImage;
                        showSvgaEffect(chatInfo.getSex(), chatInfo.getAge(), chatInfo.getArea(), chatInfo.getHeadurl(),
                                showSvgaImage, chatInfo.getMounts_name(), userid, username, userNum, isPetition, guardId, honorNum, fansMedalName, fansMedalLevel);

                        break;
                    // 踢出房间
                    case 4100:
                        // Removal. A target on a seat first ends its link on the server and leaves
                        // whatever the reply; other targets leave at once. Other users only get
                        // the chat line.
                        try {
                            if (chatInfo.getPointid().equals(UserSessionStore.getUserid())) {
                                if (BaseLiveActivityK1.userOnMic || BaseLiveActivityK1.girlOnMic) {
                                    String streamId = BaseLiveActivityK1.userOnMic ? liveActivity.getUserStreamId() : liveActivity.getGirlStreamId();

                                    BlindDateHttpApi.getInstance().linkOver(room_id, anchor_id, streamId, "1", new HttpCallback<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse response) {
                                            LiveVideoListFragment.pendingTipMessage = "\u4f60\u5df2\u88ab\u79fb\u51fa\u76f8\u4eb2\u623f\u95f4";
                                            releaseResources(true);
                                        }

                                        @Override
                                        public void onFail(int i, String err) {
                                            LiveVideoListFragment.pendingTipMessage = "\u4f60\u5df2\u88ab\u79fb\u51fa\u76f8\u4eb2\u623f\u95f4";
                                            releaseResources(true);
                                        }
                                    });
                                } else {
                                    LiveVideoListFragment.pendingTipMessage = "\u4f60\u5df2\u88ab\u79fb\u51fa\u76f8\u4eb2\u623f\u95f4";
                                    releaseResources(true);
                                }


                            } else {
                                EventTracker.getInstance().addMessage(chatInfo);
                            }
                        } catch (Exception e) {

                        }
                        break;
                    // 禁言
                    case 4101:
                        // Mute. The target gets a dialog and its is_say set to "2"; others get the
                        // chat line.
                        if (chatInfo.getPointid().equals(UserSessionStore.getUserid())) {
                            showInfoDialog(getActivity(), "\u63d0\u793a", "\u4f60\u5df2\u88ab\u7981\u8a00");
                            LiveConstants.liveUserInfo.setIs_say("2");
                        } else {
                            EventTracker.getInstance().addMessage(chatInfo);
                        }
                        break;
                    // 解除禁言
                    case 4104:
                        // Unmute. The target gets a dialog and its is_say set back to "1"; others
                        // get the chat line.
                        if (chatInfo.getPointid().equals(UserSessionStore.getUserid())) {
                            showInfoDialog(getActivity(), "\u63d0\u793a", "\u4f60\u5df2\u88ab\u89e3\u9664\u7981\u8a00");
                            if (LiveConstants.liveUserInfo != null) {
                                LiveConstants.liveUserInfo.setIs_say("1");
                            }
                            if (LiveConstants.liveUserInfo != null) {
                                LiveConstants.liveUserInfo.setIs_say("1");
                            }
                        } else {
                            EventTracker.getInstance().addMessage(chatInfo);
                        }
                        break;
                    //分享当前直播间
                    case 4105:
                        // The matchmaker sees a fixed text in place of the sender's.
                        if (LiveConstants.isMatchmaker) {
                            chatInfo.setMsgContent("\u5206\u4eab\u4e86\u76f8\u4eb2\u623f\u95f4");

                        }
                        EventTracker.getInstance().addMessage(chatInfo);
                        break;
                    case 4106:
                        if (LiveConstants.isMatchmaker) {
                            chatInfo.setMsgContent("\u5173\u6ce8\u4e86\u4f60");
                        }
                        EventTracker.getInstance().addMessage(chatInfo);
                        break;
                    // 4107 appoints a manager and 4108 removes one; both reload members first.
                    case 4107:
                        handleManagerChange(chatInfo, true, false);
                        break;
                    case 4108:
                        handleManagerChange(chatInfo, false, false);
                        break;
                    // Envelope sent in the room. The newest envelope is requested with an empty id
                    // and the chat line is logged.
                    case 4109:
                        sendEnvelopeRequest("");
                        EventTracker.getInstance().addMessage(chatInfo);
                        break;
                    // A specific envelope is requested only when its id is present.
                    case 4111:
                        String envelopes_id = chatInfo.getEnvelopes_id();
                        if (!TextUtils.isEmpty(envelopes_id)) {
                            sendEnvelopeRequest(envelopes_id);
                        }
                        break;
                    // Warning relayed by the anchor, shown with the texts and colors it carries.
                    case 4112:
                        ChatEntity.WarningMsgBean warningMsg = chatInfo.getWarningMsg();
                        if (warningMsg != null) {
                            new WarningTipsDialog(getActivity(), R.style.CustomDialog, new WarningTipsDialog.ClickListener() {
                                @Override
                                public void onClick(Dialog confirmDialog, boolean type) {
                                    confirmDialog.cancel();
                                }
                            }).title(warningMsg.getUsertitle()).titleColor(warningMsg.getUsertitlecolor()).describe(warningMsg.getUserdescribe()).describeColor(warningMsg.getUserdescribecolor()).buttonText(warningMsg.getUserbutton()).buttonColor(warningMsg.getUserbuttoncolor()).buttonBackgroundColor(warningMsg.getUserbuttonbackgroundcolor()).show();
                        }
                        break;
                    // An is_close of "1" means the room was closed, so the closed page opens and
                    // the room is left.
                    case 4113:
                        String is_close = chatInfo.getIs_close();
                        chatInfo.getClose_liveroom();
                        if ("1".equals(is_close)) {
                            LiveStarter.showLiveClosed(getActivity(), anchor_sex, getAnchorName(), anchor_head, room_id, LiveConstants.isMatchmaker);
                            releaseResources(true);
                        }
                        break;
                    // Away state. An in_back of 1 shows and 0 hides the leave view of the
                    // matchmaker, male seat or female seat, matched by sender id.
                    case 4114:
                        if (chatInfo == null || chatInfo.getBlind_date() == null) {
                            return;
                        }
                        EventTracker.getInstance().addMessage(chatInfo);
                        int in_back = chatInfo.getBlind_date().getIn_back();
                        if (chatInfo.getUserid().equals(anchor_id)) {
                            if (in_back == 1) {
                                liveActivity.showLeaveView(BaseLiveActivityK1.TYPE_MATCHMAKER);
                            } else if (in_back == 0) {
                                liveActivity.hideLeaveView(BaseLiveActivityK1.TYPE_MATCHMAKER);
                            }
                        } else if (chatInfo.getUserid().equals(BaseLiveActivityK1.userMicId)) {
                            if (in_back == 1) {
                                liveActivity.showLeaveView(BaseLiveActivityK1.TYPE_USER);
                            } else if (in_back == 0) {
                                liveActivity.hideLeaveView(BaseLiveActivityK1.TYPE_USER);
                            }
                        } else if (chatInfo.getUserid().equals(BaseLiveActivityK1.girlMicId)) {
                            if (in_back == 1) {
                                liveActivity.showLeaveView(BaseLiveActivityK1.TYPE_GIRL);
                            } else if (in_back == 0) {
                                liveActivity.hideLeaveView(BaseLiveActivityK1.TYPE_GIRL);
                            }
                        }


                        break;
                    // Gift notice lines are logged only when they carry gift data.
                    case 4115:
                        if (chatInfo != null && chatInfo.getGiftdata() != null) {
                            EventTracker.getInstance().addMessage(chatInfo);
                        }
                        break;
                    // 礼物消息
                    case 200:
                    // Gifts. A chat line is added unless doubleHintCount is -1, and the animation
                    // always plays.
                    case 4103:
                        if (chatInfo == null || chatInfo.getGiftdata() == null) {
                            return;
                        }
                        if (chatInfo.getGiftdata().getDoubleHintCount() != -1) {
                            EventTracker.getInstance().addMessage(chatInfo);
                        }
                        showGiftAnimation(chatInfo.getGiftdata(), nick_name, chatInfo.getHeadurl(), chatInfo.getPointnickname(), false);

                        break;
                    default:
                        break;
                }
            }
        };
        redEnvelopes = new RedEnvelopesEntity();
        envelopeShowing = false;
        // The delete button removes one unit at the cursor. Big-image items are ignored, and text
        // items are inserted at the selection start.
        emoticonClickListener = new EmoticonClickListener() {
            @Override
            public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
                if (isDelBtn) {
                    EmoticonInputHelper.delete(inputEditText);
                } else {
                    if (o == null) {
                        return;
                    }
                    if (actionType == EmoticonTypes.TYPE_BIG_IMAGE) {
                        boolean isEmoticonItem = o instanceof EmoticonItem;
                    } else {
                        String content = null;
                        if (o instanceof EmojiItem) {
                            content = ((EmojiItem) o).emoji;
                        } else if (o instanceof EmoticonItem) {
                            content = ((EmoticonItem) o).getContent();
                        }
                        if (TextUtils.isEmpty(content)) {
                            return;
                        }
                        // 在光标处插入表情文本
                        int index = inputEditText.getSelectionStart();
                        inputEditText.getText().insert(index, content);
                    }
                }
            }
        };
    }


    /**
     * Arguments stay empty. All room data comes from LiveConstants and the activity.
     */
    public static RoomFragmentK1 newInstance() {
        Bundle args = new Bundle();
        RoomFragmentK1 fragment = new RoomFragmentK1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Logger.e("isHost:" + LiveConstants.isHost);
        // Starts an anchor or audience scene, which onDestroy ends.
        if (LiveConstants.isHost) {
            // 主播端场景统计
            TrackManager.getInstance().startScene(ExtraKeys.SCENE_ANCHOR_LIVE);
        } else {
            // 观众端场景统计
            TrackManager.getInstance().startScene(ExtraKeys.SCENE_AUDIENCE_LIVE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.e("scene直播页面关闭");
        TrackManager.getInstance().endScene();
    }

    /* 进入直播间 - 清空界面之前的状态 */
    public void enterRoom(LiveListInfo roomInfo) {

        // Switches this fragment to another room. Seat and renew flags reset first, so no old seat
        // state carries into the next room.
        BaseLiveActivityK1.userOnMic = false;
        BaseLiveActivityK1.girlOnMic = false;
        BaseLiveActivityK1.autoRenew = false;

        // 弹幕
        if (danmakuHelper != null) {
            // The retry helper of the old room is released and dropped, so onJoinRoomFailed can
            // create a new one.
            danmakuHelper.release();
            danmakuHelper = null;
        }
        if (ll_single_list != null) {
            ll_single_list.setVisibility(View.GONE);
        }
        // No mic application carries over to the new room.
        applyState = 0;
        // 上麦麦上按钮
        if (applyButton != null) {
            applyButton.setText("上麦相亲");
        }
        // 自动滚屏
        isAutoScroll = true;
        // 顶部红包区域是否显示
        if (topBarLayout.getVisibility() == View.VISIBLE) {
            topBarLayout.setVisibility(View.GONE);
        }
        if (bannerHelper != null) {
            bannerHelper.release();
        }
        // 礼物动画
        if (boxPresenter != null) {
            boxPresenter.reset();
        }
        // 聊天
        if (chatAdapter != null) {
            chatAdapter.clear();
        }
        // Ticks and messages queued for the old room are dropped.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // 消息
        if (mMsgHandler != null) {
            mMsgHandler.removeCallbacksAndMessages(null);
        }
        // 上报离开
        reportExitRoom();
        // reportExitRoom above still reads the old roomId, because the new id is set below. The
        // listener stays null until lazyFetchData sets it again.
        MicManager.getInstance().setListener(null);
        // 重置状态
        resetRoomData();

        // From here on the new room is current; lazyFetchData reads it and joins.
        LiveConstants.currentRoom = roomInfo;
        ((ZegoLiveActivityK1) getActivity()).roomId = roomInfo.room_id;
        lazyFetchData();
        // Cancels the old room's refresh timer. The join reply restarts it for the new room.
        stopTimer();
        // 清空输入框
        if (inputEditText != null) {
            inputEditText.setText("");
        }
    }

    @Override
    protected void initView() {

        // 注册
        EventBus.getDefault().register(this);

        // Nothing is bound when the activity is gone or finishing.
        BaseLiveActivityK1 activity = (BaseLiveActivityK1) this.activity;
        if (activity==null||activity.isFinishing()){
            return;
        }

        inflater = LayoutInflater.from(mContext);

        RelativeLayout rl_guard = (RelativeLayout) rootLayout.findViewById(R.id.rl_guard);
        RelativeLayout rl_anchor_rank = (RelativeLayout) rootLayout.findViewById(R.id.rl_anchor_rank);

        // Views owned by the activity's layout; the fragment only keeps references to them.
        bannerView = activity.adFloatBanner;
        // 弹幕
        iv_dan = activity.iv_dan;
        ll_chat = activity.ll_chat;
        ll_choose_dan = activity.ll_choose_dan;
        ll_dan_normal = activity.ll_dan_normal;
        ll_dan_dazzle = activity.ll_dan_dazzle;
        tv_dan_normal = activity.tv_dan_normal;
        tv_dan_dazzle = activity.tv_dan_dazzle;

        imgLiveExit = (ImageView) rootLayout.findViewById(R.id.img_live_exit); // 直播间顶部-直播关闭

        actionButton = activity.countDownButton;
        topBarLayout = activity.robEnvelopesLayout;
        chatTextView = (TextView) rootLayout.findViewById(R.id.tv_chat); // 聊天区域的点击进入聊天事件
        txt_send_msg = activity.txt_send_msg;
        messageList = (PowerfulRecyclerView) rootLayout.findViewById(R.id.list_message);
        newMessageLayout = (LinearLayout) rootLayout.findViewById(R.id.ll_new_message);
        singleLayout = (RelativeLayout) rootLayout.findViewById(R.id.rl_single); // 单身狗
        leftLayout = (LinearLayout) rootLayout.findViewById(R.id.layout_list_message);

        horizontalList = (HorizontialListView) rootLayout.findViewById(R.id.list_online_user_top);
        emptyTip = (TextView) rootLayout.findViewById(R.id.txt_online_user_num);
        emptyTip.setOnClickListener(this);
        avatarLayout = (RelativeLayout) rootLayout.findViewById(R.id.rl_online_box);
        countDownButton = (RoundButton) rootLayout.findViewById(R.id.rb_online_box_time);
        avatarLayout.setOnClickListener(this);

        singleLayout.setOnClickListener(this);
        newMessageLayout.setOnClickListener(this);
        ll_choose_dan.setOnClickListener(this);
        ll_dan_normal.setOnClickListener(this);
        ll_dan_dazzle.setOnClickListener(this);
        topBarLayout.setOnClickListener(this);

        singleDogButton = (RoundButton) rootLayout.findViewById(R.id.rb_single);
        tipTextThree = (TextView) rootLayout.findViewById(R.id.txt_host_id);
        blindBottomMenu = (BlindBottomMenuView) rootLayout.findViewById(R.id.bottom_menu);

        //  底部
        bottomContainer = activity.requestLoveLayout;
        coinTextView = activity.requestLoveMoneyText;
        applyButton = activity.onMicTypeText;
        bottomContainer.setOnClickListener(this);

        inputEditText = activity.send_edit;
        // Multi-line text. The IME send action still sends, through addInputListeners.
        inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        inputEditText.setSingleLine(false);


        // 表情区域
        initEmoticons();

        avatarView = (CircleImageView) rootLayout.findViewById(R.id.img_host_head_icon); // 左下主播头像
        bottomLayout = (LinearLayout) rootLayout.findViewById(R.id.layout_host_info_sub);
        bottomLayout.setOnClickListener(this);
        txt_host_nickname = (TextView) rootLayout.findViewById(R.id.txt_host_nickname);

        // Sets the message list to 70% of the screen width before the adapter is attached.
        adjustRecyclerWidth();
        chatEntities = new ArrayList<>();
        chatAdapter = new LiveChatAdapter(getActivity(), chatEntities, true);
        messageList.setAdapter(chatAdapter);

        chatAdapter.setOnChatClickListener(new OnChatItemClickListener<ChatEntity>() {
            @Override
            public void onClick(ChatEntity chatEntity) {
                // Taps on messages are ignored while the more menu is open. Type 7 messages apply
                // for the mic; others open the sender's profile sheet.
                if (blindBottomMenu.isMoreMenuShowing()) {
                    return;
                }

                if (chatEntity == null) return;

                try {
                    if (chatEntity.getType() == 7) {
                        applyForMic(1);
                    } else {
                        LiveUtils.showBottomDialogEx(mContext, chatEntity.getUserid(), anchor_id, room_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        chatAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseRecyclerAdapter adapter, View itemView, int position) {

                // Long press fills the input with an @ mention of the sender (nickname, else user
                // number) and opens the keyboard.
                if (chatEntities == null || chatEntities.size() == 0) {
                    return false;
                }

                // 长按消息 @ 发送者
                ChatEntity chatEntity = chatEntities.get(position);
                String nickname = chatEntity.getNickname();
                String at = "@" + (TextUtils.isEmpty(nickname) ? chatEntity.getUsernum() : nickname) + " ";
                MicManager.getInstance().setAtText(at);
                inputEditText.setText(at);
                inputEditText.setSelection(at.length());
                showInputKeyboard();
                return false;
            }
        });

        layoutManager = (LinearLayoutManager) messageList.getLayoutManager();
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean isSlidingToLast = false;
                // When the list is idle (state 0) and at the bottom, the new-message bar hides.
                isSlidingToLast = !messageList.canScrollVertically(1);
                if (newState == 0) {
                    if (isSlidingToLast && newMessageLayout.getVisibility() == View.VISIBLE) {
                        newMessageLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });


        chatDataHelper = new BlindMemberTopAdapter(getActivity());
        horizontalList.setAdapter(chatDataHelper);
        chatKeyBoard = activity.userChatKeyBoard;
        bottomMenuLayout = (RelativeLayout) rootLayout.findViewById(R.id.layout_bottom_menu);
        bottomMenuLayout.bringToFront(); // 底部菜单置于顶层

        rootView = (RelativeRootView) rootLayout.findViewById(R.id.activity_main);
        rootView.setOnClickListener(this);
        imgLiveExit.setOnClickListener(this);
        txt_send_msg.setOnClickListener(this);
        chatTextView.setOnClickListener(this);
        // The keyboard view starts hidden. bringToFront keeps it above the bottom menu when shown.
        chatKeyBoard.setVisibility(View.GONE);
        bottomMenuLayout.setVisibility(View.VISIBLE); // 底部菜单区域
        chatKeyBoard.bringToFront();

        horizontalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position outside the member list throws and is only printed.
                try {
                    BlindMemberListBean.DataBean dbean = chatDataHelper.getDataList().get(position);
                    LiveUtils.showBottomDialogEx(mContext, dbean.getUserid(), anchor_id, room_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // These listeners need the input, danmaku and root views bound above.
        addInputListeners();
        initDanmaku();
        initTouchEvents();
        setupKeyboardListener();

        // Viewers get the tap-to-chat area. The host sees the invite text and its saved chat font
        // size when that is not the default 14.
        if (!LiveConstants.isHost) {
            chatTextView.setVisibility(View.VISIBLE); // 聊天区域的点击
        } else {
            applyButton.setText("邀请相亲");
            float an = UserSessionStore.getAnchorSize();
            if (chatAdapter != null && an != 14) {
                chatAdapter.setTextSize(an);
            }
        }

        // Gift and entrance animations play on the activity's SVGA and gift views.
        boxPresenter = new BoxPresenter(mContext, activity.iv_svg, activity.chat_gift_anim);
        boxPresenter.start();

        AppPrefs syspreferences = new AppPrefs(PrefFileNames.SYS_PARAM);
        String strSysParam = syspreferences.getString(HostConfig.SettingUrls.settingParamUrl, "");
        sysParam = SysParamBean.paseSysPamData(strSysParam);

        // EventTracker adds messages to the same list and adapter and toggles the new-message bar.
        EventTracker.getInstance().attach(messageList, chatAdapter, chatEntities, newMessageLayout);

        // Viewers load the activity info now, since the room and anchor ids are already known.
        if (!LiveConstants.isHost && LiveConstants.currentRoom != null) {
            anchor_id = LiveConstants.currentRoom.anchor;
            room_id = LiveConstants.currentRoom.room_id;
            loadActivityInfo();
        }

        // 底部菜单controller
        blindBottomMenu.setOnClickMenuListener(new BlindBottomMenuView.MenuClickListener() {
            @Override
            public void onClick(String name) {
                // Menu names come from the server's dating_menu; unknown names do nothing.
                switch (name) {
                    case "beauty":
                        blindBottomMenu.setMoreMenuVisible(false);
                        ((BaseLiveActivityK1)RoomFragmentK1.this.activity).toggleBeautyPanel();
                        break;
                    // The menu button hides the bottom bar. onMoreMenuHidden below shows it again.
                    case "menu":
                        if (bottomContainer.getVisibility() == View.VISIBLE) {
                            bottomContainer.setVisibility(View.GONE);
                        }
                        break;
                    case "camera":
                        // 1 - value flips between 0 and 1. Front uses mirror mode 1 and back uses
                        // 2, and the same choice picks the camera.
                        mCameraFacing = 1 - mCameraFacing; // 0 和 1
                        int mirror_mode = 2;
                        if (mCameraFacing == 1) { // 0 后置，1 前置
                            mirror_mode = 1;
                        }
                        ((ZegoLiveActivityK1)getActivity()).zegoLiveRoom.setVideoMirrorMode(mirror_mode, 0);
                        ((ZegoLiveActivityK1)getActivity()).zegoLiveRoom.setFrontCam(mCameraFacing == 1 ? true : false);
                        break;
                    case "mounts":
                        LiveUtils.startMountsShopActivity(mContext);
                        break;
                    case "fount":
                        SetTextSizeDialog fragment = new SetTextSizeDialog();
                        fragment.setOnTextSizeChangeListener(new SetTextSizeDialog.OnTextSizeChangeListener() {
                            @Override
                            public void onTextSizeChange(float size) {
                                if (chatAdapter != null) {
                                    chatAdapter.setTextSize(size);
                                }
                            }
                        });
                        fragment.show(RoomFragmentK1.this.activity.getSupportFragmentManager(), "set_size");
                        break;
                    case "gift": // 礼物
                        BaseLiveActivityK1.currentGiftType = BaseLiveActivityK1.TYPE_MATCHMAKER;
                        showGivingGiftDialog();
                        break;
                    case "letter":
                        LetterDialogHelper.createDialog(getActivity(), R.style.BottomDialogEx, LiveConstants.isHost, LiveConstants.currentRoom).show();
                        break;
                    case "luck":
                        showMountDialog();
                        break;
                    case "red":
                        showSendEnvelopesDialog();
                        break;
                    case "share":
                        shareRoom();
                        break;
                }
            }

            @Override
            public void onMoreMenuHidden() {
                if (bottomContainer.getVisibility() == View.GONE) {
                    bottomContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reads the anchor identity (the own session for the host, the current room for viewers),
     * fills the header and logs into the room. Any exception is printed and the join is skipped.
     */
    @Override
    protected void lazyFetchData() {
        try {
            // From now on this fragment gets the room-state and message callbacks.
            MicManager.getInstance().setListener(this);
            LiveConstants.currentMemberJoin = new LiveMemberJoin();

            if (LiveConstants.isHost) {
                anchor_id = UserSessionStore.getUserid();
                anchor_sex = UserSessionStore.getSex();
                anchor_head = UserSessionStore.getHeadpho();
                anchorName = UserSessionStore.getNickname();
                anchorUserNum = UserSessionStore.getUserName();
            } else {
                anchor_id = LiveConstants.currentRoom.anchor;
                anchor_sex = LiveConstants.currentRoom.sex;
                anchorName = LiveConstants.currentRoom.nick_name;
                room_id = LiveConstants.currentRoom.room_id;
                anchor_head = LiveConstants.currentRoom.header;
                anchorUserNum = LiveConstants.currentRoom.usernum;

                ((ZegoLiveActivityK1) getActivity()).bindRoomFragment(this);

                headUrls = new ArrayList<>();
            }
            ((BaseLiveActivityK1)activity).matchmakerLeaveText.setText(LiveUtils.getMatchmakerTagName(anchor_sex) + "暂时离开，马上回来");
            // Gift info exists before the list loads, so the gift dialog can open with an empty
            // list.
            ensureGiftsInfo();
            loadGiftList();

            if (chatEntities == null) {
                chatEntities = new ArrayList<>();
            }

            if (liveOnlineMembers == null) {
                liveOnlineMembers = new ArrayList<>();
            }


            Logger.i(TAG, "lazyFetchData liveOnlineMemberEntities = " + liveOnlineMembers);


            LiveUtils.loadImageWithPlaceholder(anchor_head, avatarView, anchor_sex);

            // Shows the nickname, else the user number.
            if (!StringUtils.isEmpty(anchorName)) {
                txt_host_nickname.setText(anchorName);
            } else {
                txt_host_nickname.setText(anchorUserNum);
            }
            tipTextThree.setText(anchorUserNum);

            initAnimations();

            // Rebuilds the activity URLs with the anchor and room ids that are now current.
            buildUrls();

            // 登录房间
            joinRoom(LiveConstants.currentRoom.anchor, ((ZegoLiveActivityK1) getActivity()).roomId, ((ZegoLiveActivityK1) getActivity()).publishStreamId, false);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.i(TAG, "lazyFetchData Exception  = " + e.toString());
        }

    }

    /**
     * 显示当前红包数量
     */
    private void updateRedCount() {
        // Badge text: "0" for none, the count up to 99, then "99+"; e.g. 150 shows "99+".
        if (LiveConstants.redEnvelopeCount > 0) {
            if (LiveConstants.redEnvelopeCount > 99) {
                blindBottomMenu.setRedCount("99+");
            } else {
                blindBottomMenu.setRedCount(LiveConstants.redEnvelopeCount + "");
            }
        } else {
            blindBottomMenu.setRedCount("0");
        }
    }


    void initTouchEvents() {
        // Needs rootView from initView.
        if (rootView == null) {
            return;
        }
        // A swipe on the root clears all these views together, through the float-bar helper.
        floatBarHelper = new FloatBarHelper(getActivity(), rootView);
        floatBarHelper.addClearViews(chatTextView, messageList, bottomContainer, newMessageLayout, bottomLayout, horizontalList, emptyTip, avatarLayout, singleLayout);
        floatBarHelper.setIClearEvent(new ClearEventListener() {
            @Override
            public void onClearStart() {
            }

            @Override
            public void onClearEnd() {
            }
        });

        rootView.setTouchScreenEvent(new TouchScreenListener() {
            @Override
            public void onClick(MotionEvent e) {
                // A tap outside the listed views collapses input while typing, closes the more
                // menu, and for the host or a girl guest hides the beauty panel once live.
                if (InputUtils.isKeyboardShown(inputEditText) || (rl_emoticon.getVisibility() == View.VISIBLE && inputState > 0)) {
                    mHandler.sendEmptyMessage(2);
                }
                blindBottomMenu.setMoreMenuVisible(false);
                if (LiveConstants.isHost || BaseLiveActivityK1.girlOnMic) {
                    if (((ZegoLiveActivityK1)getActivity()).liveStarted && getActivity() instanceof  BaseLiveActivityK1) {
                        ((BaseLiveActivityK1)getActivity()).hideBeautyPanel();
                    }
                }
            }
        }, ll_chat, ll_choose_dan, inputEditText, txt_send_msg, iv_emoticon, rl_emoticon, blindBottomMenu.getMoreMenuView());
    }


    private void setCleanScreenMode(boolean enabled) {
        // Clean mode on the root view, unlike setLiveCleanScreen, which sets it on the activity.
        if (rootView != null) {
            rootView.setCleanMode(enabled);
        }
    }

    private void setLiveCleanScreen(boolean enabled) {
        // Clean mode on the activity. A host that is not a BaseSubLiveActivityK1 fails the cast.
        BaseSubLiveActivityK1 liveActivity = (BaseSubLiveActivityK1) getActivity();
        if (liveActivity != null) {
            liveActivity.setCleanMode(enabled);
        }
    }

    void setupKeyboardListener() {
        try {
            // Keyboard shown: the float bar, banner and bottom bar hide and the activity enters
            // clean mode. Keyboard hidden: the views rebind to the float bar and clean mode ends.
            KeyboardHelper.register(activity, new KeyboardHelper.Listener() {
                @Override
                public void onKeyboardShow(int keyboardHeight) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (iv_emoticon != null)
                        iv_emoticon.setImageResource(R.drawable.inputting_icon_face);
                    if (floatBarHelper.isFloatBarShowing()) {
                        floatBarHelper.hideFloatBar();
                    }
                    if (bannerView != null)
                        bannerView.setVisibility(View.GONE);
                    if (bottomContainer != null)
                        bottomContainer.setVisibility(View.GONE);
                    setLiveCleanScreen(true);
                }

                @Override
                public void onKeyboardHide(int keyboardHeight) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (!floatBarHelper.isFloatBarShowing()) {
                        floatBarHelper.bindViews(chatTextView, messageList, bottomContainer, newMessageLayout,
                                bottomLayout, horizontalList, emptyTip, avatarLayout, rootBarLayout);
                        if (bannerView != null) {
                            floatBarHelper.bindBanner(bannerView);
                            // The banner returns only while the chat keyboard view is hidden.
                            if (chatKeyBoard.getVisibility() != View.VISIBLE)
                                bannerView.setVisibility(View.VISIBLE);
                        }
                    }
                    // The bottom bar returns only after the live has started.
                    if (((ZegoLiveActivityK1) getActivity()).liveStarted && bottomContainer != null && bottomContainer.getVisibility() == View.GONE) {
                        bottomContainer.setVisibility(View.VISIBLE);
                    }
                    // Clean mode stays on when scrollOffset is 1 or this user holds a seat.
                    if (scrollOffset == 1||BaseLiveActivityK1.girlOnMic||BaseLiveActivityK1.userOnMic) {
                        return;
                    }
                    setLiveCleanScreen(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void addInputListeners() {
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every emoticon tab sees each text change.
                if (emoticonTabs == null) {
                    return;
                }
                for (EmoticonTab tab : emoticonTabs) {
                    tab.onInputChanged(inputEditText, s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Warns at maxDanmaku characters or more, e.g. 50; the text is kept as typed.
                if (s.length() >= maxDanmaku) {
                    ToastUtil.showToast("最大消息长度" + maxDanmaku);
                }
            }
        });
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME send sends the message. IME_NULL, which a hardware enter key gives, is
                // consumed so it does nothing; other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage();
                    return true;
                } else if (actionId == EditorInfo.IME_NULL) {
                    return true;
                }
                return false;
            }
        });
    }

    void adjustRecyclerWidth() {
        // Width is 70% of the screen: a 1080 px screen gives 756.
        int width = (int) (DensityUtils.getScreenWidth(mContext) * 0.7);
        ViewGroup.LayoutParams params = messageList.getLayoutParams();
        params.width = width;
        messageList.setLayoutParams(params);
    }

    void ensureGiftsInfo() {
        if (giftsInfo == null)
            giftsInfo = new GiftsListsInfo();
    }

    private void resetRoomState() {
        // Full teardown when the activity finishes: flags, timers, handlers, EventBus, presenters
        // and the shared LiveConstants fields. exitingFlag makes a join reply that arrives later
        // stop at once.
        exitingFlag = true;
        chatMessage = null;
        currentRoomId = "";
        BaseLiveActivityK1.autoRenew = false;
        ((BaseLiveActivityK1) activity).clearAll();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mMsgHandler != null)
            mMsgHandler.removeCallbacksAndMessages(null);
        if (danmakuHelper != null)
            danmakuHelper.release();

        // After unregistering, no onEventBus handler of this fragment runs.
        if (EventBus.getDefault() != null)
            EventBus.getDefault().unregister(this);
        if (bannerHelper != null)
            bannerHelper.stop();
        if (boxPresenter != null)
            boxPresenter.release();
        if (bannerView != null)
            bannerView.pause();
        // Shared room state in LiveConstants goes back to its empty values.
        LiveConstants.selfInfo = null;
        LiveConstants.selectedPosition = -1;
        LiveConstants.currentTag = "";
        LiveConstants.liveListInfo = null;
        // Adapters and lists are set to null, so any code that runs later must check them first.
        if (chatAdapter != null) {
            chatAdapter.clear();
            chatAdapter.notifyDataSetChanged();
            chatAdapter = null;
        }
        if (chatDataHelper != null) {
            chatDataHelper.clear();
            chatDataHelper = null;
        }
        if (chatEntities != null) {
            chatEntities.clear();
            chatEntities = null;
        }
        if (liveOnlineMembers != null) {
            liveOnlineMembers.clear();
            liveOnlineMembers = null;
        }
        // The per-session sent message counter starts again.
        LiveConstants.sentMessageCount = 0;
        cancelWaitTimer();
        stopCountdown();
        stopTimer();
    }

    private void initAnimations() {
        // 300 ms fades that keep their end state. Fading out hides the envelope bar when it ends.
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(300);
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(300);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                topBarLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onClick(final View v) {
        int id = -1;
        try {
            Logger.i(TAG, "onClick");
            id = v.getId();
            // Dispatches by view id. Any exception, including a non-numeric level, is logged
            // together with the id.
            if (LiveConstants.isHost) {
                ErrorLogger.record(TAG, "onClick id = " + id);
            }
            if (id == R.id.tv_chat) {
                showInputKeyboard();
            } else if (id == R.id.txt_send_msg) {
                onSendClick();
            } else if (id == R.id.activity_main) {
                Logger.i(TAG, "id == R.id.activity_main");
                chatKeyBoard.reset(true);
            } else if (id == R.id.img_live_exit) {
                exitRoom();
            } else if (id == R.id.rl_online_box) {
                // No box dialog before self info is known.
                if (LiveConstants.selfInfo == null) {
                    return;
                }
                liveBoxDialog = LiveUtils.showOnLiveBoxDialog(getActivity().getSupportFragmentManager(), boxId + "", boxContents, online_count_down);
            } else if (id == R.id.txt_online_user_num) {
                LiveUtils.showSingleDogTeamSbDialog(activity.getSupportFragmentManager(), anchor_id, room_id, total_online_member, 0);
            } else if (id == R.id.ll_single_list) {
                LiveUtils.showSingleDogTeamDialog(activity.getSupportFragmentManager(), anchor_id, room_id, false);
            } else if (id == R.id.layout_host_info_sub) {
                LiveUtils.showBottomDialogEx(mContext, anchor_id, anchor_id, room_id);
            } else if (id == R.id.rl_rob_envelopes) {
                showOpenEnvelopesDialog();
            } else if (id == R.id.ll_dan_normal) {
                switchDanMode(true);
            } else if (id == R.id.ll_dan_dazzle) {
                // Dazzle danmaku needs level 23 or a guard.
                if (Integer.parseInt(UserSessionStore.getLevel()) < 23 && !hasGuard()) {
                    showCenterTips("用户等级达到23级即可开启炫彩弹幕功能");
                } else {
                    switchDanMode(false);
                }
            } else if (id == R.id.ll_choose_dan) {
                // no action for this view
            } else if (id == R.id.iv_emoticon) {
                // Toggles the emoticon panel together with the keyboard, clean-screen mode and the
                // icon.
                if (rl_emoticon.getVisibility() == View.VISIBLE) {
                    rl_emoticon.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboard(inputEditText);
                    setCleanScreenMode(false);
                    iv_emoticon.setImageResource(R.drawable.inputting_icon_face);
                } else {
                    rl_emoticon.setVisibility(View.VISIBLE);
                    KeyboardUtils.showKeyboard(inputEditText);
                    setCleanScreenMode(true);
                    iv_emoticon.setImageResource(R.drawable.inputting_icon_keyboard);
                }
            } else if (id == R.id.ll_new_message) {
                // Jumps to the last message and hides the bar.
                if (layoutManager != null && chatAdapter != null) {
                    layoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, 0);
                }
                newMessageLayout.setVisibility(View.GONE);
            } else if (id == R.id.request_love_person) {
                requestMic(false, 0);
            } else if (id == R.id.rl_single) {
                // The host and members open the group list; others join.
                if (LiveConstants.isHost || is_single_dog == 1) {
                    LiveUtils.showSingleDogTeamDialog(activity.getSupportFragmentManager(), anchor_id, room_id, false);
                } else {
                    joinSingleGroup();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i(TAG, "onClick exception = " + e.toString());
            ErrorLogger.record(TAG, "id = " + id + "|onClick exception = " + e.toString());
        }
    }


    private void joinSingleGroup() {
        // Joins the anchor's single group. On errno 0 it updates the button, refreshes through
        // MicManager and counts one more. Any other errno shows the server text.
        BlindDateHttpApi.getInstance().setAnchorType(anchor_id, "1", new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // A reply after the activity closed is ignored.
                if (activity == null || activity.isFinishing() || result == null) {
                    return;
                }
                if (result.getErrno() == 0) {
                    is_single_dog = 1;
                    ToastUtil.showToast("加入成功");
                    if (singleDogButton != null) {
                        singleDogButton.setText("单身团");
                    }
                    MicManager.getInstance().refreshSingleGroup();
                    updateSingleCount(true);
                } else {
                    ToastUtil.showToast(result.getContent());
                }
            }

            @Override
            public void onFail(int errno, String error) {
                ToastUtil.showToast(error);

            }
        });
    }

    public void requestMic(boolean byLongClick, int way) {
        // A held-back feature key stops the request.
        if (AppInstallChecker.isBlocked(mContext,"blind_request_mic")){
            return;//屏蔽中
        }
        if (LiveConstants.isHost) {
            // Taps within 555 ms are dropped.
            if (ClickFilter.isFastClick(555))
                return;
            // Host: a long press opens the single-dog invite list with the given way, and a tap
            // opens the request list.
            if (byLongClick) {
                LiveUtils.showSingleDogTeamSbDialog(activity.getSupportFragmentManager(), anchor_id, room_id, total_online_member, way);
            } else {
                LiveUtils.showRequestLoveListDialog(activity.getSupportFragmentManager(), room_id, anchor_id);
            }
        } else if (BaseLiveActivityK1.userOnMic) {
            ((BaseLiveActivityK1) activity).showMicTimeInfo();
            return;
        } else if (BaseLiveActivityK1.girlOnMic) {
            ToastUtil.showToast("相亲中");
            return;
        } else if (MiChatApplication.callState == 0) {
            ((BaseLiveActivityK1) activity).checkPermissionAndStart(1);
        } else {
            ToastUtil.showToast("通话中无法上麦");
        }
    }

    public void toggleMicMode() {
        // After an agreed request, this ends the mic. Otherwise it applies (1) or cancels (2) by
        // applyState.
        if (isBlindDate) {
            isBlindDate = false;
            ((ZegoLiveActivityK1) activity).onMicTimeout();
        } else {
            if (applyState == 1) {
                applyForMic(2);
            } else {
                applyForMic(1);
            }
        }
    }

    void sendMessage() {
        try {
            // A held-back feature key stops the send.
            if (AppInstallChecker.isBlocked(getContext(), "livequickmessage")) {
                return;
            }
            chatKeyBoard.reset(true);
            // A muted viewer (is_say "2") cannot send.
            if (!LiveConstants.isHost && LiveConstants.selfInfo != null && LiveConstants.selfInfo.getIs_say() != null && LiveConstants.selfInfo.getIs_say().equals("2")) {
                ToastUtil.showToast("你已被禁言,禁言期间无法发送消息");
                return;
            }

            hostNickname = inputEditText.getText().toString();
            if (!StringUtils.isEmpty(hostNickname)) {
                if (rl_emoticon.getVisibility() == View.VISIBLE) {
                    rl_emoticon.setVisibility(View.GONE);
                }

                // Danmaku mode shows the line locally, then sends it. Own messages are dropped on
                // receive, so this local copy is the only one the sender sees.
                if (danEnabled) {
                    String nickname = !TextUtils.isEmpty(UserSessionStore.getNickname()) ? UserSessionStore.getNickname() : UserSessionStore.getUserName();
                    showDanmaku(danMode, UserSessionStore.getUserid(), nickname, hostNickname);
                    MicManager.getInstance().sendDanmaku(danMode, guard_id, first_pay_medal, hostNickname, fans_medal_name, fans_medal_level, 4096);
                } else {
                    sendGiftMessage(hostNickname, 4096);
                }

                inputEditText.setText("");
                // Counts messages sent in this session; resetRoomState sets it back to 0.
                LiveConstants.sentMessageCount++;
            } else {
                ToastUtil.showToast("发送内容不能为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void exitRoom() {
        try {
            ZegoLiveActivityK1 liveActivity = ((ZegoLiveActivityK1) activity);
            if (LiveConstants.isHost) {
                // The host gets the end confirmation only while both guest background layouts are
                // not GONE; otherwise the cannot-leave tip shows.
                if (liveActivity.userBgLayout.getVisibility()
                        != View.GONE
                        && liveActivity.girlBgLayout.getVisibility()
                        != View.GONE) {
                    showExitConfirm("是否确认结束相亲");
                } else {
                    showTipDialog("正在进行相亲，暂时不能退出相亲房间");
                }
            } else {
                // A viewer leaves at once unless the mic is busy, or their own seat, by sex, is
                // live with its background GONE.
                if (!(liveActivity.isMicBusy() || ("1".equals(UserSessionStore.getSex()) && BaseLiveActivityK1.userOnMic && liveActivity.userBgLayout.getVisibility()
                        == View.GONE) || ("2".equals(UserSessionStore.getSex()) && BaseLiveActivityK1.girlOnMic && liveActivity.girlBgLayout.getVisibility() == View.GONE))) {
                    releaseResources(true);
                } else {
                    showTipDialog("正在进行相亲，暂时不能退出相亲房间");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTipDialog(String tip) {
        BottomDialog bl = new BottomDialog(getActivity(), R.style.BottomDialogEx, tip, "", new BottomDialog.ClickListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // A touch outside closes the tip; the button only dismisses.
        bl.setCancelOnTouch(true);
        bl.setConfirmText("我知道啦");
        bl.setButtonColor("#ff7a21");
        bl.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A keyboard left open when the page paused is collapsed.
        if (chatKeyBoard != null && chatKeyBoard.getVisibility() == View.VISIBLE)
            chatKeyBoard.reset(true);
    }

    // 加载礼物列表，缓存有效时直接读取缓存
    private void loadGiftList() {
        try {
            // The cache is used only when autoStartEnabled is true and the cache time key is
            // fresh; otherwise the server is asked.
            if (autoStartEnabled && LiveUtils.isCacheValid("query_blind_gift_time")) {
                showGifts(GiftsListsInfo.PaseJsonData(LiveUtils.readCache(LiveUtils.BLIND_GIFT_CACHE_KEY)));
                return;
            }
            giftService.getGiftsListByMode("0", ExtraKeys.BLIND_GIFT_MODE, anchor_id, new HttpCallback<GiftsListsInfo>() {
                @Override
                public void onSuccess(GiftsListsInfo data) {
                    showGifts(data);
                }

                @Override
                public void onFail(int error, String message) {
                    Logger.i(TAG, "getGiftsListByMode onFail  error = " + error + "  message = " + message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showGifts(GiftsListsInfo gifts) {
        // Replies after the page closed are ignored.
        if (gifts == null || getActivity() == null || getActivity().isFinishing()){
            return;
        }

        this.giftsInfo = gifts;
        // Allows the cache again for the next load.
        autoStartEnabled = true;

        // A reload made for the open dialog pushes the bag gifts, taken from the map under the bag
        // tab's key.
        if (isLoadingFlag) {
            if (givingGifDialog != null && giftsInfo.allgifts != null) {
                givingGifDialog.setBagGifts(giftsInfo.allgifts.get("背包"));
            }
            isLoadingFlag = false;
        }
    }

    // 房间是否还不在列表中
    boolean isRoomNotListed(String room_id) {
        // Linear search; returns true when no listed entry has this room id.
        boolean flag = true;
        for (int i = 0; i < LiveConstants.liveList.size(); i++) {
            if (LiveConstants.liveList.get(i).room_id.equals(room_id)) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * 获取相亲房列表，把列表中还没有的房间加进去
     */
    public void loadLiveList(){
        // Appends rooms that are not yet listed, skipping empty ids, and refreshes the activity's
        // list once if anything was added.
        BlindDateHttpApi.getInstance().getBlindDateList("room", "room",0,
                new HttpCallback<BlindDateListBean>() {
                    @Override
                    public void onSuccess(BlindDateListBean data) {
                        onBlindDateList(data);
                    }

                    public void onBlindDateList(BlindDateListBean networkBean) {
                        if (getActivity() == null || getActivity().isFinishing()){
                            return;
                        }
                        if (networkBean.getData() != null && networkBean.getData().size() != 0) {
                            boolean hasOrder = false;
                            for (int i = 0; i < networkBean.getData().size(); i++) {
                                //没有房间id的不加载
                                if (StringUtils.isEmpty(networkBean.getData().get(i).getRoom_id())){
                                    continue;
                                }
                                //列表中还没有这个房间时加上
                                if (isRoomNotListed(networkBean.getData().get(i).getRoom_id())){
                                    BlindDataBean info = networkBean.getData().get(i);
                                    LiveListInfo item = new LiveListInfo();
                                    String nick_name = info.getNickname();
                                    String room_id = info.getRoom_id();
                                    String anchor = info.getUserid();
                                    item.nick_name = nick_name;
                                    item.room_id = room_id;
                                    item.header = info.getHeadpho();
                                    item.anchor = anchor;
                                    item.usernum = info.getUsernum();
                                    item.sex = info.getSex();
                                    item.type = info.getType();
                                    // New rooms go to the end, so existing positions are kept.
                                    LiveConstants.liveList.add(LiveConstants.liveList.size(), item);
                                    hasOrder = true;
                                }
                            }
                            //添加新的元素后刷新房间列表
                            if(hasOrder){
                                ((ZegoLiveActivityK1)getActivity()).refreshLiveList();
                            }
                        }
                    }

                    @Override
                    public void onFail(int error, String message) {
                        Logger.i(TAG, "getLiveListData onFail error = " + error + "|mesage|" + message);
                    }
                });
    }

    void showGiftAnimation(ChatEntity.GiftdataBean giftdata, String userName, String userAvatar, String receiverName, boolean isFly) {
        // Queues the gift banner, then plays a full-screen effect: the SVGA file when the gift has
        // one, else the plain animation for a non-zero anim type.
        if (giftdata == null) {
            return;
        }
        try {
            GiftRootLayout giftRootLayout = ((BaseLiveActivityK1) activity).giftRootLayout;
            GiftBean giftBean = new GiftBean();
            //礼物数量
            giftBean.setGroup(giftdata.getCount());
            // Sort number is always 1 for these banners.
            giftBean.setSortNum(1L);
            giftBean.setGiftImage(giftdata.getGifturl());
            giftBean.setGiftName("赠送" + receiverName + "  " + giftdata.getName());
            giftBean.setUserName(userName);
            giftBean.setUserAvatar(userAvatar);
            giftRootLayout.addGift(giftBean);
            if (giftRootLayout.getVisibility() == View.GONE) {
                giftRootLayout.setVisibility(View.VISIBLE);
            }

            giftdata.getDesc();
            String svgUrl = giftdata.getSvg_url();
            String seder_id = giftdata.getUserid();
            if (!TextUtils.isEmpty(svgUrl)) {
                // A URL that does not start with http is stored encrypted and is decrypted first.
                if(!svgUrl.startsWith("http")) {
                    svgUrl = AesCrypto.decrypt(svgUrl, MiChatApplication.decryptKey, AppConstants.DECRYPT_IV);
                }
                // 动画文件已下载时直接播放，否则先下载
                if (FileUtil.fileExists(FileUtil.SVGA_DIR + svgUrl.substring(svgUrl.lastIndexOf("/") + 1))){
                    // The file name is the text after the last '/', e.g. "a/b/c.svga" gives
                    // "c.svga". A local file plays at once; otherwise it is downloaded first.
                    boxPresenter.playSvgaAnimation(seder_id, svgUrl);
                } else {
                    if (!TextUtils.isEmpty(svgUrl))
                        boxPresenter.loadSvgaAnimation(seder_id, svgUrl);
                }
            } else {
                // Without SVGA, an empty anim type or "0" means no full-screen animation.
                if (!TextUtils.isEmpty(giftdata.getAnimaltype())&&!("0".equals(giftdata.getAnimaltype()))) {
                    boxPresenter.playGiftAnimation(seder_id, giftdata.getGifturl());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 弹出软键盘
    private void showInputKeyboard() {
        // Focuses the input first so the soft keyboard attaches to it.
        inputEditText.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputEditText, 0);
        chatKeyBoard.setVisibility(View.VISIBLE);
    }

    private void onSendClick() {
        sendMessage();
    }

    void shareRoom() {

        try {
            // shareInfo comes from the join or create-room reply. A successful share posts a type
            // 4105 line.
            if(shareInfo!=null) {
                ShareBottomDialog dialog = new ShareBottomDialog(getContext(), shareInfo, new ShareCallback() {
                    @Override
                    public void onSuccess() {
                        sendGiftMessage("分享了相亲房间", 4105);
                    }
                });
                dialog.setUserId(TrackManager.getInstance().getUserId());
                dialog.showDialog(getFragmentManager());
            }else
            {
                ToastUtil.showToast("未获取到分享数据");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // 显示退出相亲房确认对话框
    void showExitConfirm(final String message) {
        new AuthConfirmDialog(this.getActivity(), R.style.CustomDialog, message, new AuthConfirmDialog.OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Confirming sets closeRequested and leaves with the activity finishing.
                if (confirm) {
                    dialog.dismiss();
                    closeRequested = true;
                    releaseResources(true);
                } else {
                    dialog.dismiss();
                }
            }
        }).setCancelText("取消").setConfirmText("确认").setCancelColor("#9a9a9a").setConfirmColor("#ff2c55").show();
    }

    private void showUserActionDialog(final String userId, final String userName, final String nickName) {
        UserActionDialog messageDialog = new
                UserActionDialog(RoomFragmentK1.this.getActivity(), R.style.CustomNewDialog, nickName, LiveConstants.isAnchor, true);

        // Moderation and follow actions for one user: remove uses type 2 and mute uses type 1. The
        // third argument is both the dialog text and the relation that sendFollowCommand reads.
        messageDialog.setOnActionListener(new UserActionDialog.OnActionListener() {
            @Override
            public void onFollow() {
                sendFollowCommand(userId, userName, nickName);
            }

            @Override
            public void onAnchorClick() {
                LiveStarter.openAnchorPage(getActivity(), anchor_id, room_id, true);
            }

            @Override
            public void onRemove() {
                showModerationSheet(2, userId, userName);

            }

            @Override
            public void onMute() {
                showModerationSheet(1, userId, userName);
            }

            @Override
            public void onCancel() {
            }
        });
        messageDialog.show();
    }

    void muteOrRemoveUser(final int type, final String userId,
                          final String userName, final String reason) {

        String action = "";
        // Type 1 asks to mute and type 2 to remove; the confirm then sends 4101 or 4100. Other
        // types send nothing.
        if (type == 1) {
            action = "禁言?";
        } else if (type == 2) {
            action = "移除房间?";
        }
        String alerttext = StringUtils.isEmpty(userName) ?
                "确认因“" + reason + "”将“" + userName + "”" + action :
                "确认因“" + reason + "”将“" + userName + "”" + action;
        new ConfirmDialog(getActivity(), R.style.CustomDialog,
                alerttext, new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    if (type == 1) {
                        MicManager.getInstance().sendManageCommand(4101, anchor_id, room_id, userId, userName, type, reason);
                    } else if (type == 2) {
                        MicManager.getInstance().sendManageCommand(4100, anchor_id, room_id, userId, userName, type, reason);
                    }
                } else {
                    dialog.dismiss();
                }
            }
        }).setCancelText("取消").setConfirmText("确认").setCancelColor("#9a9a9a").setConfirmColor("#ffce21").show();
    }

    // 选择禁言或移除房间的原因
    void showModerationSheet(final int type, final String userId, final String userName) {
        // The sheet's which value is 1-based, so the first row maps to reasons[0].
        final String[] reasons = {"扰乱秩序", "谩骂主播", "发广告", "其它原因"};
        ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                muteOrRemoveUser(type, userId, userName, reasons[which - 1]);
                Logger.i(TAG, "removedDialog nickName=" + userName);
            }
        };
        new ActionSheetDialog(getActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(true)
                .addSheetItem(reasons[0], ActionSheetDialog.SheetItemColor.Blue, listener)
                .addSheetItem(reasons[1], ActionSheetDialog.SheetItemColor.Blue, listener)
                .addSheetItem(reasons[2], ActionSheetDialog.SheetItemColor.Blue, listener)
                .addSheetItem(reasons[3], ActionSheetDialog.SheetItemColor.Blue, listener).show();
    }

    // 提示对话框，点击按钮后释放房间资源
    void showTipsDialog(Context context, String title, String message, final boolean finishActivity) {
        try {
            // A null context falls back to the application context. The button always releases the
            // room.
            Context dialogContext = context == null ? MiChatApplication.getAppContext() : context;
            new TipsDialog(dialogContext, R.style.CustomOnlyButtonDialog, message, new TipsDialog.OnButtonClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    releaseResources(finishActivity);
                }
            }).setTitle(title).setCancelOutside(true).setMessage(message).show();
        } catch (Exception e) {
            ErrorLogger.logDebug(TAG, "tipsDialog error = " + e.toString());
        }
    }

    void showInfoDialog(Context context, String title, String message) {
        new TipsDialog(context, R.style.CustomOnlyButtonDialog, message, new TipsDialog.OnButtonClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).setTitle(title).setMessage(message).show();
    }

    void followAnchor(String anchorId, final boolean isNeedSend) {
        // A null id does nothing. With isNeedSend a follow line is posted and the followed state
        // is stored.
        if (anchorId == null) {
            return;
        }
        try {
            new RelationApi().followUser(TrackManager.getInstance().getUserId(), anchorId, new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    ToastUtil.showToast("关注成功");

                    if (isNeedSend) {
                        sendGiftMessage("关注了主播", 4106);
                        if(LiveConstants.currentLiveInfo!=null) {
                            LiveConstants.currentLiveInfo.isfollow = "1";
                        }
                        anchorFollowed = true;
                    }
                }

                @Override
                public void onFail(int error, String message) {
                    // Error -1 gives a network toast, -9 stays silent, and any other error shows
                    // the server message.
                    if (error == -1) {
                        ToastUtil.showToast("网络连接失败");
                    } else if (error != -9) {
                        ToastUtil.showToast(message);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 重置房间数据
    void resetRoomData() {
        try {
            // Skipped for the anchor. Viewers clear counters, chat, member lists and the online
            // count text for the next room.
            if (LiveConstants.isAnchor) {
                return;
            }
            selectedIndex = -1;
            LiveDataManager.getInstance().clean();

            LiveConstants.messageCount = 0;
            if (chatAdapter != null) {
                chatAdapter.clear();
                chatAdapter.notifyDataSetChanged();
            }
            if (chatEntities != null && chatEntities.size() > 0) {
                chatEntities.clear();
            }
            if (chatDataHelper != null) {
                chatDataHelper.clear();
            }
            if (liveOnlineMembers != null) {
                liveOnlineMembers.clear();
            }

            emptyTip.setText("");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i(TAG, "resetOldData Exception = " + e.toString());
        }
    }

    //释放资源
    public void releaseResources(boolean finishActivity) {
        // Common exit: clears seat flags and lists, reports leaving, stops timers and the gift
        // queue, stops the live, and with finishActivity tears down and finishes. The finally
        // block clears adapters even after an exception.
        Logger.i(TAG, "releaseRes");

        try {
            if(LiveConstants.liveList!=null) {
                LiveConstants.liveList.clear();
            }
            BaseLiveActivityK1.userOnMic = false;
            BaseLiveActivityK1.girlOnMic = false;
            inRoom = false;
            LiveConstants.currentPosition = -1;
            LiveConstants.currentRoomId = "";

            // Reported before stopLive, while the activity still holds the room id.
            reportExitRoom();
            stopCountdown();
            stopTimer();
            LiveUtils.stopLiveTimers();
            //重置数据
            LiveDataManager.getInstance().clean();
            //移除礼物动画播放队列
            GiftQueueManager.getInstance().clearQueue();
            ((ZegoLiveActivityK1)getActivity()).stopLive();

            if (finishActivity) { // 销毁界面
                resetRoomState();
                // An anchor whose live had started is sent to reopen the room before the activity
                // finishes.
                if (LiveConstants.isAnchor&&((ZegoLiveActivityK1)getActivity()).liveStarted) {
                    LiveStarter.reopenRoom(getActivity(), anchor_sex, getAnchorName(),anchor_head,room_id, LiveConstants.isAnchor);
                    lastTip = "";
                }
                getActivity().finish();
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logError(TAG, "releaseRes exception = " + e.toString());
        } finally {
            // isAnchor is cleared every time, even when the teardown failed.
            LiveConstants.isAnchor = false;
            cancelWaitTimer();

            if (chatAdapter != null) {
                chatAdapter.clear();
                chatAdapter.notifyDataSetChanged();
                chatAdapter = null;
            }
            if (chatDataHelper != null) {
                chatDataHelper.clear();
                chatDataHelper = null;
            }
            if (chatEntities != null) {
                chatEntities.clear();
                chatEntities = null;
            }
            if (liveOnlineMembers != null) { //在线成员列表数据
                liveOnlineMembers.clear();
                liveOnlineMembers = null;
            }
            LiveConstants.messageCount = 0;
            if ((BaseSubLiveActivityK1)activity != null) {
                if(((BaseSubLiveActivityK1)activity).memberAdapter!=null) {
                    ((BaseSubLiveActivityK1)activity).memberAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void startTimer() {
        stopTimer();
        int delay_time = 1000;
        // The anchor waits 5 s before the first tick and viewers 1 s; after that a tick comes
        // every refresh_time ms.
        if (LiveConstants.isAnchor) {
            delay_time = 5000;
        }
        timer = new Timer();
        // 观众延时1秒、主播延时5秒执行，之后每隔refresh_time刷新一次
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs off the main thread, so it only posts what 1 to mHandler.
                mHandler.sendEmptyMessage(1);
            }
        }, delay_time, refresh_time);
    }

    public void startWaitTimer() {
        cancelWaitTimer();
        countdownTimer = new Timer();
        // 每秒检查一次，未自动滚动时通知界面
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs every second from the start. It posts message 11 only while isAutoScroll is
                // false, which receive_online_box sets.
                if (!isAutoScroll) {
                    mHandler.sendEmptyMessage(11);
                }
            }
        }, 0L, 1000L);
    }

    public void cancelWaitTimer() {
        try {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer.purge();
                countdownTimer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void stopTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //每5秒倒计时一次，归零时通知mHandler
    public void startCountdown() {
        stopCountdown();
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // First run after 100 ms, then every 5 s. With time_limit 60, the twelfth run
                // reaches 0 and posts what 0, and every later run posts again until stopCountdown.
                countdown = countdown - 5;
                if (countdown <= 0) {
                    mHandler.sendEmptyMessage(0);
                }
            }
        }, 100, 5 * 1000);
    }

    public void stopCountdown() {
        try {
            // countdown resets to time_limit only when a timer was running.
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
                countdown = time_limit;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //*****************************************私信******************************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(RefreshUnReadLivePrivateMsgEvent event) {
        // From API 18 on, a detached or hidden fragment ignores the event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached() || isHidden()) return;
        }
        // Only chat-message counts reach the badge; 0 shows "0".
        if ((event != null) && (event.getType() == RefreshUnReadLivePrivateMsgEvent.UnReadType.CHAT_MSG)) {
            if (event.getCount() == 0) {
                blindBottomMenu.setRedCount("0");
            } else {
                blindBottomMenu.setRedCount("" + event.getCount());
            }
        }
    }


    //***************************************退出重新登录事件处理****************************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(LogoutEvent.LoginModeMarker event) {
        try {
            // When checkLogin(true) returns true, the room is left for the room page.
            if (LoginStateChecker.getInstance().checkLogin(true)) {
                EventBus.getDefault().post(new LiveExitEvent(((ZegoLiveActivityK1) getActivity()).roomId));
                openRoomPage();
                return;
            }
            // A held-back mic request resumes: at once for auto-renew or non-male users, else
            // after the price dialog.
            if (isPrivate) {
                isPrivate = false;
                if (UserPrefs.isAutoRenew()|| !"1".equals(UserPrefs.getSex())) {
                    requestOnMic();
                } else {
                    LiveUtils.showRequestOnMicDialog(true, aloneFee, envelopeCount, activity.getSupportFragmentManager(), new RequestOnMicDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            requestOnMic();
                        }


                        @Override
                        public void onCancel() {
                            // Declining in an exclusive room (type "2") leaves the room.
                            if (LiveConstants.currentRoom != null&&!TextUtils.isEmpty(LiveConstants.currentRoom.type)&&"2".equals(LiveConstants.currentRoom.type)) {
                                ToastUtil.show("专属房间无法围观");
                                releaseResources( true);
                            }
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //*********************************** 可以发起打赏 **************************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(LiveTipEvent event) {
        if (event != null) {
            try {
                showGivingGiftDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //*******************************释放资源*********************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(ReleaseRoomEvent event) {
        if (event != null) {
            try {
                releaseResources(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //*******************************在后台*********************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(BackgroundEvent event) {
        if (event != null) {
            try {
                // When background is false, a countdown starts if time_limit is set and the room
                // is private or a girl guest is on. When true, the countdown stops and resets.
                if (!event.background) {
                    AppLogger.e("????", "退到后台");
                    if (time_limit != 0 && (LiveConstants.isPrivateRoom || BaseLiveActivityK1.girlOnMic)) {
                        countdown = time_limit;
                        startCountdown();
                    }
                } else {
                    AppLogger.e("????", "返回前台");
                    stopCountdown();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //**************************************退出直播间***************************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(LiveModeSwitchEvent event) {
        try {
            AppLogger.i(TAG, "onEventBus LiveModeSwitchEvent");
            if (event == null) {
                return;
            }
            // Only an event that asks to exit calls exitRoom, with its usual checks.
            if (event.shouldExit) {
                exitRoom();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //**************************************被踢下线***************************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(LiveForceOfflineEvent event) {
        try {
            AppLogger.i(TAG, "onEventBus LiveForceOfflineEvent = " + event.json);
            String reason = "系统检测到你有违规行为";
            String userId = "";
            String roomId = "";
            // The reason defaults to a fixed text. The handler acts only when both user and room
            // match this session.
            if (event == null || event.json == null) {
                return;
            }
            JSONObject data = new JSONObject(event.json);
            if (data.has("reason") && !TextUtils.isEmpty(data.getString("reason"))) {
                reason = data.getString("reason");
            }
            if (data.has("userId")) {
                userId = data.getString("userId");
            }
            if (data.has("roomId")) {
                roomId = data.getString("roomId");
            }
            AppLogger.i(TAG, "LiveForceOfflineEvent userId = " + userId + "|roomId|" + roomId + "mRoomID|" + ((ZegoLiveActivityK1) getActivity()).roomId);

            if (UserPrefs.getUserid().equals(userId) && roomId.equals(((ZegoLiveActivityK1) getActivity()).roomId)) {
                lastTip = reason;
                if (!TextUtils.isEmpty(lastTip)) {
                    ToastUtil.show(lastTip);
                }

                // The 4113 command with the reason goes out 2 s after the toast.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MicManager.getInstance().sendCommand(4113, "1", lastTip);
                    }
                }, 2000);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(LiveStateEvent event) {
        if (event == null) {
            return;
        }
        try {
            // State "1" in a private room leaves the room.
            if ("1".equals(event.getState()) && LiveConstants.isPrivateRoom) {
                releaseResources(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestLiveList(String pageId) {
        // Fetches the live list and releases the room on success; on failure the activity
        // finishes.
        TrendNoticeApi.getInstance().fetchLiveList(new LiveListReqParam(), new MessageCallback(){

            @Override
            public void onSuccess(Object entity) {
                handleLiveList((LiveListReqParam) entity);
            }

            public void handleLiveList(LiveListReqParam param) {

                if ((getActivity() == null) || getActivity().isFinishing()) {
                    return;
                }

                if (param == null) {
                    return;
                }
                List<LiveListInfo> dataBeans = param.alldataList;
                if (dataBeans != null) {
                    dataBeans.size();
                }
                releaseResources(true);
            }

            @Override
            public void onFail(int code, String msg) {
                if ((getActivity() == null) || getActivity().isFinishing()) {
                    return;
                }
                getActivity().finish();
            }
        });
    }

    //**************************************禁言的效果***************************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(NoSpeakEvent event) {
        AppLogger.i(TAG, "onEventBus LiveNoSpeakAndRemoveInfo");
        if (event == null) {
            return;
        }
        try {
            // Sends unmute command 4104 with type 3 for the event's user.
            MicManager.getInstance().sendAdminCommand(4104,
                    anchor_id, room_id, event.userInfo.userid, event.userInfo.nickname, 3, "");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //***************************************赠送礼物****************************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(final SendGiftEvent event) {
        AppLogger.i(TAG, "onEventBus LiveSendGiftEvent");
        // Counts every call, even one with a null event.
        LiveConstants.sendGiftCount++;
        if (event == null) {
            return;
        }


        try {

            // The LiveUtils busy flag makes the luck prompt show once, for luck-allowed gifts
            // marked "100zhongjiang" when the user setting allows it.
            if (!LiveUtils.isRoomBusy()) {
                LiveUtils.markRoomBusy();
                PreferenceStore store = new PreferenceStore(AppPrefs.USER_CONFIG);
                boolean isShowLuck = store.getBoolean("is_show_luck", true);
                if (null != getActivity() && event.isLuckGiftAllowed && "100zhongjiang".equals(event.mark) && isShowLuck) {
                    LiveUtils.showGoLuckDialog(getActivity().getSupportFragmentManager(), "" + event.count, "1", new GoLuckDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            showMountDialog();
                        }
                    });
                }
            }

            // Copies the event into a gift bean, used both for sending and for the local
            // animation.
            final ChatEntity.GiftdataBean liveGiftBean = new ChatEntity.GiftdataBean();
            liveGiftBean.setAnimaltype(event.anim_type);
            liveGiftBean.setCount(event.count);
            liveGiftBean.setGiftid(event.giftid);
            liveGiftBean.setGifturl(event.gifturl);
            liveGiftBean.setUserid(event.userId);
            liveGiftBean.setName(event.name);
            liveGiftBean.setDesc(event.desc);
            liveGiftBean.setSvg_url(event.svg_url);
            liveGiftBean.setNeedDoubleHintCount(event.needDoubleHintCount);
            liveGiftBean.setCurrentDoubleCount(event.currentDoubleCount);

            if (event.giftInfo != null && event.giftInfo.gift_price > 0) {
                liveGiftBean.setGift_price(event.giftInfo.gift_price);
            }

            // targetId is a display label for the receiver, chosen by currentGiftType, not a user
            // id.
            String targetId = "";
            if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_MATCHMAKER) {
                targetId = LiveUtils.getMatchmakerTagName(anchor_sex);
            } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_USER) {
                targetId = "男嘉宾";
            } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_GIRL) {
                targetId = "女嘉宾";
            } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.OTHER) {
                targetId = "观众";
            }
            LogUtils.logDefault(" liveGiftBean " + liveGiftBean.getName());

            // Without double hint, doubleHintCount -1 keeps receivers from adding a chat line.
            // With it, the label prefers real names and the count is 0.
            if (!event.isDoubleHint) {
                liveGiftBean.setDoubleHintCount(-1);
            } else {
                if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_MATCHMAKER) {
                    targetId = anchorName;
                    if (TextUtils.isEmpty(targetId)) {
                        targetId = LiveUtils.getMatchmakerTagName(anchor_sex);
                    }
                } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_USER) {
                    if (!TextUtils.isEmpty(((BaseLiveActivityK1) activity).getUserGuestName())) {
                        targetId = ((BaseLiveActivityK1) activity).getUserGuestName();
                    } else {
                        targetId = "男嘉宾";
                    }
                } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_GIRL) {
                    if (!TextUtils.isEmpty(((BaseLiveActivityK1) activity).getGirlGuestName())) {
                        targetId = ((BaseLiveActivityK1) activity).getGirlGuestName();
                    } else {
                        targetId = "女嘉宾";
                    }
                } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.OTHER) {
                    targetId = anchorAvatarUrl;
                }
                liveGiftBean.setDoubleHintCount(0);
            }


            if (event.isDoubleHint) {
                MicManager.getInstance().sendGift(anchor_id, targetId, liveGiftBean, guard_id, first_pay_medal, fans_medal_name, fans_medal_level, 0);
            } else {
                // Gifts without double hint are kept so that sendPendingGift can send them again
                // with the summed count.
                pendingGift = liveGiftBean;
                pendingGiftCount += event.count;
                MicManager.getInstance().sendGift(anchor_id, targetId, liveGiftBean, guard_id, first_pay_medal, fans_medal_name, fans_medal_level, -1);
            }

            // The event's money becomes the new balance in giftsInfo, in the field and in the open
            // dialog.
            if (event.giftInfo != null) {
                String mMoney = event.giftInfo.money;
                giftsInfo.money = mMoney;
                this.balance = mMoney;
                if (givingGifDialog != null) {
                    givingGifDialog.setMoneyData(mMoney);
                }
            }
            String nickname = UserPrefs.getNickname();
            if (StringUtil.isEmpty(nickname)) {
                nickname = UserPrefs.getUserName();
            }
            // Played locally, since the sender's own message is dropped on receive.
            showGiftAnimation(liveGiftBean, nickname, UserPrefs.getHeadpho(), targetId, true);
            // A gift made while blindDateActive also flushes the pending gift once.
            if (blindDateActive) {
                blindDateActive = false;
                sendPendingGift();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(HostOfflineEvent event) {
        AppLogger.i(TAG, "onEventBus hostExceptionOfflineEvent");

        ReportUtil.report("相亲接口", "hostExceptionOfflineEvent");

        if (event == null) {
            return;
        }

        try {

            String userid = "";
            String room_id = "";

            // Parses userid and ext_data.room_id. Missing keys leave those values empty.
            JSONObject obj = new JSONObject(event.json);

            if (obj.has("userid")) {
                userid = obj.getString("userid");
            }

            if (obj.has("ext_data")) {
                String ext_data = obj.getString("ext_data");
                JSONObject extobj = new JSONObject(ext_data);
                if (extobj.has("room_id")) {
                    room_id = extobj.getString("room_id");
                }

                // In a private room, a matching room id shows a lost-contact dialog that leaves
                // the room.
                if (LiveConstants.isPrivateRoom) {
                    if (room_id.equals(((ZegoLiveActivityK1) getActivity()).roomId)) {
                        showTipsDialog(getActivity(), "提示", "你已与相亲房间失联，请重新开始相亲", true);
                    }
                } else {
                    // Otherwise a match of both anchor and room posts an exit and opens the room
                    // page.
                    if (LiveConstants.currentRoom.anchor.equals(userid) && LiveConstants.currentRoom.room_id.equals(room_id)) {
                        EventBus.getDefault().post(new LiveExitEvent(((ZegoLiveActivityK1) getActivity()).roomId));

                        openRoomPage();

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.report("相亲接口", "hostExceptionOfflineEvent报错：" + e.getMessage());
        }


    }


    //***************************************抽奖结果回调****************************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(LuckWheelLotteryEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached()) return;
        }
        try {
            if (event != null) {
                showLuckWheelResult(event.lotteryEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLuckWheelResult(LuckWheelLotteryEntity luckWheelLotteryEntity) {
        // Decrypts the data, posts LuckWheelStateEvent(1) so gifts reload, then posts a luck_gift
        // message listing the rewards.
        if (luckWheelLotteryEntity != null) {
            String data = luckWheelLotteryEntity.getData();
            if (TextUtils.isEmpty(data)) {
                AppLogger.e("抽奖接口返回数据为空");
                return;
            }

            String decrypt = CryptoUtil.decrypt(data, MiChatApplication.aesKey, AppConstants.AES_KEY);
            if (TextUtils.isEmpty(decrypt)) {
                AppLogger.e("抽奖接口返回数据解密失败");
                return;
            }

            EventBus.getDefault().post(new LuckWheelStateEvent(1));

            LuckWheelLotteryEntity.DataEntity lotteryEntity = new Gson().fromJson(decrypt, LuckWheelLotteryEntity.DataEntity.class);
            if (lotteryEntity != null) {
                if (lotteryEntity.reword_list != null && lotteryEntity.reword_list.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < lotteryEntity.reword_list.size(); i++) {
                        try {
                            LuckWheelLotteryEntity.DataRewordListEntity listEntity = lotteryEntity.reword_list.get(i);
                            builder.append(listEntity.name).append(" x").append(listEntity.num);
                            // Separator after every entry but the last: A x2 and B x1 give "A x2，B
                            // x1". A failing entry is skipped.
                            if (i != lotteryEntity.reword_list.size() - 1) {
                                builder.append("，");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String desc = "通过幸运转盘获得了" + builder.toString();
                    EventMessage eventMessage = new EventMessage("luck_gift");
                    eventMessage.setMessage(desc);
                    EventBus.getDefault().post(eventMessage);
                }
            }
        }
    }

    //***************************************幸运转盘状态****************************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(LuckWheelStateEvent event) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (isDetached()) return;
            }
            if (event == null) return;
            // Index 1 forces a fresh gift list and blanks the stored gift update time.
            if (event.index == 1) {
                this.autoStartEnabled = false;
                loadGiftList();
                PreferenceStore huoliStore = new PreferenceStore(PrefFileNames.PR);
                String update_gift_time_key = HostConfig.GiftListUrls.giftListUrl + ChatType.giftKeySuffix;
                huoliStore.putString(update_gift_time_key, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(WarnMsgEvent event) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (isDetached()) {
                    return;
                }
            }
            if (event == null) {
                return;
            }
            final WarnMsgBean warnMsgBean = event.getWarnMsg();
            // Only the anchor sees the warning. With show_user "1" it also sends a 4112 copy that
            // viewers display.
            if (LiveConstants.isAnchor) {
                if ("1".equals(warnMsgBean.getText().getShow_user())) {
                    ChatEntity.WarningMsgBean warningMsgBean=new ChatEntity.WarningMsgBean();
                    warningMsgBean.setUsertitle(warnMsgBean.getText().getUsertitle());
                    warningMsgBean.setUsertitlecolor(warnMsgBean.getText().getUsertitlecolor());
                    warningMsgBean.setUserdescribe(warnMsgBean.getText().getUserdescribe());
                    warningMsgBean.setUserdescribecolor(warnMsgBean.getText().getUserdescribecolor());
                    warningMsgBean.setUserbutton(warnMsgBean.getText().getUserbutton());
                    warningMsgBean.setUserbuttoncolor(warnMsgBean.getText().getUserbuttoncolor());
                    warningMsgBean.setUserbuttonbackgroundcolor(warnMsgBean.getText().getUserbuttonbackgroundcolor());
                    MicManager.getInstance().sendMessage(4112, warningMsgBean);
                }

                WarnMsgDialog warnMsgDialog = new WarnMsgDialog(getActivity(), R.style.CustomDialog, new WarnMsgDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.cancel();
                    }
                }).title(warnMsgBean.getText().getTitle())
                        .titleColor(warnMsgBean.getText().getTitlecolor())
                        .describe(warnMsgBean.getText().getDescribe())
                        .describeColor(warnMsgBean.getText().getDescribecolor())
                        .button(warnMsgBean.getText().getButton())
                        .buttonColor(warnMsgBean.getText().getButtoncolor())
                        .buttonBackgroundColor(warnMsgBean.getText().getButtonbackgroundcolor());
                warnMsgDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(RoomUpdateEvent event) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (isDetached()) {
                    return;
                }
            }
            // Only checks are made; the event changes nothing here.
            if (event == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void loadOnlineTopMembers() {
        try {
            String id = "";
            String rid = "";
            // The anchor asks about its own room; viewers about LiveConstants.liveInfo. It runs on
            // every refresh tick and after manager changes.
            if (LiveConstants.isAnchor) {
                id = UserSessionStore.getUserid();
                rid = ((ZegoLiveActivityK1) getActivity()).roomId;
            } else {
                id = LiveConstants.liveInfo.anchor;
                rid = LiveConstants.liveInfo.room_id;
            }

            ErrorLogger.trace(TAG, "send getOnlineTopMemberList req");
            final String roomId = rid;
            BlindDateHttpApi.getInstance().getBlindMemberList(0,roomId, "2", id, new HttpCallback() {

                @Override
                public void onSuccess(Object result) {
                    onTopMembersLoaded((BlindMemberListBean)result);
                }

                public void onTopMembersLoaded(BlindMemberListBean data) {
                    if (data == null) {
                        return;
                    }
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    // Replies for a room left in the meantime are dropped.
                    if(!((ZegoLiveActivityK1)getActivity()).roomId.equals(roomId)){
                        return;
                    }
                    BaseLiveActivityK1 owner = (BaseLiveActivityK1) activity;
                    int anchor_friend = data.getAnchor_friend();
                    int male_guests_friend = data.getMale_guests_friend();
                    int female_guests_friend = data.getFemale_guests_friend();

                    // Seats, friend flags and the three rank lists go to the activity.
                    final BlindMemberListBean.BlindDateBean man = data.getMan();
                    blindDateBean=data.getWoman();
                    owner.initMicInfo(man,blindDateBean,anchor_friend,male_guests_friend,female_guests_friend);
                    owner.refreshRankData(data.getAnchor_ranklist(),data.getMan_ranklist(),data.getWoman_ranklist());
                    // Away flags from the join reply each produce one notice and one leave view,
                    // then are cleared.
                    if("1".equals(woman_in_back)){
                        woman_in_back = "";
                        MicManager.getInstance().sendTipMessage("嘉宾暂时离开，马上回来",blindDateBean.getNickname(),blindDateBean.getNickname(),blindDateBean.getUserid()
                                ,"",4096);
                        owner.showLeaveView(BaseLiveActivityK1.TYPE_GIRL);
                    }
                    if("1".equals(man_in_back)){
                        man_in_back = "";
                        MicManager.getInstance().sendTipMessage("嘉宾暂时离开，马上回来",man.getNickname(),man.getNickname(),man.getUserid()
                                ,"",4096);
                        owner.showLeaveView(BaseLiveActivityK1.TYPE_USER);
                    }

                    // Only the anchor and system users see the online list and count; e.g. 120
                    // shows "99+" and 0 leaves the list empty.
                    if (LiveConstants.isAnchor || UserSessionStore.isSystemUser()) {
                        total_online_member = data.getTotal_online_member();
                        chatDataHelper.clear();
                        if(data.getTotal_online_member()==0){
                            emptyTip.setText("0");
                        }else{
                            chatDataHelper.addAll(data.getData());
                            emptyTip.setVisibility(View.VISIBLE);
                            if(total_online_member>99){
                                emptyTip.setText("99+");
                            }else{
                                emptyTip.setText(total_online_member+"");
                            }
                        }

                    }

                    // The anchor's button shows how many applications are waiting.
                    if (LiveConstants.isAnchor) {
                        int apy = data.getApply_num();
                        if (apy <= 0) {
                            applyButton.setText("等待申请");
                        } else {
                            applyButton.setText(apy + "人申请");
                        }
                    }
                }

                @Override
                public void onFail(int errCode, String msg) {
                    Logger.i(TAG, "getOnlineTopMemberList onFail error = " + errCode + "|mesage|" + msg);
                    // -9 sends the user to the room page. -886 means the room was taken down: the
                    // anchor leaves with a tip.
                    if(errCode == -9){
                        openRoomPage();
                    }if(errCode == -886){
                        // the room was taken offline for a violation
                        if (LiveConstants.isAnchor) {
                            LiveVideoListFragment.pendingTipMessage = "你的相亲房间涉嫌违规，已被下线";
                            releaseResources(true);
                        }else{
                            // A seated guest stops its own link on the server before leaving. A
                            // seat flag with no stream id does nothing.
                            if(BaseLiveActivityK1.userOnMic){
                                BaseLiveActivityK1 owner = (BaseLiveActivityK1) activity;
                                if(owner.userView!=null && !TextUtils.isEmpty(owner.userView.getStreamID())){
                                    Logger.e("???","红娘违规，上麦男嘉宾通过接口停止推流："+owner.userView.getStreamID());
                                    ErrorLogger.report("相亲接口","红娘违规，上麦男嘉宾通过接口停止推流："+owner.userView.getStreamID());
                                    owner.stopGuestLink(owner.userView.getStreamID(), BaseLiveActivityK1.TYPE_USER);
                                    BaseLiveActivityK1.userOnMic=false;
                                    releaseResources(true);
                                }
                            }else if(BaseLiveActivityK1.girlOnMic){
                                BaseLiveActivityK1 owner = (BaseLiveActivityK1) activity;
                                if(owner.girlView!=null && !TextUtils.isEmpty(owner.girlView.getStreamID())){
                                    Logger.e("???","红娘违规，上麦女嘉宾通过接口停止推流："+owner.girlView.getStreamID());
                                    ErrorLogger.report("相亲接口","红娘违规，上麦女嘉宾通过接口停止推流："+owner.girlView.getStreamID());
                                    owner.stopGuestLink(owner.girlView.getStreamID(), BaseLiveActivityK1.TYPE_GIRL);
                                    BaseLiveActivityK1.girlOnMic=false;
                                    releaseResources(true);
                                }
                            }else {
                                // A plain viewer releases without finishing, announces the closed
                                // room and opens the room page.
                                releaseResources(false);
                                EventBus.getDefault().post(new RoomClosedEvent(((ZegoLiveActivityK1) getActivity()).roomId));
                                openRoomPage();
                            }
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.report(TAG, "getOnlineTopMemberList exception +" + e.toString());
        }
    }

    private String genderToType(String gender) {
        // Maps the "girl" placeholder to "2"; "man" and real URLs map to "1".
        return "girl".equals(gender) ? "2" : "1";
    }

    public void reportCreateRoom(final String roomId, String stream_url, final int type) {
        Logger.i(TAG, "reportCreateRoom roomId = " + roomId);
        // Anchor only: reports the live start. Success sets hold and envelope times, share data,
        // menu, intro and the private flag; failure shows a dialog that leaves.
        BlindDateHttpApi.getInstance().startLive(roomId, stream_url, "" + type, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                onCreateRoomSuccess((AnchorCreateRoomInfo)result);
            }

            public void onCreateRoomSuccess(AnchorCreateRoomInfo anchorCreateRoomInfo) {
                Logger.i(TAG, "reportCreateRoom onSuccess data = " + anchorCreateRoomInfo);
                try {
                    if (getActivity() instanceof BaseLiveActivityK1 && anchorCreateRoomInfo.getData() != null) {
                        BaseLiveActivityK1 owner = (BaseLiveActivityK1) getActivity();
                        owner.startingLive = false;
                        Logger.e("???","stream_level:"+anchorCreateRoomInfo.getData().getStream_level());
                        // Zero or negative times keep the activity's current values.
                        if(anchorCreateRoomInfo.getData().getHold_mic_time()>0){
                            owner.hold_mic_time = anchorCreateRoomInfo.getData().getHold_mic_time();
                        }
                        if(anchorCreateRoomInfo.getData().getReward_hold_time()>0){
                            owner.envelopeCountdown = anchorCreateRoomInfo.getData().getReward_hold_time();
                            owner.showMicEnvelope(BaseLiveActivityK1.TYPE_MATCHMAKER);
                        }
                    }

                    // The entry time and the create reply become shared state.
                    LiveConstants.roomEnterTime = System.currentTimeMillis();
                    LiveUtils.sendTakeTwoHeartTwo(UserSessionStore.getUserid(), roomId);
                    LiveConstants.createRoomInfo = anchorCreateRoomInfo;

                    if (LiveConstants.createRoomInfo != null) {
                        EventTracker.getInstance().setOfficialSay(LiveConstants.createRoomInfo.getData().getOfficial_say());
                        EventBus.getDefault().post(new IntroduceEvent(LiveConstants.createRoomInfo.getIntroduce_id(), false));
                        if (shareInfo == null) {
                            shareInfo = new ShareInfo();
                        }
                        shareInfo.body = LiveConstants.createRoomInfo.getShare().getBody();
                        shareInfo.title = LiveConstants.createRoomInfo.getShare().getTitle();
                        shareInfo.imgurl = LiveConstants.createRoomInfo.getShare().getImgurl();
                        shareInfo.wx_shareappid = LiveConstants.createRoomInfo.getShare().getWx_shareappid();
                        shareInfo.wx_shareapp_key = LiveConstants.createRoomInfo.getShare().getWx_shareapp_key();
                        shareInfo.qq_shareappid = LiveConstants.createRoomInfo.getShare().getQq_shareappid();
                        shareInfo.qq_shareapp_key = LiveConstants.createRoomInfo.getShare().getQq_shareapp_key();
                        shareInfo.url = LiveConstants.createRoomInfo.getShare().getUrl();
                        balance = anchorCreateRoomInfo.getBalance();

                        final List<BlindBottomMenuBean> menuData = LiveConstants.createRoomInfo.getDating_menu();
                        // An empty menu keeps the default one.
                        if(menuData!=null && menuData.size()!=0){
                            blindBottomMenu.setMenuData(menuData);
                        }
                        updateRedCount();
                        if(getActivity() instanceof BaseLiveActivityK1){
                            ((BaseLiveActivityK1)getActivity()).onRoomCreated(true);
                        }
                    }
                    BulletChatManager.getInstance().attach(((BaseLiveActivityK1)activity).rl_bulletchat);
                    // Type 2 marks a private room.
                    if(blindBottomMenu!=null) {
                        blindBottomMenu.setPrivate(type == 2);
                    }

                    if(!"1".equals(((ZegoLiveActivityK1)activity).narrowPrivateFlag)){
                        ((ZegoLiveActivityK1)activity).showNarrowPrivateView();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                if(getActivity() instanceof BaseLiveActivityK1){
                    ((BaseLiveActivityK1)getActivity()).startingLive = false;
                }
                Logger.i(TAG, "reportCreateRoom onFail error = " + errCode + "|mesage|" + msg);
                showTipsDialog(getActivity(), "温馨提示", msg, true);
            }
        });
    }

    public void reportJoinRoom(final String userId, final String roomId, final String bizType, final boolean isHumanCancel) {

        // A null user id sends nothing.
        if (userId == null) return;

        try {
            BlindDateHttpApi.getInstance()
                    .joinLiveRoom(roomId, userId, new HttpCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            onJoinSuccess((LiveMemberJoin) response);
                        }

                        public void onJoinSuccess(LiveMemberJoin data) {
                            Logger.i(TAG, "reportJoinRoom onSuccess data = " + data);
                            try {
                                // A teardown started before the reply arrived: pending messages
                                // are dropped and nothing is applied.
                                if (exitingFlag) {
                                    exitingFlag = false;
                                    if (mHandler != null) {
                                        mHandler.removeCallbacksAndMessages(null);
                                    }

                                    if (mMsgHandler != null) {
                                        mMsgHandler.removeCallbacksAndMessages(null);
                                    }
                                    return;
                                }
                                // Reply for a previous room; ignored.
                                if (!((ZegoLiveActivityK1) getActivity()).roomId.equals(roomId)) {
                                    return;
                                }

                                if (LiveConstants.inTime != 0) {
                                    LiveConstants.inTime = 0;
                                }

                                if (LiveConstants.outTime != 0) {
                                    LiveConstants.outTime = 0;
                                }
                                //启动直播时间
                                startTimer();

                                // The refresh timer above starts only after the reply matched this
                                // room.
                                LiveConstants.memberJoin = data;

                                if (LiveConstants.memberJoin != null) {

                                    LiveMemberJoin.DataBean datas = LiveConstants.memberJoin.getData();

                                    LiveConstants.memberJoin.setIs_say(datas.getIs_say());
                                    LiveConstants.memberJoin.setIs_housekeeper(datas.getIs_housekeeper());
                                    LiveConstants.memberJoin.setIs_out(datas.getIs_out());

                                    // An is_out of "2" means the user was removed: leave with the
                                    // server's text or a default one.
                                    if ("2".equals(LiveConstants.memberJoin.getIs_out())) {
                                        if (!TextUtils.isEmpty(datas.getOut_prompt())) {
                                            LiveVideoListFragment.pendingTipMessage = datas.getOut_prompt();
                                        } else {
                                            LiveVideoListFragment.pendingTipMessage = "你已被移出相亲房间";
                                        }

                                        releaseResources(true);
                                        return;
                                    }

                                    // An is_say of "2" means muted: the user is told once.
                                    if ("2".equals(LiveConstants.memberJoin.getIs_say())) {
                                        showInfoDialog(getActivity(), "提示", datas.getSaymsg_prompt());
                                    }

                                    // System users skip the single-group list.
                                    if (!UserSessionStore.isSystemUser()) {
                                        loadSingleDogList();
                                    }

                                    RoomMessageManager.getInstance().setOfficialSay(datas.getOfficial_say());

                                    // 主播暂时离开时发出提示
                                    if ("1".equals(datas.getIn_back())) {
                                        // Away notice sent under the anchor's identity from
                                        // currentLive.
                                        MicManager.getInstance().sendTipMessage(LiveUtils.getSexLabel(anchor_sex) + "暂时离开，马上回来", LiveConstants.currentLive.usernum, LiveConstants.currentLive.nick_name, LiveConstants.currentLive.anchor, "", 4096);
                                        ((BaseLiveActivityK1) activity).showLeaveView(BaseLiveActivityK1.TYPE_MATCHMAKER);
                                    }

                                    // Seat mic states and delays come from the reply.
                                    LiveConstants.hiddenPos = datas.getHidden_pos();
                                    man_in_back = datas.getMan_in_back();
                                    woman_in_back = datas.getWoman_in_back();
                                    ((ZegoLiveActivityK1) activity).setMicStatus(datas.getMic_status(), datas.getMan_mic_status(), datas.getWoman_mic_status());
                                    if (datas.getMan_delay_time() > 0) {
                                        ((BaseLiveActivityK1) activity).userPlayView.setDelayTime(datas.getMan_delay_time());
                                    }

                                    Logger.e("???", "getMan_delay_time:" + datas.getMan_delay_time());

                                    List<BlindBottomMenuBean> dating_menu = LiveConstants.memberJoin.getDating_menu();
                                    if (dating_menu != null && dating_menu.size() != 0) {
                                        blindBottomMenu.setMenuData(dating_menu);
                                        blindBottomMenu.setFirstRecharge(datas.getIs_first_recharge() == 1);

                                        updateRedCount();
                                    }

                                    //设置私聊聊币
                                    friend_fee = datas.getFriend_fee();
                                    // Sets the group button text from membership.
                                    is_single_dog = datas.getIs_single_dog();
                                    if (is_single_dog == 1) {
                                        singleDogButton.setText("单身团");
                                    } else {
                                        singleDogButton.setText("单身团 + ");
                                    }
                                    balance = datas.getGoldcoin();
                                    favor_gift = datas.getFavor_gift();
                                    // Seconds to ms, e.g. 30 gives 30000, the value handler case
                                    // 13 counts up to.
                                    bachelorTipTime = datas.getBachelor_tip_time() * 1000;
                                    if (favor_gift != null) {
                                        favorGiftLimit = favor_gift.getTime() * 1000;
                                    }

                                    BaseLiveActivityK1 video = (BaseLiveActivityK1) activity;
                                    video.blindLayout.setVisibility(View.VISIBLE);

                                    // Exclusive rooms (type "2") use the alone price; others use
                                    // the ordinary one.
                                    pendingCoinCount = datas.getPrice();
                                    hintText = datas.getPrice_desc();
                                    if ("2".equals(LiveConstants.currentLive.type)) {
                                        aloneFee = datas.getAlone_price();
                                        alonePriceDesc = datas.getAlone_price_desc();
                                    } else {
                                        aloneFee = pendingCoinCount;
                                        alonePriceDesc = hintText;
                                    }
                                    video.setUserPriceTips(alonePriceDesc);

                                    video.setGirlPriceTips(datas.getPrice_desc_girl());

                                    // Women get the free button and no price. Men get the paid
                                    // button and a price with a minutes suffix when link_time is
                                    // known.
                                    if (UserSessionStore.getSex().equals("2")) {
                                        video.userInviteButton.setVisibility(View.GONE);
                                        video.girlInviteButton.setVisibility(View.VISIBLE);
                                        video.girlInviteButton.setText("免费相亲");
                                        coinTextView.setVisibility(View.INVISIBLE);
                                    } else {
                                        video.userInviteButton.setVisibility(View.VISIBLE);
                                        video.girlInviteButton.setVisibility(View.GONE);
                                        video.userInviteButton.setText("上麦相亲");
                                        coinTextView.setVisibility(View.VISIBLE);

                                        envelopeCount = datas.getLink_time();
                                        String timeStr = "";
                                        if (envelopeCount > 0) {
                                            timeStr = "/" + envelopeCount / 60 + "分钟";
                                        }

                                        if (!TextUtils.isEmpty(timeStr)) {
                                            coinTextView.setText(aloneFee + "聊币" + timeStr);
                                        } else {
                                            coinTextView.setText("聊币x" + aloneFee);
                                        }
                                    }

                                    // A friend flag of 0 shows that seat's add button.
                                    int anchor_friend = datas.getAnchor_friend();
                                    int male_guests_friend = datas.getMale_guests_friend();
                                    int female_guests_friend = datas.getFemale_guests_friend();
                                    if (anchor_friend == 0) {
                                        video.matchmakerAddButton.setVisibility(View.VISIBLE);
                                    } else {
                                        video.matchmakerAddButton.setVisibility(View.GONE);
                                    }
                                    if (male_guests_friend == 0) {
                                        video.userAddButton.setVisibility(View.VISIBLE);
                                    } else {
                                        video.userAddButton.setVisibility(View.GONE);
                                    }
                                    if (female_guests_friend == 0) {
                                        video.girlAddButton.setVisibility(View.VISIBLE);
                                    } else {
                                        video.girlAddButton.setVisibility(View.GONE);
                                    }

                                    // gethongbao 1 fetches the newest envelope.
                                    if (LiveConstants.memberJoin.getData().getGethongbao() == 1) {

                                        sendEnvelopeRequest("");

                                    }

                                    // Guard and medal values travel with every later chat line and
                                    // gift.
                                    guard_id = LiveConstants.memberJoin.getIs_guard();
                                    first_pay_medal = LiveConstants.memberJoin.getFirst_pay_medal();

                                    EventBus.getDefault().post(new IntroduceEvent
                                            (LiveConstants.memberJoin.getIntroduce_id(),
                                                    false));
                                    // Share data is replaced from the join reply.
                                    shareInfo = new ShareInfo();

                                    shareInfo.body = LiveConstants.memberJoin.getShare().getBody();
                                    shareInfo.title = LiveConstants.memberJoin.getShare().getTitle();
                                    shareInfo.imgurl = LiveConstants.memberJoin.getShare().getImgurl();
                                    shareInfo.wx_shareappid = LiveConstants.memberJoin.getShare().getWx_shareappid();
                                    shareInfo.wx_shareapp_key = LiveConstants.memberJoin.getShare().getWx_shareapp_key();
                                    shareInfo.qq_shareappid = LiveConstants.memberJoin.getShare().getQq_shareappid();
                                    shareInfo.qq_shareapp_key = LiveConstants.memberJoin.getShare().getQq_shareapp_key();
                                    shareInfo.url = LiveConstants.memberJoin.getShare().getUrl();

                                    // A housekeeper value of "1" gives manager rights.
                                    if ("1".equals(LiveConstants.memberJoin.getIs_housekeeper())) {
                                        inRoom = true;
                                    } else {
                                        inRoom = false;
                                    }

                                    fans_medal_name = LiveConstants.memberJoin.getFans_medal_name();
                                    fans_medal_level = LiveConstants.memberJoin.getFans_medal_level();
                                    String mount = LiveConstants.memberJoin.getSvga_url();
                                    String headwear = LiveConstants.memberJoin.getMount_name();
                                    // An empty mount becomes "" so the entrance effect posts
                                    // without one.
                                    if (!TextUtils.isEmpty(mount)) {
                                        ErrorLogger.log(TAG, "观众加入房间-我的坐骑: " + LiveConstants.memberJoin.getSvga_url() + "_____主播昵称: " + anchorName + "______房间id: " + roomId);
                                    } else {
                                        mount = "";
                                        ErrorLogger.log(TAG, "观众加入房间-我的坐骑: 没有坐骑" + "_____主播昵称: " + anchorName + "______房间id: " + roomId);
                                    }

                                    // Past messages are loaded into the chat.
                                    RoomMessageManager.getInstance().addHistoryMessages(LiveConstants.memberJoin.getHistory_message());

                                    // Non-system users announce themselves with a 4098 join
                                    // message and play their own entrance, since their own message
                                    // is dropped on receive.
                                    if (!UserSessionStore.isSystemUser()) {

                                        String province = UserSessionStore.getProvince();
                                        String city = UserSessionStore.getCity();
                                        String district = UserSessionStore.getDistrict();
                                        String userLocationInfo;
                                        // Location is the area when province, city and district
                                        // are all empty; otherwise the three are joined by spaces,
                                        // with a placeholder for each missing part.
                                        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(district)) {
                                            userLocationInfo = UserSessionStore.getArea();
                                        } else {
                                            userLocationInfo = (TextUtils.isEmpty(province) ? "省" : province)
                                                    + " " + (TextUtils.isEmpty(city) ? "市" : city)
                                                    + " " + (TextUtils.isEmpty(district) ? "区" : district);
                                        }

                                        Logger.e("???", "观众加入房间自己的位置:" + userLocationInfo);

                                        ErrorLogger.log("相亲接口", "观众加入房间自己的位置:" + userLocationInfo);

                                        // The old head photo wins over the session head.
                                        String headpho = !TextUtils.isEmpty(datas.getOld_head()) ? datas.getOld_head() : UserSessionStore.getHeadpho();

                                        MicManager.getInstance().sendJoinMessage(4098, headpho, UserSessionStore.getUserid(), UserSessionStore.getLevel(), guard_id, first_pay_medal, UserSessionStore.getNickname(), UserSessionStore.getUserName(), fans_medal_name, fans_medal_level, mount, headwear, UserSessionStore.getAge(), userLocationInfo);

                                        String userid = UserSessionStore.getUserid();
                                        String nickname = UserSessionStore.getNickname();
                                        String showname = UserSessionStore.getUserName();
                                        String level = UserSessionStore.getLevel();

                                        showSvgaEffect(UserSessionStore.getSex(), UserSessionStore
                                                .getAge(), userLocationInfo, headpho, mount, headwear, userid, nickname, showname, level, guard_id, first_pay_medal, fans_medal_name, fans_medal_level);
                                    }

                                    // The welcome line goes out 3 s later through what 16.
                                    if (!TextUtils.isEmpty(datas.getWelcome_msg())) {
                                        Message msg = mHandler.obtainMessage();
                                        msg.what = 16;
                                        msg.obj = datas;

                                        mHandler.sendMessageDelayed(msg, 3000);
                                    }
                                    BulletChatManager.getInstance().bind(((BaseLiveActivityK1) activity).rl_bulletchat);
                                    // Follow state from the reply.
                                    if (LiveConstants.currentLive != null) {
                                        if ("1".equals(LiveConstants.memberJoin
                                                .getIs_follow())) {
                                            LiveConstants.currentLive.isfollow = "1";
                                            anchorFollowed = true;
                                        } else {
                                            LiveConstants.currentLive.isfollow = "0";
                                            anchorFollowed = false;
                                        }

                                        //被踢出房间不应该立即上麦
                                        if (!"2".equals(LiveConstants.memberJoin.getIs_out()) && (LiveConstants.currentLive.is_on_mic || isMuted)) {
                                            // A granted request from another room, or an is_on_mic
                                            // room, leads here. AppInstallChecker may hold it back
                                            // into isPrivate; free or non-male users go up at
                                            // once, others confirm the price first.
                                            isMuted = false;
                                            if (AppInstallChecker.check(video, "blind_request_mic")) {
                                                isPrivate = true;
                                                LiveConstants.currentLive.is_on_mic = false;
                                            } else if (UserSessionStore.isOnMicFree() || !"1".equals(UserSessionStore.getSex())) {
                                                requestOnMic();
                                            } else {
                                                LiveUtils.showRequestOnMicDialog(true, aloneFee, envelopeCount, video.getSupportFragmentManager(), new RequestOnMicDialog.Listener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        requestOnMic();
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        if (LiveConstants.currentLive != null && !TextUtils.isEmpty(LiveConstants.currentLive.type) && "2".equals(LiveConstants.currentLive.type)) {
                                                            //专属房间拒绝上麦时退出
                                                            ToastUtil.show("专属房间无法围观");
                                                            releaseResources(true);
                                                        }
                                                    }
                                                });
                                            }

                                        }
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ErrorLogger.log(TAG, "reportJoinRoomOnSuccess exception = " + e.toString());
                                Logger.i(TAG, "reportJoinRoomOnSuccess exception = " + e.toString());
                            }
                        }

                        @Override
                        public void onFail(int error, String mesage) {
                            try {
                                Logger.i(TAG, "reportJoinRoom onFail error = " + error + "|mesage|" + mesage);

                                ErrorLogger.log(TAG, "reportJoinRoom onFail error = " + error + "|mesage|" + mesage);

                                // Any failure sets envelopeShowing, so a failed room login then
                                // leaves instead of retrying.
                                envelopeShowing = true;

                                // -3: show the message and leave.
                                if (error == -3) {
                                    if (!TextUtils.isEmpty(mesage)) {
                                        ToastUtil.show(mesage);
                                    }

                                    releaseResources(true);

                                } else if (error == -100) {
                                    // 此时 mesage 为新的房间 id，用它重新加入
                                    room_id = mesage;
                                    // -100: the message is the new room id. All ids move to it and
                                    // the join is sent again.
                                    LiveConstants.currentLive.room_id = mesage;
                                    ((ZegoLiveActivityK1) getActivity()).roomId = mesage;

                                    reportJoinRoom(userId, mesage, mesage, false);
                                    ((ZegoLiveActivityK1) activity).refreshRoom(false);

                                } else if (error == -101) {
                                    // -101: the room is gone; announce and open the room page.
                                    EventBus.getDefault().post(new RoomIdEvent(roomId));
                                    openRoomPage();
                                    EventBus.getDefault().post(new StatusEvent("1"));
                                } else {

                                    String errorTips;
                                    // -1 means a network error; other codes show the server text.
                                    // The dialog leaves the room.
                                    if (error == -1) {
                                        errorTips = "网络异常";
                                    } else {
                                        errorTips = mesage;
                                    }
                                    showTipsDialog(getActivity(), "温馨提示", errorTips, true);

                                }
                            } catch (Exception e) {
                            }
                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i(TAG, "reportJoinRoom exception = " + e.toString());
        }
    }

    private void loadSingleDogList() {
        // Shows up to three member avatars and the count. An empty list hides the area.
        BlindDateHttpApi.getInstance().getOutsideSingleDogList(anchor_id, room_id, 0, "", "", new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                renderSingleDogList((SingleDogListBean) data);
            }

            public void renderSingleDogList(SingleDogListBean data) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (data == null) {
                    return;
                }
                try {
                    if (data.getData() == null || data.getData().size() == 0) {
                        ll_single_list.setVisibility(View.GONE);
                        horizontalList.setVisibility(View.GONE);
                        emptyTip.setVisibility(View.GONE);
                    } else {
                        headUrls.clear();
                        pile_layout.removeAllViews();

                        ll_single_list.setVisibility(View.VISIBLE);
                        horizontalList.setVisibility(View.GONE);
                        emptyTip.setVisibility(View.GONE);

                        List<SingleDogListBean.DataBean> dataBeans = data.getData();
                        // At most three: a list of 8 gives 3 avatars. Missing photos become sex
                        // placeholders.
                        for (int i = 0; i< Math.min(dataBeans.size(), 3); i++) {
                            SingleDogListBean.DataBean dataBean = dataBeans.get(i);
                            String headpho = dataBean.getHeadpho();
                            if (!TextUtils.isEmpty(headpho)) {
                                headUrls.add(headpho);
                            } else {
                                if ("1".equals(dataBean.getSex())) {
                                    headUrls.add("man");
                                } else if ("2".equals(dataBean.getSex())) {
                                    headUrls.add("girl");
                                } else {
                                    headUrls.add("");
                                }

                            }
                        }
                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        for (int i = 0; i < headUrls.size(); i++) {
                            CircleImageView imageView = (CircleImageView) inflater.inflate(
                                    R.layout.item_circle_image, pile_layout, false);
                            // Empty entries use the default image; the rest load with a
                            // placeholder.
                            if (!TextUtils.isEmpty(headUrls.get(i))) {
                                LiveUtils.loadImageWithPlaceholder(headUrls.get(i), imageView, genderToType(headUrls.get(i)));
                            } else {
                                imageView.setImageResource(R.drawable.shanlian_default);
                            }

                            pile_layout.addView(imageView);
                        }

                        tv_single_num.setVisibility(View.VISIBLE);

                        // The server's count is preferred; otherwise the list size is used.
                        if (!TextUtils.isEmpty(data.getNum())) {
                            hintCount = Integer.parseInt(data.getNum());
                        } else {
                            hintCount = data.getData().size();
                        }
                        tv_single_num.setText("单身团 " + hintCount + "人");

                        ll_single_list.setOnClickListener(RoomFragmentK1.this);
                    }

                } catch (Exception e) {
                    // Any failure hides the area.
                    ll_single_list.setVisibility(View.GONE);
                    horizontalList.setVisibility(View.GONE);
                    emptyTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int error, String message) {
            }
        });
    }

    private void updateSingleCount(boolean add) {
        try {
            // Only for viewers while the list is visible; the count never goes below zero.
            if (!LiveConstants.isAnchor && ll_single_list != null && tv_single_num != null
                    && ll_single_list.getVisibility() == View.VISIBLE) {
                if (add) {
                    hintCount++;
                } else if (hintCount > 0) {
                    hintCount--;
                }
                tv_single_num.setText("单身团 " + hintCount + "人");
            }
        } catch (Exception e) {
        }
    }

    public void reportExitRoom() {
        try {
            // Marks the room inactive. For viewers it then reports leaving through checkAnchorRoom
            // with the activity's room id; the result is only logged.
            LiveRoomState.getInstance().setActive(false);
            if (LiveConstants.isAnchor) {
                return;
            }
            String anchor_id = LiveConstants.liveInfo.anchor;
            String room_id = ((ZegoLiveActivityK1) getActivity()).roomId;
            Logger.i(TAG, "reportExitRoom room_id = " + room_id + " anchor = " + anchor_id);
            ErrorLogger.log(TAG, "reportExitRoom");
            BlindDateHttpApi.getInstance().checkAnchorRoom(anchor_id, room_id, new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    Logger.i(TAG, "reportExitRoom onSuccess data = " + data);
                    ErrorLogger.log(TAG, "reportExitRoom onSuccess data = " + data);
                }

                @Override
                public void onFail(int error, String message) {
                    Logger.i(TAG, "reportExitRoom onFail error = " + error + "|mesage|" + message);
                    ErrorLogger.log(TAG, "reportExitRoom dating onFail error = " + error + "|mesage|" + message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG, "reportExitRoom exception +" + e.toString());
        }
    }

    private void showSvgaEffect(String sex, String age, String area, String user_head, String mount_url, String mount_name, String user_id, String nick_name, String user_num, String user_level, String sporttype, String fg_itemid, String fans_medal_name, String fans_medal_level) {
        String svgaUrl;
        // A bare name with effectsUrl set becomes effectsUrl + name + ".svga".
        if (!StringUtils.isEmpty(mount_url) && !mount_url.startsWith("http") && !mount_url.startsWith("https")
                && !StringUtils.isEmpty(sysParam.config.effectsUrl)) {
            svgaUrl = sysParam.config.effectsUrl + mount_url + ".svga";
        } else {
            svgaUrl = mount_url;
        }
        String svgaPath;
        // Remote URLs keep the last path part as the file name; bare names add ".svga", e.g. "car"
        // gives "car.svga".
        if (svgaUrl.startsWith("http") || svgaUrl.startsWith("https")) {
            String fileName = svgaUrl.substring(svgaUrl.lastIndexOf("/") + 1);
            svgaPath = FileUtil.SVGA_DIR + fileName;
        } else {
            svgaPath = FileUtil.SVGA_DIR + svgaUrl + ".svga";
        }
        boolean fileExists = FileUtil.isFileExists(svgaPath);
        // A present file loads through boxPresenter, which posts the entrance line when it is done
        // or has failed.
        if (!TextUtils.isEmpty(svgaUrl) && fileExists) {
            boxPresenter.setLoadListener(new BoxPresenter.LoadListener() {
                @Override
                public void onLoaded(SvgBean bean) {
                    ErrorLogger.log(TAG, "坐骑加载完成______user_id: " + bean.getUser_id() + "______svga_url: " + bean.getSvga_url());
                    EventTracker.getInstance().postEnterRoom(bean.getSex(), bean.getAge(), bean.getArea(), bean.getUser_head(), bean.getMount_name(), bean.getUser_id(), bean.getNick_name(), bean.getUser_num(), bean.getUser_level(), bean.getGuard_id(), bean.getFirst_pay_medal(), bean.getMsgContent(), bean.getFans_medal_name(), bean.getFans_medal_level(), bean.getMark());
                }

                @Override
                public void onFailed(SvgBean bean) {
                    ErrorLogger.log(TAG, "坐骑加载失败______user_id: " + bean.getUser_id() + "______svga_url: " + bean.getSvga_url());
                    EventTracker.getInstance().postEnterRoom(bean.getSex(), bean.getAge(), bean.getArea(), bean.getUser_head(), bean.getMount_name(), bean.getUser_id(), bean.getNick_name(), bean.getUser_num(), bean.getUser_level(), bean.getGuard_id(), bean.getFirst_pay_medal(), bean.getMsgContent(), bean.getFans_medal_name(), bean.getFans_medal_level(), bean.getMark());
                }
            });
            boxPresenter.load(user_id, svgaPath, new SvgBean("1", sex, age, area, user_head, svgaUrl, mount_name, user_id, nick_name, user_num, user_level, sporttype, fg_itemid, "进入相亲房间", fans_medal_name, fans_medal_level, 100));
        } else {
            // A missing file is queued for download; with no mount the entrance line posts at
            // once.
            if (!TextUtils.isEmpty(svgaUrl) && !fileExists) {
                addTempMount(user_id, svgaUrl, "1", new SvgBean("1", sex, age, area, user_head, svgaUrl, mount_name, user_id, nick_name, user_num, user_level, sporttype, fg_itemid, "进入相亲房间", fans_medal_name, fans_medal_level, 100));
            } else {
                EventTracker.getInstance().postEnterRoom(sex, age, area, user_head, "", user_id, nick_name, user_num, user_level, sporttype, fg_itemid, "进入相亲房间", fans_medal_name, fans_medal_level, 100);
            }
            if (!TextUtils.isEmpty(svgaUrl) && !fileExists) {
                ErrorLogger.log(TAG, "坐骑加载失败___本地无特效文件___user_id: " + user_id + "______svga_url: " + svgaUrl);
            }
        }
    }

    public void forwardToActivity(String s, String s1, String s2, String s3, String s4, String s5) {
        try {
            ((BaseLiveActivityK1) activity).liveHelper.update(s, s1, s2, s3, s4, s5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 管理员任命或撤销
     *
     * @param entity  参数
     * @param isAdd   是否任命为管理员
     * @param isBlind 是否为自己发起的任命或撤销
     */
    private void handleManagerChange(ChatEntity entity, boolean isAdd, boolean isBlind) {
        // Members reload first.
        loadOnlineTopMembers();

        if (getActivity() == null) {
            return;
        }
        String tip;
        // With isBlind false this is a room message: the target gets a tip and rights, others a
        // chat line. With true, this user made the change and gets a tip.
        if (!isBlind) {
            if (entity.getPointid().equals(UserSessionStore.getUserid())) {
                if (isAdd) {
                    tip = "恭喜，你已经被主播任命为管理员，可点击观众资料进行秩序管理";
                    inRoom = true;
                } else {
                    tip = "你已被主播撤销管理权限";
                    inRoom = false;
                }
                showCenterTips(tip);
            } else {
                entity.setMsgContent(isAdd ? " 被任命为管理员" : " 被撤销管理员");
                EventTracker.getInstance().postChatEntity(entity);
            }
        } else {
            tip = isAdd ? "你已成功任命管理员！管理员可以处罚相亲房间用户禁言、移出相亲房间" : "你已撤销该用户的管理权限";
            showCenterTips(tip);
        }
    }

    ////////////////////////////////////////////////////////////////////////互动弹幕

    private void initDanmaku() {
        // Hides the view 2 s from now.
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(15, 2000);
        }
        danmakuView = ((BaseLiveActivityK1) activity).danmakuView;

        //== 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(1, 3); // 滚动弹幕最大显示3行

        //== 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(1, false);
        overlappingEnablePair.put(5, false);

        // The cache stuffer set on the context draws each item.
        zegoManager = new DanmakuCacheStuffer(getActivity());
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(2, 3.0f).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f).setCacheStuffer(zegoManager, null).setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair).setDanmakuMargin(40);

        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {
                // Hides the view when nothing is left to draw.
                danmakuView.setVisibility(View.GONE);
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void prepared() {

                // Starts after prepare, then hides until a danmaku arrives.
                danmakuView.start();
                mHandler.sendEmptyMessage(15);
                Logger.e("????", "prepared");
            }
        });

        danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
            @Override
            public boolean onDanmakuClick(IDanmakus lastDanmakuList) {
                // A click on the newest danmaku under the touch opens its user's profile. Missing
                // ids consume the click with no action.
                BaseDanmaku latest = lastDanmakuList.last();
                if (latest != null) {
                    Map<String, Object> map = (Map<String, Object>) latest.tag;
                    if (map != null) {
                        String user_id = (String) map.get("user_id");
                        if (mContext == null || TextUtils.isEmpty(user_id) || TextUtils.isEmpty(anchor_id) || TextUtils.isEmpty(room_id)) {
                            return true;
                        }
                        LiveUtils.showBottomDialogEx(mContext, user_id, anchor_id, room_id);
                    }
                    return true;
                }
                return false;

            }

            @Override
            public boolean onDanmakuLongClick(IDanmakus danmakus) {
                return false;
            }

            @Override
            public boolean onViewClick(IDanmakuView view) {
                return false;
            }
        });

        // An empty parser: all danmaku are added live.
        danmakuParser = createDanmakuParser();
        danmakuView.prepare(danmakuParser, danmakuContext);
        danmakuView.enableDanmakuDrawingCache(true);


        // Show: 700 ms fade and 300 ms slide. Hide reverses them and makes the chooser INVISIBLE
        // at the end.
        AnimationSet animationSet_show = new AnimationSet(true);
        animationSet_show.addAnimation(AnimationFactory.alpha(700, 0f, 1f));
        animationSet_show.addAnimation(AnimationFactory.translate(300, 1f, 0f));
        animationSet_show.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ll_choose_dan.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        AnimationSet animationSet_hide = new AnimationSet(true);
        animationSet_hide.addAnimation(AnimationFactory.alpha(700, 1f, 0f));
        animationSet_hide.addAnimation(AnimationFactory.translate(300, 0f, 1f));
        animationSet_hide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_choose_dan.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The level is read once here, so a later level change is not seen by the toggle.
        final int userLevel = Integer.parseInt(UserSessionStore.getLevel());
        iv_dan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (danEnabled) {
                    iv_dan.setImageResource(R.drawable.dan_false);
                    ll_choose_dan.startAnimation(animationSet_hide);
                    danEnabled = false;
                } else {
                    // Needs level 17 or a guard.
                    if ((userLevel < 17) && !hasGuard()) {
                        showCenterTips("用户等级达17级即可开启炫彩弹幕功能");
                        chatKeyBoard.reset(true);
                    } else {
                        iv_dan.setImageResource(R.drawable.dan_true);
                        ll_choose_dan.startAnimation(animationSet_show);
                        danEnabled = true;
                    }
                }
            }
        });
    }

    public BaseDanmakuParser createDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }


    private void showDanmaku(int isdazzle, String user_id, String name, String say) {
        // Adds one right-to-left danmaku at the view's current time. Lines with sensitive words
        // are dropped and the view hidden.
        if (danmakuView == null) {
            return;
        }
        danmakuView.setVisibility(View.VISIBLE);
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null) {
            danmakuView.setVisibility(View.GONE);
            return;
        }

        if (SensitiveWordFilter.getInstance().hasSensitiveWord(say)) {
            danmakuView.setVisibility(View.GONE);
            return;
        }
        say = SensitiveWordFilter.getInstance().replaceSensitiveWords(say, say);

        Drawable drawable;
        // isdazzle 1 uses the dazzle background.
        if (isdazzle == 1) {
            drawable = PermissionChecker.getDrawable(mContext, R.drawable.corners_danmu_dazzle);
        } else {
            drawable = PermissionChecker.getDrawable(mContext, R.drawable.corners_danmu_normal);
        }


        // Text and background travel in the tag under "content" and "danmabg"; the click handler
        // reads "user_id".
        Map<String, Object> map = new HashMap<String, Object>(16);
        map.put("user_id", user_id);
        map.put("content", name + "：" + say);
        map.put("danmabg", drawable);
        danmaku.tag = map;
        danmaku.textSize = 0;
        danmaku.padding = 10;
        danmaku.text = "";
        danmaku.priority = 0;
        danmaku.isLive = false;
        danmaku.setTime(danmakuView.getCurrentTime());
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.TRANSPARENT;
        danmakuView.addDanmaku(danmaku);
    }

    private void showCenterTips(String content) {
        try {
            // The content is also used as the fragment tag.
            Bundle bundle = new Bundle();
            bundle.putString(CenterTipsDialog.TITLE_KEY, "温馨提示");
            bundle.putString(CenterTipsDialog.CONTENT_KEY, content);
            CenterTipsDialog dialog = new CenterTipsDialog();
            dialog.setArguments(bundle);
            dialog.show(getActivity().getSupportFragmentManager(), content);
        } catch (Exception e) {

        }
    }

    /**
     * 初始化活动信息
     */
    private void loadActivityInfo() {
        String key;
        String cacheKey;
        // Anchor and viewer use separate cache keys. A fresh cache skips the request.
        if (LiveConstants.isAnchor) {
            key = "query_blind_activity_time_anchor";
            cacheKey = LiveUtils.liveBlindActivityJsonAnchor;
        } else {
            key = "query_blind_activity_time";
            cacheKey = LiveUtils.liveBlindActivityJson;
        }
        boolean v = LiveUtils.isQueryCacheFresh(key);
        if (v) {
            String acInfo = LiveUtils.getQueryCache(cacheKey);
            LiveActivityEntity timeEntity = new Gson().fromJson(acInfo, LiveActivityEntity.class);
            applyActivityInfo(timeEntity);
            return;
        }
        TrendNoticeApi.getInstance().queryActivityInfo(room_id, anchor_id, edition, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                onLoaded((LiveActivityEntity) data);
            }


            public void onLoaded(LiveActivityEntity timeEntity) {
                applyActivityInfo(timeEntity);
            }

            @Override
            public void onFail(int errno, String errmsg) {

            }
        });
    }

    private void applyActivityInfo(LiveActivityEntity timeEntity) {
        if (timeEntity == null || getActivity() == null) return;
        // Only errno 0 applies anything.
        if (0 == timeEntity.getErrno()) {
            LiveActivityEntity.DataBean data = timeEntity.getData();
            int is_emoticon = data.getIs_emoticon();
            if (iv_emoticon != null) {
                if (1 == is_emoticon) {
                    iv_emoticon.setVisibility(View.VISIBLE);
                } else {
                    iv_emoticon.setVisibility(View.GONE);
                }
            }
            if (iv_dan != null) {
                if (1 == data.getIs_dan()) {
                    iv_dan.setVisibility(View.VISIBLE);
                } else {
                    iv_dan.setVisibility(View.GONE);
                }
            }

            // Luck, treasure URLs and marks; URLs rebuild with the current ids.
            is_luck_local = data.getIs_luck_local();
            baseUrl = data.getLunck_whell();
            anotherBaseUrl = data.getTreasure_chest_url();
            treasure_chest_mark = data.getTreasure_chest_mark();
            first_punch_list = timeEntity.getFirst_punch_list();
            buildUrls();

            setupBanner(data.getFloat_window());

            //幸运礼物次数增加时显示弹窗
            boolean isShowLuckSign = new AppPrefs(AppPrefs.USER_CONFIG).getBoolean("is_show_luck_sign", true);
            // Viewers get the luck prompt when luck_nums grew, e.g. stored 2 and new 3. The new
            // count is always stored.
            int oldLuckNums = new AppPrefs(AppPrefs.USER_CONFIG).getInt("old_luck_nums", 0);
            int luck_nums = data.getLuck_nums();
            if (!LiveConstants.isAnchor && isShowLuckSign && luck_nums > 0 && luck_nums > oldLuckNums) {
                LiveUtils.showGoLuckDialog(getActivity().getSupportFragmentManager(), "" + luck_nums, "2", new GoLuckDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        showMountDialog();
                    }
                });
            }
            //保存下旧的幸运礼物次数
            new AppPrefs(AppPrefs.USER_CONFIG).put("old_luck_nums", luck_nums);


            envelopesInfo = timeEntity.getEnvelopesInfo();
            quick_gift = data.getQuick_gift();
            quick_gift_b = data.getQuick_gift_b();
            quick_gift_g = data.getQuick_gift_g();
            // A missing quick gift hides its icon.
            if (quick_gift != null && !TextUtils.isEmpty(quick_gift.getImage())) {
                LiveUtils.loadImageHighPriority(quick_gift.getImage(), ((BaseLiveActivityK1) activity).matchmakerQuickGiftIcon);
            } else {
                ((BaseLiveActivityK1) activity).matchmakerQuickGiftIcon.setVisibility(View.GONE);
            }

            if (quick_gift_b != null && !TextUtils.isEmpty(quick_gift_b.getImage())) {
                LiveUtils.loadImageHighPriority(quick_gift_b.getImage(), ((BaseLiveActivityK1) activity).userQuickGiftIcon);
            } else {
                ((BaseLiveActivityK1) activity).userQuickGiftIcon.setVisibility(View.GONE);
            }

            if (quick_gift_g != null && !TextUtils.isEmpty(quick_gift_g.getImage())) {
                LiveUtils.loadImageHighPriority(quick_gift_g.getImage(), ((BaseLiveActivityK1) activity).girlQuickGiftIcon);
            } else {
                ((BaseLiveActivityK1) activity).girlQuickGiftIcon.setVisibility(View.GONE);
            }


            // time_limit enables the background countdown.
            time_limit = data.getTime_limit();

        }
    }

    /**
     * 请求红包接口,未领取时显示红包条
     *
     * @param envelopes_id 红包id,可为null
     */
    private void sendEnvelopeRequest(String envelopes_id) {
        redEnvelopes.setUser_id(UserSessionStore.getUserid());
        redEnvelopes.setRoom_id(room_id);
        // null keeps the previous envelope id; "" asks for the newest.
        if (envelopes_id != null) {
            redEnvelopes.setEnvelopes_id(envelopes_id);
        }

        TrendNoticeApi.getInstance().requestEnvelopes(redEnvelopes, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                onEnvelopesLoaded((RedEnvelopesEntity) result);
            }

            public void onEnvelopesLoaded(RedEnvelopesEntity redEnvelopesEntity) {
                if (redEnvelopesEntity == null) {
                    ErrorLogger.log("envelopes", "data == null");
                    return;
                }
                if (getActivity() == null) return;
                // The response replaces the request object.
                redEnvelopes = redEnvelopesEntity;
                //如果接口没数据,是不加载红包条的
                if (redEnvelopesEntity.getData() == null
                        || redEnvelopesEntity.getData().getHongbao() == null
                        || redEnvelopesEntity.getData().getHongbao().size() == 0) {
                    topBarLayout.setVisibility(View.GONE);
                    return;
                }
                List<RedEnvelopesEntity.DataBean.HongbaoBean> hongbaoBeanList = redEnvelopesEntity.getData().getHongbao();
                if (hongbaoBeanList.get(0).getGethongbao() == 1) {//表示已领取
                    topBarLayout.setVisibility(View.GONE);
                } else {//未领取
                    // Seconds to ms, e.g. 30 gives 30000, stored statically for EnvelopeCountdown.
                    long keepTime = hongbaoBeanList.get(0).getKeep_time() * 1000;
                    long openTime = hongbaoBeanList.get(0).getInherent_time() * 1000;
                    showEnvelopeLayout();
                    actionButton.setVisibility(View.VISIBLE);
                    if (bannerHelper != null) {
                        bannerHelper.cancel();
                    }
                    EnvelopeCountdown.keepTime = keepTime;
                    EnvelopeCountdown.inherentTime = openTime;
                    startEnvelopeCountdown();
                }
            }

            @Override
            public void onFail(int errno, String errmsg) {

            }
        });

    }

    /**
     * 开始红包倒计时
     */
    private void startEnvelopeCountdown() {
        // The countdown lasts keepTime and binds to the bar and button.
        bannerHelper = EnvelopeCountdown.newInstance(EnvelopeCountdown.keepTime);
        bannerHelper.bind(topBarLayout, actionButton);
        bannerHelper.setRunning(true);
    }

    private void showSendEnvelopesDialog() {
        try {
            // Throttled by LiveUtils.isClickIntervalPassed.
            if (!LiveUtils.isClickIntervalPassed()) return;
            SendRedEnvelopesDialog envelopesDialog = new SendRedEnvelopesDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("envelopes_info", envelopesInfo);
            bundle.putString("room_id", room_id);
            envelopesDialog.setArguments(bundle);
            envelopesDialog.show(getActivity().getSupportFragmentManager(), "send_red");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showOpenEnvelopesDialog() {
        try {
            // Taps within 777 ms are ignored. Without a loaded envelope the lookup throws and is
            // caught.
            if (ClickFilter.isFastClick(777)) {
                return;
            }
            final OpenRedEnvelopesDialog envelopesDialog = new OpenRedEnvelopesDialog();
            Bundle bundle = new Bundle();

            bundle.putParcelable("envelopes_info", redEnvelopes.getData().getHongbao().get(0));
            bundle.putBoolean("is_attention", true);
            bundle.putString("room_id", room_id);
            envelopesDialog.setArguments(bundle);
            envelopesDialog.show(getActivity().getSupportFragmentManager(), "open_red");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 显示送礼物对话框
     */
    public void showGivingGiftDialog() {
        // No gift info, no dialog.
        if (giftsInfo == null) {
            return;
        }

        try {
            if (!LiveUtils.isClickIntervalPassed()) return;
            blindDateActive = false;
            BaseLiveActivityK1 baseLiveActivity = (BaseLiveActivityK1) activity;
            Bundle bundle = new Bundle();
            bundle.putString("balance", balance);
            bundle.putString("friend_fee", friend_fee + "");
            bundle.putSerializable("gif_list", giftsInfo.allgifts);
            bundle.putString("anchor_id", anchor_id);
            bundle.putInt("giftWho", BaseLiveActivityK1.currentGiftType);
            bundle.putString("git_mode", ExtraKeys.GIFT_MODE);
            bundle.putString("room_id", room_id);
            // For other receivers and add-friend taps, the four values from send_gift_to_chat go
            // into the toGift keys.
            if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.OTHER || baseLiveActivity.addButtonClicked) {
                bundle.putString("toGiftUserId", anchorNameText);
                bundle.putString("toGiftName", anchorAvatarUrl);
                bundle.putString("toGiftHead", anchorLevelText);
                bundle.putString("toGiftSex", anchorTitleText);
            }
            // addButtonClicked is one-shot. It is cleared here so the next opening is an ordinary
            // gift dialog without is_add_friend.
            if (baseLiveActivity.addButtonClicked) {
                bundle.putBoolean("is_add_friend", true);
                baseLiveActivity.addButtonClicked = false;
            }
            givingGifDialog = new GivingGifDialogK1();
            givingGifDialog.setArguments(bundle);
            givingGifDialog.show(baseLiveActivity.getSupportFragmentManager(), "live_gif");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // If show fails, the dialog is added while allowing state loss.
                activity.getSupportFragmentManager().beginTransaction().add(givingGifDialog, "live_gif").commitAllowingStateLoss();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 关注或者取消
     *
     * @param send_gif_lid 目标用户id
     * @param send_gif_lnn 目标用户名
     * @param relation     1已关注 0未关注
     */
    private void sendFollowCommand(String send_gif_lid, String send_gif_lnn, String relation) {
        String newRelation;
        int followCommandId;
        // A relation of "1" sends 4108 with "0"; anything else sends 4107 with "1".
        if ("1".equals(relation)) {//已经是1了 表示已经关注 且当前是点击取消关注 则新的关系是0 未关注
            newRelation = "0";
            followCommandId = 4108;
        } else {
            newRelation = "1";
            followCommandId = 4107;
        }
        MicManager.getInstance().sendCommand(followCommandId, send_gif_lid, send_gif_lnn, anchor_id, newRelation);
    }

    /**
     * 显示红包layout
     */
    private void showEnvelopeLayout() {
        // Shows the bar with a 300 ms fade-in.
        topBarLayout.setVisibility(View.VISIBLE);
        topBarLayout.startAnimation(fadeInAnimation);
    }

    //弹出道具包
    private void showPropBagDialog() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("gif_img", anchor_id);
            bundle.putString("gif_type", room_id);
            bundle.putString("gif_describe", anchor_head);
            PropBagDialog propBagDialog = new PropBagDialog();
            propBagDialog.setArguments(bundle);
            propBagDialog.show(getActivity().getSupportFragmentManager(), "prop_bag");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换弹幕模式
     *
     * @param status true 普通模式 ,false 炫酷模式
     */
    private void switchDanMode(boolean status) {

        // true selects normal (0), false selects dazzle (1).
        if (status) {//为true 普通模式 false 炫酷模式
            ll_dan_normal.setBackgroundResource(R.drawable.bg_dan_true);
            tv_dan_normal.setTextColor(Color.parseColor("#ffffff"));
            ll_dan_dazzle.setBackgroundResource(R.drawable.bg_dan_false);
            tv_dan_dazzle.setTextColor(Color.parseColor("#D9D9D9"));

            danMode = 0;
        } else {
            ll_dan_normal.setBackgroundResource(R.drawable.bg_dan_false);
            tv_dan_normal.setTextColor(Color.parseColor("#D9D9D9"));
            ll_dan_dazzle.setBackgroundResource(R.drawable.bg_dan_true);
            tv_dan_dazzle.setTextColor(Color.parseColor("#ffffff"));
            danMode = 1;
        }
    }

    /**
     * 展示抢红包详情弹窗
     */
    private void showEnvelopeDetailDialog(String envelopes_id) {

        ReceiveEnvelopesDetailDialog envelopesDetailDialog;
        try {
            envelopesDetailDialog = new ReceiveEnvelopesDetailDialog();
            Bundle bundle = new Bundle();
            bundle.putString("room_id", room_id);
            bundle.putString("envelopes_id", envelopes_id);
            envelopesDetailDialog.setArguments(bundle);
            envelopesDetailDialog.show(getActivity().getSupportFragmentManager(), "open_red_detail");
        } catch (Exception e) {

        }
    }


    /**
     * 接收控制事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(JumpEvent event) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (isDetached()) {
                    return;
                }
            }

            if (null == event) {
                return;
            }
            FragmentActivity mActivity = getActivity();
            if (mActivity == null) {
                return;
            }
            if (mActivity.isFinishing()) {
                return;
            }

            String action = event.getAction();
            switch (action) {
                // First payment: the medal turns on, the first-punch dialog shows, and activity
                // info refreshes.
                case "pay_first_success":
                    first_pay_medal = "1";
                    if (firstPunchDialog != null) {
                        firstPunchDialog.dismiss();
                    }

                    LiveUtils.showFirstPunchDialog(mActivity.getSupportFragmentManager(), first_punch_list);

                    // 刷新任务状态
                    loadActivityInfo();

                    break;
                // A countDown above 0 starts the box countdown and lets message 11 run; zero hides
                // the box. Either way the gifts reload fresh.
                case "receive_online_box":  //更新宝箱时间
                    OpenOnLineBoxEntity.DataBean data = event.getBoxData();
                    if (data==null) {
                        return;
                    }
                    int countDown = data.getOnline_count_down();

                    AnimationFactory.resetAnimation();
                    if (countDown > 0) {
                        isAutoScroll = false;
                        this.online_count_down = countDown;
                        boxId = data.getOnline_treasuer_id();
                        boxContents = data.getOnline_treasure_content();
                        countDownButton.setVisibility(View.VISIBLE);
                        startWaitTimer();
                    } else {
                        cancelWaitTimer();
                        avatarLayout.setVisibility(View.GONE);
                    }
                    autoStartEnabled = false;
                    isLoadingFlag = true;
                    loadGiftList();
                    break;
                // Sends the pending gift and remembers the double flag.
                case "gift_message_by_double":
                    doubleGift = event.isDoubleGift();
                    sendPendingGift();
                    break;
                case "set_beauty":
                    if (mActivity instanceof BaseLiveActivityK1) {
                        ((BaseLiveActivityK1) mActivity).toggleBeautyPanel();
                    }
                    break;
                case "set_camera":
                    // 切换前后镜头
                    mCameraFacing = 1 - mCameraFacing;
                    // Same flip as the camera menu item.
                    int viewMode = mCameraFacing == 1 ? 1 : 2;
                    ((ZegoLiveActivityK1) getActivity()).zegoLiveRoom.setVideoMirrorMode(viewMode, 0);
                    ((ZegoLiveActivityK1) getActivity()).zegoLiveRoom.setFrontCam(mCameraFacing == 1);
                    break;
                case "set_text_size":
                    //设置字体大小
                    SetTextSizeDialog setTextSizeDialog = new SetTextSizeDialog();
                    setTextSizeDialog.setOnTextSizeChangeListener(new SetTextSizeDialog.OnTextSizeChangeListener() {
                        @Override
                        public void onTextSizeChange(float size) {
                            if (chatAdapter != null)
                                chatAdapter.setTextSize(size);
                        }
                    });
                    setTextSizeDialog.show(mActivity.getSupportFragmentManager(), "set_size");
                    break;

                case "open_private_msg":

                    //私信
                    DialogHelper.create(mActivity, R.style.BottomDialogEx, LiveConstants.bottomInfo, LiveConstants.anchorInfo).show();

                    break;
                // Mention: fills the input and opens the keyboard.
                case "show_ai_te":
                    String toName = event.getNick_name();

                    if (!TextUtils.isEmpty(toName)) {
                        String text = "@" + toName + " ";
                        MicManager.getInstance().mentionUser(text);

                        //切换到键盘
                        inputEditText.setText(text);
                        inputEditText.setSelection(text.length());

                        showInputKeyboard();
                    }
                    break;
                case "open_luck":
                    openLuck();
                    break;
                case "luck_gift":
                    String target_id = event.getTargetUserId();

                    MicManager.getInstance().sendMicRequest(target_id, guard_id, first_pay_medal, fans_medal_name, fans_medal_level, 4096);
                    break;
                case "open_prop_bag":
                    showPropBagDialog();
                    break;
                // Links only when the anchor link switch is "1".
                case "live_voice_link": //语音连麦
                    if (LiveConstants.roomInfo != null) {
                        if ("1".equals(LiveConstants.roomInfo.getAnchorLinkSwitch())) {
                            ((ZegoLiveActivityK1) getActivity()).toggleAnchorLink();
                        } else {
                            ToastUtil.showToast("该主播已关闭连麦功能");
                        }
                    }
                    break;
                case "open_shop":
                    //商店
                    LiveUtils.startMountsShopActivity(mContext);
                    break;
                case "open_challenge_desc":
                    //文案
                    LiveUtils.showChallengeDescDialog(mActivity.getSupportFragmentManager(), treasure_chest_mark);
                    break;
                case "open_envelopes":
                    // 弹出发红包弹窗
                    showSendEnvelopesDialog();
                    break;
                // The envelope bar fades out, and a tip text replaces balance through setTipText.
                case "gone_envelopes":
                    //隐藏红包
                    if (fadeOutAnimation != null) {
                        topBarLayout.startAnimation(fadeOutAnimation);
                    }

                    String tipText = event.getTipText();
                    if (!TextUtils.isEmpty(tipText)) {
                        setTipText(tipText);
                    }
                    break;
                case "open_fans_prop_bag":
                    LiveUtils.showFansPropBagDialog(mActivity.getSupportFragmentManager(), event.getPropBagId(), event.getCoins() + "", event.getPropBagType());
                    break;
                case "query_room_envelopes":
                    handleHongbaoMessage("query_room_envelopes", event.getRoomId());
                    break;
                // Following the anchor posts a line and checks envelopes again.
                case "refresh_anchor_follow":
                    LiveConstants.anchorInfo.isfollow = event.getFollowStatus();
                    anchorFollowed = "1".equals(LiveConstants.anchorInfo.isfollow) ? true : false;


                    if (anchorFollowed) {
                        //发个公屏，关注了主播
                        sendGiftMessage("关注了主播", 4106);

                        handleHongbaoMessage("query_room_envelopes", event.getRoomId());
                    }
                    break;
                case "check_envelopes_detail":
                    //查看红包详情
                    String envelopesId = event.getEnvelopes_id();
                    showEnvelopeDetailDialog(envelopesId);
                    break;
                case "refresh_gift":
                    autoStartEnabled = false;
                    isLoadingFlag = true;
                    loadGiftList();
                    break;
                case "rush_rank":
                    if (weekStarDialog != null) {
                        weekStarDialog.dismiss();
                    }

                    BaseLiveActivityK1.currentGiftType = BaseLiveActivityK1.TYPE_MATCHMAKER;

                    showGivingGiftDialog();
                    break;
                case "send_envelopes_success":
                    sendEnvelopeRequest("");

                    // 发个一个公屏，发了个红包
                    MicManager.getInstance().sendStatusMessage(4109, guard_id, fans_medal_name, fans_medal_level);

                    try {
                        // Balance minus money, e.g. "500" and 100 give "400". A non-numeric
                        // balance is left as it is.
                        int money = event.getMoney();
                        if (!TextUtils.isEmpty(balance)) {
                            balance = "" + (Integer.parseInt(balance) - money);
                        }

                        if (givingGifDialog != null) {
                            givingGifDialog.setMoneyData(balance);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case "check_other_info": //查看其他人资料
                    LiveUtils.showBottomDialogEx(mContext, event.getUserInfo().getUserId(), anchor_id, room_id);
                    break;
                case "attention_anchor":
                    //启动关注弹窗
                    LiveUtils.showCenterTipsDialog(mActivity.getSupportFragmentManager(), "关注主播抢红包", "关注", "取消", new CenterTipsDialog.CenterTipsDialogListener() {
                        @Override
                        public void onConfirm() {
                            followAnchor(anchor_id, true);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    break;
                // For each downloaded mount: type "1" plays with a listener that posts the
                // entrance line, and type "2" only loads. Missing files are logged and skipped.
                case "down_effects_progress":

                    List<TempMountsBean> mountsList = event.getTempMounts();
                    if (mountsList != null && mountsList.size() > 0) {
                        for (int i = 0; i < mountsList.size(); i++) {
                            TempMountsBean bean = mountsList.get(i);
                            if (StringUtils.isEmpty(bean.getType()) || StringUtils.isEmpty(bean.getSvga_url())) {
                                continue;
                            }

                            String svga_url = bean.getSvga_url();


                            boolean find = false;
                            String svgaPath = "";
                            if (!svga_url.startsWith("http") && !svga_url.startsWith("https")) {
                                svgaPath = FileUtil.svgDir + svga_url + ".svga";
                            } else {
                                String fileName = svga_url.substring(svga_url.lastIndexOf("/") + 1);
                                svgaPath = FileUtil.svgDir + fileName;

                            }
                            find = FileUtil.exists(svgaPath);
                            if (TextUtils.isEmpty(svga_url) || !find) {
                                ErrorLogger.logInfo(TAG, "下载坐驾下载失败______user_id: " + bean.getUser_id() + "______svga_url: " + svga_url);
                                continue;
                            }


                            if (bean.getType().equals("1")) {
                                boxPresenter.setListener(new BoxPresenter.SvgListener() {
                                    @Override
                                    public void onLoadSuccess(SvgBean bean) {
                                        ErrorLogger.logInfo(TAG, "坐驾加载完成______user_id: " + bean.getUser_id() + "______svga_url: " + bean.getSvga_url());
                                        EventTracker.getInstance().trackMountEvent(bean.getSex(), bean.getAge(), bean.getArea(), bean.getUser_head(), bean.getMount_name(), bean.getUser_id(),
                                                bean.getNick_name(), bean.getUser_num(), bean.getUser_level(), bean.getGuard_id(), bean.getFirst_pay_medal(), bean.getMsgContent(), bean.getFans_medal_name(), bean.getFans_medal_level(), bean.getMark());
                                    }

                                    @Override
                                    public void onLoadFail(SvgBean bean) {
                                        ErrorLogger.logInfo(TAG, "坐驾加载失败______user_id: " + bean.getUser_id() + "______svga_url: " + bean.getSvga_url());
                                        EventTracker.getInstance().trackMountEvent(bean.getSex(), bean.getAge(), bean.getArea(), bean.getUser_head(), bean.getMount_name(), bean.getUser_id(),
                                                bean.getNick_name(), bean.getUser_num(), bean.getUser_level(), bean.getGuard_id(), bean.getFirst_pay_medal(), bean.getMsgContent(), bean.getFans_medal_name(), bean.getFans_medal_level(), bean.getMark());
                                    }
                                });
                                boxPresenter.playMount(bean.getUser_id(), svga_url, bean.getBean());
                            } else if (bean.getType().equals("2")) {
                                boxPresenter.loadMount(bean.getUser_id(), svga_url);
                            }
                        }
                    }
                    break;
                // Approved room: the link target is cleared and a notice shows.
                case "live_start_status":
                    ((BaseLiveActivityK1) mActivity).clearLinkTarget();
                    LiveUtils.showCenterTipsDialog(mActivity.getSupportFragmentManager(), "恭喜你，你的相亲房间通过了官方审核", "我知道了", "",
                            (CenterTipsDialog.CenterTipsDialogListener) null);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(17)
    public void onEventBus(final ActionEvent event) {
        // Every exception in this handler is caught and logged. A bad payload in one case never
        // affects later events.
        try {
            // From API 18 on, a detached fragment ignores the event.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && isDetached())
                return;
            if (event == null)
                return;
            final BaseLiveActivityK1 activity = (BaseLiveActivityK1) this.activity;
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (event.getAction()) {
                // Mic request granted: in the same room it requests at once; in another room it
                // switches first, and isMuted makes the join request it.
                case "be_agree_mic":
                    ErrorLogger.log(TAG, "上麦请求被同意");
                    ReceiveOnMicIMBean receiveBean = event.getReceiveBean();
                    if (receiveBean != null) {
                        if (receiveBean.isInRequestRoom()) {//在同一个房间
                            requestOnMic();
                        } else {
                            ErrorLogger.log(TAG, "上麦请求被同意(在其他房间，先切换再上麦)");
                            isMuted = true;
                            activity.jumpToAnchor(receiveBean.getUserId());
                        }
                    }
                    break;

                // Viewers of an exclusive room leave.
                case "what_are_you_thinking":
                    if (LiveConstants.currentRoomInfo != null && !TextUtils.isEmpty(LiveConstants.currentRoomInfo.type)) {
                        if ("2".equals(LiveConstants.currentRoomInfo.type)) {
                            ToastUtil.showToast("专属房间无法围观");
                            releaseResources(true);
                        }
                    }
                    break;

                // 接收领取红包IM消息
                case "received_mic_envelopes":
                    activity.receiveLinkReward(true);
                    break;

                // 接收强制下麦IM消息
                case "force_kick_guest": {
                    // A kick from the backend applies only while live, in this room, and to the
                    // current owner of that seat.
                    ErrorLogger.log("相亲接口", "后台下线嘉宾:" + event.getJson());
                    JSONObject forceKickOffMsg = new JSONObject(event.getJson());
                    if (forceKickOffMsg.has("text")) {
                        JSONObject textObj = new JSONObject(forceKickOffMsg.getString("text"));
                        String room_id = textObj.getString("room_id");
                        // The cast assumes the host activity is ZegoLiveActivityK1. A failed cast,
                        // a missing JSON key or a null roomId ends up in the outer catch, and the
                        // kick is dropped with only a log.
                        if (LiveConstants.isLivePlaying && !TextUtils.isEmpty(room_id) && room_id.equals(((ZegoLiveActivityK1) getActivity()).roomId)) {
                            String kickTargetId = textObj.getString("user_id");
                            String role_type = textObj.getString("role_type");
                            if (!TextUtils.isEmpty(kickTargetId) && !TextUtils.isEmpty(role_type)) {
                                boolean acceptKick = false;
                                // Role 1 matches the male seat and role 2 the female seat.
                                if ("1".equals(role_type) && kickTargetId.equals(BaseLiveActivityK1.userMicId)) {
                                    acceptKick = true;
                                }

                                if ("2".equals(role_type) && kickTargetId.equals(BaseLiveActivityK1.girlMicId)) {
                                    acceptKick = true;
                                }

                                if (acceptKick) {
                                    MicManager.getInstance().kickOffMic(kickTargetId, role_type);
                                } else {
                                    ErrorLogger.log("相亲接口", "后台通过红娘下线嘉宾----此时已不是需要下线的嘉宾user:" + BaseLiveActivityK1.userMicId + "------girl:" + BaseLiveActivityK1.girlMicId);
                                }
                            }
                        }
                    }
                }
                break;

                // A mic request with isDialog shows one confirm dialog per user tag first.
                // Confirming needs the seat of that sex to be free and sends the anchor's
                // identity.
                case "receive_mic_request":
                    final String micRequestJson = event.getJson();
                    final ReceiveOnMicIMBean receiveOnMicIMBean = new Gson().fromJson(micRequestJson, ReceiveOnMicIMBean.class);
                    if (receiveOnMicIMBean.isDialog()) {
                        if (activity.getSupportFragmentManager().findFragmentByTag("check_mic" + receiveOnMicIMBean.getUserId()) instanceof DialogFragment) {
                            return;
                        }
                        LiveUtils.showCenterCommonDialog(activity.getSupportFragmentManager(), receiveOnMicIMBean.getUserId(), receiveOnMicIMBean.getHeadpho(), receiveOnMicIMBean.getNickName(), receiveOnMicIMBean.getSex(),
                                new CheckOnMicSingleDialog.Listener() {
                                    @Override
                                    public void onConfirm() {
                                        if (activity.isSeatTaken(receiveOnMicIMBean.getSex())) {
                                            return;
                                        }
                                        receiveOnMicIMBean.setRoom_id(room_id);
                                        receiveOnMicIMBean.setSex(anchor_sex);
                                        receiveOnMicIMBean.setNickName(anchorName);
                                        receiveOnMicIMBean.setUsernum(anchorUserNum);
                                        receiveOnMicIMBean.setHeadpho(anchor_head);
                                        showCheckOnMic(receiveOnMicIMBean);
                                    }
                                });

                    } else {
                        showCheckOnMic(receiveOnMicIMBean);
                    }
                    break;
                case "receive_invite_on_mic":
                    // One invite dialog at a time; dismissing it clears the field.
                    if (micDialog == null) {
                        micDialog = LiveUtils.showBottomDialog(activity, room_id, anchor_id, anchor_sex, anchor_head, getAnchorName(), event.getLevel(),event.getPublishId());
                        if (micDialog != null) {
                            micDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    micDialog = null;
                                }
                            });
                        }
                    }
                    break;

                case "in_out_single_dog"://监听单身团点击

                    // Syncs membership and the count.
                    if (event.isSingleDog()) {
                        singleDogButton.setText("单身团");
                    } else {
                        singleDogButton.setText("单身团 + ");
                    }
                    is_single_dog = event.isSingleDog() ? 1 : 0;
                    updateSingleCount(is_single_dog == 1);
                    break;

                case "send_gift_to_chat":

                    // Gift to a chosen user. The receiver's role comes from matching its id to the
                    // anchor and seat ids, and the dialog opens in add-friend form.
                    anchorNameText = event.getAnchorName();
                    anchorAvatarUrl = event.getAnchorAvatar();
                    anchorLevelText = event.getAnchorLevel();
                    anchorTitleText = event.getAnchorTitle();

                    //主持人
                    if (anchor_id.equals(anchorNameText)) {
                        BaseLiveActivityK1.currentGiftType = BaseLiveActivityK1.TYPE_MATCHMAKER;

                        //男嘉宾
                    } else if (anchorNameText.equals(BaseLiveActivityK1.userMicId)) {
                        BaseLiveActivityK1.currentGiftType = BaseLiveActivityK1.TYPE_USER;

                        //女嘉宾
                    } else if (anchorNameText.equals(BaseLiveActivityK1.girlMicId)) {
                        BaseLiveActivityK1.currentGiftType = BaseLiveActivityK1.TYPE_GIRL;
                    } else {
                        BaseLiveActivityK1.currentGiftType = BaseLiveActivityK1.OTHER;
                    }
                    activity.addButtonClicked = true;

                    showGivingGiftDialog();
                    break;

                // Already applied: only a toast.
                case "request_on_mic":
                    if (applyState == 1) {
                        ToastUtil.showToast("你已申请上麦，请耐心等待同意");
                    } else {
                        applyForMic(1);
                    }
                    break;

                case "narrow_private_chat":
                    activity.showNarrowPrivateView();
                    break;

                case "cancel_private_chat":
                    activity.clearLinkTarget();
                    break;
                case "show_manager":
                    showUserActionDialog(event.getUser_id(), event.getNick_name(), event.getIs_housekeeper());
                    break;

                case "hide_add_friend":
                    activity.hideAddButton();
                    break;
                // 接收同意上麦IM消息反馈处理
                case "feed_back_message": {
                    // Feedback 20002 with where 1: the requesting user has left, so an invite is
                    // sent, at most once per 6666 ms.
                    JSONObject object = new JSONObject(event.getJson());
                    if (object.has("feedMsgType")) {
                        ErrorLogger.log("相亲接口", "收到IM消息反馈：" + event.getJson());
                        int feedMsgType = object.getInt("feedMsgType");
                        AppLog.e("????", "feedMsgType:" + feedMsgType);
                        // 请求连麦的用户id
                        String userId = object.getString("user_id");
                        // 请求同意上麦
                        if (feedMsgType == 20002 && object.has("where")) {
                            int where = object.getInt("where");
                            AppLog.e("????", "where:" + where);
                            // 该用户已退出房间
                            if (where == 1) {

                                if (ClickFilter.isFilter(6666)) {
                                    return;
                                }
                                ErrorLogger.log("相亲接口", "收到同意上麦IM消息反馈：该用户已退出房间，发送邀请上麦消息");
                                sendOnMicInvite(userId, object.getString("user_sex"));
                            }
                        }
                    }
                }
                break;
                default:
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG, "onEventBus ActionEvent exception = " + e.toString());
        }
    }

    private void sendOnMicInvite(String userId, String user_sex) {
        // The result is not used.
        BlindDateHttpApi.getInstance().inviteLink(anchor_id, room_id, userId, user_sex, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                BaseResponse response = (BaseResponse) data;
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    public void setSwitchRoomPending(boolean switchRoomPending) {
        isMuted = switchRoomPending;
    }

    /**
     * 上麦请求被同意，申请上麦
     */
    public void requestOnMic() {
        // Marks the request as agreed and starts the permission flow for mic type 1.
        isBlindDate = true;
        ((BaseLiveActivityK1) activity).checkPermissionAndStart(1);
    }

    public void resetOnMicState(int micState) {
        // Shows the in-progress text and clears the application state.
        applyState = 0;
        applyButton.setText("正在相亲");
    }

    private void showCheckOnMic(ReceiveOnMicIMBean receiveOnMicIMBean) {
        LiveUtils.sendAgreeOnMicMessage(receiveOnMicIMBean, receiveOnMicIMBean.getUserId());
    }

    //送给自定义人物的礼物
    private void sendPendingGift() {

        // Count and double hint are both set to the sum, e.g. three single gifts give 3. The
        // receiver label is chosen as in the gift event.
        if (pendingGift != null) {

            pendingGift.setCount(pendingGiftCount);
            pendingGift.setDoubleHintCount(pendingGiftCount);
            String tagName = "";
            if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_MATCHMAKER) {
                tagName = !TextUtils.isEmpty(anchorName) ? anchorName : LiveUtils.getMatchmakerTagName(anchor_sex);

            } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_USER) {
                tagName = !TextUtils.isEmpty(((BaseLiveActivityK1) activity).getUserGuestName()) ? ((BaseLiveActivityK1) activity).getUserGuestName() : "男嘉宾";
            } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_GIRL) {
                tagName = !TextUtils.isEmpty(((BaseLiveActivityK1) activity).getGirlGuestName()) ? ((BaseLiveActivityK1) activity).getGirlGuestName() : "女嘉宾";
            } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.OTHER) {
                tagName = anchorAvatarUrl;
            }

            MicManager.getInstance().sendGift(anchor_id, tagName, pendingGift, guard_id, first_pay_medal, fans_medal_name, fans_medal_level, pendingGiftCount);
            pendingGift = null;
            pendingGiftCount = 0;
        }
    }

    private void sendGiftMessage(String messageType, int giftType) {

        // Type 4096 goes as a notice; other types go as a batch.
        if (giftType == 4096) {
            MicManager.getInstance().sendGiftNotice(messageType, guard_id, first_pay_medal, fans_medal_name, fans_medal_level, giftType);
        } else {
            MicManager.getInstance().sendGiftBatch(messageType, guard_id, first_pay_medal, fans_medal_name, fans_medal_level, giftType);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(GuardOpenEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && isDetached())
            return;
        if (event == null)
            return;
        // Stores the new guard id and posts a 4110 line. "16" and "17" pick a guard label; other
        // ids use none.
        guard_id = event.getGuard_id();
        String guard_days = event.getGuard_days();
        String userid = UserSessionStore.getUserid();
        String nickname = UserSessionStore.getNickname();
        String usernum = UserSessionStore.getUserName();
        String user_level = UserSessionStore.getLevel();
        ChatEntity entity = new ChatEntity();
        entity.setUserid(userid);
        entity.setNickname(nickname);
        entity.setUsernum(usernum);
        entity.setUser_level(user_level);
        entity.setGuard_id(guard_id);
        entity.setFans_medal_name(fans_medal_name);
        entity.setFans_medal_level(fans_medal_level);
        entity.setPointid(anchor_id);
        entity.setGuard_days(guard_days);
        entity.setPointnickname(txt_host_nickname.getText().toString());
        String type = "";
        if ("16".equals(entity.getGuard_id())) {
            type = "白银守护";
        } else if ("17".equals(entity.getGuard_id())) {
            type = "黄金守护";
        }
        entity.setMsgContent("给 " + entity.getPointnickname() + " 开通了" + guard_days + "天" + type + "!");
        entity.setType(4110);
        EventTracker.getInstance().record(entity);
        MicManager.getInstance().sendCustomMessage(4110, entity, new SendMessageCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                AppLog.i(TAG, "module|" + module + "errCode|" + errCode + "errMsg|" + errMsg);
            }

            @Override
            public void onSuccess(ChatEntity msg) {
                AppLog.i(TAG, "sendCustomRemoveMsg onSuccess");
            }
        });
    }

    /**
     * 管理员变更
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ManagerChangeEvent managerEvent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && isDetached()) {
                return;
            }

            if (managerEvent == null) {
                return;
            }

            // isBlind true: this user made the change.
            handleManagerChange(managerEvent.getEntity(), managerEvent.isManager(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(InputTextEvent inputEvent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && isDetached()) {
                return;
            }

            if (inputEvent == null || inputEditText == null) {
                return;
            }

            // Empty text leaves the input unchanged.
            String message = inputEvent.getMessage();
            if (!TextUtils.isEmpty(message)) {
                inputEditText.setText(inputEvent.getMessage());
                inputEditText.setSelection(message.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收到红包消息时，若属于当前房间的主播，则请求该红包
     */
    private void handleHongbaoMessage(String type, String msg) {
        try {
            // msg is JSON with roomId, userId and hongbaoId. The handler acts only when room and
            // anchor match; the locals shadow the fields, so this.anchor_id is the field.
            JSONObject jsonObject = new JSONObject(msg);
            String room_id = "";
            String anchor_id = "";
            String envelope_id = "";

            if (jsonObject.has("roomId")) {
                room_id = jsonObject.getString("roomId");
            }

            if (jsonObject.has("userId")) {
                anchor_id = jsonObject.getString("userId");
            }

            if (((ZegoLiveActivityK1) getActivity()).roomId.equals(room_id) && this.anchor_id.equals(anchor_id)) {
                if (jsonObject.has("hongbaoId")) {
                    envelope_id = jsonObject.getString("hongbaoId");
                }
                sendEnvelopeRequest(envelope_id);
                // Removed from MicManager once requested.
                MicManager.getInstance().removeHongbao(envelope_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void slideLastHost() {
        AppLog.i(TAG, "slideLastHost ");
    }

    @Override
    public void onRecvRoomMessage(String roomID, final ZegoRoomMessage[] messages) {
        // Routes each message by type to a MicManager parser, which posts to mMsgHandler. Type
        // 10001 is skipped, and an exception stops the rest of the batch.
        if (messages == null) {
            return;
        }

        if (messages.length == 0) {
            return;
        }

        try {
            long begin = System.currentTimeMillis();
            for (ZegoRoomMessage message : messages) {
                AppLog.i(TAG, "onRecvRoomMessage type  = " + message.messageType + " conteng = " + message.content);
                ErrorLogger.log(TAG, "onRecvRoomMessage msg content = " + message.content + " msg_num = " + messages.length);
                if (message.messageType == 10000) {
                    MicManager.getInstance().handleUserMessage(message.messageType, message.content, mMsgHandler);
                } else if (message.messageType == 10001) {
                    // 该类型消息不处理
                } else if (message.messageType == 10002) {
                    MicManager.getInstance().handleGiftMessage(message.messageType, message.content, mMsgHandler);
                } else if (message.messageType == 10003) {
                    MicManager.getInstance().handleNoticeMessage(message.messageType, message.content, mMsgHandler);
                } else {
                    MicManager.getInstance().handleDefaultMessage(message.messageType, message.content, mMsgHandler);
                }
            }
            AppLog.i(TAG, "onRecvRoomMessage time   = " + (System.currentTimeMillis() - begin));
        } catch (Exception ex) {
            ErrorLogger.log(TAG, "onRecvRoomMessage exception = " + ex.toString());
        }
    }

    @Override
    public void onPageSetChanged(PageSetEntity pageSetEntity) {
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void onPageSelected(int position, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.selectPosition(position,pageSetEntity);
    }

    @Override
    public void onPageChanged(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.changePosition(oldPosition,newPosition,pageSetEntity);
    }

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    private void initEmoticons() {
        BaseLiveActivityK1 liveActivityK1 = (BaseLiveActivityK1) activity;
        // Binds the activity's emoticon views with this fragment as listener. Each page set
        // becomes a toolbar item before the adapter is set.
        if (emoticonTabs == null) {
            emoticonTabs = new ArrayList<>();
        }
        emoticonTabs.add(new DefaultEmoticonTab());
        iv_emoticon = liveActivityK1.iv_emoticon;
        rl_emoticon = liveActivityK1.rl_emoticon;
        mEmoticonsFuncView = liveActivityK1.mEmoticonsFuncView;
        mEmoticonsIndicatorView = liveActivityK1.mEmoticonsIndicatorView;
        mEmoticonsToolBarView = liveActivityK1.mEmoticonsToolBarView;
        iv_emoticon.setOnClickListener(this);
        mEmoticonsFuncView.setOnIndicatorListener(this);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        EmoticonsAdapter adapter = TextSpanUtil.createEmoticonAdapter(mContext, emoticonConfig, emoticonClickListener);
        if (adapter != null){
            ArrayList<PageSetEntity> pageSetEntities = adapter.getPageSets();
            if (pageSetEntities != null) {
                for(PageSetEntity pageSetEntity : pageSetEntities){
                    mEmoticonsToolBarView.addToolItem(pageSetEntity);
                }
            }
        }
        mEmoticonsFuncView.setAdapter(adapter);

    }

    @Override
    public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] msgList) {
        if (null == msgList) {
            return;
        }
        if (msgList.length == 0) {
            return;
        }
        // Same routing with the big-room parsers.
        for (ZegoBigRoomMessage temp :
                msgList) {
            Logger.i(TAG, "onRecvRoomMessage type  = " + temp.messageType + " conteng = " + temp.content);
            ErrorLogger.record(TAG, "onRecvRoomMessage msg content = " + temp.content + " msg_num = " + msgList.length);

            if (temp.messageType == 10000) {
                MicManager.getInstance().handleMicStart(temp.messageType, temp.content, mMsgHandler);
            } else if (temp.messageType == 10001) {
            } else if (temp.messageType == 10002) {
                MicManager.getInstance().handleMicStop(temp.messageType, temp.content, mMsgHandler);
            } else if (temp.messageType == 10003) {
                MicManager.getInstance().handleMicUpdate(temp.messageType, temp.content, mMsgHandler);
            } else {
                MicManager.getInstance().handleMessage(temp.messageType, temp.content, mMsgHandler);
            }
        }
    }

    @Override
    public void onStreamAdded(int streamCount, ZegoStreamInfo[] zegoStreamInfos) {
        // A new stream restarts the refresh timer.
        startTimer();
    }

    @Override
    public void onCreateRoomFailed(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
        // Shows the error code and leaves the room.
        showTipsDialog(getActivity(), "提示", "创建相亲房间失败，请重新开播，错误: " + errorCode, true);
    }

    @Override
    public void onJoinRoomSuccess(int stage, ZegoStreamInfo[] zegoStreamInfos) {
        // Stores the active time and resumes the retry helper.
        LiveConstants.lastActiveTime = System.currentTimeMillis();
        if (danmakuHelper != null) {
            danmakuHelper.resume();
        }
    }

    @Override
    public void onJoinRoomFailed(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
        // Creates the retry helper once unless envelopeShowing. onRetry reconnects and onFallback
        // leaves.
        TrendNoticeApi.getInstance().reportJoinFailure(anchor_id, room_id, "" + errorCode, zegoStreamInfos);
        Logger.i(TAG, "joinRoomFailed errorCode = " + errorCode);
        if (zegoStreamInfos != null) {
            ErrorLogger.record(TAG, "joinRoomFailed errorCode = " + errorCode + "----" + zegoStreamInfos.length);
        }
        if (danmakuHelper == null && !envelopeShowing) {
            danmakuHelper = new DanmakuHelper();
            danmakuHelper.start();
            danmakuHelper.setListener(new DanmakuHelper.Listener() {
                @Override
                public void onRetry() {
                    Logger.e("????", "onRetry");
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    if (!envelopeShowing) {
                        ((ZegoLiveActivityK1) activity).reconnectLive(false);
                    } else {
                        if (danmakuHelper != null) {
                            danmakuHelper.resume();
                        }
                    }
                }

                @Override
                public void onFallback() {
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    EventBus.getDefault().post(new JoinRoomEvent(room_id));
                    openRoomPage();
                    EventBus.getDefault().post(new RoomStatusEvent("1"));
                }
            });
        }
        // After a failed server join, leave at once.
        if (envelopeShowing) {
            EventBus.getDefault().post(new JoinRoomEvent(room_id));
            openRoomPage();
        }
    }

    @Override
    public void onPublishStateUpdate(int errorCode, String streamID, HashMap<String, Object> streamInfo) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Success marks publishing started once, only after the live was requested.
        if (errorCode == 0 && !((ZegoLiveActivityK1) getActivity()).publishStarted) {
            if (((BaseLiveActivityK1) getActivity()).liveRequested) {
                ((ZegoLiveActivityK1) getActivity()).publishStarted = true;
            }
        }
    }



    @Override
    public void onUserUpdate(ZegoUserState[] zegoUserStates, int updateType) {
        if (zegoUserStates != null) {
            try {
                Logger.e("???", "ZegoUserState:" + zegoUserStates.length);
                for (ZegoUserState zegoUserState : zegoUserStates) {
                    // Only flag 2 with role 1 acts: the guest streams this user holds are
                    // released, and the room page opens.
                    if (zegoUserState.updateFlag == 1) {

                    } else if (zegoUserState.updateFlag == 2) {
                        if (zegoUserState.roomRole == 1) {
                            BaseLiveActivityK1 liveActivityK1 = (BaseLiveActivityK1) activity;
                            if (BaseLiveActivityK1.girlOnMic) {
                                liveActivityK1.releaseViewLive(liveActivityK1.girlView.getStreamID());
                            }
                            if (BaseLiveActivityK1.userOnMic) {
                                liveActivityK1.releaseViewLive(liveActivityK1.userView.getStreamID());
                            }
                            EventBus.getDefault().post(new JoinRoomEvent(((ZegoLiveActivityK1) getActivity()).roomId));
                            openRoomPage();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 用户被踢出callback
     *
     * @param reason
     * @param roomID
     */
    @Override
    public void onKickOut(int reason, String roomID) {
        Logger.i(TAG, "onKickOut reason = " + reason + " roomID = " + roomID);
        // Any kick out shows the other-device text and leaves.
        showTipsDialog(getActivity(), "提示", "你的账号在另外一台设备上登录啦", true);
        ErrorLogger.record(TAG, " onKickOut reason = " + reason + " roomID = " + roomID);
    }

    //失联回调
    @Override
    public void onDisconnect(int errorCode, String roomID) {
        Logger.i(TAG, "onDisconnect errorCode = " + errorCode + " roomID = " + roomID);
        // Disconnect shows a dialog that leaves.
        showTipsDialog(getActivity(), "提示", "你与相亲房间失联啦~~", true);
        ErrorLogger.record(TAG, " onDisconnect errorCode = " + errorCode + " roomID = " + roomID);
    }

    //重连登录回调
    @Override
    public void onReconnect(int errorCode, String roomID) {
        Logger.i(TAG, "onReconnect errorCode = " + errorCode + " s = " + roomID);
        // Reconnect and temporary breaks only toast.
        ToastUtil.showToast("正在尝试重新连接...");
        ErrorLogger.record(TAG, " onReconnect code = " + errorCode + " message = " + roomID);
    }

    //短暂失联
    @Override
    public void onTempBroken(int errorCode, String roomID) {
        Logger.i(TAG, "onTempBroken errorCode = " + errorCode + " s = " + roomID);
        ToastUtil.showToast("网络异常啦,请检查你的网络...");
        ErrorLogger.record(TAG, " onTempBroken code = " + errorCode + " message = " + roomID);
    }

    private void setupBanner(List<LiveActivityEntity.DataBean.FloatWindowBean> bannerItems) {
        try {
            // Needs the context and banner view.
            if (mContext == null || bannerView == null) return;
            if (rootView != null && rootView.getBannerView() == null) {
                rootView.setBannerView(bannerView);
            }
            floatBarHelper.bindBanner(bannerView);
            bannerView.bringToFront();
            bannerView.setIndicatorVisible(true);
            initEvents();
            if (bannerItems != null) {
                for (LiveActivityEntity.DataBean.FloatWindowBean bannerItem : bannerItems) {
                    // Keeps the first "link_reward" URL for the week-star fallback.
                    if (bannerItem.getUrl() != null && bannerItem.getUrl().contains("link_reward")) {
                        lastMessageText = bannerItem.getUrl();
                        break;
                    }
                }
            }
            bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    LiveActivityEntity.DataBean.FloatWindowBean item = bannerItems.get(position);
                    String url = item.getUrl();
                    //类型1弹出周星榜，类型2弹出首冲弹框，其余直接打开链接
                    if (item.getType() == 1) {
                        // Type 1 opens week star, type 2 first punch; others go to the deep-link
                        // handler.
                        showWeekStarDialog(url);
                    } else if (item.getType() == 2) {
                        showFirstPunchDialog(url);
                    } else {
                        DeepLinkHandler.handleUrl(url, getContext());
                    }
                }
            });
            // An empty list hides the banner. More than one item auto-scrolls every 5 s.
            if (bannerItems == null || bannerItems.size() == 0) {
                bannerView.setVisibility(View.GONE);
            } else {
                bannerView.setVisibility(View.VISIBLE);
                bannerView.setPages(bannerItems, new HolderFactory() {
                    @Override
                    public BannerHolderCreator createHolder() {
                        return new FloatWindowHolder();
                    }
                });

                if (bannerItems.size() > 1 && bannerView != null) {
                    bannerView.setDelayedTime(5000);
                    bannerView.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFirstPunchDialog(String url) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            // Stored so pay_first_success can dismiss it.
            firstPunchDialog = new FirstPunchDialog();
            firstPunchDialog.setArguments(bundle);
            firstPunchDialog.show(getActivity().getSupportFragmentManager(), "first_punch");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showWeekStarDialog(String url) {
        try {
            String identity = "1";//用户身份
            // identity is "0" in anchor mode and "1" otherwise.
            if (LiveConstants.isAnchorMode) {
                identity = "0";
            } else {
                if (BaseLiveActivityK1.girlOnMic) {
                    identity = "1";
                }
            }
            Bundle bundle = new Bundle();
            // E.g. url "page" gives "page?anchor_id=A&userid=U&identity=1". An empty url uses
            // lastMessageText.
            bundle.putString("web_url", TextUtils.isEmpty(url) ? lastMessageText + "?anchor_id=" + anchor_id + "&userid=" + UserSessionStore.getUserid() + "&identity=" + identity : url + "?anchor_id=" + anchor_id + "&userid=" + UserSessionStore.getUserid() + "&identity=" + identity);
            weekStarDialog = new WeekStarDialog();
            weekStarDialog.setArguments(bundle);
            weekStarDialog.show(getActivity().getSupportFragmentManager(), "week_star");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请上麦
     *
     * @param selectReason
     */
    private void applyForMic(int selectReason) {
        // Needs room and anchor ids.
        if (TextUtils.isEmpty(room_id) || TextUtils.isEmpty(anchor_id)) {
            return;
        }
        //快速点击过滤
        if (ClickFilter.isFastClick(996)) {
            // Taps within 996 ms are dropped.
            return;
        }
        //申请上麦时IM未登录则尝试重新登录
        if (selectReason == 1 && StringUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            // IM is reconnected first when required.
            if (MiChatApplication.imLoginRequired) {
                if (!AppInstallChecker.isServiceRunning(MiChatApplication.getInstance(), IMEventService.class.getName())) {
                    MiChatApplication.getInstance().reconnectIm();
                }
                handleImError(0);
                ErrorLogger.record("相亲接口", "申请上麦，IM登录账户为空的情况下获取用户会话，重新登陆");
            }
        }
        // Reason 1 applies and any other value cancels. Success updates the state, button and seat
        // text.
        BlindDateHttpApi.getInstance().linkApply(room_id, anchor_id, selectReason, new MessageCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse.getErrno() == 0) {
                    BaseLiveActivityK1 activityK1 = (BaseLiveActivityK1) activity;
                    String text;
                    if (selectReason == 1) {
                        applyState = 1;
                        applyButton.setText("取消申请");
                        text = "取消申请";
                        ToastUtil.showToast("申请成功");
                        UmengEventReporter.getInstance().reportEventWithMessage(UmengEventReporter.blindAudienceRequestMic, "");
                    } else {
                        applyState = 0;
                        applyButton.setText("上麦相亲");
                        if ("2".equals(UserSessionStore.getSex())) {
                            text = "免费相亲";
                        } else {
                            text = "上麦相亲";
                        }
                        ToastUtil.showToast("取消成功");
                        LiveUtils.sendCancelOnMicMessage(anchor_id);
                        UmengEventReporter.getInstance().reportEventWithMessage(UmengEventReporter.blindAudienceCancelMic, "");
                    }
                    if (UserSessionStore.getSex().equals("1")) {
                        activityK1.userInviteButton.setText(text);
                    } else {
                        activityK1.girlInviteButton.setText(text);
                    }
                } else {
                    ToastUtil.showToast(baseResponse.getContent());
                    UmengEventReporter.getInstance().reportEventWithMessage(UmengEventReporter.blindAudienceRequestMicFailed, "error:" + baseResponse.getErrno() + "---message:" + baseResponse.getContent());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(message);
                }
                UmengEventReporter.getInstance().reportEventWithMessage(UmengEventReporter.blindAudienceRequestMicFailed, "error:" + code + "---message:" + message);
            }
        });
    }

    /**
     * 启动房间页面
     */
    private void openRoomPage() {
        // Starts the room page, then releases and finishes.
        LiveStarter.startRoom(getActivity(), anchor_sex, getAnchorName(), anchor_head, room_id, LiveConstants.isAnchorMode);
        releaseResources(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final IMStatusEvent imStatusevent) {
        if (imStatusevent != null) {
            int imstatus = imStatusevent.getStatus();
            // Statuses 0 and 1 resend the pending message; -1 and 2 only log.
            if (imstatus == -1) {
                if (!NetworkUtil.isNetworkConnected()) {
                    ErrorLogger.record("相亲接口-IM重发", "网络异常，IM登陆失败");
                } else {
                    ErrorLogger.record("相亲接口-IM重发", "网络正常，但是IM登陆失败");
                }
            } else if (imstatus == 0) {
                ErrorLogger.record("相亲接口-IM重发", "IM重登成功，重发一波");
                resendPendingIm();
            } else if (imstatus == 1) {
                ErrorLogger.record("相亲接口-IM重发", "IM重登成功，重发一波--imstatus=1");
                resendPendingIm();
            } else if (imstatus == 2) {
                if (!NetworkUtil.isNetworkConnected()) {
                    ErrorLogger.record("相亲接口-IM重发", "当前没有网络，通讯已断开");
                }
            }
        }
    }


    private void resendPendingIm() {
        // Needs a payload and a target; success clears both.
        if (chatMessage != null && !TextUtils.isEmpty(currentRoomId)) {
            ErrorLogger.record("相亲接口", "IM重登成功后重新发送消息");
            new ChatConversation(currentRoomId, TIMConversationType.C2C).sendMessage(chatMessage, new MessageCallback<ChatMessage>() {
                @Override
                public void onSuccess(ChatMessage message) {
                    chatMessage = null;
                    currentRoomId = "";
                    Logger.e("???", "retrySendIm成功");
                }

                @Override
                public void onFail(int code, String msg) {
                    ErrorLogger.record("相亲接口", "同意对方的上麦请求error:" + code + "----message:" + msg);
                    ToastUtil.showToast("网络异常，同意请求发送失败");
                }
            });
        }
    }

    private void handleImError(int i) {
        // Without a dispatcher the SDK and IM are initialised. A ready IM with no login user while
        // logged in logs out and in again.
        if (ILiveSDK.getInstance().getDispatch() != null) {
            ILiveSDK.getInstance().getDispatch().releaseResource("surfaceview", null);
            ILiveSDK.getInstance().getDispatch().debug();
            ILiveSDK.getInstance().getDispatch().processTask();
        } else {
            LiveSdkInitializer.init(MiChatApplication.getContext());
            ImManager.getInstance().init(MiChatApplication.getContext());
        }
        if (ImChecker.isImReady(MiChatApplication.getContext())) {
            ErrorLogger.log("相亲接口", "发送消息失败--错误码 = " + i + "初始化IM= ok");
            if (StringUtils.isEmpty(TIMManager.getInstance().getLoginUser()) && MiChatApplication.isLoggedIn) {
                ReLoginManager.getInstance().logout();
                ReLoginManager.getInstance().login();
                ErrorLogger.log("相亲接口", "发送消息失败--错误码 = " + i + "重新登录");
            } else {
                ErrorLogger.log("相亲接口", "发送消息失败--错误码 = " + i + "不需要重新登录");
            }

        }
    }

    private void initEvents() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getContentView() {
        return com.mm.michat.R.layout.fragment_live_normal_k1;
    }

    public boolean isBlindMenuShowing() {
        return blindBottomMenu.isMoreMenuShowing();
    }

    public void setRoomId(String mRoomId) {
        // Also stored in LiveConstants, and activity info reloads.
        this.room_id = mRoomId;
        LiveConstants.roomId = mRoomId;
        loadActivityInfo();
    }

    private void buildUrls() {
        // E.g. base "w?x=1" gives "w?x=1&anchor_id=A&room_id=R". An empty base keeps the old
        // value.
        if (!TextUtils.isEmpty(baseUrl))
            envelopeTipText = baseUrl + "&anchor_id=" + anchor_id + "&room_id=" + room_id;
        if (!TextUtils.isEmpty(anotherBaseUrl))
            anotherUrl = anotherBaseUrl + "?another_id=" + anchor_id;
    }

    private void showMountDialog() {
        // Luck types 1 and 2 open the luck dialog; others open the activity link.
        if (!LiveUtils.canShowDialog())
            return;
        if (is_luck_local == 1 || is_luck_local == 2) {
            LiveUtils.showLuckDialog(getActivity().getSupportFragmentManager(), anchor_id, room_id);
        } else
            LiveUtils.showActivityDialog(getActivity().getSupportFragmentManager(), envelopeTipText, anchor_id, room_id);
    }

    public void resetKeyBoard() {
        chatKeyBoard.reset(true);
    }

    /**
     * 插入坐骑记录，svga_url 未出现过时预加载
     *
     * @param user_id
     * @param svga_url
     * @param noble_type 为 "1" 时带上 svgBean
     */
    private void addTempMount(String user_id, String svga_url, String noble_type, SvgBean svgBean) {
        // A new URL is added and preloaded. A known URL with a new user is added without preload.
        // If both are known, nothing happens.
        int svgaUrl = 0;
        int userId = 0;
        if (LiveUtils.tempMounts.size() > 0) {
            for (int i = 0; i < LiveUtils.tempMounts.size(); i++) {
                if (LiveUtils.tempMounts.get(i).getSvga_url().equals(svga_url)) {
                    svgaUrl = 1;
                }
                if (LiveUtils.tempMounts.get(i).getUser_id().equals(user_id)) {
                    userId = 1;
                }
            }
        }
        if (svgaUrl == 0) {
            List<String> uris = new ArrayList<>();
            if (noble_type.equals("1")) {
                LiveUtils.tempMounts.add(new TempMountsBean(svga_url, System.currentTimeMillis(), user_id, noble_type, svgBean));
            } else
                LiveUtils.tempMounts.add(new TempMountsBean(svga_url, System.currentTimeMillis(), user_id, noble_type));
            uris.add(svga_url);
            TrendNavigator.preloadSvga(getContext(), uris);
        } else {
            if (userId == 0) {
                if (noble_type.equals("1")) {
                    LiveUtils.tempMounts.add(new TempMountsBean(svga_url, System.currentTimeMillis(), user_id, noble_type, svgBean));
                } else
                    LiveUtils.tempMounts.add(new TempMountsBean(svga_url, System.currentTimeMillis(), user_id, noble_type));
            }
        }
    }

    private boolean hasGuard() {
        // Empty or "0" means no guard.
        return !(TextUtils.isEmpty(guard_id) || "0".equals(guard_id));
    }

    public String getRoomId() {
        return room_id;
    }

    public String getAnchorId() {
        return anchor_id;
    }

    public String getAnchorName() {
        // Nickname, else user number.
        if (!TextUtils.isEmpty(anchorName))
            return anchorName;
        else
            return anchorUserNum;
    }

    public String getAnchorHead() {
        return anchor_head;
    }

    public String getAnchorSex() {
        return anchor_sex;
    }

    /**
     * 判断键盘是否存在
     *
     * @return true 显示 false隐藏
     */
    public boolean isKeyBoardShowing() {
        // Visibility of the chat keyboard view.
        return chatKeyBoard.getVisibility() == View.VISIBLE;
    }

    public void sendRefreshMessage() {
        // Posts what 2, which collapses the input.
        mHandler.sendEmptyMessage(REFRESH_BABY_PRICE);
    }

    public void setTipText(String tipText) {
        // Empty text keeps the balance.
        if (!TextUtils.isEmpty(tipText)) {
            balance = tipText;
        }
    }


    public void startJoinSingle() {
        Logger.e("???", "startJoinSingle");
        // Restarts the one-second loop for non-members.
        if (mStartTimeSingle != -1 && is_single_dog == 0) {
            if (mHandler != null) {
                if (mHandler.hasMessages(START_JOIN_SINGLE)) {
                    mHandler.removeMessages(START_JOIN_SINGLE);
                }
                mHandler.sendEmptyMessageDelayed(START_JOIN_SINGLE, 1000);
            }
        }
    }

    public void stopJoinSingle() {
        Logger.e("???", "stopJoinSingle");
        if (mHandler != null && mHandler.hasMessages(START_JOIN_SINGLE)) {
            mHandler.removeMessages(START_JOIN_SINGLE);
        }
        // Resets the loop count.
        lastSendTimeMs = 0;
    }

    public void startMakeLove() {
        Logger.e("???", "startMakeLove");
        // Starts the favor loop and stops the join-single loop.
        if (mHandler != null) {
            if (mHandler.hasMessages(START_MAKE_LOVE)) {
                mHandler.removeMessages(START_MAKE_LOVE);
            }
            mHandler.sendEmptyMessageDelayed(START_MAKE_LOVE, 1000);
        }
        stopJoinSingle();
    }

    public void stopMakeLove() {
        Logger.e("???", "stopMakeLove");
        if (mHandler != null && mHandler.hasMessages(START_MAKE_LOVE)) {
            mHandler.removeMessages(START_MAKE_LOVE);
        }
        // Resets the favor count.
        favorGiftElapsed = 0;
    }

    public int getLuckTimes() {
        // Returns aloneFee.
        return aloneFee;
    }

    /**
     * 登录房间: logs this user into the room through the live activity, which reports the room's
     * callbacks back here, and tells the server of the join.
     */
    void joinRoom(String anchorId, String roomId, String streamId, boolean isHumanCancel) {
        // A missing activity joins nothing.
        ZegoLiveActivityK1 liveActivity = (ZegoLiveActivityK1) getActivity();
        if (liveActivity == null) {
            return;
        }
        // Login reports room callbacks here.
        liveActivity.loginRoom(roomId, this);
        reportJoinRoom(UserSessionStore.getUserid(), roomId, streamId, isHumanCancel);
    }

    // 幸运转盘
    void openLuck() {
        // Opens the turntable with the anchor and room ids.
        LiveUtils.showTurntableMain(getActivity().getSupportFragmentManager(), anchor_id, room_id);
    }

    // An entering user of level 5 and up is greeted over the room with a danmaku line.
    void relayToBlindMenu(String userId, String name, String level, String guardId, String fansMedalName, String fansMedalLevel) {
        showDanmaku(0, userId, name, "\u8fdb\u5165\u4e86\u76f8\u4eb2\u623f\u95f4");
    }

    // What the live activity asks of the room fragment

    /**
     * The gift panel as the live activity sees it: the giving-gift dialog while it is shown.
     */
    public final GiftPanel giftPanel = new GiftPanel();

    public class GiftPanel {
        public void setVisible(boolean visible) {
            // true opens the dialog; false closes it only while added.
            if (visible) {
                showGivingGiftDialog();
            } else if (isVisible()) {
                givingGifDialog.dismissAllowingStateLoss();
            }
        }

        public boolean isVisible() {
            return givingGifDialog != null && givingGifDialog.isAdded();
        }
    }

    // force: leave at once (the room can't be watched, or the live is over), else as the exit button
    public void exitRoom(boolean force) {
        // true leaves at once; false goes through exitRoom's checks.
        if (force) {
            releaseResources(true);
        } else {
            exitRoom();
        }
    }

    // A tap on an occupied guest seat: the actions on the guest of that seat
    public void showSeatOptions() {
        BaseLiveActivityK1 liveActivity = (BaseLiveActivityK1) activity;
        // The seat is chosen by currentGiftType; an empty seat id does nothing.
        boolean girl = BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_GIRL;
        String userId = girl ? BaseLiveActivityK1.girlMicId : BaseLiveActivityK1.userMicId;
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String name = (girl ? liveActivity.girlNameText : liveActivity.userNameText).getText().toString();
        showUserActionDialog(userId, name, name);
    }

    // The guest-seat envelope: opens the loaded envelope, or asks for it first
    public void openRedEnvelope(String envelopes_id) {
        // A loaded envelope opens; otherwise one is requested.
        if (redEnvelopes != null && redEnvelopes.getData() != null && redEnvelopes.getData().getHongbao() != null
                && !redEnvelopes.getData().getHongbao().isEmpty()) {
            showOpenEnvelopesDialog();
        } else {
            sendEnvelopeRequest(envelopes_id);
        }
    }

    public void updateBalance(String newBalance) {
        // Updates the balance and the open dialog.
        setTipText(newBalance);
        if (givingGifDialog != null) {
            givingGifDialog.setMoneyData(newBalance);
        }
    }

    // The anchor agreed to this viewer's mic request (requestOnMic)
    public boolean isMicAgreed() {
        // True after requestOnMic.
        return isBlindDate;
    }

    public void refreshRoom() {
        // Reloads members and activity info.
        loadOnlineTopMembers();
        loadActivityInfo();
    }
}
