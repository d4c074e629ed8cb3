/*
 * Releases a blocking signal once a task has succeeded. Failed tasks are ignored; for successful
 * ones the work is posted to the main thread, where it takes this listener's lock and then the
 * task's lock before counting down the latch.
 */
package app.tasks2;

import java.util.concurrent.Executor;

import app.tasks.OnCompleteListener;
import app.tasks.Task;
import app.tasks.TaskLike;

public final class ResultAwaitListener<T> implements OnCompleteListener<T> {

    public final Object lock = new Object();
    public final TaskLike<T> signal;
    public final Executor executor;


    public ResultAwaitListener(final TaskExecutors.MainThreadExecutor executor, final BlockingSignal signal) {
        this.signal = signal;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<T> task) {
        if (task.isSuccessful()) {

            executor.execute(new Runnable() {

                @Override
                public final void run() {
                    synchronized(lock) {
                        if ((signal != null)) {
                            final TaskImpl taskImpl = (TaskImpl) task;
                            synchronized(taskImpl.lock) {
                                // An exception found under the task lock is rethrown, wrapped, on
                                // the main thread, and the latch is then left uncounted.
                                if (taskImpl.exception != null) {
                                    throw new RuntimeException(taskImpl.exception);
                                }
                            }
                            ((BlockingSignal) signal).latch.countDown();
                        }
                    }
                }
            });

        }
    }
}
