/*
 * Checks JobScheduler's key rules with a Job whose latch counts its runs. A one-shot job holds its
 * key in pendingJobs only until it has run, and a second job under a pending key is refused. A
 * repeating job keeps its key until cancelJob, and its last run time is stored in prefs under
 * "last_job_time" plus the key.
 */
package push.stats;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobSchedulerTest {

    /**
     * A job named by its key; the latch reaches zero after the given number of runs.
     */
    static final class Job extends JobScheduler.Job2 {
        final String key;
        final CountDownLatch ran;

        Job(String key, int runs) {
            this.key = key;
            this.ran = new CountDownLatch(runs);
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public void run() {
            ran.countDown();
        }
    }

    @Test
    public void onceFreesItsKeyAfterRunningAndRepeatingRecordsItsLastRun() throws Exception {
        JobScheduler scheduler = new JobScheduler(RuntimeEnvironment.getApplication());
        Job once = new Job("once", 1);
        assertTrue(scheduler.scheduleOnce(once, 0));
        // The await blocks the test thread for up to 5 s, so the run must come from another
        // thread.
        assertTrue(once.ran.await(5, TimeUnit.SECONDS));
        // The key may be freed a little after the run, so it is polled for up to about one second.
        for (int i = 0; i < 100 && scheduler.pendingJobs.containsKey("once"); i++) {
            Thread.sleep(10);
        }
        assertTrue(scheduler.scheduleOnce(new Job("once", 1), 60));
        // While the 60 s job is pending its key is taken, so a second job with that key is
        // refused.
        assertFalse(scheduler.scheduleOnce(new Job("once", 1), 60));

        Job repeating = new Job("rep", 1);
        assertTrue(scheduler.scheduleRepeating(repeating, 3600, 0));
        assertTrue(repeating.ran.await(5, TimeUnit.SECONDS));
        // A repeating job keeps its key after running, so the same key is refused.
        assertFalse(scheduler.scheduleRepeating(new Job("rep", 1), 3600, 0));
        // The last run time is stored under "last_job_timerep" and polled for up to about one
        // second, as it may be written after the latch counts down.
        for (int i = 0; i < 100 && scheduler.prefs.getLong("last_job_timerep", 0L) == 0L; i++) {
            Thread.sleep(10);
        }
        assertTrue(scheduler.prefs.getLong("last_job_timerep", 0L) > 0L);
        scheduler.cancelJob("rep");
        // cancelJob frees the key, so the same key is accepted again.
        assertTrue(scheduler.scheduleRepeating(new Job("rep", 1), 3600, 0));
    }
}
