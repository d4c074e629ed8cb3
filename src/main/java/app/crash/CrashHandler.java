/*
 * Installs as a thread's uncaught-exception handler and hands each crash, with the stored mode and
 * callback, to CrashUtils.handleUncaughtException.
 */
package app.crash;

import com.common.frame.crash.CrashUtils;

import kotlin.jvm.functions.Function1;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

  public final Function1 callback;
  public final int mode;

  public CrashHandler(int mode, Function1 callback) {
    this.callback = callback;
    this.mode = mode;
  }

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    CrashUtils.handleUncaughtException(callback, mode, t, e);
  }
}
