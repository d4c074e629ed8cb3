/*
 * Runs when the launcher's business context exists but its activity was never created: it logs an
 * ErrActNotCreated event and, only if the dynamic config flag is on, marks the context as handled
 * and passes a result string from SecurityHelper to the callback.
 */
package app.pay.cashier;

import config.DynamicConfig;

import com.alipay.sdk.app.APayEntranceActivity;

import logging.BizLogger;

import secure.storage.SecurityHelper;

public final class ActNotCreatedTask implements Runnable {

    public final PayLauncher launcher;

    public final APayEntranceActivity.OooO00o_2 callback;

    public ActNotCreatedTask(PayLauncher launcher, ResultCallback callback) {
        this.launcher = launcher;
        this.callback = callback;
    }

    /**
     * Logs the error when the activity was not created and, if enabled, hands back a result
     */
    @Override
    public void run() {
        // Nothing happens if the context is null or its activity was created.
        if (launcher.bizContext != null && !launcher.bizContext.activityCreated) {
            BizLogger.logEvent(launcher.bizContext, "biz", "ErrActNotCreated", "");
            DynamicConfig r = DynamicConfig.getInstance();
            if (r.handleActNotCreated) {
                launcher.bizContext.actNotCreatedHandled = true;
                String result = SecurityHelper.getResultString();
                callback.a(result);
            }
        }
    }
}
