/*
 * Collects the result of one request and lets a caller block until each part arrives, using two
 * one-shot latches. finishLatch opens on the first of onResponseCode or onResponseReceived, and
 * streamLatch on the first of onInputStream or onResponseReceived. Because of this, a finished
 * request releases every waiter even when no body stream arrived. await bounds each wait by the
 * request's retry and timeout settings and cancels the pending task once that limit passes.
 */
package net.sydalor;

import android.os.RemoteException;

import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.DefaultFinishEvent;

import app.net.aidl.ConnectionStub;
import app.net.aidl.NetworkUtils;
import app.net.aidl.ParcelableFuture;

import app.net.callback.BaseEvent;
import app.net.callback.DataListener;
import app.net.callback.ResponseCodeListener;

import app.net.stats.Statistics;

import net.torvetro.RequestConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class ResponseListener extends ConnectionStub implements app.net.callback.ResponseListener, DataListener, ResponseCodeListener {
    public final CountDownLatch finishLatch = new CountDownLatch(1);
    public final CountDownLatch streamLatch = new CountDownLatch(1);
    public final RequestConfig config;
    public int errorCode;
    public ChunkedInputStream inputStream;
    public String errorMsg;
    public Statistics statistics;
    public ParcelableFuture request;
    public Map<String, List<String>> responseHeaders;

    public ResponseListener(RequestConfig config) {
        this.config = config;
    }

    /**
     * Called when the input stream of the response becomes available.
     */
    @Override
    public final void onInputStream(NetworkUtils inputStream) {
        this.inputStream = (ChunkedInputStream) inputStream;
        streamLatch.countDown();
    }

    public final void await(CountDownLatch latch) throws RemoteException {
        try {
            // The limit allows every attempt plus one second: with retryCount 1 and timeout 10000
            // it is 21000 ms.
            if (!latch.await((config.retryCount + 1) * config.timeout + 1000, TimeUnit.MILLISECONDS)) {
                ParcelableFuture future = request;
                if (future != null) {
                    // Assumes the request was set as a FutureHolder; cancel(true) interrupts the
                    // running task.
                    Future<Object> task = ((FutureHolder) future).future;
                    if (task != null) {
                        task.cancel(true);
                    }
                }
                throw new RemoteException("wait time out");
            }
        } catch (InterruptedException e) {
            throw new RemoteException("thread interrupt");
        }
    }

    /**
     * Called when the response is complete.
     */
    @Override
    public final void onResponseReceived(BaseEvent event) {
        DefaultFinishEvent finishEvent = (DefaultFinishEvent) event;
        errorCode = finishEvent.OooO0o0;
        // When the event carries no message, one is looked up from the error code.
        errorMsg = finishEvent.OooO0o == null ? ErrorConstant.getErrMsg(errorCode) : finishEvent.OooO0o;
        statistics = finishEvent.OooO0oO;

        // Signal end of stream by adding an empty marker chunk
        ChunkedInputStream stream = inputStream;
        if (stream != null) {
            // The empty marker ends the stream, so a reader blocked in read returns -1 instead of
            // waiting until it times out.
            stream.addChunk(ChunkedInputStream.EMPTY_CHUNK);
        }

        // Counting down a latch that is already open has no effect, so this is safe after
        // onInputStream or onResponseCode.
        streamLatch.countDown();
        finishLatch.countDown();
    }

    /**
     * Called when the HTTP response code and headers are received.
     */
    @Override
    public final void onResponseCode(int responseCode, Map headers) {
        // Opens finishLatch as soon as the headers arrive; onResponseReceived later overwrites
        // errorCode and errorMsg with the final values.
        errorCode = responseCode;
        errorMsg = ErrorConstant.getErrMsg(errorCode);
        responseHeaders = headers;
        finishLatch.countDown();
    }
}
