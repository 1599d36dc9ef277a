package com.mm.michat.collect.fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.dialog.GivingGifDialogK1;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.zego.dialog.CenterTipsDialog;
import com.mm.michat.zego.dialog.GoLuckDialog;
import com.mm.michat.zego.dialog.OpenRedEnvelopesDialog;
import com.mm.michat.zego.dialog.PropBagDialog;
import com.mm.michat.zego.dialog.ReceiveEnvelopesDetailDialog;
import com.mm.michat.zego.dialog.SendRedEnvelopesDialog;
import com.mm.michat.zego.model.LiveActivityEntity;
import com.mm.michat.zego.model.RedEnvelopesEntity;
import com.mm.michat.zego.widgets.UserChatKeyBoard;
import java.util.List;
import unnamed.HttpCallback;
import unnamed.ExtraKeys;
import unnamed.BannerHolderCreator;
import unnamed.TrendNoticeApi;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.ClickFilter;
import unnamed.AppPrefs;
import unnamed.StringUtils;
import unnamed.ErrorLogger;
import unnamed.RoomEventListener;
import unnamed.RoomStateListener;
import unnamed.MicManager;
import unnamed.EnvelopeCountdown;

public class RoomFragmentK1 extends MichatBaseFragment implements View.OnClickListener, EmoticonsFuncView.OnPageListener,
        EmoticonsToolBarView.OnItemClickListener, RoomEventListener, RoomStateListener {


    private String edition = "0";
    /**
     * This is static, so every instance shares it. It is passed to the gift dialog as a string.
     */
    public static int friend_fee;
    private GiftsListsInfo giftsInfo = null;
    private LiveActivityEntity.EnvelopesInfo envelopesInfo;
    private List<LiveActivityEntity.FirstPunchListBean> first_punch_list;

    private RedEnvelopesEntity redEnvelopes;
    private boolean blindDateActive;
    private GivingGifDialogK1 givingGifDialog;
    private int time_limit;
    private AlphaAnimation fadeInAnimation;
    private EnvelopeCountdown bannerHelper;
    public LiveActivityEntity.DataBean.FavorGift quick_gift;
    public LiveActivityEntity.DataBean.FavorGift quick_gift_b;
    public LiveActivityEntity.DataBean.FavorGift quick_gift_g;
    private int is_luck_local;
    private String baseUrl;
    private List<String> treasure_chest_mark;
    private String anotherBaseUrl;
    private ImageView iv_emoticon;
    private ImageView iv_dan;
    private LinearLayout ll_dan_dazzle;
    private LinearLayout ll_dan_normal;
    private int danMode = 0;    //0, normal, 1, dazzle
    private TextView tv_dan_dazzle;
    private TextView tv_dan_normal;
    private String room_id;
    private String anchor_id;
    private String anchor_head;
    private String anchorNameText;
    private String anchorAvatarUrl;
    private String anchorLevelText;
    private String anchorTitleText;

    private String balance;//用户余额

    RelativeLayout topBarLayout;
    LinearLayout bottomLayout;
    UserChatKeyBoard chatKeyBoard;
    RoundButton actionButton;

    /**
     * One ImageView is created per holder. An empty image URL skips loading and leaves that view's
     * current image.
     */
    public class FloatWindowHolder implements BannerHolderCreator<LiveActivityEntity.DataBean.FloatWindowBean> {

        private ImageView imageView;

        @Override
        public View createView(final Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void bindView(final Context context, final int position, final LiveActivityEntity.DataBean.FloatWindowBean data) {
            if (!StringUtils.isEmpty((data.getImg_url()))) {
                LiveUtils.loadImageHighPriority(data.getImg_url(), imageView);
            }
        }
    }

    private void showCenterTips(String content) {
        // Any exception, such as the fragment being detached, is swallowed and no tip is shown.
        // The content doubles as the fragment tag.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(CenterTipsDialog.TITLE_KEY, "温馨提示");
            bundle.putString(CenterTipsDialog.CONTENT_KEY, content);
            CenterTipsDialog dialog = new CenterTipsDialog();
            dialog.setArguments(bundle);
            dialog.show(getActivity().getSupportFragmentManager(), content);
        } catch (Exception e) {

        }
    }

    /**
     * 初始化活动信息
     */
    private void loadActivityInfo() {
        String key;
        String cacheKey;
        if (LiveConstants.isAnchor) {
            key = "query_blind_activity_time_anchor";
            cacheKey = LiveUtils.liveBlindActivityJsonAnchor;
        } else {
            key = "query_blind_activity_time";
            cacheKey = LiveUtils.liveBlindActivityJson;
        }
        // When the cache is fresh, the cached JSON is parsed and no request is made. Anchors and
        // viewers use separate keys, so one role never reads the other's cache.
        boolean v = LiveUtils.isQueryCacheFresh(key);
        if (v) {
            String acInfo = LiveUtils.getQueryCache(cacheKey);
            LiveActivityEntity timeEntity = new Gson().fromJson(acInfo, LiveActivityEntity.class);
            applyActivityInfo(timeEntity);
            return;
        }
        // A failed query is ignored, and the UI keeps whatever it last showed.
        TrendNoticeApi.getInstance().queryActivityInfo(room_id, anchor_id, edition, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                onLoaded((LiveActivityEntity) data);
            }


            public void onLoaded(LiveActivityEntity timeEntity) {
                applyActivityInfo(timeEntity);
            }

            @Override
            public void onFail(int errno, String errmsg) {

            }
        });
    }

    private void applyActivityInfo(LiveActivityEntity timeEntity) {
        // Nothing changes for a null entity, a detached fragment or a non-zero errno. Every field
        // keeps its previous value.
        if (timeEntity == null || getActivity() == null) return;
        if (0 == timeEntity.getErrno()) {
            LiveActivityEntity.DataBean data = timeEntity.getData();
            int is_emoticon = data.getIs_emoticon();
            if (iv_emoticon != null) {
                if (1 == is_emoticon) {
                    iv_emoticon.setVisibility(View.VISIBLE);
                } else {
                    iv_emoticon.setVisibility(View.GONE);
                }
            }
            if (iv_dan != null) {
                if (1 == data.getIs_dan()) {
                    iv_dan.setVisibility(View.VISIBLE);
                } else {
                    iv_dan.setVisibility(View.GONE);
                }
            }

            is_luck_local = data.getIs_luck_local();
            baseUrl = data.getLunck_whell();
            anotherBaseUrl = data.getTreasure_chest_url();
            treasure_chest_mark = data.getTreasure_chest_mark();
            first_punch_list = timeEntity.getFirst_punch_list();
            // The URL fields and treasure_chest_mark are assigned before buildUrls runs.
            buildUrls();

            setupBanner(data.getFloat_window());

            //幸运礼物次数增加时显示弹窗
            boolean isShowLuckSign = new AppPrefs(AppPrefs.USER_CONFIG).getBoolean("is_show_luck_sign", true);
            int oldLuckNums = new AppPrefs(AppPrefs.USER_CONFIG).getInt("old_luck_nums", 0);
            int luck_nums = data.getLuck_nums();
            // The luck dialog is shown only to viewers, only while the pref is on (it defaults to
            // true), and only when the count is positive and above the saved one. With 2 saved, 3
            // shows it and 2 does not.
            if (!LiveConstants.isAnchor && isShowLuckSign && luck_nums > 0 && luck_nums > oldLuckNums) {
                LiveUtils.showGoLuckDialog(getActivity().getSupportFragmentManager(), "" + luck_nums, "2", new GoLuckDialog.OnGoListener() {
                    @Override
                    public void onGo() {
                        showMountDialog();
                    }
                });
            }
            //保存下旧的幸运礼物次数
            new AppPrefs(AppPrefs.USER_CONFIG).put("old_luck_nums", luck_nums);


            envelopesInfo = timeEntity.getEnvelopesInfo();
            quick_gift = data.getQuick_gift();
            quick_gift_b = data.getQuick_gift_b();
            quick_gift_g = data.getQuick_gift_g();
            // Each quick-gift icon is loaded only when its gift has a non-empty image. Otherwise
            // it is hidden. This method never sets an icon visible again.
            if (quick_gift != null && !TextUtils.isEmpty(quick_gift.getImage())) {
                LiveUtils.loadImageHighPriority(quick_gift.getImage(), ((BaseLiveActivityK1) activity).matchmakerQuickGiftIcon);
            } else {
                ((BaseLiveActivityK1) activity).matchmakerQuickGiftIcon.setVisibility(View.GONE);
            }

            if (quick_gift_b != null && !TextUtils.isEmpty(quick_gift_b.getImage())) {
                LiveUtils.loadImageHighPriority(quick_gift_b.getImage(), ((BaseLiveActivityK1) activity).userQuickGiftIcon);
            } else {
                ((BaseLiveActivityK1) activity).userQuickGiftIcon.setVisibility(View.GONE);
            }

            if (quick_gift_g != null && !TextUtils.isEmpty(quick_gift_g.getImage())) {
                LiveUtils.loadImageHighPriority(quick_gift_g.getImage(), ((BaseLiveActivityK1) activity).girlQuickGiftIcon);
            } else {
                ((BaseLiveActivityK1) activity).girlQuickGiftIcon.setVisibility(View.GONE);
            }


            time_limit = data.getTime_limit();

        }
    }

    /**
     * 请求红包接口,未领取时显示红包条
     *
     * @param envelopes_id 红包id,可为null
     */
    private void sendEnvelopeRequest(String envelopes_id) {
        // The current redEnvelopes object is reused as the request body. When envelopes_id is
        // null, the id already on it is sent unchanged.
        redEnvelopes.setUser_id(UserSessionStore.getUserid());
        redEnvelopes.setRoom_id(room_id);
        if (envelopes_id != null) {
            redEnvelopes.setEnvelopes_id(envelopes_id);
        }

        TrendNoticeApi.getInstance().requestEnvelopes(redEnvelopes, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                onEnvelopesLoaded((RedEnvelopesEntity) result);
            }

            public void onEnvelopesLoaded(RedEnvelopesEntity redEnvelopesEntity) {
                if (redEnvelopesEntity == null) {
                    ErrorLogger.log("envelopes", "data == null");
                    return;
                }
                // A response that arrives after the fragment has detached is dropped. A null
                // entity is logged before this check.
                if (getActivity() == null) return;
                // The field is replaced before the emptiness check, so it holds the latest
                // response even when that response carries no envelope.
                redEnvelopes = redEnvelopesEntity;
                //如果接口没数据,是不加载红包条的
                if (redEnvelopesEntity.getData() == null
                        || redEnvelopesEntity.getData().getHongbao() == null
                        || redEnvelopesEntity.getData().getHongbao().size() == 0) {
                    topBarLayout.setVisibility(View.GONE);
                    return;
                }
                List<RedEnvelopesEntity.DataBean.HongbaoBean> hongbaoBeanList = redEnvelopesEntity.getData().getHongbao();
                // Only the first envelope in the list decides the bar. A gethongbao of 1 hides it;
                // any other value starts the countdown.
                if (hongbaoBeanList.get(0).getGethongbao() == 1) {//表示已领取
                    topBarLayout.setVisibility(View.GONE);
                } else {//未领取
                    // Keep_time and inherent_time are scaled by 1000 before they reach the
                    // countdown, so a keep_time of 30 becomes 30000.
                    long keepTime = hongbaoBeanList.get(0).getKeep_time() * 1000;
                    long openTime = hongbaoBeanList.get(0).getInherent_time() * 1000;
                    showEnvelopeLayout();
                    actionButton.setVisibility(View.VISIBLE);
                    // The running countdown is cancelled before the static times change and a new
                    // one is created, so two countdowns never drive the same bar and button.
                    if (bannerHelper != null) {
                        bannerHelper.cancel();
                    }
                    // These are static fields shared by every countdown. They must be set before
                    // startEnvelopeCountdown, which reads keepTime. The new instance is built from
                    // keepTime only.
                    EnvelopeCountdown.keepTime = keepTime;
                    EnvelopeCountdown.inherentTime = openTime;
                    startEnvelopeCountdown();
                }
            }

            @Override
            public void onFail(int errno, String errmsg) {

            }
        });

    }

    /**
     * 开始红包倒计时
     */
    private void startEnvelopeCountdown() {
        // The new countdown takes the static keepTime and is bound to the bar and the button
        // before it is set running.
        bannerHelper = EnvelopeCountdown.newInstance(EnvelopeCountdown.keepTime);
        bannerHelper.bind(topBarLayout, actionButton);
        bannerHelper.setRunning(true);
    }

    private void showSendEnvelopesDialog() {
        try {
            // A click that comes before the interval has passed opens nothing.
            if (!LiveUtils.isClickIntervalPassed()) return;
            SendRedEnvelopesDialog envelopesDialog = new SendRedEnvelopesDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("envelopes_info", envelopesInfo);
            bundle.putString("room_id", room_id);
            envelopesDialog.setArguments(bundle);
            envelopesDialog.show(getActivity().getSupportFragmentManager(), "send_red");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showOpenEnvelopesDialog() {
        try {
            // This uses a 777 ms fast-click guard rather than the interval check used by the other
            // dialogs.
            if (ClickFilter.isFastClick(777)) {
                return;
            }
            final OpenRedEnvelopesDialog envelopesDialog = new OpenRedEnvelopesDialog();
            Bundle bundle = new Bundle();

            // Only the first envelope of the last response is passed on, and is_attention is
            // always true.
            bundle.putParcelable("envelopes_info", redEnvelopes.getData().getHongbao().get(0));
            bundle.putBoolean("is_attention", true);
            bundle.putString("room_id", room_id);
            envelopesDialog.setArguments(bundle);
            envelopesDialog.show(getActivity().getSupportFragmentManager(), "open_red");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 显示送礼物对话框
     */
    public void showGivingGiftDialog() {
        if (giftsInfo == null) {
            return;
        }

        try {
            // The dialog opens only when the gift list has loaded and the click interval has
            // passed.
            if (!LiveUtils.isClickIntervalPassed()) return;
            blindDateActive = false;
            BaseLiveActivityK1 baseLiveActivity = (BaseLiveActivityK1) activity;
            Bundle bundle = new Bundle();
            bundle.putString("balance", balance);
            bundle.putString("friend_fee", friend_fee + "");
            bundle.putSerializable("gif_list", giftsInfo.allgifts);
            bundle.putString("anchor_id", anchor_id);
            bundle.putInt("giftWho", BaseLiveActivityK1.currentGiftType);
            bundle.putString("git_mode", ExtraKeys.GIFT_MODE);
            bundle.putString("room_id", room_id);
            // Recipient extras are added only for the OTHER gift type or the add-friend flow.
            if (BaseLiveActivityK1.currentGiftType == BaseLiveActivityK1.OTHER || baseLiveActivity.addClicked) {
                bundle.putString("toGiftUserId", anchorNameText);
                bundle.putString("toGiftName", anchorAvatarUrl);
                bundle.putString("toGiftHead", anchorLevelText);
                bundle.putString("toGiftSex", anchorTitleText);
            }
            // addClicked is one-shot. It is cleared here so the next opening is an ordinary gift
            // dialog without is_add_friend.
            if (baseLiveActivity.addClicked) {
                bundle.putBoolean("is_add_friend", true);
                baseLiveActivity.addClicked = false;
            }
            givingGifDialog = new GivingGifDialogK1();
            givingGifDialog.setArguments(bundle);
            givingGifDialog.show(baseLiveActivity.getSupportFragmentManager(), "live_gif");
        } catch (Exception e) {
            e.printStackTrace();
            // show() throws once the activity state is saved. The dialog is then added with
            // commitAllowingStateLoss, and any failure there is only logged.
            try {
                activity.getSupportFragmentManager().beginTransaction().add(givingGifDialog, "live_gif").commitAllowingStateLoss();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 关注或者取消
     *
     * @param send_gif_lid 目标用户id
     * @param send_gif_lnn 目标用户名
     * @param relation     1已关注 0未关注
     */
    private void sendFollowCommand(String send_gif_lid, String send_gif_lnn, String relation) {
        String newRelation;
        int followCommandId;
        // Only "1" counts as followed and sends command 4108 with relation "0". Any other value,
        // including null, sends 4107 with "1".
        if ("1".equals(relation)) {//已经是1了 表示已经关注 且当前是点击取消关注 则新的关系是0 未关注
            newRelation = "0";
            followCommandId = 4108;
        } else {
            newRelation = "1";
            followCommandId = 4107;
        }
        MicManager.getInstance().sendCommand(followCommandId, send_gif_lid, send_gif_lnn, anchor_id, newRelation);
    }

    /**
     * 显示红包layout
     */
    private void showEnvelopeLayout() {
        topBarLayout.setVisibility(View.VISIBLE);
        // The bar is made visible first so the fade-in can be seen.
        topBarLayout.startAnimation(fadeInAnimation);
    }

    //弹出道具包
    private void showPropBagDialog() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("gif_img", anchor_id);
            bundle.putString("gif_type", room_id);
            bundle.putString("gif_describe", anchor_head);
            PropBagDialog propBagDialog = new PropBagDialog();
            propBagDialog.setArguments(bundle);
            propBagDialog.show(getActivity().getSupportFragmentManager(), "prop_bag");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换弹幕模式
     *
     * @param status true 普通模式 ,false 炫酷模式
     */
    private void switchDanMode(boolean status) {

        // danMode is kept in step with the highlighted option: 0 for normal, 1 for dazzle.
        if (status) {//为true 普通模式 false 炫酷模式
            ll_dan_normal.setBackgroundResource(R.drawable.bg_dan_true);
            tv_dan_normal.setTextColor(Color.parseColor("#ffffff"));
            ll_dan_dazzle.setBackgroundResource(R.drawable.bg_dan_false);
            tv_dan_dazzle.setTextColor(Color.parseColor("#D9D9D9"));

            danMode = 0;
        } else {
            ll_dan_normal.setBackgroundResource(R.drawable.bg_dan_false);
            tv_dan_normal.setTextColor(Color.parseColor("#D9D9D9"));
            ll_dan_dazzle.setBackgroundResource(R.drawable.bg_dan_true);
            tv_dan_dazzle.setTextColor(Color.parseColor("#ffffff"));
            danMode = 1;
        }
    }

    /**
     * 展示抢红包详情弹窗
     */
    private void showEnvelopeDetailDialog(String envelopes_id) {

        ReceiveEnvelopesDetailDialog envelopesDetailDialog;
        try {
            envelopesDetailDialog = new ReceiveEnvelopesDetailDialog();
            Bundle bundle = new Bundle();
            bundle.putString("room_id", room_id);
            bundle.putString("envelopes_id", envelopes_id);
            envelopesDetailDialog.setArguments(bundle);
            envelopesDetailDialog.show(getActivity().getSupportFragmentManager(), "open_red_detail");
        } catch (Exception e) {

        }
    }

}
