package com.mm.michat.collect.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.activity.BaseSubLiveActivityK1;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.ChatEntity;
import com.mm.michat.liveroom.model.LiveOnlineMemberEntity;
import com.mm.michat.liveroom.powerfulrecyclerview.PowerfulRecyclerView;
import com.mm.michat.liveroom.view.HorizontialListView;
import com.mm.michat.zego.dialog.OnLiveBoxDialog;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.model.OnlineBoxContentEntity;
import com.mm.michat.zego.widgets.UserChatKeyBoard;
import com.mm.michat.zego.widgets.cleanscreen.View.RelativeRootView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import unnamed.Logger;
import unnamed.ChatInputWatcher;
import unnamed.KeyboardUtils;
import unnamed.BlindMemberTopAdapter;
import unnamed.BlindDateHttpApi;
import unnamed.BaseResponse;
import unnamed.HttpCallback;
import unnamed.BannerHolderCreator;
import unnamed.ChatAdapter;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.AppInstallChecker;
import unnamed.DensityUtils;
import unnamed.DanmakuHelper;
import unnamed.ClickFilter;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.ErrorLogger;
import unnamed.OnRoomStateListener;
import unnamed.OnChatEventListener;
import unnamed.BottomDialog;
import unnamed.KeyboardHelper;
import unnamed.BoxPresenter;
import unnamed.BannerHelper;
import unnamed.FloatBarHelper;
import unnamed.MicManager;
import unnamed.EventCenter;

public class RoomFragmentK1 extends MichatBaseFragment implements View.OnClickListener,EmoticonsFuncView.PageListener, EmoticonsToolBarView.ItemClickListener  , OnRoomStateListener, OnChatEventListener {

    /**
     * Uses the runtime class name, so subclasses log under their own name.
     */
    String TAG = getClass().getSimpleName();

    private GiftsListsInfo giftsInfo = null;

    /**
     * These static fields outlive any one fragment instance and are shared across rooms;
     * resetRoomState sets them back to empty or null on exit.
     */
    public static String currentRoomId;
    public static ChatMessage chatMessage;
    int maxDanmaku = 50;
    private List<ChatInputWatcher> emoticonTabs;
    private EditText inputEditText;
    public ArrayList<ChatEntity> chatEntities;
    public ChatAdapter chatAdapter;

    Handler mMsgHandler;

    Handler mHandler;


    public int scrollOffset = 0;
    private LinearLayoutManager layoutManager;

    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;

    //UI
    public LinearLayout newMessageLayout;
    public PowerfulRecyclerView messageList;
    private RelativeLayout avatarLayout;
    String hostNickname;
    private RoundButton singleDogButton;
    UserChatKeyBoard chatKeyBoard;

    private BlindMemberTopAdapter chatDataHelper;
    private HorizontialListView horizontalList;
    RelativeLayout topBarLayout, rootBarLayout;
    TextView emptyTip, chatTextView;
    LinearLayout bottomLayout;
    private LinearLayout bottomContainer;
    private ImageView iv_emoticon;
    private RelativeLayout rl_emoticon;
    RelativeRootView rootView;
    private DanmakuHelper danmakuHelper;
    private BoxPresenter boxPresenter;
    private MZBannerView bannerView;
    private BannerHelper bannerHelper;
    private FloatBarHelper floatBarHelper;

    /**
     * 当前直播间人数
     */
    private int total_online_member;
    private int applyState;
    private boolean danEnabled = false;
    private int danMode = 0;

    private String fans_medal_name;//粉丝勋章名
    private String fans_medal_level;//粉丝勋章等级
    private String guard_id = "0";
    private String first_pay_medal = "0";
    private String anchor_id;
    private String room_id;
    private boolean isBlindDate;

    public static ArrayList<LiveOnlineMemberEntity> liveOnlineMembers;
    //在线宝箱
    private int boxId;
    private List<OnlineBoxContentEntity> boxContents;
    private OnLiveBoxDialog liveBoxDialog;
    private int online_count_down;
    private Timer timer;
    private boolean exitingFlag;

    private int is_single_dog;


    /**
     * Toggles clean mode on this fragment's own root view; setLiveCleanScreen does the same on the
     * hosting activity.
     */
    private void setCleanScreenMode(boolean enabled) {
        if (rootView != null) {
            rootView.setCleanMode(enabled);
        }
    }

    private void setLiveCleanScreen(boolean enabled) {
        // getActivity() is null once the fragment is detached, so the call is skipped then.
        BaseSubLiveActivityK1 liveActivity = (BaseSubLiveActivityK1) getActivity();
        if (liveActivity != null) {
            liveActivity.setCleanMode(enabled);
        }
    }

