package unnamed;

import android.content.Context;

import com.mm.michat.liveroom.model.LiveListInfo;

/**
 * Entries into the live and blind-date rooms. A room that is known (a LiveListInfo) opens
 * through LiveRouter, and so does the anchor's own blind-date room; starting one's own plain live
 * room has no screen here, so that entry logs the request (see {@link PageNavigator}).
 */
public class LiveStarter {

    /** Enters the live room of liveInfo (a LiveListInfo); with none, starts one's own live. */
    public static void startLive(Context context, Object liveInfo, boolean asAnchor) {
        if (liveInfo instanceof LiveListInfo) {
            LiveRouter.enterLiveRoom(context, (LiveListInfo) liveInfo, asAnchor);
        } else {
            PageNavigator.log("start own live", asAnchor);
        }
    }

    public static void startLive(Context context, Object liveInfo, boolean asAnchor, Object anchorStatus) {
        if (liveInfo instanceof LiveListInfo) {
            LiveRouter.enterLiveRoom(context, (LiveListInfo) liveInfo, asAnchor);
        } else {
            PageNavigator.log("start own live", asAnchor, anchorStatus);
        }
    }

    /** Enters the blind-date room of liveInfo; with none, the anchor opens the start page of its own room. */
    public static void startDating(Context context, Object liveInfo, boolean asAnchor, Object matchmakerStatus) {
        if (liveInfo instanceof LiveListInfo) {
            LiveRouter.enterBlindDateRoom(context, (LiveListInfo) liveInfo, asAnchor);
        } else if (asAnchor) {
            LiveListInfo own = new LiveListInfo();
            // an anchor's own room goes by the anchor's id until the server has it
            own.room_id = UserSessionStore.getUserid();
            own.anchor = UserSessionStore.getUserid();
            own.nick_name = UserSessionStore.getNickname();
            own.header = UserSessionStore.getHeadpho();
            own.sex = UserSessionStore.getSex();
            own.usernum = UserSessionStore.getUserName();
            LiveRouter.enterBlindDateRoom(context, own, true);
        } else {
            PageNavigator.log("start own blind-date room", asAnchor, matchmakerStatus);
        }
    }

    public static void startRecommend(Context context, Object liveInfo, boolean asAnchor) {
        if (liveInfo instanceof LiveListInfo) {
            LiveRouter.enterBlindDateRoom(context, (LiveListInfo) liveInfo, asAnchor);
        } else {
            PageNavigator.log("recommended room", asAnchor);
        }
    }

    public static void enterBlindRoom(Context context, Object liveInfo, boolean asAnchor) {
        if (liveInfo instanceof LiveListInfo) {
            LiveRouter.enterBlindDateRoom(context, (LiveListInfo) liveInfo, asAnchor);
        } else {
            PageNavigator.log("blind-date room", liveInfo, asAnchor);
        }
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

    /** A route "prefix + room JSON" (in://go_to_live?data=...) enters that live room. */
    public static void openFromRoute(Context context, String url, String prefix) {
        String json = url == null ? "" : (prefix == null ? url : url.replace(prefix, ""));
        LiveListInfo info = JsonParser2.fromJson(json, LiveListInfo.class);
        if (info != null) {
            LiveRouter.enterLiveRoom(context, info, false);
        } else {
            PageNavigator.log("room route", url);
        }
    }
}
