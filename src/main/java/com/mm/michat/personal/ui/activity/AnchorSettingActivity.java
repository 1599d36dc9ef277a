/*
 * Shows the anchor's settings page and sends the anchor's changes to text-chat charging and to
 * voice and video availability back to the server. Each resume calls initData, unless a request is
 * in flight, and initData loads an AnchorSettingModel through AccessModel. fillData then binds
 * that model into the header, the three switch sections, the price rows, the ad banner and the
 * menu list, or the error view is shown instead. A switch toggle goes through onCheckedChanged
 * into updateSwitchSetting, which calls one of three endpoints and puts the switch back if the
 * call fails. The price-row click handlers read the last loaded anchorModel. A FaceAuthOkEvent
 * received between the EventBus registration in onCreate and the unregistration in onDestroy
 * replaces only the avatar.
 */
package com.mm.michat.personal.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.framework.widget.SwitchButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.ui.widget.ObservableScrollView;
import com.mm.michat.personal.model.AnchorSettingModel;
import com.mm.michat.personal.model.PersonalListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.Glide;
import unnamed.WindowUtils;
import unnamed.DividerItemDecoration;
import unnamed.Logger;
import unnamed.ConfirmDialog;
import unnamed.FaceAuthOkEvent;
import unnamed.ViewUtils;
import unnamed.DeepLinkHandler;
import unnamed.HttpCallback;
import unnamed.HintDialog;
import unnamed.HolderFactory;
import unnamed.BannerHolderCreator;
import unnamed.VoiceVideoSwitchEvent;
import unnamed.UserSessionStore;
import unnamed.PageNavigator;
import unnamed.MenuAdapter;
import unnamed.AccessModel;
import unnamed.UrlUtil;
import unnamed.DensityUtils;
import unnamed.StatusBarHelper;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives the three SwitchButton toggles itself through the OnCheckedChangeListener interface, so
 * every switch shares the one onCheckedChanged dispatcher.
 */
