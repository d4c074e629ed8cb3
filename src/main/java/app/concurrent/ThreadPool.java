/*
 * Thread pool in which idle threads above the core count stay alive for 30 units of the caller's
 * TimeUnit, and which ignores shutdown requests because both shutdown methods are overridden to do
 * nothing.
 */
package app.concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPool extends ThreadPoolExecutor {
    // 默认拒绝策略
    public static final ThreadPoolExecutor.AbortPolicy defaultHandler = new ThreadPoolExecutor.AbortPolicy();

    public ThreadPool(int coreThreads, int maxThreads, TimeUnit unit, LinkedBlockingQueue queue, ExecutorConfig.NamedThreadFactory namedThreadFactory, ExecutorConfig.RejectHandler rejectedExecutionHandler) {
        super(coreThreads, maxThreads, 30L, unit, queue, namedThreadFactory, rejectedExecutionHandler);
    }

    public ThreadPool(int coreThreads, int maxThreads, TimeUnit unit, LinkedBlockingQueue queue, ThreadFactory factory) {
        // With no handler supplied, AbortPolicy throws RejectedExecutionException once the queue
        // and max threads are both full.
        super(coreThreads, maxThreads, 30L, unit, queue, factory, defaultHandler);
    }

    public final void shutdown() {
        // 禁止关闭
    }

    /**
     * Returns a new empty list, so no queued task is handed back and the pool keeps running them.
     */
    public final List<Runnable> shutdownNow() {
        // 禁止关闭
        return new ArrayList<Runnable>();
    }

}
