/*
 * Listens for connection events and, when SamplingSwitch.isSampled approves, captures time and
 * network state and schedules a stats task through JobScheduler. reportStart stores a freshly
 * refreshed network type in the shared static SdkHelper.netTypeCode. reportEvent later passes that
 * stored value on, alongside a value it refreshes itself. onComplete and onError do nothing.
 */
package push.stats;

import android.content.Context;

import com.xiaomi.push.service.o0000O0O_2;

public final class StatsReporter implements ConnectionListener {
    public final Context context;

    public StatsReporter(Context context) {
        this.context = context;
    }

    @Override
    public final void onComplete(XmppConnection connection) {
    }

    @Override
    public final void onError(XmppConnection connection, Exception exception) {
    }

    @Override
    public final void reportEvent(XmppConnection connection, int reason, Exception exception) {
        // All values are read on the calling thread and passed into the DisconnectStatsTask
        // constructor, so the task receives them as they stood when reportEvent ran.
        Context ctx = this.context;
        String resource = connection.getResource();
        if (SamplingSwitch.isSampled(ctx)) {
            long now = System.currentTimeMillis();
            int networkType = SdkHelper.refreshNetworkType();
            boolean connected = ConnectionUtils.isConnected(ctx);
            long lastPingTime = o0000O0O_2.OooO00o(ctx).OooOOO0;
            String netType;
            // netType is read while holding the SdkHelper class lock, while netTypeCode on the
            // next line is read without it.
            synchronized (SdkHelper.class) {
                netType = SdkHelper.netType;
            }
            int netTypeCode = SdkHelper.netTypeCode;
            JobScheduler.getInstance(ctx).runDelayed(0, new DisconnectStatsTask(ctx, resource, connected, now, reason, lastPingTime, networkType, netType, netTypeCode));
        }
    }

    @Override
    public final void reportStart(XmppConnection connection) {
        Context ctx = this.context;
        if (SamplingSwitch.isSampled(ctx)) {
            long now = System.currentTimeMillis();
            SdkHelper.netTypeCode = SdkHelper.refreshNetworkType();
            JobScheduler.getInstance(ctx).runDelayed(0, new ReconnectionStatsTask(ctx, now));
        }
    }
}
