/*
 * Holds one target object whose type depends on the constructor used and runs several jobs against
 * it. With a context it reports push activity-start results, answers PING packets and turns a Java
 * crash into a JSON event that is saved under the crash directory. With a task list it posts each
 * scheduled task to that task's own handler. Each method casts target to the type it needs, so it
 * must be called on an instance built with the matching constructor. The static helpers all go
 * through the one instance that getInstance creates around the application context.
 */
package app.crash2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import assembly.CrashContextAssembly;

import common.AppUtil2;

import config.TaskConfig;

import core.ReportType;
import core.SdkGlobals;

import crash.EventReporter;
import crash.FileUtil;
import crash.ProcessInfo;
import crash.StackUtil;
import crash.ThreadFilter;

import event.EventBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import monitor.MonitorLog;

import push.stats.ActionHandler;
import push.stats.ActionType;
import push.stats.BatteryUtil;
import push.stats.DeviceChecker;
import push.stats.JobScheduler;
import push.stats.NotificationAction;
import push.stats.Packet;
import push.stats.Packet2;
import push.stats.PingJob;
import push.stats.PushActionContainer;
import push.stats.SamplingSwitch;
import push.stats.SlimTask;

import logging.Logger2;

import report.ReportDispatcher;

import schedule.DefaultTask;
import schedule.ScheduledTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds either a context or a list of scheduled tasks, depending on the constructor used.
 */
public final class CrashReporter implements ActionHandler, SlimTask {
  /**
   * The only state of the class. It is a Context from the (Context, int) constructor and a task
   * list from (Context, Handler). The (int) constructor gives a list, or an empty String for type
   * 3, and (Object) stores whatever it is given. A method whose cast does not match the stored
   * type throws ClassCastException.
   */
  public final Object target;

  /**
   * Picks the result code from the settings: 6 when the app id or token is empty, 7 when both are
   * set but info is not valid, and 5 otherwise. For example, an id and token with valid false
   * gives 7.
   */
  public static void notifyStatus(Context context, PushActionContainer container, boolean isSendTime) {
    PushSettings config = PushSettings.getInstance(context);
    if (TextUtils.isEmpty(config.info.appId) || TextUtils.isEmpty(config.info.appToken)) {
      CrashReporter.getInstance(context).sendActivityResult(container, 6, isSendTime);
    } else if (!config.info.valid) {
      CrashReporter.getInstance(context).sendActivityResult(container, 7, isSendTime);
    } else {
      CrashReporter.getInstance(context).sendActivityResult(container, 5, isSendTime);
    }
  }

  /**
   * Reports code 4 through the shared instance, under the same send conditions as
   * sendActivityResult.
   */
  public static void notifyResult(Context context, PushActionContainer container, boolean isSendTime) {
    CrashReporter.getInstance(context).sendActivityResult(container, 4, isSendTime);
  }

  /**
   * Volatile so that the double-checked locking in getInstance hands other threads a fully built
   * instance.
   */
  public static volatile CrashReporter instance = null;

  /**
   * Type 0 makes the instance keep the application context. Once the instance exists, the context
   * passed on later calls is ignored.
   */
  public static CrashReporter getInstance(Context context) {
    if (instance == null) {
      synchronized (CrashReporter.class) {
        if (instance == null) {
          instance = new CrashReporter(context, 0);
        }
      }
    }
    return instance;
  }

  @Override
  public void handleResult(Packet2 packet) {
    // Ignores the packet and refreshes using the stored context.
    AppUtil2.refresh((Context) target);
  }

  @Override
  public void handleAction(Packet packet) {
    // Only a non-null packet with session id 0 and the exact title "PING" takes the ping path. Any
    // other packet, and null, leads to a refresh.
    if (packet != null && packet.body.sessionId == 0 && "PING".equals(packet.body.title)) {
      Context context = (Context) target;
      if (SamplingSwitch.isSampled(context)) {
        // The start time and screen state are captured when the ping arrives, not when the job
        // later runs.
        final long start = System.currentTimeMillis();
        final boolean isScreenOn = BatteryUtil.isScreenOn(context);
        JobScheduler.getInstance(context).runDelayed(0, new PingJob(context, start, isScreenOn));
      }
    } else {
      AppUtil2.refresh((Context) target);
    }
  }

