/*
 * Collects analytics events from any thread and turns them into stored and uploaded records on
 * background loopers, keeping the session state around them. addEvent and setUserUniqueId only
 * queue work, and handleMessage runs it. That work runs either on the shared worker looper behind
 * handler or on a second looper behind workerHandler, which exists only after message 1 sees
 * networkUtils.isBav() true with real-time enabled. processEvents drains pendingEvents, filters
 * and sorts it by local time, lets reportStep insert session events, diverts configured real-time
 * events to message 8 and writes the rest to the EventDatabase. Message 6 drives the TimedTask
 * list and reschedules itself from the earliest next run time those tasks return.
 */
package app.events;

import app.net.RealTimeSender;
import app.net.UriBuilder;

import app.filter.EventFilter;
import app.filter.AllowFilter;
import app.filter.BlockFilter;

import app.config.TrackerConfig;
import app.config.NetworkUtils;
import app.config.EventCache;

import app.analytics.BaseEvent;
import app.analytics.CustomEvent;
import app.analytics.EventV3;
import app.analytics.TerminateEvent;
import app.analytics.ProfileEvent;
import app.analytics.PageEvent;
import app.analytics.IdStore;
import app.analytics.LaunchEvent;
import app.analytics.MiscEvent;
import app.analytics.DeviceIdAdapter;
import app.analytics.ValueResolver;
import app.analytics.EventDatabase;

import AppUtils.ProtocolUtils;
import AppUtils.ProtocolMonitor;
import AppUtils.Logger2;
import AppUtils.StringUtils;
import AppUtils.DeviceParamsProvider;
import AppUtils.NetWorker;
import AppUtils.NetWorkerFlags;
import AppUtils.UriConfigHolder;

import app.oaid.OaidFactory;
import app.oaid.OaidLoader;

import app.store.StoreHelper;
import app.text.TextHelper;
import app.lifecycle.PageTracker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.apm.applog.AppLog;
import com.apm.applog.UriConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.concurrent.ExecutorHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点数据保存与发送管理
 */
public final class EventTracker implements Handler.Callback, Comparator {

    /**
     * Handler on the static worker thread; messages 1, 4, 7 and 10 are sent here and come back
     * into handleMessage.
     */
    public final Handler handler;

    public final Application application;
    public final TrackerConfig config;
    public final NetworkUtils networkUtils;

    /**
     * 等待加入数据库的事件
     */
    public final ArrayList<BaseEvent> pendingEvents = new ArrayList<>(32);
    /**
     * 是否已自动开始采集
     */
    public volatile boolean started;

    /**
     * Set and cleared only by message 15; while non-null, EventV3 and ProfileEvent details are
     * also passed to RealTimeSender.sendVerifyEvent with this task's appLog.
     */
    public volatile EventVerifyTask activeSession;

    /**
     * Tasks that message 6 runs in turn; being copy-on-write, adding or removing a task (messages
     * 2 and 15) does not disturb a loop already iterating.
     */
    public final CopyOnWriteArrayList<TimedTask> taskList = new CopyOnWriteArrayList<>();

    public TimeTask timeTask;
    public SessionTask sessionTask;

    /**
     * Static, so every EventTracker shares one worker thread, created lazily by the first
     * constructor.
     */
    public static HandlerThread workerThread;

    /**
     * Null until message 1 succeeds; while it is null setImmediately does nothing, scheduleSend
     * posts nothing and setUserUniqueId queues into pendingUserIds.
     */
    public volatile Handler workerHandler;

    /**
     * Holds StringValue entries for user ids set before workerHandler existed; message 6 replays
     * and clears them, locking on the list itself.
     */
    public final ArrayList pendingUserIds = new ArrayList<>();

    /**
     * Set by scheduleSend; processEvents schedules a send on its own only while this is false.
     */
    public boolean scheduled;
    /**
     * Zero after a successful real-time upload in message 8 and the current time after a 5xx
     * reply; processEvents diverts real-time events only when more than 900000 ms (600 * 1500)
     * have passed since it.
     */
    public long lastUploadTime;

    /**
     * Built by message 2 from the "sp_filter_name" preferences and applied in processEvents to
     * EventV3 names and params.
     */
    public volatile EventFilter eventFilter;
    /**
     * Time of the last realtime-triggered timeTask run, used to limit processEvents(..., true) to
     * one such run per 10 seconds.
     */
    public volatile long lastFilterTime;

    public volatile EventDatabase database;

    public UriConfig uriConfig;
    public TimedTask nextTask;
    /**
     * Set by message 12 when the stored user id is replaced.
     */
    public volatile boolean userIdChanged;
    public final ReportStep reportStep;

    /**
     * 任务等待时间是否以15秒为上限
     */
    public boolean flushWaitEnabled = true;

