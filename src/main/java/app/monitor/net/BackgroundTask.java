/*
 * Runs one of three jobs, chosen by `taskType`, with `payload` cast to match that job. Type 0
 * takes a `Context`: it sets up native crash handling, then sends the analytics report and runs
 * pending crash tasks. Type 1 takes a `Context`: it reports whether a network is available and
 * posts the queued handler tasks. Any other type takes a `ConnectRequest` and finishes it as timed
 * out with status -202, unless another path has already claimed it.
 */
package app.monitor.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;
import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.DefaultFinishEvent;

import com.apm.insight.nativecrash.NativeImpl;

import java.util.ArrayList;

import app.crash2.CrashReporter;
import app.request.task.ConnectRequest;
import apm.insight.util.ApmInsightHelper;
import callback.FinishCallback;
import common.AppUtil2;
import crashruntime.AnalyticsReporter;
import crashruntime.CrashManager;
import crashutil.NativeCrashSwitch;
import netstate.HandlerProvider;
import netstate.NetworkStateReporter;
import sdk.SdkGlobals;
import session.SessionKeys;
import startup.StartupHook;
import tasks.DelayedTask;
import tasks.HandlerTask;

public final class BackgroundTask implements Runnable {
    /**
     * Chooses the branch: 0 and 1 are handled explicitly, and every other value falls to the
     * timeout branch. The payload must match the branch, or the cast throws `ClassCastException`,
     * and the timeout branch does not catch it.
     */
    public final int taskType;
    public final Object payload;

    public BackgroundTask(int type, Object data) {
        this.taskType = type;
        this.payload = data;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // Native crash setup, then report and run pending crash tasks
                try {
                    // The `Throwable` is swallowed so that a failing startup hook does not stop
                    // the native crash setup below.
                    StartupHook.onStart();
                } catch (Throwable ignored) {
                }
                try {
                    // When the switch is on for this context, the native handler is initialised
                    // with the app's crash directory; otherwise the `NativeImpl` call runs
                    // instead.
                    if (NativeCrashSwitch.isEnabled((Context) payload)) {
                        NativeCrashHandler.getInstance().init(AppUtil2.getCrashDir((Context) payload));
                    } else {
                        NativeImpl.OooOo();
                    }
                } catch (Throwable throwable) {
                    // On a setup failure the warning is logged and the method returns, but the
                    // finally block still sends the report and runs the crash tasks, so those
                    // steps happen on both paths.
                    try {
                        ApmInsightHelper.logWarning(throwable);
                        return;
                    } finally {
                        AnalyticsReporter.getInstance().report(com.apm.insight.OooOO0_2.OooO0OO().OooO0O0(), SessionKeys.getSessionKey());
                        // A `CrashReporter` is built only when both the manager's handler and this
                        // static field are non-null.
                        if (CrashManager.getInstance().handler != null && com.apm.insight.OooO_2.OooO0O0 != null) {
                            new CrashReporter((Context) payload, CrashManager.getInstance().handler).executeTasks();
                        }
                    }
                }
                // On the normal path the same report and crash-task steps run after setup
                // succeeds.
                AnalyticsReporter.getInstance().report(com.apm.insight.OooOO0_2.OooO0OO().OooO0O0(), SessionKeys.getSessionKey());
                if (CrashManager.getInstance().handler != null && com.apm.insight.OooO_2.OooO0O0 != null) {
                    new CrashReporter((Context) payload, CrashManager.getInstance().handler).executeTasks();
                }
                return;
            case 1:
                // Report network availability, then post the handler tasks
                try {
                    NetworkStateReporter reporter = new NetworkStateReporter((Context) payload);
                    // Starts true and becomes false when there is no `ConnectivityManager`, no
                    // active network, an active network that is not available, or the lookup
                    // throws. For example, an active network whose `isAvailable()` returns false
                    // is reported as unavailable.
                    boolean networkAvailable = true;
                    try {
                        // "connectivity" is the platform's system-service name for the
                        // connectivity manager.
                        ConnectivityManager cm = (ConnectivityManager) ((Context) payload).getSystemService("connectivity");
                        if (cm != null) {
                            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                                networkAvailable = false;
                            }
                        } else {
                            networkAvailable = false;
                        }
                    } catch (Exception e) {
                        networkAvailable = false;
                    }
                    reporter.setAvailable(networkAvailable);
                } catch (Throwable ignored) {
                }
                // Only one task is queued, a `HandlerTask` built around the shared handler from
                // `HandlerProvider`.
                Handler handler = HandlerProvider.getHandler();
                ArrayList<DelayedTask> tasks = new ArrayList<>(3);
                tasks.add(new HandlerTask(handler));
                tasks.size();
                Context globalContext = SdkGlobals.context;
                for (DelayedTask task : tasks) {
                    // Each post is wrapped separately, so a task that throws while being posted
                    // does not keep the rest from being posted.
                    try {
                        long delay = task.delay;
                        Handler taskHandler = task.handler;
                        // A positive delay is posted with that delay, so 500 runs the task about
                        // 500 ms later; zero or a negative delay posts it to run as soon as
                        // possible.
                        if (delay > 0L) {
                            taskHandler.postDelayed(task, delay);
                            continue;
                        }
                        taskHandler.post(task);
                    } catch (Throwable ignored) {
                    }
                }
                return;
            default:
                // Request timed out
                if (((ConnectRequest) payload).context.running.compareAndSet(false, true)) {
                    RequestStatistic requestStatistic = ((ConnectRequest) payload).context.request.statistic;
                    // The `isDone` flag ensures the statistic is filled in and committed at most
                    // once, even if other code also completes it.
                    if (requestStatistic.isDone.compareAndSet(false, true)) {
                        // -202 is the timeout code; the message for it comes from `ErrorConstant`,
                        // and the end time is stamped now.
                        requestStatistic.statusCode = -202;
                        requestStatistic.msg = ErrorConstant.getErrMsg(-202);
                        requestStatistic.rspEnd = System.currentTimeMillis();
                        ALog.e("anet.UnifiedRequestTask", "task time out", ((ConnectRequest) payload).context.key, "rs", requestStatistic);
                        AppMonitor.getInstance().commitStat(new ExceptionStatistic(-202, null, requestStatistic, null));
                    }
                    // The pending result is cancelled and cleared so it is not used after the
                    // timeout; then the callback receives a finish event carrying -202 and the raw
                    // request.
                    if (((ConnectRequest) payload).context.result != null) {
                        ((ConnectRequest) payload).context.result.cancel();
                        ((ConnectRequest) payload).context.result = null;
                    }
                    ((FinishCallback) ((ConnectRequest) payload).context.callback).onFinish(new DefaultFinishEvent(-202, null, ((ConnectRequest) payload).context.request.rawRequest));
                }
                return;
        }
    }
}
