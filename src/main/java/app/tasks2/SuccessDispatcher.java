/*
 * Forwards task completion to a callback on the main thread for every completed task, successful
 * or not, since onComplete makes no isSuccessful check.
 */
package app.tasks2;

import java.util.concurrent.Executor;

import app.tasks.OnCompleteCallback;
import app.tasks.OnCompleteListener;
import app.tasks.Task;

public final class SuccessDispatcher<T> implements OnCompleteListener<T> {

    public final Object lock = new Object();
    public final OnCompleteCallback<T> successListener;
    public final Executor executor;


    public SuccessDispatcher(final TaskExecutors.MainThreadExecutor executor, final OnCompleteCallback successListener) {
        this.successListener = successListener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<T> task) {
        executor.execute(new Runnable() {

            @Override
            public final void run() {
                // This listener's lock keeps callbacks from separate posts from overlapping; a
                // null callback makes the post a no-op.
                synchronized(lock) {
                    if (successListener != null) {
                        successListener.onComplete(task);
                    }
                }
            }
        });
    }
}
