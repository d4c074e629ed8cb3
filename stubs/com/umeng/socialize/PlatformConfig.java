// Stand-in for Umeng share (com.umeng.socialize): keeps the platforms' keys given at start.
package com.umeng.socialize;

public final class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;
    private static String fileProvider;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        fileProvider = authority;
    }

    public static String getWeixinId() {
        return weixinId;
    }
}
