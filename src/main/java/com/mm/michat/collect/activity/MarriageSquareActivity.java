/*
 * Runs a swipeable stack of profile cards that the user can like or dislike with a swipe or with
 * buttons. initData calls onRefresh, which caches the page in squareBean and marks the radar's
 * network flag. The radar's finish callback then renders that page with showSquare; once
 * needReload is set, later responses render themselves. A like or dislike goes through swipeCard
 * and a server check, then animateTopCard slides the top view away and calls onSelectedChanged,
 * which removes index 0, may open a chat, and pages in more cards. The flags loading, needReload,
 * retryEmpty and cardAnimating keep these asynchronous callbacks in order, and EventBus stays
 * registered from onCreate until onDestroy.
 */
package com.mm.michat.collect.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.adapter.NewBlindSquareAdapter;
import com.mm.michat.collect.bean.BlindChatCheckBean;
import com.mm.michat.collect.bean.MarriageDetailInfoBean;
import com.mm.michat.collect.bean.MarriageSquareBean;
import com.mm.michat.collect.bean.MarriageSquareCopyBean;
import com.mm.michat.collect.dialog.OnMicTimeOutDialog;
import com.mm.michat.collect.widget.RadarView;
import com.mm.michat.collect.widget.slideConfig.SlideLayoutManager;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.home.params.OtherUserInfoReqParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialogs;
import unnamed.ActionEvent;
import unnamed.BlindDateHttpApi;
import unnamed.ChatLauncher;
import unnamed.ChatManager;
import unnamed.ChatSender;
import unnamed.ChatType;
import unnamed.ClickFilter;
import unnamed.DeepLinkHandler;
import org.greenrobot.eventbus.EventBus;
import unnamed.ErrorBean;
import unnamed.FlowEvent;
import unnamed.HttpCallback;
import unnamed.LiveUtils;
import unnamed.OpenUrlEvent;
import unnamed.PageNavigator;
import unnamed.AppInstallChecker;
import unnamed.DensityUtils;
import unnamed.AppPrefs;
import unnamed.PercentData;
import unnamed.ReLoginManager;
import unnamed.RecyclerArrayAdapter;
import unnamed.SwipeCallback;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TrendNavigator;
import unnamed.ToastUtil;
import unnamed.UserSessionStore;
import unnamed.ViewUtils;

/**
 * Swipeable card screen for marriage-square profiles. The top card is mData index 0: a like sends
 * it off to the right, a dislike to the left. Data arrives through the radar scan on first load
 * and through onLoadMore() for later pages.
 */
public class MarriageSquareActivity extends MichatBaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.LoadMoreListener, RecyclerArrayAdapter.ListStateListener, SwipeCallback {
    /**
     * This is the same list instance the adapter is built with in initView. showSquare clears and
     * refills it directly and then notifies the adapter, so it must be mutated in place, never
     * reassigned.
     */
    List<MarriageSquareBean.DataDTO> mData = new ArrayList<>();
    public static final String TAG = "MarriageSquareActivity";
    public static final String TITLE = "title";

    @BindView(R.id.rv_card)
    public RecyclerView rv_card;        //用户
    @BindView(R.id.ll_perfect_data)
    public LinearLayout ll_perfect_data;
    @BindView(R.id.tv_perfect_data)
    public TextView tv_perfect_data;
    @BindView(R.id.rb_to_perfect)
    public RoundButton rb_to_perfect;
    @BindView(R.id.iv_yin_dao2)
    public ImageView iv_yin_dao2;
    @BindView(R.id.ll_yin_dao_bottom2)
    public LinearLayout ll_yin_dao_bottom2;
    @BindView(R.id.rb_yin_dao2)
    public RoundButton rb_yin_dao2;
    /**
     * Static holder created in initView and set to null in onDestroy. showSquare writes the
     * message description and VIP info into it, and onPause writes the private-chat flag and
     * remaining count; between onDestroy and the next initView it is null.
     */
    public static MarriageSquareCopyBean squareCopy;

