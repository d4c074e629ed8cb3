package app.concurrent;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shared background pool that ExecutorHolder hands out, with its thread factory and its
 * rejection handler.
 */
public final class ExecutorConfig {
    public static final ThreadPool threadPool = new ThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()),
            Math.max(2, Runtime.getRuntime().availableProcessors()) * 2, TimeUnit.SECONDS,
            new LinkedBlockingQueue(), new NamedThreadFactory("shared-pool"), new RejectHandler());

    /** Names its daemon threads prefix-1, prefix-2, ... */
    public static final class NamedThreadFactory implements ThreadFactory {
        private final String prefix;
        private final AtomicInteger count = new AtomicInteger();

        public NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, prefix + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }

    /** Runs a task that the full pool refuses on the caller's thread. */
    public static final class RejectHandler implements RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
            runnable.run();
        }
    }
}
