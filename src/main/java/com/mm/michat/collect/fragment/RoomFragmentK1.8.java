package com.mm.michat.collect.fragment;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.collect.bean.BlindBottomMenuBean;
import com.mm.michat.collect.dialog.RequestOnMicDialog;
import com.mm.michat.collect.widget.BlindBottomMenuView;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.entity.ShareInfo;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.ui.fragment.LiveVideoListFragment;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.LiveMemberJoin;
import com.mm.michat.zego.model.LiveActivityEntity;
import java.util.List;
import java.util.Timer;
import unnamed.BlindDateHttpApi;
import unnamed.BannerHolderCreator;
import unnamed.HttpCallback;
import unnamed.Logger;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.AppInstallChecker;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.ErrorLogger;
import unnamed.RoomMessageManager;
import unnamed.MicManager;
import unnamed.RoomEventBus;
import unnamed.BulletChatManager;
import unnamed.RoomIdEvent;
import unnamed.IntroduceEvent;
import unnamed.StatusEvent;
import unnamed.LiveRoomListener;
import unnamed.LiveMessageListener;

public class RoomFragmentK1 extends MichatBaseFragment implements View.OnClickListener, EmoticonsFuncView.OnPageListener, EmoticonsToolBarView.OnToolBarItemClickListener, LiveRoomListener, LiveMessageListener
{
    String TAG = getClass().getSimpleName();
    /**
     * Static and written on each successful join, so it reflects the most recent join.
     */
    public static boolean inRoom;

    public static ChatMessage chatMessage;

    private String room_id;
    private String balance;
    private String anchor_sex;
    private String anchorName;
    private String man_in_back;

    private String woman_in_back;

    private String alonePriceDesc;
    private String hintText;
    /**
     * Stays "0" until a join succeeds.
     */
    private String guard_id = "0";
    private String first_pay_medal = "0";
    private String fans_medal_name;
    private String fans_medal_level;
    private LiveMemberJoin.DataBean.FavorGift favor_gift;
    private int is_single_dog;
    private int aloneFee;
    private int envelopeCount;
    private int pendingCoinCount;
    private long bachelorTipTime;
    private long favorGiftLimit;
    private boolean anchorFollowed;
    private boolean isMuted;
    private boolean isPrivate;
    private boolean exitingFlag;
    private boolean envelopeShowing;
    public ShareInfo shareInfo = null;

    /**
     * Static, set from the join response and read outside this fragment.
     */
    public static int friend_fee;

    Handler mHandler;

    Handler mMsgHandler;

    CircleImageView avatarView;

    RoundButton actionButton;

    private RoundButton singleDogButton;

    private TextView coinTextView;

    public BlindBottomMenuView blindBottomMenu;

    private MZBannerView bannerView;

    private LinearLayoutManager layoutManager;

    private Timer timer;

    private Timer taskTimer = null;

