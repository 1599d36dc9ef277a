package com.mm.michat.collect.fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.collect.bean.BlindMemberListBean;
import com.mm.michat.collect.widget.BlindBottomMenuView;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.ChatEntity;
import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.liveroom.model.LiveMemberJoin;
import com.mm.michat.liveroom.model.LiveOnlineMemberEntity;
import com.mm.michat.liveroom.powerfulrecyclerview.PowerfulRecyclerView;
import com.mm.michat.liveroom.view.HorizontialListView;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.zego.dialog.SetTextSizeDialog;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.widgets.UserChatKeyBoard;
import com.mm.michat.zego.widgets.cleanscreen.View.RelativeRootView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.BaseRecyclerAdapter;
import unnamed.Logger;
import unnamed.InputUtils;
import unnamed.BlindMemberTopAdapter;
import unnamed.HostConfig;
import unnamed.ExtraKeys;
import unnamed.TrackManager;
import unnamed.BannerHolderCreator;
import unnamed.ChatMessageAdapter;
import unnamed.OnChatItemClickListener;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.PrefFileNames;
import unnamed.DanmakuHelper;
import unnamed.AppPrefs;
import unnamed.StringUtils;
import unnamed.EventTracker;
import unnamed.LiveRoomCallback;
import unnamed.KeyboardCallback;
import unnamed.LetterDialogHelper;
import unnamed.MicManager;
import unnamed.ZegoManager;
import unnamed.SvgaGiftPresenter;
import unnamed.BannerHelper;
import unnamed.FloatBarHelper;
import unnamed.ClearEventListener;
import unnamed.TouchScreenListener;
import unnamed.EventHub;

/**
 * 聊天Fragment
 */
public class RoomFragmentK1 extends MichatBaseFragment implements View.OnClickListener, EmoticonsFuncView.OnFuncKeyBoardListener, EmoticonsToolBarView.OnToolBarItemClickListener, LiveRoomCallback, KeyboardCallback {

    /**
     * Uses the runtime class, so subclasses log under their own name.
     */
    String TAG = getClass().getSimpleName();

    RelativeLayout topBarLayout;         // 顶部红包区域
    private RelativeLayout avatarLayout;      // 在线宝箱区域
    private RelativeLayout singleLayout;      // 单身区域
    public static ArrayList<LiveOnlineMemberEntity> liveOnlineMembers;           // 房间人数
    public static ChatMessage chatMessage;
    public ArrayList<ChatEntity> chatEntities;        // 聊天区域内容
    public BlindBottomMenuView blindBottomMenu;          // 底部菜单
    private MZBannerView bannerView;          // 活动的广告banner
    private BlindMemberTopAdapter chatDataHelper;   // 房间人数头像adapter
    public ChatMessageAdapter chatAdapter;         // 聊天消息显示adapter
    private DanmakuHelper danmakuHelper;            // 弹幕
    private ZegoManager zegoManager;          // zego状态
    private SvgaGiftPresenter boxPresenter;  // 礼物动画
    /**
     * 1 is the front camera and 0 the rear. The "camera" menu item flips between them.
     */
    private int mCameraFacing = 1;                  // camera 使用前置
    private BannerHelper bannerHelper;              // banner构造器
    private FloatBarHelper floatBarHelper;          // 清屏辅助
    private SysParamBean sysParam;            // 系统配置信息
    private LinearLayoutManager layoutManager;      // 聊天layoutManager
    /**
     * A value above 0 while the emoticon panel is visible counts as input being open for tap
     * handling.
     */
    private int inputState = 0;                    // 输入状态
    private boolean isAutoScroll = true;       // 自动滚动

    RelativeRootView rootView;         // 根布局
    private HorizontialListView horizontalList; // 主播在线粉丝列表
    CircleImageView avatarView;    // 主播头像
    TextView txt_host_nickname; // 主播姓名
    TextView emptyTip;           // 主播在线人数
    public LinearLayout newMessageLayout;     // 查看最新消息
    private RoundButton countDownButton;      // 在线宝箱倒计时
    private RoundButton singleDogButton; // 单身按钮
    private TextView tipTextThree;            // 主播号
    LinearLayout leftLayout;           // 消息列表区域
    private LinearLayout bottomContainer;     // 底部私聊礼物开麦
    private TextView coinTextView;                  // 底部相亲费文字
    private TextView applyButton;                   // 底部上麦按钮
    View bottomMenuLayout;            // 底部菜单父view
    UserChatKeyBoard chatKeyBoard;       // 键盘View
    public PowerfulRecyclerView messageList;          // 消息列表
    private EditText inputEditText;                 // 输入框

