package com.mm.michat.collect.fragment;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.widget.BlindBottomMenuView;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.zego.bean.SvgBean;
import com.mm.michat.zego.bean.TempMountsBean;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.widgets.UserChatKeyBoard;
import com.tencent.TIMManager;
import com.tencent.ilivesdk.ILiveSDK;

import java.util.ArrayList;
import java.util.List;
import unnamed.Logger;
import unnamed.ImManager;
import unnamed.ReLoginManager;
import unnamed.BannerHolderCreator;
import unnamed.TrendNavigator;
import unnamed.LiveUtils;
import unnamed.ImChecker;
import unnamed.StringUtils;
import unnamed.ErrorLogger;
import unnamed.LiveRoomListener;
import unnamed.LiveRoomHost;
import unnamed.LiveSdkInitializer;

public class RoomFragmentK1 extends MichatBaseFragment implements View.OnClickListener, EmoticonsFuncView.OnPageListener, EmoticonsToolBarView.OnItemClickListener, LiveRoomListener, LiveRoomHost {

    private String room_id;
    private String guard_id = "0";
    private String anchor_id;
    private String anchorName;
    private String anchorUserNum;
    private String anchor_sex;
    private String anchor_head;
    private String envelopeTipText;
    private long lastSendTimeMs;
    private long favorSingleElapsed;
    private String balance;

    private int is_single_dog;
    private static final int REFRESH_BABY_PRICE = 2;
    private long mStartTimeSingle;
    private static final int START_JOIN_SINGLE = 13;
    private String anotherBaseUrl;
    private String anotherUrl;
    public BlindBottomMenuView blindBottomMenu;

    private String baseUrl;
    private int is_luck_local;
    private int aloneFee;
    private static final int START_MAKE_LOVE = 14;


    UserChatKeyBoard chatKeyBoard;

    private void handleImError(int i) {
        // With a dispatcher, its surface view resource is released and its pending tasks are
        // processed. Without one, the live SDK and IM are initialised instead.
        if (ILiveSDK.getInstance().getDispatch() != null) {
            ILiveSDK.getInstance().getDispatch().releaseResource("surfaceview", null);
            ILiveSDK.getInstance().getDispatch().debug();
            ILiveSDK.getInstance().getDispatch().processTask();
        } else {
            LiveSdkInitializer.init(MiChatApplication.getContext());
            ImManager.getInstance().init(MiChatApplication.getContext());
        }
        if (ImChecker.isImReady(MiChatApplication.getContext())) {
            ErrorLogger.log("相亲接口", "发送消息失败--错误码 = " + i + "初始化IM= ok");
            // Relogin runs only when IM reports no logged-in user while the app still counts as
            // logged in. Otherwise the error code is only logged.
            if (StringUtils.isEmpty(TIMManager.getInstance().getLoginUser()) && MiChatApplication.isLoggedIn) {
                ReLoginManager.getInstance().logout();
                ReLoginManager.getInstance().login();
                ErrorLogger.log("相亲接口", "发送消息失败--错误码 = " + i + "重新登录");
            } else {
                ErrorLogger.log("相亲接口", "发送消息失败--错误码 = " + i + "不需要重新登录");
            }

        }
    }

    private void initEvents() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getContentView() {
        return com.mm.michat.R.layout.fragment_live_normal_k1;
    }

    public boolean isBlindMenuShowing() {
        return blindBottomMenu.isMenuShowing();
    }

    public void setRoomId(String mRoomId) {
        this.room_id = mRoomId;
        // The room ID is also copied to the shared LiveConstants.roomId before activity info is
        // loaded.
        LiveConstants.roomId = mRoomId;
        loadActivityInfo();
    }

    private void buildUrls() {
        // Parameters are joined with "&", so baseUrl must already carry a query, while
        // anotherBaseUrl gets "?". With anchor "7" and room "9", "u?a=1" becomes
        // "u?a=1&anchor_id=7&room_id=9". An empty base leaves the previous value.
        if (!TextUtils.isEmpty(baseUrl))
            envelopeTipText = baseUrl + "&anchor_id=" + anchor_id + "&room_id=" + room_id;
        if (!TextUtils.isEmpty(anotherBaseUrl))
            anotherUrl = anotherBaseUrl + "?another_id=" + anchor_id;
    }

    private void showMountDialog() {
        if (!LiveUtils.canShowDialog())
            return;
        // Luck values 1 and 2 show the luck dialog. Any other value shows the activity dialog with
        // envelopeTipText.
        if (is_luck_local == 1 || is_luck_local == 2) {
            LiveUtils.showLuckDialog(getActivity().getSupportFragmentManager(), anchor_id, room_id);
        } else
            LiveUtils.showActivityDialog(getActivity().getSupportFragmentManager(), envelopeTipText, anchor_id, room_id);
    }

    public void resetKeyBoard() {
        chatKeyBoard.reset(true);
    }

