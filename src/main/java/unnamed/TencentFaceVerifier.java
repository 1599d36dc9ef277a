/*
 * Runs face verification in two stages: it requests an order from the server, decrypts and parses
 * the reply into a FaceAuthBean, then either reports that no face check is needed or initializes
 * WbCloudFaceVerifySdk and starts verification. Outcomes leave three ways: the order callback for
 * the skip case, the FaceVerifyCallback on success, and a FaceErrorEvent posted on the default
 * EventBus for SDK failures. Some failures bump or max out FaceVerifyActivity.failedAttempts, a
 * static counter shared with that activity. setCallback and setTruthMan must be called before the
 * SDK reports back, since both are read only then.
 */
package unnamed;

import android.content.Context;
import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.personal.entity.FaceAuthBean;
import com.mm.michat.personal.ui.activity.verifynew.tencentverify.FaceVerifyActivity;
import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.api.listeners.SdkInitListener;
import com.webank.facelight.api.listeners.SdkVerifyListener;
import com.webank.facelight.api.result.VerifyError;
import com.webank.facelight.api.result.VerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

public class TencentFaceVerifier {
    private FaceVerifyCallback callback;
    private String compareType;
    /**
     * These option fields are copied into the SDK bundle on each openCloudFaceService call, so a
     * change affects only later calls.
     */
    private String color = "white";// 设置界面的UI颜色，默认为白色
    private boolean showSuccessPage = false;// 不显示刷脸成功页
    private boolean showFailPage = false;// 不显示刷脸失败页
    private boolean videoUpload = true;// 上传视频
    private boolean playVoice = true;// 播放提示语音
    private boolean enableCloseEyes = false; // 闭眼检测

    // 为 true 时刷脸成功回调类型为 2，否则为 1
    private boolean truthMan = true;

    public void setCallback(FaceVerifyCallback callback) {
        this.callback = callback;
    }

    public void setTruthMan(boolean truthMan) {
        this.truthMan = truthMan;
    }

