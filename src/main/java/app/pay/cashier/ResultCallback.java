/*
 * Receives a scheme result string from the Alipay entrance activity and stores it in
 * PayHelper.schemeResult. It then wakes one thread waiting on the shared lock object.
 */
package app.pay.cashier;

import app.stat.StatReporter;

import com.alipay.sdk.app.APayEntranceActivity;

public final class ResultCallback implements APayEntranceActivity.OooO00o_2 {
    public final Object lock;
    public final PayHelper owner;

    @Override
    public final void a(String str) {
        // The write happens before the monitor is taken, so the thread woken after notify sees the
        // value. notify must be called while holding the lock's monitor.
        this.owner.schemeResult = str;
        synchronized (this.lock) {
            try {
                this.lock.notify();
            } catch (Throwable th) {
                // A failed notify is only reported as BSAResultEx and is not rethrown.
                StatReporter.reportError(this.owner.bizContext, "biz", "BSAResultEx", th);
            }
        }
    }

    public ResultCallback(PayHelper owner, Object lock) {
        this.owner = owner;
        this.lock = lock;
    }
}
