package unnamed;

import android.content.Context;

/** A tap on a push notification: its content opens like a push message's (PushMessageHandler). */
public class PushClickHandler {

    public static void handleNotificationClick(Context context, String content) {
        PushMessageHandler.handlePushContent(context, content);
    }
}
