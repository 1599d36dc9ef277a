/*
 * Builds named analytics events and hands them to the Umeng MobclickAgent SDK, with the
 * application context from MiChatApplication. Callers get the one shared instance through
 * getInstance and call a report method; each method fills a fresh HashMap of string attributes and
 * sends it under an event id held in a public static String field. Most attribute sets share the
 * same base: session user id and sex from UserSessionStore, a formatted timestamp, network type,
 * device model from DeviceUtil and the Android API level. Most methods catch any exception so a
 * failed report does not reach the caller, but several have no try block and do let failures
 * propagate.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.utils.NetworkUtil;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-call state: every report builds its own map, so calls do not depend on each other
 * and may come in any order.
 */
public class UmengEventReporter {

    /**
     * Public and non-final, so it is set on the first getInstance call but can also be replaced by
     * any code before or after that.
     */
    public static UmengEventReporter instance;

    /**
     * Creates the instance on the first call and returns the same object on later calls.
     */
    public static UmengEventReporter getInstance() {
        // No locking: the null check and the assignment are separate steps, and the instance holds
        // no fields of its own.
        if (instance == null) {
            instance = new UmengEventReporter();
        }
        return instance;
    }

    /**
     * Event ids are public static but not final, so reassigning one changes the id used by every
     * later report that reads it, including reports from other classes.
     */
    public static String liveTakeTwoMainTab = "live_take_two_main_tab";
    public static String liveTakeTwoStartClick = "live_take_two_start_click";
    //发送失败
    public static String sendCallFailed = "umeng_sendcall_failed";
    //发消息失败
    public static String sendMessageFailed = "umeng_sendmessage_failed";
    //直播失败
    public static String liveVideoFailed = "umeng_livevideo_failed";
    //私聊视频的支持度
    public static String showChatVideoNum = "show_chat_video_num";
    //通话结束情况
    public static String endCallResult = "umeng_endcall_result";
    //点击预览封面，进入直播间，userid的统计
    public static String entryLiveCoverUserId = "entry_live_cover_userid";
    //进入直播间
    public static String liveEntryEvent = "live_entry_event";
    //AvrootViewOrientationListener注册失败
    public static String avRootOrientationRegisterFailed = "umeng_AvrootViewOrientationListener_registerfailed";

