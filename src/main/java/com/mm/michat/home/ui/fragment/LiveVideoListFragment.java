/*
 * Builds a tabbed list screen and a start-broadcast entry point. initView reads a parcelled
 * system-parameter bean and a status bar height from the arguments and creates one child fragment
 * per menu entry, chosen by the entry's key. It fills parallel title and key arrays and binds
 * everything to a ViewPager with a MagicIndicator title strip. The add button asks the server for
 * anchor settings, guarded by a static in-flight flag. The reply's status codes then decide
 * whether a live or dating session starts, after a camera and microphone check, or an
 * authentication prompt is shown. EventBus registration spans onCreate to onDestroy, and
 * ButterKnife binding spans onCreateView to onDestroyView.
 */
package com.mm.michat.home.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.collect.dialog.LiveAndTrendDialog;
import com.mm.michat.collect.fragment.BlindDateListFragment;
import com.mm.michat.collect.utils.ScaleTransitionPagerTitleView2;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.entity.BeanTwoButtonWithImgDialog;
import com.mm.michat.home.event.RefreshUnReadEvent;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.fragment.LiveFollowListFragment;
import com.mm.michat.liveroom.fragment.LiveListFragment;
import com.mm.michat.personal.model.AnchorSettingModel;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.zego.dialog.CenterTipsDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonDialogBuilder;
import unnamed.Logger;
import unnamed.LiveManager;
import unnamed.LiveStateEvent;
import unnamed.TitlePaddingUtils;
import unnamed.DeepLinkHandler;
import unnamed.HttpCallback;
import unnamed.ExtraKeys;
import unnamed.TrendNavigator;
import unnamed.KnapsackPagerAdapter;
import unnamed.LiveStarter;
import unnamed.AuthConfirmDialog;
import unnamed.LiveTakeTwoCloseEvent;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.AccessModel;
import unnamed.AppInstallChecker;
import unnamed.DensityUtils;
import unnamed.ClickFilter;
import unnamed.AppPrefs;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.ErrorLogger;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import unnamed.DisplayUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import unnamed.PermissionChecker;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the click listener for the search, add and blind-square header views, all routed
 * through onClick.
 */
public class LiveVideoListFragment extends MichatBaseFragment implements View.OnClickListener{
    @BindView(R.id.iv_statusbg)
    public ImageView ivStatusbg;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magic_indicator;
    @BindView(R.id.iv_addtrends)
    public ImageView iv_addtrends;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;;
    @BindView(R.id.iv_blind_square)
    public ImageView iv_blind_square;
    /**
     * Created in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Parallel to keys and fragments: index i of each describes the same tab. It stays null when
     * the bean or its menu list is null.
     */
    private String[] titles;
    private int statusBarHeight = 0;

    /**
     * Records the last page reported by onPageSelected.
     */
    private int currentPosition = 0;
    public static final String TITLE_KEY = "title";
    private List<Fragment> fragments = new ArrayList<>();
    private String[] keys;
    /**
     * Replaced in initView by the argument bean, which may be null.
     */
    SysParamBean sysParam = new SysParamBean();

    /**
     * Packs the bean under TITLE_KEY and the height under "STATUS_HIGH"; initView reads both back
     * with the same keys, so they must stay in step.
     */
    public static LiveVideoListFragment newInstance(SysParamBean params,int high) {
        Bundle args = new Bundle();
        args.putParcelable(TITLE_KEY, params);
        args.putInt("STATUS_HIGH",high);
        LiveVideoListFragment fragment = new LiveVideoListFragment();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_livevideo;
    }