    /**
     * Each holder keeps only the last view made by createView, and bindView loads into that view.
     * Items with an empty image URL are left blank.
     */
    public class FloatWindowHolder implements BannerHolderCreator<LiveActivityEntity.DataBean.FloatWindowBean> {
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        private ImageView imageView;

        @Override
        public void bindView(Context context, int position, LiveActivityEntity.DataBean.FloatWindowBean data) {
            if (!StringUtils.isEmpty(data.getImg_url()))
                LiveUtils.loadImageHighPriority(data.getImg_url(), imageView);
        }
    }

    void setupKeyboardListener() {
        try {
            KeyboardHelper.register(activity, new KeyboardHelper.Listener() {
                @Override
                public void onKeyboardShow(int keyboardHeight) {
                    // Keyboard callbacks can arrive after the activity has started finishing, so
                    // they do nothing then.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (iv_emoticon != null)
                        iv_emoticon.setImageResource(R.drawable.inputting_icon_face);
                    // floatBarHelper is used without a null check, so it must be set before the
                    // keyboard can first show or hide.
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
                            // The banner comes back only when the chat keyboard panel is not also
                            // open.
                            if (chatKeyBoard.getVisibility() != View.VISIBLE)
                                bannerView.setVisibility(View.VISIBLE);
                        }
                    }
                    // This callback runs outside the surrounding try, which only wraps the
                    // registration. A host activity that is not a ZegoLiveActivityK1 therefore
                    // throws here, not into that catch.
                    if (((ZegoLiveActivityK1) getActivity()).roomStarted && bottomContainer != null && bottomContainer.getVisibility() == View.GONE) {
                        bottomContainer.setVisibility(View.VISIBLE);
                    }
                    // The bottom bar is restored first. Clean screen stays on while scrollOffset
                    // is 1 or anyone is on the mic.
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
                if (emoticonTabs == null) {
                    return;
                }
                for (ChatInputWatcher tab : emoticonTabs) {
                    tab.onInputChanged(inputEditText, s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns. The text is not cut, so the toast repeats on every edit while the
                // length stays at 50 or more.
                if (s.length() >= maxDanmaku) {
                    ToastUtil.showToast("最大消息长度" + maxDanmaku);
                }
            }
        });
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send submits the message. IME_NULL, reported for the Enter key, is consumed so
                // Enter neither sends nor inserts a line.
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
        // The chat list takes 70% of the screen width, e.g. 1080 px gives 756 px.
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
        // Set first so any code that checks it sees the room as exiting while teardown runs.
        exitingFlag = true;
        chatMessage = null;
        currentRoomId = "";
        BaseLiveActivityK1.autoRenew = false;
        ((BaseLiveActivityK1) activity).clearAll();
        // Pending handler messages are dropped before the adapters and lists below are cleared, so
        // no queued message reaches a nulled adapter.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mMsgHandler != null)
            mMsgHandler.removeCallbacksAndMessages(null);
        if (danmakuHelper != null)
            danmakuHelper.release();

        if (EventCenter.getDefault() != null)
            EventCenter.getDefault().unregister(this);
        if (bannerHelper != null)
            bannerHelper.stop();
        if (boxPresenter != null)
            boxPresenter.release();
        if (bannerView != null)
            bannerView.pause();
        LiveConstants.selfInfo = null;
        LiveConstants.selectedPosition = -1;
        LiveConstants.currentTag = "";
        LiveConstants.liveListInfo = null;
        if (chatAdapter != null) {
            // The adapter is notified before its reference is dropped, so the list does not keep
            // drawing old rows.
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
        LiveConstants.sentMessageCount = 0;
        cancelWaitTimer();
        stopCountdown();
        stopTimer();
    }

    private void initAnimations() {
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(300);
        // FillAfter keeps the final alpha. The fade-out also sets the top bar to GONE when it
        // ends, so it stops taking touches.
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
        // Starts at -1 so the catch block can log an id even if reading it from v throws.
        int id = -1;
        try {
            Logger.i(TAG, "onClick");
            id = v.getId();
            if (LiveConstants.isHost) {
                ErrorLogger.record(TAG, "onClick id = " + id);
            }
            if (id == R.id.tv_chat) {
                showInputKeyboard();
            } else if (id == R.id.txt_send_msg) {
                refreshRoomData();
            } else if (id == R.id.activity_main) {
                Logger.i(TAG, "id == R.id.activity_main");
                chatKeyBoard.reset(true);
            } else if (id == R.id.img_live_exit) {
                exitRoom();
            } else if (id == R.id.rl_online_box) {
                // No action until the user's own info has loaded; resetRoomState nulls it, so taps
                // after exit do nothing.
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
                // Colour danmaku needs level 23 or a guard. A non-numeric level makes parseInt
                // throw, which the catch below logs.
                if (Integer.parseInt(UserSessionStore.getLevel()) < 23 && !hasGuard()) {
                    showCenterTips("用户等级达到23级即可开启炫彩弹幕功能");
                } else {
                    switchDanMode(false);
                }
            } else if (id == R.id.ll_choose_dan) {
                // no action for this view
            } else if (id == R.id.iv_emoticon) {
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
                if (layoutManager != null && chatAdapter != null) {
                    layoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, 0);
                }
                newMessageLayout.setVisibility(View.GONE);
            } else if (id == R.id.request_love_person) {
                requestMic(false, 0);
            } else if (id == R.id.rl_single) {
                // Hosts and existing members (is_single_dog 1) see the group list; everyone else
                // sends a join request.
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
        BlindDateHttpApi.getInstance().setAnchorType(anchor_id, "1", new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // The reply can arrive after the activity has finished, or with no body; both are
                // ignored.
                if (activity == null || activity.isFinishing() || result == null) {
                    return;
                }
                // Errno 0 means joined: the local flag, button text and group count are updated
                // together. Any other errno shows the server's message.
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
        if (AppInstallChecker.isBlocked(mContext,"blind_request_mic")){
            return;//屏蔽中
        }
        if (LiveConstants.isHost) {
            // Only the host's taps are debounced, at 555 ms.
            if (ClickFilter.isFastClick(555))
                return;
            // A long press opens the team dialog at the given way; a plain tap opens the request
            // list.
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
            ((BaseLiveActivityK1) activity).checkPermissionsThenStart(1);
        } else {
            // Reached only when the user is not on the mic, no girl is on the mic and callState is
            // not 0.
            ToastUtil.showToast("通话中无法上麦");
        }
    }

    public void toggleMicMode() {
        if (isBlindDate) {
            isBlindDate = false;
            ((ZegoLiveActivityK1) activity).onMicTimeout();
        } else {
            // applyState 1 applies with 2; any other state applies with 1.
            if (applyState == 1) {
                applyForMic(2);
            } else {
                applyForMic(1);
            }
        }
    }

    void sendMessage() {
        try {
            if (AppInstallChecker.isBlocked(getContext(), "livequickmessage")) {
                return;
            }
            // The keyboard is reset before the mute check, so it closes even when the message is
            // rejected.
            chatKeyBoard.reset(true);
            // The host is never blocked. A viewer is blocked only when is_say is "2".
            if (!LiveConstants.isHost && LiveConstants.selfInfo != null && LiveConstants.selfInfo.getIs_say() != null && LiveConstants.selfInfo.getIs_say().equals("2")) {
                ToastUtil.showToast("你已被禁言,禁言期间无法发送消息");
                return;
            }

            hostNickname = inputEditText.getText().toString();
            if (!StringUtils.isEmpty(hostNickname)) {
                if (rl_emoticon.getVisibility() == View.VISIBLE) {
                    rl_emoticon.setVisibility(View.GONE);
                }

                // Danmaku is drawn locally first, then sent. The nickname falls back to the user
                // name when empty.
                if (danEnabled) {
                    String nickname = !TextUtils.isEmpty(UserSessionStore.getNickname()) ? UserSessionStore.getNickname() : UserSessionStore.getUserName();
                    showDanmaku(danMode, UserSessionStore.getUserid(), nickname, hostNickname);
                    MicManager.getInstance().sendDanmaku(danMode, guard_id, first_pay_medal, hostNickname, fans_medal_name, fans_medal_level, 4096);
                } else {
                    sendGiftMessage(hostNickname, 4096);
                }

                // The input is cleared and the counter raised only for non-empty messages that
                // were dispatched.
                inputEditText.setText("");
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
                // The host gets the end confirmation only when both the user and girl panels are
                // not GONE. Otherwise leaving is refused.
                if (liveActivity.userBgLayout.getVisibility()
                        != View.GONE
                        && liveActivity.girlBgLayout.getVisibility()
                        != View.GONE) {
                    showExitConfirm("是否确认结束相亲");
                } else {
                    showTipDialog("正在进行相亲，暂时不能退出相亲房间");
                }
            } else {
                // A viewer is kept in the room while the mic is busy, or while their own side, by
                // sex "1" or "2", is on the mic with that panel GONE. Otherwise resources are
                // released and the room is left.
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
        // The dialog has no cancel text; its only button dismisses it.
        BottomDialog bl = new BottomDialog(getActivity(), R.style.BottomDialogEx, tip, "", new BottomDialog.ClickListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        bl.setCancelOnTouch(true);
        bl.setConfirmText("我知道啦");
        bl.setButtonColor("#ff7a21");
        bl.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return to the fragment an open chat keyboard is reset, so it does not reappear over
        // the room.
        if (chatKeyBoard != null && chatKeyBoard.getVisibility() == View.VISIBLE)
            chatKeyBoard.reset(true);
    }
}
