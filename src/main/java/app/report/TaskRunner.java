/*
 * Main-thread runnable with two modes. Mode 0 finishes a ReportUploader's callback chain without
 * running the uploader itself. Mode 1 runs a LaunchJob and prints any exception it throws.
 */
package app.report;

import launch.LaunchJob;

public final class TaskRunner  implements Runnable
{
    public final Runnable task;

    public final int mode;

    public TaskRunner(ReportUploader reportUploader)
    {
        this.mode = 0;
        this.task = reportUploader;
    }

    public TaskRunner(LaunchJob launchJob)
    {
        this.mode = 1;
        this.task = launchJob;
    }


    @Override
    public void run()
    {
        switch(this.mode) {
            case 0:
                ((ReportTask)((ReportUploader)this.task).callback).finish();
                return;
            default:
                try {
                    this.task.run();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
        }
    }
}
