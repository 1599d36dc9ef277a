/*
 * Most getters and flags forward to UserSessionStore. Two flags are kept in AppPrefs instead,
 * under keys that end with the current user id, so each account on the device has its own value.
 */
package unnamed;

/** The signed-in user's values (from {@link UserSessionStore}) and a few per-user flags. */
public class UserPrefs {
    private static final String RENEW_TIP_SHOWN = "renew_tip_shown";
    private static final String GIFT_CONFIRM_SKIPPED = "gift_confirm_skipped";

    public static String getUserid() {
        return UserSessionStore.getUserid();
    }

    public static String getSex() {
        return UserSessionStore.getSex();
    }

    public static String getHeadpho() {
        return UserSessionStore.getHeadpho();
    }

    public static String getNickname() {
        return UserSessionStore.getNickname();
    }

    public static String getUserName() {
        return UserSessionStore.getUserName();
    }

    /**
     * Opens a new AppPrefs on USER_CONFIG at each call.
     */
    private static AppPrefs prefs() {
        return new AppPrefs(AppPrefs.USER_CONFIG);
    }

    /**
     * For user id "123", RENEW_TIP_SHOWN becomes "renew_tip_shown_123". A null id is joined as the
     * text "null".
     */
    private static String key(String k) {
        return k + "_" + getUserid();
    }

    /**
     * Reads false until setRenewTipShown has run for this same user id.
     */
    public static boolean isRenewTipShown() {
        return prefs().getBoolean(key(RENEW_TIP_SHOWN), false);
    }

    public static void setRenewTipShown() {
        prefs().put(key(RENEW_TIP_SHOWN), true);
    }

    public static boolean isShowTaskNotice() {
        return UserSessionStore.isShowTaskNotice();
    }

    public static void saveShowTaskNotice(boolean show) {
        UserSessionStore.saveShowTaskNotice(show);
    }

    public static boolean isAutoRenew() {
        return UserSessionStore.isAutoRenew();
    }

    /**
     * Reads false when nothing is stored under this user's key.
     */
    public static boolean isGiftConfirmSkipped() {
        return prefs().getBoolean(key(GIFT_CONFIRM_SKIPPED), false);
    }
}
