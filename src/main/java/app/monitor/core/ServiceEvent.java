/*
 * Immutable record of one service-monitor call: name, status, four JSON objects and a timestamp.
 * MonitorEventQueue forwards it field by field to monitorService, dropping events whose
 * serviceName is null or empty.
 */
package app.monitor.core;

import org.json.JSONObject;

public final class ServiceEvent {
    public final String serviceName;
    public final int status;
    public final JSONObject metrics;
    public final JSONObject dimensions;
    public final JSONObject extras;
    public final JSONObject attachments;
    public final long timestamp;

    public ServiceEvent(String serviceName, int status, JSONObject metrics, JSONObject dimensions, JSONObject extras, JSONObject attachments, long timestamp) {
        this.serviceName = serviceName;
        this.status = status;
        this.metrics = metrics;
        this.dimensions = dimensions;
        this.extras = extras;
        this.attachments = attachments;
        this.timestamp = timestamp;
    }
}
