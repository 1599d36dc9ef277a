package unnamed;

/** Another name for {@link AppPrefs}. */
public class PreferenceStore extends AppPrefs {
    public PreferenceStore(String name) {
        super(name);
    }
}
