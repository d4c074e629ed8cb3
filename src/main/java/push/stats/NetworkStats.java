/*
 * Accumulates how long the device has had network and an open push channel, and uploads those
 * totals as a stats event. Each duration is a running total in elapsed-realtime milliseconds plus
 * a start timestamp, where 0 means no open interval. flush folds open intervals into the totals,
 * may upload, and reopens them only on Wi-Fi. uploadStats sends the totals and then calls reset to
 * clear them. The connection callbacks drive flush, report the first failure of each attempt and
 * log traffic deltas for this app's UID.
 */
package push.stats;

import app.helper.ToolHelper;

import android.net.TrafficStats;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import logging.Logger2;

/**
 * 网络状态
 */
public final class NetworkStats implements ConnectionListener {
    public final XMPushService service;
    public long netDuration = 0L;
    public long channelDuration = 0L;
    public long connectStartTime = 0L;
    public long channelStartTime = 0L;
    /**
     * Baseline byte counts for this UID; both are -1 when TrafficStats could not be read.
     */
    public long lastTxBytes = 0L;
    public long lastRxBytes = 0L;
    public String connPoint;
    /**
     * First failure since the last onStart; a non-zero code or non-null exception blocks further
     * failure reports.
     */
    public int lastErrorCode;
    public Exception lastException;

    public NetworkStats(XMPushService service) {
        this.service = service;

        connPoint = "";
        reset();

        int myUid = android.os.Process.myUid();
        try {
            lastRxBytes = TrafficStats.getUidRxBytes(myUid);
            lastTxBytes = TrafficStats.getUidTxBytes(myUid);
        } catch (Exception e) {
            lastTxBytes = -1L;
            lastRxBytes = -1L;
            Logger2.warn("Failed to obtain traffic data during initialization: " + e);
        }
    }

    public final synchronized void flush() {
        if (service == null) return;

        String currentConnPoint = NetworkUtils.getConnPoint();
        boolean isWifi = NetworkUtils.isWifi(service);

        long currentTime = SystemClock.elapsedRealtime();
        // Closes open intervals: with connectStartTime 1,000 and now 61,000, netDuration grows by
        // 60,000 ms.
        if (connectStartTime > 0) {
            netDuration = netDuration + currentTime - connectStartTime;
            connectStartTime = 0L;
        }

        if (channelStartTime != 0) {
            channelDuration = channelDuration + currentTime - channelStartTime;
            channelStartTime = 0L;
        }

        if (isWifi) {
            // Uploads when the connection point changed after more than 30 s of network time, or
            // after more than 90 minutes regardless. For example, 45,000 ms followed by a new
            // connection point triggers an upload.
            if ((!TextUtils.equals(connPoint, currentConnPoint) && netDuration > 30000) || netDuration > 5400000) {
                uploadStats();
            }

            connPoint = currentConnPoint;
            // uploadStats may already have reopened the network interval through reset, so the
            // interval is started here only if it is still closed.
            if (connectStartTime == 0L) {
                connectStartTime = currentTime;
            }

            if (service.isChannelConnected()) {
                channelStartTime = currentTime;
            }
        }
    }

    /**
     * Zeroes both totals, then reopens each interval whose link is up at this moment.
     */
    public final void reset() {
        netDuration = 0L;
        channelDuration = 0L;
        connectStartTime = 0L;
        channelStartTime = 0L;

        long currentTime = SystemClock.elapsedRealtime();
        if (NetworkUtils.isConnected()) {
            connectStartTime = currentTime;
        }

        if (service.isChannelConnected()) {
            channelStartTime = currentTime;
        }
    }

