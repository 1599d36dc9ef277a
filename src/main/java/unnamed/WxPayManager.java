/*
 * Logs WeChat payment requests and never pays: pay always reports a cancel, and the mini-program
 * path only logs.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * WeChat payments. Billing can't be had here (a stand-in): every payment answers cancelled, and
 * nothing is paid.
 */
public class WxPayManager {

    public static void init(Context context) {
        Logger.i("WxPayManager", "WeChat app " + WxConfig.getInstance().getAppId());
    }

    public static void pay(PayReq req, final WxPayCallback callback) {
        Logger.i("WxPayManager", "payment not made: no billing service here");
        if (callback != null) {
            // Posting to the main looper delivers the cancel on the main thread after pay has
            // returned, never during the call. A null callback is simply skipped.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel();
                }
            });
        }
    }

    public static void payByMiniProgram(WXLaunchMiniProgram.Req req) {
        Logger.i("WxPayManager", "mini program payment not made: no billing service here");
    }
}
