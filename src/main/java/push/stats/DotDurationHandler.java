/*
 * Converts a command's timeout in seconds into a dot duration in milliseconds on the shared push
 * message queue, turning the dot state on and restarting its clock only when the duration changes
 * or the state was off.
 */
package push.stats;

import app.helper.ToolHelper;

import com.xiaomi.push.service.o0OOO0o_2;

import logging.Logger2;

public final class DotDurationHandler extends o0OOO0o_2.OooO00o_2 {
    @Override
    public final void OooO0O0(RetryPolicy command) {
        if (command.hasTimeout) {
            PushMessageQueue queue = PushMessageQueue.SingletonHolder.INSTANCE;
            int timeout = command.timeout;
            if (timeout > 0) {
                // Seconds are widened to long before multiplying so a large timeout cannot
                // overflow int; 30 becomes 30000 ms, while 700000 seconds is clamped to 604800000
                // ms.
                int durationMs = (int) Math.min((long) timeout * 1000, 604800000L);
                // Capped at seven days
                if (durationMs > 604800000) {
                    durationMs = 604800000;
                }
                // A repeated command with the same duration on an already enabled queue keeps the
                // original start time.
                if (queue.dotDuration != durationMs || !queue.dotEnabled) {
                    queue.dotEnabled = true;
                    queue.dotStartTime = System.currentTimeMillis();
                    queue.dotDuration = durationMs;
                    Logger2.log(ToolHelper.concat("enable dot duration = ", durationMs, " start = ").append(queue.dotStartTime)
                            .toString());
                }
            }
        }
    }
}
