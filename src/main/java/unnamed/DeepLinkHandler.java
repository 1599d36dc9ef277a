package unnamed;

import android.app.Activity;
import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.TintContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.ui.activity.CallAudioActivity;
import com.mm.michat.call.ui.activity.CallVideoActivity;
import com.mm.michat.chat.ui.fragment.FastPayDialogFragment;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.collect.bean.ServiceAgreementBean;
import com.mm.michat.common.activity.CommonHintDialog;
import com.mm.michat.common.entity.ShareInfo;
import com.mm.michat.common.share.interfaces.ContentType;
import com.mm.michat.common.share.interfaces.ShareType;
import com.mm.michat.home.entity.FastModel;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.liveroom.model.LiveOnlineMemberEntity;
import com.mm.michat.personal.entity.BindInfoBean;
import com.mm.michat.personal.entity.InterfaceVisitBean;
import com.mm.michat.personal.entity.PayInfo;
import com.mm.michat.personal.model.SettingListBean;
import com.mm.michat.trtc.callaudio.ui.TRTCAudioCallActivity;
import com.mm.michat.trtc.callvideo.ui.TRTCVideoCallActivity;
import com.mm.michat.zego.dialog.CenterTipsDialog;
import com.mm.michat.zego.ui.GradeExplainActivity;
import com.mm.michat.zego.ui.ZegoLiveActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so callers never need an instance. The only state kept between calls
 * lives in the static fields below, and every call to handleUrl or startPay shares that state.
 */
public class DeepLinkHandler {
    /**
     * Trade number of the latest WeChat H5 order. It is written just before the hidden payment
     * WebView loads the order page. Because it is public and static, it stays readable after the
     * asynchronous order callback has returned, and each new H5 order overwrites it.
     */
    public static String out_trade_no;
    static QqShareHelper qqShareHelper;
    static QzoneShareHelper qzoneShareHelper;
    static WeChatShareHelper wxShareHelper;

