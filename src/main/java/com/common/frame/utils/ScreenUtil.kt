/*
 * Converts dp to pixels and reads the screen size in pixels, all from the given Context's display
 * metrics.
 */
package com.common.frame.utils

import android.content.Context

object ScreenUtil {
    /** dp to px, rounded to the nearest pixel. */
    fun dip2px(context: Context, dpValue: Float): Int {
        // The added 0.5 rounds rather than truncates: at density 2.75, 10dp gives 27.5 + 0.5 = 28.
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
