/*
 * Builds a fixed pool of two single-thread executors once, when the class loads, and Repeater
 * chooses one by hash; threadCount numbers the threads that their factory creates.
 */
package net.torvetro;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class RepeaterExecutors {
	private static final int REPEATER_THREAD_QUEUE_COUNT = 2;

	public static final AtomicInteger threadCount;

	public static final ExecutorService[] executors;

	static {
		threadCount = new AtomicInteger(0);
		executors = new ExecutorService[REPEATER_THREAD_QUEUE_COUNT];
		for (int i = 0; i < REPEATER_THREAD_QUEUE_COUNT; ++i) {
			executors[i] = Executors.newSingleThreadExecutor(new RepeaterThreadFactory());
		}
	}
}
