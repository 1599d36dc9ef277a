package unnamed;

/**
 * Sends a system tip line into the live room's chat.
 */
public class LiveChatManager {
    private static LiveChatManager instance;

    public static synchronized LiveChatManager getInstance() {
        if (instance == null) {
            instance = new LiveChatManager();
        }
        return instance;
    }

    public void sendTip(String tip) {
        EventTracker.getInstance().addSystemMessage(tip);
    }
}
