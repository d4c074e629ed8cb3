package com.solvenia.tj.bean

import com.bytedance.sdk.openadsdk.TTFeedAd

/**
 * A page of the recommended-video feed: a video from the server, or (isAd) an ad slot that keeps
 * its loaded ad in ad. ad is never sent or stored.
 */
data class RecommendVideoBean(
    val id: String = "",
    val title: String = "",
    val author: String = "",
    val cover: String = "",
    val videoUrl: String = "",
    val duration: String = "",
    val timesdesc: String = "",
    val isAd: Boolean = false
) {
    @Transient
    var ad: TTFeedAd? = null
}
