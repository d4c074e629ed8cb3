/*
 * Runs tasks one at a time on a background thread that starts lazily, posting a message with what
 * 0 before and what 1 after each task to a handler on the main looper. With a positive idleTimeout
 * the thread ends after that many idle seconds, and the next enqueue starts a fresh one.
 */
package push.stats;

import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

public final class TaskProcessor {

	/**
	 * Null while no thread runs; set by enqueue and cleared by the worker itself once idle.
	 */
	public WorkerThread worker;
	public IdMessageHandler handler = null;

	/**
	 * The flag of stopping the repetitious work. It's set to false once there
	 * is a new task coming.
	 */
	public volatile boolean stopped = false;

	public final boolean daemon;
	public int idleTimeout = 0;

	public TaskProcessor(int idleTimeout) {

		// Bound to the main looper, so the before and after messages are handled on the main
		// thread.
		this.handler = new IdMessageHandler(Looper.getMainLooper());
		this.daemon = true;
		this.idleTimeout = idleTimeout;
	}

	/**
	 * Synchronized with the idle check in run, so a task is either seen there or lands on a newly
	 * created worker.
	 */
	public final synchronized void enqueue(Task task) {

		if (worker == null) {
			worker = new WorkerThread();
			worker.setDaemon(daemon);
			// The previous worker set stopped to true when it quit, so it is reset before the new
			// thread starts its loop.
			stopped = false;
			worker.start();
		}
		try {
			worker.queue.add(task);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	public static abstract class Task {

		public abstract void execute();

		public void onFinished() {
			// extended by subclasses.
		}
	}

	public final class WorkerThread extends Thread {

		public final LinkedBlockingQueue<Task> queue = new LinkedBlockingQueue<Task>();

		public WorkerThread() {

			super("PackageProcessor");
		}

		@Override
		public void run() {
			// A timeout of zero or below makes the poll wait practically forever, so the thread
			// never quits on its own.
			long timeout = idleTimeout > 0 ? idleTimeout : Long.MAX_VALUE;
			while (!stopped) {
				try {
					Task task = queue.poll(timeout, TimeUnit.SECONDS);
					if (task == null) {
						if (idleTimeout > 0) {
							synchronized (TaskProcessor.this) {
								// Checked again under the lock, since enqueue may have added a
								// task after the poll timed out.
								if (queue.isEmpty()) {
									worker = null;
									stopped = true;
								}
							}
						}
						continue;
					}
					try {
						handler.sendMessage(handler.obtainMessage(0, task));
					} catch (Exception e) {
						Logger2.logThrowable(e);
					}
					try {
						task.execute();
					} catch (RuntimeException e) {
						// A RuntimeException from a task is logged and the loop moves on to the
						// next task.
						Logger2.logThrowable(e);
					}
					try {
						handler.sendMessage(handler.obtainMessage(1, task));
					} catch (Exception e) {
						Logger2.logThrowable(e);
					}
				} catch (InterruptedException e) {
					Logger2.logThrowable(e);
				}
			}
		}
	}
}
