/*
 * Merges a performance report into a two-level cache map, grouped by production and interface,
 * then by report key, and either saves the cache at once or schedules a delayed flush.
 */
package app.pay.stat;

import util.AppUtil2;

import java.util.HashMap;

import app.perf.BaseReport;
import app.perf.PerfReport;

import app.perf2.PerfFileUploader;

import push.stats.JobScheduler;

/**
 * Add the performance monitoring record to the memory cache
 * Then save the cache, or post a delayed task for saving
 */
public final class MapRecordTask implements Runnable {

    public final ReportCache reporter;

    public final PerfReport perf;

    public MapRecordTask(ReportCache reporter, PerfReport perf) {
        this.reporter = reporter;
        this.perf = perf;
    }

    @Override
    public void run() {
        PerfFileUploader perfCache = reporter.perfCache;
        if (perfCache != null) {
            if (perf instanceof PerfReport && perfCache.cache != null) {
                // A production of 2 with interface id abc gives the group key 2#abc.
                String key = String.valueOf(perf.production) + "#" + perf.clientInterfaceId;
                String subKey = AppUtil2.getReportKey(perf);
                HashMap<String, BaseReport> map = perfCache.cache.get(key);
                if (map == null) {
                    map = new HashMap<>();
                }

                PerfReport oldReport = (PerfReport) map.get(subKey);
                // The incoming report absorbs the old one's totals before replacing it, so old
                // counts 3 with latencies 120 plus new counts 1 with latencies 40 are stored as 4
                // and 160.
                if (oldReport != null) {
                    perf.perfCounts += oldReport.perfCounts;
                    perf.perfLatencies += oldReport.perfLatencies;
                }

                map.put(subKey, perf);
                perfCache.cache.put(key, map);
            }
            // save now when the cache is full, otherwise schedule a delayed save
            if (reporter.getPerfCount() >= 10) {
                // At ten or more records the cache is saved right away and any pending flush with
                // key 100889 is cancelled.
                reporter.savePerfCache();
                JobScheduler.getInstance(reporter.appContext).cancelJob("100889");
            } else {
                // Otherwise a one-shot flush is scheduled after the reporter's upload interval.
                MapFlushTask flushTask = new MapFlushTask(reporter);
                JobScheduler.getInstance(reporter.appContext).scheduleOnce(flushTask, ReportCache.uploadInterval);
            }
        }
    }
}
