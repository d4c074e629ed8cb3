/*
 * Keeps one shared static Alarm and a mode flag, all guarded by the class lock. Callers start and
 * stop the current alarm through it and query whether it runs. Changing the mode to 2 replaces the
 * alarm with a CompatBuilder built from the given context.
 */
package push.stats;

import android.content.Context;

import com.xiaomi.push.service.XMJobService;

import logging.Logger2;

public final class AlarmController {
    public static Alarm alarm;
    public static final String jobServiceName = XMJobService.class.getCanonicalName();
    public static int alarmMode = 0;

    /**
     * The static synchronized modifier already locks AlarmController.class, so the inner block
     * takes the same reentrant lock.
     */
    public static synchronized void registerAlarm(boolean immediately) {
        synchronized (AlarmController.class) {
            if (alarm == null) {
                Logger2.log("timer is not initialized");
                return;
            }
            Logger2.log("[Alarm] register alarm. (" + immediately + ")");
            alarm.register(immediately);
        }
    }

    public static synchronized void stopAlarm() {
        synchronized (AlarmController.class) {
            if (alarm == null) {
                return;
            }
            Logger2.log("[Alarm] stop alarm.");
            alarm.stop();
        }
    }

    /**
     * Any value other than 2 maps to 0, e.g. 5 becomes 0. Going from 0 to 2 stops the old alarm
     * and installs a new one.
     */
    public static synchronized void updateMode(Context context, int newMode) {
        synchronized (AlarmController.class) {
            int oldMode = alarmMode;
            // The mode is left unchanged inside the xmsf package itself.
            if (!"com.xiaomi.xmsf".equals(context.getPackageName())) {
                if (newMode == 2) {
                    alarmMode = 2;
                } else {
                    alarmMode = 0;
                }
            }
            // Only a switch into mode 2 replaces the alarm; returning to 0 keeps the current
            // instance. stopAlarm can run here because the lock is reentrant.
            if (oldMode != alarmMode && alarmMode == 2) {
                stopAlarm();
                alarm = new CompatBuilder(context);
            }
        }
    }

    public static boolean isActive() {
        synchronized (AlarmController.class) {
            Alarm current = alarm;
            if (current != null) {
                // With no alarm yet assigned, isActive reports false.
                return current.isRunning();
            }
            return false;
        }
    }
}
