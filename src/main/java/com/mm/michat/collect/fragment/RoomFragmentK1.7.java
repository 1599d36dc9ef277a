package com.mm.michat.collect.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.mm.michat.R;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.collect.bean.BlindBottomMenuBean;
import com.mm.michat.collect.bean.BlindMemberListBean;
import com.mm.michat.collect.widget.BlindBottomMenuView;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.entity.ShareInfo;
import com.mm.michat.home.ui.fragment.LiveVideoListFragment;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.AnchorCreateRoomInfo;
import com.mm.michat.liveroom.model.ChatEntity;
import com.mm.michat.zego.bean.WarnMsgBean;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.ui.ZegoLiveActivity;
import com.mm.michat.zego.widgets.UserChatKeyBoard;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import unnamed.Logger;
import unnamed.BlindMemberTopAdapter;
import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;
import unnamed.BannerHolderCreator;
import unnamed.RoomUpdateEvent;
import unnamed.RoomClosedEvent;
import unnamed.IntroduceEvent;
import unnamed.WarnMsgEvent;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.StringUtils;
import unnamed.ErrorLogger;
import unnamed.EventTracker;
import unnamed.RoomMessageListener;
import unnamed.RoomStateListener;
import unnamed.WarnMsgDialog;
import unnamed.MicManager;
import unnamed.BulletChatManager;
import unnamed.EventBus;
import unnamed.Subscribe;

public class RoomFragmentK1 extends MichatBaseFragment implements View.OnClickListener, EmoticonsFuncView.OnPageListener, EmoticonsToolBarView.OnToolBarItemClickListener, RoomMessageListener, RoomStateListener {
    /**
     * Uses the runtime class name, so subclasses log under their own name.
     */
    String TAG = getClass().getSimpleName();

    /**
     * Static, so it is shared by every instance of this fragment.
     */
    public static ChatMessage chatMessage;
    public ShareInfo shareInfo = null;

    public BlindBottomMenuView blindBottomMenu;
    UserChatKeyBoard chatKeyBoard;
    private BlindMemberListBean.BlindDateBean blindDateBean;

    private BlindMemberTopAdapter chatDataHelper;

    TextView emptyTip;
    private TextView applyButton;

    private String balance;
    private int total_online_member;

    private LinearLayoutManager layoutManager;
    private String room_id;
    private String woman_in_back;
    private String man_in_back;



