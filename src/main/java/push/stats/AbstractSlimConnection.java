/*
 * Opens and tears down a push connection over a plain TCP socket and sends pings that can carry
 * batched queued messages. connectToHost gathers candidate addresses for the server host and tries
 * them in order with an 8000 ms timeout. It records each success or failure in the host's entry
 * and reports totals through SlimStats. connect(boolean) sends a ping carrying a flushed batch
 * from PushMessageQueue; unless forced, it schedules a check 10000 ms later that updates heartbeat
 * counters in shared preferences and calls the service when nothing was received after the ping.
 * shutdown closes the reader, writer and socket, then demotes a host after repeated short-lived
 * connections.
 */
package push.stats;

import app.ad.report.AdEventDispatcher;
import app.ad.report.StringHelper;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiaomi.push.service.OooOOOO_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.o0000O0O_2;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import logging.Logger2;

/**
 * Every instance must also be a SlimConnection, because connect, shutdown and connectToHost cast
 * this to it to reach the reader, writer and streams; any other subclass fails with
 * ClassCastException.
 */
public abstract class AbstractSlimConnection extends XmppConnection {
    /**
     * Replaced by a new Socket on every connection attempt; a failed attempt closes it but leaves
     * the reference in place.
     */
    public Socket socket;
    /**
     * Address of the last attempt whose TCP connect succeeded, set before the streams are opened;
     * getResource returns it and shutdown demotes it.
     */
    public String host2;
    /**
     * Counts consecutive shutdowns that came less than 300000 ms after a connect; it resets when
     * it reaches 2, or when a connection lasted longer.
     */
    public int shortConnFailures;
    /**
     * Error from the most recent failed attempt; cleared at the start of connectToHost and used to
     * build the failure message.
     */
    public Exception lastException = null;
    /**
     * Elapsed-realtime of the last successful connect; it is 0 while connecting, which makes
     * shutdown skip the short-connection check.
     */
    public volatile long lastConnectTime = 0;
    public final XMPushService service2;
    /**
     * Elapsed-realtime when a 1001 failure stat was last sent; limits that stat to one every
     * 480000 ms (8 minutes).
     */
    public long lastErrorTime = 0;

    public AbstractSlimConnection(XMPushService service, PushConfig config) {
        super(service, config);
        this.service2 = service;
    }