    public static Boolean handleUrl(String url, Context context) {
        String target = url;
        Context targetContext = context;
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        if (context == null) {
            return false;
        }
        try {
            // AppCompat widgets can hold a TintContextWrapper around the Activity. Taking its base
            // context lets the instanceof Activity checks, the FragmentActivity casts and the
            // no-NEW_TASK startActivity calls act on the real Activity. Recursive calls from
            // dialog buttons pass the original context, so this unwrap runs again there.
            if (context instanceof TintContextWrapper) {
                targetContext = ((ContextWrapper) context).getBaseContext();
            }
            if (url.startsWith("in://")) {
                String route;
                String query;
                if (url.contains("?")) {
                    route = url.substring(0, url.indexOf("?"));
                    query = url.substring(url.indexOf("?") + 1, url.length());
                } else {
                    query = "";
                    route = target;
                }
                // fastpay passes more=1 and fastvip passes more=0 to showFastPay. fastpay is
                // skipped whenever ClickFilter.isFastClick(555) returns true, while fastvip has no
                // such check.
                if (route.equals("in://fastpay") && !ClickFilter.isFastClick(555)) {
                    showFastPay(targetContext, query, 1);
                }
                if (route.equals("in://fastvip")) {
                    showFastPay(targetContext, query, 0);
                }
                if (route.equals("in://real_name_auth")) {
                    // Removes every "type=" from the query, so "type=2" yields "2". Any further
                    // parameters stay in the string, and an empty query passes an empty type.
                    if (!StringUtils.isEmpty(query)) {
                        PageNavigator.openRealNameAuth(targetContext, query.replace("type=", ""));
                    } else {
                        PageNavigator.openRealNameAuth(targetContext, "");
                    }
                }
                if (route.equals("in://newreal_name_auth")) {
                    PageNavigator.openNewRealNameAuth(targetContext);
                    return true;
                }
                if (route.equals("in://setlike_label")) {
                    PageNavigator.openLikeLabel(targetContext, "");
                }
                if (route.equals("in://setmyself_label")) {
                    PageNavigator.openMyLabel(targetContext, "");
                }
                // Uses a cached user-info request for the id when UserInfoCache has one. Otherwise
                // it fetches the user's info from the server and opens the chat in the callback.
                // In both paths the chat starts only when the context is an Activity, either
                // directly or inside a tint wrapper; any other context does nothing.
                if (route.equals("in://sendmsg")) {
                    try {
                        // The id is the query with "userid=" removed, so "userid=42" gives "42".
                        // Extra parameters would remain attached to the id.
                        String userId = query.replace("userid=", "");
                        OtherUserInfoReqParam cachedParam = UserInfoCache.get(userId);
                        if (cachedParam != null) {
                            // targetContext was already unwrapped once on entry, so this branch
                            // applies only when that base context was itself another tint wrapper.
                            if (targetContext instanceof TintContextWrapper) {
                                ChatLauncher.startChat((Activity) ((ContextWrapper) targetContext).getBaseContext(), cachedParam, ExtraKeys.SOURCE_CHAT);
                            } else if (targetContext instanceof Activity) {
                                ChatLauncher.startChat((Activity) targetContext, cachedParam, ExtraKeys.SOURCE_CHAT);
                            }
                        } else {
                            OtherUserInfoReqParam otherUserInfoReqParam = new OtherUserInfoReqParam();
                            otherUserInfoReqParam.userid = userId;
                            // Copied into a final local so the anonymous callback can capture it.
                            // The callback runs after the network request completes, not during
                            // this call.
                            final Context chatContext = targetContext;
                            new AccessModel().getUserInfo(otherUserInfoReqParam, ExtraKeys.SOURCE_USER_INFO, new HttpCallback() {
                                @Override
                                public void onSuccess(Object obj) {
                                    openChat((OtherUserInfoReqParam) obj);
                                }

                                public void openChat(OtherUserInfoReqParam param) {
                                    if (chatContext instanceof TintContextWrapper) {
                                        ChatLauncher.startChat((Activity) ((ContextWrapper) chatContext).getBaseContext(), param, ExtraKeys.SOURCE_CHAT);
                                    } else if (chatContext instanceof Activity) {
                                        ChatLauncher.startChat((Activity) chatContext, param, ExtraKeys.SOURCE_CHAT);
                                    }
                                }

                                @Override
                                public void onFail(int code, String message) {
                                    // A failed lookup shows a fixed network-error toast and logs
                                    // the server message. No chat is opened.
                                    ToastUtil.show("网络错误，请稍后再试~");
                                    Logger.d(message);
                                }
                            });
                        }
                    } catch (Exception e) {
                        Logger.e();
                    }
                }
                if (route.equals("in://jump_anchor")) {
                    // Does not navigate itself. It posts a JumpEvent carrying the anchor id on the
                    // default EventBus, and only a subscriber for that event acts on it.
                    String anchorId = query.replace("anchor=", "");
                    JumpEvent jumpEvent = new JumpEvent("jump_other_anchor");
                    jumpEvent.setAnchorId(anchorId);
                    EventBus.getDefault().post(jumpEvent);
                }
                if (route.equals("in://fast_rank")) {
                    EventBus.getDefault().post(new JumpEvent("rush_rank"));
                }
                if (route.equals("in://user_info_dialog")) {
                    // Builds a member card from the query and posts it on the EventBus. See
                    // showUserInfoDialog for the parsing rules.
                    showUserInfoDialog(query);
                }
                if (route.equals("in://mytrends")) {
                    PageNavigator.openUserTrends(UserSessionStore.getUserid(), targetContext);
                }
                if (route.equals("in://myphotos")) {
                    PageNavigator.openMyPhotos(targetContext);
                }
                if (route.equals("in://about")) {
                    TrendNavigator.openAbout(targetContext);
                }
                // Both capitalisations open the same feedback page because route matching is
                // case-sensitive.
                if (route.equals("in://Feedback")) {
                    PageNavigator.openFeedback(targetContext);
                }
                if (route.equals("in://feedback")) {
                    PageNavigator.openFeedback(targetContext);
                }
                if (route.equals("in://accusationuser")) {
                    TrendNavigator.openReport(targetContext, query.replace("userid=", ""));
                }
                if (route.equals("in://visitorrecord")) {
                    PageNavigator.openVisitorRecord(targetContext);
                }
                if (route.equals("in://trendlist")) {
                    TrendNavigator.openHomeTab(targetContext, "trends");
                }
                if (route.equals("in://ranklist")) {
                    TrendNavigator.openHomeTab(targetContext, "rank");
                }
                if (route.equals("in://usertrend")) {
                    PageNavigator.openUserTrends(query.replace("userid=", ""), targetContext);
                }
                if (route.equals("in://match")) {
                }
                if (route.equals("in://buyvip")) {
                    PageNavigator.openBuyVip(targetContext);
                }
                if (route.equals("in://vip_pay")) {
                    PageNavigator.openBuyVip(targetContext);
                }
                if (route.equals("in://set_price")) {
                    PageNavigator.openSetPrice(targetContext, "sound");
                }
                // Takes the value of the first parameter whose name starts with "type". For
                // "a=1&type=video" the price page opens with "video". With no such parameter
                // nothing opens, yet the link is still reported as handled.
                if (route.equals("in://setprice")) {
                    String priceType = "";
                    // Breaks on the first match, so in "type=a&type=b" only "a" is used.
                    for (String part : query.split("&")) {
                        if (part.startsWith("type")) {
                            priceType = part.replace("type=", "");
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(priceType)) {
                        PageNavigator.openSetPrice(targetContext, priceType);
                    }
                    return true;
                }
                // Checks for a certified_tips parameter holding JSON. If it is present and parses
                // without throwing, a tips dialog may replace the page and the method returns
                // false; the dialog's submit button re-enters handleUrl with the tip's submit URL.
                // Without tips, or when parsing throws, the card-name verification page opens and
                // true is returned.
                if (route.equals("in://verifycardname")) {
                    String tipsJson = "";
                    // A single-parameter query is tested whole for the prefix, without splitting.
                    // With several parameters, the last certified_tips part found wins.
                    if (query.contains("&")) {
                        String[] parts = query.split("&");
                        for (String part : parts) {
                            if (part.startsWith("certified_tips")) {
                                tipsJson = part.replace("certified_tips=", "");
                            }
                        }
                    } else if (query.startsWith("certified_tips")) {
                        tipsJson = query.replace("certified_tips=", "");
                    }
                    try {
                        if (!TextUtils.isEmpty(tipsJson)) {
                            final ServiceAgreementBean.CertifiedTips certifiedTips = JsonParser2.fromJson(tipsJson, ServiceAgreementBean.CertifiedTips.class);
                            if (certifiedTips != null) {
                                // The cast requires a FragmentActivity. Any other context throws
                                // here, and the catch below reports the error and then falls back
                                // to opening the page directly.
                                LiveUtils.showCenterTipsDialog(((FragmentActivity) targetContext).getSupportFragmentManager(), certifiedTips.getContent(), certifiedTips.getButton_submit_text(), certifiedTips.getButton_cancel_text(), new CenterTipsDialog.CenterTipsDialogListener() {
                                    @Override
                                    public void onSubmit() {
                                        // Passes the original context rather than the unwrapped
                                        // one; handleUrl unwraps it again on entry.
                                        DeepLinkHandler.handleUrl(certifiedTips.getButton_submit_url(), context);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }
                            // Returned even when the JSON parsed to null and no dialog appeared. A
                            // non-empty tips value that parses without an exception therefore
                            // always suppresses the page.
                            return false;
                        }
                    } catch (Exception e) {
                        // A parse or cast failure only reports the error under a fixed tag and
                        // message, then falls through to the normal page. Malformed tips never
                        // block the flow.
                        ErrorLogger.report("相亲接口", "申请红娘认证条件拦截报错：" + e.getMessage());
                    }
                    PageNavigator.openVerifyCardName(targetContext);
                    return true;
                }
                if (route.equals("in://newtruth_person_auth")) {
                    PageNavigator.openTruthPersonAuth(targetContext);
                    return true;
                }
                // Same certified_tips gate as verifycardname. A parsed tips object shows the
                // dialog and returns false; otherwise the start-live application page opens and
                // true is returned.
                if (route.equals("in://applystartlive")) {
                    String tipsJson = "";
                    if (query.contains("&")) {
                        for (String part : query.split("&")) {
                            if (part.startsWith("certified_tips")) {
                                tipsJson = part.replace("certified_tips=", "");
                            }
                        }
                    } else if (query.startsWith("certified_tips")) {
                        tipsJson = query.replace("certified_tips=", "");
                    }
                    try {
                        if (!TextUtils.isEmpty(tipsJson)) {
                            final ServiceAgreementBean.CertifiedTips certifiedTips = JsonParser2.fromJson(tipsJson, ServiceAgreementBean.CertifiedTips.class);
                            if (certifiedTips != null) {
                                LiveUtils.showCenterTipsDialog(((FragmentActivity) targetContext).getSupportFragmentManager(), certifiedTips.getContent(), certifiedTips.getButton_submit_text(), certifiedTips.getButton_cancel_text(), new CenterTipsDialog.CenterTipsDialogListener() {
                                    @Override
                                    public void onSubmit() {
                                        DeepLinkHandler.handleUrl(certifiedTips.getButton_submit_url(), context);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }
                            return false;
                        }
                    } catch (Exception e) {
                        ErrorLogger.report("相亲接口", "申请红娘认证条件拦截报错：" + e.getMessage());
                    }
                    PageNavigator.openApplyStartLive(targetContext);
                    return true;
                }
                if (route.equals("in://liveverifyresult")) {
                    PageNavigator.openLiveVerifyResult(targetContext, (SettingListBean.SettingMenuBean) null);
                    return true;
                }
                // Reads the first parameter starting with "type". Only videochat, live and
                // hongniang open face verification, and they pass false, the same flag faceverify
                // passes when truthman is not "1". Any other or missing type opens nothing, yet
                // true is still returned.
                if (route.equals("in://setfunction")) {
                    String functionType = "";
                    for (String part : query.split("&")) {
                        if (part.startsWith("type")) {
                            functionType = part.replace("type=", "");
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(functionType) && (TextUtils.equals("videochat", functionType) || TextUtils.equals("live", functionType) || TextUtils.equals("hongniang", functionType))) {
                        PageNavigator.openFaceVerify(targetContext, false);
                    }
                    return true;
                }
                // Collects truthman and certified_tips, applies the same tips gate as
                // verifycardname, then opens face verification. The flag is true only when
                // truthman is exactly "1": "truthman=1&x=y" gives true, while "truthman=0" or a
                // missing truthman gives false.
                if (route.equals("in://faceverify")) {
                    String tipsJson = "";
                    String truthMan = "";
                    if (query.contains("&")) {
                        String[] parts = query.split("&");
                        for (String part : parts) {
                            if (part.startsWith("truthman")) {
                                truthMan = part.replace("truthman=", "");
                            } else if (part.startsWith("certified_tips")) {
                                tipsJson = part.replace("certified_tips=", "");
                            }
                        }
                    } else {
                        if (query.startsWith("truthman")) {
                            truthMan = query.replace("truthman=", "");
                        }
                        if (query.startsWith("certified_tips")) {
                            tipsJson = query.replace("certified_tips=", "");
                        }
                    }
                    try {
                        if (!TextUtils.isEmpty(tipsJson)) {
                            final ServiceAgreementBean.CertifiedTips certifiedTips = JsonParser2.fromJson(tipsJson, ServiceAgreementBean.CertifiedTips.class);
                            if (certifiedTips != null) {
                                LiveUtils.showCenterTipsDialog(((FragmentActivity) targetContext).getSupportFragmentManager(), certifiedTips.getContent(), certifiedTips.getButton_submit_text(), certifiedTips.getButton_cancel_text(), new CenterTipsDialog.CenterTipsDialogListener() {
                                    @Override
                                    public void onSubmit() {
                                        DeepLinkHandler.handleUrl(certifiedTips.getButton_submit_url(), context);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }
                            return false;
                        }
                    } catch (Exception e) {
                        ErrorLogger.report("相亲接口", "申请红娘认证条件拦截报错：" + e.getMessage());
                    }
                    // Logs the raw truthman value before opening the page, which helps trace which
                    // flag a given link produced.
                    Logger.e("faceverify 是否活体： " + truthMan);
                    PageNavigator.openFaceVerify(targetContext, TextUtils.equals("1", truthMan));
                    return true;
                }
                // Same parsing and tips gate as faceverify. It ends on the face-plus-name
                // verification page, passing the truthman flag ("1" gives true).
                if (route.equals("in://verifyfacename")) {
                    String truthMan = "";
                    String tipsJson = "";
                    if (query.contains("&")) {
                        String[] parts = query.split("&");
                        for (String part : parts) {
                            if (part.startsWith("truthman")) {
                                truthMan = part.replace("truthman=", "");
                            } else if (part.startsWith("certified_tips")) {
                                tipsJson = part.replace("certified_tips=", "");
                            }
                        }
                    } else {
                        if (query.startsWith("truthman")) {
                            truthMan = query.replace("truthman=", "");
                        }
                        if (query.startsWith("certified_tips")) {
                            tipsJson = query.replace("certified_tips=", "");
                        }
                    }
                    try {
                        if (!TextUtils.isEmpty(tipsJson)) {
                            final ServiceAgreementBean.CertifiedTips certifiedTips = JsonParser2.fromJson(tipsJson, ServiceAgreementBean.CertifiedTips.class);
                            if (certifiedTips != null) {
                                LiveUtils.showCenterTipsDialog(((FragmentActivity) targetContext).getSupportFragmentManager(), certifiedTips.getContent(), certifiedTips.getButton_submit_text(), certifiedTips.getButton_cancel_text(), new CenterTipsDialog.CenterTipsDialogListener() {
                                    @Override
                                    public void onSubmit() {
                                        DeepLinkHandler.handleUrl(certifiedTips.getButton_submit_url(), context);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }
                            return false;
                        }
                    } catch (Exception e) {
                        ErrorLogger.report("相亲接口", "申请红娘认证条件拦截报错：" + e.getMessage());
                    }
                    Logger.e("verifyfacename truthman： " + truthMan);
                    PageNavigator.openVerifyFaceName(targetContext, TextUtils.equals("1", truthMan));
                    return true;
                }
                if (route.equals("in://auth_manage")) {
                    PageNavigator.openAuthManage(targetContext);
                    return true;
                }
                if (route.equals("in://identityprivilege")) {
                    PageNavigator.openIdentityPrivilege(targetContext, 1, "0");
                    return true;
                }
                if (route.equals("in://addtrend")) {
                    // Casts to Activity. A non-Activity context throws, and the outer catch then
                    // ends handleUrl with false, skipping every later check.
                    PageNavigator.openAddTrend((Activity) targetContext, 1);
                }
                if (route.equals("in://addphoto")) {
                    PageNavigator.openMyPhotos(targetContext);
                }
                if (route.equals("in://sendgift")) {
                    // The recipient is the query with "userid=" removed. The scene and source
                    // constants and the three trailing empty strings are passed as they are.
                    String userId = query.replace("userid=", "");
                    TrendNavigator.openSendGift(targetContext, ExtraKeys.GIFT_SCENE, ExtraKeys.GIFT_SOURCE, userId, "", "", "");
                }
                if (route.equals("in://payment")) {
                    PageNavigator.openPayment(targetContext);
                }
                if (route.equals("in://money_pay")) {
                    PageNavigator.openPayment(targetContext);
                }
                // productid and key default to empty, and the last matching part wins. The
                // purchase screen starts even when neither parameter is present.
                if (route.equals("in://mounts_one_shop")) {
                    String productId = "";
                    String key = "";
                    for (String part : query.split("&")) {
                        if (part.startsWith("productid")) {
                            productId = part.replace("productid=", "");
                        }
                        if (part.startsWith("key")) {
                            key = part.replace("key=", "");
                        }
                    }
                    LiveUtils.startBuyMountsActivity(targetContext, productId, key);
                }
                if (route.equals("in://ranking")) {
                    String timeType = "day";
                    String dataType = "nvshen";
                    for (String part : query.split("&")) {
                        if (part.startsWith("datatype")) {
                            dataType = part.replace("datatype=", "");
                        }
                        if (part.startsWith("timetype")) {
                            timeType = part.replace("timetype=", "");
                        }
                    }
                    TrendNavigator.openRanking(targetContext, dataType, timeType);
                }
                // URL-decodes the whole query before splitting on "&". The chunnels value picks
                // the action: linkqrcode shows a QR dialog for the url, linkcopy copies it to the
                // clipboard with a success toast, and any other value does nothing.
                if (route.equals("in://sharelink")) {
                    String decoded = UrlUtil2.decode(query);
                    String link = "";
                    String channel = "";
                    for (String part : decoded.split("&")) {
                        if (part.startsWith("chunnels")) {
                            channel = part.replace("chunnels=", "");
                        }
                        if (part.startsWith("url")) {
                            link = part.replace("url=", "");
                        }
                    }
                    if (channel.equals("linkqrcode")) {
                        new QrCodeDialog(targetContext, new QrCodeDialog.QrCodeDialogListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                            }
                        }, link).show();
                    }
                    if (channel.equals("linkcopy")) {
                        ClipboardUtil.copy(targetContext, link);
                        ToastUtil.showWithIcon("已复制", R.drawable.toast_success);
                    }
                }
                // Both payment routes share one branch, and payType ("alipay" or "wxpay") comes
                // from the route.
                if (route.equals("in://sawxpay") || route.equals("in://saalipay")) {
                    String orderId = "";
                    String payType;
                    if (route.equals("in://saalipay")) {
                        payType = "alipay";
                        route = route.replace("in://saalipay", "");
                    } else {
                        payType = "wxpay";
                        route = route.replace("in://sawxpay", "");
                    }
                    // Each part is split at its first "=", so "money=6&name=vip&num=1" gives money
                    // "6", name "vip" and num "1". A part without "=", including the single empty
                    // part of an empty query, makes substring throw, and the outer catch turns
                    // that into false.
                    String[] parts = query.split("&");
                    Map<String, String> params = new HashMap<>();
                    for (int i = 0; i < parts.length; i++) {
                        params.put(parts[i].substring(0, parts[i].indexOf("=")), parts[i].substring(parts[i].indexOf("=") + 1, parts[i].length()));
                    }
                    String money = params.containsKey("money") ? params.get("money") : "";
                    String name = params.containsKey("name") ? params.get("name") : "";
                    String num = params.containsKey("num") ? params.get("num") : "";
                    if (params.containsKey("orderid")) {
                        orderId = params.get("orderid");
                    }
                    // An order is requested only when money and name are both non-empty. WeChat is
                    // reset to the default app id first, which replaces any id an earlier order
                    // set through initWxAppId. startPay may then switch the id again for this
                    // order.
                    if (!StringUtils.isEmpty(money) && !StringUtils.isEmpty(name)) {
                        WxConfig.getInstance().setAppId(AppConstants.DEFAULT_WX_APP_ID);
                        WxPayManager.init(context);
                        startPay(context, payType, money, name, num, orderId);
                    }
                }
                // Two passes over the decoded query. The first pass only finds chunnels, so the
                // second pass knows the channel from its first part onward. Without the first
                // pass, appids or appkey parts placed before chunnels would be skipped because the
                // channel test would still fail.
                if (route.equals("in://share")) {
                    ShareInfo shareInfo = new ShareInfo();
                    String decoded = UrlUtil2.decode(query);
                    String channel = "";
                    for (String part : decoded.split("&")) {
                        if (part.startsWith("chunnels")) {
                            channel = part.replace("chunnels=", "");
                        }
                    }
                    for (String part : decoded.split("&")) {
                        if (part.startsWith("chunnels")) {
                            channel = part.replace("chunnels=", "");
                        }
                        // Channel prefixes decide which helper set is built: wxgroup or wxfriend
                        // builds WeChat, and qqgroup or qqzone builds both QQ helpers. title,
                        // body, img and url are collected for every channel.
                        if (channel.startsWith("wxgroup") || channel.startsWith("wxfriend")) {
                            if (part.startsWith("appids")) {
                                shareInfo.wx_shareappid = part.replace("appids=", "");
                            }
                            if (part.startsWith("appkey")) {
                                shareInfo.wx_shareapp_key = part.replace("appkey=", "");
                            }
                            // A helper is built on every part while the channel is WeChat, and the
                            // one kept is built on the last part, once appids has been read
                            // wherever it appeared. The Activity cast throws for non-Activity
                            // contexts, which ends handleUrl through the outer catch.
                            wxShareHelper = new WeChatShareHelper((Activity) targetContext, shareInfo.wx_shareappid);
                        } else if (channel.startsWith("qqgroup") || channel.startsWith("qqzone")) {
                            if (part.startsWith("appids")) {
                                shareInfo.qq_shareappid = part.replace("appids=", "");
                            }
                            if (part.startsWith("appkey")) {
                                shareInfo.qq_shareapp_key = part.replace("appkey=", "");
                            }
                            // Both QQ and Qzone helpers are built for either QQ channel, because
                            // the sharing step requires both to be non-null. They hold the
                            // Activity only through a WeakReference.
                            qqShareHelper = new QqShareHelper(new WeakReference<>((Activity) targetContext), shareInfo.qq_shareappid);
                            qzoneShareHelper = new QzoneShareHelper(new WeakReference<>((Activity) targetContext), shareInfo.qq_shareappid);
                        }
                        if (part.startsWith("title")) {
                            shareInfo.title = part.replace("title=", "");
                        }
                        if (part.startsWith("body")) {
                            shareInfo.body = part.replace("body=", "");
                        }
                        if (part.startsWith("img")) {
                            shareInfo.imgurl = part.replace("img=", "");
                        }
                        if (part.startsWith("url")) {
                            shareInfo.url = part.replace("url=", "");
                        }
                    }
                    // QQ helpers take precedence. The WeChat branch runs only when at least one QQ
                    // helper is null, which is the case after any earlier QQ share has cleared its
                    // own field.
                    if (qqShareHelper != null && qzoneShareHelper != null) {
                        ShareContent shareContent = new ShareContent();
                        shareContent.content = shareInfo.body;
                        shareContent.title = shareInfo.title;
                        shareContent.url = shareInfo.url;
                        shareContent.imgUrl = shareInfo.imgurl;
                        if (channel.startsWith("qqgroup")) {
                            // Copied to a final local because the static field is cleared as soon
                            // as share returns. The callback may run later and must still release
                            // the helper's resources on completion, error or cancel.
                            final QqShareHelper qqHelper = qqShareHelper;
                            qqShareHelper.share(shareContent, new ShareCallback() {
                                @Override
                                public void onComplete(Object obj) {
                                    qqHelper.releaseResource();
                                }

                                @Override
                                public void onError(Exception exc) {
                                    qqHelper.releaseResource();
                                }

                                @Override
                                public void onCancel() {
                                    qqHelper.releaseResource();
                                }
                            });
                            // The share is reported right after it starts, not when the callback
                            // confirms it. The same applies to every branch below.
                            new AccessModel().reportShare(ExtraKeys.SHARE_SCENE, "wxfriend");
                            qqShareHelper = null;
                        }
                        // Checked independently of qqgroup, but a channel matches only one prefix.
                        // Only the matching helper is used and cleared, and the other QQ helper
                        // stays set.
                        if (channel.startsWith("qqzone")) {
                            final QzoneShareHelper qzoneHelper = qzoneShareHelper;
                            qzoneShareHelper.share(shareContent, new ShareCallback() {
                                @Override
                                public void onComplete(Object obj) {
                                    qzoneHelper.releaseResource();
                                }

                                @Override
                                public void onError(Exception exc) {
                                    qzoneHelper.releaseResource();
                                }

                                @Override
                                public void onCancel() {
                                    qzoneHelper.releaseResource();
                                }
                            });
                            new AccessModel().reportShare(ExtraKeys.SHARE_SCENE, "qqzone");
                            qzoneShareHelper = null;
                        }
                    } else if (wxShareHelper != null) {
                        // wxgroup shares as ShareType.WECHAT and wxfriend as
                        // ShareType.WECHAT_FRIENDS, both with content type WEBPAG. The callbacks
                        // ignore the outcome.
                        if (channel.startsWith("wxgroup")) {
                            ShareContent shareContent = new ShareContent();
                            shareContent.content = shareInfo.body;
                            shareContent.title = shareInfo.title;
                            shareContent.url = shareInfo.url;
                            shareContent.imgUrl = shareInfo.imgurl;
                            shareContent.contentType = ContentType.WEBPAG;
                            shareContent.shareType = ShareType.WECHAT;
                            wxShareHelper.share(shareContent, new ShareCallback() {
                                @Override
                                public void onComplete(Object obj) {
                                }

                                @Override
                                public void onError(Exception exc) {
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            wxShareHelper = null;
                            new AccessModel().reportShare(ExtraKeys.SHARE_SCENE, "wxfriend");
                        }
                        if (channel.startsWith("wxfriend")) {
                            ShareContent shareContent = new ShareContent();
                            shareContent.content = shareInfo.body;
                            shareContent.title = shareInfo.title;
                            shareContent.url = shareInfo.url;
                            shareContent.imgUrl = shareInfo.imgurl;
                            shareContent.contentType = ContentType.WEBPAG;
                            shareContent.shareType = ShareType.WECHAT_FRIENDS;
                            wxShareHelper.share(shareContent, new ShareCallback() {
                                @Override
                                public void onComplete(Object obj) {
                                }

                                @Override
                                public void onError(Exception exc) {
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            new AccessModel().reportShare(ExtraKeys.SHARE_SCENE, "wxcircle");
                        }
                        // Cleared whether or not a WeChat channel matched, so this helper never
                        // carries over to the next share link.
                        wxShareHelper = null;
                    }
                }
                if (route.equals("in://settings")) {
                    PageNavigator.openSettings(targetContext);
                    return true;
                }
                if (route.equals("in://supreme_knapsack")) {
                    PageNavigator.openKnapsack(targetContext);
                    return true;
                }
                // Only main and live call resetToMain before switching the home tab. message,
                // myself, video_chat and shortvideo switch tabs without it.
                if (route.equals("in://main")) {
                    AppRouter.getInstance().resetToMain(targetContext);
                    TrendNavigator.openHomeTab(targetContext, "first");
                }
                if (route.equals("in://live")) {
                    AppRouter.getInstance().resetToMain(targetContext);
                    TrendNavigator.openHomeTab(targetContext, "live");
                }
                if (route.equals("in://message")) {
                    TrendNavigator.openHomeTab(targetContext, "message");
                }
                if (route.equals("in://myself")) {
                    TrendNavigator.openHomeTab(targetContext, "me");
                }
                if (route.equals("in://video_chat")) {
                    TrendNavigator.openHomeTab(targetContext, "videochat");
                }
                if (route.equals("in://shortvideo")) {
                    TrendNavigator.openHomeTab(targetContext, "shortvideo");
                }
                if (route.equals("in://videoExample")) {
                    PageNavigator.openVideoExample(targetContext);
                }
                if (route.equals("in://video")) {
                    String userId = query.replace("userid=", "");
                    if (!StringUtils.isEmpty(userId)) {
                        CallLauncher.startCall(targetContext, 1000, userId, "quick", "", "", "");
                    }
                }
                if (route.equals("in://voice")) {
                    String userId = query.replace("userid=", "");
                    if (!StringUtils.isEmpty(userId)) {
                        CallLauncher.startCall(targetContext, 1001, userId, "quick", "", "", "");
                    }
                }
                if (route.equals("in://userinfo")) {
                    TrendNavigator.openUserInfo(targetContext, query.replace("userid=", ""));
                }
                if (route.equals("in://setmyinfo")) {
                    PageNavigator.openEditMyInfo(targetContext, true);
                    return true;
                }
                if (route.equals("in://verifyaccount")) {
                    TrendNavigator.openVerifyAccount(targetContext);
                    return true;
                }
                if (route.equals("in://verifyaccountbyphone")) {
                    // With one-key login enabled, verification goes through VerifyFlow; otherwise
                    // the phone-based page opens. Both paths return true, and findaccountbyphone
                    // below follows the same split.
                    if (MiChatApplication.oneKeyLoginEnabled) {
                        VerifyFlow.getInstance().verifyAccount(targetContext);
                    } else {
                        TrendNavigator.openVerifyAccountByPhone(targetContext);
                    }
                    return true;
                }
                if (route.equals("in://findaccount")) {
                    TrendNavigator.openFindAccount(targetContext);
                    return true;
                }
                if (route.equals("in://findaccountbyphone")) {
                    if (MiChatApplication.oneKeyLoginEnabled) {
                        VerifyFlow.getInstance().findAccount(targetContext);
                    } else {
                        TrendNavigator.openFindAccountByPhone(targetContext);
                    }
                    return true;
                }
                // Login mode "2" always leads to the bind-phone prompt with false as its first
                // argument. Other modes show the prompt with true only when no phone is bound, and
                // open the bound-phone page when a number exists.
                if (route.equals("in://bindmobileAlert")) {
                    // The prompt order is the live HomeActivity dialog if the static instance
                    // exists, then VerifyFlow when one-key login is enabled, then the plain
                    // bind-phone page. These paths pass the original context rather than the
                    // unwrapped one.
                    if (UserSessionStore.getUserLoginMode().equals("2")) {
                        if (HomeActivity.instance != null) {
                            HomeActivity.instance.showBindPhoneDialog(false, "");
                        } else if (MiChatApplication.oneKeyLoginEnabled) {
                            VerifyFlow.getInstance().bindPhone(context, "");
                        } else {
                            TrendNavigator.openBindPhone(context, "");
                        }
                    } else {
                        String bindPhonenumber = UserSessionStore.getBindPhonenumber();
                        if (StringUtils.isEmpty(bindPhonenumber)) {
                            if (HomeActivity.instance != null) {
                                HomeActivity.instance.showBindPhoneDialog(true, "");
                            } else if (MiChatApplication.oneKeyLoginEnabled) {
                                VerifyFlow.getInstance().bindPhone(context, "");
                            } else {
                                TrendNavigator.openBindPhone(context, "");
                            }
                        } else {
                            TrendNavigator.openBoundPhone(targetContext, bindPhonenumber);
                        }
                    }
                }
                // Shows a bind prompt only when no phone is bound; a bound number opens the
                // bound-phone page. It returns true in both cases.
                if (route.equals("in://bindmobile")) {
                    String bindPhonenumber = UserSessionStore.getBindPhonenumber();
                    if (StringUtils.isEmpty(bindPhonenumber)) {
                        String scene = "";
                        // The query with "type=" removed picks the hint text. An unknown or empty
                        // scene keeps the welcome text built from the app_name string resource.
                        if (!StringUtils.isEmpty(query)) {
                            scene = query.replace("type=", "");
                        }
                        String hint = "HI~欢迎来到" + context.getResources().getString(com.wang.avi.R.string.app_name);
                        if (!StringUtils.isEmpty(scene)) {
                            if (scene.equals("openlive")) {
                                hint = "登录/注册后即可认证主播进行直播";
                            } else if (scene.equals("livecommonmessage")) {
                                hint = "登录/注册后即可消息回复TA";
                            } else if (scene.equals("livevoicechat")) {
                                hint = "登录/注册后即可语音连麦";
                            } else if (scene.equals("livequickmessage")) {
                                hint = "登录/注册后即可与主播互动";
                            } else if (scene.equals("liveprivatemessage")) {
                                hint = "登录/注册后即可与主播互动";
                            } else if (scene.equals("report")) {
                                hint = "登录/注册后即可举报TA";
                            } else if (scene.equals("sayhellow")) {
                                hint = "登录/注册后即可与TA互动";
                            } else if (scene.equals("dynamics")) {
                                hint = "登录/注册后即可上传动态";
                            } else if (scene.equals("uploadshortvideo")) {
                                hint = "登录/注册后即可发布视频";
                            } else if (scene.equals("up")) {
                                hint = "登录/注册后即可点赞TA";
                            } else if (scene.equals("follow")) {
                                hint = "登录/注册后即可关注TA";
                            } else if (scene.equals("makeaudio")) {
                                hint = "登录/注册后即可语音呼叫";
                            } else if (scene.equals("makevideo")) {
                                hint = "登录/注册后即可视频呼叫";
                            } else if (scene.equals("detailpwd")) {
                                hint = "为防止密码丢失，请在设置密码前绑定手机";
                            } else if (scene.equals("truthhead")) {
                                hint = "登录/注册即可认证本人头像";
                            } else if (scene.equals("truthname")) {
                                hint = "登录/注册即可实名认证";
                            } else if (scene.equals("applylive")) {
                                hint = "登录/注册即可申请直播主播";
                            } else if (scene.equals("applyhongniang")) {
                                hint = "登录/注册即可申请红娘/月老";
                            } else if (scene.equals("zuodeng")) {
                                hint = "登录/注册即可申请坐等";
                            }
                        }
                        // Same three-way choice as bindmobileAlert: the HomeActivity dialog, then
                        // VerifyFlow, then the bind-phone page, each given the chosen hint.
                        if (HomeActivity.instance != null) {
                            HomeActivity.instance.showBindPhoneDialog(true, hint);
                        } else if (MiChatApplication.oneKeyLoginEnabled) {
                            VerifyFlow.getInstance().bindPhone(context, hint);
                        } else {
                            TrendNavigator.openBindPhone(context, hint);
                        }
                    } else {
                        TrendNavigator.openBoundPhone(targetContext, bindPhonenumber);
                    }
                    return true;
                }
                // The query with "type=" removed selects the system settings screen. sound, camera
                // and location all open the same permission settings page, and an unknown type
                // does nothing.
                if (route.equals("in://power")) {
                    String powerType = query.replace("type=", "");
                    if ("notice".equals(powerType)) {
                        NoticeSettings.openNotificationSettings(targetContext);
                    } else if ("sound".equals(powerType)) {
                        PowerSettings.openPermissionSettings(targetContext);
                    } else if ("camera".equals(powerType)) {
                        PowerSettings.openPermissionSettings(targetContext);
                    } else if ("location".equals(powerType)) {
                        PowerSettings.openPermissionSettings(targetContext);
                    } else if ("locationswitch".equals(powerType)) {
                        PowerSettings.openLocationSwitch(targetContext);
                    } else if ("window".equals(powerType)) {
                        PowerSettings.openOverlaySettings(targetContext);
                    } else if ("start".equals(powerType)) {
                        PowerSettings.openAutoStartSettings(targetContext);
                    } else if ("backpopup".equals(powerType)) {
                        PowerSettings.openBackgroundPopupSettings(targetContext);
                    }
                }
                // Reads the withdrawal app id from the config preferences, falling back to the
                // default constant. Binding is attempted only when the result is non-empty.
                if (route.equals("in://bindtixianid")) {
                    String appId = new AppPrefs(AppPrefs.CONFIG_FILE).getString("wxtixianappid", AppConstants.DEFAULT_WX_WITHDRAW_APP_ID);
                    if (!StringUtils.isEmpty(appId)) {
                        WithdrawAccountManager.getInstance().bindWechat(targetContext, appId);
                    }
                }
                if (route.equals("in://anchorsetting")) {
                    PageNavigator.openAnchorSetting(targetContext);
                }
                if (route.equals("in://beautysetting")) {
                    PageNavigator.openBeautySetting(targetContext);
                }
                if (route.equals("in://anchorauthinfo")) {
                    PageNavigator.openAnchorAuthInfo(targetContext);
                }
                if (route.equals("in://anchorvideoauthinfo")) {
                    PageNavigator.openAnchorVideoAuthInfo(targetContext);
                }
                if (route.equals("in://setselfcoverpho")) {
                    PageNavigator.openCoverPhotoSetting(targetContext);
                }
                // The scene defaults to "shortvideo". Any non-empty query replaces it with the
                // query minus "scene=".
                if (route.equals("in://addshortvideo")) {
                    String videoScene = "shortvideo";
                    if (!StringUtils.isEmpty(query)) {
                        videoScene = query.replace("scene=", "");
                    }
                    PageNavigator.openAddShortVideo(targetContext, videoScene);
                }
                if (route.equals("in://shortvideolist")) {
                    TrendNavigator.openShortVideoList(targetContext);
                }
                if (route.equals("in://reverseCall")) {
                    ReverseCallHelper.open(targetContext);
                }
                if (route.equals("in://setselfcovervideo")) {
                    PageNavigator.openCoverVideoSetting(targetContext);
                }
                if (route.equals("in://setselfmemosound")) {
                    PageNavigator.openMemoSoundSetting(targetContext);
                }
                if (route.equals("in://mygrade")) {
                    PageNavigator.openMyGrade(targetContext);
                }
                if (route.equals("in://grade_explain")) {
                    targetContext.startActivity(new Intent(targetContext, GradeExplainActivity.class));
                }
                if (route.equals("in://fans_medal")) {
                    PageNavigator.openFansMedal(targetContext);
                }
                // Parameters are read by position, not by name: the first part must carry userid=
                // and the second medal_id=. "userid=7&medal_id=3" opens medal lighting for user 7
                // and medal 3. An empty query matches nothing here.
                if (route.equals("in://medallight") && !StringUtils.isEmpty(query)) {
                    String userId = "";
                    String medalId = "";
                    try {
                        if (query.contains("&")) {
                            String[] parts = query.split("&");
                            if (parts != null && parts.length > 0) {
                                userId = parts[0].contains("userid=") ? parts[0].replace("userid=", "") : "";
                                if (parts.length > 1) {
                                    medalId = parts[1].contains("medal_id=") ? parts[1].replace("medal_id=", "") : "";
                                }
                            }
                        } else {
                            userId = query.contains("userid=") ? query.replace("userid=", "") : "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Without a user id the current user's medal wall opens. With a user but no
                    // medal, that user's wall opens; with both, the lighting page opens.
                    if (StringUtils.isEmpty(userId)) {
                        TrendNavigator.openMedalWall(targetContext, UserSessionStore.getUserid(), null);
                    } else if (!StringUtils.isEmpty(medalId)) {
                        PageNavigator.openMedalLight(targetContext, userId, medalId);
                    } else {
                        TrendNavigator.openMedalWall(targetContext, userId, null);
                    }
                }
                if (route.equals("in://my_blind_room")) {
                    PageNavigator.openBlindRoom(targetContext, false);
                }
                if (route.equals("in://group_statistics")) {
                    PageNavigator.openBlindRoom(targetContext, true);
                }
                // Posts the dialog URL on the EventBus and does no navigation here. An empty query
                // is ignored.
                if (route.equals("in://show_web_dialog") && !TextUtils.isEmpty(query)) {
                    String dialogUrl = query.replace("dialog_url=", "");
                    JumpEvent jumpEvent = new JumpEvent("show_web_dialog");
                    jumpEvent.setDialogUrl(dialogUrl);
                    EventBus.getDefault().post(jumpEvent);
                }
                if (route.equals("in://mounts_shop")) {
                    LiveUtils.openMountsShop(targetContext);
                }
                // The event depends on the current screen. ZegoLiveActivity gets finish_live,
                // ZegoLiveActivityK1 gets request_on_mic, and any other Activity is finished
                // directly.
                if (route.equals("in://to_blind")) {
                    if (targetContext instanceof ZegoLiveActivity) {
                        EventBus.getDefault().post(new JumpEvent("finish_live"));
                    } else if (targetContext instanceof ZegoLiveActivityK1) {
                        EventBus.getDefault().post(new ActionEvent("request_on_mic"));
                    } else if (targetContext instanceof Activity) {
                        ((Activity) targetContext).finish();
                    }
                    // Every context except ZegoLiveActivityK1 also posts jump_menu, including
                    // non-Activity contexts that got nothing above.
                    if (!(targetContext instanceof ZegoLiveActivityK1)) {
                        EventBus.getDefault().post(new ActionEvent("jump_menu"));
                    }
                }
                // With a query, the full URL is forwarded to LiveStarter together with the prefix;
                // without one, an event is posted instead. open_luck and live_voice_link below
                // follow the same pattern.
                if (route.equals("in://send_envelopes")) {
                    if (url.contains("?")) {
                        forwardToRoute(url, targetContext, "in://send_envelopes?data=");
                    } else {
                        EventBus.getDefault().post(new JumpEvent("open_envelopes"));
                    }
                }
                if (route.equals("in://open_luck")) {
                    if (url.contains("?")) {
                        forwardToRoute(url, targetContext, "in://open_luck?data=");
                    } else {
                        EventBus.getDefault().post(new JumpEvent("open_luck"));
                    }
                }
                if (route.equals("in://live_voice_link")) {
                    if (url.contains("?")) {
                        forwardToRoute(url, targetContext, "in://live_voice_link?data=");
                    } else {
                        EventBus.getDefault().post(new JumpEvent("live_voice_link"));
                    }
                }
                // The blog id is the query with "blogid=" removed. null and -1 are passed
                // unchanged as the other arguments.
                if (route.equals("in://to_trend_detail") && !StringUtils.isEmpty(query)) {
                    TrendNavigator.openTrendDetail(targetContext, null, query.replace("blogid=", ""), -1);
                }
                if (route.equals("in://to_blind_square")) {
                    TrendNavigator.openBlindSquare(targetContext);
                }
                if (route.equals("in://setadolescentmodel")) {
                    PageNavigator.openAdolescentMode(targetContext);
                }
                if (route.equals("in://exit_app")) {
                    ActivityStack.getInstance().exit();
                }
                // Starts the asynchronous logout flow; handleUrl returns before that flow
                // finishes.
                if (route.equals("in://logout_app")) {
                    logout(targetContext);
                }
                if (route.equals("in://mycertified")) {
                    PageNavigator.openMyCertified(targetContext);
                }
                // Read by position. Both values are used only with at least two parts, so
                // "type=2&is_certified=1" gives 2 and 1. A single parameter such as "type=2" is
                // ignored in favour of the defaults 1 and 0.
                if (route.equals("in://to_agreement")) {
                    String[] parts = query.split("&");
                    String agreementType = "1";
                    String isCertified = "0";
                    if (parts.length > 1) {
                        agreementType = parts[0].replace("type=", "");
                        isCertified = parts[1].replace("is_certified=", "");
                    }
                    PageNavigator.openAgreement(targetContext, agreementType, isCertified);
                }
            }
            if (url.startsWith("goto://")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url.replace("goto://", "")));
                if (!(targetContext instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    targetContext.startActivity(intent);
                } catch (Exception e) {
                }
                return false;
            }
            // Passes the whole URL, scheme included, in the URI extra to an action named after
            // this app's package plus externalWebActivity. Failures are swallowed and false is
            // returned.
            if (url.startsWith("gogo://")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(MiChatApplication.getInstance().getPackageName() + ".intent.action.externalWebActivity");
                    Bundle bundle = new Bundle();
                    bundle.putString("URI", url);
                    intent.putExtras(bundle);
                    if (!(targetContext instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    targetContext.startActivity(intent);
                } catch (Exception e) {
                }
                return false;
            }
            if (url.startsWith("web://") || url.startsWith("http://") || url.startsWith("https://")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(MiChatApplication.getInstance().getPackageName() + ".intent.action.webActivity");
                    Bundle bundle = new Bundle();
                    bundle.putString("URI", url);
                    intent.putExtras(bundle);
                    if (!(targetContext instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    targetContext.startActivity(intent);
                } catch (Exception e) {
                }
                return false;
            }
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                try {
                    targetContext.startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }
            // Reads key=value pairs from the segment after the first "@". If timeStamp is 1000,
            // validity is 60 and the current time is 1100 seconds, then 100 exceeds 60 and the
            // expired toast is shown. A URL without "@" makes sections[1] throw, which is only
            // logged.
            if (url.startsWith("in://open_webpage")) {
                String[] sections = url.split("@");
                try {
                    String[] params = sections[1].split("&");
                    Map<String, String> paramMap = new HashMap<>();
                    for (int i = 0; i < params.length; i++) {
                        paramMap.put(params[i].substring(0, params[i].indexOf("=")), params[i].substring(params[i].indexOf("=") + 1, params[i].length()));
                    }
                    if (paramMap.containsKey("timeStamp")) {
                        String timeStamp = paramMap.containsKey("timeStamp") ? paramMap.get("timeStamp") : null;
                        String validity = paramMap.containsKey("validity") ? paramMap.get("validity") : null;
                        // Both sides are in seconds, because the current time in milliseconds is
                        // divided by 1000 before being compared.
                        if (!StringUtils.isEmpty(timeStamp) && !StringUtils.isEmpty(validity) && System.currentTimeMillis() / 1000L - Long.parseLong(timeStamp) > Long.parseLong(validity)) {
                            ToastUtil.show("链接已过期");
                        }
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
            if (url.startsWith("mqqwpa://")) {
                // Checks for the QQ package before starting the VIEW intent. Without QQ installed,
                // a toast says so and nothing starts.
                if (AppInstallChecker.isInstalled(targetContext, "com.tencent.mobileqq")) {
                    targetContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } else {
                    ToastUtil.show("本机未安装QQ应用");
                }
            }
            // The rest of the URL is sent to the server as an interface path. A failed request is
            // ignored.
            if (url.startsWith("interface://")) {
                target = url.replace("interface://", "");
                final Context visitContext = targetContext;
                new AccessModel().visitInterface(target, new HttpCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        handleVisitBean((InterfaceVisitBean) obj);
                    }

                    public void handleVisitBean(InterfaceVisitBean interfaceVisitBean) {
                        if (interfaceVisitBean != null) {
                            if (!StringUtils.isEmpty(interfaceVisitBean.url)) {
                                // A returned url is URL-decoded and fed back into handleUrl with
                                // the unwrapped context, so a server answer can be any link this
                                // method handles. Otherwise the toast is shown only when tips is
                                // empty.
                                DeepLinkHandler.handleUrl(UrlUtil2.decode(interfaceVisitBean.url), visitContext);
                            } else if (StringUtils.isEmpty(interfaceVisitBean.tips) && !StringUtils.isEmpty(interfaceVisitBean.toast)) {
                                ToastUtil.show(interfaceVisitBean.toast);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                    }
                });
            }
            // A CommonHintDialog host is finished once the live room has been requested.
            if (target.startsWith("in://go_to_live?data=")) {
                forwardToRoute(target, targetContext, "in://go_to_live?data=");
                if (targetContext instanceof CommonHintDialog) {
                    ((CommonHintDialog) targetContext).finish();
                }
            }
            if (target.startsWith("in://go_to_dating?data=")) {
                // The JSON after the prefix is parsed into a LiveListInfo and passed straight to
                // LiveStarter with false, and an event records the entry.
                LiveStarter.enterBlindRoom(targetContext, JsonParser2.fromJson(target.replace("in://go_to_dating?data=", ""), LiveListInfo.class), false);
                UmengEventReporter.getInstance().reportEventWithMessage(UmengEventReporter.audienceEntryBlindRoom, "");
            }
        } catch (Exception e) {
            // Any exception from the steps above, such as a failed cast or a malformed query, ends
            // handling here with false and a log line.
            Logger.e(e.getMessage());
        }
        return false;
    }

    /**
     * Hands the full URL and the prefix it starts with to LiveStarter.openFromRoute, which works
     * with both.
     */
    private static void forwardToRoute(String url, Context context, String prefix) {
        LiveStarter.openFromRoute(context, url, prefix);
    }

    /**
     * Decodes the query as UTF-8 before splitting, so encoded nicknames or signatures arrive
     * readable. Each part is split at its first "=", and keys that are absent leave the matching
     * field null. An empty query posts nothing, and a part without "=" throws into handleUrl's
     * catch.
     */
    private static void showUserInfoDialog(String query) {
        if (!TextUtils.isEmpty(query)) {
            String[] split = UrlUtil2.decodeWithCharset(query, "utf-8").split("&");
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < split.length; i++) {
                params.put(split[i].substring(0, split[i].indexOf("=")), split[i].substring(split[i].indexOf("=") + 1));
            }
            JumpEvent jumpEvent = new JumpEvent("check_other_info");
            LiveOnlineMemberEntity liveOnlineMemberEntity = new LiveOnlineMemberEntity();
            liveOnlineMemberEntity.userId = params.get("userid");
            liveOnlineMemberEntity.headUrl = params.get("headUrl");
            liveOnlineMemberEntity.nickName = params.get("nickName");
            liveOnlineMemberEntity.usernum = params.get("usernum");
            liveOnlineMemberEntity.age = params.get("age");
            liveOnlineMemberEntity.is_follow = params.get("is_follow");
            liveOnlineMemberEntity.sex = params.get("sex");
            liveOnlineMemberEntity.signature = params.get("signature");
            liveOnlineMemberEntity.yellow = params.get("yellow");
            liveOnlineMemberEntity.blue = params.get("blue");
            liveOnlineMemberEntity.purple = params.get("purple");
            // Cards opened from a link always set cancel_manager to true.
            liveOnlineMemberEntity.cancel_manager = true;
            jumpEvent.setMember(liveOnlineMemberEntity);
            EventBus.getDefault().post(jumpEvent);
        }
    }

    /**
     * State 1 adds a follow for the numeric id, and any other state cancels it. Both requests
     * ignore success and failure, and exceptions are only logged.
     */
    private static void updateFollowState(int state, int id) {
        try {
            if (state == 1) {
                new AccessModel().addFollow(String.valueOf(id), new HttpCallback<String>() {
                    @Override
                    public void onFail(int code, String message) {
                    }

                    @Override
                    public void onSuccess(String result) {
                    }
                });
            } else {
                new AccessModel().cancelFollow(String.valueOf(id), new HttpCallback<String>() {
                    @Override
                    public void onFail(int code, String message) {
                    }

                    @Override
                    public void onSuccess(String result) {
                    }
                });
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Parses the query into a map, URL-decodes the data value and reads it as a JSON array of
     * FastModel entries. pay_type, ad, titleimg and ptitle are passed through as strings, empty
     * when absent. An empty query or empty data does nothing, and malformed input is only logged.
     */
    private static void showFastPay(Context context, String query, int more) {
        try {
            new ArrayList<>();
            String data = "";
            String title = "";
            String subtitle = "";
            if (!StringUtils.isEmpty(query)) {
                // Each part is split at its first "=", so "title=VIP&data=%5B...%5D" gives title
                // "VIP" and the still-encoded data. data is decoded separately below.
                String[] split = query.split("&");
                Map<String, String> params = new HashMap<>();
                for (int i = 0; i < split.length; i++) {
                    params.put(split[i].substring(0, split[i].indexOf("=")), split[i].substring(split[i].indexOf("=") + 1, split[i].length()));
                }
                String payType = params.containsKey("pay_type") ? params.get("pay_type") : "";
                String ad = params.containsKey("ad") ? params.get("ad") : "";
                String titleImage = params.containsKey("titleimg") ? params.get("titleimg") : "";
                String pTitle = params.containsKey("ptitle") ? params.get("ptitle") : "";
                if (params.containsKey("data")) {
                    data = UrlUtil2.decode(params.get("data"));
                }
                if (params.containsKey("title")) {
                    title = params.get("title");
                }
                if (params.containsKey("mtitle")) {
                    subtitle = params.get("mtitle");
                }
                if (!StringUtils.isEmpty(data)) {
                    Gson gson = new Gson();
                    JsonElement element = new JsonParser().parse(data);
                    if (element != null) {
                        // getAsJsonArray throws if data holds a JSON object instead of an array;
                        // the catch below logs that.
                        List<FastModel> fastModels = gson.fromJson(element.getAsJsonArray(), new TypeToken<List<FastModel>>() {}.getType());
                        // During a call (CallVideoActivity, CallAudioActivity or either TRTC call
                        // screen), the offer appears as a dialog over the call. On any other
                        // screen, a full purchase page opens.
                        if (!(context instanceof CallVideoActivity) && !(context instanceof CallAudioActivity) && !(context instanceof TRTCAudioCallActivity) && !(context instanceof TRTCVideoCallActivity)) {
                            TrendNavigator.openFastPay(context, fastModels, title, subtitle, more, titleImage, ad, pTitle, payType);
                        } else {
                            showFastPayDialog(context, fastModels, title, subtitle, more, titleImage, ad, pTitle, payType);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("error= " + e.getMessage());
        }
    }

    /**
     * Fetches bind info before logging out. No bound phone shows a prompt to bind one. A missing
     * password offers exiting anyway or setting a password. With both present, the user is logged
     * out at once.
     */
    private static void logout(final Context context) {
        new AccessModel().getBindInfo(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleBindInfo((BindInfoBean) obj);
            }

            public void handleBindInfo(final BindInfoBean bindInfoBean) {
                // The bound phone arrives encrypted in tmob and is decrypted with the application
                // key and IV. An empty result counts as no phone bound.
                final String phone = AesCrypto.decrypt(bindInfoBean.tmob, MiChatApplication.decryptKey, AppConstants.DECRYPT_IV);
                if (StringUtils.isEmpty(phone)) {
                    final CommonDialogBuilder bindDialog = new CommonDialogBuilder(context).builder();
                    bindDialog.setMessage("您暂未绑定手机，请先绑定手机后进行该操作");
                    bindDialog.setPositiveButton("去绑定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Re-enters handleUrl so the usual bindmobile choice of dialog,
                            // VerifyFlow or page applies.
                            DeepLinkHandler.handleUrl("in://bindmobile", context);
                        }
                    });
                    bindDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bindDialog.dismiss();
                        }
                    });
                    bindDialog.setCancelable(false);
                    bindDialog.show();
                } else if (StringUtils.isEmpty(bindInfoBean.mm)) {
                    final CommonDialogBuilder passwordDialog = new CommonDialogBuilder(context).builder();
                    passwordDialog.setMessage("您尚未设置密码，可先设置密码后进行该操作");
                    passwordDialog.setPositiveButton("直接退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Logging out sets login mode "3" in memory and in storage, announces
                            // it on the EventBus and returns to the first home tab. The no-dialog
                            // branch below runs the same four steps.
                            UserSessionStore.setUserLoginMode("3");
                            UserSessionStore.saveUserLoginMode("3");
                            EventBus.getDefault().post(new LoginModeHolder("logout"));
                            TrendNavigator.openHomeTab(context, "first");
                        }
                    });
                    passwordDialog.setNegativeButton("设置密码", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the decrypted phone and the current mm value to the password
                            // page, then dismisses the dialog.
                            TrendNavigator.openSetPassword(context, phone, bindInfoBean.mm);
                            passwordDialog.dismiss();
                        }
                    });
                    passwordDialog.setCancelable(false);
                    passwordDialog.show();
                } else {
                    UserSessionStore.setUserLoginMode("3");
                    UserSessionStore.saveUserLoginMode("3");
                    EventBus.getDefault().post(new LoginModeHolder("logout"));
                    TrendNavigator.openHomeTab(context, "first");
                }
            }

            @Override
            public void onFail(int code, String message) {
                // Code -1 shows a fixed connection-failure message; any other code shows the
                // server's message.
                if (code == -1) {
                    ToastUtil.show("网络连接失败，请稍后重试");
                } else {
                    ToastUtil.show(message);
                }
            }
        });
    }

    /**
     * Shows an insufficient-balance toast, packs the offer into fragment arguments and shows
     * FastPayDialogFragment with the tag fast_pay. The context must be an AppCompatActivity and
     * the list an ArrayList; if either cast fails, the error is only printed.
     */
    private static void showFastPayDialog(Context context, List<FastModel> list, String title, String subtitle, int more, String titleImage, String ad, String pTitle, String payType) {
        try {
            ToastUtil.show("聊币不足");
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("fastinfo", (ArrayList) list);
            bundle.putString("title", title);
            bundle.putString("subtitle", subtitle);
            bundle.putString("pTitle", pTitle);
            bundle.putString("titleimage", titleImage);
            bundle.putString("ad", ad);
            bundle.putInt("more", more);
            bundle.putString("payType", payType);
            FastPayDialogFragment fastPayDialogFragment = new FastPayDialogFragment();
            fastPayDialogFragment.setArguments(bundle);
            fastPayDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "fast_pay");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks PayApiClient to create an order and dispatches the resulting PayInfo on payType. alipay
     * and huabei use AlipayHelper; wxpay and wxpay1 use the WeChat SDK or an H5 page;
     * wxgongzhonghao shares a page to WeChat; wxxiaochengxu opens a mini-program payment. Any
     * other type, unionpay included, does nothing.
     */
    public static void startPay(final Context context, final String payType, final String money, final String name, final String num, final String orderId) {
        new PayApiClient().createOrder(payType, money, name, num, orderId, new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                handlePayInfo((PayInfo) obj);
            }

            public void handlePayInfo(final PayInfo payInfo) {
                if (payType.equals("alipay") || payType.equals("huabei")) {
                    // PayInfo.data holds the Alipay order string in Base64 and is decoded with the
                    // platform default charset. Payment runs on the top Activity from
                    // ActivityStack, and nothing happens when there is none.
                    String orderString = new String(UrlUtil2.base64Decode(payInfo.data));
                    Activity lastActivity = ActivityStack.getInstance().getLastActivity();
                    if (lastActivity != null) {
                        AlipayHelper.pay(lastActivity, orderString, new AlipayCallback() {
                            @Override
                            public void onResult(String resultStatus, String memo) {
                                // pay_first_success is posted only when resultStatus is "9000" and
                                // the order id passed in was "91". The memo is shown in every
                                // case.
                                if ("9000".equals(resultStatus) && "91".equals(orderId)) {
                                    EventBus.getDefault().post(new JumpEvent("pay_first_success"));
                                }
                                ToastUtil.show(memo);
                            }
                        });
                    }
                } else if (payType.equals("wxpay") || payType.equals("wxpay1")) {
                    // Switches the WeChat SDK to the order's own app id when it differs from the
                    // default, before either WeChat path runs.
                    DeepLinkHandler.initWxAppId(context, payInfo.appid);
                    // An empty mweb_url leads to an in-app SDK payment. A non-empty one is an H5
                    // payment page that is loaded with the referrer header.
                    if (StringUtils.isEmpty(payInfo.mweb_url)) {
                        WxPayManager.pay(PayInfo.getWeixinPayReq(payInfo), new WxPayCallback() {
                            @Override
                            public void onSuccess(PayResp payResp) {
                                // As with Alipay, only order id "91" posts pay_first_success.
                                // Success, error, cancel and a missing WeChat app each get their
                                // own toast.
                                if ("91".equals(orderId)) {
                                    EventBus.getDefault().post(new JumpEvent("pay_first_success"));
                                }
                                ToastUtil.show("支付成功");
                            }

                            @Override
                            public void onError(int code) {
                                ToastUtil.show("支付失败");
                            }

                            @Override
                            public void onCancel() {
                                ToastUtil.show("支付取消");
                            }

                            @Override
                            public void onWxNotInstalled() {
                                ToastUtil.show("没有安装微信,或版本太低");
                            }
                        });
                    } else {
                        Map<String, String> headers = new HashMap<>();
                        // The WebView is never added to a layout. It only loads the H5 page and
                        // follows its redirects until PayWebViewClient meets a wallet scheme.
                        WebView webView = new WebView(context);
                        WebSettings settings = webView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDefaultTextEncodingName("UTF-8");
                        // Sent on the first load and on every later page, because this same map is
                        // handed to PayWebViewClient.
                        headers.put("Referer", payInfo.referrer);
                        DeepLinkHandler.out_trade_no = payInfo.out_trade_no;
                        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        webView.setWebChromeClient(new WebChromeClient());
                        PayWebViewClient payWebViewClient = new PayWebViewClient(context, headers);
                        webView.setWebViewClient(payWebViewClient);
                        // Calling shouldOverrideUrlLoading directly makes the first load go
                        // through the client, so the Referer header is attached; a plain loadUrl
                        // would omit it. A wallet URL returned straight away would launch at once.
                        payWebViewClient.shouldOverrideUrlLoading(webView, payInfo.mweb_url);
                    }
                } else if (payType.equals("wxgongzhonghao")) {
                    // Casts the context to Activity for the share helper, shares the order's page
                    // to WeChat as a web page, ignores the outcome and reports the share right
                    // away.
                    DeepLinkHandler.initWxAppId(context, payInfo.appid);
                    ShareContent shareContent = new ShareContent();
                    shareContent.content = payInfo.body;
                    shareContent.title = payInfo.title;
                    shareContent.url = payInfo.url;
                    shareContent.imgUrl = payInfo.imgurl;
                    shareContent.contentType = ContentType.WEBPAG;
                    shareContent.shareType = ShareType.WECHAT;
                    new WeChatShareHelper((Activity) context, payInfo.appid).share(shareContent, new ShareCallback() {
                        @Override
                        public void onComplete(Object obj) {
                        }

                        @Override
                        public void onError(Exception exc) {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    new AccessModel().reportShare(ExtraKeys.PAY_SHARE_SCENE, "wxfriend");
                } else if (payType.equals("wxxiaochengxu")) {
                    // Sets the order's app id before building the mini-program request from
                    // PayInfo.
                    DeepLinkHandler.initWxAppId(context, payInfo.appid);
                    WxPayManager.payByMiniProgram(PayInfo.getwxXiaochengxuPayReq(payInfo));
                } else if (payType.equals("unionpay")) {
                }
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtil.show("获取订单失败，请重试");
            }
        });
    }

    /**
     * Leaves the SDK untouched for an empty id or the default id. Any other id, such as an order
     * app id that differs from DEFAULT_WX_APP_ID, is set and the pay manager is initialised again
     * for it.
     */
    public static void initWxAppId(Context context, String appId) {
        if (!StringUtils.isEmpty(appId) && !appId.equals(AppConstants.DEFAULT_WX_APP_ID)) {
            WxConfig.getInstance().setAppId(appId);
            WxPayManager.init(context);
        }
    }

    /**
     * Keeps navigation inside the WebView with the given headers, except for wallet-scheme URLs,
     * which go to the system as VIEW intents.
     */
    public static class PayWebViewClient extends WebViewClient {
        Context context;
        Map<String, String> headers;

        public PayWebViewClient(Context context, Map<String, String> headers) {
            this.context = context;
            this.headers = headers;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.d("shouldOverrideUrlLoading:---------" + url);
            // The WebView cannot load wallet schemes, so they are launched as an intent, and a
            // missing app is only printed. Other URLs are loaded again with the headers. Returning
            // true stops the WebView from loading the URL itself.
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                try {
                    this.context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                webView.loadUrl(url, this.headers);
            }
            return true;
        }

        @Override
        public void onPageCommitVisible(WebView webView, String url) {
            super.onPageCommitVisible(webView, url);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling the handler aborts the load on any certificate error rather than
            // proceeding.
            sslErrorHandler.cancel();
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }
}
