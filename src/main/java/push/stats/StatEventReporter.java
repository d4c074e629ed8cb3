/*
 * Builds event reports from push activity and hands them to ReportCache for background recording.
 * Separately, it adds screen orientation and location to a BaseEvent's properties. The report* and
 * record*Event methods all end in recordEvent, which fills an EventReport and passes it to
 * dispatchEvent. dispatchEvent queues a task on the cache's executor only when the matching upload
 * switch is open. The context field is untyped and is cast to Context, EngineContext or String
 * depending on the method, so each method needs an object of the kind it casts to.
 */
package push.stats;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.util.Collections;

import app.device.EngineContext;
import app.device.BaseEvent;
import app.device.LabeledPoint;

import app.perf.PerfReport;
import app.perf.BaseReport;
import app.perf.EventReport;

import app.pay.stat.MapRecordTask;
import app.pay.stat.ListRecordTask;
import app.pay.stat.ReportCache;

import org.json.JSONObject;

public final class StatEventReporter {

    /**
     * Selects the format used by toString; getInstance always uses 0.
     */
    public final int type;
    public final Object context;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile StatEventReporter instance;

    public StatEventReporter(int i, Object obj) {
        type = i;
        context = obj;
    }

    /**
     * The first call's context is kept for all later calls, and later arguments are ignored.
     */
    public static StatEventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (StatEventReporter.class) {
                if (instance == null) {
                    instance = new StatEventReporter(0, context);
                }
            }
        }
        return instance;
    }

    /**
     * 5001 is the type for ordinary events; reportErrorEvent uses 5002.
     */
    public final void reportEvent(String targetPackage, String clientInterfaceId, String eventId, String eventContent) {
        this.recordEvent(5001, targetPackage, clientInterfaceId, System.currentTimeMillis(), eventId, eventContent);
    }

    public final void reportEventWithType(int eventType, String targetPackage, String clientInterfaceId,
            String eventId, String eventContent) {
        this.recordEvent(eventType, targetPackage, clientInterfaceId, System.currentTimeMillis(), eventId,
                eventContent);
    }

    public final void reportErrorEvent(String targetPackage, String clientInterfaceId, String eventId,
            String eventContent) {
        this.recordEvent(5002, targetPackage, clientInterfaceId, System.currentTimeMillis(), eventId, eventContent);
    }

    public final void recordEvent(int eventType, String targetPackage, String clientInterfaceId,
            long eventTime, String eventId, String eventContent) {
        // Events lacking a client interface id or an event id are dropped without notice.
        if (!TextUtils.isEmpty(clientInterfaceId) && !TextUtils.isEmpty(eventId)) {
            final EventReport eventReport = new EventReport();
            eventReport.production = 1000;
            eventReport.reportType = 1001;
            eventReport.clientInterfaceId = clientInterfaceId;
            eventReport.eventId = eventId;
            eventReport.eventType = eventType;
            eventReport.eventTime = eventTime;
            eventReport.eventContent = eventContent;
            eventReport.pkgName = targetPackage;
            eventReport.sdkVersion = "5_9_9-C";
            this.dispatchEvent(eventReport);
        }
    }

    /**
     * Reads messageId and eventMessageType from the intent (-1 when absent) and maps the type to
     * an interface id through PerfUploadStore. It records the event with no content, and a null
     * intent records nothing.
     */
    public final void recordIntentEvent(String targetPackage, Intent obj, int eventType) {
        if (obj == null) {
            return;
        }
        String messageId = obj.getStringExtra("messageId");
        this.recordEvent(eventType, targetPackage, PerfUploadStore.getInterfaceId(obj.getIntExtra("eventMessageType", -1)),
                System.currentTimeMillis(), messageId, null);
    }

    /**
     * Same as recordIntentEvent, but fixed to type 5001 and with caller-supplied content.
     */
    public final void recordPushEvent(String targetPackage, String content, Intent intent) {
        if (intent == null) {
            return;
        }
        String messageId = intent.getStringExtra("messageId");
        this.recordEvent(5001, targetPackage, PerfUploadStore.getInterfaceId(intent.getIntExtra("eventMessageType", -1)),
                System.currentTimeMillis(), messageId, content);
    }

    public final void attachDeviceInfo(BaseEvent event) {
        // Any Throwable is caught and logged at level 4 with the LifeHook tag, and nothing is
        // rethrown.
        try {
            JSONObject obj = event.properties;
            if (obj == null) {
                obj = new JSONObject();
            }

            // Handle screen orientation
            if (((EngineContext) this.context).configHolder.config.isScreenOrientationEnabled()) {
                WindowManager wm = (WindowManager) ((EngineContext) context).engine.context.getSystemService("window");
                Display display;
                int screenOrientation;

                // 0 stands for unknown orientation when no window manager or display is available,
                // and it is written as portrait. Example: width 2340 and height 1080 give 2,
                // landscape. A square display counts as portrait.
                if (wm == null || (display = wm.getDefaultDisplay()) == null) {
                    screenOrientation = 0;
                } else {
                    int width = display.getWidth();
                    int height = display.getHeight();
                    screenOrientation = 1;
                    if (width > height) {
                        screenOrientation = 2;
                    }
                }

                obj.put("$screen_orientation", screenOrientation == 2 ? "landscape" : "portrait");
            }

            // Handle location information
            LabeledPoint geolocation = ((EngineContext) this.context).engine.location;
            if (geolocation != null) {
                obj.put("$longitude", geolocation.xCoord);
                obj.put("$latitude", geolocation.yCoord);
                obj.put("$geo_coordinate_system", geolocation.label);
            }

            // Set resulting JSON
            if (obj.length() > 0) {
                event.properties = obj;
            }
        } catch (Throwable e) {
            ((EngineContext) this.context).engine.logger.log(4, Collections.singletonList("LifeHook"),
                    "Do beforeEventSave failed", e);
        }
    }

    /**
     * A PerfReport goes to a MapRecordTask and an EventReport to a ListRecordTask, each gated by
     * its own upload switch in the cache config. Any other report type is ignored.
     */
    public final void dispatchEvent(BaseReport obj) {
        if (obj instanceof PerfReport) {
            Context context = (Context) this.context;
            PerfReport perfReport = (PerfReport) obj;
            ReportCache reportCache = ReportCache.getInstance(context);
            if (reportCache.getCacheConfig().perfUploadSwitchOpen) {
                MapRecordTask mapRecordTask = new MapRecordTask(reportCache, perfReport);
                reportCache.executor.execute(mapRecordTask);
            }
            return; // Don't fall through
        }
        if (obj instanceof EventReport) {
            Context context = (Context) this.context;
            EventReport eventReport = (EventReport) obj;
            ReportCache reportCache = ReportCache.getInstance(context);
            if (reportCache.getCacheConfig().eventUploadSwitchOpen) {
                final ListRecordTask listRecordTask = new ListRecordTask(reportCache, eventReport);
                reportCache.executor.execute(listRecordTask);
            }
        }
    }

    @Override
    public final String toString() {
        // Only type 2 has a custom form, which treats context as the message, as in "stream:error
        // (text)". Other types use Object.toString.
        switch (this.type) {
        case 2: {
            String str = (String) this.context;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("stream:error (");
            stringBuilder.append(str);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
        }
        return super.toString();
    }
}
