// Stand-in for GroMore (com.bytedance.msdk) internal holder core.d_2 of the context the SDK was
// started with. The ad SDK is not rebuilt and is never started here, so it holds none.
package com.bytedance.msdk.core;

import android.content.Context;

public class d_2 {

    private static Context context;

    public static Context getContext() {
        return context;
    }
}
