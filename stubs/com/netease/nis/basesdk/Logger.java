// Stand-in for NetEase's base SDK (com.netease.nis.basesdk): log lines under the tag "QuickLogin".
package com.netease.nis.basesdk;

import android.util.Log;

public final class Logger {
    private static final String TAG = "QuickLogin";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
