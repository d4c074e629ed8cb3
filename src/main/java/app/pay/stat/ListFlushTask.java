/*
 * Delayed job that saves cached event reports on the reporter's executor when at least one event
 * is waiting.
 */
package app.pay.stat;

import push.stats.JobScheduler;

/**
 * Timed task, saves the cached event reports
 */
public class ListFlushTask extends JobScheduler.Job2 {

    public final ReportCache reporter;

    public ListFlushTask(ReportCache reporter) {
        this.reporter = reporter;
    }

    @Override
    public String getKey() {
        // Same key that ListRecordTask cancels once it has saved directly.
        return "100888";
    }

    @Override
    public void run() {
        if (reporter.getEventCount() > 0) {
            reporter.executor.execute(new Runnable() {
                @Override
                public void run() {
                    reporter.saveEventCache();
                }
            });
        }
    }
}
