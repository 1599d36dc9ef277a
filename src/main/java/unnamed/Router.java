/*
 * Static entry points, each passing its arguments unchanged to one TrendNavigator method. navigate
 * and openUserInfo both open the same user info page.
 */
package unnamed;

import android.content.Context;

import com.mm.michat.home.params.OtherUserInfoReqParam;

/** Another name for the navigators' methods ({@link TrendNavigator}, {@link PageNavigator}). */
public class Router {

    public static void navigate(String from, Context context, OtherUserInfoReqParam param) {
        TrendNavigator.openUserInfo(from, context, param);
    }

    public static void openUserInfo(String from, Context context, OtherUserInfoReqParam param) {
        TrendNavigator.openUserInfo(from, context, param);
    }

    public static void openSearch(Context context) {
        TrendNavigator.navigateToSearch(context);
    }

    /**
     * Calls TrendNavigator.openPublish; nothing specific to blind dates is passed.
     */
    public static void openPublishBlind(Context context) {
        TrendNavigator.openPublish(context);
    }

    /**
     * dataType and timeType are handed on as they are, with no check here.
     */
    public static void openTopRank(Context context, String dataType, String timeType) {
        TrendNavigator.openRanking(context, dataType, timeType);
    }

    /**
     * The arguments keep their order: trendId, position, goToLive, topicId, topicName.
     */
    public static void toTrendDetail(Context context, String trendId, int position, String goToLive,
                                     String topicId, String topicName) {
        TrendNavigator.openTrendDetail(context, trendId, position, goToLive, topicId, topicName);
    }
}
