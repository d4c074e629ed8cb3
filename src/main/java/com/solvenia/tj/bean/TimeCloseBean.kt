package com.solvenia.tj.bean

/**
 * The sleep timer's choice (CacheStore.timeCloseData): its label and the minutes after which
 * playback stops; 0 minutes means the timer is off.
 */
data class TimeCloseBean(var title: String = "不开启", var time: Int = 0, var isSelect: Boolean = false)
