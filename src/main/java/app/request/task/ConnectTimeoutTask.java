/*
 * Runs whatever result is currently stored in the wrapped request's connect context when executed.
 */
package app.request.task;

public final class ConnectTimeoutTask implements Runnable {
    public final ConnectRequest wrapper;

    public ConnectTimeoutTask(ConnectRequest it) {
        this.wrapper = it;
    }

    @Override
    public final void run() {
        this.wrapper.context.result.run();
    }
}
