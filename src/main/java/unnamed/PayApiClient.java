/*
 * Sends a payment order request to the order-info address built from the app's host, with pay
 * mode, amount, name, count and order id as parameters. The answer's data is read as PayInfo and
 * handed to the callback.
 */
package unnamed;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.personal.entity.PayInfo;

/** Creates a payment order (the billing service is a stand-in that answers unpaid). */
public class PayApiClient extends BaseApi {

    public void createOrder(String payType, String money, String name, String num, String orderId,
                            HttpCallback<PayInfo> callback) {
        call(newRequest(HttpRequestFactory.getFactory(), PayUrls.getInstance().getOrderInfo(MiChatApplication.HOST))
                .addParam("paymode", payType)
                .addParam("money", money)
                .addParam("name", name)
                .addParam("num", num)
                .addParam("orderid", orderId), callback, data(PayInfo.class));
    }
}
