package com.common.frame.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Time formatting and a ticker. Times are milliseconds. */
object TimeUtil {
    const val DATE_FORMAT_DEFAULT = "yyyy-MM-dd HH:mm"

    /** Clock time, e.g. "08:05". */
    const val DATE_FORMAT_HHMM = "HH:mm"

    /** Date and weekday, e.g. "12月16日 星期二". */
    const val DATE_FORMAT_WEEK = "MM月dd日 EEEE"

    /** A length as minutes and seconds, e.g. 65000 gives "01:05" (minutes go past 59). */
    fun formatTimeM(ms: Long): String {
        val seconds = ms / 1000
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }

    /** A length in words, leading zero units left out, e.g. 3725000 gives "1小时2分5秒". */
    fun formatDuring(ms: Long): String {
        val seconds = ms / 1000
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return when {
            hours > 0 -> "${hours}小时${minutes}分${seconds % 60}秒"
            minutes > 0 -> "${minutes}分${seconds % 60}秒"
            else -> "${seconds}秒"
        }
    }

    /** The moment in the given pattern (default "yyyy-MM-dd HH:mm"). */
    fun getTime(ms: Long, format: String = DATE_FORMAT_DEFAULT): String =
        SimpleDateFormat(format, Locale.getDefault()).format(Date(ms))

    /** Whether the moment falls on today's date in this time zone. */
    fun isToday(ms: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = ms }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }

    /** Runs block at once and then every period until the Job or the scope is cancelled. */
    fun interval(period: Long, block: () -> Unit, scope: CoroutineScope): Job = scope.launch {
        while (isActive) {
            block()
            delay(period)
        }
    }
}
