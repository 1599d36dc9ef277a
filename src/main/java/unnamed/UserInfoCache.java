package unnamed;

import com.mm.michat.home.params.OtherUserInfoReqParam;

import java.util.LinkedHashMap;
import java.util.Map;

/** The profiles last seen, by user id (the 100 newest), so a profile opens with data at once. */
public class UserInfoCache {
    private static final int MAX = 100;
    private static final Map<String, OtherUserInfoReqParam> CACHE =
            new LinkedHashMap<String, OtherUserInfoReqParam>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, OtherUserInfoReqParam> eldest) {
                    return size() > MAX;
                }
            };

    public static synchronized OtherUserInfoReqParam get(String userId) {
        return userId == null ? null : CACHE.get(userId);
    }

    public static OtherUserInfoReqParam getUserInfo(String userId) {
        return get(userId);
    }

    /** Keeps the profile; flag is the caller's source mark, not used for the lookup. */
    public static synchronized void put(String userId, OtherUserInfoReqParam info, int flag) {
        if (userId != null && info != null) {
            CACHE.put(userId, info);
        }
    }
}
