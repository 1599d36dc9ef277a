package unnamed;

import android.content.Context;

/**
 * Entries into the live and blind-date rooms. The room screens take their room from the live
 * service, which is a stand-in here, so each entry logs the request (see {@link PageNavigator}).
 */
public class LiveStarter {

    public static void startLive(Context context, Object liveInfo, boolean asAnchor) {
        PageNavigator.log("live room", liveInfo, asAnchor);
    }

    public static void startLive(Context context, Object liveInfo, boolean asAnchor, Object anchorStatus) {
        PageNavigator.log("live room", liveInfo, asAnchor, anchorStatus);
    }

    public static void startDating(Context context, Object liveInfo, boolean asAnchor, Object matchmakerStatus) {
        PageNavigator.log("blind-date room", liveInfo, asAnchor, matchmakerStatus);
    }

    public static void startRecommend(Context context, Object liveInfo, boolean asAnchor) {
        PageNavigator.log("recommended room", liveInfo, asAnchor);
    }

    public static void enterBlindRoom(Context context, Object liveInfo, boolean asAnchor) {
        PageNavigator.log("blind-date room", liveInfo, asAnchor);
    }

    public static void startRoom(Context context, String anchorSex, String anchorName, String anchorHead,
                                 String roomId, boolean anchorMode) {
        PageNavigator.log("room", roomId, anchorName, anchorMode);
    }

    public static void reopenRoom(Context context, String anchorSex, String anchorName, String anchorHead,
                                  String roomId, boolean isAnchor) {
        PageNavigator.log("room (again)", roomId, anchorName, isAnchor);
    }

    public static void showLiveClosed(Context context, String anchorSex, String anchorName, String anchorHead,
                                      String roomId, boolean isMatchmaker) {
        PageNavigator.log("live closed page", roomId, anchorName, isMatchmaker);
    }

    public static void openAnchorPage(Context context, String anchorId, String roomId, boolean fromRoom) {
        TrendNavigator.openUserInfo(context, anchorId);
    }

    public static void openFromRoute(Context context, String url, String prefix) {
        PageNavigator.log("room route", prefix, url);
    }
}
