package unnamed;

import android.text.TextUtils;

/**
 * Whether a user is logged in; asked with showTip, a missing login is told to the user.
 */
public class LoginStateChecker {
    private static LoginStateChecker instance;

    public static synchronized LoginStateChecker getInstance() {
        if (instance == null) {
            instance = new LoginStateChecker();
        }
        return instance;
    }

    public boolean checkLogin(boolean showTip) {
        boolean loggedIn = !TextUtils.isEmpty(UserSessionStore.getUserid());
        if (!loggedIn && showTip) {
            ToastUtil.showToast("\u8bf7\u5148\u767b\u5f55");
        }
        return loggedIn;
    }
}
