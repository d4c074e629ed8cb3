package com.common.frame.extension

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * A background for this view: a rectangle with corners of radius dp, filled with colorStr and
 * outlined with strokeColorStr strokeWidth dp wide; a null color leaves that part out. Colors are
 * "#RRGGBB" or "#AARRGGBB".
 */
fun View.createGradientDrawable(
    radius: Float,
    colorStr: String? = null,
    strokeColorStr: String? = null,
    strokeWidth: Float = 1f
): Drawable {
    val drawable = GradientDrawable()
    drawable.cornerRadius = dp(radius)
    fill(drawable, colorStr, strokeColorStr, dp(strokeWidth))
    return drawable
}

/** As above with each corner's radius in dp. */
fun View.createGradientDrawable(
    topLeftRadius: Int,
    topRightRadius: Int,
    bottomLeftRadius: Int,
    bottomRightRadius: Int,
    colorStr: String,
    strokeColorStr: String? = null,
    strokeWidth: Float = 1f
): Drawable {
    val drawable = GradientDrawable()
    val tl = dp(topLeftRadius.toFloat())
    val tr = dp(topRightRadius.toFloat())
    val br = dp(bottomRightRadius.toFloat())
    val bl = dp(bottomLeftRadius.toFloat())
    // GradientDrawable takes x/y pairs clockwise from the top left corner.
    drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    fill(drawable, colorStr, strokeColorStr, dp(strokeWidth))
    return drawable
}

private fun fill(drawable: GradientDrawable, colorStr: String?, strokeColorStr: String?, strokeWidthPx: Float) {
    colorStr?.let { drawable.setColor(Color.parseColor(it)) }
    strokeColorStr?.let { drawable.setStroke(strokeWidthPx.toInt(), Color.parseColor(it)) }
}

private fun View.dp(value: Float): Float = value * resources.displayMetrics.density
