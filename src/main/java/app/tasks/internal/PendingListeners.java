/*
 * Holds one static, raw-typed CopyOnWriteArrayList that every user of this class shares.
 */
package app.tasks.internal;

import java.util.concurrent.CopyOnWriteArrayList;

import app.listeners.ListenerBase;

public final class PendingListeners extends ListenerBase
{
    /** Shared list of listeners. */
    public static final CopyOnWriteArrayList listeners =
            new CopyOnWriteArrayList<>();
}
