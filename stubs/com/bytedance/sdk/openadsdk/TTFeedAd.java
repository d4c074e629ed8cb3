// Stand-in for Pangle's TTFeedAd (the ad SDK is not served): a loaded feed ad, with the member the
// app calls. The ad stand-in that loads ads hands these out.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
    /** Draws the ad into the container it was loaded for. */
    void render();
}
