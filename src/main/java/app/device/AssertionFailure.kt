package app.device

import app.logging.AppLog

/**
 * Reports an AppLog assertion failure through the log writer instead of printing a stack trace.
 */
class AssertionFailure : Throwable() {

    override fun printStackTrace() {
        // Message falls back from the cause's message to the top stack frame, then fixed text.
        AppLog.getLogWriter().error(
                "AppLog assert failed: ${cause?.message ?: if (stackTrace.isNotEmpty()) stackTrace.get(0).toString() else "function interrupt"}",
                cause
        )
    }
}
