package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The follow state that the user changed on this device, by user id ("Y" follows, "N" not), so
 * lists drawn later show it before the server's next answer.
 */
public class UserParamParser {
    private static final Map<String, String> FOLLOW = new HashMap<>();

    public static synchronized void setFollowState(String userId, String state) {
        if (userId != null) {
            FOLLOW.put(userId, state);
        }
    }

    /** "Y", "N", or null when unchanged here. */
    public static synchronized String getFollowState(String userId) {
        return FOLLOW.get(userId);
    }
}
