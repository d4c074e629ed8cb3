/*
 * State listener that flushes queued work once a client becomes binded: first every pending
 * registration payload, then every pending message, each sent via PushMessageSender. Off the main
 * thread it sleeps 200 ms after each registration and 100 ms after each message. A SlimException
 * disconnects the service with reason 10; failed messages go back to the front of the queue. On
 * unbind it calls PendingRequests.reportFailure with code 70000001 instead.
 */
package com.xiaomi.push.service;

import android.os.Looper;
import android.util.Pair;

import com.xiaomi.push.service.ClientRegistry.ClientInfo.StateListener;
import com.xiaomi.push.service.ClientRegistry.ClientStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import push.stats.SlimException;

import logging.Logger2;

public final class PendingMessageListener implements StateListener {
    public final XMPushService service;

    public PendingMessageListener(XMPushService xMPushService) {
        this.service = xMPushService;
    }

    @Override
    public final void onStatusChanged(ClientStatus clientStatus, ClientStatus clientStatus2, int i) {
        boolean z = false;
        if (clientStatus2 == ClientStatus.binded) {
            XMPushService xMPushService = this.service;
            try {
                HashMap hashMap = PendingRequests.pendingRegistrations;
                synchronized (hashMap) {
                    // Registrations are sent while holding the map's lock, so other code locking
                    // that map waits until the loop ends.
                    for (String str : (Set<String>) hashMap.keySet()) {
                        Logger2.info("processing pending registration request. " + str);
                        String str2 = str;
                        PushMessageSender.sendPayload(xMPushService, str2, (byte[]) PendingRequests.pendingRegistrations.get(str2));
                        // Once z is set on the main thread it stays true, so the loop never sleeps
                        // there.
                        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                            z = true;
                        }
                        if (!z) {
                            try {
                                Thread.sleep(200);
                            } catch (Exception unused) {
                            }
                        }
                    }
                    // Reached only if every send succeeded; a SlimException skips it, leaving all
                    // entries, sent ones included, in the map.
                    PendingRequests.pendingRegistrations.clear();
                }
            } catch (SlimException e) {
                Logger2.warn("fail to deal with pending register request. " + e);
                // After this disconnect the pending messages below are still attempted.
                xMPushService.disconnect(10, e);
            }
            try {
                ArrayList arrayList;
                // Swaps in a fresh list under the lock, then sends outside it, so new messages can
                // queue meanwhile. After a failure, the rest of the swapped list is re-queued first.
                synchronized (PendingRequests.pendingMessages) {
                    arrayList = PendingRequests.pendingMessages;
                    PendingRequests.pendingMessages = new ArrayList();
                }
                boolean z2 = Looper.getMainLooper().getThread() == Thread.currentThread();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    try {
                        PushMessageSender.sendPayload(xMPushService, (String) pair.first, (byte[]) pair.second);
                    } catch (SlimException e3) {
                        // E.g. if the 2nd of 4 messages fails, messages 2 to 4 go back ahead of
                        // anything queued since, in their old order.
                        ArrayList rest = new ArrayList();
                        rest.add(pair);
                        while (it.hasNext()) {
                            rest.add(it.next());
                        }
                        synchronized (PendingRequests.pendingMessages) {
                            PendingRequests.pendingMessages.addAll(0, rest);
                        }
                        throw e3;
                    }
                    if (!z2) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException unused2) {
                        }
                    }
                }
            } catch (SlimException e2) {
                Logger2.warn("meet error when process pending message. " + e2);
                xMPushService.disconnect(10, e2);
            }
        } else if (clientStatus2 == ClientStatus.unbind) {
            Logger2.info("onChange unbind");
            PendingRequests.reportFailure(this.service, 70000001, " the push is not connected.");
        }
    }
}
