/*
 * Wraps a scheduler job so that, when it finishes, the current time in milliseconds is committed
 * under prefKey to the scheduler's preferences. onStart does nothing, and disabled is always false
 * here.
 */
package push.stats;

public final class ThrottledTask extends JobScheduler.JobWrapper {
    public final boolean disabled;
    public final String prefKey;
    public final JobScheduler store;

    @Override
    public final void onFinish() {
        if (!this.disabled) {
            this.store.prefs.edit().putLong(this.prefKey, System.currentTimeMillis()).commit();
        }
    }

    @Override
    public final void onStart() {
    }

    public ThrottledTask(JobScheduler jobScheduler, JobScheduler.Job2 baseTask, String prefKey) {
        super(baseTask);
        this.store = jobScheduler;
        this.disabled = false;
        this.prefKey = prefKey;
    }
}
