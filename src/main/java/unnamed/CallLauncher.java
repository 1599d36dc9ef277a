package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a call: type 1000 is a voice call, 1001 a video call. The call screen gets "userid",
 * "nickname", "headpho" and the two scene strings as "scene" and "source".
 */
public class CallLauncher {
    public static final int AUDIO = 1000;
    public static final int VIDEO = 1001;

    public static void startCall(Context context, int type, String userId, String scene, String source,
                                 String nickname, String headpho) {
        String screen = type == VIDEO ? PageNavigator.CALL_VIDEO : PageNavigator.CALL_AUDIO;
        Intent i = PageNavigator.intent(context, screen, (type == VIDEO ? "video" : "voice") + " call with " + userId);
        if (i != null) {
            i.putExtra("userid", userId);
            i.putExtra("nickname", nickname);
            i.putExtra("headpho", headpho);
            i.putExtra("scene", scene);
            i.putExtra("source", source);
        }
        PageNavigator.start(context, i);
    }

    public static void launch(Context context, int type, String userId, String scene, String source,
                              String nickname, String headpho) {
        startCall(context, type, userId, scene, source, nickname, headpho);
    }
}