    /**
     * Binds the tracker to the shared worker looper, optionally clears stored device and install
     * ids, and queues the start-up messages. Message 10 is sent before message 1 on the same
     * looper, so events already held in EventCache are processed before collection starts.
     */
    public EventTracker(final Application application, final TrackerConfig config, final NetworkUtils networkUtils) {
        this.application = application;
        this.config = config;
        this.networkUtils = networkUtils;

        reportStep = new ReportStep(this);
        // The null check is repeated under the class lock so that a second constructor racing past
        // the first check does not start another thread.
        if (workerThread == null) {
            synchronized (EventTracker.class) {
                if (workerThread == null) {
                    HandlerThread thread = new HandlerThread("bd_tracker_w");
                    thread.start();
                    workerThread = thread;
                }
            }
        }
        handler = new Handler(workerThread.getLooper(), this);
        networkUtils.deviceParams.idStore.setHandler(handler);
        if (AppLog.isOAIdEnabled()) {
            Context context = networkUtils.context;
            ((OaidLoader) OaidFactory.instance.getLoader(context)).load();
        }
        // 清除DeviceId与InstallId
        if (config.deviceConfig.isClearDidAndIid()) {
            // Clearing is keyed: for a non-empty clearKey a preferences flag derived from the key
            // is written once, so device_id and install_id are removed only the first time a given
            // key is seen and later launches with that key only log.
            final String clearKey = config.deviceConfig.getClearKey();
            final DeviceParamsProvider deviceParams = networkUtils.deviceParams;
            if (deviceParams instanceof DeviceParamsProvider) {
                Context context = networkUtils.context;
                String deviceId = DeviceParamsProvider.cachedDeviceId;
                IdStore idStore = deviceParams.idStore;
                Logger2.log("DeviceParamsProvider#clearDidAndIid clearKey=" + clearKey + " sDeviceId="
                        + deviceId + " mCacheHandler.loadDeviceId()="
                        + (String) idStore.load("", "", new DeviceIdAdapter(idStore)), null);
                // An empty key leaves the stored ids in place, while device_token below is still
                // removed.
                if (!TextUtils.isEmpty(clearKey)) {
                    DeviceParamsProvider.cachedDeviceId = null;
                    String clearFlag = TextHelper.concat("clear_key_prefix", clearKey);
                    SharedPreferences sharedPreferences = context.getSharedPreferences(
                            deviceParams.config.deviceConfig.getSpName(), 0);
                    if (!sharedPreferences.getBoolean(clearFlag, false)) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean(clearFlag, true);
                        if (sharedPreferences.contains("device_id")) {
                            editor.remove("device_id");
                        }
                        if (sharedPreferences.contains("install_id")) {
                            editor.remove("install_id");
                        }
                        editor.apply();
                        deviceParams.idStore.reload();
                        if (Logger2.debug) {
                            Logger2.log("clearKey : " + clearKey
                                    + " :clear installId and deviceId finish", null);
                        }
                    } else if (Logger2.debug) {
                        Logger2.log("clearKey : " + clearKey + " : is already cleared", null);
                    }
                }
            }

            networkUtils.config.prefs.edit().remove("device_token").commit();
        }
        config.deviceConfig.getIpcDataChecker();
        // Message 10 moves events already held in EventCache into processing.
        handler.sendEmptyMessage(10);
        // With autoStart, message 1 begins its once-per-second check for networkUtils.isBav().
        if (config.deviceConfig.autoStart()) {
            started = true;

            handler.sendEmptyMessage(1);
        }
        if (config.deviceConfig.isFixPageView()) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    final PageEvent pageEvent = new PageEvent();
                    pageEvent.pageKey = "init";
                    pageEvent.setLocalTime(System.currentTimeMillis());
                    // Duration -1 marks a page start throughout processEvents, so this synthetic
                    // "init" page opens the first page view with an empty referrer.
                    pageEvent.duration = -1L;
                    pageEvent.referPageKey = "";
                    addEvent(pageEvent);
                }
            });
        }
    }

    /**
     * Marks the task forceRun, then runs it directly when already on the worker looper; otherwise
     * it replaces any pending message 6 with an immediate one so the whole task loop runs at once.
     * Does nothing while workerHandler or task is null.
     */
    public final void setImmediately(TimedTask task) {
        if (workerHandler != null && task != null) {
            Logger2.log(StoreHelper.builder("setImmediately, ").append(task.getName()).toString(), null);
            task.forceRun = true;
            if (Looper.myLooper() == workerHandler.getLooper()) {
                task.doWork();
            } else {
                workerHandler.removeMessages(6);
                workerHandler.sendEmptyMessage(6);
            }
        }
    }

    /**
     * Queues an event and decides when to flush. itemCount is the size before adding, so the first
     * event into an empty queue flushes after 300 ms, an event found at size 10, 20 and so on
     * flushes at once, and any PageEvent flushes at once; other events wait for the next trigger.
     * For example, sizes 0 to 9 share one delayed flush, and the event found at size 10 sends
     * message 4 immediately.
     */
    public final void addEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        // An event without a local time is logged but still queued.
        if (event.localTimeMs == 0L) {
            Logger2.logError(null);
        }
        int itemCount;
        synchronized (pendingEvents) {
            itemCount = pendingEvents.size();
            pendingEvents.add(event);
        }

        boolean autoImmediately = event instanceof PageEvent;
        if (itemCount % 10 == 0 || autoImmediately) {
            handler.removeMessages(4);
            if (autoImmediately || itemCount != 0) {
                handler.sendEmptyMessage(4);
            } else {
                handler.sendEmptyMessageDelayed(4, 300L);
            }
        }
    }

    /**
     * The id counts as changed when the new one is empty and the old one is not, or when the new
     * one is non-empty and differs; equal ids, or both empty, are ignored. The old id comes from
     * the loaded header when available, otherwise from userPrefs.
     */
    public final void setUserUniqueId(String userUniqueId) {
        final NetworkUtils utils = networkUtils;
        String oldId = "";
        if (utils.headerLoaded) {
            oldId = utils.header.optString("user_unique_id", "");
        } else {
            TrackerConfig headerConfig = utils.config;
            if (headerConfig != null) {
                oldId = headerConfig.userPrefs.getString("user_unique_id", null);
            }
        }
        if (TextUtils.isEmpty(userUniqueId) && !TextUtils.isEmpty(oldId)
                || (!TextUtils.isEmpty(userUniqueId) && !TextUtils.equals(userUniqueId, oldId))) {
            if (workerHandler != null) {
                PageEvent lastPage = PageTracker.lastPage;
                if (lastPage == null) {
                    lastPage = null;
                }
                if (lastPage != null) {
                    // A clone is passed so message 12 can change its duration and time without
                    // touching PageTracker's page.
                    lastPage = (PageEvent) lastPage.clone();
                }
                final Message message = workerHandler.obtainMessage(
                        12,
                        new Object[]{userUniqueId, lastPage});
                workerHandler.removeMessages(12);

                // Sent at once only when both a current page and a session id exist, otherwise
                // after 300 ms; the removeMessages above keeps only the latest id when several
                // calls arrive within that window.
                if (lastPage != null && !TextUtils.isEmpty(reportStep.sessionId)) {
                    message.sendToTarget();
                } else {
                    workerHandler.sendMessageDelayed(message, 300L);
                }
            } else {
                // Before message 1 creates workerHandler, ids wait here; message 6 replays them in
                // the order they were added.
                synchronized (pendingUserIds) {
                    pendingUserIds.add(new StringValue(userUniqueId));
                }
            }
        }
    }

    /**
     * Single batch pipeline for queued events and for serialized records from EventCache: parse,
     * filter, block, sort, assign sessions, divert real-time events, then store. realtime affects
     * only the final step: when it is true and real-time is enabled, timeTask runs at most once
     * every 10 seconds.
     */
    public final void processEvents(String[] records, boolean realtime) {
        ArrayList<BaseEvent> events;
        // The queue is swapped out under its lock, so producers in addEvent wait only for the
        // copy.
        synchronized (pendingEvents) {
            events = (ArrayList<BaseEvent>) pendingEvents.clone();
            pendingEvents.clear();
        }
        if (records != null) {
            events.ensureCapacity(events.size() + records.length);
            for (String record : records) {
                BaseEvent event;
                try {
                    JSONObject object = new JSONObject(record);
                    // The "k_cls" value selects a prototype that is cloned and filled from the
                    // JSON; an unknown class makes get return null, the clone throws, and the
                    // catch drops that record.
                    event = EventDatabase.EVENT_PROTOTYPES
                            .get(object.optString("k_cls", ""))
                            .clone().fromJson(object);
                } catch (Throwable e) {
                    Logger2.logError(e);
                    event = null;
                }
                // 解析失败的记录不加入，避免排序时出现空事件
                if (event != null) {
                    events.add(event);
                }
            }
        }
        if (!events.isEmpty()) {
            final boolean serverFilter = config.deviceConfig.isEventFilterEnable();
            final EventFilter filter = eventFilter;
            final EventFilter userFilter = AppLog.sEventFilterFromClient;
            // The client filter from AppLog applies to EventV3 names and params and to CustomEvent
            // tag and label, while the stored eventFilter is checked only for EventV3; an event is
            // removed if any present filter rejects it.
            if (serverFilter && filter != null || (userFilter != null)) {
                final Iterator<BaseEvent> iterator = events.iterator();
                while (iterator.hasNext()) {
                    final BaseEvent event = iterator.next();
                    if (event instanceof EventV3) {
                        final EventV3 eventV3 = (EventV3) event;
                        final String name = eventV3.event;
                        final String params = eventV3.params;
                        if ((userFilter != null && !userFilter.accept(name, params))
                                || (filter != null && !filter.accept(name, params))) {
                            iterator.remove();
                        }
                    } else if (event instanceof CustomEvent) {
                        final CustomEvent customEvent = (CustomEvent) event;
                        final String eventName = customEvent.tag;
                        final String label = customEvent.label;
                        if ((userFilter != null && !userFilter.accept(eventName, label))) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        // 过滤掉屏蔽事件
        final TrackerConfig blockConfig = config;
        if (events.size() != 0) {
            HashSet<String> blockedCustomEvents = blockConfig.blockedCustomEvents;
            int blockedCount = blockedCustomEvents.size();
            HashSet<String> blockedEventsV3 = blockConfig.blockedEventsV3;
            if (blockedCount != 0 || blockedEventsV3.size() != 0) {
                final Iterator<BaseEvent> iterator = events.iterator();
                while (iterator.hasNext()) {
                    final BaseEvent event = iterator.next();
                    if (event instanceof CustomEvent) {
                        final CustomEvent customEvent = (CustomEvent) event;
                        // Custom events are matched by tag followed by subTag, so tag "a" with
                        // subTag "b" is looked up as "ab", and an empty subTag uses the tag alone.
                        if (blockedCustomEvents.contains(new StringBuilder().append(customEvent.tag)
                                .append(!TextUtils.isEmpty(customEvent.subTag) ? customEvent.subTag : "")
                                .toString())) {
                            iterator.remove();
                        }
                    } else if (event instanceof EventV3 && blockedEventsV3.contains(((EventV3) event).event)) {
                        iterator.remove();
                    }
                }
            }
        }
        // The session, store and scheduling steps below run only when the batch is non-empty and
        // config.isRealtimeEnabled() is true.
        if (events.size() > 0 && config.isRealtimeEnabled()) {
            // 协议监控开启时逐条上报事件
            ProtocolMonitor monitor = ProtocolUtils.monitor;
            if (monitor != null && monitor.isEnabled()) {
                for (BaseEvent event : events) {
                    String key;
                    if (event instanceof CustomEvent) {
                        key = "event";
                    } else if (event instanceof EventV3) {
                        key = "event_v3";
                    } else if (event instanceof MiscEvent) {
                        key = "log_data";
                    } else if (event instanceof LaunchEvent) {
                        key = "launch";
                    } else if (event instanceof TerminateEvent) {
                        key = "terminate";
                    } else {
                        key = null;
                    }
                    if (key != null) {
                        final JSONArray array = new JSONArray();
                        array.put(event.getDetail());
                        ProtocolMonitor currentMonitor = ProtocolUtils.monitor;
                        if (currentMonitor != null) {
                            currentMonitor.flush();
                        }
                    }
                }
            }
            // Sorted oldest first by localTimeMs so session boundaries and page referrers are
            // computed in time order.
            Collections.sort(events, this);
            ArrayList<BaseEvent> out = new ArrayList<>(events.size());
            boolean notifyTimeTask = false;
            boolean extraPageData = false;
            boolean pageStart = false;
            for (BaseEvent event : events) {
                final ReportStep step = reportStep;
                final boolean page = event instanceof PageEvent;
                // Page starts carry duration -1; page ends carry their measured duration.
                final boolean launchOrStart = page && ((PageEvent) event).duration == -1L;
                final EventTracker tracker = step.tracker;
                TrackerConfig trackerConfig;
                boolean sessionStarted;
                // Automatic sessions apply unless config.manualSession is set; in manual mode only
                // sessionActive is refreshed, from whether PageTracker has a current page.
                if (tracker == null || (trackerConfig = tracker.config) == null || !trackerConfig.manualSession) {
                    // A new session begins when no event has been seen (lastEventTime -1), when no
                    // session is active and a page starts, when the event comes more than
                    // session_interval (default 30000 ms) after the last page end, or when it is
                    // more than 7200000 ms older than lastEventTime. With pausedTime 100000 and
                    // the default interval, an event at 131000 starts a session and one at 129000
                    // does not.
                    if (step.lastEventTime == -1L) {
                        step.addSessionEvent(event, out, page && ((PageEvent) event).duration == -1L);
                        sessionStarted = true;
                    } else if (!step.sessionActive && launchOrStart) {
                        step.addSessionEvent(event, out, true);
                        sessionStarted = true;
                    } else {
                        long pausedTime = step.pausedTime;
                        if (pausedTime != 0L && event.localTimeMs
                                > step.tracker.config.prefs.getLong("session_interval", 30000L) + pausedTime) {
                            step.addSessionEvent(event, out, launchOrStart);
                            sessionStarted = true;
                        } else if (step.lastEventTime <= event.localTimeMs + 7200000L) {
                            sessionStarted = false;
                        } else {
                            step.addSessionEvent(event, out, launchOrStart);
                            sessionStarted = true;
                        }
                    }
                } else {
                    PageEvent lastPage = PageTracker.lastPage;
                    step.sessionActive = lastPage != null;
                    sessionStarted = false;
                }
                if (page) {
                    final PageEvent pageEvent = (PageEvent) event;
                    if (pageEvent.duration == -1L) {
                        step.pausedTime = 0L;
                        out.add(event);
                        // A page start without a referrer takes the key of the last activity page,
                        // or failing that the last fragment page, if that page ended (start plus
                        // duration) less than 500 ms earlier. An activity at 1000 with duration
                        // 2000 ends at 3000, so a page starting at 3400 gets its key and one at
                        // 3600 does not.
                        if (TextUtils.isEmpty(pageEvent.referPageKey)) {
                            PageEvent lastActivityPage = step.lastActivityPage;
                            if (lastActivityPage != null && pageEvent.localTimeMs - lastActivityPage.localTimeMs
                                    - lastActivityPage.duration < 500L) {
                                pageEvent.referPageKey = lastActivityPage.pageKey;
                            } else {
                                PageEvent lastFragmentPage = step.lastFragmentPage;
                                if (lastFragmentPage != null && pageEvent.localTimeMs - lastFragmentPage.localTimeMs
                                        - lastFragmentPage.duration < 500L) {
                                    pageEvent.referPageKey = lastFragmentPage.pageKey;
                                }
                            }
                        }
                    } else {
                        // A page end first reports a "play_session" event built by reportStep,
                        // then stores its time as pausedTime, which the session_interval check
                        // above measures from.
                        Bundle bundle = step.buildPlaySession(event.localTimeMs, 0L);
                        if (bundle != null) {
                            step.appLog.onEventV3("play_session", bundle);
                        }
                        step.pausedTime = pageEvent.localTimeMs;
                        out.add(event);
                        // Keys containing ":" are tracked as fragment pages; an activity page end
                        // also clears the remembered fragment page.
                        if (pageEvent.pageKey.contains(":")) {
                            step.lastFragmentPage = pageEvent;
                        } else {
                            step.lastActivityPage = pageEvent;
                            step.lastFragmentPage = null;
                        }
                    }
                } else if (!(event instanceof ReportStep.SessionEndEvent)) {
                    out.add(event);
                }
                step.addEventInternal(event);
                notifyTimeTask |= sessionStarted;
                if (page) {
                    // The last page event in the batch decides between cancelling and scheduling
                    // the session-end message 7.
                    pageStart = page && ((PageEvent) event).duration == -1L;
                    extraPageData = true;
                }
                // On the main looper the event is forwarded to workerHandler as message 16, which
                // makes the same verification call there.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // 主线程时发到工作线程处理
                    workerHandler.obtainMessage(16, event).sendToTarget();
                } else {
                    EventVerifyTask session = activeSession;
                    if (event instanceof EventV3
                            || event instanceof ProfileEvent) {
                        if (session != null) {
                            RealTimeSender.sendVerifyEvent(this, event.getDetail(), session.appLog);
                        }
                    }
                }
            }

            ArrayList<BaseEvent> blockedList = null;
            // Diversion needs workerHandler, at least one real-time URI and no 5xx reply within
            // the last 900000 ms.
            String[] urls = getUriConfig().getRealUris();

            if (workerHandler != null
                    && urls != null
                    && urls.length > 0
                    && System.currentTimeMillis() - lastUploadTime > 600 * 1500L) {
                final TrackerConfig realTimeConfig = config;
                final Iterator<BaseEvent> iterator = out.iterator();
                while (iterator.hasNext()) {
                    final BaseEvent event = iterator.next();
                    String name;
                    if (event instanceof CustomEvent) {
                        final CustomEvent customEvent = (CustomEvent) event;
                        name = new StringBuilder().append(customEvent.tag)
                                .append(!TextUtils.isEmpty(customEvent.subTag) ? customEvent.subTag : "")
                                .toString();
                    } else {
                        name = event instanceof EventV3 ? ((EventV3) event).event : "!_NO_NAME_!";
                    }
                    HashSet<String> realTimeEvents;
                    try {
                        // real_time_events is parsed from preferences again for each event, and a
                        // parse failure leaves the set empty so the event stays on the normal
                        // store path. Custom events are named by tag plus subTag, EventV3 by its
                        // event name, and all others by a fixed placeholder.
                        JSONArray array = new JSONArray(realTimeConfig.prefs.getString("real_time_events", "[]"));
                        int length = array.length();
                        realTimeEvents = new HashSet<>();
                        for (int i = 0; i < length; i++) {
                            String eventName = array.getString(i);
                            if (!TextUtils.isEmpty(eventName)) {
                                realTimeEvents.add(eventName);
                            }
                        }
                    } catch (Throwable e) {
                        Logger2.logError(e);
                        realTimeEvents = new HashSet<>();
                    }
                    if (realTimeEvents.contains(name)) {
                        iterator.remove();
                        if (blockedList == null) {
                            blockedList = new ArrayList<>();
                        }
                        blockedList.add(event);
                    }
                }
                if (blockedList != null && blockedList.size() > 0) {
                    // Diverted events go to message 8 instead of the database; message 8 stores
                    // them only when the upload fails.
                    workerHandler.obtainMessage(8, blockedList).sendToTarget();
                }
            }
            // out also contains the session events reportStep added through addSessionEvent.
            getEventDatabase().addEvents(out);
            // A page start cancels a pending session end, and a page end schedules message 7 after
            // session_interval, so the session-end event is queued only if no page start arrives
            // within that time.
            if (extraPageData) {
                if (pageStart) {
                    handler.removeMessages(7);
                } else {
                    handler.sendEmptyMessageDelayed(7,
                            config.prefs.getLong("session_interval", 30 * 1000L));
                }
            }
            // Any new session in the batch makes timeTask run immediately.
            if (notifyTimeTask) {
                setImmediately(timeTask);
            }
            // The automatic send is scheduled once, when a session is active and auto-active is
            // configured.
            if (!scheduled && reportStep.sessionActive && workerHandler != null && config.deviceConfig.isAutoActive()) {
                scheduleSend(false);
            }
        }

        // A realtime call runs timeTask at most once per 10 seconds; Math.abs also lets it run
        // after the clock moves backwards by more than that.
        if (realtime && config.isRealtimeEnabled()) {
            long now = System.currentTimeMillis();
            if (Math.abs(now - lastFilterTime) > 10000L) {
                lastFilterTime = now;
                setImmediately(timeTask);
            }
        }
    }

    /**
     * The volatile field is checked without the lock and again inside it, so one tracker builds
     * only one database.
     */
    public final EventDatabase getEventDatabase() {
        if (database == null) {
            synchronized (this) {
                database = (database == null) ? new EventDatabase(this, config.deviceConfig.getDbName()) : database;
            }
        }
        return database;
    }

    /**
     * Returns whether a send has been scheduled; force re-posts message 11 even if one was
     * scheduled before, and nothing is posted while workerHandler is null.
     */
    public final boolean scheduleSend(boolean force) {
        if ((!scheduled || force) && workerHandler != null) {
            scheduled = true;
            workerHandler.removeMessages(11);
            workerHandler.sendEmptyMessage(11);
        }
        return scheduled;
    }

    /**
     * 未配置UriConfig时使用默认配置
     */
    public final UriConfig getUriConfig() {
        // Resolved once and cached, falling back to the shared default.
        if (uriConfig == null) {
            uriConfig = config.deviceConfig.getUriConfig();
            if (uriConfig == null) {
                uriConfig = UriConfigHolder.defaultConfig;
            }
        }
        return uriConfig;
    }

    // obj 是BaseEvent
    @Override
    public final int compare(Object lhs, Object rhs) {
        BaseEvent e0 = (BaseEvent) lhs;
        BaseEvent e1 = (BaseEvent) rhs;
        // Compares by sign instead of casting the difference to int, which would overflow for gaps
        // over about 24.8 days of milliseconds.
        long delta = e0.localTimeMs - e1.localTimeMs;
        return (delta < 0) ? -1 : ((delta > 0) ? 1 : 0);
    }

    /**
     * Wraps a user id queued in pendingUserIds.
     */
    public final class StringValue extends ValueHolder<String> {
        public StringValue(String value) {
            super(value);
        }
    }

    /**
     * Holds a value cast unchecked to T; the entries added in this class are StringValue
     * instances, which message 6 casts back.
     */
    public abstract class ValueHolder<T> {
        public final T value;

        public ValueHolder(Object value) {
            this.value = (T) value;
        }
    }

    /**
     * Shared callback for both loopers, and every message is reported handled. 1 starts the second
     * looper, 2 sets up tasks, 4 processes a batch, 6 runs the task loop, 7 ends a session, 8
     * uploads real-time events, 9 repeats one task, 10 drains EventCache, 12 switches user id, 14
     * is a realtime flush, 15 toggles verification and 16 sends a verification event.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        final int what = msg.what;
        switch (what) {
            // Retries every 1000 ms until networkUtils.isBav() is true; once it is, workerHandler
            // is created only if real-time is enabled, and either way the retry stops.
            case 1: {
                config.prefs.getBoolean("bav_log_collect", false);
                if (networkUtils.isBav()) {
                    if (config.isRealtimeEnabled()) {
                        HandlerThread thread = new HandlerThread("bd_tracker_n");
                        thread.start();
                        workerHandler = new Handler(thread.getLooper(), this);
                        workerHandler.sendEmptyMessage(2);

                        // Events queued before the worker existed are flushed one second later.
                        if (pendingEvents.size() > 0) {
                            handler.removeMessages(4);
                            handler.sendEmptyMessageDelayed(4, 1000L);
                        }
                        NetWorkerFlags.enabled = true;
                        NetWorker netWorker = new NetWorker(application);
                        ExecutorHolder.executor.submit(netWorker);
                        Logger2.log("net|worker start", null);
                    }
                    break;
                }
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000L);
                break;
            }
            case 2: {
                // Creates the session and time tasks; message 6 runs them in list order.
                sessionTask = new SessionTask(this);
                taskList.add(sessionTask);
                timeTask = new TimeTask(this);
                taskList.add(timeTask);
                getUriConfig();
                final int version = networkUtils.prefs.getInt("version_code", 0);
                final int lastVersion = networkUtils.getVersionCode();
                // 版本或渠道变化
                final String channel = config.prefs.getString("channel", "");
                final String curChannel = config.getChannel();
                // A changed version code or channel forces the session task and discards the
                // stored event filter; otherwise the filter is rebuilt from preferences.
                if (version != lastVersion || !TextUtils.equals(channel, curChannel)) {
                    TimedTask task = sessionTask;
                    if (task != null) {
                        Logger2.log(StoreHelper.builder("setImmediately, ").append("register").toString(), null);
                        task.forceRun = true;
                    }
                    if (config.deviceConfig.isEventFilterEnable()) {
                        try {
                            application.getSharedPreferences("sp_filter_name", Context.MODE_PRIVATE).edit().clear().commit();
                        } catch (Throwable e) {
                        }
                        eventFilter = null;
                    }
                } else {
                    if (config.deviceConfig.isEventFilterEnable()) {
                        EventFilter temp = null;
                        try {
                            SharedPreferences sharedPreferences = application.getSharedPreferences("sp_filter_name", Context.MODE_PRIVATE);

                            HashSet<String> is_block_events = new HashSet<>();
                            HashMap<String, HashSet<String>> separate_events = new HashMap<>();
                            int is_block = 0;
                            Map<String, ?> temp_map = null;
                            try {
                                temp_map = sharedPreferences.getAll();
                            } catch (Throwable e) {

                            }
                            if (temp_map != null && temp_map.size() > 0) {

                                for (Map.Entry<String, ?> entity : temp_map.entrySet()) {
                                    if (entity == null) {
                                        continue;
                                    }
                                    String key = entity.getKey();
                                    // "is_block" selects the filter type, "events" holds event
                                    // names, and every other non-empty key maps to a parameter
                                    // set; values of another type are skipped. is_block above 0
                                    // builds a BlockFilter, anything else an AllowFilter, and with
                                    // no stored entries eventFilter becomes null.
                                    if ("is_block".equals(key)) {
                                        is_block = sharedPreferences.getInt("is_block", 0);
                                    } else if ("events".equals(key)) {
                                        Set<String> events = null;
                                        try {
                                            events = (Set<String>) entity.getValue();
                                        } catch (Throwable e) {
                                        }

                                        if (events != null && events.size() > 0) {
                                            is_block_events.addAll(events);
                                        }
                                    } else if (!TextUtils.isEmpty(key)) {
                                        HashSet<String> event_params = new HashSet<>();
                                        Set<String> source = null;
                                        try {
                                            source = (Set<String>) entity.getValue();
                                        } catch (Throwable e) {
                                        }
                                        if (source != null && source.size() > 0) {
                                            event_params.addAll(source);
                                        }
                                        if (event_params.size() > 0) {
                                            separate_events.put(key, event_params);
                                        }
                                    }
                                }

                                if (is_block > 0) {
                                    temp = new BlockFilter(is_block_events, separate_events);
                                } else {
                                    temp = new AllowFilter(is_block_events, separate_events);
                                }
                            }
                        } catch (Throwable e) {
                        }
                        eventFilter = temp;
                    }
                }
                // Starts the self-rescheduling task loop of message 6.
                workerHandler.removeMessages(6);
                workerHandler.sendEmptyMessage(6);
                break;
            }
            case 4: {
                final String[] records = (String[]) msg.obj;
                processEvents(records, false);
                break;
            }
            case 6: {
                workerHandler.removeMessages(6);
                // A 15000 ms wait is used as is when silence-in-background is on and the app is
                // not in the foreground; no task runs then.
                long waitTime = 1500 * 10;
                if (!config.deviceConfig.isSilenceInBackground() || reportStep.isForeground()) {
                    // 执行各任务并取最早的下次运行时间
                    waitTime = Long.MAX_VALUE;
                    for (final TimedTask task : taskList) {
                        if (!task.isCancelled) {
                            long nextTime = task.doWork();
                            if (nextTime < waitTime) {
                                waitTime = nextTime;
                            }
                        }
                    }
                    // Each doWork returns an absolute next run time, and the loop waits for the
                    // earliest. Tasks due at now+5000 and now+40000 give a 5000 ms wait, and a
                    // lone now+40000 is cut to 15000 when flushWaitEnabled; with no runnable task
                    // the wait starts from Long.MAX_VALUE.
                    waitTime = waitTime - System.currentTimeMillis();
                    if (flushWaitEnabled && waitTime > 1500 * 10) {
                        waitTime = 1500 * 10;
                    }
                }
                workerHandler.sendEmptyMessageDelayed(6, waitTime);
                // workerHandler is set by now, so setUserUniqueId posts message 12 and never
                // appends to the list being iterated.
                if (pendingUserIds.size() > 0) {
                    synchronized (pendingUserIds) {
                        for (ValueHolder holder : (ArrayList<ValueHolder>) pendingUserIds) {
                            if (holder != null) {
                                StringValue stringValue = (StringValue) holder;
                                setUserUniqueId(stringValue.value);
                            }
                        }
                        pendingUserIds.clear();
                    }
                }
                break;
            }
            case 7: {
                synchronized (pendingEvents) {
                    if (ReportStep.sessionEndEvent == null) {
                        ReportStep.sessionEndEvent = new ReportStep.SessionEndEvent();
                    }
                    // Local time 0 sorts the session end before the rest of its batch in
                    // processEvents.
                    ReportStep.sessionEndEvent.setLocalTime(0L);
                    pendingEvents.add(ReportStep.sessionEndEvent);
                }
                processEvents(null, false);
                break;
            }
            case 8: {
                ArrayList<BaseEvent> list = (ArrayList<BaseEvent>) msg.obj;
                final NetworkUtils utils = networkUtils;
                // Uploads the events diverted by processEvents to the real-time URLs built from
                // the current header.
                final String[] realTimeUrls = UriBuilder.buildUrls(this, utils.getHeader(), true);
                JSONObject header = StringUtils.toHeaderJson(utils.getHeader());
                boolean success = false;
                if (realTimeUrls.length > 0) {
                    byte[] gzipData;
                    try {
                        ValueResolver resolver = new ValueResolver();
                        // Only "event" and "eventv3" typed events are packed, into slots 0 and 1;
                        // other event types are left out of the body.
                        JSONArray[] eventsArray = new JSONArray[3];
                        eventsArray[0] = new JSONArray();
                        eventsArray[1] = new JSONArray();
                        long[] leadingEventIds = new long[3];
                        for (BaseEvent event : list) {
                            if ("event".equals(event.getEventType())) {
                                eventsArray[0].put(event.buildJson());
                            } else if ("eventv3".equals(event.getEventType())) {
                                eventsArray[1].put(event.buildJson());
                            }
                        }
                        resolver.fill(header, null, null, null, eventsArray, leadingEventIds, null);
                        gzipData = resolver.toJson().toString().getBytes();
                    } catch (JSONException e) {
                        Logger2.logError(e);
                        gzipData = null;
                    }
                    final int respCode = RealTimeSender.send(realTimeUrls, gzipData, config);
                    // 200 clears lastUploadTime; a 5xx reply records now, pausing diversion in
                    // processEvents for 900000 ms; other codes leave it unchanged.
                    if (respCode == 200) {
                        lastUploadTime = 0L;
                        success = true;
                    } else if (respCode >= 500 && respCode < 600) {
                        lastUploadTime = System.currentTimeMillis();
                    }
                }
                Logger2.log("sendRealTime, " + success, null);
                // A failed upload, including one with no URLs, stores the events in the database
                // instead.
                if (!success) {
                    getEventDatabase().addEvents(list);
                }
                break;
            }
            case 9: {
                // Repeats nextTask on its own returned schedule until it is cancelled; nextTask
                // must be set before message 9 is sent.
                TimedTask task = nextTask;
                if (!task.isCancelled) {
                    long nextTime = task.doWork();
                    if (!task.isCancelled) {
                        workerHandler.sendEmptyMessageDelayed(9,
                                nextTime - System.currentTimeMillis());
                    }
                }
                break;
            }
            case 10: {
                // Locks are taken in the order pendingEvents, then EventCache.events.
                synchronized (pendingEvents) {
                    LinkedList<BaseEvent> cachedEvents = EventCache.events;
                    synchronized (cachedEvents) {
                        pendingEvents.addAll(cachedEvents);
                        cachedEvents.clear();
                    }
                }
                // Cached string records are copied out and cleared, then parsed by processEvents.
                String[] records = null;
                LinkedList<String> cachedRecords = EventCache.records;
                int size = cachedRecords.size();
                if (size > 0) {
                    records = new String[size];
                    cachedRecords.toArray(records);
                    cachedRecords.clear();
                }
                processEvents(records, false);
                break;
            }
            case 11:
            case 13:
                break;
            case 12: {
                final Object[] args = (Object[]) msg.obj;
                // Ends the current page at now and restarts it at now + 1 in a new session,
                // splitting the page view at the user change; when setUserUniqueId sent no page,
                // PageTracker's current page is cloned here.
                final String userUniqueId = (String) args[0];
                PageEvent lastEvent = (PageEvent) args[1];
                setImmediately(timeTask);
                if (lastEvent == null) {
                    PageEvent lastPage = PageTracker.lastPage;
                    if (lastPage == null) {
                        lastPage = null;
                    }
                    lastEvent = (lastPage != null) ? (PageEvent) lastPage.clone() : lastPage;
                }
                final long now = System.currentTimeMillis();
                ArrayList<BaseEvent> events = new ArrayList<>();
                if (lastEvent != null) {
                    // Negative durations are clamped to 0.
                    lastEvent.duration = now - lastEvent.localTimeMs;
                    if (lastEvent.duration < 0) {
                        lastEvent.duration = 0L;
                    }
                    lastEvent.setLocalTime(now);
                    lastEvent.sessionId = reportStep.sessionId;
                    reportStep.addEventInternal(lastEvent);
                    events.add(lastEvent);
                }
                final NetworkUtils networkUtils = EventTracker.this.networkUtils;
                // When isSameUserId returns true, the new id is written to userPrefs, the session
                // task is forced and a send is rescheduled.
                boolean userIdChanged = networkUtils.isSameUserId(userUniqueId, "user_unique_id");
                if (userIdChanged) {
                    StoreHelper.putString(networkUtils.config.userPrefs, "user_unique_id", userUniqueId);
                }
                if (userIdChanged) {
                    this.userIdChanged = true;
                    setImmediately(sessionTask);
                    scheduleSend(true);
                }
                if (lastEvent != null) {
                    lastEvent = (PageEvent) lastEvent.clone();
                    lastEvent.setLocalTime(now + 1);
                    lastEvent.duration = -1L;
                    // The restarted page opens a session, and the object returned by
                    // addSessionEvent gets nextPage set to reportStep.sessionId.
                    reportStep.addSessionEvent(lastEvent, events, true).nextPage = reportStep.sessionId;
                    reportStep.addEventInternal(lastEvent);
                    events.add(lastEvent);
                }
                if (!events.isEmpty()) {
                    getEventDatabase().addEvents(events);
                }
                setImmediately(timeTask);
                break;
            }
            case 14: {
                // processEvents applies the 10-second limit to the timeTask run this triggers.
                processEvents(null, true);
                break;
            }
            case 15: {
                final Object[] args = (Object[]) msg.obj;
                boolean eventVerify = (Boolean) args[0];
                String openUrl = (String) args[1];
                if (eventVerify) {
                    // Enabling adds one EventVerifyTask per tracker and runs the task loop at
                    // once; a repeated enable while active is ignored. Disabling cancels the task
                    // and removes it from taskList.
                    if (activeSession == null) {
                        activeSession = new EventVerifyTask(this, openUrl);
                        taskList.add(activeSession);
                        workerHandler.removeMessages(6);
                        workerHandler.sendEmptyMessage(6);
                    }
                } else {
                    if (activeSession != null) {
                        activeSession.isCancelled = true;
                        taskList.remove(activeSession);
                        activeSession = null;
                    }
                }
                break;
            }
            case 16: {
                // Worker side of the verification forwarding that processEvents does on the main
                // looper.
                BaseEvent event = (BaseEvent) msg.obj;
                EventVerifyTask session = activeSession;
                if (event instanceof EventV3 || event instanceof ProfileEvent) {
                    if (session != null) {
                        RealTimeSender.sendVerifyEvent(this, event.getDetail(), session.appLog);
                    }
                }
                break;
            }
            // Unknown codes are logged and still reported handled.
            default: {
                Logger2.logError(null);
                break;
            }
        }
        return true;
    }
}