    ImageView imgLiveExit;      // 退出按钮
    LinearLayout bottomLayout;      // 主播信息区域
    RoundButton actionButton;
    TextView chatTextView;          // 点击聊天区域
    TextView txt_send_msg;          // 底部消息输入区域
    @BindView(R.id.ll_single_list)
    public LinearLayout ll_single_list;
    private RelativeLayout rl_emoticon;       // 表情区域
    private ImageView iv_emoticon;            // 点击表情的按钮
    private ImageView iv_dan;                          // 弹幕
    private LinearLayout ll_chat;                        // 聊天消息区域
    private LinearLayout ll_choose_dan;                 // 弹幕区域
    private LinearLayout ll_dan_normal;                 // 普通消息
    private TextView tv_dan_normal;                     // 普通消息费用
    private TextView tv_dan_dazzle;                     // 炫彩消息费用
    private String anchorUserNum;                       // 主播的展示usernum
    private LinearLayout ll_dan_dazzle;                 // 炫彩消息
    private Timer timer;                                // 倒计时
    private String anchor_id;                           // 主播id
    private String anchor_sex;                          // 主播性别
    private List<String> headUrls;
    private String room_id;                             // 房间id
    private String anchor_head;                         // 主播头像
    private String anchorName;                          // 主播名字
    private int applyState;                             // 上麦申请状态
    private LayoutInflater inflater;

    Handler mHandler;
    Handler mMsgHandler;


