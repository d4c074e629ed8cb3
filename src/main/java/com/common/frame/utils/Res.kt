package com.common.frame.utils

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Resources of the running app, for code that has no Context at hand. */
object Res {
    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), resId)
}