public class AnchorSettingActivity extends MichatBaseActivity
        implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.civ_userhead)
    public CircleImageView civUserhead;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.btn_verify)
    public RoundButton btnVerify;
    @BindView(R.id.ll_titleuserinfo)
    public LinearLayout llTitleuserinfo;
    @BindView(R.id.rlv_menulist)
    public RecyclerView rlvMenulist;
    @BindView(R.id.tv_chartitle)
    public TextView tvChartitle;
    @BindView(R.id.sb_charswitch)
    public SwitchButton sbCharswitch;
    @BindView(R.id.charhinttext)
    public TextView charhinttext;
    @BindView(R.id.ll_charswitchsetting)
    public RelativeLayout llCharswitchsetting;
    @BindView(R.id.divider_char)
    public View dividerChar;
    @BindView(R.id.tv_audiotitle)
    public TextView tvAudiotitle;
    @BindView(R.id.sb_audioswitch)
    public SwitchButton sbAudioswitch;
    @BindView(R.id.audiohinttext)
    public TextView audiohinttext;
    @BindView(R.id.btn_audioprice)
    public RoundButton btnAudioprice;
    @BindView(R.id.ivdivider_voice)
    public ImageView ivdividerVoice;
    @BindView(R.id.ll_audiopricesetting)
    public LinearLayout llAudiopricesetting;
    @BindView(R.id.ll_audioswitchsetting)
    public RelativeLayout llAudioswitchsetting;
    @BindView(R.id.divider_voice)
    public View dividerVoice;
    @BindView(R.id.ll_anchorsetting)
    public LinearLayout llAnchorsetting;
    @BindView(R.id.cv_adbanner)
    public CardView cvAdbanner;
    @BindView(R.id.osv_content)
    public ObservableScrollView osvContent;

    @BindView(R.id.adbanner)
    public MZBannerView adbanner;
    @BindView(R.id.iv_verify)
    public ImageView ivVerify;
    @BindView(R.id.tv_verify)
    public TextView tvVerify;
    @BindView(R.id.ll_verify)
    public LinearLayout llVerify;
    @BindView(R.id.iv_certified)
    public ImageView ivCertified;
    @BindView(R.id.tv_certified)
    public TextView tvCertified;
    @BindView(R.id.ll_certified)
    public LinearLayout llCertified;
    @BindView(R.id.tv_videotitle)
    public TextView tvVideotitle;
    @BindView(R.id.sb_videoswitch)
    public SwitchButton sbVideoswitch;
    @BindView(R.id.videohinttext)
    public TextView videohinttext;
    @BindView(R.id.btn_videoprice)
    public RoundButton btnVideoprice;
    @BindView(R.id.ivdivider_video)
    public ImageView ivdividerVideo;
    @BindView(R.id.ll_videopricesetting)
    public LinearLayout llVideopricesetting;
    @BindView(R.id.ll_videoswitchsetting)
    public RelativeLayout llVideoswitchsetting;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.rb_reloading)
    public RoundButton rbReloading;
    @BindView(R.id.rl_errorcontent)
    public RelativeLayout rlErrorcontent;

    /**
     * Set from the server's verify field in fillData; it is only true when that field is exactly
     * "1".
     */
    private boolean isVerified = false;
    /**
     * Set from is_certified in fillData; the header shows the certified style only when both this
     * and isVerified are true.
     */
    private boolean isCertified = false;

    /**
     * Holds the most recently loaded settings. It starts as an empty model, so a price-row click
     * before the first load sees empty fields and opens the price page directly.
     */
    AnchorSettingModel anchorModel = new AnchorSettingModel();
    /**
     * Backs the menu click listener; fillData swaps in the server list and passes the same
     * reference to menuAdapter.updateData, so a click position indexes the data the adapter shows.
     */
    List<AnchorSettingModel.AnchorMenuBean> anchorMenuBeanList = new ArrayList<>();
    /**
     * Replaced in fillData by the list handed to adbanner.setPages, which keeps banner click
     * positions aligned with the pages on screen.
     */
    private List<PersonalListBean.CarouselContent> carouselList = new ArrayList<>();

    MenuAdapter menuAdapter;

    /**
     * Single API object used both for the initial load and for the three switch update calls.
     */
    AccessModel anchorApi = new AccessModel();

    /**
     * Recomputed on every fillData; it becomes true when the text-chat section or the call section
     * is shown, and then decides whether tvTitle is visible.
     */
    private boolean showTitle = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_anchorsetting;
    }

    @Override
    protected void initTopTitleBar() {

    }

    @Override
    protected void initView() {
        WindowUtils.setStatusBarMode(this, true);
        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.drawable.tpv_white);
        titleBar.setBackgroundResource(R.drawable.tpv_white);
        titleBar.setLeftImage(R.drawable.ic_loginback);
        titleBar.setCenterText("实名认证", R.color.TextColorPrimary3);
        titleBar.setTitleBarCall(this);

        ViewUtils.styleTitleView(titleBar.getCenterView());

        // The menu RecyclerView sits inside the osvContent scroll view, so vertical scrolling is
        // turned off here and the outer view scrolls the whole page as one.
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(AnchorSettingActivity.this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //列表自身不滚动
                return false;
            }
        };
        // The adapter starts with the still-empty field list; rows only appear after fillData
        // calls updateData.
        menuAdapter = new MenuAdapter(anchorMenuBeanList, this);
        rlvMenulist.setAdapter(menuAdapter);
        rlvMenulist.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                Color.parseColor("#e5e5e5"), DensityUtils.dpToPx(this, 0.5f), DensityUtils.dpToPx(this, 12), 0);
        dividerItemDecoration.setShowHeaderDivider(false);
        rlvMenulist.addItemDecoration(dividerItemDecoration);
        // Must run after menuAdapter is created above, because bindListeners calls
        // setOnItemClickListener on it and would fail on a null adapter.
        bindListeners();
    }

    /**
     * Wires banner page clicks and menu row clicks to DeepLinkHandler and PageNavigator, and
     * routes all three switches to this activity's onCheckedChanged.
     */
    private void bindListeners() {
        adbanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the carousel entry at the clicked page position from the list last passed
                // to setPages and hands its URL to the deep-link handler.
                String carouselUrl = carouselList.get(position).carouselUrl;
                DeepLinkHandler.handleUrl(carouselUrl, AnchorSettingActivity.this);
            }
        });
        menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A negative position is dropped here, before anchorMenuBeanList.get would throw
                // an IndexOutOfBoundsException.
                if (position < 0) {
                    return;
                }
                AnchorSettingModel.AnchorMenuBean anchorMenuBean = anchorMenuBeanList.get(position);
                String url = anchorMenuBean.url;
                String name = anchorMenuBean.name;
                String right_name = anchorMenuBean.right_name;
                String right_url = anchorMenuBean.right_url;
                // Rows with an empty url do nothing. Otherwise the route parsed from the url is
                // opened, together with the row's name and optional right-side label and link.
                if (!StringUtils.isEmpty(url)) {
                    PageNavigator.navigateTo(AnchorSettingActivity.this, UrlUtil.parseRoute(url), url, name, right_name, right_url);
                }
            }
        });

        // fillData sets these switches with setCheckedImmediatelyNoEvent, so when server values
        // are bound no update request is sent unless that setter leaves the listener untouched.
        sbCharswitch.setOnCheckedChangeListener(this);
        sbAudioswitch.setOnCheckedChangeListener(this);
        sbVideoswitch.setOnCheckedChangeListener(this);
    }

    /**
     * Set true when initData starts and false in both callbacks. It keeps onResume and the reload
     * button from starting a second overlapping load.
     */
    private boolean isLoading = false;

    /**
     * Reloads the settings every time the page comes to the foreground, the first show included,
     * so anything changed on the server while another page was on top is reflected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isLoading) {
            initData();
        }
    }

    /**
     * Requests the settings and decides between the content view and the error view. Data that is
     * not null fills the page; null data or a failure shows rlErrorcontent, whose rb_reloading
     * button calls this method again.
     */
    @Override
    protected void initData() {
        isLoading = true;
        anchorApi.loadAnchorSetting("", new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                bindResult((AnchorSettingModel) data);
            }

            // Helper on the anonymous callback rather than an override. It clears isLoading before
            // binding, so a reload can start even if fillData throws.
            public void bindResult(AnchorSettingModel data) {
                isLoading = false;
                if (data != null) {
                    anchorModel = data;
                    fillData(anchorModel);
                    osvContent.setVisibility(View.VISIBLE);
                    rlErrorcontent.setVisibility(View.GONE);
                } else {
                    osvContent.setVisibility(View.GONE);
                    rlErrorcontent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                isLoading = false;
                // Code -1 gets a fixed network-error toast; any other failure code shows the
                // server's msg text as is.
                if (code == -1) {
                    ToastUtil.showToast("上传失败，请检查网络后重试");
                } else {
                    ToastUtil.showToast(msg);
                }
                osvContent.setVisibility(View.GONE);
                rlErrorcontent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the model to the views in a fixed order: identity, verification state, the text-chat
     * section, the call section, the title, the banner and then the menu. Flag fields count as on
     * only when exactly "1"; null, empty and any other value mean off. Within the call section,
     * later checks override earlier ones. For example, show_call_switch "1", soundprice "30" and
     * canvoice "0" first show the audio price row with "30" plus the gold name, and then hide it
     * again with the switch off.
     */
    public void fillData(AnchorSettingModel anchorModel) {

        //填充昵称和头像
        if (!StringUtils.isEmpty(anchorModel.nickname)) {
            tvNickname.setText(anchorModel.nickname);
        } else {
            tvNickname.setText(anchorModel.usernum);
        }
        loadUserHead(anchorModel.headpho);

        //填充按钮文字
        if (!StringUtils.isEmpty(anchorModel.anchor_text)) {
            btnVerify.setText(anchorModel.anchor_text);
        } else {
            btnVerify.setText("");
        }

        //填充实名认证和视频标识
        if (anchorModel.is_certified != null && anchorModel.is_certified.equals("1")) {
            isCertified = true;
            UserSessionStore.setIsCertified("1");
        } else {
            isCertified = false;
            UserSessionStore.setIsCertified("0");
        }

        // Both branches store the raw verify value, unlike the normalized certified flag above;
        // only the local isVerified flag differs between them.
        if (anchorModel.verify != null && anchorModel.verify.equals("1")) {
            isVerified = true;
            UserSessionStore.saveVerify(anchorModel.verify);
        } else {
            isVerified = false;
            UserSessionStore.saveVerify(anchorModel.verify);
        }

        //填充头部样式
        if (isVerified && isCertified) {
            llCertified.setVisibility(View.VISIBLE);
            tvVerify.setText("已认证");
            tvVerify.setTextColor(Color.parseColor("#2CC135"));
            ivVerify.setImageResource(R.drawable.anchor_icon_ca_selected);
            llVerify.setBackgroundResource(R.drawable.bg_anchornoverify);
        } else {
            //不显示实名认证
            llCertified.setVisibility(View.GONE);
            tvVerify.setText("未认证");
            ivVerify.setImageResource(R.drawable.anchor_icon_ca_normal);
            llVerify.setBackgroundResource(R.drawable.bg_anchorverify);
        }

        //填充标题
        showTitle = false;
        if (!StringUtils.isEmpty(anchorModel.show_char_set)) {
            if (anchorModel.show_char_set.equals("1")) {
                llCharswitchsetting.setVisibility(View.VISIBLE);
                dividerChar.setVisibility(View.VISIBLE);
                showTitle = true;
            } else {
                llCharswitchsetting.setVisibility(View.GONE);
                dividerChar.setVisibility(View.GONE);
            }
        } else {
            llCharswitchsetting.setVisibility(View.GONE);
            dividerChar.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(anchorModel.charhinttext)) {
            charhinttext.setText(anchorModel.charhinttext);
            charhinttext.setVisibility(View.VISIBLE);
        } else {
            charhinttext.setVisibility(View.GONE);
        }
        // Only "1" turns charging on. The value is applied without going through the update
        // request path, so binding does not echo the value back to the server.
        if (!StringUtils.isEmpty(anchorModel.ischarcharge)) {
            if (anchorModel.ischarcharge.equals("1")) {
                sbCharswitch.setCheckedImmediatelyNoEvent(true);
            } else {
                sbCharswitch.setCheckedImmediatelyNoEvent(false);
            }
        } else {
            sbCharswitch.setCheckedImmediatelyNoEvent(false);
        }
        // The call section shows as a unit only when show_call_switch is "1"; every row is made
        // visible first and then narrowed by the price and can-flags below.
        if (!StringUtils.isEmpty(anchorModel.show_call_switch)) {
            if (anchorModel.show_call_switch.equals("1")) {
                showTitle = true;
                dividerVoice.setVisibility(View.VISIBLE);
                llAudioswitchsetting.setVisibility(View.VISIBLE);
                ivdividerVoice.setVisibility(View.VISIBLE);
                llAudiopricesetting.setVisibility(View.VISIBLE);
                llVideoswitchsetting.setVisibility(View.VISIBLE);
                ivdividerVideo.setVisibility(View.VISIBLE);
                llVideopricesetting.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(anchorModel.colorhinttext)) {
                    Color.parseColor(anchorModel.colorhinttext);
                }
                // An empty price hides the price row; otherwise the row shows the price with the
                // currency name appended, e.g. "50" becomes "50" followed by
                // MiChatApplication.goldName.
                if (StringUtils.isEmpty(anchorModel.soundprice)) {
                    llAudiopricesetting.setVisibility(View.GONE);
                } else {
                    llAudiopricesetting.setVisibility(View.VISIBLE);
                    btnAudioprice.setText(anchorModel.soundprice + MiChatApplication.goldName);
                }
                // Runs after the price check and overrides it: with canvoice not "1", the audio
                // price row and its divider are hidden even when a price exists.
                if (!StringUtils.isEmpty(anchorModel.canvoice)) {
                    if (anchorModel.canvoice.equals("1")) {
                        sbAudioswitch.setCheckedImmediatelyNoEvent(true);
                        llAudiopricesetting.setVisibility(View.VISIBLE);
                        ivdividerVoice.setVisibility(View.VISIBLE);
                    } else {
                        sbAudioswitch.setCheckedImmediatelyNoEvent(false);
                        llAudiopricesetting.setVisibility(View.GONE);
                        ivdividerVoice.setVisibility(View.GONE);
                    }
                } else {
                    sbAudioswitch.setCheckedImmediatelyNoEvent(false);
                    llAudiopricesetting.setVisibility(View.GONE);
                    ivdividerVoice.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(anchorModel.voicehinttext)) {
                    audiohinttext.setText(anchorModel.voicehinttext);
                    audiohinttext.setVisibility(View.VISIBLE);
                } else {
                    audiohinttext.setText("");
                    audiohinttext.setVisibility(View.GONE);
                }
                // Same price rule for video as for audio; the canvideo check that follows can hide
                // the row again.
                if (StringUtils.isEmpty(anchorModel.videoprice)) {
                    llVideopricesetting.setVisibility(View.GONE);
                } else {
                    llVideopricesetting.setVisibility(View.VISIBLE);
                    btnVideoprice.setText(anchorModel.videoprice + MiChatApplication.goldName);
                }
                // With canvideo not "1", the video switch is shown off and its price row and
                // divider are hidden, whatever the price above.
                if (!StringUtils.isEmpty(anchorModel.canvideo)) {
                    if (anchorModel.canvideo.equals("1")) {
                        sbVideoswitch.setCheckedImmediatelyNoEvent(true);
                        llVideopricesetting.setVisibility(View.VISIBLE);
                        ivdividerVideo.setVisibility(View.VISIBLE);
                    } else {
                        sbVideoswitch.setCheckedImmediatelyNoEvent(false);
                        llVideopricesetting.setVisibility(View.GONE);
                        ivdividerVideo.setVisibility(View.GONE);
                    }
                } else {
                    sbVideoswitch.setCheckedImmediatelyNoEvent(false);
                    llVideopricesetting.setVisibility(View.GONE);
                    ivdividerVideo.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(anchorModel.videohinttext)) {
                    videohinttext.setText(anchorModel.videohinttext);
                } else {
                    videohinttext.setText("");
                }
            } else {
                dividerVoice.setVisibility(View.GONE);
                llAudioswitchsetting.setVisibility(View.GONE);
                llAudiopricesetting.setVisibility(View.GONE);
                llVideoswitchsetting.setVisibility(View.GONE);
                llVideopricesetting.setVisibility(View.GONE);
            }
        } else {
            dividerVoice.setVisibility(View.GONE);
            llAudioswitchsetting.setVisibility(View.GONE);
            llAudiopricesetting.setVisibility(View.GONE);
            llVideoswitchsetting.setVisibility(View.GONE);
            llVideopricesetting.setVisibility(View.GONE);
        }

        //文字或通话设置可见时才展示title
        if (showTitle) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        //填充广告位
        if (anchorModel.carouselInfo != null && anchorModel.carouselInfo.carouselContentList != null && anchorModel.carouselInfo.carouselContentList.size() > 0) {
            carouselList = anchorModel.carouselInfo.carouselContentList;
            if (anchorModel.carouselInfo.height > 0) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, DensityUtils.dpToPx(MiChatApplication.getInstance(), anchorModel.carouselInfo.height));
                adbanner.setLayoutParams(layoutParams);
                adbanner.setVisibility(View.VISIBLE);
                adbanner.setPages(carouselList, new HolderFactory() {
                    @Override
                    public BannerHolderCreator createHolder() {
                        return new CarouselHolder();
                    }
                });
                // Auto-scrolling at a 3000 ms interval starts only with two or more pages; a
                // single page stays still.
                if (carouselList.size() > 1 && adbanner != null) {
                    adbanner.setDelayedTime(3000);
                    adbanner.start();
                }
            } else {
                adbanner.setVisibility(View.GONE);
            }
        } else {
            adbanner.setVisibility(View.GONE);
        }
        // 填充菜单
        if (anchorModel.anchorMenuBeanList != null && anchorModel.anchorMenuBeanList.size() > 0) {
            rlvMenulist.setVisibility(View.VISIBLE);
            anchorMenuBeanList = anchorModel.anchorMenuBeanList;
            menuAdapter.updateData(anchorMenuBeanList);
        } else {
            rlvMenulist.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN. It swaps the avatar for the event's
     * headUrl without reloading the rest of the settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(FaceAuthOkEvent event) {
        // The finishing or destroyed check runs only on API 18 and above; on older versions the
        // avatar load is attempted without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //页面已结束或销毁时直接return，避免崩溃。
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }
        loadUserHead(event.headUrl);
    }

    /**
     * Builds each banner page as one full-bleed ImageView; createView must run before bindView,
     * because bindView draws into the imageView field that createView sets.
     */
    public class CarouselHolder implements BannerHolderCreator<PersonalListBean.CarouselContent> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void bindView(Context context, int position, PersonalListBean.CarouselContent carouselContent) {
            // An empty image URL leaves the page's ImageView untouched. Otherwise the image is
            // stretched with FIT_XY and loaded with the memory cache skipped and disk caching of
            // both source and result.
            if (!StringUtils.isEmpty(carouselContent.carouselImg)) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(AnchorSettingActivity.this)
                        .load(carouselContent.carouselImg)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .into(imageView);
            }
        }
    }

    /**
     * Loads the avatar at high priority; an empty URL and a failed load both end on the
     * shanlian_default drawable.
     */
    public void loadUserHead(String headurl) {
        if (!StringUtils.isEmpty(headurl)) {
            Glide.with(AnchorSettingActivity.this)
                    .load(headurl)
                    .asBitmap()
                    .priority(Priority.HIGH)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .error(R.drawable.shanlian_default)
                    .into(civUserhead);
        } else {
            civUserhead.setImageResource(R.drawable.shanlian_default);
        }
    }

    /**
     * Binds views, registers for EventBus, and sets a light status bar. The registration here
     * pairs with the unregister in onDestroy, so events stop reaching this instance once it is
     * destroyed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusBarHelper.setLightStatusBar(AnchorSettingActivity.this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the clickable header parts, both price rows and the reload button. The verify button
     * and the whole header row both open the verification page.
     */
    @OnClick({R.id.btn_verify, R.id.ll_titleuserinfo, R.id.ll_audiopricesetting, R.id.ll_videopricesetting, R.id.rb_reloading})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_verify:
            case R.id.ll_titleuserinfo:
                PageNavigator.openVerify(this);
                break;
            // Price setting is blocked only when can_set_price is exactly "1" and set_price_link
            // is not empty. Then a dialog offers the link and the method returns before opening
            // the price page. Any other combination, such as can_set_price "0", goes straight to
            // openPriceSetting.
            case R.id.ll_audiopricesetting:
                //通话定价之前，先判断有没有认证，主播未认证时，弹窗提示
                if (!StringUtils.isEmpty(anchorModel.can_set_price) && anchorModel.can_set_price.equals("1")) {
                    if (!StringUtils.isEmpty(anchorModel.set_price_link)) {
                        //弹窗去认证
                        final HintDialog dialog = new HintDialog(this);
                        // The positive action only opens the link; this code does not dismiss the
                        // dialog, while the negative action below does.
                        dialog.setPositiveButton("去认证", new HintDialog.PositiveListener() {

                            @Override
                            public void onPositiveClick() {
                                DeepLinkHandler.handleUrl(anchorModel.set_price_link, AnchorSettingActivity.this);
                            }
                        });
                        dialog.setNegativeButton("取消", new HintDialog.NegativeListener() {

                            @Override
                            public void onNegativeClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.setNeutralButton("", null);
                        dialog.setMessage("未认证用户无法设置通话价格，请先去认证哦~");
                        // Made non-cancelable, so the dialog's own buttons are meant as the way to
                        // close it.
                        dialog.setCancelable(false);
                        dialog.show();
                        return;
                    }
                }
                //已认证用户直接去设置
                PageNavigator.openPriceSetting(this, "sound");
                break;
            // Same gate and dialog as the audio row, but an allowed click opens the price page
            // with "video" instead of "sound".
            case R.id.ll_videopricesetting:
                //通话定价之前，先判断有没有认证，主播未认证时，弹窗提示
                if (!StringUtils.isEmpty(anchorModel.can_set_price) && anchorModel.can_set_price.equals("1")) {
                    if (!StringUtils.isEmpty(anchorModel.set_price_link)) {
                        //弹窗去认证
                        final HintDialog dialog = new HintDialog(this);
                        dialog.setPositiveButton("去认证", new HintDialog.PositiveListener() {

                            @Override
                            public void onPositiveClick() {
                                DeepLinkHandler.handleUrl(anchorModel.set_price_link, AnchorSettingActivity.this);
                            }
                        });
                        dialog.setNegativeButton("取消", new HintDialog.NegativeListener() {

                            @Override
                            public void onNegativeClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.setNeutralButton("", null);
                        dialog.setMessage("未认证用户无法设置通话价格，请先去认证哦~");
                        dialog.setCancelable(false);
                        dialog.show();
                        return;
                    }
                }
                //已认证用户直接去设置
                PageNavigator.openPriceSetting(this, "video");
                break;
            // Shares the isLoading guard with onResume, so pressing reload during a load does not
            // start a second request.
            case R.id.rb_reloading:
                if (!isLoading) {
                    initData();
                }
                break;
        }
    }

    /**
     * Maps each switch to an update: type "2" is text-chat charging, "0" is voice and "1" is
     * video, with state "1" for on and "0" for off.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sb_charswitch:
                if (isChecked) {
                    updateSwitchSetting("2", "1");
                } else {
                    updateSwitchSetting("2", "0");
                }
                break;
            case R.id.sb_audioswitch:
                if (isChecked) {
                    updateSwitchSetting("0", "1");
                } else {
                    updateSwitchSetting("0", "0");
                }
                break;
            case R.id.sb_videoswitch:
                if (isChecked) {
                    updateSwitchSetting("1", "1");
                } else {
                    updateSwitchSetting("1", "0");
                }
                break;
        }
    }

    /**
     * The switch has already flipped when this runs. Success keeps it and, for voice and video,
     * shows or hides the matching price row. Failure sets the opposite state with
     * setCheckedImmediatelyNoEvent, the setter fillData uses, instead of a setter that could
     * re-enter onCheckedChanged and send another request. Any type other than "1" or "0" goes to
     * the text-chat endpoint.
     */
    private void updateSwitchSetting(final String type, final String state) {
        if ("1".equals(type)) {
            anchorApi.switchVideo(state, new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    String msgTip = "";
                    if ("1".equals(state)) {
                        msgTip = "视频上线成功";
                        llVideopricesetting.setVisibility(View.VISIBLE);
                        ivdividerVideo.setVisibility(View.VISIBLE);
                        // Broadcasts the new video state with the same type and state codes, so
                        // other EventBus subscribers learn of the change; nothing is posted on
                        // failure.
                        EventBus.getDefault().post(new VoiceVideoSwitchEvent("1", "1"));
                    } else {
                        msgTip = "视频下线成功";
                        llVideopricesetting.setVisibility(View.GONE);
                        ivdividerVideo.setVisibility(View.GONE);
                        EventBus.getDefault().post(new VoiceVideoSwitchEvent("1", "0"));
                    }
                    Logger.log(data);
                    ToastUtil.showToast(msgTip);
                }

                @Override
                public void onFail(int code, String msg) {
                    Logger.log(msg);
                    // Undoes the user's toggle: a failed "on" request goes back to off with the
                    // price row hidden, and a failed "off" request goes back to on with the price
                    // row shown.
                    if ("1".equals(state)) {
                        sbVideoswitch.setCheckedImmediatelyNoEvent(false);
                        llVideopricesetting.setVisibility(View.GONE);
                        ivdividerVideo.setVisibility(View.GONE);
                    } else {
                        sbVideoswitch.setCheckedImmediatelyNoEvent(true);
                        llVideopricesetting.setVisibility(View.VISIBLE);
                        ivdividerVideo.setVisibility(View.VISIBLE);
                    }
                    // Code -1 gets a fixed network message; other codes show the server's msg.
                    if (code == -1) {
                        showShortToast("设置失败，请检查网络");
                    } else {
                        showShortToast(msg);
                    }
                }
            });
        } else if ("0".equals(type)) {
            // Same success and rollback pattern as the video branch, applied to the audio switch,
            // its price row and its divider.
            anchorApi.switchVoice(state, new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    String msgTip = "";
                    if ("1".equals(state)) {
                        msgTip = "语音上线成功";
                        llAudiopricesetting.setVisibility(View.VISIBLE);
                        ivdividerVoice.setVisibility(View.VISIBLE);
                        // Posts type "0" for voice, mirroring the video event above.
                        EventBus.getDefault().post(new VoiceVideoSwitchEvent("0", "1"));
                    } else {
                        msgTip = "语音下线成功";
                        llAudiopricesetting.setVisibility(View.GONE);
                        ivdividerVoice.setVisibility(View.GONE);
                        EventBus.getDefault().post(new VoiceVideoSwitchEvent("0", "0"));
                    }
                    Logger.log(data);
                    ToastUtil.showToast(msgTip);
                }

                @Override
                public void onFail(int code, String msg) {
                    Logger.log(msg);
                    if ("1".equals(state)) {
                        sbAudioswitch.setCheckedImmediatelyNoEvent(false);
                        llAudiopricesetting.setVisibility(View.GONE);
                        ivdividerVoice.setVisibility(View.GONE);
                    } else {
                        sbAudioswitch.setCheckedImmediatelyNoEvent(true);
                        llAudiopricesetting.setVisibility(View.VISIBLE);
                        ivdividerVoice.setVisibility(View.VISIBLE);
                    }
                    if (code == -1) {
                        showShortToast("设置失败，请检查网络");
                    } else {
                        showShortToast(msg);
                    }
                }
            });
        } else {
            // Text-chat charging has no price row and posts no event; success only shows a toast.
            anchorApi.switchChar(state, new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if ("1".equals(state)) {
                        ToastUtil.showToast("文字聊天收费开启");
                    } else {
                        ToastUtil.showToast("文字聊天收费关闭");
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    // Restores the switch to the state it had before the failed toggle.
                    if ("1".equals(state)) {
                        sbCharswitch.setCheckedImmediatelyNoEvent(false);

                    } else {
                        sbCharswitch.setCheckedImmediatelyNoEvent(true);
                    }
                    if (code == -1) {
                        showShortToast("设置失败，请检查网络");
                    } else if (code == -11) {//msg为JSON格式的提示内容，弹窗提示
                        try {
                            String content = "";
                            String tips = "";
                            String link = "";
                            JsonParser parser = new JsonParser();
                            JsonElement result = parser.parse(msg);
                            if (result != null && result.isJsonObject()) {
                                JsonObject del = parser.parse(msg).getAsJsonObject();
                                if (del.has("content")) {
                                    content = del.get("content").getAsString();
                                }
                                if (del.has("tips")) {
                                    tips = del.get("tips").getAsString();
                                }
                                if (del.has("link")) {
                                    link = del.get("link").getAsString();
                                }
                            }
                            showTipDialog("提示", content, tips, link);
                        } catch (Exception e) {
                            showShortToast("设置失败，请稍后重试");
                        }
                    } else {
                        showShortToast(msg);
                    }
                }
            });
        }
    }

    /**
     * The btntext becomes the confirm label and the cancel label is fixed. Both buttons dismiss
     * the dialog, but only confirm hands the link to DeepLinkHandler.
     */
    void showTipDialog(String title, String message, String btntext, final String link) {
        ConfirmDialog dialog = new ConfirmDialog(this, R.style.CustomDialog, message, new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) { // 如果点击确定按钮
                    dialog.dismiss();
                    DeepLinkHandler.handleUrl(link, AnchorSettingActivity.this);
                } else { // 如果点击取消按钮
                    dialog.dismiss();
                }
            }
        });
        dialog.initStyle().setNegativeTextColor("#9a9a9a").setPositiveTextColor("#ffce21").setPositiveText(btntext).setNegativeText("取消").setTitle(title).show();
    }
}
