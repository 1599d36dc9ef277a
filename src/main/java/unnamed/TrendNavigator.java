/*
 * Static helpers that turn a request for a screen into an Intent through PageNavigator.intent, add
 * that screen's extras and pass it to PageNavigator.start. Many methods only forward to
 * openHomeTab, openUserInfo or openTrendDetail, so each screen's extras are set in one place. Some
 * requests are only passed to PageNavigator.log. preloadSvga is the one method that does its own
 * work: it downloads animation files into the cache on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.personal.model.TrendsModel;

import java.io.File;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Opens the screens of the trends, the users and the home tabs (see {@link PageNavigator} for
 * how a missing screen is handled).
 */
public class TrendNavigator {

    // ---------------------------------------------------------------- home tabs

    /** The home screen on a tab ("first", "live", "trends", "message", "me", ...). */
    public static void openHomeTab(Context context, String tab) {
        // Every home-tab alias ends here, and the tab text is passed on unchanged.
        PageNavigator.openMainPageWithTab(context, tab);
    }

    public static void openPage(Context context, String tab) {
        openHomeTab(context, tab);
    }

    public static void navigate(Context context, String tab) {
        openHomeTab(context, tab);
    }

    // ---------------------------------------------------------------- users

    /** A user's profile. */
    public static void openUserInfo(Context context, String userId) {
        // The intent may be null, so extras are added only when it exists. It is handed to start
        // in either case, and PageNavigator decides what a null intent does.
        Intent i = PageNavigator.intent(context, PageNavigator.USER_INFO, "user " + userId);
        if (i != null) {
            i.putExtra("userid", userId);
        }
        PageNavigator.start(context, i);
    }

    /** A user's profile, with what the list already knows of the user. */
    public static void openUserInfo(String from, Context context, OtherUserInfoReqParam param) {
        // A null param starts nothing and logs nothing.
        if (param == null) {
            return;
        }
        Intent i = PageNavigator.intent(context, PageNavigator.USER_INFO, "user " + param.userid);
        if (i != null) {
            i.putExtra("userid", param.userid);
            // The whole request object goes in as an extra, which this overload of putExtra
            // accepts only for a Serializable or Parcelable type.
            i.putExtra("otheruserinfo", param);
        }
        PageNavigator.start(context, i);
    }

    /**
     * This method and the next two are aliases of openUserInfo(from, context, param).
     */
    public static void navToOtherUserInfo(String from, Context context, OtherUserInfoReqParam param) {
        openUserInfo(from, context, param);
    }

    public static void navigate(String from, Context context, OtherUserInfoReqParam param) {
        openUserInfo(from, context, param);
    }

    public static void forwardToRoute(String from, Context context, OtherUserInfoReqParam param) {
        openUserInfo(from, context, param);
    }

    public static void navToUserDetail(Context context, UserlistInfo user) {
        // A null user starts nothing. Otherwise only the user's id is passed on.
        if (user != null) {
            openUserInfo(context, user.userid);
        }
    }

    public static void openUserDetail(Context context, String userId) {
        openUserInfo(context, userId);
    }

    /** The own profile; oldHeadpho is the head shown until the new one loads. */
    public static void openUserDetail(Context context, String userId, String oldHeadpho) {
        Intent i = PageNavigator.intent(context, PageNavigator.USER_INFO, "user " + userId);
        if (i != null) {
            i.putExtra("userid", userId);
            // The own-profile form adds old_headpho next to userid. Both extras are set only when
            // the intent exists.
            i.putExtra("old_headpho", oldHeadpho);
        }
        PageNavigator.start(context, i);
    }

    public static void navigateToUser(Context context, String userId) {
        openUserInfo(context, userId);
    }

    public static void openUserHome(Context context, String userId) {
        openUserInfo(context, userId);
    }

    public static void openUserPage(Context context, String userId) {
        openUserInfo(context, userId);
    }

    public static void openUserPhotos(Context context, String userId) {
        PageNavigator.log("photos of user", userId);
    }

    public static void navToGiftList(Context context, String userId, String nickname, String exclusive) {
        PageNavigator.log("gifts of user", userId, nickname, exclusive);
    }

