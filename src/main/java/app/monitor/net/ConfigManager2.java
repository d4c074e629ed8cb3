/*
 * Holds static crash-config state shared by the config tasks: where the invalid-marker file lives,
 * a cached map from key to timestamp string, and load flags. `isConfigUpdateNeeded` decides
 * whether the config is stale, using that map, the pending session keys and per-key TTLs.
 * `loadCrashConfig` parses the stored config file at most once successfully.
 */
package app.monitor.net;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import apm.insight.util.ApmInsightHelper;

import crashruntime.ConfigParser;
import crashruntime.ConfigSwitch;
import crashruntime.ConfigTtlPolicy;

import crashutil.FileUtils;
import crashutil.StorageUtils;

import session.SessionKeys;

import org.json.JSONArray;

public final class ConfigManager2 {
    /**
     * Set true when a load is attempted; `crashConfigLoaded` becomes true only after a successful
     * parse, so loading is retried on later calls until the file exists and parses.
     */
    public static volatile boolean configLoading;
    public static volatile boolean crashConfigLoaded;
    public static File invalidFile;
    /**
     * Written by `ConfigCheckTask`; volatile so that other threads see the latest stamp.
     */
    public static volatile long lastCheckTime = System.currentTimeMillis();
    /**
     * Caches key-to-timestamp strings, read from the invalid file on first use and reused
     * afterwards.
     */
    public static Map<String, String> configMap = null;

    /**
     * Returns true when the map cannot be read, has fewer entries than there are pending keys,
     * lacks a pending session's key, or holds an entry past its TTL; any `Throwable` also yields
     * true.
     */
    public static boolean isConfigUpdateNeeded() {
        String key;
        boolean needed = false;
        File file = getInvalidFile();
        try {
            // When the read returns null, an empty map is cached so later calls reuse it instead
            // of reading the file again.
            Map map = configMap == null ? FileUtils.readMap(file) : configMap;
            configMap = map;
            if (map == null) {
                configMap = new HashMap();
                return true;
            } else if (configMap.size() < SessionKeys.pendingKeys.size()) {
                return true;
            } else {
                ArrayList currentKeys = new ArrayList();
                Iterator it = SessionKeys.pendingKeys.iterator();
                while (it.hasNext()) {
                    com.apm.insight.OooO_2 sessionKey = (com.apm.insight.OooO_2) it.next();
                    // Key collection stops at the first null session, so keys after it are not
                    // checked.
                    if (sessionKey == null) {
                        break;
                    }
                    currentKeys.add(sessionKey.OooO0oO());
                }
                Iterator itKeys = currentKeys.iterator();
                while (itKeys.hasNext()) {
                    key = (String) itKeys.next();
                    if (!configMap.containsKey(key)) {
                        return true;
                    }
                }
                // Any entry older than its TTL makes the config stale
                long currentTime = System.currentTimeMillis();
                Iterator it2 = configMap.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    try {
                        // Values are parsed with `Long.decode`, so decimal, 0x hex and
                        // leading-zero octal are all accepted; an unparsable entry is logged and
                        // skipped, not counted as stale.
                        long timestamp = Long.decode((String) entry.getValue()).longValue();
                        key = (String) entry.getKey();
                        // Keys with no TTL are never stale. Example: stored 1000, now 8000, TTL
                        // 5000 gives an age of 7000, which is over 5000, so an update is needed.
                        // The loop still visits every entry.
                        if (!ConfigTtlPolicy.hasTtl(key) || currentTime - timestamp <= ConfigTtlPolicy.getTtl(key)) {
                        } else {
                            needed = true;
                        }
                    } catch (Throwable t) {
                        ApmInsightHelper.logError(t);
                    }
                }
                ApmInsightHelper.logInfo(needed ? "config should be updated" : "config should not be updated");
                return needed;
            }
        } catch (Throwable e) {
            // Any failure is treated as needing an update.
            Log.e("npth", "err", e);
            return true;
        }
    }

    public static void loadCrashConfig() {
        try {
            // Loads only while not yet loaded and only when `ConfigSwitch.enabled` is set; if the
            // file is absent, the flag stays false and a later call tries again. Parse errors are
            // swallowed.
            if (!crashConfigLoaded && ConfigSwitch.enabled) {
                configLoading = true;
                File configFile = new File(StorageUtils.getBaseDir(com.apm.insight.OooOO0_2.OooO00o), "apminsight/configCrash/configFile");
                if (configFile.exists()) {
                    ConfigParser.parse(false, new JSONArray(FileUtils.readText(configFile)));
                    crashConfigLoaded = true;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @NonNull
    public static File getInvalidFile() {
        // The path is built on the first call and cached, so the base directory is resolved only
        // then.
        if (invalidFile == null) {
            invalidFile = new File(StorageUtils.getBaseDir(com.apm.insight.OooOO0_2.OooO00o), "apminsight/configCrash/configInvalid");
        }
        return invalidFile;
    }
}
