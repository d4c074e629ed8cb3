package com.solvenia.tj.ad

import com.bytedance.sdk.openadsdk.TTFeedAd

/**
 * Results of AdManager's loads; a caller overrides only the ones it waits for.
 */
interface AdListener {
    /** A draw-feed ad loaded and rendered into its container. */
    fun onLoadFeedAdSuccess(ad: TTFeedAd) {}

    /** The reward video closed; reward is true only when the ad SDK granted the reward first. */
    fun onRewardClose(reward: Boolean) {}
}
