/*
 * Checks a blocking await over Task objects that a TaskCompletionSource completes. A result set
 * from another thread comes out of await, and an exception comes out wrapped in
 * ExecutionException. Only the first completion counts, await on the main thread throws
 * IllegalStateException, and TaskUtils.call holds a callable's outcome. Tests that block go
 * through awaitOffMain so the main looper keeps running while await waits.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskUtilsTest {

    /** Runs await on a worker thread while the main looper (the callback executor) is pumped. */
    private static Object awaitOffMain(Task<String> task) throws Exception {
        // Holds either await's value or the exception it threw, so callers check both outcomes
        // through one return value.
        AtomicReference<Object> out = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                out.set(TaskUtils.await(task));
            } catch (Exception e) {
                out.set(e);
            }
        });
        t.start();
        // Idling and then joining for 10 ms alternate until the worker ends; joining alone would
        // never return if completion must pass through the main looper.
        while (t.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            t.join(10);
        }
        return out.get();
    }

    @Test
    public void awaitReturnsResultSetFromAnotherThread() throws Exception {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                // The 100 ms delay means the result will usually arrive after await is already
                // waiting.
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
            source.setResult("done");
        }).start();
        assertEquals("done", awaitOffMain(source.task));
    }

    @Test
    public void exceptionSetComesOutOfAwaitAndFirstCompletionWins() throws Exception {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        IllegalStateException boom = new IllegalStateException("boom");
        source.setException(boom);
        // Has no effect: the exception set just above already completed the task.
        source.setResult("late");
        Object out = awaitOffMain(source.task);
        assertTrue(out instanceof ExecutionException);
        assertSame(boom, ((ExecutionException) out).getCause());
    }

    @Test
    public void awaitOnTheMainThreadIsRefused() throws Exception {
        try {
            // Runs on the test thread, which Robolectric treats as the main thread.
            TaskUtils.await(new TaskCompletionSource<String>().task);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void callRunsTheCallableAndHoldsItsOutcome() throws Exception {
        assertEquals("x", awaitOffMain(TaskUtils.call(() -> "x")));
        // A checked IOException thrown by the callable also comes out as an ExecutionException.
        Object out = awaitOffMain(TaskUtils.call(() -> { throw new java.io.IOException("io"); }));
        assertTrue(out instanceof ExecutionException);
    }
}
