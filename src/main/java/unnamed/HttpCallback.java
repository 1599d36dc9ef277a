package unnamed;

/**
 * The answer of a request maker (UserApi, BlindDateHttpApi, ...): onSuccess with the parsed
 * result, or onFail with the server's errno (or a local code such as -1) and its message.
 * Both are called on the main thread.
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFail(int code, String message);
}
