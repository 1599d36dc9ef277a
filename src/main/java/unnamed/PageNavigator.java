/*
 * Starts the app's activities by class name, each method choosing one screen, filling the extras
 * that screen reads and handing off to start. intent() and start() form the shared path: intent()
 * returns null for a null context or a class that cannot be loaded, and start() turns that null
 * into a false result with nothing launched. Methods whose screen has no class to target call only
 * log(). Many public methods are aliases that forward their arguments to one main method, while
 * links, dialogs and user trends take their own paths through DeepLinkHandler, AlertDialog and
 * TrendNavigator.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.mm.michat.chat.bean.CommonHintBean;
import com.mm.michat.common.entity.BeanTwoButtonWithImgDialog;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.personal.model.TrendsModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens the app's screens. A method opens its screen when the project has it, passing the
 * extras that screen reads; where the project has no such screen, it opens nothing and logs
 * the request. Screens are named by class name, so a screen that is added later opens as soon
 * as it is there.
 */
public class PageNavigator {
    /**
     * Log tag shared by intent() and log(), so every no-screen line appears under it.
     */
    static final String TAG = "Navigator";

    /**
     * Fully qualified names that intent() checks with Class.forName; a misspelt or moved name
     * makes its methods log and open nothing instead of failing.
     */
    static final String HOME = "com.mm.michat.home.ui.activity.HomeActivity";
    static final String USER_INFO = "com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity";
    static final String TREND_DETAIL = "com.mm.michat.home.ui.activity.TrendDetailActivity";
    static final String TREND_NOTICE = "com.mm.michat.home.ui.activity.TrendNoticeActivity";
    static final String TRENDS_PHOTO_PREVIEW = "com.mm.michat.home.ui.activity.TrendsPhoPreViewActivity";
    static final String SEARCH = "com.mm.michat.home.ui.activity.SearchActivity";
    static final String TOPIC_TRENDS = "com.mm.michat.personal.ui.activity.TopicTrendListActivity";
    static final String HEAD_PREVIEW = "com.mm.michat.personal.ui.activity.HeadPhoPreviewActivity";
    static final String EDIT_INFO = "com.mm.michat.personal.ui.activity.SetUserInfoActivity4";
    static final String MEMO_SOUND = "com.mm.michat.personal.ui.activity.SeSelfMemosoundActivity";
    static final String ANCHOR_SETTING = "com.mm.michat.personal.ui.activity.AnchorSettingActivity";
    static final String ANCHOR_CENTER = "com.mm.michat.collect.activity.OldAnchorCenterActivity";
    static final String MY_ACCESS = "com.mm.michat.personal.ui.activity.MyAccessActivity";
    static final String FOOT_MARK = "com.mm.michat.personal.ui.activity.MineFootMarkActivity";
    static final String KNAPSACK = "com.mm.michat.personal.ui.activity.MyKnapsack";
    static final String FACE_VERIFY = "com.mm.michat.personal.ui.activity.verifynew.tencentverify.FaceVerifyActivity";
    static final String MARRIAGE_SQUARE = "com.mm.michat.collect.activity.MarriageSquareActivity";
    static final String MARRIAGE_SCREEN = "com.mm.michat.collect.activity.ScreenMarriageActivity";
    static final String BLIND_DATA = "com.mm.michat.collect.activity.MineBlindDataActivity";
    static final String CHAT = "com.mm.michat.chat.ui.activity.ChatActivity";
    static final String WEB = "com.mm.michat.common.activity.WebActivity";
    static final String CALL_AUDIO = "com.mm.michat.call.ui.activity.CallAudioActivity";
    static final String CALL_VIDEO = "com.mm.michat.call.ui.activity.CallVideoActivity";
    static final String VIP = "com.mm.michat.collect.activity.NewVipActivity";
    static final String AGREEMENT = "com.mm.michat.collect.activity.ServiceAgreementActivity";
    static final String REAL_PERSON_VERIFY = "com.mm.michat.collect.activity.RealPersonVerifyActivity";
    static final String PUBLISH_MARRIAGE = "com.mm.michat.collect.activity.PublishMarriageFirstActivity";
    static final String USER_LABEL = "com.mm.michat.personal.ui.activity.SetUserLabelActivity";
    static final String USER_LIKE_LABEL = "com.mm.michat.personal.ui.activity.SetUserLikeLabelActivity2";
    static final String SINGLE_HEAD_PREVIEW = "com.mm.michat.personal.ui.activity.SingleHeadPhoPreviewActivity";
    static final String VIDEO_RECORD = "com.faceunity.ui.VideoRecordAndEidtActivity";

