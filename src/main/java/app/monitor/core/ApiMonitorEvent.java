/*
 * Immutable record of one API call's time, duration, name, URL, host, status and JSON extras,
 * which MonitorEventQueue holds and later forwards.
 */
package app.monitor.core;

import org.json.JSONObject;

public final class ApiMonitorEvent {
    public final long timestamp;
    public final long duration;
    public final String apiName;
    public final String apiUrl;
    public final String host;
    public final int status;
    public final JSONObject extras;
    /**
     * Fixed to "api_all" for every instance, so dispatchApiEvent always routes these events to
     * monitorSLA and never to monitorApiError.
     */
    public final String eventType = "api_all";

    public ApiMonitorEvent(long timestamp, long duration, String apiName, String apiUrl, String host,
                           int status, JSONObject extras) {
        this.timestamp = timestamp;
        this.duration = duration;
        this.apiName = apiName;
        this.apiUrl = apiUrl;
        this.host = host;
        this.status = status;
        this.extras = extras;
    }
}
