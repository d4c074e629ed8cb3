/*
 * Exposes the pool from ExecutorConfig.threadPool as a static field; run does nothing.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorHolder implements Runnable {
    public static final ThreadPool executor = ExecutorConfig.threadPool;

    static {
        new AtomicInteger();
    }

    @Override
    public void run() {
    }
}
