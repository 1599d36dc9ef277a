package com.mm.michat.collect.fragment;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.collect.dialog.GivingGifDialogK1;
import com.mm.michat.collect.widget.BlindBottomMenuView;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.zego.bean.SvgBean;
import com.mm.michat.zego.bean.TempMountsBean;
import com.mm.michat.zego.dialog.CenterTipsDialog;
import com.mm.michat.zego.dialog.FirstPunchDialog;
import com.mm.michat.zego.dialog.SetTextSizeDialog;
import com.mm.michat.zego.dialog.WeekStarDialog;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.model.OnlineBoxContentEntity;
import com.mm.michat.zego.model.OpenOnLineBoxEntity;
import com.mm.michat.zego.widgets.UserChatKeyBoard;
import java.util.List;
import java.util.Timer;

import unnamed.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.BannerHolderCreator;
import unnamed.ChatAdapter;
import unnamed.JumpEvent;
import unnamed.LiveUtils;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.ErrorLogger;
import unnamed.EventTracker;
import unnamed.RoomEventListener;
import unnamed.RoomActionListener;
import unnamed.DialogHelper;
import unnamed.MicManager;
import unnamed.ZegoManager;
import unnamed.AnimationFactory;
import unnamed.BoxPresenter;

public class RoomFragmentK1 extends MichatBaseFragment implements View.OnClickListener, EmoticonsFuncView.Listener, EmoticonsToolBarView.Listener, RoomEventListener, RoomActionListener {
    String TAG = getClass().getSimpleName();
    RelativeLayout contentLayout;
    LinearLayout bottomLayout;
    RelativeLayout topBarLayout;

    private RoundButton countDownButton;
    private RelativeLayout avatarLayout;

    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them.
     */
    public static ChatMessage chatMessage;

    UserChatKeyBoard chatKeyBoard;
    /**
     * 1 means the front camera, as passed to setFrontCam. It is flipped by "set_camera".
     */
    private int mCameraFacing = 1;
    private boolean autoStartEnabled = true;

    private String room_id;
    private String anchor_id;
    private String balance;

    private int online_count_down;
    private List<OnlineBoxContentEntity> boxContents;
    private int boxId;
    private List<String> treasure_chest_mark;
    private FirstPunchDialog firstPunchDialog;
    private List<LiveActivityEntity.FirstPunchListBean> first_punch_list;

    private String fans_medal_level;
    private String fans_medal_name;
    private WeekStarDialog weekStarDialog;
    private boolean anchorFollowed;
    private MZBannerView bannerView;

    private boolean isLoadingFlag = false;
    private BoxPresenter boxPresenter;
    public ChatAdapter chatAdapter;
    private GivingGifDialogK1 givingGifDialog;
    private EditText inputEditText;
    private boolean isAutoScroll = true;
    private Timer timer;

    private AlphaAnimation fadeOutAnimation;
    private ZegoManager zegoManager;
    public BlindBottomMenuView blindBottomMenu;

    /**
     * The "0" defaults are sent as they stand in mic and status requests until changed.
     */
    private String guard_id = "0";
    private String first_pay_medal = "0";
    private boolean doubleGift;


