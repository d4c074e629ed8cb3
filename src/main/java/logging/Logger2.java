/*
 * Provides static logging calls with no state that all write to android.util.Log under the one tag
 * "Logger2". log and debug write at debug level, and warnException and reportUnsupported at
 * warning level. The remaining calls are aliases: logInfo forwards to info, logWarning to warn,
 * and errorWithCause, logError, logException and logThrowable to the matching error overload.
 */
package logging;

import android.util.Log;

/**
 * The SDK parts' one logger: static calls that write to android.util.Log under the tag "Logger2".
 */
public final class Logger2 {
    public static final String TAG = "Logger2";

    private Logger2() {
    }

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(message));
    }

    /** Logs the first text with a detail after it (a second text or a Throwable), when given. */
    public static void log(String message, Object detail) {
        // The detail is appended through its toString, so log("load", "ok") writes "load: ok"; a
        // Throwable adds only its class and message, not its stack trace.
        Log.d(TAG, detail == null ? String.valueOf(message) : message + ": " + detail);
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logInfo(String message) {
        info(message);
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void logWarning(String message) {
        warn(message);
    }

    public static void warnException(Throwable throwable) {
        // Logs the throwable's stack trace with no message of its own.
        Log.w(TAG, throwable);
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(Throwable throwable) {
        // An empty message, so the entry holds only the throwable and its stack trace.
        Log.e(TAG, "", throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    public static void errorWithCause(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void logError(String message) {
        error(message);
    }

    public static void logError(Throwable throwable) {
        error(throwable);
    }

    public static void logError(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void logException(Throwable throwable) {
        error(throwable);
    }

    public static void logThrowable(Throwable throwable) {
        error(throwable);
    }

    /** Notes a call that this part does not support. */
    public static void reportUnsupported(Throwable throwable) {
        // With no throwable given, a new UnsupportedOperationException is logged, so the entry
        // still carries a stack trace leading back to the caller.
        Log.w(TAG, "unsupported call", throwable == null ? new UnsupportedOperationException() : throwable);
    }
}
