package com.solvenia.tj.bean

/** One page of recommended videos and the cursor that asks for the next page. */
data class RecommendVideoData(val songs: MutableList<RecommendVideoBean> = mutableListOf(), val cursor: String = "")