    /**
     * Each holder creates a single ImageView. An item with an empty image URL leaves whatever that
     * view last showed.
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
            // Only a non-empty URL triggers a load.
            if (!StringUtils.isEmpty(data.getImg_url())) {
                LiveUtils.loadImageHighPriority(data.getImg_url(), imageView);
            }
        }
    }


    /**
     * 接收控制事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(JumpEvent event) {
        // Any exception in a case is printed and swallowed, so the remaining steps of that case
        // are skipped.
        try {
            // The detached check runs only on API 18 and above. Below that, only the activity
            // checks guard the handler.
            if (Build.VERSION.SDK_INT >= 18) {
                if (isDetached()) {
                    return;
                }
            }

            if (null == event) {
                return;
            }
            FragmentActivity mActivity = getActivity();
            if (mActivity == null) {
                return;
            }
            if (mActivity.isFinishing()) {
                return;
            }

            String action = event.getAction();
            // A null action makes the String switch throw NullPointerException, which the outer
            // catch swallows.
            switch (action) {
                case "pay_first_success":
                    // From here on, later mic and status requests send the first-pay medal as "1".
                    first_pay_medal = "1";
                    if (firstPunchDialog != null) {
                        firstPunchDialog.dismiss();
                    }

                    LiveUtils.showFirstPunchDialog(mActivity.getSupportFragmentManager(), first_punch_list);

                    // 刷新任务状态
                    loadActivityInfo();

                    break;
                case "receive_online_box":  //更新宝箱时间
                    OpenOnLineBoxEntity.DataBean data = event.getBoxData();
                    // A null payload leaves the box state, animation and gift list untouched.
                    if (data==null) {
                        return;
                    }
                    int countDown = data.getOnline_count_down();

                    AnimationFactory.resetAnimation();
                    // A positive countdown stores the box id and contents and starts the wait
                    // timer. Zero or below cancels the timer and hides the avatar layout. Both
                    // paths reset the animation and reload gifts.
                    if (countDown > 0) {
                        isAutoScroll = false;
                        this.online_count_down = countDown;
                        boxId = data.getOnline_treasuer_id();
                        boxContents = data.getOnline_treasure_content();
                        countDownButton.setVisibility(View.VISIBLE);
                        startWaitTimer();
                    } else {
                        cancelWaitTimer();
                        avatarLayout.setVisibility(View.GONE);
                    }
                    // These are the same flags that "refresh_gift" sets before reloading gifts.
                    autoStartEnabled = false;
                    isLoadingFlag = true;
                    loadGiftsList();
                    break;
                case "gift_message_by_double":
                    doubleGift = event.isDoubleGift();
                    sendPendingGift();
                    break;
                case "set_beauty":
                    if (mActivity instanceof BaseLiveActivityK1) {
                        ((BaseLiveActivityK1) mActivity).toggleBeautyPanel();
                    }
                    break;
                case "set_camera":
                    // 切换前后镜头
                    mCameraFacing = 1 - mCameraFacing;
                    // mCameraFacing starts at 1 and only flips between 1 and 0 here, so the first
                    // switch gives 0, mirror mode 2 and the back camera. The casts below throw if
                    // the host is not ZegoLiveActivityK1; the outer catch swallows that.
                    int viewMode = mCameraFacing == 1 ? 1 : 2;
                    ((ZegoLiveActivityK1) getActivity()).zegoLiveRoom.setVideoMirrorMode(viewMode, 0);
                    ((ZegoLiveActivityK1) getActivity()).zegoLiveRoom.setFrontCam(mCameraFacing == 1);
                    break;
                case "set_text_size":
                    //设置字体大小
                    SetTextSizeDialog setTextSizeDialog = new SetTextSizeDialog();
                    setTextSizeDialog.setOnTextSizeChangeListener(new SetTextSizeDialog.OnTextSizeChangeListener() {
                        @Override
                        public void onTextSizeChange(float size) {
                            if (chatAdapter != null)
                                chatAdapter.setTextSize(size);
                        }
                    });
                    setTextSizeDialog.show(mActivity.getSupportFragmentManager(), "set_size");
                    break;

                case "open_private_msg":

                    //私信
                    DialogHelper.create(mActivity, R.style.BottomDialogEx, LiveConstants.bottomInfo, LiveConstants.anchorInfo).show();

                    break;
                case "show_ai_te":
                    String toName = event.getNick_name();

                    if (!TextUtils.isEmpty(toName)) {
                        // The trailing space separates the mention from the text typed next. The
                        // cursor is then placed after it.
                        String text = "@" + toName + " ";
                        MicManager.getInstance().mentionUser(text);

                        //切换到键盘
                        inputEditText.setText(text);
                        inputEditText.setSelection(text.length());

                        showInputKeyboard();
                    }
                    break;
                case "open_luck":
                    openLuck();
                    break;
                case "luck_gift":
                    String target_id = event.getTargetUserId();

                    MicManager.getInstance().sendMicRequest(target_id, guard_id, first_pay_medal, fans_medal_name, fans_medal_level, 4096);
                    break;
                case "open_prop_bag":
                    showPropBagDialog();
                    break;
                case "live_voice_link": //语音连麦
                    // Without room info the request is dropped silently. The cast below assumes a
                    // ZegoLiveActivityK1 host.
                    if (LiveConstants.roomInfo != null) {
                        if ("1".equals(LiveConstants.roomInfo.getAnchorLinkSwitch())) {
                            ((ZegoLiveActivityK1) getActivity()).toggleAnchorLink();
                        } else {
                            ToastUtil.showToast("该主播已关闭连麦功能");
                        }
                    }
                    break;
                case "open_shop":
                    //商店
                    LiveUtils.startMountsShopActivity(mContext);
                    break;
                case "open_challenge_desc":
                    //文案
                    LiveUtils.showChallengeDescDialog(mActivity.getSupportFragmentManager(), treasure_chest_mark);
                    break;
                case "open_envelopes":
                    // 弹出发红包弹窗
                    showSendEnvelopesDialog();
                    break;
                case "gone_envelopes":
                    //隐藏红包
                    if (fadeOutAnimation != null) {
                        topBarLayout.startAnimation(fadeOutAnimation);
                    }

                    String tipText = event.getTipText();
                    if (!TextUtils.isEmpty(tipText)) {
                        setTipText(tipText);
                    }
                    break;
                case "open_fans_prop_bag":
                    LiveUtils.showFansPropBagDialog(mActivity.getSupportFragmentManager(), event.getPropBagId(), event.getCoins() + "", event.getPropBagType());
                    break;
                case "query_room_envelopes":
                    handleHongbaoMessage("query_room_envelopes", event.getRoomId());
                    break;
                case "refresh_anchor_follow":
                    LiveConstants.anchorInfo.isfollow = event.getFollowStatus();
                    // Only "1" counts as followed. Only a follow posts the message and re-queries
                    // envelopes, and an unfollow just updates the state.
                    anchorFollowed = "1".equals(LiveConstants.anchorInfo.isfollow) ? true : false;


                    if (anchorFollowed) {
                        //发个公屏，关注了主播
                        sendGiftMessage("关注了主播", 4106);

                        handleHongbaoMessage("query_room_envelopes", event.getRoomId());
                    }
                    break;
                case "check_envelopes_detail":
                    //查看红包详情
                    String envelopesId = event.getEnvelopes_id();
                    showEnvelopeDetailDialog(envelopesId);
                    break;
                case "refresh_gift":
                    autoStartEnabled = false;
                    isLoadingFlag = true;
                    loadGiftsList();
                    break;
                case "rush_rank":
                    if (weekStarDialog != null) {
                        weekStarDialog.dismiss();
                    }

                    // The static gift type is set before the dialog opens so the dialog starts on
                    // the matchmaker type.
                    BaseLiveActivityK1.currentGiftType = BaseLiveActivityK1.TYPE_MATCHMAKER;

                    showGivingGiftDialog();
                    break;
                case "send_envelopes_success":
                    sendEnvelopeRequest("");

                    // 发个一个公屏，发了个红包
                    MicManager.getInstance().sendStatusMessage(4109, guard_id, fans_medal_name, fans_medal_level);

                    // A balance that is not a plain integer throws here, and the empty catch
                    // leaves the balance and the dialog unchanged.
                    try {
                        int money = event.getMoney();
                        if (!TextUtils.isEmpty(balance)) {
                            // Integer arithmetic on the stored text, for example balance "500" and
                            // money 120 gives "380". An empty balance skips the subtraction but
                            // still pushes the empty value to the dialog.
                            balance = "" + (Integer.parseInt(balance) - money);
                        }

                        if (givingGifDialog != null) {
                            givingGifDialog.setMoneyData(balance);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case "check_other_info": //查看其他人资料
                    // A null user info throws here, and the outer catch swallows it.
                    LiveUtils.showBottomDialogEx(mContext, event.getUserInfo().getUserId(), anchor_id, room_id);
                    break;
                case "attention_anchor":
                    //启动关注弹窗
                    LiveUtils.showCenterTipsDialog(mActivity.getSupportFragmentManager(), "关注主播抢红包", "关注", "取消", new CenterTipsDialog.CenterTipsDialogListener() {
                        @Override
                        public void onConfirm() {
                            followAnchor(anchor_id, true);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    break;
                case "down_effects_progress":

                    List<TempMountsBean> mountsList = event.getTempMounts();
                    // A null or empty list does nothing.
                    if (mountsList != null && mountsList.size() > 0) {
                        for (int i = 0; i < mountsList.size(); i++) {
                            TempMountsBean bean = mountsList.get(i);
                            // Entries missing a type or a URL are skipped before any path is
                            // built.
                            if (StringUtils.isEmpty(bean.getType()) || StringUtils.isEmpty(bean.getSvga_url())) {
                                continue;
                            }

                            String svga_url = bean.getSvga_url();


                            boolean find = false;
                            String svgaPath = "";
                            // Any value starting with "http" is taken as a URL and keyed by its
                            // last path segment, so ".../car.svga" maps to svgDir + "car.svga".
                            // Any other value is a bare name and gets the suffix, so "car" maps to
                            // svgDir + "car.svga".
                            if (!svga_url.startsWith("http") && !svga_url.startsWith("https")) {
                                svgaPath = FileUtil.svgDir + svga_url + ".svga";
                            } else {
                                String fileName = svga_url.substring(svga_url.lastIndexOf("/") + 1);
                                svgaPath = FileUtil.svgDir + fileName;

                            }
                            find = FileUtil.exists(svgaPath);
                            // Entries whose effect file is not on disk yet are logged and skipped.
                            // Nothing here starts a download.
                            if (TextUtils.isEmpty(svga_url) || !find) {
                                ErrorLogger.logInfo(TAG, "下载坐驾下载失败______user_id: " + bean.getUser_id() + "______svga_url: " + svga_url);
                                continue;
                            }


                            // Type "1" plays the mount and type "2" only loads it. Any other type
                            // is ignored.
                            if (bean.getType().equals("1")) {
                                // The listener is replaced for every type "1" entry, so the
                                // presenter keeps the one set last. The callback's bean is the
                                // SvgBean passed back, not the loop entry.
                                boxPresenter.setListener(new BoxPresenter.SvgListener() {
                                    @Override
                                    public void onLoadSuccess(SvgBean bean) {
                                        ErrorLogger.logInfo(TAG, "坐驾加载完成______user_id: " + bean.getUser_id() + "______svga_url: " + bean.getSvga_url());
                                        EventTracker.getInstance().trackMountEvent(bean.getSex(), bean.getAge(), bean.getArea(), bean.getUser_head(), bean.getMount_name(), bean.getUser_id(),
                                                bean.getNick_name(), bean.getUser_num(), bean.getUser_level(), bean.getGuard_id(), bean.getFirst_pay_medal(), bean.getMsgContent(), bean.getFans_medal_name(), bean.getFans_medal_level(), bean.getMark());
                                    }

                                    @Override
                                    public void onLoadFail(SvgBean bean) {
                                        ErrorLogger.logInfo(TAG, "坐驾加载失败______user_id: " + bean.getUser_id() + "______svga_url: " + bean.getSvga_url());
                                        EventTracker.getInstance().trackMountEvent(bean.getSex(), bean.getAge(), bean.getArea(), bean.getUser_head(), bean.getMount_name(), bean.getUser_id(),
                                                bean.getNick_name(), bean.getUser_num(), bean.getUser_level(), bean.getGuard_id(), bean.getFirst_pay_medal(), bean.getMsgContent(), bean.getFans_medal_name(), bean.getFans_medal_level(), bean.getMark());
                                    }
                                });
                                boxPresenter.playMount(bean.getUser_id(), svga_url, bean.getBean());
                            } else if (bean.getType().equals("2")) {
                                boxPresenter.loadMount(bean.getUser_id(), svga_url);
                            }
                        }
                    }
                    break;
                case "live_start_status":
                    ((BaseLiveActivityK1) mActivity).resetLinkInfo();
                    LiveUtils.showCenterTipsDialog(mActivity.getSupportFragmentManager(), "恭喜你，你的相亲房间通过了官方审核", "我知道了", "",
                            (CenterTipsDialog.CenterTipsDialogListener) null);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
