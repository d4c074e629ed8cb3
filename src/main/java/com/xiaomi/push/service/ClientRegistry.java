/*
 * Keeps the bound push clients, keyed first by channel id and then by user id with any '@' suffix
 * stripped, and tracks each client's binding state. addClient, removeClient and removeClients
 * change the map under the registry lock and then call every registered ChangeListener. Each
 * ClientInfo moves through unbind, binding and binded via updateStatus, which first runs its
 * StateListeners, then notifies the app at once or defers the notice through a NotifyJob on the
 * push service. A linked peer Messenger is watched with a death recipient, so a dead peer is
 * cleared and, for channel 9, the channel may later be closed.
 */
package com.xiaomi.push.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger2;

public final class ClientRegistry {
    /**
     * Lazily created singleton, reached through getInstance.
     */
    public static ClientRegistry instance;
    /**
     * Channel id to (user id without its '@' suffix to client). The outer map is concurrent;
     * within this class the inner HashMaps are read and written only inside synchronized methods.
     */
    public final ConcurrentHashMap<String, HashMap<String, ClientInfo>> clients = new ConcurrentHashMap();
    /**
     * Entries are cast to ChangeListener and called after each add or remove.
     */
    public final ArrayList listeners = new ArrayList();

    public static synchronized ClientRegistry getInstance() {
        ClientRegistry clientRegistry;
        synchronized (ClientRegistry.class) {
            if (instance == null) {
                instance = new ClientRegistry();
            }
            clientRegistry = instance;
        }
        return clientRegistry;
    }

    /**
     * Returns the part before the first '@', e.g. "u1@host" gives "u1". No '@', or an '@' at index
     * 0, leaves the string whole; null or empty input gives null, so such users share the
     * HashMap's null key.
     */
    public static String trimAtSuffix(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        int indexOf = str.indexOf("@");
        return indexOf > 0 ? str.substring(0, indexOf) : str;
    }

