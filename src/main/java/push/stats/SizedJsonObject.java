/*
 * Keeps, beside the JSON data, a per-key estimate of each entry's serialized length, updated on
 * every typed put and on remove, so size() can give the whole object's length without serializing
 * it. Nested Sized values contribute their own size(), so estimates compose across levels.
 */
package push.stats;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON object that keeps an estimate of its serialized length. Each entry's
 * estimate is the key length plus 3 (two quotes and the colon) plus the
 * length of the value.
 */
public final class SizedJsonObject extends JSONObject implements Sized {
    /**
     * Insertion-ordered map from key to that entry's estimated length; empty keys are never
     * recorded here.
     */
    public final LinkedHashMap<String, Integer> keySizes = new LinkedHashMap<>();

    @Override
    public final int size() {
        // braces plus one comma between each pair of entries
        int size = 2;
        for (Integer intValue : this.keySizes.values()) {
            size += intValue;
        }
        // With entries a=1 (estimate 5) and b=true (estimate 8) this gives 2 + 13 + one comma =
        // 16, the length of {"a":1,"b":true}.
        return Math.max(0, length() - 1) + size;
    }

    @Override
    public final JSONObject put(String key, int value) throws JSONException {
        if (!TextUtils.isEmpty(key)) {
            // Example: key ab with value 5 gives 2 + 3 + 1 = 6, the length of "ab":5.
            this.keySizes.put(key, key.length() + 3 + String.valueOf(value).length());
        }
        return super.put(key, value);
    }

    @Override
    public final Object remove(String name) {
        this.keySizes.remove(name);
        return super.remove(name);
    }

    @Override
    public final JSONObject put(String key, long value) throws JSONException {
        if (!TextUtils.isEmpty(key)) {
            this.keySizes.put(key, key.length() + 3 + String.valueOf(value).length());
        }
        return super.put(key, value);
    }

    @Override
    public final JSONObject put(String key, double value) throws JSONException {
        if (!TextUtils.isEmpty(key)) {
            this.keySizes.put(key, key.length() + 3 + String.valueOf(value).length());
        }
        return super.put(key, value);
    }

    @Override
    public final JSONObject put(String key, Object value) throws JSONException {
        JSONObject jso = super.put(key, value);
        // JSONObject removes the mapping when given a null value, so its estimate is dropped too.
        if (value == null) {
            this.keySizes.remove(key);
        }
        if (!TextUtils.isEmpty(key) && value != null) {
            // Key k with the string hi counts 1 + 3 + 2 UTF-8 bytes + 2 = 8, the length of
            // "k":"hi".
            if (value instanceof Sized) {
                this.keySizes.put(key, key.length() + 3 + ((Sized) value).size());
            } else {
                // other values are counted as quoted strings
                this.keySizes.put(key, ((key.length() + 3) + String.valueOf(value).getBytes(StandardCharsets.UTF_8).length) + 2);
            }
        }
        return jso;
    }

    @Override
    public final JSONObject put(String key, boolean value) throws JSONException {
        if (!TextUtils.isEmpty(key)) {
            this.keySizes.put(key, key.length() + 3 + String.valueOf(value).length());
        }
        return super.put(key, value);
    }
}
