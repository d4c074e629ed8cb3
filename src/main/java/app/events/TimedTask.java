/*
 * Schedules repeating work. A caller polls nextRunTime, which runs doWork once the computed due
 * time has passed and then returns the next due time. computeNextTime derives that time from
 * lastRunTime plus an interval chosen by forceNow, the failure count, and the subclass's retry and
 * default intervals. While the cached network type is 1 or 2, it instead delays the task by 15
 * seconds. The network type is shared static state in AppUtil2 and is refreshed at most every two
 * seconds.
 */
package app.events;

import util.AppUtil2;

import android.app.Application;

import org.json.JSONException;

/**
 * 定时任务基类，子类通过<br>{@link #doWork()}来执行工作<br>{@link #computeNextTime()}计算下一次执行的时间
 */
public abstract class TimedTask {
    public final LaunchEngine engine;
    /**
     * Starts at zero for tasks built without a start time, so their first check is due at once.
     */
    public long lastRunTime;
    public int failureCount;
    public boolean forceRun;
    /**
     * Volatile so that a write from another thread is seen here; it is cleared after one use.
     */
    public volatile boolean forceNow;

    public TimedTask(LaunchEngine engine) {
        this.engine = engine;
    }

    public TimedTask(LaunchEngine engine, long lastRunTime) {
        this.engine = engine;
        this.lastRunTime = lastRunTime;
    }

    /**
     * 准备工作
     */
    public abstract void prepare();

    /**
     * 失败重试间隔数组
     *
     * @return 重试间隔数组
     */
    public abstract long[] getRetryIntervals();

    /**
     * 默认的间隔
     *
     * @return 默认间隔
     */
    public abstract long getDefaultInterval();

    /**
     * 定时任务名称
     *
     * @return 定时任务名称
     */
    public abstract String getName();

    /**
     * 执行工作
     *
     * @return 是否工作成功
     * @throws JSONException json异常
     */
    public abstract boolean doWork() throws JSONException;

    /**
     * 到期则执行工作，并计算下次执行时间
     *
     * @return 下次执行时间
     */
    public final long nextRunTime() {
        // 获取下一次时间
        long nextRunTime = computeNextTime();
        // 判断是否该执行
        if (nextRunTime <= System.currentTimeMillis()) {
            // 需要执行
            boolean ok = false;
            // A thrown exception counts as a failure just like a false result, and lastRunTime is
            // stamped either way.
            try {
                ok = doWork();
            } catch (Exception e) {
                AppUtils.Logger2.logError(e);
            } finally {
                // 更新执行时间
                lastRunTime = System.currentTimeMillis();
                // 更新失败次数
                if (ok) {
                    failureCount = 0;
                } else {
                    failureCount++;
                }
                AppUtils.Logger2.log(getName() + " worked:" + ok, null);
            }
            // 更新下一次时间
            nextRunTime = computeNextTime();
        }
        return nextRunTime;
    }

    /**
     * 计算下次执行时间
     *
     * @return 下次执行时间
     */
    public final long computeNextTime() {
        // An inactive session task returns early and skips prepare and the network check. For
        // example, lastRunTime 5000 with a default of 1000 gives 6000.
        if (engine.sessionHelper != null
                && !engine.sessionHelper.isSessionActive()
                && this instanceof SessionTask) {
            // 如果是会话任务，而且当前会话未激活
            return lastRunTime + getDefaultInterval();
        }
        // 1. 准备状态
        prepare();
        // 2. 计算下次执行时间
        long nextTime;
        Application context = engine.application;
        // While the cached type is 1, it is re-read on every call, bypassing the two-second cache.
        if (AppUtil2.networkType == 1) {
            AppUtil2.networkType = AppUtil2.getNetworkType(context);
        }
        // 缓存2S
        if (System.currentTimeMillis() - AppUtil2.networkTypeTime > 2000) {
            AppUtil2.networkType = AppUtil2.getNetworkType(context);
            AppUtil2.networkTypeTime = System.currentTimeMillis();
        }

        int netType = AppUtil2.networkType;
        if (netType == 0) {
            throw null;
        }
        if (netType == 1 || netType == 2) {
            // 网络类型为1或2时，15秒后再试
            nextTime = System.currentTimeMillis() + 15000L;
        } else {
            long interval;
            if (forceNow) {
                // 是否立即执行
                interval = 0;
                // Zeroing lastRunTime makes nextTime 0, which nextRunTime treats as due
                // immediately.
                lastRunTime = 0;
                forceNow = false;
            } else if (failureCount > 0) {
                // 如果失败次数>0 按失败次数取重试间隔
                long[] intervals = getRetryIntervals();
                // Cycles through the retry intervals: with intervals {a, b}, failureCount 1 picks
                // a, 2 picks b, and 3 picks a again.
                interval = intervals[(failureCount - 1) % intervals.length];
            } else {
                // 获取下一次执行的时间
                interval = getDefaultInterval();
            }
            // 获取下一次执行时间点
            nextTime = lastRunTime + interval;
        }
        return nextTime;
    }
}