  public void sendActivityResult(PushActionContainer container, int result, boolean isSendTime) {
    Context context = (Context) target;
    if (!DeviceChecker.isBlocked(context) && DeviceChecker.isSupported() &&
          container.action == ActionType.SendMessage && container.metaInfo != null && isSendTime) {
      Logger2.log("click to start activity result:" + result);
      // The notification carries the message id from metaInfo. The result code travels as a string
      // in the "result" extra, so 6 becomes "6".
      NotificationAction notification = new NotificationAction(container.metaInfo.id, false);
      notification.type = "sdk_start_activity";
      notification.appId = container.appid;
      notification.packageName = container.packageName;
      HashMap<String, String> extra = new HashMap<String, String>();
      extra.put("result", String.valueOf(result));
      notification.extra = extra;
      ActionSender.getInstance(context).send(notification, ActionType.Notification, false, false, null, true, container.packageName, container.appid, true, false);
    }
  }



  /**
   * Builds the task-list form with room for three entries. DefaultTask is added only when
   * TaskConfig is enabled, so the list may be empty and executeTasks then posts nothing.
   */
  public CrashReporter(Context context, Handler handler) {
    target = new ArrayList<ScheduledTask>(3);
    if (TaskConfig.isEnabled(context)) {
      ((List<ScheduledTask>) target).add(new DefaultTask(handler));
    }
  }

  /**
   * Empty on purpose; scheduling happens in executeTasks.
   */
  @Override public void execute() {}

  /**
   * Needs the task-list form. Each task goes to the handler it carries, not to a shared one.
   */
  public void executeTasks() {
    List<ScheduledTask> tasks = (List<ScheduledTask>) target;
    MonitorLog.info("[ScheduleTaskManager] execute, task size=" + tasks.size());
    for (ScheduledTask task : tasks) {
      try {
        long delay = task.delay;
        Handler handler = task.handler;
        // A positive delay uses postDelayed. Zero or a negative delay posts the task at once.
        if (delay > 0) {
          handler.postDelayed(task, delay);
        } else {
          handler.post(task);
        }
      } catch (Throwable ex) {}
    }
  }

  public CrashReporter(Object obj) {
    target = obj;
  }

  public CrashReporter(int type) {
    // Type 3 stores an empty String; any other value stores a new, empty raw ArrayList.
    target = (type != 3) ? (new ArrayList()) : "";
  }

  /**
   * Type 1 keeps the given context. Any other value stores the application context, as with the 0
   * that getInstance passes.
   */
  public CrashReporter(Context context, int type) {
    switch(type) {
      case 1: target = context;
        break;
      default:
        target = context.getApplicationContext();
    }
  }

