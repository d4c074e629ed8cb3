/*
 * A single HandlerThread starts when the class loads and serves the whole process; posted tasks
 * run on it one at a time.
 */
package timer;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The monitor's background thread: postWorker runs a task on it in order.
 */
public final class MonitorThreads {
    public static final MonitorThreads instance = new MonitorThreads();

    public final Worker worker = new Worker("monitor-worker");

    public static final class Worker {
        private final Handler handler;

        Worker(String name) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            // getLooper waits until the started thread has its looper ready.
            handler = new Handler(thread.getLooper());
        }

        public void postWorker(Runnable task) {
            handler.post(task);
        }
    }
}
