/*
 * Holds a main-thread executor and pool sizes derived from the processor count.
 */
package app.tasks2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {

    public final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();

    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public static final int corePoolSize;
    public static final int maxPoolSize;

    static {
        corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
        // With 4 processors, core is 5 and max is 9.
        maxPoolSize = corePoolSize * 2 - 1;
    }


    public static final class MainThreadExecutor implements Executor {

        @Override
        public final void execute(final Runnable runnable) {
            // Posting to the main looper defers the runnable to the main thread; it never runs
            // inline.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
