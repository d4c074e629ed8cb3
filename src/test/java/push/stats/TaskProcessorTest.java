/*
 * Sends two tasks through a one-thread TaskProcessor by running EnqueueRunnable directly, and logs
 * whether each execute and onFinished call happens on the main looper or elsewhere. A second test
 * checks that NetworkStateCallback sets ConnectionUtils.current when a network becomes available
 * with AppContextHolder2.context set, and clears it on loss.
 */
package push.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskProcessorTest {

    @Test
    public void tasksRunInOrderOffMainAndFinishOnMain() throws Exception {
        List<String> log = new CopyOnWriteArrayList<>();
        TaskProcessor processor = new TaskProcessor(1);
        for (String name : new String[]{"a", "b"}) {
            new EnqueueRunnable(processor, new TaskProcessor.Task() {
                @Override
                public void execute() {
                    log.add(name + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@worker"));
                }

                @Override
                public void onFinished() {
                    log.add(name + (Looper.myLooper() == Looper.getMainLooper() ? " done@main" : " done@worker"));
                }
            }).run();
        }
        // Under Robolectric, work posted to the main looper runs here only when the looper is
        // idled, so each round idles it and sleeps 10 ms for the worker, for up to 200 rounds,
        // about 2 s.
        for (int i = 0; i < 200 && log.size() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The worker and the main thread interleave; each side keeps the enqueue order.
        assertEquals(4, log.size());
        // a's execute is logged first, since onFinished comes only after an execute.
        assertEquals(0, log.indexOf("a@worker"));
        assertEquals(true, log.indexOf("a@worker") < log.indexOf("b@worker"));
        assertEquals(true, log.indexOf("a done@main") < log.indexOf("b done@main"));
        assertEquals(true, log.indexOf("a done@main") > log.indexOf("a@worker"));
    }

    @Test
    public void networkCallbackRefreshesTheActiveNetwork() {
        AppContextHolder2.context = RuntimeEnvironment.getApplication();
        ConnectionUtils.current = null;
        // With a context set, a new network fills in ConnectionUtils.current.
        new NetworkStateCallback().onAvailable(null);
        assertNotNull(ConnectionUtils.current);
        AppContextHolder2.context = null;
        // With the context null, a lost network leaves current null.
        new NetworkStateCallback().onLost(null);
        assertNull(ConnectionUtils.current);
    }
}
