package unnamed;

import android.content.Context;

/** The reverse-call page (calls that users place to the anchor): the project has no such screen. */
public class ReverseCallHelper {

    public static void open(Context context) {
        PageNavigator.log("reverse call");
    }
}
