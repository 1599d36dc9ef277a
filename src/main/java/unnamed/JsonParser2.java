package unnamed;

import com.google.gson.Gson;

/** JSON text to a bean with Gson; null when the text is empty or not of that shape. */
public class JsonParser2 {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            Logger.w("JsonParser2", "cannot read " + type.getSimpleName(), e);
            return null;
        }
    }

    public static <T> T parse(String json, Class<T> type) {
        return fromJson(json, type);
    }
}
