/*
 * Holds per-request connection state: the request, its key, the listener, a running flag, the
 * result and a pending future.
 */
package app.request.task;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import net.listener.NetworkListener;
import net.torvetro.RepeaterRequest;

public final class ConnectContext {
    public NetworkListener callback;
    public final String key;
    public final RepeaterRequest request;

    public volatile AtomicBoolean running = new AtomicBoolean();
    public volatile ConnectResult result = null;
    public volatile Future future = null;

    public final void cancelFuture() {
        // Copies the volatile field once so the null check and the cancel act on the same future,
        // even if another thread changes it.
        Future pending = future;
        if (pending != null) {
            pending.cancel(true);
            future = null;
        }
    }

    public ConnectContext(RepeaterRequest it, NetworkListener listener) {
        this.request = it;
        this.key = it.key;
        this.callback = listener;
    }
}