    public static void navToHonorList(Context context, String userId, List<?> medals) {
        // Opens the honour list at its first entry, position 0.
        navToHonorList(context, userId, medals, 0);
    }

    /** The user's honours (OtherUserInfoHonors), one page each, at the one at position. */
    public static void navToHonorList(Context context, String userId, List<?> medals, int position) {
        Intent i = PageNavigator.intent(context, "com.mm.michat.home.ui.activity.HonorListActivity", "honors of user " + userId);
        // With null medals the screen is still started, but without the honours or a position.
        if (i != null && medals != null) {
            // The cast is unchecked. Each element must be Parcelable for the list to be written
            // into the intent's extras, and the list is copied into an ArrayList because this
            // extra takes one.
            i.putParcelableArrayListExtra("honors", new java.util.ArrayList<>((List<? extends android.os.Parcelable>) medals));
            i.putExtra("position", position);
        }
        PageNavigator.start(context, i);
    }

    public static void openMedalWall(Context context, String userId, Object medal) {
        PageNavigator.log("medal wall", userId);
    }

    public static void openReport(Context context, String userId) {
        PageNavigator.log("report user", userId);
    }

    /** The friend lists: tab 2 fans, 1 follows, 0 friends. */
    public static void openFriendList(Context context, int tab) {
        // The screen is named by its class name as text.
        Intent i = PageNavigator.intent(context, "com.mm.michat.home.ui.activity.FriendListActivity", "friend list");
        if (i != null) {
            i.putExtra("tab", tab);
        }
        PageNavigator.start(context, i);
    }

    public static void openSendGift(Context context, String scene, String source, String userId, String a, String b, String c) {
        PageNavigator.log("send gift", scene, source, userId);
    }

    /** A ranking: data type and time type as RankListState names them. */
    public static void openRanking(Context context, String dataType, String timeType) {
        Intent i = PageNavigator.intent(context, "com.mm.michat.home.ui.activity.RankingActivity", "ranking");
        if (i != null) {
            // Both types are passed on as text, unchanged.
            i.putExtra("datatype", dataType);
            i.putExtra("timetype", timeType);
        }
        PageNavigator.start(context, i);
    }

    // ---------------------------------------------------------------- trends

    /** A trend with its comments. */
    public static void openTrendDetail(Context context, String trendId, int position, String goToLive,
                                       String topicId, String topicName) {
        // All five extras go in together. The caller passes empty text for a topic or live link it
        // lacks.
        Intent i = PageNavigator.intent(context, PageNavigator.TREND_DETAIL, "trend " + trendId);
        if (i != null) {
            i.putExtra("trend_id", trendId);
            i.putExtra("position", position);
            i.putExtra("go_to_live", goToLive);
            i.putExtra("topic_id", topicId);
            i.putExtra("topic_name", topicName);
        }
        PageNavigator.start(context, i);
    }

    public static void openTrendDetail(Context context, TrendsModel trend, String trendId, int position) {
        // The trend's go_to_live and topic id and name are taken from the model. A null trend
        // gives empty text for all three instead of null.
        if (trend != null) {
            openTrendDetail(context, trendId, position, trend.go_to_live, trend.theme_id, trend.theme_name);
        } else {
            openTrendDetail(context, trendId, position, "", "", "");
        }
    }

    /**
     * An alias of openTrendDetail with the same extras.
     */
    public static void openTrendComments(Context context, String trendId, int position, String goToLive,
                                         String topicId, String topicName) {
        openTrendDetail(context, trendId, position, goToLive, topicId, topicName);
    }

    public static void openTrendVideo(Context context, TrendsModel trend, String trendId, int position) {
        // Plays the first picture's url and converurl. A null trend or one without pictures only
        // logs the trend id.
        if (trend != null && trend.pictures != null && !trend.pictures.isEmpty()) {
            PageNavigator.playVideo(context, trend.pictures.get(0).url, trend.pictures.get(0).converurl);
        } else {
            PageNavigator.log("trend video", trendId);
        }
    }

    public static void openTrendNotice(Context context) {
        // Starts a screen by its name and a log label, with no extras.
        PageNavigator.start(context, PageNavigator.TREND_NOTICE, "trend notices");
    }

