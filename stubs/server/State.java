/*
 * Part of the backend stand-in (see BackendServer): the in-memory state, loaded from the data
 * file at start (users, trends, topics, rooms, gifts, system parameters) and changed by the
 * endpoints that write. Tests read it through BackendServer.state().
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class State {
    final JsonObject root;
    public final JsonArray users;
    public final JsonArray trends;
    public final JsonArray topics;
    public final JsonArray rooms;
    public final JsonArray gifts;
    public final JsonArray notices;
    public final JsonArray orders;
    public final JsonObject sysparam;
    /** Files uploaded by the app, served again under /img/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private long clock;

    private State(JsonObject root) {
        this.root = root;
        users = Json.arr(root, "users");
        trends = Json.arr(root, "trends");
        topics = Json.arr(root, "topics");
        rooms = Json.arr(root, "rooms");
        gifts = Json.arr(root, "gifts");
        notices = Json.arr(root, "notices");
        orders = Json.arr(root, "orders");
        sysparam = root.has("sysparam") ? root.getAsJsonObject("sysparam") : new JsonObject();
        // The data file's times are taken relative to its "now": they are moved to the real clock.
        long real = System.currentTimeMillis() / 1000;
        shift(root, Json.lng(root, "now") == 0 ? 0 : real - Json.lng(root, "now"));
        clock = real;
    }

    private static void shift(JsonElement e, long delta) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> shift(x, delta));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                String k = f.getKey();
                if ((k.equals("time") || k.equals("lastlogin") || k.equals("start")) && f.getValue().isJsonPrimitive()) {
                    f.setValue(new com.google.gson.JsonPrimitive(f.getValue().getAsLong() + delta));
                } else {
                    shift(f.getValue(), delta);
                }
            }
        }
    }

    public static State load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new State(new JsonParser().parse(text).getAsJsonObject());
    }

    /** Seconds of the real clock; each call a later one than the last. */
    long now() {
        long real = System.currentTimeMillis() / 1000;
        clock = Math.max(clock + 1, real);
        return clock;
    }

    /** A new id, one above the largest number that the counter has handed out or the data holds. */
    String nextId(String counter) {
        int next = Json.num(root, "next_" + counter, 1000) + 1;
        root.addProperty("next_" + counter, next);
        return String.valueOf(next);
    }

    public static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : array) {
            if (Json.str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject user(String userid) {
        return find(users, "userid", userid);
    }

    public JsonObject trend(String trendid) {
        return find(trends, "trendid", trendid);
    }

    public JsonObject topic(String themeId) {
        return find(topics, "theme_id", themeId);
    }

    public JsonObject room(String roomId) {
        return find(rooms, "room_id", roomId);
    }

    public JsonObject gift(String giftId) {
        return find(gifts, "gift_id", giftId);
    }

    /** The URL of a picture: a stored name becomes /img/name.png on this server; URLs stay. */
    String imageUrl(String base, String name) {
        if (name == null || name.isEmpty() || name.startsWith("http")) {
            return name == null ? "" : name;
        }
        return base + "/img/" + name + (name.contains(".") ? "" : ".png");
    }

    /** A plain text page of the data file's "pages" (the agreements), or null. */
    JsonObject page(String name) {
        JsonElement e = root.has("pages") ? root.getAsJsonObject("pages").get(name) : null;
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The bytes of a picture: an upload, or a plain one-colour placeholder told apart by name. */
    byte[] image(String file) {
        byte[] up = uploads.get(file);
        if (up != null) {
            return up;
        }
        byte[] png = pictures.get(file);
        if (png == null) {
            int h = file.hashCode();
            float hue = ((h >>> 8) % 360) / 360f;
            png = Png.solid(64, 64, hsv(hue, 0.45f, 0.85f));
            pictures.put(file, png);
        }
        return png;
    }

    private static int hsv(float h, float s, float v) {
        int i = (int) (h * 6) % 6;
        float f = h * 6 - (int) (h * 6);
        float p = v * (1 - s), q = v * (1 - f * s), t = v * (1 - (1 - f) * s);
        float r, g, b;
        switch (i) {
            case 0: r = v; g = t; b = p; break;
            case 1: r = q; g = v; b = p; break;
            case 2: r = p; g = v; b = t; break;
            case 3: r = p; g = q; b = v; break;
            case 4: r = t; g = p; b = v; break;
            default: r = v; g = p; b = q; break;
        }
        return ((int) (r * 255) << 16) | ((int) (g * 255) << 8) | (int) (b * 255);
    }
}
