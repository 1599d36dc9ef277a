package unnamed;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Base of the request makers (UserApi, MatchApi, BlindDateHttpApi ...): builds a request to a
 * URL through {@link HttpRequestFactory} and parses the server's envelope into a
 * {@link BaseResponse}; {@link #gson} maps its data to the beans.
 */
public class BaseApi {
    protected static final Gson gson = new Gson();

    /** A request of form parameters to url. */
    public HttpRequestFactory.RequestBuilder newRequest(HttpRequestFactory factory, String url) {
        return (factory == null ? HttpRequestFactory.getFactory() : factory).url(url);
    }

    /** The same as {@link #newRequest}. */
    public HttpRequestFactory.RequestBuilder createRequest(HttpRequestFactory factory, String url) {
        return newRequest(factory, url);
    }

    /** The envelope of a response text (errno -1 when it is not one). */
    public static BaseResponse parseResponse(String response) {
        return BaseResponse.fromJson(response);
    }

    public static BaseResponse parse(String response) {
        return parseResponse(response);
    }

    /** The text as a JSON object, null when it is not one. */
    public static JsonObject parseJsonObject(String text) {
        try {
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** The User-Agent of the app's requests and web pages. */
    public static String getUserAgent() {
        return "MiChat/1.0 (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /** Turns a successful envelope (and the raw text) into the caller's result. */
    protected interface Mapper<T> {
        T map(BaseResponse response, String raw) throws Exception;
    }

    /**
     * Sends the request; a success envelope goes through mapper to onSuccess, a failed one to
     * onFail(errno, content), a transport error or an unreadable answer to onFail(-1, ...).
     */
    protected <T> void call(HttpRequestFactory.RequestBuilder request, final HttpCallback<T> callback, final Mapper<T> mapper) {
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                String raw = (String) response;
                BaseResponse r = parseResponse(raw);
                if (callback == null) {
                    return;
                }
                if (!r.isSuccess()) {
                    callback.onFail(r.getErrno(), r.getContent());
                    return;
                }
                T result;
                try {
                    result = mapper.map(r, raw);
                } catch (Exception e) {
                    Logger.e("BaseApi", "parse failed", e);
                    callback.onFail(-1, "解析数据错误");
                    return;
                }
                callback.onSuccess(result);
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, long id) {
                Logger.e("BaseApi", "request failed", e);
                if (callback != null) {
                    callback.onFail(-1, e.toString());
                }
            }
        });
    }

    /** A mapper that gives the envelope's content text. */
    protected static final Mapper<String> CONTENT = new Mapper<String>() {
        @Override
        public String map(BaseResponse response, String raw) {
            return response.getContent();
        }
    };

    /** A mapper that gives the whole envelope. */
    protected static final Mapper<BaseResponse> ENVELOPE = new Mapper<BaseResponse>() {
        @Override
        public BaseResponse map(BaseResponse response, String raw) {
            return response;
        }
    };

    /** A mapper that reads the whole answer as the given class. */
    protected static <T> Mapper<T> whole(final Class<T> type) {
        return new Mapper<T>() {
            @Override
            public T map(BaseResponse response, String raw) {
                return gson.fromJson(raw, type);
            }
        };
    }

    /** A mapper that reads the envelope's data as the given class. */
    protected static <T> Mapper<T> data(final Class<T> type) {
        return new Mapper<T>() {
            @Override
            public T map(BaseResponse response, String raw) {
                return gson.fromJson(response.getData(), type);
            }
        };
    }

    /** Lets go of what the request maker holds; nothing by default. */
    public void releaseResources() {
    }
}
