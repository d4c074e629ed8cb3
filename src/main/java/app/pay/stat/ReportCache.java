/*
 * Buffers analytics reports in memory, writes them to size-limited shard files under the app's
 * files directory, and schedules their upload. One lazily created process-wide instance holds a
 * lazily built ReportConfig whose upload switches and frequencies drive reportEvents and
 * reportPerf. savePerfCache merges each group of performance reports from perfCache into a map
 * stored in a shard named after production and clientInterfaceId. saveEventCache appends each
 * event as a length-prefixed record to shards named after production, moving to another shard when
 * the current one stops passing the size check. While touching a shard, each saver holds an
 * exclusive lock on a sibling ".lock" file, and each clears its in-memory cache after its group
 * loop.
 */
package app.pay.stat;

import ad.nativead.FileUtils;

import util.AppUtil2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.perf.BaseReport;
import app.perf.PerfReport;
import app.perf.ReportConfig;

import app.perf2.ContextBuilderBase;
import app.perf2.PerfFileUploader;

import push.stats.AppContextHolder;
import push.stats.DeviceChecker;
import push.stats.JobScheduler;
import push.stats.PerfReportJob;
import push.stats.ReportUploadTask;
import push.stats.ReportUtils;

import log.Logger2;

import secure.storage.SecurityHelper;

public final class ReportCache {
    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully constructed object.
     */
    public static volatile ReportCache instance;
    public final ExecutorService executor;
    /**
     * Assigned once, in the static initializer, from the device check.
     */
    public static final int uploadInterval;
    public final Context appContext;
    /**
     * Outer key is a group, inner key a report key; getPerfCount reads this map, while
     * savePerfCache reads perfCache instead.
     */
    public final HashMap<String, HashMap<String, BaseReport>> perfCacheMap;
    /**
     * Event lists per group, summed by getEventCount.
     */
    public final HashMap<String, ArrayList<BaseReport>> eventCacheMap;
    // Store Perf cache Map
    public PerfFileUploader perfCache;
    // Store Event cache List Map
    public ContextBuilderBase eventCache;
    /**
     * Null until the first getCacheConfig call builds it under the instance lock.
     */
    public ReportConfig cacheConfig;
    public String cacheTag;

    /**
     * Only the maps and executor are created here; perfCache, eventCache and cacheConfig stay null
     * until set elsewhere. The save methods then throw a NullPointerException, which their outer
     * catch logs.
     */
    public ReportCache(Context context) {
        this.executor = Executors.newSingleThreadExecutor();
        this.perfCacheMap = new HashMap<>();
        this.eventCacheMap = new HashMap<>();
        this.appContext = context;
    }

