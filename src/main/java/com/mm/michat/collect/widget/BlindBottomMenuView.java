/*
 * Bottom toolbar of a live room, built from a list of menu beans. Items flagged as sub-menu go
 * into a sliding "more" panel, the others into the main row, and every tap is forwarded to a
 * listener by its menu mark. The view also keeps the room's public or private state, shown as the
 * switch button's text. Through a confirm dialog and an HTTP call it asks the server to change the
 * room type. The more panel opens and closes with animations, and the animating flag blocks new
 * requests while one runs.
 */
package com.mm.michat.collect.widget;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimationFactory;
import unnamed.BlindDateHttpApi;
import unnamed.DensityUtils;
import unnamed.ErrorLogger;
import unnamed.EventTracker;
import unnamed.HttpCallback;
import unnamed.LiveUtils;
import unnamed.MicManager;
import unnamed.ToastUtil;
import unnamed.UserSessionStore;

public class BlindBottomMenuView extends RelativeLayout {
    /**
     * Read back through isFirstRecharge; setting it to true also forces the gift button visible.
     */
    private boolean firstRecharge;
    /**
     * 更多菜单
     */
    private LinearLayout moreMenuLayout, ll_base;
    /**
     * 未读消息数量
     */
    private TextView redCountView;
    private RoundButton switchButton, giftButton;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * 菜单显示隐藏动画
     */
    private AnimationSet showAnimation, hideAnimation;
    /**
     * True from the start to the end of either panel animation; setMoreMenuVisible ignores
     * requests while it is set.
     */
    private boolean animating = false;
    private MenuClickListener menuListener;
    /**
     * Position in menuList of the letter item, recorded while the items are built.
     */
    private int letterIndex;
    private boolean isPrivate = false; // 当前房间是否是私有
    /**
     * Empty at construction, so the constructor's initView builds no items. setMenuData fills it
     * once and rebuilds.
     */
    private List<BlindBottomMenuBean> menuList = new ArrayList<>();

    public BlindBottomMenuView(Context context) {
        this(context, null);
    }

