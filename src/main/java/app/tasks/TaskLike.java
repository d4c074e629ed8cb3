/*
 * Declares an empty generic interface with no methods.
 */
package app.tasks;

public interface TaskLike<T>
{
    
}
