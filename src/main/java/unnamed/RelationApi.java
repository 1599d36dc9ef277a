package unnamed;

import com.mm.michat.app.MiChatApplication;

/**
 * Follow, unfollow, blacklist and report requests. The target user goes as followid; the
 * signed-in user is named by the request header (see {@link HttpRequestFactory}); source is
 * where the follow was made (for the statistics). Success answers the server's content text.
 */
public class RelationApi extends BaseApi {

    public void addFollow(String source, String userId, HttpCallback<String> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), FriendUrls.getInstance().followUser(MiChatApplication.HOST))
                .addParam("followid", userId)
                .addParam("source", source), callback, CONTENT);
    }

    public void follow(String source, String userId, HttpCallback<String> callback) {
        addFollow(source, userId, callback);
    }

    public void followUser(String source, String userId, HttpCallback<String> callback) {
        addFollow(source, userId, callback);
    }

    public void cancelFollow(String userId, HttpCallback<String> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), FriendUrls.getInstance().cancelFollowUser(MiChatApplication.HOST))
                .addParam("followid", userId), callback, CONTENT);
    }

    public void unfollow(String userId, HttpCallback<String> callback) {
        cancelFollow(userId, callback);
    }

    /** Puts the user on the blacklist. */
    public void addBlack(String userId, HttpCallback<String> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), FriendUrls.getInstance().denyUser(MiChatApplication.HOST))
                .addParam("followid", userId), callback, CONTENT);
    }

    public void removeBlack(String userId, HttpCallback<String> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), FriendUrls.getInstance().revertDenial(MiChatApplication.HOST))
                .addParam("followid", userId), callback, CONTENT);
    }

    /** Takes back the report of the user (type=cancel on the report address). */
    public void cancelReport(String userId, HttpCallback<String> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), FriendUrls.getInstance().accuseUser(MiChatApplication.HOST))
                .addParam("followid", userId)
                .addParam("type", "cancel"), callback, CONTENT);
    }
}
