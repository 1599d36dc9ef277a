/*
 * Runs a real-name check. The name and ID-card number are checked locally, then submitted to the
 * backend. If face checking is still needed, the page makes sure camera and audio permission are
 * granted, fetches a face-verification order through verifyManager, and, once faceVerifyCallback
 * reports the result, sends the order number back to the backend. The static fields
 * failedAttempts, maxAttempts and authLimitReached are shared by every instance and steer
 * showAuthError between a dialog and short toasts. EventBus registration, held from onCreate to
 * onDestroy, lets FlowEvent and FaceErrorEvent close the page or restart the permission-and-verify
 * step.
 */
package com.mm.michat.personal.ui.activity.verifynew.tencentverify;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.bean.CommonHintBean;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.entity.BeanTwoButtonWithImgDialog;
import com.mm.michat.common.utils.EditTextAddSpaceTextWatcher;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.StatusBarUtil;
import unnamed.Logger;
import unnamed.PermissionHelper;
import unnamed.BaseApi;
import unnamed.DeepLinkHandler;
import unnamed.FaceOrderCallback;
import unnamed.FaceVerifyCallback;
import unnamed.HttpCallback;
import unnamed.ExtraKeys;
import unnamed.DialogCallback;
import unnamed.FlowEvent;
import unnamed.FaceErrorEvent;
import unnamed.RealNameSuccessEvent;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.PageNavigator;
import unnamed.AccessModel;
import unnamed.IdCardValidator;
import unnamed.TencentFaceVerifier;
import unnamed.PermissionCompat;
import unnamed.AesCrypto;
import unnamed.ClickFilter;
import unnamed.LoadingHelper;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.UmengEventReporter;
import unnamed.ErrorLogger;
import unnamed.AppConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 接入腾讯云-实名认证流程
 */
public class FaceVerifyActivity extends MichatBaseActivity implements View.OnClickListener {

    private EditText nameInput;
    private EditText idCardInput;
    private RoundButton verifyButton;
    private ImageView errorIcon;
    private EditTextAddSpaceTextWatcher idCardWatcher;
    /**
     * Sent with checkUserNameAndCardId in submitVerify. It stays 0 unless a FaceErrorEvent whose
     * result is "100" sets it to 1, and nothing in this class resets it afterwards.
     */
    private int verifyType;
    /**
     * Chooses the mode string that startVerify passes when fetching the order: true sends
     * "faceverify", false sends "setfunction". initData also hands it to verifyManager, so it must
     * already be read from the intent by then.
     */
    private boolean truthMan = true;  // 默认为true

    /**
     * Created in initData, which also gives it truthMan and faceVerifyCallback before the button
     * can start a verification.
     */
    private TencentFaceVerifier verifyManager;
    /**
     * 认证失败次数上限
     */
    public static int maxAttempts = 3;
    /**
     * Static, so the value survives this page closing and is shared with any other caller of
     * showAuthError. In this class it is only written on backend code -5, where it becomes
     * maxAttempts + 1 (4 with the default of 3), so the check failedAttempts > maxAttempts passes
     * from then on.
     */
    public static int failedAttempts;
    /**
     * 认证次数超限，后续需联系客服
     */
    public static boolean authLimitReached;

    /**
     * Both are filled by validateAndVerify and read later by startVerify, so startVerify relies on
     * a validation run having happened on this instance.
     */
    private String idCardNumber;
    private String userName;

