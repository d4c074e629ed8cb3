package records;

/**
 * One monitor_log row waiting in a LogBuffer: the app id, the two type tags, the JSON text and the
 * time it was added.
 */
public final class LogRecord {
    public final String appId;
    public final String type;
    public final String type2;
    public final String data;
    public final long time;

    public LogRecord(String appId, String type, String type2, String data, long time) {
        this.appId = appId;
        this.type = type;
        this.type2 = type2;
        this.data = data;
        this.time = time;
    }
}
