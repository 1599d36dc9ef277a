package com.mm.michat.collect.fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.collect.bean.ReceiveOnMicIMBean;
import com.mm.michat.collect.dialog.CheckOnMicSingleDialog;
import com.mm.michat.collect.widget.BlindBottomMenuView;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.ChatEntity;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.model.OnlineBoxContentEntity;
import com.mm.michat.zego.widgets.UserChatKeyBoard;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import unnamed.ActionEvent;
import unnamed.AppLog;
import unnamed.BaseResponse;
import unnamed.BannerHolderCreator;
import unnamed.BlindDateHttpApi;
import unnamed.ClickFilter;
import unnamed.ErrorLogger;
import unnamed.EventSubscribe;
import unnamed.EventTracker;
import unnamed.GuardOpenEvent;
import unnamed.HostSlideListener;
import unnamed.HttpCallback;
import unnamed.InputTextEvent;
import unnamed.LinkTipDialog;
import unnamed.LiveUtils;
import unnamed.ManagerChangeEvent;
import unnamed.MicManager;
import unnamed.RoomMessageListener;
import unnamed.SendMessageCallback;
import unnamed.StringHelper;
import unnamed.ToastUtil;
import unnamed.UserSessionStore;

public class RoomFragmentK1 extends MichatBaseFragment implements EmoticonsFuncView.FuncListener, View.OnClickListener, EmoticonsToolBarView.ToolBarListener, HostSlideListener, RoomMessageListener {
    UserChatKeyBoard chatKeyBoard;

    String TAG = getClass().getSimpleName();


    private String anchor_id;
    private String anchor_sex;
    TextView txt_host_nickname;

    Handler mMsgHandler;
    public static ChatMessage chatMessage;

    public BlindBottomMenuView blindBottomMenu;
    private EditText inputEditText;

    private String fans_medal_name;
    private String room_id;
    private String anchor_head;
    private int is_single_dog;

    private String guard_id = "0";// 当前用户守护类型
    private String fans_medal_level;//当前用户粉丝等级
    private String first_pay_medal = "0";//当前用户是否是第一次充值
    private LinkTipDialog micDialog;
    private List<OnlineBoxContentEntity> boxContents;
    private int applyState;//申请连麦状态：1为申请中；0为未申请
    private RoundButton singleDogButton;
    private TextView applyButton;
    private LinearLayoutManager layoutManager;
    private String anchorName;
    private String anchorNameText;
    private String anchorAvatarUrl;
    private String anchorLevelText;
    private String anchorTitleText;
    private String anchorUserNum;

    private boolean isBlindDate;

    private ChatEntity.GiftdataBean pendingGift;
    private int pendingGiftCount;

