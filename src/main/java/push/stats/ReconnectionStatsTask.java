/*
 * Runnable that passes its stored context and timestamp to StatsStore.onReconnection. Any
 * Exception is logged with its message and swallowed, so the thread running the task carries on.
 */
package push.stats;

import android.content.Context;

import logging.Logger2;

public final class ReconnectionStatsTask implements Runnable {

    public final Context context;
    public final long timestamp;

    public ReconnectionStatsTask(Context context, long timestamp) {
        this.context = context;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        try {
            StatsStore.onReconnection(this.context, this.timestamp);
        } catch (Exception exception) {
            Logger2.logError("DisconnectStatsSP onReconnection exception: " + exception.getMessage());
        }
    }
}
