/*
 * Reads values from nested org.json objects by a key route, in which every key but the last
 * selects a child object and the last key names the value. Each getter resolves the parent through
 * getJsonFromParent, returns a default or null if a step is missing, and otherwise logs the value
 * it read through ApmInsightHelper.
 */
package apm.json;

import apm.insight.util.ApmInsightHelper;

import android.util.Log;

import androidx.annotation.Nullable;

import com.apm.insight.OooOO0_2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtil {

    // Walks every key of the route except the last one and returns the object reached.
    @Nullable
    public static JSONObject getJsonFromParent(@Nullable JSONObject parent, String... route) {
        // A null parent logs a stack trace only in debug mode and returns null.
        if (parent == null) {
            RuntimeException exception = new RuntimeException();
            if (OooOO0_2.OooO0oO.isDebugMode()) {
                Log.e("npth", "JSONUtil err get JsonFromParent: null json", exception);
            }
            return null;
        }
        JSONObject ret = parent;
        int path = 0;
        // With a route of zero or one keys the loop is skipped and the parent itself is returned;
        // for {"a","b"} the result is parent.a.
        while (path < route.length - 1) {
            ret = ret.optJSONObject(route[path]);
            if (ret == null) {
                ApmInsightHelper.logPair("JSONUtil", "err get json: not found node:" + route[path]);
                return null;
            }
            path++;
        }
        return ret;
    }

    public static int getJsonInt(String[] route, int defaultVal, @Nullable JSONObject parent) {
        JSONObject json = getJsonFromParent(parent, route);
        if (json == null) {
            return defaultVal;
        }
        // The route needs at least one key, since its last index is read. A missing or non-numeric
        // value yields defaultVal.
        int ret = json.optInt(route[route.length - 1], defaultVal);
        ApmInsightHelper.logPair("JSONUtil", "normal get jsonInt: " + route[route.length - 1] + " : " + ret);
        return ret;
    }

    @Nullable
    public static JSONArray getJsonArray(@Nullable JSONObject source, String... route) {
        JSONObject json = getJsonFromParent(source, route);
        if (json == null) {
            return null;
        }
        JSONArray ret = json.optJSONArray(route[route.length - 1]);
        ApmInsightHelper.logPair("ApmConfig", "normal get configArray: " + route[route.length - 1] + " : " + ret);
        return ret;
    }

    @Nullable
    public static String getJsonString(@Nullable JSONObject source, String... route) {
        JSONObject json = getJsonFromParent(source, route);
        if (json == null) {
            return null;
        }
        // optString gives an empty string for a missing key, so null comes back only when the path
        // itself fails.
        String ret = json.optString(route[route.length - 1]);
        ApmInsightHelper.logPair("ApmConfig", "normal get configArray: " + route[route.length - 1] + " : " + ret);
        return ret;
    }

    public static boolean isEmptyArray(JSONArray ja) {
        return ja == null || ja.length() == 0;
    }

    // Arrays longer than 384 entries are cut to their first 256 and last 128 entries.
    public static JSONArray limitArraySize(JSONArray array) {
        if (array.length() <= 384) {
            return array;
        }
        JSONArray res = new JSONArray();
        for (int idx = 0; idx < 256; idx++) {
            res.put(array.opt(idx));
        }
        // For length 1000, idx 256 reads entry 872 and idx 383 reads 999, so the result keeps the
        // last 128 entries and holds 384 in all.
        for (int idx = 256; idx < 384; idx++) {
            res.put(array.opt(array.length() - (384 - idx)));
        }
        return res;
    }

    /**
     * 检测Logcat是否为空，返回true表示 json为空或logcat数组为空
     */
    public static boolean isLogcatEmpty(JSONObject json) {
        // Also true when "logcat" is absent or is not an array.
        boolean res = json == null || json.length() == 0 || isEmptyArray(json.optJSONArray("logcat"));
        return res;
    }
}
