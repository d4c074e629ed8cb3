// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a full-page feed ad for vertical video feeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }
}
