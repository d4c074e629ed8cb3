package app.tasks;

/**
 * The Task object represents the status and result of an asynchronous operation.
 */
public abstract class Task<TResult>
{
    /**
     * Determines whether this task finished as a result of being successfully completed.
     *
     * @return true if the task has completed normally; otherwise false.
     */
    public abstract boolean isSuccessful();
}
