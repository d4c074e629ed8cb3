/*
 * Holds static fields shared across classes, such as anrMessage filled by TraceFileObserver, and a
 * helper that snapshots the main looper thread's stack.
 */
package app.ixvaren;

import android.app.ActivityManager;
import android.os.Looper;

import apm.json.StackUtils;

import push.stats.SdkUtils;

import org.json.JSONObject;

public final class MainThreadStacks {
    public static long lastAnrTime = -1L;

    public static boolean anrDetected;
    public static String anrMessage;
    public static TraceFileObserver listener;
    public static ActivityManager.ProcessErrorStateInfo processErrorState;


    /**
     * Returns an object with thread_number 1 and the formatted stack; any throwable is logged and
     * null is returned, so callers must handle null.
     */
    public static JSONObject captureMainStack() {
        try {
            StackTraceElement[] traces = Looper.getMainLooper().getThread().getStackTrace();
            JSONObject result = new JSONObject();
            result.put("thread_number", 1);
            result.put("mainStackFromTrace", StackUtils.formatStackTrace(traces));
            return result;
        } catch (Throwable e) {
            SdkUtils.logException("NPTH_CATCH", e);
        }
        return null;
    }
}
