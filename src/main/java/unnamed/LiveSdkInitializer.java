package unnamed;

import android.content.Context;

/**
 * Readies the live engine once per process: the engine of ZegoConfigManager is made here.
 */
public class LiveSdkInitializer {
    private static boolean initialized;

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        ZegoConfigManager.getInstance().getZegoLiveRoom();
        initialized = true;
    }
}
