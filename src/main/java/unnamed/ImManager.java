package unnamed;

import android.content.Context;

/**
 * Readies the IM service of the app (not the user's login, which ReLoginManager does). The IM
 * service is a stand-in that needs no setup, so it is ready once this has run.
 */
public class ImManager {
    private static ImManager instance;
    private boolean initialized;

    public static synchronized ImManager getInstance() {
        if (instance == null) {
            instance = new ImManager();
        }
        return instance;
    }

    public void init(Context context) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
