/*
 * Runs keyed jobs on one background thread, keeping at most one pending future per key in
 * pendingJobs under jobLock. A repeating job is wrapped in a ThrottledTask with a per-key time
 * entry in the "mipush_extra" preferences, and its first delay is stretched so that runs stay at
 * least an interval apart across restarts. A one-shot job removes its own key when it finishes, so
 * the same key can be scheduled again, and cancelJob removes and cancels a key. runDelayed
 * bypasses the key map entirely.
 */
package push.stats;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

public final class JobScheduler {

    public final ScheduledThreadPoolExecutor executor;
    /**
     * Maps a job key to its ScheduledFuture; only read or written while holding jobLock.
     */
    public final HashMap pendingJobs;
    public final Object jobLock;

    public static volatile JobScheduler instance;
    public final SharedPreferences prefs;

    public JobScheduler(Context c) {
        // One thread, so jobs never run in parallel and a slow job delays the ones after it.
        executor = new ScheduledThreadPoolExecutor(1);
        pendingJobs = new HashMap();
        jobLock = new Object();
        prefs = c.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile field; only the context of the first call is used.
     */
    public static JobScheduler getInstance(Context context) {
        JobScheduler inst = instance;
        if (inst == null) {
            synchronized (JobScheduler.class) {
                inst = instance;
                if (inst == null) {
                    inst = new JobScheduler(context);
                    instance = inst;
                }
            }
        }
        return inst;
    }

    /**
     * The entry is removed under the lock, but the future is cancelled outside it; cancel(false)
     * lets a run already in progress finish.
     */
    public final void cancelJob(final String key) {
        ScheduledFuture future = null;
        synchronized (jobLock) {
            future = (ScheduledFuture) pendingJobs.get(key);
            if (future != null) {
                pendingJobs.remove(key);
            } else {
                return;
            }
        }
        future.cancel(false);
    }

    public final boolean scheduleRepeating(final Job2 job, int intervalSeconds, int initialDelaySecond) {
        ScheduledFuture future;
        synchronized (jobLock) {
            // Early check only; the key is checked again under the lock before scheduling, since
            // another thread may add it in between.
            future = (ScheduledFuture) pendingJobs.get(job.getKey());
        }
        boolean repeat;
        if (future != null) {
            repeat = false;
        } else {
            final String timeKey = "last_job_time" + job.getKey();
            ThrottledTask runner = new ThrottledTask(this, job, timeKey);

            // 至少要间隔指定时间，才可以执行，如果没到时间，延迟直到间隔时间到再执行
            long last = prefs.getLong(timeKey, 0L);
            // abs keeps elapsed non-negative if the stored time is in the future, such as after
            // the clock moved back.
            long elapsed = Math.abs(System.currentTimeMillis() - last) / 1000L;
            // Example with interval 3600 and initial delay 10: a run 600 s ago gives 600 < 3590,
            // so delay is 3000; a run 3595 s ago, or none stored, gives delay 10.
            int delay = elapsed < intervalSeconds - initialDelaySecond
                    ? (int) (intervalSeconds - elapsed) : initialDelaySecond;

            try {
                synchronized (jobLock) {
                    // Another thread scheduled this key after the early check, so nothing is
                    // scheduled.
                    if (pendingJobs.get(job.getKey()) != null) return false;
                    ScheduledFuture scheduled = executor.scheduleAtFixedRate(runner, delay, intervalSeconds, TimeUnit.SECONDS);
                    pendingJobs.put(job.getKey(), scheduled);
                }
            } catch (Exception e) {
                Logger2.logThrowable(e);
            }
            repeat = true;
        }
        return repeat;
    }

    public final boolean scheduleOnce(final Job2 job, int delay) {
        synchronized (jobLock) {
            ScheduledFuture future = (ScheduledFuture) pendingJobs.get(job.getKey());
            if (future != null) return false;
        }

        // onFinish runs in a finally, so the key is freed even when the job throws, allowing it to
        // be scheduled again.
        JobWrapper wrappedJob = new JobWrapper(job) {
            @Override
            public final void onFinish() {
                synchronized (jobLock) {
                    pendingJobs.remove(job.getKey());
                }
            }
        };

        synchronized (jobLock) {
            // Scheduled under the lock, so a job that finishes at once can't free its key before
            // the key is stored.
            if (pendingJobs.get(job.getKey()) != null) return false;
            ScheduledFuture future = executor.schedule(wrappedJob, delay, TimeUnit.SECONDS);
            pendingJobs.put(job.getKey(), future);
        }
        return true;
    }


    /**
     * Not recorded in pendingJobs, so such runs cannot be cancelled or deduplicated by key.
     */
    public final void runDelayed(int delay, final Runnable r) {
        executor.schedule(r, delay, TimeUnit.SECONDS);
    }

    public abstract static class Job2 implements Runnable {

        /**
         * The key deduplicates and cancels jobs, and for repeating jobs also names the stored time
         * entry.
         */
        public abstract String getKey();

    }

    public static class JobWrapper implements Runnable {

        public final Job2 job;

        public JobWrapper(Job2 job) {
            this.job = job;
        }

        /**
         * onStart runs before the job and onFinish after it, whether or not the job throws.
         */
        public final void run() {
            onStart();
            try {
                this.job.run();
            } finally {
                onFinish();
            }
        }

        public void onStart() {
        }

        public void onFinish() {
            throw null;
        }
    }
}
