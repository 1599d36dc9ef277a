/*
 * Builds the user's personal-center screen from a PersonalListBean, drawing first from a cached
 * JSON string and then from a network request, with both results going through bindData. bindData
 * fills the avatar, name, counts, VIP badges and six menu lists, and copies each non-empty menu
 * list into a field that the matching click listener reads by position. Toggling the video, voice
 * and chat-charge switches calls the server through updateSwitch, and video and voice successes
 * are broadcast as VoiceVideoSwitchEvent. An avatar is uploaded through the image picker with
 * request code 103, then onActivityResult, uploadHeadImage, refreshHeadImage and saveHeadImage,
 * and saveHeadImage ends by posting a FaceAuthOkEvent that this fragment also handles. The
 * fragment registers on EventBus in onCreate and unregisters in onDestroy, so its handlers run
 * across view recreation.
 */
package com.mm.michat.collect.fragment;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.home.event.RefreshUnReadEvent;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.activity.LockSelfAccountDialog;
import com.mm.michat.home.ui.widget.ObservableScrollView;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.personal.model.PersonalListBean;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.zego.dialog.UpdateHeadDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccessModel;
import unnamed.AnalyticsHelper;
import unnamed.AppPrefs;
import unnamed.BannerHolderCreator;
import unnamed.BoxMenuAdapter;
import unnamed.ButtonTextUtils;
import unnamed.ClickFilter;
import unnamed.ConfirmDialog;
import unnamed.DeepLinkHandler;
import unnamed.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.FaceAuthOkEvent;
import unnamed.GoodsItem;
import unnamed.GridSpaceItemDecoration;
import unnamed.HeadImageChangedEvent;
import unnamed.HostConfig;
import unnamed.HttpCallback;
import unnamed.ImagePicker;
import com.bumptech.glide.Glide;
import unnamed.ImageUploadRequest;
import unnamed.LineMenuAdapter;
import unnamed.LiveUtils;
import unnamed.LoginModeHolder;
import unnamed.LogUtils;
import unnamed.Logger;
import unnamed.MainTabSwitchEvent;
import unnamed.PageNavigator;
import unnamed.PercentData;
import unnamed.PersonalListRequest;
import unnamed.PictureResultParser;
import unnamed.PrefFileNames;
import unnamed.RedDotRecord;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;
import unnamed.TrendNavigator;
import unnamed.UmengEventReporter;
import unnamed.UploadResult2;
import unnamed.UrlUtil;
import unnamed.UserSessionStore;
import unnamed.ViewUtils;
import unnamed.VoiceVideoSwitchEvent;

/**
 * @Description: 用户个人中心页面
 */