    @Override
    protected void initView() {
        sysParam  = getArguments().getParcelable(TITLE_KEY);
        statusBarHeight = getArguments().getInt("STATUS_HIGH");

        // The spacer image gets exactly the passed height. The same amount is also set as its top
        // padding.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        ivStatusbg.setLayoutParams(layoutParams);
        ivStatusbg.setPadding(0, statusBarHeight, 0, 0);
        // With a null bean or menu, no tabs, adapter, listeners or click handlers are set up, and
        // the header buttons do nothing.
        if (sysParam!=null&& sysParam.new_livemenu !=null){
            int size =  sysParam.new_livemenu.size();
            titles = new String[size];
            keys = new String[size];
            // Chooses the tab type from the key. "follow" gives a follow list. "blind_date" or
            // "exclusive" gives a blind-date list with the ad data. "dating" gives a recommend
            // list, and any other key gives a live list and sets hasLiveTab. Example: keys
            // [dating, follow, hot] give [Recommend, Follow, LiveList], hasLiveTab true, and a
            // hidden add button.
            for (int i = 0; i <size ; i++) {
                SysParamBean.NewLiveListBean B = sysParam.new_livemenu.get(i);
                titles[i] = B.title;
                keys[i] = B.key;
                if ("follow".equals(B.key) ) {
                    fragments.add(LiveFollowListFragment.newInstance(B.key ,  B.type));
                } else if ("blind_date".equals(B.key)||"exclusive".equals(B.key)) {
                    fragments.add( BlindDateListFragment.newInstance(B.key ,  B.type,sysParam.new_ad));
                }else if("dating".equals(B.key)){
                    fragments.add( RecommendFragment.newInstance(B.key ,  B.type));
                    // onPageSelected is not called for the initial page, so a dating tab at
                    // position 0 needs its hidden-button state set here.
                    if (i ==0){
                        iv_addtrends.setVisibility(View.GONE); //先初始化，默认隐藏暂定默认值
                    }

                }else {
                    fragments.add( LiveListFragment.newInstance(B.key ,  B.type,sysParam.new_ad));
                    // Read later by showLiveOrDatingDialog to decide whether the live/dating
                    // choice dialog appears.
                    hasLiveTab = true;
                }
            }
            // Needs titles filled first, because the navigator adapter reads them for its count
            // and labels.
            initMagicIndicator();
            KnapsackPagerAdapter adapter = new KnapsackPagerAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(adapter);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions match the fragments list order, which is the menu order.
                    Fragment fragment = fragments.get(position);
                    if(fragment instanceof LiveFollowListFragment) {
                        LiveFollowListFragment follow = (LiveFollowListFragment) fragment;
                        // The follow list reloads only when it reports that it needs to, so
                        // swiping back and forth does not refetch each time.
                        if(follow.isRefreshNeeded()){
                            follow.refresh();
                        }
                        iv_addtrends.setVisibility(View.VISIBLE);
                    }else if(fragment instanceof  BlindDateListFragment){
                        iv_addtrends.setVisibility(View.VISIBLE);
                    }else if(fragment instanceof LiveListFragment){
                        iv_addtrends.setVisibility(View.VISIBLE);
                    }else{
                        iv_addtrends.setVisibility(View.GONE);
                    }

                    currentPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            iv_addtrends.setOnClickListener(this);
            ivSearch.setOnClickListener(this);
            iv_blind_square.setOnClickListener(this);
            // Sets the static authPassed from the config; it keeps its earlier value when config
            // is null.
            if (sysParam.config !=null){
                authPassed =  sysParam.config.new_auth == 1;
            }
            // A null config throws here, and the pager stays on page 0. ViewPager clamps an
            // out-of-range index to the valid page range.
            try {
                viewPager.setCurrentItem(sysParam.config.default_dating_select);
            }catch (Exception e){

            }
        }

    }