    @Subscribe(a = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(WarnMsgEvent event) {
        try {
            // The detached check runs only on API 18 and later; on older versions the handler
            // continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (isDetached()) {
                    return;
                }
            }
            if (event == null) {
                return;
            }
            final WarnMsgBean warnMsgBean = event.getWarnMsg();
            // Only the anchor handles warnings. When show_user is "1", the user-facing texts are
            // also forwarded over the mic channel as message type 4112 before the anchor's own
            // dialog is shown.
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
                        // Both buttons just cancel the dialog; the confirm flag is ignored.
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

    @Subscribe(a = ThreadMode.MAIN)
    @RequiresApi(api = 17)
    public void onEventBus(RoomUpdateEvent event) {
        // Only guards run here; the event triggers no update.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (isDetached()) {
                    return;
                }
            }
            if (event == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads seat holders, rank lists, the online member badge and the apply count for the current
     * room, and handles server errors that end the session.
     */
    void loadOnlineTopMembers() {
        try {
            String id = "";
            String rid = "";
            // The anchor queries with its own user ID and the activity's room; viewers use the
            // anchor and room from LiveConstants.liveInfo.
            if (LiveConstants.isAnchor) {
                id = UserSessionStore.getUserid();
                rid = ((ZegoLiveActivityK1) getActivity()).roomId;
            } else {
                id = LiveConstants.liveInfo.anchor;
                rid = LiveConstants.liveInfo.room_id;
            }

            ErrorLogger.trace(TAG, "send getOnlineTopMemberList req");
            // Final copy so the callback can compare the room it asked about with the room the
            // activity shows when the response arrives.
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
                    // The response can arrive after the screen has closed; skip every UI and seat
                    // update in that case.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    // Drop responses for a room the activity has since left: roomId is captured
                    // when the request is sent and compared with the activity's current roomId.
                    if(!((ZegoLiveActivityK1)getActivity()).roomId.equals(roomId)){
                        return;
                    }
                    BaseLiveActivityK1 owner = (BaseLiveActivityK1) activity;
                    int anchor_friend = data.getAnchor_friend();
                    int male_guests_friend = data.getMale_guests_friend();
                    int female_guests_friend = data.getFemale_guests_friend();

                    final BlindMemberListBean.BlindDateBean man = data.getMan();
                    blindDateBean=data.getWoman();
                    owner.initMicInfo(man,blindDateBean,anchor_friend,male_guests_friend,female_guests_friend);
                    owner.refreshRankData(data.getAnchor_ranklist(),data.getMan_ranklist(),data.getWoman_ranklist());
                    // One-shot flag: it is cleared before the tip goes out, so a later list load
                    // does not repeat the tip or the offline seat unless the flag is set to "1"
                    // again.
                    if("1".equals(woman_in_back)){
                        woman_in_back = "";
                        MicManager.getInstance().sendTipMessage("嘉宾暂时离开，马上回来",blindDateBean.getNickname(),blindDateBean.getNickname(),blindDateBean.getUserid()
                                ,"",4096);
                        owner.showOfflineSeat(BaseLiveActivityK1.TYPE_GIRL);
                    }
                    if("1".equals(man_in_back)){
                        man_in_back = "";
                        MicManager.getInstance().sendTipMessage("嘉宾暂时离开，马上回来",man.getNickname(),man.getNickname(),man.getUserid()
                                ,"",4096);
                        owner.showOfflineSeat(BaseLiveActivityK1.TYPE_USER);
                    }

                    // Only the anchor and system users get the online member list and count.
                    if (LiveConstants.isAnchor || UserSessionStore.isSystemUser()) {
                        total_online_member = data.getTotal_online_member();
                        chatDataHelper.clear();
                        // With zero members the list stays cleared and the badge reads "0"; its
                        // visibility is not changed on this path.
                        if(data.getTotal_online_member()==0){
                            emptyTip.setText("0");
                        }else{
                            chatDataHelper.addAll(data.getData());
                            emptyTip.setVisibility(View.VISIBLE);
                            // Badge is capped: 150 members shows "99+", 42 shows "42".
                            if(total_online_member>99){
                                emptyTip.setText("99+");
                            }else{
                                emptyTip.setText(total_online_member+"");
                            }
                        }

                    }

                    if (LiveConstants.isAnchor) {
                        int apy = data.getApply_num();
                        // Zero or a negative count shows the waiting label; 3 shows "3" followed
                        // by the applicant label.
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
                    // The error codes are checked independently, not as an else-if chain.
                    if(errCode == -9){
                        openRoomPage();
                    }if(errCode == -886){
                        // the room was taken offline for a violation
                        if (LiveConstants.isAnchor) {
                            LiveVideoListFragment.pendingTipMessage = "你的相亲房间涉嫌违规，已被下线";
                            releaseResources(true);
                        }else{
                            // For a viewer, the male guest seat is checked first, then the female
                            // one, so at most one stream is stopped. The on-mic flag is cleared
                            // only after the stream is stopped, and only when a stream ID exists.
                            if(BaseLiveActivityK1.userOnMic){
                                BaseLiveActivityK1 owner = (BaseLiveActivityK1) activity;
                                if(owner.userView!=null && !TextUtils.isEmpty(owner.userView.getStreamID())){
                                    Logger.e("???","红娘违规，上麦男嘉宾通过接口停止推流："+owner.userView.getStreamID());
                                    ErrorLogger.report("相亲接口","红娘违规，上麦男嘉宾通过接口停止推流："+owner.userView.getStreamID());
                                    owner.stopStreamOnMic(owner.userView.getStreamID(), BaseLiveActivityK1.TYPE_USER);
                                    BaseLiveActivityK1.userOnMic=false;
                                    releaseResources(true);
                                }
                            }else if(BaseLiveActivityK1.girlOnMic){
                                BaseLiveActivityK1 owner = (BaseLiveActivityK1) activity;
                                if(owner.girlView!=null && !TextUtils.isEmpty(owner.girlView.getStreamID())){
                                    Logger.e("???","红娘违规，上麦女嘉宾通过接口停止推流："+owner.girlView.getStreamID());
                                    ErrorLogger.report("相亲接口","红娘违规，上麦女嘉宾通过接口停止推流："+owner.girlView.getStreamID());
                                    owner.stopStreamOnMic(owner.girlView.getStreamID(), BaseLiveActivityK1.TYPE_GIRL);
                                    BaseLiveActivityK1.girlOnMic=false;
                                    releaseResources(true);
                                }
                            }else {
                                releaseResources(false);
                                EventBus.a().ae(new RoomClosedEvent(((ZegoLiveActivity) getActivity()).roomId));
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

    /**
     * Holds one ImageView per holder: createView must run before bindView. An empty URL leaves the
     * previous image in place.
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
            if (!StringUtils.isEmpty(data.getImg_url()))
                LiveUtils.loadImageHighPriority(data.getImg_url(), imageView);
        }
    }

    private String genderToType(String gender) {
        // "girl" maps to "2"; anything else, null included, maps to "1".
        return "girl".equals(gender) ? "2" : "1";
    }

    /**
     * Reports the started live stream to the server, then applies the returned room settings,
     * share data and menu to the activity and this fragment.
     */
    public void reportCreateRoom(final String roomId, String stream_url, final int type) {
        Logger.i(TAG, "reportCreateRoom roomId = " + roomId);
        BlindDateHttpApi.getInstance().startLive(roomId, stream_url, "" + type, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                onCreateRoomSuccess((AnchorCreateRoomInfo)result);
            }

            public void onCreateRoomSuccess(AnchorCreateRoomInfo anchorCreateRoomInfo) {
                Logger.i(TAG, "reportCreateRoom onSuccess data = " + anchorCreateRoomInfo);
                try {
                    // startingLive is reset here and in onFail, so it is cleared whether or not
                    // the report succeeds.
                    if (getActivity() instanceof BaseLiveActivityK1 && anchorCreateRoomInfo.getData() != null) {
                        BaseLiveActivityK1 owner = (BaseLiveActivityK1) getActivity();
                        owner.startingLive = false;
                        Logger.e("???","stream_level:"+anchorCreateRoomInfo.getData().getStream_level());
                        // Zero or negative values keep the activity's current hold time and
                        // envelope countdown.
                        if(anchorCreateRoomInfo.getData().getHold_mic_time()>0){
                            owner.hold_mic_time = anchorCreateRoomInfo.getData().getHold_mic_time();
                        }
                        if(anchorCreateRoomInfo.getData().getReward_hold_time()>0){
                            owner.envelopeCountdown = anchorCreateRoomInfo.getData().getReward_hold_time();
                            owner.showEnvelopeAnimation(BaseLiveActivityK1.TYPE_MATCHMAKER);
                        }
                    }

                    LiveConstants.roomEnterTime = System.currentTimeMillis();
                    LiveUtils.sendTakeTwoHeartTwo(UserSessionStore.getUserid(), roomId);
                    // Stored globally before the null check; other screens read
                    // LiveConstants.createRoomInfo.
                    LiveConstants.createRoomInfo = anchorCreateRoomInfo;

                    if (LiveConstants.createRoomInfo != null) {
                        EventTracker.getInstance().setOfficialSay(LiveConstants.createRoomInfo.getData().getOfficial_say());
                        EventBus.a().ae(new IntroduceEvent(LiveConstants.createRoomInfo.getIntroduce_id(), false));
                        // An existing ShareInfo is reused and all of its fields are overwritten.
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
                        // A null or empty menu keeps whatever menu the bottom bar already has.
                        if(menuData!=null && menuData.size()!=0){
                            blindBottomMenu.setMenuData(menuData);
                        }
                        updateRedCount();
                        if(getActivity() instanceof BaseLiveActivityK1){
                            ((BaseLiveActivityK1)getActivity()).onRoomCreated(true);
                        }
                    }
                    BulletChatManager.getInstance().attach(((BaseLiveActivityK1)activity).rl_bulletchat);
                    if(blindBottomMenu!=null) {
                        // Type 2 puts the bottom menu into private mode; any other type clears it.
                        blindBottomMenu.setPrivate(type == 2);
                    }

                    // The narrow private view is shown unless narrowPrivateFlag is exactly "1".
                    if(!"1".equals(((ZegoLiveActivityK1)activity).narrowPrivateFlag)){
                        ((ZegoLiveActivityK1)activity).showNarrowPrivate();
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
                // The server's message is shown to the user as given.
                showTipsDialog(getActivity(), "温馨提示", msg, true);
            }
        });
    }

}