    /**
     * 插入坐骑记录，svga_url 未出现过时预加载
     *
     * @param user_id
     * @param svga_url
     * @param noble_type 为 "1" 时带上 svgBean
     */
    private void addTempMount(String user_id, String svga_url, String noble_type, SvgBean svgBean) {
        // A record is added when the URL is new, or when the URL is known but this user has no
        // record at all. Each flag can be set by a different record. Only a new URL is preloaded,
        // so each URL is fetched once.
        int svgaUrl = 0;
        int userId = 0;
        if (LiveUtils.tempMounts.size() > 0) {
            for (int i = 0; i < LiveUtils.tempMounts.size(); i++) {
                if (LiveUtils.tempMounts.get(i).getSvga_url().equals(svga_url)) {
                    svgaUrl = 1;
                }
                if (LiveUtils.tempMounts.get(i).getUser_id().equals(user_id)) {
                    userId = 1;
                }
            }
        }
        if (svgaUrl == 0) {
            List<String> uris = new ArrayList<>();
            // noble_type must not be null here. Only "1" stores the svgBean with the record.
            if (noble_type.equals("1")) {
                LiveUtils.tempMounts.add(new TempMountsBean(svga_url, System.currentTimeMillis(), user_id, noble_type, svgBean));
            } else
                LiveUtils.tempMounts.add(new TempMountsBean(svga_url, System.currentTimeMillis(), user_id, noble_type));
            uris.add(svga_url);
            TrendNavigator.preloadSvga(getContext(), uris);
        } else {
            if (userId == 0) {
                if (noble_type.equals("1")) {
                    LiveUtils.tempMounts.add(new TempMountsBean(svga_url, System.currentTimeMillis(), user_id, noble_type, svgBean));
                } else
                    LiveUtils.tempMounts.add(new TempMountsBean(svga_url, System.currentTimeMillis(), user_id, noble_type));
            }
        }
    }

    private boolean hasGuard() {
        // guard_id starts as "0". Both an empty value and "0" mean no guard.
        return !(TextUtils.isEmpty(guard_id) || "0".equals(guard_id));
    }

    public String getRoomId() {
        return room_id;
    }

    public String getAnchorId() {
        return anchor_id;
    }

    public String getAnchorName() {
        // Falls back to the user number when the name is null or empty.
        if (!TextUtils.isEmpty(anchorName))
            return anchorName;
        else
            return anchorUserNum;
    }

    public String getAnchorHead() {
        return anchor_head;
    }

    public String getAnchorSex() {
        return anchor_sex;
    }

    /**
     * 判断键盘是否存在
     *
     * @return true 显示 false隐藏
     */
    public boolean isKeyBoardShowing() {
        // INVISIBLE and GONE both count as hidden.
        return chatKeyBoard.getVisibility() == View.VISIBLE;
    }

    public void sendRefreshMessage() {
        mHandler.sendEmptyMessage(REFRESH_BABY_PRICE);
    }

    public void setTipText(String tipText) {
        // Null or empty text keeps the previous balance.
        if (!TextUtils.isEmpty(tipText)) {
            balance = tipText;
        }
    }

    Handler mHandler;

    public class FloatWindowHolder implements BannerHolderCreator<LiveActivityEntity.DataBean.FloatWindowBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void bindView(Context context, int position, LiveActivityEntity.DataBean.FloatWindowBean data) {
            // With no image URL, the view keeps whatever it already shows.
            if (!StringUtils.isEmpty(data.getImg_url()))
                LiveUtils.loadImageHighPriority(data.getImg_url(), imageView);

        }
    }


    public void startJoinSingle() {
        Logger.e("???", "startJoinSingle");
        // The timer is blocked when mStartTimeSingle is -1 or is_single_dog is nonzero. Any
        // pending tick is removed before posting, so at most one START_JOIN_SINGLE message is
        // queued, firing after 1000 ms.
        if (mStartTimeSingle != -1 && is_single_dog == 0) {
            if (mHandler != null) {
                if (mHandler.hasMessages(START_JOIN_SINGLE)) {
                    mHandler.removeMessages(START_JOIN_SINGLE);
                }
                mHandler.sendEmptyMessageDelayed(START_JOIN_SINGLE, 1000);
            }
        }
    }

    public void stopJoinSingle() {
        Logger.e("???", "stopJoinSingle");
        if (mHandler != null && mHandler.hasMessages(START_JOIN_SINGLE)) {
            mHandler.removeMessages(START_JOIN_SINGLE);
        }
        // This is cleared on every stop, including when no message was pending.
        lastSendTimeMs = 0;
    }

    public void startMakeLove() {
        Logger.e("???", "startMakeLove");
        if (mHandler != null) {
            if (mHandler.hasMessages(START_MAKE_LOVE)) {
                mHandler.removeMessages(START_MAKE_LOVE);
            }
            mHandler.sendEmptyMessageDelayed(START_MAKE_LOVE, 1000);
        }
        // Starting this timer also stops the join timer and resets lastSendTimeMs to 0.
        stopJoinSingle();
    }

    public void stopMakeLove() {
        Logger.e("???", "stopMakeLove");
        if (mHandler != null && mHandler.hasMessages(START_MAKE_LOVE)) {
            mHandler.removeMessages(START_MAKE_LOVE);
        }
        // This is cleared on every stop, including when no message was pending.
        favorSingleElapsed = 0;
    }

    public int getLuckTimes() {
        return aloneFee;
    }

}
