package net.sydalor;

import app.net.aidl.ParcelableFuture;

import app.request.task.RequestTask;

import java.util.concurrent.Future;

/**
 * Parcelable future that holds the Future of a request task.
 */
public final class FutureHolder extends ParcelableFuture.Stub {
    /**
     * ResponseListener.await cancels this on timeout.
     */
    public final Future<Object> future;

    public FutureHolder(RequestTask task) {
        future = task;
    }
}
