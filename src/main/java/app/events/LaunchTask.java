/*
 * Starts a new session and records a launch event for it. It makes a fresh session UUID, builds a
 * LaunchEvent from the app info and the AppLog identifiers, and saves that event to the engine's
 * event database. When a device id is already known and a worker handler exists, it then asks the
 * engine to run its timed task at once. If building the event fails, the event stays null, so
 * nothing is saved or triggered.
 */
package app.events;

import holder.ContextHolder;

import app.analytics.BaseEvent;
import app.analytics.LaunchEvent;
import app.analytics.PageEvent;

import android.text.TextUtils;

import com.apm.applog.AppLog;

import java.util.ArrayList;
import java.util.UUID;

public final class LaunchTask implements Runnable {
    public final LaunchEngine engine;

    public LaunchTask(LaunchEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        LaunchEngine eventEngine = engine;
        LaunchEvent launchEvent;
        try {
            AppLog appLog = AppLog.getInstance(eventEngine.appInfo.getAppId());
            // With no AppLog instance for this app id, no session is created and no event is
            // saved.
            if (appLog != null) {
                // 创建sid
                SessionHelper sessionHelper = eventEngine.sessionHelper;
                // Errors here are only printed. The event below still reads sessionUuid, which may
                // then still hold its earlier value.
                try {
                    sessionHelper.sessionUuid = UUID.randomUUID().toString();
                    PageEvent currentPage = ContextHolder.currentPage;
                    // hasPage records whether a current page existed when the session began.
                    sessionHelper.hasPage = currentPage != null;
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
                // 创建Launch
                launchEvent = new LaunchEvent();
                launchEvent.sessionId = eventEngine.sessionHelper.sessionUuid;
                launchEvent.eventIndex = 10001L;
                launchEvent.setLocalTime(System.currentTimeMillis());
                launchEvent.versionName = eventEngine.appInfo.getVersionName();
                launchEvent.versionCode = eventEngine.appInfo.getVersionCode();
                launchEvent.userId = SessionHelper.userId;
                launchEvent.uniqueId = appLog.getUserUniqueID();
                launchEvent.ssid = appLog.getSsid();
                launchEvent.abSdkVersion = appLog.getAbSdkVersion();
                launchEvent.isFirstTime = 0;
                AppUtils.Logger2.log("Engine create Launch sid = " + launchEvent.sessionId, null);
            } else {
                launchEvent = null;
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
            launchEvent = null;
        }
        if (launchEvent != null) {
            try {
                ArrayList<BaseEvent> list = new ArrayList<>();
                list.add(launchEvent);
                LaunchEventDatabase eventDatabase = eventEngine.getEventDatabase();
                eventDatabase.saveEvents(list);
                String deviceId = eventEngine.appInfo.header.optString("bd_did", "");
                // The event is already saved at this point, so a missing worker handler skips only
                // the trigger.
                if (eventEngine.workerHandler == null) {
                    return;
                }
                // A missing or empty bd_did header (defaulted to "") skips the trigger; the posted
                // runnable runs on the worker handler's thread.
                if (!TextUtils.isEmpty(deviceId)) {
                    eventEngine.workerHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            LaunchEngine eventEngine = engine;
                            eventEngine.setImmediately(eventEngine.timeTask);
                        }
                    });
                }
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }
}
