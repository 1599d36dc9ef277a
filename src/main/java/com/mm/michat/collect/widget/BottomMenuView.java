/*
 * Builds a row of bottom-menu items for a live room from a list of menu beans and wires each
 * item's click. A click opens the "more" dialog or starts a room-mode switch, then passes the menu
 * mark and jump URL to the registered listener, if any. setMenuData fills the list once, then
 * buildMenu inflates the items and keeps the letter badge, gift, switch and link views plus the
 * index of the item flagged as having a submenu. Later setters update those kept views, or, when a
 * view is absent, store the value and hand it to the more dialog. A mode switch asks for
 * confirmation, calls the server, and only on a zero result flips the private flag and notifies
 * the mic manager.
 */
package com.mm.michat.collect.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.collect.bean.BlindBottomMenuBean;
import com.mm.michat.collect.dialog.BlindDateTipsDialog;
import com.mm.michat.zego.dialog.LiveBottomMoreDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.DensityUtils;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.ErrorLogger;
import unnamed.EventTracker;
import unnamed.MicManager;
import unnamed.AnimationFactory;
import android.support.v4.app.FragmentManager;

/**
 * 底部菜单view
 */
public class BottomMenuView extends RelativeLayout {

    /**
     * Values compared with each bean's menu mark; in this class only LETTER, GIFT, SWITCH and LINK
     * change how an item is built, and only MENU and SWITCH add click behaviour before the
     * listener call.
     */
    public static final String CAMERA = "camera";             // 相机
    public static final String LETTER = "letter";             // 信件
    public static final String LUCK = "luck";
    public static final String GIFT = "gift";                 // 礼物
    public static final String MENU = "menu";                 // 更多
    public static final String BEAUTY = "beauty";             // 美颜
    public static final String SWITCH = "switch";             // 切换
    public static final String FOUNT = "fount";
    public static final String RED = "red";
    public static final String MOUNT = "mount";               // 坐骑
    public static final String FORTUNE_CAT = "fortune_cat";   // 招财猫
    public static final String JUMP = "jump";                 // 跳转URL
    public static final String ACTIVITY = "activity";
    public static final String LINK = "link";                 // 连麦
    public static final String WISH_LIST = "wish_list";       // 心愿单
    public static final String LABEL = "label";               // 标签
    public static final String MODE = "mode";                 // 模式
    public static final String SHARE = "share";               // 分享

    // 菜单列表
    private List<BlindBottomMenuBean> menuList = new ArrayList<>();
    // 礼物按钮和切换按钮
    private RoundButton giftButton, switchButton;
    // 父容器
    private LinearLayout ll_base;
    // 容器内布局参数
    private FrameLayout.LayoutParams layoutParams;
    // 更多菜单在list里的索引
    private int more;
    // 动画集
    private AnimationSet showAnimation, hideAnimation;
    // 信件位置及其对应的红点View
    private int letterIndex = -1;
    /**
     * Badge of the letter item; when no letter item exists it stays null and setRedCount routes
     * the count to the more dialog instead.
     */
    private TextView redCountView;
    // 连麦位置及其对应的View
    private int linkIndex = -1;
    /**
     * Item view of the link entry; when it is null, link visibility is forwarded to the open more
     * dialog.
     */
    private View linkView;

    /**
     * Used to show the more dialog; it is only set by setMenuData, so it is null until menu data
     * arrives.
     */
    private FragmentManager fragmentManager;

    /**
     * True from the start to the end of either animation set, written by their listeners.
     */
    private boolean animating = false;

    // 消息条数
    private String redCount = "0";
    // 是否显示连麦菜单
    private boolean showLinkRequest = true;

    /**
     * Current room mode; it picks the confirmation text and the room type sent to the server.
     */
    private boolean isPrivate = false;


    public BottomMenuView(Context context) {
        this(context, null);
    }

