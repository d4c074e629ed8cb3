/*
 * Base for a push connection that tracks its connection state and notifies listeners as it
 * changes. The constructor takes a process-wide id, stores the configuration and push service, and
 * may install a debugger chosen by a system property. setConnectionStatus moves between connecting
 * (0), connected (1) and disconnected (2), logs real changes, keeps a short history of
 * non-connected states and calls the matching ConnectionListener callback. Subclasses supply the
 * transport operations: ping, bind, unbind, sending and disconnect.
 */
package push.stats;

import android.util.Pair;

import com.google.gson.internal.o000oOoO_2;
import com.xiaomi.push.service.Oooo0_2;
import com.xiaomi.push.service.XMPushService;

import java.io.Reader;
import java.io.Writer;
import java.util.LinkedList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger2;

public abstract class XmppConnection {
    /**
     * Shared by all instances; each constructor takes the next value, so ids run 0, 1, 2 and so on
     * within the process.
     */
    public static final AtomicInteger connectionCounter = new AtomicInteger(0);
    public static boolean debugEnabled;
    public int counter = 0;
    public long markTime = -1L;
    /**
     * Pairs of status and wall-clock time, capped at six entries and cleared on connect; every
     * access in setConnectionStatus synchronizes on the list itself.
     */
    public final LinkedList<Pair<Integer, Long>> statusHistory = new LinkedList<>();
    /**
     * Copy-on-write lets the status loops iterate without locking while listeners are added from
     * other threads.
     */
    public final CopyOnWriteArrayList<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    /**
     * Keyed by listener, so adding the same listener again replaces its earlier filter.
     */
    public final ConcurrentHashMap<ActionHandler, ListenerWrapper> packetListeners = new ConcurrentHashMap<>();
    public final ConcurrentHashMap extraListeners = new ConcurrentHashMap<>();
    public SlimTag debugger;
    public String label;
    /**
     * Starts at 2, disconnected, so the first legal step is to connecting.
     */
    public int connectionState;
    public final int connectionId;
    public long updateTime;
    public final XmppConnectionConfiguration config;
    public final XMPushService pushService;

    static {
        debugEnabled = false;
        try {
            // Boolean.getBoolean is true only when the property equals "true", ignoring case; a
            // failure to read it leaves debugging off.
            debugEnabled = Boolean.getBoolean("smack.debugEnabled");
        } catch (Exception e) {
        }
        // Forces ConnectionDefaults to be initialized.
        int ignored = ConnectionDefaults.value;
    }

