/*
 * Binder stub that exposes the Future held by the object it is cast to. Each call casts itself to
 * FutureHolder and delegates to that holder's future field. Codes 1 to 3 map to cancel,
 * isCancelled and isDone, and code 4 to a timed get that returns a NetworkResponse. A null future
 * is treated as a finished, cancelled task, so cancel succeeds and get yields a default response.
 * The concrete subclass must be a FutureHolder, or every handled code throws ClassCastException.
 */
package app.net.aidl;

import net.sydalor.FutureHolder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anet.channel.util.ALog;

import anetwork.channel.aidl.NetworkResponse;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public interface ParcelableFuture extends IInterface {
    public static abstract class Stub extends Binder implements ParcelableFuture {

        public Stub() {
            attachInterface(this, "anetwork.channel.aidl.ParcelableFuture");
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            NetworkResponse response;
            switch(code) {
                // Descriptor query: it is answered before any token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString("anetwork.channel.aidl.ParcelableFuture");
                    return true;
                case 1:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    // The caller sends the interrupt flag as an int, and any nonzero value means
                    // true.
                    boolean mayInterruptIfRunning = data.readInt() != 0;
                    FutureHolder holder = (FutureHolder) (this);

                    boolean result;
                    Future<Object> pending = holder.future;
                    // With no future there is nothing to stop, so cancel reports success.
                    if (pending == null) {
                        result = true;
                    } else {
                        result = pending.cancel(mayInterruptIfRunning);
                    }

                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    boolean cancelled;
                    FutureHolder holder1 = (FutureHolder) (this);

                    Future<Object> cancelTarget = holder1.future;
                    // A missing future is reported as cancelled, matching the cancel branch above.
                    if (cancelTarget == null) {
                        cancelled = true;
                    } else {
                        cancelled = cancelTarget.isCancelled();
                    }

                    reply.writeNoException();
                    reply.writeInt(cancelled ? 1 : 0);

                    return true;
                case 3:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");

                    boolean isDone;
                    FutureHolder holder2 = (FutureHolder) (this);

                    Future<Object> doneTarget = holder2.future;
                    // A missing future is also reported as done, so a poller stops waiting.
                    if (doneTarget == null) {
                        isDone = true;
                    } else {
                        isDone = doneTarget.isDone();
                    }

                    reply.writeNoException();
                    reply.writeInt(isDone ? 1 : 0);

                    return true;
                case 4:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    // The timeout is in milliseconds, as passed to get(long). For example, 3000
                    // waits up to three seconds.
                    long timeout = data.readLong();
                    response = this.get(timeout);
                    reply.writeNoException();
                    // A 1 flag precedes the parceled response. The 0 branch is reached only when
                    // the future completed with null, because get never returns null itself.
                    if (response != null) {
                        reply.writeInt(1);
                        response.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Waits up to timeoutMillis for the future's result. A missing future, or any exception
         * (timeout, interruption, execution failure, or a result that is not a NetworkResponse),
         * yields new NetworkResponse(0), so callers always get an object.
         */
        private NetworkResponse get(long timeoutMillis) {
            NetworkResponse result;
            FutureHolder holder = (FutureHolder) (this);
            Future<Object> pending = holder.future;

            if (pending == null) {
                result = new NetworkResponse(0);
            } else {
                try {
                    result = (NetworkResponse) pending.get(timeoutMillis, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // equalsIgnoreCase returns false for a null message, so exceptions without a
                    // message skip the log safely. Only the "NO SUPPORT" message is logged, and
                    // other failures are silent.
                    if ("NO SUPPORT".equalsIgnoreCase(e.getMessage())) {
                        ALog.e("anet.ParcelableFutureResponse", "[get]有listener将不支持future.get()方法，如有需要请listener传入null", (String)null, e);
                    }

                    result = new NetworkResponse(0);
                }
            }

            return result;
        }
    }
}
