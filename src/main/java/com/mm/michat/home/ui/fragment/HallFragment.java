/*
 * Builds the hall screen: a ViewPager of trend list pages with a MagicIndicator tab strip, both
 * built from the SysParamBean menu passed in the arguments. initView restores red dots, the
 * one-time floating tip and the send button margin from stored session values. setupViewPager
 * fills the parallel titles and fragments lists and typeIndexMap, which the tab strip, page
 * listener, event handlers and isFollowTabSelected all read through indexOfType. EventBus events
 * switch tabs, toggle red dots, move the send button and start or pause two animations, a bobbing
 * tip and a wave pulse every 5 s; these run only while the trends main tab is selected and the
 * fragment is visible to the user. A video picked for REQUEST_CODE_VIDEO is uploaded together with
 * its cover image.
 */
package com.mm.michat.home.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.picture.lib.entity.LocalMedia;
import com.mm.michat.R;
import com.mm.michat.collect.dialog.LiveAndTrendDialog;
import com.mm.michat.collect.fragment.ShortVideoListFragment;
import com.mm.michat.collect.utils.ScaleTransitionPagerTitleView2;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.shortvideo.entity.ShortVideoModel;
import com.mm.michat.utils.FileUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.PictureResultParser;
import unnamed.Logger;
import unnamed.ActionEvent;
import unnamed.TitlePaddingUtils;
import unnamed.UploadCallback;
import unnamed.TrendNavigator;
import unnamed.KnapsackPagerAdapter;
import unnamed.TrendsSwitchEvent;
import unnamed.MainTabSwitchEvent;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.LoginModeHolder;
import unnamed.PageNavigator;
import unnamed.UploadResult;
import unnamed.ImageUploadRequest;
import unnamed.UrlUtil;
import unnamed.DensityUtils;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import unnamed.DisplayUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HallFragment extends MichatBaseFragment {
    @BindView(R.id.rl_trend)
    public RelativeLayout rl_trend;
    @BindView(R.id.hall_magic_indicator)
    public MagicIndicator hallMagicIndicator;
    @BindView(R.id.view_red_notice)
    public View view_red_notice;
    @BindView(R.id.view_red_task)
    public View view_red_task;
    @BindView(R.id.iv_addtrends)
    public ImageView iv_addtrends;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.rl_task)
    public RelativeLayout rl_task;
    @BindView(R.id.iv_statusbg)
    public ImageView ivStatusbg;

    @BindView(R.id.iv_trend_tips)
    public ImageView iv_trend_tips;
    @BindView(R.id.iv_wave)
    public ImageView iv_wave;
    @BindView(R.id.rl_send_trend)
    public RelativeLayout rl_send_trend;
    /**
     * Created in initWaveAnimation; until then scheduleWaveAnimation and cancelWaveAnimation do
     * nothing because they check it for null.
     */
    private WaveHandler messageHandler;
    /**
     * Built once in initWaveAnimation and restarted by WaveHandler on each queued message.
     */
    private AnimatorSet waveAnimatorSet;
    /**
     * Created only when the trend tip is shown for the first time, otherwise null; every caller
     * checks for null and also requires iv_trend_tips to be visible.
     */
    private ObjectAnimator tipAnimator;

    /**
     * Argument key under which newInstance stores the whole SysParamBean, not a title string.
     */
    public static final String TITLE_KEY = "title";

    private String mTitle = "DefaultValue";
    /**
     * Set in onPageSelected and compared with the follow tab's index in isFollowTabSelected.
     */
    private int currentPage = 0;

    /**
     * Read from the "STATUS_HIGH" argument and used as both the height and the top padding of
     * ivStatusbg.
     */
    private int statusBarHeight = 0;
    /**
     * Parallel to fragments: titles.get(i) labels fragments.get(i), and typeIndexMap maps each
     * submenu type to that same i.
     */
    private List<String> titles = new ArrayList<>();
    private CommonNavigator commonNavigator;

    private CommonNavigatorAdapter navigatorAdapter;

    List<Fragment> fragments = new ArrayList<>();

    List<SysParamBean.MenuBean> menus = new ArrayList<>();
    SysParamBean sysParam = new SysParamBean();

    private boolean unusedFlagX = false;

    /**
     * Task entry taken from sysParam.config; the task button is shown and its click acts only when
     * this has a non-empty url.
     */
    private SysParamBean.TaskData have_task;

    private int adheight = 0;

    /**
     * True between onViewCreated and onDestroyView.
     */
    boolean viewCreated = false;

    /**
     * Last value passed to setUserVisibleHint; together with trendsTabSelected it decides whether
     * the animations may run.
     */
    private boolean userVisible;
    private String adurl;
    /**
     * 短视频相关
     */
    public static final int REQUEST_CODE_VIDEO = 0x3E1;
    public int maxSize = 20;
    public int maxTime = 3 * 60;
    public int compressLevel = 2;
    /**
     * One uploader for the fragment; uploadVideo sends the video and cover through it with a
     * callback that reports the outcome.
     */
    private ImageUploadRequest uploader = new ImageUploadRequest();
    /**
     * Set true when an upload starts or reports progress, and false on success, on failure, on
     * missing files and on an exception.
     */
    private boolean uploading = false;

    /**
     * Stores sysParam under TITLE_KEY and the status bar height under "STATUS_HIGH"; initView
     * reads both back through getArguments(), so a fragment created without these arguments fails
     * there with a null Bundle.
     */
    public static HallFragment newInstance(SysParamBean sysParam, int staus_high) {
        Bundle args = new Bundle();
        args.putParcelable(TITLE_KEY, sysParam);
        args.putInt("STATUS_HIGH", staus_high);

        HallFragment fragment = new HallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("???", "onResume");
        // Restarts the tip and queues the wave only when both the trends main tab and this page
        // are current; any exception is ignored so resuming never crashes.
        try {
            if (trendsTabSelected && userVisible) {
                resumeTipAnimation();
                scheduleWaveAnimation();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pauses the tip instead of ending it so resumeTipAnimation can continue from the same point,
     * and cancels the wave so no pulse is queued while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.e("???", "onPause");
        try {
            if (tipAnimator != null && iv_trend_tips != null && iv_trend_tips.getVisibility() == View.VISIBLE) {
                tipAnimator.pause();
            }
            cancelWaveAnimation();
        } catch (Exception e) {

        }

    }

    @Override
    protected void initView() {

        iv_addtrends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddTrendDialog();
            }
        });

        // Replaces the default SysParamBean with the one passed in, which may be null; later steps
        // check for null before using it.
        sysParam = getArguments().getParcelable(TITLE_KEY);
        statusBarHeight = getArguments().getInt("STATUS_HIGH");

        // Sizes the status bar background to exactly the passed height, e.g. 72 px makes a 72 px
        // tall view padded 72 px from the top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        ivStatusbg.setLayoutParams(params);
        ivStatusbg.setPadding(0, statusBarHeight, 0, 0);

        // The red dots come from stored session flags, so they survive the view being rebuilt.
        if (UserSessionStore.isShowNotice())
            view_red_notice.setVisibility(View.VISIBLE);

        if (UserSessionStore.isShowTaskNotice())
            view_red_task.setVisibility(View.VISIBLE);

        if (sysParam != null && sysParam.config != null) {
            // The tip image shows only once: markTrendTipsShown is called right after, so later
            // calls to initView skip this block. The animator is created even without an image,
            // but resumeTipAnimation runs it only while the image is visible.
            if (UserSessionStore.shouldShowTrendTips()) {
                String float_img = sysParam.config.float_img;
                if (!TextUtils.isEmpty(float_img)) {
                    LiveUtils.loadImage(float_img, iv_trend_tips);
                    iv_trend_tips.setVisibility(View.VISIBLE);
                }
                createTipAnimator();
                UserSessionStore.markTrendTipsShown();
            }
        }

        // Loaded before the indicator is built so the follow tab's first title view already shows
        // the stored count.
        followBadgeCount = UserSessionStore.getFollowTrendCount();

        String vipGrade = UserSessionStore.getVipGrade();
        // VIP grades "2" and "3" get the larger 80 dp bottom margin, the same one a logout event
        // gives; every other grade gets 30 dp.
        if (vipGrade.equals("3") || vipGrade.equals("2")) {
            updateSendTrendMargin(true);
        } else {
            updateSendTrendMargin(false);
        }

    }

    @Override
    protected void setupViewPager() {
        // If sysParam exists but hallmenu is null this returns early, so no adapter, page
        // listener, task button or wave animation is set up.
        if (sysParam != null) {
            if (sysParam.hallmenu == null)
                return;

            menus = sysParam.hallmenu;

            if (menus.size() > 1) {
                // Each "trends" menu with a non-empty submenu clears and refills the lists, so the
                // last such menu wins. In this branch every entry gets a TrendsListFragment,
                // whatever its type.
                for (SysParamBean.MenuBean menu : menus) {
                    if (menu.type.equals("trends") && menu.summenu != null && menu.summenu.size() > 0) {
                        titles.clear();
                        fragments.clear();
                        for (int i = 0; i < menu.summenu.size(); i++) {
                            titles.add(menu.summenu.get(i).name);
                            fragments.add(TrendsListFragment.newInstance(menu.summenu.get(i).type));
                            typeIndexMap.put(menu.summenu.get(i).type, i);
                        }

                    }
                }
                hallMagicIndicator.setVisibility(View.VISIBLE);

                setupMagicIndicator();

            } else if (menus.size() == 1) {
                // With a single menu, a "shortvideo" entry gets a ShortVideoListFragment and every
                // other type gets a TrendsListFragment.
                if (menus.get(0).type.equals("trends") && menus.get(0).summenu != null && menus.get(0).summenu.size() > 0) {
                    titles.clear();
                    fragments.clear();

                    for (int i = 0; i < menus.get(0).summenu.size(); i++) {
                        titles.add(menus.get(0).summenu.get(i).name);
                        if (menus.get(0).summenu.get(i).type.equals("shortvideo"))
                            fragments.add(ShortVideoListFragment.newInstance(menus.get(0).summenu.get(i).type));
                        else
                            fragments.add(TrendsListFragment.newInstance(menus.get(0).summenu.get(i).type));
                        typeIndexMap.put(menus.get(0).summenu.get(i).type, i);
                    }
                }
                hallMagicIndicator.setVisibility(View.VISIBLE);

                setupMagicIndicator();
            }
        }

        // If no menu matched, fragments is empty and the pager has no pages.
        viewPager.setAdapter(new KnapsackPagerAdapter<>(getChildFragmentManager(), fragments));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Choosing the follow tab clears the stored follow count, asks HomeActivity to
                // refresh its own badge and rebuilds the titles without a badge.
                currentPage = position;
                // containsKey is checked first because indexOfType returns 0 for an unknown type,
                // which would otherwise make the first tab count as the follow tab.
                if (typeIndexMap.containsKey("follow") && currentPage == indexOfType("follow")) {
                    UserSessionStore.saveFollowTrendCount(0);//关注页面 点击以后  清空数据
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).refreshTrendBadge();
                    }
                    setFollowBadgeCount(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the "recomm" tab when there is more than one page; if no such type exists,
        // indexOfType gives 0 and the first tab stays selected.
        if (fragments.size() > 1) {
            viewPager.setCurrentItem(indexOfType("recomm"));
        }


        // Same rule as the rl_task click: the task entry appears only when the config has a task
        // with a non-empty url.
        have_task = (sysParam != null && sysParam.config != null) ? sysParam.config.have_task : null;
        if (have_task != null && !TextUtils.isEmpty(have_task.url))
            rl_task.setVisibility(View.VISIBLE);

        // The wave is set up only here, after the pager, so it never starts when the method
        // returned early.
        initWaveAnimation();


    }

    /**
     * Builds the tab strip from titles. With adjust mode off, titles keep their own width instead
     * of being stretched to fill the strip.
     */
    private void setupMagicIndicator() {

        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(navigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Reads titles at call time, so notifyDataSetChanged after titles or
                // followBadgeCount change rebuilds every tab.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a scaling title wrapped in a badge container, so a count badge can
                // be attached to any tab.
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView2(context);
                ((ScaleTransitionPagerTitleView2) simplePagerTitleView).setMinScale(0.73f);
                // Pads the titles with 10 dp on the left and right.
                TitlePaddingUtils.setPaddingFromList(simplePagerTitleView, titles, DensityUtils.dpToPx(getActivity(), 10.0f), 0, DensityUtils.dpToPx(getActivity(), 10.0f), 0);

                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(22);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorGray8));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.TextColorPrimary4));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page; the indicator follows through the
                        // ViewPagerHelper binding.
                        viewPager.setCurrentItem(index);
                    }
                });

                titleView.setInnerPagerTitleView(simplePagerTitleView);
                // Only the follow tab gets a badge, and only for a non-zero count. The text is
                // capped at 99, e.g. a count of 150 shows "99".
                if (typeIndexMap.containsKey("follow") && index == indexOfType("follow") && followBadgeCount != 0) {
                    View badgeView = LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                    TextView text = (TextView) badgeView;
                    text.setText((followBadgeCount > 99 ? 99 : followBadgeCount) + "");
                    titleView.setBadgeView(badgeView);
                    // Places the badge 6 dp to the left of the title content's right edge, level
                    // with its top.
                    titleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -DisplayUtils.dpToPx(context, 6.0)));
                    titleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                }
                // 不取消 Badge 时会一直存在
                titleView.setAutoCancelBadge(false);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 12 dp by 4 dp line with 2 dp rounded ends under the selected tab,
                // speeding up as it leaves one tab and slowing down as it reaches the next.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtils.dpToPx(context, 4.0));
                indicator.setLineWidth(DisplayUtils.dpToPx(context, 12.0));
                indicator.setRoundRadius(DisplayUtils.dpToPx(context, 2.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ff2c55"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // First tab weight 2.0, second 1.2, all others 1.0.
                if (index == 0) {
                    return 2.0f;
                } else if (index == 1) {
                    return 1.2f;
                }
                return 1.0f;
            }
        });
        hallMagicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection callbacks to the indicator so both stay in step.
        ViewPagerHelper.bind(hallMagicIndicator, viewPager);


    }


    /**
     * Offers two choices: left opens the trend publisher with argument 1 and right opens the video
     * publisher with type "shortvideo". Both close the dialog and hide the tip image, which also
     * stops resumeTipAnimation from restarting it; CLOSE only cancels. Any exception while
     * building or showing the dialog is printed.
     */
    void showAddTrendDialog() {
        try {
            new LiveAndTrendDialog(getActivity(), new LiveAndTrendDialog.ClickListener() {
                @Override
                public void onClick(Dialog dialog, LiveAndTrendDialog.ENUM_CLICK_TYPE enum_click_type) {
                    if (enum_click_type == LiveAndTrendDialog.ENUM_CLICK_TYPE.CLOSE) {
                        dialog.cancel();
                    } else if (enum_click_type == LiveAndTrendDialog.ENUM_CLICK_TYPE.LEFT) {
                        PageNavigator.openPublishTrend((Activity) getContext(), 1);
                        dialog.cancel();
                        if (iv_trend_tips != null) {
                            iv_trend_tips.setVisibility(View.GONE);
                        }

                    } else if (enum_click_type == LiveAndTrendDialog.ENUM_CLICK_TYPE.Right) {
                        PageNavigator.openPublishVideo(getContext(), "shortvideo");
                        dialog.cancel();
                        if (iv_trend_tips != null) {
                            iv_trend_tips.setVisibility(View.GONE);
                        }
                    }
                }
            }).setLeftText("动态").setRightText("视频").show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, contentView);
        Logger.d("onCreateView" + getClass().getName() + "====" + this.toString());
        return contentView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime; paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Unbinding sets the bound view fields to null, which is why later event handlers check
        // views for null or catch exceptions.
        unbinder.unbind();
        Logger.d("onDestroyView" + getClass().getName() + "====" + this.toString());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_hall;
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for REQUEST_CODE_VIDEO; only the first selected item is
        // used.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_VIDEO) {
            List<LocalMedia> videoResult = PictureResultParser.parseResult(data);
            if (videoResult == null || videoResult.size() == 0) return;
            String coverPath;
            String videoPath = videoResult.get(0).getPath();
            coverPath = videoResult.get(0).getCoverPath();
            long duration = videoResult.get(0).getDuration();

            // Both the video path and the cover path are needed; if either is empty nothing is
            // uploaded and a retry toast is shown.
            if (!StringUtils.isEmpty(videoPath)
                    && !StringUtils.isEmpty(coverPath)) {
                uploading = true;
                //开始上传
                ShortVideoModel clipModel = new ShortVideoModel();
                clipModel.videourl = videoPath;
                clipModel.videoimgurl = coverPath;
                clipModel.setUpload(true);
                uploadVideo(videoPath, coverPath);

            } else {
                ToastUtil.show("文件异常,请重新选择上传");
            }
        }
    }

    /**
     * Resolves both paths to files and uploads them under "hall" and "video". Each ending
     * (success, failure, missing file, exception) resets uploading and shows a toast or log line.
     */
    protected void uploadVideo(String videoPath, String coverPath) {

        try {
            File video = FileUtil.getFileByPath(videoPath);
            File videoCover = FileUtil.getFileByPath(coverPath);
            if (video != null && videoCover != null) {
                uploader.upload("hall", "video", video, videoCover, new UploadCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        UploadResult result = (UploadResult) data;
                        Logger.d(result.toString());
                        uploading = false;
                        ToastUtil.show("视频上传成功");
                    }

                    @Override
                    public void onFail(int errCode, String message) {
                        Logger.d(errCode + message);
                        uploading = false;
                        // An error code of -1 gets a fixed network hint; any other code shows the
                        // server's message as it is.
                        if (errCode == -1) {
                            ToastUtil.show("视频上传失败，请检查网络后重试");
                        } else
                            ToastUtil.show(message);
                    }

                    @Override
                    public void inProgress(float fraction, long current, long total) {
                        // Progress keeps the flag set even if an earlier step reset it.
                        uploading = true;
                        Logger.d(fraction + current + total);
                        try {

                            if (getActivity() != null && !isDetached() && !isHidden()) {
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    }
                });
            } else {
                uploading = false;
                ToastUtil.show("视频文件异常");
            }
        } catch (Exception e) {
            uploading = false;
            Logger.d(e.getMessage());
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onUserLoginEventBus(LoginModeHolder loginModeHolder) {
        try {
            // On API 18 and above, events that arrive while the host activity is finishing or
            // destroyed are ignored.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && (getActivity().isFinishing() || getActivity().isDestroyed())) {
                return;
            }
            // A "logout" login mode gives the 80 dp margin; any other mode gives 30 dp.
            updateSendTrendMargin("logout".equals(loginModeHolder.getLoginmode()) ? true : false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the send button's bottom margin to 80 dp for true and 30 dp for false. An exception,
     * e.g. from an unbound view after onDestroyView, is ignored.
     */
    private void updateSendTrendMargin(boolean islogout) {
        try {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_send_trend.getLayoutParams();
            if (islogout)
                params.bottomMargin = DensityUtils.dpToPx(mContext, 80.0f);
            else
                params.bottomMargin = DensityUtils.dpToPx(mContext, 30.0f);
            rl_send_trend.setLayoutParams(params);
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(TrendsSwitchEvent trendsSwichEvent) {
        // Ignores the event if the activity is going away or the event has no type.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && (getActivity().isFinishing() || getActivity().isDestroyed())) {
            return;
        }
        if (trendsSwichEvent == null || StringUtils.isEmpty(trendsSwichEvent.getType())) {
            return;
        }

        if (viewPager != null) {
            try {
                // Updates the indicator directly as well as the pager; an unknown type resolves to
                // index 0 and selects the first tab.
                hallMagicIndicator.onPageSelected(indexOfType(trendsSwichEvent.getType()));
                viewPager.setCurrentItem(indexOfType(trendsSwichEvent.getType()));
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(MainTabSwitchEvent event) {
        try {
            // Records whether the trends main tab is now selected and then starts or pauses the
            // animations to match, using the same condition as onResume.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && isDetached()) {
                return;
            }
            if (event == null) return;

            Logger.e("???", "LiveToMainTabEvent");

            if (event.getTabType().equals("trends")) {
                trendsTabSelected = true;
            } else
                trendsTabSelected = false;

            if (trendsTabSelected && userVisible) {

                resumeTipAnimation();

                // The wave is queued only once initWaveAnimation has built the set.
                if (waveAnimatorSet != null) {
                    scheduleWaveAnimation();
                }
            } else {
                // When the trends tab is not selected or the page is not visible, only the tip is
                // paused.
                if (tipAnimator != null && iv_trend_tips != null && iv_trend_tips.getVisibility() == View.VISIBLE) {
                    tipAnimator.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Continues a paused tip if it has started before, otherwise starts it; it does nothing while
     * the tip image is hidden.
     */
    private void resumeTipAnimation() {
        if (tipAnimator != null && iv_trend_tips != null && iv_trend_tips.getVisibility() == View.VISIBLE) {
            if (tipAnimator.isStarted())
                tipAnimator.resume();
            else
                tipAnimator.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(ActionEvent actionEvent) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && (getActivity().isFinishing() || getActivity().isDestroyed())) {
            return;
        }
        if (actionEvent != null) {
            // Showing the notice dot also stores the flag so initView restores it. Hiding it
            // leaves the stored flag as it was; the rl_trend click clears that flag.
            if ("trend_notice_red".equals(actionEvent.getAction())) {
                if (view_red_notice != null) {
                    if (actionEvent.isTrendNoticeRed()) {
                        view_red_notice.setVisibility(View.VISIBLE);
                        UserSessionStore.saveShowNotice(true);
                    } else
                        view_red_notice.setVisibility(View.GONE);
                }
            } else if ("trend_task_notice_red".equals(actionEvent.getAction())) {
                if (view_red_task != null) {
                    // Unlike the notice dot, the task dot stores its state in both cases.
                    if (actionEvent.isTaskNoticeRed()) {
                        view_red_task.setVisibility(View.VISIBLE);
                        UserSessionStore.saveShowTaskNotice(true);
                    } else {
                        view_red_task.setVisibility(View.GONE);
                        UserSessionStore.saveShowTaskNotice(false);
                    }
                }
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before the super call; it is read only in onResume and when the main tab changes.
        userVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Filled in setupViewPager; if a type appears twice, the later index replaces the earlier one.
     */
    private Map<String, Integer> typeIndexMap = new HashMap<>();

    /**
     * Finds the index stored for a type and returns 0 when the type is missing, so callers that
     * must tell "missing" apart from the first tab check containsKey first.
     */
    private int indexOfType(String type) {
        for (Map.Entry<String, Integer> entry : typeIndexMap.entrySet()) {
            if (entry.getKey().equals(type)) {
                return entry.getValue();
            }
        }
        return 0;
    }

    /**
     * False until the first MainTabSwitchEvent, so onResume starts no animation before that event
     * arrives.
     */
    private boolean trendsTabSelected;

    @OnClick({R.id.rl_task, R.id.rl_trend, R.id.iv_add_trend})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_trend:
                // Opening the notices page clears the red dot and its stored flag together.
                TrendNavigator.openTrendNotice(mContext);
                view_red_notice.setVisibility(View.GONE);
                UserSessionStore.saveShowNotice(false);
                break;
            case R.id.iv_add_trend:
                showAddTrendDialog();
                break;
            case R.id.rl_task:
                // Passes both the formatted task url and the raw url, along with the task's name
                // and its right-side name and url.
                if (have_task != null && !TextUtils.isEmpty(have_task.url))
                    PageNavigator.openWebPage(getContext(), UrlUtil.formatUrl(have_task.url), have_task.url
                            , have_task.name, have_task.right_name, have_task.right_url);
                break;

        }
    }


    private boolean unusedFlag;
    private List<String> unusedList = new ArrayList<>();


    /**
     * Moves the tip 3 px up, 3 px down and back up again in 1000 ms, repeating forever, so it bobs
     * until paused.
     */
    private void createTipAnimator() {
        tipAnimator = ObjectAnimator.ofFloat(iv_trend_tips, "translationY", -3, 3, -3);
        tipAnimator.setDuration(1000);
        tipAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        tipAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    /**
     * Each pulse grows the wave image from 1.0 to 1.4 times its size while fading it from opaque
     * to transparent. The set's 2000 ms duration is applied to every child when the set runs, so
     * scale and fade both last 2 s.
     */
    private void initWaveAnimation() {
        messageHandler = new WaveHandler(new WeakReference<>(this));
        ObjectAnimator[] animators = new ObjectAnimator[3];
        waveAnimatorSet = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(iv_wave, "scaleX", new float[]{1.0f, 1.4f});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv_wave, "scaleY", new float[]{1.0f, 1.4f});
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(iv_wave, "alpha", new float[]{1.0f, 0.0f});
        animatorX.setDuration(800);
        animatorY.setDuration(800);
        animators[0] = animatorX;
        animators[1] = animatorY;
        animators[2] = animatorAlpha;
        waveAnimatorSet.setDuration(2000);
        waveAnimatorSet.playTogether(animators);
        // Queues the first pulse 5 s from now.
        scheduleWaveAnimation();
    }

    /**
     * Each call queues a message with what 0 and a 5000 ms delay unless one is already pending,
     * and each handled message queues the next. The wave therefore repeats every 5 s until cancelWaveAnimation clears the
     * queue.
     */
    public void scheduleWaveAnimation() {
        if (messageHandler != null && !messageHandler.hasMessages(0)) {
            messageHandler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    public void cancelWaveAnimation() {
        if (messageHandler != null) {
            messageHandler.removeMessages(0);
            // Clears every pending message so the 5 s chain stops. end() then jumps the set to its
            // final values, leaving the wave transparent until the next start resets it.
            messageHandler.removeCallbacksAndMessages(null);
        }
        if (waveAnimatorSet != null) {
            waveAnimatorSet.end();
        }
    }

    /**
     * Holds the fragment only weakly, so queued messages do not keep a destroyed fragment in
     * memory.
     */
    static class WaveHandler extends Handler {
        private WeakReference<HallFragment> fragmentRef;

        private WaveHandler(WeakReference<HallFragment> fragment) {
            this.fragmentRef = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // If the fragment has been collected, get() returns null, the exception is caught
                // and no next message is queued, which ends the chain.
                fragmentRef.get().waveAnimatorSet.start();
                fragmentRef.get().scheduleWaveAnimation();
            } catch (Exception e) {

            }

        }
    }

    private int followBadgeCount = 0;

    /**
     * Rebuilds every tab so the follow badge shows the new count. If the indicator was never
     * built, navigatorAdapter is null and the exception is ignored.
     */
    public void setFollowBadgeCount(int count) {
        try {
            followBadgeCount = count;
            navigatorAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    public boolean isFollowTabSelected() {
        try {
            // Without a follow tab, indexOfType returns 0, so this is true whenever the first page
            // is current.
            return currentPage == indexOfType("follow");
        } catch (Exception e) {
        }
        return false;
    }
}
