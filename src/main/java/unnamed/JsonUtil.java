package unnamed;

/** Another name for {@link JsonParser2#fromJson}. */
public class JsonUtil {

    public static <T> T parse(String json, Class<T> type) {
        return JsonParser2.fromJson(json, type);
    }
}
