// Stand-in for the video engine's logger (com.ss.ttvideoengine): writes to android.util.Log.
package com.ss.ttvideoengine.utils;

import android.util.Log;

public class TTVideoEngineLog {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