public class PersonalFragmentXiangqin extends MichatBaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_redcarmen)
    public ImageView ivRedcarmen;//红色会员角标
    @BindView(R.id.iv_purplecarmen)
    public ImageView ivPurplecarmen;//紫色会员角标
    @BindView(R.id.iv_goldcarmen)
    public ImageView ivGoldcarmen;//黄色会员角标
    @BindView(R.id.civ_userhead)
    public CircleImageView civUserhead;//用户头像
    @BindView(R.id.iv_grade_icon)
    public ImageView ivGradeIcon;
    @BindView(R.id.iv_setting)
    public ImageView ivSetting;
    @BindView(R.id.tv_setting)
    public TextView tvSetting;
    @BindView(R.id.ll_upload_head)
    public LinearLayout ll_upload_head;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname; //用户昵称
    @BindView(R.id.tv_usernum)
    public TextView tvUsernum;
    @BindView(R.id.ll_vip)
    public LinearLayout ll_vip;
    @BindView(R.id.rlv_box)
    public RecyclerView rlv_box;//Recyclerview
    @BindView(R.id.rlv_menu)
    public RecyclerView rlv_menu;//Recyclerview
    @BindView(R.id.rlv_one)
    public RecyclerView rlv_one;//Recyclerview
    @BindView(R.id.rlv_two)
    public RecyclerView rlv_two;//Recyclerview
    @BindView(R.id.rlv_third)
    public RecyclerView rlv_third;//Recyclerview
    @BindView(R.id.rlv_four)
    public RecyclerView rlv_four;//Recyclerview
    @BindView(R.id.ll_carmen)
    public LinearLayout llCarmen;//会员图标外层布局
    @BindView(R.id.ll_buy)
    public LinearLayout llBuy;//购买vip外层布局
    @BindView(R.id.tv_num_friend)
    public TextView tvNumFriend; //好友
    @BindView(R.id.tv_num_force)
    public TextView tvNumForce; //关注
    @BindView(R.id.tv_num_fans)
    public TextView tvNumFans; //粉丝
    @BindView(R.id.tv_num_visit)
    public TextView tvNumVisit; //访客
    @BindView(R.id.rb_man)
    public RoundButton rbMan; //男性
    @BindView(R.id.rb_lady)
    public RoundButton rbLady; //女性
    @BindView(R.id.ll_level_bg)
    public LinearLayout llLevelBg;
    @BindView(R.id.ll_level)
    public LinearLayout llLevel;
    @BindView(R.id.iv_statusbg)
    public ImageView ivStatusbg;
    /**
     * Status bar height in px, read from the "STATUS_HIGH" argument in initView and used as the
     * height of ivStatusbg.
     */
    private int statusHeight = 0;
    @BindView(R.id.lluserinfo)
    public LinearLayout lluserinfo;
    @BindView(R.id.ll_two)
    public RelativeLayout ll_two;//Item
    @BindView(R.id.ll_menu)
    public RelativeLayout ll_menu;//Item
    @BindView(R.id.ll_one)
    public RelativeLayout ll_one;//Item
    @BindView(R.id.ll_third)
    public RelativeLayout ll_third;//Item
    @BindView(R.id.ll_four)
    public RelativeLayout ll_four;//Item
    @BindView(R.id.osv_content)
    public ObservableScrollView osvContent;
    @BindView(R.id.ll_header)
    public LinearLayout llHeader;
    @BindView(R.id.ll_force)
    public LinearLayout llForce;
    @BindView(R.id.ll_fans)
    public LinearLayout llFans;
    @BindView(R.id.ll_friend)
    public LinearLayout llFriend;
    @BindView(R.id.ll_visit)
    public LinearLayout llVisit;
    /**
     * True from onViewCreated until onDestroyView, which resets it.
     */
    boolean isViewCreated = false;
    @BindView(R.id.ll_anchor)
    public LinearLayout llAnchor;//直播经纪人标签外层布局
    @BindView(R.id.tv_anchor)
    public TextView tvAnchor;//直播经纪人标签
    @BindView(R.id.ll_match)
    public LinearLayout llMatch;//红娘标签外层布局
    @BindView(R.id.tv_match)
    public TextView tvMatch;//红娘标签
    @BindView(R.id.iv_mask)
    public ImageView iv_mask;
    @BindView(R.id.tv_head_checking)
    public TextView tv_head_checking;
    @BindView(R.id.iv_taskcenter)
    public ImageView ivTaskcenter;
    @BindView(R.id.iv_certified_tips)
    public ImageView iv_certified_tips;  //认证浮标ImageView

    /**
     * Loads the whole page model in initData; the same instance is reused for every refresh.
     */
    PersonalListRequest personalListRequest = new PersonalListRequest();//个人中心请求封装

    /**
     * Shared by updateSwitch and saveHeadImage for the switch and avatar calls. initExperience and
     * refreshUserExp create their own AccessModel instead.
     */
    AccessModel personalInfoRequest = new AccessModel();

    //菜单配置相关
    List<PersonalListBean.BoxmenuBean> boxMenuList = new ArrayList<>();
    /**
     * These five lists and boxMenuList start empty and are handed to the adapters in initView.
     * bindData later points each field at the bean's list, so the click listeners index the same
     * data the adapter shows.
     */
    List<PersonalListBean.LinemenuBean> menuLineList = new ArrayList<>();
    List<PersonalListBean.LinemenuBean> lineOneList = new ArrayList<>();
    List<PersonalListBean.LinemenuBean> lineTwoList = new ArrayList<>();
    List<PersonalListBean.LinemenuBean> lineThreeList = new ArrayList<>();
    List<PersonalListBean.LinemenuBean> lineFourList = new ArrayList<>();
    private List<PersonalListBean.CarouselContent> carouselList = new ArrayList<>();

    BoxMenuAdapter boxAdapter;
    LineMenuAdapter lineOneAdapter;
    LineMenuAdapter lineTwoAdapter;
    LineMenuAdapter lineThreeAdapter;
    LineMenuAdapter lineFourAdapter;
    LineMenuAdapter menuAdapter;

    /**
     * Latest bound model, from cache or network. Box clicks and the task-center click read gopay,
     * goexchange, exchangelog and topbox from it, and skip those actions while it is null.
     */
    PersonalListBean personalListBean; // 个人中心数据模型

    /**
     * Non-null only after bindData has shown the certification float. It keeps the tips image from
     * being reloaded on later binds, and its rightTag picks the target when the float is tapped.
     */
    private PersonalListBean.FloatBlind float_blind;//认证浮标
    /**
     * Passed to the user detail page on header and avatar taps. bindData sets it to the bean's
     * old_headpho or "", refreshHeadImage sets it only from a non-empty value, and uploadHeadImage
     * sets it to "no".
     */
    private String old_headpho;//旧头像url

    /**
     * Set in bindData only when the bean carries a non-empty headpho.
     */
    String headPhotoUrl;//头像url

    /**
     * Only way the status bar height reaches the fragment. initView reads "STATUS_HIGH" from the
     * arguments, so a fragment made without this factory has no arguments bundle for initView to
     * read.
     */
    public static PersonalFragmentXiangqin newInstance(int STATUS_HIGH) {
        Bundle args = new Bundle();
        args.putInt("STATUS_HIGH", STATUS_HIGH);
        PersonalFragmentXiangqin fragment = new PersonalFragmentXiangqin();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_personalforxiangqin;
    }

    @Override
    protected void initView() {
        // Example: a height of 72 makes ivStatusbg 72px tall with 72px of top padding.
        statusHeight = getArguments().getInt("STATUS_HIGH");
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
        ivStatusbg.setLayoutParams(linearParams);
        ivStatusbg.setPadding(0, statusHeight, 0, 0);
        // Both scroll directions are turned off on every list here, so none of the menu lists
        // scrolls by itself and the outer ObservableScrollView moves them as part of the page.
        rlv_box.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Two-column box grid with 6dp between cells, converted to px for the current density.
        rlv_box.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtils.dip2px(mContext, 6f), false));

        LinearLayoutManager menuManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager lineOneManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManager lineTwoManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManager lineThreeManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager lineFourManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Adapters are built over the still-empty field lists. bindData fills them later through
        // setBoxMenus and setLineMenus.
        boxAdapter = new BoxMenuAdapter(boxMenuList, getContext());
        menuAdapter = new LineMenuAdapter(menuLineList, getContext());
        lineOneAdapter = new LineMenuAdapter(lineOneList, getContext());
        lineTwoAdapter = new LineMenuAdapter(lineTwoList, getContext());
        lineThreeAdapter = new LineMenuAdapter(lineThreeList, getContext());
        lineFourAdapter = new LineMenuAdapter(lineFourList, getContext());

        rlv_box.setAdapter(boxAdapter);
        rlv_menu.setAdapter(menuAdapter);
        rlv_one.setAdapter(lineOneAdapter);
        rlv_two.setAdapter(lineTwoAdapter);
        rlv_third.setAdapter(lineThreeAdapter);
        rlv_four.setAdapter(lineFourAdapter);

        rlv_menu.setLayoutManager(menuManager);
        rlv_one.setLayoutManager(lineOneManager);
        rlv_two.setLayoutManager(lineTwoManager);
        rlv_third.setLayoutManager(lineThreeManager);
        rlv_four.setLayoutManager(lineFourManager);

        // Must run after the adapters above exist, since it calls setOnItemClickListener on each
        // of them.
        initClickListeners();
        // The video and voice switches start from the stored settings; each change goes to onCheckedChanged.
        ((CompoundButton) rootLayout.findViewById(R.id.sb_videopricecid)).setChecked("1".equals(UserSessionStore.getCanVideo()));
        ((CompoundButton) rootLayout.findViewById(R.id.sb_soundpricecid)).setChecked("1".equals(UserSessionStore.getCanVoice()));
        // The listener is attached only after the two setChecked calls, so restoring the stored
        // state does not call updateSwitch. The chat-charge switch is not preset from storage
        // here.
        for (int id : new int[]{R.id.sb_videopricecid, R.id.sb_soundpricecid, R.id.sb_charpricecid}) {
            ((CompoundButton) rootLayout.findViewById(id)).setOnCheckedChangeListener(this);
        }
        // Login modes "2" and "3" get the 80dp bottom margin for the certification float, which is
        // the same margin the "logout" event gives. Any other mode gets 30dp.
        String loginMode = UserSessionStore.getUserLoginMode();
        if (loginMode.equals("3") || loginMode.equals("2")) {
            updateCertifiedTipsMargin(true);
        } else {
            updateCertifiedTipsMargin(false);
        }
    }

    /**
     * @Description: 刷新红娘,经纪人标签
     */
    private void initExperience() {
        // Does its work only while the stored update flag is set. A successful fetch clears the
        // flag, so later calls do nothing until the flag is set again; failures are ignored and
        // leave it set.
        if (UserSessionStore.isUpdateExp()) {
            new AccessModel().requestPersonalInfo(new PersonalInfo(), new HttpCallback<PersonalInfo>() {
                @Override
                public void onSuccess(PersonalInfo data) {
                    // The level privilege is stored first, then the anchor and matchmaker badges
                    // are redrawn from the fresh anchor_type. A sex of "2" is passed to
                    // setAnchorBadge as true.
                    UserSessionStore.saveLivePrivilege(data.level_info);
                    ViewUtils.setAnchorBadge(data.anchor_type, UserSessionStore.getSex().equals("2"), llAnchor, tvAnchor, llMatch, tvMatch);
                    LogUtils.logDefault(" initExperience type "+data.anchor_type);
                    UserSessionStore.saveUpdateExp(false);
                }

                @Override
                public void onFail(int code, String message) {

                }
            });
        }
    }

    /**
     * @Description: 设置红娘,经纪人状态
     */
    private void refreshUserExp() {
        // Unlike initExperience, this fetches without checking the flag. It also redraws the sex
        // button with the returned age and stores anchor_type, which bindData reads back through
        // getAnchorType.
        new AccessModel().requestPersonalInfo(new PersonalInfo(), new HttpCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                UserSessionStore.saveLivePrivilege(data.level_info);
                updateSexButton(data.age);
                ViewUtils.setAnchorBadge(data.anchor_type, UserSessionStore.getSex().equals("2"), llAnchor, tvAnchor, llMatch, tvMatch);
                LogUtils.logDefault(" setUserExp type "+data.anchor_type);
                UserSessionStore.saveUpdateExp(false);
                UserSessionStore.saveAnchorType(data.anchor_type);
            }
            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * @Description: Item子项单击事件
     */
    private void initClickListeners() {
        // The five line-menu listeners below share one pattern and differ only in their adapter
        // and list. Each ignores negative positions and repeated fast taps, reports the tap to
        // Umeng, clears the item's red dot, opens the item's target, and then posts an unread
        // refresh for the current home tab.
        LineMenuAdapter.OnItemClickListener onMenuClickListener = new LineMenuAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (position < 0) {
                    return;
                }
                // The fast-click filter is keyed by the clicked view's id, so a quick second tap
                // on the same view is dropped.
                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                RedDotRecord record = new RedDotRecord();
                PersonalListBean.LinemenuBean linemenuBean = menuAdapter.getLineMenu(position);
                UmengEventReporter.getInstance().reportMineTabPage(linemenuBean.name);

                // A hint containing "red" marks a red-dot item. The number after the first comma
                // becomes the count saved with the item id. Example: hint "red,3" gives substring
                // "3" and count 3. Without a comma, indexOf returns -1 and the whole hint is
                // parsed.
                if (!StringUtils.isEmpty(linemenuBean.hint) && linemenuBean.hint.contains("red")) {
                    record.type = linemenuBean.id;
                    record.count = Integer.valueOf(linemenuBean.hint.substring(linemenuBean.hint.indexOf(",") + 1, linemenuBean.hint.length()));
                    record.showRed = true;
                    record.update();
                    // Redraws just this row after the record update, so the red dot reflects the
                    // saved state.
                    menuAdapter.refreshItem(position);
                }

                // The target values are read from the field list and not from the adapter. This
                // holds because bindData assigns both from the same bean list.
                String url = menuLineList.get(position).url;
                String title = menuLineList.get(position).name;
                String right_name = menuLineList.get(position).right_name;
                String right_url = menuLineList.get(position).right_url;
                // This one internal URL opens the lock-account dialog in place. Every other URL is
                // routed by the type that UrlUtil.resolveRouteType derives from it.
                if ("in://lockaccount".equals(url)) {
                    new LockSelfAccountDialog().show(getChildFragmentManager());
                } else
                    PageNavigator.openPage(getContext(), UrlUtil.resolveRouteType(url), url, title, right_name, right_url);

                // Posted after every handled tap, including the lock dialog case, so unread
                // markers on the current home tab are refreshed.
                EventBus.getDefault().post(new RefreshUnReadEvent.UnReadStatus(true, HomeActivity.currentTab));
            }
        };
        LineMenuAdapter.OnItemClickListener onLineOneClickListener = new LineMenuAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (position < 0) {
                    return;
                }
                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                RedDotRecord record = new RedDotRecord();
                // Same flow as the first listener, applied to lineOneAdapter and lineOneList.
                PersonalListBean.LinemenuBean linemenuBean = lineOneAdapter.getLineMenu(position);
                UmengEventReporter.getInstance().reportMineTabPage(linemenuBean.name);


                if (!StringUtils.isEmpty(linemenuBean.hint) && linemenuBean.hint.contains("red")) {
                    record.type = linemenuBean.id;
                    record.count = Integer.valueOf(linemenuBean.hint.substring(linemenuBean.hint.indexOf(",") + 1, linemenuBean.hint.length()));
                    record.showRed = true;
                    record.update();
                    lineOneAdapter.refreshItem(position);
                }


                String url = lineOneList.get(position).url;
                String title = lineOneList.get(position).name;
                String right_name = lineOneList.get(position).right_name;
                String right_url = lineOneList.get(position).right_url;
                if ("in://lockaccount".equals(url)) {
                    new LockSelfAccountDialog().show(getChildFragmentManager());
                } else
                    PageNavigator.openPage(getContext(), UrlUtil.resolveRouteType(url), url, title, right_name, right_url);

                EventBus.getDefault().post(new RefreshUnReadEvent.UnReadStatus(true, HomeActivity.currentTab));
            }
        };
        // Same flow as the first listener, applied to lineTwoAdapter and lineTwoList.
        LineMenuAdapter.OnItemClickListener onLineTwoClickListener = new LineMenuAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (position < 0) {
                    return;
                }
                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                RedDotRecord record = new RedDotRecord();
                PersonalListBean.LinemenuBean linemenuBean = lineTwoAdapter.getLineMenu(position);
                UmengEventReporter.getInstance().reportMineTabPage(linemenuBean.name);

                if (!StringUtils.isEmpty(linemenuBean.hint) && linemenuBean.hint.contains("red")) {
                    record.type = linemenuBean.id;
                    record.count = Integer.valueOf(linemenuBean.hint.substring(linemenuBean.hint.indexOf(",") + 1, linemenuBean.hint.length()));
                    record.showRed = true;
                    record.update();
                    lineTwoAdapter.refreshItem(position);
                }

                String url = lineTwoList.get(position).url;
                String title = lineTwoList.get(position).name;
                String right_name = lineTwoList.get(position).right_name;
                String right_url = lineTwoList.get(position).right_url;
                if ("in://lockaccount".equals(url)) {
                    new LockSelfAccountDialog().show(getChildFragmentManager());
                } else
                    PageNavigator.openPage(getContext(), UrlUtil.resolveRouteType(url), url, title, right_name, right_url);

                EventBus.getDefault().post(new RefreshUnReadEvent.UnReadStatus(true, HomeActivity.currentTab));
            }
        };
        // Same flow as the first listener, applied to lineThreeAdapter and lineThreeList.
        LineMenuAdapter.OnItemClickListener onLineThrClickListener = new LineMenuAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (position < 0) {
                    return;
                }
                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                RedDotRecord record = new RedDotRecord();
                PersonalListBean.LinemenuBean linemenuBean = lineThreeAdapter.getLineMenu(position);
                UmengEventReporter.getInstance().reportMineTabPage(linemenuBean.name);

                if (!StringUtils.isEmpty(linemenuBean.hint) && linemenuBean.hint.contains("red")) {
                    record.type = linemenuBean.id;
                    record.count = Integer.valueOf(linemenuBean.hint.substring(linemenuBean.hint.indexOf(",") + 1, linemenuBean.hint.length()));
                    record.showRed = true;
                    record.update();
                    lineThreeAdapter.refreshItem(position);
                }

                String url = lineThreeList.get(position).url;
                String title = lineThreeList.get(position).name;
                String right_name = lineThreeList.get(position).right_name;
                String right_url = lineThreeList.get(position).right_url;
                if ("in://lockaccount".equals(url)) {
                    new LockSelfAccountDialog().show(getChildFragmentManager());
                } else
                    PageNavigator.openPage(getContext(), UrlUtil.resolveRouteType(url), url, title, right_name, right_url);

                EventBus.getDefault().post(new RefreshUnReadEvent.UnReadStatus(true, HomeActivity.currentTab));
            }
        };
        // Same flow as the first listener, applied to lineFourAdapter and lineFourList.
        LineMenuAdapter.OnItemClickListener onLineFourClickListener = new LineMenuAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (position < 0) {
                    return;
                }
                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                RedDotRecord record = new RedDotRecord();
                PersonalListBean.LinemenuBean linemenuBean = lineFourAdapter.getLineMenu(position);
                UmengEventReporter.getInstance().reportMineTabPage(linemenuBean.name);
                if (!StringUtils.isEmpty(linemenuBean.hint) && linemenuBean.hint.contains("red")) {
                    record.type = linemenuBean.id;
                    record.count = Integer.valueOf(linemenuBean.hint.substring(linemenuBean.hint.indexOf(",") + 1, linemenuBean.hint.length()));
                    record.showRed = true;
                    record.update();
                    lineFourAdapter.refreshItem(position);
                }

                String url = lineFourList.get(position).url;
                String title = lineFourList.get(position).name;
                String right_name = lineFourList.get(position).right_name;
                String right_url = lineFourList.get(position).right_url;
                if ("in://lockaccount".equals(url)) {
                    new LockSelfAccountDialog().show(getChildFragmentManager());
                } else
                    PageNavigator.openPage(getContext(), UrlUtil.resolveRouteType(url), url, title, right_name, right_url);

                EventBus.getDefault().post(new RefreshUnReadEvent.UnReadStatus(true, HomeActivity.currentTab));
            }
        };

        menuAdapter.setOnItemClickListener(onMenuClickListener);
        lineOneAdapter.setOnItemClickListener(onLineOneClickListener);
        lineTwoAdapter.setOnItemClickListener(onLineTwoClickListener);
        lineThreeAdapter.setOnItemClickListener(onLineThrClickListener);
        lineFourAdapter.setOnItemClickListener(onLineFourClickListener);
        boxAdapter.setOnItemClickListener(new BoxMenuAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    if (ClickFilter.isFastClick(view.getId())) {
                        return;
                    }
                    String url = boxMenuList.get(position).url;
                    if ("in://payment".equals(url)) {
                        // Payment and exchange need a bound model with a non-empty link. Before
                        // the first bind, these taps do nothing.
                        if (personalListBean != null && !StringUtils.isEmpty(personalListBean.gopay)) {
                            DeepLinkHandler.handleUrl(personalListBean.gopay, getContext());
                        }
                    } else if ("in://mygrade".equals(url)) {
                        PageNavigator.openMyGrade(getActivity());
                    } else {
                        if (personalListBean != null && !StringUtils.isEmpty(personalListBean.goexchange)) {
                            PageNavigator.openPage("兑换记录", "", personalListBean.goexchange, getContext(), personalListBean.exchangelog);
                            AnalyticsHelper.reportExchangeClick();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * @Description: 数据赋值
     */
    @Override
    protected void initData() {
        // The cached JSON is stored under the my-param URL key in the cache preferences file. If
        // it parses, it is shown at once, before the network reply arrives.
        String personalCache = new AppPrefs(PrefFileNames.CACHE).getString(HostConfig.SettingUrls.myParamUrl, "");
        if (!StringUtils.isEmpty(personalCache)) { //有缓存的话
            personalListBean = PersonalListBean.parseJsonData(personalCache);
            if (personalListBean != null) {
                bindData(personalListBean);
                LogUtils.logDefault(" setdata type 缓存"+UserSessionStore.getAnchorType());
            }
        }
        //请求网络刷新数据
        personalListRequest.requestPersonalList(new HttpCallback<PersonalListBean>() {
            @Override
            public void onSuccess(PersonalListBean data) {
                Logger.debug("personalFragment", data);
               // A network result replaces the cached model and is bound again over it. A failed
               // request is ignored, so whatever the cache showed stays on screen. Nothing here
               // writes the cache.
               personalListBean = data;
               if (personalListBean != null) {
                    bindData(personalListBean);
                   LogUtils.logDefault(" setdata type 网络"+UserSessionStore.getAnchorType());
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });

    }

    @Override
    public void onResume() {
        // Starts and ends an Umeng page visit named by the class's simple name, paired across
        // onResume and onPause.
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }


    /**
     * @Desc 切换到"我的"标签时刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(MainTabSwitchEvent liveToMainTabEvent) {
        // The activity checks run only on API 18 and above, while isDestroyed itself needs API 17,
        // which is the level the annotation declares.
        Logger.info("onEventBus liveToMainTabEvent " + " positon " + " = " + liveToMainTabEvent.getPosition());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
        }
        if (liveToMainTabEvent == null) {
            return;
        }

        // Only a switch to the "me" tab reloads cache and network data through initData.
        if (liveToMainTabEvent.getPosition().equals("me")) {
            initData();
        }

    }

    /**
     * @Desc 收到占比数据后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PercentData percentData) {
        // On API 18 and above, events that arrive while the fragment is detached are dropped. Any
        // non-null PercentData then triggers a full reload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //Fragment不存在时回来。
            if (isDetached()) {
                return;
            }
        }

        if (percentData != null) {
            initData();
        }
    }

    /**
     * Binds one model to the views and mirrors parts of it into UserSessionStore and preferences.
     * It runs for both the cached and the network model, so a second call must be able to
     * overwrite the first.
     */
    public void bindData(PersonalListBean bean) {

        // The anchor badge is drawn from the stored anchor type before the null and isPrepared
        // checks, so it is refreshed even when the rest of the bind is skipped.
        ViewUtils.setAnchorBadge(UserSessionStore.getAnchorType(), UserSessionStore.getSex().equals("2"), llAnchor, tvAnchor, llMatch, tvMatch);
        // isPrepared comes from the base fragment. While it is false, no view below is touched.
        if (bean == null || !isPrepared) return;
        if (bean.float_blind != null && !TextUtils.isEmpty(bean.float_blind.certified_tips)) {
            // The tips image is loaded only on the first bind that carries it, so a later bean
            // with a different certified_tips URL keeps the old image. A bind without tips hides
            // the float and resets the field, so the next bind with tips loads again.
            if (float_blind == null) {   //第一次请求首页结果
                float_blind = bean.float_blind;
                LiveUtils.loadImageHighPriority(bean.float_blind.certified_tips, iv_certified_tips);
                iv_certified_tips.setVisibility(View.VISIBLE);
            }
        } else {
            iv_certified_tips.setVisibility(View.GONE);
            float_blind = null;
        }

        // A non-empty old_headpho shows the mask and the head-checking label.
        if (!TextUtils.isEmpty(bean.old_headpho)) {
            old_headpho = bean.old_headpho;
            iv_mask.setVisibility(View.VISIBLE);
            tv_head_checking.setVisibility(View.VISIBLE);
        } else {
            old_headpho = "";
            iv_mask.setVisibility(View.GONE);
            tv_head_checking.setVisibility(View.GONE);
        }
        // Each block shows its container and swaps in the bean's list only when that list is
        // non-empty. For a null or empty list, the container is hidden and the field and adapter
        // keep their previous items.
        if (null != bean.boxmenu && bean.boxmenu.size() != 0) {
            rlv_box.setVisibility(View.VISIBLE);
            boxMenuList = bean.boxmenu;
            boxAdapter.setBoxMenus(boxMenuList);
        } else {
            rlv_box.setVisibility(View.GONE);
        }

        if (null != bean.linemenu && bean.linemenu.size() != 0) {
            ll_menu.setVisibility(View.VISIBLE);
            menuLineList = bean.linemenu;
            menuAdapter.setLineMenus(menuLineList);
        } else {
            ll_menu.setVisibility(View.GONE);
        }
        if (null != bean.lineone && bean.lineone.size() != 0) {
            ll_one.setVisibility(View.VISIBLE);
            lineOneList = bean.lineone;
            lineOneAdapter.setLineMenus(lineOneList);
        } else {
            ll_one.setVisibility(View.GONE);
        }
        if (null != bean.linetwo && bean.linetwo.size() != 0) {
            ll_two.setVisibility(View.VISIBLE);
            lineTwoList = bean.linetwo;
            lineTwoAdapter.setLineMenus(lineTwoList);
        } else {
            ll_two.setVisibility(View.GONE);
        }
        if (null != bean.linethr && bean.linethr.size() != 0) {
            ll_third.setVisibility(View.VISIBLE);
            lineThreeList = bean.linethr;
            lineThreeAdapter.setLineMenus(lineThreeList);
        } else {
            ll_third.setVisibility(View.GONE);
        }
        if (null != bean.linefour && bean.linefour.size() != 0) {
            ll_four.setVisibility(View.VISIBLE);
            lineFourList = bean.linefour;
            lineFourAdapter.setLineMenus(lineFourList);
        } else {
            ll_four.setVisibility(View.GONE);
        }

        // A non-empty headpho is stored twice in the session store and loaded at high priority
        // with memory and disk caching. The default avatar for the stored sex is shown if loading
        // fails.
        if (!StringUtils.isEmpty(bean.headpho)) {
            headPhotoUrl = bean.headpho;
            UserSessionStore.saveHeadpho(headPhotoUrl);
            UserSessionStore.setHeadpho(headPhotoUrl);
            Glide.with(getContext()).load(bean.headpho)
                    .asBitmap()
                    .priority(Priority.HIGH)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .error(ViewUtils.getDefaultAvatar(UserSessionStore.getSex()))
                    .into(civUserhead);

            // The mask stays visible while an older avatar is pending, because old_headpho was set
            // above. Otherwise it is hidden along with the upload prompt.
            if (TextUtils.isEmpty(bean.old_headpho)) {
                iv_mask.setVisibility(View.GONE);
            }
            ll_upload_head.setVisibility(View.GONE);
        } else {
            // With no avatar, the session copies are cleared and the default avatar is shown. Mask
            // and upload prompt appear only for login modes other than "2" and "3". For those two
            // modes, both keep whatever visibility they had.
            civUserhead.setImageResource(ViewUtils.getDefaultAvatar(UserSessionStore.getSex()));
            UserSessionStore.saveHeadpho("");
            UserSessionStore.setHeadpho("");
            String loginMode = UserSessionStore.getUserLoginMode();
            if (!"2".equals(loginMode) && !"3".equals(loginMode)) {
                iv_mask.setVisibility(View.VISIBLE);
                ll_upload_head.setVisibility(View.VISIBLE);
            }
        }

        // An empty nickname falls back to the user number.
        if (!StringUtils.isEmpty(bean.nickname)) {
            tvNickname.setText(bean.nickname);
        } else {
            tvNickname.setText(bean.usernum);
        }

        // If tvUsernum is null, the user number, counts, VIP badges, level data and helps_url are
        // all left untouched.
        if (tvUsernum == null) return;

        if (bean != null && !StringUtils.isEmpty(bean.usernum)) {
            tvUsernum.setText("闪恋ID:" + bean.usernum);
        }

        // Each counter shows the server string as is, or "0" when that string is empty.
        if (!StringUtils.isEmpty(bean.friendNum)) {
            tvNumFriend.setText(bean.friendNum);
        } else {
            tvNumFriend.setText("0");
        }
        if (!StringUtils.isEmpty(bean.concernNum)) {
            tvNumForce.setText(bean.concernNum);
        } else {
            tvNumForce.setText("0");
        }
        if (!StringUtils.isEmpty(bean.fansNum)) {
            tvNumFans.setText(bean.fansNum);
        } else {
            tvNumFans.setText("0");
        }
        if (!StringUtils.isEmpty(bean.access)) {
            tvNumVisit.setText(bean.access);
        } else {
            tvNumVisit.setText("0");
        }

        // VIP badges: each of yellow, purple and red shows its icon only when its value is exactly
        // "Y". Example: yellow "Y", purple "N" and red empty give count 1, so only the gold badge
        // is shown and the buy entry stays hidden.
        if (bean.vipInfo != null) {//vip信息不为空
            llCarmen.setVisibility(View.VISIBLE);
            llBuy.setVisibility(View.GONE);
            int count = 0;
            if (!StringUtils.isEmpty(bean.vipInfo.yellow) && bean.vipInfo.yellow.equals("Y")) {
                ivGoldcarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
                count++;
            } else {
                ivGoldcarmen.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(bean.vipInfo.purple) && bean.vipInfo.purple.equals("Y")) {
                ivPurplecarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
                count++;
            } else {
                ivPurplecarmen.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(bean.vipInfo.red) && bean.vipInfo.red.equals("Y")) {
                ivRedcarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
                count++;
            } else {
                ivRedcarmen.setVisibility(View.GONE);
            }
            // When no colour is "Y", or vipInfo is null, the badge row is hidden and the buy entry
            // is shown instead.
            if (count == 0) {
                llCarmen.setVisibility(View.GONE);
                llBuy.setVisibility(View.VISIBLE);
            }
        } else {
            llCarmen.setVisibility(View.GONE);
            llBuy.setVisibility(View.VISIBLE);
        }

        // Level data is stored on every full bind, whether or not any of these values are empty.
        UserSessionStore.saveLevelExp(bean.exp, bean.exp_per, bean.level, bean.level_img);
        // helps_url is stored in the config preferences only when it is non-empty, so an empty
        // value keeps the earlier entry.
        if (!StringUtils.isEmpty(bean.helps_url)) {
            new AppPrefs(AppPrefs.CONFIG).putString("helps_url", bean.helps_url);
        }

    }


    /**
     * Carousel page factory. createView makes one ImageView and keeps it in a field, and bindView
     * draws into that field, so each holder instance serves the view it last created.
     */
    public class CarouselBannerHolder implements BannerHolderCreator<PersonalListBean.CarouselContent> {

        private ImageView carouselImage;

        @Override
        public View createView(Context context) {
            carouselImage = new ImageView(context);
            return carouselImage;
        }

        @Override
        public void bindView(Context context, int position, PersonalListBean.CarouselContent carousel) {
            // An empty carouselImg leaves the view as it was. Carousel images skip the memory
            // cache and keep only disk caching, unlike the avatar loads.
            if (!StringUtils.isEmpty(carousel.carouselImg)) {
                carouselImage.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(PersonalFragmentXiangqin.this.getContext()).load(carousel.carouselImg)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .into(carouselImage);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not the view's. That is why the handlers
        // check isDetached or the activity state before doing work.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void lazyLoad() {

    }

	@Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onUserLoginEventBus(LoginModeHolder loginEvent) {
        try {
            // Same activity guard as the tab-switch handler. Only "logout" selects the 80dp
            // margin, and any other login mode selects 30dp. Exceptions are printed and otherwise
            // dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
            }
            updateCertifiedTipsMargin("logout".equals(loginEvent.getLoginmode()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新"去认证"浮标底部距离
     *
     * @param isLogout true - 使用较大的底部距离（如退出登录时）
     */
    private void updateCertifiedTipsMargin(boolean isLogout) {
        try {
            // The cast assumes the float sits in a RelativeLayout. A failing cast, or any other
            // exception while setting the margin, is swallowed and leaves the margin unchanged.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_certified_tips.getLayoutParams();
            if (isLogout) {
                params.bottomMargin = DensityUtils.dip2px(mContext, 80f);
            } else {
                params.bottomMargin = DensityUtils.dip2px(mContext, 30f);
            }
            iv_certified_tips.setLayoutParams(params);
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(FaceAuthOkEvent faceAuthOkEvent) {
        try {
            // Shows the avatar URL carried by the event, with the same cache settings and
            // default-avatar fallback as bindData. saveHeadImage posts this event after the server
            // accepts a new avatar.
            Glide.with(getContext()).load(faceAuthOkEvent.tempHeadpho)
                    .asBitmap()
                    .priority(Priority.HIGH)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .error(ViewUtils.getDefaultAvatar(UserSessionStore.getSex()))
                    .into(civUserhead);
            Log.i("PersonalFragment", "faceAuthOkEvent.temp_midleheadpho = " + faceAuthOkEvent.tempHeadpho);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(GoodsItem event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached() || isHidden()) {
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        Logger.debug("onCreateView" + getClass().getName() + "====" + toString());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        Logger.debug("onDestroyView" + getClass().getName() + "====" + toString());
    }


    /**
     * Single click entry for the bound header, counter, VIP, settings, task, certification and
     * avatar views. Fast repeat taps on the same id are filtered first.
     */
    @OnClick({R.id.ll_vip, R.id.iv_certified_tips, R.id.ll_buy, R.id.iv_setting, R.id.iv_taskcenter, R.id.ll_fans, R.id.ll_header, R.id.ll_force, R.id.civ_userhead, R.id.ll_visit, R.id.ll_friend})
    public void onViewClicked(View view) {
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_setting:
                PageNavigator.openSettings(getContext());
                break;
            case R.id.ll_header:
                TrendNavigator.openUserDetail(getContext(), UserSessionStore.getUserid(), old_headpho);
                break;
            // The three counters open the same friend list with a different argument: fans pass 2,
            // following passes 1 and friends pass 0.
            case R.id.ll_fans:
                TrendNavigator.openFriendList(getContext(), 2);
                break;
            case R.id.ll_force:
                TrendNavigator.openFriendList(getContext(), 1);
                break;
            case R.id.ll_friend:
                TrendNavigator.openFriendList(getContext(), 0);
                break;
            case R.id.ll_visit:
                PageNavigator.openVisitRecord(getActivity());
                break;
            case R.id.iv_taskcenter://任务中心
                // Task center opens the first topbox entry. Nothing happens until a model with a
                // non-empty topbox is bound.
                if (personalListBean != null && personalListBean.topbox != null && personalListBean.topbox.size() > 0) {
                    String url = personalListBean.topbox.get(0).url;
                    String title = personalListBean.topbox.get(0).name;
                    String right_name = personalListBean.topbox.get(0).right_name;
                    String right_url = personalListBean.topbox.get(0).right_url;
                    PageNavigator.openPage(getContext(), UrlUtil.resolveRouteType(url), url, title, right_name, right_url);
                }
                break;
            // The VIP row and the buy entry both open the purchase page.
            case R.id.ll_buy:
            case R.id.ll_vip:
                PageNavigator.openPurchase(getActivity());
                break;
            case R.id.iv_certified_tips:
                try {
                    // A non-empty rightTag in the bound float is followed as a deep link.
                    // Otherwise the certification page opens. Any exception ends the click
                    // quietly.
                    if (float_blind != null && !TextUtils.isEmpty(float_blind.rightTag)) {
                        DeepLinkHandler.handleUrl(float_blind.rightTag, mContext);
                    } else {
                        PageNavigator.openCertification(getActivity());
                    }
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.civ_userhead:
                if (getActivity() == null || getActivity().isFinishing()) return;
                String loginMode = UserSessionStore.getUserLoginMode();
                // A missing stored avatar outside login modes "2" and "3" opens the photo dialog.
                // Both choices use request code 103, which onActivityResult matches to start the
                // upload. In every other case the tap opens the user's detail page with
                // old_headpho.
                if (TextUtils.isEmpty(UserSessionStore.getHeadpho())&&!"2".equals(loginMode) && !"3".equals(loginMode)) {
                    LiveUtils.showUpdateHeadDialog(getActivity().getSupportFragmentManager(), "",
                            new UpdateHeadDialog.Listener() {
                                @Override
                                public void onTakePhoto() {
                                    ImagePicker.takePhoto(PersonalFragmentXiangqin.this, 103);
                                }

                                @Override
                                public void onPickAlbum() {
                                    ImagePicker.pickFromAlbum(PersonalFragmentXiangqin.this, 103);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    TrendNavigator.openUserDetail(getContext(), UserSessionStore.getUserid(), old_headpho);
                }
                break;
            default:
                break;

        }
    }

    /**
     * The argument is the text shown on the button, the age when called from refreshUserExp. Sex
     * "2" shows only the lady button; any other value shows only the man button.
     */
    private void updateSexButton(String str) {
        if (UserSessionStore.getSex().equals("2")) {
            rbMan.setVisibility(View.GONE);
            rbLady.setVisibility(View.VISIBLE);
            ButtonTextUtils.setButtonText(rbLady.getContext(), rbLady, str, 8, 0, 0, 0);
        } else {
            rbLady.setVisibility(View.GONE);
            rbMan.setVisibility(View.VISIBLE);
            ButtonTextUtils.setButtonText(rbMan.getContext(), rbMan, str, 8, 0, 0, 0);
        }

    }

    /**
     * 在logcat中输出每个应用程序最大可用的内存
     */
    public static void logMemoryClass() {
        // Dividing by 1048576 (1024 × 1024) turns bytes into whole megabytes. Example: 268435456
        // bytes gives 256.
        long maxMemory = Runtime.getRuntime().maxMemory() / 1048576L;
        Log.e("MaxMemory:", Long.toString(maxMemory));//在logcat中输出每个应用程序最大可用的内存
        ActivityManager activityManger = (ActivityManager) MiChatApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        int memClass = activityManger.getMemoryClass();
        Log.e("MemoryClass:", Long.toString(memClass));//通过getMemoryClass()方法获取应用程序默认被分配的可用内存大小。
        int largeMemClass = activityManger.getLargeMemoryClass();
        Log.e("LargeMemoryClass:", Long.toString(largeMemClass));//通过getLargeMemoryClass()方法获取应用程序在请求大可用内存时被分配的内存大小。
    }

    /**
     * 在logcat中输出当前设备剩余可使用RAM大小和程序已经使用了多少RAM
     */
    public static void logMemoryInfo() {
        // Fills a MemoryInfo from ActivityManager and logs total, available and threshold memory
        // in whole MB. The heap line divides by 1.048576E06, so it shows a fractional MB value.
        ActivityManager activityManager = (ActivityManager) MiChatApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // 总内存
        Log.e("Memory", "系统总内存:" + memoryInfo.totalMem / 1048576L + "M");
        // 当前应用占用内存
        Log.e("Memory", "应用占用dalvik内存:" + Runtime.getRuntime().totalMemory() * 1.0 / 1.048576E06 + "M");
        // 剩余内存
        Log.e("Memory", "系统剩余内存:" + memoryInfo.availMem / 1048576L + "M");
        // 是否低内存
        Log.e("Memory", "系统是否处于低内存运行：" + memoryInfo.lowMemory);
        // 当剩余内存低于threshold的时候，就看成低内存
        Log.e("Memory", "系统剩余内存低于" + memoryInfo.threshold / 1048576L + "M时为低内存运行");
    }


    /**
     * Each switch id maps to a type code for updateSwitch: video is "1", voice is "0" and chat
     * charge is "2". Checked sends "1" and unchecked sends "0".
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sb_videopricecid:
                if (isChecked) {
                    updateSwitch("1", "1");

                } else {
                    updateSwitch("1", "0");
                }
                break;
            case R.id.sb_soundpricecid:
                if (isChecked) {
                    updateSwitch("0", "1");
                } else {
                    updateSwitch("0", "0");
                }
                break;
            case R.id.sb_charpricecid:
                if (isChecked) {
                    updateSwitch("2", "1");
                } else {
                    updateSwitch("2", "0");
                }
                break;
        }
    }

    /**
     * Sends one switch change to the server. Types "1" and "0" go to the video and voice calls,
     * and any other type goes to the chat-charge call. switchValue is final because the callbacks
     * read it.
     */
    private void updateSwitch(String switchType, final String switchValue) {

        if ("1".equals(switchType)) {
            personalInfoRequest.setVideoSwitch(switchValue, new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    String toastMsg;
                    // On success, the new video state is broadcast as a VoiceVideoSwitchEvent with
                    // type "1", and a toast confirms it going online or offline.
                    if ("1".equals(switchValue)) {
                        toastMsg = "视频上线成功";
                        EventBus.getDefault().post(new VoiceVideoSwitchEvent("1", "1"));
                    } else {
                        toastMsg = "视频下线成功";
                        EventBus.getDefault().post(new VoiceVideoSwitchEvent("1", "0"));
                    }
                    Logger.error(data);
                    ToastUtil.showToast(toastMsg);
                }

                @Override
                public void onFail(int code, String message) {
                    Logger.error(message);
                    if ("1".equals(switchValue)) {

                    } else {

                    }
                    // Code -1 gets a fixed network-check message. Any other code shows the server
                    // message.
                    if (code == -1) {
                        showShortToast("设置失败，请检查网络");
                    } else {
                        showShortToast(message);
                    }
                }
            });
        } else if ("0".equals(switchType)) {
            personalInfoRequest.setVoiceSwitch(switchValue, new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    String toastMsg;
                    if ("1".equals(switchValue)) {
                        toastMsg = "语音上线成功";
                        EventBus.getDefault().post(new VoiceVideoSwitchEvent("0", "1"));
                    } else {
                        toastMsg = "语音下线成功";
                        EventBus.getDefault().post(new VoiceVideoSwitchEvent("0", "0"));
                    }
                    Logger.error(data);
                    ToastUtil.showToast(toastMsg);
                }

                @Override
                public void onFail(int code, String message) {
                    Logger.error(message);
                    if ("1".equals(switchValue)) {

                    } else {

                    }
                    if (code == -1) {
                        showShortToast("设置失败，请检查网络");
                    } else {
                        showShortToast(message);
                    }
                }
            });
        } else {
            // The chat-charge call posts no event on success; it only toasts whether charging was
            // turned on or off.
            personalInfoRequest.setChatChargeSwitch(switchValue, new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    ToastUtil.showToast("1".equals(switchValue) ? "聊天收费开启" : "聊天收费关闭");
                }

                @Override
                public void onFail(int code, String message) {
                    if ("1".equals(switchValue)) {

                    } else {

                    }
                    // Code -11 means the server message is parsed as JSON for a prompt dialog. Any
                    // other code is handled as for the video and voice calls.
                    if (code == -1) {
                        showShortToast("设置失败，请检查网络");
                    } else if (code == -11) {
                        //   聊聊主播设置弹窗提示
                        String dialog_content = "";
                        String dialog_cancel = "";
                        String dialog_link = "";
                        try {
                            // Missing "content", "tips" or "link" keys, or JSON that is not an
                            // object, leave those strings empty and the dialog still opens. Text
                            // that is not JSON throws, and the catch below shows a retry toast
                            // instead.
                            JsonParser jsonParser = new JsonParser();
                            JsonElement jsonElement = jsonParser.parse(message);
                            if (jsonElement != null && jsonElement.isJsonObject()) {
                                JsonObject jsonObject = jsonParser.parse(message).getAsJsonObject();
                                if (jsonObject.has("content")) {
                                    dialog_content = jsonObject.get("content").getAsString();
                                }

                                if (jsonObject.has("tips")) {
                                    dialog_cancel = jsonObject.get("tips").getAsString();
                                }

                                if (jsonObject.has("link")) {
                                    dialog_link = jsonObject.get("link").getAsString();
                                }
                            }

                            // "content" becomes the dialog body, "tips" goes to setTips, and
                            // "link" is opened on confirm.
                            showPromptDialog("提示", dialog_content, dialog_cancel, dialog_link);
                        } catch (Exception e) {
                            showShortToast("设置失败，请稍后重试");
                        }
                    } else {
                        showShortToast(message);
                    }
                }
            });

        }
    }

    /**
     * Builds a ConfirmDialog with leftText as its body and rightText passed to setTips. Confirm
     * dismisses the dialog and then hands link to DeepLinkHandler; cancel only dismisses.
     */
    void showPromptDialog(String title, String leftText, String rightText, final String link) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), R.style.CustomDialog, leftText, new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    DeepLinkHandler.handleUrl(link, getContext());
                } else {
                    dialog.dismiss();
                }
            }
        });
        confirmDialog
                .init()
                .setCancelColor("#9a9a9a")
                .setConfirmColor("#ffce21")
                .setTips(rightText)
                .setCancelText("取消")
                .setTitle(title)
                .show();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(VoiceVideoSwitchEvent switchEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //Fragment不存在时回来。
            if (isDetached() || isHidden()) {
                return;
            }
        }

        if (switchEvent != null) {
            if ("1".equals(switchEvent.getType())) {//视频
                if ("1".equals(switchEvent.getSwitchValue())) {

                } else {

                }
            } else {
                if ("1".equals(switchEvent.getSwitchValue())) {

                } else {

                }
            }
        }
    }
    /**
     * Ignores events without a new URL, so an empty URL never replaces the shown avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HeadImageChangedEvent event) {
        if (event == null || StringUtils.isEmpty(event.getNewHeadUrl())) return;
        refreshHeadImage(event.getOldHeadUrl(), event.getNewHeadUrl());
    }

    /**
     * Shows a new avatar and marks it as under review by showing the mask and checking label.
     * old_headpho changes only when a non-empty old URL is given; uploadHeadImage passes "".
     */
    private void refreshHeadImage(String old, String url) {
        if (!TextUtils.isEmpty(old)) {
            old_headpho = old;
        }
        Glide.with(getContext()).load(url)
                .asBitmap()
                .priority(Priority.HIGH)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .error(ViewUtils.getDefaultAvatar(UserSessionStore.getSex()))
                .into(civUserhead);
        // The views are null-checked because this can run from an event or an upload callback.
        if (iv_mask != null)
            iv_mask.setVisibility(View.VISIBLE);
        if (tv_head_checking != null)
            tv_head_checking.setVisibility(View.VISIBLE);
    }

    /**
     * Uploads a picked image with the arguments "image" and "Y". If no file is found for the path,
     * a damaged-file toast is shown and nothing is sent.
     */
    private void uploadHeadImage(String picPath) {
        final File picCompressedFile = FileUtil.getFileByPath(picPath);
        if(picCompressedFile != null){
            ImageUploadRequest imageUploadRequset = new ImageUploadRequest();
            imageUploadRequset.upload("image", picCompressedFile, "Y", new HttpCallback<UploadResult2>() {
                @Override
                public void onSuccess(UploadResult2 data) {
                    try {
                        dismissLoading();
                        // Only an empty or "1" result code with a non-empty url continues; any
                        // other outcome just returns after dismissLoading. Example: code "0"
                        // returns.
                        if(!data.code.equals("") && !data.code.equals("1")){
                            return;
                        }
                        if (StringUtils.isEmpty(data.url)) {
                            return;
                        }
                        ll_upload_head.setVisibility(View.GONE);
                        // Order: hide the upload prompt, show the new image, save it on the
                        // server, store it locally, then set old_headpho to "no". Exceptions in
                        // any of these steps are printed and the rest are skipped.
                        refreshHeadImage("", data.url);
                        saveHeadImage(data.url, data.midUrl, data.smallUrl);
                        UserSessionStore.saveHeadpho(data.url);
                        UserSessionStore.setHeadpho(data.url);
                        old_headpho = "no";
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    Logger.error(message);
                    // Codes below -101 show the server's own message, for example -102. Higher
                    // codes such as -1 show the generic re-upload advice.
                    if(code < -101){
                        ToastUtil.showToast(message);
                    }else{
                        ToastUtil.showToast("上传失败，请检查网络重新上传");
                    }
                    dismissLoading();
                }
            });
        } else {
            ToastUtil.showToast("图片文件损坏，请重新选择");
        }
    }

    /**
     * Saves the three image URLs on the server. On success it stores the full URL locally and
     * posts FaceAuthOkEvent, which this fragment's own handler uses to reload the avatar. Failures
     * are ignored.
     */
    public void saveHeadImage(final String  url, final String midUrl, final String smallUrl) {
        personalInfoRequest.updateHeadImage(url, midUrl, smallUrl, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                UserSessionStore.saveHeadpho(url);
                UserSessionStore.setHeadpho(url);
                EventBus.getDefault().post(new FaceAuthOkEvent(url, midUrl, smallUrl));
            }
            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results with the avatar request code 103 are handled.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 103) {
            List<LocalMedia> selectedImages = PictureResultParser.parseResult(intent);
            String picPath = "";
            // Only the first selected image is used. A compressed path is preferred, then a
            // cropped one, then the original. Example: an image that is both compressed and
            // cropped uploads its compressed path.
            if(selectedImages != null && selectedImages.size() > 0){
                if(selectedImages.get(0).isCompressed()){
                    picPath = selectedImages.get(0).getCompressPath();
                }else{
                    if(selectedImages.get(0).isCut()){
                        picPath = selectedImages.get(0).getCutPath();
                    }else{
                        picPath = selectedImages.get(0).getPath();
                    }
                }
            }
            // An empty path, including when nothing was selected, shows the damaged-file toast
            // instead of uploading.
            if(!StringUtils.isEmpty(picPath)){
                uploadHeadImage(picPath);
            } else {
                ToastUtil.showToast("图片文件损坏，请重新选择");
            }
        }
    }
}
