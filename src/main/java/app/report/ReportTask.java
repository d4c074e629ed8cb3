/*
 * One step in a report chain. It forwards results and completion to the next step, which must be a
 * ReportTask. On completion it also records the report's content hash and the time.
 */
package app.report;

import util.AppUtil2;

import org.json.JSONObject;

public final class ReportTask implements ReportStep {
    public final int index;
    public final JSONObject complete;
    public final ReportStep nextStep;

    public ReportTask(int index, JSONObject complete, ReportStep nextStep) {
        this.index = index;
        this.complete = complete;
        this.nextStep = nextStep;
    }

    public final void onResult(int result) {
         ((ReportTask) nextStep).onResult(result);
    }

    /**
     * 记录上报内容的哈希和时间，再通知下一步
     */
    public final void finish(){
        // index must lie within both AppUtil2 arrays; the hash is taken over the JSON text.
        AppUtil2.reportHashes[index] = complete.toString().hashCode();
        AppUtil2.reportTimes[index] = System.currentTimeMillis();
        ((ReportTask) nextStep).finish();
    }
}
