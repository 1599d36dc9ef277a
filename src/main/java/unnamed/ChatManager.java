package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of the private conversations on this device, by user id: opened (prepared) and the
 * time of the last history clear. The IM service is a stand-in, so the state is kept here.
 */
public class ChatManager {
    private static final ChatManager INSTANCE = new ChatManager();
    private final Map<String, Long> prepared = new HashMap<>();
    private final Map<String, Long> cleared = new HashMap<>();

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    /** Marks the conversation with the user as opened; callback (may be null) is not used. */
    public synchronized void prepare(String userId, Object callback) {
        if (userId != null) {
            prepared.put(userId, System.currentTimeMillis());
        }
    }

    public void setChatState(String userId, Object callback) {
        prepare(userId, callback);
    }

    /** Forgets the conversation's history: messages before now are not shown again. */
    public synchronized void clearHistory(String userId, Object callback) {
        if (userId != null) {
            cleared.put(userId, System.currentTimeMillis());
            prepared.put(userId, System.currentTimeMillis());
        }
    }

    /** The time of the last clear of the conversation, 0 when never. */
    public synchronized long getClearTime(String userId) {
        Long t = cleared.get(userId);
        return t == null ? 0 : t;
    }

    public synchronized boolean isPrepared(String userId) {
        return prepared.containsKey(userId);
    }
}
