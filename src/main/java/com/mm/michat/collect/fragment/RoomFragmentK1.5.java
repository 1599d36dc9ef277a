package com.mm.michat.collect.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.activity.BaseSubLiveActivityK1;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.collect.bean.BlindDataBean;
import com.mm.michat.collect.bean.BlindDateListBean;
import com.mm.michat.collect.dialog.GivingGifDialogK1;
import com.mm.michat.collect.widget.BlindBottomMenuView;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.entity.ShareInfo;
import com.mm.michat.common.share.ShareBottomDialog;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.ChatEntity;
import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.liveroom.model.LiveOnlineMemberEntity;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.zego.bean.GiftBean;
import com.mm.michat.zego.dialog.WeekStarDialog;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.widgets.UserChatKeyBoard;
import com.mm.michat.zego.widgets.giftAnimal.GiftRootLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import unnamed.Logger;
import unnamed.TipsDialog;
import unnamed.RelationApi;
import unnamed.BlindMemberTopAdapter;
import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;
import unnamed.ExtraKeys;
import unnamed.TrackManager;
import unnamed.BannerHolderCreator;
import unnamed.GiftHttpApi;
import unnamed.LiveStarter;
import unnamed.BlindChatAdapter;
import unnamed.ShareCallback;
import unnamed.AuthConfirmDialog;
import unnamed.ConfirmDialog;
import unnamed.GiftQueueManager;
import unnamed.LiveUtils;
import unnamed.AesCrypto;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.ErrorLogger;
import unnamed.RoomEventListener;
import unnamed.RoomStateListener;
import unnamed.UserActionDialog;
import unnamed.LiveDataManager;
import unnamed.MicManager;
import unnamed.BoxPresenter;
import unnamed.AppConstants;

// Room fragment of the blind-date live room: gift and room lists, sharing, moderation and tip
// dialogs, releasing room state and the timers that run while a room is open.
public class RoomFragmentK1 extends MichatBaseFragment implements View.OnClickListener, EmoticonsFuncView.OnEmoticonsPageListener, EmoticonsToolBarView.OnToolBarItemClickListener, RoomEventListener, RoomStateListener {

    String TAG = getClass().getSimpleName();

    RelativeLayout relativeLayout;

    public BlindBottomMenuView blindBottomMenu;

    UserChatKeyBoard chatKeyBoard;

    private GiftsListsInfo giftsInfo = null;

    public ArrayList<ChatEntity> chatEntities;
    /**
     * Static, so shared by all instances of this fragment.
     */
    public static ChatMessage chatMessage;

    // 本地显示的房间成员信息
    public static ArrayList<LiveOnlineMemberEntity> liveOnlineMembers;
    TextView emptyTip;
    private WeekStarDialog weekStarDialog;
    private GivingGifDialogK1 givingGifDialog;
    // 相亲房间聊天
    public BlindChatAdapter chatAdapter;
    // 用户输入区
    private EditText inputEditText;

    private BlindMemberTopAdapter chatDataHelper;

    // 房间id、主播id、头像、性别
    private String room_id;
    private String anchor_id;
    private String anchor_head;
    private String anchor_sex;
    private String lastTip;

    //观众退出标志位
    private boolean closeRequested;
    private Timer timer;
    private Timer countdownTimer;

    private boolean anchorFollowed;

    private GiftHttpApi giftService = new GiftHttpApi();

    // 分享类
    public ShareInfo shareInfo = null;

    /**
     * Refresh period in milliseconds: 10 * 1000 = 10 s.
     */
    private int refresh_time = 10 * 1000;

    /**
     * Set while a bag refresh is pending; showGifts consumes and clears it.
     */
    private boolean isLoadingFlag = false;

    Handler mHandler;

    //选中人所在行数
    int selectedIndex = -1;

    /**
     * Gates reading the gift list from cache; showGifts sets it back to true.
     */
    private boolean autoStartEnabled = true;

