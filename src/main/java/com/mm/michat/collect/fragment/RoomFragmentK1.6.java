package com.mm.michat.collect.fragment;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.collect.dialog.GivingGifDialogK1;
import com.mm.michat.collect.dialog.RequestOnMicDialog;
import com.mm.michat.collect.widget.BlindBottomMenuView;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.entity.luckwheel.LuckWheelLotteryEntity;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.event.RefreshUnReadLivePrivateMsgEvent;
import com.mm.michat.liveroom.model.ChatEntity;
import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.liveroom.model.LiveListReqParam;
import com.mm.michat.zego.dialog.GoLuckDialog;
import com.mm.michat.zego.model.LiveActivityEntity;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import unnamed.AppLogger;
import unnamed.LogUtils;
import unnamed.HostConfig;
import unnamed.MessageCallback;
import unnamed.ChatType;
import unnamed.LuckWheelLotteryEvent;
import unnamed.BannerHolderCreator;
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
import unnamed.LiveUtils;
import unnamed.UserPrefs;
import unnamed.LogoutEvent;
import unnamed.PrefFileNames;
import unnamed.CryptoUtil;
import unnamed.PreferenceStore;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.ReportUtil;
import unnamed.RoomListener;
import unnamed.RoomStateListener;
import unnamed.MicManager;
import unnamed.AppConstants;
import unnamed.EventBus;
import unnamed.Subscribe;

public class RoomFragmentK1 extends MichatBaseFragment implements View.OnClickListener, EmoticonsFuncView.a, EmoticonsToolBarView.a, RoomListener, RoomStateListener {

    String TAG = getClass().getSimpleName();

    public BlindBottomMenuView blindBottomMenu;


    private int aloneFee;
    private int envelopeCount;

    private boolean blindDateActive;

    //自己的金额
    private String balance;
    private int countdown;
    private int time_limit;
    private int pendingGiftCount;
    private boolean isPrivate;
    private String room_id;
    private String anchor_id;
    private String anchorAvatarUrl, anchorName, anchor_sex, fans_medal_name, fans_medal_level;
    private GivingGifDialogK1 givingGifDialog;

    private ChatEntity.GiftdataBean pendingGift;
    private GiftsListsInfo giftsInfo = null;

    Handler mHandler;
    private Timer refreshTimer = null;

    private boolean autoStartEnabled = true;
    private Timer timer;

    private String guard_id = "0", first_pay_medal = "0";
    private String lastTip;


