/*
 * Runs on the main thread to hand an upload status to the uploader's callback, and does nothing
 * when that callback is null.
 */
package app.report;

public final class ResultNotifier implements Runnable {
    public final ReportUploader reportUploader;
    public final int status;


    public ResultNotifier( ReportUploader reportUploader,int status) {
        this.reportUploader = reportUploader;
        this.status = status;

    }

    @Override
    public void run() {
        if (reportUploader.callback != null) {
            ((ReportTask)reportUploader.callback).onResult(status);
        }
    }
}
