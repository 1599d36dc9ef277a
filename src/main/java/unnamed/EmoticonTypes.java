package unnamed;

/**
 * The kinds of emoticon that the panel offers: an emoji or small image that goes into the text,
 * and a big image that is sent on its own.
 */
public class EmoticonTypes {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_BIG_IMAGE = 1;
}
