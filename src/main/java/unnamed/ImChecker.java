package unnamed;

import android.content.Context;

/**
 * Whether the IM service has been readied (ImManager.init).
 */
public class ImChecker {
    public static boolean isImReady(Context context) {
        return ImManager.getInstance().isInitialized();
    }
}
