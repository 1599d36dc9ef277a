package unnamed;

import android.os.Build;

/** The device's description for the statistics. */
public class DeviceUtil {

    /** Maker and model, e.g. "Google Pixel 6". */
    public static String getModel() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        return model.startsWith(maker) ? model : (maker + " " + model).trim();
    }
}
