/*
 * Runs a repeating check on TaskScheduler. The first tick fires 5000 ms after construction, and
 * each tick then reposts itself every 500 ms until stopped is set. Each tick waits for
 * context.lock to be free, runs context.checkTask, stamps lastTickUptime, and at most once per 30
 * s of uptime writes the wall-clock time to SecurityHelper.getTrackInfoFile().
 */
package app.ixvaren;

import secure.storage.SecurityHelper;

import android.os.SystemClock;

import java.io.IOException;

import apm.runtime.TaskScheduler;

import apm.json.FileUtils;

import push.stats.SdkHelper;

public final class LooperWatchdog {
    private static final long TICK_INTERVAL_MS = 5000;
    private static final long SHORT_INTERVAL_MS = 500;
    public static long lastTickUptime = 0;

    public final ExecutorConfig context;
    public final WatchdogTick tickTask = new WatchdogTick();
    public boolean stopped = false;

    final class WatchdogTick implements Runnable {
        @Override
        public void run() {
            // Once stopped is true, the tick returns without reposting, which ends the loop.
            if (stopped) {
                return;
            }

            // wait until a check holding the lock has finished
            synchronized (context.lock) {
            }
            context.checkTask.run();

            lastTickUptime = SystemClock.uptimeMillis();
            SdkHelper.isStale();
            TaskScheduler.getInstance().postDelayed(tickTask, SHORT_INTERVAL_MS);

            // For example, with defaultDelayMillis at 10000, a tick at 40000 gives a gap of 30000,
            // so it writes and moves the mark to 40000; the next write comes at 70000 or later.
            if (lastTickUptime - SecurityHelper.defaultDelayMillis >= 30000L) {
                SecurityHelper.defaultDelayMillis = lastTickUptime;
                try {
                    FileUtils.writeText(SecurityHelper.getTrackInfoFile(), String.valueOf(System.currentTimeMillis()), false);
                } catch (IOException e) {
                    // writing the timestamp is best effort
                }
            }
        }
    }

    public LooperWatchdog(ExecutorConfig context) {
        this.context = context;
        TaskScheduler.getInstance().postDelayed(tickTask, TICK_INTERVAL_MS);
    }
}
