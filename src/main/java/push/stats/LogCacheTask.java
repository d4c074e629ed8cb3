/*
 * Writes log entries between a start and end date into a file under the app's .logcache directory,
 * then in flush adds that file as a log item on the owning manager and asks the manager to
 * schedule its next task at once. run sets cacheFile and flush reads it, so flush depends on run
 * having finished first.
 */
package push.stats;

import java.io.File;
import java.util.Date;

public final class LogCacheTask extends LogManager.Task {

    public File cacheFile;
    public final LogManager owner;

    public final String tag;
    public final String name;

    public final int sizeLimit;

    public final Date startTime;
    public final Date endTime;

    public final boolean upload;

    @Override
    public final void run() {
        LogManager manager = owner;
        // A NullPointerException anywhere in this block is swallowed and leaves cacheFile unset.
        try {
            File cacheDir = new File(manager.context.getFilesDir() + "/.logcache");

            // When the directory check fails nothing is written, cacheFile stays null, and flush
            // adds no item.
            if (!FileChecks.prepareDirectory(cacheDir)) return;

            cacheDir.mkdirs();

            // Whether the directory exists
            if (cacheDir.isDirectory()) {
                LogFileWriter writer = new LogFileWriter();

                // Zero keeps the writer's own default size limit.
                int sl = sizeLimit;
                if (sl != 0) {
                    writer.sizeLimit = sl;
                }

                cacheFile = writer.write(manager.context, startTime, endTime, cacheDir);
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public final void flush() {
        // Whether the cache successfully generated
        File cacheFile = this.cacheFile;
        if (cacheFile != null &&  cacheFile.exists()) {
            LogManager manager = owner;
            manager.logItems.add(manager.new LogItem(name, tag, cacheFile, upload));
        }
        // The next task is scheduled even when no file was produced, so a failed cache does not
        // hold up the manager's queue.
        owner.scheduleNext(0L);
    }

    public LogCacheTask(LogManager manager,
            int sizeLimit, Date startTime, Date endTime, 
            String logLevel, String desc, boolean upload) {

        super();
        this.owner = manager;

        this.sizeLimit = sizeLimit;

        this.startTime = startTime;
        this.endTime = endTime;

        // logLevel is stored as name and desc as tag, which is the order LogItem receives them in
        // flush.
        this.name = logLevel;
        this.tag = desc;

        this.upload = upload;
    }
}
