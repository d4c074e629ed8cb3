/*
 * When the cached report configuration has event uploading switched on, queues an upload job,
 * built from the cache's report store and sender, on the cache's executor; any exception is
 * logged, not thrown.
 */
package push.stats;

import android.content.Context;

import app.pay.stat.ReportCache;

import logging.Logger2;

public final class ReportUploadTask extends JobScheduler.Job2 {
    public final Context context;

    @Override
    public final String getKey() {
        // Fixed key for this job; it does not depend on the context.
        return "100886";
    }

    public ReportUploadTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        try {
            if (ReportCache.getInstance(context).getCacheConfig().eventUploadSwitchOpen) {
                Logger2.info(context.getPackageName() + " begin upload event");
                ReportCache cache = ReportCache.getInstance(context);
                if (cache.getCacheConfig().eventUploadSwitchOpen) {
                    EventUploadJob uploadJob = new EventUploadJob();
                    uploadJob.reportStore = cache.reportStore;
                    uploadJob.reportSender = cache.reportSender;
                    // The upload runs on the cache's executor, so run() returns without waiting
                    // for it.
                    cache.executor.execute(uploadJob);
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }
}
