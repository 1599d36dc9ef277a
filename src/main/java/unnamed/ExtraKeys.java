/*
 * Holds only string constants, grouped as sources, gift values, scenes, trend kinds, tracking
 * pages and permission texts. Several constants share one value: SOURCE_USER_INFO, FROM_USER_INFO
 * and GIFT_SOURCE are all "userinfo", and CHAT_FROM_TREND, FROM_TREND and SCENE_TREND are all
 * "trend", so code that compares the received string cannot tell which of them was sent.
 */
package unnamed;

/** Scene, source and page names passed between the screens and to the trackers. */
public class ExtraKeys {
    // where a chat, gift or call starts from
    public static final String SOURCE = "source";
    public static final String SOURCE_CHAT = "chat";
    public static final String SOURCE_USER_INFO = "userinfo";
    public static final String CHAT_SOURCE = "chat_list";
    public static final String CHAT_FROM_TREND = "trend";
    public static final String CHAT_FROM_BLIND = "blind";
    public static final String FROM_USER_INFO = "userinfo";
    public static final String FROM_SAY_HI = "sayhi";
    public static final String FROM_TREND = "trend";
    public static final String HELLO_SCENE = "hello";

    // gifts
    public static final String GIFT_SCENE = "gift";
    public static final String GIFT_SCENE_LIVE = "live";
    public static final String GIFT_SOURCE = "userinfo";
    /**
     * The gift modes are strings ("1", "3"), not ints, so they must be compared with equals.
     */
    public static final String GIFT_MODE = "1";
    public static final String BLIND_GIFT_MODE = "3";

    // sharing and scenes
    public static final String SHARE_SCENE = "share";
    public static final String PAY_SHARE_SCENE = "payshare";
    public static final String SCENE_DEFAULT = "default";
    public static final String SCENE_TREND = "trend";
    public static final String SCENE_ANCHOR_LIVE = "anchor_live";
    public static final String SCENE_AUDIENCE_LIVE = "audience_live";

    // trends
    public static final String TREND_TYPE_PHOTO = "photo";
    public static final String TREND_TYPE_VIDEO = "video";

    // pages (tracking)
    public static final String PAGE_MY_ACCESS = "my_access";
    public static final String PAGE_MY_INFO = "my_info";
    public static final String PAGE_OTHER_INFO = "other_info";
    public static final String PAGE_SEARCH = "search";

    // permission explanations
    public static final String CAMERA_PERMISSION_TITLE = "相机权限";
    public static final String CAMERA_PERMISSION_CONTENT = "需要使用相机进行人脸识别，请在设置中开启相机权限";
    public static final String AUDIO_PERMISSION_TITLE = "麦克风权限";
    public static final String AUDIO_PERMISSION_CONTENT = "需要使用麦克风，请在设置中开启麦克风权限";
}
