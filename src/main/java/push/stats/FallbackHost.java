/*
 * Holds, for one original host, a list of candidate hosts, each with a running weight, plus
 * network and location metadata, and rewrites a URL on the original host into one URL per
 * candidate. Request results reach a candidate through updateRecord, which changes its weight, and
 * getHosts sorts candidates by HostStats.compareTo so heavier hosts come first. The whole record
 * round-trips through toJson and fromJson under short keys. isFresh compares the record's age with
 * ttl. Most methods lock on the instance; isFresh, setTtl and getFallbackUrls do not, though the
 * last calls the locked getHosts.
 */
package push.stats;

import app.helper.ViewUtils;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FallbackHost {
    /*
     * Host to be fallback.
     */
    public String host;

    /*
     * Network of this record, empty when unknown.
     */
    public String network = "";

    /*
     * Fallback hosts.
     */
    public final ArrayList<HostStats> hosts = new ArrayList<>();
    public String isp;
    public String province;
    public String city;
    public String country;
    public String ip;

    /*
     * The probability to reach the fallback hosts.
     */
    public double percent = 0.1;

    /*
     * The time to live for the fallback configuration instance.
     */
    public long ttl = 24 * 3600 * 1000;

    /*
     * The time this record was built, in milliseconds since the epoch.
     */
    public long timestamp;

    public String extra;

    /*
     * Key built from isp, province, city, country and ip.
     */
    public String cachedKey;

    /**
     * Starts with the original host as the only candidate, at weight -1, and stamps the current
     * time and network; a null or empty host throws IllegalArgumentException.
     */
    public FallbackHost(String host) {
        if (TextUtils.isEmpty(host)) {
            throw new IllegalArgumentException("the host is empty");
        }

        this.timestamp = System.currentTimeMillis();
        this.hosts.add(new HostStats(host, -1));
        this.network = NetworkInfo2.currentNetwork();
        this.host = host;
    }

    /**
     * Sorts a copy, so the stored list keeps its order; Arrays.sort on objects is stable, so equal
     * weights keep insertion order. With port false, everything from the first colon is cut, so
     * "b.com:81" becomes "b.com".
     */
    public synchronized ArrayList<String> getHosts(boolean port) {
        HostStats[] hosts = new HostStats[this.hosts.size()];
        this.hosts.toArray(hosts);
        Arrays.sort(hosts);

        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < hosts.length; ++i) {
            HostStats hostStats = hosts[i];
            if (port) {
                result.add(hostStats.host);
            } else {
                int indexOfColon = hostStats.host.indexOf(":");
                if (indexOfColon != -1) {
                    result.add(hostStats.host.substring(0, indexOfColon));
                } else {
                    result.add(hostStats.host);
                }
            }
        }

        return result;
    }

    public final ArrayList<String> getFallbackUrls(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("the url is empty.");
        }
        URL parsedUrl;
        try {
            parsedUrl = new URL(url);
        } catch (MalformedURLException e) {
            // A malformed url is rethrown as the checked MalformedURLException without being
            // declared.
            throw sneakyThrow(e);
        }

        // The host match is exact and case-sensitive; a url on any other host throws
        // IllegalArgumentException.
        if (!TextUtils.equals(parsedUrl.getHost(), this.host)) {
            throw new IllegalArgumentException("the url is not supported by the fallback");
        }

        ArrayList<String> fallbackUrls = new ArrayList<>();
        ArrayList<String> fallbackHosts = this.getHosts(true);
        for (int i = 0; i < fallbackHosts.size(); i++) {
            String fallbackHost = fallbackHosts.get(i);
            // URL.getPort() is -1 when the url names no port; HostPort then keeps -1, and the URL
            // constructor takes -1 to mean the protocol's default port.
            HostPort hostAndPort = HostPort.parse(parsedUrl.getPort(), fallbackHost);
            try {
                URL newUrl = new URL(parsedUrl.getProtocol(), hostAndPort.host, hostAndPort.port, parsedUrl.getFile());
                fallbackUrls.add(newUrl.toString());
            } catch (MalformedURLException e) {
                throw sneakyThrow(e);
            }
        }

        return fallbackUrls;
    }

    public final synchronized String getKey() {
        if (!TextUtils.isEmpty(this.cachedKey)) {
            return this.cachedKey;
        }
        if (TextUtils.isEmpty(this.isp)) {
            return "hardcode_isp";
        }
        String[] keys = new String[]{this.isp, this.province, this.city, this.country, this.ip};
        int count = keys.length;
        // The capacity is only a first guess, (1 + isp length) × 5; the buffer grows as needed.
        StringBuffer resKey = new StringBuffer((("_".length()) + (keys[0] == null ? 16 : keys[0].toString().length())) * count);

        for (int i = 0; i < count; ++i) {
            if (i > 0) {
                resKey.append("_");
            }
            String str = keys[i];
            if (str != null) {
                resKey.append(str);
            }
        }

        // Once cached, the key is returned unchanged even if the five fields are later reassigned.
        return this.cachedKey = resKey.toString();
    }

    /**
     * Writes every field except cachedKey, and the candidates under "fbs". org.json's put drops a
     * key whose value is null, so a null city or isp is left out and reads back as "" through
     * optString.
     */
    public final synchronized JSONObject toJson() throws JSONException {
        JSONObject fallbackObject = new JSONObject();

        fallbackObject.put("net", this.network);
        fallbackObject.put("ttl", this.ttl);
        fallbackObject.put("pct", this.percent);
        fallbackObject.put("ts", this.timestamp);
        fallbackObject.put("city", this.city);
        fallbackObject.put("prv", this.province);
        fallbackObject.put("cty", this.country);
        fallbackObject.put("isp", this.isp);
        fallbackObject.put("ip", this.ip);
        fallbackObject.put("host", this.host);
        fallbackObject.put("xf", this.extra);

        // Append fallback object array
        JSONArray fallbackArray = new JSONArray();
        for (HostStats host: this.hosts) {
            fallbackArray.put(host.toJson());
        }
        fallbackObject.put("fbs", fallbackArray);

        return fallbackObject;
    }

    /**
     * ttl, pct, ts and fbs are required and throw JSONException when absent; the other fields
     * default to "". Candidates are merged through putHost, so one whose host string is already
     * listed replaces the old entry rather than being added twice.
     */
    public final synchronized void fromJson(JSONObject fallback) throws JSONException {
        this.network = fallback.optString("net");
        this.ttl = fallback.getLong("ttl");
        this.percent = fallback.getDouble("pct");
        this.timestamp = fallback.getLong("ts");
        this.city = fallback.optString("city");
        this.province = fallback.optString("prv");
        this.country = fallback.optString("cty");
        this.isp = fallback.optString("isp");
        this.ip = fallback.optString("ip");
        this.host = fallback.optString("host");
        this.extra = fallback.optString("xf");

        JSONArray hosts = fallback.getJSONArray("fbs");
        for (int i = 0; i < hosts.length(); ++i) {
            HostStats host = new HostStats();
            host.fromJson(hosts.getJSONObject(i));
            this.putHost(host);
        }
    }

    /**
     * Fresh while the time since timestamp is below ttl; with the one-day default (86,400,000 ms)
     * a record built 23 hours ago is fresh and one built 25 hours ago is not.
     */
    public boolean isFresh() {
        return System.currentTimeMillis() - this.timestamp < this.ttl;
    }

    /**
     * Only the first candidate whose host string, port included, matches exactly gets the sample;
     * a host not in the list is ignored.
     */
    public synchronized void updateRecord(String host, RequestSample record) {
        for (HostStats hostStats : this.hosts) {
            if (TextUtils.equals(host, hostStats.host)) {
                hostStats.addRecord(record);
                break;
            }
        }
    }

    /**
     * Zero or negative values are rejected; either would make isFresh false at once.
     */
    public final void setTtl(long ttl) {
        if (ttl <= 0) {
            throw new IllegalArgumentException(ViewUtils.concat("the duration is invalid ", ttl));
        }
        this.ttl = ttl;
    }

    /**
     * Removes every candidate with the same host string, then appends the new one at the end. The
     * inner lock on this is re-entrant, since the method already holds it.
     */
    public final synchronized void putHost(HostStats hostStats) {
        String host = hostStats.host;
        synchronized (this) {
            final Iterator<HostStats> it = hosts.iterator();
            while (it.hasNext()) {
                if (TextUtils.equals(it.next().host, host)) {
                    it.remove();
                }
            }
        }
        hosts.add(hostStats);
    }

    /**
     * Network on the first line, then getKey, then one "host:weight" line per candidate in stored
     * order, ending with a newline.
     */
    @Override
    public final synchronized String toString() {
        StringBuilder result = new StringBuilder();

        result.append(this.network);
        result.append("\n");
        result.append(this.getKey());
        for (HostStats host : this.hosts) {
            result.append("\n");
            result.append(host.toString());
        }
        result.append("\n");

        return result.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged;
        // callers write "throw sneakyThrow(e)" only so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