    /**
     * A second add with the same channel and trimmed user id overwrites the earlier entry in that
     * channel's map.
     */
    public final synchronized void addClient(ClientInfo clientInfo) {
        // The per-channel map is created on first use.
        HashMap hashMap = (HashMap) this.clients.get(clientInfo.channelId);
        if (hashMap == null) {
            hashMap = new HashMap();
            this.clients.put(clientInfo.channelId, hashMap);
        }
        hashMap.put(trimAtSuffix(clientInfo.userId), clientInfo);
        Logger2.info("add active client. " + clientInfo.packageName);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ChangeListener) it.next()).onChanged();
        }
    }

    /**
     * Drops every client of one channel after unlinking each one's death recipient; listeners are
     * called even when the channel was absent.
     */
    public final synchronized void removeClients(String str) {
        HashMap<String, ClientInfo> hashMap = this.clients.get(str);
        if (hashMap != null) {
            for (ClientInfo clientInfo : hashMap.values()) {
                clientInfo.unlinkDeath();
            }
            hashMap.clear();
            this.clients.remove(str);
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ChangeListener) it.next()).onChanged();
        }
    }

    /**
     * Removes one user from a channel and drops the channel key once its map is empty, so an
     * emptied channel does not stay in clients.
     */
    public final synchronized void removeClient(String str, String str2) {
        HashMap hashMap = (HashMap) this.clients.get(str);
        if (hashMap != null) {
            // Unlinking before removal stops the death recipient from acting for a client that has
            // left.
            ClientInfo clientInfo = (ClientInfo) hashMap.get(trimAtSuffix(str2));
            if (clientInfo != null) {
                clientInfo.unlinkDeath();
            }
            hashMap.remove(trimAtSuffix(str2));
            if (hashMap.isEmpty()) {
                this.clients.remove(str);
            }
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ChangeListener) it.next()).onChanged();
        }
    }

    /**
     * Returns null when either the channel or the trimmed user id is unknown.
     */
    public final synchronized ClientInfo getClient(String str, String str2) {
        HashMap hashMap = (HashMap) this.clients.get(str);
        if (hashMap == null) {
            return null;
        }
        return (ClientInfo) hashMap.get(trimAtSuffix(str2));
    }

    /**
     * Flattens all channels into a new list, which the caller can change without touching the
     * registry.
     */
    public final synchronized ArrayList<ClientInfo> getAllClients() {
        ArrayList<ClientInfo> arrayList;
        arrayList = new ArrayList();
        for (HashMap values : this.clients.values()) {
            arrayList.addAll(values.values());
        }
        return arrayList;
    }

    /**
     * Returns the values of a shallow clone of the channel's map, so later registry changes do not
     * alter the returned collection; an unknown channel gives an empty list.
     */
    public final synchronized Collection<ClientInfo> getClients(String str) {
        if (this.clients.containsKey(str)) {
            return (Collection) ((HashMap) this.clients.get(str).clone()).values();
        }
        return new ArrayList();
    }

    /**
     * Adds the channel id once per matching client, so a package with two users on one channel
     * yields that id twice; the package name must not be null.
     */
    public final synchronized ArrayList getChannelIdsByPackage(String str) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (HashMap<String, ClientInfo> values : this.clients.values()) {
            for (ClientInfo clientInfo : values.values()) {
                if (str.equals(clientInfo.packageName)) {
                    arrayList.add(clientInfo.channelId);
                }
            }
        }
        return arrayList;
    }

    /**
     * Moves every client to unbind with action 2 (close) and the given reason; each call runs that
     * client's state listeners and may notify at once or schedule its notify job.
     */
    public final synchronized void closeAllClients(int i) {
        for (HashMap<String, ClientInfo> values : this.clients.values()) {
            for (ClientInfo clientInfo : values.values()) {
                clientInfo.updateStatus(com.xiaomi.push.service.ClientRegistry.ClientStatus.unbind, 2, i, null, null);
            }
        }
    }

    public interface ChangeListener {
        void onChanged();
    }

    /**
     * Per-client binding record: identity and credential strings, the Context and dispatcher used
     * for notices, an optional peer Messenger, and the status driven by updateStatus.
     */
    public static final class ClientInfo {
        public String appId;
        public String packageName;
        public String userId;
        public String token;
        public String secret;
        public String authMethod;
        public boolean encrypted;
        public String clientExtra;
        public String channelId;
        public String session;
        public ClientEventDispatcher dispatcher;
        public Context context;
        public Messenger messenger;
        public ClientStatus status = ClientStatus.unbind;
        /**
         * Counts open reports with hint "wait" while not bound; reset to 0 once an open finds the
         * client binded.
         */
        public int waitCount = 0;
        public final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();
        /**
         * Status at the last real notice to the client; null until then and reset by unlinkDeath.
         * NotifyJob compares it with status to skip a notice for a state that has come back.
         */
        public ClientStatus notifiedStatus = null;
        /**
         * Set once a non-null peer was linked; cleared only when linkToDeath throws.
         */
        public boolean peerLinked = false;
        public final XMPushService.BindTimeoutJob bindTimeoutJob = new XMPushService.BindTimeoutJob(this);
        public PeerDeathRecipient deathRecipient = null;
        public final NotifyJob notifyJob = new NotifyJob();
        public XMPushService service;

        public ClientInfo() {
        }

        /**
         * Adds a built-in listener that schedules the bind timeout job 60000 ms after entering
         * binding and removes it on any other status, so only a client still binding after a
         * minute reaches that job.
         */
        public ClientInfo(XMPushService service) {
            this.service = service;
            this.stateListeners.add(new StateListener() {
                @Override
                public final void onStatusChanged(ClientStatus oldStatus, ClientStatus newStatus, int reason) {
                    ClientInfo info = ClientInfo.this;
                    // Guard the binding phase with a timeout job
                    if (newStatus == ClientStatus.binding) {
                        info.service.scheduleJob(info.bindTimeoutJob, 60000L);
                    } else {
                        info.service.removeJob(info.bindTimeoutJob);
                    }
                }
            });
        }

        /**
         * Returns the text after the last '/', e.g. "a/b/c" gives "c"; input with no '/' or empty
         * input gives "", not the whole string.
         */
        public static String lastPathSegment(String str) {
            boolean empty = TextUtils.isEmpty(str);
            String segment = "";
            if (empty) {
                return "";
            }
            int lastIndexOf = str.lastIndexOf("/");
            if (lastIndexOf != -1) {
                segment = str.substring(lastIndexOf + 1);
            }
            return segment;
        }

        /**
         * Detaches the death recipient from the peer's binder, ignoring any failure, and clears
         * notifiedStatus so the next updateStatus delivers without delay and NotifyJob does not
         * skip.
         */
        public final void unlinkDeath() {
            try {
                Messenger peer = this.messenger;
                if (peer != null && this.deathRecipient != null) {
                    peer.getBinder().unlinkToDeath(this.deathRecipient, 0);
                }
            } catch (Exception unused) {
            }
            this.notifiedStatus = null;
        }

        // action: 1 open, 2 close, 3 kick
        public final void notifyClient(int action, int reason, String message, String hint) {
            ClientStatus current = this.status;
            // Records the status being reported, so later updateStatus and NotifyJob calls can
            // tell whether it changed since this notice.
            this.notifiedStatus = current;
            if (action == 2) {
                Context ctx = this.context;
                // Channel "5" gets no close notice at all.
                if (!"5".equalsIgnoreCase(this.channelId)) {
                    Intent intent = new Intent();
                    intent.setAction("com.xiaomi.push.channel_closed");
                    intent.setPackage(this.packageName);
                    intent.putExtra("ext_chid", this.channelId);
                    intent.putExtra("ext_reason", reason);
                    intent.putExtra("ext_user_id", this.userId);
                    intent.putExtra("ext_session", this.session);
                    // Channel "9" with a peer gets the closed intent as Message what=17 over the
                    // Messenger; other channels, or no peer, get a broadcast.
                    if (this.messenger != null && "9".equals(this.channelId)) {
                        Message msg = Message.obtain(null, 17, intent);
                        try {
                            this.messenger.send(msg);
                        } catch (RemoteException e) {
                            // A failed send drops the peer; the log keeps only the text from the
                            // last '@' on, or the whole id when it has none.
                            this.messenger = null;
                            String id = this.userId;
                            Logger2.info("peer may died: " + id.substring(Math.max(0, id.lastIndexOf('@'))));
                        }
                    } else {
                        Logger2.info(String.format("[Bcst] notify channel closed. %s,%s,%d", this.channelId, this.packageName,
                                Integer.valueOf(reason)));
                        ClientEventDispatcher.sendBroadcast(ctx, intent, this);
                    }
                }
            } else if (action == 3) {
                Context ctx = this.context;
                // Kicks on channel "5" are only logged.
                if ("5".equalsIgnoreCase(this.channelId)) {
                    Logger2.warn("mipush kicked by server");
                } else {
                    Intent intent = new Intent();
                    intent.setAction("com.xiaomi.push.kicked");
                    intent.setPackage(this.packageName);
                    intent.putExtra("ext_kick_type", hint);
                    intent.putExtra("ext_kick_reason", message);
                    intent.putExtra("ext_chid", this.channelId);
                    intent.putExtra("ext_user_id", this.userId);
                    intent.putExtra("ext_session", this.session);
                    Logger2.info(String.format("[Bcst] notify packet(blob) arrival. %s,%s,%s", this.channelId, this.packageName, message));
                    ClientEventDispatcher.sendBroadcast(ctx, intent, this);
                }
            } else if (action == 1) {
                // An unbound open with hint "wait" only counts up waitCount before the dispatcher
                // is told.
                boolean bound = current == ClientStatus.binded;
                if (!bound && "wait".equals(hint)) {
                    this.waitCount++;
                } else if (bound) {
                    this.waitCount = 0;
                    if (this.messenger != null) {
                        // Bound peers first receive Message what=16 carrying the service's
                        // connection info; a send failure is ignored here.
                        Message msg = Message.obtain(null, 16, this.service.connectionInfo);
                        try {
                            this.messenger.send(msg);
                        } catch (RemoteException unused) {
                        }
                    }
                }
                // The dispatcher hears of every open, bound or not.
                this.dispatcher.notifyChannelOpen(this.service, this, bound, reason, message);
            }
        }

        /**
         * Replaces any earlier death link with one on the new peer. A null peer keeps the old
         * messenger and peerLinked; if linkToDeath throws, messenger and peerLinked are cleared so
         * notices are not sent to a peer that is not watched.
         */
        public final void linkPeer(Messenger peer) {
            unlinkDeath();
            try {
                if (peer != null) {
                    this.messenger = peer;
                    this.peerLinked = true;
                    this.deathRecipient = new PeerDeathRecipient(this, peer);
                    peer.getBinder().linkToDeath(this.deathRecipient, 0);
                } else {
                    Logger2.debug("peer linked with old sdk chid = " + this.channelId);
                }
            } catch (Exception e) {
                Logger2.debug("peer linkToDeath err: " + e.getMessage());
                this.messenger = null;
                this.peerLinked = false;
            }
        }

        public final void updateStatus(ClientStatus newStatus, int action, int reason, String message, String hint) {
            // Listeners always see the previous status, since status is assigned only after they
            // run, and are called even when nothing changes.
            for (StateListener listener : this.stateListeners) {
                if (listener != null) {
                    listener.onStatusChanged(this.status, newStatus, reason);
                }
            }
            ClientStatus oldStatus = this.status;
            boolean notifyNow = true;
            if (oldStatus != newStatus) {
                Logger2.info(String.format("update the client %7$s status. %1$s->%2$s %3$s %4$s %5$s %6$s", oldStatus, newStatus,
                        action != 1 ? action != 2 ? action != 3 ? "unknown" : "KICK" : "CLOSE" : "OPEN",
                        com.google.gson.internal.o000oOoO_2.OooO00o(reason), message, hint, this.channelId));
                this.status = newStatus;
            }
            // Without a dispatcher nothing is notified or scheduled, but the new status is already
            // stored.
            if (this.dispatcher == null) {
                Logger2.warn("status changed while the client dispatcher is missing");
                return;
            }
            // Binding is never reported to the app; only the state listeners see it.
            if (newStatus == ClientStatus.binding) {
                return;
            }
            int delay;
            // A delay applies only after a notice already reached a linked peer: 1000 ms while the
            // messenger is set, 10100 ms once it was dropped, otherwise 0.
            if (this.notifiedStatus != null && this.peerLinked) {
                delay = this.messenger != null ? 1000 : 10100;
            } else {
                delay = 0;
            }
            XMPushService pushService = this.service;
            NotifyJob job = this.notifyJob;
            // Removing the pending notify job means only the latest deferred change can still be
            // delivered.
            pushService.removeJob(job);
            // Close goes out at once only while connected; kick waits when hint is "wait"; other
            // actions always wait. Open waits when now binded, disconnected, reason 21, or reason
            // 7 with hint "wait"; e.g. open while unbind, connected, reason 3 is sent at once.
            if (action != 1) {
                if (action == 2) {
                    notifyNow = pushService.isConnected();
                } else if (action == 3) {
                    notifyNow = !"wait".equals(hint);
                } else {
                    notifyNow = false;
                }
            } else if (this.status == ClientStatus.binded || !pushService.isConnected() || reason == 21
                    || reason == 7 && "wait".equals(hint)) {
                notifyNow = false;
            }
            if (notifyNow) {
                notifyClient(action, reason, message, hint);
            } else {
                // The reused job carries this call's arguments; e.g. a close after an earlier peer
                // notice, with the messenger gone and the service disconnected, runs 10100 ms
                // later.
                job.action = action;
                job.reason = reason;
                job.hint = hint;
                job.message = message;
                pushService.scheduleJob(job, delay);
            }
        }

        /**
         * Called from updateStatus with the status before the change, which may equal the new one.
         */
        public interface StateListener {
            void onStatusChanged(ClientStatus oldStatus, ClientStatus newStatus, int reason);
        }

        /**
         * Deferred delivery of one notice; a single instance per client is reused, its fields
         * overwritten by each deferred updateStatus.
         */
        public final class NotifyJob extends XMPushService.XMJob {
            public int reason;
            public int action;
            public String message;
            public String hint;

            public NotifyJob() {
                super(0);
            }

            @Override
            public final void execute() {
                ClientInfo info = ClientInfo.this;
                ClientStatus notified = info.notifiedStatus;
                boolean notify;
                // With a linked peer that already got a notice, skip when status is back to what
                // was reported or when the peer's messenger was dropped; with no such notice,
                // always deliver.
                if (notified != null && info.peerLinked) {
                    if (notified == info.status) {
                        Logger2.debug(" status recovered, don't notify client:" + info.channelId);
                        notify = false;
                    } else if (info.messenger != null) {
                        Logger2.debug("Peer alive notify status to client:" + info.channelId);
                        notify = true;
                    } else {
                        Logger2.debug("peer died, ignore notify " + info.channelId);
                        notify = false;
                    }
                } else {
                    notify = true;
                }
                if (notify) {
                    info.notifyClient(this.action, this.reason, this.message, this.hint);
                } else {
                    Logger2.debug(" ignore notify client :" + info.channelId);
                }
            }

            @Override
            public final String getDescription() {
                return "notify job";
            }
        }

        /**
         * Watches one peer binder; on its death it schedules cleanup jobs on the service rather
         * than changing the client on the binder thread.
         */
        public final class PeerDeathRecipient implements IBinder.DeathRecipient {
            public final ClientInfo clientInfo;
            public final Messenger peer;

            public PeerDeathRecipient(ClientInfo clientInfo, Messenger peer) {
                this.clientInfo = clientInfo;
                this.peer = peer;
            }

            @Override
            public final void binderDied() {
                ClientInfo info = this.clientInfo;
                Logger2.debug("peer died, chid = " + info.channelId);
                ClientInfo outer = ClientInfo.this;
                outer.service.scheduleJob(new XMPushService.XMJob(0) {
                    @Override
                    public final void execute() {
                        PeerDeathRecipient recipient = PeerDeathRecipient.this;
                        // Identity check: after a relink the client holds a different Messenger,
                        // which must not be cleared.
                        if (recipient.peer == recipient.clientInfo.messenger) {
                            Logger2.debug("clean peer, chid = " + recipient.clientInfo.channelId);
                            recipient.clientInfo.messenger = null;
                        }
                    }

                    @Override
                    public final String getDescription() {
                        return "clear peer job";
                    }
                }, 0L);
                // For channel "9", and only when the service runs under the one package name
                // checked, it rechecks 60000 ms later and closes the channel with action 2 if the
                // registered client still has no messenger.
                if ("9".equals(info.channelId)) {
                    XMPushService service = outer.service;
                    if ("com.xiaomi.xmsf".equals(service.getPackageName())) {
                        service.scheduleJob(new XMPushService.XMJob(0) {
                            @Override
                            public final void execute() {
                                ClientRegistry registry = ClientRegistry.getInstance();
                                PeerDeathRecipient recipient = PeerDeathRecipient.this;
                                ClientInfo client = recipient.clientInfo;
                                // Close the channel if no new peer was linked in the meantime
                                ClientInfo current = registry.getClient(client.channelId, client.userId);
                                // Looks the client up again, since it may have been removed or
                                // replaced with a new peer during the wait.
                                if (current != null && current.messenger == null) {
                                    XMPushService service = ClientInfo.this.service;
                                    ClientInfo client1 = recipient.clientInfo;
                                    service.closeChannel(client1.channelId, client1.userId, 2, null, null);
                                }
                            }

                            @Override
                            public final String getDescription() {
                                return "check peer job";
                            }
                        }, 60000L);
                    }
                }
            }
        }
    }

    /**
     * Binding states in order of progress; only binded counts as bound when an open is reported.
     */
    public enum ClientStatus {
        unbind,
        binding,
        binded
    }
}
