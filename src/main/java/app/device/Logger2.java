package app.device;

import android.util.Log;

/**
 * The device parts' log writer: a level (Android's, 2 verbose to 6 error) and a message whose "{}"
 * marks are filled with the arguments in order.
 */
public final class Logger2 {
    private Logger2() {
    }

    public interface LogWriter {
        void log(int level, String format, Object... args);
    }

    public static final class LogWriterImpl implements LogWriter {
        private final String tag;

        public LogWriterImpl(String tag) {
            this.tag = tag;
        }

        @Override
        public void log(int level, String format, Object... args) {
            StringBuilder sb = new StringBuilder();
            int from = 0;
            for (Object arg : args) {
                int at = format.indexOf("{}", from);
                if (at < 0) {
                    break;
                }
                sb.append(format, from, at).append(arg);
                from = at + 2;
            }
            sb.append(format.substring(from));
            Log.println(level, tag, sb.toString());
        }
    }
}
