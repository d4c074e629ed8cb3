package push.stats;

import java.util.Map;

/**
 * Static map helpers.
 */
public abstract class MapUtils {

    /**
     * Puts a key/value pair into the map only when both map and value are
     * non-null.
     */
    public static void putIfNotNull(Map<String, String> map, String key, String value) {
        if (map != null && value != null) {
            map.put(key, value);
        }
    }
}