    /** The home screen's extra that names the tab to show ("first", "live", "trends", "me" ...). */
    public static final String EXTRA_TAB = "tab";

    // ---------------------------------------------------------------- the mechanics

    /** A new intent for the screen, or null (and a log line) when the project has no such class. */
    static Intent intent(Context context, String className, String what) {
        // Checked first so setClassName below never receives a null context; the warning names the
        // requested screen.
        if (context == null) {
            Logger.w(TAG, "no context to open " + what);
            return null;
        }
        try {
            // Only loads the class to prove it exists; the loaded class is discarded and the name
            // string goes into the intent.
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is logged at info level rather than treated as an error, and the
            // null return tells start() to do nothing.
            Logger.i(TAG, "no screen for " + what + " (" + className + ")");
            return null;
        }
        // setClassName with a context targets that class inside this app's own package.
        return new Intent().setClassName(context, className);
    }

    /** Starts the intent from the context (a new task when it is not an Activity). */
    static boolean start(Context context, Intent intent) {
        // Callers feed intent()'s result straight in, so its null, from a missing context or
        // class, ends here as false without touching the context.
        if (intent == null) {
            return false;
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK for starts from a non-Activity context, such as
        // an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Shortcut for screens that need no extras.
     */
    static boolean start(Context context, String className, String what) {
        return start(context, intent(context, className, what));
    }

    /** Records a request for a screen that the project does not have. */
    static void log(String what, Object... args) {
        // For log("medal", "42", "7") this yields "no screen for medal 42 7"; each argument is
        // appended after a space, and a null one prints as null.
        StringBuilder sb = new StringBuilder("no screen for ").append(what);
        for (Object a : args) {
            sb.append(' ').append(a);
        }
        Logger.i(TAG, sb.toString());
    }

    // ---------------------------------------------------------------- links

    /**
     * Opens a link: a web page (http/https) in the web screen (extras URI, title); an app route
     * and any other link through DeepLinkHandler.
     */
    public static void openPage(Context context, String type, String url, String title, String rightName, String rightUrl) {
        // Null or empty links are dropped without a log line.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The web screen is used only when the caller's type is not the route type and the url
        // itself resolves to the web type, so a web type given for a url that resolves otherwise
        // still goes to DeepLinkHandler.
        if (UrlUtil.TYPE_ROUTE.equals(type) || !UrlUtil.TYPE_WEB.equals(UrlUtil.resolveRouteType(url))) {
            DeepLinkHandler.handleUrl(url, context);
        } else {
            Intent i = intent(context, WEB, "web page " + url);
            // Extras are added only to a real intent; a null one still goes to start(), which then
            // returns false.
            if (i != null) {
                i.putExtra("URI", url);
                i.putExtra("title", title);
            }
            start(context, i);
        }
    }

    /**
     * Parameter order differs from the main overload; an empty type falls back to the url's own
     * resolved type and the right-hand name is passed as an empty string.
     */
    public static void openPage(String title, String type, String url, Context context, String rightUrl) {
        openPage(context, TextUtils.isEmpty(type) ? UrlUtil.resolveRouteType(url) : type, url, title, "", rightUrl);
    }

    /**
     * Alias of openPage, as is openWebPage below.
     */
    public static void navigateTo(Context context, String type, String url, String title, String rightName, String rightUrl) {
        openPage(context, type, url, title, rightName, rightUrl);
    }

    public static void openWebPage(Context context, String type, String url, String title, String rightName, String rightUrl) {
        openPage(context, type, url, title, rightName, rightUrl);
    }

    // ---------------------------------------------------------------- home

    public static void openMainPage(Context context, boolean clearTop) {
        // With clearTop, CLEAR_TOP plus SINGLE_TOP finishes the activities above an existing home
        // instance and delivers the intent to it through onNewIntent instead of creating a new
        // one.
        Intent i = intent(context, HOME, "home");
        if (i != null && clearTop) {
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        start(context, i);
    }

    public static void openMainPageWithTab(Context context, String tab) {
        // Unlike openMainPage, the clear-top flags are always added here, so an existing home
        // instance is reused and receives the tab extra.
        Intent i = intent(context, HOME, "home tab " + tab);
        if (i != null) {
            i.putExtra(EXTRA_TAB, tab);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        start(context, i);
    }

    // ---------------------------------------------------------------- own profile

    /** The profile editor; needReturn asks it to finish once saved. */
    public static void openProfileEdit(Context context, boolean needReturn) {
        // The extra key is the lowercase "needreturn"; it must match the key the editor reads.
        Intent i = intent(context, EDIT_INFO, "profile editor");
        if (i != null) {
            i.putExtra("needreturn", needReturn);
        }
        start(context, i);
    }

    /**
     * Alias of openProfileEdit, as are the next three methods; each forwards needReturn unchanged.
     */
    public static void openEditMyInfo(Context context, boolean needReturn) {
        openProfileEdit(context, needReturn);
    }

    public static void openPerfectData(Context context, boolean needReturn) {
        openProfileEdit(context, needReturn);
    }

    public static void navToPerfectInfo(Context context, boolean needReturn) {
        openProfileEdit(context, needReturn);
    }

    public static void openPersonal(Context context, boolean needReturn) {
        openProfileEdit(context, needReturn);
    }

    /**
     * No extras; openRecordVoice and openVoiceRecord below are aliases.
     */
    public static void openMemoSoundSetting(Context context) {
        start(context, MEMO_SOUND, "voice introduction");
    }

    public static void openRecordVoice(Context context) {
        openMemoSoundSetting(context);
    }

    public static void openVoiceRecord(Context context) {
        openMemoSoundSetting(context);
    }

    /**
     * labels passes through as one string under "labeltext", with no parsing or null check here.
     */
    public static void openMyLabel(Context context, String labels) {
        Intent i = intent(context, USER_LABEL, "own labels");
        if (i != null) {
            i.putExtra("labeltext", labels);
        }
        start(context, i);
    }

    /**
     * Same shape as openMyLabel but with its own screen and the "likelabeltext" key.
     */
    public static void openLikeLabel(Context context, String labels) {
        Intent i = intent(context, USER_LIKE_LABEL, "liked labels");
        if (i != null) {
            i.putExtra("likelabeltext", labels);
        }
        start(context, i);
    }

    /**
     * Opens MY_ACCESS, whereas openVisitRecord below opens FOOT_MARK.
     */
    public static void openVisitorRecord(Context context) {
        start(context, MY_ACCESS, "visitors");
    }

    /** The own visits (footprints). */
    public static void openVisitRecord(Context context) {
        start(context, FOOT_MARK, "footprints");
    }

    public static void openKnapsack(Context context) {
        start(context, KNAPSACK, "knapsack");
    }

    public static void openAnchorSetting(Context context) {
        start(context, ANCHOR_SETTING, "anchor settings");
    }

    /**
     * Alias of openAnchorSetting, as is openPriceSetting below.
     */
    public static void openSetPrice(Context context, String priceType) {
        openAnchorSetting(context);
    }

    public static void openPriceSetting(Context context, String priceType) {
        openAnchorSetting(context);
    }

    // ---------------------------------------------------------------- verification

    /** Face verification; truthMan asks for the real-person check, else the real-name one. */
    public static void openFaceVerify(Context context, boolean truthMan) {
        // truthMan rides as a boolean extra under "truthMan"; several aliases below forward here,
        // most of them passing false.
        Intent i = intent(context, FACE_VERIFY, "face verification");
        if (i != null) {
            i.putExtra("truthMan", truthMan);
        }
        start(context, i);
    }

    public static void openVerifyFaceName(Context context, boolean truthMan) {
        openFaceVerify(context, truthMan);
    }

    /**
     * Passes false, as do the next two methods.
     */
    public static void openRealNameAuth(Context context, String type) {
        openFaceVerify(context, false);
    }

    public static void openNewRealNameAuth(Context context) {
        openFaceVerify(context, false);
    }

    public static void openVerifyCardName(Context context) {
        openFaceVerify(context, false);
    }

    /**
     * Goes to a separate real-person screen rather than to the face screen with truthMan true.
     */
    public static void openTruthPersonAuth(Context context) {
        start(context, REAL_PERSON_VERIFY, "real-person verification");
    }

    /**
     * Both extras are strings; isCertified is passed through unchanged, null included.
     */
    public static void openAgreement(Context context, String type, String isCertified) {
        Intent i = intent(context, AGREEMENT, "agreement " + type);
        if (i != null) {
            i.putExtra("type", type);
            i.putExtra("is_certified", isCertified);
        }
        start(context, i);
    }

    // ---------------------------------------------------------------- vip

    public static void openVip(Context context) {
        // openBuyVip and openPurchase below forward here.
        start(context, VIP, "vip");
    }

    public static void openBuyVip(Context context) {
        openVip(context);
    }

    public static void openPurchase(Context context) {
        openVip(context);
    }

    // ---------------------------------------------------------------- topics and trends

    public static void openTopicDetail(Context context, String topicId, String image, String name, String desc) {
        // Four string extras keyed topic_id, topic_img, topic_name and topic_desc; none is checked
        // for null or empty.
        Intent i = intent(context, TOPIC_TRENDS, "topic " + topicId);
        if (i != null) {
            i.putExtra("topic_id", topicId);
            i.putExtra("topic_img", image);
            i.putExtra("topic_name", name);
            i.putExtra("topic_desc", desc);
        }
        start(context, i);
    }

    /**
     * Alias of openTopicDetail, as is openThemePage.
     */
    public static void openTopic(Context context, String topicId, String image, String name, String desc) {
        openTopicDetail(context, topicId, image, name, desc);
    }

    public static void openThemePage(Context context, String topicId, String image, String name, String desc) {
        openTopicDetail(context, topicId, image, name, desc);
    }

    /** The photos of a trend, from position; isSelf shows the page counter. */
    public static void previewPhotos(Context context, List<TrendsModel.PicturesBean> pictures, int position, boolean isSelf) {
        // The intent is built first, so a missing screen is logged even when the list is empty; a
        // null or empty list then returns with nothing started or logged.
        Intent i = intent(context, TRENDS_PHOTO_PREVIEW, "trend photos");
        if (i == null || pictures == null || pictures.isEmpty()) {
            return;
        }
        // Copied into an ArrayList so the extra is Serializable whatever list type the caller
        // used; the picture beans themselves must be Serializable for the intent to be parcelled.
        i.putExtra("TRENDSPHOTO_INFO", (Serializable) new ArrayList<>(pictures));
        // Clamps position into the list: with three pictures, 5 becomes min(5, 2) = 2 and -1
        // becomes max(0, -1) = 0.
        i.putExtra("CURRENT_ITEM", Math.max(0, Math.min(position, pictures.size() - 1)));
        // "show" is "1" for the owner and an empty string otherwise.
        i.putExtra("show", isSelf ? "1" : "");
        start(context, i);
    }

    public static void viewPhotos(Context context, List<TrendsModel.PicturesBean> pictures, int position, boolean isSelf) {
        previewPhotos(context, pictures, position, isSelf);
    }

    /** A user's trends: the profile at its trends page (jump_index 1). */
    public static void openUserTrends(String userId, Context context) {
        // Builds request parameters holding only the user id and jump_index "1"; the opening
        // itself is left to TrendNavigator.openUserInfo under the "trends" label.
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = userId;
        param.jump_index = "1";
        TrendNavigator.openUserInfo("trends", context, param);
    }

    public static void openPublishTrend(Context context, int type) {
        // Only logged, with the type number appended; openTrendEditor and openAddTrend forward
        // here.
        log("publish trend", type);
    }

    public static void openTrendEditor(Context context, int type) {
        openPublishTrend(context, type);
    }

    public static void openAddTrend(Context context, int type) {
        openPublishTrend(context, type);
    }

    /**
     * Forwards to openAddShortVideo, declared just below.
     */
    public static void openPublishVideo(Context context, String scene) {
        openAddShortVideo(context, scene);
    }

    public static void openAddShortVideo(Context context, String scene) {
        // VIDEO_RECORD sits outside the app's own packages but is still addressed by class name
        // within this app's package.
        Intent i = intent(context, VIDEO_RECORD, "short video recorder");
        if (i != null) {
            i.putExtra("scene", scene);
        }
        start(context, i);
    }

    // ---------------------------------------------------------------- pictures and videos

    /** Full-screen pictures, from position. */
    public static void openImagePreview(Context context, List<String> urls, int position) {
        // Same check order and clamping as previewPhotos, so with two urls position 4 becomes 1;
        // the urls go in as a string array list under "userHeadphoUrl".
        Intent i = intent(context, HEAD_PREVIEW, "picture preview");
        if (i == null || urls == null || urls.isEmpty()) {
            return;
        }
        i.putStringArrayListExtra("userHeadphoUrl", new ArrayList<>(urls));
        i.putExtra("currentItem", Math.max(0, Math.min(position, urls.size() - 1)));
        start(context, i);
    }

    public static void previewImage(Context context, String url) {
        // An empty url stops here; otherwise a one-entry list opens at index 0.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        List<String> one = new ArrayList<>();
        one.add(url);
        openImagePreview(context, one, 0);
    }

    public static void openPhoto(Context context, String url) {
        previewImage(context, url);
    }

    /** The one video in the video screen, as a video trend of one picture. */
    public static void playVideo(Context context, String videoUrl, String coverUrl) {
        // Wraps the bare urls in the shape the video list takes: one picture flagged as video with
        // its cover in converurl, inside one trend also flagged as video.
        TrendsModel.PicturesBean video = new TrendsModel.PicturesBean();
        video.url = videoUrl;
        video.converurl = coverUrl;
        video.isvideo = "1";
        TrendsModel trend = new TrendsModel();
        trend.isvideo = "1";
        // Collections.singletonList is immutable, which does no harm because the list is only
        // turned into JSON.
        trend.pictures = Collections.singletonList(video);
        openVideoList(context, Collections.singletonList(trend), 0);
    }

    public static void openVideoPreview(Context context, String videoUrl, String coverUrl) {
        playVideo(context, videoUrl, coverUrl);
    }

    /** The videos full screen, one a page, from the given one (BlinddateShortVideoActivity). */
    public static void openVideoList(Context context, List<?> videos, int position) {
        // Resolved by name the same way as the constants above, so this screen too becomes a log
        // line when its class is absent.
        Intent i = intent(context, "com.mm.michat.collect.activity.BlinddateShortVideoActivity", "video list");
        if (i != null) {
            // The list goes as a JSON string that Gson builds from the objects' fields rather than
            // as Serializable, so any element type is accepted; position is passed as given.
            i.putExtra("videos", new com.google.gson.Gson().toJson(videos));
            i.putExtra("position", position);
        }
        start(context, i);
    }

    public static void openVideoExample(Context context) {
        // Log-only, like openPhotoEditor and openMyPhotos below.
        log("video example");
    }

    public static void openPhotoEditor(Context context, boolean isHead, String oldUrl) {
        log("photo editor", isHead, oldUrl);
    }

    public static void openMyPhotos(Context context) {
        log("my photos");
    }

    // ---------------------------------------------------------------- dialogs

    /** A one-button hint. */
    public static void showCommonHintDialog(Context context, CommonHintBean bean) {
        // Needs a context that can host a dialog, which in practice means an Activity; a null
        // context or bean returns silently.
        if (context == null || bean == null) {
            return;
        }
        // A null button listener still dismisses the dialog on tap; an empty positiveName falls
        // back to the fixed label.
        new AlertDialog.Builder(context)
                .setTitle(bean.hintTitle)
                .setMessage(bean.hintContent)
                .setPositiveButton(TextUtils.isEmpty(bean.positiveName) ? "确定" : bean.positiveName, null)
                .show();
    }

    /** A confirm dialog; the listener hears the confirm button. */
    public static void showTwoButtonDialog(Context context, BeanTwoButtonWithImgDialog bean, final DialogCallback.OnConfirmListener listener) {
        if (context == null || bean == null) {
            return;
        }
        // setCancelable(bean.isCancel) decides whether the back key may close the dialog without
        // either button.
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle(bean.title)
                .setMessage(bean.content)
                .setCancelable(bean.isCancel)
                .setPositiveButton(TextUtils.isEmpty(bean.confirm_button) ? "确定" : bean.confirm_button,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // listener is final so the anonymous class can capture it; a null
                                // one leaves the button only dismissing.
                                if (listener != null) {
                                    listener.onConfirm();
                                }
                            }
                        });
        // The cancel button is added only on request and has no listener, so it just closes the
        // dialog without calling onConfirm.
        if (bean.showLeftBtn) {
            b.setNegativeButton("取消", null);
        }
        b.show();
    }

    public static void openVerifyDialog(Context context, BeanTwoButtonWithImgDialog bean, DialogCallback.Callback callback) {
        // Callback is accepted where an OnConfirmListener is expected, so it must extend that
        // type; only its onConfirm is reached from here.
        showTwoButtonDialog(context, bean, callback);
    }

    // ---------------------------------------------------------------- screens the project does not have

    public static void openAdolescentMode(Context context) {
        // Only logs, as most methods in this section do; the exceptions forward to openAgreement,
        // start ANCHOR_CENTER or BLIND_DATA, or go to face verification.
        log("adolescent mode");
    }

    /** A role's certification starts with its agreement (type "1" the anchor, "2" the matchmaker). */
    public static void openAnchorAuth(Context context, String type, String isCertified) {
        openAgreement(context, type, isCertified);
    }

    public static void openAnchorStatus(Context context, String type, String status) {
        log("anchor status", type, status);
    }

    /** The anchor and matchmaker centre with its certification state. */
    public static void openAnchorAuthInfo(Context context) {
        start(context, ANCHOR_CENTER, "anchor centre");
    }

    public static void openAnchorVideoAuthInfo(Context context) {
        log("anchor video certification info");
    }

    public static void openApplyStartLive(Context context) {
        log("apply to go live");
    }

    public static void openAuthManage(Context context) {
        log("certification management");
    }

    public static void openBeautySetting(Context context) {
        log("beauty settings");
    }

    /** The own blind-date data: the room's (isGroup false) or the singles group's statistics. */
    public static void openBlindRoom(Context context, boolean isGroup) {
        // The only extra is the boolean under "isGroup".
        Intent i = intent(context, BLIND_DATA, "blind-date data");
        if (i != null) {
            i.putExtra("isGroup", isGroup);
        }
        start(context, i);
    }

    /**
     * Forwards false to openFaceVerify, as openVerify at the end does.
     */
    public static void openCertification(Context context) {
        openFaceVerify(context, false);
    }

    public static void openCoverPhotoSetting(Context context) {
        log("cover photo settings");
    }

    public static void openCoverVideoSetting(Context context) {
        log("cover video settings");
    }

    public static void openFansMedal(Context context) {
        log("fan medal");
    }

    public static void openFeedback(Context context) {
        log("feedback");
    }

    /**
     * The int type and the id appear in the log line as text, e.g. "no screen for identity
     * privilege 2 abc".
     */
    public static void openIdentityPrivilege(Context context, int type, String id) {
        log("identity privilege", type, id);
    }

    /**
     * menu is printed through its toString by StringBuilder.append.
     */
    public static void openLiveVerifyResult(Context context, Object menu) {
        log("live verification result", menu);
    }

    public static void openMedalLight(Context context, String userId, String medalId) {
        log("medal", userId, medalId);
    }

    public static void openMyCertified(Context context) {
        log("my certifications");
    }

    public static void openMyGrade(Context context) {
        log("my grade");
    }

    public static void openPayment(Context context) {
        log("payment");
    }

    public static void openReport(Context context, String title, String desc) {
        log("report", title, desc);
    }

    public static void openSettings(Context context) {
        log("settings");
    }

    public static void openVerify(Context context) {
        openFaceVerify(context, false);
    }
}
