package com.common.frame.crash

import android.os.Process
import com.common.frame.utils.FileUtil
import com.common.frame.utils.Utils
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.system.exitProcess

/**
 * What the app's uncaught-exception handler (app.crash.CrashHandler) does with a crash: the stack
 * trace goes to a file in FileUtil.getCrashDir, the throwable to callback; then mode 0 ends the
 * process, any other mode leaves it running (only the crashed thread is gone).
 */
object CrashUtils {
    @JvmStatic
    fun handleUncaughtException(callback: ((Throwable) -> Unit)?, mode: Int, t: Thread, e: Throwable) {
        val writer = StringWriter()
        writer.append("thread: ").append(t.name).append('\n')
        e.printStackTrace(PrintWriter(writer))
        try {
            File(FileUtil.getCrashDir(Utils.getApp()), "crash_${System.currentTimeMillis()}.txt").writeText(writer.toString())
        } catch (ignored: Exception) {
        }
        callback?.invoke(e)
        if (mode == 0) {
            Process.killProcess(Process.myPid())
            exitProcess(10)
        }
    }
}
