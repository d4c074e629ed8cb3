/*
 * Runs background work on a shared pool and sends any exception from a task, including a rejected
 * submission, to a handler fixed when the task is built.
 */
package com.cmic.gen.sdk.utils;

import android.content.Context;

import com.cmic.gen.sdk.SessionData;
import com.cmic.gen.sdk.auth.AuthManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    /**
     * Core size 0 with a SynchronousQueue means no task waits in a queue. Each task goes to an
     * idle thread or a new one, up to 30, and idle threads end after 60 seconds. A 31st concurrent
     * task is rejected.
     */
    private final static ExecutorService executor = new ThreadPoolExecutor(
            0,
            30,
            60L,
            TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>());

    public static void execute(ExecutorTask task) {
        try {
            executor.execute(task);
        } catch (Exception e) {
            // A rejection is reported on the caller's thread through the same handler the task
            // would have used.
            ExecutorTask.getHandler(task).uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * 并发task
     */
    public abstract static class ExecutorTask implements Runnable {

        private final Thread.UncaughtExceptionHandler handler;

        public abstract void doWork();

        public static Thread.UncaughtExceptionHandler getHandler(ExecutorTask task) {
            return task.handler;
        }

        public ExecutorTask() {
            this.handler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    ex.printStackTrace();
                }
            };
        }

        /**
         * This handler records the exception in the session report, then reports result "200025"
         * with a fixed message through AuthManager.
         */
        public ExecutorTask(final Context context, final SessionData session) {
            this.handler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    session.getReport().errors.add(ex);
                    AuthManager
                            .getInstance(context)
                            .callBackResult("200025", "\u53d1\u751f\u672a\u77e5\u9519\u8bef", session, null);
                }
            };
        }

        @Override
        public void run() {
            // If doWork throws, the reset below is skipped and the pool worker thread ends, which
            // invokes this handler.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
            doWork();
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }
}