    private boolean isMuted;

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(17)
    public void onEventBus(final ActionEvent event) {
        // Every exception in this handler is swallowed silently. A bad payload in one case never
        // affects later events, but it also leaves no trace.
        try {
            // The detached check only runs on API 18 and above. Below that, the activity null and
            // finishing check is the only guard.
            if (Build.VERSION.SDK_INT >= 18 && isDetached())
                return;
            if (event == null)
                return;
            final BaseLiveActivityK1 activity = (BaseLiveActivityK1) this.activity;
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (event.getAction()) {
                case "be_agree_mic":
                    ErrorLogger.log(TAG, "上麦请求被同意");
                    ReceiveOnMicIMBean receiveBean = event.getReceiveBean();
                    if (receiveBean != null) {
                        if (receiveBean.isInRequestRoom()) {//在同一个房间
                            requestOnMic();
                        } else {
                            ErrorLogger.log(TAG, "上麦请求被同意(在其他房间，先切换再上麦)");
                            // This marks a pending room switch before jumping to the other anchor.
                            // setSwitchRoomPending writes the same field.
                            isMuted = true;
                            activity.jumpToOtherAnchor(receiveBean.getUserId());
                        }
                    }
                    break;

                case "what_are_you_thinking":
                    // Only a room whose type is "2" is released here, as the toast marks it as an
                    // exclusive room that can't be watched. Any other type, or no room info, does
                    // nothing.
                    if (LiveConstants.currentRoomInfo != null && !TextUtils.isEmpty(LiveConstants.currentRoomInfo.type)) {
                        if ("2".equals(LiveConstants.currentRoomInfo.type)) {
                            ToastUtil.showToast("专属房间无法围观");
                            releaseResources(true);
                        }
                    }
                    break;

                // 接收领取红包IM消息
                case "received_mic_envelopes":
                    activity.requestRewardEnvelope(true);
                    break;

                // 接收强制下麦IM消息
                case "force_kick_guest": {
                    ErrorLogger.log("相亲接口", "后台下线嘉宾:" + event.getJson());
                    JSONObject forceKickOffMsg = new JSONObject(event.getJson());
                    if (forceKickOffMsg.has("text")) {
                        JSONObject textObj = new JSONObject(forceKickOffMsg.getString("text"));
                        String room_id = textObj.getString("room_id");
                        // The cast assumes the host activity is ZegoLiveActivityK1. A failed cast,
                        // a missing JSON key or a null roomId ends up in the outer catch, and the
                        // kick is dropped without a log.
                        if (LiveConstants.isLivePlaying && !TextUtils.isEmpty(room_id) && room_id.equals(((ZegoLiveActivityK1) getActivity()).roomId)) {
                            String kickTargetId = textObj.getString("user_id");
                            String role_type = textObj.getString("role_type");
                            if (!TextUtils.isEmpty(kickTargetId) && !TextUtils.isEmpty(role_type)) {
                                boolean acceptKick = false;
                                // A kick only applies when the target still holds the seat for its
                                // role: role "1" is checked against userMicId and role "2" against
                                // girlMicId. A kick for a guest who has already left the seat is
                                // only logged.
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

                case "receive_mic_request":
                    final String micRequestJson = event.getJson();
                    // An empty JSON payload gives a null bean. The call below then throws, and the
                    // outer catch ends handling of this event.
                    final ReceiveOnMicIMBean receiveOnMicIMBean = new Gson().fromJson(micRequestJson, ReceiveOnMicIMBean.class);
                    if (receiveOnMicIMBean.isDialog()) {
                        // One confirmation dialog per requesting user, keyed by the tag
                        // "check_mic" plus the user id. A repeated request while that dialog
                        // exists is ignored.
                        if (activity.getSupportFragmentManager().findFragmentByTag("check_mic" + receiveOnMicIMBean.getUserId()) instanceof DialogFragment) {
                            return;
                        }
                        LiveUtils.showCenterCommonDialog(activity.getSupportFragmentManager(), receiveOnMicIMBean.getUserId(), receiveOnMicIMBean.getHeadpho(), receiveOnMicIMBean.getNickName(), receiveOnMicIMBean.getSex(),
                                new CheckOnMicSingleDialog.Listener() {
                                    @Override
                                    public void onConfirm() {
                                        // When checkSeatAvailable returns true, confirming stops
                                        // here and no agree message is sent.
                                        if (activity.checkSeatAvailable(receiveOnMicIMBean.getSex())) {
                                            return;
                                        }
                                        // The request bean's fields are replaced with this room's
                                        // id and the anchor's sex, name, number and avatar before
                                        // it goes out. From here on it describes the anchor, not
                                        // the requester.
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
                    // A non-null micDialog means an invite dialog is already up, so further
                    // invites are ignored. The dismiss listener clears the field so the next
                    // invite can show again.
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

                    if (event.isSingleDog()) {
                        singleDogButton.setText("单身团");
                    } else {
                        singleDogButton.setText("单身团 + ");
                    }
                    // is_single_dog is stored as 1 or 0, and the count update uses the same flag.
                    is_single_dog = event.isSingleDog() ? 1 : 0;
                    updateSingleCount(is_single_dog == 1);
                    break;

                case "send_gift_to_chat":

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
                    activity.addClicked = true;

                    showGivingGiftDialog();
                    break;

                case "request_on_mic":
                    // applyState 1 means an application is pending, so repeated requests only show
                    // a toast. resetOnMicState sets it back to 0.
                    if (applyState == 1) {
                        ToastUtil.showToast("你已申请上麦，请耐心等待同意");
                    } else {
                        applyForMic(1);
                    }
                    break;

                case "narrow_private_chat":
                    activity.showNarrowPrivate();
                    break;

                case "cancel_private_chat":
                    activity.resetLinkInfo();
                    break;
                case "show_manager":
                    showUserActionDialog(event.getUser_id(), event.getNick_name(), event.getIs_housekeeper());
                    break;

                case "hide_add_friend":
                    activity.hideAddButtons();
                    break;
                // 接收同意上麦IM消息反馈处理
                case "feed_back_message": {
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

                                // When ClickFilter.isFilter(6666) returns true, this feedback is
                                // dropped and no invite is sent.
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
        }
    }

    /**
     * The response is not used and failures are ignored, so the caller gets no result.
     */
    private void sendOnMicInvite(String userId, String user_sex) {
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
        isBlindDate = true;
        ((BaseLiveActivityK1) activity).checkPermissionsThenStart(1);
    }

    public void resetOnMicState(int micState) {
        // This allows request_on_mic to apply again.
        applyState = 0;
        applyButton.setText("正在相亲");
    }

    private void showCheckOnMic(ReceiveOnMicIMBean receiveOnMicIMBean) {
        LiveUtils.sendAgreeOnMicMessage(receiveOnMicIMBean, receiveOnMicIMBean.getUserId());
    }

    //送给自定义人物的礼物
    private void sendPendingGift() {

        // A pending gift is sent at most once. The count is copied into both the count and the
        // double-hint count, and both fields are cleared after sending, so a second call does
        // nothing.
        if (pendingGift != null) {

            pendingGift.setCount(pendingGiftCount);
            pendingGift.setDoubleHintCount(pendingGiftCount);
            String tagName = "";
            // Each recipient type falls back to a default label when the name is empty, for
            // example an empty girl name gives "女嘉宾". OTHER uses anchorAvatarUrl, and an unmatched
            // type sends an empty tag.
            if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_MATCHMAKER) {
                tagName = !TextUtils.isEmpty(anchorName) ? anchorName : LiveUtils.getMatchmakerTagName(anchor_sex);

            } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_USER) {
                tagName = !TextUtils.isEmpty(((BaseLiveActivityK1) activity).getUserName()) ? ((BaseLiveActivityK1) activity).getUserName() : "男嘉宾";
            } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.TYPE_GIRL) {
                tagName = !TextUtils.isEmpty(((BaseLiveActivityK1) activity).getGirlName()) ? ((BaseLiveActivityK1) activity).getGirlName() : "女嘉宾";
            } else if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.OTHER) {
                tagName = anchorAvatarUrl;
            }

            MicManager.getInstance().sendGift(anchor_id, tagName, pendingGift, guard_id, first_pay_medal, fans_medal_name, fans_medal_level, pendingGiftCount);
            pendingGift = null;
            pendingGiftCount = 0;
        }
    }

    private void sendGiftMessage(String messageType, int giftType) {

        // Gift type 4096 goes out as a notice, and every other type as a batch.
        if (giftType == 4096) {
            MicManager.getInstance().sendGiftNotice(messageType, guard_id, first_pay_medal, fans_medal_name, fans_medal_level, giftType);
        } else {
            MicManager.getInstance().sendGiftBatch(messageType, guard_id, first_pay_medal, fans_medal_name, fans_medal_level, giftType);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(GuardOpenEvent event) {
        if (Build.VERSION.SDK_INT >= 18 && isDetached())
            return;
        if (event == null)
            return;
        // guard_id is updated first so that this message, and later gift messages, carry the new
        // guard type.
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
        // txt_host_nickname must already be bound. This handler has no try/catch.
        entity.setPointnickname(txt_host_nickname.getText().toString());
        String type = "";
        // Only "16" and "17" get a guard label. For example, 30 days with "17" reads "给 X
        // 开通了30天黄金守护!", while any other id leaves the label empty.
        if ("16".equals(entity.getGuard_id())) {
            type = "白银守护";
        } else if ("17".equals(entity.getGuard_id())) {
            type = "黄金守护";
        }
        entity.setMsgContent("给 " + entity.getPointnickname() + " 开通了" + guard_days + "天" + type + "!");
        // The entity type and the type passed to sendCustomMessage are both 4110 and should stay
        // equal.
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

    public class FloatWindowHolder implements BannerHolderCreator<LiveActivityEntity.DataBean.FloatWindowBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // Each holder keeps one ImageView, and bindView always draws into the last view
            // created.
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void bindView(Context context, int position, LiveActivityEntity.DataBean.FloatWindowBean floatWindowBean) {
            // An empty image url leaves whatever image the view already shows.
            if (!StringHelper.isEmpty(floatWindowBean.getImg_url())) {
                LiveUtils.loadImageHighPriority(floatWindowBean.getImg_url(), imageView);
            }
        }
    }

    /**
     * 管理员变更
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ManagerChangeEvent managerEvent) {
        try {
            if (Build.VERSION.SDK_INT >= 18 && isDetached()) {
                return;
            }

            if (managerEvent == null) {
                return;
            }

            handleManagerChange(managerEvent.getEntity(), managerEvent.isManager(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(InputTextEvent inputEvent) {
        try {
            if (Build.VERSION.SDK_INT >= 18 && isDetached()) {
                return;
            }

            // inputEditText is null until the views are bound, and events arriving before that are
            // dropped.
            if (inputEvent == null || inputEditText == null) {
                return;
            }

            String message = inputEvent.getMessage();
            if (!TextUtils.isEmpty(message)) {
                inputEditText.setText(inputEvent.getMessage());
                // This puts the cursor after the inserted text.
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
            JSONObject jsonObject = new JSONObject(msg);
            // These locals shadow the fields. Missing keys leave them as empty strings, and the
            // comparison below uses this.anchor_id for the field.
            String room_id = "";
            String anchor_id = "";
            String envelope_id = "";

            if (jsonObject.has("roomId")) {
                room_id = jsonObject.getString("roomId");
            }

            if (jsonObject.has("userId")) {
                anchor_id = jsonObject.getString("userId");
            }

            // The envelope is requested and removed only when both the room and the anchor match
            // the current ones. A message without hongbaoId sends an empty id.
            if (((ZegoLiveActivityK1) getActivity()).roomId.equals(room_id) && this.anchor_id.equals(anchor_id)) {
                if (jsonObject.has("hongbaoId")) {
                    envelope_id = jsonObject.getString("hongbaoId");
                }
                sendEnvelopeRequest(envelope_id);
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
        // Null and empty batches are ignored before timing starts.
        if (messages == null) {
            return;
        }

        if (messages.length == 0) {
            return;
        }

        try {
            long begin = System.currentTimeMillis();
            // An exception from one message aborts the rest of the batch. It is logged once
            // through ErrorLogger.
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
}
