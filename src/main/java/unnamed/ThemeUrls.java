/*
 * Builds the topic-trend list address from HostConfig's scheme and port, a given host and a fixed
 * path, through one shared instance.
 */
package unnamed;

/** Addresses of the topic (theme) pages. */
public class ThemeUrls {
    private static ThemeUrls instance = new ThemeUrls();

    private String trendsPath = "/trends";

    public static ThemeUrls getInstance() {
        if (instance == null) {
            instance = new ThemeUrls();
        }
        return instance;
    }

    /**
     * 获取话题动态（话题列表、话题信息与其动态）
     *
     * @param host
     * @return
     */
    public String getThemeTrends(String host) {
        // Host "h" gives scheme + "h:" + port + "/trends/get_theme_list.php".
        return HostConfig.scheme + host + ":" + HostConfig.port + trendsPath + "/get_theme_list.php";
    }
}
