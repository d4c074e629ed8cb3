// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): hands out ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final Context appContext;

    TTAdManager(Context appContext) {
        this.appContext = appContext;
    }

    /** context is the one the ad views are made with (an activity for ads shown in it). */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context != null ? context : appContext);
    }
}
