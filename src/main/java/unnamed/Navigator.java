package unnamed;

import android.content.Context;

/** Another name for the navigators' methods ({@link PageNavigator}). */
public class Navigator {

    public static void openEditProfile(Context context, boolean needReturn) {
        PageNavigator.openProfileEdit(context, needReturn);
    }

    public static void openWeb(Context context, String type, String url, String title, String rightName, String rightUrl) {
        PageNavigator.openPage(context, type, url, title, rightName, rightUrl);
    }

    /** Publishing a trend under the topic. */
    public static void toJoinTopic(Context context, String topicId, String topicName) {
        PageNavigator.log("publish trend on topic", topicId, topicName);
    }
}
