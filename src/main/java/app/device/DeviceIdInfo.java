/*
 * Holds the results of one device-id query as final, boxed fields that may each be null, and
 * renders them under snake_case keys either as a string map or as a JSON object. Both renderings
 * go through MessageQueue helpers, and toString prints the JSON form.
 */
package app.device;

import androidx.annotation.NonNull;

import java.util.HashMap;

import org.json.JSONObject;

public final class DeviceIdInfo {
    public final String id;
    public final String reqId;
    /**
     * Boxed rather than primitive so that an unknown value can stay null.
     */
    public final Boolean isTrackLimited;
    public final Long takeMs;
    public final Long time;
    public final Integer queryTimes;
    public final Long hwIdVersionCode;


    public DeviceIdInfo(String id, String reqId, Boolean isTrackLimited, Long takeMs, Long time, Integer queryTimes, Long hwIdVersionCode) {
        this.id = id;
        this.reqId = reqId;
        this.isTrackLimited = isTrackLimited;
        this.takeMs = takeMs;
        this.time = time;
        this.queryTimes = queryTimes;
        this.hwIdVersionCode = hwIdVersionCode;
    }

    @NonNull
    public final HashMap toMap() {
        // Each non-string field is turned into its String.valueOf text, e.g. takeMs 120 becomes
        // "120", while a null field is handed on as null rather than as the text "null".
        HashMap map = new HashMap();
        MessageQueue.putToMap(map, "id", id);
        MessageQueue.putToMap(map, "req_id", reqId);
        MessageQueue.putToMap(map, "is_track_limited", isTrackLimited == null ? null : String.valueOf(isTrackLimited));
        MessageQueue.putToMap(map, "take_ms", takeMs == null ? null : String.valueOf(takeMs));
        MessageQueue.putToMap(map, "time", time == null ? null : String.valueOf(time));
        MessageQueue.putToMap(map, "query_times", queryTimes == null ? null : String.valueOf(queryTimes));
        MessageQueue.putToMap(map, "hw_id_version_code", hwIdVersionCode == null ? null : String.valueOf(hwIdVersionCode));
        return map;
    }

    @NonNull
    public final JSONObject toJson() {
        // Unlike toMap, the values are handed to putToJson as their boxed objects, not as strings.
        JSONObject result = new JSONObject();
        MessageQueue.putToJson(result, "id", id);
        MessageQueue.putToJson(result, "req_id", reqId);
        MessageQueue.putToJson(result, "is_track_limited", isTrackLimited);
        MessageQueue.putToJson(result, "take_ms", takeMs);
        MessageQueue.putToJson(result, "time", time);
        MessageQueue.putToJson(result, "query_times", queryTimes);
        MessageQueue.putToJson(result, "hw_id_version_code", hwIdVersionCode);
        return result;
    }

    @Override
    public final String toString() {
        return toJson().toString();
    }
}