  /**
   * Needs the context form. It builds the event in steps, assembles the crash context and then
   * writes the result to a file.
   */
  public void handleJavaCrash(long crashTime, Thread thread, Throwable throwable) {
    Context ctx = (Context) target;
    boolean exception = false;
    // A crashTime of 0 means "now". The separate "timestamp" records when the report is built.
    long crash_time = (crashTime == 0) ? System.currentTimeMillis() : crashTime;
    EventBuilder jsonBuilder = new EventBuilder();
    jsonBuilder.put("isJava", 1);
    jsonBuilder.put("event_type", "java_crash");
    jsonBuilder.put("timestamp", System.currentTimeMillis());
    jsonBuilder.put("data", StackUtil.getStackTrace(throwable));
    // Look for an OutOfMemoryError in the cause chain
    if (throwable != null) {
      // Walks the cause chain and stops at the first OutOfMemoryError, when getCause throws, or
      // after 22 throwables have been checked. The count limit ends the loop once causeCount
      // reaches 21, which also guards against cyclic chains.
      Throwable causeThrowable = throwable;
      int causeCount = 0;
      while (causeThrowable != null) {
        if (causeThrowable instanceof OutOfMemoryError) {
          exception = true;
          break;
        }
        if (causeCount > 20) {
          break;
        }
        causeCount++;
        try {
          causeThrowable = causeThrowable.getCause();
        } catch (Throwable throwable2) {
          break;
        }
      }
    }
    jsonBuilder.put("isOOM", exception);
    jsonBuilder.put("crash_time", crash_time);
    jsonBuilder.put("process_name", ProcessInfo.getProcessName());
    String processName = ProcessInfo.getProcessName();
    // Not the main process of the app
    if((processName != null && processName.contains(":")) ||
         ((processName == null || !processName.equals(ctx.getPackageName())) &&
         (processName == null || !processName.equals(ctx.getApplicationInfo().processName)))) {
      jsonBuilder.put("remote_process", 1);
    }
    JSONObject jsonObject = jsonBuilder.json;
    try {
      // Base, memory and process data are written straight into the builder's JSONObject.
      // addMemoryInfo is skipped when there is no ActivityManager, but addProcessInfo is still
      // called. Any failure is swallowed so the report goes on.
      ProcessInfo.addBaseInfo(jsonObject);
      ActivityManager activityManager = ((ActivityManager) ctx.getSystemService("activity"));
      if (activityManager != null) {
        ProcessInfo.addMemoryInfo(jsonObject, activityManager);
      }
      ProcessInfo.addProcessInfo(jsonObject, activityManager);
    } catch (Throwable exc) {}
    String crazshThreadName = null;
    if (thread != null) {
      crazshThreadName = thread.getName();
    }
    if (crazshThreadName != null) {
      jsonBuilder.put("crash_thread_name", crazshThreadName);
    }
    JSONObject allThreadStack = null;
    try {
      Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
      JSONObject json = new JSONObject();
      boolean isLag = false;
      if (allStackTraces != null) {
        json.put("thread_all_count", allStackTraces.size());
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<Thread, StackTraceElement[]> entry : allStackTraces.entrySet()) {
          JSONObject thread_stack = new JSONObject();
          Thread t = (Thread) entry.getKey();
          boolean should = false;
          String threadName = t.getName();
          // A thread is left out when its name is in the ThreadFilter set or starts with any entry
          // in it; a filter "abc" drops "abc-1".
          HashSet<String> mAnrFilterThreadSet = ThreadFilter.filteredThreads;
          if (mAnrFilterThreadSet.contains(threadName)) {
            should = true;
          } else {
            Iterator<String> iterator = mAnrFilterThreadSet.iterator();
            while (true) {
              if(iterator.hasNext()) {
                String filterTName = iterator.next();
                if (!TextUtils.isEmpty(threadName) && threadName.startsWith(filterTName)) {
                  should = true;
                  break;
                }
              } else {
                break;
              }
            }
          }
          boolean isCrazshThread = false;
          // The crashing thread is also left out when a name equals its name, starts with it or
          // ends with it, since its trace is already reported under "data".
          if (!should && crazshThreadName != null && (crazshThreadName.equals(threadName)
                       || threadName.startsWith(crazshThreadName) || threadName.endsWith(crazshThreadName))) {
            isCrazshThread = true;
          }
          if (!should && !isCrazshThread) {
            // Entries are named "name(id)", for example "main(1)".
            thread_stack.put("thread_name", t.getName()+"("+t.getId()+")");
            StackTraceElement[] sts = (StackTraceElement[])entry.getValue();
            if (sts != null) {
              JSONArray jsonArrayItem = new JSONArray();
              for (StackTraceElement st : sts) {
                jsonArrayItem.put(st.getClassName()+ "." +st.getMethodName()+"("+st.getLineNumber()+")");
              }
              thread_stack.put("thread_stack", jsonArrayItem);
              // A thread is listed only when its stack has at least one frame, or when its stack
              // array is null, in which case it has no "thread_stack" field.
              isLag = (jsonArrayItem.length() > 0 ? true : false);
            } else {
              isLag = true;
            }
            if (isLag) {
              jsonArray.put(thread_stack);
            }
          }
        }
        json.put("thread_stacks", jsonArray);
        allThreadStack = json;
      }
    } catch (Throwable th) {}
    // When collecting the stacks throws, the "all_thread_stacks" value is null.
    jsonBuilder.put("all_thread_stacks", allThreadStack);

    EventReporter.record((Context) target, "java", Thread.currentThread().getName());
    // 收集上下文信息
    if (CrashContextAssembly.instance == null) {
      throw new IllegalArgumentException("CrashContextAssembly not init");
    }
    EventBuilder eventBuilderJava = CrashContextAssembly.instance.assemble(ReportType.JAVA, jsonBuilder);
    // Created lazily from SdkGlobals.context, not from target.
    if (ReportDispatcher.instance == null) {
      ReportDispatcher.instance = new ReportDispatcher(SdkGlobals.context);
    }
    ReportDispatcher reportDispatcherJava = ReportDispatcher.instance;
    JSONObject mData = eventBuilderJava.json;
    // A file is written only when the assembled JSON has content. The name uses nanoTime so that
    // successive crashes get different names, for example "java_123456789.npth" in CrashLogJava.
    if (mData != null && mData.length() > 0) {
      try {
        // If check throws, the catch below skips the write.
        SdkGlobals.checker.check();
        Context context = reportDispatcherJava.context;
        EventReporter.writeFile(new File(FileUtil.getCrashDir(context), "CrashLogJava"), String.format("java_%s.npth", String.valueOf(System.nanoTime())), mData);
      } catch (Throwable exc) {}
    }
  }
}
