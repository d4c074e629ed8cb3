package com.solvenia.tj.bean

/** A video found by NetManager.search: shown by SearchAdapter, its audio can be extracted. */
data class SearchBean(
    val id: String = "",
    val title: String = "",
    val author: String = "",
    val cover: String = "",
    val videoUrl: String = "",
    val duration: String = "",
    val timesdesc: String = ""
)
