/*
 * Holds four long counters that all start at zero. Only requestCount has an increment method.
 */
package push.stats;

public final class ConnectionStats {
    public long requestCount = 0;
    public long errorCount = 0;
    public long bytesIn = 0;
    public long bytesOut = 0;

    public ConnectionStats() {
        System.currentTimeMillis();
    }

    public final void incrementRequestCount() {
        this.requestCount++;
    }
}