    /**
     * createView keeps the ImageView that bindView fills. An empty image url leaves whatever image
     * the view already shows.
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

            if (!StringUtil.isEmpty(data.getImg_url())) {
                LiveUtils.loadImageHighPriority(data.getImg_url(), imageView);
            }

        }
    }


    /**
     * A cancelled Timer cannot be scheduled again, so it is dropped and a later start must create
     * a new one.
     */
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
        // Cancels any running countdown first, so only one timer ever decrements the shared
        // counter.
        stopCountdown();
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The first tick runs after 100 ms and then every 5 s. For example, with countdown
                // 30 it reads 25 at 0.1 s and reaches 0 on the sixth tick, at about 25.1 s. It
                // keeps falling below zero, so message 0 is sent again on every tick until
                // stopCountdown runs.
                countdown = countdown - 5;
                if (countdown <= 0) {
                    mHandler.sendEmptyMessage(0);
                }
            }
        }, 100, 5 * 1000);
    }

    public void stopCountdown() {
        try {
            if (refreshTimer != null) {
                // The cancelled Timer is dropped for the same reason; startCountdown always builds
                // a fresh one.
                refreshTimer.cancel();
                refreshTimer = null;
                // The counter is reset to time_limit only when a timer was actually running; if
                // none was running, countdown keeps its value.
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
        // Below API 18 the detached and hidden check is skipped, and the red count is always
        // updated.
        if (Build.VERSION.SDK_INT >= 18) {
            if (isDetached() || isHidden()) return;
        }
        if ((event != null) && (event.getType() == RefreshUnReadLivePrivateMsgEvent.UnReadType.CHAT_MSG)) {
            // A count of 0 is set explicitly as "0", not left unchanged.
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
            // When checkLogin returns true, the room is exited and the room page reopened. The
            // return skips the mic request below.
            if (LoginStateChecker.getInstance().checkLogin(true)) {
                EventBus.getDefault().post(new LiveExitEvent(((ZegoLiveActivityK1) getActivity()).roomId));
                openRoomPage();
                return;
            }
            if (isPrivate) {
                // isPrivate is cleared first, so a repeated event does not request the mic twice.
                isPrivate = false;
                // Auto-renew users and users whose sex is not "1" go straight to the mic. Others
                // must confirm a dialog showing aloneFee and envelopeCount.
                if (UserPrefs.isAutoRenew()|| !"1".equals(UserPrefs.getSex())) {
                    requestOnMic();
                } else {
                    LiveUtils.showRequestOnMicDialog(true, aloneFee, envelopeCount, activity.getSupportFragmentManager(), new RequestOnMicDialog.OnMicListener() {
                        @Override
                        public void onConfirm() {
                            requestOnMic();
                        }


                        @Override
                        public void onCancel() {
                            // Cancelling releases the room only when the current room type is "2";
                            // in any other room the user stays.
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
                if (!event.background) {
                    AppLogger.e("????", "退到后台");
                    // The countdown only starts when time_limit is non-zero and the room is
                    // private or a girl is on mic. countdown is set here, before startCountdown,
                    // so it also starts from time_limit when no earlier timer existed.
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
            // Without a payload there is nothing to match, so the event is ignored.
            if (event == null || event.json == null) {
                return;
            }
            JSONObject data = new JSONObject(event.json);
            // The default reason is replaced only by a present, non-empty value. userId and roomId
            // stay empty when absent.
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

            // lastTip is kept in a field, so the delayed command reads it when it runs 2 s later.
            // If a second matching event arrives within those 2 s, both pending commands send the
            // newer reason.
            if (UserPrefs.getUserid().equals(userId) && roomId.equals(((ZegoLiveActivityK1) getActivity()).roomId)) {
                lastTip = reason;
                if (!TextUtils.isEmpty(lastTip)) {
                    ToastUtil.show(lastTip);
                }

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
            // Only state "1" in a private room releases the room.
            if ("1".equals(event.getState()) && LiveConstants.isPrivateRoom) {
                releaseResources(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestLiveList(String pageId) {
        TrendNoticeApi.getInstance().fetchLiveList(new LiveListReqParam(), new MessageCallback(){

            @Override
            public void onSuccess(Object entity) {
                handleLiveList((LiveListReqParam) entity);
            }

            public void handleLiveList(LiveListReqParam param) {

                // The callback can arrive after the activity is gone, so it bails out then.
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
                // The room is released whatever the list holds. On failure the activity is
                // finished instead.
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
        LiveConstants.sendGiftCount++;
        if (event == null) {
            return;
        }


        try {

            // The luck prompt is only considered when the room is not already marked busy. The
            // mark is set before the other checks, so later gifts skip the prompt while busy, even
            // if this gift showed no dialog.
            if (!LiveUtils.isRoomBusy()) {
                LiveUtils.markRoomBusy();
                PreferenceStore store = new PreferenceStore(PreferenceStore.UC);
                boolean isShowLuck = store.getBoolean("is_show_luck", true);
                // The dialog needs an attached activity, a gift that allows luck, the
                // "100zhongjiang" mark and the "is_show_luck" preference, which defaults to true.
                if (null != getActivity() && event.isLuckGiftAllowed && "100zhongjiang".equals(event.mark) && isShowLuck) {
                    LiveUtils.showGoLuckDialog(getActivity().getSupportFragmentManager(), "" + event.count, "1", new GoLuckDialog.OnLuckListener() {
                        @Override
                        public void onConfirm() {
                            showMountDialog();
                        }
                    });
                }
            }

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

            // The price is copied only when positive; otherwise the bean keeps its default price.
            if (event.giftInfo != null && event.giftInfo.gift_price > 0) {
                liveGiftBean.setGift_price(event.giftInfo.gift_price);
            }

            // Picks a generic label by gift target type. targetId stays empty when no type
            // matches.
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

            // Plain gifts keep the generic label and get double-hint count -1. Double-hint gifts
            // use the real name where it is known, fall back to the generic label, and start at
            // count 0.
            if (!event.isDoubleHint) {
                liveGiftBean.setDoubleHintCount(-1);
            } else {
                if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_MATCHMAKER) {
                    targetId = anchorName;
                    if (TextUtils.isEmpty(targetId)) {
                        targetId = LiveUtils.getMatchmakerTagName(anchor_sex);
                    }
                } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_USER) {
                    if (!TextUtils.isEmpty(((BaseLiveActivityK1) activity).getUserName())) {
                        targetId = ((BaseLiveActivityK1) activity).getUserName();
                    } else {
                        targetId = "男嘉宾";
                    }
                } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_GIRL) {
                    if (!TextUtils.isEmpty(((BaseLiveActivityK1) activity).getGirlName())) {
                        targetId = ((BaseLiveActivityK1) activity).getGirlName();
                    } else {
                        targetId = "女嘉宾";
                    }
                } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.OTHER) {
                    targetId = anchorAvatarUrl;
                }
                liveGiftBean.setDoubleHintCount(0);
            }


            // Only non-double-hint gifts are remembered as pendingGift and add to
            // pendingGiftCount. The last sendGift argument matches the double-hint count set
            // above.
            if (event.isDoubleHint) {
                MicManager.getInstance().sendGift(anchor_id, targetId, liveGiftBean, guard_id, first_pay_medal, fans_medal_name, fans_medal_level, 0);
            } else {
                pendingGift = liveGiftBean;
                pendingGiftCount += event.count;
                MicManager.getInstance().sendGift(anchor_id, targetId, liveGiftBean, guard_id, first_pay_medal, fans_medal_name, fans_medal_level, -1);
            }

            // The remaining money from the event updates giftsInfo, balance and an open gift
            // dialog together, so all three show the same amount.
            String mMoney = event.giftInfo.money;
            giftsInfo.money = mMoney;
            this.balance = mMoney;
            if (givingGifDialog != null) {
                givingGifDialog.setMoneyData(mMoney);
            }
            String nickname = UserPrefs.getNickname();
            // Falls back to the user name when no nickname is set.
            if (StringUtil.isEmpty(nickname)) {
                nickname = UserPrefs.getUserName();
            }
            showGiftAnimation(liveGiftBean, nickname, UserPrefs.getHeadpho(), targetId, true);
            // The flag is cleared before sending, so the pending gift is sent only once per
            // activation.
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

            JSONObject obj = new JSONObject(event.json);

            if (obj.has("userid")) {
                userid = obj.getString("userid");
            }

            // Nothing happens unless ext_data is present; ext_data is itself a JSON string and is
            // parsed again.
            if (obj.has("ext_data")) {
                String ext_data = obj.getString("ext_data");
                JSONObject extobj = new JSONObject(ext_data);
                if (extobj.has("room_id")) {
                    room_id = extobj.getString("room_id");
                }

                // In a private room a matching room id shows a tips dialog. Otherwise both the
                // anchor and the room id must match before the room is exited and reopened.
                if (LiveConstants.isPrivateRoom) {
                    if (room_id.equals(((ZegoLiveActivityK1) getActivity()).roomId)) {
                        showTipsDialog(getActivity(), "提示", "你已与相亲房间失联，请重新开始相亲", true);
                    }
                } else {
                    if (LiveConstants.currentRoom.anchor.equals(userid) && LiveConstants.currentRoom.room_id.equals(room_id)) {
                        EventBus.getDefault().post(new LiveExitEvent(((ZegoLiveActivityK1) getActivity()).roomId));

                        openRoomPage();

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The exception message is reported along with the stack trace.
            ReportUtil.report("相亲接口", "hostExceptionOfflineEvent报错：" + e.getMessage());
        }


    }


    //***************************************抽奖结果回调****************************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(LuckWheelLotteryEvent event) {
        if (Build.VERSION.SDK_INT >= 18) {
            // Below API 18 the detached check is skipped.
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
        if (luckWheelLotteryEntity != null) {
            String data = luckWheelLotteryEntity.getData();
            if (TextUtils.isEmpty(data)) {
                AppLogger.e("抽奖接口返回数据为空");
                return;
            }

            // The lottery payload arrives encrypted. An empty result is treated as a decrypt
            // failure and nothing is posted.
            String decrypt = CryptoUtil.decrypt(data, MiChatApplication.aesKey, AppConstants.AES_KEY);
            if (TextUtils.isEmpty(decrypt)) {
                AppLogger.e("抽奖接口返回数据解密失败");
                return;
            }

            // This state event is posted before the payload is parsed, so the gift list reload in
            // the LuckWheelStateEvent handler happens even when no rewards are listed.
            EventBus.getDefault().post(new LuckWheelStateEvent(1));

            LuckWheelLotteryEntity.DataEntity lotteryEntity = new Gson().fromJson(decrypt, LuckWheelLotteryEntity.DataEntity.class);
            if (lotteryEntity != null) {
                if (lotteryEntity.reword_list != null && lotteryEntity.reword_list.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    // Builds the rewards as "name xnum" joined by "，". For example, two rewards A
                    // with 1 and B with 3 give "A x1，B x3". An entry that throws is skipped and
                    // the loop goes on.
                    for (int i = 0; i < lotteryEntity.reword_list.size(); i++) {
                        try {
                            LuckWheelLotteryEntity.DataRewordListEntity listEntity = lotteryEntity.reword_list.get(i);
                            builder.append(listEntity.name).append(" x").append(listEntity.num);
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
            if (Build.VERSION.SDK_INT >= 18) {
                if (isDetached()) return;
            }
            if (event == null) return;
            if (event.index == 1) {
                // Turns off auto start, reloads the gift list and blanks the value stored under
                // the gift list URL plus suffix key.
                this.autoStartEnabled = false;
                loadGiftsList();
                PreferenceStore huoliStore = new PreferenceStore(PrefFileNames.PR);
                String update_gift_time_key = HostConfig.GiftListUrls.giftListUrl + ChatType.giftKeySuffix;
                huoliStore.putString(update_gift_time_key, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
