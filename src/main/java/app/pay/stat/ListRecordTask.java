package app.pay.stat;

import java.util.ArrayList;

import app.perf.BaseReport;
import app.perf.EventReport;

import app.perf2.ContextBuilderBase;

import push.stats.JobScheduler;

/**
 * Add the event report to the memory cache
 * Then save the cache, or post a delayed task for saving
 */
public final class ListRecordTask implements Runnable {

    public final ReportCache reporter;

    public final EventReport event;

    public ListRecordTask(ReportCache reporter, EventReport event) {
        this.reporter = reporter;
        this.event = event;
    }

    @Override
    public void run() {
        ContextBuilderBase eventCache = reporter.eventCache;
        if (eventCache != null) {
            // A null event fails this check; the size check still runs.
            if (event instanceof EventReport && eventCache.records != null) {
                String key = String.valueOf(event.production);
                ArrayList<BaseReport> list = eventCache.records.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Events are appended, not merged, so equal events are kept as separate entries.
                list.add(event);
                eventCache.records.put(key, list);
            }
            // save now when the cache is full, otherwise schedule a delayed save
            if (reporter.getEventCount() >= 10) {
                reporter.saveEventCache();
                // "100888" is ListFlushTask's key; the pending timed save is cancelled after
                // saving now.
                JobScheduler.getInstance(reporter.appContext).cancelJob("100888");
            } else {
                ListFlushTask flushTask = new ListFlushTask(reporter);
                JobScheduler.getInstance(reporter.appContext).scheduleOnce(flushTask, ReportCache.uploadInterval);
            }
        }
    }
}
