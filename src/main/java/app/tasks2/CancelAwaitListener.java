/*
 * Releases a blocking signal when a task finishes without success. onComplete ignores successful
 * tasks; for the rest it posts work to the main thread, which takes this listener's lock, waits
 * for the task's lock to be free, then counts down the latch.
 */
package app.tasks2;

import java.util.concurrent.Executor;

import app.tasks.OnCompleteListener;
import app.tasks.Task;
import app.tasks.TaskMarker;

public final class CancelAwaitListener<T> implements OnCompleteListener<T> {

    public final Object lock = new Object();
    public final TaskMarker cancelSignal;
    public final Executor executor;


    public CancelAwaitListener(final TaskExecutors.MainThreadExecutor executor, final BlockingSignal cancelSignal) {
        this.cancelSignal = cancelSignal;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<T> task) {
        if (!task.isSuccessful()) {

            executor.execute(new Runnable() {

                @Override
                public final void run() {
                    synchronized(lock) {
                        // A null signal makes the posted work do nothing.
                        if ((cancelSignal != null)) {
                            // waits until no other thread holds the task's lock
                            synchronized(((TaskImpl) task).lock) {
                            }
                            ((BlockingSignal) cancelSignal).latch.countDown();
                        }
                    }
                }
            });

        }
    }
}