    /**
     * Totals go out as whole seconds, truncated, so 95,400 ms of network time becomes 95, and the
     * time field holds Unix seconds. The reset afterwards starts a fresh counting period.
     */
    public final synchronized void uploadStats() {
        Logger2.info("stat connpt = " + connPoint + " netDuration = " + netDuration + " ChannelDuration = " + channelDuration + " channelConnectedTime = " + channelStartTime);

        StatsEvent statsEvent = new StatsEvent();
        statsEvent.chid = 0;
        statsEvent.setType(8);

        statsEvent.connpt = connPoint;
        statsEvent.time = (int) (System.currentTimeMillis() / 1000L);
        statsEvent.issetBits.set(4, true);

        statsEvent.value = (int) (netDuration / 1000L);
        statsEvent.issetBits.set(2, true);
        statsEvent.setSubvalue((int) (channelDuration / 1000L));

        PushMessageQueue.Holder.INSTANCE.enqueue(statsEvent);
        reset();
    }

    @Override
    public final void onStart(XmppConnection connection) {
        lastErrorCode = 0;
        lastException = null;
        connPoint = NetworkUtils.getConnPoint();
        SlimStats.markStart(20000);
    }

    @Override
    public final void onFinish(XmppConnection connection) {
        // The channel interval is started after flush, replacing whatever flush set, and whether
        // or not the device is on Wi-Fi.
        flush();
        channelStartTime = SystemClock.elapsedRealtime();
        String resource = connection.getResource();
        SlimStats.markEnd(20000, connection.counter, resource);
    }

    @Override
    public final void onFailure(XmppConnection connection, int reason, Exception e) {
        // Only the first failure after onStart is reported. The subvalue is 1 on Wi-Fi and 0
        // otherwise, and is set only when the config and its context exist. A NullPointerException
        // during mapping drops the event.
        if (lastErrorCode == 0 && lastException == null) {
            lastErrorCode = reason;
            lastException = e;
            String resource = connection.getResource();
            try {
                ErrorMapper.ErrorInfo errorInfo = ErrorMapper.fromBindException(e);
                PushMessageQueue pushMessageQueue = PushMessageQueue.Holder.INSTANCE;
                StatsEvent statsEvent = pushMessageQueue.createRequest();
                statsEvent.setType(ToolHelper.fromErrorCode(errorInfo.code));
                statsEvent.annotation = errorInfo.message;
                statsEvent.host = resource;
                if (PushMessageQueue.getConfig() != null && PushMessageQueue.getConfig().context != null) {
                    statsEvent.setSubvalue(NetworkUtils.isWifi(PushMessageQueue.getConfig().context) ? 1 : 0);
                }

                pushMessageQueue.enqueue(statsEvent);
            } catch (NullPointerException exception) {
            }
        }

        // Reason 22 closes the channel interval, clamping a negative span to 0 and adding a fixed
        // 300,000 ms; a span of 10,000 ms adds 310,000.
        if (reason == 22 && channelStartTime != 0L) {
            long currentTime = SystemClock.elapsedRealtime() - channelStartTime;
            long channelDuration = currentTime < 0L ? 0L : currentTime;
            int i = DefaultSettings.value;
            this.channelDuration += channelDuration + 300000;
            channelStartTime = 0L;
        }

        flush();
        int myUid = android.os.Process.myUid();
        long currentRxBytes = 0L;
        long currentTxBytes = 0L;

        try {
            currentRxBytes = TrafficStats.getUidRxBytes(myUid);
            currentTxBytes = TrafficStats.getUidTxBytes(myUid);
        } catch (Exception exception) {
            currentTxBytes = -1L;
            currentRxBytes = -1L;
            Logger2.warn("Failed to obtain traffic data: " + exception);
        }

        Logger2.info("Stats rx=" + (currentRxBytes - lastRxBytes) + ", tx=" + (currentTxBytes - lastTxBytes));
        // The current counters become the baseline for the next logged delta.
        lastRxBytes = currentRxBytes;
        lastTxBytes = currentTxBytes;
    }

    @Override
    public final void onError(XmppConnection connection, Exception e) {
        // Records the error with a Wi-Fi flag of 1 or 0, then flushes the totals.
        SlimStats.recordStat(4, 1, NetworkUtils.isWifi(service) ? 1 : 0, connection.getResource());
        flush();
    }
}
