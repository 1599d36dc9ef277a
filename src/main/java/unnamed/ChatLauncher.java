/*
 * Builds the chat screen's intent through PageNavigator and starts it; start, launch, launchChat
 * and openChat each just call startChat.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.mm.michat.home.params.OtherUserInfoReqParam;

/**
 * Opens the private chat with a user: extras "otheruserinfo" (the user) and "source" (where the
 * chat was started from, an ExtraKeys / ChatType value).
 */
public class ChatLauncher {

    public static void startChat(Context context, OtherUserInfoReqParam user, String source) {
        // A null user opens nothing, since both the description and the extras need its id.
        if (user == null) {
            return;
        }
        Intent i = PageNavigator.intent(context, PageNavigator.CHAT, "chat with " + user.userid);
        // The extras are set only when PageNavigator returned an intent, but start is called with
        // whatever came back.
        if (i != null) {
            i.putExtra("otheruserinfo", user);
            // The id goes in its own extra besides the whole user object, so the screen can read
            // it without the object.
            i.putExtra("userid", user.userid);
            i.putExtra("source", source);
        }
        PageNavigator.start(context, i);
    }

    public static void start(Context context, OtherUserInfoReqParam user, String source) {
        startChat(context, user, source);
    }

    public static void launch(Context context, OtherUserInfoReqParam user, String source) {
        startChat(context, user, source);
    }

    public static void launchChat(Context context, OtherUserInfoReqParam user, String source) {
        startChat(context, user, source);
    }

    public static void openChat(Context context, OtherUserInfoReqParam user, String source) {
        startChat(context, user, source);
    }
}
