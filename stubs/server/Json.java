/*
 * Part of the backend stand-in (see BackendServer): small helpers over Gson's tree.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;

final class Json {
    static final Gson GSON = new Gson();

    private Json() {
    }

    static JsonElement of(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object o : (Collection<?>) value) {
                array.add(of(o));
            }
            return array;
        }
        return GSON.toJsonTree(value);
    }

    /** The text of a field ("" when absent or null); numbers give their text. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long lng(JsonObject o, String key) {
        try {
            return Long.parseLong(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(key, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (!e.isJsonNull() && e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static void remove(JsonArray a, String value) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).getAsString().equals(value)) {
                a.remove(i);
            }
        }
    }

    /** Copies the named fields of from into to, as they are. */
    static JsonObject pick(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            JsonElement e = from.get(k);
            to.add(k, e == null ? new JsonPrimitive("") : e.deepCopy());
        }
        return to;
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], of(keysAndValues[i + 1]));
        }
        return o;
    }
}
