/*
 * Builds one shared set of executors: a thread pool for background work, a direct executor that
 * runs work on the calling thread, and a callback executor borrowed from the app.tasks2 singleton.
 * Pool sizes come from constants in app.tasks2.TaskExecutors.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.tasks2.TaskExecutors.MainThreadExecutor;

/**
 * Holds references to common {@link Executor} instances.
 */
public final class TaskExecutors
{
    public final ThreadPoolExecutor executor;
    public final DirectExecutor directExecutor;

    /** Calls tasks' listeners. */
    public final MainThreadExecutor  callbackExecutor;
    /**
     * Created when the class initializes; each further instance builds its own separate pool.
     */
    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public TaskExecutors()
    {
        // The queue has no capacity bound, so submitted work waits in line instead of being
        // rejected.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(app.tasks2.TaskExecutors.corePoolSize,
                app.tasks2.TaskExecutors.maxPoolSize,
                1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Lets even core threads end after one idle second, so an idle pool keeps no threads.
        pool.allowCoreThreadTimeOut(true);
        executor = pool;

        directExecutor = new DirectExecutor();

        callbackExecutor = app.tasks2.TaskExecutors.INSTANCE.mainThreadExecutor;
    }

    /** An {@link Executor} which always runs tasks in the current thread. */
    public static final class DirectExecutor implements Executor
    {
        @Override
        public final void execute(Runnable runnable)
        {
            // Anything thrown here reaches the caller of execute, which TaskUtils.call relies on.
            runnable.run();
        }
    }
}