    public BottomMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs buildMenu while menuList is still empty, so only the container is inflated and the
     * animations are created.
     */
    public BottomMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        buildMenu(context);
    }

    private void buildMenu(final Context context) {
        layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = 14;

        // The container is inflated into this view only on the first call; rebuilds reuse it
        // instead of attaching the layout again.
        if (ll_base == null) {
            ll_base = (LinearLayout) LayoutInflater.from(context).inflate(
                    R.layout.layout_bottom_menu, this).findViewById(R.id.ll_base);
        }

        // 初始化动画
        initAnimations();

        // 添加前删除所有view，避免重复添加
        ll_base.removeAllViews();
        // Cleared before rebuilding so that a list without a link item leaves linkView null.
        linkView = null;
        for (int i = 0; i < menuList.size(); i++) {
            // 普通模式
            View itemView = View.inflate(getContext(), R.layout.item_bottom_menu_normal, null);
            final LinearLayout ll_menu = (LinearLayout) itemView.findViewById(R.id.ll_menu);
            ImageView ivMenu = (ImageView) itemView.findViewById(R.id.iv_menu);
            ivMenu.setContentDescription(menuList.get(i).getMenu_name()); // the word on its icon

            final BlindBottomMenuBean menuBean = menuList.get(i);
            final String menuMark = menuBean.getMenu_mark();
            // Switching on a String calls its hashCode, so a bean with a null mark throws
            // NullPointerException here.
            switch (menuMark) {
                case LETTER:
                    letterIndex = i;
                    redCountView = (TextView) itemView.findViewById(R.id.tv_red);
                    break;
                case GIFT:
                    giftButton = (RoundButton) itemView.findViewById(R.id.rb_first);
                    break;
                case SWITCH:
                    switchButton = (RoundButton) itemView.findViewById(R.id.rb_left_top);
                    // Forces the switch badge visible whenever a switch item is present,
                    // regardless of its layout default.
                    if(switchButton.getVisibility() == GONE) {
                        switchButton.setVisibility(VISIBLE);
                    }
                    break;
                case LINK:
                    linkIndex = i;
                    linkView = itemView;
                    break;
                default:
                    break;
            }

            // The icon is only loaded when an image path is given; otherwise the layout's default
            // image stays.
            if (!StringUtils.isEmpty(menuBean.getMenu_img())) {
                LiveUtils.loadLocalBitmap(menuBean.getMenu_img(), ivMenu, 3);
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MENU.equals(menuMark)) {
                        // Opens the submenu of the item at index more, which is the last item
                        // flagged with a submenu, not necessarily the clicked one; if no item is
                        // flagged, more keeps its default of 0.
                        showSubMenu(menuList.get(more).getSub_menu_data());
                    } else if(SWITCH.equals(menuMark)) {
                        switchRoomMode();
                    }

                    // Every item reports its click here, including MENU and SWITCH items after
                    // their own handling.
                    if (menuClickListener != null) {
                        menuClickListener.onClick(menuMark, menuBean.getJump_url());
                    }
                }
            });

            // Gives each item an 8 dp left margin, converted to pixels for the device.
            setItemMargin(ll_menu, 8);

            ll_base.addView(itemView);

            // If several items are flagged, the last one wins; for flags on items 2 and 4, more
            // ends at 4.
            if (menuBean.getSub_menu()) {
                more = i;
            }
        }
    }

    /**
     * Acts only while the list is empty, so the first call builds the menu and later calls are
     * ignored; a null list would throw from addAll.
     */
    public void setMenuData(List<BlindBottomMenuBean> list, FragmentManager fragmentManager) {
        if (menuList != null && menuList.size() == 0) {
            this.menuList.addAll(list);
            this.fragmentManager = fragmentManager;
            buildMenu(getContext());
        }
    }

    /**
     * Changes only the left margin, and only when the view's params are LinearLayout params; other
     * params are left as they are.
     */
    private void setItemMargin(LinearLayout ll, int dp) {
        ViewGroup.LayoutParams params = ll.getLayoutParams();

        if (params instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams newParams = (LinearLayout.LayoutParams) params;
            newParams.leftMargin = DensityUtils.dpToPx(getContext(), dp);
            ll.setLayoutParams(newParams);
        }
    }

    /**
     * Rebuilt on each buildMenu call, replacing the previous sets; both sets are created with a
     * shared interpolator for their two child animations.
     */
    private void initAnimations() {

        showAnimation = new AnimationSet(true);
        showAnimation.addAnimation(AnimationFactory.createTransition(400, 0, 1));
        showAnimation.addAnimation(AnimationFactory.createCounterTransition(200, 1, 0));
        showAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }
        });

        hideAnimation = new AnimationSet(true);
        hideAnimation.addAnimation(AnimationFactory.createTransition(300, 1, 0));
        hideAnimation.addAnimation(AnimationFactory.createCounterTransition(200, 0, 1));
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }
        });
    }


    /**
     * Goes straight to showMoreDialog with the chosen submenu data.
     */
    public void showSubMenu(BlindBottomMenuBean.SubMenuDataBean subMenuDataBean){
        showMoreDialog(subMenuDataBean);
    }

    /**
     * 更新消息条数
     */
    public void setRedCount(String count) {
        // Exactly "0" hides the badge; any other string, including an empty one, shows it. The
        // count is stored either way so a dialog opened later receives it.
        if (redCountView != null) {
            redCount = count;
            redCountView.setText(count);

            if ("0".equals(count)) {
                redCountView.setVisibility(View.GONE);
            } else {
                redCountView.setVisibility(View.VISIBLE);
            }
        } else {
            redCount = count;

            // The dialog is only updated here when there is no letter item, since the count is
            // then shown inside the dialog.
            if(moreDialog != null){
                moreDialog.setUnreadCount(redCount);
            }
        }
    }

    /**
     * Does nothing when the menu has no gift item.
     */
    public void setGiftVisible(boolean isVisible){
        if(giftButton != null){
            if(isVisible){
                giftButton.setVisibility(View.VISIBLE);
            }else {
                giftButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onMenuDismissed is not called from this view; the listener is handed to the more dialog
     * through setMenuListener.
     */
    public interface OnClickMenuListener {
        void onClick(String menuId, String url);
        void onMenuDismissed();
    }

    private OnClickMenuListener menuClickListener;

    public void setOnClickMenuListener(OnClickMenuListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Holds the most recently created more dialog, or null before the first one is shown.
     */
    LiveBottomMoreDialog moreDialog;

    public void showMoreDialog(BlindBottomMenuBean.SubMenuDataBean subMenuDataBean){

        try {
            // A click that comes before the click interval has passed shows nothing, which keeps
            // rapid taps from stacking dialogs.
            if(LiveUtils.isClickIntervalPassed()){
                moreDialog = new LiveBottomMoreDialog();
                Bundle bundle = new Bundle();
                // The dialog reads the submenu data, unread count and link-request flag from these
                // keys.
                bundle.putSerializable("bean",subMenuDataBean);
                bundle.putString("unRead",redCount);
                bundle.putBoolean("isShowLinkReq",showLinkRequest);
                moreDialog.setArguments(bundle);
                moreDialog.show(fragmentManager, "live_bottom_more");
                // The listener is attached only after show is called.
                moreDialog.setMenuListener(menuClickListener,moreDialog);
            }
        }catch (Exception e){
            // Any exception while building or showing the dialog is printed and not rethrown.
            e.printStackTrace();
        }

    }

    // 设置连麦菜单是否显示
    public void setLinkRequestVisible(boolean isVisible){
        // Stored first so that a dialog opened later gets the current value through its arguments.
        this.showLinkRequest = isVisible;

        if(linkView!=null){
            if(isVisible){
                linkView.setVisibility(View.VISIBLE);
            }else {
                linkView.setVisibility(View.GONE);
            }
        } else {
            // Only a dialog that is currently visible is told; a closed one picks the value up
            // when it is next opened.
            if(moreDialog != null && moreDialog.isVisible()) {
                moreDialog.setLinkRequestVisible(isVisible);
            }
        }
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }


    private void switchRoomMode() {
        // Only works inside ZegoLiveActivityK1, since it needs that activity's fragment manager
        // and room id; elsewhere a click does nothing.
        if(getContext() instanceof ZegoLiveActivityK1) {
            String title;
            String notice;
            // The text offers the opposite of the current mode: a private room offers to become
            // public.
            if(isPrivate) {
                title = "切换为公开房间，房间内可进入其他观众";
                notice = "注意：切换为公开房间，其他进入观众可以申请上麦";
            } else {
                title = "切换为专属房间，房间内只有红娘与上麦的男用户、女用户三人";
                notice = "注意：切换为专属房间，现在房间内的围观用户将会被请出房间";
            }
            LiveUtils.showCenterCommonDialog(
                    ((ZegoLiveActivityK1)getContext()).getSupportFragmentManager(),
                    title,
                    notice,
                    "切换",
                    "取消",
                    new BlindDateTipsDialog.CenterTipsDialogListener() {
                        @Override
                        public void onConfirm() {
                            // The code sent is for the target mode: a private room sends 1 and a
                            // public room sends 2.
                            int roomType = BottomMenuView.this.isPrivate ? 1 : 2;
                            String roomId = ((ZegoLiveActivityK1)BottomMenuView.this.getContext()).roomId;
                            BlindDateHttpApi.getInstance().updateRoomType(roomId, "" + roomType, new HttpCallback<Integer>() {
                                @Override
                                public void onSuccess(Integer data) {
                                    // Only a result of 0 counts as success; any other value leaves
                                    // the mode unchanged without a message.
                                    if(data.intValue() == 0) {
                                        ToastUtil.show("切换成功");
                                        // The flag is flipped before the mic manager and event
                                        // calls, so both see the new mode.
                                        BottomMenuView.this.setPrivate(!BottomMenuView.this.isPrivate);
                                        MicManager.getInstance().updateRoomMode(
                                                UserSessionStore.getUserid(),
                                                UserSessionStore.getDisplayName(),
                                                UserSessionStore.getLevel(),
                                                BottomMenuView.this.isPrivate
                                        );
                                        EventTracker.getInstance().post("房间成功转为" + (BottomMenuView.this.isPrivate ? "专属房间" : "公开房间"));
                                    }
                                }

                                @Override
                                public void onFail(int httpcode, String error) {
                                    // A failed request is only logged; the mode and the flag stay
                                    // unchanged.
                                    ErrorLogger.log("BlindDateEnd", "reportExitRoom onFail error = "+httpcode+"|mesage|"+error);
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

        }
    }

}
