package unnamed;

/**
 * How the room's emoticon panel is laid out: rows and columns of a page, and the kind of its
 * emoticons.
 */
public class EmoticonConfig {
    public int rows = 3;
    public int columns = 7;
    public int type = EmoticonTypes.TYPE_NORMAL;
}
