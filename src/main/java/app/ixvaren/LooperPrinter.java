/*
 * Forwards main-looper log lines that begin with '>' (start) or '<' (end) to
 * MessageDispatcher.dispatch, with the flag telling which; empty or other lines are dropped.
 */
package app.ixvaren;

import android.text.TextUtils;
import android.util.Printer;

public final class LooperPrinter implements Printer {
    @Override
    public final void println(String msg) {
        boolean start;
        if (!TextUtils.isEmpty(msg)) {
            if (msg.charAt(0) == '>') {
                start = true;
            } else {
                if (msg.charAt(0) != '<') {
                    return;
                }
                start = false;
            }

            MessageDispatcher.dispatch(start, msg);
        }
    }
}
