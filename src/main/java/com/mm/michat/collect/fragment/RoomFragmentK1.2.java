package com.mm.michat.collect.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.collect.bean.BlindMemberListBean;
import com.mm.michat.collect.bean.BlindUserInfoBean;
import com.mm.michat.collect.dialog.BlindDateTipsDialog;
import com.mm.michat.collect.dialog.JoinSingleDialog;
import com.mm.michat.collect.dialog.OnMicTimeOutDialog;
import com.mm.michat.collect.widget.BlindBottomMenuView;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.ui.fragment.LiveVideoListFragment;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.ChatEntity;
import com.mm.michat.liveroom.model.LiveMemberJoin;
import com.mm.michat.zego.dialog.BaseDialogFragment;
import com.mm.michat.zego.dialog.CenterTipsDialog;
import com.mm.michat.zego.dialog.OnLiveBoxDialog;
import com.mm.michat.zego.model.LinkMemberInfo;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.model.RedEnvelopesEntity;
import com.mm.michat.zego.model.StreamUpdateEntity;
import com.mm.michat.zego.widgets.UserChatKeyBoard;

import java.util.ArrayList;
import java.util.Timer;
import master.flame.danmaku.controller.IDanmakuView;
import unnamed.AnimationFactory;
import unnamed.BannerHolderCreator;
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
import unnamed.LiveStreamManager;
import unnamed.LiveUtils;
import unnamed.Logger;
import unnamed.MicManager;
import unnamed.RoomMessageListener;
import unnamed.RoomStateListener;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.UmengEventReporter;
import unnamed.UserSessionStore;
import unnamed.WarningTipsDialog;

/**
 * This is the room fragment of a live blind-date room. mHandler drives timers and UI resets by
 * message number, and mMsgHandler turns room messages into seat, mic, gift and chat updates. Both
 * handlers run on the main looper.
 */
