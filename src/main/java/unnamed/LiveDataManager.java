package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What a live room keeps while the user is in it (values by key); clean() forgets it when the
 * room is left or changed.
 */
public class LiveDataManager {
    private static LiveDataManager instance;
    private final Map<String, Object> values = new HashMap<>();

    public static synchronized LiveDataManager getInstance() {
        if (instance == null) {
            instance = new LiveDataManager();
        }
        return instance;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void clean() {
        values.clear();
    }
}
