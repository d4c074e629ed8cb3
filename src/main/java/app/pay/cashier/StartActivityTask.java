/*
 * Starts the pay intent from the owner's activity, or from the BizContext's context when the
 * activity is null. If starting throws, it reports ErrActEx2, finishes the activity and sets
 * schemeResult to "scheme_failed". It then notifies the lock, so a thread waiting there resumes
 * with a failure result instead of waiting for ResultCallback.
 */
package app.pay.cashier;

import app.stat.StatReporter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class StartActivityTask implements Runnable {
    public final Intent intent;
    public final Object lock;
    public final PayHelper owner;

    @Override
    public final void run() {
        Object obj;
        try {
            Activity activity = this.owner.activity;
            if (activity != null) {
                activity.startActivity(this.intent);
            } else {
                // With no activity, an ErrActNull2 report is sent first. The intent is started
                // from the BizContext's context only if that context is non-null.
                StatReporter.report(this.owner.bizContext, "biz", "ErrActNull2", "");
                Context context = this.owner.bizContext.context;
                obj = context;
                if (obj != null) {
                    context.startActivity(this.intent);
                }
            }
        } catch (Throwable th) {
            StatReporter.reportError(this.owner.bizContext, "biz", "ErrActEx2", th);
            ActivityHelper.finishActivity(this.owner.activity, this.owner.bizContext, "startActivityEx");
            obj = this.lock;
            synchronized (obj) {
                try {
                    // The failure result is set while holding the same lock that ResultCallback
                    // notifies, so the woken thread reads "scheme_failed".
                    this.owner.schemeResult = "scheme_failed";
                    this.lock.notify();
                } catch (Throwable th2) {
                    StatReporter.reportError(this.owner.bizContext, "biz", "BSAResultEx", th2);
                }
            }
        }
    }

    public StartActivityTask(PayHelper owner, Intent intent, Object lock) {
        this.owner = owner;
        this.intent = intent;
        this.lock = lock;
    }
}