    public XmppConnection(XMPushService service, XmppConnectionConfiguration configuration) {
        Class<?> debuggerClass = null;
        this.debugger = null;
        this.label = "";
        this.connectionState = 2;
        this.connectionId = connectionCounter.getAndIncrement();
        this.updateTime = 0L;
        this.config = configuration;
        this.pushService = service;
        if (configuration.debuggerEnabled && this.debugger == null) {
            String className = null;
            try {
                className = System.getProperty("smack.debuggerClass");
            } catch (Throwable e) {
            }
            if (className != null) {
                try {
                    // A class that cannot be loaded is only printed, and the default debugger is
                    // used instead.
                    debuggerClass = Class.forName(className);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (debuggerClass == null) {
                // The default debugger requires this instance to be a SocketConnection; any other
                // subclass makes this cast throw ClassCastException.
                this.debugger = new DefaultDebugger((SocketConnection) this);
            } else {
                try {
                    // A custom debugger needs a public constructor taking (XmppConnection, Writer,
                    // Reader); it receives null for both streams, and any failure becomes
                    // IllegalArgumentException.
                    this.debugger = (SlimTag) debuggerClass.getConstructor(XmppConnection.class, Writer.class, Reader.class).newInstance(this, null, null);
                } catch (Exception e) {
                    throw new IllegalArgumentException("Can't initialize the configured debugger!", e);
                }
            }
        }
    }

    public String getHost() {
        XmppConnectionConfiguration configuration = this.config;
        // The default host is written back into the configuration, so later calls, and any
        // connection sharing that configuration, reuse it.
        if (configuration.host == null) {
            configuration.host = XmppConnectionConfiguration.defaultHost();
        }
        return configuration.host;
    }

    public final void setConnectionStatus(int status, int reason, Exception exception) {
        int oldStatus = this.connectionState;
        // Only the log line depends on a real change; the steps below run even when the status
        // repeats, so listeners can be notified twice.
        if (status != oldStatus) {
            Logger2.log(String.format("update the connection status. %1$s -> %2$s : %3$s ",
                    oldStatus == 1 ? "connected" : oldStatus == 0 ? "connecting" : oldStatus == 2 ? "disconnected" : "unknown",
                    status == 1 ? "connected" : status == 0 ? "connecting" : status == 2 ? "disconnected" : "unknown",
                    o000oOoO_2.OooO00o(reason)));
        }
        if (ConnectionStats.isEnabled()) {
            synchronized (this.statusHistory) {
                if (status == 1) {
                    this.statusHistory.clear();
                } else {
                    this.statusHistory.add(new Pair<>(status, System.currentTimeMillis()));
                    // Keeps only the most recent status changes.
                    if (this.statusHistory.size() > 6) {
                        // With six entries already stored, a seventh status drops the oldest.
                        this.statusHistory.remove(0);
                    }
                }
            }
        }
        if (status == 1) {
            this.pushService.a(10);
            // An unexpected transition is only logged; the state still becomes connected.
            if (this.connectionState != 0) {
                Logger2.log("try set connected while not connecting.");
            }
            this.connectionState = status;
            for (ConnectionListener listener : this.connectionListeners) {
                listener.onConnected(this);
            }
        } else if (status == 0) {
            if (this.connectionState != 2) {
                Logger2.log("try set connecting while not disconnected.");
            }
            this.connectionState = status;
            for (ConnectionListener listener : this.connectionListeners) {
                listener.onConnecting(this);
            }
        } else if (status == 2) {
            this.pushService.a(10);
            int previousStatus = this.connectionState;
            // The previous state chooses the callback: from connecting, onConnectFailed gets the
            // given exception or a CancellationException; from connected, onDisconnected is
            // called; from disconnected, nothing is called.
            if (previousStatus == 0) {
                for (ConnectionListener listener : this.connectionListeners) {
                    listener.onConnectFailed(this, exception == null ? new CancellationException("disconnect while connecting") : exception);
                }
            } else if (previousStatus == 1) {
                for (ConnectionListener listener : this.connectionListeners) {
                    listener.onDisconnected(this, reason, exception);
                }
            }
            // The state changes only after the callbacks, so listeners still see the old state
            // while they run.
            this.connectionState = status;
        }
    }

    public final void addPacketListener(ActionHandler listener, PacketFilter filter) {
        if (listener == null) {
            throw new NullPointerException("Packet listener is null.");
        }
        // The wrapper keeps the filter, but notifyListener passes every packet to the listener
        // without checking it.
        ListenerWrapper wrapper = new ListenerWrapper(listener, filter);
        this.packetListeners.put(listener, wrapper);
    }

    public abstract void sendPing(boolean force) throws SlimException;

    public abstract void bind(Oooo0_2.OooO0O0_2 info) throws SlimException;

    public abstract void unbind(String first, String second) throws SlimException;

    public abstract void sendPackets(Packet[] packets) throws SlimException;

    public abstract void disconnect(int reason, Exception exception);

    public abstract void sendPacket(Packet packet) throws SlimException;

    public static final class ListenerWrapper {
        public final ActionHandler listener;
        public final PacketFilter filter;

        public ListenerWrapper(ActionHandler listener, PacketFilter filter) {
            this.listener = listener;
            this.filter = filter;
        }

        public final void notifyListener(Packet packet) {
            this.listener.handleAction(packet);
        }
    }
}