    /**
     * Sends a bare event with no attributes; any of the id fields below, or any other string, can
     * be passed as the id.
     */
    public void trackEvent(String id) {
        try {
            // Any exception from the SDK call or from getting the context is printed and dropped,
            // so the caller never sees a failure.
            MobclickAgent.onEvent(MiChatApplication.getContext(), id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike most reports here, this one has no try block, so an exception while reading the
     * session, formatting the time or sending the event goes to the caller.
     */
    public void trackLiveTakeTwoMainTab() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserSessionStore.getUserid());
        map.put("sex", UserSessionStore.getSex());
        map.put("android OS", Build.VERSION.SDK);
        // Passes the raw millisecond clock to formatTimestamp, while most other reports divide by
        // 1000 first; both values go to the same formatter.
        map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis()));
        map.put("netType", NetworkUtil.getNetworkType() + "");
        // The three-argument onEvent attaches the map entries as attributes of the event.
        MobclickAgent.onEvent(MiChatApplication.getContext(), liveTakeTwoMainTab, map);
    }

    /**
     * The map is always built, but the event is sent only for the result codes listed below; for
     * example code 8008 sends an event whose endResult attribute is "8008", while code 200 builds
     * the map and sends nothing.
     */
    public void reportCallBusy(int code, String type,int callType) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            // Dividing by 1000 turns the millisecond clock into whole seconds before formatting,
            // for example 1700000000123 ms becomes 1700000000.
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            map.put("callType", callType+"");
            map.put("endInfo", type);
            map.put("endResult", code + "");
            // The event id callBusy is a static field declared further down the class; static
            // fields are set when the class loads, so it is already assigned when this method
            // runs.
            if (code == 8008 || code ==  101 || code == 5) {
                MobclickAgent.onEvent(MiChatApplication.getContext(), callBusy, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取pushToken
    public static String getPushToken = "umeng_get_push_token";

    /**
     * Records the outcome of fetching a push token; the three arguments go into generic keys arg1
     * to arg3, with the device model appended to the type text in arg1.
     */
    public void reportPushToken(String type, String spkey, String hwkey) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            // The literal text between type and the model labels the model inside the single arg1
            // value, so the model appears twice in the event, once here and once under phoneType.
            map.put("arg1", type + "---手机类型" + DeviceUtil.getModel());
            map.put("arg2", spkey);
            map.put("arg3", hwkey);
            MobclickAgent.onEvent(MiChatApplication.getContext(), getPushToken, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //ilivesdk登录错误信息
    public static String iLiveLoginFailed = "umeng_ilive_login_failed";

    /**
     * The int error code is turned into a string with + "", so a code of -1 is sent as "-1";
     * module tells which caller reported the login failure.
     */
    public void reportILiveLoginFailed(int errorcode, String errormessage, String module) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("errorcode", errorcode + "");
            map.put("errormessage", errormessage);
            map.put("android OS", Build.VERSION.SDK);
            map.put("module", module);
            MobclickAgent.onEvent(MiChatApplication.getContext(), iLiveLoginFailed, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //RecordPcmFailed
    public static String recordPcmFailed = "umeng_record_pcm_failed";

    /**
     * Same attribute set as the other error reports, plus one free-text errormessage value
     * supplied by the caller.
     */
    public void reportRecordPcmFailed(String errormessage) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            map.put("errormessage", errormessage);
            MobclickAgent.onEvent(MiChatApplication.getContext(), recordPcmFailed, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //VoiceFileDownloadFailed
    public static String voiceFileDownloadFailed = "umeng_voicefile_download_failed";

    /**
     * Same attribute layout as reportRecordPcmFailed; only the event id differs.
     */
    public void reportVoiceFileDownloadFailed(String errormessage) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            map.put("errormessage", errormessage);
            MobclickAgent.onEvent(MiChatApplication.getContext(), voiceFileDownloadFailed, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //AdapterIsNull
    public static String adapterIsNull = "umeng_michat_adapter_isnull";

    /**
     * Same attribute layout as the other single-message error reports, sent under the
     * adapterIsNull id.
     */
    public void reportAdapterIsNull(String errormessage) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            map.put("errormessage", errormessage);
            MobclickAgent.onEvent(MiChatApplication.getContext(), adapterIsNull, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String httpError = "umeng_httperror";

    /**
     * General HTTP error report carrying one caller-built message string; reportHttpErrorRequest
     * below sends the URL, content and code as separate values.
     */
    public void reportHttpError(String errormessage) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            map.put("errormessage", errormessage);
            MobclickAgent.onEvent(MiChatApplication.getContext(), httpError, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String httpErrorRequest = "umeng_httperror_request";

    /**
     * The URL and code are sent both as their own attributes and again inside the combined message
     * built below.
     */
    public void reportHttpErrorRequest(String erroeurl, String errorContent, String errorCode) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("errorurl", erroeurl);
            // Joins content, code, URL and the session user id into one string with Chinese labels
            // (error content, error code, error url, error userid), so one attribute shows all of
            // them together in the dashboard.
            map.put("erroeMessage", "错误内容=" + errorContent + "--错误码" + errorCode + "---错误url" + erroeurl + "-错误的userid=" + UserSessionStore.getUserid());
            map.put("android OS", Build.VERSION.SDK);
            map.put("erroecode", errorCode);
            MobclickAgent.onEvent(MiChatApplication.getContext(), httpErrorRequest, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first argument is used as the event id itself, not as an attribute, so callers pick the
     * event by passing one of the id fields.
     */
    public void reportEventWithReason(String url, String failedreason) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            // failedReason is added only when the caller gives a non-empty reason; otherwise the
            // event carries just the base attributes.
            if (!StringUtils.isEmpty(failedreason)) {
                map.put("failedReason", failedreason);
            }
            // The url parameter is sent as the event id.
            MobclickAgent.onEvent(MiChatApplication.getContext(), url, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Like the other id fields without a matching method, this id reaches the SDK only when some
     * caller passes it to trackEvent or one of the generic reporters.
     */
    public static String sendRecommend = "umeng_sendrecommend";

    public static String cancelRecommend = "umeng_canclerecommend";

    public static String recommendFailed = "umeng_recommendfailed";

    /**
     * 发送失败的统计
     */
    public void reportSendCallFailed() {
        // Sends only the base attribute set; no details of the failed call are included.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            MobclickAgent.onEvent(MiChatApplication.getContext(), sendCallFailed, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the three identifying values is prefixed with the error code, so the code can be
     * seen next to the sender, receiver, message and content when any one attribute is viewed
     * alone.
     */
    public void reportSendMessageFailed(String errcode, String errMessage, String sendMessage, String recUserId) {
        try {
            Map<String, String> map = new HashMap<>();
            // The userid attribute here is a labelled string (error code, sender) rather than the
            // bare id used by other reports.
            map.put("userid", "错误码=" + errcode + "发送者" + UserSessionStore.getUserid());
            map.put("receiveUserid", "错误码=" + errcode + "--接收者=" + recUserId);
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("errcode", errcode);
            map.put("android OS", Build.VERSION.SDK);
            // Adds whether the ILive SDK session reports itself as logged in, and the app package
            // name, to the error message at the moment the failure is reported.
            map.put("errmessage", "错误码=" + errcode + "--错误信息=" + errMessage + "--ilivelogin=" + ILiveLoginManager.getInstance().isLogin() + "--错误包" + MiChatApplication.getContext().getPackageName());
            map.put("msgcontent", "错误码=" + errcode + "--内容信息=" + sendMessage);
            MobclickAgent.onEvent(MiChatApplication.getContext(), sendMessageFailed, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * errcode comes in as a string here, unlike reportILiveLoginFailed, which takes an int and
     * converts it.
     */
    public void reportLiveVideoFailed(String errcode, String errMessage, String module) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("errcode", errcode);
            map.put("errmessage", errMessage);
            map.put("android OS", Build.VERSION.SDK);
            map.put("module", module);
            MobclickAgent.onEvent(MiChatApplication.getContext(), liveVideoFailed, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same base attributes plus the caller's message, sent under the id for the orientation
     * listener registration failure.
     */
    public void reportAvRootOrientationRegisterFailed(String errMessage) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("errmessage", errMessage);
            map.put("android OS", Build.VERSION.SDK);
            MobclickAgent.onEvent(MiChatApplication.getContext(), avRootOrientationRegisterFailed, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No try block, so a failure while building or sending propagates; the boolean becomes the
     * text "YES" or "NO".
     */
    public void reportChatVideoSupport(boolean flag) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserSessionStore.getUserid());
        if (flag) {
            map.put("support_video_chat", "YES");
        } else {
            map.put("support_video_chat", "NO");
        }
        map.put("sex", UserSessionStore.getSex());
        map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis()));
        map.put("netType", NetworkUtil.getNetworkType() + "");
        MobclickAgent.onEvent(MiChatApplication.getContext(), showChatVideoNum, map);
    }

    /**
     * No try block: an exception in any step reaches the caller.
     */
    public void reportEndCallResult(String callerId, String beCallId, String roomId, String reason, String orderid) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserSessionStore.getUserid());
        map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
        map.put("netType", NetworkUtil.getNetworkType() + "");
        map.put("phoneType", DeviceUtil.getModel());
        map.put("android OS", Build.VERSION.SDK);
        // Packs caller, callee, room number, end reason and the current session user id, labelled
        // as the hanging-up side, into one string, so the hanging-up side is whoever's app runs
        // this report.
        map.put("endcallresult", "主叫=" + callerId + "--被叫=" + beCallId + "--房间号=" + roomId + "--通话结束原因=" + reason + "--挂断方--" + UserSessionStore.getUserid());
        map.put("endcallresultstatistics", orderid);
        MobclickAgent.onEvent(MiChatApplication.getContext(), endCallResult, map);
    }

    /**
     * Sends only the base attributes; the event id itself records that a live cover was tapped.
     */
    public void reportEntryLiveCoverUserId() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            MobclickAgent.onEvent(MiChatApplication.getContext(), entryLiveCoverUserId, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * errCode is sent as its decimal text, for example 0 becomes "0".
     */
    public void reportLiveEntryEvent(boolean isHost, int errCode) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            map.put("errCode", errCode + "");
            // The host flag is sent as "1" or "0" rather than true or false.
            if (isHost) {
                map.put("isHost", "1");
            } else {
                map.put("isHost", "0");
            }
            MobclickAgent.onEvent(MiChatApplication.getContext(), liveEntryEvent, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //主界面tab的子功能页面切换统计
    public static String mainTabSubPageSwitchCount = "main_tab_sub_page_switch_count";

    /**
     * Sends the name of the tab at pagePosition; an empty list returns at once and nothing is
     * sent.
     */
    public void reportMainTabSubPageSwitch(List<String> sumMenuList, int pagePosition) {
        // The size check runs outside the try block, so a null list throws a NullPointerException
        // to the caller instead of being caught.
        if (sumMenuList.size() == 0)
            return;
        try {
            Map<String, String> map = new HashMap<>();
            // A pagePosition outside 0 to size-1 throws IndexOutOfBoundsException, which the catch
            // below absorbs, so that switch is simply not reported.
            map.put("sub_page_type", sumMenuList.get(pagePosition));
            MobclickAgent.onEvent(MiChatApplication.getContext(), mainTabSubPageSwitchCount, map);
        } catch (Exception e) {
            // toString only builds a string that is discarded, so caught errors here leave no
            // trace, unlike the printStackTrace used elsewhere.
            e.toString();
        }
    }

    public static String mainMessageTabSwitchCount = "main_message_tab_switch_count";

    /**
     * Same flow as reportMainTabSubPageSwitch, under the message-tab event id.
     */
    public void reportMainMessageTabSwitch(List<String> sumMenuList, int pagePosition) {
        if (sumMenuList.size() == 0)
            return;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("sub_page_type", sumMenuList.get(pagePosition));
            MobclickAgent.onEvent(MiChatApplication.getContext(), mainMessageTabSwitchCount, map);
        } catch (Exception e) {
            e.toString();
        }
    }


    public static String mainMessageTabChatFriendSubSwitchCount = "main_message_tab_chat_friend_sub_switch_count";

    /**
     * Takes menu beans instead of strings and sends each bean's type field; the empty check and
     * caught index errors work as in the string versions.
     */
    public void reportMainMessageTabChatFriendSubSwitch(List<SysParamBean.MenuBean.SumMenu> sumMenuLists, int pagePosition) {
        if (sumMenuLists.size() == 0)
            return;
        try {
            Map<String, String> map = new HashMap<>();
            // A null element at pagePosition throws a NullPointerException here, caught and
            // discarded like the index errors.
            map.put("sub_page_type", sumMenuLists.get(pagePosition).type);
            MobclickAgent.onEvent(MiChatApplication.getContext(), mainMessageTabChatFriendSubSwitchCount, map);
        } catch (Exception e) {
            e.toString();
        }
    }

    public static String mainTrendsTabSwitch = "main_trends_tab_switch";

    /**
     * Bean-list form of the trends-tab switch report; reportTrendsTabSwitch below sends the same
     * event id from a single string.
     */
    public void reportMainTrendsTabSwitch(List<SysParamBean.MenuBean.SumMenu> sumMenuLists, int pagePosition) {
        if (sumMenuLists.size() == 0)
            return;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("sub_page_type", sumMenuLists.get(pagePosition).type);
            MobclickAgent.onEvent(MiChatApplication.getContext(), mainTrendsTabSwitch, map);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Both trends-tab methods feed the same event id and the same sub_page_type key, so their
     * counts merge in the analytics data.
     */
    public void reportTrendsTabSwitch(String sumMenu) {
        // An empty name returns before any map is built.
        if (StringUtils.isEmpty(sumMenu))
            return;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("sub_page_type", sumMenu);
            MobclickAgent.onEvent(MiChatApplication.getContext(), mainTrendsTabSwitch, map);
        } catch (Exception e) {
            e.toString();
        }
    }

    public static String entryChatPageCount = "entry_chat_page_count";

    public static String otherPersonInfo = "other_person_info";

    /**
     * Single-string menu report sent under otherPersonInfo; the same sub_page_type key is used as
     * in the tab reports.
     */
    public void reportOtherPersonInfo(String sumMenu) {
        if (StringUtils.isEmpty(sumMenu))
            return;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("sub_page_type", sumMenu);
            MobclickAgent.onEvent(MiChatApplication.getContext(), otherPersonInfo, map);
        } catch (Exception e) {
            e.toString();
        }
    }

    public static String mineTabPage = "mine_tab_page";

    /**
     * Same single-string flow as reportOtherPersonInfo, under mineTabPage.
     */
    public void reportMineTabPage(String sumMenu) {
        if (StringUtils.isEmpty(sumMenu))
            return;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("sub_page_type", sumMenu);
            MobclickAgent.onEvent(MiChatApplication.getContext(), mineTabPage, map);
        } catch (Exception e) {
            e.toString();
        }
    }

    public static String giftMenu = "gift_menu";

    /**
     * Same single-string flow, under giftMenu.
     */
    public void reportGiftMenu(String sumMenu) {
        if (StringUtils.isEmpty(sumMenu))
            return;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("sub_page_type", sumMenu);
            MobclickAgent.onEvent(MiChatApplication.getContext(), giftMenu, map);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * These ids have no report method of their own; callers send them through trackEvent or the
     * generic reporters that take an event id.
     */
    public static String getAnchorCodeFailed = "umeng_getanchorcode_failed";

    public static String shanYanGetPhoneFailed = "umeng_shanyangetphone_failed";

    public static String simulatorCallCount = "simulater_call_count";

    /**
     * Sends only the base attributes under simulatorCallCount.
     */
    public void reportSimulatorCallCount() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            MobclickAgent.onEvent(MiChatApplication.getContext(), simulatorCallCount, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String anchorEntryLiveRoom = "anchor_entry_live_room";

    /**
     * Adds the session user sex and a fixed application_id to the base attributes; the attribute
     * is named usersex here rather than sex.
     */
    public void reportAnchorEntryLiveRoom() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("usersex", UserSessionStore.getSex());
            map.put("application_id", "com.lightlove");
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            MobclickAgent.onEvent(MiChatApplication.getContext(), anchorEntryLiveRoom, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String shanLianAudienceEntryLiveRoom = "shanlian_audience_entry_live_room";

    /**
     * Same attribute set as reportAnchorEntryLiveRoom under its own event id.
     */
    public void reportShanLianAudienceEntryLiveRoom() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("usersex", UserSessionStore.getSex());
            map.put("application_id", "com.lightlove");
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            MobclickAgent.onEvent(MiChatApplication.getContext(), shanLianAudienceEntryLiveRoom, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Generic reporter: the first argument is the event id and the message is sent prefixed with
     * the session user id.
     */
    public void reportEventWithMessage(String enventId, String message) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("usersex", UserSessionStore.getSex());
            map.put("application_id", "com.lightlove");
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            // The user id is repeated inside the message so it stays visible when only this
            // attribute is shown.
            map.put("message", "userid=" + UserSessionStore.getUserid() + "---信息= " + message);
            MobclickAgent.onEvent(MiChatApplication.getContext(), enventId, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FACEUNITY_CRASH and the two NSFW ids below are upper case, unlike the other ids, so callers
     * must pass them exactly as written.
     */
    public static String cameraInfo = "camera_info";

    public static String faceUnityCrash = "FACEUNITY_CRASH";

    public static String anchorEntryBlindRoom = "anchor_entry_blind_room";

    /**
     * The event id comes last in this signature, unlike reportEventWithMessage and
     * reportEventWithContent, where it comes first; there is no try block, so failures propagate.
     */
    public void reportContentEvent(String content, String message, String enventId) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserSessionStore.getUserid());
        map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
        map.put("netType", NetworkUtil.getNetworkType() + "");
        map.put("phoneType", DeviceUtil.getModel());
        map.put("android OS", Build.VERSION.SDK);
        // Content is always sent, prefixed with the user id; the error message is added only when
        // non-empty, prefixed with "error=".
        map.put("content", "userid=" + UserSessionStore.getUserid() + " " + content);
        if (!StringUtils.isEmpty(message)) {
            map.put("errormessage", "error=" + message);
        }
        MobclickAgent.onEvent(MiChatApplication.getContext(), enventId, map);
    }

    /**
     * Read by reportCallBusy near the top of the class.
     */
    public static String callBusy = "umeng_call_busy";

    /**
     * The blind-room, truth-message and tx ids below have no report methods of their own, apart
     * from truthMessageSend and truthMessageReply, which are used by reportTruthMessageSend and
     * reportTruthMessageReply.
     */
    public static String audienceEntryBlindRoom = "audience_entry_blind_room";

    public static String blindAudienceRequestMic = "blind_audience_request_mic";

    public static String blindAudienceCancelMic = "blind_audience_cancel_mic";

    public static String blindAudienceRequestMicFailed = "blind_audience_request_mic_failed";

    public static String blindAudienceBeAgreeMic = "blind_audience_be_agree_mic";

    public static String blindAudienceBeAgreeMicFailed = "blind_audience_be_agree_mic_failed";

    public static String blindAnchorRenewMic = "blind_anchor_renew_mic";

    public static String blindAudienceRenewMic = "blind_audience_renew_mic";

    public static String blindAudienceRenewMicFailed = "blind_audience_renew_mic_failed";

    public static String blindAudienceMakeLoveGirl = "blind_audience_make_love_girl";

    public static String blindRegister = "blind_register";

    public static String blindMicEnvelopes = "blind_mic_envelopes";

    public static String blindQuickAnchor = "blind_quick_anchor";

    public static String blindQuickGirl = "blind_quick_girl";

    public static String blindQuickUser = "blind_quick_user";

    public static String blindDeviceError = "blind_device_error";

    public static String truthMessageSend = "truth_message_send";

    public static String truthMessageReply = "truth_message_reply";

    public static String txRealName = "tx_real_name";

    public static String txRealNameClick = "tx_real_name_click";

    public static String txRealNameSuccess = "tx_real_name_success";

    public static String txRealNameFail = "tx_real_name_fail";

    public static String txAuthOpenHead = "tx_auth_open_head";

    public static String txAuthChangeHead = "tx_auth_change_head";

    public static String txAuthOpen = "tx_auth_open";

    public static String txAuthClick = "tx_auth_click";

    public static String txAuthOrderIdSuccess = "tx_auth_orderid_success";

    public static String txAuthOrderIdFail = "tx_auth_orderid_fail";

    public static String txAuthOpenSdkSuccess = "tx_auth_opensdk_success";

    public static String txAuthOpenSdkFail = "tx_auth_opensdk_fail";

    public static String txAuthSuccess = "tx_auth_success";

    public static String txAuthFail = "tx_auth_fail";

    /**
     * No try block, and unlike the other error reports no timestamp or network type is included.
     */
    public void reportCameraInfo(String erroeMessage) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserSessionStore.getUserid());
        map.put("softver", "12");
        map.put("phoneType", DeviceUtil.getModel());
        map.put("android OS", Build.VERSION.SDK);
        map.put("errormessage", "错误的userid=" + UserSessionStore.getUserid() + "---错误信息= " + erroeMessage);
        MobclickAgent.onEvent(MiChatApplication.getContext(), cameraInfo, map);
    }

    /**
     * Id sent only through trackEvent or a generic reporter that takes an event id.
     */
    public static String mobRegisterFailed = "umeng_mobregisterfailed";

    public static String newRandSendMessage = "umeng_new_randsendmessage";

    /**
     * Each of the three arguments decides on its own whether its key is added, so an event can
     * carry zero to three attributes; with all three empty, the event is still sent with an empty
     * map.
     */
    public void reportNewRandSendMessage(String num, String flag, String content) {
        try {
            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(num)) {
                map.put("day", UserSessionStore.getUserid());
            }
            if (!TextUtils.isEmpty(flag)) {
                map.put("body", UserSessionStore.getUserid());
            }
            if (!TextUtils.isEmpty(content)) {
                map.put("times", content);
            }
            MobclickAgent.onEvent(MiChatApplication.getContext(), newRandSendMessage, map);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Builds the map first but returns without sending when times is empty, so only events with a
     * value are recorded; no try block guards the call.
     */
    public void reportTruthMessageSend(String times) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserSessionStore.getUserid());
        map.put("netType", NetworkUtil.getNetworkType() + "");
        // TextUtils.isEmpty is true for both null and "", so either one skips the event.
        if (!TextUtils.isEmpty(times)) {
            map.put("times", times);
        } else {
            return;
        }
        MobclickAgent.onEvent(MiChatApplication.getContext(), truthMessageSend, map);
    }

    /**
     * Same guard as reportTruthMessageSend, but the value is stored under recetimes.
     */
    public void reportTruthMessageReply(String times) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserSessionStore.getUserid());
        map.put("netType", NetworkUtil.getNetworkType() + "");
        if (!TextUtils.isEmpty(times)) {
            map.put("recetimes", times);
        } else {
            return;
        }
        MobclickAgent.onEvent(MiChatApplication.getContext(), truthMessageReply, map);
    }

    public static String trtcCallInfo = "umeng_trtccallinfo";

    /**
     * No try block; the error code and message are merged into one content string after the user
     * id.
     */
    public void reportTrtcCallInfo(String msg, int errorCode) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserSessionStore.getUserid());
        map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
        map.put("netType", NetworkUtil.getNetworkType() + "");
        map.put("phoneType", DeviceUtil.getModel());
        map.put("android OS", Build.VERSION.SDK);
        // For example user 42 with code -3 and message "timeout" gives
        // "userid=42--错误码=-3--timeout".
        map.put("content", "userid=" + UserSessionStore.getUserid() + "--错误码=" + errorCode + "--" + msg);
        MobclickAgent.onEvent(MiChatApplication.getContext(), trtcCallInfo, map);
    }

    /**
     * Used by reportNsfwCount and reportNsfwExceptionInfo below.
     */
    public static String nsfwCount = "NSFW_COUNT";

    public static String nsfwExceptionInfo = "NSFW_EXCEPTION_INFO";

    /**
     * Time is sent as raw epoch seconds in plain text, not through formatTimestamp, and the score
     * as Java's default double text, for example 0.85 becomes "0.85".
     */
    public void reportNsfwCount(double score,boolean isNsfw) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserSessionStore.getUserid());
        map.put("netType", NetworkUtil.getNetworkType() + "");
        // Integer division drops the milliseconds, so all reports within the same second carry the
        // same time value.
        map.put("time", (System.currentTimeMillis()/1000)+"");
        map.put("nsfw_score", score+"");
        map.put("phoneType", DeviceUtil.getModel());
        map.put("android OS", Build.VERSION.SDK);
        // The boolean is sent as "1" or "0" under nsfw_auto_huangup.
        if (isNsfw) {
            map.put("nsfw_auto_huangup", "1");
        }else {
            map.put("nsfw_auto_huangup", "0");

        }
        MobclickAgent.onEvent(MiChatApplication.getContext(), nsfwCount, map);
    }

    /**
     * Adds the device brand to the usual model and API level and sends the time as raw seconds,
     * like reportNsfwCount.
     */
    public void reportNsfwExceptionInfo(String info) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("info", info);
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("time", (System.currentTimeMillis() / 1000) + "");
            map.put("brand", Build.BRAND);
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            MobclickAgent.onEvent(MiChatApplication.getContext(), nsfwExceptionInfo, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout as reportNsfwExceptionInfo; the module argument is stored under the key mode.
     */
    public void reportFaceUnityCrash(String module, String info) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("mode", module);
            map.put("info", info);
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("time", (System.currentTimeMillis() / 1000) + "");
            map.put("brand", Build.BRAND);
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            MobclickAgent.onEvent(MiChatApplication.getContext(), faceUnityCrash, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String tencentAuth = "tencent_auth";

    /**
     * Smallest of the attribute sets: only user id and network type are sent.
     */
    public void trackTencentAuth() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("netType", NetworkUtil.getNetworkType() + "");
            MobclickAgent.onEvent(MiChatApplication.getContext(), tencentAuth, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The one-key-login ids are sent through trackEvent or the generic reporters that take an
     * event id.
     */
    public static String oneKeyLoginOpenAuth = "onekeylogin_openauth";

    public static String oneKeyLoginStatus = "onekeylogin_loginstatus";

    public static String oneKeyLoginVerifyPhoneSuccess = "onekeylogin_verifyphone_success";

    public static String oneKeyLoginVerifyPhoneFailed = "onekeylogin_verifyphone_failed";

    public static String oneKeyLoginQqAndWxSuccess = "onekeylogin_qqandwx_success";

    /**
     * The first argument is the event id; content is always sent and the failure reason only when
     * non-empty, prefixed with "error=".
     */
    public void reportEventWithContent(String url, String content, String failedreason) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserSessionStore.getUserid());
            map.put("timestamp", TextFormatter.formatTimestamp(System.currentTimeMillis() / 1000));
            map.put("netType", NetworkUtil.getNetworkType() + "");
            map.put("phoneType", DeviceUtil.getModel());
            map.put("android OS", Build.VERSION.SDK);
            // Concatenating with "" turns a null content into the text "null" instead of leaving a
            // null value in the map.
            map.put("content", "" + content);
            if (!StringUtils.isEmpty(failedreason)) {
                map.put("errormsg", "error=" + failedreason);
            }
            MobclickAgent.onEvent(MiChatApplication.getContext(), url, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This id and the verify-code ids below have no report method of their own and are sent
     * through trackEvent or the generic reporters.
     */
    public static String liveTakeTwoVideoAccept = "live_take_two_video_accept";

    public static String verifyCodeOpen = "verifycode_open";

    public static String verifyCodeGetAuthCode = "verifycode_getauthcode";

    public static String verifyCodeSubmit = "verifycode_submitcode";

    public static String verifyCodeVerifySuccess = "verifycode_verifysuccess";

    /**
     * Like every id field here, this is a public, non-final static, so it can be reassigned at run
     * time.
     */
    public static String verifyCodeVerifyFailed = "verifycode_verifyfailed";
}
