/*
 * Periodic task that checks one named event through EventVerifier about once a second. After four
 * failed checks in a row, it turns verification off for that event through AppLog. doWork always
 * reports success to TimedTask, so the base failure count stays zero and every run uses the
 * default interval.
 */
package app.events;

import verify.EventVerifier;

import com.apm.applog.AppLog;

public final class EventVerifyTask extends TimedTask {
    public final String eventName;
    public final AppLog appLog;
    public final LaunchEngine engine;
    /**
     * Counts consecutive verification failures; any successful check resets it to zero.
     */
    public int failures = 0;

    public EventVerifyTask(LaunchEngine engine, String eventName) {
        super(engine);
        this.engine = engine;
        this.eventName = eventName;
        appLog = AppLog.getInstance(engine.appInfo.getAppId());
    }

    @Override
    public void prepare() {

    }

    @Override
    public long[] getRetryIntervals() {
        return new long[] { 1000 };
    }

    @Override
    public long getDefaultInterval() {
        return 1000;
    }

    @Override
    public String getName() {
        return "RangersEventVerify";
    }

    @Override
    public boolean doWork() {
        boolean ok = EventVerifier.verify(engine, null, eventName);
        if (!ok) {
            failures ++;
        } else {
            failures = 0;
        }
        if (failures > 3) {
            appLog.setRangersEventVerifyEnable(false, eventName);
        }
        return true;
    }
}
