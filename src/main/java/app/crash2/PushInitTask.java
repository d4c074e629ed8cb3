/*
 * When run, lazily creates the PushStatsManager singleton with double-checked locking on its
 * class. It then schedules a StatsSchedulerTask for that manager with zero delay on the
 * JobScheduler tied to the manager's context.
 */
package app.crash2;

import android.content.Context;

import com.xiaomi.mipush.sdk.OooO0O0_2;

import push.stats.JobScheduler;
import push.stats.PushStatsManager;
import push.stats.StatsSchedulerTask;

public final class PushInitTask implements Runnable {

    @Override
    public final void run() {
        Context context = OooO0O0_2.OooO00o_5;
        if (null == PushStatsManager.instance) {
            synchronized (PushStatsManager.class) {
                if (null == PushStatsManager.instance) {
                    PushStatsManager.instance = new PushStatsManager(context);
                }
            }
        }
        PushStatsManager instance = PushStatsManager.instance;
        JobScheduler.getInstance(instance.context).runDelayed(0, new StatsSchedulerTask(instance));
    }
}
