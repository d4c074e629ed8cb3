package net.sydalor;

/**
 * Runnable that dispatches a callback of the wrapper, posted to its Handler.
 */
public final class CallbackRunnable implements Runnable {
    public final ParcelableListenerWrapper wrapper;
    public final byte code;
    public final Object payload;

    /**
     * Holds the code and payload so dispatchCallback runs later on the Handler's thread with the
     * same arguments.
     */
    public CallbackRunnable(ParcelableListenerWrapper wrapper, byte code, Object payload) {
        this.wrapper = wrapper;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        wrapper.dispatchCallback(code, payload);
    }
}
