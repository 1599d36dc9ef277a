package unnamed;

import okhttp3.Call;

/**
 * The raw answer of a request built by {@link BaseApi}: the body text as onResponse's
 * response (a String), or the transport error. Called on the main thread; id is the request's.
 */
public abstract class ResponseCallback {

    public abstract void onResponse(Object response, long id);

    public abstract void onError(Call call, Exception e, long id);
}
