package com.common.frame.extension

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * A rectangle with corners of radius dp, filled with colorStr and outlined with strokeColorStr
 * strokeWidth dp wide; a null color leaves that part out. Colors are "#RRGGBB" or "#AARRGGBB".
 */
fun createGradientDrawable(
    radius: Float,
    colorStr: String? = null,
    strokeColorStr: String? = null,
    strokeWidth: Float = 1f
): Drawable {
    val drawable = GradientDrawable()
    drawable.cornerRadius = radius.dpToPxF()
    fill(drawable, colorStr, strokeColorStr, strokeWidth)
    return drawable
}

/** As above with each corner's radius in dp. */
fun createGradientDrawable(
    topLeftRadius: Int,
    topRightRadius: Int,
    bottomLeftRadius: Int,
    bottomRightRadius: Int,
    colorStr: String,
    strokeColorStr: String? = null,
    strokeWidth: Float = 1f
): Drawable {
    val drawable = GradientDrawable()
    val tl = topLeftRadius.toFloat().dpToPxF()
    val tr = topRightRadius.toFloat().dpToPxF()
    val br = bottomRightRadius.toFloat().dpToPxF()
    val bl = bottomLeftRadius.toFloat().dpToPxF()
    // GradientDrawable takes x/y pairs clockwise from the top left corner.
    drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    fill(drawable, colorStr, strokeColorStr, strokeWidth)
    return drawable
}

private fun fill(drawable: GradientDrawable, colorStr: String?, strokeColorStr: String?, strokeWidth: Float) {
    colorStr?.let { drawable.setColor(Color.parseColor(it)) }
    strokeColorStr?.let { drawable.setStroke(strokeWidth.dpToPxF().toInt(), Color.parseColor(it)) }
}

private fun Float.dpToPxF(): Float =
    this * com.common.frame.utils.Utils.getApp().resources.displayMetrics.density
