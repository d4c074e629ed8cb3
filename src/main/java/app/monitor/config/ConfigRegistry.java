/*
 * Keeps a static concurrent map of report configs, seeded at class load with a "default" entry.
 */
package app.monitor.config;

import java.util.concurrent.ConcurrentHashMap;

public final class ConfigRegistry {
    public static final ConcurrentHashMap<String, ReportConfig> configs;

    static {
        configs = new ConcurrentHashMap<>();
        configs.put("default", new DefaultConfig());
    }
}