    /**
     * The fragment takes no arguments. The room is supplied later through enterRoom or
     * LiveConstants.currentRoom.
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
        // This scene is ended in onDestroy, so each view creation is paired with one endScene.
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

        BaseLiveActivityK1.userOnMic = false;
        BaseLiveActivityK1.girlOnMic = false;
        BaseLiveActivityK1.autoRenew = false;

        // 弹幕
        if (danmakuHelper != null) {
            danmakuHelper.release();
            danmakuHelper = null;
        }
        if (ll_single_list != null) {
            ll_single_list.setVisibility(View.GONE);
        }
        // 0 resets the mic application state for the new room, and the button text is reset to
        // match.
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
        if (mHandler != null) {
            // A null token removes every pending message and runnable, so nothing queued for the
            // previous room runs afterwards.
            mHandler.removeCallbacksAndMessages(null);
        }
        // 消息
        if (mMsgHandler != null) {
            mMsgHandler.removeCallbacksAndMessages(null);
        }
        // 上报离开
        reportExitRoom();
        // The listener is detached during the reset, and lazyFetchData attaches this fragment
        // again.
        MicManager.getInstance().setListener(null);
        // 重置状态
        resetRoomData();

        // currentRoom is replaced only after reportExitRoom and resetRoomData have run, so both
        // still see the previous room.
        LiveConstants.currentRoom = roomInfo;
        ((ZegoLiveActivityK1) getActivity()).roomId = roomInfo.room_id;
        // The activity's roomId must already hold the new room id here, because lazyFetchData
        // passes it to joinRoom.
        lazyFetchData();
        stopTimer();
        // 清空输入框
        if (inputEditText != null) {
            inputEditText.setText("");
        }
    }

    @Override
    protected void initView() {

        // 注册
        EventHub.getInstance().register(this);

        BaseLiveActivityK1 activity = (BaseLiveActivityK1) this.activity;
        if (activity==null||activity.isFinishing()){
            return;
        }

        inflater = LayoutInflater.from(mContext);

        RelativeLayout rl_guard = (RelativeLayout) rootLayout.findViewById(R.id.rl_guard);
        RelativeLayout rl_anchor_rank = (RelativeLayout) rootLayout.findViewById(R.id.rl_anchor_rank);

        // These views belong to the hosting BaseLiveActivityK1, so they must exist before initView
        // runs. Later code uses them without null checks.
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
        // Together with setSingleLine(false), this lets the send box wrap over several lines.
        inputEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        inputEditText.setSingleLine(false);


        // 表情区域
        initEmoticons();

        avatarView = (CircleImageView) rootLayout.findViewById(R.id.img_host_head_icon); // 左下主播头像
        bottomLayout = (LinearLayout) rootLayout.findViewById(R.id.layout_host_info_sub);
        bottomLayout.setOnClickListener(this);
        txt_host_nickname = (TextView) rootLayout.findViewById(R.id.txt_host_nickname);

        adjustRecyclerWidth();
        chatEntities = new ArrayList<>();
        // This one list instance is shared by the adapter, the long-press handler (which indexes
        // it by adapter position) and EventTracker. Clear or refill it rather than replacing it,
        // or the three stop agreeing.
        chatAdapter = new ChatMessageAdapter(getActivity(), chatEntities, true);
        messageList.setAdapter(chatAdapter);

        chatAdapter.setOnChatItemClickListener(new OnChatItemClickListener<ChatEntity>() {
            @Override
            public void onClick(ChatEntity chatEntity) {
                // Taps on chat items are ignored while the more-menu is open, so the tap only
                // closes the menu.
                if (blindBottomMenu.isMoreMenuShowing()) {
                    return;
                }

                if (chatEntity == null) return;

                try {
                    // Entries of type 7 open the mic application with applyForMic(1). All other
                    // entries open the sender's user card.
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

                // Only an empty list is rejected here. The position is then used directly as an
                // index into chatEntities.
                if (chatEntities == null || chatEntities.size() == 0) {
                    return false;
                }

                // 长按消息 @ 发送者
                ChatEntity chatEntity = chatEntities.get(position);
                String nickname = chatEntity.getNickname();
                // An empty nickname falls back to the user number: usernum "1001" gives "@1001 ".
                // The trailing space separates the mention from the typed text, and the cursor is
                // placed after it.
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
                isSlidingToLast = !messageList.canScrollVertically(1);
                // State 0 is RecyclerView's idle state. The new-message bar is hidden only once
                // scrolling has settled at the very bottom, that is, when the list can no longer
                // scroll down.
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
        chatKeyBoard.setVisibility(View.GONE);
        bottomMenuLayout.setVisibility(View.VISIBLE); // 底部菜单区域
        // This is raised after the bottom menu, so the keyboard stays above it.
        chatKeyBoard.bringToFront();

        horizontalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // A bad index or a wrong item type is only printed, and the tap does nothing.
                    BlindMemberListBean.DataBean dbean = (BlindMemberListBean.DataBean) chatDataHelper.getDataList().get(position);
                    LiveUtils.showBottomDialogEx(mContext, dbean.getUserid(), anchor_id, room_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        addInputListeners();
        initDanmaku();
        initTouchEvents();
        setupKeyboardListener();

        if (!LiveConstants.isHost) {
            chatTextView.setVisibility(View.VISIBLE); // 聊天区域的点击
        } else {
            applyButton.setText("邀请相亲");
            float an = UserSessionStore.getAnchorSize();
            // A stored anchor size of 14 is not applied, and the adapter keeps its own size. Any
            // other value overrides it.
            if (chatAdapter != null && an != 14) {
                chatAdapter.setTextSize(an);
            }
        }

        boxPresenter = new SvgaGiftPresenter(mContext, activity.iv_svg, activity.chat_gift_anim);
        boxPresenter.start();

        AppPrefs syspreferences = new AppPrefs(PrefFileNames.SYS_PARAM);
        String strSysParam = syspreferences.getString(HostConfig.SettingUrls.settingParamUrl, "");
        sysParam = SysParamBean.paseSysPamData(strSysParam);

        EventTracker.getInstance().attach(messageList, chatAdapter, chatEntities, newMessageLayout);

        // For the audience, anchor_id and room_id are set before loadActivityInfo runs.
        if (!LiveConstants.isHost && LiveConstants.currentRoom != null) {
            anchor_id = LiveConstants.currentRoom.anchor;
            room_id = LiveConstants.currentRoom.room_id;
            loadActivityInfo();
        }

        // 底部菜单controller
        blindBottomMenu.setOnClickMenuListener(new BlindBottomMenuView.MenuClickListener() {
            @Override
            public void onClick(String name) {
                switch (name) {
                    case "beauty":
                        blindBottomMenu.setMoreMenuVisible(false);
                        ((BaseLiveActivityK1)RoomFragmentK1.this.activity).toggleBeautyPanel();
                        break;
                    case "menu":
                        // "menu" hides the bottom bar while the more-menu is open.
                        // onMoreMenuHidden shows it again.
                        if (bottomContainer.getVisibility() == View.VISIBLE) {
                            bottomContainer.setVisibility(View.GONE);
                        }
                        break;
                    case "camera":
                        // Toggles between 0 (rear) and 1 (front), starting from 1. From the front
                        // camera it becomes 0, so mirror mode stays 2 and setFrontCam(false) is
                        // called. The next tap returns it to 1, with mirror mode 1 and the front
                        // camera.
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
                        fragment.setOnTextSizeListener(new SetTextSizeDialog.OnTextSizeListener() {
                            @Override
                            public void onTextSizeSet(float size) {
                                if (chatAdapter != null) {
                                    chatAdapter.setTextSize(size);
                                }
                            }
                        });
                        fragment.show(RoomFragmentK1.this.activity.getSupportFragmentManager(), "set_size");
                        break;
                    case "gift": // 礼物
                        // The gift type is set before the dialog opens, so the dialog sees the
                        // matchmaker type.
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

    @Override
    protected void lazyFetchData() {
        // The single catch covers the whole method. Any exception, such as a null
        // LiveConstants.currentRoom, skips every later step, including joinRoom, and is only
        // logged.
        try {
            MicManager.getInstance().setListener(this);
            LiveConstants.currentMemberJoin = new LiveMemberJoin();

            // The host's details come from the session store and the audience's from
            // LiveConstants.currentRoom. In both cases currentRoom must be non-null, because
            // joinRoom below reads its anchor.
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
            ensureGiftsInfo();
            loadGiftsList();

            if (chatEntities == null) {
                chatEntities = new ArrayList<>();
            }

            // The list is static, so it is created only once and is shared by every instance of
            // this fragment.
            if (liveOnlineMembers == null) {
                liveOnlineMembers = new ArrayList<>();
            }


            Logger.i(TAG, "lazyFetchData liveOnlineMemberEntities = " + liveOnlineMembers);


            LiveUtils.loadImageWithPlaceholder(anchor_head, avatarView, anchor_sex);

            // An empty nickname shows the user number instead.
            if (!StringUtils.isEmpty(anchorName)) {
                txt_host_nickname.setText(anchorName);
            } else {
                txt_host_nickname.setText(anchorUserNum);
            }
            tipTextThree.setText(anchorUserNum);

            initAnimations();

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
        if (LiveConstants.redEnvelopeCount > 0) {
            // Counts above 99 show as "99+", so 100 shows "99+" and 99 shows "99". Zero or a
            // negative count shows "0".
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
        if (rootView == null) {
            return;
        }
        floatBarHelper = new FloatBarHelper(getActivity(), rootView);
        // These views form the clear-screen set handled by FloatBarHelper.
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
                // An open soft keyboard, or the emoticon panel shown while inputState > 0, makes a
                // tap on the screen post message 2.
                if (InputUtils.isKeyboardShown(inputEditText) || (rl_emoticon.getVisibility() == View.VISIBLE && inputState > 0)) {
                    mHandler.sendEmptyMessage(2);
                }
                blindBottomMenu.setMoreMenuVisible(false);
                // The beauty panel is hidden only for the host or while girlOnMic is true, and
                // only after the room has started.
                if (LiveConstants.isHost || BaseLiveActivityK1.girlOnMic) {
                    if (((ZegoLiveActivityK1)getActivity()).roomStarted && getActivity() instanceof  BaseLiveActivityK1) {
                        ((BaseLiveActivityK1)getActivity()).hideBeautyPanel();
                    }
                }
            }
        }, ll_chat, ll_choose_dan, inputEditText, txt_send_msg, iv_emoticon, rl_emoticon, blindBottomMenu.getMoreMenuView());
    }

    /**
     * 浮窗广告banner的item
     */
    public class FloatWindowHolder implements BannerHolderCreator<LiveActivityEntity.DataBean.FloatWindowBean> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // Each holder owns one ImageView. bindView draws into the view created last.
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void bindView(Context context, int position, LiveActivityEntity.DataBean.FloatWindowBean entity) {
            // An empty URL skips the load and leaves whatever image the view already shows.
            if (!StringUtils.isEmpty(entity.getImg_url())) {
                LiveUtils.loadImageHighPriority(entity.getImg_url(), imageView);
            }
        }
    }

}
