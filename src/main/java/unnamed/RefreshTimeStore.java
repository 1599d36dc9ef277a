package unnamed;

/** When the home list was last refreshed (kept in the default preferences). */
public class RefreshTimeStore {
    private static final RefreshTimeStore INSTANCE = new RefreshTimeStore();
    private static final String KEY = "last_refresh_time";

    public static RefreshTimeStore getInstance() {
        return INSTANCE;
    }

    public void saveLastRefreshTime(long millis) {
        new AppPrefs(AppPrefs.DEFAULT).put(KEY, millis);
    }

    public long getLastRefreshTime() {
        return new AppPrefs(AppPrefs.DEFAULT).getLong(KEY, 0L);
    }
}
