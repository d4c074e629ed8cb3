/*
 * Names each new thread RepeaterThread:N, with N taken from the shared counter, so the threads are
 * numbered 0, 1 and so on.
 */
package net.torvetro;

import java.util.concurrent.ThreadFactory;

public final class RepeaterThreadFactory implements ThreadFactory {
	@Override
	public Thread newThread(Runnable task) {
		int andIncrement = RepeaterExecutors.threadCount.getAndIncrement();
		Object[] arrayOfObject = { Integer.valueOf(andIncrement) };
		String threadName = String.format("RepeaterThread:%d", arrayOfObject);
		Thread thread = new Thread(task, threadName);
		return thread;
	}
}
