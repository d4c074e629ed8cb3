/*
 * Binder interface for a body reader with two calls, a completion check and a buffer read. Only
 * the client-side Proxy is defined here. It writes the interface token, sends a transaction with a
 * fixed code (2 for isCompleted, 1 for read) and rethrows any remote exception before reading
 * results. Both parcels are obtained per call and recycled in finally, even when the transaction
 * throws.
 */
package app.net.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ParcelableBodyHandler extends IInterface {

  boolean isCompleted() throws RemoteException;

  int read(byte[] buffer) throws RemoteException;

  abstract class Stub extends Binder implements ParcelableBodyHandler {

    public static final int DEFAULT_CODE = 0;


    public static final class Proxy implements ParcelableBodyHandler {
      private final IBinder mRemote;


      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }



      @Override
      public boolean isCompleted() throws RemoteException {
        boolean completed;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("anetwork.channel.aidl.ParcelableBodyHandler");

          this.mRemote.transact(2, data, reply, 0);
          reply.readException();
          // The remote side returns an int, and any nonzero value means completed.
          completed = reply.readInt() != 0;

        } finally {
          reply.recycle();
          data.recycle();
        }
        return completed;

      }

      @Override
      public int read(byte[] out) throws RemoteException {
        int result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("anetwork.channel.aidl.ParcelableBodyHandler");
          // The buffer is sent so the remote side learns its length. After the call the reply's
          // bytes are copied back into the same array, and readByteArray throws if the returned
          // length differs from out.length.
          data.writeByteArray(out);

          this.mRemote.transact(1, data, reply, 0);
          reply.readException();
          // The returned int comes before the array in the reply, so the two reads must stay in
          // this order.
          result = reply.readInt();
          reply.readByteArray(out);

        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }
    }


  }
}
