package unnamed;

/**
 * A tap on an emoticon of the panel: the emoticon (an emoji or image item), its kind
 * (EmoticonTypes) and whether it was the delete key.
 */
public interface EmoticonClickListener {
    void onEmoticonClick(Object emoticon, int actionType, boolean isDelBtn);
}
