package app.ixvaren;

import androidx.annotation.CallSuper;

public abstract class MessageListener {
    /**
     * Milliseconds derived from System.nanoTime, written by MessageDispatcher before each listener
     * call.
     */
    public static long lastDispatchTime = 0L;

    /**
     * Volatile because dispatch reads it to pair each start with exactly one end.
     */
    public volatile boolean active = false;

    /**
     * Called when the main looper starts dispatching a message.
     *
     * @param msg the looper's log line
     */
    @CallSuper
    public void onMessageStart(String msg) {
        active = true;
    }

    /**
     * Called when the main looper has finished dispatching a message.
     */
    @CallSuper
    public void onMessageEnd() {
        active = false;
    }
}