    // 人脸识别结果回调
    private FaceVerifyCallback faceVerifyCallback = new FaceVerifyCallback() {
        // The result is cast to String and used as the order number. The index is passed through
        // so that sendFaceAuthNotice can choose what to do after the backend accepts it.
        @Override
        public void onResult(int index, Object result, Object other) {
            // 调用http请求，发送一个腾讯云请求后台的 流水号等参数作请求
            try {
                // Posting on the button's view queue runs the notice on the UI thread after a 1200
                // ms delay. The try block covers only the posting, not the work done later in run.
                verifyButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendFaceAuthNotice((String) result, index);
                    }
                }, 1200);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加入bus
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_faceverify;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 从bus里面退出
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // If the intent carries no "truthMan" extra, the value falls back to true, which selects
        // the "faceverify" mode.
        truthMan = getIntent().getBooleanExtra("truthMan", true); // 默认为true
    }

    @Override
    protected void initTopTitleBar() {

    }

    @Override
    protected void initView() {
        // 设置沉浸式状态栏
        StatusBarUtil.setImmersive(this, true);
        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.drawable.tpv_white);
        titleBar.setBackgroundResource(R.drawable.tpv_white);
        // 标题
        titleBar.setLeftImage(R.drawable.ic_loginback);
        titleBar.setCenterText("实名认证", R.color.text_ff333333);
        // 标题栏点击回调
        titleBar.setTitleBarCall(this);

        // Records an analytics event for opening the page, before any input is read.
        UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txAuthOpen, "进入新版实名页面", "");
        nameInput = (EditText) findViewById(R.id.et_name);
        idCardInput = (EditText) findViewById(R.id.et_sfz);
        errorIcon = (ImageView) findViewById(R.id.et_error);

        // validateAndVerify strips every space from the ID-card text before validating it, so
        // spacing that appears in this field never reaches the validator.
        idCardWatcher = new EditTextAddSpaceTextWatcher(idCardInput, 20);
        idCardWatcher.setSpaceType(EditTextAddSpaceTextWatcher.SpaceType.IDCardNumberType);


        verifyButton = (RoundButton) findViewById(R.id.btn_into_faceVerify);

        // 输入姓名时校验格式
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only changes the error icon; the button is never disabled. An empty name
                // hides the icon. A valid name of two or more characters hides it. A valid single
                // character such as "A", or any name StringUtil.isValidName rejects, shows it.
                String name = s.toString();
                if (TextUtils.isEmpty(name)) {
                    errorIcon.setVisibility(View.GONE);
                } else {
                    // 姓名格式合法且长度大于1时隐藏错误图标
                    if (StringUtil.isValidName(name)) {
                        if (name.length() > 1) {
                            errorIcon.setVisibility(View.GONE);
                        } else {
                            errorIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        errorIcon.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {

        verifyManager = new TencentFaceVerifier();


        // The mode flag and the result callback are set before bindVerifyButton, so no click can
        // reach a verifier that lacks them.
        verifyManager.setTruthMan(truthMan);
        verifyManager.setCallback(faceVerifyCallback);
        bindVerifyButton();

        // These permissions are only asked for once at start-up; a refusal does not block the
        // later flow, which checks only camera and audio.
        boolean phonePermission = PermissionHelper.hasPermissions(this, readPhoneStatePerms);
        boolean storagePermission = PermissionHelper.hasPermissions(this, writeExternalStoragePerms);


        if (!phonePermission) {
            // Codes 8 and 9 are not handled in onPermissionsGranted, and onPermissionsDenied
            // ignores them too.
            PermissionCompat.requestPermissions(this, readPhoneStatePerms, 8);
        }

        if (!storagePermission) {
            PermissionCompat.requestPermissions(this, writeExternalStoragePerms, 9);

        }

    }

    /**
     * 点击事件
     */
    private void bindVerifyButton() {
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that LiveUtils.isClickIntervalPassed rejects as too close together are
                // dropped with no feedback.
                if (LiveUtils.isClickIntervalPassed()) {
                    // authLimitReached is static, so after code 66660017 has been seen, reopening
                    // the page still shows only the limit dialog. Calling showAuthError with that
                    // code sets the flag again.
                    if (authLimitReached) { // 认证次数超限后需联系客服
                        showAuthError(FaceVerifyActivity.this, "认证次数超限，请联系客服小秘书", "66660017");
                    } else {
                        validateAndVerify();
                    }
                }
            }
        });
    }


    /**
     * 开始验证获取唯一标识
     */
    private void startVerify() {

        // Both values are encrypted with the app key and IV. An empty or null result becomes "",
        // so the order request always gets non-null strings.
        String encodeIDCard = AesCrypto.encrypt(idCardNumber, MiChatApplication.encryptKey, AppConstants.ENCRYPT_IV);
        String encodeName = AesCrypto.encrypt(userName, MiChatApplication.encryptKey, AppConstants.ENCRYPT_IV);

        if (TextUtils.isEmpty(encodeIDCard)) {
            encodeIDCard = "";
        }

        if (TextUtils.isEmpty(encodeName)) {
            encodeName = "";
        }

        // Callback index 1 means no face step is needed: the page toasts and finishes. Any other
        // index is ignored here, leaving the face result to faceVerifyCallback.
        verifyManager.fetchTencentYunFaceAuthInfo(FaceVerifyActivity.this, encodeIDCard, encodeName, (truthMan ? "faceverify" : "setfunction"), new FaceOrderCallback() {
            @Override
            public void onclick(int index, Object result) {
                if (index == 1) {
                    ToastUtil.show("操作成功");
                    ErrorLogger.log("实名日志", "不需要人脸识别的，直接关闭页面结束(2)");
                    finish();
                }
            }
        });

    }


    /**
     * 提交验证
     */
    private void submitVerify(String name, String cardID) {
        UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txRealNameClick, "点击新版实名按钮", "");
        // Each failure path dismisses this dialog, as do the two success paths that finish the
        // page; the face-check path does not dismiss it here.
        LoadingHelper.showLoading(FaceVerifyActivity.this, "处理中...", false, false);
        AccessModel.getInstance().checkUserNameAndCardId(name, cardID, verifyType, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // The user is marked certified and FlowEvent(2) is posted before the next step is
                // chosen. This page's own FlowEvent handler reacts only to -1, so FlowEvent(2)
                // does not close it.
                UserSessionStore.setIsCertified("1"); //成功后 设置成已经认证成功
                // 发送flowEvent
                EventBus.getDefault().post(new FlowEvent(2));
                ErrorLogger.log("实名日志", "FaceVerify页面实名成功");
                UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txRealNameSuccess, "新版实名成功", "");

                // 通知实名成功
                EventBus.getDefault().post(new RealNameSuccessEvent());


                // A user whose verify flag is already "1" skips face checking: the app opens the
                // live-start link and the page closes.
                if (TextUtils.equals("1", UserSessionStore.getVerify())) {
                    ErrorLogger.log("实名日志", "当前已真人，直接可以试播了");
                    // 跳转后关闭当前页面
                    DeepLinkHandler.handleUrl("in://applystartlive", FaceVerifyActivity.this);
                    LoadingHelper.dismissLoading();
                    finish();
                } else {
                    // The page finishes early only when ignore_face is exactly "1". An empty body,
                    // a missing key, another value or a parse exception all fall through to the
                    // face-check path.
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JsonObject jsonObject = BaseApi.parseJsonObject(result);
                            if (jsonObject != null && jsonObject.has("ignore_face") && TextUtils.equals("1", jsonObject.get("ignore_face").getAsString())) {
                                // 不需要人脸识别的，直接关闭页面结束
                                ToastUtil.show("实名成功");
                                ErrorLogger.log("实名日志", "ignore_face=1");
                                LoadingHelper.dismissLoading();
                                DeepLinkHandler.handleUrl("in://applystartlive", FaceVerifyActivity.this);
                                finish();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    checkPermissionsAndVerify(false);
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                // The match ignores case, so a message containing "UnknownHost" or "Connect" is
                // replaced by the generic network-error text before it is reported and shown.
                if (errorMsg.toLowerCase().indexOf("unknownhost") > -1 || errorMsg.toLowerCase().indexOf("connect") > -1) {
                    errorMsg = "手机网络异常，请重试";
                    Logger.e("checkUserNameAndCardId, string:" + errorMsg);
                }
                UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txRealNameFail, "新版实名失败", errorMsg);
                // Code -800 opens the confirm dialog built by showFailDialog; every other code
                // shows the message as a toast.
                if (code == -800) {
                    showFailDialog(errorMsg);
                } else {
                    ToastUtil.show("" + errorMsg);
                }
                LoadingHelper.dismissLoading();

            }
        });
    }

    private void showFailDialog(String errorMsg) {

        // An empty message shows nothing; the caller still dismisses the loading dialog.
        if (!TextUtils.isEmpty(errorMsg)) {
            CommonHintBean commonHintBean = new CommonHintBean();
            commonHintBean.hintTitle = "认证失败";
            commonHintBean.hintContent = "" + errorMsg;
            commonHintBean.positiveName = "确定为我本人";
            // The dialog is given event value 100, which is also the FaceErrorEvent result that
            // makes onEventBus set verifyType to 1.
            commonHintBean.needEvent = 100;

            PageNavigator.showCommonHintDialog(FaceVerifyActivity.this, commonHintBean);
        }
    }

    /**
     * 人脸识别完成之后通知业务后台。
     */
    private void sendFaceAuthNotice(String orderNum, final int index) {
        LoadingHelper.showLoading(FaceVerifyActivity.this, "处理中...", false, false);
        AccessModel.getInstance().sendTencentYunFaceAuthNotice(UserSessionStore.getUserid(), orderNum, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Index 1 opens the live-start link and posts FlowEvent(1). Index 2 posts
                // FlowEvent(-1), which this page's own subscriber also receives and answers with
                // finish. Any other index just closes the page.
                if (index == 1) {
                    DeepLinkHandler.handleUrl("in://applystartlive", FaceVerifyActivity.this);
                    EventBus.getDefault().post(new FlowEvent(index));
                } else if (index == 2) {
                    EventBus.getDefault().post(new FlowEvent(-1));
                    ToastUtil.show("本人头像认证成功");
                }


                LoadingHelper.dismissLoading();
                // 关闭当前 页面。
                finish();
            }

            @Override
            public void onFail(int code, String errorMsg) {

                if (errorMsg.toLowerCase().indexOf("unknownhost") > -1 || errorMsg.toLowerCase().indexOf("connect") > -1) {
                    errorMsg = "手机网络异常，请重试";
                    Logger.e("sendTencentYunFaceAuthNotice, string:" + errorMsg);
                }
                LoadingHelper.dismissLoading();
                // With the default maxAttempts of 3, code -5 sets the counter to 4. The
                // showAuthError call just below then takes the dialog branch, as do later failures
                // in the same process.
                if (code == -5) {
                    failedAttempts = maxAttempts + 1;
                }
                showAuthError(FaceVerifyActivity.this, errorMsg, code + "");
            }
        });
    }

    /**
     * 显示认证错误信息
     */
    public static void showAuthError(final Context context, String errorMsg, final String code) {
        // An empty message returns before any code check. So even code 66660017 with an empty
        // message leaves authLimitReached unchanged.
        if (TextUtils.isEmpty(errorMsg)) {
            ToastUtil.show("认证失败,请重新认证");
            return;
        }

        // Calls that ClickFilter.isDoubleOperate, with the value 300, judges too close to a
        // previous one are dropped, so two failures arriving together show one message.
        if (ClickFilter.isDoubleOperate(300)) {
            Logger.e("showAuthNoticeDialog isDoubleOperate ");
            return;
        }

        if (errorMsg.toLowerCase().indexOf("unknownhost") > -1 || errorMsg.toLowerCase().indexOf("connect") > -1) {
            errorMsg = "手机网络异常，请重试";
            Logger.e("showAuthNoticeDialog, string:" + errorMsg);
        }

        // This test comes before the per-code toasts. Once failedAttempts exceeds maxAttempts,
        // every code gets the dialog; for example, "41000" no longer shows the cancel toast.
        if (failedAttempts > maxAttempts || TextUtils.equals("41010", code) || TextUtils.equals("66660017", code)) {
            CommonHintBean commonHintBean = new CommonHintBean();
            commonHintBean.hintTitle = "认证失败";
            commonHintBean.hintContent = "" + errorMsg;
            commonHintBean.positiveName = "确定";
            commonHintBean.needXiaoMiShu = 1;
            commonHintBean.needEvent = -1;
            commonHintBean.positiveShortLink = "";
            PageNavigator.showCommonHintDialog(context, commonHintBean);
            // Only code 66660017 sets the flag. Code 41010 or the attempt count alone show the
            // same dialog without blocking later clicks.
            if (TextUtils.equals("66660017", code)) {
                authLimitReached = true;
            }
        } else if (TextUtils.equals("41000", code)) {
            ToastUtil.show("取消认证");
        } else if (TextUtils.equals("41005", code)) {
            ToastUtil.show("请勿晃动人脸，保持姿势");
        } else if (TextUtils.equals("41007", code)) {
            ToastUtil.show("认证超时");
        } else if (TextUtils.equals("41008", code)) {
            ToastUtil.show("检测中人脸移出框外");
        } else if (TextUtils.equals("400504", code) || TextUtils.equals("400506", code)) {
            ToastUtil.show("当前认证人数过多，请稍后再试");
        } else if (TextUtils.equals("41009", code) ||
                TextUtils.equals("41012", code) ||
                TextUtils.equals("41013", code) ||
                TextUtils.equals("41014", code) ||
                TextUtils.equals("400101", code) ||
                TextUtils.equals("400102", code) ||
                TextUtils.equals("400103", code) ||
                TextUtils.equals("400104", code) ||
                TextUtils.equals("400502", code) ||
                TextUtils.equals("400601", code) ||
                TextUtils.equals("66660001", code) ||
                TextUtils.equals("66660002", code) ||
                TextUtils.equals("66660011", code) ||
                TextUtils.equals("66660016", code) ||
                TextUtils.equals("66660026", code) ||
                TextUtils.equals("66660030", code) ||
                TextUtils.equals("66660039", code) ||
                TextUtils.equals("66660040", code) ||
                TextUtils.equals("66660046", code) ||
                TextUtils.equals("-4017", code) ||
                TextUtils.equals("-4018", code) ||
                TextUtils.equals("66660045", code) ||
                TextUtils.equals("-1304", code) ||
                TextUtils.equals("-4005", code) ||
                TextUtils.equals("-5000", code) ||
                TextUtils.equals("-5050", code) ||
                TextUtils.equals("-5051", code) ||
                TextUtils.equals("-1104", code) ||
                TextUtils.equals("-1105", code)) {
            // Each listed code gets the same retry text with the code on its own line, for example
            // "(-4005)". Unlisted codes fall to the last branch and show errorMsg as given.
            ToastUtil.show("认证异常， 请重新认证" + "\n" + "(" + code + ")");
        } else {
            ToastUtil.show(errorMsg);
        }
    }

    /**
     * 校验权限
     */
    private void checkPermissionsAndVerify(boolean isGranted) {
        boolean cameraPermission = PermissionHelper.hasPermissions(this, cameraPerms);
        boolean audioPermission = PermissionHelper.hasPermissions(this, audioPerms);
        // Only when both camera and audio are granted does the order fetch begin, using the name
        // and ID number saved by validateAndVerify.
        if (cameraPermission && audioPermission) {
            ErrorLogger.log("实名日志", "开始获取订单号");
            startVerify();
        } else {
            // When called from onPermissionsGranted and a permission is still missing, this
            // returns without prompting. For example, granting only the camera after request 1000
            // leaves the audio request for a later call with false.
            if (isGranted) {
                return;
            }
            // The request codes match the missing set: 1000 for both, 1001 for camera only, 1002
            // for audio only. onPermissionsGranted listens for exactly these three.
            if (!cameraPermission && !audioPermission) {
                PermissionHelper.requestPermissions(this, "此功能需要访问您的相机功能和录音功能", 1000, Perms);
            } else if (!cameraPermission) {
                PermissionHelper.requestPermissions(this, "此功能需要访问您的相机功能", 1001, cameraPerms);
            } else if (!audioPermission) {
                PermissionHelper.requestPermissions(this, "此功能需要访问您的录音功能", 1002, audioPerms);
            }
        }
    }


    /**
     * 校验参数是否可以
     */
    private void validateAndVerify() {
        // 检查参数
        userName = nameInput.getText().toString().trim();
        // Both values are trimmed and saved to fields, because startVerify reads the fields rather
        // than the text boxes.
        idCardNumber = idCardInput.getText().toString().trim();
        // 用户名为空
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.show("姓名不能为空");
        } else {
            // 证件号为空
            if (TextUtils.isEmpty(idCardNumber)) {
                ToastUtil.show("证件号不能为空");
            } else {
                // A lowercase x is upper-cased so that a number typed with a trailing "x" compares
                // equal to what the validator returns.
                if (idCardNumber.contains("x")) {
                    idCardNumber = idCardNumber.replace('x', 'X');
                }

                try {
                    idCardNumber = idCardNumber.replaceAll(" ", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only input that passes reaches submitVerify; otherwise a toast is shown and no
                // network request is made.
                if (isValidIdCard(idCardNumber)) {
                    Logger.e("Param right! Called Face Verify Sdk");
                    submitVerify(userName, idCardNumber);
                } else {
                    ToastUtil.show("证件号错误");
                }
            }
        }
    }

    // 辅助方法判断是否是合法身份证号
    private boolean isValidIdCard(String idCard) {
        // The input counts as valid only if the validator returns a string exactly equal to it.
        // Any other return value, or an exception, yields false.
        try {
            IdCardValidator cardid = new IdCardValidator();
            String result = cardid.validate(idCard);
            return TextUtils.equals(result, idCard);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only the camera and audio request codes restart the check. Codes 8 and 9 from initData
        // fall to default.
        switch (requestCode) {
            case 1000:
            case 1001:
            case 1002:
                checkPermissionsAndVerify(true);
                break;

            default:
                break;
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Every denial re-runs the check with false, so the missing permission is asked for again.
        // Denials for codes 8 and 9 from initData are not re-run, since no input exists yet.
        if (requestCode == 8 || requestCode == 9) {
            return;
        }
        checkPermissionsAndVerify(false);
    }

    /**
     * 展示权限
     */
    public static void showPermissionDialog(final Context context, final int index, final FaceOrderCallback cameraTipCallback) {
        // Codes 1000 and 1001 get the camera text and settings link; every other code, 1002
        // included, gets the audio versions.
        BeanTwoButtonWithImgDialog commonHintBean = new BeanTwoButtonWithImgDialog();
        if (index == 1000 || index == 1001) {
            commonHintBean.title = ExtraKeys.CAMERA_PERMISSION_TITLE;
            commonHintBean.content = ExtraKeys.CAMERA_PERMISSION_CONTENT;
        } else {
            commonHintBean.title = ExtraKeys.AUDIO_PERMISSION_TITLE;
            commonHintBean.content = ExtraKeys.AUDIO_PERMISSION_CONTENT;
        }

        commonHintBean.showLeftBtn = true;

        commonHintBean.confirm_button = "去开启";

        PageNavigator.showTwoButtonDialog(context, commonHintBean, new DialogCallback.OnConfirmListener() {

            @Override
            public void onConfirm() {
                if (index == 1000 || index == 1001) {
                    DeepLinkHandler.handleUrl("in://power?type=camera", context);
                } else {
                    DeepLinkHandler.handleUrl("in://power?type=sound", context);
                }
                // After opening the settings link, the callback receives index 1 with a null
                // result; a null callback is skipped.
                if (cameraTipCallback != null) {
                    cameraTipCallback.onclick(1, null);
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final FlowEvent event) {
        // isDestroyed is checked only on API 18 and above. On API 17, events reach the handler
        // even while the page is finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (this.isFinishing() || this.isDestroyed()) {
                return;
            }
        }

        if (event == null)
            return;

        // Only index -1 closes the page. The FlowEvent(1) and FlowEvent(2) this page posts are
        // ignored here.
        if (event.index == -1) {
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final FaceErrorEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (this.isFinishing() || this.isDestroyed()) {
                return;
            }
        }

        if (event == null)
            return;

        // "99" restarts the permission-and-verify step as it is. "100" first switches verifyType
        // to 1, but only submitVerify reads verifyType, so the change affects the next submission,
        // not the order fetch started here. Any other result is shown as an error message with the
        // event's error code.
        if (TextUtils.equals("99", event.result)) {
            checkPermissionsAndVerify(false);
        } else if (TextUtils.equals("100", event.result)) {
            // 去 本人头像识别。
            verifyType = 1;
            checkPermissionsAndVerify(false);
        } else {
            showAuthError(this, event.result, event.errorCode);
        }

    }

    @Override
    public void onClick(View v) {

    }
}
