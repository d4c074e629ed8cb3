// Stand-in for the drama SDK's internal logger (com.bytedance.sdk.djx): writes to android.util.Log.
package com.bytedance.sdk.djx.utils;

import android.util.Log;

public class LG {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
