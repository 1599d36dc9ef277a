package unnamed;

import com.mm.michat.app.MiChatApplication;
import com.umeng.analytics.MobclickAgent;

/** Statistics events of the personal centre (through Umeng). */
public class AnalyticsHelper {

    /** A tap on the exchange entry. */
    public static void reportExchangeClick() {
        Logger.d("AnalyticsHelper", "exchange_click");
        try {
            MobclickAgent.onEvent(MiChatApplication.getContext(), "exchange_click");
        } catch (RuntimeException e) {
            Logger.w("AnalyticsHelper", "event not sent", e);
        }
    }
}
