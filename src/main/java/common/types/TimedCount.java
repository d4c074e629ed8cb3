/*
 * Immutable pairing of a millisecond time value with a count.
 */
package common.types;

public final class TimedCount {

    public final long timeMillis;
    public final int count;

    public TimedCount(long timeMillis, int count) {
        this.timeMillis = timeMillis;
        this.count = count;
    }
}
