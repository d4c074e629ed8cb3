package app.listeners;

/**
 * Base class of the task library's listener holders (PendingListeners); it declares no members.
 */
public abstract class ListenerBase
{
}
