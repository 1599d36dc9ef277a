/*
 * Part of the backend stand-in (see BackendServer): an answer with a non-zero errno and its
 * message, for an unknown path, an unknown user, a missing parameter or a refused action.
 */
package server;

public class ApiError extends Exception {
    public static final int MISSING_PARAM = 100;
    public static final int UNKNOWN_USER = 102;
    public static final int REFUSED = 103;
    public static final int UNPAID = 104;
    public static final int NOT_FOUND = 105;
    public static final int UNKNOWN_PATH = 404;

    final int errno;
    /** The answer's data on this error ({} when none is given). */
    final com.google.gson.JsonObject data;

    public ApiError(int errno, String message) {
        this(errno, message, new com.google.gson.JsonObject());
    }

    public ApiError(int errno, String message, com.google.gson.JsonObject data) {
        super(message);
        this.errno = errno;
        this.data = data;
    }

    public int errno() {
        return errno;
    }
}
