/*
 * Part of the backend stand-in (see BackendServer): one request, its form parameters and files,
 * and the asking user taken from its session parameters.
 */
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Map;

public final class Req {
    /** The header that names the signed-in user (HttpRequestFactory.HEADER_USER). */
    static final String SESSION_HEADER = "self_userid";
    /** Without that header, the parameters that may carry the asking user's id, in this order. */
    static final String[] SESSION_KEYS = {"self_userid", "userid"};

    public final String path;
    public final Map<String, String> params;
    public final Map<String, byte[]> files;
    final Headers headers;
    final String base;
    final State state;

    Req(String path, Map<String, String> params, Map<String, byte[]> files, Headers headers,
        String base, State state) {
        this.path = path;
        this.params = params;
        this.files = files;
        this.headers = headers;
        this.base = base;
        this.state = state;
    }

    /** A parameter's value, "" when absent. */
    String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The first of the names that is sent non-empty, "" if none. */
    String any(String... names) {
        for (String n : names) {
            if (!get(n).isEmpty()) {
                return get(n);
            }
        }
        return "";
    }

    String need(String... names) throws ApiError {
        String v = any(names);
        if (v.isEmpty()) {
            throw new ApiError(ApiError.MISSING_PARAM, "missing parameter " + names[0]);
        }
        return v;
    }

    int num(String name, int def) {
        try {
            return Integer.parseInt(get(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    long lng(String name) {
        try {
            return Long.parseLong(get(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The id of the asking user: the header self_userid that the app sends with every request,
     * else (a client without it) one of the session parameters; "" if none.
     */
    String sessionId() {
        String header = headers == null ? null : headers.getFirst(SESSION_HEADER);
        if (header != null && !header.trim().isEmpty() && !"null".equals(header.trim())) {
            return header.trim();
        }
        return any(SESSION_KEYS);
    }

    /** The asking user, or an error when none is sent or it is unknown. */
    JsonObject me() throws ApiError {
        String id = sessionId();
        if (id.isEmpty()) {
            throw new ApiError(ApiError.MISSING_PARAM, "missing parameter userid");
        }
        JsonObject u = state.user(id);
        if (u == null) {
            throw new ApiError(ApiError.UNKNOWN_USER, "unknown user " + id);
        }
        return u;
    }

    /** The asking user, null when the request carries none. */
    JsonObject meOrNull() {
        return state.user(sessionId());
    }

    /** The user named by one of the parameters; an error when it is missing or unknown. */
    JsonObject user(String... names) throws ApiError {
        String id = need(names);
        JsonObject u = state.user(id);
        if (u == null) {
            throw new ApiError(ApiError.UNKNOWN_USER, "unknown user " + id);
        }
        return u;
    }

    /** A picture's URL on this server. */
    String img(String name) {
        return state.imageUrl(base, name);
    }
}
