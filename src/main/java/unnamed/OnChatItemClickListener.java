package unnamed;

/**
 * A tap on a message of the live chat list.
 */
public interface OnChatItemClickListener<T> extends OnChatClickListener<T> {
}
