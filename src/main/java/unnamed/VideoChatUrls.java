/*
 * Builds URLs for the video chat push, list, price and stream status endpoints under /live on a
 * given host. Each call joins HostConfig.scheme, the host, HostConfig.port, livePath and a script
 * name.
 */
package unnamed;

public class VideoChatUrls {
    private static VideoChatUrls instance = new VideoChatUrls();

    /**
     * This is the same "/live" segment that HostConfig.LiveUrls.liveHost ends with, but these URLs
     * follow the host passed in rather than defaultHost.
     */
    private String livePath = "/live";

    public static VideoChatUrls getInstance() {
        if (instance == null) {
            instance = new VideoChatUrls();
        }
        return instance;
    }

    /**
     * 视频聊天推送
     *
     * @param host
     * @return
     */
    public String videoChatPush(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + livePath + "/video_chat_push.php";
    }

    /**
     * 获取视频聊天列表
     *
     * @param host
     * @return
     */
    public String getVideoChatList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + livePath + "/get_video_chat_list.php";
    }

    /**
     * 获取视频聊天价格
     *
     * @param host
     * @return
     */
    public String getVideoChatPrice(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + livePath + "/video_chat_price.php";
    }

    /**
     * 获取视频推流状态
     *
     * @param host
     * @return
     */
    public String getVideoChatStreamStatus(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + livePath + "/video_chat_stream_status.php";
    }

}
