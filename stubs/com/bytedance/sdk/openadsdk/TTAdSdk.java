// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): init and start; no ad network is reached, ads are made by the stand-in.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private static TTAdConfig config;
    private static TTAdManager manager;
    private static boolean ready;

    private TTAdSdk() {
    }

    /** Keeps the settings; ads load only after start. */
    public static boolean init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        manager = new TTAdManager(context.getApplicationContext());
        return true;
    }

    /** Reports to callback at once: success after init, else fail. */
    public static void start(Callback callback) {
        ready = manager != null && config != null && config.getAppId() != null && !config.getAppId().isEmpty();
        if (callback == null) {
            return;
        }
        if (ready) {
            callback.success();
        } else {
            callback.fail(4000, manager == null ? "init was not called" : "no app id");
        }
    }

    public static boolean isSdkReady() {
        return ready;
    }

    /** Null before init. */
    public static TTAdManager getAdManager() {
        return manager;
    }

    public static TTAdConfig getConfig() {
        return config;
    }
}