    public static void navigateToPage(Context context, String page) {
        // The page argument plays no part. This always asks PageNavigator for the publish screen
        // with 1.
        PageNavigator.openPublishTrend(context, 1);
    }

    public static void openShortVideoList(Context context) {
        PageNavigator.start(context, "com.mm.michat.collect.activity.BlinddateShortVideoActivity", "short video list");
    }

    public static void navigateToSearch(Context context) {
        PageNavigator.start(context, PageNavigator.SEARCH, "search");
    }

    // ---------------------------------------------------------------- blind date

    public static void openBlindSquare(Context context) {
        PageNavigator.start(context, PageNavigator.MARRIAGE_SQUARE, "marriage square");
    }

    public static void navigateToBlindSquare(Context context) {
        openBlindSquare(context);
    }

    /** The first step of publishing one's marriage profile. */
    public static void openPublish(Context context) {
        PageNavigator.start(context, PageNavigator.PUBLISH_MARRIAGE, "publish marriage profile");
    }

    /** The marriage square's filter (its title bar's right button). */
    public static void openTrend(Context context) {
        PageNavigator.start(context, PageNavigator.MARRIAGE_SCREEN, "marriage square filter");
    }

    // ---------------------------------------------------------------- account

    public static void open(Context context, String type) {
        PageNavigator.log("anchor verification", type);
    }

    public static void openBindPhone(Context context, String hint) {
        PageNavigator.log("bind phone", hint);
    }

    public static void openBoundPhone(Context context, String phone) {
        PageNavigator.log("bound phone", phone);
    }

    public static void openSetPassword(Context context, String phone, String password) {
        PageNavigator.log("set password", phone);
    }

    public static void openFindAccount(Context context) {
        PageNavigator.log("find account");
    }

    public static void openFindAccountByPhone(Context context) {
        PageNavigator.log("find account by phone");
    }

    public static void openVerifyAccount(Context context) {
        PageNavigator.log("verify account");
    }

    public static void openVerifyAccountByPhone(Context context) {
        PageNavigator.log("verify account by phone");
    }

    public static void openAbout(Context context) {
        PageNavigator.log("about");
    }

    public static void openFastPay(Context context, List<?> models, String title, String subtitle, int more,
                                   String titleImage, String ad, String pTitle, String payType) {
        PageNavigator.log("fast pay", title, payType);
    }

    // ---------------------------------------------------------------- svga

    /** Fetches the SVGA animations into the cache (svga/ under the cache dir) ahead of use. */
    public static void preloadSvga(Context context, final List<String> urls) {
        // A null context or list starts no thread.
        if (context == null || urls == null) {
            return;
        }
        // The folder path is worked out on the calling thread, and the folder is created on the
        // worker.
        final File dir = new File(context.getCacheDir(), "svga");
        // Each call starts its own thread named svga-preload, and the URLs are fetched one by one,
        // in list order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                dir.mkdirs();
                for (String url : urls) {
                    // Empty addresses are skipped.
                    if (StringUtils.isEmpty(url)) {
                        continue;
                    }
                    // The file name is the URL's String.hashCode in hex. For example, a hash of -1
                    // gives "ffffffff.svga".
                    File out = new File(dir, Integer.toHexString(url.hashCode()) + ".svga");
                    // A file that already exists is kept and its URL is not fetched again.
                    if (out.exists()) {
                        continue;
                    }
                    // A blocking call, which is fine on this worker thread. try-with-resources
                    // closes the response even when writing fails.
                    try (Response r = HttpRequestFactory.getFactory().getClient()
                            .newCall(new Request.Builder().url(url).build()).execute()) {
                        // A failed status or a missing body writes no file, so a later call tries
                        // that URL again.
                        if (r.isSuccessful() && r.body() != null) {
                            try (java.io.FileOutputStream fos = new java.io.FileOutputStream(out)) {
                                // bytes() reads the whole body into memory before writing it.
                                fos.write(r.body().bytes());
                            }
                        }
                    } catch (Exception e) {
                        // A failure on one URL is logged and the loop goes on with the next.
                        Logger.w(PageNavigator.TAG, "svga preload failed " + url, e);
                    }
                }
            }
        }, "svga-preload").start();
    }
}
