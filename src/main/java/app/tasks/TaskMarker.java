/*
 * Declares an empty generic marker interface with no methods.
 */
package app.tasks;

public interface TaskMarker<TResult>
{
}
