package unnamed;

import android.content.Context;

/**
 * The carrier's one-step phone verification. That service can't be had here, so each step goes
 * the ordinary way, through the screens that the navigators open.
 */
public class VerifyFlow {
    private static final VerifyFlow INSTANCE = new VerifyFlow();

    public static VerifyFlow getInstance() {
        return INSTANCE;
    }

    public void start(Context context, String type) {
        TrendNavigator.open(context, type);
    }

    public void verifyAccount(Context context) {
        TrendNavigator.openVerifyAccount(context);
    }

    public void findAccount(Context context) {
        TrendNavigator.openFindAccount(context);
    }

    public void bindPhone(Context context, String hint) {
        TrendNavigator.openBindPhone(context, hint);
    }
}
