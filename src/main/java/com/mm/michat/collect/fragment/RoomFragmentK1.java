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
import unnamed.KeyboardStateListener;
import unnamed.ScreenVisibilityListener;
import unnamed.LiveZegoManager;
import unnamed.BoxPresenter;
import unnamed.BannerHelper;
import unnamed.FloatBarHelper;

/**
 * The fragment implements the click, emoticon page, toolbar, keyboard-state and screen-visibility
 * callbacks itself, so it can be passed directly as each of those listeners.
 */
public class RoomFragmentK1 extends MichatBaseFragment implements
        View.OnClickListener,
        EmoticonsFuncView.OnPageViewListener,
        EmoticonsToolBarView.OnToolBarItemClickListener,
        KeyboardStateListener,
        ScreenVisibilityListener {

    // Banner page that shows the image of a floating-window entry
    public class FloatWindowHolder implements BannerHolderCreator<LiveActivityEntity.DataBean.FloatWindowBean> {
        private ImageView imageView;

        /**
         * Each call makes a new ImageView and replaces the field, so bindView always draws into
         * the view created most recently.
         */
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void bindView(Context context, int position, LiveActivityEntity.DataBean.FloatWindowBean data) {
            // An empty URL skips loading and leaves the view showing whatever it held before; data
            // itself must not be null.
            if (!StringUtils.isEmpty(data.getImg_url())) {
                LiveUtils.loadImageHighPriority(data.getImg_url(), imageView);
            }
        }
    }

    /**
     * These static fields are shared by every instance of this fragment and outlive any one of
     * them, so a newly created room screen can see values left behind by the previous one.
     */
    public static String currentRoomId;
    public static ArrayList<LiveOnlineMemberEntity> liveOnlineMembers;
    public static ChatMessage chatMessage;
    public static int friend_fee;
    public static boolean inRoom;
    private String alonePriceDesc;
    private String hintText;
    private String envelopeTipText;
    private String lastTip;
    private String anchorName;
    String hostNickname;
    private String anchorNameText;
    private String anchorAvatarUrl;
    private String anchorUserNum;
    private String anchorLevelText;
    private String anchorTitleText;
    private String balance;
    private String lastMessageText;
    private String anotherUrl;
    private String baseUrl;
    RelativeLayout rightLayout;
    private RoundButton singleDogButton;
    private RoundButton micButton;
    RelativeLayout topBarLayout;
    private RelativeLayout avatarLayout;
    private BlindMemberListBean.BlindDateBean blindDateBean;
    public BlindBottomMenuView blindBottomMenu;
    private MZBannerView bannerView;
    private ChatEntity.GiftdataBean pendingGift;
    public PowerfulRecyclerView messageList;
    private HorizontialListView horizontalList;
    private SysParamBean sysParam;
    private FirstPunchDialog firstPunchDialog;
    private OnLiveBoxDialog liveBoxDialog;
    private WeekStarDialog weekStarDialog;
    private LiveActivityEntity.EnvelopesInfo envelopesInfo;
    RelativeRootView rootView;
    private BlindMemberTopAdapter chatDataHelper;
    public LiveChatAdapter chatAdapter;
    private DanmakuHelper danmakuHelper;
    private LiveZegoManager zegoManager;
    private BoxPresenter boxPresenter;
    private BannerHelper bannerHelper;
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
    private int countdown;
    private int applyState;
    private int aloneFee;
    private int pendingGiftCount;
    private int pendingCoinCount;
    private int hintCount;
    private int boxId;
    private int singleDogPinState;
    UserChatKeyBoard chatKeyBoard;
    public ArrayList<ChatEntity> chatEntities;
    private TextView coinTextView;
    private TextView tipTextThree;
    ImageView imgLiveExit;
    private AlphaAnimation fadeOutAnimation;
    private EditText inputEditText;
    private LinkTipDialog micDialog;
    TextView titleText;
    TextView emptyTip;
    private TextView countDownButton;
    TextView chatTextView;
    private AlphaAnimation fadeInAnimation;
    private GivingGifDialogK1 givingGifDialog;
    private List<EmoticonTab> emoticonTabs;
    private LinearLayoutManager layoutManager;
    private List<OnlineBoxContentEntity> boxContents;
    private List<String> headUrls;
    private Timer timer;
    private String fans_medal_level;
    private String fans_medal_name;
    private LiveMemberJoin.DataBean.FavorGift favor_gift;
    private List<LiveActivityEntity.FirstPunchListBean> first_punch_list;
    private LayoutInflater inflater;
    private int is_luck_local;
    private int is_single_dog;
    private ImageView iv_dan;
    private ImageView iv_emoticon;
    CircleImageView avatarView;
    private LinearLayout ll_chat;
    private LinearLayout ll_choose_dan;
    private LinearLayout ll_dan_dazzle;
    private LinearLayout ll_dan_normal;
    /**
     * ButterKnife fills this when the view is bound, so it is null before binding, and a bound
     * field must not be private.
     */
    @BindView(com.mm.michat.R.id.ll_single_list)
    public LinearLayout ll_single_list;
    private EmoticonsFuncView mEmoticonsFuncView;
    private EmoticonsIndicatorView mEmoticonsIndicatorView;
    private QqEmoticonsToolBarView mEmoticonsToolBarView;
    private String man_in_back;
    private int online_count_down;
    /**
     * Filled by ButterKnife at bind time, like ll_single_list, and null until then.
     */
    @BindView(com.mm.michat.R.id.pile_layout)
    public PileLayout pile_layout;
    public LiveActivityEntity.DataBean.FavorGift quick_gift;
    public LiveActivityEntity.DataBean.FavorGift quick_gift_b;
    public LiveActivityEntity.DataBean.FavorGift quick_gift_g;
    private RelativeLayout rl_emoticon;
    private String room_id;
    RoundButton actionButton;
    private Timer countdownTimer;
    private int time_limit;
    private int total_online_member;
    private List<String> treasure_chest_mark;
    private TextView tv_dan_dazzle;
    private TextView tv_dan_normal;
    /**
     * Same ButterKnife rule: null until the view is bound.
     */
    @BindView(com.mm.michat.R.id.tv_single_num)
    public TextView tv_single_num;
    TextView txt_host_nickname;
    TextView txt_send_msg;
    private boolean envelopeShowing;
    private boolean isPrivate;
    private boolean exitingFlag;
    private String woman_in_back;
    private boolean isBlindDate;
    /**
     * getClass() makes a subclass log under its own simple name rather than RoomFragmentK1.
     */
    String TAG = getClass().getSimpleName();
    private String edition = "0";
    private GiftsListsInfo giftsInfo = null;
    private GiftService giftService = new GiftService();
    public ShareInfo shareInfo = null;
    String anchorStatus = "0";
    String anchorMode = "0";
    int self_current_order = 0;
    int maxDanmaku = 50;
    private Timer refreshTimer = null;
    /**
     * 10000 ms is 10 seconds.
     */
    private int refreshIntervalMs = 10000;
    private int mCameraFacing = 1;
    /**
     * A long literal; 120000 ms is 2 minutes.
     */
    private long durationMs = 120000L;
    private boolean autoStartEnabled = true;
    private boolean isLoadingFlag = false;
    /**
     * Created along with the fragment, so the request parameters are never null.
     */
    private LiveListReqParam listReqParam = new LiveListReqParam();
    private int inputState = 0;
    int screenHeight = 0;
    /**
     * -1 is below every valid list index, so at first no item matches the selection.
     */
    int selectedIndex = -1;
    public int scrollOffset = 0;
    private boolean firstLoad = true;
    private boolean danEnabled = false;
    private int reserveFlag = 0;
    private String guard_id = "0";
    private String first_pay_medal = "0";
    /**
     * Being final with no initializer here, this and the next two fields must each be assigned
     * exactly once in every constructor, or the class does not compile.
     */
    private final int defaultGiftLevel;
    private final int minGiftLevel;
    private final int maxGiftLevel;
    private String anchor_level;
    private boolean firstTick;
    private long favorGiftElapsed;
    private long favorGiftLimit;
    private long lastSendTimeMs;
    private long lastClickTimeMs;
    private boolean anchorFollowed;
    private boolean closeRequested;
    private boolean isMuted;
    /**
     * Like the gift levels above, these six final fields must each be assigned exactly once in
     * every constructor.
     */
    private final int defaultRankLevel;
    private final int minRankLevel;
    private final int maxRankLevel;
    private final int defaultDanmakuSpeed;
    private final int minDanmakuSpeed;
    private final int maxDanmakuSpeed;
    Handler mHandler;
    Handler mMsgHandler;
    private RedEnvelopesEntity redEnvelopes;
    private boolean blindDateActive;
    RoomStateHelper roomStateHelper;
}
