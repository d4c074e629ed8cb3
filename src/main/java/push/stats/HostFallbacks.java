/*
 * Keeps a host name and a list of FallbackHost entries keyed by network name. addOrUpdate holds
 * one entry per network. getBestEntry returns the entry for the current network, and removeExpired
 * prunes entries by age. toJson and fromJson round-trip the data under the keys "host" and "fbs".
 * Every method that touches the list is synchronized on the instance.
 */
package push.stats;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HostFallbacks {
    public final ArrayList<FallbackHost> entries = new ArrayList<>();
    public String host;

    public HostFallbacks() {
    }

    /**
     * Rejects a null or empty host. The no-arg constructor leaves host null until fromJson assigns
     * it.
     */
    public HostFallbacks(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.host = str;
            return;
        }
        throw new IllegalArgumentException("the host is empty");
    }

    /**
     * An entry whose network matches an existing one replaces it in place and keeps its position;
     * otherwise the entry is appended. TextUtils.equals treats two null networks as equal.
     */
    public final synchronized void addOrUpdate(FallbackHost fallbackHost) {
        int i = 0;
        while (i < this.entries.size() && !TextUtils.equals(this.entries.get(i).network, fallbackHost.network)) {
            i++;
        }
        if (i >= this.entries.size()) {
            this.entries.add(fallbackHost);
        } else {
            this.entries.set(i, fallbackHost);
        }
    }

    public final synchronized FallbackHost getBestEntry() {
        // Scans from the end, so when fromJson has loaded duplicate networks, the later entry
        // wins. Returns null if no entry matches the current network.
        for (int size = this.entries.size() - 1; size >= 0; size--) {
            FallbackHost fallbackHost = this.entries.get(size);
            if (TextUtils.equals(fallbackHost.network, NetworkInfo2.getCurrentNetwork())) {
                NetworkInfo2.getInstance();
                fallbackHost.markUsed();
                return fallbackHost;
            }
        }
        return null;
    }

    // Drops entries older than max(ttl, 10 days), and Wi-Fi entries older than their ttl.
    public final synchronized void removeExpired() {
        // Iterating backwards lets remove(size) run without shifting entries that are still
        // unvisited.
        for (int size = this.entries.size() - 1; size >= 0; size--) {
            FallbackHost fallbackHost = this.entries.get(size);
            // 864000000 ms is 10 days. For example, with a ttl of one day, an entry aged two days
            // is removed if its network starts with "WIFI-", but kept until ten days otherwise.
            long j = 864000000;
            if (864000000 < fallbackHost.ttl) {
                j = fallbackHost.ttl;
            }
            long currentTimeMillis = System.currentTimeMillis() - fallbackHost.timestamp;
            if (currentTimeMillis > j || (currentTimeMillis > fallbackHost.ttl && fallbackHost.network.startsWith("WIFI-"))) {
                this.entries.remove(size);
            }
        }
    }

    public final synchronized JSONObject toJson() throws JSONException {
        JSONObject jSONObject;
        jSONObject = new JSONObject();
        jSONObject.put("host", this.host);
        JSONArray jSONArray = new JSONArray();
        for (FallbackHost fallbackHost : this.entries) {
            jSONArray.put(fallbackHost.toJson());
        }
        jSONObject.put("fbs", jSONArray);
        return jSONObject;
    }

    /**
     * Appends to the existing entries without clearing them or merging duplicates. host must be
     * read first because each FallbackHost is built with it. A missing key throws JSONException
     * from getString or getJSONArray.
     */
    public final synchronized void fromJson(JSONObject jSONObject) throws JSONException {
        this.host = jSONObject.getString("host");
        JSONArray jSONArray = jSONObject.getJSONArray("fbs");
        for (int i = 0; i < jSONArray.length(); i++) {
            ArrayList<FallbackHost> arrayList = this.entries;
            FallbackHost fallbackHost = new FallbackHost(this.host);
            fallbackHost.fromJson(jSONArray.getJSONObject(i));
            arrayList.add(fallbackHost);
        }
    }

    @Override
    public final String toString() {
        // Writes the host and a newline, then each entry's own string with no separator between
        // entries.
        StringBuilder sb = new StringBuilder();
        sb.append(this.host);
        sb.append("\n");
        for (FallbackHost fallbackHost : this.entries) {
            sb.append(fallbackHost);
        }
        return sb.toString();
    }
}
