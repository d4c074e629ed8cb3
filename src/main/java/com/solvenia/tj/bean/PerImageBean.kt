package com.solvenia.tj.bean

/** A frame of the extract screen's thumbnail strip: an image file, or a video and a frame time in microseconds. */
data class PerImageBean(val path: String, val frameTime: Long = 0)
