/*
 * A Runnable that tells a ProfileReportTask's listener to flush, and does nothing when the
 * listener is null.
 */
package app.device;

import app.report.ReportListener;

public final class FlushTask implements Runnable {
  public final ProfileReportTask task;

  @Override
  public final void run() {
    ReportListener listener = this.task.listener;
    if (listener != null) {
      ((ProfileCallback) listener).flush();
    }
  }

  public FlushTask(ProfileReportTask task) {
    this.task = task;
  }
}
