package unnamed;

/**
 * The emoticon kind whose items a text input does not take into its text (the big images, which
 * are sent on their own); every other kind is inserted as text.
 */
public class EmoticonType {
    public static final int EMOJI = EmoticonTypes.TYPE_BIG_IMAGE;
}
