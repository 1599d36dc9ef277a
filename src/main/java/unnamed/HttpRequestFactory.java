/*
 * Every request runs through RequestBuilder, which gathers parameters in order, then build, which
 * freezes them into a RequestCall with its own id, and then enqueue. enqueue builds the POST body,
 * adds the User-Agent and user headers, and may derive a client with this request's timeouts.
 * Every outcome, whether a build error, a network failure, an HTTP error or a body, is posted to
 * the main thread and reaches the callback exactly once, as onError or onResponse.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds and sends the app's requests over OkHttp: a POST of form parameters (multipart when a
 * file is among them) to a URL from the *Urls classes. The signed-in user goes along in the
 * header {@link #HEADER_USER}. The answer comes back on the main thread.
 * <p>
 * {@link #getFactory()} and {@link #postMethod()} are the two names that the request makers use
 * for it: both give the one factory.
 */
public class HttpRequestFactory {
    /** The header that names the signed-in user. */
    public static final String HEADER_USER = "self_userid";

    /**
     * One shared factory, so all requests go through the same OkHttpClient and its connection
     * pool.
     */
    private static final HttpRequestFactory INSTANCE = new HttpRequestFactory();
    /** The main thread's handler (made per use: a test's looper may be a new one). */
    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
    /**
     * Each RequestCall takes the next number from 1 upward when it is built, and that number goes
     * to its callback so callers can tell requests apart.
     */
    private static final AtomicLong IDS = new AtomicLong();

    /**
     * The defaults for every request; setDelay and setTimeout derive per-request clients from this
     * one.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /** The signed-in user's id as UserSessionStore saves it (file user_session, key userid). */
    static String currentUserId() {
        // Gives an empty string when no user is saved, and the header is then sent empty.
        return new AppPrefs(UserSessionStore.SESSION_NAME).getString("userid", "");
    }

    public static HttpRequestFactory getFactory() {
        return INSTANCE;
    }

    public static HttpRequestFactory postMethod() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public RequestBuilder url(String url) {
        return new RequestBuilder(this, url);
    }

    /** The parameters of one request. */
    public static class RequestBuilder {
        private final HttpRequestFactory factory;
        private final String url;
        /**
         * Insertion-ordered, so fields go out in addParam order; adding a key again replaces its
         * value but keeps its first position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        RequestBuilder(HttpRequestFactory factory, String url) {
            this.factory = factory;
            this.url = url;
        }

        /** A text value (null is sent empty), a File, or a Map of names to Files. */
        public RequestBuilder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public RequestCall build() {
            // The copy keeps later addParam calls on this builder from changing a call already
            // built.
            return new RequestCall(factory, url, new LinkedHashMap<>(params));
        }
    }

    /** A request ready to be sent. */
    public static class RequestCall {
        private final HttpRequestFactory factory;
        private final String url;
        private final Map<String, Object> params;
        private final long id = IDS.incrementAndGet();
        private long delayMillis;
        private long timeoutMillis;

        RequestCall(HttpRequestFactory factory, String url, Map<String, Object> params) {
            this.factory = factory;
            this.url = url;
            this.params = params;
        }

        /** Connect timeout of this request (its callers pair it with the read/write timeout). */
        public RequestCall setDelay(long millis) {
            this.delayMillis = millis;
            return this;
        }

        /** Read/write timeout of this request. */
        public RequestCall setTimeout(long millis) {
            this.timeoutMillis = millis;
            return this;
        }

        public void enqueue(final ResponseCallback callback) {
            Request request;
            // A malformed URL or a failure while building the body throws here; the error is
            // reported on the main thread with a null Call, and nothing is sent.
            try {
                request = new Request.Builder()
                        .url(url)
                        .header("User-Agent", BaseApi.getUserAgent())
                        .header(HEADER_USER, currentUserId())
                        .post(body())
                        .build();
            } catch (final RuntimeException e) {
                main().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onError(null, e, id);
                        }
                    }
                });
                return;
            }
            OkHttpClient client = factory.client;
            // Zero, the default, or a negative value keeps the shared client's setting; newBuilder
            // keeps the shared pool and dispatcher.
            if (delayMillis > 0) {
                client = client.newBuilder().connectTimeout(delayMillis, TimeUnit.MILLISECONDS).build();
            }
            if (timeoutMillis > 0) {
                // Starts from the client that may already carry the connect override, so setting
                // both keeps both.
                client = client.newBuilder()
                        .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                        .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                        .build();
            }
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError(call, e, id);
                            }
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    // Final copies that the main-thread Runnable can capture; exactly one of them
                    // ends up non-null.
                    final String text;
                    final Exception error;
                    String t = null;
                    Exception err = null;
                    try {
                        // A non-2xx answer becomes an IOException naming the status code, and its
                        // body is not read.
                        if (response.isSuccessful()) {
                            t = response.body() == null ? "" : response.body().string();
                        } else {
                            err = new IOException("request failed , reponse's code is : " + response.code());
                        }
                    } catch (IOException e) {
                        err = e;
                    } finally {
                        // Closing in finally releases the connection whether the body was read,
                        // skipped or failed.
                        response.close();
                    }
                    text = t;
                    error = err;
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback == null) {
                                return;
                            }
                            if (error != null) {
                                callback.onError(call, error, id);
                            } else {
                                callback.onResponse(text, id);
                            }
                        }
                    });
                }
            });
        }

        /**
         * Splits the parameters into text fields and files. A Map value contributes only its File
         * values, each as a part under the outer key, and its own keys are dropped; for example,
         * addParam("pics", {a: f1, b: f2}) sends two parts both named pics.
         */
        private RequestBody body() {
            List<Map.Entry<String, File>> files = new ArrayList<>();
            Map<String, String> fields = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                Object v = e.getValue();
                if (v instanceof File) {
                    files.add(new java.util.AbstractMap.SimpleEntry<>(e.getKey(), (File) v));
                } else if (v instanceof Map) {
                    for (Map.Entry<?, ?> f : ((Map<?, ?>) v).entrySet()) {
                        if (f.getValue() instanceof File) {
                            files.add(new java.util.AbstractMap.SimpleEntry<>(e.getKey(), (File) f.getValue()));
                        }
                    }
                } else {
                    // Null becomes an empty field, and anything else goes through String.valueOf,
                    // so Integer 3 is sent as "3".
                    fields.put(e.getKey(), v == null ? "" : String.valueOf(v));
                }
            }
            // Without files the body is a URL-encoded form; a single file switches the whole
            // request to multipart.
            if (files.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> f : fields.entrySet()) {
                    form.add(f.getKey(), f.getValue());
                }
                return form.build();
            }
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> f : fields.entrySet()) {
                multi.addFormDataPart(f.getKey(), f.getValue());
            }
            for (Map.Entry<String, File> f : files) {
                // Text fields come before files, and each file part is named by its File name and
                // sent as application/octet-stream.
                multi.addFormDataPart(f.getKey(), f.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f.getValue()));
            }
            return multi.build();
        }
    }
}
