// Stand-in for the push SDK's message service (com.xiaomi.mipush.sdk.PushMessageHandler): the
// service that app.crash2.PushReceiver hands each push broadcast to. There is no push server here,
// so it only starts the service with the intent; the service drops what it is sent.
package com.xiaomi.mipush.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class PushMessageHandler extends Service {
    public static void a(Context context, Intent intent) {
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