    public BlindBottomMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlindBottomMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 配置整个页面初始化是加载的界面
     */
    private void initView(Context context) {
        layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = RelativeLayout.CENTER_HORIZONTAL;
        // ll_base is null only on the first call, which inflates the layout into this view. A
        // later call from setMenuData reuses the views already attached.
        View view = ll_base == null ? LayoutInflater.from(context).inflate(R.layout.layout_bottom_menu_shanlian, this) : this;
        ll_base = (LinearLayout) view.findViewById(R.id.ll_base);
        moreMenuLayout = (LinearLayout) view.findViewById(R.id.ll_more_menu);
        LinearLayout ll_more_menu_item = (LinearLayout) view.findViewById(R.id.ll_more_menu_item);
        initAnimations();
        // Both containers are cleared first, so a rebuild does not add the items twice.
        ll_base.removeAllViews();
        ll_more_menu_item.removeAllViews();
        for (int i = 0; i < menuList.size(); i++) {
            View inflate = View.inflate(getContext(), R.layout.item_bottom_menu_normal, null);
            LinearLayout ll_menu = (LinearLayout) inflate.findViewById(R.id.ll_menu);
            ImageView iv_menu = (ImageView) inflate.findViewById(R.id.iv_menu);
            TextView tv_menu_text = (TextView) inflate.findViewById(R.id.tv_menu_text);
            BlindBottomMenuBean blindBottomMenuBean = menuList.get(i);
            final String menuMark = blindBottomMenuBean.getMenu_mark();
            // A string switch throws NullPointerException on a null menu mark, so each bean needs
            // one.
            switch (menuMark) {
                case CAMERA:
                case SHARE:
                    break;
                case GIFT:
                    // Gift, letter and switch references come from their item's view. If the list
                    // has no such item they stay null and their setters do nothing; if it has
                    // several, the last one wins.
                    giftButton = (RoundButton) inflate.findViewById(R.id.rb_first);
                    break;
                case LETTER:   //信件
                    letterIndex = i;
                    redCountView = (TextView) inflate.findViewById(R.id.tv_red);
                    break;
                case RED:
                    break;
                case MENU: //更多
                    break;
                case SWITCH: //公开/专属
                    switchButton = (RoundButton) inflate.findViewById(R.id.rb_left_top);
                    if (switchButton.getVisibility() == View.GONE) {
                        switchButton.setVisibility(View.VISIBLE);
                    }
                    break;
                case FOUNT:
                case MOUNTS: //坐骑
                    break;
                case BEAUTY: //美颜
                    break;
                case LUCK:// 幸运
                    break;
                default:
                    break;
            }
            LiveUtils.loadImageHighPriority(blindBottomMenuBean.getMenu_img(), iv_menu);
            // MENU opens the panel and SWITCH starts the room-type dialog. The listener still gets
            // the mark for every item, including these two.
            inflate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MENU.equals(menuMark)) {
                        setMoreMenuVisible(true);
                    } else if (SWITCH.equals(menuMark)) {
                        toggleRoomMode();
                    }
                    if (menuListener != null) {
                        menuListener.onClick(menuMark);
                    }
                }
            });

            // Sub-menu items get a 20dp margin and a visible text label in the panel. Main-row
            // items get 5dp and use the name only as content description.
            if (blindBottomMenuBean.getSub_menu()) {
                setItemMargin(ll_menu, 20);
                tv_menu_text.setText(blindBottomMenuBean.getMenu_name()); // 加载 menu name
                tv_menu_text.setVisibility(View.VISIBLE);
                ll_more_menu_item.addView(inflate);
            } else {
                setItemMargin(ll_menu, 5);
                iv_menu.setContentDescription(blindBottomMenuBean.getMenu_name()); // the word on its icon
                ll_base.addView(inflate);
            }
        }
    }


    public void setMenuData(List<BlindBottomMenuBean> list) {
        // Only the first non-empty call builds the menu; later calls are ignored while menuList
        // holds items. A null list throws from addAll.
        if (menuList != null && menuList.size() == 0) {
            menuList.addAll(list);
            initView(getContext());
        }
    }

    /**
     * Menu marks compared against each bean's menu_mark.
     */
    public static final String CAMERA = "camera", LETTER = "letter", LUCK = "luck", GIFT = "gift", MENU = "menu", BEAUTY = "beauty", MOUNTS = "mounts", SWITCH = "switch",
            FOUNT = "fount", RED = "red", SHARE = "share";

    /**
     * 切换房间模式
     */
    private void toggleRoomMode() {
        // Switching works only inside ZegoLiveActivityK1, which supplies the fragment manager and
        // roomId. Elsewhere the tap reaches only the listener.
        if (getContext() instanceof ZegoLiveActivityK1) {
            String title;
            String message;
            if (isPrivate) {
                title = "切换为公开房间，房间内可进入其他观众";
                message = "注意：切换为公开房间，其他进入观众可以申请上麦";
            } else {
                title = "切换为专属房间，房间内只有红娘与上麦的男用户、女用户三人";
                message = "注意：切换为专属房间，现在房间内的围观用户将会被请出房间";
            }
            LiveUtils.showCenterCommonDialog(((ZegoLiveActivityK1) getContext()).getSupportFragmentManager(), title, message, "切换", "取消", new BlindDateTipsDialog.CenterTipsDialogListener() {
                @Override
                public void onConfirm() {
                    // Requests the opposite of the current state: a private room sends 1 (go
                    // public), a public room sends 2 (go private).
                    int roomType = isPrivate ? 1 : 2;
                    String roomId = ((ZegoLiveActivityK1) getContext()).roomId;
                    BlindDateHttpApi.getInstance().updateRoomType(roomId, roomType + "", new HttpCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer result) {
                            // Only a result of 0 changes the state; any other value leaves the
                            // view as it was.
                            if (result == 0) {
                                ToastUtil.showToast("切换成功");
                                // The state flips before the notify and track calls, so both read
                                // the new isPrivate value.
                                setPrivate(!isPrivate);   // 主动修改
                                setMoreMenuVisible(false);
                                MicManager.getInstance().notifyRoomTypeChanged(UserSessionStore.getUserid(), UserSessionStore.getDisplayName(), UserSessionStore.getLevel(), isPrivate);
                                EventTracker.getInstance().trackEvent("房间成功转为" + (isPrivate ? "专属房间" : "公开房间"));
                            }
                        }

                        @Override
                        public void onFail(int code, String message) {
                            // Failure is only logged; the room state and button text stay
                            // unchanged.
                            ErrorLogger.logError("BlindDateEnd", "reportExitRoom onFail error = " + code + "|mesage|" + message);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });

        }

    }

    /**
     * Converts marginLeft from dp to px and applies it only when the item already has LinearLayout
     * params; otherwise nothing changes.
     */
    private void setItemMargin(LinearLayout linearLayout, int marginLeft) {
        ViewGroup.LayoutParams layoutParams2 = linearLayout.getLayoutParams();
        if (layoutParams2 instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutParams2;
            layoutParams1.leftMargin = DensityUtils.dp2px(getContext(), marginLeft);
            linearLayout.setLayoutParams(layoutParams2);
        }
    }

    private void initAnimations() {
        // The fade and slide play together as one set, and both listeners keep the animating flag
        // in step.
        showAnimation = new AnimationSet(true);
        showAnimation.addAnimation(AnimationFactory.alphaAnimation(400, 0, 1f));
        showAnimation.addAnimation(AnimationFactory.translateAnimation(200, 1f, 0));
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        hideAnimation = new AnimationSet(true);
        hideAnimation.addAnimation(AnimationFactory.alphaAnimation(300, 1f, 0));
        hideAnimation.addAnimation(AnimationFactory.translateAnimation(200, 0, 1f));
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel becomes GONE only when the hide animation ends, so it stays visible
                // while it animates out; the listener is told afterwards.
                moreMenuLayout.setVisibility(GONE);
                animating = false;
                if (menuListener != null) {
                    menuListener.onMoreMenuHidden();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 设置更多菜单显示隐藏
     */
    public void setMoreMenuVisible(boolean visible) {
        if (moreMenuLayout != null) {
            if (visible) {
                // Shows only from GONE and when no animation is running, so a repeat tap during an
                // animation is dropped.
                if (moreMenuLayout.getVisibility() == GONE && !animating) {
                    moreMenuLayout.setVisibility(VISIBLE);
                    moreMenuLayout.startAnimation(showAnimation);
                }
            } else {
                // Hiding starts only from VISIBLE; the GONE state is set later, in the hide
                // animation's end callback.
                if (moreMenuLayout.getVisibility() == VISIBLE && !animating) {
                    moreMenuLayout.startAnimation(hideAnimation);
                }
            }
        }
    }

    /**
     * 获取更多菜单
     */
    public ViewGroup getMoreMenuView() {
        return moreMenuLayout;
    }

    /**
     * 判断更多菜单是否显示
     */
    public boolean isMoreMenuShowing() {
        // Stays true during the hide animation until its end callback sets the panel GONE.
        return moreMenuLayout.getVisibility() == VISIBLE;
    }

    /**
     * 设置未读消息数量
     */
    public void setRedCount(String count) {
        if (redCountView != null) {
            redCountView.setText(count);
            // Only the exact string "0" hides the badge; any other value, such as "" or "12", is
            // shown.
            if ("0".equals(count)) {
                redCountView.setVisibility(GONE);
            } else {
                redCountView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 设置转场 Text 与房间状态一一对应
     */
    public void setPrivate(boolean roomIsPrivate) {
        // isPrivate starts false, so an early setPrivate(false) leaves the layout's own button
        // text in place.
        if (isPrivate == roomIsPrivate) { // 房间状态与专属状态一致
            return;
        }
        if (switchButton != null) {
            if (roomIsPrivate) {
                // The button shows the mode a tap switches to: a private room reads "公开" (public).
                switchButton.setText("公开");
            } else {
                switchButton.setText("专属");
            }
        }
        invalidate();
        // Updated after the text, and reached only when the state really changes.
        isPrivate = roomIsPrivate;
    }

    /**
     * 设置礼物按钮显示隐藏
     */
    public void setGiftVisible(boolean visible) {
        if (giftButton != null) {
            if (visible) {
                giftButton.setVisibility(VISIBLE);
            } else {
                giftButton.setVisibility(GONE);
            }
        }
    }

    // The user has not paid yet: the gift entry stays in sight to invite a first recharge
    public void setFirstRecharge(boolean firstRecharge) {
        this.firstRecharge = firstRecharge;
        // Passing false only stores the flag; it does not hide the gift button.
        if (firstRecharge) {
            setGiftVisible(true);
        }
    }

    public boolean isFirstRecharge() {
        return firstRecharge;
    }

    /**
     * 当前房间是否是私有
     */
    public boolean isPrivate() {
        return isPrivate;
    }

    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    public void setOnClickMenuListener(MenuClickListener clickListener) {
        this.menuListener = clickListener;
    }

    /**
     * onClick receives the mark of each tapped item; onMoreMenuHidden runs after the hide
     * animation ends.
     */
    public interface MenuClickListener {
        void onClick(String menu_mark);

        void onMoreMenuHidden();
    }
}