public class RoomFragmentK1 extends MichatBaseFragment implements View.OnClickListener, EmoticonsFuncView.a,
        EmoticonsToolBarView.a, RoomMessageListener, RoomStateListener {
    /**
     * This field is static, so one value is shared by every instance of this fragment.
     */
    public static ChatMessage chatMessage;
    private String anchorName;
    private String anchorUserNum;
    private String alonePriceDesc;
    private String hintText;
    private RoundButton countDownButton;
    RelativeLayout rootLayout;
    private RelativeLayout avatarLayout;
    private BlindMemberListBean.BlindDateBean blindDateBean;
    public BlindBottomMenuView blindBottomMenu;
    private MZBannerView bannerView;
    private OnLiveBoxDialog liveBoxDialog;
    private LiveStreamManager zegoManager;
    private IDanmakuView danmakuView;
    private LinearLayout bottomContainer;
    private String anchor_head;
    private String anchor_id;
    private String anchor_sex;
    private int aloneFee;
    private int envelopeCount;
    private int pendingCoinCount;
    UserChatKeyBoard chatKeyBoard;
    private TextView coinTextView;
    private EditText inputEditText;
    private LinearLayoutManager layoutManager;
    private Timer timer;
    private String fans_medal_level;
    private String fans_medal_name;
    private LiveMemberJoin.DataBean.FavorGift favor_gift;
    private int is_single_dog;
    private ImageView iv_emoticon;
    private int online_count_down;
    private RelativeLayout rl_emoticon;
    private String room_id;
    String TAG = getClass().getSimpleName();
    private Timer refreshTimer = null;
    /**
     * -1 means no refresh tick has run yet. The first tick in mHandler case 1 brings it to 0.
     */
    int selectedIndex = -1;
    private String guard_id = "0";
    private final int minGiftLevel;
    private final int maxGiftLevel;
    private final int defaultGiftLevel;
    private String hintTips;
    private boolean firstTick;
    private long bachelorTipTime;
    private long favorGiftLimit;
    private long lastSendTimeMs;
    private long favorGiftElapsed;
    private boolean dataLoaded;
    private boolean viewPaused;
    private boolean resourcesReleased;
    private final int ON_MIC_COUNT_DOWN;
    private final int ON_MIC_TIME_OUT;
    private final int AUTO_SHOW_JOIN_SINGLE_DIALOG;
    private final int GIRL_ON_MIC_DELAY;
    private final int HIDE_DANMU;
    private final int MEMBER_JOIN_WELCOME;
    Handler mHandler;
    Handler mMsgHandler;
    private RedEnvelopesEntity redEnvelopes;
    private boolean envelopeShowing;
    EmoticonClickListener emoticonClickListener;

    /**
     * Each banner holder owns one ImageView, so createView must run before bindView. An empty
     * image url leaves the view as it is.
     */
    public class FloatWindowHolder implements BannerHolderCreator<LiveActivityEntity.DataBean.FloatWindowBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);

            return imageView;
        }

        @Override
        public void bindView(Context context, int position, LiveActivityEntity.DataBean.FloatWindowBean data) {
            if (!StringUtils.isEmpty(data.getImg_url())) {
                LiveUtils.loadImageHighPriority(data.getImg_url(), imageView);
            }

        }
    }

    public RoomFragmentK1() {
        minGiftLevel = 5;
        maxGiftLevel = 17;
        defaultGiftLevel = 23;
        hintTips = "";
        firstTick = true;
        // Both prompt delays are in milliseconds, and -1 later marks a prompt as already shown.
        bachelorTipTime = 60000L;
        favorGiftLimit = 60000L;
        // These counters start at 1000, not 0, and grow by 1000 per tick. The 60000 limits are
        // therefore reached after 59 ticks.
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
        // The case numbers 0 to 16 are internal timer and UI messages, separate from the room
        // message types handled by mMsgHandler.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Logger.e("???", "mHandler:" + msg.what);
                try {
                    // The cases use literal numbers, not the ON_MIC_* constants, so changing those
                    // constants does not change dispatch. 11 to 16 match the values assigned to
                    // them below.
                    switch (msg.what) {
                        case 0:
                            if (activity instanceof BaseLiveActivityK1) {
                                BaseLiveActivityK1 liveActivity = (BaseLiveActivityK1) activity;
                                // A matchmaker is removed only when the user seat has no stream
                                // id. Either way the matchmaker branch stops here and skips the
                                // guest check.
                                if (LiveConstants.isMatchmaker) {
                                    if (TextUtils.isEmpty(liveActivity.userPlayView.getStreamID())) {
                                        ErrorLogger.record("\u76f8\u4eb2\u63a5\u53e3",
                                                "\u7ea2\u5a18\u6682\u79bb\u540e\u53f0\u8d85\u8fc7\u65f6\u9650");
                                        LiveVideoListFragment.pendingTipMessage = "\u79bb\u7ebf\u65f6\u95f4\u592a\u4e45\uff0c\u5df2\u65ad\u5f00\u76f8\u4eb2\u623f\u95f4";
                                        releaseResources(true);
                                    }
                                    break;
                                }
                                // A guest on the girl mic stops publishing and closes its own
                                // stream view before the room resources are released.
                                if (BaseLiveActivityK1.girlOnMic) {
                                    ErrorLogger.record("\u76f8\u4eb2\u63a5\u53e3",
                                            "\u5973\u5609\u5bbe\u6682\u79bb\u540e\u53f0\u8d85\u8fc7\u65f6\u9650");
                                    LiveVideoListFragment.pendingTipMessage = "\u79bb\u7ebf\u65f6\u95f4\u592a\u4e45\uff0c\u5df2\u65ad\u5f00\u76f8\u4eb2\u623f\u95f4";
                                    liveActivity.stopPublish();
                                    liveActivity.closeStreamView(liveActivity.girlView.getStreamID());
                                    releaseResources(true);
                                }
                            }
                            break;
                        case 11: {
                            // online_count_down is in seconds and drops by one per message. At 0
                            // or below the timer is cancelled, the button hides and the avatar
                            // shakes once.
                            int count = --online_count_down;
                            if (getActivity() != null) {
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
                                // Hour format is used from 3600 s upward. For example, 3725 s is
                                // passed as 3,725,000 ms. count * 1000 is int arithmetic, which
                                // holds counts up to 2,147,483 s.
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
                                lastSendTimeMs += 1000;
                                // The check is for equality. The counter starts at 1000 and grows
                                // by 1000 per tick, so with a limit of 60000 the dialog appears on
                                // the 59th tick, about 59 s. The limit must stay a multiple of
                                // 1000 that is larger than the start value, or the dialog never
                                // fires.
                                if (lastSendTimeMs == bachelorTipTime) {
                                    stopJoinSingle();
                                    // -1 latches the prompt. Both the outer condition and any
                                    // later tick then stop the loop, so the dialog is shown at
                                    // most once per fragment.
                                    bachelorTipTime = -1;
                                    BlindUserInfoBean blindUserInfoBean = new BlindUserInfoBean();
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
                                    mHandler.sendEmptyMessageDelayed(13, 1000);
                                }
                            } else {
                                stopJoinSingle();
                            }
                            break;
                        case 14:
                            if (activity instanceof BaseLiveActivityK1) {
                                BaseLiveActivityK1 liveActivity = (BaseLiveActivityK1) activity;
                                // The gift prompt is offered only to users of sex "1", only while
                                // a girl stream is playing, and only until it has fired once.
                                // Otherwise the loop stops.
                                if ("1".equals(UserSessionStore.getUserSex()) && !TextUtils.isEmpty(liveActivity.girlPlayView.getStreamID()) && favorGiftLimit != -1) {
                                    favorGiftElapsed += 1000;
                                    // This uses the same equality timing as the group prompt: it
                                    // starts at 1000 and adds 1000 per tick, so it reaches 60000
                                    // after 59 ticks. -1 then latches it off.
                                    if (favorGiftElapsed == favorGiftLimit) {
                                        stopMakeLove();
                                        favorGiftLimit = -1;
                                        if (blindDateBean != null && favor_gift != null) {
                                            BlindUserInfoBean blindUserInfoBean = new BlindUserInfoBean();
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
                                                    // Closing the gift prompt restarts the group-join
                                                    // loop, so the two prompts follow one after the
                                                    // other.
                                                    startJoinSingle();
                                                }
                                            });


                                        }
                                        break;
                                    }
                                    mHandler.sendEmptyMessageDelayed(14, 1000);
                                    break;
                                }
                                stopMakeLove();
                            }
                            break;
                        case 12:
                            if (activity instanceof BaseLiveActivityK1) {
                                if ("1".equals(UserSessionStore.getUserSex())) {
                                    if (((BaseLiveActivityK1) activity).userPlayView.isPlaying()) {
                                        ((ZegoLiveActivityK1) activity).onMicTimeout();
                                    }
                                } else if ("2".equals(UserSessionStore.getUserSex())) {
                                    if (((BaseLiveActivityK1) activity).girlPlayView.isPlaying()) {
                                        ((ZegoLiveActivityK1) activity).onMicTimeout();
                                    }
                                }
                            }
                            break;
                        case 1:
                            // Periodic refresh runs only after the room has started. Earlier ticks
                            // do nothing, and selectedIndex does not advance during them.
                            if ((activity instanceof BaseLiveActivityK1) && ((BaseLiveActivityK1) activity).roomStarted) {
                                loadOnlineTopMembers();
                                selectedIndex++;
                                if (!LiveConstants.isMatchmaker) {
                                    // selectedIndex starts at -1, so the first tick makes it 0.
                                    // Tick 0 is excluded here and covered by firstTick below, so
                                    // the live list loads on tick 0 and then on ticks 6, 12, 18
                                    // and so on. A matchmaker never loads it.
                                    if (selectedIndex != 0 && (selectedIndex % 6) == 0) {
                                        loadLiveList();
                                    }
                                    if (firstTick) {
                                        firstTick = false;
                                        loadLiveList();
                                    }
                                }
                                EventTracker.getInstance().tick();
                            }


                            break;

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
                        case 16:
                            if (msg.obj instanceof LiveMemberJoin.DataBean) {
                                LiveMemberJoin.DataBean memberJoin = (LiveMemberJoin.DataBean) msg.obj;

                                String sendRoomId = memberJoin.getRoom_id();
                                // Welcome text is sent only for the room this activity is in. A
                                // join for another room id is dropped, and the method returns
                                // before the outer catch can see it.
                                if (!((ZegoLiveActivityK1) getActivity()).roomId.equals(sendRoomId)) {
                                    return;
                                }
                                // Type 4096 is the same type mMsgHandler handles as audience chat
                                // text, so the welcome shows up as an ordinary chat line.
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

        // This handler reads room messages by type. Types below 4096 are blind-date notices, 4096
        // and up are room chat events, and 200 and 4103 are gifts.
        mMsgHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                boolean flag = true;
                Logger.e("???", "mMsgHandler:" + msg.what);
                ArrayList dataList = msg.getData().getParcelableArrayList("data");
                if (dataList == null) {
                    return;
                }
                ChatEntity chatInfo = null;
                // 10000、10002、10003 不携带聊天实体
                if (msg.what == 10000) {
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
                // For 10000, 10002 and 10003 chatInfo stays null. The name falls back to "" for
                // those, and to the user number when the nickname is empty.
                final String nick_name = (chatInfo == null ? "" : (!TextUtils.isEmpty(chatInfo.getNickname()) ? chatInfo.getNickname() : chatInfo.getUsernum()));
                String userId = chatInfo == null ? null : chatInfo.getUserid();
                // Messages whose sender is this user are logged and dropped, so the user never
                // handles their own notices a second time.
                if (!TextUtils.isEmpty(userId) && userId.equals(UserSessionStore.getUserid())) {
                    ErrorLogger.record(TAG + "message", room_id + "-\u7fa4\u7ec4\u6d88\u606f\u5f02\u5e38");
                    return;
                }
                // This cast is unconditional, so this handler expects the hosting activity to be a
                // BaseLiveActivityK1.
                final BaseLiveActivityK1 liveActivity = (BaseLiveActivityK1) activity;
                switch (msg.what) {
                    case 1:
                        try {
                            if (chatInfo != null && chatInfo.getBlind_date() != null) {
                                if (LiveConstants.blindDateInfo != null) {
                                    // Private flag 1 marks the room type "2", and any other value
                                    // marks it "0". The cancel/kick branches later check for "2".
                                    LiveConstants.blindDateInfo.type = chatInfo.getBlind_date().getIsPrivate() == 1 ? "2" : "0";
                                }
                                if (chatInfo.getBlind_date().getIsPrivate() == 1) {
                                    // A pure spectator (on neither mic and not a system user)
                                    // records this room as private and leaves. Someone on a mic
                                    // stays and gets a system notice instead.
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
                                // In the non-private case the pending price and hint become the
                                // one-to-one price. Only users of sex "1" see it.
                                aloneFee = pendingCoinCount;
                                alonePriceDesc = hintText;
                                if ("1".equals(UserSessionStore.getUserSex())) {
                                    String aloneTips = "";
                                    if (envelopeCount > 0) {
                                        // envelopeCount is in seconds and is shown in whole
                                        // minutes. For example, 300 shows 5, and 90 shows 1
                                        // because integer division drops the rest.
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
                    case 2:
                        if (chatInfo == null || chatInfo.getBlind_date() == null) {
                            return;
                        }
                        ChatEntity.BlindDate kickedBlindDate = chatInfo.getBlind_date();
                        final String kickedSex = chatInfo.getSex();
                        // Only the notified user tears down their own mic state. Other clients
                        // only clear the seat further down.
                        if (UserSessionStore.getUserid().equals(kickedBlindDate.getNotice_id())) {
                            if (BaseLiveActivityK1.userOnMic || BaseLiveActivityK1.girlOnMic) {
                                liveActivity.resetOnMicState(3);
                                liveActivity.setMicState(false);
                                LiveUtils.clearDialogs();
                                // Choose the stream view before the on-mic flags are cleared
                                // below, because this ternary reads userOnMic to decide which
                                // seat's stream to close.
                                liveActivity.closeStreamView((BaseLiveActivityK1.userOnMic ? liveActivity.userView : liveActivity.girlView).getStreamID());
                                if ("1".equals(kickedSex)) {
                                    liveActivity.userInviteButton.setText("\u4e0a\u9ea6\u76f8\u4eb2");
                                    BaseLiveActivityK1.userOnMic = false;
                                } else {
                                    liveActivity.girlInviteButton.setText("\u514d\u8d39\u76f8\u4eb2");
                                    BaseLiveActivityK1.girlOnMic = false;
                                }
                                liveActivity.userOfflineIcon.setVisibility(View.GONE);
                                liveActivity.girlOfflineIcon.setVisibility(View.GONE);

                                // This records how long the session lasted, from
                                // blindDateStartTime until the kick.
                                LiveConstants.blindDateElapsed = System.currentTimeMillis() - LiveConstants.blindDateStartTime;
                                bottomContainer.setVisibility(View.VISIBLE);// 退麦显示底部消息、礼物等按钮

                                // Type "2" is a private room, where the removed guest cannot stay
                                // to watch, so they leave the room entirely.
                                if ("2".equals(LiveConstants.blindDateInfo.type)) {
                                    ToastUtil.show("\u4e13\u5c5e\u623f\u95f4\u65e0\u6cd5\u56f4\u89c2");
                                    liveActivity.stopAllStreams();
                                    releaseResources(true);
                                } else if (!TextUtils.isEmpty(liveActivity.linkTargetId)) {
                                    MicManager.getInstance().cancelLink(liveActivity.linkTargetId);
                                    liveActivity.dismissBottomDialog();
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
                        // This runs for every kick notice, not only when this user was kicked, so
                        // every client clears the named seat. The seat is the user seat for sex
                        // "1" and the girl seat otherwise.
                        liveActivity.clearMicSeat("1".equals(kickedSex) ? BaseLiveActivityK1.TYPE_USER : BaseLiveActivityK1.TYPE_GIRL);
                        // From here on the user is still on a mic, which means another guest was
                        // removed. Any pending link request is cancelled, or an open "video_tips"
                        // dialog is closed.
                        if (!BaseLiveActivityK1.girlOnMic && !BaseLiveActivityK1.userOnMic) {
                            return;
                        }
                        if (!TextUtils.isEmpty(liveActivity.linkTargetId)) {
                            MicManager.getInstance().cancelLink(liveActivity.linkTargetId);
                            liveActivity.dismissBottomDialog();
                            return;
                        }
                        if (liveActivity.getSupportFragmentManager() != null && liveActivity.getSupportFragmentManager().findFragmentByTag("video_tips") != null) {
                            Fragment oldDialog = liveActivity.getSupportFragmentManager().findFragmentByTag("video_tips");
                            if (oldDialog instanceof DialogFragment) {
                                ((DialogFragment) oldDialog).dismiss();
                            }
                        }
                        break;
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

                        // A guest on a mic sees the add-friend button on the opposite seat, and
                        // only while they are not yet friends (guest_friend == 0).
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
                            // A matchmaker uses anchor_friend instead, and only the male seat sets
                            // micCountdown from mic_time.
                            final int friend = blindDate.getAnchor_friend();
                            if ("1".equals(blind_date_user_sex)) {
                                liveActivity.userOfflineIcon.setVisibility(View.VISIBLE);
                                if (friend == 0) {
                                    liveActivity.userAddButton.setVisibility(View.VISIBLE);
                                } else {
                                    liveActivity.userAddButton.setVisibility(View.GONE);
                                }
                                liveActivity.micCountdown = blindDate.getMic_time();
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
                                BaseLiveActivityK1.autoRenew = true;
                            }
                            Logger.e("???", "\u901a\u77e5\u76f4\u64ad\u95f4\u5185\u7528\u6237\u4e0a\u9ea6\u4fe1\u606f:" + liveActivity.micCountdown);
                        }
                        //1男 2女
                        if ("1".equals(blind_date_user_sex)) {
                            BaseLiveActivityK1.userMicId = chatInfo.getUserid();
                        } else {
                            BaseLiveActivityK1.girlMicId = chatInfo.getUserid();
                        }
                        // The playback delay applies only to viewers and only when it is positive.
                        if (!LiveConstants.isMatchmaker && blindDate.getDelay_time() > 0) {
                            liveActivity.userPlayView.setDelayTime(blindDate.getDelay_time());
                        }

                        break;

                    case 4:
                        if (chatInfo == null || chatInfo.getBlind_date() == null) {
                            return;
                        }
                        // flag true means muted (mute == 1). Any other mute value counts as
                        // unmuted.
                        if (chatInfo.getBlind_date().getMute() != 1) {
                            flag = false;
                        }
                        // The targeted user changes their own audio publish state. Everyone else
                        // only updates icons and tags.
                        if (UserSessionStore.getUserid().equals(chatInfo.getBlind_date().getNotice_id())) {
                            liveActivity.zegoLiveRoom.muteAudioPublish(flag);
                            liveActivity.setMicTagByType(chatInfo.getSex(), flag);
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
                            // An empty notice id refers to the matchmaker seat, which uses tag
                            // type "0".
                            if (TextUtils.isEmpty(chatInfo.getBlind_date().getNotice_id())) {//主持人
                                if (flag) {
                                    liveActivity.matchmakerMicIcon.setImageResource(R.drawable.blind_date_mic_false);
                                } else {
                                    liveActivity.matchmakerMicIcon.setImageResource(R.drawable.blind_date_mic_true);
                                }
                                liveActivity.setMicTagByType("0", flag);
                            } else if ("1".equals(chatInfo.getSex())) {
                                if (flag) {
                                    liveActivity.userMicIcon.setImageResource(R.drawable.blind_date_mic_false);
                                } else {
                                    liveActivity.userMicIcon.setImageResource(R.drawable.blind_date_mic_true);
                                }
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

                    case 5:
                        if (LiveConstants.isMatchmaker) {
                            String from_nick_name = chatInfo != null && !TextUtils.isEmpty(chatInfo.getNickname()) ? chatInfo.getNickname() : "\u5bf9\u65b9";
                            ToastUtil.show(from_nick_name + "\u62d2\u7edd\u4e86\u4f60\u7684\u4e0a\u9ea6\u9080\u8bf7");
                        }
                        break;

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
                                    "\u540c\u610f\u7533\u8bf7", "\u6682\u4e0d\u8003\u8651", new BlindDateTipsDialog.TipsListener() {
                                @Override
                                public void onMakeLoveClick() {// 同意申请
                                    // The peer id comes from the opposite seat: the girl id when
                                    // this user holds the user mic, otherwise the user id.
                                    MicManager.getInstance().acceptPrivateChat(BaseLiveActivityK1.userOnMic ? liveActivity.getGirlId() : liveActivity.getUserTagId(), new ChatSendCallback() {
                                        @Override
                                        public void onSuccess(ChatEntity sendinfo) {
                                            // Leaving the seat happens only after the server
                                            // accepts. On error the user stays on the mic and sees
                                            // a toast.
                                            liveActivity.stopLink(BaseLiveActivityK1.userOnMic ? BaseLiveActivityK1.TYPE_USER : BaseLiveActivityK1.TYPE_GIRL, true);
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
                                    MicManager.getInstance().rejectPrivateChat(BaseLiveActivityK1.userOnMic ? liveActivity.getGirlId() : liveActivity.getUserTagId());
                                }
                            });
                        }
                        break;
                    case 7:
                        if (chatInfo == null || chatInfo.getBlind_date() == null) {
                            return;
                        }
                        if (UserSessionStore.getUserid().equals(chatInfo.getBlind_date().getNotice_id())) {
                            // This stores the private-chat peer id before the link is stopped.
                            // Spectators instead get a chat line with replaced content.
                            LiveUtils.pendingUrl = chatInfo.getUserid();
                            liveActivity.dismissBottomDialog();
                            liveActivity.stopLink(BaseLiveActivityK1.userOnMic ? BaseLiveActivityK1.TYPE_USER : BaseLiveActivityK1.TYPE_GIRL, true);
                        }
                        if (!BaseLiveActivityK1.userOnMic && !BaseLiveActivityK1.girlOnMic) {
                            chatInfo.setMsgContent("\u7537\u5609\u5bbe\u4e0e\u5973\u5609\u5bbe\u4e0b\u9ea6\u79c1\u804a\u4e86");
                            EventTracker.getInstance().addMessage(chatInfo);
                        }
                        break;
                    case 8:
                        if (chatInfo == null || chatInfo.getBlind_date() == null) {
                            return;
                        }
                        if (UserSessionStore.getUserid().equals(chatInfo.getBlind_date().getNotice_id())) {
                            LiveUtils.showCenterTipsDialog(liveActivity.getSupportFragmentManager(), "\u5bf9\u65b9\u62d2\u7edd\u4e0e\u4f60\u8fdb\u884c\u89c6\u9891\u79c1\u804a", "\u6211\u77e5\u9053\u4e86", "", (CenterTipsDialog.CenterTipsDialogListener) null);
                            liveActivity.dismissBottomDialog();
                        }
                        break;
                    case 9:
                        EventTracker.getInstance().addMessage(chatInfo);
                        updateSingleCount(true);
                        break;
                    case 10:
                        if (chatInfo == null || chatInfo.getBlind_date() == null) {
                            return;
                        }
                        if (UserSessionStore.getUserid().equals(chatInfo.getBlind_date().getNotice_id())) {
                            Fragment oldDialog = liveActivity.getSupportFragmentManager().findFragmentByTag("video_tips");
                            // The dialog is dismissed, and the toast shown, only when the
                            // "video_tips" fragment is a BaseDialogFragment.
                            if (oldDialog instanceof BaseDialogFragment) {
                                ((BaseDialogFragment) oldDialog).dismiss();
                                ToastUtil.show("\u5bf9\u65b9\u53d6\u6d88\u89c6\u9891\u79c1\u804a");
                            }
                        }
                        break;

                    case 12:
                        if (LiveConstants.isMatchmaker) {
                            EventTracker.getInstance().addMessage(chatInfo);
                        }
                        updateSingleCount(false);
                        break;
                    case 13:
                        if (UserSessionStore.getUserid().equals(chatInfo.getPointid())) {
                            // A renewal replaces the countdown. A mic_time of 0 or less falls back
                            // to 600 s (10 min).
                            if (chatInfo.getBlind_date().getMic_time() > 0) {
                                liveActivity.micCountdown = chatInfo.getBlind_date().getMic_time();
                            } else {
                                liveActivity.micCountdown = 10 * 60;
                            }
                            liveActivity.dismissFragmentByTag("mic_time_out" + liveActivity.userPlayView.getStreamID());
                            //是否自动续麦
                            if (chatInfo.getBlind_date().getAuto_pay() == 1) {
                                BaseLiveActivityK1.autoRenew = true;
                            }
                            EventTracker.getInstance().addNoticeMessage("\u7528\u6237" + liveActivity.getUserName() + "\u7eed\u9ea6\u6210\u529f!");
                            ErrorLogger.record("\u76f8\u4eb2\u63a5\u53e3", "\u7537\u5609\u5bbe\u7eed\u9ea6\u6210\u529f");

                        }
                        break;
                    case 14:
                        if (UserSessionStore.getUserid().equals(chatInfo.getPointid())) {
                            int hold_time = chatInfo.getBlind_date().getHold_mic_time();
                            // A hold adds to the remaining countdown rather than replacing it. -1
                            // adds the 600 s default.
                            if (hold_time != -1) {
                                liveActivity.micCountdown += hold_time;
                            } else {
                                liveActivity.micCountdown += 10 * 60;
                            }
                            liveActivity.dismissUserFragment("mic_time_out" + liveActivity.userView.getStreamID());
                            ErrorLogger.record("\u76f8\u4eb2\u63a5\u53e3", "\u7ea2\u5a18\u7559\u9ea6\u901a\u77e5\u5230\u5609\u5bbe");
                            LiveUtils.showOnMicTimeOutDialog(liveActivity.getSupportFragmentManager(), "", "", liveActivity.userView.getStreamID(), "", "", 2, new OnMicTimeOutDialog.TimeOutListener() {
                                @Override
                                public void onMakeLoveClick() {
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
                        // -1 means no danmaku. Any other value is the danmaku style passed on.
                        if (chatInfo.getDan_dazzle() != -1) {
                            //弹幕显示
                            showDanmaku(chatInfo.getDan_dazzle(), chatInfo.getUserid(), nick_name,
                                    chatInfo.getMsgContent());
                        }
                        // Messages containing either of these two fixed texts still show as
                        // danmaku but are kept out of the chat list.
                        if (chatInfo.getMsgContent().contains("\u6682\u65f6\u79bb\u5f00\uff0c\u7a0d\u540e\u56de\u6765!") ||
                                chatInfo.getMsgContent().contains("\u56de\u6765\u4e86\uff0c\u7cbe\u5f69\u9a6c\u4e0a\u7ee7\u7eed!"))
                            break;
                        EventTracker.getInstance().addMessage(chatInfo);
                        break;
                    case 4097:
                    // These types are consumed without any action.
                    case 4099:
                    case 4102:
                        break;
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

                        // user_level must be numeric text when it is non-empty, because parseInt
                        // throws otherwise. Levels 5 and up are relayed to the bottom menu, and
                        // the user number stands in for an empty nickname.
                        if (!TextUtils.isEmpty(isPetition) && Integer.parseInt(isPetition) >= 5) {
                            relayToBlindMenu(userid, !TextUtils.isEmpty(username) ? username : userNum, isPetition, guardId, fansMedalName, fansMedalLevel);
                        }

                        String showSvgaImage = TextUtils.isEmpty(svgaImage) ? "" : svgaImage;
                        showSvgaEffect(chatInfo.getSex(), chatInfo.getAge(), chatInfo.getArea(), chatInfo.getHeadurl(),
                                showSvgaImage, chatInfo.getMounts_name(), userid, username, userNum, isPetition, guardId, honorNum, fansMedalName, fansMedalLevel);

                        break;
                    // 踢出房间
                    case 4100:
                        try {
                            if (chatInfo.getPointid().equals(UserSessionStore.getUserid())) {
                                if (BaseLiveActivityK1.userOnMic || BaseLiveActivityK1.girlOnMic) {
                                    String streamId = BaseLiveActivityK1.userOnMic ? liveActivity.getUserStreamId() : liveActivity.getGirlStreamId();

                                    // A kicked user on a mic reports the link end first. Leaving
                                    // happens on both success and failure, so the exit does not
                                    // depend on the server's answer.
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
                        // "2" marks this user as muted and "1" below restores speaking. Notices
                        // about other users only go into the chat list.
                        if (chatInfo.getPointid().equals(UserSessionStore.getUserid())) {
                            showMessageDialog(getActivity(), "\u63d0\u793a", "\u4f60\u5df2\u88ab\u7981\u8a00");
                            LiveConstants.liveUserInfo.setIs_say("2");
                        } else {
                            EventTracker.getInstance().addMessage(chatInfo);
                        }
                        break;
                    // 解除禁言
                    case 4104:
                        if (chatInfo.getPointid().equals(UserSessionStore.getUserid())) {
                            showMessageDialog(getActivity(), "\u63d0\u793a", "\u4f60\u5df2\u88ab\u89e3\u9664\u7981\u8a00");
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
                        // Only a matchmaker sees the replaced text. Others see the original
                        // content.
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
                    case 4107:
                        handleChatEntity(chatInfo, true, false);
                        break;
                    case 4108:
                        handleChatEntity(chatInfo, false, false);
                        break;
                    case 4109:
                        // An empty id refreshes the whole envelope list, while 4111 refreshes one
                        // envelope and is skipped when its id is empty.
                        refreshRedEnvelopes("");
                        EventTracker.getInstance().addMessage(chatInfo);
                        break;
                    case 4111:
                        String envelopes_id = chatInfo.getEnvelopes_id();
                        if (!TextUtils.isEmpty(envelopes_id)) {
                            refreshRedEnvelopes(envelopes_id);
                        }
                        break;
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
                    case 4113:
                        String is_close = chatInfo.getIs_close();
                        chatInfo.getClose_liveroom();
                        // The room closes only for is_close "1". Any other value leaves it open.
                        if ("1".equals(is_close)) {
                            LiveStarter.showLiveClosed(getActivity(), anchor_sex, getAnchorName(), anchor_head, room_id, LiveConstants.isMatchmaker);
                            releaseResources(true);
                        }
                        break;
                    case 4114:
                        if (chatInfo == null || chatInfo.getBlind_date() == null) {
                            return;
                        }
                        EventTracker.getInstance().addMessage(chatInfo);
                        int in_back = chatInfo.getBlind_date().getIn_back();
                        if (chatInfo.getUserid().equals(anchor_id)) {
                            // in_back 1 shows the offline mark and 0 hides it, while other values
                            // change nothing. The sender is matched first against the anchor, then
                            // the user seat, then the girl seat.
                            if (in_back == 1) {
                                liveActivity.showOfflineSeat(BaseLiveActivityK1.TYPE_MATCHMAKER);
                            } else if (in_back == 0) {
                                liveActivity.hideOfflineSeat(BaseLiveActivityK1.TYPE_MATCHMAKER);
                            }
                        } else if (chatInfo.getUserid().equals(BaseLiveActivityK1.userMicId)) {
                            if (in_back == 1) {
                                liveActivity.showOfflineSeat(BaseLiveActivityK1.TYPE_USER);
                            } else if (in_back == 0) {
                                liveActivity.hideOfflineSeat(BaseLiveActivityK1.TYPE_USER);
                            }
                        } else if (chatInfo.getUserid().equals(BaseLiveActivityK1.girlMicId)) {
                            if (in_back == 1) {
                                liveActivity.showOfflineSeat(BaseLiveActivityK1.TYPE_GIRL);
                            } else if (in_back == 0) {
                                liveActivity.hideOfflineSeat(BaseLiveActivityK1.TYPE_GIRL);
                            }
                        }


                        break;
                    case 4115:
                        if (chatInfo != null && chatInfo.getGiftdata() != null) {
                            EventTracker.getInstance().addMessage(chatInfo);
                        }
                        break;
                    // 礼物消息
                    case 200:
                    case 4103:
                        if (chatInfo == null || chatInfo.getGiftdata() == null) {
                            return;
                        }
                        // A gift with doubleHintCount -1 plays its animation without adding a chat
                        // line.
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
        // This listener either deletes text or inserts it into inputEditText. A null item with no
        // delete flag is ignored.
        emoticonClickListener = new EmoticonClickListener() {
            @Override
            public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
                // The delete key removes text through the helper instead of inserting anything.
                if (isDelBtn) {
                    EmoticonInputHelper.delete(inputEditText);
                } else {
                    if (o == null) {
                        return;
                    }
                    // Big-image emoticons insert nothing into the text field.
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

}
