/*
 * Builds absolute endpoint URLs for friend-related server calls on a host that the caller chooses.
 * Each public method joins HostConfig.scheme, the given host, a colon, HostConfig.port, a path
 * prefix held in a field and a fixed script name, and nothing is cached between calls. Scheme and
 * port are read on every call, so reassigning those static fields in HostConfig changes every URL
 * built afterwards. Callers reach the methods through the shared object from getInstance. All
 * methods but getZhenxinhuaUrl use the friend prefix.
 */
package unnamed;

public class FriendUrls {
    /**
     * Created during class initialization, so getInstance hands out this one object from the first
     * call. The class holds only fixed path strings, so sharing it carries no per-caller state.
     */
    private static FriendUrls instance = new FriendUrls();

    /**
     * Prefix placed between the port and each script name. Changing it moves every endpoint here
     * except getZhenxinhuaUrl, which uses activityPath.
     */
    private String friendPath = "/friend";
    private String activityPath = "/activity";

    /**
     * The field is already set when the class loads, so this normally returns that object. The
     * null branch builds a replacement only if the field is empty.
     */
    public static FriendUrls getInstance() {
        if (instance == null) {
            instance = new FriendUrls();
        }
        return instance;
    }

    /**
     * 获取列表
     *
     * @param host
     * @return
     */
    public String getUserList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/get_user_list.php";
    }

    /**
     * 获取排行榜列表
     *
     * @param host
     * @return
     */
    public String getRankingList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/get_ranking_list.php";
    }

    /**
     * 关注用户
     *
     * @param host
     * @return
     */
    public String followUser(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/follow_user.php";
    }

    /**
     * 取消关注用户
     *
     * @param host
     * @return
     */
    public String cancelFollowUser(String host) {
        // The script name is cancel_followuser.php, with no underscore inside followuser, so it
        // does not mirror the method name.
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/cancel_followuser.php";
    }

    /**
     * 删除粉丝
     *
     * @param host
     * @return
     */
    public String deleteFollowerUser(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/delete_followeruser.php";
    }

    /**
     * 评价
     *
     * @param host
     * @return
     */
    public String evaluateUser(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/evaluation_user.php";
    }

    /**
     * 举报
     *
     * @param host
     * @return
     */
    public String accuseUser(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/accusation_user.php";
    }

    /**
     * 获取举报资料
     *
     * @param host
     * @return
     */
    public String getAccusationData(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/accusation_data.php";
    }

    /**
     * 拒绝
     *
     * @param host
     * @return
     */
    public String denyUser(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/denial_user.php";
    }

    /**
     * 恢复
     *
     * @param host
     * @return
     */
    public String revertDenial(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/revert_denial.php";
    }

    /**
     * 关注列表
     *
     * @param host
     * @return
     */
    public String getFollowList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/get_follow_list.php";
    }

    /**
     * 拒绝列表
     *
     * @param host
     * @return
     */
    public String getDenialList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/get_denial_list.php";
    }

    /**
     * 访问列表
     *
     * @param host
     * @return
     */
    public String getAccessList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/get_access_list.php";
    }

    /**
     * 随机打招呼人列表
     *
     * @param host
     * @return
     */
    public String getRandSendUsers(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/get_randsend_users.php";
    }

    /**
     * 设置用户备注名
     *
     * @param host
     * @return
     */
    public String setUserMemoName(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/set_user_memo_name.php";
    }

    /**
     * 解除用户好友关系
     *
     * @param host
     * @return
     */
    public String relieveUserFriendly(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/relieve_user_friendly.php";
    }

    /**
     * 获取算命信息
     *
     * @param host
     * @return
     */
    public String getFortuneInfo(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/get_fortune_info.php";
    }

    /**
     * 获取真心话页面
     *
     * @param host
     * @return
     */
    public String getZhenxinhuaUrl(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + activityPath + "/zhenxinhua.php";
    }

    /**
     * 获取推荐关注
     *
     * @param host
     * @return
     */
    public String getFollowRecommend(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + friendPath + "/get_follow_recomm.php";
    }
}
