/*
 * Tags the repeater listener with the request's key, then wraps both in a new ConnectContext.
 */
package app.request.task;

import net.torvetro.Repeater;
import net.torvetro.RepeaterRequest;

public final class ConnectRequest {
    public final ConnectContext context;

    public ConnectRequest(RepeaterRequest it, Repeater listener) {
        listener.tag = it.key;
        this.context = new ConnectContext(it, listener);
    }
}
