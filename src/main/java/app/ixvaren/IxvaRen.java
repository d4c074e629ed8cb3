/*
 * When the static flag com.apm.insight.OooOO0_2.OooOo00 is true, the singleton's constructor hooks
 * the main looper's message logging so that each message start and end reaches a MessageMonitor.
 * It installs a LooperPrinterHook.PrinterWrapper as the looper's printer, queues a LooperPrinter
 * on it, and registers a MainLooperListener with MessageDispatcher. The started, dispatching and
 * installed flags let each stage run at most once. The static builders turn the monitor's live
 * state and ring buffer into JSON, and reportNativeState and markMessageEnd read and rewrite an
 * ANR count file through the instance's ExecutorConfig. All four return null or do nothing until
 * the monitor or the instance exists.
 */
package app.ixvaren;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import androidx.annotation.NonNull;

import com.apm.insight.nativecrash.NativeImpl;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.CopyOnWriteArrayList;

import apm.runtime.ProcStats;

import apm.json.FileUtils;

import push.stats.SdkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IxvaRen {
    public static volatile IxvaRen instance;
    /**
     * Assigned only when the flag is true; while it stays null, both JSON builders return null.
     */
    public static MessageMonitor messageMonitor;
    public final ExecutorConfig context;

    public IxvaRen(@NonNull Context context) {
        this.context = new ExecutorConfig(context);

        if (com.apm.insight.OooOO0_2.OooOo00) {
            MessageMonitor monitor = new MessageMonitor();
            messageMonitor = monitor;
            if (!monitor.started) {
                monitor.started = true;
                // Overrides the constructor default of 200, so onMessageDispatch records a segment
                // only after more than 300 ms have passed since the last record.
                monitor.thresholdMs = 300;
                monitor.messageQueue = new MessageMonitor.MessageRingBuffer();
                monitor.listener = new MainLooperListener(monitor);
                if (!MessageDispatcher.dispatching) {
                    MessageDispatcher.dispatching = true;
                    MessageDispatcher.printerHook = new LooperPrinter();
                    if (!LooperPrinterHook.installed) {
                        LooperPrinterHook.installed = true;
                        LooperPrinterHook.wrapper = new LooperPrinterHook.PrinterWrapper();
                        // keep the printer that is already set on the main looper
                        Printer printer = null;
                        try {
                            // Looper keeps its current printer in the private field mLogging, and
                            // reading it by reflection lets the wrapper keep forwarding to that
                            // printer. If the lookup fails, the wrapper is installed without it.
                            Field loggingField = Class.forName("android.os.Looper").getDeclaredField("mLogging");
                            loggingField.setAccessible(true);
                            printer = (Printer) loggingField.get(Looper.getMainLooper());
                        } catch (Exception e) {
                            // no existing printer to keep
                        }
                        if (printer != null) {
                            LooperPrinterHook.wrapper.printers.add(printer);
                        }
                        Looper.getMainLooper().setMessageLogging(LooperPrinterHook.wrapper);
                    }
                    LooperPrinter looperPrinter = MessageDispatcher.printerHook;
                    // The LooperPrinter goes to pending, not printers. With flushed set, the
                    // wrapper moves it into the active list on the next '>' line, so the first
                    // line it sees is a message start. The contains check keeps it from being
                    // queued twice.
                    if (looperPrinter != null && !LooperPrinterHook.wrapper.pending.contains(looperPrinter)) {
                        LooperPrinterHook.wrapper.pending.add(looperPrinter);
                        LooperPrinterHook.wrapper.flushed = true;
                    }
                }
                MainLooperListener listener = monitor.listener;
                CopyOnWriteArrayList<MessageListener> listeners = MessageDispatcher.listeners;
                synchronized (listeners) {
                    listeners.add(listener);
                }
                LooperHooks.install(LooperHooks.create());
            }
        }
    }

    /**
     * Double-checked lazy creation: only the context from the first call is used, and later calls
     * return the same instance and ignore their argument.
     */
    public static IxvaRen getInstance(Context context) {
        if (null == instance) {
            synchronized (IxvaRen.class) {
                if (null == instance) {
                    instance = new IxvaRen(context);
                }
            }
        }
        return instance;
    }

    /**
     * Describes the message in flight at curTime. lastEndTime comes from
     * MessageListener.lastDispatchTime, which is System.nanoTime in milliseconds, so curTime must
     * be on that clock. For example, a last event at 5000 and a curTime of 5800 give a duration of
     * 800.
     */
    public static JSONObject buildMessageRecord(long curTime) {
        MessageMonitor monitor = messageMonitor;
        if (monitor == null)
            return null;
        MessageMonitor.MessageRecord record = new MessageMonitor.MessageRecord();
        record.message = monitor.lastMessage;
        record.duration = curTime - monitor.lastEndTime;
        int threadId = monitor.threadId;
        long cpuTime;
        if (threadId >= 0) {
            try {
                // The native result is scaled by milliseconds per tick, for example 250 × 10 =
                // 2500 ms; any throwable falls back to 0.
                long ticks = NativeImpl.OooOOO0(threadId);
                cpuTime = ProcStats.Clock.millisPerTick() * ticks;
            } catch (Throwable e) {
                cpuTime = 0L;
            }
        } else {
            cpuTime = 0L;
        }
        record.cpuDuration = cpuTime - monitor.threadCpuTime;
        record.count = monitor.messageCount;
        return record.toJson();
    }

    /**
     * Lists the buffered records oldest first, numbering them from 1 under "id" and skipping
     * nulls. If anything throws midway, the array built so far is returned.
     */
    public static JSONArray buildRecentMessages() {
        MessageMonitor monitor = messageMonitor;
        if (monitor == null)
            return null;
        JSONArray ar = new JSONArray();
        try {
            int pktNum = 0;
            for (MessageMonitor.MessageRecord r : monitor.messageQueue.snapshot()) {
                if (null == r) {
                    continue;
                }
                pktNum++;
                ar.put(r.toJson().put("id", pktNum));
            }
        } catch (Throwable e) {
            // return the records collected so far
        }
        return ar;
    }

    /**
     * Passes false to NativeImpl.OooO0o when the stored count is 2 or more and true otherwise.
     * Integer.decode also accepts forms such as "0x2"; "2" gives false and "1" gives true.
     */
    public static void reportNativeState() {
        if (instance == null) {
            return;
        }
        ExecutorConfig context = instance.context;
        if (context == null) {
            return;
        }
        File anrFlagFile = context.getAnrCountFile();
        try {
            String content = FileUtils.readText(anrFlagFile.getAbsolutePath());
            context.anrCount = Integer.decode(content);
            if (context.anrCount >= 2) {
                NativeImpl.OooO0o(false);
            } else {
                NativeImpl.OooO0o(true);
            }
        } catch (IOException e) {
            NativeImpl.OooO0o(true);
        } catch (Throwable e) {
            FileUtils.deleteFile(anrFlagFile);
        }
    }

    /**
     * When NativeImpl.OooO0OO is true, writes anrCount + 1 over the count file. For example,
     * anrCount 1 writes "2", which the next reportNativeState reads as 2 or more. The in-memory
     * anrCount is unchanged, and the uptime and flag below are set even if the write fails.
     */
    public static void markMessageEnd() {
        if (instance == null) {
            return;
        }
        ExecutorConfig context = instance.context;
        if (context == null) {
            return;
        }
        if (NativeImpl.OooO0OO) {
            try {
                FileUtils.writeText(context.getAnrCountFile(), String.valueOf(context.anrCount + 1), false);
            } catch (Throwable e) {
                SdkUtils.logException("NPTH_CATCH", e);
            }
        }
        context.anrUptime = SystemClock.uptimeMillis();
        context.anrTriggered = true;
    }
}
