/*
 * Drives the sign-up screen where a new user picks a sex, a nickname and a birth date, accepts the
 * usage and privacy agreements and can enter an invite code. Taps arrive in onViewClicked. Commit
 * checks the three required values, then startRegister sets loggingIn and requestRegister sends
 * the encrypted profile. On success the screen finishes; on failure loggingIn is cleared. The
 * click handler, updateSexSelection and updateCommitButton share sex, birthday and the nickname
 * text, and updateCommitButton recolours the commit button from them. Nickname suggestions come
 * from the server and are cycled by index.
 */
package com.mm.michat.login.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.google.gson.Gson;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.AlxUrlTextView;
import com.mm.michat.login.entity.NewUserInfo;
import com.mm.michat.personal.model.PersonalInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import unnamed.AccountManager;
import unnamed.AccessModel;
import unnamed.AesCrypto;
import unnamed.AppConstants;
import unnamed.AppPrefs;
import unnamed.ConfirmDialog;
import unnamed.DatePickerDialog;
import unnamed.DensityUtils;
import unnamed.HttpCallback;
import unnamed.LiveUtils;
import unnamed.LoadingHelper;
import unnamed.LoginModeHolder;
import unnamed.Logger;
import unnamed.PageNavigator;
import unnamed.PickerDialogBase;
import unnamed.ReLoginManager;
import unnamed.StatusBarUtil;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.TrendNavigator;
import unnamed.UserSessionStore;
import org.greenrobot.eventbus.EventBus;

public class ChooseSexActivity extends MichatBaseActivity {

    @BindView(R.id.iv_statusbg)
    public ImageView ivStatusbg;
    @BindView(R.id.iv_boy)
    public ImageView ivBoy;
    @BindView(R.id.tv_boy)
    public TextView tvBoy;
    @BindView(R.id.ll_boy)
    public LinearLayout llBoy;
    @BindView(R.id.iv_girl)
    public ImageView ivGirl;
    @BindView(R.id.tv_girl)
    public TextView tvGirl;
    @BindView(R.id.ll_girl)
    public LinearLayout llGirl;
    @BindView(R.id.et_nickname)
    public EditText et_nickname;
    @BindView(R.id.tv_choose_age)
    public TextView tv_choose_age;
    @BindView(R.id.cb_hint)
    public CheckBox cbHint;
    @BindView(R.id.img_invate_tips_off)
    public ImageView imgInvateTipsOff;
    @BindView(R.id.img_invate_tips_on)
    public ImageView imgInvateTipsOn;
    @BindView(R.id.layout_invate_click)
    public LinearLayout layoutInvateClick;
    @BindView(R.id.et_invieationcode)
    public EditText etInvieationcode;
    @BindView(R.id.layout_invate_code)
    public LinearLayout layoutInvateCode;
    @BindView(R.id.tv_useagreement2)
    public AlxUrlTextView tvUseagreement2;
    @BindView(R.id.tv_commit)
    public TextView tvCommit;
    @BindView(R.id.layout_useagreement)
    public RelativeLayout layoutUseagreement;
    private String registerType;
    /**
     * Pixel height of the system status bar. beforeCreate measures it so that initView can size
     * the spacer image.
     */
    private int statusBarHeight = 0;
    /**
     * Set by startRegister and cleared only in the register failure callback. While true, sex,
     * invite and commit taps are refused with a toast.
     */
    private boolean loggingIn = false;
    private String invite_num = "";
    String protocolUrl = "", privacyPolicyUrl = "";
    /**
     * Holds "1" or "2" once a choice is made. Empty means no choice, which blocks commit.
     */
    private String sex = "";
    String password = "";


