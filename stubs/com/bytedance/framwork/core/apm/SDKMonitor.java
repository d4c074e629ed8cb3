// Stand-in for the APM SDK's SDKMonitor (com.bytedance.framwork.core.apm): it takes the service,
// common-log, API-error and SLA records that app.monitor replays, and keeps each one as a JSON
// record in memory instead of uploading it.
package com.bytedance.framwork.core.apm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKMonitor {
    public final List<JSONObject> records = new ArrayList<>();

    public void monitorService(String serviceName, int status, JSONObject metrics, JSONObject dimensions,
                               JSONObject extras, JSONObject attachments, long timestamp) {
        add("service", serviceName, status, timestamp, metrics);
    }

    public void monitorCommonLogInternal(String tag, JSONObject payload, long timestamp) {
        add("common_log", tag, 0, timestamp, payload);
    }

    public void monitorApiError(long timestamp, long duration, String apiName, String apiUrl, String host,
                                int status, JSONObject extras) {
        add("api_error", apiUrl, status, timestamp, extras);
    }

    public void monitorSLA(long timestamp, long duration, String apiName, String apiUrl, String host,
                           int status, JSONObject extras) {
        add("api_all", apiUrl, status, timestamp, extras);
    }

    private synchronized void add(String kind, String name, int status, long timestamp, JSONObject data) {
        try {
            records.add(new JSONObject().put("kind", kind).put("name", name).put("status", status)
                    .put("timestamp", timestamp).put("data", data));
        } catch (JSONException ignored) {
        }
    }
}
