package com.solvenia.tj.bean

/** An export choice of the extract screen: the label shown and the value passed on (format or bit rate). */
data class AudioTypeBean(val name: String, val type: String)
