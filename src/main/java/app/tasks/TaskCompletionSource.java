package app.tasks;

import app.tasks2.TaskImpl;

/**
 * Signals the completion of a {@link Task Task&lt;TResult&gt;}.
 *
 * @param <TResult> The task's result type.
 */
public final class TaskCompletionSource<TResult>
{
    public final TaskImpl<TResult> task = new TaskImpl<>();

    public final void setException(Exception exception)
    {
        synchronized (task.lock)
        {
            // The first completion wins. Later setResult or setException calls are silently
            // ignored.
            if (!task.complete)
            {
                task.complete = true;
                task.exception = exception;
                // This wakes threads waiting on the lock. Listeners are then notified while the
                // lock is still held.
                task.lock.notifyAll();
                task.notifyListeners();
            }
            return;
        }
    }

    /**
     * Sets the task result, unless the task is already complete.
     * 
     * @param result The result.
     */
    public void setResult(TResult result)
    {
        synchronized (task.lock)
        {
            if (!task.complete)
            {
                task.complete = true;
                task.result = result;
                task.lock.notifyAll();
                task.notifyListeners();
            }
            return;
        }
    }
}
