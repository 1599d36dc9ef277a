/*
 * Builds absolute URLs for payment lists, order lookups, VIP purchases and payment notification
 * under the /pay prefix on a caller-supplied host. Each method joins HostConfig.scheme, the host,
 * HostConfig.port, payPath and a script name at call time, so nothing is cached. Callers share the
 * object from getInstance.
 */
package unnamed;

public class PayUrls {
    private static PayUrls instance = new PayUrls();

    private String payPath = "/pay";

    /**
     * The field is set at class load, so this returns that object; a new one is built only if the
     * field is empty.
     */
    public static PayUrls getInstance() {
        if (instance == null) {
            instance = new PayUrls();
        }
        return instance;
    }

    /**
     * 获取支付列表
     *
     * @param host
     * @return
     */
    public String getPayList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + payPath + "/get_pay_list.php";
    }

    /**
     * 获取订单信息
     *
     * @param host
     * @return
     */
    public String getOrderInfo(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + payPath + "/get_order_info.php";
    }

    /**
     * 获取VIP支付列表
     *
     * @param host
     * @return
     */
    public String getVipPayList(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + payPath + "/get_vip_pay_list.php";
    }

    /**
     * 获取VIP订单信息
     *
     * @param host
     * @return
     */
    public String getVipOrderInfo(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + payPath + "/get_vip_order_info.php";
    }

    /**
     * 合作方支付回调
     *
     * @param host
     * @return
     */
    public String partnerPayNotify(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + payPath + "/partner_pay_notify.php";
    }

    /**
     * 检测是否支持支付
     *
     * @param host
     * @return
     */
    public String checkPackagePay(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + payPath + "/check_package_pay.php";
    }

    /**
     * 查询订单
     *
     * @param host
     * @return
     */
    public String queryOrder(String host) {
        return HostConfig.scheme + host + ":" + HostConfig.port + payPath + "/query_order.php";
    }
}
