/*
 * Wraps one enqueue call on a TaskProcessor as a Runnable, so the call can run later on another
 * thread.
 */
package push.stats;

public final class EnqueueRunnable implements Runnable {

	public final TaskProcessor processor;
	public final TaskProcessor.Task task;

	public EnqueueRunnable(TaskProcessor processor, TaskProcessor.Task task) {
		this.processor = processor;
		this.task = task;
	}

	@Override
	public final void run() {
		this.processor.enqueue(this.task);
	}
}
