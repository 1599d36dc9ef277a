/*
 * Shows a center screen for two roles, anchor and 红娘/月老, and lets the user start or check
 * certification for either. Each resume asks anchorModel for the settings, unless a request is
 * already running. A success fills the header, the badges and a fixed 3-column rights grid through
 * showAnchorInfo. A failure swaps in the error panel. The two tabs flip isAnchorTab, and
 * refreshRights then reloads the grid, the hint and the tv_to_check button. Clicking that button
 * uses is_certified and the statuses kept from the last load to open a page. A FaceAuthOkEvent
 * from EventBus only reloads the avatar.
 */
package com.mm.michat.collect.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.personal.model.AnchorSettingModel;
import com.mm.michat.personal.model.AuthinfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.Glide;
import unnamed.WindowStyleUtil;
import unnamed.FaceAuthOkEvent;
import unnamed.VerifyFlow;
import unnamed.AnchorRightsAdapter;
import unnamed.AvatarResUtil;
import unnamed.HttpCallback;
import unnamed.TrendNavigator;
import unnamed.UserSessionStore;
import unnamed.PageNavigator;
import unnamed.AccessModel;
import unnamed.StatusBarHelper;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OldAnchorCenterActivity extends MichatBaseActivity {

    @BindView(R.id.iv_head)
    public CircleImageView ivHead;

    @BindView(R.id.view_top)
    public View view_top;

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_anchor)
    public ImageView ivAnchor;

    @BindView(R.id.tv_anchor)
    public TextView tvAnchor;

    @BindView(R.id.ll_anchor)
    public LinearLayout llAnchor;

    @BindView(R.id.iv_match)
    public ImageView ivMatch;

    @BindView(R.id.tv_match)
    public TextView tvMatch;

    @BindView(R.id.ll_match)
    public LinearLayout llMatch;

    @BindView(R.id.tv_left_check)
    public TextView tvLeftCheck; //主播认证

    @BindView(R.id.tv_right_check)
    public TextView tvRightCheck; //月老认证

    @BindView(R.id.tv_left)
    public TextView tvLeft; //主播

    @BindView(R.id.tv_right)
    public TextView tvRight;

    @BindView(R.id.tv_nickname)
    public TextView tvNickname;

    @BindView(R.id.tv_hint)
    public TextView tvHint;

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;

    @BindView(R.id.ll_left)
    public LinearLayout ll_left;

    @BindView(R.id.ll_right)
    public LinearLayout ll_right;

    @BindView(R.id.ll_content)
    public LinearLayout ll_content;

    @BindView(R.id.rl_errorcontent)
    public RelativeLayout rlErrorcontent;

    @BindView(R.id.iv_error)
    public ImageView ivError;

    @BindView(R.id.tv_error)
    public TextView tvError;

    @BindView(R.id.rb_reloading)
    public RoundButton rbReloading;

    @BindView(R.id.tv_to_check)
    public TextView tvToCheck; //去认证

    /**
     * Created in initView over the initial empty anchorRights list; refreshRights later swaps its
     * contents through setData instead of creating a new adapter.
     */
    AnchorRightsAdapter adapter;

    AnchorSettingModel anchorSetting = new AnchorSettingModel();
    /**
     * Shared by the adapter and by both requests here: the settings fetch in initData and the
     * auth-info fetch in showAnchorInfo.
     */
    AccessModel anchorModel = new AccessModel();

    /**
     * Set true just before the settings request and cleared in both callbacks, so onResume and the
     * retry button never start a second request while one is pending.
     */
    private boolean loading = false;

    List<AnchorSettingModel.ItemBean> anchorRights = new ArrayList<>();
    List<AnchorSettingModel.ItemBean> matchmakerRights = new ArrayList<>();

    /**
     * Chooses which rights list, hint and button text refreshRights shows; only the ll_left and
     * ll_right clicks change it.
     */
    boolean isAnchorTab = true;// 默认是主播tab界面
    /**
     * Set in showAnchorInfo from the session sex: "2" gives the 红娘 wording, any other value gives
     * 月老.
     */
    boolean isMatchmakerMode = false;
    /**
     * "1" means certified. It starts as "0", becomes "1" when the settings say so, or takes the
     * auth-info value. It gates the status-page path and is passed to the auth page.
     */
    String is_certified = "0";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_old_anchorcenter;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        WindowStyleUtil.apply(this, true);

        AvatarResUtil.applyTitleStyle(tvTitle);

        adapter = new AnchorRightsAdapter(anchorRights, this,anchorModel);
        recyclerView.setAdapter(adapter);
        // Three columns with scrolling turned off in both directions, so the grid never scrolls by
        // itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
            // The data is fetched again every time the activity resumes, so changes made on pages
            // opened from here show up on return.
            if (!loading) {
                initData();
            }
    }

    @Override
    protected void initData() {
        loading = true;
        anchorModel.fetchAnchorSetting("", new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                handleAnchorLoaded((AnchorSettingModel) response);
            }

            public void handleAnchorLoaded(AnchorSettingModel model) {
                loading = false;
                if (model != null){
                    // A non-null model shows the content and the button again, which undoes the
                    // error state a failed earlier load left behind.
                    rlErrorcontent.setVisibility(View.GONE);
                    ll_content.setVisibility(View.VISIBLE);
                    tvToCheck.setVisibility(View.VISIBLE);
                    anchorSetting = model;
                    showAnchorInfo(anchorSetting);
                }else {
                    // A null model is treated like a failure; the rb_reloading button can then
                    // call initData again.
                    rlErrorcontent.setVisibility(View.VISIBLE);
                    ll_content.setVisibility(View.GONE);
                    tvToCheck.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String message) {
                loading = false;
                // Code -1 gets a fixed network hint, and any other code shows the server's
                // message.
                if (code ==-1){
                    ToastUtil.show("请检查网络后重试");
                }else {
                    ToastUtil.show(message);
                }
                ll_content.setVisibility(View.GONE);
                tvToCheck.setVisibility(View.GONE);
                rlErrorcontent.setVisibility(View.VISIBLE);

            }
        });
    }
    /*
    * 显示主播或红娘信息
    * */
    public void showAnchorInfo(AnchorSettingModel model){

        // An empty nickname falls back to usernum.
        if (!StringUtils.isEmpty(model.nickname)){
            tvNickname.setText(model.nickname);
        }else {
            tvNickname.setText(model.usernum);
        }
        loadHeadImage(model.headpho);

        // An empty title leaves the tab label as it was, whether that is the layout text or an
        // earlier load's value.
        if (!StringUtils.isEmpty(model.anchor_title)){
            tvLeft.setText(model.anchor_title);
        }

        if (!StringUtils.isEmpty(model.matchmaker_title)){
            tvRight.setText(model.matchmaker_title);
        }

        // Decides both the screen title and the second tab label. getSex() is compared directly,
        // so it must not return null.
        if (UserSessionStore.getSex().equals("2")){
            isMatchmakerMode = true;
            tvTitle.setText("主播红娘中心");
            tvMatch.setText("红娘");
        }else {
            isMatchmakerMode = false;
            tvTitle.setText("主播月老中心");
            tvMatch.setText("月老");
        }

        // Only the values "1", "2" and "3" mark badges. Any other non-empty value still styles and
        // shows both role blocks. An empty anchor_type leaves them as they were.
        if (!StringUtils.isEmpty(model.anchor_type)){
            //1主播 2月老 3两者都是
            if (model.anchor_type.equals("1")){
                tvLeftCheck.setText("已认证");
                tvLeftCheck.setTextColor(getResources().getColor(R.color.white));
                tvLeftCheck.setBackgroundResource(R.drawable.bg_acenterk_select);
            }else if (model.anchor_type.equals("2")){
                tvRightCheck.setText("已认证");
                tvRightCheck.setTextColor(getResources().getColor(R.color.white));
                tvRightCheck.setBackgroundResource(R.drawable.bg_acenterk_select);
            }else if (model.anchor_type.equals("3")){
                tvLeftCheck.setText("已认证");
                tvLeftCheck.setBackgroundResource(R.drawable.bg_acenterk_select);
                tvLeftCheck.setTextColor(getResources().getColor(R.color.white));

                tvRightCheck.setText("已认证");
                tvRightCheck.setBackgroundResource(R.drawable.bg_acenterk_select);
                tvRightCheck.setTextColor(getResources().getColor(R.color.white));
            }

            AvatarResUtil.applyAnchorTypeStyle(model.anchor_type,isMatchmakerMode,llAnchor,tvAnchor,llMatch,tvMatch);

            llAnchor.setVisibility(View.VISIBLE);
            llMatch.setVisibility(View.VISIBLE);
        }

        // Replaces both lists with the model's references; refreshRights then hands the one for
        // the current tab to the adapter.
        anchorRights = model.anchor_rights;
        matchmakerRights = model.matchmaker_rights;

        refreshRights();

        //检查是否认证
        if (StringUtils.isEmpty(model.is_certified) || !model.is_certified.equals("1")){
            anchorModel.fetchAuthInfo(new HttpCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleAuthInfo((AuthinfoBean)response);
                }
                public void handleAuthInfo(AuthinfoBean bean){
                    // A null bean or an empty value keeps the previous is_certified.
                    if (bean != null && !StringUtils.isEmpty(bean.is_certified)){
                        is_certified = bean.is_certified;
                    }
                }
                @Override
                public void onFail(int code, String message) {
                    ToastUtil.show(message);
                }
            });
        }else {
            is_certified = "1";
        }
    }

    /**
     * The button is hidden when the current tab's role is already certified: types "1"/"3" for the
     * anchor tab, "2"/"3" for the other. For example, anchor_type "2" on the anchor tab shows
     * "去认证成主播", and on the other tab hides the button.
     */
    private void refreshRights() {
        if ( isAnchorTab){
            adapter.setData(anchorRights);

            if (!StringUtils.isEmpty(anchorSetting.anchor_type)) {
                if (anchorSetting.anchor_type.equals("1") || anchorSetting.anchor_type.equals("3")) {
                    tvToCheck.setVisibility(View.GONE);
                } else {
                    tvToCheck.setText("去认证成主播");
                    tvToCheck.setVisibility(View.VISIBLE);
                }
            }else {
                tvToCheck.setText("去认证成主播");
                tvToCheck.setVisibility(View.VISIBLE);
            }

            // The tip is concatenated with an empty string before it is shown as the hint.
            tvHint.setText(anchorSetting.anchor_tips+"");

        }else {
            adapter.setData(matchmakerRights);



            if (!StringUtils.isEmpty(anchorSetting.anchor_type)) {
                if (anchorSetting.anchor_type.equals("2") || anchorSetting.anchor_type.equals("3")) {
                    tvToCheck.setVisibility(View.GONE);
                } else {
                    if (isMatchmakerMode){
                        tvToCheck.setText("去认证成红娘");
                    }else {
                        tvToCheck.setText("去认证成月老");
                    }
                    tvToCheck.setVisibility(View.VISIBLE);
                }
            }else {
                if (isMatchmakerMode){
                    tvToCheck.setText("去认证成红娘");
                }else {
                    tvToCheck.setText("去认证成月老");
                }
                tvToCheck.setVisibility(View.VISIBLE);
            }
            tvHint.setText(anchorSetting.matchmaker_tips+"");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(FaceAuthOkEvent event) {
        // Events that arrive while the activity is finishing or destroyed are dropped, but only on
        // SDK 18 and above; on older versions the image always loads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            if (isFinishing() || isDestroyed()) {
                return;
            }
        loadHeadImage(event.headUrl);
    }

    /*
 * 加载头像
 * */
    public void loadHeadImage(String headImg){
        // The sex-based default avatar is used both for an empty URL and as Glide's error image
        // when the load fails.
        if (!StringUtils.isEmpty(headImg)){
            Glide.with(OldAnchorCenterActivity.this)
                    .load(headImg)
                    .asBitmap()
                    .priority(Priority.HIGH)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .error(AvatarResUtil.getDefaultAvatar(UserSessionStore.getSex()))
                    .into(ivHead);
        }else {
            ivHead.setImageResource(AvatarResUtil.getDefaultAvatar(UserSessionStore.getSex()));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events stop reaching the activity once
        // it is destroyed.
        EventBus.getDefault().register(this);
        StatusBarHelper.setLightMode(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_left, R.id.ll_right, R.id.rb_reloading,R.id.tv_to_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_left:
                // A click on the tab that is already selected does nothing. A real switch darkens
                // the selected label, greys the other one and refreshes the content.
                if (!isAnchorTab){//左
                    isAnchorTab = true;

                    tvLeft.setTextColor(Color.parseColor("#333333"));
                    tvRight.setTextColor(Color.parseColor("#BFBFBF"));

                    refreshRights();

                }
                break;
            case R.id.ll_right:
                if (isAnchorTab){//右
                    isAnchorTab = false;

                    tvRight.setTextColor(Color.parseColor("#333333"));
                    tvLeft.setTextColor(Color.parseColor("#BFBFBF"));

                    refreshRights();

                }
                break;

            case R.id.rb_reloading:
                // The same guard as onResume, so repeated taps while a request is pending are
                // ignored.
                if (!loading) {
                    initData();
                }
                break;

            case R.id.tv_to_check:
                // With no bound phone, only login modes "2" and "1" start binding, through
                // VerifyFlow or TrendNavigator as MiChatApplication.useVerifyFlow decides. Any
                // other mode ignores the tap.
                if (StringUtils.isEmpty(UserSessionStore.getBindPhonenumber())) {
                    String usermode = UserSessionStore.getUserLoginMode();

                    if (usermode.equals("2") || "1".equals(usermode)) {//绑定手机号

                        if (MiChatApplication.useVerifyFlow) {
                            VerifyFlow.getInstance().start(this, "");
                        } else {
                            TrendNavigator.open(this, "");
                        }
                    }
                }else {
                    if (isAnchorTab){
                        // The status page opens only if the user is certified and anchor_status is
                        // "0" or "1". For example, is_certified "1" with status "1" gives
                        // openAnchorStatus(this,"1","1"), while is_certified "0" always leads to
                        // the auth page.
                        if (is_certified.equals("1") && !StringUtils.isEmpty(anchorSetting.anchor_status) && (anchorSetting.anchor_status.equals("0") || anchorSetting.anchor_status.equals("1"))){
                            PageNavigator.openAnchorStatus(this, "1","1");
                        }else {
                            PageNavigator.openAnchorAuth(this, "1",is_certified);
                        }
                    }else {
                        // The same rule as the anchor tab, applied to matchmaker_status with role
                        // "2".
                        if (is_certified.equals("1") && !StringUtils.isEmpty(anchorSetting.matchmaker_status) && (anchorSetting.matchmaker_status.equals("0") || anchorSetting.matchmaker_status.equals("1"))){
                            PageNavigator.openAnchorStatus(this, "2","1");
                        }else {
                            PageNavigator.openAnchorAuth(this, "2",is_certified);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
