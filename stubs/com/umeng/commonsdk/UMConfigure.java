// Stand-in for Umeng's common SDK (com.umeng.commonsdk): keeps the keys given at init; no analytics are sent.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static String pushSecret;
    private static boolean initialized;
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Before the user agrees to the privacy terms: keys only. */
    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String secret) {
        preInit(context, key, channelName);
        pushSecret = secret;
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getPushSecret() {
        return pushSecret;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
