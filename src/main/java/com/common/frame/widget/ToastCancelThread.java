/*
 * Background thread that ends a RepeatingToast after a delay: it sleeps durationMs, then removes
 * showRunnable from the handler and cancels the visible toast.
 */
package com.common.frame.widget;

public final class ToastCancelThread extends Thread {
    public final RepeatingToast repeater;
    public final long durationMs;

    @Override
    public final void run() {
        try {
            Thread.sleep(durationMs);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
        repeater.handler.removeCallbacks(repeater.showRunnable);
        repeater.toast.cancel();
    }

    public ToastCancelThread(RepeatingToast repeater, long duration) {
        this.repeater = repeater;
        this.durationMs = duration;
    }
}
