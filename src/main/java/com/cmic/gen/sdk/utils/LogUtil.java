/*
 * Writes debug and error lines to the Android log under a prefixed tag, but only after
 * setDebugEnabled(true) has been called.
 */
package com.cmic.gen.sdk.utils;

import app.ad.report.MediaHelper;

import android.util.Log;

public class LogUtil {

    private static final LogUtil instance = new LogUtil();
    private static boolean debugEnabled = false;

    public static void setDebugEnabled(boolean enabled) {
        LogUtil.debugEnabled = enabled;
    }

    public static void logDebug(final String tag, final String msg) {
        // Adding msg to "" turns a null message into the text "null".
        if (LogUtil.debugEnabled)
            Log.d(MediaHelper.concat("CMCC-SDK:", tag), "" + msg);
    }

    public static void logError(final String tag, final String msg) {
        if (LogUtil.debugEnabled)
            Log.e(MediaHelper.concat("CMCC-SDK:", tag), "" + msg);
    }
}
