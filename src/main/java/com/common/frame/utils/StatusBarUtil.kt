package com.common.frame.utils

import android.annotation.SuppressLint
import android.content.Context

object StatusBarUtil {
    /** The system's status_bar_height dimension, or 0 where the system has none. */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
