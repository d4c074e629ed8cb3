/*
 * Buffers monitoring events in three bounded lists and replays them to an SDKMonitor on a worker
 * thread. Producers add service and API events under each list's own lock. flushAll posts one job
 * that snapshots and clears each list in turn, then forwards service events, common log events and
 * API events in that order. The flushScheduled flag keeps a second job from being posted while one
 * is pending or running. Events added after their list has been snapshotted wait for the next
 * flush.
 */
package app.monitor.core;

import android.text.TextUtils;

import com.bytedance.framwork.core.apm.SDKMonitor;

import java.util.Iterator;
import java.util.LinkedList;

import timer.MonitorThreads;

public final class MonitorEventQueue {
    /**
     * Set by flushAll and cleared in the job's finally block, so it resets even when forwarding
     * throws.
     */
    public boolean flushScheduled;
    public final LinkedList<ServiceEvent> serviceEvents = new LinkedList<>();
    public final LinkedList<CommonLogEvent> commonEvents = new LinkedList<>();
    public final LinkedList<ApiMonitorEvent> apiEvents = new LinkedList<>();
    /**
     * The add methods test size() > capacity before adding, so a list can reach capacity + 1 = 201
     * entries before the oldest one is dropped.
     */
    public final int capacity;

    public MonitorEventQueue() {
        this.capacity = 200;
    }

    /**
     * Drops the head, the oldest entry, when over the cap so recent events are kept; for example,
     * at 201 queued, one poll and one add leave 201.
     */
    public final void addServiceEvent(ServiceEvent event) {
        synchronized (this.serviceEvents) {
            if (this.serviceEvents.size() > this.capacity) {
                this.serviceEvents.poll();
            }
            this.serviceEvents.add(event);
        }
    }

    /**
     * Same drop-oldest rule as addServiceEvent, guarded by the apiEvents lock instead.
     */
    public final void addApiEvent(ApiMonitorEvent event) {
        synchronized (this.apiEvents) {
            if (this.apiEvents.size() > this.capacity) {
                this.apiEvents.poll();
            }
            this.apiEvents.add(event);
        }
    }

    public final void flushAll(SDKMonitor sdkMonitor) {
        // The flag is set before posting and cleared when the replay ends, so while it is set, repeat
        // calls post nothing.
        if (this.flushScheduled) {
            return;
        }
        this.flushScheduled = true;
        MonitorThreads.instance.worker.postWorker(new Runnable() {
            @Override
            public final void run() {
                // Any throwable ends the rest of this pass; entries already drained from the lists
                // are not put back, since each list was cleared when its snapshot was taken.
                try {
                    LinkedList drain;
                    // Copy and clear under the lock, then forward outside it, so producers wait
                    // only for the copy and never for SDKMonitor calls.
                    synchronized (MonitorEventQueue.this.serviceEvents) {
                        drain = new LinkedList(MonitorEventQueue.this.serviceEvents);
                        MonitorEventQueue.this.serviceEvents.clear();
                    }
                    Iterator iterator = drain.iterator();
                    while (iterator.hasNext()) {
                        ServiceEvent event = (ServiceEvent) iterator.next();
                        // Events with a null or empty serviceName are skipped rather than
                        // forwarded.
                        if (event != null && !TextUtils.isEmpty(event.serviceName)) {
                            sdkMonitor.monitorService(
                                    event.serviceName, event.status,
                                    event.metrics, event.dimensions,
                                    event.extras, event.attachments,
                                    event.timestamp);
                        }
                    }

                    synchronized (MonitorEventQueue.this.commonEvents) {
                        drain = new LinkedList(MonitorEventQueue.this.commonEvents);
                        MonitorEventQueue.this.commonEvents.clear();
                    }
                    Iterator iterator2 = drain.iterator();
                    while (iterator2.hasNext()) {
                        CommonLogEvent event = (CommonLogEvent) iterator2.next();
                        if (event == null) {
                            continue;
                        }
                        sdkMonitor.monitorCommonLogInternal(event.tag, event.payload, event.timestamp);
                    }

                    synchronized (MonitorEventQueue.this.apiEvents) {
                        drain = new LinkedList(MonitorEventQueue.this.apiEvents);
                        MonitorEventQueue.this.apiEvents.clear();
                    }
                    Iterator iterator3 = drain.iterator();
                    while (iterator3.hasNext()) {
                        ApiMonitorEvent event = (ApiMonitorEvent) iterator3.next();
                        MonitorEventQueue.dispatchApiEvent(MonitorEventQueue.this, sdkMonitor, event);
                    }
                } catch (Throwable ignored) {
                } finally {
                    MonitorEventQueue.this.flushScheduled = false;
                }
            }
        });
    }

    /**
     * Routes by eventType: "api_error" goes to monitorApiError and "api_all" to monitorSLA; null
     * events, empty types and any other type are ignored.
     */
    public static void dispatchApiEvent(MonitorEventQueue queue, SDKMonitor monitor, ApiMonitorEvent event) {
        if (event != null && !TextUtils.isEmpty(event.eventType)) {
            String type = event.eventType;
            if (type.equals("api_error")) {
                monitor.monitorApiError(
                        event.timestamp, event.duration, event.apiName,
                        event.apiUrl, event.host, event.status,
                        event.extras);
            } else if (type.equals("api_all")) {
                monitor.monitorSLA(
                        event.timestamp, event.duration, event.apiName,
                        event.apiUrl, event.host, event.status,
                        event.extras);
            }
        }
    }
}
