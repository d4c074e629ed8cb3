// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): the settings given to TTAdSdk.init.
package com.bytedance.sdk.openadsdk;

/**
 * This stub holds only the app id, app name, debug flag and custom controller, while the ad SDK's
 * real config builder accepts many more settings.
 */
public class TTAdConfig {
    private String appId;
    private String appName;
    private boolean debug;
    private TTCustomController customController;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isDebug() {
        return debug;
    }

    public TTCustomController getCustomController() {
        return customController;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
