package app.device;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts a device id result's fields into a map or a JSON object, leaving out null values.
 */
public final class MessageQueue {
    private MessageQueue() {
    }

    public static void putToMap(Map map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    public static void putToJson(JSONObject json, String key, Object value) {
        if (value != null) {
            try {
                json.put(key, value);
            } catch (JSONException ignored) {
            }
        }
    }
}