    @BindView(R.id.ll_btn)
    public LinearLayout ll_btn;
    @BindView(R.id.ll_publish_blind)
    public LinearLayout ll_publish_blind;  //发表说说
    @BindView(R.id.ll_scan)
    public LinearLayout ll_scan;  //匹配过程
    @BindView(R.id.iv_like_btn)
    public ImageView iv_like_btn;  //右滑喜欢btn
    @BindView(R.id.iv_dislike_btn)
    public ImageView iv_dislike_btn;  //左滑不喜欢Btn
    @BindView(R.id.iv_like)
    public ImageView iv_like;
    @BindView(R.id.iv_dislike)
    public ImageView iv_dislike;
    @BindView(R.id.radar_view)
    public RadarView radar_view;
    @BindView(R.id.rl_yin_dao)
    public RelativeLayout rl_yin_dao;  //引导用户左右滑动
    private NewBlindSquareAdapter adapter;
    /**
     * Together with cardOffset, this sets how far the like and dislike icons travel in onChildDraw
     * and onAnimationEnd2.
     */
    private int screenWidth;
    private int cardOffset;
    /**
     * 1 lets a like go ahead, and 0 makes checkPrivilege show its dialog. It is set from the
     * server in showSquare and from PercentData events.
     */
    private int can_private = 0;
    /**
     * Remaining like quota. At 0 or below, swipeCard takes the VIP or no-message dialog path
     * instead of sending with chatType 0.
     */
    private int msg_num;
    private String msg_desc;
    /**
     * Keeps onLoadMore from starting a second page request while one is pending.
     */
    private boolean loading;
    /**
     * While false, onRefresh only caches the response and waits for the radar to render it. While
     * true, the response is rendered as soon as it arrives.
     */
    private boolean needReload = false;
    private String new_chat_msg;
    /**
     * swipeCard sets this to 0 when quota remains and to 1 when it is used up; onSelectedChanged
     * skips opening the chat when it equals 2.
     */
    private int chatType = 0;//请求私聊检查时传入的匹配类型
    private MarriageSquareBean squareBean;
    /**
     * onRefresh requests this page without resetting it. onLoadMore increments it first, and an
     * empty later page resets it to 0.
     */
    public int pagenum = 0;
    private MarriageDetailInfoBean.VipInfoDTO vipInfo;
    /**
     * Allows one automatic refetch when showSquare receives an empty list; handleMore re-arms it
     * when a later page comes back empty.
     */
    private boolean retryEmpty = true;
    /**
     * Set true in animateTopCard and cleared in onSelectedChanged or on failed checks. While it is
     * true, swipeCard ignores presses.
     */
    private boolean cardAnimating = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_marriage_square;
    }


    @Override
    public void right_1_click() {
        super.right_1_click();
        if (ClickFilter.isFastClick(555))
            return;
        TrendNavigator.openTrend(MarriageSquareActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy, so the event handlers below only run while the activity
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(FlowEvent event) {
        try {
            // The verification event stores the verified state and hides the prompt bar, so the
            // bar stays hidden on later showSquare calls.
            UserSessionStore.saveVerifySafely("1");
            ll_perfect_data.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(ActionEvent event) {
        // Events that arrive after the activity is finishing or destroyed are dropped, because the
        // views may no longer be usable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isFinishing() || isDestroyed())) {

        } else {
            if (event != null) {
                // A filter change restarts at page 0 and, with needReload set, renders the
                // refetched list at once instead of waiting for the radar; open_diamonds refetches
                // the current pagenum the same way.
                if (event.getAction().equals("blind_square_screen")) {
                    pagenum = 0;
                    needReload = true;
                    onRefresh();
                } else if ("blind_square_to_like".equals(event.getAction())) {
                    // Mirrors a like sent from another screen, keeping the quota at or above 0.
                    if (msg_num > 0) {
                        msg_num--;
                    }
                } else if ("open_diamonds".equals(event.getAction())) {
                    needReload = true;
                    onRefresh();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PercentData event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isFinishing() || isDestroyed())) {

        } else {
            if (event != null) {
                // A data percentage above 0.7 counts as a complete profile. The verification
                // prompt then follows the same rule showSquare uses for can_private == 1.
                if (event.getDataPercent() > 0.7) {
                    can_private = 1;
                    if (!TextUtils.equals("1", UserSessionStore.getVerify())) {
                        ll_perfect_data.setVisibility(View.VISIBLE);
                        tv_perfect_data.setText("认证本人真实头像，才会被推荐给其他异性");
                        rb_to_perfect.setText("去认证");
                    } else {
                        ll_perfect_data.setVisibility(View.GONE);
                    }
                } else {
                    can_private = 0;
                }
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // squareCopy can be null here after onDestroy has run.
        if (squareCopy != null) {
            squareCopy.setCan_private(can_private);
            squareCopy.setMsg_num(msg_num);
        }
    }

    @Override
    protected void initTopTitleBar() {

    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.color.white);
        titleBar.setBackgroundResource(R.color.white);

        titleBar.setCenterText("征婚角", R.color.TextColorPrimary3);
        titleBar.setLeftImage(R.drawable.ic_top_back);
        final View view = View.inflate(this, R.layout.view_shai_xuan_right, null);
        titleBar.setRightView(view);
        titleBar.setTitleBarCall(this);

        ViewUtils.applyTitleStyle(titleBar.getCenterView());

        // Example: a 1080 px screen at 3x density gives cardOffset = 240, so the icon travel span
        // is 1320 px.
        screenWidth = DensityUtils.getScreenWidth(this);
        cardOffset = DensityUtils.dpToPx(this, 80.0F);
        adapter = new NewBlindSquareAdapter(rv_card, mData);
        SlideLayoutManager manager = new SlideLayoutManager(this, rv_card, null, null);
        rv_card.setLayoutManager(manager);
        rv_card.setAdapter(adapter);
        ll_publish_blind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick(v.getId()))
                    return;
                // A true result from the block check stops publishing before the publish page
                // opens.
                if (AppInstallChecker.checkBlocked(MarriageSquareActivity.this, "publish_marriage")){
                    return;
                }
                TrendNavigator.openPublish(MarriageSquareActivity.this);
            }
        });
        ll_scan.setVisibility(View.VISIBLE);
        // The radar starts before the first response arrives; whichever of the two finishes later
        // decides when cards appear.
        radar_view.start();
        radar_view.setScanningListener(new RadarView.ScanListener() {
            @Override
            public void onScanFinished() {
                try {
                    // isNetSuccess becomes true only in onRefresh's success handler. If the scan
                    // finishes first, needReload makes the late response render itself.
                    if (radar_view.isNetSuccess()) {
                        showSquare(squareBean);
                    } else {
                        needReload = true;
                        ToastUtil.showToast("请求超时，请检查网络后重试");
                    }
                    if (ll_scan != null)
                        ll_scan.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
        // The swipe guide overlay appears only on the first visit, because the flag is cleared
        // right after it is shown.
        if (UserSessionStore.isBlindSquareFirst()) {
            rl_yin_dao.setVisibility(View.VISIBLE);
            UserSessionStore.clearBlindSquareFirst();
        }
        squareCopy = new MarriageSquareCopyBean();

    }

    @Override
    protected void initData() {
        // needReload is still false here, so this first page is shown by the radar callback rather
        // than by the response handler.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        try {
            BlindDateHttpApi.getInstance().getMarriageSquare("1", pagenum, new HttpCallback() {
                @Override
                public void onSuccess(Object obj) {
                    handleSquare((MarriageSquareBean) obj);
                }

                public void handleSquare(MarriageSquareBean marriageSquareBean) {
                    try {
                        // The response is always cached so the radar callback can render it later.
                        // Only the needReload case renders it straight away.
                        squareBean = marriageSquareBean;
                        radar_view.setNet_success(true);
                        if (needReload) {
                            showSquare(squareBean);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    onRequestError(code, msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void showSquare(MarriageSquareBean marriageSquareBean) {
        try {
            // Stops rendering once the activity is finishing.
            if (MarriageSquareActivity.this == null || isFinishing())
                return;
            if (marriageSquareBean != null && marriageSquareBean.getData() != null) {
                loading = false;
                needReload = false;
                // These reads use squareBean rather than the parameter; every shown caller passes
                // squareBean, so the two are the same object.
                msg_num = squareBean.getMsg_num();
                vipInfo = squareBean.getVip_info();
                can_private = squareBean.getCan_private();
                msg_desc = squareBean.getMsg_desc();

                if (can_private == 1) {
                    if (!TextUtils.equals("1", UserSessionStore.getVerify())) {
                        ll_perfect_data.setVisibility(View.VISIBLE);
                        tv_perfect_data.setText("认证本人真实头像，才会被推荐给其他异性");
                        rb_to_perfect.setText("去认证");
                    } else {
                        ll_perfect_data.setVisibility(View.GONE);
                    }
                } else {
                    // With can_private 0 the bar is shown without changing its text, so whatever
                    // text it already holds remains.
                    ll_perfect_data.setVisibility(View.VISIBLE);
                }

                // The list is replaced, not appended to; paging adds cards through adapter.addData
                // in onLoadMore instead.
                mData.clear();
                if (marriageSquareBean.getData().size() != 0) {
                    mData.addAll(marriageSquareBean.getData());
                    ll_btn.setVisibility(View.VISIBLE);

                } else {
                    // On the first empty result, the page is refetched once with immediate
                    // rendering. retryEmpty is cleared before that response arrives, so a second
                    // empty result hides the like and dislike buttons.
                    if (retryEmpty) {
                        needReload = true;
                        onRefresh();
                        retryEmpty = false;
                    } else {
                        ll_btn.setVisibility(View.GONE);
                    }
                }

                adapter.notifyDataSetChanged();
                loading = false;

                squareCopy.setMsg_desc(marriageSquareBean.getMsg_desc());
                squareCopy.setVip_info(marriageSquareBean.getVip_info());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void onRequestError(int code, String msg) {
        try {
            // Error handling by code: 101 starts a relogin, -1 carries a JSON error body with a
            // message and link, -2 means the connection failed, and any other code shows msg as a
            // toast.
            if (code == 101) {
                ReLoginManager.getInstance().relogin();
                if (MarriageSquareActivity.this == null || isFinishing())
                    return;
            } else if (code == -1) {
                // If msg is not valid JSON, parse throws and the outer catch only logs it, so no
                // dialog appears.
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(msg);
                final ErrorBean errorBean = new Gson().fromJson(jsonElement, ErrorBean.class);
                if (MarriageSquareActivity.this == null)
                    return;
                final AlertDialogs.Builder builder = new AlertDialogs.Builder(MarriageSquareActivity.this);
                builder.setMessage(errorBean.message);
                builder.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Links with this scheme open only when the named package is installed;
                        // otherwise a toast appears and builder.show() displays the dialog again.
                        if (errorBean.gotourl.startsWith("mqqwpa://")) {
                            if (AppInstallChecker.isInstalled(MarriageSquareActivity.this, "com.tencent.mobileqq")) {
                                DeepLinkHandler.handleUrl(errorBean.gotourl, MarriageSquareActivity.this);
                                EventBus.getDefault().post(new OpenUrlEvent(true));
                            } else {
                                showShortToast("本机未安装QQ应用");
                                builder.show();
                            }
                        } else {
                            // Other links are handed to whichever subscriber handles OpenUrlEvent.
                            EventBus.getDefault().post(new OpenUrlEvent(true, errorBean.gotourl));
                        }
                    }
                });
                // The dialog cannot be dismissed with back, so the user must press its button.
                builder.setCancelable(false);
                builder.show();
                loading = false;
            } else if (code == -2) {
                ToastUtil.showToast("网络连接失败，请检查您的网络");
                loading = false;
            } else {
                ToastUtil.showToast(msg);
                loading = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        // pagenum is advanced before the request is sent; onFail steps it back, so a failed page
        // is requested again on the next call.
        if (loading) return;
        loading = true;
        pagenum++;
        {
            {

                BlindDateHttpApi.getInstance().getMarriageSquare("1", pagenum, new HttpCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        handleMore((MarriageSquareBean) obj);
                    }

                    public void handleMore(MarriageSquareBean marriageSquareBean) {
                        try {
                            // An empty page means the list has run out. It restarts from page 0
                            // with immediate rendering and re-arms the single empty retry.
                            if (marriageSquareBean.getData() != null && marriageSquareBean.getData().size() != 0) {
                                adapter.addData(marriageSquareBean.getData());
                            } else {
                                retryEmpty = true;
                                needReload = true;
                                pagenum = 0;
                                onRefresh();
                            }
                            loading = false;
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        try {
                            loading = false;
                            // Example: pagenum goes from 2 to 3 for the request, and a failure
                            // restores it to 2.
                            pagenum--;
                            onRequestError(code, msg);
                        } catch (Exception e) {
                        }
                    }
                });
            }

        }
    }

    @OnClick({R.id.iv_like_btn, R.id.iv_dislike_btn, R.id.ll_perfect_data, R.id.rl_yin_dao})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_perfect_data:
                try {
                    // can_private 0 sends the user to fill in their profile. Otherwise an
                    // unverified user gets the server's auth link if present, then the stored
                    // url_auth preference, then the built-in default link.
                    if (can_private == 0) {
                        PageNavigator.openPersonal(this, true);

                    } else if (!TextUtils.equals("1", UserSessionStore.getVerify())) {
                        MarriageSquareBean.Authen_Metadata authen_metadata = squareBean.getAuthen_metadata();
                        if (authen_metadata != null && !TextUtils.isEmpty(authen_metadata.getGotourl())) {
                            DeepLinkHandler.handleUrl(authen_metadata.getGotourl(), this);
                        } else {
                            String urlAuth = new AppPrefs(AppPrefs.PREFS_NAME).getString("url_auth", "");
                            DeepLinkHandler.handleUrl(TextUtils.isEmpty(urlAuth) ? "in://auth_manage" : urlAuth, this);
                        }

                    }
                } catch (Exception e) {
                }
                break;
            case R.id.rl_yin_dao:
                rl_yin_dao.setVisibility(View.GONE);
                break;
            case R.id.iv_like_btn:
                // Only the like button is debounced here; dislike presses rely on the
                // cardAnimating guard in swipeCard.
                if (ClickFilter.isFastClick(v.getId()))
                    return;
                // false means a like (right); true in the next case means a dislike (left).
                swipeCard(false);
                break;
            case R.id.iv_dislike_btn:
                swipeCard(true);
                break;
        }
    }

    @Override
    public void onChildDraw(RecyclerView.ViewHolder viewHolder, float progress, float alpha, int direction) {
        // For a left drag, progress runs from 0 to 1. Example: at progress 0.5 with a span of 1320
        // px, the dislike icon is half size and shifted -330 px.
        if (direction == ItemTouchHelper.LEFT) {
            if (progress < 1f && progress > 0f) {
                iv_dislike.setVisibility(View.VISIBLE);
            }
            iv_like.setVisibility(View.GONE);
            iv_dislike.setScaleX(progress);
            iv_dislike.setScaleY(progress);
            iv_dislike.setTranslationX(-(screenWidth + cardOffset) * progress / 2f);
            // An alpha below 1 comes from the caller and takes priority; otherwise the icon fades
            // in with progress.
            if (alpha < 1) {
                iv_dislike.setAlpha(alpha);
            } else {
                iv_dislike.setAlpha(progress);
            }


        } else if (direction == ItemTouchHelper.RIGHT) {
            // For a right drag, progress is negative, so this is just -progress. Example: progress
            // -0.4 gives 0.4, so the icon is at 40% scale and shifted +264 px for a 1320 px span.
            float realProgress = 1f - (progress + 1f);
            if (realProgress < 1f && realProgress > 0f) {
                iv_like.setVisibility(View.VISIBLE);
            }
            iv_dislike.setVisibility(View.GONE);
            iv_like.setScaleX(realProgress);
            iv_like.setScaleY(realProgress);
            if (alpha < 1) {
                iv_like.setAlpha(alpha);
            } else {
                iv_like.setAlpha(realProgress);
            }
            iv_like.setTranslationX((screenWidth + cardOffset) * realProgress / 2);
        } else {
            iv_like.setVisibility(View.GONE);
            iv_dislike.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, final int direction, boolean active) {
        try {
            // Cleared first so the next button press is accepted even if the rest of this method
            // throws.
            cardAnimating = false;
            if (mData.size() > 0) {
                final MarriageSquareBean.DataDTO topData = mData.get(0);
                // 喜欢的卡片以 LEFT 回调，打开私聊并发送招呼语
                if (direction == ItemTouchHelper.LEFT) {
                    // A chat opens only when a successful check has stored a greeting in
                    // new_chat_msg and chatType is not 2.
                    if (chatType != 2 && !TextUtils.isEmpty(new_chat_msg)) {
                        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                        param.userid = topData.getUserid();
                        param.nickname = topData.getNickname();
                        param.headpho = topData.getHeadpho();
                        param.where = "1";
                        // History with this user is cleared before the chat page opens. The
                        // greeting is posted one second later on the main thread, once ChatSender
                        // has an instance.
                        ChatManager.getInstance().clearHistory(param.userid, null);
                        ChatLauncher.launchChat(this, param, ChatType.MARRIAGE_SQUARE);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(ChatSender.getInstance()!=null){
                                    ChatSender.getInstance().sendMessage(new_chat_msg);
                                }
                            }
                        }, 1000L);
                    }
                }
                // The top card is always index 0. When 2 or fewer remain, the next page is
                // requested; onLoadMore's loading flag keeps repeated calls from overlapping.
                adapter.remove(0);
                if (mData.size() <= 2) {
                    onLoadMore();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onAnimationEnd2(long duration, boolean left) {
        // Only the like icon is animated by this callback; a left result returns at once.
        if (left)return;
        ImageView imageView;
        if (left) {
            imageView = iv_dislike;
        } else {
            imageView = iv_like;
        }
        // Example: with a 1320 px span, toX is -660, so the like icon travels from 0 to +660 px.
        int toX = -(screenWidth + cardOffset) / 2;
        ObjectAnimator translationX = ObjectAnimator.ofFloat(imageView, "translationX", new float[]{0f, left ? (float) toX : -toX});
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{0f, 1f});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", new float[]{0f, 1f});
        ObjectAnimator showAnim = ObjectAnimator.ofFloat(imageView, "alpha", new float[]{0f, 1f});
        ObjectAnimator hideAnim = ObjectAnimator.ofFloat(imageView, "alpha", new float[]{1f, 0f});
        hideAnim.setDuration(duration / 2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration / 2);
        // Translation, scale and fade-in play together, followed by the fade-out. The set's
        // duration applies to every child, so a 500 ms duration gives 250 ms + 250 ms.
        animatorSet.play(translationX).with(scaleX).with(scaleY).with(showAnim).before(hideAnim);
        final ImageView finalImageView = imageView;
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                finalImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Both icons are hidden whether the animation ends or is cancelled, so no icon is
                // left on screen.
                iv_like.setVisibility(View.GONE);
                iv_dislike.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv_like.setVisibility(View.GONE);
                iv_dislike.setVisibility(View.GONE);
            }
        });
        animatorSet.start();

    }

    /**
     * Asks the server to allow a chat with the given chatType. When errno is 0, the greeting is
     * stored and the top card is animated right over 500 ms, which ends in onSelectedChanged. A
     * failed request clears cardAnimating. The quota is decremented as soon as the request is
     * sent, without waiting for the reply.
     */
    private void sendChatRequest(MarriageSquareBean.DataDTO topData) {
        String userid = topData.getUserid();

        BlindDateHttpApi.getInstance().getBlindChatCheck(userid, chatType, new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                onCheckSuccess((BlindChatCheckBean) obj);
            }

            public void onCheckSuccess(BlindChatCheckBean blindChatCheckBean) {
                try {
                    if (blindChatCheckBean.getErrno() == 0) {
                        new_chat_msg = blindChatCheckBean.getNew_chat_msg();

                        animateTopCard(rv_card, false, 500L);
                    }
                } catch (Exception e) {
                    cardAnimating = false;
                }
            }

            @Override
            public void onFail(int code, String msg) {
                cardAnimating = false;
            }
        });
        msg_num--;
    }

    /**
     * A dislike is reported as check type 3. Any successful reply slides the card left, whatever
     * the reply contains.
     */
    private void dislikeUser(String userid) {
        BlindDateHttpApi.getInstance().getBlindChatCheck(userid, 3, new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                onCheckSuccess((BlindChatCheckBean) obj);
            }

            public void onCheckSuccess(BlindChatCheckBean blindChatCheckBean) {
                animateTopCard(rv_card, true, 500L);
            }

            @Override
            public void onFail(int code, String msg) {
                cardAnimating = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the static holder lets other code see that the screen is gone.
        squareCopy = null;
    }

    /**
     * Checks run in order: the like-only block check, the animation guard, then the top card. On
     * an empty list, mData.get(0) throws, the catch swallows it, and nothing happens. A like goes
     * through checkPrivilege first. With no quota left, it shows the VIP dialog when vipInfo
     * exists; otherwise it asks for confirmation, or sends directly if
     * UserSessionStore.isPrivateMsg() is true, in both cases with chatType 1.
     */
    private void swipeCard(boolean left) {
        try {
            if (!left && AppInstallChecker.checkBlocked(this, "private_marriage"))
                return;
            if (cardAnimating)
                return;
            final MarriageSquareBean.DataDTO topData = mData.get(0);
            if (!left) {
                if (checkPrivilege()) {
                    return;
                }
                if (msg_num <= 0) {

                    if (vipInfo != null) {
                        LiveUtils.showVioletDialog(vipInfo);
                    } else if (!UserSessionStore.isPrivateMsg()) {
                        LiveUtils.showNoMsgPrivateDialog(getSupportFragmentManager(), msg_desc, new OnMicTimeOutDialog.Listener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                chatType = 1;
                                sendChatRequest(topData);
                            }

                        });
                    } else {
                        chatType = 1;
                        sendChatRequest(topData);
                    }
                } else {
                    chatType = 0;
                    sendChatRequest(topData);
                }
            } else {
                dislikeUser(topData.getUserid());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Slides and tilts the top card off screen, removes its view, and reports the result through
     * onSelectedChanged: a like is reported as LEFT and a dislike as UP.
     */
    private void animateTopCard(RecyclerView mCard, boolean left, long duration) {
        if (mCard == null)
            return;
        final int count = mCard.getChildCount();
        Log.d(TAG, "childCount==" + count);
        if (count == 0) {
            return;
        }
        final RecyclerView.ViewHolder holder = mCard.findViewHolderForAdapterPosition(0);
        if (holder == null) {
            return;
        }
        final View itemView = holder.itemView;
        final double r = Math.toRadians(8);
        final double a = itemView.getMeasuredWidth();
        final double b = itemView.getMeasuredHeight();
        // 卡片旋转后外接矩形的宽度
        final double c = Math.cos(r) * a + b * Math.sin(r);
        cardAnimating = true;
        // Example: a 1000 x 1500 px card gives c ≈ 990.3 + 208.8 = 1199.1, so offsetX ≈ 1000 +
        // 99.5 = 1099 px.
        final int offsetX = (int) (a + (c - a) / 2d);
        // Any running animation on the view is cancelled first so the new slide starts from the
        // current position.
        itemView.animate().cancel();
        itemView.animate().x(left ? (-offsetX) : offsetX).rotation(left ? 8 : -8).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is detached from touch handling and removed before the callback, which
                // then removes its data at index 0.
                itemView.setOnTouchListener(null);
                mCard.removeView(itemView);
                onSelectedChanged(holder, left ? ItemTouchHelper.UP : ItemTouchHelper.LEFT, true);
            }
        });
    }

    /**
     * Returns true, after showing the complete-profile dialog, when the user has no avatar or
     * can_private is 0. It reads squareBean, so it needs a loaded page; swipeCard's catch absorbs
     * the exception if squareBean is still null.
     */
    public boolean checkPrivilege() {
        if (TextUtils.isEmpty(UserSessionStore.getHeadpho()) || can_private == 0) {
            LiveUtils.showSquarePerfectDataDialog(getSupportFragmentManager(), TextUtils.isEmpty(UserSessionStore.getHeadpho()), squareBean.getAuthen_metadata());
            return true;
        }
        return false;
    }

    /**
     * These interface callbacks for load state and swipe clearing need no action on this screen.
     */
    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void clearView() {

    }
}