    /**
     * Requests a face-verification order for uid with token and type; the reply is handled
     * asynchronously in the callback, so the outer try covers only failures thrown while issuing
     * the request. mfaceOrderCallback is used only when the server says face verification can be
     * skipped, and may be null.
     */
    public void fetchTencentYunFaceAuthInfo(final Context mContext, final String token, final String uid, final String type, final FaceOrderCallback mfaceOrderCallback) {
        try {
            UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txAuthClick,"新版认证开始获取订单ID","");
            ErrorLogger.log("实名日志","开始获取订单号，from："+type);
            AccessModel.getInstance().requestFaceOrder(uid, token, type, new HttpCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    // The loading indicator is dismissed first on both success and failure, before
                    // any parsing can return early.
                    LoadingHelper.dismiss();
                    try {
                        // The response is AES-encrypted with the app-wide key and IV; an empty
                        // result is treated as a decryption failure and stops here with a toast.
                        String strJson = AesCrypto.decrypt(response, MiChatApplication.aesKey, AppConstants.aesIv);
                        if (TextUtils.isEmpty(strJson)) {
                            ErrorLogger.log("实名日志","获取订单号返回数据解密失败");
                            UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txAuthOrderIdFail,"新版认证开始获取订单ID失败(5)","返回数据解析失败");
                            ToastUtil.show("操作失败(2)");
                            return;
                        }
                        FaceAuthBean bean = null;
                        try {
                            bean = new Gson().fromJson(strJson, FaceAuthBean.class);
                        } catch (JsonSyntaxException e) {
                            // A malformed JSON body is only printed; bean stays null and falls
                            // through to the null branch below.
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            // ignore_face equal to 1 skips the SDK: the order callback gets type 1
                            // and the order number, which isn't checked for emptiness on this
                            // path.
                            if (1 == bean.ignore_face) {
                                ErrorLogger.log("实名日志","获取订单号返回数据，不需要人脸识别");
                                UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txAuthOrderIdSuccess,"新版认证开始获取订单ID成功,不需要人脸识别","");
                                if (mfaceOrderCallback != null) {
                                    mfaceOrderCallback.onclick(1, bean.orderNo);
                                }
                            } else {
                                // Without an order number the SDK is not started; the user gets a
                                // toast and the failure is reported.
                                if (!TextUtils.isEmpty(bean.orderNo)) {
                                    UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txAuthOrderIdSuccess,"新版认证开始获取订单ID成功","");
                                    openCloudFaceService(mContext, bean);
                                } else {
                                    ToastUtil.show("操作失败(1)");
                                    UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txAuthOrderIdFail,"新版认证开始获取订单ID失败(4)","");
                                }
                            }
                        } else {
                            ToastUtil.show("操作失败(2)");
                            UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txAuthOrderIdFail,"新版认证开始获取订单ID失败(1)","返回数据对象为空");
                        }
                    } catch (Exception e) {
                        // Any other exception during decryption or handling ends with the (3)
                        // failure toast and a report carrying the message.
                        Logger.e("getTencentYunFaceAuthInfo,e:" + e.getMessage());
                        ToastUtil.show("操作失败(3)");
                        UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txAuthOrderIdFail,"新版认证开始获取订单ID失败(2)",""+e.getMessage());
                    }
                }

                @Override
                public void onFail(int code, String error) {
                    LoadingHelper.dismiss();
                    UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txAuthOrderIdFail,"新版认证开始获取订单ID失败(3)",error);
                    // Error code -5 sets the shared counter one above maxAttempts, e.g.
                    // maxAttempts 3 gives 4, so the counter already sits past the maximum when
                    // showAuthError runs.
                    if (code == -5) {
                        FaceVerifyActivity.failedAttempts = FaceVerifyActivity.maxAttempts + 1;
                    }
                    // Every request failure, including -5, goes to the activity's error display
                    // with the code converted to a string.
                    FaceVerifyActivity.showAuthError(mContext, error, code+"");
                }
            });
        } catch (Exception e) {
            Logger.e("getTencentYunFaceAuthInfo,e:" + e.getMessage());
        }
    }


    /**
     * 根据订单信息初始化腾讯刷脸SDK，成功后拉起刷脸并处理结果
     */
    public void openCloudFaceService(Context mContext, FaceAuthBean bean) {
        try {
            Logger.e("openCloudFaceService,bean.faceId:" + bean.faceId);
            // The bundle is handed to initSdk; InputData includes faceId only when the server
            // supplied one, otherwise the shorter constructor without it is used.
            Bundle data = new Bundle();
            data.putSerializable("inputData",
                    TextUtils.isEmpty(bean.faceId) ?
                    new WbCloudFaceVerifySdk.InputData(bean.orderNo, bean.appId, "1.0.0", bean.nonce, UserSessionStore.getUserid(),
                            bean.sign, FaceVerifyStatus.Mode.GRADE, bean.keyLicence) :
                    new WbCloudFaceVerifySdk.InputData(
                            bean.faceId,
                            bean.orderNo,
                            bean.appId,
                            "1.0.0",
                            bean.nonce,
                            UserSessionStore.getUserid(),
                            bean.sign,
                            FaceVerifyStatus.Mode.GRADE,
                            bean.keyLicence)
            );

            data.putBoolean("showSuccessPage", showSuccessPage); // 是否显示刷脸成功页
            data.putBoolean("showFailPage", showFailPage);// 是否显示刷脸失败页
            data.putString("colorMode", color); // 设置界面的UI颜色
            data.putBoolean("videoUpload", videoUpload); // 上传视频
            data.putBoolean("enableCloseEyes", enableCloseEyes); // 闭眼检测
            data.putBoolean("playVoice", playVoice); // 播放提示语音

            if (TextUtils.isEmpty(bean.faceId)) {
                // 没有 faceId 时，compareType 传 none
                data.putString("compareType", "none");
            } else {
                // 有 faceId 时，compareType 传 idCard
                data.putString("compareType", "idCard");
            }
            data.putBoolean("isEnableLog", false); // 日志开关

            ErrorLogger.log("实名日志","获取订单号成功，开始初始化腾讯SDK");
            Logger.d("WbCloudFaceVerifySdk initSdk");
            // Initialization is asynchronous; verification starts only from onInitSuccess, and
            // init failures go to onInitFail instead.
            WbCloudFaceVerifySdk.getInstance().initSdk(mContext, data, new SdkInitListener() {
                @Override
                public void onInitSuccess() {
                    //拉起sdk，并获取最终结果
                    UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txAuthOpenSdkSuccess,"新版认证拉起SDK成功","");
                    // The listener captures bean and mContext, so the order number used in reports
                    // is the one this call was given.
                    WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(mContext, new SdkVerifyListener() {
                        @Override
                        public void onVerifyResult(VerifyResult result) {
                            if (result != null) {
                                // On success the callback gets truthMan ? 2 : 1, e.g. 2 with the
                                // default truthMan true, and the order number in both string
                                // arguments; with no callback set the result is only logged and
                                // reported.
                                if (result.isSuccess()) { // 刷脸成功！
                                    UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txAuthSuccess,"新版认证成功","订单号:"+bean.orderNo);
                                    ErrorLogger.log("实名日志","腾讯SDK，刷脸成功 ,bean.orderNo:"+bean.orderNo);
                                    Logger.e("刷脸成功! truthMan:+" + truthMan + ",bean.orderNo:" + bean.orderNo +
                                            ",Sign=" + result.getSign() + "; liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                    if (callback != null) {
                                        callback.onResult(truthMan ? 2 : 1, bean.orderNo, bean.orderNo);
                                    }
                                    UmengEventReporter.getInstance().reportEventWithMessage(UmengEventReporter.txAuthSuccess, "");
                                } else {
                                    VerifyError error = result.getError();
                                    if (error != null) {
                                        UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txAuthFail,"新版认证失败","订单号:"
                                                + bean.orderNo + " ;错误码= " + error.getCode() + " ;错误信息=" + error.getReason());
                                        ErrorLogger.log("实名日志","腾讯SDK，刷脸失败。orderNo：" + bean.orderNo
                                                + " ;code= " + error.getCode() + " ;reason=" + error.getReason());
                                        Logger.e("刷脸失败! truthMan:" + truthMan + ",bean.orderNo:" + bean.orderNo +
                                                ",domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                                        // The domain check only adds a log line with the live rate
                                        // and similarity; it doesn't change the handling.
                                        if (TextUtils.equals("WBFaceErrorDomainCompareServer", error.getDomain())) {
                                            Logger.e("对比失败，liveRate=" + result.getLiveRate() +
                                                    "; similarity=" + result.getSimilarity());
                                        }
                                        // Only these two SDK codes count as a failed attempt;
                                        // other errors post the event without touching the
                                        // counter.
                                        if (TextUtils.equals("66660010", error.getCode()) ||
                                                TextUtils.equals("66660004", error.getCode())) {
                                            FaceVerifyActivity.failedAttempts++;
                                        }

                                        // Failures are delivered as a FaceErrorEvent on the
                                        // default EventBus rather than through callback, so
                                        // whatever shows the error must be registered as a
                                        // subscriber.
                                        EventBus.getDefault().post(new FaceErrorEvent(error.getDesc(), error.getCode()));

                                    } else {
                                        // A failed result with no error object is only logged: no
                                        // event is posted and no callback runs, so listeners hear
                                        // nothing.
                                        Logger.e("sdk返回error为空！");
                                    }
                                }
                            } else {
                                Logger.e("sdk返回结果为空！");
                            }
                        }
                    });

                }

                @Override
                public void onInitFail(VerifyError failReason) {
                    // Init failures follow the verification-failure path: report, log, the same
                    // two codes bump the counter, then a FaceErrorEvent is posted.
                    if (failReason != null) {
                        UmengEventReporter.getInstance().reportEventWithContent(UmengEventReporter.txAuthOpenSdkFail,"新版认证拉起SDK失败","订单号:"
                                + bean.orderNo + ",错误码= " + failReason.getCode() + " ;错误信息=" + failReason.getDesc());
                        ErrorLogger.log("实名日志","腾讯SDK，拉起失败,bean.orderNo:"
                                + bean.orderNo + " ,code= " + failReason.getCode() + " ;desc=" + failReason.getDesc());
                        Logger.e("登录失败！" + "domain=" + failReason.getDomain() + " ;code= " + failReason.getCode() + " ;desc=" + failReason.getDesc() + ";reason=" + failReason.getReason());
                        // The params domain only selects which log message is written.
                        if (TextUtils.equals("WBFaceErrorDomainParams", failReason.getDomain())) {
                            //传入参数有误！
                            Logger.e("传入参数有误！" + failReason.getReason() + "(" + failReason.getCode());
                        } else {
                            Logger.e("登录刷脸sdk失败！" + failReason.getReason() + "(" + failReason.getCode());
                        }
                        if (TextUtils.equals("66660010", failReason.getCode()) ||
                                TextUtils.equals("66660004", failReason.getCode())) {
                            FaceVerifyActivity.failedAttempts++;
                        }
                        EventBus.getDefault().post(new FaceErrorEvent(failReason.getDesc(), failReason.getCode()));
                    } else {
                        Logger.e("sdk返回error为空！");
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building the bundle or calling initSdk are only logged;
            // nothing is shown to the user and no event is posted.
            Logger.e("openCloudFaceService,e:" + e.getMessage());
        }
    }

}
