package unnamed;

import android.content.Context;

/**
 * Ties the signed-in account to the device's services (push alias, statistics). Those services
 * are stand-ins here, so binding records the account as the bound one.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void bindAccount(Context context, String userId) {
        new AppPrefs(AppPrefs.USER_CONFIG).putString("bound_account", userId);
        Logger.i("AccountManager", "bound account " + userId);
    }
}
