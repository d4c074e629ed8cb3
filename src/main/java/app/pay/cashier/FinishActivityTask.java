/*
 * A Runnable that finishes the held activity on whatever thread runs it.
 */
package app.pay.cashier;

import android.app.Activity;

public final class FinishActivityTask implements Runnable {
    public final Activity activity;

    @Override
    public final void run() {
        activity.finish();
    }

    public FinishActivityTask(Activity activity) {
        this.activity = activity;
    }
}
