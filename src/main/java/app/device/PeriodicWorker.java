/*
 * Base for a recurring job that decides when it is due and backs off after failures. A scheduler
 * calls runIfDue, which runs doWork once the computed next time has passed and returns the time at
 * which to call it again. computeNextRunTime calls prepare first, then picks a delay: 5000 ms from
 * now when the cached network type is 1 or 2, zero when a reset was requested, a backoff interval
 * after failures, or the default interval, the last three added to the last work time.
 */
package app.device;

import util.SdkUtils;

import org.json.JSONException;

public abstract class PeriodicWorker {

    public final EngineContext context;
    public final AppContext services;
    /**
     * Consecutive failures; reset to zero after a successful run and used to pick the backoff
     * interval.
     */
    public int failureCount;
    public volatile boolean resetRequested;
    public volatile boolean stopped;
    public long lastWorkTime;

    public PeriodicWorker(EngineContext context) {
        this.context = context;
        this.services = context.services;
    }

    public PeriodicWorker(EngineContext context, long lastWorkTime) {
        this.context = context;
        this.services = context.services;
        this.lastWorkTime = lastWorkTime;
    }

    public abstract long[] getBackoffIntervals();

    public abstract long getDefaultInterval();

    public abstract String getWorkerName();

    public abstract void prepare();

    public abstract boolean doWork() throws JSONException;

    public final long runIfDue() {
        String str = "failed";
        long l = computeNextRunTime();
        if (l <= System.currentTimeMillis()) {
            AppContext appContext = this.context.services;
            appContext.logger.debug("The worker:{} start to work...", getWorkerName());
            boolean z;
            try {
                z = doWork();
            } catch (Throwable th) {
                // A throwing doWork counts as a failure and still records the work time, so
                // backoff applies to the next run.
                try {
                    appContext.logger.error(null, "Work do failed.", th);
                } finally {
                    lastWorkTime = System.currentTimeMillis();

                    failureCount++;

                    appContext.logger.debug("The worker:{} worked:{}.", getWorkerName(), "failed");
                }
                return computeNextRunTime();
            }
            lastWorkTime = System.currentTimeMillis();
            if (z) {
                failureCount = 0;
            } else {
                failureCount++;
            }
            appContext.logger.debug("The worker:{} worked:{}.", getWorkerName(), z ? "success" : str);
            l = computeNextRunTime();
        }
        return l;
    }

    public final long computeNextRunTime() {
        prepare();
        int cachedNetworkType = SdkUtils.getCachedNetworkType(this.context.services.context, this.context.settings.getNetworkOptions());
        if (cachedNetworkType == 0) {
            throw null;
        }
        boolean notNetAvailable;
        long currentTimeMillis;
        long j;
        if ((cachedNetworkType != 1 && cachedNetworkType != 2)) {
            notNetAvailable = false;
        } else {
            notNetAvailable = true;
        }
        if (notNetAvailable) {
            this.context.services.logger.debug("Check work time is not net available.");
            currentTimeMillis = System.currentTimeMillis();
            j = 5000L;
        } else {
            if (resetRequested) {
                // Both zero make the sum 0, which is never after the current time, so the next
                // runIfDue call works immediately.
                currentTimeMillis = 0;
                lastWorkTime = 0;
                resetRequested = false;
            } else if (failureCount > 0) {
                long[] backoffIntervals = getBackoffIntervals();
                // Example: intervals {1000, 5000, 30000} with failureCount 2 give 5000 ms after
                // the last run; failureCount 4 wraps to index 0, giving 1000.
                currentTimeMillis = backoffIntervals[(failureCount - 1) % backoffIntervals.length];
            } else {
                currentTimeMillis = getDefaultInterval();
            }
            j = lastWorkTime;
        }
        return currentTimeMillis + j;
    }

}
