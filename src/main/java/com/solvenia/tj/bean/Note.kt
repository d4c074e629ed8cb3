package com.solvenia.tj.bean

/** A notice in the config (DataDictionary.note). */
data class Note(val title: String = "", val content: String = "")
