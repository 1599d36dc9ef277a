package com.mm.michat.collect.fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.ui.emoticons.QqEmoticonsToolBarView;
import com.mm.michat.chat.ui.keyboard.data.PageSetEntity;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsIndicatorView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.impush.IMEventService;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.utils.NetworkUtil;
import com.mm.michat.zego.dialog.FirstPunchDialog;
import com.mm.michat.zego.dialog.WeekStarDialog;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.widgets.UserChatKeyBoard;
import com.mm.michat.zego.widgets.cleanscreen.View.RelativeRootView;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.ThreadMode;
import unnamed.Logger;
import unnamed.ChatConversation;
import unnamed.TextSpanUtil;
import unnamed.DefaultEmoticonTab;
import unnamed.EmoticonAdapter;
import unnamed.EmoticonConfig;
import unnamed.EmoticonTab;
import unnamed.BlindDateHttpApi;
import unnamed.WebLinkRouter;
import unnamed.BaseResponse;
import unnamed.MessageCallback;
import unnamed.IMStatusEvent;
import unnamed.HolderFactory;
import unnamed.BannerHolderCreator;
import unnamed.LiveStarter;
import unnamed.JoinRoomEvent;
import unnamed.RoomStatusEvent;
import unnamed.TrendNoticeApi;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.AppInstallChecker;
import unnamed.DanmakuHelper;
import unnamed.ClickFilter;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.UmengEventReporter;
import unnamed.ErrorLogger;
import unnamed.ZegoRoomCallback;
import unnamed.ZegoPublisherCallback;
import unnamed.MicManager;
import unnamed.FloatBarHelper;
import unnamed.gat;
import unnamed.gaz;

