/*
 * Fetches the OAID by binding to a system service with an explicit intent and reading it over raw
 * binder transactions. The constructor starts the bind and sets state to 1 if the bind is
 * accepted, or to 2 at once if it is refused or throws. The connection callback runs the
 * transactions on a new thread, stores the result in oaid, unbinds, sets state to 2 and wakes any
 * thread waiting on lock. getOaid on a background thread waits up to three seconds while state is
 * 1; on the main thread it returns at once.
 */
package push.stats;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import logging.Logger2;

public final class HuaweiOaidProvider implements IdProvider {

    public final Context context;
    public volatile int state = 0; // 1==loading(等待中)  2==done or error(结束或失败)
    public volatile String oaid = null; // null==error(失败)
    public final Object lock = new Object(); /* getOaid时，state为1且不在主线程则阻塞线程，等待oaid */
    public static boolean supported; /* 是否支持 */

    public HuaweiOaidProvider(Context context) {
        this.context = context;
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage("com.huawei.hwid");
        boolean isSupport = false;
        try {
            connection = new OaidServiceConnection();
            // bindService returns false when no matching service can be bound; a thrown exception
            // also leaves isSupport false, so state becomes 2 with oaid null.
            isSupport = this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
        }
        state = isSupport ? 1 : 2;
    }

    public OaidServiceConnection connection;

    public final class OaidServiceConnection implements ServiceConnection {

        @Override
        public final void onServiceConnected(final ComponentName componentName, final IBinder iBinder) {
            // ServiceConnection callbacks arrive on the main thread, so the blocking binder calls
            // run on a thread of their own.
            new Thread(new Runnable() {
                public final void run() {
                    try {
                        // oaid is written before state becomes 2, so a waiter that sees state 2
                        // also sees the result; any failure leaves oaid null.
                        oaid = IdentifierAidl.getOaid(iBinder);
                        IdentifierAidl.setTrackingLimit(iBinder);
                    } catch (Exception ex) {
                        // cleaned up in finally
                    } finally {
                        if (connection != null) {
                            try {
                                context.unbindService(connection);
                            } catch (Exception ex) {
                            }
                        }
                        state = 2;
                        synchronized (lock) {
                            try {
                                lock.notifyAll();
                            } catch (Exception ex) {
                            }
                        }
                    }
                }
            }).start();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }

    @Override
    public String getOaid() {
        // Off the main thread only, so a caller on the main thread is never blocked and may get
        // null while loading.
        if (state == 1/* loading */ && Looper.myLooper() != Looper.getMainLooper()) {
            synchronized (lock) {
                try {
                    Logger2.log("huawei's getOAID wait...");
                    // A single timed wait: it returns on notifyAll or after 3000 ms, and oaid can
                    // still be null then.
                    lock.wait(3000);
                } catch (Exception e) {
                }
            }
        }
        return oaid;
    }

    @Override
    public boolean isSupported() {
        return supported;
    }

    public static final class IdentifierAidl {

        public static String getOaid(IBinder binder) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String str;
            try {
                // The interface token must match the remote descriptor, or the service rejects the
                // transaction.
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                binder.transact(1, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply before the string is
                // read.
                reply.readException();
                str = reply.readString();
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                reply.recycle();
                data.recycle();
            }
            return str;
        }

        public static void setTrackingLimit(IBinder binder) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                binder.transact(2, data, reply, 0);
                reply.readException();
                // The int reply is read and discarded.
                reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
