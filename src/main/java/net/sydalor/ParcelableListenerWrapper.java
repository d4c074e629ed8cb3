/*
 * Receives four kinds of network event and passes each one to the wrapped listener, either
 * straight away on the calling thread or posted as a CallbackRunnable when a Handler is set. Each
 * event has a one-bit code (1 finish, 2 progress, 4 header, 8 input stream). That code is both the
 * filter tested against flags and the what value that dispatchCallback switches on. Before the
 * finish and progress callbacks, the attachment is copied into the event. onFinished ends the
 * exchange by dropping the listener, attachment and handler.
 */
package net.sydalor;

import app.net.aidl.NetworkUtils;
import app.net.aidl.ParcelableNetworkListener;

import app.net.callback.DataListener;
import app.net.callback.NetworkListener;
import app.net.callback.ResponseCodeListener;
import app.net.callback.SignalListener;

import android.os.Handler;
import android.os.RemoteException;

import anet.channel.util.ALog;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableHeader;

/**
 * Delivers network events received over IPC to the wrapped listener, directly or through a
 * Handler when one is set.
 */
public final class ParcelableListenerWrapper extends ParcelableNetworkListener.Stub {
    /**
     * Bit mask of the event codes to deliver, also returned by getFlags.
     */
    public byte flags = 0;
    public NetworkListener listener;
    public Handler handler;
    public Object attachment;

    /**
     * The checks test the final class ResponseListener itself, not the argument, so every instance
     * gets the same mask: bits 1, 4 and 8 are set because that class implements those listener
     * types.
     */
    public ParcelableListenerWrapper(ResponseListener listener) {
        this.listener = listener;
        if (app.net.callback.ResponseListener.class.isAssignableFrom(ResponseListener.class)) {
            flags = 1;
        }
        if (SignalListener.class.isAssignableFrom(ResponseListener.class)) {
            flags |= 2;
        }
        if (ResponseCodeListener.class.isAssignableFrom(ResponseListener.class)) {
            flags |= 4;
        }
        if (DataListener.class.isAssignableFrom(ResponseListener.class)) {
            flags |= 8;
        }
        // While handler is null, dispatch runs callbacks synchronously on the caller's thread.
        this.handler = null;
        this.attachment = null;
    }

    @Override
    public final void onInputStreamReceived(NetworkUtils chunkedInputStream) throws RemoteException {
        if ((flags & 8) != 0) {
            dispatch((byte) 8, chunkedInputStream);
        }
    }

    public final void dispatch(byte what, Object object) {
        if (handler == null) {
            dispatchCallback(what, object);
        } else {
            // The posted runnable reads listener and attachment only when it runs, not when it is
            // posted.
            handler.post(new CallbackRunnable(this, what, object));
        }
    }

    @Override
    public final void onFinished(DefaultFinishEvent finishEvent) throws RemoteException {
        if ((flags & 1) != 0) {
            dispatch((byte) 1, finishEvent);
        }
        // Clearing these after the finish event releases the listener, attachment and handler,
        // since no later event is expected.
        this.listener = null;
        this.attachment = null;
        this.handler = null;
    }

    /**
     * @return always false.
     */
    @Override
    public final boolean onHeaderReceived(int statusCode, ParcelableHeader header) throws RemoteException {
        if ((flags & 4) != 0) {
            dispatch((byte) 4, header);
        }
        // statusCode is not passed on; dispatchCallback takes both response values from the
        // header's fields.
        return false;
    }

    @Override
    public final void onDataReceived(DefaultProgressEvent downloadProgressEvent) throws RemoteException {
        if ((flags & 2) != 0) {
            dispatch((byte) 2, downloadProgressEvent);
        }
    }

    public final void dispatchCallback(byte what, Object object) {
        try {
            // Each code casts listener to the matching callback type; any exception from a cast or
            // a callback is caught below, so it never reaches the caller.
            if (what == 4) {
                ParcelableHeader header = (ParcelableHeader) object;
                ((ResponseCodeListener) listener).onResponseCode(header.OooO0Oo, header.OooO0o0);
                if (ALog.isPrintLog(1)) {
                    ALog.d("anet.ParcelableNetworkListenerWrapper", "[onResponseCode]" + header, null);
                }
            } else if (what == 2) {
                DefaultProgressEvent progressEvent = (DefaultProgressEvent) object;
                if (progressEvent != null) {
                    // The attachment is stored in the event before the listener is notified.
                    progressEvent.OooO0oO = attachment;
                }
                ((SignalListener) listener).onSignal();
                if (ALog.isPrintLog(1)) {
                    ALog.d("anet.ParcelableNetworkListenerWrapper", "[onDataReceived]" + progressEvent, null);
                }
            } else if (what == 1) {
                DefaultFinishEvent finishEvent = (DefaultFinishEvent) object;
                if (finishEvent != null) {
                    finishEvent.OooO0Oo = attachment;
                }
                ((app.net.callback.ResponseListener) listener).onResponseReceived(finishEvent);
                if (ALog.isPrintLog(1)) {
                    ALog.d("anet.ParcelableNetworkListenerWrapper", "[onFinished]" + finishEvent, null);
                }
            } else if (what == 8) {
                NetworkUtils response = (NetworkUtils) object;
                ((DataListener) listener).onInputStream(response);
                if (ALog.isPrintLog(1)) {
                    ALog.d("anet.ParcelableNetworkListenerWrapper", "[onInputStreamReceived]", null);
                }
            }
        } catch (Exception e) {
            // Only a fixed message is logged; the exception itself is not recorded.
            ALog.e("anet.ParcelableNetworkListenerWrapper", "dispatchCallback error", null);
        }
    }

    @Override
    public final byte getFlags() throws RemoteException {
        return flags;
    }
}