    /**
     * Each holder keeps only the last view it created, so bindView always draws into that view. An
     * empty image url leaves whatever image the view already had.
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

    /**
     * Reports this user joining the room and applies the server's room state to the views and
     * shared constants. roomId is the room the response must still match.
     */
    public void reportJoinRoom(final String userId, final String roomId, final String bizType, final boolean isHumanCancel) {

        // Without a user id no join request is sent and no callback runs.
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
                            // Any exception in this block skips every later step and is only
                            // logged. A null getShare() or a null mHandler therefore leaves the
                            // room half set up.
                            try {
                                // If an exit began while the join request was in flight, the
                                // result is thrown away. The flag is cleared and queued handler
                                // work is cancelled, so nothing below touches the room.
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
                                // Drops a response for a room the activity no longer shows, for
                                // example after a -100 redirect changed roomId while this request
                                // was still pending.
                                if (!((ZegoLiveActivityK1) getActivity()).roomId.equals(roomId)) {
                                    return;
                                }

                                // Both room timers are zeroed before the live timer starts, so the
                                // timer counts from this join.
                                if (LiveConstants.inTime != 0) {
                                    LiveConstants.inTime = 0;
                                }

                                if (LiveConstants.outTime != 0) {
                                    LiveConstants.outTime = 0;
                                }
                                //启动直播时间
                                startTimer();

                                LiveConstants.memberJoin = data;

                                if (LiveConstants.memberJoin != null) {

                                    LiveMemberJoin.DataBean datas = LiveConstants.memberJoin.getData();

                                    // Copies these flags from the data object onto the top-level
                                    // object, so the checks below and later code can read them
                                    // through the top-level getters.
                                    LiveConstants.memberJoin.setIs_say(datas.getIs_say());
                                    LiveConstants.memberJoin.setIs_housekeeper(datas.getIs_housekeeper());
                                    LiveConstants.memberJoin.setIs_out(datas.getIs_out());

                                    // An out flag of "2" means the user was removed. The server
                                    // prompt, or a default text, is kept for the list screen, then
                                    // resources are released and none of the later setup runs.
                                    if ("2".equals(LiveConstants.memberJoin.getIs_out())) {
                                        if (!TextUtils.isEmpty(datas.getOut_prompt())) {
                                            LiveVideoListFragment.pendingTipMessage = datas.getOut_prompt();
                                        } else {
                                            LiveVideoListFragment.pendingTipMessage = "你已被移出相亲房间";
                                        }

                                        releaseResources(true);
                                        return;
                                    }

                                    // A say flag of "2" only shows the server prompt here; nothing
                                    // below blocks sending.
                                    if ("2".equals(LiveConstants.memberJoin.getIs_say())) {
                                        showMessageDialog(getActivity(), "提示", datas.getSaymsg_prompt());
                                    }

                                    // System users skip the single-dog list, the join broadcast
                                    // and the entry effect.
                                    if (!UserSessionStore.isSystemUser()) {
                                        loadSingleDogList();
                                    }

                                    RoomMessageManager.getInstance().setOfficialSay(datas.getOfficial_say());

                                    // 主播暂时离开时发出提示
                                    if ("1".equals(datas.getIn_back())) {
                                        MicManager.getInstance().sendTipMessage(LiveUtils.getSexLabel(anchor_sex) + "暂时离开，马上回来", LiveConstants.currentLive.usernum, LiveConstants.currentLive.nick_name, LiveConstants.currentLive.anchor, "", 4096);
                                        ((BaseLiveActivityK1) activity).switchType(BaseLiveActivityK1.TYPE_MATCHMAKER);
                                    }

                                    LiveConstants.hiddenPos = datas.getHidden_pos();
                                    man_in_back = datas.getMan_in_back();
                                    woman_in_back = datas.getWoman_in_back();
                                    ((ZegoLiveActivityK1) activity).setMicStatus(datas.getMic_status(), datas.getMan_mic_status(), datas.getWoman_mic_status());
                                    // The delay is applied only when positive; zero or a negative
                                    // value leaves the view as it was.
                                    if (datas.getMan_delay_time() > 0) {
                                        ((BaseLiveActivityK1) activity).userPlayView.setDelayTime(datas.getMan_delay_time());
                                    }

                                    Logger.e("???", "getMan_delay_time:" + datas.getMan_delay_time());

                                    List<BlindBottomMenuBean> dating_menu = LiveConstants.memberJoin.getDating_menu();
                                    // An empty or missing menu leaves the bottom menu and its red
                                    // count untouched.
                                    if (dating_menu != null && dating_menu.size() != 0) {
                                        blindBottomMenu.setMenuData(dating_menu);
                                        blindBottomMenu.setFirstRecharge(datas.getIs_first_recharge() == 1);

                                        updateRedCount();
                                    }

                                    //设置私聊聊币
                                    friend_fee = datas.getFriend_fee();
                                    is_single_dog = datas.getIs_single_dog();
                                    // A value of 1 shows the label without the plus, any other
                                    // value adds it.
                                    if (is_single_dog == 1) {
                                        singleDogButton.setText("单身团");
                                    } else {
                                        singleDogButton.setText("单身团 + ");
                                    }
                                    balance = datas.getGoldcoin();
                                    favor_gift = datas.getFavor_gift();
                                    // Both values are multiplied by 1000, so 30 becomes 30000.
                                    // favorGiftLimit keeps its previous value when no favor gift
                                    // is sent.
                                    bachelorTipTime = datas.getBachelor_tip_time() * 1000;
                                    if (favor_gift != null) {
                                        favorGiftLimit = favor_gift.getTime() * 1000;
                                    }

                                    BaseLiveActivityK1 video = (BaseLiveActivityK1) activity;
                                    video.blindLayout.setVisibility(View.VISIBLE);

                                    pendingCoinCount = datas.getPrice();
                                    hintText = datas.getPrice_desc();
                                    // Only type "2" rooms have a separate alone price. In any
                                    // other room the alone fee and its description equal the
                                    // general price and hint.
                                    if ("2".equals(LiveConstants.currentLive.type)) {
                                        aloneFee = datas.getAlone_price();
                                        alonePriceDesc = datas.getAlone_price_desc();
                                    } else {
                                        aloneFee = pendingCoinCount;
                                        alonePriceDesc = hintText;
                                    }
                                    video.setBackgroundFlag(alonePriceDesc);

                                    video.setGirlPriceTip(datas.getPrice_desc_girl());

                                    // Sex "2" gets the free invite button and no price text.
                                    // Everyone else gets the paid invite button with the alone
                                    // fee.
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
                                        // The link time is turned into whole minutes by integer
                                        // division, so 150 shows as "/2分钟". A link time of 0 or
                                        // less falls back to the "聊币x" form.
                                        if (envelopeCount > 0) {
                                            timeStr = "/" + envelopeCount / 60 + "分钟";
                                        }

                                        if (!TextUtils.isEmpty(timeStr)) {
                                            coinTextView.setText(aloneFee + "聊币" + timeStr);
                                        } else {
                                            coinTextView.setText("聊币x" + aloneFee);
                                        }
                                    }

                                    int anchor_friend = datas.getAnchor_friend();
                                    int male_guests_friend = datas.getMale_guests_friend();
                                    int female_guests_friend = datas.getFemale_guests_friend();
                                    // A friend flag of 0 shows the add button for that seat; any
                                    // other value hides it.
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

                                    // A gethongbao value of 1 requests the envelope right after
                                    // joining.
                                    if (LiveConstants.memberJoin.getData().getGethongbao() == 1) {

                                        sendEnvelopeRequest("");

                                    }

                                    // Replaces the "0" defaults with the server values used in the
                                    // join message.
                                    guard_id = LiveConstants.memberJoin.getIs_guard();
                                    first_pay_medal = LiveConstants.memberJoin.getFirst_pay_medal();

                                    RoomEventBus.getDefault().post(new IntroduceEvent
                                            (LiveConstants.memberJoin.getIntroduce_id(),
                                                    false));
                                    // A new share object is built on every successful join and is
                                    // used by later share actions.
                                    shareInfo = new ShareInfo();

                                    shareInfo.body = LiveConstants.memberJoin.getShare().getBody();
                                    shareInfo.title = LiveConstants.memberJoin.getShare().getTitle();
                                    shareInfo.imgurl = LiveConstants.memberJoin.getShare().getImgurl();
                                    shareInfo.wx_shareappid = LiveConstants.memberJoin.getShare().getWx_shareappid();
                                    shareInfo.wx_shareapp_key = LiveConstants.memberJoin.getShare().getWx_shareapp_key();
                                    shareInfo.qq_shareappid = LiveConstants.memberJoin.getShare().getQq_shareappid();
                                    shareInfo.qq_shareapp_key = LiveConstants.memberJoin.getShare().getQq_shareapp_key();
                                    shareInfo.url = LiveConstants.memberJoin.getShare().getUrl();

                                    // inRoom is static, so it is shared by every instance and is
                                    // true only for a housekeeper value of "1".
                                    if ("1".equals(LiveConstants.memberJoin.getIs_housekeeper())) {
                                        inRoom = true;
                                    } else {
                                        inRoom = false;
                                    }

                                    fans_medal_name = LiveConstants.memberJoin.getFans_medal_name();
                                    fans_medal_level = LiveConstants.memberJoin.getFans_medal_level();
                                    String mount = LiveConstants.memberJoin.getSvga_url();
                                    String headwear = LiveConstants.memberJoin.getMount_name();
                                    // An empty mount is normalised to "" before it goes into the
                                    // join message and the entry effect.
                                    if (!TextUtils.isEmpty(mount)) {
                                        ErrorLogger.log(TAG, "观众加入房间-我的坐骑: " + LiveConstants.memberJoin.getSvga_url() + "_____主播昵称: " + anchorName + "______房间id: " + roomId);
                                    } else {
                                        mount = "";
                                        ErrorLogger.log(TAG, "观众加入房间-我的坐骑: 没有坐骑" + "_____主播昵称: " + anchorName + "______房间id: " + roomId);
                                    }

                                    RoomMessageManager.getInstance().addHistoryMessages(LiveConstants.memberJoin.getHistory_message());

                                    if (!UserSessionStore.isSystemUser()) {

                                        String province = UserSessionStore.getProvince();
                                        String city = UserSessionStore.getCity();
                                        String district = UserSessionStore.getDistrict();
                                        String userLocationInfo;
                                        // If province, city and district are all empty, the stored
                                        // area is used. Otherwise each missing part gets a
                                        // placeholder; province "广东" with city and district empty
                                        // gives "广东 市 区".
                                        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(district)) {
                                            userLocationInfo = UserSessionStore.getArea();
                                        } else {
                                            userLocationInfo = (TextUtils.isEmpty(province) ? "省" : province)
                                                    + " " + (TextUtils.isEmpty(city) ? "市" : city)
                                                    + " " + (TextUtils.isEmpty(district) ? "区" : district);
                                        }

                                        Logger.e("???", "观众加入房间自己的位置:" + userLocationInfo);

                                        ErrorLogger.log("相亲接口", "观众加入房间自己的位置:" + userLocationInfo);

                                        // The old head image from the server is preferred over the
                                        // avatar stored in the session.
                                        String headpho = !TextUtils.isEmpty(datas.getOld_head()) ? datas.getOld_head() : UserSessionStore.getHeadpho();

                                        MicManager.getInstance().sendJoinMessage(4098, headpho, UserSessionStore.getUserid(), UserSessionStore.getLevel(), guard_id, first_pay_medal, UserSessionStore.getNickname(), UserSessionStore.getUserName(), fans_medal_name, fans_medal_level, mount, headwear, UserSessionStore.getAge(), userLocationInfo);

                                        String userid = UserSessionStore.getUserid();
                                        String nickname = UserSessionStore.getNickname();
                                        String showname = UserSessionStore.getUserName();
                                        String level = UserSessionStore.getLevel();

                                        showSvgaEffect(UserSessionStore.getSex(), UserSessionStore
                                                .getAge(), userLocationInfo, headpho, mount, headwear, userid, nickname, showname, level, guard_id, first_pay_medal, fans_medal_name, fans_medal_level);
                                    }

                                    // The welcome message is delivered through mHandler as what
                                    // 16, 3000 ms after joining. It carries the whole data object.
                                    if (!TextUtils.isEmpty(datas.getWelcome_msg())) {
                                        Message msg = mHandler.obtainMessage();
                                        msg.what = 16;
                                        msg.obj = datas;

                                        mHandler.sendMessageDelayed(msg, 3000);
                                    }
                                    BulletChatManager.getInstance().bind(((BaseLiveActivityK1) activity).rl_bulletchat);
                                    // Without a current live entry the follow state and the auto
                                    // mic step are skipped.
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
                                            isMuted = false;
                                            if (AppInstallChecker.check(video, "blind_request_mic")) {
                                                isPrivate = true;
                                                LiveConstants.currentLive.is_on_mic = false;
                                            } else if (UserSessionStore.isOnMicFree() || !"1".equals(UserSessionStore.getSex())) {
                                                requestOnMic();
                                            } else {
                                                LiveUtils.showRequestOnMicDialog(true, aloneFee, envelopeCount, video.getSupportFragmentManager(), new RequestOnMicDialog.OnMicRequestListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        requestOnMic();
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        // Declining the mic in a type "2" room leaves the
                                                        // room, since that room cannot be watched without
                                                        // joining.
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

                                // Set on every failure, whatever the error code.
                                envelopeShowing = true;

                                // -3 shows the server message, if any, and leaves the room.
                                if (error == -3) {
                                    if (!TextUtils.isEmpty(mesage)) {
                                        ToastUtil.show(mesage);
                                    }

                                    releaseResources(true);

                                } else if (error == -100) {
                                    // 此时 mesage 为新的房间 id，用它重新加入
                                    room_id = mesage;
                                    LiveConstants.currentLive.room_id = mesage;
                                    ((ZegoLiveActivityK1) getActivity()).roomId = mesage;

                                    reportJoinRoom(LiveConstants.currentLive.anchor, mesage, mesage, false);
                                    ((ZegoLiveActivityK1) activity).refreshRoom(false);

                                } else if (error == -101) {
                                    RoomEventBus.getDefault().post(new RoomIdEvent(roomId));
                                    openRoomPage();
                                    RoomEventBus.getDefault().post(new StatusEvent("1"));
                                } else {

                                    String errorTips;
                                    // -1 is shown as a network error; any other code shows the
                                    // server message as it is.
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


}
