/*
 * Holds string constants for the private chat's message types. Each value is its own lowercase
 * name, so a type read from a message is matched against these by string equality. A type string
 * that equals none of them matches no constant here.
 */
package unnamed;

/** The message types of the private chat (ChatMessage2.getMsgType()). */
public class MessageProtocol {
    public static final String TEXT = "text";
    public static final String TEXT_COMPAT = "text_compat";
    public static final String VOICE = "voice";
    public static final String PHOTO = "photo";
    public static final String VIDEO = "video";
    public static final String CUSTOM = "custom";
    public static final String CUSTOM_EXT = "custom_ext";
    public static final String CUSTOM_HINT = "custom_hint";
    public static final String VOICE_CUSTOM = "voice_custom";
    public static final String VIDEO_CUSTOM = "video_custom";
    public static final String TRUTH = "truth";
    public static final String SHARE_HONOR = "share_honor";
    public static final String MARRIAGE_INFO = "marriage_info";
}
