package unnamed;

/** Names of where a chat or a request comes from, and cache key parts of the chat and gifts. */
public class ChatType {
    /** A follow made from the friend list. */
    public static final String FRIEND = "friend";
    /** A chat opened from the marriage square. */
    public static final String MARRIAGE_SQUARE = "marriage_square";
    /** Suffix of the key under which the gift list's update time is kept. */
    public static final String giftKeySuffix = "_update_time";
}
