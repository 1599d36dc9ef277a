package unnamed;

import android.content.Context;
import android.os.Vibrator;

import com.mm.michat.app.MiChatApplication;

/**
 * A short vibration to draw the user's attention.
 */
public class FeedbackUtil {
    public static void shake() {
        try {
            Vibrator vibrator = (Vibrator) MiChatApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200L);
            }
        } catch (Exception e) {
            // no vibrator
        }
    }
}
