/*
 * decode and decodeUrl both percent-decode as UTF-8 through decodeWithCharset, and base64Decode
 * turns Base64 text into bytes.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/** Decoding of the links and query strings that the server sends (percent-encoded, or Base64). */
public class UrlUtil2 {

    public static String decode(String s) {
        return decodeWithCharset(s, "utf-8");
    }

    public static String decodeUrl(String s) {
        return decodeWithCharset(s, "utf-8");
    }

    /**
     * null gives "". An unknown charset, or a broken escape such as "%zz", returns s unchanged
     * instead of throwing. URLDecoder also turns '+' into a space.
     */
    public static String decodeWithCharset(String s, String charset) {
        if (s == null) {
            return "";
        }
        try {
            return URLDecoder.decode(s, charset);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /**
     * null gives an empty array. Malformed Base64 is not caught here.
     */
    public static byte[] base64Decode(String s) {
        if (s == null) {
            return new byte[0];
        }
        return Base64.decode(s, Base64.DEFAULT);
    }
}
