/*
 * Builds the two matching endpoint URLs under the /match prefix on a given host. It reads
 * HostConfig.scheme and port on each call and hands out a shared object from getInstance.
 */
package unnamed;

public class MatchUrls {
    private static MatchUrls instance = new MatchUrls();

    private String matchPath = "/match";

    public static MatchUrls getInstance() {
        if (instance == null) {
            instance = new MatchUrls();
        }
        return instance;
    }

    /**
     * 匹配配置：match_config.php
     *
     * @param host
     * @return
     */
    public String getMatchConfig(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + matchPath + "/match_config.php";
    }

    /**
     * 呼叫匹配队列：call_match_queue.php
     *
     * @param host
     * @return
     */
    public String callMatchQueue(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + matchPath + "/call_match_queue.php";
    }
}
