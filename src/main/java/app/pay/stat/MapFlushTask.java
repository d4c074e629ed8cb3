/*
 * Delayed job that saves cached performance records on the reporter's executor when at least one
 * record is waiting.
 */
package app.pay.stat;

import push.stats.JobScheduler;

/**
 * Timed task, saves the cached performance records
 */
public class MapFlushTask extends JobScheduler.Job2 {

    public final ReportCache reporter;

    public MapFlushTask(ReportCache reporter) {
        this.reporter = reporter;
    }

    @Override
    public String getKey() {
        // Same key that MapRecordTask cancels once it has saved directly.
        return "100889";
    }

    @Override
    public void run() {
        if (reporter.getPerfCount() > 0) {
            reporter.executor.execute(new Runnable() {
                @Override
                public void run() {
                    reporter.savePerfCache();
                }
            });
        }
    }
}
