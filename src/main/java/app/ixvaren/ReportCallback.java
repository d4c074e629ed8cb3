/*
 * Sends a finished report to ReportUploader.upload, together with the timestamp given at
 * construction, the config's anrState and com.apm.insight.OooOO0_2.OooO0oO(), with true and null
 * as the last two arguments.
 */
package app.ixvaren;

import org.json.JSONObject;

public final class ReportCallback implements app.monitor.task.ReportTask.Callback {
    public final ExecutorConfig context;
    public final long timestamp;

    public ReportCallback(ExecutorConfig context, long timestamp) {
        this.context = context;
        this.timestamp = timestamp;
    }

    @Override
    public final void report(JSONObject object) {
        app.monitor.net.ReportUploader.getInstance().upload(object, this.timestamp, this.context.anrState, com.apm.insight.OooOO0_2.OooO0oO(), true, null);
    }
}
