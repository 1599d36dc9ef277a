package unnamed;

/** Another name for {@link AppPrefs}; UC is the user-config file. */
public class PreferenceStore extends AppPrefs {
    public static final String UC = AppPrefs.USER_CONFIG;

    public PreferenceStore(String name) {
        super(name);
    }
}
