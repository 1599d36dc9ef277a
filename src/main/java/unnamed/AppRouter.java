package unnamed;

import android.content.Context;

import com.mm.michat.personal.model.SysParamBean;

/** Back to the home screen, and the cached system parameters. */
public class AppRouter {
    private static final AppRouter INSTANCE = new AppRouter();

    public static AppRouter getInstance() {
        return INSTANCE;
    }

    public static SysParamBean getSysParam() {
        return ViewUtils.getSysParam();
    }

    /** Closes every screen above the home screen. */
    public void resetToMain(Context context) {
        ActivityStack.getInstance().finishAllExcept(PageNavigator.HOME);
    }
}
