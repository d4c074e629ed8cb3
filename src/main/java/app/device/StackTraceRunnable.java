/*
 * Wraps a task so that any throwable it raises is logged instead of propagated, together with the
 * thread name and the stack captured when the wrapper was created, letting a failure be traced
 * back to where the task was set up.
 */
package app.device;

import android.util.Log;

import logging.GlobalLogger;
import text.StringBuilderUtils;

public final class StackTraceRunnable implements Runnable {

    public final Runnable delegate;
    public final String threadName;
    public final String originStack;

    public StackTraceRunnable(TaskDispatcher.ThreadTask threadTask, String str) {
        this.delegate = threadTask;
        this.threadName = str;
        Throwable th = new RuntimeException("origin stacktrace");
        this.originStack = Log.getStackTraceString(th);
    }

    @Override
    public final void run() {
        try {
            this.delegate.run();
        } catch (Throwable th) {
            GlobalLogger.get()
                    .logErrorWithLevel(1, StringBuilderUtils.newStringBuilder("Thread:").append(this.threadName).append(" exception\n").append(this.originStack).toString(), th);
        }
    }
}
