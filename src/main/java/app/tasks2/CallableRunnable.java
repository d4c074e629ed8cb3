/*
 * Bridges a Callable to a completion source: run calls it once and records either its return value
 * or the Exception it throws.
 */
package app.tasks2;

import java.util.concurrent.Callable;

import app.tasks.TaskCompletionSource;

public final class CallableRunnable implements Runnable {

    public final TaskCompletionSource taskCompletionSource;
    public final Callable callable;


    public CallableRunnable(final TaskCompletionSource taskCompletionSource, final Callable callable) {
        this.taskCompletionSource = taskCompletionSource;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            taskCompletionSource.setResult(callable.call());
        } catch (final Exception e) {
            taskCompletionSource.setException(e);
        }
    }
}
