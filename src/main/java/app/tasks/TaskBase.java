/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.tasks;

public abstract class TaskBase
{
}
