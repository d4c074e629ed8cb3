/*
 * Holds a task's completion state and pending listeners, all guarded by one lock. Listeners added
 * before completion are queued and later run by notifyListeners while the lock is held; listeners
 * added after completion run at once on the caller's thread.
 */
package app.tasks2;

import java.util.ArrayList;

import app.tasks.OnCompleteListener;
import app.tasks.Task;

public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    public ArrayList continuations = new ArrayList<OnCompleteListener<TResult>>();
    public boolean complete;
    public TResult result;
    public Exception exception;

    @Override
    public final boolean isSuccessful() {
        synchronized(lock) {
            return complete && exception == null;
        }
    }

    @SuppressWarnings("unchecked")
    public final void addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        final boolean wasCompleted;
        synchronized(lock) {
            // The lock is reentrant, so this inner block on the same lock cannot block.
            synchronized(lock) {
                wasCompleted = complete;
            }
            if (!wasCompleted) {
                continuations.add(listener);
            }
        }
        if (wasCompleted) {
            listener.onComplete(this);
        }
    }

    public final void notifyListeners() {
        synchronized(lock) {
            for (final OnCompleteListener<TResult> c : (ArrayList<OnCompleteListener<TResult>>) continuations) {
                try {
                    c.onComplete(this);
                } catch (final RuntimeException e) {
                    // A throwing listener ends the loop, skipping later listeners and leaving the
                    // list in place.
                    throw e;
                } catch (final Exception e) {
                    throw new RuntimeException(e);
                }
            }
            continuations = null;
        }
    }
}
