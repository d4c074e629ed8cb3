package app.tasks;

/**
 * Listener called when a {@link Task Task<TResult>} completes.
 *
 * @param <TResult> The tasks result type.
 */
public interface OnCompleteListener<TResult>
{
    /**
     * Called when the task completes.
     *
     * @param task The completed task.
     */
    void onComplete(Task<TResult> task);
}
