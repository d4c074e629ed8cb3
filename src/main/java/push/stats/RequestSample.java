/*
 * Records one measured request: its weight, cost, size, creation time and the simple class name of
 * any exception. It converts to and from JSON under short keys.
 */
package push.stats;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestSample {
    public long cost;
    public long size;
    public long timestamp;
    public int weight;
    public String exception;

    /**
     * timestamp is the time of construction, and a later fromJson replaces it. Only the
     * exception's simple class name is kept, such as "SocketTimeoutException", not its message.
     */
    public RequestSample(int weight, long cost, long size, Exception ex) {
        this.weight = weight;
        this.cost = cost;
        this.size = size;
        this.timestamp = System.currentTimeMillis();

        if (ex != null) {
            this.exception = ex.getClass().getSimpleName();
        }
    }

    public RequestSample() {
        this(0, 0, 0, null);
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject hostObject = new JSONObject();

        hostObject.put("cost", this.cost);
        hostObject.put("size", this.size);
        hostObject.put("ts", this.timestamp);
        hostObject.put("wt", this.weight);
        hostObject.put("expt", this.exception);

        return hostObject;
    }

    /**
     * cost, size, ts and wt are required and throw JSONException when missing. A null exception
     * was left out by put, so optString reads it back as "" rather than null.
     */
    public final void fromJson(JSONObject host) throws JSONException {
        this.cost = host.getLong("cost");
        this.size = host.getLong("size");
        this.timestamp = host.getLong("ts");
        this.weight = host.getInt("wt");
        this.exception = host.optString("expt");
    }
}
