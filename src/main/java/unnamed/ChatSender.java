package unnamed;

/**
 * Sends text into the open private chat. The chat screen registers its sender while it is open
 * ({@link #setInstance}); with no chat open there is none.
 */
public abstract class ChatSender {
    private static ChatSender current;

    public static synchronized ChatSender getInstance() {
        return current;
    }

    /** The open chat's sender; null when the chat closes. */
    public static synchronized void setInstance(ChatSender sender) {
        current = sender;
    }

    public abstract void sendMessage(String text);
}
