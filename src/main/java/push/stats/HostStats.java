/*
 * Keeps one candidate host's weight as a running score built from its latest request samples,
 * holding at most 30 of them. compareTo orders heavier hosts first, and the host, weight,
 * totalTime and samples serialize to and from JSON.
 */
package push.stats;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HostStats implements Comparable {
    public String host;
    public int weight;
    public final LinkedList<RequestSample> records = new LinkedList<>();

    /**
     * Only the JSON methods here read or write this value.
     */
    public long totalTime = 0;

    public HostStats(String host, int weight) {
        this.host = host;
        this.weight = weight;
    }

    public HostStats() {
        this(null, 0);
    }

    public final synchronized JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("tt", this.totalTime);
        result.put("wt", this.weight);
        result.put("host", this.host);

        JSONArray recordArray = new JSONArray();
        for (RequestSample record : this.records) {
            recordArray.put(record.toJson());
        }
        result.put("ah", recordArray);

        return result;
    }

    /**
     * Loaded samples are appended to any already held, without applying the 30-sample limit;
     * weight is taken as stored rather than recomputed from the samples.
     */
    public final synchronized void fromJson(JSONObject host) throws JSONException {
        this.totalTime = host.getLong("tt");
        this.weight = host.getInt("wt");
        this.host = host.getString("host");

        JSONArray recordArray = host.getJSONArray("ah");
        for (int i = 0; i < recordArray.length(); ++i) {
            JSONObject recordJson = recordArray.getJSONObject(i);
            RequestSample record = new RequestSample();
            record.fromJson(recordJson);
            this.records.add(record);
        }
    }

    /**
     * A positive sample weight is added as is. A zero or negative weight is multiplied by the
     * length of the run of negative-weight samples ending at the new one, so repeated failures
     * cost more: three -1 samples in a row subtract 1, 2, then 3. A zero-weight sample adds 0,
     * since the run count is 0.
     */
    public final synchronized void addRecord(RequestSample record) {
        this.records.add(record);

        if (record.weight > 0) {
            this.weight += record.weight;
        } else {
            int index = this.records.size() - 1;
            int count = 0;
            while (index >= 0 && this.records.get(index).weight < 0) {
                ++count;
                --index;
            }
            this.weight += record.weight * count;
        }

        // Past 30 samples the oldest is dropped and only its own stored weight is taken back, so a
        // -1 sample that subtracted 3 when added gives back just 1.
        if (this.records.size() > 30) {
            RequestSample firstRecord = this.records.remove();
            this.weight -= firstRecord.weight;
        }
    }

    @Override
    public final int compareTo(Object another) {
        HostStats item = (HostStats)another;
        if (item == null) {
            return 1;
        }
        return item.weight - this.weight;
    }

    @Override
    public final String toString() {
        return this.host + ":" + this.weight;
    }
}
