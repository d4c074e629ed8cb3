/*
 * Fans one looper start or end event out to every registered MessageListener. It stamps
 * MessageListener.lastDispatchTime first, so listeners read the event time from there.
 */
package app.ixvaren;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class MessageDispatcher {
    public static final CopyOnWriteArrayList<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public static volatile boolean dispatching;
    public static LooperPrinter printerHook;

    public static void dispatch(boolean start, String msg) {
        // update mainLooper dispatch time
        MessageListener.lastDispatchTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
        SystemClock.currentThreadTimeMillis();
        for (int i = 0; i < listeners.size(); i++) {
            MessageListener listener = listeners.get(i);
            // Other listener types receive only end events, and only while active. A
            // MainLooperListener receives a start only when inactive and an end only when active,
            // so a repeated line is not delivered twice.
            if (!(listener instanceof MainLooperListener)) {
                if ((start || listener.active) && !start) {
                    listener.onMessageEnd();
                }
            } else if (start) {
                if (!listener.active) {
                    listener.onMessageStart(msg);
                }
            } else if (listener.active) {
                listener.onMessageEnd();
            }
        }
    }

}
