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
    public static void putIfNotNull(Map<String, String> map, String str, String str1) {
        if (map != null && str1 != null) {
            map.put(str, str1);
        }
    }
}
