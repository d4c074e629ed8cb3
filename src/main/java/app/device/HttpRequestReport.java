/*
 * Turns one HTTP request into a JSON report for a logger event. The report holds the request
 * headers, the client's appId, the request id, the url, the body data, the method code and the
 * time given by the caller.
 */
package app.device;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class HttpRequestReport implements Logger3.Event.JsonProvider {

    public final HttpClientHost client;

    public final HttpURLConnection connection;

    public final String requestId;

    public final String url;

    public final JSONObject data;

    /**
     * A numeric method code, written to the report as a number rather than a verb name.
     */
    public final byte method;

    public final long time;

    public HttpRequestReport(HttpClientHost client,
                             HttpURLConnection connection,
                             String requestId,
                             String url,
                             JSONObject data,
                             byte method,
                             long timeUnix) {
        this.client = client;
        this.connection = connection;
        this.requestId = requestId;
        this.url = url;
        this.data = data;
        this.method = method;
        this.time = timeUnix;
    }

    @Override
    public JSONObject toJson() {
        JSONObject result = new JSONObject();

        JSONObject header = new JSONObject();
        // A failure at any step ends the filling. Keys put before it stay, and the partly filled
        // object is still returned.
        try {
            // URLConnection throws IllegalStateException here once the connection is open. Every
            // later put is then skipped and the report comes back empty.
            Map<String, List<String>> headerFields = connection.getRequestProperties();
            if (!headerFields.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                    // Several values for one header are joined with commas, so ["a","b"] becomes
                    // "a,b".
                    header.put(entry.getKey(), TextUtils.join(",", entry.getValue()));
                }
            }

            result.put("appId", client.config.appId);
            result.put("nid", requestId);
            result.put("url", url);
            result.put("data", data);
            result.put("header", header);
            result.put("method", method);
            result.put("time", time);
        } catch (Throwable ignored) {

        }

        return result;
    }
}
