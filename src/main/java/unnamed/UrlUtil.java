package unnamed;

import android.util.Base64;

/**
 * Link helpers: Base64 decoding of the host lists, and the route type of a link, which tells
 * {@link PageNavigator#openPage} how to open it.
 */
public class UrlUtil {
    /** An app route ("in://..."), handled by DeepLinkHandler. */
    public static final String TYPE_ROUTE = "in";
    /** A web page (http or https). */
    public static final String TYPE_WEB = "web";
    /** Anything else: nothing to open. */
    public static final String TYPE_NONE = "";

    public static byte[] decode(byte[] encoded) {
        return Base64.decode(encoded, Base64.DEFAULT);
    }

    public static String resolveRouteType(String url) {
        if (url == null) {
            return TYPE_NONE;
        }
        String u = url.trim().toLowerCase();
        if (u.startsWith("in://")) {
            return TYPE_ROUTE;
        }
        if (u.startsWith("http://") || u.startsWith("https://")) {
            return TYPE_WEB;
        }
        return TYPE_NONE;
    }

    public static String parse(String url) {
        return resolveRouteType(url);
    }

    public static String parseRoute(String url) {
        return resolveRouteType(url);
    }

    public static String formatUrl(String url) {
        return resolveRouteType(url);
    }
}