    /**
     * Double-checked locking: the context from the first call is kept, and later arguments are
     * ignored.
     */
    public static ReportCache getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportCache.class) {
                if (instance == null) {
                    instance = new ReportCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the report configuration, creating the default one on first use
     * @return Current report configuration object
     */
    public final synchronized ReportConfig getCacheConfig() {
        // Defaults: encryption flag 1, capacity 1048576 (1024 × 1024), both switches 0, and both
        // frequencies 86400, which the report methods treat as seconds (one day).
        if (this.cacheConfig == null) {
            Context context = this.appContext;
            ReportConfig.Builder builder = new ReportConfig.Builder();
            builder.dataEncrypted = 1;
            builder.secretKey = ReportUtils.getClientKey(context);
            builder.cacheCapacity = 1048576L;
            builder.eventUploadSwitch = 0;
            builder.eventUploadFrequency = 86400L;
            builder.perfUploadSwitch = 0;
            builder.perfUploadFrequency = 86400L;
            this.cacheConfig = new ReportConfig(context, builder);
        }

        return this.cacheConfig;
    }

    /**
     * 获取并统计缓存事件数量
     *
     * @return 当前缓存的事件总数
     *
     * 功能说明：
     * 1. 遍历 eventCacheMap 中的所有缓存键
     * 2. 累加所有关联列表的元素数量
     * 3. 空指针安全处理（自动跳过空列表）
     *
     * 注意事项：
     * - 此方法非线程安全，调用方需自行处理并发同步
     * - 当 eventCacheMap 为 null 时直接返回 0
     */
    public final int getEventCount() {
        int count = 0;
        // 空值检查，避免空指针异常
        if (this.eventCacheMap != null) {
            // 遍历所有缓存键值对
            for (String eventKey : this.eventCacheMap.keySet()) {
                // A null list counts as 0; for example, lists of sizes 2 and 3 plus a null entry
                // give 5.
                count += this.eventCacheMap.get(eventKey) == null
                        ? 0
                        : this.eventCacheMap.get(eventKey).size();
            }
        }
        return count;
    }

    /**
     * Sums perfCounts rather than counting entries, so two PerfReport entries with counts 4 and 6
     * give 10; other BaseReport subtypes add nothing.
     */
    public final int getPerfCount() {
        int count = 0;
        // 空值检查，避免空指针异常
        if (this.perfCacheMap != null) {
            for (String perfKey : this.perfCacheMap.keySet()) {
                HashMap<String, BaseReport> pf = this.perfCacheMap.get(perfKey);
                if (pf != null) {
                    for (String perfKey0 : pf.keySet()) {
                        BaseReport perfData = pf.get(perfKey0);
                        if (perfData instanceof PerfReport) {
                            count += ((PerfReport) perfData).perfCounts;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * 将性能监控缓存持久化到文件系统
     *
     * 功能说明：
     * 1. 将内存中的性能数据按 production 和 clientInterfaceId 分组存储
     * 2. 支持多文件存储（同一组数据可跨多个文件）
     * 3. 自动处理文件锁定，确保并发安全
     * 4. 对相同 perfKey 的数据进行计数累加
     *
     * 注意事项：
     * - 每组数据最多尝试20个分片文件
     * - 性能数据合并时会检查 count 和 latency 的有效性
     * - 写入完成后会清空原始缓存
     *
     * 异常处理：
     * - 捕获文件操作可能抛出的所有异常
     * - 确保 finally 块中资源正确释放
     */
    public final void savePerfCache() {
        try {
            // A null perfCache throws here, and the outer catch logs it.
            PerfFileUploader uploader = this.perfCache;
            if (uploader.cache == null) {
                return;
            }
            if (uploader.cache.size() > 0) {
                Iterator<String> iterator = uploader.cache.keySet().iterator();
                while (iterator.hasNext()) {
                    String groupKey = iterator.next();
                    HashMap<String, BaseReport> group = uploader.cache.get(groupKey);
                    if (group == null || group.size() <= 0) {
                        continue;
                    }
                    int size = group.size();
                    BaseReport[] reports = new BaseReport[size];
                    group.values().toArray(reports);
                    // Only the first report's production and clientInterfaceId name the shard for
                    // the whole group.
                    BaseReport first = reports[0];
                    int production = first.production;
                    String clientInterfaceId = first.clientInterfaceId;
                    String fileName = "";
                    // For example, production 7 and id "a1" give "7#a1". A production of 0 or
                    // less, or an empty id, leaves the name empty.
                    if (production > 0 && !TextUtils.isEmpty(clientInterfaceId)) {
                        fileName = production + "#" + clientInterfaceId;
                    }

                    Context context = uploader.context;
                    File perfDir = new File(context.getFilesDir(), "perf");
                    if (!perfDir.exists()) {
                        perfDir.mkdirs();
                    }

                    String basePath = new File(perfDir, fileName).getAbsolutePath();
                    String path = null;
                    if (!TextUtils.isEmpty(basePath)) {
                        // 查找第一个未超限的分片文件
                        for (int index = 0; index < 20; index++) {
                            String candidate = basePath + index;
                            if (ReportUtils.isFileWithinLimit(context, candidate)) {
                                path = candidate;
                                break;
                            }
                        }
                    }

                    if (TextUtils.isEmpty(path) || size <= 0) {
                        continue;
                    }

                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }

                    RandomAccessFile lockAccess = null;
                    FileLock lock = null;

                    try {
                        File lockFile = new File(path + ".lock");
                        FileUtils.ensureFile(lockFile);
                        lockAccess = new RandomAccessFile(lockFile, "rw");
                        // Blocks until the exclusive lock is held, so the read-merge-write of the
                        // shard below is not interleaved with another writer using the same lock
                        // file.
                        lock = lockAccess.getChannel().lock();
                        // The existing shard contents are loaded first, so accumulatePerf adds to
                        // earlier totals instead of replacing them.
                        HashMap perfMap = AppUtil2.readPerfMap(path);

                        for (int i = 0; i < size; ++i) {
                            BaseReport report = reports[i];
                            if (report != null) {
                                // Each report is cast to PerfReport. Any other subtype throws
                                // ClassCastException, caught at 235, and the shard is left
                                // unwritten for that group.
                                String perfKey = AppUtil2.getPerfKey((PerfReport) report);
                                long count = ((PerfReport) report).perfCounts;
                                long latency = ((PerfReport) report).perfLatencies;
                                // Skips entries with an empty key, a count of zero or less, or a
                                // negative latency; a latency of 0 is kept.
                                if (!TextUtils.isEmpty(perfKey) && count > 0L && latency >= 0L) {
                                    AppUtil2.accumulatePerf(perfMap, perfKey, count, latency);
                                }
                            }
                        }

                        AppUtil2.writePerfMap(path, perfMap);
                    } catch (Throwable e) {
                        Logger2.warn("failed to write perf to file ");
                    } finally {
                        // Releases only a lock that is still valid; closing the RandomAccessFile
                        // afterwards also closes its channel.
                        if (lock != null && lock.isValid()) {
                            try {
                                lock.release();
                            } catch (IOException e) {
                                Logger2.warnException(e);
                            }
                        }

                        FileUtils.closeQuietly(lockAccess);
                    }
                }
            }

            // Clears every group, including groups skipped for lack of a shard or lost to a write
            // failure.
            uploader.cache.clear();
        } catch (Exception e) {
            // Catches failures outside the per-group try, such as a null perfCache.
            Logger2.error("wp: " + e.getMessage());
        }
    }

    /**
     * 将事件缓存持久化到文件系统
     *
     * 功能说明：
     * 1. 按 production 字段分组存储事件数据
     * 2. 自动处理文件分片存储（同一 production 的事件可跨多个文件）
     * 3. 通过文件锁确保并发写入安全
     *
     * 注意事项：
     * - 每个 production 最多尝试100个分片文件
     * - 事件数据在写入前需要进行编码处理
     * - 写入完成后会清空原始事件缓存
     *
     * 异常处理：
     * - 所有 IO 操作均捕获并记录异常
     * - 确保资源释放的 finally 块保护
     */
    public final void saveEventCache() {
        try {
            // A null eventCache throws here, and the catch at 380 logs it.
            ContextBuilderBase cache = this.eventCache;
            if (cache.eventMap != null) {
                // 遍历所有非空事件集合
                if (cache.eventMap.size() > 0) {
                    Iterator<String> iterator = cache.eventMap.keySet().iterator();

                    // 分组存储：按 production 分别写入
                    while (iterator.hasNext()) {
                        String groupKey = iterator.next();
                        ArrayList<BaseReport> events = cache.eventMap.get(groupKey);
                        if (events == null || events.size() <= 0) {
                            continue;
                        }
                        int size = events.size();
                        BaseReport[] reports = new BaseReport[size];
                        events.toArray(reports);
                        // A null first element drops the whole group, even if later elements are
                        // non-null.
                        if (size == 0 || reports[0] == null) {
                            Logger2.info("event data write to cache file failed because data null");
                            continue;
                        }

                        // 循环写入直到所有数据写完
                        do {
                            BaseReport first = reports[0];
                            File eventDir = new File(cache.context.getFilesDir(), "event");
                            // 构建存储路径：父目录/production
                            StringBuilder pathBuilder = new StringBuilder();
                            pathBuilder.append(eventDir.getAbsolutePath());
                            pathBuilder.append(File.separator);
                            pathBuilder.append(first.production);
                            // For example, production 5 gives ".../event/5", so candidate shards
                            // run from ".../event/50" to ".../event/599".
                            String basePath = pathBuilder.toString();
                            String path = null;

                            // 遍历可用存储空间（最大100个分片）
                            for (int index = 0; index < 100; index++) {
                                String candidate = basePath + index;
                                if (ReportUtils.isFileWithinLimit(cache.context, candidate)) {
                                    path = candidate;
                                    break;
                                }
                            }

                            // Stays null unless a shard fills partway through. Null ends the
                            // do-while, so any failure or a missing shard ends this group's
                            // writing.
                            BaseReport[] remaining = null;
                            if (!TextUtils.isEmpty(path)) {
                                RandomAccessFile lockAccess = null;
                                FileLock lock = null;
                                BufferedOutputStream stream = null;

                                try {
                                    // 创建文件锁
                                    File lockFile = new File(path + ".lock");
                                    FileUtils.ensureFile(lockFile);
                                    lockAccess = new RandomAccessFile(lockFile, "rw");
                                    lock = lockAccess.getChannel().lock();

                                    // 打开缓冲流准备写入
                                    File dataFile = new File(path);
                                    // Opened in append mode, so records from earlier saves are
                                    // kept.
                                    stream = new BufferedOutputStream(new FileOutputStream(dataFile, true));
                                    int written = 0;

                                    // 遍历处理每个事件
                                    for (int i = 0; i < reports.length; ++i) {
                                        BaseReport report = reports[i];
                                        if (report != null) {
                                            // Each report is encoded from its JSON string.
                                            // Payloads outside 1 to 4096 bytes are logged and
                                            // dropped, not carried to the next shard.
                                            byte[] data = cache.encodeEvent(report.toJsonString());
                                            // 数据有效性验证
                                            if (data != null && data.length >= 1 && data.length <= 4096) {
                                                // 检查文件大小是否超限，超限时剩余事件写入下一个分片
                                                if (!ReportUtils.isFileWithinLimit(cache.context, path)) {
                                                    // The copy starts at the current index. For example,
                                                    // with 10 reports and the fifth not yet written, the
                                                    // next pass gets the last 6.
                                                    remaining = new BaseReport[reports.length - i];
                                                    System.arraycopy(reports, i, remaining, 0, remaining.length);
                                                    break;
                                                }

                                                // 写入 MAGIC + LENGTH + DATA 格式
                                                stream.write(SecurityHelper.intToBytes(-573785174));
                                                stream.write(SecurityHelper.intToBytes(data.length));
                                                stream.write(data);

                                                // Flushing after every record lets the next
                                                // isFileWithinLimit call see the file's real size
                                                // instead of bytes still held in the buffer.
                                                stream.flush();
                                                ++written;
                                            } else {
                                                Logger2.error("event data throw a invalid item ");
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // An exception leaves remaining null, so the rest of this
                                    // group's reports are not written in a later pass.
                                    Logger2.errorWithCause("event data write to cache file failed cause exception", e);
                                } finally {
                                    FileUtils.closeQuietly(stream);
                                    // Runs after the stream is closed, freeing the lock and the
                                    // lock file handle.
                                    ContextBuilderBase.releaseLock(lockAccess, lock);
                                }
                            }

                            // When no shard passed the check, path is empty, remaining is null,
                            // and the group ends unwritten.
                            reports = remaining;
                        } while (reports != null && reports.length > 0 && reports[0] != null);
                    }
                }

                // Clears all groups after the loop, whether or not each group was fully written.
                cache.eventMap.clear();
            }
        } catch (Exception e) {
            // Catches failures outside the per-pass try, such as a null eventCache.
            Logger2.error("we: " + e.getMessage());
        }
    }

    public final void reportEvents() {
        // 读取当前配置并检查事件上报开关状态
        if (!ReportCache.getInstance(this.appContext).getCacheConfig().eventUploadSwitchOpen) {
            return;
        }

        ReportUploadTask eventUploadTask = new ReportUploadTask(this.appContext);
        // 从配置项读取上报间隔
        int interval = (int) ReportCache.getInstance(this.appContext).getCacheConfig().eventUploadFrequency;
        // 兜底最小间隔：30分钟
        int minInterval = 1800;
        if (interval < minInterval) {
            interval = minInterval;
        }

        long lastUploadTs = 0L;
        AppContextHolder appContextHolder = AppContextHolder.getInstance(this.appContext);
        synchronized (appContextHolder) {
            try {
                Context ctx = appContextHolder.context;
                // Mode 4 is Context.MODE_MULTI_PROCESS. Any failure leaves lastUploadTs at 0,
                // which makes the check below pass.
                SharedPreferences sp = ctx.getSharedPreferences("sp_client_report_status", 4);
                lastUploadTs = sp.getLong("event_last_upload_time", 0L);
            } catch (Throwable ignored) {
            }
        }

        // 判断是否超过间隔，如果超过则提交上报任务
        if (System.currentTimeMillis() - lastUploadTs > interval * 1000) {
            // With an interval of 1800, an upload runs when more than 1,800,000 ms have passed
            // since the stored time; a missing timestamp of 0 always triggers one.
            JobScheduler.getInstance(this.appContext).runDelayed(10, new ReportCache.EventUploadTask(eventUploadTask));
        }

        // 注册重复任务，失败时先取消再重新注册
        synchronized (ReportCache.class) {
            // If registering the repeating job fails, job "100886" is cancelled and registration
            // is tried once more; the class lock keeps concurrent callers from interleaving these
            // steps.
            if (!JobScheduler.getInstance(this.appContext).scheduleRepeating(eventUploadTask, interval, 0)) {
                JobScheduler.getInstance(this.appContext).cancelJob("100886");
                JobScheduler.getInstance(this.appContext).scheduleRepeating(eventUploadTask, interval, 0);
            }

        }
    }

    /**
     * Mirrors reportEvents, but uses the perf switch and frequency, the "perf_last_upload_time"
     * key, a delay argument of 15 and job id "100887".
     */
    public final void reportPerf() {
        if (!ReportCache.getInstance(this.appContext).getCacheConfig().perfUploadSwitchOpen) {
            return;
        }

        PerfReportJob perfUploadTask = new PerfReportJob(this.appContext);
        int interval = (int) ReportCache.getInstance(this.appContext).getCacheConfig().perfUploadFrequency;
        int minInterval = 1800;
        if (interval < minInterval) {
            interval = minInterval;
        }

        long lastUploadTs = 0L;
        AppContextHolder appContextHolder = AppContextHolder.getInstance(this.appContext);
        synchronized (appContextHolder) {
            try {
                Context ctx = appContextHolder.context;
                SharedPreferences sp = ctx.getSharedPreferences("sp_client_report_status", 4);
                lastUploadTs = sp.getLong("perf_last_upload_time", 0L);
            } catch (Throwable ignored) {
            }
        }

        // For example, the default 86400 needs more than 86,400,000 ms since the last perf upload.
        if (System.currentTimeMillis() - lastUploadTs > interval * 1000) {
            JobScheduler.getInstance(this.appContext).runDelayed(15, new ReportCache.PerfUploadTask(perfUploadTask));
        }

        synchronized (ReportCache.class) {
            if (!JobScheduler.getInstance(this.appContext).scheduleRepeating(perfUploadTask, interval, 0)) {
                JobScheduler.getInstance(this.appContext).cancelJob("100887");
                JobScheduler.getInstance(this.appContext).scheduleRepeating(perfUploadTask, interval, 0);
            }

        }
    }

    static {
        // Evaluated once at class load: 30 on a low-end device, 10 otherwise.
        boolean lowEndDevice = DeviceChecker.isLowEndDevice();
        uploadInterval = lowEndDevice ? 30 : 10;
    }

    /**
     * Wraps a ReportUploadTask as a Runnable for runDelayed; run only delegates.
     */
    private static final class EventUploadTask implements Runnable {
        private final ReportUploadTask task;

        public EventUploadTask(ReportUploadTask task) {
            this.task = task;
        }

        @Override
        public final void run() {
            this.task.run();
        }
    }

    /**
     * Wraps a PerfReportJob as a Runnable for runDelayed; run only delegates.
     */
    private static final class PerfUploadTask implements Runnable {
        private final PerfReportJob task;

        public PerfUploadTask(PerfReportJob task) {
            this.task = task;
        }

        @Override
        public final void run() {
            this.task.run();
        }
    }
}
