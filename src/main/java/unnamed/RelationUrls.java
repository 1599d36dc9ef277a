package unnamed;

/** Addresses of the friend-relation settings (friendly state, pinned friend). */
public class RelationUrls {
    private static RelationUrls instance = new RelationUrls();

    private String friendPath = "/friend";

    public static RelationUrls getInstance() {
        if (instance == null) {
            instance = new RelationUrls();
        }
        return instance;
    }

    /**
     * 设置好友关系（friendly）
     *
     * @param host
     * @return
     */
    public String getFriendlyUrl(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/relieve_user_friendly.php";
    }

    /**
     * 设置置顶好友（is_top）
     *
     * @param host
     * @return
     */
    public String getTopFriendUrl(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/set_top_friend.php";
    }
}
