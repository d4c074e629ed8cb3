/*
 * Watches for this process being marked not responding and reports an ANR event. Each run polls
 * ActivityManager for a not-responding entry with this process's pid and turns it into the anrInfo
 * text. If ANR reporting is enabled, it tries to take the main thread's stack from the system
 * trace file, and otherwise uses the JSON from SystemInfoCollector. The chosen JSON gets pid,
 * package and time fields and goes through CrashContextAssembly to ReportDispatcher. The finished
 * flag, shared across runs, makes later runs return at once after a reported pass, and the
 * parser's lastAnrTime keeps one trace entry from being parsed twice within 20 seconds.
 */
package app.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.q;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import scheduler.AnrSettings;
import scheduler.TaskScheduler;

import sdk.AnrConfig;
import sdk.ReportType;
import sdk.SdkGlobals;

import crash.CrashContextAssembly;

import event.EventBuilder;

import report.EventReporter;

import dispatch.ReportDispatcher;

import apm.insight.util.ApmInsightHelper;

import org.json.JSONObject;

public final class AnrTraceWatcher implements Runnable {
    /**
     * Supplies the Context, the preferences and the lastAnrTime used for de-duplication; run
     * copies it into a local before use.
     */
    public final AnrTraceParser reporter;
    /**
     * Volatile so that a write by one scheduled task is visible to runs on another thread; true
     * means a pass was counted as reported and run does nothing.
     */
    public volatile boolean finished = false;

    public AnrTraceWatcher(AnrTraceParser reporter) {
        this.reporter = reporter;
        File file = new File("/data/anr/traces.txt");
        if (file.exists()) {
            final long lastModified = file.lastModified();
        }
        AnrSettings.setTimeout(2L);
        // Hands the scheduler a task that clears finished, so any run after it scans again even if
        // an earlier pass had reported.
        TaskScheduler.getInstance().schedule(4500L, new Runnable() {
            @Override
            public final void run() {
                finished = false;
            }
        }, 1, 0L);
        // Registers this watcher itself with the scheduler; repeated invocations become no-ops
        // once finished is set.
        TaskScheduler.getInstance().schedule(5000L, this, 40, 5000L);
    }

