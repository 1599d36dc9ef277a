package unnamed;

/**
 * A tap on an item of the live chat list.
 */
public interface OnChatClickListener<T> {
    void onClick(T item);
}
