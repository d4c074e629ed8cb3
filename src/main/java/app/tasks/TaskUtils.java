/*
 * Offers a blocking await for a task's outcome and a call helper that runs a Callable on the
 * direct executor. await reads the task's completion state under its lock and either answers at
 * once or registers two listeners that share one BlockingSignal, then blocks on that signal's
 * latch.
 */
package app.tasks;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import app.tasks2.BlockingSignal;
import app.tasks2.CallableRunnable;
import app.tasks2.CancelAwaitListener;
import app.tasks2.ResultAwaitListener;
import app.tasks2.TaskImpl;
import app.tasks2.TaskExecutors.MainThreadExecutor;

public final class TaskUtils
{
    /**
     * Blocks until the given <code>Task</code> completes and returns its result.
     *
     * @throws ExecutionException if the task did not complete successfully.
     * @throws InterruptedException if this thread is interrupted while waiting.
     * @throws IllegalStateException if called on the main thread.
     */
    public static <TResult> TResult await(Task<TResult> task)
            throws ExecutionException, InterruptedException
    {
        // Rejects calls made on the main Looper's thread, because this method can block.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            throw new IllegalStateException("await must not be called on the UI thread");
        }

        // The task must be a TaskImpl; any other subclass fails here with ClassCastException.
        TaskImpl<TResult> result = (TaskImpl<TResult>) task;

        boolean complete;
        // The flag is read under the same lock that setResult and setException hold when they set
        // it.
        synchronized (result.lock)
        {
            complete = result.complete;
        }

        if (complete)
        {
            if (task.isSuccessful())
            {
                synchronized (result.lock)
                {
                    // A successful task that still holds an exception is reported as a
                    // RuntimeException instead of returning a result.
                    if (result.exception != null) throw new RuntimeException(result.exception);
                    return (TResult) result.result;
                }
            }
            else
            {
                Exception e;
                synchronized (result.lock)
                {
                    e = result.exception;
                }
                // Failure is reported as an ExecutionException wrapping whatever exception was
                // stored.
                throw new ExecutionException(e);
            }
        }

        // Wait until complete
        BlockingSignal<TResult> signal = new BlockingSignal<>();
        TaskExecutors executors = TaskExecutors.INSTANCE;
        MainThreadExecutor listenerExecutor = executors.callbackExecutor;
        // Both listeners share one signal and run through the callback executor, so waking this
        // thread depends on that executor running them.
        result.addOnCompleteListener(new ResultAwaitListener<>(listenerExecutor, signal));
        MainThreadExecutor cancelExecutor = executors.callbackExecutor;
        result.addOnCompleteListener(new CancelAwaitListener<>(cancelExecutor, signal));
        // Throws InterruptedException if this thread is interrupted while it waits.
        signal.latch.await();

        // The task is complete at this point, so the same result handling as the fast path
        // applies.
        if (task.isSuccessful())
        {
            synchronized (result.lock)
            {
                if (result.exception != null) throw new RuntimeException(result.exception);
                return (TResult) result.result;
            }
        }
        else
        {
            Exception e;
            synchronized (result.lock)
            {
                e = result.exception;
            }
            throw new ExecutionException(e);
        }
    }

    /**
     * Runs the callable on the direct executor and returns a task holding its outcome.
     */
    public static <TResult> Task<TResult> call(final Callable<TResult> callable)
    {
        final TaskExecutors.DirectExecutor exec = TaskExecutors.INSTANCE.directExecutor;
        final TaskCompletionSource<TResult> signaler = new TaskCompletionSource<>();
        try
        {
            exec.execute(new CallableRunnable(signaler, callable));
        }
        catch (Exception exception)
        {
            // Only exceptions escaping execute are recorded here; handling inside CallableRunnable
            // is separate.
            signaler.setException(exception);
        }
        return signaler.task;
    }

}