    //是否滚动到底部
    private boolean isAutoScroll = true;

    private BoxPresenter boxPresenter;

    /**
     * Cleared by releaseResources when the room is left.
     */
    public static boolean inRoom;

    /**
     * Each holder keeps one ImageView from createView; an empty image URL leaves the previous
     * image in place.
     */
    public class FloatWindowHolder implements BannerHolderCreator<LiveActivityEntity.DataBean.FloatWindowBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void bindView(Context context, int i, LiveActivityEntity.DataBean.FloatWindowBean data) {
            if(!StringUtils.isEmpty(data.getImg_url())) {
                LiveUtils.loadImageHighPriority(data.getImg_url(), imageView);
            }
        }
    }

    // 加载礼物列表，缓存有效时直接读取缓存
    private void loadGiftList() {
        try {
            // The cache is read only while autoStartEnabled is set and the "query_blind_gift_time"
            // stamp is still valid; otherwise the list is requested for this anchor.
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
        // Results that arrive after the screen is gone or closing are dropped.
        if (gifts == null || getActivity() == null || getActivity().isFinishing()){
            return;
        }

        this.giftsInfo = gifts;
        autoStartEnabled = true;

        // Only a pending bag refresh pushes the "背包" entry to the gift dialog; the flag is cleared
        // even when the dialog or map is missing.
        if (isLoadingFlag) {
            if (givingGifDialog != null && giftsInfo.allgifts != null) {
                givingGifDialog.setBagGifts(giftsInfo.allgifts.get("背包"));
            }
            isLoadingFlag = false;
        }
    }

    // 房间是否还不在列表中
    boolean isRoomNotListed(String room_id) {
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
                        // Null or empty data leaves the shared room list unchanged, and rooms with
                        // no id are skipped.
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
                                    // New rooms go to the end of the shared list, so entries
                                    // already in it keep their indices.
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
        if (giftdata == null) {
            return;
        }
        try {
            // A null or differently typed activity throws here and is swallowed by the catch, so
            // no animation plays.
            GiftRootLayout giftRootLayout = ((BaseLiveActivityK1) activity).giftRootLayout;
            GiftBean giftBean = new GiftBean();
            //礼物数量
            giftBean.setGroup(giftdata.getCount());
            giftBean.setSortNum(1L);
            giftBean.setGiftImage(giftdata.getGifturl());
            giftBean.setGiftName("赠送" + receiverName + "  " + giftdata.getName());
            giftBean.setUserName(userName);
            giftBean.setUserAvatar(userAvatar);
            giftRootLayout.addGift(giftBean);
            // The gift layout may be GONE; it is shown once a gift has been queued.
            if (giftRootLayout.getVisibility() == View.GONE) {
                giftRootLayout.setVisibility(View.VISIBLE);
            }

            giftdata.getDesc();
            String svgUrl = giftdata.getSvg_url();
            String seder_id = giftdata.getUserid();
            if (!TextUtils.isEmpty(svgUrl)) {
                // svga URLs that do not start with "http" are decrypted with the application key
                // and IV before use.
                if(!svgUrl.startsWith("http")) {
                    svgUrl = AesCrypto.decrypt(svgUrl, MiChatApplication.decryptKey, AppConstants.DECRYPT_IV);
                }
                // 动画文件已下载时直接播放，否则先下载
                if (FileUtil.fileExists(FileUtil.SVGA_DIR + svgUrl.substring(svgUrl.lastIndexOf("/") + 1))){
                    boxPresenter.playSvgaAnimation(seder_id, svgUrl);
                } else {
                    if (!TextUtils.isEmpty(svgUrl))
                        joinRoom(seder_id, svgUrl, "2", false);
                }
            } else {
                // Without an svga URL, a plain animation plays only when animaltype is set and is
                // not "0".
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
        inputEditText.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputEditText, 0);
        chatKeyBoard.setVisibility(View.VISIBLE);
    }

    private void onSendClick() {
        sendMessage();
    }

    void shareRoom() {

        try {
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
                // closeRequested is set before releaseResources(true), which also finishes the
                // activity.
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

        // The action text stays empty for types other than 1 and 2.
        String action = "";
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
                    // Type 1 mutes and type 2 removes; any other type closes the dialog without
                    // sending a command.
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
        final String[] reasons = {"扰乱秩序", "谩骂主播", "发广告", "其它原因"};
        ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The listener gets a 1-based index, so which - 1 picks reasons[0] for the first
                // sheet item; items must be added in the same order as the array.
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
            // Falls back to the application context when no context is given.
            Context dialogContext = context == null ? MiChatApplication.getAppContext() : context;
            new TipsDialog(dialogContext, R.style.CustomOnlyButtonDialog, message, new TipsDialog.OnButtonClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Pressing the button always releases room resources; finishActivity only
                    // decides whether the screen closes.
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
        if (anchorId == null) {
            return;
        }
        try {
            new RelationApi().followUser(TrackManager.getInstance().getUserId(), anchorId, new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    ToastUtil.showToast("关注成功");

                    // The toast shows on every success, but the room message and follow flags
                    // change only when isNeedSend is true.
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
                    // -1 shows a network error, -9 shows nothing, and any other code shows the
                    // server message.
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
            // Anchors keep their room data; only viewers are reset.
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

            // emptyTip must be bound by now; a null here is caught and logged.
            emptyTip.setText("");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i(TAG, "resetOldData Exception = " + e.toString());
        }
    }

    //释放资源
    public void releaseResources(boolean finishActivity) {
        Logger.i(TAG, "releaseRes");

        try {
            // The shared room list is emptied, so loadLiveList later rebuilds it from scratch.
            if(LiveConstants.liveList!=null) {
                LiveConstants.liveList.clear();
            }
            BaseLiveActivityK1.userOnMic = false;
            BaseLiveActivityK1.girlOnMic = false;
            inRoom = false;
            LiveConstants.currentPosition = -1;
            LiveConstants.currentRoomId = "";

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
                // Only an anchor whose room had started is sent into a reopened room before this
                // activity finishes.
                if (LiveConstants.isAnchor&&((ZegoLiveActivityK1)getActivity()).roomStarted) {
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
            // isAnchor is cleared here, in finally, after the finishing branch has read it to
            // decide on reopening the room; moving it earlier would skip the reopen, and leaving
            // finally would keep it set after a failure.
            LiveConstants.isAnchor = false;
            cancelWaitTimer();

            // The adapters and lists are nulled after release, so any later use must check them
            // for null first.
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
            // Casting null is allowed, so the null check still works after the cast.
            if ((BaseSubLiveActivityK1)activity != null) {
                if(((BaseSubLiveActivityK1)activity).memberAdapter!=null) {
                    ((BaseSubLiveActivityK1)activity).memberAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void startTimer() {
        // Any running refresh timer is stopped first, so only one is ever scheduled.
        stopTimer();
        int delay_time = 1000;
        if (LiveConstants.isAnchor) {
            delay_time = 5000;
        }
        // The task runs on the Timer thread and only posts message 1 to mHandler, which must be
        // set before this is called.
        timer = new Timer();
        // 观众延时1秒、主播延时5秒执行，之后每隔refresh_time刷新一次
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }, delay_time, refresh_time);
    }

    public void startWaitTimer() {
        // Cancels the previous wait timer, so repeated calls do not stack tasks.
        cancelWaitTimer();
        countdownTimer = new Timer();
        // 每秒检查一次，未自动滚动时通知界面
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Starting at once, posts message 11 every second while auto-scroll is off.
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
                // purge drops the cancelled task, and nulling the field makes repeated cancels
                // harmless.
                countdownTimer.purge();
                countdownTimer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
