/*
 * Keeps one toast showing: showRunnable shows it on the main-looper handler and reposts itself
 * until removed from handler, as ToastCancelThread does.
 */
package com.common.frame.widget;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
 * 持续显示的toast
 */
public final class RepeatingToast {
    public Toast toast = null;
    public Handler handler = null;

    public RepeatingToast(Context context) {
        handler = new Handler(context.getMainLooper());
        toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
    }

    // shows the toast again every 3.3 s until the callbacks are removed
    public final Runnable showRunnable =
            new Runnable() {
                @Override
                public final void run() {
                    toast.show();
                    // 3300 ms is below a long toast's display time of about 3.5 s, so each show
                    // lands before the previous one ends.
                    handler.postDelayed(this, 3300L);
                }
            };
}
