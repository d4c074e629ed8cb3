/*
 * Client side of a Binder interface with one call that sends a Bundle to a remote service. The
 * proxy packs the descriptor token, a presence flag and the Bundle into a request parcel,
 * transacts on the held IBinder, then surfaces any remote exception from the reply.
 */
package ipc.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface {

    abstract class McsSdkServiceStub extends Binder implements McsSdkService {

        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        private static final int TRANSACTION_sendBundle = 1;

        private static final int FLAG_NONE = 0;

        private static final String DESCRIPTOR_TOKEN = "com.mcs.aidl.IMcsSdkService";


        public static final class McsSdkServiceProxy implements McsSdkService {

            public final IBinder remote;

            public McsSdkServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void sendBundle(Bundle data) throws RemoteException {
                Parcel in = Parcel.obtain();
                Parcel out = Parcel.obtain();
                try {
                    in.writeInterfaceToken(DESCRIPTOR_TOKEN);

                    // Flag 1 marks a non-null Bundle ahead of its contents; a null data throws
                    // here.
                    in.writeInt(1);
                    data.writeToParcel(in, FLAG_NONE);

                    if (!remote.transact(TRANSACTION_sendBundle, in, out, FLAG_NONE)) {
                        int ignored = McsSdkService.McsSdkServiceStub.DEFAULT_CODE;
                    }
                    // Rethrows any exception the remote side recorded in the reply.
                    out.readException();
                } finally {
                    // Recycled in finally so pooled parcels are returned even when transact
                    // throws.
                    out.recycle();
                    in.recycle();
                }
            }
        }
    }


    void sendBundle(Bundle data) throws RemoteException;
}
