package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Alipay payments. Billing can't be had here (a stand-in): every payment answers not paid,
 * with Alipay's status for a cancelled payment ("6001").
 */
public class AlipayHelper {
    public static final String STATUS_CANCELLED = "6001";

    public static void pay(Activity activity, String orderString, final AlipayCallback callback) {
        Logger.i("AlipayHelper", "payment not made: no billing service here");
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(STATUS_CANCELLED, "支付已取消");
                }
            });
        }
    }
}
