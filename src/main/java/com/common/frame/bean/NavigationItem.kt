package com.common.frame.bean

import androidx.annotation.DrawableRes

/**
 * One tab of the bottom bar: its icon when not selected and when selected, its label, and a flag
 * the caller sets on a tab to mark it.
 */
data class NavigationItem(
    @DrawableRes val normalRes: Int,
    @DrawableRes val selectRes: Int,
    val text: String,
    val flag: Boolean = false
)