    /**
     * 针对6.0以上的
     */
    private void requestLivePermissions() {
        // Runtime permissions apply only from Android 6.0. Below that, both permissions are
        // granted at install and the session starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                LiveStarter.startLive(getActivity(), null, true, anchorStatus);
            } else {
                // The result comes back to onRequestPermissionsResult with request code 888.
                LiveVideoListFragment.this.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 888);
            }
        } else {
            LiveStarter.startLive(getActivity(), null, true, anchorStatus);
        }
    }

    /**
     * 权限允许回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 888) {
            try {
                // Checks the current permission state again instead of reading grantResults. The
                // session starts only if both camera and microphone are granted.
                if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    LiveStarter.startLive(getActivity(), null, true, anchorStatus);
                } else {
                    // When neither permission may show a rationale after a denial, the system will
                    // not prompt again. The dialog therefore offers the app's settings page
                    // instead.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) && !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        try {
                            final CommonDialogBuilder dialogBuilder = new CommonDialogBuilder(mContext).init();
                            dialogBuilder.setTitle("获取权限失败");
                            dialogBuilder.setMsg("请检查手机设置-应用管理中" + getResources().getString(R.string.app_name) + "的摄像头、麦克风权限");
                            dialogBuilder.setPositiveButton("去设置", new View.OnClickListener() {
                                public void onClick(View v) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // Opens this app's details page in system settings, where the
                                    // user can grant the permissions by hand.
                                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                    startActivity(intent);
                                }
                            });
                            dialogBuilder.setNegativeButton("取消", new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialogBuilder.dismiss();
                                }
                            });

                            dialogBuilder.show();

                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    }
                }

            } catch (Exception e) {
                // Any failure while checking or starting falls back to a toast asking the user to
                // check both permissions.
                e.printStackTrace();
                ToastUtil.showToast("请检查录音和摄像头权限是否开启");
            }
        }
    }

    private void initMagicIndicator() {

        final CommonNavigator commonNavigator = new CommonNavigator(getContext());

        // Adjust mode is off, so titles are laid out at their own width rather than stretched to
        // fill the strip.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles array yields an empty strip instead of throwing.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView2(context);
                ((ScaleTransitionPagerTitleView2) simplePagerTitleView).setMinScale(0.73f);

                // Passes the whole titles array plus 10dp of left and right padding for this title
                // view.
                TitlePaddingUtils.setPaddingFromArray(simplePagerTitleView, titles ,DensityUtils.dp2px(LiveVideoListFragment.this.getActivity(),10), 0,DensityUtils.dp2px(LiveVideoListFragment.this.getActivity(),10), 0);

                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(22);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorGray8) );
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.TextColorPrimary4));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumping the pager also fires onPageSelected, so the add-button state
                        // follows title taps too.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a fixed 12dp-wide, 4dp-high line with 2dp corners, whatever
                // the title width. Different start and end interpolators make the line stretch and
                // then catch up as it slides.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtils.dpToPx(context, 4));
                indicator.setLineWidth(DisplayUtils.dpToPx(context, 12));
                indicator.setRoundRadius(DisplayUtils.dpToPx(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ff2c55"));
                return indicator;
            }
            @Override
            public float getTitleWeight(Context context, int index) {

                // Two or fewer titles use the library default. Otherwise four titles get weights
                // 2, 1.2, 1 and 1.
                if(titles.length<=2){
                    return super.getTitleWeight(context,index);
                }else{
                    if(index==0){
                        return 2f;
                    }else if(index==1){
                        return 1.2f;
                    }else{
                        return 1f;
                    }

                }
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magic_indicator, viewPager);

    }
    /**
     * Set by other code and shown once on the next resume. It is then cleared to an empty string.
     */
    public static String pendingTipMessage;
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());//页面的起始
        // A pending deep link is handled one second after resume, and LiveUtils.pendingUrl is
        // cleared only when that runnable runs.
        if (!TextUtils.isEmpty(LiveUtils.pendingUrl)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MiChatActivity.getInstance().handleDeepLink(activity, 1000, LiveUtils.pendingUrl, ExtraKeys.SOURCE,"");
                    LiveUtils.pendingUrl = null;
                }
            },1000);
        }
        if(!TextUtils.isEmpty(pendingTipMessage)){
            if(activity!=null && !activity.isFinishing()){
                LiveUtils.showCenterTipsDialog(activity.getSupportFragmentManager(), pendingTipMessage, "我知道了", "", new CenterTipsDialog.CenterTipsDialogListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
            // Cleared even when the activity was finishing and no dialog was shown, so the tip is
            // dropped rather than retried.
            pendingTipMessage = "";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());//页面的结束
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is required for the @Subscribe method below; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout from getContentView; ButterKnife then fills the
        // @BindView fields from that root.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        Logger.d("onCreateView" + getClass().getName() + "====" + toString());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; touching them after this point is invalid.
        unbinder.unbind();
        Logger.d("onDestroyView" + getClass().getName() + "====" + toString());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(RefreshUnReadEvent event) {

        // Delivered on the main thread. On API 18 and up, it returns early while the fragment is
        // detached or hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached()||isHidden()) {
                return;
            }
        }
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void lazyFetchData() {

    }

    @Override
    public void onClick(View v) {
        // Ignores a repeat tap on the same view id that ClickFilter judges too fast.
        if(unnamed.ClickFilter.isFastClick(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.iv_search:
                TrendNavigator.navigateToSearch(getContext());
                break;
            case R.id.iv_addtrends:
                // For login mode "3", the add button opens a page directly and skips the
                // anchor-setting request entirely.
                if(UserSessionStore.getUserLoginMode().equals("3")){
                    TrendNavigator.navigateToPage(getContext(), "");
                    return;
                }
                //是否有直播权限？否则去申请弹窗
                showLiveOrDatingDialog();
                break;
            case R.id.iv_blind_square:
                TrendNavigator.navigateToBlindSquare(getContext());
                break;
        }

    }

    /*是否通过实名认证*/
    public static boolean authPassed;
    /**
     * Static, so it is shared by every instance. It is set once the request is sent and cleared
     * one second after success, immediately on failure, or on an exception.
     */
    public static boolean requestingAnchorSetting;
    AccessModel anchorSettingApi = new AccessModel();
    private String anchorStatus;
    private boolean hasLiveTab = false;
    /**
     * With a live tab, the choice dialog's LEFT button requests live settings (isDating false) and
     * its Right button requests dating settings (isDating true). Without a live tab, a dating
     * request goes out directly with no dialog. Verify and certified are read once and captured
     * for the callback.
     */
    void showLiveOrDatingDialog(){
        try {
            final String verify = UserSessionStore.getVerify();
            final String certified = UserSessionStore.getIsCertified();
          if (hasLiveTab){
              LiveAndTrendDialog dialog = new LiveAndTrendDialog(getActivity(), new LiveAndTrendDialog.ClickListener() {
                  @Override
                  public void onClick(Dialog dialog, LiveAndTrendDialog.ENUM_CLICK_TYPE type) {
                      if (LiveAndTrendDialog.ENUM_CLICK_TYPE.CLOSE == type) {
                          dialog.cancel();
                      } else if (LiveAndTrendDialog.ENUM_CLICK_TYPE.LEFT == type) {
                          requestAnchorSetting(dialog, verify, certified, false);

                      } else if (LiveAndTrendDialog.ENUM_CLICK_TYPE.Right == type) {
                          requestAnchorSetting(dialog, verify, certified, true);
                      }
                  }
              });
              dialog.setLeftText("直播");
              dialog.setRightText("相亲");
              dialog.show();
          }else {
              requestAnchorSetting(null, verify, certified, true);
          }

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    private void startLiveFlow(Dialog dialog, String verify, String certified, boolean isDating, AnchorSettingModel bean) {
        // If the "openlive" package is installed, the choice dialog is cancelled and nothing else
        // happens.
        final boolean isInstalled = AppInstallChecker.isInstalled(mContext, "openlive");
        if (isInstalled) {
            if (dialog != null) {
                dialog.cancel();
            }
            return;
        }

        // Any running live session is stopped, its data cleared, and a LiveStateEvent(false)
        // posted before anything else is checked.
        if (LiveManager.getInstance().isLiving()) {
            LiveManager.getInstance().setLiveEnabled(false);
            LiveManager.getInstance().stopLive();
            LiveManager.getInstance().clearLiveData();
            EventBus.getDefault().post(new LiveStateEvent(false));
            ToastUtil.showLongToast("退出视频速配");
        }
        // A non-zero call state aborts with a toast. This return skips the dialog cancel at the
        // end of the method.
        if (MiChatApplication.callState!=0){
            ToastUtil.showLongToast("当前正在通话中，请在结束通话后开启直播");
            return;
        }
        // While a video chat is waiting, a FORCE close event is posted and the flow aborts, also
        // leaving the dialog open.
        if(LiveConstants.videoChatWaiting){
            ToastUtil.showLongToast("视频聊等待中，请结束视频聊后开启直播");
            EventBus.getDefault().post(new LiveTakeTwoCloseEvent(null, LiveConstants.ENUM_LIVE_TAKE_TWO_CLOSE_TYPE.FORCE));
            return;
        }

        if (bean != null) {
            // Only is_certified "1" continues to the status checks; any other value, including
            // null, goes straight to the authentication dialog.
            if(TextUtils.equals("1",bean.is_certified)){

                if (isDating) {
                    // Dating starts when matchmaker_status is "2", or when it is not "4" and the
                    // anchor type is "2" or "3". Example: status "1" with type "3" starts, status
                    // "1" with type "1" falls through, and status "4" never starts here.
                    if ((!"4".equals(bean.matchmaker_status) && ("2".equals(UserSessionStore.getAnchorType()) || "3".equals(UserSessionStore.getAnchorType()))) || ("2".equals(bean.matchmaker_status))) {
                        // The four live timers are reset before the dating session opens.
                        com.mm.michat.liveroom.constants.LiveConstants.liveTimeA = 0;
                        com.mm.michat.liveroom.constants.LiveConstants.liveTimeB = 0;
                        com.mm.michat.liveroom.constants.LiveConstants.liveTimeC = 0;
                        com.mm.michat.liveroom.constants.LiveConstants.liveTimeD = 0;
                        LiveStarter.startDating(getActivity(), null, true, bean.matchmaker_status);
                    } else {
                        if (!StringUtils.isEmpty(bean.matchmaker_status)) {
                            // Statuses "0", "1", "3" and "5" show the authentication dialog, and
                            // "4" shows a closed-permission toast. Any other non-empty value does
                            // nothing except close the choice dialog.
                            if (bean.matchmaker_status.equals("0") || bean.matchmaker_status.equals("1")  || bean.matchmaker_status.equals("3")||"5".equals(bean.matchmaker_status)) {
                                if(bean.live_metadata!=null){
                                    showAuthDialog(isDating, certified,bean.live_metadata);
                                }else {
                                    showAuthDialog(isDating, certified,new BeanTwoButtonWithImgDialog());
                                }

                            } else if (bean.matchmaker_status.equals("4")) {
                                ToastUtil.showToast("开播权限已关闭");
                            }

                        } else {

                            if(bean.live_metadata!=null){
                                showAuthDialog(isDating, certified,bean.live_metadata);
                            }else {
                                showAuthDialog(isDating, certified,new BeanTwoButtonWithImgDialog());
                            }
                        }
                    }
                } else {
                    // Anchor statuses "0", "1" and "2" store the status for LiveStarter and go
                    // through the permission check. Example: "1" leads to requestLivePermissions
                    // and then startLive with "1".
                    if ("0".equals(bean.anchor_status) || "1".equals(bean.anchor_status) || "2".equals(bean.anchor_status)) {//正常的流程
                        anchorStatus = bean.anchor_status;
                        LiveConstants.liveTimeA = 0L;
                        LiveConstants.liveTimeB = 0L;
                        LiveConstants.liveTimeC = 0L;
                        requestLivePermissions();
                    } else if (!StringUtils.isEmpty(bean.anchor_status)) {
                        // Statuses 0 to 2 were already handled above, so only "3" and "5" reach
                        // the dialog here. "4" gives the toast, and other values do nothing.
                        if (bean.anchor_status.equals("0") || bean.anchor_status.equals("1") || bean.anchor_status.equals("2") || bean.anchor_status.equals("3")||"5".equals(bean.anchor_status)) {
                            if(bean.live_metadata!=null){
                                showAuthDialog(isDating, certified,bean.live_metadata);
                            }else {
                                showAuthDialog(isDating, certified,new BeanTwoButtonWithImgDialog());
                            }
                        } else if (bean.anchor_status.equals("4")) {
                            ToastUtil.showToast("开播权限已关闭");
                        }
                    } else {

                        if(bean.live_metadata!=null){
                            showAuthDialog(isDating, certified,bean.live_metadata);
                        }else {
                            showAuthDialog(isDating, certified,new BeanTwoButtonWithImgDialog());
                        }
                    }
                }
            }else{
                if(bean.live_metadata!=null){
                    showAuthDialog(isDating, certified,bean.live_metadata);
                }else {
                    showAuthDialog(isDating, certified,new BeanTwoButtonWithImgDialog());
                }
            }


        } else {
            // A null reply bean always leads to the authentication dialog with an empty bean.
            showAuthDialog(isDating, certified,new BeanTwoButtonWithImgDialog());
        }
        // Reached by every path that did not return early, so the choice dialog closes once a
        // decision is shown.
        if (dialog != null) {
            dialog.cancel();
        }

    }
    void showAuthDialog(boolean isDating ,final String message,final BeanTwoButtonWithImgDialog bean){
        try {
            // The default text names dating or live from isDating; a non-empty bean.content
            // replaces it.
            String content = "根据国家相关法规，开启"+((isDating)?"相亲":"直播")+"需要认证审核，是否去认证?";
            new AuthConfirmDialog(getActivity(), R.style.CustomDialog,!TextUtils.isEmpty(bean.content)?bean.content:content, new AuthConfirmDialog.OnConfirmListener() {
                @Override
                public void onClick(Dialog dialog, boolean isConfirm) {

                    if (isConfirm) {
                        dialog.dismiss();
                        // Takes the target URL from bean.rightTag, then from the stored "url_auth"
                        // preference, then from the fixed auth-manage link, in that order.
                        String authUrl = bean.rightTag;
                        if (TextUtils.isEmpty(authUrl)) {
                            authUrl = new AppPrefs(AppPrefs.PREFS_NAME).getString("url_auth", "");
                            if (TextUtils.isEmpty(authUrl)) {
                                authUrl = "in://auth_manage";
                            }
                        }
                        DeepLinkHandler.handleUrl(authUrl, getActivity());
                    } else {
                        dialog.dismiss();
                    }
                }
            }).setCancelText("取消").setConfirmText(TextUtils.isEmpty(bean.confirm_button)?"去申请":bean.confirm_button)
                    .setCancelColor("#9a9a9a")
                    .setConfirmColor("#ff2c55")
                    .show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void requestAnchorSetting(final Dialog dialog, final String verify, final String certified, final boolean isDating) {
        try {
            // A second tap while a request is pending only shows a loading toast.
            if(requestingAnchorSetting){
                ToastUtil.showToast("加载中，请稍候");
                return;
            }
            // Sends "1" for dating and "0" for live. The reply is cast to AnchorSettingModel and
            // handed to startLiveFlow with the captured dialog and user values.
            anchorSettingApi.setAnchorSetting(isDating?"1":"0", new HttpCallback(){
                @Override
                public void onSuccess(Object t) {
                    AnchorSettingModel bean =  (AnchorSettingModel) t;
                    startLiveFlow(dialog,verify,certified,isDating,bean);
                    // The flag stays set for one more second after success, so quick repeat taps
                    // still get the loading toast.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestingAnchorSetting = false;
                        }
                    },1000);
                }

                @Override
                public void onFail(int code, String message) {
                    requestingAnchorSetting = false;
                    // On failure the choice dialog is closed. Code -1 gets a network hint, and
                    // other codes show the server message.
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    if (code == -1) {
                        ToastUtil.showToast("请检查网络后重试");
                    } else {
                        ToastUtil.showToast(message);
                    }
                }
            });
            // Set after the call is made; the catch below clears it if making the call throws.
            requestingAnchorSetting = true;
        }catch (Exception e){
            requestingAnchorSetting = false;
            ErrorLogger.logError("直播相亲getState", e.getMessage());
        }
    }

    /**
     * Selects the first tab whose key is exactly "blind_date". If there is none, or the view is
     * gone, the pager stays where it is; "exclusive" tabs are not matched.
     */
    public void switchToBlindDate() {
        if(viewPager != null) {
            for (int i = 0; i < keys.length; i++) {
                if("blind_date".equals(keys[i])) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }
}
