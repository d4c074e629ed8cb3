/*
 * Binder stub for the Connection interface that answers each transaction by casting itself to
 * ResponseListener and reading that object's fields. Codes 1 to 4 block on a signal before
 * reading, so a remote caller waits until the stream or the response data is ready. Code 5 returns
 * statistics without waiting, and code 6 cancels the task behind the listener's future. The
 * concrete subclass must therefore also be a ResponseListener, or every handled code fails with a
 * ClassCastException.
 */
package app.net.aidl;

import net.sydalor.ResponseListener;
import net.sydalor.FutureHolder;
import net.sydalor.ChunkedInputStream;

import statistics.StatisticData;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public abstract class ConnectionStub extends Binder implements IInterface
{
    /**
     * The constructor registers this descriptor, and every transaction case checks the caller's
     * token against the same string literal, so the two must stay identical.
     */
    private static final String DESCRIPTOR = "anetwork.channel.aidl.Connection";

    public ConnectionStub(){
        // Registering the descriptor lets queryLocalInterface in the same process return this
        // object directly, so local callers skip parceling.
        this.attachInterface(this, DESCRIPTOR);
    }


    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1598968902 is handled before the switch and replies with the descriptor string,
        // without checking an interface token.
        if (code != 1598968902) {
            switch(code) {
                case 1: {
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    // awaitSignal blocks this binder thread until streamReady is signalled, so the
                    // stream field is read only after it has been set.
                    ResponseListener responseListener = (ResponseListener) this;
                    responseListener.awaitSignal(responseListener.streamReady);
                    ChunkedInputStream stream = responseListener.inputStream;
                    reply.writeNoException();
                    // The stream is sent as a binder object, so the caller gets a remote reference
                    // to it rather than a copy of its data.
                    reply.writeStrongBinder(stream);
                    return true;
                }
                case 2: {
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    ResponseListener responseListener = (ResponseListener) this;
                    // Codes 2, 3 and 4 all wait on responseReady, so the status code, description
                    // and headers become visible together after that one signal.
                    responseListener.awaitSignal(responseListener.responseReady);
                    int rsp = responseListener.statusCode;
                    reply.writeNoException();
                    reply.writeInt(rsp);
                    return true;
                }
                case 3: {
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    ResponseListener responseListener = (ResponseListener) this;
                    responseListener.awaitSignal(responseListener.responseReady);
                    String errMsg = responseListener.description;
                    reply.writeNoException();
                    reply.writeString(errMsg);
                    return true;
                }
                case 4: {
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    ResponseListener responseListener = (ResponseListener) this;
                    responseListener.awaitSignal(responseListener.responseReady);
                    Map<String, List<String>> headers = responseListener.headers;
                    reply.writeNoException();
                    reply.writeMap(headers);
                    return true;
                }
                case 5: {
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    // Reply layout: a 1 flag followed by the serialized statistics, or a lone 0
                    // when none exist yet. No wait happens here, so an early call sees 0.
                    StatisticData statisticData = ((ResponseListener) this).statisticData;
                    reply.writeNoException();
                    if (statisticData != null) {
                        reply.writeInt(1);
                        reply.writeSerializable(statisticData);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 6: {
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    // Either the future or its inner task may still be null; then nothing is
                    // cancelled, and the reply is empty either way. cancel(true) may interrupt a
                    // running task.
                    ParcelableFuture pendingFuture = ((ResponseListener) this).future;
                    if (pendingFuture != null) {
                        Future<Object> task = ((FutureHolder) pendingFuture).future;
                        if (task != null) {
                            task.cancel(true);
                        }
                    }
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        } else {
            reply.writeString("anetwork.channel.aidl.Connection");
            return true;
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
