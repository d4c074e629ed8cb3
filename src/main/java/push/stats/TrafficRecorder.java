/*
 * Collects traffic records per package in a shared synchronized list, scaling each amount by
 * network type and timing and merging matching records that fall within 5 seconds of each other.
 * recordTraffic is the entry point: it resolves and caches the network type, adjusts the amount,
 * filters on the calling and reported package names, and then adds a record under the shared lock.
 * When the list was empty before that add, it posts an EnqueueRunnable to the TaskProcessor's
 * handler with a 5 second delay.
 */
package push.stats;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pushstats.Uploader;

public final class TrafficRecorder
{
    public static final TaskProcessor handler;
    /**
     * Cached network type, where -1 means unknown; it is fetched only while still -1, so later
     * network changes are not picked up by this code.
     */
    public static volatile int netType;
    /**
     * Event time of the last call with both flags set; it is compared with the next such call to
     * detect a gap over 30000 ms.
     */
    public static long lastTime;
    public static final Object lock;
    public static final List<TrafficRecord> records;
    /**
     * Becomes a record's extra only on network type 0, and is read under the class lock.
     */
    public static String tag;
    public static Uploader uploader;
    
    static {
        handler = new TaskProcessor((byte)0);
        TrafficRecorder.netType = -1;
        TrafficRecorder.lastTime = System.currentTimeMillis();
        lock = new Object();
        records = Collections.synchronizedList(new ArrayList<TrafficRecord>());
        TrafficRecorder.tag = "";
        TrafficRecorder.uploader = null;
    }
    
    /**
     * For example n=2000 becomes 2600 on type 0 and 2200 on other types; with both flags set, n2
     * 40000 ms after lastTime and n above 1024, it becomes 4000.
     */
    public static void recordTraffic(final Context context, final String s, long n, final boolean b, final boolean b2, final long n2) {
        if (TrafficRecorder.netType == -1) {
            final NetworkInfoCache networkInfo = ConnectionUtils.getNetworkInfo();
            TrafficRecorder.netType = ((networkInfo == null) ? -1 : networkInfo.getType());
        }
        final int netType = TrafficRecorder.netType;
        // Doubled after more than 30 s since the last record, otherwise scaled by 1.3 (type 0) or 1.1
        if (b && b2) {
            final long lastTime = TrafficRecorder.lastTime;
            TrafficRecorder.lastTime = n2;
            if (n2 - lastTime > 30000L && n > 1024L) {
                n *= 2L;
            }
            else {
                // Integer division truncates, e.g. n=7 on a non-zero type gives 77/10 = 7.
                n = (netType == 0 ? 13 : 11) * n / 10L;
            }
        }
        else {
            n = (netType == 0 ? 13 : 11) * n / 10L;
        }
        // The scaling above has already run, including the lastTime update, before this early
        // return; a record is kept only when running inside one fixed package and the reported
        // package is a different one.
        if (context == null || TextUtils.isEmpty((CharSequence)s) || !"com.xiaomi.xmsf".equals(context.getPackageName()) || "com.xiaomi.xmsf".equals(s)) {
            return;
        }
        if (TrafficRecorder.netType == -1) {
            final NetworkInfoCache networkInfo2 = ConnectionUtils.getNetworkInfo();
            TrafficRecorder.netType = ((networkInfo2 == null) ? -1 : networkInfo2.getType());
        }
        final int netType2 = TrafficRecorder.netType;
        // The type can still be -1 when no network info was available, and then nothing is
        // recorded.
        if (-1 == netType2) {
            return;
        }
        final boolean empty;
        // The emptiness check and the add share one lock, so two callers in recordTraffic cannot
        // both see the list empty and both schedule the delayed task.
        synchronized (TrafficRecorder.lock) {
            empty = TrafficRecorder.records.isEmpty();
            String extra;
            if (netType2 == 0) {
                synchronized (TrafficRecorder.class) {
                    if (!TextUtils.isEmpty((CharSequence)TrafficRecorder.tag)) {
                        extra = TrafficRecorder.tag;
                    }
                    else {
                        extra = "";
                    }
                }
            }
            else {
                extra = "";
            }
            addRecord(new TrafficRecord(n2, netType2, n, b ? 1 : 0, s, extra));
        }
        if (empty) {
            final TaskProcessor handler = TrafficRecorder.handler;
            handler.handler.postDelayed((Runnable)new EnqueueRunnable(handler, new ContextRef(context)), 5000L);
        }
    }
    
    /**
     * Adds the new total to the first existing record with the same package, extra, type and flag
     * whose timestamp is within 5000 ms, and otherwise appends the record; e.g. records at 1000
     * and 5500 ms merge, but 1000 and 7000 ms do not, and a merged record keeps its own earlier
     * timestamp.
     */
    public static void addRecord(final TrafficRecord trafficRecord) {
        for (final TrafficRecord trafficRecord2 : TrafficRecorder.records) {
            final boolean b = TextUtils.equals((CharSequence)trafficRecord.packageName, (CharSequence)trafficRecord2.packageName) && TextUtils.equals((CharSequence)trafficRecord.extra, (CharSequence)trafficRecord2.extra) && trafficRecord.type == trafficRecord2.type && trafficRecord.flag == trafficRecord2.flag && Math.abs(trafficRecord.timestamp - trafficRecord2.timestamp) <= 5000L;
            if (b) {
                trafficRecord2.total += trafficRecord.total;
                return;
            }
        }
        TrafficRecorder.records.add(trafficRecord);
    }
    
    /**
     * Mutable entry whose total grows in place when later matching records are merged into it.
     */
    public static final class TrafficRecord
    {
        public String packageName;
        public long timestamp;
        public int type;
        public int flag;
        public String extra;
        public long total;
        
        public TrafficRecord(final long timestamp, final int type, final long total, final int flag, final String packageName, final String extra) {
            this.packageName = "";
            this.timestamp = 0L;
            this.type = -1;
            this.flag = -1;
            this.extra = "";
            this.packageName = packageName;
            this.timestamp = timestamp;
            this.type = type;
            this.flag = flag;
            this.extra = extra;
            this.total = total;
        }
    }
}
