/*
 * Loads the stored crash config, then sends `CrashManager` an update request with code 40 whenever
 * `ConfigManager2` reports the config stale.
 */
package app.monitor.net;

import crashruntime.CrashManager;

public final class ConfigRefreshTask implements Runnable {
    @Override
    public final void run() {
        ConfigManager2.loadCrashConfig();
        if (ConfigManager2.isConfigUpdateNeeded()) {
            ConfigMessage.code = 40;
            CrashManager.getInstance().sendMessage(ConfigMessage.message);
        }
    }
}
