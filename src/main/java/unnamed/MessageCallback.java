package unnamed;

/** Another name for {@link HttpCallback}, used where a message or list is sent or loaded. */
public abstract class MessageCallback<T> extends HttpCallback<T> {
}
