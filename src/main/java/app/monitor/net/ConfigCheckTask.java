/*
 * Stamps `ConfigManager2.lastCheckTime` with the current time and, if the invalid-marker file was
 * last modified more than an hour earlier, sets `ConfigMessage.code` to 40 and sends
 * `ConfigMessage.message` through `CrashManager`. A missing file has a `lastModified` of 0, so it
 * always triggers the message. Any `Throwable` is swallowed.
 */
package app.monitor.net;

import crashruntime.ConfigParser;
import crashruntime.ConfigTtlPolicy;
import crashruntime.CrashManager;
import session.SessionKeys;

public final class ConfigCheckTask implements Runnable {
    public final Object context;

    public ConfigCheckTask(Object ctx) {
        this.context = ctx;
    }

    @Override
    public final void run() {
        // Set before the try block, so the shared timestamp is updated even if the check fails.
        ConfigManager2.lastCheckTime = System.currentTimeMillis();
        try {
            long lastModified = ConfigManager2.getInvalidFile().lastModified();
            String key = SessionKeys.getConfigKey(context);
            int configVersion = ConfigParser.version;
            if (!ConfigTtlPolicy.hasTtl(key)) {
                ConfigTtlPolicy.getTtl(key);
            }
            // Request a config update when the marker file is older than one hour
            if (lastModified + 3600000L < ConfigManager2.lastCheckTime) {
                ConfigMessage.code = 40;
                CrashManager.getInstance().sendMessage(ConfigMessage.message);
            }
        } catch (Throwable e) {
        }
    }
}