    @Override
    public final void run() {
        if (finished) {
            return;
        }
        boolean report;
        File traceFile = new File("/data/anr/traces.txt");
        // 200 when the trace file can be read, 100 otherwise
        int maxTraceLines;
        String traceFilePath;
        // Beyond choosing the path, only the test maxTraceLines == 200 is used later, to decide
        // whether the trace file is parsed.
        if (traceFile.exists() && traceFile.canRead()) {
            traceFilePath = "/data/anr/traces.txt";
            maxTraceLines = 200;
        } else {
            maxTraceLines = 100;
            traceFilePath = null;
        }
        AnrTraceParser reporter = this.reporter;
        JSONObject collectedData = null;
        try {
            // On failure collectedData stays null, so the fallback paths below may have nothing to
            // send.
            collectedData = SystemInfoCollector.collect();
        } catch (final Throwable t) {
            q.d(t);
        }
        ActivityManager.ProcessErrorStateInfo processErrorStateInfo = null;
        final ActivityManager am = (ActivityManager) reporter.context.getSystemService(Context.ACTIVITY_SERVICE);
        // poll for up to 5 seconds for a process in the "not responding" state (condition 2)
        outer:
        if (am != null) {
            // 25 polls of 200 ms block this thread for up to 5 s. The first not-responding entry
            // of this process ends both loops.
            for (int i = 0; i < 25; ++i) {
                SystemClock.sleep(200L);
                final List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = am.getProcessesInErrorState();
                if (processesInErrorState != null) {
                    final Iterator<ActivityManager.ProcessErrorStateInfo> iterator = processesInErrorState.iterator();
                    while (iterator.hasNext()) {
                        final ActivityManager.ProcessErrorStateInfo errorStateInfo = iterator.next();
                        if (errorStateInfo.condition == 2 && errorStateInfo.pid == Process.myPid()) {
                            processErrorStateInfo = errorStateInfo;
                            break outer;
                        }
                    }
                }
            }
        }
        String anrInfo = null;
        // anrInfo stays null unless the polling loop found an entry, and in that case nothing is
        // reported and finished stays false.
        if (processErrorStateInfo != null && Process.myPid() == processErrorStateInfo.pid) {
            // Builds a fixed text block with one "label: value" line each for condition,
            // processName, pid, uid, tag, shortMsg and longMsg, closed by an end rule; it is sent
            // as anr_info.
            final String header = "|------------- processErrorStateInfo--------------|\n";
            final StringBuilder sb = new StringBuilder("condition: ");
            sb.append(processErrorStateInfo.condition);
            sb.append("\n");
            final String withCondition = header + sb.toString();
            final StringBuilder sb2 = new StringBuilder("processName: ");
            sb2.append(processErrorStateInfo.processName);
            sb2.append("\n");
            final String withProcessName = withCondition + sb2.toString();
            final StringBuilder sb3 = new StringBuilder("pid: ");
            sb3.append(processErrorStateInfo.pid);
            sb3.append("\n");
            final String withPid = withProcessName + sb3.toString();
            final StringBuilder sb4 = new StringBuilder("uid: ");
            sb4.append(processErrorStateInfo.uid);
            sb4.append("\n");
            final String withUid = withPid + sb4.toString();
            final StringBuilder sb5 = new StringBuilder("tag: ");
            sb5.append(processErrorStateInfo.tag);
            sb5.append("\n");
            final String withTag = withUid + sb5.toString();
            final StringBuilder sb6 = new StringBuilder("shortMsg : ");
            sb6.append(processErrorStateInfo.shortMsg);
            sb6.append("\n");
            final String withShortMsg = withTag + sb6.toString();
            final StringBuilder sb7 = new StringBuilder("longMsg : ");
            sb7.append(processErrorStateInfo.longMsg);
            sb7.append("\n");
            anrInfo = ((withShortMsg + sb7.toString()) + "-----------------------end----------------------------");
        }
        if (TextUtils.isEmpty(anrInfo)) {
            report = false;
        } else {
            boolean enabled;
            try {
                // Any exception while reading the config counts as reporting disabled, so the pass
                // ends with report false.
                final AnrConfig config = SdkGlobals.anrState.config;
                enabled = config != null && config.isEnabled();
            } catch (final Throwable t2) {
                enabled = false;
            }
            if (enabled) {
                JSONObject result;
                if (maxTraceLines == 200) {
                    final int pid = Process.myPid();
                    final String packageName = reporter.context.getPackageName();
                    result = null;
                    if (!TextUtils.isEmpty(traceFilePath)) {
                        final File file = new File(traceFilePath);
                        if (file.exists() && file.canRead()) {
                            BufferedReader bufferedReader = null;
                            try {
                                bufferedReader = new BufferedReader(new FileReader(file));
                                // The patterns follow the trace layout: a dashed "pid N at date
                                // time" header, a dashed "end N" footer, a "Cmd line:" line with
                                // the process name, and thread headers carrying prio and tid.
                                final Pattern headerPattern = Pattern.compile("-{5}\\spid\\s\\d+\\sat\\s\\d+-\\d+-\\d+\\s\\d{2}:\\d{2}:\\d{2}\\s-{5}");
                                final Pattern endPattern = Pattern.compile("-{5}\\send\\s\\d+\\s-{5}");
                                final Pattern cmdLinePattern = Pattern.compile("Cmd\\sline:\\s(\\S+)");
                                final Pattern threadPattern = Pattern.compile("\".+\"\\s(daemon\\s){0,1}prio=\\d+\\stid=\\d+\\s.*");
                                final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                // All findLine calls share one reader, so header, then command
                                // line, then thread headers must be searched in this order; the
                                // code reads element 1 as the matched line text and element 0 as
                                // the pattern that matched.
                                final Object[] headerLine = AnrTraceParser.findLine(bufferedReader, headerPattern);
                                if (headerLine != null) {
                                    // Splitting the header on whitespace gives "-----", "pid", the
                                    // pid, "at", the date and the time, so tokens 2, 4 and 5 are
                                    // used; a bad number or date throws and is caught below,
                                    // leaving result null.
                                    final long tracePid = Long.parseLong(headerLine[1].toString().split("\\s")[2]);
                                    final long anrTime = dateFormat.parse(headerLine[1].toString().split("\\s")[4]
                                            + " " + headerLine[1].toString().split("\\s")[5]).getTime();
                                    final Object[] cmdLine = AnrTraceParser.findLine(bufferedReader, cmdLinePattern);
                                    if (cmdLine != null) {
                                        // "Cmd line: <name>" splits into "Cmd", "line:" and the
                                        // name, so token 2 is compared with the package name.
                                        final String processName = cmdLine[1].toString().split("\\s")[2];
                                        // the same ANR is not reported again within 20 seconds
                                        if (tracePid == pid
                                                && processName.equalsIgnoreCase(packageName)
                                                && (reporter.lastAnrTime == 0L
                                                || Math.abs(reporter.lastAnrTime - anrTime) >= 20000L)) {
                                            // The time is stored and persisted before the thread
                                            // scan, so even if no main stack is found, the same
                                            // entry is skipped for the next 20 s. A skip only
                                            // bypasses trace parsing, and collectedData is still
                                            // used.
                                            reporter.lastAnrTime = anrTime;
                                            final SharedPreferences prefs = reporter.prefs;
                                            if (prefs != null) {
                                                prefs.edit().putLong("trace_anr_happen_time", reporter.lastAnrTime).apply();
                                            }
                                            final JSONObject traceResult = new JSONObject();
                                            traceResult.put("anrTime", anrTime);
                                            boolean mainFound = false;
                                            while (true) {
                                                // Searches for either pattern; the loop ends at end
                                                // of file or when the footer matches before another
                                                // thread header.
                                                final Object[] threadLine = AnrTraceParser.findLine(bufferedReader, endPattern, threadPattern);
                                                if (threadLine == null || threadLine[0] != threadPattern) {
                                                    break;
                                                }
                                                String threadName = "";
                                                final Matcher matcher = Pattern.compile("\".+\"").matcher(threadLine[1].toString());
                                                if (matcher.find()) {
                                                    // Strips the surrounding quotes, so a header
                                                    // starting "\"main\" prio=5 tid=1" gives the name
                                                    // main.
                                                    threadName = matcher.group().substring(1, matcher.group().length() - 1);
                                                }
                                                final Matcher matcher2 = Pattern.compile("tid=\\d+").matcher(threadLine[1].toString());
                                                int threadId;
                                                if (matcher2.find()) {
                                                    final String tidMatch = matcher2.group();
                                                    // Takes the digits after '=', so "tid=1" becomes 1;
                                                    // a header without tid gives -1 and that thread is
                                                    // not used.
                                                    threadId = Integer.parseInt(tidMatch.substring(tidMatch.indexOf("=") + 1));
                                                } else {
                                                    threadId = -1;
                                                }
                                                // The stack is read for every thread, so non-main
                                                // threads are consumed and passed over until main is
                                                // found.
                                                final String stack = AnrTraceParser.readStack(bufferedReader);
                                                if (threadId != -1 && !TextUtils.isEmpty(threadName)
                                                        && !TextUtils.isEmpty(stack)
                                                        && threadName.equalsIgnoreCase("main")) {
                                                    traceResult.put("mainStackFromTrace", stack);
                                                    mainFound = true;
                                                    break;
                                                }
                                            }
                                            if (mainFound) {
                                                // Only the main thread is kept, so the count is
                                                // fixed at 1.
                                                traceResult.put("thread_number", 1);
                                                result = traceResult;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                q.d(ex);
                            } finally {
                                // Runs on every path, including parse failures, so the trace file
                                // reader is closed.
                                ApmInsightHelper.closeQuietly(bufferedReader);
                            }
                        }
                    }
                    // Falls back when the trace gave no main stack, was a duplicate within 20 s,
                    // or failed to parse.
                    if (result == null || result.length() <= 0) {
                        result = collectedData;
                    }
                } else {
                    result = collectedData;
                }
                // With both sources null or empty nothing is sent, yet report is still set below
                // and the pass counts as done.
                if (result != null && result.length() > 0) {
                    try {
                        // These keys are added to whichever object was chosen, including the
                        // shared collectedData.
                        result.put("pid", Process.myPid());
                        result.put("package", reporter.context.getPackageName());
                        result.put("is_remote_process", 0);
                        final EventBuilder eventBuilder = new EventBuilder(new JSONObject());
                        eventBuilder.put("data", result.toString());
                        eventBuilder.put("is_anr", 1);
                        // timestamp, anr_time and crash_time each call currentTimeMillis
                        // separately, so they can differ by a few milliseconds.
                        eventBuilder.put("timestamp", System.currentTimeMillis());
                        eventBuilder.put("event_type", "anr");
                        eventBuilder.put("anr_time", System.currentTimeMillis());
                        eventBuilder.put("crash_time", System.currentTimeMillis());
                        eventBuilder.put("anr_info", anrInfo);
                        if (CrashContextAssembly.instance == null) {
                            // Thrown inside the try, so a missing assembly ends the run like a
                            // failed dispatch and leaves finished false.
                            throw new IllegalArgumentException("CrashContextAssembly not init");
                        }
                        final EventBuilder eb = CrashContextAssembly.instance.assemble(ReportType.ANR, eventBuilder);
                        EventReporter.report(reporter.context, "anr", null);
                        if (ReportDispatcher.instance == null) {
                            // Created lazily from the SDK context the first time an ANR is
                            // dispatched.
                            ReportDispatcher.instance = new ReportDispatcher(SdkGlobals.context);
                        }
                        // Sends the assembled event's json, not the builder passed to assemble.
                        ReportDispatcher.instance.dispatch(eb.json);
                        for (Object listener : SdkGlobals.anrState.listeners) {
                        }
                    } catch (Throwable t3) {
                        Context context = SdkGlobals.context;
                        // Not delivered: finished stays false, so the next scheduled run tries again.
                        q.d(t3);
                        return;
                    }
                }
                // Set whenever reporting is enabled and anrInfo exists, unless the dispatch above
                // failed.
                report = true;
            } else {
                report = false;
            }
        }
        if (report) {
            // Set only here; the delayed task from the constructor is the only place it is set
            // back to false.
            finished = true;
        }
    }
}
