/*
 * Builds absolute URLs for gift listing, sending and custom-gift endpoints under the /gift prefix
 * on a given host. Each method joins HostConfig.scheme, the host, HostConfig.port, giftPath and a
 * script name at call time, and callers use the shared object from getInstance.
 */
package unnamed;

public class GiftUrls {
    private static GiftUrls instance = new GiftUrls();

    private String giftPath = "/gift";

    public static GiftUrls getInstance() {
        if (instance == null) {
            instance = new GiftUrls();
        }
        return instance;
    }

    /**
     * 获取送礼物列表
     *
     * @param host
     * @return
     */
    public String getGiftsListByMode(String host) {
        // HostConfig.GiftListUrls holds the same script. That copy is fixed to defaultHost when
        // the nested class loads, while this method follows whatever host is passed.
        return HostConfig.scheme + host + ":" + HostConfig.port + giftPath + "/get_gifts_list_bymode.php";
    }

    /**
     * 获取指定用户收到的礼物
     *
     * @param host
     * @return
     */
    public String getGiftByUser(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + giftPath + "/get_gift_byuser.php";
    }

    /**
     * 送礼物
     *
     * @param host
     * @return
     */
    public String sendGift(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + giftPath + "/send_gift.php";
    }

    /**
     * 添加自定义礼物
     *
     * @param host
     * @return
     */
    public String addCustomGift(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + giftPath + "/add_custom_gift.php";
    }

    /**
     * 删除自定义礼物
     *
     * @param host
     * @return
     */
    public String deleteCustomGift(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + giftPath + "/delete_custom_gift.php";
    }
}
