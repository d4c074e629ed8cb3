/*
 * Performance report that appends a result code, a count and a latency to the base JSON fields;
 * through the base toJsonString they appear in the text form too.
 */
package app.perf;

import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public final class PerfReport extends BaseReport {

    /**
     * Both stay -1 unless assigned, and are then written as -1.
     */
    public long perfCounts = -1;
    public long perfLatencies = -1;

    public int code;

    @Override
    public final JSONObject toJson() {
        try {
            JSONObject superItem = super.toJson();
            if (superItem == null) {
                return null;
            }
            superItem.put("code", code);
            superItem.put("perfCounts", perfCounts);
            superItem.put("perfLatencies", perfLatencies);
            return superItem;
        } catch (JSONException e) {
            Logger2.logException(e);
            return null;
        }
    }

    @Override
    public final String toJsonString() {
        return super.toJsonString();
    }

}
