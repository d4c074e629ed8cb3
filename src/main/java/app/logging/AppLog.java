/*
 * Hands out one shared writer that sends an error message and its throwable to Android's error log
 * under the AppLog tag.
 */
package app.logging;

import android.util.Log;

/**
 * The analytics parts' log writer.
 */
public final class AppLog {
    private static final LogWriter WRITER = new LogWriter();

    private AppLog() {
    }

    public static LogWriter getLogWriter() {
        return WRITER;
    }

    public static final class LogWriter {
        public void error(String message, Throwable throwable) {
            Log.e("AppLog", message, throwable);
        }
    }
}