    /**
     * Sends one ping. A forced ping is marked with value "1" and gets no delayed reply check. The
     * BlobWriter must already exist, so the streams opened by connectToHost are a precondition.
     */
    @Override
    public final void connect(boolean forced) throws SlimException {
        // Taken before sending so the delayed check can tell whether anything arrived after this
        // ping.
        final long elapsedStart = SystemClock.elapsedRealtime();
        final long wallTime = System.currentTimeMillis();
        SlimConnection conn = (SlimConnection) this;

        if (conn.writer == null) {
            throw new SlimException("The BlobWriter is null.");
        } else {
            Packet ping = new PingPacket();
            if (forced) {
                ping.setValue("1");
            }

            PushMessageQueue queue = PushMessageQueue.SingletonHolder.INSTANCE;

            final StatsEvents batch;

            synchronized (queue) {
                // Expires the queue's connected flag once more than sequence ms have passed since
                // timestamp; e.g. timestamp 1000, sequence 500 and now 1600 give 600 > 500, so the
                // flag is cleared and nothing is flushed.
                if (queue.connected && System.currentTimeMillis() - queue.timestamp > queue.sequence) {
                    queue.connected = false;
                    queue.timestamp = 0L;
                }

                final boolean flushable;

                if (queue.connected) {
                    MessageQueue lock;
                    // Reads the pending count under the message log's own lock, nested inside the
                    // queue lock.
                    synchronized (lock = queue.messageLog) {
                        flushable = lock.messages.size() > 0;
                    }
                } else {
                    flushable = false;
                }

                if (flushable) {
                    XMPushService service = queue.config.xmPushService;

                    final int maxBytes;
                    // The limit handed to flushMessages is 750 on tablets and 375 otherwise.
                    if (ConnectionUtils.isTablet()) {
                        maxBytes = 750;
                    } else {
                        maxBytes = 375;
                    }
                    batch = queue.flushMessages(maxBytes);
                } else {
                    batch = null;
                }
            }

            final byte[] extraPayload;
            // Serialization runs after the queue lock is released, so the lock is held only for
            // the flush.
            if (batch != null) {
                extraPayload = Serializer.serialize(batch);
            } else {
                extraPayload = null;
            }

            if (extraPayload != null) {
                WrappedMessage wrapped = new WrappedMessage();
                // The serialized batch travels as a copied byte array inside the wrapper's token,
                // and the wrapper becomes the ping payload.
                ByteKey token = new ByteKey(Arrays.copyOf(extraPayload, extraPayload.length));
                wrapped.hasToken = true;
                wrapped.token = token;
                ping.setPayload(wrapped.toByteArray(), null);
            }

            StringBuilder id = new StringBuilder();
            id.append("[Slim] SND ping id=");
            id.append(ping.getId());
            Logger2.debug(id.toString());
            conn.sendPacket(ping);
            SystemClock.elapsedRealtime();
            o0000O0O_2 mgr = o0000O0O_2.OooO00o(service2);
            // Copies OooO0OO into OooO0o0 when OooO0o() holds; the delayed check counts a timeout
            // only if these two still match.
            if (mgr.OooO0o()) {
                mgr.OooO0o0 = mgr.OooO0OO;
            }

            if (!forced) {
                // Built only for unforced pings, and handed to the service to run 10000 ms later.
                XMPushService.o0Oo0oo_2 checkJob = new XMPushService.o0Oo0oo_2(13) {
                    @Override
                    public final void OooO0O0() {
                        // Proceeds only when connectionState is 1 and lastReceivedTime, read under
                        // the connection lock, is earlier than this ping's start time.
                        Thread.yield();
                        XmppConnection self = AbstractSlimConnection.this;
                        boolean isConnected = self.connectionState == 1;
                        long start = elapsedStart;
                        boolean receivedRecently;
                        if (isConnected) {
                            synchronized (self) {
                                receivedRecently = self.lastReceivedTime >= start;
                            }

                            if (!receivedRecently) {
                                o0000O0O_2 hbManager = o0000O0O_2.OooO00o(AbstractSlimConnection.this.service2);
                                if (hbManager.OooO0o()) {
                                    String key;
                                    // OooOO0O selects the counter key: 0 and 1 map to the two
                                    // preference keys, and any other value skips counting.
                                    switch (hbManager.OooOO0O) {
                                        case 0:
                                            key = "record_mobile_ptc";
                                            break;
                                        case 1:
                                            key = "record_wifi_ptc";
                                            break;
                                        default:
                                            key = null;
                                    }

                                    if (!TextUtils.isEmpty(key)) {
                                        SharedPreferences prefs = hbManager.OooO00o;
                                        // Stores the time of the first count only once; -1 means
                                        // it was never written.
                                        if (prefs.getLong("record_ptc_start", -1L) == -1L) {
                                            hbManager.OooO0oo = System.currentTimeMillis();
                                            prefs.edit().putLong("record_ptc_start", hbManager.OooO0oo).apply();
                                        }

                                        int count = prefs.getInt(key, 0);
                                        prefs.edit().putInt(key, count + 1).apply();
                                    }

                                    // Counts a missed reply only when OooO0Oo is set and OooO0OO
                                    // is still the same non-empty value copied when the ping was
                                    // sent.
                                    if (hbManager.OooO0Oo && !TextUtils.isEmpty(hbManager.OooO0OO) && hbManager.OooO0OO.equals(hbManager.OooO0o0)) {
                                        hbManager.OooO0O0.getAndIncrement();
                                        StringBuilder logMsg = new StringBuilder();
                                        logMsg.append("[HB] ping timeout count:");
                                        logMsg.append(hbManager.OooO0O0);
                                        Logger2.debug(logMsg.toString());
                                        // The threshold is the value from OooO00o(118, 3), never
                                        // below 3: a value of 2 gives 3, and a value of 5 gives 5.
                                        int threshold = Math.max(OooOOOO_2.OooO0O0(hbManager.OooOO0o).OooO00o(118, 3), 3);
                                        if (hbManager.OooO0O0.get() >= threshold) {
                                            logMsg = new StringBuilder();
                                            logMsg.append("[HB] change hb interval for net:");
                                            logMsg.append(hbManager.OooO0OO);
                                            Logger2.debug(logMsg.toString());
                                            String netKey = hbManager.OooO0OO;
                                            // Only keys starting with W- or M- get the stored
                                            // interval 235000 and a stored time of now plus
                                            // OooO0o0().
                                            boolean isTracked = !TextUtils.isEmpty(netKey) && (netKey.startsWith("W-") || netKey.startsWith("M-"));

                                            if (isTracked) {
                                                SharedPreferences prefs = hbManager.OooO00o;
                                                String intervalKey = o0000O0O_2.OooO00o_2.OooO00o(netKey);
                                                prefs.edit().putInt(intervalKey, 235000).apply();
                                                prefs.edit().putLong(o0000O0O_2.OooO00o_2.OooO0O0(hbManager.OooO0OO), System.currentTimeMillis() + hbManager.OooO0o0()).apply();
                                            }

                                            // Clears OooO0Oo and the counter, so later timeouts
                                            // are not counted until OooO0Oo is set again.
                                            hbManager.OooO0Oo = false;
                                            hbManager.OooO0O0.getAndSet(0);
                                            String network = hbManager.OooO0OO;
                                            if (hbManager.OooO0Oo() && !TextUtils.isEmpty(network)) {
                                                String type = null;
                                                if (network.startsWith("W-")) {
                                                    type = "W";
                                                } else if (network.startsWith("M-")) {
                                                    type = "M";
                                                }

                                                // Builds an entry network:::type:::235000:::seconds;
                                                // e.g. network W-x at 5000123 ms gives
                                                // W-x:::W:::235000:::5000. An existing history is
                                                // passed to AdEventDispatcher.appendRecord with
                                                // "###", and the entry is appended to the returned
                                                // builder.
                                                if (type != null) {
                                                    String interval = String.valueOf(235000);
                                                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);

                                                    StringBuilder entry = new StringBuilder();
                                                    entry.append(network);
                                                    entry.append(":::");
                                                    entry.append(type);
                                                    entry.append(":::");
                                                    entry.append(interval);
                                                    entry.append(":::");
                                                    entry.append(timestamp);

                                                    SharedPreferences prefs2 = hbManager.OooO00o;
                                                    String historyKey = "record_hb_change";
                                                    String history = prefs2.getString(historyKey, null);
                                                    String newHistory;
                                                    if (TextUtils.isEmpty(history)) {
                                                        newHistory = entry.toString();
                                                    } else {
                                                        StringBuilder joiner = AdEventDispatcher.appendRecord(history, "###");
                                                        joiner.append(entry.toString());
                                                        newHistory = joiner.toString();
                                                    }

                                                    prefs2.edit().putString(historyKey, newHistory).apply();
                                                }
                                            }
                                        }
                                    }
                                }
                                // Runs for every unanswered ping in state 1, whether or not the
                                // heartbeat bookkeeping above applied.
                                AbstractSlimConnection.this.service2.a(22, (Exception) null);
                            }
                        }
                    }

                    @Override
                    public final String OooO00o() {
                        StringBuilder sb = new StringBuilder();
                        sb.append("check the ping-pong.");
                        sb.append(wallTime);
                        return sb.toString();
                    }
                };
                this.service2.a(checkJob, 10000L);
            }
        }
    }

    /**
     * Releases the reader, writer and socket under the connection lock, then tracks short-lived
     * connections. The reader is only flagged closed, and writer shutdown errors are logged and
     * swallowed.
     */
    @Override
    public final void shutdown(int reason, Exception ex) {
        SlimConnection conn = (SlimConnection) this;
        synchronized (conn) {
            if (conn.reader != null) {
                BlobReader reader = conn.reader;
                reader.closed = true;
                conn.reader = null;
            }

            if (conn.writer != null) {
                BlobWriter writer = conn.writer;

                try {
                    writer.shutdown();
                } catch (Exception fromClose) {
                    Logger2.warn("SlimConnection shutdown cause exception: " + fromClose);
                }

                conn.writer = null;
            }

            conn.cachedKey = null;
            // The nested lock on the same object is re-entrant. Checking for state 2 means the
            // state change, host clearing and socket close happen only once.
            synchronized (conn) {
                if (conn.connectionState != 2) {
                    conn.setConnectionState(2, reason, ex);
                    conn.host = "";
                    try {
                        conn.socket.close();
                    } catch (Throwable t) {
                    }
                }
            }
        }

        // Applies only after an error or reason 18, and only if a connect succeeded since the last
        // attempt began.
        if ((ex != null || reason == 18) && lastConnectTime != 0L) {
            long elapsed = SystemClock.elapsedRealtime() - lastConnectTime;
            // Example: connected at 10000 and shut down at 90000 gives 80000 < 300000, a short
            // connection. On the second in a row, with pinging enabled, a failing sample for host2
            // is recorded under the server host's entry and persisted.
            if (elapsed < 300000L) {
                if (ConnectionUtils.isPingEnabled()) {
                    if (++shortConnFailures >= 2) {
                        String currentHost = host2;
                        Logger2.debug("max short conn time reached, sink down current host:" + currentHost);
                        String mapping = PushConfig.getServerHost();
                        NetworkInfo2 info = NetworkInfo2.getInstance();

                        FallbackHost host = info.getHostEntry(mapping, false);
                        RequestSample sample = new RequestSample(-1, 0L, 0L, ex);
                        host.updateRecord(currentHost, sample);
                        NetworkInfo2.getInstance().persist();
                        shortConnFailures = 0;
                    }
                }
            } else {
                // A connection that lived at least 300000 ms resets the count.
                shortConnFailures = 0;
            }
        }
    }

    /**
     * Tries each candidate address until one accepts a TCP connection and its streams open; if
     * none does, throws SlimException listing every failed address. A null config.appKey is
     * replaced with the server host, which changes the caller's config.
     */
    public final void connectToHost(final PushConfig config) throws SlimException {
        if (config.appKey == null) {
            config.appKey = PushConfig.getServerHost();
        }

        String host = config.appKey;
        final int port = config.port;
        lastException = null;
        ArrayList<String> list = new ArrayList<>();
        int counter = 0;

        // Timed log section around the bucket lookup
        String bucketLog = "get bucket for host : " + host;
        int timerId;
        // At log level 1 or lower, this times the freshness check: it registers a timer id with
        // its start time and name, and the block below removes it and logs the elapsed ms.
        if (Logger2.logLevel <= 1) {
            Integer id = Logger2.timerCounter.incrementAndGet();
            Logger2.timerStarts.put(id, System.currentTimeMillis());
            Logger2.timerNames.put(id, bucketLog);
            Logger2.logger.log(bucketLog + " starts");
            timerId = id;
        } else {
            timerId = Logger2.invalidTimerId;
        }

        final FallbackHost info = NetworkInfo2.getInstance().getHostEntry(host, false);
        // A stale entry queues a TopicRunner refresh on the shared pool, while this attempt still
        // uses the current list.
        if (!info.isFresh()) {
            TopicRunner job = new TopicRunner(host);
            TaskProcessor pool = XmlEscapeHolder.pool;
            final RunnableTask futureTask = new RunnableTask(job);
            XmlEscapeHolder.pool.enqueue(futureTask);
        }

        if (Logger2.logLevel <= 1) {
            Integer id = timerId;
            HashMap<Integer, Long> starts = Logger2.timerStarts;
            if (starts.containsKey(id)) {
                long startTime = starts.remove(id).longValue();
                String name = Logger2.timerNames.remove(id);
                long elapsed = System.currentTimeMillis() - startTime;
                Logger2.logger.log(name + " ends in " + elapsed + " ms");
            }
        }

        // Adds addresses from NetworkInfo2.hostEntries for the same host, skipping duplicates; if
        // both sources yield nothing, the bare host name is the only candidate.
        list = info.getHosts(true);
        NetworkInfo2.getInstance();
        FallbackHost hostEntries;
        synchronized (NetworkInfo2.hostEntries) {
            hostEntries = (FallbackHost) NetworkInfo2.hostEntries.get(host);
        }

        if (hostEntries != null) {
            Iterator ipvIps = hostEntries.getHosts(true).iterator();
            while (ipvIps.hasNext()) {
                String ipvIp = (String) ipvIps.next();
                if (list.indexOf(ipvIp) == -1) {
                    list.add(ipvIp);
                }
            }
        }

        if (list.isEmpty()) {
            list.add(host);
        }

        // Reset so that a shutdown during the attempt is not counted as a short connection.
        lastConnectTime = 0;
        long t = SystemClock.elapsedRealtime();
        // Captured so the loop can stop once the active network changes.
        String networkKeyAtStart = ConnectionUtils.getNetworkKey();
        StringBuilder lastAttemptException = new StringBuilder();
        String failureHosts = "";
        boolean connected = false;
        Iterator hosts = list.iterator();

        while (hosts.hasNext()) {
            final String theHost = (String) hosts.next();
            long now = System.currentTimeMillis();
            connectTimes++;
            counter++;

            try {
                StringBuilder sb = new StringBuilder("begin to connect to ");
                sb.append(theHost);
                Logger2.debug(sb.toString());
                socket = new Socket();
                HostPort hp = HostPort.parse(port, theHost);
                InetSocketAddress address = new InetSocketAddress(hp.host, hp.port);
                // Each address gets 8000 ms to accept, and TCP_NODELAY is set only after the
                // connect succeeds.
                socket.connect(address, 8000);
                Logger2.debug("tcp connected");
                socket.setTcpNoDelay(true);
                host2 = theHost;
                SlimConnection conn = (SlimConnection) this;
                // The streams open and the writer starts under the connection lock, so shutdown
                // cannot run in the middle of them.
                synchronized (conn) {
                    conn.openStreams();
                    conn.writer.start();
                }

                // A success records a sample with result 0 and the connect duration, and stamps
                // lastConnectTime.
                long elapsed = connectTime = System.currentTimeMillis() - now;
                info.updateRecord(theHost, new RequestSample(0, elapsed, 0L, null));
                lastConnectTime = SystemClock.elapsedRealtime();
                Logger2.debug("connected to " + theHost + " in " + connectTime);
                connected = true;
                break;
            } catch (Exception e) {
                lastException = e;
            } catch (Throwable e) {
                lastException = new Exception("abnormal exception", e);
                Logger2.logException(e);
            }

            // Only failed attempts reach this point, since a success breaks out of the loop.
            if (socket != null) {
                try {
                    socket.close();
                } catch (Throwable closeError) {
                }
            }

            StringBuilder sb = new StringBuilder("SMACK: Could not connect to:");
            sb.append(theHost);
            Logger2.warn(sb.toString());
            lastAttemptException.append("SMACK: Could not connect to ");
            lastAttemptException.append(theHost);
            lastAttemptException.append(" port:");
            lastAttemptException.append(port);
            lastAttemptException.append(" err:");
            lastAttemptException.append(lastException.getClass().getSimpleName());
            lastAttemptException.append("\n");
            // The first failed address starts the list; each later one is combined with the list
            // so far through StringHelper.join with "|".
            if (TextUtils.isEmpty(failureHosts)) {
                failureHosts = theHost;
            } else {
                failureHosts = StringHelper.join(failureHosts, "|", theHost);
            }

            SlimStats.recordException(theHost, lastException);
            long elapsed = System.currentTimeMillis() - now;
            info.updateRecord(theHost, new RequestSample(-1, elapsed, 0L, lastException));
            // Stops trying further addresses if the network key differs from the one taken at the
            // start.
            if (!TextUtils.equals(networkKeyAtStart, ConnectionUtils.getNetworkKey())) {
                break;
            }
        }

        // Host records are persisted once for the whole loop, whether or not a connection was
        // made.
        NetworkInfo2.getInstance().persist();
        int duration = (int) (SystemClock.elapsedRealtime() - t);

        if (!connected) {
            // Failure stat 1001 carries the duration, 1 for Wi-Fi or 0 otherwise, and the failed
            // addresses, and is sent at most once every 480000 ms; the exception is thrown either
            // way.
            if (lastErrorTime == 0L || SystemClock.elapsedRealtime() - lastErrorTime > 480000L) {
                lastErrorTime = SystemClock.elapsedRealtime();
                SlimStats.recordStat(1001, duration, ConnectionUtils.isWifi(service2.getApplicationContext()) ? 1 : 0, failureHosts);
            }

            throw new SlimException(lastAttemptException.toString());
        } else {
            // Success stat 1000 carries the duration, the number of attempts including the
            // successful one, and any addresses that failed first.
            SlimStats.recordStat(1000, duration, counter, failureHosts);
            return;
        }
    }

    /**
     * Starts a connection only when connectionState is neither 1 nor 0. Setting state 0 first
     * means a second call made during connectToHost only logs the warning, and the method lock
     * serializes callers.
     */
    public final synchronized void connect() throws SlimException {
        SlimConnection conn = (SlimConnection) this;
        if (!(conn.connectionState == 1)) {
            if (!(conn.connectionState == 0)) {
                conn.setConnectionState(0, 0, null);
                connectToHost(config);
                return;
            }
        }

        Logger2.debug("WARNING: current xmpp has connected");
    }

    /**
     * Returns host2, which stays null until a TCP connect succeeds.
     */
    @Override
    public final String getResource() {
        return host2;
    }
}
