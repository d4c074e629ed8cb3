/*
 * Immutable tagged JSON log entry with a timestamp, passed unchanged to monitorCommonLogInternal
 * when MonitorEventQueue drains its lists.
 */
package app.monitor.core;

import org.json.JSONObject;

public final class CommonLogEvent {
    public final String tag;
    public final JSONObject payload;
    public final long timestamp;

    public CommonLogEvent(String tag, JSONObject payload, long timestamp) {
        this.tag = tag;
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