public class RoomFragmentK1 extends MichatBaseFragment implements View.OnClickListener, EmoticonsFuncView.OnIndicatorListener, EmoticonsToolBarView.OnToolBarItemClickListener,
        ZegoRoomCallback, ZegoPublisherCallback {
    private FloatBarHelper floatBarHelper;
    private DanmakuHelper danmakuHelper;
    String TAG = getClass().getSimpleName();
    // 申请连麦的状态  1.有申请了 0.不申请
    private int applyState;
    private ImageView iv_emoticon;
    private RelativeLayout rl_emoticon;
    private EmoticonsFuncView mEmoticonsFuncView;
    private EmoticonsIndicatorView mEmoticonsIndicatorView;
    private QqEmoticonsToolBarView mEmoticonsToolBarView;
    private List<EmoticonTab> emoticonTabs;
    EmoticonConfig emoticonConfig;
    private TextView applyButton;
    private String lastMessageText;
    private Timer refreshTimer = null;
    UserChatKeyBoard chatKeyBoard;
    /**
     * These statics are shared by every instance and hold one message waiting to be resent after
     * IM logs in again.
     */
    public static String currentRoomId;
    public static ChatMessage chatMessage;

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
        // The emoticon views belong to the host activity, which must be a BaseLiveActivityK1. A
        // null adapter adds no toolbar items but is still set on the view.
        BaseLiveActivityK1 liveActivityK1 = (BaseLiveActivityK1) activity;
        if (emoticonTabs == null) {
            emoticonTabs = new ArrayList<>();
        }
        // Each call appends another default tab to the existing list.
        emoticonTabs.add(new DefaultEmoticonTab());
        iv_emoticon = liveActivityK1.iv_emoticon;
        rl_emoticon = liveActivityK1.rl_emoticon;
        mEmoticonsFuncView = liveActivityK1.mEmoticonsFuncView;
        mEmoticonsIndicatorView = liveActivityK1.mEmoticonsIndicatorView;
        mEmoticonsToolBarView = liveActivityK1.mEmoticonsToolBarView;
        iv_emoticon.setOnClickListener(this);
        mEmoticonsFuncView.setOnIndicatorListener(this);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        EmoticonAdapter adapter = TextSpanUtil.createEmoticonAdapter(mContext, emoticonConfig);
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

    Handler mMsgHandler;

    @Override
    public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] msgList) {
        // A null or empty array returns before anything is logged.
        if (null == msgList) {
            return;
        }
        if (msgList.length == 0) {
            return;
        }
        for (ZegoBigRoomMessage temp :
                msgList) {
            Logger.i(TAG, "onRecvRoomMessage type  = " + temp.messageType + " conteng = " + temp.content);
            ErrorLogger.record(TAG, "onRecvRoomMessage msg content = " + temp.content + " msg_num = " + msgList.length);

            // Types 10000, 10002 and 10003 go to their own MicManager handlers. Any type outside
            // 10000 to 10003 goes to handleMessage, and every message is logged before dispatch.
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
        // Every added stream calls startTimer again.
        startTimer();
    }

    private String anchor_id;
    private String anchor_sex;
    private String anchor_head;
    private String room_id;
    private LinearLayoutManager layoutManager;
    private WeekStarDialog weekStarDialog;
    private FirstPunchDialog firstPunchDialog;
    private MZBannerView bannerView;

    @Override
    public void onCreateRoomFailed(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
        // The dialog shows the raw error code to the user.
        showTipsDialog(getActivity(), "提示", "创建相亲房间失败，请重新开播，错误: " + errorCode, true);
    }

    private boolean envelopeShowing;

    @Override
    public void onJoinRoomSuccess(int stage, ZegoStreamInfo[] zegoStreamInfos) {
        // The join time is recorded first. The helper exists only if an earlier join failed, so
        // resume runs only then.
        LiveConstants.lastActiveTime = System.currentTimeMillis();
        if (danmakuHelper != null) {
            danmakuHelper.resume();
        }
    }

    @Override
    public void onJoinRoomFailed(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
        TrendNoticeApi.getInstance().reportJoinFailure(anchor_id, room_id, "" + errorCode, zegoStreamInfos);
        Logger.i(TAG, "joinRoomFailed errorCode = " + errorCode);
        if (zegoStreamInfos != null) {
            ErrorLogger.record(TAG, "joinRoomFailed errorCode = " + errorCode + "----" + zegoStreamInfos.length);
        }
        // The helper is built only once per fragment and never while envelopeShowing is set, so
        // repeated join failures reuse the first helper and its listener.
        if (danmakuHelper == null && !envelopeShowing) {
            danmakuHelper = new DanmakuHelper();
            danmakuHelper.start();
            danmakuHelper.setListener(new DanmakuHelper.Listener() {
                @Override
                public void onRetry() {
                    Logger.e("????", "onRetry");
                    // Retry and fallback can fire after the activity is gone; this guard keeps a
                    // gone or finishing activity from reconnecting or launching the room page.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    // While envelopeShowing is set, a retry does not reconnect and only resumes
                    // the helper.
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
                    gat.a().ae(new JoinRoomEvent(room_id));
                    openRoomPage();
                    gat.a().ae(new RoomStatusEvent("1"));
                }
            });
        }
        // With envelopeShowing set, a failed join skips the retry helper and goes straight to the
        // room page.
        if (envelopeShowing) {
            gat.a().ae(new JoinRoomEvent(room_id));
            openRoomPage();
        }
    }

    @Override
    public void onPublishStateUpdate(int errorCode, String streamID, HashMap<String, Object> streamInfo) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // publishStarted becomes true only on a successful update (errorCode 0) after
        // publishRequested was set; failures and later successes leave it unchanged.
        if (errorCode == 0 && !((ZegoLiveActivityK1) getActivity()).publishStarted) {
            if (((BaseLiveActivityK1) getActivity()).publishRequested) {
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
                    if (zegoUserState.updateFlag == 1) {

                    } else if (zegoUserState.updateFlag == 2) {
                        // For a role-1 user in a flag-2 update, active stream views are closed,
                        // second then first, before the room page opens.
                        if (zegoUserState.roomRole == 1) {
                            BaseLiveActivityK1 liveActivityK1 = (BaseLiveActivityK1) activity;
                            if (BaseLiveActivityK1.isSecondStreamActive) {
                                liveActivityK1.closeStreamView(liveActivityK1.secondStream.getStreamID());
                            }
                            if (BaseLiveActivityK1.isFirstStreamActive) {
                                liveActivityK1.closeStreamView(liveActivityK1.firstStream.getStreamID());
                            }
                            // This path takes the room id from the activity, not from the room_id
                            // field.
                            gat.a().ae(new JoinRoomEvent(((ZegoLiveActivityK1) getActivity()).roomId));
                            openRoomPage();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, including a failed cast of the activity, is printed and the rest
                // of the states in the array are skipped.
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
        // The same other-device message is shown for every reason code.
        showTipsDialog(getActivity(), "提示", "你的账号在另外一台设备上登录啦", true);
        ErrorLogger.record(TAG, " onKickOut reason = " + reason + " roomID = " + roomID);
    }

    //失联回调
    @Override
    public void onDisconnect(int errorCode, String roomID) {
        Logger.i(TAG, "onDisconnect errorCode = " + errorCode + " roomID = " + roomID);
        showTipsDialog(getActivity(), "提示", "你与相亲房间失联啦~~", true);
        ErrorLogger.record(TAG, " onDisconnect errorCode = " + errorCode + " roomID = " + roomID);
    }

    //重连登录回调
    @Override
    public void onReconnect(int errorCode, String s) {
        Logger.i(TAG, "onReconnect errorCode = " + errorCode + " s = " + s);
        ToastUtil.showToast("正在尝试重新连接...");
        ErrorLogger.record(TAG, " onReconnect code = " + errorCode + " message = " + s);
    }

    //短暂失联
    @Override
    public void onTempBroken(int errorCode, String s) {
        Logger.i(TAG, "onTempBroken errorCode = " + errorCode + " s = " + s);
        ToastUtil.showToast("网络异常啦,请检查你的网络...");
        ErrorLogger.record(TAG, " onTempBroken code = " + errorCode + " message = " + s);
    }

    private void setupBanner(List<LiveActivityEntity.DataBean.FloatWindowBean> bannerItems) {
        try {
            if (mContext == null || bannerView == null) return;
            // The banner is attached to the root view only once.
            if (rootView != null && rootView.getBannerView() == null) {
                rootView.setBannerView(bannerView);
            }
            floatBarHelper.bindBanner(bannerView);
            bannerView.bringToFront();
            bannerView.setIndicatorVisible(true);
            initEvents();
            for (LiveActivityEntity.DataBean.FloatWindowBean bannerItem : bannerItems) {
                // The first banner URL containing "link_reward" is kept as the fallback for the
                // week-star dialog when a clicked item has no URL.
                if (bannerItem.getUrl().contains("link_reward")) {
                    lastMessageText = bannerItem.getUrl();
                    break;
                }
            }
            bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes the same list passed to setPages, so the two must stay in
                    // step.
                    LiveActivityEntity.DataBean.FloatWindowBean item = bannerItems.get(position);
                    String url = item.getUrl();
                    //类型1弹出周星榜，类型2弹出首冲弹框，其余直接打开链接
                    if (item.getType() == 1) {
                        showWeekStarDialog(url);
                    } else if (item.getType() == 2) {
                        showFirstPunchDialog(url);
                    } else {
                        WebLinkRouter.handleUrl(url, getContext());
                    }
                }
            });
            if (bannerItems == null || bannerItems.size() == 0) {
                bannerView.setVisibility(View.GONE);
            } else {
                bannerView.setPages(bannerItems, new HolderFactory() {
                    @Override
                    public BannerHolderCreator createHolder() {
                        return new FloatWindowHolder();
                    }
                });

                // Auto-scroll every 5000 ms runs only with more than one item.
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
            firstPunchDialog = new FirstPunchDialog();
            firstPunchDialog.setArguments(bundle);
            firstPunchDialog.show(getActivity().getSupportFragmentManager(), "first_punch");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showWeekStarDialog(String url) {
        try {
            // The result is "0" in anchor mode and "1" otherwise.
            String identity = "1";//用户身份
            if (LiveConstants.isAnchorMode) {
                identity = "0";
            } else {
                if (BaseLiveActivityK1.isSecondStreamActive) {
                    identity = "1";
                }
            }
            Bundle bundle = new Bundle();
            // The query is appended directly, e.g. "rank" with anchor 7, user 9 and identity 0
            // becomes "rank?anchor_id=7&userid=9&identity=0".
            bundle.putString("web_url", TextUtils.isEmpty(url) ? lastMessageText + "?anchor_id=" + anchor_id + "&userid=" + UserSessionStore.getUserid() + "&identity=" + identity : url + "?anchor_id=" + anchor_id + "&userid=" + UserSessionStore.getUserid() + "&identity=" + identity);
            weekStarDialog = new WeekStarDialog();
            weekStarDialog.setArguments(bundle);
            weekStarDialog.show(getActivity().getSupportFragmentManager(), "week_star");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each holder owns one ImageView. bindView leaves it unchanged when img_url is empty.
     */
    public class FloatWindowHolder implements BannerHolderCreator<LiveActivityEntity.DataBean.FloatWindowBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void bindView(Context context, int position, LiveActivityEntity.DataBean.FloatWindowBean floatWindowBean) {
            // 数据绑定
            if (!StringUtils.isEmpty(floatWindowBean.getImg_url())) {
                LiveUtils.loadImageHighPriority(floatWindowBean.getImg_url(), imageView);
            }
        }
    }

    RelativeRootView rootView;

    /**
     * 申请上麦
     *
     * @param selectReason
     */
    private void applyForMic(int selectReason) {
        // Both ids must be non-empty. Clicks within 996 ms of the last one are dropped.
        if (TextUtils.isEmpty(room_id) || TextUtils.isEmpty(anchor_id)) {
            return;
        }
        //快速点击过滤
        if (ClickFilter.isFastClick(996)) {
            return;
        }
        //申请上麦时IM未登录则尝试重新登录
        if (selectReason == 1 && StringUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            if (MiChatApplication.imLoginRequired) {
                if (!AppInstallChecker.isServiceRunning(MiChatApplication.getInstance(), IMEventService.class.getName())) {
                    MiChatApplication.getInstance().reconnectIm();
                }
                handleImError(0);
                ErrorLogger.record("相亲接口", "申请上麦，IM登录账户为空的情况下获取用户会话，重新登陆");
            }
        }
        BlindDateHttpApi.getInstance().linkApply(room_id, anchor_id, selectReason, new MessageCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Only errno 0 counts as success, and any other value shows the server's content.
                if (baseResponse.getErrno() == 0) {
                    BaseLiveActivityK1 activityK1 = (BaseLiveActivityK1) activity;
                    String text;
                    // selectReason 1 means apply and any other value means cancel. applyState and
                    // the button follow that outcome only after the server accepts it.
                    if (selectReason == 1) {
                        applyState = 1;
                        applyButton.setText("取消申请");
                        text = "取消申请";
                        ToastUtil.showToast("申请成功");
                        UmengEventReporter.getInstance().reportEventWithMessage(UmengEventReporter.blindAudienceRequestMic, "");
                    } else {
                        applyState = 0;
                        applyButton.setText("上麦相亲");
                        // The cancel label depends on sex "2". Which invite button is updated
                        // depends on sex "1" versus any other value.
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
            public void onFail(int i, String s) {
                if (!TextUtils.isEmpty(s)) {
                    ToastUtil.showToast(s);
                }
                UmengEventReporter.getInstance().reportEventWithMessage(UmengEventReporter.blindAudienceRequestMicFailed, "error:" + i + "---message:" + s);
            }
        });
    }

    /**
     * 启动房间页面
     */
    private void openRoomPage() {
        // The room page is started before resources are released with true.
        LiveStarter.startRoom(getActivity(), anchor_sex, getAnchorName(), anchor_head, room_id, LiveConstants.isAnchorMode);
        releaseResources(true);
    }

    @gaz(a = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final IMStatusEvent imStatusevent) {
        if (imStatusevent != null) {
            int imstatus = imStatusevent.getStatus();
            // Status 0 and 1 both trigger a resend. -1 only logs, with the network state. 2 logs
            // only when there is no network, and other values do nothing.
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
        // Both the message and the room id must be set. They are cleared only on success, so a
        // failed send keeps them for the next re-login.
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

}
