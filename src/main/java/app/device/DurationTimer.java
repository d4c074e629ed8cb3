/*
 * Adds up the time between start and pause calls on a monotonic clock into totalDuration, logging
 * each step at level 4 when a logger is set. A startTime of -1 marks a stopped timer.
 */
package app.device;

import android.os.SystemClock;

/**
 * 计时器，用于记录两个事件发生间隔时间
 */
public final class DurationTimer {
    //暂停中不统计间隔时间
    public final Logger2.LogWriter logger;
    public final String eventName;
    public long startTime = -1;
    public long totalDuration = 0;

    public DurationTimer(Logger2.LogWriterImpl logger, String eventName) {
        this.logger = logger;
        this.eventName = eventName;
    }

    /**
     * Overwrites any running start without adding the time already elapsed.
     */
    public final void start(long monotonicTime) {
        startTime = monotonicTime;
        if (logger != null) {
            logger.log(4, "[DurationEvent:{}] Start at:{}", eventName, monotonicTime);
        }
    }

    public final void pause(long monotonicTime) {
        // A time of zero or below counts as unset, so a pause before any start or a second pause
        // adds nothing.
        if (monotonicTime > 0 && startTime > 0) {
            if (logger != null) {
                logger.log(4, "[DurationEvent:{}] Pause at:{}", eventName, monotonicTime);
            }

            // A pause time not after the start falls back to the current clock
            if (monotonicTime <= startTime) {
                monotonicTime = SystemClock.elapsedRealtime();
            }
            // E.g. start(100) then pause(250) adds 150.
            totalDuration += monotonicTime - startTime;
            startTime = -1;
        }
    }

}