    NewUserInfo userInfo = new NewUserInfo();
    private String[] defaultNicknames = {"够劲儿的刘璋", "稀疏的赵累", "全心全意的闻先生", "明快的邓飞", "惊醒的罗宪", "实心实意的穆念慈", "囊揣的郭靖", "破釜沉舟的乐和", "中流击楫的孙仲尹", "特困的刘氏"};
    /**
     * Suggestions from the server. The list stays empty until a fetch returns a non-empty list,
     * and until then applyNickname fills nothing.
     */
    private ArrayList<String> nicknameList = new ArrayList<>();
    /**
     * Position in nicknameList of the suggestion on show, advanced by the change button.
     */
    private int nicknameIndex = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choosesex;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void getIntentData() {
        registerType = getIntent().getStringExtra("registerType");
    }


    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        try {
            // Looks up the platform's own status_bar_height dimen. An id of 0 means it was not
            // found; in that case, or when the size is not positive, the 20dp fallback below
            // applies.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            if (statusBarHeight <= 0) {
                statusBarHeight = DensityUtils.dp2px(MiChatApplication.getAppContext(), 20.0F);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarLight(this, true);
        // Sizes the spacer to the status bar height so the content starts below the transparent
        // bar that setImmersive sets.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        ivStatusbg.setLayoutParams(params);
        ivStatusbg.setPadding(0, statusBarHeight, 0, 0);
        setImmersive(getResources().getColor(R.color.transparent0), false);

        password = UserSessionStore.getPassword();
        // The agreement box starts unchecked only when the app-wide flag is exactly "0". Any other
        // value, null included, pre-checks it.
        if ("0".equals(MiChatApplication.privacy_policy_sel)) {
            cbHint.setChecked(false);
        } else {
            cbHint.setChecked(true);
        }
        protocolUrl = new AppPrefs(AppPrefs.PREF_CONFIG).getString("protocol_url", "");
        privacyPolicyUrl = new AppPrefs(AppPrefs.PREF_CONFIG).getString("privacy_policy_url", "");
        // Builds HTML links from the stored URLs. A missing preference gives an empty href.
        String str = "注册使用即为表示同意<a href=\"" + protocolUrl + "\">《使用协议》</a>和<a href=\"" + privacyPolicyUrl + "\">《隐私协议》</a>";
        tvUseagreement2.setSpanColor("#0066ff");
        tvUseagreement2.setText(str);

        // sex is still empty here, so both options show as unselected and the commit button shows
        // its inactive background.
        updateSexSelection(sex);

        et_nickname.setFilters(new InputFilter[]{lengthFilter});
        et_nickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes Enter key events so the nickname field ignores them. Editor actions
                // that come with no key event fall through to default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        // Fetches suggestions. The one at index 0 goes into the field when the reply arrives.
        loadNicknames();

        tvCommit.setText("进入" + getResources().getString(R.string.app_name));
        // The cursor stays hidden until the field is tapped.
        et_nickname.setCursorVisible(false);

        et_nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_nickname.setCursorVisible(true);
            }
        });
    }

    @OnClick({R.id.ll_boy, R.id.ll_girl, R.id.tv_useagreement2, R.id.layout_invate_click, R.id.ll_age, R.id.tv_commit, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_boy:
                // Sex taps are refused while a registration request is in flight, so the value
                // being sent cannot change.
                if (loggingIn) {
                    ToastUtil.showToast("正在登录中...");
                    return;
                } else {
                    sex = "1";
                    updateSexSelection(sex);
                }
                break;
            case R.id.ll_girl:
                if (loggingIn) {
                    ToastUtil.showToast("正在登录中。。。");
                    return;
                } else {
                    sex = "2";
                    updateSexSelection(sex);
                }
                break;
            case R.id.tv_useagreement2:
                toggleAgreement();
                break;
            case R.id.layout_invate_click:
                if (loggingIn) {
                    ToastUtil.showToast("正在登录中...");
                    return;
                } else {
                    // Toggles the invite code input and swaps the on/off arrow images. Text in a
                    // hidden input stays in the field, and startRegister still reads it.
                    if (layoutInvateCode.getVisibility() == View.GONE) {//显示输入邀请码布局
                        layoutInvateCode.setVisibility(View.VISIBLE);
                        imgInvateTipsOn.setVisibility(View.VISIBLE);
                        imgInvateTipsOff.setVisibility(View.GONE);
                    } else {//隐藏输入邀请码布局
                        layoutInvateCode.setVisibility(View.GONE);
                        imgInvateTipsOn.setVisibility(View.GONE);
                        imgInvateTipsOff.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.tv_commit:
                // Required values are checked in the order sex, nickname, birthday, and only the
                // first missing one is reported.
                if (StringUtils.isEmpty(sex)) {
                    ToastUtil.showToast("请选择您的性别");
                    return;
                }
                if (TextUtils.isEmpty(et_nickname.getText().toString().trim())) {
                    ToastUtil.showToast("请设置您的昵称");
                    return;
                }
                if (TextUtils.isEmpty(birthday)) {
                    ToastUtil.showToast("请选择年龄");
                    return;
                }
                // The sex is saved before the in-flight and agreement checks, so it is stored even
                // when registration does not start. onBackPressed clears it.
                UserSessionStore.saveSex(sex);
                if (loggingIn) {
                    ToastUtil.showToast("正在登录中...");
                } else if (!cbHint.isChecked()) {
                    showConfirmDialog("请阅读并同意《使用协议》和《隐私协议》");
                } else {
                    startRegister();
                }
                break;

            case R.id.ll_age:
                showBirthdayPicker();
                break;
            case R.id.tv_change:
                // Advances to the next suggestion, and past the end resets to 0 and refetches. For
                // example, with 3 names, moving from index 2 to 3 triggers a new fetch that shows
                // the new first name.
                nicknameIndex++;
                if (nicknameIndex < nicknameList.size()) {
                    applyNickname();
                } else {
                    nicknameIndex = 0;
                    loadNicknames();
                }
                break;
        }
    }

    private void toggleAgreement() {
        if (cbHint != null) {
            cbHint.setChecked(!cbHint.isChecked());
        }
    }

    //开始登录
    public void startRegister() {
        invite_num = etInvieationcode.getText().toString().trim();
        if (StringUtils.isEmpty(invite_num)) {
            invite_num = "";
        }
        // Locks the form before the request so repeated commits are refused. Both callbacks
        // dismiss the non-cancelable loading dialog.
        loggingIn = true;
        LoadingHelper.show(this, "登录中...", false, false);
        requestRegister();
    }

    private void showConfirmDialog(final String message) {
        // Cancel leaves the box unchecked and sends nothing. Confirm checks it and starts
        // registration.
        ConfirmDialog cd = new ConfirmDialog(this, false, false, message, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbHint.setChecked(false);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbHint.setChecked(true);
                startRegister();
            }
        });
        cd.show();
    }

    /**
     * Highlights the chosen option and greys the other, and any value other than "1" or "2" greys
     * both. The final updateCommitButton call replaces the background set in the branches whenever
     * tvCommit is bound.
     */
    private void updateSexSelection(String selectedSex) {
        if (selectedSex.equals("1")) {
            ivBoy.setImageResource(R.drawable.man_selected);
            tvBoy.setTextColor(getResources().getColor(R.color.colorPrimary));
            ivGirl.setImageResource(R.drawable.girl_normal);
            tvGirl.setTextColor(getResources().getColor(R.color.TextColorFinal));
            tvCommit.setBackgroundResource(R.drawable.bg_registerbuttom);
        } else if (selectedSex.equals("2")) {
            ivBoy.setImageResource(R.drawable.man_normal);
            tvBoy.setTextColor(getResources().getColor(R.color.TextColorFinal));
            ivGirl.setImageResource(R.drawable.girl_selected);
            tvGirl.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setBackgroundResource(R.drawable.bg_registerbuttom);
        } else {
            ivBoy.setImageResource(R.drawable.man_normal);
            tvBoy.setTextColor(getResources().getColor(R.color.TextColorFinal));
            ivGirl.setImageResource(R.drawable.girl_normal);
            tvGirl.setTextColor(getResources().getColor(R.color.TextColorFinal));
        }
        updateCommitButton();
    }

    public void requestRegister() {
        // Copies the form values into the shared userInfo. The picture fields keep their empty
        // defaults and appear in the JSON as empty strings.
        userInfo.sex = sex;
        userInfo.invite_num = invite_num;
        userInfo.nickname = et_nickname.getText().toString().trim();
        userInfo.birthday = birthday;
        Gson gson = new Gson();
        String data = gson.toJson(userInfo, NewUserInfo.class);
        // The JSON is AES-encrypted with the app's key and IV, and the birthday is also passed as
        // its own argument beside the ciphertext.
        String encrypted = AesCrypto.encrypt(data, MiChatApplication.CRYPTO_KEY, AppConstants.CRYPTO_IV);
        AccessModel accessModel = new AccessModel();
        accessModel.register(birthday, encrypted, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // On success the login-mode event is posted, the first-run flag is cleared, the
                // first trend page opens and this screen finishes, so loggingIn is never reset.
                EventBus.getDefault().post(new LoginModeHolder.LoginModeMarker());
                LoadingHelper.dismiss();
                AppPrefs.putBoolean("isfrist", false);
                AppPrefs.putBoolean("SettingParam", true);
                TrendNavigator.openPage(ChooseSexActivity.this, "first");
                ChooseSexActivity.this.finish();

            }

            @Override
            public void onFail(int code, String msg) {
                LoadingHelper.dismiss();
                // Code -1 shows a generic connection message, and other codes show the server's
                // message. Clearing loggingIn afterwards re-enables the form.
                if (code == -1) {
                    Toast.makeText(ChooseSexActivity.this, "连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ChooseSexActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                loggingIn = false;
            }
        });
    }

    /**
     * 登录成功
     */
    private void handleUserInfo(PersonalInfo userinfo) {
        // Binds the account to the returned user id, then fills the session store. The phone
        // number arrives encrypted and is decrypted with the same key and IV before it is saved.
        AccountManager.getInstance().bindAccount(this, userinfo.userid);
        String telephone = userinfo.phone;
        if (!StringUtils.isEmpty(telephone)) {
            telephone = AesCrypto.decrypt(telephone, MiChatApplication.CRYPTO_KEY, AppConstants.CRYPTO_IV);
            UserSessionStore.setBindPhonenumber(telephone);
            UserSessionStore.saveBindPhonenumber(telephone);
        }
        UserSessionStore.setUserid(userinfo.userid);
        UserSessionStore.setPassword(password);
        UserSessionStore.setUsersig(userinfo.usersig);
        UserSessionStore.setSex(sex);
        UserSessionStore.setUsernum(userinfo.usernum);
        UserSessionStore.savePassword(password);
        // Runs after all the setters above, so whatever it persists already includes the new user
        // id, signature and password. loadFromPrefs then rereads the stored values.
        UserSessionStore.persistIfLoggedIn();
        UserSessionStore.loadFromPrefs();
        new AppPrefs(AppPrefs.PREF_USER).putString("umappkey", userinfo.umappkey);
        ReLoginManager.getInstance().resetLoginState();
        // Sex "1" opens the main page through openMainPageWithTab with an empty tab. Any other
        // value uses openMainPage with false.
        if (!sex.equals("1")) {
            PageNavigator.openMainPage(this, false);
        } else {
            PageNavigator.openMainPageWithTab(this, "");
        }
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the sex saved by a commit attempt, so that value does not outlive the screen.
        UserSessionStore.saveSex("");
    }

    // Limits the nickname to 16 bytes in GB18030
    InputFilter lengthFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // Rebuilds the text as it would be with dest's range from dstart to dend removed,
                // then checks it plus the inserted text against 16 GB18030 bytes. ASCII takes 1
                // byte and common CJK characters take 2, so 16 letters or 8 CJK characters fit. An
                // insert that would exceed the limit is dropped whole rather than cut.
                String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
                if (kept.getBytes("GB18030").length + source.subSequence(start, end).toString().getBytes("GB18030").length > 16) {
                    return "";
                } else if (source.length() < 1 && dend - dstart >= 1) {
                    return "";
                } else {
                    return source;
                }
            } catch (UnsupportedEncodingException e) {
                // If the charset lookup fails, the edit is rejected.
                e.printStackTrace();
                return "";
            }
        }
    };

    private void applyNickname() {
        try {
            // Guards against an index past the list, including the empty list before any fetch. An
            // empty entry leaves the field unchanged.
            if (nicknameIndex < nicknameList.size()) {
                String s = nicknameList.get(nicknameIndex);
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                et_nickname.setText(s);
                // Puts the cursor after the new text.
                et_nickname.setSelection(s.length());
            }
        } catch (Exception e) {
        }
    }

    private void loadNicknames() {
        AccessModel model = new AccessModel();
        model.getNicknames(new HttpCallback<ArrayList<String>>() {
            @Override
            public void onSuccess(ArrayList<String> o) {
                // A null or empty reply keeps the previous list, so the change button keeps
                // cycling the old names.
                if (o != null && o.size() > 0) {
                    nicknameList = o;
                }
                applyNickname();
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure still applies the current index from the old list, which does nothing
                // if no list was ever loaded.
                applyNickname();
            }
        });
    }

    /**
     * Null until a date is picked. TextUtils.isEmpty treats null as missing, both on commit and in
     * updateCommitButton.
     */
    private String birthday;

    private void showBirthdayPicker() {
        DatePickerDialog pickerDatePopup = (DatePickerDialog) configureWheelView(new DatePickerDialog(this));
        pickerDatePopup.setCycleDisable(true);
        pickerDatePopup.setGravity(Gravity.BOTTOM);
        pickerDatePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Dates run from 1960-01-01 to 2002-12-30 with 1995-01-01 preselected. Cycling is off, so
        // the wheels stop at both ends.
        pickerDatePopup.setMaxDate(2002, 12, 30);
        pickerDatePopup.setMinDate(1960, 1, 1);
        pickerDatePopup.setSelectedDate(1995, 1, 1);
        pickerDatePopup.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String year, String month, String day) {
                String age = LiveUtils.getAgeFromBirthday(year + "-" + month + "-" + day);
                tv_choose_age.setText(age + "周岁");
                // Stored as year, month and day joined with hyphens, in whatever form the picker
                // passes them. The same string is sent with the registration.
                birthday = year + "-" + month + "-" + day;
                updateCommitButton();
            }
        });

        pickerDatePopup.show();
    }

    private void updateCommitButton() {
        try {
            if (tvCommit != null) {
                // The active background shows only when birthday, the trimmed nickname and sex are
                // all non-empty. It is refreshed on sex and date changes.
                if (TextUtils.isEmpty(birthday) || TextUtils.isEmpty(et_nickname.getText().toString().trim()) || TextUtils.isEmpty(sex)) {
                    tvCommit.setBackgroundResource(R.drawable.bg_set_info_false);
                } else {
                    tvCommit.setBackgroundResource(R.drawable.bg_set_info_true);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies the shared divider and text colours, padding, centring and a 300x225dp size to any
     * picker. It returns the same instance, which is why showBirthdayPicker can cast the result
     * back.
     */
    public PickerDialogBase configureWheelView(final PickerDialogBase pickerDatePopup) {
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setColor(this.getResources().getColor(R.color.primaryDividerColor));
        pickerDatePopup.setDividerConfig(dividerConfig);
        pickerDatePopup.setDividerColor(this.getResources().getColor(R.color.primaryDividerColor));
        pickerDatePopup.setTextColor(this.getResources().getColor(R.color.TextColorPrimary));
        pickerDatePopup.setSelectedTextColor(this.getResources().getColor(R.color.colorPrimary));
        pickerDatePopup.setCurrentTextColor(this.getResources().getColor(R.color.colorPrimary));
        pickerDatePopup.setLineColor(this.getResources().getColor(R.color.divider_color));
        pickerDatePopup.setGravity(Gravity.CENTER);
        pickerDatePopup.setPadding(DensityUtils.dp2px(this, 8.0F));
        pickerDatePopup.setSize(DensityUtils.dp2px(this, 300.0F), DensityUtils.dp2px(this, 225.0F));
        pickerDatePopup.setCanceledOnTouchOutside(true);
        return pickerDatePopup;
    }

}
