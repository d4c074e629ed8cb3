/*
 * Adds one upload item to a shared timer state's pending list and, if no flush has been scheduled
 * yet, schedules that state's flush task to repeat every second on its executor.
 */
package com.xiaomi.mipush.sdk;

import java.util.concurrent.TimeUnit;

import push.stats.ClientUploadDataItem;

public final class TimerStarter implements Runnable {
    public final StatsUploader.UploadTimer.TimerState state;
    public final ClientUploadDataItem task;

    public TimerStarter(StatsUploader.UploadTimer.TimerState state, ClientUploadDataItem task) {
        this.state = state;
        this.task = task;
    }

    @Override
    public final void run() {
        this.state.pendingItems.add(this.task);
        // Start the periodic flush only once
        if (this.state.future == null) {
            // The first flush runs 1000 ms after scheduling, then every 1000 ms; storing the
            // future makes the null check above skip scheduling on later runs.
            this.state.future = this.state.executor.scheduleAtFixedRate(this.state.flushTask, 1000, 1000, TimeUnit.MILLISECONDS);
        }
    }
}
